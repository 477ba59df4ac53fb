/*
 * Describes one entry of a degree list: an id, a name, an icon and three reward values, all stored
 * as text with matching get/set pairs and no logic.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class ShopPersonalCenterTgckFrmxDrpDegreeListVo extends BABaseVo {
    private String pigcms_id;
    private String name;
    private String icon;
    /**
     * The three reward values are separate fields numbered 1 to 3 rather than an array, so a
     * fourth level needs a new field and accessor pair; none of them is parsed or range-checked
     * here.
     */
    private String seller_reward_1;
    private String seller_reward_2;
    private String seller_reward_3;

    public String getPigcms_id() {
        return pigcms_id;
    }

    public void setPigcms_id(String pigcms_id) {
        this.pigcms_id = pigcms_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getSeller_reward_1() {
        return seller_reward_1;
    }

    public void setSeller_reward_1(String seller_reward_1) {
        this.seller_reward_1 = seller_reward_1;
    }

    public String getSeller_reward_2() {
        return seller_reward_2;
    }

    public void setSeller_reward_2(String seller_reward_2) {
        this.seller_reward_2 = seller_reward_2;
    }

    public String getSeller_reward_3() {
        return seller_reward_3;
    }

    public void setSeller_reward_3(String seller_reward_3) {
        this.seller_reward_3 = seller_reward_3;
    }
}
