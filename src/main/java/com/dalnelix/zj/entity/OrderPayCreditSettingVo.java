/*
 * Carries three text settings for stored-value payment: an on/off value, a display name and a use
 * value, all held as Strings.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

/**
 * 会员储值
 */
public class OrderPayCreditSettingVo extends BABaseVo {
    /**
     * The switch is a String, not a boolean, so callers compare text. For example,
     * "1".equals(getPlatform_credit_open()) also returns false, rather than throwing, when the
     * field is null.
     */
    private String platform_credit_open;    //"1",开关
    private String platform_credit_name;    //"储值",名称
    private String platform_credit_use_value;//"-1",数量

    public String getPlatform_credit_open() {
        return platform_credit_open;
    }

    public void setPlatform_credit_open(String platform_credit_open) {
        this.platform_credit_open = platform_credit_open;
    }

    public String getPlatform_credit_name() {
        return platform_credit_name;
    }

    public void setPlatform_credit_name(String platform_credit_name) {
        this.platform_credit_name = platform_credit_name;
    }

    public String getPlatform_credit_use_value() {
        return platform_credit_use_value;
    }

    public void setPlatform_credit_use_value(String platform_credit_use_value) {
        this.platform_credit_use_value = platform_credit_use_value;
    }
}
