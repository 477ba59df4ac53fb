/*
 * Holds one team record as plain String fields: an identifier, a display name, a logo, sales and
 * member figures, a store name and a team level. Each field has a getter and setter that pass the
 * value straight through with no validation or conversion. Numeric-looking values such as sales
 * therefore arrive and leave as text, and whoever reads them must parse them.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

/**
 * 分销中心--我的团队--下级团队
 */
public class ShopPersonalCenterWdtdDTVo extends BABaseVo {

    /**
     * The identifier is kept as text and copied as given by its setter; nothing here enforces
     * uniqueness or a format.
     */
    private String pigcms_id;
    private String name;
    private String logo;
    private String sales;
    private String members;
    private String store_name;
    private String team_level;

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

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getSales() {
        return sales;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public String getMembers() {
        return members;
    }

    public void setMembers(String members) {
        this.members = members;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getTeam_level() {
        return team_level;
    }

    public void setTeam_level(String team_level) {
        this.team_level = team_level;
    }
}
