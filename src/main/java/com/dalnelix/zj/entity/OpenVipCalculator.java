/*
 * Carries a single counter_img string, read through its getter only.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class OpenVipCalculator extends BABaseVo {
    private String counter_img;

    public String getCounter_img() {
        return counter_img;
    }
}
