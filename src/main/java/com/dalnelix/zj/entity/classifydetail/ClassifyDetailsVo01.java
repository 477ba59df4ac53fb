/*
 * Holds one page of product results: two product lists, a count and a flag for whether more pages
 * follow. The object only stores what its setters receive and returns it as is. No field is
 * derived from another, so count need not match the size of either list.
 */
package com.dalnelix.zj.entity.classifydetail;

import com.dalnelix.zj.entity.ProductListBean;
import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

public class ClassifyDetailsVo01 extends BABaseVo {
    private List<ProductListBean> product_list;
    /**
     * The count is text, so no number parsing or range check happens here.
     */
    private String count;
    private List<ProductListBean> list;
    /**
     * A primitive boolean, so it reads false until setNext_page(true) is called.
     */
    private boolean next_page;

    public List<ProductListBean> getProduct_list() {
        return product_list;
    }

    public void setProduct_list(List<ProductListBean> product_list) {
        this.product_list = product_list;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    /**
     * Uses the get prefix instead of is; for a boolean, bean introspection accepts either form.
     */
    public boolean getNext_page() {
        return next_page;
    }

    public void setNext_page(boolean next_page) {
        this.next_page = next_page;
    }

    public List<ProductListBean> getListt() {
        return list;
    }

    public void setList(List<ProductListBean> list) {
        this.list = list;
    }
}
