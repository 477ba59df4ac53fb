/*
 * Groups an AllOrderSqthOrderVo with return_number and a list of AllOrderSqthTAVo entries. Setters
 * store the given object and list references directly, so the caller's list is the one later
 * returned by getType_arr.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

public class AllOrderSqthVo extends BABaseVo{

    private AllOrderSqthOrderVo order;
    private String return_number;
    private List<AllOrderSqthTAVo> type_arr;

    public AllOrderSqthOrderVo getOrder() {
        return order;
    }

    public void setOrder(AllOrderSqthOrderVo order) {
        this.order = order;
    }

    public List<AllOrderSqthTAVo> getType_arr() {
        return type_arr;
    }

    public void setType_arr(List<AllOrderSqthTAVo> type_arr) {
        this.type_arr = type_arr;
    }

    public String getReturn_number() {
        return return_number;
    }

    public void setReturn_number(String return_number) {
        this.return_number = return_number;
    }

}
