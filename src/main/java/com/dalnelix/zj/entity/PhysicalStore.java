/*
 * Holds one store's delivery settings: pigcms_id, coordinates, a delivery scope and its type, a
 * local_type int, a delivery_min_amount double, and several fee and limit strings. delivery_scope
 * is a Gson JsonElement, so its shape is left open, and callers must check for null and then test
 * whether it is an object, array or primitive before reading it.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;
import com.google.gson.JsonElement;

public class PhysicalStore extends BABaseVo {
    private String pigcms_id;
    private String delivery_scope_type;
    private JsonElement delivery_scope;
    /**
     * Coordinates are strings here, unlike the doubles in LatlngBean, so they need parsing before
     * any distance math.
     */
    private String lat;
    private String lon;
    private int local_type;
    /**
     * The only double field; an absent value reads as 0.0, while the fee fields stay null strings.
     */
    private double delivery_min_amount;
    private String delivery_detault_fee;
    private String amount_type;
    private String custom_delivery_fee;
    private String limit_space;
    private String limit_fee;
    private String delivery_beyond_space;
    private String delivery_beyond_fee;

    public String getPigcms_id() {
        return pigcms_id;
    }

    public String getDelivery_scope_type() {
        return delivery_scope_type;
    }

    public JsonElement getDelivery_scope() {
        return delivery_scope;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public int getLocal_type() {
        return local_type;
    }

    public double getDelivery_min_amount() {
        return delivery_min_amount;
    }

    public String getDelivery_detault_fee() {
        return delivery_detault_fee;
    }

    public String getAmount_type() {
        return amount_type;
    }

    public String getCustom_delivery_fee() {
        return custom_delivery_fee;
    }

    public String getLimit_space() {
        return limit_space;
    }

    public String getLimit_fee() {
        return limit_fee;
    }

    public String getDelivery_beyond_space() {
        return delivery_beyond_space;
    }

    public String getDelivery_beyond_fee() {
        return delivery_beyond_fee;
    }
}
