/*
 * Wraps an int err_code and an err_msg object whose only field is is_skip.
 */
package com.dalnelix.zj.entity;

public class MainShareIsMember {
    private int err_code;
    private ErrMsgBean err_msg;

    public int getErr_code() {
        return err_code;
    }

    public void setErr_code(int err_code) {
        this.err_code = err_code;
    }

    public ErrMsgBean getErr_msg() {
        return err_msg;
    }

    public void setErr_msg(ErrMsgBean err_msg) {
        this.err_msg = err_msg;
    }

    /**
     * is_skip starts at 0 and stays 0 unless setIs_skip changes it; other values are stored
     * without checks.
     */
    public static class ErrMsgBean {
        /**
         * 是否跳过
         */
        private int is_skip=0;

        public int getIs_skip() {
            return is_skip;
        }

        public void setIs_skip(int is_skip) {
            this.is_skip = is_skip;
        }
    }
}
