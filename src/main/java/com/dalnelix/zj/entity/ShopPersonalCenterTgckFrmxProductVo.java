/*
 * Holds image, name and price strings with getters only; price stays text and is not parsed here.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class ShopPersonalCenterTgckFrmxProductVo extends BABaseVo {
    private String image;
    private String name;
    private String price;

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }
}
