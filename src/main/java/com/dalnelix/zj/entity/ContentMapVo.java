/*
 * Holds a store's map entry: store_name, province, city, area and address, plus lat and lng.
 * Latitude and longitude are text here, unlike the doubles in BaiduAddress, so they need parsing
 * before use as numbers.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class ContentMapVo extends BABaseVo {
    private String lat;
    private String lng;
    private String store_name;
    private String province;
    private String city;
    private String area;
    private String address;

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getAddress() {
        return address;
    }
}
