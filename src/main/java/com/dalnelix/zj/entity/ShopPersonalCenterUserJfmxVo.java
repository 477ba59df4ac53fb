/*
 * Holds one page of ShopPersonalCenterUserPointsVo entries, a next_page value and a user_point
 * total, all as set by callers. user_point is stored separately, not summed from the list, so it
 * need not match the entries on the current page.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

/**
 * 个人中心--我的信息--积分明细
 */

public class ShopPersonalCenterUserJfmxVo extends BABaseVo {
    private List<ShopPersonalCenterUserPointsVo> user_points_list;
    private String next_page;
    private String user_point;

    public List<ShopPersonalCenterUserPointsVo> getUser_points_list() {
        return user_points_list;
    }

    public void setUser_points_list(List<ShopPersonalCenterUserPointsVo> user_points_list) {
        this.user_points_list = user_points_list;
    }

    public String getNext_page() {
        return next_page;
    }

    public void setNext_page(String next_page) {
        this.next_page = next_page;
    }

    public String getUser_point() {
        return user_point;
    }

    public void setUser_point(String user_point) {
        this.user_point = user_point;
    }
}
