/*
 * Holds image, name, pro_price, status_txt and return_id as strings. status_txt is ready-made
 * text, so the class maps no status codes, and pro_price must be parsed before any arithmetic.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class ShopPersonalCenterThwqRLVo extends BABaseVo {
    private String image;
    private String name;
    private String pro_price;
    private String status_txt;
    private String return_id;

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getPro_price() {
        return pro_price;
    }

    public String getStatus_txt() {
        return status_txt;
    }

    public String getReturn_id() {
        return return_id;
    }
}
