/*
 * Holds an address as eighteen string fields. province, city and area, their _txt fields, address,
 * lat and lng have setters, so a screen can change them after loading. The rest, such as name,
 * tel, zipcode, address_detail and address_id, can only be read.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class UserAddressVo extends BABaseVo {
    private String name;
    private String tel;
    private String province_txt;
    private String city_txt;
    private String area_txt;
    private String address;
    private String address_detail;
    private String zipcode;
    private String province;
    private String city;
    private String area;
    private String address_id;
    private String lat;
    private String lng;
    private String address_tel;
    private String address_user;
    private String date;
    private String time;

    public String getName() {
        return name;
    }

    public String getTel() {
        return tel;
    }

    public String getProvince_txt() {
        return province_txt;
    }

    /**
     * The _txt setters and the plain province, city and area setters are independent, so changing
     * one does not update its pair; a caller must set both to keep them in step.
     */
    public void setProvince_txt(String province_txt) {
        this.province_txt = province_txt;
    }

    public String getCity_txt() {
        return city_txt;
    }

    public void setCity_txt(String city_txt) {
        this.city_txt = city_txt;
    }

    public String getArea_txt() {
        return area_txt;
    }

    public void setArea_txt(String area_txt) {
        this.area_txt = area_txt;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress_detail() {
        return address_detail;
    }

    public String getZipcode() {
        return zipcode;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress_id() {
        return address_id;
    }

    /**
     * lat and lng are kept as text. A caller needs Double.parseDouble or similar before using them
     * as numbers, and a null or empty value fails that parse with an exception.
     */
    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getAddress_tel() {
        return address_tel;
    }

    public String getAddress_user() {
        return address_user;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }
}
