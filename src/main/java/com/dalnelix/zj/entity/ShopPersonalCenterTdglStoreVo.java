/*
 * An intro/name string pair, read-only; both remain null until the fields are populated.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class ShopPersonalCenterTdglStoreVo extends BABaseVo {
    private String intro;
    private String name;

    public String getIntro() {
        return intro;
    }

    public String getName() {
        return name;
    }
}
