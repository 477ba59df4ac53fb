/*
 * Pairs a ShopPersonalCenterWdtgStoreVo with a ShopPersonalCenterWdtgSCVo, each stored and
 * returned as given through its accessor pair. Either one can be null if it was never set, so
 * readers should check both.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

/**
 * 分销中心--申请成为分销团队
 */
public class ShopPersonalCenterWdtgVo extends BABaseVo {

    private ShopPersonalCenterWdtgStoreVo store;
    private ShopPersonalCenterWdtgSCVo share_conf;

    public ShopPersonalCenterWdtgStoreVo getStore() {
        return store;
    }

    public void setStore(ShopPersonalCenterWdtgStoreVo store) {
        this.store = store;
    }

    public ShopPersonalCenterWdtgSCVo getShare_conf() {
        return share_conf;
    }

    public void setShare_conf(ShopPersonalCenterWdtgSCVo share_conf) {
        this.share_conf = share_conf;
    }
}
