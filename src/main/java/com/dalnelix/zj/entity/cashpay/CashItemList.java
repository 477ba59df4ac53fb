/*
 * Holds four read-only strings: type, money, money_given and per. The amounts are text, so a
 * caller parses them before adding or comparing.
 */
package com.dalnelix.zj.entity.cashpay;

import com.dalnelix.zj.entity.base.BABaseVo;

public class CashItemList extends BABaseVo {
    private String type;
    private String money;
    private String money_given;
    private String per;

    public String getType() {
        return type;
    }

    public String getMoney() {
        return money;
    }

    public String getMoney_given() {
        return money_given;
    }

    public String getPer() {
        return per;
    }
}
