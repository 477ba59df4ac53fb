/*
 * Plain value holder for two strings, an open flag and a display name, read and written through
 * getter and setter pairs; the personal center object holds one as its credit setting.
 */
package com.dalnelix.zj.entity.personalcenter;

import com.dalnelix.zj.entity.base.BABaseVo;

public class PersonalCenterCSVo extends BABaseVo {

    /**
     * 信用提现是否开启.
     */
    private String platform_credit_open;

    /**
     * 信用提现名称.
     */
    private String platform_credit_name;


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
}
