/*
 * Holds a goods group's id, title and list of ProductListBean entries. Unlike
 * ContentGoodsGroup02Vo, every field here can be replaced through its setter.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

public class ContentGoodsGroup01Vo extends BABaseVo {
    private List<ProductListBean> product_list;
    private String title;
    private String group_id;

    public List<ProductListBean> getProduct_list() {
        return product_list;
    }

    public void setProduct_list(List<ProductListBean> product_list) {
        this.product_list = product_list;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }
}
