/*
 * Holds a String sms flag and a list of user types, each a UserTypeListBean with five String
 * fields. The outer setter keeps the list reference it is given, so the beans inside are shared
 * with the caller and stay mutable from either side.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

public class Register extends BABaseVo {

    private String is_used_sms;

    private List<UserTypeListBean> user_type_list;

    public String getIs_used_sms() {
        return is_used_sms;
    }

    public void setIs_used_sms(String is_used_sms) {
        this.is_used_sms = is_used_sms;
    }

    public List<UserTypeListBean> getUser_type_list() {
        return user_type_list;
    }

    public void setUser_type_list(List<UserTypeListBean> user_type_list) {
        this.user_type_list = user_type_list;
    }

    /**
     * Being static, this nested class needs no enclosing Register instance, so entries can be
     * built on their own. It extends BABaseVo, like its outer class.
     */
    public static class UserTypeListBean extends BABaseVo {

        private String pigcms_id;
        private String name;
        /**
         * Nothing here checks flag values across the list, so each entry's is_default and
         * is_delete are set independently of the others.
         */
        private String is_default;
        private String is_delete;
        private String dateline;

        public String getPigcms_id() {
            return pigcms_id;
        }

        public void setPigcms_id(String pigcms_id) {
            this.pigcms_id = pigcms_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIs_default() {
            return is_default;
        }

        public void setIs_default(String is_default) {
            this.is_default = is_default;
        }

        public String getIs_delete() {
            return is_delete;
        }

        public void setIs_delete(String is_delete) {
            this.is_delete = is_delete;
        }

        public String getDateline() {
            return dateline;
        }

        public void setDateline(String dateline) {
            this.dateline = dateline;
        }
    }
}
