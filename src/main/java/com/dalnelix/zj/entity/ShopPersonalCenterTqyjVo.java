/*
 * Wraps one ShopPersonalCenterTqyjStoreVo under the name store, with a plain getter and setter and
 * no other state.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class ShopPersonalCenterTqyjVo extends BABaseVo {
    private ShopPersonalCenterTqyjStoreVo store;

    public ShopPersonalCenterTqyjStoreVo getStore() {
        return store;
    }

    public void setStore(ShopPersonalCenterTqyjStoreVo store) {
        this.store = store;
    }
}
