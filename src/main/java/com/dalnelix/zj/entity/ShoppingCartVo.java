/*
 * Groups cart items for one store: a store name, a PhysicalStore, a general cart_list and three
 * further lists of ShoppingCartListVo. Each is stored and returned by reference with no copying,
 * and each is null until its setter runs.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

public class ShoppingCartVo extends BABaseVo {

    private String store_name;
    /**
     * Null until setPhysical_info is called, so readers should check it before dereferencing.
     */
    private PhysicalStore physical_info;
    private List<ShoppingCartListVo> cart_list;

    /**
     * These three lists are separate fields with no link to cart_list or to each other. Setting
     * one does not update the rest, so a caller that moves an item between them must update each
     * list itself.
     */
    private List<ShoppingCartListVo> now_physical_product_list;
    private List<ShoppingCartListVo> other_physical_product_list;
    private List<ShoppingCartListVo> now_physical_unable_list;

    public List<ShoppingCartListVo> getNow_physical_product_list() {
        return now_physical_product_list;
    }

    public void setNow_physical_product_list(List<ShoppingCartListVo> now_physical_product_list) {
        this.now_physical_product_list = now_physical_product_list;
    }

    public List<ShoppingCartListVo> getNow_physical_unable_list() {
        return now_physical_unable_list;
    }

    public void setNow_physical_unable_list(List<ShoppingCartListVo> now_physical_unable_list) {
        this.now_physical_unable_list = now_physical_unable_list;
    }

    public List<ShoppingCartListVo> getOther_physical_product_list() {
        return other_physical_product_list;
    }

    public void setOther_physical_product_list(List<ShoppingCartListVo> other_physical_product_list) {
        this.other_physical_product_list = other_physical_product_list;
    }

    public PhysicalStore getPhysical_info() {
        return physical_info;
    }

    public void setPhysical_info(PhysicalStore physical_info) {
        this.physical_info = physical_info;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public List<ShoppingCartListVo> getCart_list() {
        return cart_list;
    }

    public void setCart_list(List<ShoppingCartListVo> cart_list) {
        this.cart_list = cart_list;
    }
}
