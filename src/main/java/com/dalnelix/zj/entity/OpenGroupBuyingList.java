/*
 * Holds one page of opened group-buying orders under BABaseVo: the order list, null until set and
 * returned without copying, and next_page kept as a String.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

public class OpenGroupBuyingList extends BABaseVo {
    private List<OpenGroupBuyingListOrderList> order_list;
    private String next_page;

    public List<OpenGroupBuyingListOrderList> getOrder_list() {
        return order_list;
    }

    public void setOrder_list(List<OpenGroupBuyingListOrderList> order_list) {
        this.order_list = order_list;
    }

    public String getNext_page() {
        return next_page;
    }

    public void setNext_page(String next_page) {
        this.next_page = next_page;
    }
}
