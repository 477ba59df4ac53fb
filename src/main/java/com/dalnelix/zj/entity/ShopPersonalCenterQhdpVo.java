/*
 * Bundles a list of ShopPersonalCenterQhdpSLVo entries with two text values, pc_url and phone. The
 * list is held by reference, so changes made to it after setStore_list are visible through
 * getStore_list.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

public class ShopPersonalCenterQhdpVo extends BABaseVo {
    private List<ShopPersonalCenterQhdpSLVo> store_list;
    private String pc_url;
    private String phone;

    public List<ShopPersonalCenterQhdpSLVo> getStore_list() {
        return store_list;
    }

    public void setStore_list(List<ShopPersonalCenterQhdpSLVo> store_list) {
        this.store_list = store_list;
    }

    public String getPc_url() {
        return pc_url;
    }

    public void setPc_url(String pc_url) {
        this.pc_url = pc_url;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
