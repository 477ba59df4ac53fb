/*
 * Holds one entry of an article block: product image and name, time, collect and mycollected
 * texts, a list of pictures, pigcms_id and store_id. Only mycollected has a setter, so it alone
 * can be updated in place after the object exists.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

public class ContentArticleActivityArrVo extends BABaseVo {
    private String mycollected;
    private String product_image;
    private String product_name;
    private String time;
    private String collect;
    private List<String> picture_list;
    private String pigcms_id;
    private String store_id;

    public String getMycollected() {
        return mycollected;
    }

    public void setMycollected(String mycollected) {
        this.mycollected = mycollected;
    }

    public String getProduct_image() {
        return product_image;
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

    public List<String> getPicture_list() {
        return picture_list;
    }

    public String getPigcms_id() {
        return pigcms_id;
    }

    public String getStore_id() {
        return store_id;
    }
}
