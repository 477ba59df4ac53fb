/*
 * Wraps one page of orders: order_list holds the entries and next_page holds text for the
 * following page, both null until set and stored as given. toString prints the list through each
 * entry's own toString.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

public class AllOrderListVo extends BABaseVo{

    private List<AllOrderListOrderListVo> order_list;
    private String next_page;


    public List<AllOrderListOrderListVo> getOrder_list() {
        return order_list;
    }

    public void setOrder_list(List<AllOrderListOrderListVo> order_list) {
        this.order_list = order_list;
    }

    public String getNext_page() {
        return next_page;
    }

    public void setNext_page(String next_page) {
        this.next_page = next_page;
    }

    @Override
    public String toString() {
        return "AllOrderListVo{" +
                "order_list=" + order_list +
                ", next_page='" + next_page + '\'' +
                '}';
    }
}
