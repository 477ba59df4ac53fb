/*
 * Combines a ShopPersonalCenterYjtjMAVo held as money_arr, a lastday string and a String array
 * named data.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class ShopPersonalCenterYjtjVo extends BABaseVo {

    private ShopPersonalCenterYjtjMAVo money_arr;
    private String lastday;
    /**
     * The array is stored and returned by reference without copying, so writing into the result of
     * getData changes this object's contents. It is null until set.
     */
    private String[] data;

    public String[] getData() {
        return data;
    }

    public void setData(String[] data) {
        this.data = data;
    }

    public String getLastday() {
        return lastday;
    }

    public void setLastday(String lastday) {
        this.lastday = lastday;
    }

    public ShopPersonalCenterYjtjMAVo getMoney_arr() {
        return money_arr;
    }

    public void setMoney_arr(ShopPersonalCenterYjtjMAVo money_arr) {
        this.money_arr = money_arr;
    }
}
