/*
 * Carries one err_msg string, read through its getter and never assigned here.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class GetAppUrl extends BABaseVo {
    private String err_msg;

    public String getErr_msg() {
        return err_msg;
    }
}
