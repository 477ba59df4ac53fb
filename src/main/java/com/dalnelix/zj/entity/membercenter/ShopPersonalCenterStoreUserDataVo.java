/*
 * Holds a user's per-store figures for the personal center: ids, point and money totals, sign-in
 * days, degree details, timestamps and order counts by state. All twenty fields are Strings, each
 * with one getter and one setter that store and return the value unchanged. Nothing here parses
 * numbers or dates, compares fields or derives one from another. Callers that need numbers must
 * convert the text themselves and deal with null or non-numeric values. The accessor order differs
 * from the field order, which has no effect on behaviour.
 */
package com.dalnelix.zj.entity.membercenter;

import com.dalnelix.zj.entity.base.BABaseVo;

public class ShopPersonalCenterStoreUserDataVo extends BABaseVo{
    private String pigcms_id;
    private String store_id;
    /**
     * point_count and store_point_count are separate from point and store_point below. Setting one
     * pair leaves the other pair as it was.
     */
    private String point_count;
    private String store_point_count;
    /**
     * Money is kept as text, so a value such as "9.90" survives without floating-point rounding.
     */
    private String money;
    private String sign_days;
    private String degree_id;
    /**
     * These three time values are plain strings. No format is enforced, and an empty or malformed
     * value is stored as is.
     */
    private String degree_date;
    private String degree_update_date;
    private String last_time;
    /**
     * order_count is its own field. It is not computed from the per-state counts below, so the two
     * may disagree.
     */
    private String order_count;
    private String point;
    private String store_point;

    /**
     * The four per-state order counts and return_count are independent strings. For example, "2",
     * "1", "0" and "5" are stored as given and never summed.
     */
    private String order_unpay;
    private String order_unsend;
    private String order_send;
    private String order_complete;
    /**
     * Degree name and logo sit beside degree_id above but are not looked up from it. Each must be
     * set on its own.
     */
    private String degree_name;
    private String degree_logo;
    private String return_count;

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getStore_point() {
        return store_point;
    }

    public void setStore_point(String store_point) {
        this.store_point = store_point;
    }

    public String getOrder_unpay() {
        return order_unpay;
    }

    public void setOrder_unpay(String order_unpay) {
        this.order_unpay = order_unpay;
    }

    public String getOrder_unsend() {
        return order_unsend;
    }

    public void setOrder_unsend(String order_unsend) {
        this.order_unsend = order_unsend;
    }

    public String getOrder_send() {
        return order_send;
    }

    public void setOrder_send(String order_send) {
        this.order_send = order_send;
    }

    public String getOrder_complete() {
        return order_complete;
    }

    public void setOrder_complete(String order_complete) {
        this.order_complete = order_complete;
    }

    public String getDegree_name() {
        return degree_name;
    }

    public void setDegree_name(String degree_name) {
        this.degree_name = degree_name;
    }

    public String getDegree_logo() {
        return degree_logo;
    }

    public void setDegree_logo(String degree_logo) {
        this.degree_logo = degree_logo;
    }

    public String getReturn_count() {
        return return_count;
    }

    public void setReturn_count(String return_count) {
        this.return_count = return_count;
    }

    public String getPigcms_id() {
        return pigcms_id;
    }

    public void setPigcms_id(String pigcms_id) {
        this.pigcms_id = pigcms_id;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getPoint_count() {
        return point_count;
    }

    public void setPoint_count(String point_count) {
        this.point_count = point_count;
    }

    public String getStore_point_count() {
        return store_point_count;
    }

    public void setStore_point_count(String store_point_count) {
        this.store_point_count = store_point_count;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getSign_days() {
        return sign_days;
    }

    public void setSign_days(String sign_days) {
        this.sign_days = sign_days;
    }

    public String getDegree_id() {
        return degree_id;
    }

    public void setDegree_id(String degree_id) {
        this.degree_id = degree_id;
    }

    public String getDegree_date() {
        return degree_date;
    }

    public void setDegree_date(String degree_date) {
        this.degree_date = degree_date;
    }

    public String getDegree_update_date() {
        return degree_update_date;
    }

    public void setDegree_update_date(String degree_update_date) {
        this.degree_update_date = degree_update_date;
    }

    public String getLast_time() {
        return last_time;
    }

    public void setLast_time(String last_time) {
        this.last_time = last_time;
    }

    public String getOrder_count() {
        return order_count;
    }

    public void setOrder_count(String order_count) {
        this.order_count = order_count;
    }
}
