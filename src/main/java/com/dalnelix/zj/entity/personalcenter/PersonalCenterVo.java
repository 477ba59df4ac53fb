/*
 * Gathers the data behind the personal center screen: a nested user object, the nested credit
 * setting object, and strings for the payment-password flag, the platform cash-out flag and a
 * store id. Every field starts null and changes only through its setter.
 */
package com.dalnelix.zj.entity.personalcenter;

import com.dalnelix.zj.entity.base.BABaseVo;

/**
 * 个人中心
 */

public class PersonalCenterVo extends BABaseVo {

    /**
     * Nested objects are kept by reference, so the getters return the same instance that was set.
     */
    private PersonalCenterUserVo user;

    private PersonalCenterCSVo credit_setting;

    /**
     * 是否设置支付密码.
     */
    private String is_confirm_pwd;

    /**
     * 平台是否开启提现.
     */
    private String is_platform_cash_open;


    /**
     * Kept as a string, not a number, and null until the setter is called.
     */
    private String point_store_id;

    public String getIs_platform_cash_open() {
        return is_platform_cash_open;
    }

    public void setIs_platform_cash_open(String is_platform_cash_open) {
        this.is_platform_cash_open = is_platform_cash_open;
    }

    public String getIs_confirm_pwd() {
        return is_confirm_pwd;
    }

    public void setIs_confirm_pwd(String is_confirm_pwd) {
        this.is_confirm_pwd = is_confirm_pwd;
    }

    /**
     * Returns the stored instance itself, so a caller that edits it changes this object's credit
     * setting as well.
     */
    public PersonalCenterCSVo getCredit_setting() {
        return credit_setting;
    }

    public void setCredit_setting(PersonalCenterCSVo credit_setting) {
        this.credit_setting = credit_setting;
    }

    public PersonalCenterUserVo getUser() {
        return user;
    }

    public void setUser(PersonalCenterUserVo user) {
        this.user = user;
    }

    public String getPoint_store_id() {
        return point_store_id;
    }

    public void setPoint_store_id(String point_store_id) {
        this.point_store_id = point_store_id;
    }
}
