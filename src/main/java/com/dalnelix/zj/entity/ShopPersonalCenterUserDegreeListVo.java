/*
 * Describes one level entry: its id, name, logo, duration and several benefit settings, each
 * stored as a String with a plain get/set pair. Benefits come as pairs of an is_ switch and a
 * value, such as is_discount with discount, but the class never reads one to decide the other, so
 * a value may be present whatever its switch holds.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

/**
 * 个人中心--等级类
 */

public class ShopPersonalCenterUserDegreeListVo extends BABaseVo {
    private String degree_id;
    private String name;
    private String degree_logo;
    /**
     * degree_month is text; any conversion to a period of time happens outside this class.
     */
    private String degree_month;
    /**
     * Switch and value are stored apart, so nothing here stops code from reading
     * points_discount_ratio without checking is_points_discount_ratio.
     */
    private String is_points_discount_ratio;
    private String points_discount_ratio;
    private String is_discount;
    private String discount;
    /**
     * is_postage_free has no paired value field; it is the only switch here that stands alone.
     */
    private String is_postage_free;
    private String is_points_discount_toplimit;
    private String points_discount_toplimit;
    /**
     * point is text like every other field, so comparing levels by point requires the caller to
     * parse it and handle null or non-numeric values.
     */
    private String point;

    public String getDegree_id() {
        return degree_id;
    }

    public void setDegree_id(String degree_id) {
        this.degree_id = degree_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDegree_logo() {
        return degree_logo;
    }

    public void setDegree_logo(String degree_logo) {
        this.degree_logo = degree_logo;
    }

    public String getDegree_month() {
        return degree_month;
    }

    public void setDegree_month(String degree_month) {
        this.degree_month = degree_month;
    }

    public String getIs_points_discount_ratio() {
        return is_points_discount_ratio;
    }

    public void setIs_points_discount_ratio(String is_points_discount_ratio) {
        this.is_points_discount_ratio = is_points_discount_ratio;
    }

    public String getPoints_discount_ratio() {
        return points_discount_ratio;
    }

    public void setPoints_discount_ratio(String points_discount_ratio) {
        this.points_discount_ratio = points_discount_ratio;
    }

    public String getIs_discount() {
        return is_discount;
    }

    public void setIs_discount(String is_discount) {
        this.is_discount = is_discount;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getIs_postage_free() {
        return is_postage_free;
    }

    public void setIs_postage_free(String is_postage_free) {
        this.is_postage_free = is_postage_free;
    }

    public String getIs_points_discount_toplimit() {
        return is_points_discount_toplimit;
    }

    public void setIs_points_discount_toplimit(String is_points_discount_toplimit) {
        this.is_points_discount_toplimit = is_points_discount_toplimit;
    }

    public String getPoints_discount_toplimit() {
        return points_discount_toplimit;
    }

    public void setPoints_discount_toplimit(String points_discount_toplimit) {
        this.points_discount_toplimit = points_discount_toplimit;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }
}
