/*
 * Combines a team object, a list of member label strings, a store object and an is_edit flag into
 * one data holder. All four are independent: no method relates the labels to the team or the flag
 * to either object.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

public class ShopPersonalCenterTdglVo extends BABaseVo {
    private ShopPersonalCenterTdglDTVo drp_team;
    private List<String> team_member_label_arr;
    private ShopPersonalCenterTdglStoreVo store;
    /**
     * is_edit is a String rather than a boolean, so callers compare text, and null means it was
     * never set.
     */
    private String is_edit;

    public ShopPersonalCenterTdglDTVo getDrp_team() {
        return drp_team;
    }

    public void setDrp_team(ShopPersonalCenterTdglDTVo drp_team) {
        this.drp_team = drp_team;
    }

    public List<String> getTeam_member_label_arr() {
        return team_member_label_arr;
    }

    public void setTeam_member_label_arr(List<String> team_member_label_arr) {
        this.team_member_label_arr = team_member_label_arr;
    }

    public ShopPersonalCenterTdglStoreVo getStore() {
        return store;
    }

    public void setStore(ShopPersonalCenterTdglStoreVo store) {
        this.store = store;
    }

    public String getIs_edit() {
        return is_edit;
    }

    public void setIs_edit(String is_edit) {
        this.is_edit = is_edit;
    }
}
