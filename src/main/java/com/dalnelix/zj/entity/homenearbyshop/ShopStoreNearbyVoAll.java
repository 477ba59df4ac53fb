/*
 * Holds one list of nearby store entries, null until setStore_list runs. The getter returns the
 * stored list reference unchanged.
 */
package com.dalnelix.zj.entity.homenearbyshop;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

public class ShopStoreNearbyVoAll extends BABaseVo {
    private List<ShopStoreNearbyVo01> store_list;

    public List<ShopStoreNearbyVo01> getStore_list() {
        return store_list;
    }

    public void setStore_list(List<ShopStoreNearbyVo01> store_list) {
        this.store_list = store_list;
    }
}
