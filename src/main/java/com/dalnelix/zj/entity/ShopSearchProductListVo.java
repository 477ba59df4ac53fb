/*
 * Holds one product row as nine string fields with getters only, with no setters or value
 * constructor, so the values come only from outside the class. The flags is_self_support and
 * is_reservation and the figures price and sales are all text, so a caller must compare the flags
 * as strings and parse the figures before doing arithmetic.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class ShopSearchProductListVo extends BABaseVo {
    private String image;
    private String is_self_support;
    private String name;
    private String price;
    private String product_id;
    private String is_reservation;
    private String sales;
    private String give_points_txt;
    private String return_point_txt;

    public String getImage() {
        return image;
    }

    public String getIs_self_support() {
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

    public String getIs_reservation() {
        return is_reservation;
    }

    public String getSales() {
        return sales;
    }

    public String getGive_points_txt() {
        return give_points_txt;
    }

    public String getReturn_point_txt() {
        return return_point_txt;
    }
}
