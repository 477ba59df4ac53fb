/*
 * Declares the same five text fields as AllOrderSqthOrderVo (name, pro_price, pro_num, add_time,
 * order_no_txt) separately rather than through a shared type, so a change to one class's fields
 * does not carry over to the other. Values are stored unparsed and are null until set.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class AllOrderSqwqOrderVo extends BABaseVo{
    private String name;
    private String pro_price;
    private String pro_num;
    private String add_time;
    private String order_no_txt;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPro_price() {
        return pro_price;
    }

    public void setPro_price(String pro_price) {
        this.pro_price = pro_price;
    }

    public String getPro_num() {
        return pro_num;
    }

    public void setPro_num(String pro_num) {
        this.pro_num = pro_num;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getOrder_no_txt() {
        return order_no_txt;
    }

    public void setOrder_no_txt(String order_no_txt) {
        this.order_no_txt = order_no_txt;
    }
}
