/*
 * Holds image, name and intro plus three pricing strings: price, original_price and discount. All
 * six are strings with getters only, so any price arithmetic requires the caller to parse them and
 * guard against null.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class FavorableAndDiscountVo02 extends BABaseVo {
    private String image;
    private String name;
    private String intro;
    private String price;
    private String original_price;
    private String discount;

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getIntro() {
        return intro;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public String getDiscount() {
        return discount;
    }
}
