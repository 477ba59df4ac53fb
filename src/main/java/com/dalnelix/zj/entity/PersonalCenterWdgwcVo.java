/*
 * Holds one PersonalCenterWdgwcSCLVo as store_cart and a list of the same type as store_cart_list;
 * both are null until set and kept without copying.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

public class PersonalCenterWdgwcVo extends BABaseVo {

    private PersonalCenterWdgwcSCLVo store_cart;
    private List<PersonalCenterWdgwcSCLVo> store_cart_list;

    public PersonalCenterWdgwcSCLVo getStore_cart() {
        return store_cart;
    }

    public void setStore_cart(PersonalCenterWdgwcSCLVo store_cart) {
        this.store_cart = store_cart;
    }

    public List<PersonalCenterWdgwcSCLVo> getStore_cart_list() {
        return store_cart_list;
    }

    public void setStore_cart_list(List<PersonalCenterWdgwcSCLVo> store_cart_list) {
        this.store_cart_list = store_cart_list;
    }

}
