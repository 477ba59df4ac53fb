/*
 * Wraps a label list response: err_code is an int code, and err_msg carries the payload, an object
 * holding the labels, rather than text; each label is an id and name pair.
 */
package com.dalnelix.zj.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 群活码标签
 **/

public class GroupCodeLabel {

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

    @Override
    public String toString() {
        return "GroupCodeLabel{" +
                "err_code=" + err_code +
                ", err_msg=" + err_msg +
                '}';
    }

    public static class ErrMsgBean {
        /**
         * Null until set; when present it is the same list that getLable_list hands out, with no
         * copy made.
         */
        private List<LableListBean> lable_list;

        public List<LableListBean> getLable_list() {
            return lable_list;
        }

        public void setLable_list(List<LableListBean> lable_list) {
            this.lable_list = lable_list;
        }

        /**
         * Only this innermost class implements Serializable, so single labels can go through Java
         * serialization while the outer wrappers cannot.
         */
        public static class LableListBean implements Serializable {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            @Override
            public String toString() {
                return "LableListBean{" +
                        "id='" + id + '\'' +
                        ", name='" + name + '\'' +
                        '}';
            }
        }
    }
}
