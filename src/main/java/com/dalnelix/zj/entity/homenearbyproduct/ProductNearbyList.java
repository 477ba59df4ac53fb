/*
 * Holds five read-only strings: image, name, price, discount and juli. price and discount are
 * text, so any arithmetic on them needs parsing first.
 */
package com.dalnelix.zj.entity.homenearbyproduct;

import com.dalnelix.zj.entity.base.BABaseVo;

public class ProductNearbyList extends BABaseVo {
    private String image;
    private String name;
    private String price;
    private String discount;
    private String juli;

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getDiscount() {
        return discount;
    }

    public String getJuli() {
        return juli;
    }
}
