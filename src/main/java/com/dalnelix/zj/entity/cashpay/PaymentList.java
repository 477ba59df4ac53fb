/*
 * Holds a read-only pair of strings, name and type, with getters and no setters.
 */
package com.dalnelix.zj.entity.cashpay;

import com.dalnelix.zj.entity.base.BABaseVo;

public class PaymentList extends BABaseVo {
    private String name;
    private String type;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
