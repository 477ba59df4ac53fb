/*
 * Holds four strings (add_time, pro_num, avatar, nickname) that are read only through getters;
 * nothing in the class writes them, so each reads null until populated.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class ProductBuyListOrderVo extends BABaseVo {
    private String add_time;
    private String pro_num;
    private String avatar;
    private String nickname;

    public String getAdd_time() {
        return add_time;
    }

    public String getPro_num() {
        return pro_num;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }
}
