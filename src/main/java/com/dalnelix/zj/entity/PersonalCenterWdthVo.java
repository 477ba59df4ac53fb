/*
 * Holds one page of PersonalCenterWdthRLVo entries plus a next_page marker; both are null until
 * set.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

public class PersonalCenterWdthVo extends BABaseVo {

    /**
     * String rather than int, so checks for a further page compare text.
     */
    private String next_page;
    private List<PersonalCenterWdthRLVo> return_list;

    public List<PersonalCenterWdthRLVo> getReturn_list() {
        return return_list;
    }

    public void setReturn_list(List<PersonalCenterWdthRLVo> return_list) {
        this.return_list = return_list;
    }

    public String getNext_page() {
        return next_page;
    }

    public void setNext_page(String next_page) {
        this.next_page = next_page;
    }

}
