/*
 * Holds one page of PersonalCenterWdwqRLVo entries as rights_list plus a next_page marker; both
 * are null until set.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

public class PersonalCenterWdwqVo extends BABaseVo {

    /**
     * String rather than int, so callers parse it before any page arithmetic.
     */
    private String next_page;
    private List<PersonalCenterWdwqRLVo> rights_list;

    public List<PersonalCenterWdwqRLVo> getRights_list() {
        return rights_list;
    }

    public void setRights_list(List<PersonalCenterWdwqRLVo> rights_list) {
        this.rights_list = rights_list;
    }

    public String getNext_page() {
        return next_page;
    }

    public void setNext_page(String next_page) {
        this.next_page = next_page;
    }

}
