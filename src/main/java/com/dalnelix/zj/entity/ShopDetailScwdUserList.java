/*
 * Holds avatar, nickname and add_time strings behind getters only; add_time is text, so ordering
 * entries by it needs parsing first.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class ShopDetailScwdUserList extends BABaseVo {
    private String avatar;
    private String nickname;
    private String add_time;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAdd_time() {
        return add_time;
    }
}
