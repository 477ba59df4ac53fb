/*
 * Carries two separate lists of different element types, return_list and rights_list, together
 * with one next_page value.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

public class ShopPersonalCenterThwqVo extends BABaseVo {
    /**
     * A single next_page serves both lists, and nothing here says which list it pages, so callers
     * must keep that meaning consistent.
     */
    private String next_page;
    private List<ShopPersonalCenterThwqRLVo> return_list;
    private List<ShopPersonalCenterThwqRL2Vo> rights_list;


    public List<ShopPersonalCenterThwqRLVo> getReturn_list() {
        return return_list;
    }

    public void setReturn_list(List<ShopPersonalCenterThwqRLVo> return_list) {
        this.return_list = return_list;
    }

    public String getNext_page() {
        return next_page;
    }

    public void setNext_page(String next_page) {
        this.next_page = next_page;
    }

    public List<ShopPersonalCenterThwqRL2Vo> getRights_list() {
        return rights_list;
    }

    public void setRights_list(List<ShopPersonalCenterThwqRL2Vo> rights_list) {
        this.rights_list = rights_list;
    }
}
