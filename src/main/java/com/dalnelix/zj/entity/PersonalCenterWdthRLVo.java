/*
 * Holds one row of a list: product image, name, pro_price and pro_num, a status code beside its
 * status_txt, and the ids return_id, order_id, order_no, product_id and store_id. All of these are
 * strings; sku_data_arr is a list of PropertyListBean.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

public class PersonalCenterWdthRLVo extends BABaseVo {
    private String image;
    private String status_txt;
    private String name;
    /**
     * Named sku_data_arr here, while PersonalCenterWdwqRLVo holds a list of the same element type
     * as sku_data, so the getter names differ between the two.
     */
    private List<PropertyListBean> sku_data_arr;
    private String pro_price;
    private String pro_num;
    /**
     * status and status_txt are independent strings; nothing here keeps them consistent.
     */
    private String status;
    private String return_id;
    private String order_id;
    private String order_no;
    private String product_id;
    private String store_id;

    public String getImage() {
        return image;
    }

    public String getStatus_txt() {
        return status_txt;
    }

    public String getName() {
        return name;
    }

    public List<PropertyListBean> getSku_data_arr() {
        return sku_data_arr;
    }

    public String getPro_price() {
        return pro_price;
    }

    public String getPro_num() {
        return pro_num;
    }

    public String getStatus() {
        return status;
    }

    public String getReturn_id() {
        return return_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getStore_id() {
        return store_id;
    }
}
