/*
 * Wraps one page of financial records under err_msg. The page carries a next_page flag, the
 * records themselves and a pending_entry text. Each record holds an avatar, title, order number,
 * add time and profit as text, plus an integer status.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

public class AccountDetail extends BABaseVo {
    private ErrMsgBean err_msg;

    public ErrMsgBean getErr_msg() {
        return err_msg;
    }

    public static class ErrMsgBean extends BABaseVo {
        private boolean next_page;
        /**
         * Holds this page's records; nothing in this class assigns it, so it is null until filled
         * from outside.
         */
        private List<FinancialRecordListBean> financial_record_list;
        private String pending_entry;

        public boolean isNext_page() {
            return next_page;
        }

        public List<FinancialRecordListBean> getFinancial_record_list() {
            return financial_record_list;
        }

        public String getPending_entry() {
            return pending_entry;
        }

        public static class FinancialRecordListBean extends BABaseVo {
            private String avatar;
            private String title;
            private String order_no;
            private String add_time;
            private String profit;
            private int status;

            public String getAvatar() {
                return avatar;
            }

            public String getTitle() {
                return title;
            }

            public String getOrder_no() {
                return order_no;
            }

            public String getAdd_time() {
                return add_time;
            }

            public String getProfit() {
                return profit;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
