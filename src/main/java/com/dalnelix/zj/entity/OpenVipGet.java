/*
 * Holds one response for a member page as a plain mutable bean: avatar, nickname, invite code,
 * referee data and two counts at the top level, plus four nested static classes for account
 * amounts, a display settings block, notice entries and product entries. Nothing is computed here.
 * Each getter returns the stored field and each setter replaces it, so the object is only as
 * complete as whatever code filled it. Nested beans and lists are held by reference, so changes
 * made through a returned list or bean show up in this object.
 */
package com.dalnelix.zj.entity;

import java.util.List;

public class OpenVipGet {
    private String avatar;
    private String nickname;
    private String invite_code;
    /**
     * is_member and is_supplier are ints, not booleans, so callers test them against numbers. An
     * unset value reads 0, the same as a stored 0.
     */
    private int is_member;
    private int is_supplier;
    private String referee;
    private String referee_avatar;
    /**
     * my_account and set_info stay null until something assigns them, so callers must check for
     * null before reading their nested fields.
     */
    private MyAccountBean my_account;
    /**
     * The explicit 0 is the same as Java's default for int, so a count that was never assigned and
     * a real count of zero read the same.
     */
    private int fans_num = 0;
    private int member_num = 0;
    private String notice_name;
    private SetInfoBean set_info;
    /**
     * Both lists start as null, not empty, so code that loops over getNotice or getProducts needs
     * a null check first.
     */
    private List<NoticeBean> notice;
    private List<ProductsBean> products;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }
    public int getIs_member() {
        return is_member;
    }

    public void setIs_member(int is_member) {
        this.is_member = is_member;
    }

    public int getIs_supplier() {
        return is_supplier;
    }

    public void setIs_supplier(int is_supplier) {
        this.is_supplier = is_supplier;
    }

    public String getReferee() {
        return referee;
    }

    public void setReferee(String referee) {
        this.referee = referee;
    }

    public String getReferee_avatar() {
        return referee_avatar;
    }

    public void setReferee_avatar(String referee_avatar) {
        this.referee_avatar = referee_avatar;
    }

    public MyAccountBean getMy_account() {
        return my_account;
    }

    public void setMy_account(MyAccountBean my_account) {
        this.my_account = my_account;
    }

    public int getFans_num() {
        return fans_num;
    }

    public void setFans_num(int fans_num) {
        this.fans_num = fans_num;
    }

    public int getMember_num() {
        return member_num;
    }

    public void setMember_num(int member_num) {
        this.member_num = member_num;
    }

    public String getNotice_name() {
        return notice_name;
    }

    public void setNotice_name(String notice_name) {
        this.notice_name = notice_name;
    }

    public SetInfoBean getSet_info() {
        return set_info;
    }

    public void setSet_info(SetInfoBean set_info) {
        this.set_info = set_info;
    }

    public List<NoticeBean> getNotice() {
        return notice;
    }

    /**
     * Stores the caller's list itself with no copy, so later changes the caller makes to that list
     * are seen through getNotice.
     */
    public void setNotice(List<NoticeBean> notice) {
        this.notice = notice;
    }

    public List<ProductsBean> getProducts() {
        return products;
    }

    public void setProducts(List<ProductsBean> products) {
        this.products = products;
    }

    /**
     * The amount fields here are Strings, so any arithmetic needs parsing first. new
     * BigDecimal("12.50") keeps exact cents, where Double.parseDouble gives a binary
     * approximation.
     */
    public static class MyAccountBean {
        private String balance;
        private String unbalance;
        private String store_income;
        /**
         * is_show is a bare int, and nothing in this class links it to msg or to the amounts.
         */
        private int is_show;
        private String msg;

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getUnbalance() {
            return unbalance;
        }

        public void setUnbalance(String unbalance) {
            this.unbalance = unbalance;
        }

        public String getStore_income() {
            return store_income;
        }

        public void setStore_income(String store_income) {
            this.store_income = store_income;
        }

        public int getIs_show() {
            return is_show;
        }

        public void setIs_show(int is_show) {
            this.is_show = is_show;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }

    /**
     * The image field names keep their raw spelling. show_page is an int while jump_page is a
     * String, so one cannot stand in for the other without conversion.
     */
    public static class SetInfoBean {
        private String xuanfu_img;
        private String tonglan_img;
        private int show_page;
        private String jump_page;

        public String getXuanfu_img() {
            return xuanfu_img;
        }

        public void setXuanfu_img(String xuanfu_img) {
            this.xuanfu_img = xuanfu_img;
        }

        public String getTonglan_img() {
            return tonglan_img;
        }

        public void setTonglan_img(String tonglan_img) {
            this.tonglan_img = tonglan_img;
        }

        public int getShow_page() {
            return show_page;
        }

        public void setShow_page(int show_page) {
            this.show_page = show_page;
        }

        public String getJump_page() {
            return jump_page;
        }

        public void setJump_page(String jump_page) {
            this.jump_page = jump_page;
        }
    }

    /**
     * id is a String, so equality checks must use equals rather than ==.
     */
    public static class NoticeBean {
        private String id;
        private String gift_title;
        private String gift_logo;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGift_title() {
            return gift_title;
        }

        public void setGift_title(String gift_title) {
            this.gift_title = gift_title;
        }

        public String getGift_logo() {
            return gift_logo;
        }

        public void setGift_logo(String gift_logo) {
            this.gift_logo = gift_logo;
        }
    }

    /**
     * price and original_price are both Strings, and comparing them as text gives the wrong order.
     * For example, "9.00".compareTo("10.00") is positive because '9' sorts after '1', so parse
     * both before comparing.
     */
    public static class ProductsBean {
        private String product_id;
        private String name;
        private String price;
        private String original_price;
        private String image;

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public void setOriginal_price(String original_price) {
            this.original_price = original_price;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
