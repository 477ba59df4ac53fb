/*
 * Holds one titled group of ContentGoodsProductListVo products, readable only through its two
 * getters.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

public class ContentGoodsGroupListVo02 extends BABaseVo {
    private String title;
    private List<ContentGoodsProductListVo> product_list;

    public String getTitle() {
        return title;
    }

    public List<ContentGoodsProductListVo> getProduct_list() {
        return product_list;
    }
}
