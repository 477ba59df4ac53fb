/*
 * Holds one page of group-buying data under BABaseVo: product groups and tuan entries as separate
 * lists, each null until set, plus next_page as text.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

public class GroupBuyingVo extends BABaseVo {

    /**
     * Kept as a String, so callers read it as text, not as a number or flag.
     */
    private String next_page;
    private List<GroupBuyingProductGroupListVo> product_group_list;
    private List<GroupBuyingTuanListVo> tuan_list;

    public List<GroupBuyingProductGroupListVo> getProduct_group_list() {
        return product_group_list;
    }

    public void setProduct_group_list(List<GroupBuyingProductGroupListVo> product_group_list) {
        this.product_group_list = product_group_list;
    }

    public List<GroupBuyingTuanListVo> getTuan_list() {
        return tuan_list;
    }

    public void setTuan_list(List<GroupBuyingTuanListVo> tuan_list) {
        this.tuan_list = tuan_list;
    }

    public String getNext_page() {
        return next_page;
    }

    public void setNext_page(String next_page) {
        this.next_page = next_page;
    }
}
