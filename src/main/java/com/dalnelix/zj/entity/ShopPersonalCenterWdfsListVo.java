/*
 * Holds one page of ShopPersonalCenterWdfsListFLVo entries and a next_page value. The list is
 * stored by reference, and neither field is validated.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

/**
 * 个人中心--我的俱乐部--粉丝列表
 */

public class ShopPersonalCenterWdfsListVo extends BABaseVo {
    private List<ShopPersonalCenterWdfsListFLVo> fans_list;
    private String next_page;

    public List<ShopPersonalCenterWdfsListFLVo> getFans_list() {
        return fans_list;
    }

    public void setFans_list(List<ShopPersonalCenterWdfsListFLVo> fans_list) {
        this.fans_list = fans_list;
    }

    public String getNext_page() {
        return next_page;
    }

    public void setNext_page(String next_page) {
        this.next_page = next_page;
    }
}
