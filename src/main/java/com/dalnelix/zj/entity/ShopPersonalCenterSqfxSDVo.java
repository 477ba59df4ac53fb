/*
 * Holds three name strings for one record, each with its own get/set pair and no logic. The
 * accessors run in reverse of the field order, which has no effect, since each pair only reads or
 * writes its own field.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class ShopPersonalCenterSqfxSDVo extends BABaseVo {
    private String team_name;
    private String supplier_store_name;
    private String root_store_name;

    public String getRoot_store_name() {
        return root_store_name;
    }

    public void setRoot_store_name(String root_store_name) {
        this.root_store_name = root_store_name;
    }

    public String getSupplier_store_name() {
        return supplier_store_name;
    }

    public void setSupplier_store_name(String supplier_store_name) {
        this.supplier_store_name = supplier_store_name;
    }

    public String getTeam_name() {
        return team_name;
    }

    public void setTeam_name(String team_name) {
        this.team_name = team_name;
    }
}
