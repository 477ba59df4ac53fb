/*
 * Wraps one err_msg ErrMsgBean carrying a show_type int, a next_page boolean and a list of
 * ProductListBean. Absent primitives read as 0 and false, and an absent list stays null.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

public class NewSpecial extends BABaseVo {
    private ErrMsgBean err_msg;

    public ErrMsgBean getErr_msg() {
        return err_msg;
    }

    public static class ErrMsgBean extends BABaseVo {
        private int show_type;
        private boolean next_page;
        private List<ProductListBean> product_list;

        public int getShow_type() {
            return show_type;
        }

        public boolean isNext_page() {
            return next_page;
        }

        public List<ProductListBean> getProduct_list() {
            return product_list;
        }
    }
}
