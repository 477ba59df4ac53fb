/*
 * Pairs a longitude and a latitude as doubles; the constructor takes lng first, then lat, so
 * swapping arguments silently swaps the axes.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class LatlngBean extends BABaseVo {
    private double lng;
    private double lat;

    /**
     * Leaves both coordinates at 0.0.
     */
    public LatlngBean() {
    }

    public LatlngBean(double lng, double lat) {
        this.lng = lng;
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public double getLat() {
        return lat;
    }
}
