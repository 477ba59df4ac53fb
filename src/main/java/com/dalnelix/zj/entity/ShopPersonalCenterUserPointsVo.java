/*
 * Holds type_txt, points and timestamp as strings; points and timestamp both need parsing before
 * any arithmetic or ordering.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class ShopPersonalCenterUserPointsVo extends BABaseVo {
    private String type_txt;
    private String points;
    private String timestamp;

    public String getType_txt() {
        return type_txt;
    }

    public String getPoints() {
        return points;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
