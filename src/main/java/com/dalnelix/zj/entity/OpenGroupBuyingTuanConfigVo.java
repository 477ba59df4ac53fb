/*
 * Holds count and number strings, exposed by getters and never assigned by this class.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class OpenGroupBuyingTuanConfigVo extends BABaseVo {
    private String count;
    private String number;

    public String getCount() {
        return count;
    }

    public String getNumber() {
        return number;
    }
}
