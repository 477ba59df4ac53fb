package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class ShopPersonalCenterTxzhBlVo extends BABaseVo {
    private String name;

    public String getName() {
        return name;
    }
}
