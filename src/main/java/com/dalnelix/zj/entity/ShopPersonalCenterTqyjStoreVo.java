/*
 * Holds balance, income and four bank account strings, each read through its own getter. balance
 * and income are text, so any arithmetic or comparison on them needs parsing first. The bank
 * fields overlap those of ShopPersonalCenterTxzhStoreVo, which adds bank_id.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class ShopPersonalCenterTqyjStoreVo extends BABaseVo {
    private String balance;
    private String income;
    private String opening_bank;
    private String bank_card_user;
    private String bank_name;
    private String bank_card;

    public String getBalance() {
        return balance;
    }

    public String getIncome() {
        return income;
    }

    public String getOpening_bank() {
        return opening_bank;
    }

    public String getBank_card_user() {
        return bank_card_user;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getBank_card() {
        return bank_card;
    }
}
