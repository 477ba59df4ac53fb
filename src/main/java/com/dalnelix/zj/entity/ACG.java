/*
 * Holds three text values, activity, coupon and game, readable only through getters.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class ACG extends BABaseVo {
    private String activity;
    private String coupon;
    private String game;

    public String getActivity() {
        return activity;
    }

    public String getCoupon() {
        return coupon;
    }

    public String getGame() {
        return game;
    }
}
