/*
 * Holds one row's sales, name and logo strings, exposing getters only, with no setters or
 * constructor.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class ShopPersonalCenterTdpmDTLVo extends BABaseVo {
    private String sales;
    private String name;
    private String logo;

    public String getLogo() {
        return logo;
    }

    public String getSales() {
        return sales;
    }

    public String getName() {
        return name;
    }
}
