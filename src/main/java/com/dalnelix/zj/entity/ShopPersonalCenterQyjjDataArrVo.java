/*
 * Holds ten string fields for one entry: company, supplier and category names, add time, contact
 * details, intro, image and message. Each getter returns its field directly, and the class has no
 * setters. qq and tel are text, so leading zeros and symbols survive. add_time is also text and
 * needs parsing before any date comparison.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class ShopPersonalCenterQyjjDataArrVo extends BABaseVo {
    private String company_name;
    private String supplier_name;
    private String category_name;
    private String add_time;
    private String linkman;
    private String qq;
    private String tel;
    private String intro;
    private String image;
    private String message;

    public String getCompany_name() {
        return company_name;
    }

    public String getSupplier_name() {
        return supplier_name;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getLinkman() {
        return linkman;
    }

    public String getQq() {
        return qq;
    }

    public String getTel() {
        return tel;
    }

    public String getIntro() {
        return intro;
    }

    public String getImage() {
        return image;
    }

    public String getMessage() {
        return message;
    }
}
