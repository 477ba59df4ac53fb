/*
 * Groups one store's store_name and store_id with its cart_list of ShoppingCartListVo entries,
 * which stays null when never filled.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

public class PersonalCenterWdgwcSCLVo extends BABaseVo {
    private String store_name;
    private List<ShoppingCartListVo> cart_list;
    private String store_id;

    public String getStore_name() {
        return store_name;
    }

    public List<ShoppingCartListVo> getCart_list() {
        return cart_list;
    }

    public String getStore_id() {
        return store_id;
    }
}
