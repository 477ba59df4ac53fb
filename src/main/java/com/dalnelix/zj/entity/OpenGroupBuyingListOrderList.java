/*
 * Holds one order entry's avatar, nickname, is_leader, data_type and add_time, all as strings.
 * is_leader is text rather than a boolean, so callers compare its value themselves.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class OpenGroupBuyingListOrderList extends BABaseVo {
    private String avatar;
    private String nickname;
    private String is_leader;
    private String data_type;
    private String add_time;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getIs_leader() {
        return is_leader;
    }

    public String getData_type() {
        return data_type;
    }

    public String getAdd_time() {
        return add_time;
    }
}
