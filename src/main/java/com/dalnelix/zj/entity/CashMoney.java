/*
 * Holds an err_msg text and an integer err_code; unlike in AccountDetail, err_msg here is plain
 * text.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class CashMoney extends BABaseVo {
    private String err_msg;
    private int err_code;

    public String getErr_msg() {
        return err_msg;
    }

    public int getErr_code() {
        return err_code;
    }
}
