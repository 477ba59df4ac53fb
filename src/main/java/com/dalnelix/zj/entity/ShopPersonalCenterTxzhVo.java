/*
 * Holds one store object and a list of ShopPersonalCenterTxzhBlVo entries. The two are set
 * separately, and nothing here links a list entry to the store.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

public class ShopPersonalCenterTxzhVo extends BABaseVo {
    private ShopPersonalCenterTxzhStoreVo store;
    private List<ShopPersonalCenterTxzhBlVo> bank_list;

    public List<ShopPersonalCenterTxzhBlVo> getBank_list() {
        return bank_list;
    }

    public void setBank_list(List<ShopPersonalCenterTxzhBlVo> bank_list) {
        this.bank_list = bank_list;
    }

    public ShopPersonalCenterTxzhStoreVo getStore() {
        return store;
    }

    public void setStore(ShopPersonalCenterTxzhStoreVo store) {
        this.store = store;
    }
}
