/*
 * Holds six strings, is_fx, avatar, msg, button, type and url, behind getters only. is_fx is a
 * string rather than a boolean, so callers compare its text themselves.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class FXData extends BABaseVo {
    private String is_fx;
    private String avatar;
    private String msg;
    private String button;
    private String type;
    private String url;

    public String getIs_fx() {
        return is_fx;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMsg() {
        return msg;
    }

    public String getButton() {
        return button;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
