/*
 * Holds an icon, a name, a value and three numbered seller_reward strings, each with its own
 * getter and no setters. The three rewards are independent fields rather than a list, so adding a
 * fourth means adding a new field and getter.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class ShopPersonalCenterDjjfDDLVo extends BABaseVo {
    private String icon;
    private String name;
    private String seller_reward_1;
    private String seller_reward_2;
    private String seller_reward_3;
    private String value;

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getSeller_reward_1() {
        return seller_reward_1;
    }

    public String getSeller_reward_2() {
        return seller_reward_2;
    }

    public String getSeller_reward_3() {
        return seller_reward_3;
    }

    public String getValue() {
        return value;
    }
}
