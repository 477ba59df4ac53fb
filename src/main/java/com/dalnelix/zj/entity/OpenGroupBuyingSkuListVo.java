/*
 * Holds one sku's sku_id, properties, price and quantity as strings; properties is kept as a
 * single raw string and is not split here.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class OpenGroupBuyingSkuListVo extends BABaseVo {
    private String properties;
    private String price;
    private String sku_id;
    private String quantity;

    public String getProperties() {
        return properties;
    }

    public String getPrice() {
        return price;
    }

    public String getSku_id() {
        return sku_id;
    }

    public String getQuantity() {
        return quantity;
    }
}
