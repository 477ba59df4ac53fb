/*
 * Describes one product line in a cart: the item, store, physical location and SKU identifiers,
 * display data, several price variants, quantity and quota figures, flags, and the SKU property
 * list. Most values are Strings passed through untouched. The ints pro_num, is_self_support,
 * show_tips and belong_to_physical default to 0, and chooseStatue defaults to "0". ShoppingCartVo
 * groups these items into several lists.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

public class ShoppingCartListVo extends BABaseVo {

    private String pigcms_id;
    /**
     * physical_id, store_id and product_id are independent Strings; nothing here checks that they
     * refer to a consistent item.
     */
    private String physical_id;
    private String store_id;
    private String product_id;
    /**
     * Unlike the String quantity fields, this is an int with an explicit default of 0, so numeric
     * reads need no parsing and an unset item reports zero.
     */
    private int pro_num = 0;
    /**
     * The class exposes a getter but no setter for this field, so ordinary callers can only read
     * it, and it starts at 0.
     */
    private int is_self_support = 0;//是否自营 0 不是 1 是
    private String sku_id;
    private String name;
    /**
     * Price values here and in the fields below are Strings, so sums or comparisons need parsing,
     * and a null or non-numeric value passes through unchanged.
     */
    private String price;
    private String pro_price;
    private String has_property;
    private String image;
    /**
     * Quantity, quota and count values from here on are also text; compare them with the int
     * pro_num only after parsing.
     */
    private String quantity;
    private String status;
    private String buyer_quota;
    private String buy_quantity;
    private String after_subscribe_price;
    private String after_subscribe_discount;
    private String limit_time;
    private String sku_num;
    /**
     * Starts as the String "0" rather than null, so getChooseStatue returns non-null for a fresh
     * item unless setChooseStatue is given null.
     */
    private String chooseStatue = "0";
    private String is_after_subscribe_discount;
    private String is_fx;
    /**
     * The three level prices are separate fields with no link to each other or to price, and
     * nothing keeps them in any order.
     */
    private String drp_level_1_price;
    private String drp_level_2_price;
    private String drp_level_3_price;
    /**
     * Held separately from pro_num and quantity; the class never updates one of these when another
     * changes.
     */
    private String old_num;
    /**
     * Both of these ints default to 0 when never set, while the String fields default to null.
     */
    private int show_tips;
    private int belong_to_physical;
    private String physical_quantity;

    /**
     * The setter stores the list reference as given and the getter returns it, so edits through
     * either side affect this item.
     */
    private List<PropertyListBean> sku_data;//属性列表

    public int getIs_self_support() {
        return is_self_support;
    }

    public String getPigcms_id() {
        return pigcms_id;
    }

    public void setPigcms_id(String pigcms_id) {
        this.pigcms_id = pigcms_id;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public int getPro_num() {
        return pro_num;
    }

    public void setPro_num(int pro_num) {
        this.pro_num = pro_num;
    }

    public String getPro_price() {
        return pro_price;
    }

    public void setPro_price(String pro_price) {
        this.pro_price = pro_price;
    }

    public String getSku_id() {
        return sku_id;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }

    public List<PropertyListBean> getSku_data() {
        return sku_data;
    }

    public void setSku_data(List<PropertyListBean> sku_data) {
        this.sku_data = sku_data;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBuyer_quota() {
        return buyer_quota;
    }

    public void setBuyer_quota(String buyer_quota) {
        this.buyer_quota = buyer_quota;
    }

    public String getBuy_quantity() {
        return buy_quantity;
    }

    public void setBuy_quantity(String buy_quantity) {
        this.buy_quantity = buy_quantity;
    }

    public String getSku_num() {
        return sku_num;
    }

    public void setSku_num(String sku_num) {
        this.sku_num = sku_num;
    }

    public String getChooseStatue() {
        return chooseStatue;
    }

    public void setChooseStatue(String chooseStatue) {
        this.chooseStatue = chooseStatue;
    }

    public String getPhysical_id() {
        return physical_id;
    }

    public void setPhysical_id(String physical_id) {
        this.physical_id = physical_id;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getLimit_time() {
        return limit_time;
    }

    public void setLimit_time(String limit_time) {
        this.limit_time = limit_time;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getAfter_subscribe_discount() {
        return after_subscribe_discount;
    }

    public void setAfter_subscribe_discount(String after_subscribe_discount) {
        this.after_subscribe_discount = after_subscribe_discount;
    }

    public String getAfter_subscribe_price() {
        return after_subscribe_price;
    }

    public void setAfter_subscribe_price(String after_subscribe_price) {
        this.after_subscribe_price = after_subscribe_price;
    }

    public String getIs_after_subscribe_discount() {
        return is_after_subscribe_discount;
    }

    public void setIs_after_subscribe_discount(String is_after_subscribe_discount) {
        this.is_after_subscribe_discount = is_after_subscribe_discount;
    }

    public String getDrp_level_1_price() {
        return drp_level_1_price;
    }

    public void setDrp_level_1_price(String drp_level_1_price) {
        this.drp_level_1_price = drp_level_1_price;
    }

    public String getDrp_level_2_price() {
        return drp_level_2_price;
    }

    public void setDrp_level_2_price(String drp_level_2_price) {
        this.drp_level_2_price = drp_level_2_price;
    }

    public String getDrp_level_3_price() {
        return drp_level_3_price;
    }

    public void setDrp_level_3_price(String drp_level_3_price) {
        this.drp_level_3_price = drp_level_3_price;
    }

    public String getHas_property() {
        return has_property;
    }

    public void setHas_property(String has_property) {
        this.has_property = has_property;
    }

    public String getIs_fx() {
        return is_fx;
    }

    public void setIs_fx(String is_fx) {
        this.is_fx = is_fx;
    }

    public String getOld_num() {
        return old_num;
    }

    public void setOld_num(String old_num) {
        this.old_num = old_num;
    }

    public int getBelong_to_physical() {
        return belong_to_physical;
    }

    public void setBelong_to_physical(int belong_to_physical) {
        this.belong_to_physical = belong_to_physical;
    }

    public String getPhysical_quantity() {
        return physical_quantity;
    }

    public void setPhysical_quantity(String physical_quantity) {
        this.physical_quantity = physical_quantity;
    }

    public int getShow_tips() {
        return show_tips;
    }

    public void setShow_tips(int show_tips) {
        this.show_tips = show_tips;
    }
}
