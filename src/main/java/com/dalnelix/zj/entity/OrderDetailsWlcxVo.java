/*
 * Wraps a list of OrderDetailsWlcxDataVo entries. The only constructor takes that list, so no
 * no-argument construction exists and creators must pass the data, which may be null.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

/**
 * 物流查询
 */
public class OrderDetailsWlcxVo extends BABaseVo{
    private List<OrderDetailsWlcxDataVo> data;


    public List<OrderDetailsWlcxDataVo> getData() {
        return data;
    }

    public void setData(List<OrderDetailsWlcxDataVo> data) {
        this.data = data;
    }

    public OrderDetailsWlcxVo(List<OrderDetailsWlcxDataVo> data) {
        this.data = data;
    }
}
