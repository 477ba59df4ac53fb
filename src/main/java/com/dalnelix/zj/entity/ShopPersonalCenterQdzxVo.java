/*
 * Carries the data for one screen as eight independent text fields on top of BABaseVo: a sign
 * flag, points and a points description, two names, a link and two images. The class holds no
 * behaviour, so every field starts null and stays null until its setter is called.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

/**
 * 个人中心--微名片--签到中心
 */

public class ShopPersonalCenterQdzxVo extends BABaseVo {

    // 是否签到
    private String is_sign;
    // 积分规则说明
    private String points_desc;
    // 用户积分
    private String points;

    // 用户名字
    private String user_name;
    // 店铺名字
    private String store_name;
    // 微名片网址
    private String share_link;
    // 二维码图片
    private String qrcode_image;
    // 签到图片
    private String banner_image;

    /**
     * The flag is a String, so checks against it must compare text; nothing here limits it to
     * particular values or turns it into a boolean.
     */
    public String getIs_sign() {
        return is_sign;
    }

    public void setIs_sign(String is_sign) {
        this.is_sign = is_sign;
    }

    public String getPoints_desc() {
        return points_desc;
    }

    public void setPoints_desc(String points_desc) {
        this.points_desc = points_desc;
    }

    /**
     * Points are kept as text with no numeric check, so empty or non-numeric values pass through
     * unchanged.
     */
    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    /**
     * share_link, qrcode_image and banner_image are stored exactly as given, with no URL or path
     * validation here.
     */
    public String getShare_link() {
        return share_link;
    }

    public void setShare_link(String share_link) {
        this.share_link = share_link;
    }

    public String getQrcode_image() {
        return qrcode_image;
    }

    public void setQrcode_image(String qrcode_image) {
        this.qrcode_image = qrcode_image;
    }

    public String getBanner_image() {
        return banner_image;
    }

    public void setBanner_image(String banner_image) {
        this.banner_image = banner_image;
    }
}
