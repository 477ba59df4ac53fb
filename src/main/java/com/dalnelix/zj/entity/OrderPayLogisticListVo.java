/*
 * Carries a single type string, exposed through its getter only.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class OrderPayLogisticListVo extends BABaseVo {
    private String type;

    public String getType() {
        return type;
    }
}
