/*
 * Holds one reward entry for the pay step: an amount, a reward text and an is_self value, all
 * stored as Strings.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

/**
 * 奖励
 */
public class OrderPayRewardListVo extends BABaseVo {
    private String money;    //"0",
    private String reward_content;    //"",
    /**
     * is_self is text, so "1".equals(getIs_self()) is the test that tolerates a null field.
     */
    private String is_self;    //1

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getReward_content() {
        return reward_content;
    }

    public void setReward_content(String reward_content) {
        this.reward_content = reward_content;
    }

    public String getIs_self() {
        return is_self;
    }

    public void setIs_self(String is_self) {
        this.is_self = is_self;
    }
}
