/*
 * Holds four display strings, bgcolor, shop_head_logo_img, shop_head_bg_img and title, with
 * getters only, so the class itself never assigns any of them.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class ContentTplShop01Vo extends BABaseVo {
    private String bgcolor;
    private String shop_head_logo_img;
    private String shop_head_bg_img;
    private String title;

    public String getBgcolor() {
        return bgcolor;
    }

    public String getShop_head_logo_img() {
        return shop_head_logo_img;
    }

    public String getShop_head_bg_img() {
        return shop_head_bg_img;
    }

    public String getTitle() {
        return title;
    }
}
