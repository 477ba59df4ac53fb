/*
 * Holds one pickup-point entry for the order payment data: contact and location text, coordinates,
 * status, and a group of delivery-fee and delivery-range settings. It is a plain bean extending
 * BABaseVo. Every method is a getter or setter that reads or writes one field directly, with no
 * validation, copying or conversion, so the calls can come in any order. Entries of this type are
 * collected in the selffetch_list of both OrderPayVo and OrderPayVo2.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one leaves every reference field null
 * and both int fields at 0 until a setter runs.
 */
public class OrderPaySelffetchListVo extends BABaseVo {
    private String name;
    private String tel;
    private String province_txt;
    private String city_txt;
    private String county_txt;
    private String address;
    private String business_hours;
    private String logo;
    private String desc;
    private String store_id;
    /**
     * Coordinates are kept as text. Any distance or map calculation must parse them first and
     * handle null or non-numeric values itself.
     */
    private String lon;
    private String lat;
    private String pigcms_id;
    /**
     * An unset status reads as 0, the same as an explicit 0. status_txt is a separate field that
     * nothing here derives from status, so keeping the two in agreement is up to whoever sets
     * them.
     */
    private int status;
    private String status_txt;
    /**
     * The list is stored and returned by reference, so changes a caller makes to it after setting
     * or getting are visible through this object. It is null when never set.
     */
    private List<CustomDeliveryFeeBean> custom_delivery_fee;

    private String local_type;
    /**
     * localfeetype, weight_delivery_fee, weight_min_amount and o2opigcms_delivery_add are typed
     * Object and give back exactly what was set, of any runtime type. Callers must check the type
     * before casting or risk a ClassCastException.
     */
    private Object localfeetype;
    /**
     * weightdeliveryfee is a String field distinct from the Object field weight_delivery_fee;
     * setting one leaves the other untouched.
     */
    private String weightdeliveryfee;
    private Object weight_delivery_fee;
    private Object weight_min_amount;
    private Object o2opigcms_delivery_add;
    /**
     * Amounts, limits and distances in this group are held as strings, so arithmetic on them needs
     * parsing by the caller, which must cope with null or malformed text.
     */
    private String amount_type;
    private String limit_fee;
    private String limit_space;

    /**
     * Like status, an unset is_valid reads as 0.
     */
    private int is_valid;
    private String type;
    private String delivery_beyond_fee;
    private String delivery_beyond_space;

    /**
     * The delivery scope, default fee, minimum amount and supported-city values are also plain
     * text, with no format enforced here.
     */
    private String delivery_scope;
    private String delivery_scope_type;
    private String delivery_detault_fee;
    private String delivery_min_amount;
    private String support_delivery_city;


    /**
     * Each accessor below is a direct pass-through. A setter given null stores null, and a getter
     * never substitutes a default.
     */
    public int getIs_valid() {
        return is_valid;
    }

    public void setIs_valid(int is_valid) {
        this.is_valid = is_valid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus_txt() {
        return status_txt;
    }

    public void setStatus_txt(String status_txt) {
        this.status_txt = status_txt;
    }

    public String getSupport_delivery_city() {
        return support_delivery_city;
    }

    public void setSupport_delivery_city(String support_delivery_city) {
        this.support_delivery_city = support_delivery_city;
    }

    public String getDelivery_min_amount() {
        return delivery_min_amount;
    }

    public void setDelivery_min_amount(String delivery_min_amount) {
        this.delivery_min_amount = delivery_min_amount;
    }

    public String getDelivery_detault_fee() {
        return delivery_detault_fee;
    }

    public void setDelivery_detault_fee(String delivery_detault_fee) {
        this.delivery_detault_fee = delivery_detault_fee;
    }

    public String getDelivery_scope_type() {
        return delivery_scope_type;
    }

    public void setDelivery_scope_type(String delivery_scope_type) {
        this.delivery_scope_type = delivery_scope_type;
    }

    public String getDelivery_scope() {
        return delivery_scope;
    }

    public void setDelivery_scope(String delivery_scope) {
        this.delivery_scope = delivery_scope;
    }

    public String getDelivery_beyond_space() {
        return delivery_beyond_space;
    }

    public void setDelivery_beyond_space(String delivery_beyond_space) {
        this.delivery_beyond_space = delivery_beyond_space;
    }

    public String getDelivery_beyond_fee() {
        return delivery_beyond_fee;
    }

    public void setDelivery_beyond_fee(String delivery_beyond_fee) {
        this.delivery_beyond_fee = delivery_beyond_fee;
    }

    public String getLimit_space() {
        return limit_space;
    }

    public void setLimit_space(String limit_space) {
        this.limit_space = limit_space;
    }

    public String getLimit_fee() {
        return limit_fee;
    }

    public void setLimit_fee(String limit_fee) {
        this.limit_fee = limit_fee;
    }

    public String getAmount_type() {
        return amount_type;
    }

    public void setAmount_type(String amount_type) {
        this.amount_type = amount_type;
    }

    public String getLocal_type() {
        return local_type;
    }

    public void setLocal_type(String local_type) {
        this.local_type = local_type;
    }

    public Object getO2opigcms_delivery_add() {
        return o2opigcms_delivery_add;
    }

    public void setO2opigcms_delivery_add(Object o2opigcms_delivery_add) {
        this.o2opigcms_delivery_add = o2opigcms_delivery_add;
    }

    public Object getWeight_min_amount() {
        return weight_min_amount;
    }

    public void setWeight_min_amount(Object weight_min_amount) {
        this.weight_min_amount = weight_min_amount;
    }

    public Object getLocalfeetype() {
        return localfeetype;
    }

    public void setLocalfeetype(Object localfeetype) {
        this.localfeetype = localfeetype;
    }

    public String getWeightdeliveryfee() {
        return weightdeliveryfee;
    }

    public void setWeightdeliveryfee(String weightdeliveryfee) {
        this.weightdeliveryfee = weightdeliveryfee;
    }

    public Object getWeight_delivery_fee() {
        return weight_delivery_fee;
    }

    public void setWeight_delivery_fee(Object weight_delivery_fee) {
        this.weight_delivery_fee = weight_delivery_fee;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<CustomDeliveryFeeBean> getCustom_delivery_fee() {
        return custom_delivery_fee;
    }

    /**
     * Keeps the caller's list reference, so a later edit to that list changes this entry too.
     */
    public void setCustom_delivery_fee(List<CustomDeliveryFeeBean> custom_delivery_fee) {
        this.custom_delivery_fee = custom_delivery_fee;
    }

    public String getPigcms_id() {
        return pigcms_id;
    }

    public void setPigcms_id(String pigcms_id) {
        this.pigcms_id = pigcms_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getProvince_txt() {
        return province_txt;
    }

    public void setProvince_txt(String province_txt) {
        this.province_txt = province_txt;
    }

    public String getCity_txt() {
        return city_txt;
    }

    public void setCity_txt(String city_txt) {
        this.city_txt = city_txt;
    }

    public String getCounty_txt() {
        return county_txt;
    }

    public void setCounty_txt(String county_txt) {
        this.county_txt = county_txt;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBusiness_hours() {
        return business_hours;
    }

    public void setBusiness_hours(String business_hours) {
        this.business_hours = business_hours;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }
}
