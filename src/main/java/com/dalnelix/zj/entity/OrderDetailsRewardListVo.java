/*
 * Carries one reward entry of an order's detail view: a cash amount and a reward text, both held
 * as Strings on top of whatever BABaseVo adds.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

/**
 * 奖励列表
 */
public class OrderDetailsRewardListVo extends BABaseVo {
    private String cash;
    private String reward_str;

    public String getCash() {
        return cash;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    public String getReward_str() {
        return reward_str;
    }

    public void setReward_str(String reward_str) {
        this.reward_str = reward_str;
    }
}
