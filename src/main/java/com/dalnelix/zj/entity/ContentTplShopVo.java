/*
 * Holds a shop header's background and logo image Strings, bgcolor, title, product_count and
 * collect, on top of BABaseVo.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class ContentTplShopVo extends BABaseVo {

    private String shop_head_bg_img;

    public String getShop_head_bg_img() {
        return shop_head_bg_img;
    }

    public void setShop_head_bg_img(String shop_head_bg_img) {
        this.shop_head_bg_img = shop_head_bg_img;
    }

    private String shop_head_logo_img;

    public String getShop_head_logo_img() {
        return shop_head_logo_img;
    }

    public void setShop_head_logo_img(String shop_head_logo_img) {
        this.shop_head_logo_img = shop_head_logo_img;
    }

    private String bgcolor;

    public String getBgcolor() {
        return bgcolor;
    }

    public void setBgcolor(String bgcolor) {
        this.bgcolor = bgcolor;
    }

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Kept as a String like collect below, so a count must be parsed before it is used as a
     * number.
     */
    private String product_count;

    public String getProduct_count() {
        return product_count;
    }

    public void setProduct_count(String product_count) {
        this.product_count = product_count;
    }

    private String collect;

    public String getCollect() {
        return collect;
    }

    public void setCollect(String collect) {
        this.collect = collect;
    }
}
