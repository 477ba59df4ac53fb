/*
 * Wraps one value string behind a read-only getter.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class ShopPersonalCenterFxddxxSkuVo extends BABaseVo {
    private String value;

    public String getValue() {
        return value;
    }
}
