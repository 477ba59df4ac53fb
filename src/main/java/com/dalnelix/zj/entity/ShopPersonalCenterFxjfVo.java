/*
 * Wraps a list of ShopPersonalCenterFxjfSPLVo entries with a next_page value for paged results;
 * the list reference is stored and returned as is, without copying.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

/**
 * 个人中心--微名片--微店积分
 */

public class ShopPersonalCenterFxjfVo extends BABaseVo {
    private List<ShopPersonalCenterFxjfSPLVo> store_points_list;
    /**
     * next_page is opaque text here; whether another page exists is for callers to decide.
     */
    private String next_page;

    public List<ShopPersonalCenterFxjfSPLVo> getStore_points_list() {
        return store_points_list;
    }

    public void setStore_points_list(List<ShopPersonalCenterFxjfSPLVo> store_points_list) {
        this.store_points_list = store_points_list;
    }

    public String getNext_page() {
        return next_page;
    }

    public void setNext_page(String next_page) {
        this.next_page = next_page;
    }
}
