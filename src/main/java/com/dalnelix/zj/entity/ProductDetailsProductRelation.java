/*
 * Holds product_id, name, image and price as strings with getters only; price stays text, so
 * callers parse it before comparing or summing.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class ProductDetailsProductRelation extends BABaseVo {
    private String product_id;
    private String name;
    private String image;
    private String price;

    public String getProduct_id() {
        return product_id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }
}
