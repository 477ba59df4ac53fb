/*
 * Wraps a single list of ShopPersonalCenterWdtdWdfxSLVo entries. The getter hands back the stored
 * reference, and the field stays null until it is set.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

/**
 * 分销中心--我的团队--我的分销店（品牌店）
 */
public class ShopPersonalCenterWdtdWdfxVo extends BABaseVo {

    private List<ShopPersonalCenterWdtdWdfxSLVo> store_list;

    public List<ShopPersonalCenterWdtdWdfxSLVo> getStore_list() {
        return store_list;
    }

    public void setStore_list(List<ShopPersonalCenterWdtdWdfxSLVo> store_list) {
        this.store_list = store_list;
    }
}
