/*
 * Holds two string values, page_has_ad and position, with plain getters and setters; both read
 * null until set, and nothing checks their contents.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class ProductDetailsCustomFieldAdVo extends BABaseVo {

    private String page_has_ad;

    private String position;

    public String getPage_has_ad() {
        return page_has_ad;
    }

    public void setPage_has_ad(String page_has_ad) {
        this.page_has_ad = page_has_ad;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

}
