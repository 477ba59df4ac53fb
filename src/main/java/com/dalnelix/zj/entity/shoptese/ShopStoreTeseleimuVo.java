/*
 * Wraps a list of store tag entries. Setter and getter share the caller's list by reference, and
 * the field is null until set.
 */
package com.dalnelix.zj.entity.shoptese;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

/**
 * 特色列表
 */

public class ShopStoreTeseleimuVo extends BABaseVo {

    private List<StoreTagList> store_tag_list;

    public List<StoreTagList> getStore_tag_list() {
        return store_tag_list;
    }

    public void setStore_tag_list(List<StoreTagList> store_tag_list) {
        this.store_tag_list = store_tag_list;
    }
}
