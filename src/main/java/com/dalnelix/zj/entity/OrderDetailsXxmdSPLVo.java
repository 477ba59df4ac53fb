/*
 * Holds one store entry: name, address, business_hours, desc, pigcms_id, two phone strings and a
 * list of image strings in images_arr.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

public class OrderDetailsXxmdSPLVo extends BABaseVo {
    private String name;
    /**
     * Null when never filled, so callers check it before iterating; business_hours below also
     * stays unparsed text.
     */
    private List<String> images_arr;
    private String address;
    private String business_hours;
    private String desc;
    private String pigcms_id;
    private String phone1;
    private String phone2;

    public String getName() {
        return name;
    }

    public List<String> getImages_arr() {
        return images_arr;
    }

    public String getAddress() {
        return address;
    }

    public String getBusiness_hours() {
        return business_hours;
    }

    public String getDesc() {
        return desc;
    }

    public String getPigcms_id() {
        return pigcms_id;
    }

    public String getPhone1() {
        return phone1;
    }

    public String getPhone2() {
        return phone2;
    }
}
