/*
 * Holds one page of order records plus two counters as a plain data object on top of BABaseVo.
 * Each getter returns the stored reference and each setter replaces it, so a list passed in or
 * read out is the same list the object holds.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

/**
 * 个人中心--微名片--分销订单
 */

public class ShopPersonalCenterFxddVo extends BABaseVo {
    private List<ShopPersonalCenterFxddOlVo> order_list;
    private String next_page;
    /**
     * Both counts are text, not numbers, and nothing here parses them or checks them against
     * order_list, so any arithmetic needs the caller to convert them and handle null.
     */
    private String uncomplated_count;
    private String complated_count;

    public List<ShopPersonalCenterFxddOlVo> getOrder_list() {
        return order_list;
    }

    public void setOrder_list(List<ShopPersonalCenterFxddOlVo> order_list) {
        this.order_list = order_list;
    }

    public String getNext_page() {
        return next_page;
    }

    public void setNext_page(String next_page) {
        this.next_page = next_page;
    }

    public String getUncomplated_count() {
        return uncomplated_count;
    }

    public void setUncomplated_count(String uncomplated_count) {
        this.uncomplated_count = uncomplated_count;
    }

    public String getComplated_count() {
        return complated_count;
    }

    public void setComplated_count(String complated_count) {
        this.complated_count = complated_count;
    }
}
