/*
 * Holds one user record parsed from JSON with Gson, plus a nested PackageBean for the object under
 * the "package" key. Gson fills fields by reflection and matches each JSON key to the field of the
 * same name, so the field names are the wire format and the getters and setters play no part in
 * parsing. Almost every value is a String. There is one primitive boolean and a few loosely typed
 * Object fields. Nothing is computed or checked here: each setter stores its argument and each
 * getter returns it unchanged, so callers convert text to numbers themselves.
 */
package com.dalnelix.zj.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Gson builds instances through the implicit no-argument constructor. Every field therefore starts
 * as null, or false for the boolean, and keeps that value whenever its key is absent from the
 * JSON.
 */
public class UserBean {


    /**
     * These two fields sit apart from the rest but are mapped like all the others. Declaration
     * order has no effect on Gson's key matching; only the name counts.
     */
    private String visited_physical_id;
    private String cashier_hot_key;

    /**
     * Numeric-looking values such as this id are typed String. Gson's String adapter accepts a
     * JSON number and keeps its literal text, so {"uid": 12} and {"uid": "12"} both yield "12",
     * and the bean tolerates either form.
     */
    private String uid;
    private String nickname;
    private String ticket;
    /**
     * Held as plain text like every other field. If this bean is serialized, Gson's toJson writes
     * it back out under the key "password".
     */
    private String password;
    private String phone;
    private String openid;
    private String app_openid;
    private String weibo_uid;
    private String qq_openid;
    private String reg_time;
    private String reg_ip;
    private String last_time;
    private String last_ip;
    private String check_phone;
    /**
     * Counters like this arrive as text. Parse them with Integer.parseInt or similar, and guard
     * against null, because an absent key leaves the field null rather than "0".
     */
    private String login_count;
    private String status;
    private String intro;
    private String avatar;
    private String is_weixin;
    /**
     * Kept as a single String. If the JSON carries an array or object under this key, Gson fails
     * with a JsonSyntaxException rather than converting it.
     */
    private String stores;
    private String token;
    private String smscount;
    /**
     * The point fields are independent strings, and no code here keeps them consistent with each
     * other. For example, point_total is not derived from the balance and used amounts, so any
     * such relation is up to whoever sets them.
     */
    private String point_balance;
    private String point_unbalance;
    private String point_gift;
    private String spend_point_gift;
    private String point_used;
    private String session_id;
    private String server_key;
    private String source_site_url;
    private String payment_url;
    private String notify_url;
    private String oauth_url;
    private String is_seller;
    private String third_id;
    private String drp_store_id;
    private String app_id;
    private String admin_id;
    private String item_store_id;
    private String type;
    private String permissions_group_id;
    private String weixin_bind;
    private String sex;
    private String province;
    private String city;
    private String point_total;
    private String invite_admin;
    private String point_given;
    private String point_received;
    private String package_id;
    private String package_change;
    private String expiration;
    private String last_edit_time;
    /**
     * This is the only primitive field. A missing key or a JSON null both leave it false, because
     * Gson does not write null into a primitive. Gson's boolean adapter reads the string "true" as
     * true and the string "1" as false, and a bare number such as 1 makes parsing fail.
     */
    private boolean has_user_security;
    private String cash;
    private String cash_count;
    private String cash_freeze;
    private String cashier_auth;
    private String marketing_auth;
    private String union_id;
    private String user_type_id;

    /**
     * These accessors appear before the fields they use. Java resolves fields across the whole
     * class body, so this order is only cosmetic.
     */
    public String getDegree_name() {
        return degree_name;
    }

    public void setDegree_name(String degree_name) {
        this.degree_name = degree_name;
    }

    public String getDegree_logo() {
        return degree_logo;
    }

    public void setDegree_logo(String degree_logo) {
        this.degree_logo = degree_logo;
    }

    private String degree_name;
    private String degree_logo;
    private String account;
    private String member_card;
    /**
     * These Object fields take whatever shape the JSON has. Gson stores a string as String, a
     * number as Double, an object as LinkedTreeMap, an array as ArrayList and null as null.
     * Callers must check the runtime type before casting: head_img sent as 5 comes back as the
     * Double 5.0, not as text.
     */
    private Object birthday;
    private Object head_img;
    private Object introduction;
    /**
     * Unlike its neighbours this name is camelCase, so the JSON key must be exactly "isExpand".
     * Renaming the field to snake_case would silently leave it unfilled.
     */
    private String isExpand;
    private String job_id;
    private Object job_title;
    private String fans_num;
    /**
     * The is prefix follows the boolean field type. Gson ignores accessor names, so this getter's
     * form does not affect parsing.
     */
    public boolean isHas_user_security() {
        return has_user_security;
    }

    public void setHas_user_security(boolean has_user_security) {
        this.has_user_security = has_user_security;
    }

    public String getUid() {
        return uid;
    }

    /**
     * Setters store the reference as given, with no trimming or validation. Null and the empty
     * string both pass through and are returned as they are.
     */
    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getApp_openid() {
        return app_openid;
    }

    public void setApp_openid(String app_openid) {
        this.app_openid = app_openid;
    }

    public String getWeibo_uid() {
        return weibo_uid;
    }

    public void setWeibo_uid(String weibo_uid) {
        this.weibo_uid = weibo_uid;
    }

    public String getQq_openid() {
        return qq_openid;
    }

    public void setQq_openid(String qq_openid) {
        this.qq_openid = qq_openid;
    }

    public String getReg_time() {
        return reg_time;
    }

    public void setReg_time(String reg_time) {
        this.reg_time = reg_time;
    }

    public String getReg_ip() {
        return reg_ip;
    }

    public void setReg_ip(String reg_ip) {
        this.reg_ip = reg_ip;
    }

    public String getLast_time() {
        return last_time;
    }

    public void setLast_time(String last_time) {
        this.last_time = last_time;
    }

    public String getLast_ip() {
        return last_ip;
    }

    public void setLast_ip(String last_ip) {
        this.last_ip = last_ip;
    }

    public String getCheck_phone() {
        return check_phone;
    }

    public void setCheck_phone(String check_phone) {
        this.check_phone = check_phone;
    }

    public String getLogin_count() {
        return login_count;
    }

    public void setLogin_count(String login_count) {
        this.login_count = login_count;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getIs_weixin() {
        return is_weixin;
    }

    public void setIs_weixin(String is_weixin) {
        this.is_weixin = is_weixin;
    }

    public String getStores() {
        return stores;
    }

    public void setStores(String stores) {
        this.stores = stores;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSmscount() {
        return smscount;
    }

    public void setSmscount(String smscount) {
        this.smscount = smscount;
    }

    public String getPoint_balance() {
        return point_balance;
    }

    public void setPoint_balance(String point_balance) {
        this.point_balance = point_balance;
    }

    public String getPoint_unbalance() {
        return point_unbalance;
    }

    public void setPoint_unbalance(String point_unbalance) {
        this.point_unbalance = point_unbalance;
    }

    public String getPoint_gift() {
        return point_gift;
    }

    public void setPoint_gift(String point_gift) {
        this.point_gift = point_gift;
    }

    public String getSpend_point_gift() {
        return spend_point_gift;
    }

    public void setSpend_point_gift(String spend_point_gift) {
        this.spend_point_gift = spend_point_gift;
    }

    public String getPoint_used() {
        return point_used;
    }

    public void setPoint_used(String point_used) {
        this.point_used = point_used;
    }

    public String getSession_id() {
        return session_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public String getServer_key() {
        return server_key;
    }

    public void setServer_key(String server_key) {
        this.server_key = server_key;
    }

    public String getSource_site_url() {
        return source_site_url;
    }

    public void setSource_site_url(String source_site_url) {
        this.source_site_url = source_site_url;
    }

    public String getPayment_url() {
        return payment_url;
    }

    public void setPayment_url(String payment_url) {
        this.payment_url = payment_url;
    }

    public String getNotify_url() {
        return notify_url;
    }

    public void setNotify_url(String notify_url) {
        this.notify_url = notify_url;
    }

    public String getOauth_url() {
        return oauth_url;
    }

    public void setOauth_url(String oauth_url) {
        this.oauth_url = oauth_url;
    }

    public String getIs_seller() {
        return is_seller;
    }

    public void setIs_seller(String is_seller) {
        this.is_seller = is_seller;
    }

    public String getThird_id() {
        return third_id;
    }

    public void setThird_id(String third_id) {
        this.third_id = third_id;
    }

    public String getDrp_store_id() {
        return drp_store_id;
    }

    public void setDrp_store_id(String drp_store_id) {
        this.drp_store_id = drp_store_id;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getAdmin_id() {
        return admin_id;
    }

    public void setAdmin_id(String admin_id) {
        this.admin_id = admin_id;
    }

    public String getItem_store_id() {
        return item_store_id;
    }

    public void setItem_store_id(String item_store_id) {
        this.item_store_id = item_store_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPermissions_group_id() {
        return permissions_group_id;
    }

    public void setPermissions_group_id(String permissions_group_id) {
        this.permissions_group_id = permissions_group_id;
    }

    public String getWeixin_bind() {
        return weixin_bind;
    }

    public void setWeixin_bind(String weixin_bind) {
        this.weixin_bind = weixin_bind;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPoint_total() {
        return point_total;
    }

    public void setPoint_total(String point_total) {
        this.point_total = point_total;
    }

    public String getInvite_admin() {
        return invite_admin;
    }

    public void setInvite_admin(String invite_admin) {
        this.invite_admin = invite_admin;
    }

    public String getPoint_given() {
        return point_given;
    }

    public void setPoint_given(String point_given) {
        this.point_given = point_given;
    }

    public String getPoint_received() {
        return point_received;
    }

    public void setPoint_received(String point_received) {
        this.point_received = point_received;
    }

    public String getPackage_id() {
        return package_id;
    }

    public void setPackage_id(String package_id) {
        this.package_id = package_id;
    }

    public String getPackage_change() {
        return package_change;
    }

    public void setPackage_change(String package_change) {
        this.package_change = package_change;
    }

    public String getExpiration() {
        return expiration;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public String getLast_edit_time() {
        return last_edit_time;
    }

    public void setLast_edit_time(String last_edit_time) {
        this.last_edit_time = last_edit_time;
    }

    public String getVisited_physical_id() {
        return visited_physical_id;
    }

    public void setVisited_physical_id(String visited_physical_id) {
        this.visited_physical_id = visited_physical_id;
    }

    public String getCashier_hot_key() {
        return cashier_hot_key;
    }

    public void setCashier_hot_key(String cashier_hot_key) {
        this.cashier_hot_key = cashier_hot_key;
    }

    public String getCash() {
        return cash;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    public String getCash_count() {
        return cash_count;
    }

    public void setCash_count(String cash_count) {
        this.cash_count = cash_count;
    }

    public String getCash_freeze() {
        return cash_freeze;
    }

    public void setCash_freeze(String cash_freeze) {
        this.cash_freeze = cash_freeze;
    }

    public String getCashier_auth() {
        return cashier_auth;
    }

    public void setCashier_auth(String cashier_auth) {
        this.cashier_auth = cashier_auth;
    }

    public String getMarketing_auth() {
        return marketing_auth;
    }

    public void setMarketing_auth(String marketing_auth) {
        this.marketing_auth = marketing_auth;
    }

    public String getUnion_id() {
        return union_id;
    }

    public void setUnion_id(String union_id) {
        this.union_id = union_id;
    }

    public String getUser_type_id() {
        return user_type_id;
    }

    public void setUser_type_id(String user_type_id) {
        this.user_type_id = user_type_id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getMember_card() {
        return member_card;
    }

    public void setMember_card(String member_card) {
        this.member_card = member_card;
    }

    /**
     * Returns the raw Object that Gson produced, so its runtime type depends on the JSON, as
     * described at the field declarations.
     */
    public Object getBirthday() {
        return birthday;
    }

    public void setBirthday(Object birthday) {
        this.birthday = birthday;
    }

    public Object getHead_img() {
        return head_img;
    }

    public void setHead_img(Object head_img) {
        this.head_img = head_img;
    }

    public Object getIntroduction() {
        return introduction;
    }

    public void setIntroduction(Object introduction) {
        this.introduction = introduction;
    }

    /**
     * Despite the is prefix this is not a boolean getter. It returns the String text of the
     * camelCase field.
     */
    public String getIsExpand() {
        return isExpand;
    }

    public void setIsExpand(String isExpand) {
        this.isExpand = isExpand;
    }

    public String getJob_id() {
        return job_id;
    }

    public void setJob_id(String job_id) {
        this.job_id = job_id;
    }

    public Object getJob_title() {
        return job_title;
    }

    public void setJob_title(Object job_title) {
        this.job_title = job_title;
    }

    public String getFans_num() {
        return fans_num;
    }

    public void setFans_num(String fans_num) {
        this.fans_num = fans_num;
    }



    // "package" is a Java keyword, so the JSON key maps to packageX
    @SerializedName("package")
    private PackageBean packageX;



    /**
     * Only the JSON side uses "package", so toJson also writes the nested object back under that
     * key. For {"package": {"price": "9.90"}} this returns a PackageBean whose getPrice() is
     * "9.90". Without the key it returns null, so check before dereferencing.
     */
    public PackageBean getPackageX() {
        return packageX;
    }

    /**
     * Replaces the whole nested object. Fields of the previous PackageBean are not merged into the
     * new one.
     */
    public void setPackageX(PackageBean packageX) {
        this.packageX = packageX;
    }

    /**
     * Declared static so Gson can create it without an enclosing UserBean. It is filled by the
     * same name-matching rule as the outer class and carries no annotations, so every field name
     * here is also its JSON key.
     */
    public static class PackageBean {
        /**
         * All package attributes are Strings, including counts, prices and on/off flags. A flag
         * sent as 1 is kept as "1" and one sent as true as "true". Compare with the literal first,
         * as in "1".equals(getIs_open()), so a missing key gives false instead of a
         * NullPointerException.
         */
        private String pigcms_id;
        private String name;
        private String time;
        private String synopsis;
        private String store_nums;
        private String store_online_trade;
        private String store_point_total;
        private String distributor_nums;
        private String store_pay_weixin_open;
        /**
         * This status belongs to the package and is separate from UserBean's own status. The
         * "status" key inside "package" lands here, not in the outer bean.
         */
        private String status;
        private String is_default;
        private String open_platform_pay;
        private String open_platform_point;
        private String independent_copyright;
        private String point;
        /**
         * A price sent as the JSON number 9.90 keeps its literal "9.90", because Gson reads number
         * tokens as their source text. Parsing with BigDecimal keeps both decimals exactly, while
         * a double parse may not.
         */
        private String price;
        private String is_open;
        private String level;
        private String open_virtual_sales;
        private String open_naughty;
        private String open_guide_link;
        private String swiftpass_open;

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

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getStore_nums() {
            return store_nums;
        }

        public void setStore_nums(String store_nums) {
            this.store_nums = store_nums;
        }

        public String getStore_online_trade() {
            return store_online_trade;
        }

        public void setStore_online_trade(String store_online_trade) {
            this.store_online_trade = store_online_trade;
        }

        public String getStore_point_total() {
            return store_point_total;
        }

        public void setStore_point_total(String store_point_total) {
            this.store_point_total = store_point_total;
        }

        public String getDistributor_nums() {
            return distributor_nums;
        }

        public void setDistributor_nums(String distributor_nums) {
            this.distributor_nums = distributor_nums;
        }

        public String getStore_pay_weixin_open() {
            return store_pay_weixin_open;
        }

        public void setStore_pay_weixin_open(String store_pay_weixin_open) {
            this.store_pay_weixin_open = store_pay_weixin_open;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getIs_default() {
            return is_default;
        }

        public void setIs_default(String is_default) {
            this.is_default = is_default;
        }

        public String getOpen_platform_pay() {
            return open_platform_pay;
        }

        public void setOpen_platform_pay(String open_platform_pay) {
            this.open_platform_pay = open_platform_pay;
        }

        public String getOpen_platform_point() {
            return open_platform_point;
        }

        public void setOpen_platform_point(String open_platform_point) {
            this.open_platform_point = open_platform_point;
        }

        public String getIndependent_copyright() {
            return independent_copyright;
        }

        public void setIndependent_copyright(String independent_copyright) {
            this.independent_copyright = independent_copyright;
        }

        public String getPoint() {
            return point;
        }

        public void setPoint(String point) {
            this.point = point;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getIs_open() {
            return is_open;
        }

        public void setIs_open(String is_open) {
            this.is_open = is_open;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        /**
         * The synopsis accessors sit after level, although the field is declared fourth. Placement
         * among accessors has no effect.
         */
        public String getSynopsis() {
            return synopsis;
        }

        public void setSynopsis(String synopsis) {
            this.synopsis = synopsis;
        }



        public String getOpen_virtual_sales() {
            return open_virtual_sales;
        }

        public void setOpen_virtual_sales(String open_virtual_sales) {
            this.open_virtual_sales = open_virtual_sales;
        }

        public String getOpen_naughty() {
            return open_naughty;
        }

        public void setOpen_naughty(String open_naughty) {
            this.open_naughty = open_naughty;
        }

        public String getOpen_guide_link() {
            return open_guide_link;
        }

        public void setOpen_guide_link(String open_guide_link) {
            this.open_guide_link = open_guide_link;
        }

        /**
         * To add a package attribute, add a String field named exactly as its JSON key and an
         * accessor pair like this one. Nothing else needs to be registered for Gson to fill it.
         */
        public String getSwiftpass_open() {
            return swiftpass_open;
        }

        public void setSwiftpass_open(String swiftpass_open) {
            this.swiftpass_open = swiftpass_open;
        }
    }




}
