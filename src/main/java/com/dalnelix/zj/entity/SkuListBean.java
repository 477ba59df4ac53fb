/*
 * Holds one SKU row as four read-only strings; price and quantity are text, so any stock or cost
 * check must parse them first.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class SkuListBean extends BABaseVo {
    private String sku_id;
    private String price;
    private String quantity;
    private String properties;

    public String getSku_id() {
        return sku_id;
    }

    public String getPrice() {
        return price;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getProperties() {
        return properties;
    }
}
