/*
 * Holds a group with a cat_name, an ad_url string and a list of ClassifyVo02 entries. The getter
 * returns the list itself, or null if it was never filled.
 */
package com.dalnelix.zj.entity.classify;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

public class ClassifyVo01 extends BABaseVo {
    private List<ClassifyVo02> cat_list;
    private String cat_name;
    private String ad_url;

    public List<ClassifyVo02> getCat_list() {
        return cat_list;
    }

    public String getCat_name() {
        return cat_name;
    }

    public String getAd_url() {
        return ad_url;
    }
}
