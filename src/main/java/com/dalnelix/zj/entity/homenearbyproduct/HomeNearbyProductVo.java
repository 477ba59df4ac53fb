/*
 * Holds one list of nearby product entries, null until setProduct_list runs. The getter returns
 * the stored list itself, not a copy.
 */
package com.dalnelix.zj.entity.homenearbyproduct;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

public class HomeNearbyProductVo extends BABaseVo {
    private List<ProductNearbyList> product_list;

    public List<ProductNearbyList> getProduct_list() {
        return product_list;
    }

    public void setProduct_list(List<ProductNearbyList> product_list) {
        this.product_list = product_list;
    }
}
