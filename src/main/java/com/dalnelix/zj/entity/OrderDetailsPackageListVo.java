/*
 * Describes a package by express_code, express_no and express_company, all strings read through
 * getters and never assigned by the class.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class OrderDetailsPackageListVo extends BABaseVo {
    private String express_code;
    private String express_no;
    private String express_company;

    public String getExpress_code() {
        return express_code;
    }

    public String getExpress_no() {
        return express_no;
    }

    public String getExpress_company() {
        return express_company;
    }
}
