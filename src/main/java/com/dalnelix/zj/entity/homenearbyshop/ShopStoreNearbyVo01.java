/*
 * Holds one store as read-only strings (logo, name, intro, category, collect, juli, address and
 * store_id) plus a product_list of ShopStoreNearbyVo02 entries. No setter or constructor fills any
 * of them, so product_list is null until it is loaded from outside, and a caller should check it
 * before iterating.
 */
package com.dalnelix.zj.entity.homenearbyshop;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

public class ShopStoreNearbyVo01 extends BABaseVo {
    private String logo;
    private String name;
    private String intro;
    private String category;
    private String collect;
    private String juli;
    private List<ShopStoreNearbyVo02> product_list;
    private String address;
    private String store_id;

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getIntro() {
        return intro;
    }

    public String getCategory() {
        return category;
    }

    public String getCollect() {
        return collect;
    }

    public String getJuli() {
        return juli;
    }

    public List<ShopStoreNearbyVo02> getProduct_list() {
        return product_list;
    }

    public String getAddress() {
        return address;
    }

    public String getStore_id() {
        return store_id;
    }
}
