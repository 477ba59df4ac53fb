/*
 * Holds total, today and yesterday strings with getters and setters. Each setter stores its
 * argument as given, null included, and nothing keeps the three values consistent with one
 * another.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class ShopPersonalCenterWdfsFAVo extends BABaseVo {
    private String total;
    private String today;
    private String yesterday;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getToday() {
        return today;
    }

    public void setToday(String today) {
        this.today = today;
    }

    public String getYesterday() {
        return yesterday;
    }

    public void setYesterday(String yesterday) {
        this.yesterday = yesterday;
    }
}
