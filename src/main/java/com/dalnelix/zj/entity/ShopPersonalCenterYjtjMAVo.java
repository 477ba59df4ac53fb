/*
 * Holds two amounts, balance and unbalance, as unparsed Strings. ShopPersonalCenterYjtjVo embeds
 * it as money_arr, and any arithmetic on the amounts needs parsing first.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class ShopPersonalCenterYjtjMAVo extends BABaseVo {

    private String balance;
    private String unbalance;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getUnbalance() {
        return unbalance;
    }

    public void setUnbalance(String unbalance) {
        this.unbalance = unbalance;
    }
}
