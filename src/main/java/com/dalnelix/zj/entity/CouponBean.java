/*
 * Holds one coupon or discount voucher for display and selection; the only constructor fills the
 * name, face value, type and choose flag, leaving store_id and coupon_id null until their setters
 * run, and toString prints every field for logging.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class CouponBean extends BABaseVo {
    private String store_id; // 店铺ID
    private String coupon_id; // 优惠券/折扣券ID
    private String cname; // 优惠券/折扣券名称
    /**
     * Face value is kept as text, so any arithmetic on it needs parsing first.
     */
    private String face_money; // 优惠券/折扣券面额
    private String is_self; // 优惠券类型
    /**
     * The false initializer is overwritten by the constructor, so the starting state is whatever
     * the caller passes in.
     */
    private boolean choose = false;

    /**
     * With no no-argument constructor declared, creating an instance with new takes these four
     * values, and the ids must be set afterwards.
     */
    public CouponBean(String cname, String face_money, String is_self, boolean choose) {
        this.cname = cname;
        this.face_money = face_money;
        this.is_self = is_self;
        this.choose = choose;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getFace_money() {
        return face_money;
    }

    public void setFace_money(String face_money) {
        this.face_money = face_money;
    }

    public String getIs_self() {
        return is_self;
    }

    public void setIs_self(String is_self) {
        this.is_self = is_self;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    @Override
    public String toString() {
        return "CouponBean{" +
                "store_id='" + store_id + '\'' +
                ", coupon_id='" + coupon_id + '\'' +
                ", cname='" + cname + '\'' +
                ", face_money='" + face_money + '\'' +
                ", is_self='" + is_self + '\'' +
                ", choose=" + choose +
                '}';
    }
}
