/*
 * Holds one tuan listing: image, description, price, name and tuan_id strings plus two nested
 * GroupBuyingDetailsVoTuanConfigList objects.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class GroupBuyingTuanListVo extends BABaseVo {
    private String image;
    private String description;
    private String price;
    /**
     * config_1 and config_2 are separate nested objects, and either stays null when never filled,
     * so null-check them before reading number, price or discount.
     */
    private GroupBuyingDetailsVoTuanConfigList config_1;
    private String tuan_id;
    private String name;
    private GroupBuyingDetailsVoTuanConfigList config_2;

    public String getImage() {
        return image;
    }

    public String getDescription() {
        return description;
    }

    public String getPrice() {
        return price;
    }

    public GroupBuyingDetailsVoTuanConfigList getConfig_1() {
        return config_1;
    }

    public String getTuan_id() {
        return tuan_id;
    }

    public String getName() {
        return name;
    }

    public GroupBuyingDetailsVoTuanConfigList getConfig_2() {
        return config_2;
    }
}
