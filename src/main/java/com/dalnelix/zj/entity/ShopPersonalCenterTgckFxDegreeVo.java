/*
 * An icon/name string pair, read-only, matching two of the fields in ShopPersonalCenterDjjfDDLVo.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class ShopPersonalCenterTgckFxDegreeVo extends BABaseVo {
    private String icon;
    private String name;

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}
