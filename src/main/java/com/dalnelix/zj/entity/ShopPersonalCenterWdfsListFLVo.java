/*
 * Holds avatar, nickname, add_time, money and seller_id as strings with getters only. money is
 * text, so summing entries needs parsing, and seller_id is compared as a string.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class ShopPersonalCenterWdfsListFLVo extends BABaseVo {
    private String avatar;
    private String nickname;
    private String add_time;
    private String money;
    private String seller_id;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getMoney() {
        return money;
    }

    public String getSeller_id() {
        return seller_id;
    }
}
