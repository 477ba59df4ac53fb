/*
 * Carries one order's details as text fields, plus the list of products in it, with getters and
 * setters that read or replace each value without checks. Amounts such as sub_total and total, and
 * flags such as is_offline or is_return, are all strings, so nothing here computes totals or tests
 * flags; callers interpret them. toString builds a one-line summary of most fields for logging.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

/**
 * Each field declared here starts as null until its setter is called, and the setters accept null
 * or empty text without complaint.
 */
public class AllOrderListOrderListVo extends BABaseVo {
    //订单ID
    private String order_id;
    //店铺ID
    private String store_id;
    //商品总金额
    private String sub_total;
    //商品使用积分抵扣后的总价
    private String total;
    //快递金额
    private String float_amount;
    //快递方式
    private String shipping_method;

    /**
     * The fields from here through returning are plain strings like the ones above, so flags such
     * as is_point_order or has_physical_send carry whatever text was supplied rather than a
     * boolean.
     */
    private String store_type;
    private String store_name;
    private String physical_id;
    private String type;
    private String data_money;
    /**
     * status is free text; no values are checked or mapped here.
     */
    private String status;
    private String is_offline;
    private String is_point_order;
    private String is_return;
    private String is_rights;
    private String has_physical_send;
    private String order_no_txt;
    /**
     * Holds the order's products as a list of ProductListBean. The setter stores the given list
     * reference as is and the getter returns that same reference, so changes made through either
     * holder are visible to the other.
     */
    private List<ProductListBean> order_product_list;
    private String returning;

    /**
     * This accessor sits above the declaration of type_name further down; field order does not
     * matter to Java, so type_name is still null before any call.
     */
    public String getType_name() {
        /** 订单类型名称          */
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    private String type_name;
    public String getStore() {
        return store;
    }

    public void setStore(String store) {
        this.store = store;
    }

    /**
     * store is a separate field from store_id and store_name; setting it changes neither of them.
     */
    private String store;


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

    public String getFloat_amount() {
        return float_amount;
    }

    public void setFloat_amount(String float_amount) {
        this.float_amount = float_amount;
    }

    public String getShipping_method() {
        return shipping_method;
    }

    public void setShipping_method(String shipping_method) {
        this.shipping_method = shipping_method;
    }

    public String getStore_type() {
        return store_type;
    }

    public void setStore_type(String store_type) {
        this.store_type = store_type;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getPhysical_id() {
        return physical_id;
    }

    public void setPhysical_id(String physical_id) {
        this.physical_id = physical_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public String getIs_offline() {
        return is_offline;
    }

    public void setIs_offline(String is_offline) {
        this.is_offline = is_offline;
    }

    public String getIs_point_order() {
        return is_point_order;
    }

    public void setIs_point_order(String is_point_order) {
        this.is_point_order = is_point_order;
    }

    public String getIs_return() {
        return is_return;
    }

    public void setIs_return(String is_return) {
        this.is_return = is_return;
    }

    public String getIs_rights() {
        return is_rights;
    }

    public void setIs_rights(String is_rights) {
        this.is_rights = is_rights;
    }

    public String getHas_physical_send() {
        return has_physical_send;
    }

    public void setHas_physical_send(String has_physical_send) {
        this.has_physical_send = has_physical_send;
    }

    public String getOrder_no_txt() {
        return order_no_txt;
    }

    public void setOrder_no_txt(String order_no_txt) {
        this.order_no_txt = order_no_txt;
    }

    public List<ProductListBean> getOrder_product_list() {
        return order_product_list;
    }

    public void setOrder_product_list(List<ProductListBean> order_product_list) {
        this.order_product_list = order_product_list;
    }

    public String getReturning() {
        return returning;
    }

    public void setReturning(String returning) {
        this.returning = returning;
    }

    /**
     * Joins each field as name='value', with null fields printed as the word null.
     * order_product_list is rendered through the list's own toString, which calls toString on each
     * element. type_name and store are not included, so they never appear in this summary.
     */
    @Override
    public String toString() {
        return "AllOrderListOrderListVo{" +
                "order_id='" + order_id + '\'' +
                ", store_id='" + store_id + '\'' +
                ", sub_total='" + sub_total + '\'' +
                ", total='" + total + '\'' +
                ", float_amount='" + float_amount + '\'' +
                ", shipping_method='" + shipping_method + '\'' +
                ", store_type='" + store_type + '\'' +
                ", store_name='" + store_name + '\'' +
                ", physical_id='" + physical_id + '\'' +
                ", type='" + type + '\'' +
                ", data_money='" + data_money + '\'' +
                ", status='" + status + '\'' +
                ", is_offline='" + is_offline + '\'' +
                ", is_point_order='" + is_point_order + '\'' +
                ", is_return='" + is_return + '\'' +
                ", is_rights='" + is_rights + '\'' +
                ", has_physical_send='" + has_physical_send + '\'' +
                ", order_no_txt='" + order_no_txt + '\'' +
                ", order_product_list=" + order_product_list +
                ", returning='" + returning + '\'' +
                '}';
    }
}
