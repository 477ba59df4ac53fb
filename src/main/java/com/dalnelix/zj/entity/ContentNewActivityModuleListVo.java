/*
 * Holds one activity entry: image, product_name, name, tips and type texts, a set of price fields,
 * and collect, pigcms_id and wap_url. Every price field, dingjin, start_price, price, item_price,
 * min_price and seckill_price, is text rather than a number, so callers parse whichever one
 * applies. All fields are readable only through getters.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class ContentNewActivityModuleListVo extends BABaseVo {
    private String image;
    private String product_name;
    private String tips;
    private String type;
    private String dingjin;
    private String start_price;
    private String price;
    private String item_price;
    private String min_price;
    private String seckill_price;
    private String collect;
    private String pigcms_id;
    private String wap_url;
    private String name;

    public String getImage() {
        return image;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getTips() {
        return tips;
    }

    public String getType() {
        return type;
    }

    public String getDingjin() {
        return dingjin;
    }

    public String getStart_price() {
        return start_price;
    }

    public String getPrice() {
        return price;
    }

    public String getItem_price() {
        return item_price;
    }

    public String getMin_price() {
        return min_price;
    }

    public String getSeckill_price() {
        return seckill_price;
    }

    public String getCollect() {
        return collect;
    }

    public String getPigcms_id() {
        return pigcms_id;
    }

    public String getWap_url() {
        return wap_url;
    }

    public String getName() {
        return name;
    }
}
