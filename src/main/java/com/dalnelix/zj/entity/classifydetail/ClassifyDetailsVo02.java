/*
 * Holds one product as seven read-only strings, the same set as ShopSearchProductListVo minus
 * is_self_support and product_id. price, sales and the is_reservation flag are text, so numbers
 * need parsing and the flag needs a string comparison.
 */
package com.dalnelix.zj.entity.classifydetail;

import com.dalnelix.zj.entity.base.BABaseVo;

public class ClassifyDetailsVo02 extends BABaseVo {
    private String image;
    private String name;
    private String price;
    private String sales;
    private String give_points_txt;
    private String return_point_txt;
    private String is_reservation;

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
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

    public String getIs_reservation() {
        return is_reservation;
    }
}
