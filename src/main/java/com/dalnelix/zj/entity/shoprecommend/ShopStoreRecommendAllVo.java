/*
 * Carries one store recommendation result: a string flag for whether store tags exist and a list
 * of category entries. The list is stored and returned by reference, so the caller that set it and
 * any later reader share the same list.
 */
package com.dalnelix.zj.entity.shoprecommend;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

/**
 * 店铺推荐
 */

public class ShopStoreRecommendAllVo extends BABaseVo {


    /**
     * 是否有店铺标签.
     */
    private String has_store_tag;


    private List<ShopStoreRecommendVo01> category_list;


    public List<ShopStoreRecommendVo01> getCategory_list() {
        return category_list;
    }

    public void setCategory_list(List<ShopStoreRecommendVo01> category_list) {
        this.category_list = category_list;
    }

    public String getHas_store_tag() {
        return has_store_tag;
    }

    public void setHas_store_tag(String has_store_tag) {
        this.has_store_tag = has_store_tag;
    }
}
