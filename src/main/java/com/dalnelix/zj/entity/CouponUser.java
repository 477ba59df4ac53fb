/*
 * Holds coupon data as thirteen string fields, covering money amounts, time bounds, flags and
 * identifiers, each exposed by a plain getter. Even face_money, limit_money and is_use are
 * strings, so the caller must parse them before any arithmetic or comparison and must also handle
 * null.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class CouponUser extends BABaseVo {
    private String name;
    private String number;
    private String face_money;
    private String limit_money;
    private String start_time;
    private String end_time;
    private String desc;
    private String coupon_id;
    private String cname;
    /**
     * value_type, late_begin and late_value stay raw strings; this class interprets none of them.
     */
    private String value_type;
    private String late_begin;
    private String late_value;
    private String is_use;

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getFace_money() {
        return face_money;
    }

    public String getLimit_money() {
        return limit_money;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getDesc() {
        return desc;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public String getCname() {
        return cname;
    }

    public String getValue_type() {
        return value_type;
    }

    public String getLate_begin() {
        return late_begin;
    }

    public String getLate_value() {
        return late_value;
    }

    public String getIs_use() {
        return is_use;
    }
}
