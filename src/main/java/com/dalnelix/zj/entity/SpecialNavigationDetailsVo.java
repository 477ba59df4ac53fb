/*
 * Pairs one SpecialNavigationDetailsSubjectVo with a list of SpecialNavigationDetailsProductListVo
 * entries, both passed in and out unchanged.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

public class SpecialNavigationDetailsVo extends BABaseVo {

    private SpecialNavigationDetailsSubjectVo subject;
    /**
     * Null until it is set; the getter returns the stored list itself rather than a copy.
     */
    private List<SpecialNavigationDetailsProductListVo> product_list;

    public SpecialNavigationDetailsSubjectVo getSubject() {
        return subject;
    }

    public void setSubject(SpecialNavigationDetailsSubjectVo subject) {
        this.subject = subject;
    }

    public List<SpecialNavigationDetailsProductListVo> getProduct_list() {
        return product_list;
    }

    public void setProduct_list(List<SpecialNavigationDetailsProductListVo> product_list) {
        this.product_list = product_list;
    }

}
