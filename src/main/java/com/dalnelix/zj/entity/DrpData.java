/*
 * Carries a user's drp settings as Strings, from the permission flag and button text to the
 * register entry URL, with plain getters and setters and extra behaviour only as inherited from
 * BABaseVo.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class DrpData extends BABaseVo{
    /**
     * allow_drp is text rather than a boolean, so callers compare its value as a string.
     */
    private String allow_drp; // 分销权限
    private String avatar; // 用户头像

    private String msg; // message
    private String drp_button; // 分销按钮文本
    /**
     * Stored unchanged; nothing in this class checks that it is a well-formed URL.
     */
    private String drp_register_url; // 申请分销入口URL
    private String drp_type; // 分销类型
    /**
     * Like the other ids here, it is kept as text and not converted to a number.
     */
    private String drp_store_id; // 分销店铺ID

    public String getAllow_drp() {
        return allow_drp;
    }

    public void setAllow_drp(String allow_drp) {
        this.allow_drp = allow_drp;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getDrp_button() {
        return drp_button;
    }

    public void setDrp_button(String drp_button) {
        this.drp_button = drp_button;
    }

    public String getDrp_register_url() {
        return drp_register_url;
    }

    public void setDrp_register_url(String drp_register_url) {
        this.drp_register_url = drp_register_url;
    }

    public String getDrp_type() {
        return drp_type;
    }

    public void setDrp_type(String drp_type) {
        this.drp_type = drp_type;
    }

    public String getDrp_store_id() {
        return drp_store_id;
    }

    public void setDrp_store_id(String drp_store_id) {
        this.drp_store_id = drp_store_id;
    }



}
