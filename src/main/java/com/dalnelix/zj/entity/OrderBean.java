/*
 * Holds one flat record of order values, mostly strings, that callers fill through setters and
 * read back through getters. Nothing is parsed, checked or derived anywhere in it. Each accessor
 * reads or writes exactly one private field, so no field depends on another and the calls may come
 * in any order. An instance starts from the no-argument constructor: every String field is null,
 * the int and float fields are zero and the booleans are false. After that it changes only through
 * the setters. Nothing is copied or synchronized, so everyone who holds an instance shares the
 * same mutable state.
 */
package com.dalnelix.zj.entity;

/**
 * A plain mutable holder with one explicit constructor and otherwise only field accessors, so it
 * offers nothing beyond storing and returning values. It declares no equals or hashCode, so two
 * instances with identical field values are still compared by identity. In a HashMap or HashSet
 * they count as different keys.
 */
public class OrderBean {
    /**
     * Stored as an int, unlike most of the fields around it, so an unset value reads as 0 rather
     * than null. A caller cannot tell "never set" from an explicit 0.
     */
    private int type;
    /**
     * Kept apart from order_id and order_no_txt. The class never links the three, so setting one
     * leaves the others as they were.
     */
    private String order_no;
    /**
     * Stored verbatim. The class never parses or inspects this string, so any structure inside it
     * is for the caller to interpret.
     */
    private String swiftpassinfo;
    /**
     * The explicit initializer equals the int default, so it changes nothing at runtime; getStatus
     * returns 0 until setStatus is called. As with type, zero cannot be told apart from "unset".
     */
    private int status=0;
    private String send_other_comment;
    private String send_time;
    private String pay_type_txt;
    private String url;
    private String store;
    private String order_no_txt;
    private String type_name;
    private String shipping_method_name;
    private String comment_btn;
    private String verify_image_code;
    private String money_label_num;
    /**
     * Identifiers such as order_id, store_id and uid are Strings, so text like "007" and "7" stays
     * distinct and is never normalized. Compare them with equals, not ==, because two equal texts
     * can be different objects.
     */
    private String order_id;
    private String store_id;
    private String root_supplier_id;
    /**
     * One of only two float fields. Binary float cannot hold most decimal amounts exactly:
     * setFloat_amount(0.1f) stores 0.100000001490116..., so sums or equality tests can drift from
     * the decimal the caller meant. It reads 0.0f until set.
     */
    private float float_amount;
    private String trade_no;
    private String pay_type;
    private String third_id;
    private String uid;
    private String session_id;
    private String postage;
    private String point_exchange_num;
    /**
     * Amounts such as sub_total, total and sale_total are Strings, so this class does no
     * arithmetic or rounding. A caller doing math must parse them and handle null or non-numeric
     * text; for example, Double.parseDouble(null) throws NullPointerException and
     * Double.parseDouble("") throws NumberFormatException.
     */
    private String sub_total;
    private String total;
    private String sale_total;
    private String pro_count;
    private String pro_num;
    private String address_user;
    private String address_tel;
    private String payment_method;
    private String peerpay_type;
    private String peerpay_content;
    private String shipping_method;
    private String reach_type;
    private String self_choice_name;
    private String self_choice_phone;
    private String self_choice_company;
    private String install_service;
    /**
     * A float that defaults to 0.0f, while install_service and install_service_time are Strings
     * that default to null. On a fresh instance a reader therefore sees a fee of 0 next to two
     * null strings, with nothing to show whether the fee was ever set.
     */
    private float install_service_fee;
    private String install_service_time;
    private String send_other_type;
    private String send_other_number;
    private String send_other_per_number;
    private String send_other_hour;
    private String takeout;
    private String open_pack_fee;
    private String pack_fee;
    private String data_id;
    private String presale_order_id;
    private String data_type;
    private String data_item_id;
    private String data_tuan_item_id;
    private String data_money;
    /**
     * The invoice_* fields are independent Strings. Nothing here requires invoice_title once
     * invoice_type is set, and nothing clears the other invoice fields when one changes, so any
     * such rule must be kept by callers.
     */
    private String invoice_type;
    private String invoice_company;
    private String invoice_taxid;
    private String invoice_address;
    private String invoice_phone;
    private String invoice_bank;
    private String invoice_account;
    private String invoice_proxy;
    private String invoice_title_type;
    private String invoice_title;
    /**
     * These time values are plain Strings with no format or ordering imposed. Comparing two of
     * them as text orders them correctly only if callers store fixed-width text in one format; as
     * text, "9" sorts after "10".
     */
    private String add_time;
    private String paid_time;
    private String sent_time;
    private String delivery_time;
    private String receive_time;
    private String cancel_time;
    private String complate_time;
    private String refund_time;
    private String comment;
    private String bak;
    private String star;
    private String pay_money;
    /**
     * The transfer_* fields are stored and returned as given, each on its own. Setting
     * transfer_bank_card does not check or fill transfer_bank_card_user or any other transfer
     * field.
     */
    private String transfer_id;
    private String transfer_bank_name;
    private String transfer_opening_bank;
    private String transfer_bank_card;
    private String transfer_bank_card_user;
    private String transfer_img;
    private String cancel_method;
    private String is_fx;
    private String fx_order_id;
    private String user_order_id;
    private String suppliers;
    private String packaging;
    private String fx_postage;
    private String useStorePay;
    private String weixin_partner_pay;
    private String storePay;
    private String storeOpenid;
    private String sales_ratio;
    private String is_check;
    private String activity_data;
    private String use_deposit_pay;
    private String is_assigned;
    private String auto_assigned;
    private String allow_assigned;
    private String has_physical_send;
    private String activity_id;
    private String activity_type;
    private String activity_orderid;
    private String drp_degree_id;
    private String is_point_order;
    private String order_pay_point;
    private String drp_team_id;
    private String promotion_reward;
    private String cash_point;
    private String return_point;
    private String point2money_rate;
    private String is_offline;
    private String offline_type;
    private String drp_profit_mode;
    private String offline_status;
    private String offline_dateline;
    private String offline_admin_id;
    private String wholesale_degree_id;
    private String wholesale_process_priority;
    private String wholesale_discount_amount;
    private String warning_order;
    private String warning_order_msg;
    private String task_failed_time;
    private String store_comment;
    private String real_wholesale;
    private String order_paid_expire;
    private String order_selffetch_expire;
    private String ordered_minus_stock;
    private String reservation_deposit;
    private String physical_id;
    private String cashier_id;
    private String union_ticket_code;
    private String union_ticket_resource_id;
    private String union_ticket_out_type;
    private String wx_card_id;
    private String install_physical_id;
    private String is_reserved;
    private String deficit;
    private String drp_internal_price;
    private String drp_profit_limit;
    private String has_coudan;
    private String marketing_scene_key;
    private String marketing_scene_name;
    private String source_platform;
    private String paid_checked_num;
    private String paid_checked_time;
    private String offline_member;
    private String member_card;
    private String tag_id;
    private String tag_name;
    private String reverse_paid_fail;
    private String reverse_paid_time;
    private String is_monthly_pay;
    private String monthly_pay_time;
    private String xinshi_id;
    private String cost_price;
    private String low_rate;
    private String is_point_exchange;
    private String multiple_discounts;
    private String is_travel_drp;
    private String travel_peoples;
    private String selffetch_id;
    private String operater_id;
    private String bonus;
    private String rate_money;
    /**
     * A primitive boolean that defaults to false. Its reader is named isIs_comment, while
     * is_return and is_rights use getIs_ readers. java.beans introspection accepts both forms for
     * a boolean and names the properties is_comment, is_return and is_rights.
     */
    private boolean is_comment;
    private String is_rollback;
    private String cycle_type;
    private String cycle_select_date;
    private String store_level;
    private String is_exit_talent;
    private String ishomeservice;
    private String homeservicetime;
    /**
     * Primitive, so it is false until setIs_return(true) is called; unlike the String flags it can
     * never be null.
     */
    private boolean is_return;
    private boolean is_rights;

    /**
     * Reads is_return with a get-prefixed name. java.beans.Introspector still treats it as the
     * reader of a property called is_return, matching the setter below.
     */
    public boolean getIs_return() {
        return is_return;
    }

    /**
     * Plain assignment with no side effects on the other flags. In particular it leaves is_rights
     * and is_comment unchanged.
     */
    public void setIs_return(boolean is_return) {
        this.is_return = is_return;
    }

    //售后
    public boolean getIs_rights() {
        return is_rights;
    }

    /**
     * Writes is_rights independently of is_return; setting both true or both false is equally
     * accepted, as no combination is rejected.
     */
    public void setIs_rights(boolean is_rights) {
        this.is_rights = is_rights;
    }

    /**
     * Stores the comment as given, separate from send_other_type, send_other_number and the other
     * send_other fields. None of them is checked against the others.
     */
    public void setSend_other_comment(String send_other_comment) {
        this.send_other_comment = send_other_comment;
    }

    /**
     * The body is empty, but field initializers still run, so status is set to 0 here and every
     * other field takes its Java default. As the only constructor it also lets reflective code,
     * such as Class.getDeclaredConstructor().newInstance(), build an instance and then fill it
     * through the setters.
     */
    public  OrderBean(){

    }

    /**
     * Accepts any int, negatives included, with no range check. getStatus returns exactly what was
     * passed, for example -1 after setStatus(-1).
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public void setSend_time(String send_time) {
        this.send_time = send_time;
    }

    public void setPay_type_txt(String pay_type_txt) {
        this.pay_type_txt = pay_type_txt;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Stores the reference passed in. A null clears the value, and an empty or padded string is
     * kept as is, since nothing is trimmed or checked.
     */
    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setStore(String store) {
        this.store = store;
    }

    public String getSend_other_comment() {
        return send_other_comment;
    }

    public String getSend_time() {
        return send_time;
    }

    public String getPay_type_txt() {
        return pay_type_txt;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Returns the stored reference itself. String is immutable, so a caller cannot change this
     * object through the returned value, only through the setter.
     */
    public String getOrder_no() {
        return order_no;
    }

    public String getStore() {
        return store;
    }

    /**
     * Returns 0 on a fresh instance, from the initializer above, until setStatus stores something
     * else.
     */
    public int getStatus() {
        return status;
    }

    public String getOrder_id() {
        return order_id;
    }

    /**
     * Overwrites any earlier order_id. Nothing here checks uniqueness across instances, so two
     * beans may carry the same id.
     */
    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getRoot_supplier_id() {
        return root_supplier_id;
    }

    public void setRoot_supplier_id(String root_supplier_id) {
        this.root_supplier_id = root_supplier_id;
    }

    public String getTrade_no() {
        return trade_no;
    }

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public String getThird_id() {
        return third_id;
    }

    public void setThird_id(String third_id) {
        this.third_id = third_id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getSession_id() {
        return session_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public String getPostage() {
        return postage;
    }

    public void setPostage(String postage) {
        this.postage = postage;
    }

    public String getPoint_exchange_num() {
        return point_exchange_num;
    }

    public void setPoint_exchange_num(String point_exchange_num) {
        this.point_exchange_num = point_exchange_num;
    }

    public String getSub_total() {
        return sub_total;
    }

    public void setSub_total(String sub_total) {
        this.sub_total = sub_total;
    }

    public String getTotal() {
        return total;
    }

    /**
     * total is never recomputed from sub_total, postage or the other amount fields. This setter
     * writes only its own field, so keeping the amounts consistent is the caller's job.
     */
    public void setTotal(String total) {
        this.total = total;
    }

    public String getSale_total() {
        return sale_total;
    }

    public void setSale_total(String sale_total) {
        this.sale_total = sale_total;
    }

    public String getPro_count() {
        return pro_count;
    }

    public void setPro_count(String pro_count) {
        this.pro_count = pro_count;
    }

    public String getPro_num() {
        return pro_num;
    }

    public void setPro_num(String pro_num) {
        this.pro_num = pro_num;
    }

    public String getAddress_user() {
        return address_user;
    }

    public void setAddress_user(String address_user) {
        this.address_user = address_user;
    }

    public String getAddress_tel() {
        return address_tel;
    }

    public void setAddress_tel(String address_tel) {
        this.address_tel = address_tel;
    }

    public String getPayment_method() {
        return payment_method;
    }

    public void setPayment_method(String payment_method) {
        this.payment_method = payment_method;
    }

    public String getPeerpay_type() {
        return peerpay_type;
    }

    public void setPeerpay_type(String peerpay_type) {
        this.peerpay_type = peerpay_type;
    }

    public String getPeerpay_content() {
        return peerpay_content;
    }

    public void setPeerpay_content(String peerpay_content) {
        this.peerpay_content = peerpay_content;
    }

    public String getShipping_method() {
        return shipping_method;
    }

    public void setShipping_method(String shipping_method) {
        this.shipping_method = shipping_method;
    }

    public String getReach_type() {
        return reach_type;
    }

    public void setReach_type(String reach_type) {
        this.reach_type = reach_type;
    }

    public String getSelf_choice_name() {
        return self_choice_name;
    }

    public void setSelf_choice_name(String self_choice_name) {
        this.self_choice_name = self_choice_name;
    }

    public String getSelf_choice_phone() {
        return self_choice_phone;
    }

    public void setSelf_choice_phone(String self_choice_phone) {
        this.self_choice_phone = self_choice_phone;
    }

    public String getSelf_choice_company() {
        return self_choice_company;
    }

    public void setSelf_choice_company(String self_choice_company) {
        this.self_choice_company = self_choice_company;
    }

    public String getInstall_service() {
        return install_service;
    }

    public void setInstall_service(String install_service) {
        this.install_service = install_service;
    }

    /**
     * Returns the stored float unchanged; before any set it is 0.0f, not an absent value.
     */
    public float getInstall_service_fee() {
        return install_service_fee;
    }

    /**
     * Any float is accepted, including negatives and Float.NaN. After storing NaN,
     * getInstall_service_fee() == getInstall_service_fee() is false, so equality checks on this
     * fee need Float.isNaN.
     */
    public void setInstall_service_fee(float install_service_fee) {
        this.install_service_fee = install_service_fee;
    }

    public String getInstall_service_time() {
        return install_service_time;
    }

    public void setInstall_service_time(String install_service_time) {
        this.install_service_time = install_service_time;
    }

    public String getSend_other_type() {
        return send_other_type;
    }

    public void setSend_other_type(String send_other_type) {
        this.send_other_type = send_other_type;
    }

    public String getSend_other_number() {
        return send_other_number;
    }

    public void setSend_other_number(String send_other_number) {
        this.send_other_number = send_other_number;
    }

    public String getSend_other_per_number() {
        return send_other_per_number;
    }

    public void setSend_other_per_number(String send_other_per_number) {
        this.send_other_per_number = send_other_per_number;
    }

    public String getSend_other_hour() {
        return send_other_hour;
    }

    public void setSend_other_hour(String send_other_hour) {
        this.send_other_hour = send_other_hour;
    }

    /**
     * Returns 0 until setType is called, because the field has no initializer and takes the int
     * default.
     */
    public int getType() {
        return type;
    }

    /**
     * Any int is stored unchanged. type_name is a separate String and is not updated here, so the
     * number and the name can disagree.
     */
    public void setType(int type) {
        this.type = type;
    }

    public String getTakeout() {
        return takeout;
    }

    public void setTakeout(String takeout) {
        this.takeout = takeout;
    }

    public String getOpen_pack_fee() {
        return open_pack_fee;
    }

    public void setOpen_pack_fee(String open_pack_fee) {
        this.open_pack_fee = open_pack_fee;
    }

    public String getPack_fee() {
        return pack_fee;
    }

    public void setPack_fee(String pack_fee) {
        this.pack_fee = pack_fee;
    }

    public String getData_id() {
        return data_id;
    }

    public void setData_id(String data_id) {
        this.data_id = data_id;
    }

    public String getPresale_order_id() {
        return presale_order_id;
    }

    public void setPresale_order_id(String presale_order_id) {
        this.presale_order_id = presale_order_id;
    }

    public String getData_type() {
        return data_type;
    }

    public void setData_type(String data_type) {
        this.data_type = data_type;
    }

    public String getData_item_id() {
        return data_item_id;
    }

    public void setData_item_id(String data_item_id) {
        this.data_item_id = data_item_id;
    }

    public String getData_tuan_item_id() {
        return data_tuan_item_id;
    }

    public void setData_tuan_item_id(String data_tuan_item_id) {
        this.data_tuan_item_id = data_tuan_item_id;
    }

    public String getData_money() {
        return data_money;
    }

    public void setData_money(String data_money) {
        this.data_money = data_money;
    }

    public String getInvoice_type() {
        return invoice_type;
    }

    public void setInvoice_type(String invoice_type) {
        this.invoice_type = invoice_type;
    }

    public String getInvoice_company() {
        return invoice_company;
    }

    public void setInvoice_company(String invoice_company) {
        this.invoice_company = invoice_company;
    }

    public String getInvoice_taxid() {
        return invoice_taxid;
    }

    public void setInvoice_taxid(String invoice_taxid) {
        this.invoice_taxid = invoice_taxid;
    }

    public String getInvoice_address() {
        return invoice_address;
    }

    public void setInvoice_address(String invoice_address) {
        this.invoice_address = invoice_address;
    }

    public String getInvoice_phone() {
        return invoice_phone;
    }

    public void setInvoice_phone(String invoice_phone) {
        this.invoice_phone = invoice_phone;
    }

    public String getInvoice_bank() {
        return invoice_bank;
    }

    public void setInvoice_bank(String invoice_bank) {
        this.invoice_bank = invoice_bank;
    }

    public String getInvoice_account() {
        return invoice_account;
    }

    public void setInvoice_account(String invoice_account) {
        this.invoice_account = invoice_account;
    }

    public String getInvoice_proxy() {
        return invoice_proxy;
    }

    public void setInvoice_proxy(String invoice_proxy) {
        this.invoice_proxy = invoice_proxy;
    }

    public String getInvoice_title_type() {
        return invoice_title_type;
    }

    public void setInvoice_title_type(String invoice_title_type) {
        this.invoice_title_type = invoice_title_type;
    }

    public String getInvoice_title() {
        return invoice_title;
    }

    public void setInvoice_title(String invoice_title) {
        this.invoice_title = invoice_title;
    }

    public String getAdd_time() {
        return add_time;
    }

    /**
     * The time string is stored as given, with no parsing, so malformed text is accepted and comes
     * back unchanged from getAdd_time.
     */
    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getPaid_time() {
        return paid_time;
    }

    public void setPaid_time(String paid_time) {
        this.paid_time = paid_time;
    }

    public String getSent_time() {
        return sent_time;
    }

    public void setSent_time(String sent_time) {
        this.sent_time = sent_time;
    }

    public String getDelivery_time() {
        return delivery_time;
    }

    public void setDelivery_time(String delivery_time) {
        this.delivery_time = delivery_time;
    }

    public String getReceive_time() {
        return receive_time;
    }

    public void setReceive_time(String receive_time) {
        this.receive_time = receive_time;
    }

    public String getCancel_time() {
        return cancel_time;
    }

    public void setCancel_time(String cancel_time) {
        this.cancel_time = cancel_time;
    }

    public String getComplate_time() {
        return complate_time;
    }

    public void setComplate_time(String complate_time) {
        this.complate_time = complate_time;
    }

    public String getRefund_time() {
        return refund_time;
    }

    public void setRefund_time(String refund_time) {
        this.refund_time = refund_time;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getBak() {
        return bak;
    }

    public void setBak(String bak) {
        this.bak = bak;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public String getPay_money() {
        return pay_money;
    }

    /**
     * pay_money is a String kept apart from total and float_amount. Setting it changes neither,
     * and neither of them changes it.
     */
    public void setPay_money(String pay_money) {
        this.pay_money = pay_money;
    }

    public String getTransfer_id() {
        return transfer_id;
    }

    public void setTransfer_id(String transfer_id) {
        this.transfer_id = transfer_id;
    }

    public String getTransfer_bank_name() {
        return transfer_bank_name;
    }

    public void setTransfer_bank_name(String transfer_bank_name) {
        this.transfer_bank_name = transfer_bank_name;
    }

    public String getTransfer_opening_bank() {
        return transfer_opening_bank;
    }

    public void setTransfer_opening_bank(String transfer_opening_bank) {
        this.transfer_opening_bank = transfer_opening_bank;
    }

    public String getTransfer_bank_card() {
        return transfer_bank_card;
    }

    public void setTransfer_bank_card(String transfer_bank_card) {
        this.transfer_bank_card = transfer_bank_card;
    }

    public String getTransfer_bank_card_user() {
        return transfer_bank_card_user;
    }

    public void setTransfer_bank_card_user(String transfer_bank_card_user) {
        this.transfer_bank_card_user = transfer_bank_card_user;
    }

    public String getTransfer_img() {
        return transfer_img;
    }

    public void setTransfer_img(String transfer_img) {
        this.transfer_img = transfer_img;
    }

    public String getCancel_method() {
        return cancel_method;
    }

    public void setCancel_method(String cancel_method) {
        this.cancel_method = cancel_method;
    }

    /**
     * Returns the float itself. Widening it to double keeps the float's rounding error: (double)
     * 0.1f prints as 0.10000000149011612.
     */
    public float getFloat_amount() {
        return float_amount;
    }

    /**
     * A double argument needs an explicit cast, such as setFloat_amount((float) x), which rounds
     * to the nearest float. Above 2^24 not every whole number fits: 16777217f is stored as
     * 16777216.
     */
    public void setFloat_amount(float float_amount) {
        this.float_amount = float_amount;
    }

    public String getIs_fx() {
        return is_fx;
    }

    public void setIs_fx(String is_fx) {
        this.is_fx = is_fx;
    }

    public String getFx_order_id() {
        return fx_order_id;
    }

    public void setFx_order_id(String fx_order_id) {
        this.fx_order_id = fx_order_id;
    }

    public String getUser_order_id() {
        return user_order_id;
    }

    public void setUser_order_id(String user_order_id) {
        this.user_order_id = user_order_id;
    }

    public String getSuppliers() {
        return suppliers;
    }

    public void setSuppliers(String suppliers) {
        this.suppliers = suppliers;
    }

    public String getPackaging() {
        return packaging;
    }

    public void setPackaging(String packaging) {
        this.packaging = packaging;
    }

    public String getFx_postage() {
        return fx_postage;
    }

    public void setFx_postage(String fx_postage) {
        this.fx_postage = fx_postage;
    }

    public String getUseStorePay() {
        return useStorePay;
    }

    public void setUseStorePay(String useStorePay) {
        this.useStorePay = useStorePay;
    }

    public String getWeixin_partner_pay() {
        return weixin_partner_pay;
    }

    public void setWeixin_partner_pay(String weixin_partner_pay) {
        this.weixin_partner_pay = weixin_partner_pay;
    }

    public String getStorePay() {
        return storePay;
    }

    public void setStorePay(String storePay) {
        this.storePay = storePay;
    }

    public String getStoreOpenid() {
        return storeOpenid;
    }

    public void setStoreOpenid(String storeOpenid) {
        this.storeOpenid = storeOpenid;
    }

    public String getSales_ratio() {
        return sales_ratio;
    }

    public void setSales_ratio(String sales_ratio) {
        this.sales_ratio = sales_ratio;
    }

    public String getIs_check() {
        return is_check;
    }

    public void setIs_check(String is_check) {
        this.is_check = is_check;
    }

    public String getActivity_data() {
        return activity_data;
    }

    public void setActivity_data(String activity_data) {
        this.activity_data = activity_data;
    }

    public String getUse_deposit_pay() {
        return use_deposit_pay;
    }

    public void setUse_deposit_pay(String use_deposit_pay) {
        this.use_deposit_pay = use_deposit_pay;
    }

    public String getIs_assigned() {
        return is_assigned;
    }

    public void setIs_assigned(String is_assigned) {
        this.is_assigned = is_assigned;
    }

    public String getAuto_assigned() {
        return auto_assigned;
    }

    public void setAuto_assigned(String auto_assigned) {
        this.auto_assigned = auto_assigned;
    }

    public String getAllow_assigned() {
        return allow_assigned;
    }

    public void setAllow_assigned(String allow_assigned) {
        this.allow_assigned = allow_assigned;
    }

    public String getHas_physical_send() {
        return has_physical_send;
    }

    public void setHas_physical_send(String has_physical_send) {
        this.has_physical_send = has_physical_send;
    }

    public String getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public String getActivity_type() {
        return activity_type;
    }

    public void setActivity_type(String activity_type) {
        this.activity_type = activity_type;
    }

    public String getActivity_orderid() {
        return activity_orderid;
    }

    public void setActivity_orderid(String activity_orderid) {
        this.activity_orderid = activity_orderid;
    }

    public String getDrp_degree_id() {
        return drp_degree_id;
    }

    public void setDrp_degree_id(String drp_degree_id) {
        this.drp_degree_id = drp_degree_id;
    }

    public String getIs_point_order() {
        return is_point_order;
    }

    public void setIs_point_order(String is_point_order) {
        this.is_point_order = is_point_order;
    }

    public String getOrder_pay_point() {
        return order_pay_point;
    }

    public void setOrder_pay_point(String order_pay_point) {
        this.order_pay_point = order_pay_point;
    }

    public String getDrp_team_id() {
        return drp_team_id;
    }

    public void setDrp_team_id(String drp_team_id) {
        this.drp_team_id = drp_team_id;
    }

    public String getPromotion_reward() {
        return promotion_reward;
    }

    public void setPromotion_reward(String promotion_reward) {
        this.promotion_reward = promotion_reward;
    }

    public String getCash_point() {
        return cash_point;
    }

    public void setCash_point(String cash_point) {
        this.cash_point = cash_point;
    }

    public String getReturn_point() {
        return return_point;
    }

    public void setReturn_point(String return_point) {
        this.return_point = return_point;
    }

    /**
     * The rate is stored as text, and the class never applies it to any other field. Converting
     * point values with it, and parsing it first, is up to the caller.
     */
    public String getPoint2money_rate() {
        return point2money_rate;
    }

    public void setPoint2money_rate(String point2money_rate) {
        this.point2money_rate = point2money_rate;
    }

    public String getIs_offline() {
        return is_offline;
    }

    public void setIs_offline(String is_offline) {
        this.is_offline = is_offline;
    }

    public String getOffline_type() {
        return offline_type;
    }

    public void setOffline_type(String offline_type) {
        this.offline_type = offline_type;
    }

    public String getDrp_profit_mode() {
        return drp_profit_mode;
    }

    public void setDrp_profit_mode(String drp_profit_mode) {
        this.drp_profit_mode = drp_profit_mode;
    }

    public String getOffline_status() {
        return offline_status;
    }

    public void setOffline_status(String offline_status) {
        this.offline_status = offline_status;
    }

    public String getOffline_dateline() {
        return offline_dateline;
    }

    public void setOffline_dateline(String offline_dateline) {
        this.offline_dateline = offline_dateline;
    }

    public String getOffline_admin_id() {
        return offline_admin_id;
    }

    public void setOffline_admin_id(String offline_admin_id) {
        this.offline_admin_id = offline_admin_id;
    }

    public String getWholesale_degree_id() {
        return wholesale_degree_id;
    }

    public void setWholesale_degree_id(String wholesale_degree_id) {
        this.wholesale_degree_id = wholesale_degree_id;
    }

    public String getWholesale_process_priority() {
        return wholesale_process_priority;
    }

    public void setWholesale_process_priority(String wholesale_process_priority) {
        this.wholesale_process_priority = wholesale_process_priority;
    }

    public String getWholesale_discount_amount() {
        return wholesale_discount_amount;
    }

    public void setWholesale_discount_amount(String wholesale_discount_amount) {
        this.wholesale_discount_amount = wholesale_discount_amount;
    }

    public String getWarning_order() {
        return warning_order;
    }

    public void setWarning_order(String warning_order) {
        this.warning_order = warning_order;
    }

    public String getWarning_order_msg() {
        return warning_order_msg;
    }

    public void setWarning_order_msg(String warning_order_msg) {
        this.warning_order_msg = warning_order_msg;
    }

    public String getTask_failed_time() {
        return task_failed_time;
    }

    public void setTask_failed_time(String task_failed_time) {
        this.task_failed_time = task_failed_time;
    }

    public String getStore_comment() {
        return store_comment;
    }

    public void setStore_comment(String store_comment) {
        this.store_comment = store_comment;
    }

    public String getReal_wholesale() {
        return real_wholesale;
    }

    public void setReal_wholesale(String real_wholesale) {
        this.real_wholesale = real_wholesale;
    }

    public String getOrder_paid_expire() {
        return order_paid_expire;
    }

    public void setOrder_paid_expire(String order_paid_expire) {
        this.order_paid_expire = order_paid_expire;
    }

    public String getOrder_selffetch_expire() {
        return order_selffetch_expire;
    }

    public void setOrder_selffetch_expire(String order_selffetch_expire) {
        this.order_selffetch_expire = order_selffetch_expire;
    }

    public String getOrdered_minus_stock() {
        return ordered_minus_stock;
    }

    public void setOrdered_minus_stock(String ordered_minus_stock) {
        this.ordered_minus_stock = ordered_minus_stock;
    }

    public String getReservation_deposit() {
        return reservation_deposit;
    }

    public void setReservation_deposit(String reservation_deposit) {
        this.reservation_deposit = reservation_deposit;
    }

    public String getPhysical_id() {
        return physical_id;
    }

    public void setPhysical_id(String physical_id) {
        this.physical_id = physical_id;
    }

    public String getCashier_id() {
        return cashier_id;
    }

    public void setCashier_id(String cashier_id) {
        this.cashier_id = cashier_id;
    }

    public String getUnion_ticket_code() {
        return union_ticket_code;
    }

    public void setUnion_ticket_code(String union_ticket_code) {
        this.union_ticket_code = union_ticket_code;
    }

    public String getUnion_ticket_resource_id() {
        return union_ticket_resource_id;
    }

    public void setUnion_ticket_resource_id(String union_ticket_resource_id) {
        this.union_ticket_resource_id = union_ticket_resource_id;
    }

    public String getUnion_ticket_out_type() {
        return union_ticket_out_type;
    }

    public void setUnion_ticket_out_type(String union_ticket_out_type) {
        this.union_ticket_out_type = union_ticket_out_type;
    }

    public String getWx_card_id() {
        return wx_card_id;
    }

    public void setWx_card_id(String wx_card_id) {
        this.wx_card_id = wx_card_id;
    }

    public String getInstall_physical_id() {
        return install_physical_id;
    }

    public void setInstall_physical_id(String install_physical_id) {
        this.install_physical_id = install_physical_id;
    }

    public String getIs_reserved() {
        return is_reserved;
    }

    public void setIs_reserved(String is_reserved) {
        this.is_reserved = is_reserved;
    }

    public String getDeficit() {
        return deficit;
    }

    public void setDeficit(String deficit) {
        this.deficit = deficit;
    }

    public String getDrp_internal_price() {
        return drp_internal_price;
    }

    public void setDrp_internal_price(String drp_internal_price) {
        this.drp_internal_price = drp_internal_price;
    }

    public String getDrp_profit_limit() {
        return drp_profit_limit;
    }

    public void setDrp_profit_limit(String drp_profit_limit) {
        this.drp_profit_limit = drp_profit_limit;
    }

    public String getHas_coudan() {
        return has_coudan;
    }

    public void setHas_coudan(String has_coudan) {
        this.has_coudan = has_coudan;
    }

    public String getMarketing_scene_key() {
        return marketing_scene_key;
    }

    public void setMarketing_scene_key(String marketing_scene_key) {
        this.marketing_scene_key = marketing_scene_key;
    }

    public String getMarketing_scene_name() {
        return marketing_scene_name;
    }

    public void setMarketing_scene_name(String marketing_scene_name) {
        this.marketing_scene_name = marketing_scene_name;
    }

    public String getSource_platform() {
        return source_platform;
    }

    public void setSource_platform(String source_platform) {
        this.source_platform = source_platform;
    }

    public String getPaid_checked_num() {
        return paid_checked_num;
    }

    public void setPaid_checked_num(String paid_checked_num) {
        this.paid_checked_num = paid_checked_num;
    }

    public String getPaid_checked_time() {
        return paid_checked_time;
    }

    public void setPaid_checked_time(String paid_checked_time) {
        this.paid_checked_time = paid_checked_time;
    }

    public String getOffline_member() {
        return offline_member;
    }

    public void setOffline_member(String offline_member) {
        this.offline_member = offline_member;
    }

    public String getMember_card() {
        return member_card;
    }

    public void setMember_card(String member_card) {
        this.member_card = member_card;
    }

    public String getTag_id() {
        return tag_id;
    }

    public void setTag_id(String tag_id) {
        this.tag_id = tag_id;
    }

    public String getTag_name() {
        return tag_name;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    public String getReverse_paid_fail() {
        return reverse_paid_fail;
    }

    public void setReverse_paid_fail(String reverse_paid_fail) {
        this.reverse_paid_fail = reverse_paid_fail;
    }

    public String getReverse_paid_time() {
        return reverse_paid_time;
    }

    public void setReverse_paid_time(String reverse_paid_time) {
        this.reverse_paid_time = reverse_paid_time;
    }

    public String getIs_monthly_pay() {
        return is_monthly_pay;
    }

    public void setIs_monthly_pay(String is_monthly_pay) {
        this.is_monthly_pay = is_monthly_pay;
    }

    public String getMonthly_pay_time() {
        return monthly_pay_time;
    }

    public void setMonthly_pay_time(String monthly_pay_time) {
        this.monthly_pay_time = monthly_pay_time;
    }

    public String getXinshi_id() {
        return xinshi_id;
    }

    public void setXinshi_id(String xinshi_id) {
        this.xinshi_id = xinshi_id;
    }

    public String getCost_price() {
        return cost_price;
    }

    public void setCost_price(String cost_price) {
        this.cost_price = cost_price;
    }

    public String getLow_rate() {
        return low_rate;
    }

    public void setLow_rate(String low_rate) {
        this.low_rate = low_rate;
    }

    public String getIs_point_exchange() {
        return is_point_exchange;
    }

    public void setIs_point_exchange(String is_point_exchange) {
        this.is_point_exchange = is_point_exchange;
    }

    public String getMultiple_discounts() {
        return multiple_discounts;
    }

    public void setMultiple_discounts(String multiple_discounts) {
        this.multiple_discounts = multiple_discounts;
    }

    public String getIs_travel_drp() {
        return is_travel_drp;
    }

    public void setIs_travel_drp(String is_travel_drp) {
        this.is_travel_drp = is_travel_drp;
    }

    public String getTravel_peoples() {
        return travel_peoples;
    }

    public void setTravel_peoples(String travel_peoples) {
        this.travel_peoples = travel_peoples;
    }

    public String getSelffetch_id() {
        return selffetch_id;
    }

    public void setSelffetch_id(String selffetch_id) {
        this.selffetch_id = selffetch_id;
    }

    public String getOperater_id() {
        return operater_id;
    }

    public void setOperater_id(String operater_id) {
        this.operater_id = operater_id;
    }

    public String getBonus() {
        return bonus;
    }

    public void setBonus(String bonus) {
        this.bonus = bonus;
    }

    public String getRate_money() {
        return rate_money;
    }

    public void setRate_money(String rate_money) {
        this.rate_money = rate_money;
    }

    /**
     * Reader for the boolean is_comment; it returns false until setIs_comment(true) is called.
     */
    public boolean isIs_comment() {
        return is_comment;
    }

    /**
     * Plain assignment; it changes no other field, including comment, comment_btn and star.
     */
    public void setIs_comment(boolean is_comment) {
        this.is_comment = is_comment;
    }

    public String getIs_rollback() {
        return is_rollback;
    }

    public void setIs_rollback(String is_rollback) {
        this.is_rollback = is_rollback;
    }

    public String getCycle_type() {
        return cycle_type;
    }

    public void setCycle_type(String cycle_type) {
        this.cycle_type = cycle_type;
    }

    public String getCycle_select_date() {
        return cycle_select_date;
    }

    public void setCycle_select_date(String cycle_select_date) {
        this.cycle_select_date = cycle_select_date;
    }

    public String getSwiftpassinfo() {
        return swiftpassinfo;
    }

    public void setSwiftpassinfo(String swiftpassinfo) {
        this.swiftpassinfo = swiftpassinfo;
    }

    public String getStore_level() {
        return store_level;
    }

    public void setStore_level(String store_level) {
        this.store_level = store_level;
    }

    public String getIs_exit_talent() {
        return is_exit_talent;
    }

    public void setIs_exit_talent(String is_exit_talent) {
        this.is_exit_talent = is_exit_talent;
    }

    public String getIshomeservice() {
        return ishomeservice;
    }

    public void setIshomeservice(String ishomeservice) {
        this.ishomeservice = ishomeservice;
    }

    public String getHomeservicetime() {
        return homeservicetime;
    }

    public void setHomeservicetime(String homeservicetime) {
        this.homeservicetime = homeservicetime;
    }

    public String getOrder_no_txt() {
        return order_no_txt;
    }

    /**
     * Independent of order_no. Setting the text form does not derive or update order_no, and
     * setOrder_no does not touch this field.
     */
    public void setOrder_no_txt(String order_no_txt) {
        this.order_no_txt = order_no_txt;
    }

    public String getType_name() {
        return type_name;
    }

    /**
     * A String held apart from the int type. setType does not update it and this setter does not
     * change type, so, for example, type 0 may sit alongside any name.
     */
    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getComment_btn() {
        return comment_btn;
    }

    public void setComment_btn(String comment_btn) {
        this.comment_btn = comment_btn;
    }

    public String getVerify_image_code() {
        return verify_image_code;
    }

    /**
     * Stored as the caller gives it; nothing here produces, checks or expires this value.
     */
    public void setVerify_image_code(String verify_image_code) {
        this.verify_image_code = verify_image_code;
    }

    public String getMoney_label_num() {
        return money_label_num;
    }

    public void setMoney_label_num(String money_label_num) {
        this.money_label_num = money_label_num;
    }

    public String getShipping_method_name() {
        return shipping_method_name;
    }

    /**
     * Separate from shipping_method. Setting the name neither changes nor checks shipping_method,
     * so the two can disagree unless callers keep them aligned.
     */
    public void setShipping_method_name(String shipping_method_name) {
        this.shipping_method_name = shipping_method_name;
    }
}
