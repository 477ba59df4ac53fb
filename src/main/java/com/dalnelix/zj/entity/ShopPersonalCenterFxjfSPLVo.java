/*
 * Carries one points entry as three text fields with plain get/set pairs. timestamp is a String,
 * so no date parsing or format rule is enforced here.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class ShopPersonalCenterFxjfSPLVo extends BABaseVo {
    private String points;
    private String type_txt;
    private String timestamp;

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getType_txt() {
        return type_txt;
    }

    public void setType_txt(String type_txt) {
        this.type_txt = type_txt;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
