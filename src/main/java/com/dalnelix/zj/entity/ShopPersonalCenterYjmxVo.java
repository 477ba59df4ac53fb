/*
 * Carries a list of ShopPersonalCenterYjmxSWLVo entries together with a next_page string, both
 * held by plain accessors.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

/**
 * 佣金提现明细
 */
public class ShopPersonalCenterYjmxVo extends BABaseVo {

    private String next_page;
    /**
     * The getter returns this exact list, so changes made through it are seen by every holder of
     * this object.
     */
    private List<ShopPersonalCenterYjmxSWLVo> store_withdrawal_list;

    public List<ShopPersonalCenterYjmxSWLVo> getStore_withdrawal_list() {
        return store_withdrawal_list;
    }

    public void setStore_withdrawal_list(List<ShopPersonalCenterYjmxSWLVo> store_withdrawal_list) {
        this.store_withdrawal_list = store_withdrawal_list;
    }


    public String getNext_page() {
        return next_page;
    }

    public void setNext_page(String next_page) {
        this.next_page = next_page;
    }
}
