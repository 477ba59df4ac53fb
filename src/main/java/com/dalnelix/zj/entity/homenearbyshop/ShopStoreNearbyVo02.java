/*
 * Holds one element of ShopStoreNearbyVo01's product_list, with image, price, product_id and name
 * as strings. price is text and needs parsing for arithmetic.
 */
package com.dalnelix.zj.entity.homenearbyshop;

import com.dalnelix.zj.entity.base.BABaseVo;

public class ShopStoreNearbyVo02 extends BABaseVo {
    private String image;
    private String price;
    private String product_id;
    private String name;

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getName() {
        return name;
    }
}
