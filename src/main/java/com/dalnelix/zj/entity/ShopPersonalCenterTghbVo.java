/*
 * Holds two nested objects, share_data and promote_data, each set and read independently; either
 * may be null, and nothing here builds one from the other.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class ShopPersonalCenterTghbVo extends BABaseVo {
    private ShopPersonalCenterTghbSdVo share_data;
    private ShopPersonalCenterTghbPdVo promote_data;

    public ShopPersonalCenterTghbPdVo getPromote_data() {
        return promote_data;
    }

    public void setPromote_data(ShopPersonalCenterTghbPdVo promote_data) {
        this.promote_data = promote_data;
    }

    public ShopPersonalCenterTghbSdVo getShare_data() {
        return share_data;
    }

    public void setShare_data(ShopPersonalCenterTghbSdVo share_data) {
        this.share_data = share_data;
    }
}
