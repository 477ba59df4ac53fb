/*
 * Holds logo, name, store_id and supplier_name strings. It matches the fields of SearchShopSLVo
 * plus supplier_name, yet neither class extends the other.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class ShopPersonalCenterQhdpSLVo extends BABaseVo {
    private String logo;
    private String name;
    private String store_id;
    private String supplier_name;

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getStore_id() {
        return store_id;
    }

    public String getSupplier_name() {
        return supplier_name;
    }
}
