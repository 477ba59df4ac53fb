/*
 * Holds logo, name and sales strings; sales is text, so ranking entries by it needs numeric
 * parsing first.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class ShopPersonalCenterTdpmSLVo extends BABaseVo {
    private String logo;
    private String name;
    private String sales;

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getSales() {
        return sales;
    }
}
