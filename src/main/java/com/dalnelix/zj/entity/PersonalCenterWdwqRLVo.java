/*
 * Holds one row: image, name, pro_price, pro_num, a status code and its status_txt, the ids
 * rights_id, product_id and store_id, and sku_data as a list of PropertyListBean.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

public class PersonalCenterWdwqRLVo extends BABaseVo {
    private String image;
    private String status_txt;
    private String name;
    /**
     * Null when never filled.
     */
    private List<PropertyListBean> sku_data;
    private String pro_price;
    private String pro_num;
    /**
     * status and status_txt are separate strings; the class does not derive one from the other.
     */
    private String status;
    private String rights_id;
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

    public List<PropertyListBean> getSku_data() {
        return sku_data;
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

    public String getRights_id() {
        return rights_id;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getStore_id() {
        return store_id;
    }
}
