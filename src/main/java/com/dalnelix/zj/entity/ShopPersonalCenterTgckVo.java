/*
 * Holds one page of product list entries, a fx_degree object and a next_page value. It only stores
 * the list reference and the next_page text, leaving paging decisions to callers.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

public class ShopPersonalCenterTgckVo extends BABaseVo {
    private ShopPersonalCenterTgckFxDegreeVo fx_degree;
    private List<ShopPersonalCenterTgckProductListVo> product_list;
    private String next_page;

    public ShopPersonalCenterTgckFxDegreeVo getFx_degree() {
        return fx_degree;
    }

    public void setFx_degree(ShopPersonalCenterTgckFxDegreeVo fx_degree) {
        this.fx_degree = fx_degree;
    }

    public List<ShopPersonalCenterTgckProductListVo> getProduct_list() {
        return product_list;
    }

    public void setProduct_list(List<ShopPersonalCenterTgckProductListVo> product_list) {
        this.product_list = product_list;
    }

    public String getNext_page() {
        return next_page;
    }

    public void setNext_page(String next_page) {
        this.next_page = next_page;
    }
}
