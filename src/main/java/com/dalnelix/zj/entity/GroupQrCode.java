/*
 * Wraps a single group code record: err_code is an int code and err_msg holds the record itself,
 * not a text message. Every record field is a String with a plain getter and setter, including
 * counts, limits, times and status, so callers parse them before comparing or computing, and unset
 * fields stay null.
 */
package com.dalnelix.zj.entity;

/**
 * 群信息
 **/

public class GroupQrCode {

    /**
     * An int, so it reads 0 when never set.
     */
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
     * Twenty String fields with matching accessors; nothing here converts or checks them, so
     * values pass through exactly as set.
     */
    public static class ErrMsgBean {
        private String id;
        private String store_id;
        /**
         * lable_id and live_code_id are kept as text ids, and nothing in this class links them to
         * other records.
         */
        private String lable_id;
        private String live_code_id;
        private String group_name;
        /**
         * code_url and kf_code_url are separate URL strings whose form is not checked here.
         */
        private String code_url;
        /**
         * limit_num and scan_num are text, so numeric comparison needs parsing: as Strings,
         * "10".compareTo("9") is negative although 10 is greater than 9.
         */
        private String limit_num;
        /**
         * create_time, end_time and edit_time are Strings with no format fixed here, so any date
         * comparison must parse them under whatever format the data uses.
         */
        private String create_time;
        private String end_time;
        private String use_rule;
        /**
         * status is text, so callers match it against string values, not integers.
         */
        private String status;
        private String edit_time;
        private String scan_num;
        /**
         * pid, like the other ids, is a String.
         */
        private String pid;
        private String store_name;
        private String store_logo;
        private String live_code_name;
        private String open_notice;
        private String kf_code_url;
        private String leading_words;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStore_id() {
            return store_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public String getLable_id() {
            return lable_id;
        }

        public void setLable_id(String lable_id) {
            this.lable_id = lable_id;
        }

        public String getLive_code_id() {
            return live_code_id;
        }

        public void setLive_code_id(String live_code_id) {
            this.live_code_id = live_code_id;
        }

        public String getGroup_name() {
            return group_name;
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }

        public String getCode_url() {
            return code_url;
        }

        public void setCode_url(String code_url) {
            this.code_url = code_url;
        }

        public String getLimit_num() {
            return limit_num;
        }

        public void setLimit_num(String limit_num) {
            this.limit_num = limit_num;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getUse_rule() {
            return use_rule;
        }

        public void setUse_rule(String use_rule) {
            this.use_rule = use_rule;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getEdit_time() {
            return edit_time;
        }

        public void setEdit_time(String edit_time) {
            this.edit_time = edit_time;
        }

        public String getScan_num() {
            return scan_num;
        }

        public void setScan_num(String scan_num) {
            this.scan_num = scan_num;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public String getStore_logo() {
            return store_logo;
        }

        public void setStore_logo(String store_logo) {
            this.store_logo = store_logo;
        }

        public String getLive_code_name() {
            return live_code_name;
        }

        public void setLive_code_name(String live_code_name) {
            this.live_code_name = live_code_name;
        }

        public String getOpen_notice() {
            return open_notice;
        }

        public void setOpen_notice(String open_notice) {
            this.open_notice = open_notice;
        }

        public String getKf_code_url() {
            return kf_code_url;
        }

        public void setKf_code_url(String kf_code_url) {
            this.kf_code_url = kf_code_url;
        }

        public String getLeading_words() {
            return leading_words;
        }

        public void setLeading_words(String leading_words) {
            this.leading_words = leading_words;
        }


    }
}
