/*
 * Holds phone and nickname strings; phone stays text, so leading zeros and formatting are kept.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class ShopPersonalCenterSqfxUserVo extends BABaseVo {
    private String phone;
    private String nickname;

    public String getPhone() {
        return phone;
    }

    public String getNickname() {
        return nickname;
    }
}
