/*
 * Holds one product entry: image, name, price, product_id, store_id and add_time, all as strings.
 * add_time and price are not parsed here, so the caller must convert them before sorting or
 * summing.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class PersonalCenterWdscPLVo extends BABaseVo {
    private String image;
    private String name;
    private String price;
    private String product_id;
    private String store_id;
    private String add_time;

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getStore_id() {
        return store_id;
    }

    public String getAdd_time() {
        return add_time;
    }
}
