/*
 * Holds one coupon's limit money, condition, id, title and face money, all as Strings, on top of
 * BABaseVo.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class ContentCouponsVo extends BABaseVo {

    private String limit_money;
    private String condition;

    public String getLimit_money() {
        return limit_money;
    }

    public void setLimit_money(String limit_money) {
        this.limit_money = limit_money;
    }

    private String coupon_id;

    /**
     * The accessors are named getId/setId but read and write coupon_id, so the bean property is
     * "id" and there is no "coupon_id" property.
     */
    public String getId() {
        return coupon_id;
    }

    public void setId(String id) {
        this.coupon_id = id;
    }

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private String face_money;

    public String getFace_money() {
        return face_money;
    }

    public void setFace_money(String face_money) {
        this.face_money = face_money;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

}
