/*
 * Groups a StoreVo, a list of CouponUser entries and a next_page value, each held by a plain
 * getter and setter pair.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

/**
 * 我的卡券
 */

public class ShopPersonalCenterYhqVo extends BABaseVo {

    private StoreVo store;
    /**
     * Stored as a String with no parsing, so whatever form the caller supplies, including null,
     * comes back unchanged from getNext_page.
     */
    private String next_page;
    private List<CouponUser> coupon_list;

    public StoreVo getStore() {
        return store;
    }

    public void setStore(StoreVo store) {
        this.store = store;
    }

    public List<CouponUser> getCoupon_list() {
        return coupon_list;
    }

    public void setCoupon_list(List<CouponUser> coupon_list) {
        this.coupon_list = coupon_list;
    }

    public String getNext_page() {
        return next_page;
    }

    public void setNext_page(String next_page) {
        this.next_page = next_page;
    }
}
