/*
 * Aggregates three nested objects, data, user and store_data, plus an agreement text into one
 * holder. Each nested object is stored by reference and may be null; nothing here builds or
 * validates them, so callers reading getUser() or getStore_data() must handle a missing value.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

/**
 * 个人中心--微名片--授权分销
 */

public class ShopPersonalCenterSqfxVo extends BABaseVo {
    private ShopPersonalCenterSqfxDataVo data;
    private ShopPersonalCenterSqfxUserVo user;
    private String agreement;
    private ShopPersonalCenterSqfxSDVo store_data;

    public ShopPersonalCenterSqfxDataVo getData() {
        return data;
    }

    public void setData(ShopPersonalCenterSqfxDataVo data) {
        this.data = data;
    }

    public ShopPersonalCenterSqfxUserVo getUser() {
        return user;
    }

    public void setUser(ShopPersonalCenterSqfxUserVo user) {
        this.user = user;
    }

    public String getAgreement() {
        return agreement;
    }

    public void setAgreement(String agreement) {
        this.agreement = agreement;
    }

    public ShopPersonalCenterSqfxSDVo getStore_data() {
        return store_data;
    }

    public void setStore_data(ShopPersonalCenterSqfxSDVo store_data) {
        this.store_data = store_data;
    }
}
