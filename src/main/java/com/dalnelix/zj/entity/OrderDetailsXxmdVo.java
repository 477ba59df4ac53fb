/*
 * Holds the list of OrderDetailsXxmdSPLVo entries for an order detail. The list starts null, and
 * the setter keeps the caller's list reference without copying it.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

/**
 * 订单详情的线下门店
 */
public class OrderDetailsXxmdVo extends BABaseVo{
    private List<OrderDetailsXxmdSPLVo> store_physical_list;

    public List<OrderDetailsXxmdSPLVo> getStore_physical_list() {
        return store_physical_list;
    }

    public void setStore_physical_list(List<OrderDetailsXxmdSPLVo> store_physical_list) {
        this.store_physical_list = store_physical_list;
    }
}
