/*
 * Wraps a single err_msg object of type ErrMsgBean, which declares no fields of its own but nests
 * StoreWithdrawalListBean with avatar, add_time, amount and status.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class DrawlCashList extends BABaseVo {
    private ErrMsgBean err_msg;

    public ErrMsgBean getErr_msg() {
        return err_msg;
    }

    public static class ErrMsgBean extends BABaseVo {
        public static class StoreWithdrawalListBean extends BABaseVo {
            private String avatar;
            private String add_time;
            private String amount;
            /**
             * status is a primitive int, so an absent value reads as 0 rather than null, unlike
             * the string fields beside it.
             */
            private int status;

            public String getAvatar() {
                return avatar;
            }

            public String getAdd_time() {
                return add_time;
            }

            public String getAmount() {
                return amount;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
