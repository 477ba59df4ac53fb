/*
 * Holds one store object and one team object alongside a list of each, plus a has_team flag.
 * Nothing ties the single objects to entries in the lists, or has_team to whether drp_team is
 * null, so readers should not assume these agree unless the code filling the object ensures it.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

public class ShopPersonalCenterTdpmVo extends BABaseVo {
    private ShopPersonalCenterTdpmStoreVo store;
    private List<ShopPersonalCenterTdpmSLVo> store_list;
    private ShopPersonalCenterTdpmDTVo drp_team;
    private List<ShopPersonalCenterTdpmDTLVo> drp_team_list;
    /**
     * has_team is text; any yes or no meaning is decided by the code that sets and reads it.
     */
    private String has_team;

    public String getHas_team() {
        return has_team;
    }

    public void setHas_team(String has_team) {
        this.has_team = has_team;
    }

    public ShopPersonalCenterTdpmDTVo getDrp_team() {
        return drp_team;
    }

    public void setDrp_team(ShopPersonalCenterTdpmDTVo drp_team) {
        this.drp_team = drp_team;
    }

    public List<ShopPersonalCenterTdpmDTLVo> getDrp_team_list() {
        return drp_team_list;
    }

    public void setDrp_team_list(List<ShopPersonalCenterTdpmDTLVo> drp_team_list) {
        this.drp_team_list = drp_team_list;
    }

    public ShopPersonalCenterTdpmStoreVo getStore() {
        return store;
    }

    public void setStore(ShopPersonalCenterTdpmStoreVo store) {
        this.store = store;
    }

    public List<ShopPersonalCenterTdpmSLVo> getStore_list() {
        return store_list;
    }

    public void setStore_list(List<ShopPersonalCenterTdpmSLVo> store_list) {
        this.store_list = store_list;
    }
}
