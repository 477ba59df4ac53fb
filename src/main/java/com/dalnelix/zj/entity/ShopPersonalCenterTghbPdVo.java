/*
 * Holds image, store_nickname and store_name strings; the two name fields are independent, and
 * neither falls back to the other.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class ShopPersonalCenterTghbPdVo extends BABaseVo {
    private String image;
    private String store_nickname;
    private String store_name;

    public String getImage() {
        return image;
    }

    public String getStore_nickname() {
        return store_nickname;
    }

    public String getStore_name() {
        return store_name;
    }
}
