/*
 * Holds number, price and discount as strings; GroupBuyingTuanListVo nests two of these as
 * config_1 and config_2.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class GroupBuyingDetailsVoTuanConfigList extends BABaseVo {
    private String number;
    private String price;
    private String discount;

    public String getNumber() {
        return number;
    }

    public String getPrice() {
        return price;
    }

    public String getDiscount() {
        return discount;
    }
}
