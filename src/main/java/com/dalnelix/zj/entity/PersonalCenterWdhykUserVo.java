/*
 * Holds ewm, avatar, nickname and store_point strings; store_point is text, so callers parse it
 * before treating it as a number.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class PersonalCenterWdhykUserVo extends BABaseVo {
    private String ewm;
    private String avatar;
    private String nickname;
    private String store_point;

    public String getEwm() {
        return ewm;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getStore_point() {
        return store_point;
    }
}
