/*
 * Holds one article entry: the shop name and logo, plus time, collect and desc strings, a list of
 * image strings, and the pigcms_id and store_id keys. Only mycollected has a setter, so it can be
 * changed in place after loading while every other field stays as loaded.
 */
package com.dalnelix.zj.entity.home;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

public class ArticleList extends BABaseVo {
    private String mycollected;
    private String shop_logo;
    private String shop_name;
    private String time;
    private String collect;
    private String desc;
    private List<String> images_arr;
    private String pigcms_id;
    private String store_id;

    public String getMycollected() {
        return mycollected;
    }

    public void setMycollected(String mycollected) {
        this.mycollected = mycollected;
    }

    public String getShop_logo() {
        return shop_logo;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getTime() {
        return time;
    }

    public String getCollect() {
        return collect;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Returns the stored list itself, or null when it was never filled.
     */
    public List<String> getImages_arr() {
        return images_arr;
    }

    public String getPigcms_id() {
        return pigcms_id;
    }

    public String getStore_id() {
        return store_id;
    }
}
