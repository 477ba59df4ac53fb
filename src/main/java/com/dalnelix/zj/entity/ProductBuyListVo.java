/*
 * Holds one page of a product's buy records: a total count, the maximum page, the next page and
 * the list of orders. Paging values are kept as strings, so callers parse them before doing
 * arithmetic, and the order list reference is shared with callers.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

public class ProductBuyListVo extends BABaseVo {

    private String count;
    private String max_page;
    /**
     * Stored as text, apart from max_page; nothing checks that it does not exceed max_page.
     */
    private String next_page;
    private List<ProductBuyListOrderVo> order_list;

    public List<ProductBuyListOrderVo> getOrder_list() {
        return order_list;
    }

    public void setOrder_list(List<ProductBuyListOrderVo> order_list) {
        this.order_list = order_list;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getMax_page() {
        return max_page;
    }

    public void setMax_page(String max_page) {
        this.max_page = max_page;
    }

    public String getNext_page() {
        return next_page;
    }

    public void setNext_page(String next_page) {
        this.next_page = next_page;
    }
}
