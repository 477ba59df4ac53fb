/*
 * Holds min and max as strings, read through getters only; nothing here parses or compares them.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class PostageTpl extends BABaseVo {
    private String min;
    private String max;

    public String getMin() {
        return min;
    }

    public String getMax() {
        return max;
    }
}
