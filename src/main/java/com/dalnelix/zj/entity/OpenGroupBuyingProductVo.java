/*
 * Holds a product's id, name, image, quantity and three price strings: price, min_price and
 * max_price. Quantities and prices are strings, so they need parsing before any arithmetic or
 * range check, and this class does not check that min_price stays below max_price.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class OpenGroupBuyingProductVo extends BABaseVo {
    private String quantity;
    private String min_price;
    private String max_price;
    private String image;
    private String name;
    private String price;
    private String product_id;

    public String getQuantity() {
        return quantity;
    }

    public String getMin_price() {
        return min_price;
    }

    public String getMax_price() {
        return max_price;
    }

    public String getImage() {
        return image;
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
}
