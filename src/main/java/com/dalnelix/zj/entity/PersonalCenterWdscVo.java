/*
 * Holds one page of a listing: store entries, product entries and a next_page marker, each null
 * until set and stored by reference.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

public class PersonalCenterWdscVo extends BABaseVo {

    /**
     * Kept as a String, not a number, so any paging arithmetic requires the caller to parse it.
     */
    private String next_page;
    private List<PersonalCenterWdscSLVo> store_list;
    private List<PersonalCenterWdscPLVo> product_list;

    public List<PersonalCenterWdscSLVo> getStore_list() {
        return store_list;
    }

    public void setStore_list(List<PersonalCenterWdscSLVo> store_list) {
        this.store_list = store_list;
    }

    public List<PersonalCenterWdscPLVo> getProduct_list() {
        return product_list;
    }

    public void setProduct_list(List<PersonalCenterWdscPLVo> product_list) {
        this.product_list = product_list;
    }

    public String getNext_page() {
        return next_page;
    }

    public void setNext_page(String next_page) {
        this.next_page = next_page;
    }

}
