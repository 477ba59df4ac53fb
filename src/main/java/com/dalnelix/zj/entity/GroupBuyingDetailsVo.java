/*
 * Gathers the pieces of one group-buying product detail under a BABaseVo subclass, each piece a
 * separately typed object or list reached through a plain getter and setter.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

public class GroupBuyingDetailsVo extends BABaseVo{  //拼团商品详情Vo

    private GroupBuyingDetailsProductVo product;
    /**
     * List fields are null when never set, and their getters return the stored list itself rather
     * than a copy.
     */
    private List<GroupBuyingDetailsProductImageListVo> product_image_list;
    private GroupBuyingDetailsVoTuan tuan;
    /**
     * tuan holds a single object while tuan_config_list holds several, so callers iterate the
     * config entries but read tuan directly.
     */
    private List<GroupBuyingDetailsVoTuanConfigList> tuan_config_list;
    private String title; // 标题

    public GroupBuyingDetailsProductVo getProduct() {
        return product;
    }

    public void setProduct(GroupBuyingDetailsProductVo product) {
        this.product = product;
    }

    public List<GroupBuyingDetailsProductImageListVo> getProduct_image_list() {
        return product_image_list;
    }

    public void setProduct_image_list(List<GroupBuyingDetailsProductImageListVo> product_image_list) {
        this.product_image_list = product_image_list;
    }

    public GroupBuyingDetailsVoTuan getTuan() {
        return tuan;
    }

    public void setTuan(GroupBuyingDetailsVoTuan tuan) {
        this.tuan = tuan;
    }

    public List<GroupBuyingDetailsVoTuanConfigList> getTuan_config_list() {
        return tuan_config_list;
    }

    public void setTuan_config_list(List<GroupBuyingDetailsVoTuanConfigList> tuan_config_list) {
        this.tuan_config_list = tuan_config_list;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
