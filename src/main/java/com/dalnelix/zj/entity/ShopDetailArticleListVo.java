/*
 * Holds an article entry's text, image, store and collection fields as strings, plus a list of
 * image strings. It is read-only except for mycollected, which also has a setter. That field alone
 * can change on an existing instance; every other field keeps the value it was populated with.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

public class ShopDetailArticleListVo extends BABaseVo {
    private String mycollected;
    private String product_image;
    private String title;
    private String desc;
    private String product_name;
    private String time;
    private String collect;
    /**
     * getImages_arr returns the stored list itself, so changes made through it affect this object.
     */
    private List<String> images_arr;
    private String store_id;
    private String shop_name;
    private String shop_logo;
    private String pigcms_id;

    public String getMycollected() {
        return mycollected;
    }

    /**
     * Replaces mycollected without validation; null is accepted.
     */
    public void setMycollected(String mycollected) {
        this.mycollected = mycollected;
    }

    public String getProduct_image() {
        return product_image;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getTime() {
        return time;
    }

    public String getCollect() {
        return collect;
    }

    public List<String> getImages_arr() {
        return images_arr;
    }

    public String getStore_id() {
        return store_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getShop_logo() {
        return shop_logo;
    }

    public String getPigcms_id() {
        return pigcms_id;
    }
}
