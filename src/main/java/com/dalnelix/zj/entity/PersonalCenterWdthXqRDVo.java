/*
 * Holds one detail record of twenty-four fields. These cover product data with sku_data, text,
 * contact, image and dateline fields, status_txt and store_content, money amounts, and an address
 * split into six parts. Every field is a string or a list, and only getters read them.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

public class PersonalCenterWdthXqRDVo extends BABaseVo {
    /**
     * images holds several image strings while image below holds one; either may be null when
     * unfilled.
     */
    private List<String> images;
    private String status_txt;
    private String pro_price;
    private String discount;
    /**
     * dateline and cancel_dateline are stored as text and are never parsed or compared here.
     */
    private String dateline;
    private String type_txt;
    private String phone;
    private String content;
    private String image;
    private String name;
    /**
     * Uses ShopPersonalCenterFxddxxSkuVo, unlike PersonalCenterWdthRLVo, which lists
     * PropertyListBean.
     */
    private List<ShopPersonalCenterFxddxxSkuVo> sku_data;
    private String pro_num;
    private String nickname;
    private String cancel_dateline;
    private String store_content;
    /**
     * Money amounts stay strings and this class sums nothing, so the caller must parse
     * product_money, postage_money and discount to compute any total.
     */
    private String product_money;
    private String postage_money;
    private String platform_point;
    private String address_user;
    /**
     * The address is kept in six separate strings; joining them into one line is left to the
     * caller.
     */
    private String address_tel;
    private String province_txt;
    private String city_txt;
    private String area_txt;
    private String address_txt;

    public List<String> getImages() {
        return images;
    }

    public String getStatus_txt() {
        return status_txt;
    }

    public String getPro_price() {
        return pro_price;
    }

    public String getDiscount() {
        return discount;
    }

    public String getDateline() {
        return dateline;
    }

    public String getType_txt() {
        return type_txt;
    }

    public String getPhone() {
        return phone;
    }

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public List<ShopPersonalCenterFxddxxSkuVo> getSku_data() {
        return sku_data;
    }

    public String getPro_num() {
        return pro_num;
    }

    public String getNickname() {
        return nickname;
    }

    public String getCancel_dateline() {
        return cancel_dateline;
    }

    public String getStore_content() {
        return store_content;
    }

    public String getProduct_money() {
        return product_money;
    }

    public String getPostage_money() {
        return postage_money;
    }

    public String getPlatform_point() {
        return platform_point;
    }

    public String getAddress_user() {
        return address_user;
    }

    public String getAddress_tel() {
        return address_tel;
    }

    public String getProvince_txt() {
        return province_txt;
    }

    public String getCity_txt() {
        return city_txt;
    }

    public String getArea_txt() {
        return area_txt;
    }

    public String getAddress_txt() {
        return address_txt;
    }
}
