/*
 * Holds store_name, profit, order_id, fans, total and add_time, all as strings read through
 * getters. Amounts such as profit and total are text, so summing them across entries needs parsing
 * first.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class ShopPersonalCenterFxddOlVo extends BABaseVo {
    private String store_name;
    private String profit;
    private String order_id;
    private String fans;
    private String total;
    private String add_time;

    public String getStore_name() {
        return store_name;
    }

    public String getProfit() {
        return profit;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getFans() {
        return fans;
    }

    public String getTotal() {
        return total;
    }

    public String getAdd_time() {
        return add_time;
    }
}
