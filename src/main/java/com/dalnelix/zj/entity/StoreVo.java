package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class StoreVo extends BABaseVo {

    private String name;
    private String logo;
    /**
     * The two supplier identifiers are kept side by side as Strings; nothing in the class relates
     * one to the other or checks one against the other.
     */
    private String top_supplier_id;
    private String root_supplier_id;  //分站id
    /**
     * Switches such as this one, order_notice_open, is_open_position, open_index_show,
     * open_logistics and buyer_selffetch are Strings. Callers therefore compare text values rather
     * than booleans and must handle null.
     */
    private String show_head;
    private String show_footer;
    private String copyright;
    private String copyright_image;
    private String order_notice_open;
    /**
     * Stored as text with no parsing, so its unit and format are whatever the supplier of the
     * value used.
     */
    private String order_notice_time;
    /**
     * A count held as a String, so it must be parsed before any numeric use; a null or non-numeric
     * value is not caught here.
     */
    private String physical_count;
    private String physical_title;
    private String physical_id;
    private String is_open_position;
    /**
     * One of only two int settings in the class. Left unset it reads 0, whereas the String
     * switches read null, so the two kinds need different checks.
     */
    private int open_subscrible;
    private String subscription_name;
    /**
     * Both subscription fields are plain text; the class stores whatever is passed and returns it
     * unchanged.
     */
    private String subscription_qrcode;
    private int applet_guide_subscribe;
    private String open_index_show;
    private String live_code_title;
    private String live_code_description;
    private String live_code_logo;
    /**
     * store_id is a separate String from name and the supplier ids, and the class never derives
     * any one of them from another.
     */
    private String store_id;
    private String open_logistics;
    private String buyer_selffetch;


    public String getRoot_supplier_id() {
        return root_supplier_id;
    }

    public void setRoot_supplier_id(String root_supplier_id) {
        this.root_supplier_id = root_supplier_id;
    }

    /**
     * logo and live_code_logo are independent fields, so setting one leaves the other unchanged.
     */
    public String getLogo() {
        return logo;
    }
    public void setLogo(String logo) {
        this.logo = logo;
    }
    public String getShow_head() {
        return show_head;
    }

    public void setShow_head(String show_head) {
        this.show_head = show_head;
    }

    public String getShow_footer() {
        return show_footer;
    }

    public void setShow_footer(String show_footer) {
        this.show_footer = show_footer;
    }

    public String getCopyright() {
        return copyright;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    public String getCopyright_image() {
        return copyright_image;
    }

    public void setCopyright_image(String copyright_image) {
        this.copyright_image = copyright_image;
    }

    public String getOrder_notice_open() {
        return order_notice_open;
    }

    public void setOrder_notice_open(String order_notice_open) {
        this.order_notice_open = order_notice_open;
    }

    public String getOrder_notice_time() {
        return order_notice_time;
    }

    public void setOrder_notice_time(String order_notice_time) {
        this.order_notice_time = order_notice_time;
    }

    public String getIs_open_position() {
        return is_open_position;
    }

    public void setIs_open_position(String is_open_position) {
        this.is_open_position = is_open_position;
    }

    public int getOpen_subscrible() {
        return open_subscrible;
    }

    public void setOpen_subscrible(int open_subscrible) {
        this.open_subscrible = open_subscrible;
    }

    public String getSubscription_name() {
        return subscription_name;
    }

    public void setSubscription_name(String subscription_name) {
        this.subscription_name = subscription_name;
    }

    public String getSubscription_qrcode() {
        return subscription_qrcode;
    }

    public void setSubscription_qrcode(String subscription_qrcode) {
        this.subscription_qrcode = subscription_qrcode;
    }

    public int getApplet_guide_subscribe() {
        return applet_guide_subscribe;
    }

    public void setApplet_guide_subscribe(int applet_guide_subscribe) {
        this.applet_guide_subscribe = applet_guide_subscribe;
    }

    public String getOpen_index_show() {
        return open_index_show;
    }

    public void setOpen_index_show(String open_index_show) {
        this.open_index_show = open_index_show;
    }

    public String getLive_code_title() {
        return live_code_title;
    }

    public void setLive_code_title(String live_code_title) {
        this.live_code_title = live_code_title;
    }

    public String getLive_code_description() {
        return live_code_description;
    }

    public void setLive_code_description(String live_code_description) {
        this.live_code_description = live_code_description;
    }

    public String getLive_code_logo() {
        return live_code_logo;
    }

    public void setLive_code_logo(String live_code_logo) {
        this.live_code_logo = live_code_logo;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getOpen_logistics() {
        return open_logistics;
    }

    public void setOpen_logistics(String open_logistics) {
        this.open_logistics = open_logistics;
    }

    public String getBuyer_selffetch() {
        return buyer_selffetch;
    }

    public void setBuyer_selffetch(String buyer_selffetch) {
        this.buyer_selffetch = buyer_selffetch;
    }

    public String getPhysical_count() {
        return physical_count;
    }

    public void setPhysical_count(String physical_count) {
        this.physical_count = physical_count;
    }

    public String getPhysical_title() {
        return physical_title;
    }

    public void setPhysical_title(String physical_title) {
        this.physical_title = physical_title;
    }

    public String getPhysical_id() {
        return physical_id;
    }

    public void setPhysical_id(String physical_id) {
        this.physical_id = physical_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTop_supplier_id() {
        return top_supplier_id;
    }

    /**
     * Like every setter here, it assigns without validation, so null or empty text is accepted.
     */
    public void setTop_supplier_id(String top_supplier_id) {
        this.top_supplier_id = top_supplier_id;
    }
}
