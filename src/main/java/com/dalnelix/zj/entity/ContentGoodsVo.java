/*
 * Holds a goods block with the same settings as ContentGoodsGroup02Vo: size, size_type,
 * buy_btn_type, buy_btn, show_title and price. It has one flat product list instead of titled
 * groups, and all values are readable only through getters.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

public class ContentGoodsVo extends BABaseVo {
    private String size;
    private List<ContentGoodsProductListVo> product_list;
    private String size_type;
    private String buy_btn_type;
    private String show_title;
    private String price;
    private String buy_btn;

    public String getSize() {
        return size;
    }

    public List<ContentGoodsProductListVo> getProduct_list() {
        return product_list;
    }

    public String getSize_type() {
        return size_type;
    }

    public String getBuy_btn_type() {
        return buy_btn_type;
    }

    public String getShow_title() {
        return show_title;
    }

    public String getPrice() {
        return price;
    }

    public String getBuy_btn() {
        return buy_btn;
    }
}
