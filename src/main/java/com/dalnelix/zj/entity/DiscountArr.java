/*
 * Holds a msg and a name string, exposed through getters and never assigned here.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class DiscountArr extends BABaseVo {
    private String msg;
    private String name;

    public String getMsg() {
        return msg;
    }

    public String getName() {
        return name;
    }
}
