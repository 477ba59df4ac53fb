/*
 * Holds bank_card, bank_card_user, opening_bank and bank_id strings with getters only. bank_id is
 * kept as text, so matching it against a ShopPersonalCenterTxzhBlVo entry uses string equality.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class ShopPersonalCenterTxzhStoreVo extends BABaseVo {
    private String bank_card;
    private String bank_card_user;
    private String opening_bank;
    private String bank_id;

    public String getBank_card() {
        return bank_card;
    }

    public String getBank_card_user() {
        return bank_card_user;
    }

    public String getOpening_bank() {
        return opening_bank;
    }

    public String getBank_id() {
        return bank_id;
    }
}
