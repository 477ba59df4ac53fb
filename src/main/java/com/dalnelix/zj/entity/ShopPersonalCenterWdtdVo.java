/*
 * Bundles one ShopPersonalCenterWdtdDTVo with a list of ShopPersonalCenterWdtdDLLVo entries. Both
 * are exposed through plain accessors with no copying and no defaults.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

/**
 * 分销中心--我的团队
 */
public class ShopPersonalCenterWdtdVo extends BABaseVo {

    private ShopPersonalCenterWdtdDTVo drp_team;
    /**
     * The list is null until its setter is called, and the getter returns the same list reference,
     * so every caller shares it.
     */
    private List<ShopPersonalCenterWdtdDLLVo> drp_label_list;

    public ShopPersonalCenterWdtdDTVo getDrp_team() {
        return drp_team;
    }

    public void setDrp_team(ShopPersonalCenterWdtdDTVo drp_team) {
        this.drp_team = drp_team;
    }

    public List<ShopPersonalCenterWdtdDLLVo> getDrp_label_list() {
        return drp_label_list;
    }

    public void setDrp_label_list(List<ShopPersonalCenterWdtdDLLVo> drp_label_list) {
        this.drp_label_list = drp_label_list;
    }
}
