/*
 * Holds product_id, image, name, price and three numbered reward strings, all read through
 * getters. The rewards mirror the seller_reward_1 to seller_reward_3 layout of
 * ShopPersonalCenterDjjfDDLVo as separate fields rather than a list. Every amount is text that
 * callers must parse before doing arithmetic.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class ShopPersonalCenterTgckProductListVo extends BABaseVo {
    private String image;
    private String name;
    private String price;
    private String reward_1;
    private String reward_2;
    private String reward_3;
    private String product_id;

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getReward_1() {
        return reward_1;
    }

    public String getReward_2() {
        return reward_2;
    }

    public String getReward_3() {
        return reward_3;
    }

    public String getProduct_id() {
        return product_id;
    }
}
