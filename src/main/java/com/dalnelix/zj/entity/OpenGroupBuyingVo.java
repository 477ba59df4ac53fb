/*
 * Gathers the data for opening a group buy on one product under BABaseVo, mixing single objects
 * such as the tuan config, product and share data with lists of SKUs, properties and custom
 * fields, each behind a plain getter and setter.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

public class OpenGroupBuyingVo extends BABaseVo {

    private OpenGroupBuyingTuanConfigVo tuan_config;
    private OpenGroupBuyingProductVo product;
    /**
     * Each list is null until set, and getters hand back the stored list itself, so edits by a
     * caller change this object.
     */
    private List<OpenGroupBuyingSkuListVo> sku_list;
    private List<OpenGroupBuyingPropertyListVo> property_list;
    private List<OpenGroupBuyingCustomFieldListVo> custom_field_list;
    /**
     * share_data is a single object, not a list, and starts null like the other references.
     */
    private OpenGroupBuyingShareDataVo share_data;

    public OpenGroupBuyingTuanConfigVo getTuan_config() {
        return tuan_config;
    }

    public void setTuan_config(OpenGroupBuyingTuanConfigVo tuan_config) {
        this.tuan_config = tuan_config;
    }

    public OpenGroupBuyingProductVo getProduct() {
        return product;
    }

    public void setProduct(OpenGroupBuyingProductVo product) {
        this.product = product;
    }

    public List<OpenGroupBuyingSkuListVo> getSku_list() {
        return sku_list;
    }

    public void setSku_list(List<OpenGroupBuyingSkuListVo> sku_list) {
        this.sku_list = sku_list;
    }

    public List<OpenGroupBuyingPropertyListVo> getProperty_list() {
        return property_list;
    }

    public void setProperty_list(List<OpenGroupBuyingPropertyListVo> property_list) {
        this.property_list = property_list;
    }

    public List<OpenGroupBuyingCustomFieldListVo> getCustom_field_list() {
        return custom_field_list;
    }

    public void setCustom_field_list(List<OpenGroupBuyingCustomFieldListVo> custom_field_list) {
        this.custom_field_list = custom_field_list;
    }

    public OpenGroupBuyingShareDataVo getShare_data() {
        return share_data;
    }

    public void setShare_data(OpenGroupBuyingShareDataVo share_data) {
        this.share_data = share_data;
    }
}
