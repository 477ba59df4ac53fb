/*
 * Holds the order record for a payment step as a flat bean of Strings: ids, amounts, delivery and
 * gift-sending options, linked data fields, status, timestamps, point values and two display
 * texts. Every field, including counts, flags and times, is text. The class does no conversion, so
 * callers must parse and null-check each value themselves. Getters and setters only read or
 * replace a single field, and no method touches more than one.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

/**
 * order
 */
public class OrderPayOrderVo extends BABaseVo {

    /**
     * Identifiers stay Strings, so compare them with equals. "88" and "088" are different values
     * here even though both parse to the same number.
     */
    private String order_id;             //"88",
    private String store_id;             //"3",
    private String trade_no;             //"20170305172300856",
    private String uid;                  //"100001",
    /**
     * postage, sub_total and total are decimal text such as "0.01". Parse them with BigDecimal to
     * keep exact cents, since adding 0.1 and 0.2 as doubles gives 0.30000000000000004.
     */
    private String postage;              //"0.00",
    private String sub_total;            //"0.01",
    private String total;                //"0.01",
    /**
     * peerpay_type is a String, so its value is compared as text. For example,
     * "0".equals(getPeerpay_type()) stays false rather than throwing when the field is null.
     */
    private String peerpay_type;         //0,发起
    private String peerpay_content;      //"",大家什么颜色
    private String shipping_method;     //"1",
    /**
     * The five send_other fields are independent Strings, and nothing here checks that a count,
     * per-person count or hour value is present or numeric. Integer.parseInt on an empty one
     * throws NumberFormatException.
     */
    private String send_other_type;      //"0",
    private String send_other_number;    //"1",
    private String send_other_per_number;//"1",
    private String send_other_hour;      //"1",
    private String send_other_comment;   //"",
    private String type;                 //"0",
    /**
     * data_id, data_type, data_item_id and data_money are stored apart, and no link between them
     * is checked. data_money is decimal text like the other amounts.
     */
    private String data_id;              //"",
    private String data_type;            //"0",
    private String data_item_id;         //"0",
    private String data_money;           //"0.00",
    /**
     * status is text, so a switch over it needs String case labels such as case "2", not int
     * labels.
     */
    private String status;               //"2",
    /**
     * The time fields are Strings with no format enforced here. Any date parsing, and any handling
     * of values that are not dates, rests with the caller.
     */
    private String add_time;             //"2016-08-31 18:14:10",
    private String paid_time;            //"2017-03-05 17:23:00",
    private String send_time;            //"0",发货时间
    private String delivery_time;        //"0",
    private String receive_time;         //"0",
    private String cancel_time;          //"0",
    private String complate_time;        //"0",
    /**
     * cash_point, return_point and point2money_rate are three separate decimal texts. The class
     * never combines them, so any conversion between points and money has to happen after parsing.
     */
    private String cash_point;           //"0.00",
    private String return_point;         //"0.00",
    private String point2money_rate;     //"0.00",
    /**
     * is_offline is a String even though its name reads like a flag, so checks compare text rather
     * than test a boolean.
     */
    private String is_offline;           //0,
    /**
     * order_no_txt and pay_type_txt are display texts kept apart from order_id and the payment
     * fields, and nothing here keeps them in step.
     */
    private String order_no_txt;         //"077201608311814108",下单时间+id
    private String pay_type_txt;         //"微信支付"

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getTrade_no() {
        return trade_no;
    }

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPostage() {
        return postage;
    }

    public void setPostage(String postage) {
        this.postage = postage;
    }

    public String getSub_total() {
        return sub_total;
    }

    public void setSub_total(String sub_total) {
        this.sub_total = sub_total;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getPeerpay_type() {
        return peerpay_type;
    }

    public void setPeerpay_type(String peerpay_type) {
        this.peerpay_type = peerpay_type;
    }

    public String getPeerpay_content() {
        return peerpay_content;
    }

    public void setPeerpay_content(String peerpay_content) {
        this.peerpay_content = peerpay_content;
    }

    public String getShipping_method() {
        return shipping_method;
    }

    public void setShipping_method(String shipping_method) {
        this.shipping_method = shipping_method;
    }

    public String getSend_other_type() {
        return send_other_type;
    }

    public void setSend_other_type(String send_other_type) {
        this.send_other_type = send_other_type;
    }

    public String getSend_other_number() {
        return send_other_number;
    }

    public void setSend_other_number(String send_other_number) {
        this.send_other_number = send_other_number;
    }

    public String getSend_other_per_number() {
        return send_other_per_number;
    }

    public void setSend_other_per_number(String send_other_per_number) {
        this.send_other_per_number = send_other_per_number;
    }

    public String getSend_other_hour() {
        return send_other_hour;
    }

    public void setSend_other_hour(String send_other_hour) {
        this.send_other_hour = send_other_hour;
    }

    public String getSend_other_comment() {
        return send_other_comment;
    }

    public void setSend_other_comment(String send_other_comment) {
        this.send_other_comment = send_other_comment;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getData_id() {
        return data_id;
    }

    public void setData_id(String data_id) {
        this.data_id = data_id;
    }

    public String getData_type() {
        return data_type;
    }

    public void setData_type(String data_type) {
        this.data_type = data_type;
    }

    public String getData_item_id() {
        return data_item_id;
    }

    public void setData_item_id(String data_item_id) {
        this.data_item_id = data_item_id;
    }

    public String getData_money() {
        return data_money;
    }

    public void setData_money(String data_money) {
        this.data_money = data_money;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getPaid_time() {
        return paid_time;
    }

    public void setPaid_time(String paid_time) {
        this.paid_time = paid_time;
    }

    public String getSend_time() {
        return send_time;
    }

    public void setSend_time(String send_time) {
        this.send_time = send_time;
    }

    public String getDelivery_time() {
        return delivery_time;
    }

    public void setDelivery_time(String delivery_time) {
        this.delivery_time = delivery_time;
    }

    public String getReceive_time() {
        return receive_time;
    }

    public void setReceive_time(String receive_time) {
        this.receive_time = receive_time;
    }

    public String getCancel_time() {
        return cancel_time;
    }

    public void setCancel_time(String cancel_time) {
        this.cancel_time = cancel_time;
    }

    public String getComplate_time() {
        return complate_time;
    }

    public void setComplate_time(String complate_time) {
        this.complate_time = complate_time;
    }

    public String getCash_point() {
        return cash_point;
    }

    public void setCash_point(String cash_point) {
        this.cash_point = cash_point;
    }

    public String getReturn_point() {
        return return_point;
    }

    public void setReturn_point(String return_point) {
        this.return_point = return_point;
    }

    public String getPoint2money_rate() {
        return point2money_rate;
    }

    public void setPoint2money_rate(String point2money_rate) {
        this.point2money_rate = point2money_rate;
    }

    public String getIs_offline() {
        return is_offline;
    }

    public void setIs_offline(String is_offline) {
        this.is_offline = is_offline;
    }

    public String getOrder_no_txt() {
        return order_no_txt;
    }

    public void setOrder_no_txt(String order_no_txt) {
        this.order_no_txt = order_no_txt;
    }

    public String getPay_type_txt() {
        return pay_type_txt;
    }

    public void setPay_type_txt(String pay_type_txt) {
        this.pay_type_txt = pay_type_txt;
    }
}
