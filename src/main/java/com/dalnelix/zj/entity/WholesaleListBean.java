/*
 * Holds one page of data: a WholesaleStoreBean, a list of ProductListBean and a next_page boolean,
 * all with getters only. WholesaleStoreBean is a nested record of four strings. next_page reads
 * false when never filled, and the other two fields stay null.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

public class WholesaleListBean extends BABaseVo {
    private WholesaleStoreBean wholesale_store;
    private List<ProductListBean> product_list;
    private boolean next_page;

    public WholesaleStoreBean getWholesale_store() {
        return wholesale_store;
    }

    public List<ProductListBean> getProduct_list() {
        return product_list;
    }

    public boolean isNext_page() {
        return next_page;
    }

    public static class WholesaleStoreBean extends BABaseVo {
        private String logo;
        private String name;
        private String tel;
        private String intro;

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public String getTel() {
            return tel;
        }

        public String getIntro() {
            return intro;
        }
    }
}
