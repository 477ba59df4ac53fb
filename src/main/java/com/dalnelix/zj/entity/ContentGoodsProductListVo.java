/*
 * Holds one product: image, name, price and product_id texts and an integer is_self_support. Only
 * product_id has a setter, so it alone can be replaced after the object exists.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class ContentGoodsProductListVo extends BABaseVo {
    private String image;
    private int is_self_support;
    private String name;
    /**
     * price is kept as text, not as a number.
     */
    private String price;
    private String product_id;

    public String getImage() {
        return image;
    }

    public int getIs_self_support() {
        return is_self_support;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }
}
