package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class DrawlCashList extends BABaseVo {
    private ErrMsgBean err_msg;

    public ErrMsgBean getErr_msg() {
        return err_msg;
    }

    public static class ErrMsgBean extends BABaseVo {
        public static class StoreWithdrawalListBean extends BABaseVo {
        }
    }
}
