/*
 * Holds a goods block's settings, buy_btn_type, buy_btn, size, size_type, show_title and price,
 * all as text. It also holds a list of titled groups, each with its own product list.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

public class ContentGoodsGroup02Vo extends BABaseVo {
    /**
     * Each ContentGoodsGroupListVo02 carries its own title and product list, so products come
     * grouped here rather than in one flat list as in ContentGoodsVo.
     */
    private List<ContentGoodsGroupListVo02> goods_group_list;
    private String buy_btn_type;
    private String buy_btn;
    private String size_type;
    private String show_title;
    private String price;
    private String size;

    public List<ContentGoodsGroupListVo02> getGoods_group_list() {
        return goods_group_list;
    }

    public String getBuy_btn_type() {
        return buy_btn_type;
    }

    public String getBuy_btn() {
        return buy_btn;
    }

    public String getSize_type() {
        return size_type;
    }

    public String getShow_title() {
        return show_title;
    }

    public String getPrice() {
        return price;
    }

    public String getSize() {
        return size;
    }
}
