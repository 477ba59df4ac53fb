/*
 * Pairs a context string with a time string; the time stays unparsed text here.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class OrderDetailsWlcxDataVo extends BABaseVo {
    private String context;
    private String time;

    public String getContext() {
        return context;
    }

    public String getTime() {
        return time;
    }
}
