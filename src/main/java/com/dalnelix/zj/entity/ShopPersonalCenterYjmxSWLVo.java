/*
 * Holds three read-only strings: status_txt, amount and add_time. Nothing in the class assigns
 * them, and amount is text, so any sum needs parsing by the caller.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class ShopPersonalCenterYjmxSWLVo extends BABaseVo {
    private String status_txt;
    private String amount;
    private String add_time;

    public String getStatus_txt() {
        return status_txt;
    }

    public String getAmount() {
        return amount;
    }

    public String getAdd_time() {
        return add_time;
    }
}
