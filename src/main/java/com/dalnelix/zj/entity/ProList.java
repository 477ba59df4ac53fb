/*
 * Pairs one page of ProductListBean items with a boolean next_page flag; getProduct_list returns
 * the stored list itself, or null if it was never set.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

public class ProList extends BABaseVo {
    private boolean next_page;
    private List<ProductListBean> product_list;

    public boolean isNext_page() {
        return next_page;
    }

    public List<ProductListBean> getProduct_list() {
        return product_list;
    }
}
