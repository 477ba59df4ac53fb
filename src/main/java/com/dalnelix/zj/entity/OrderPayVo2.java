/*
 * Carries nearly the same order payment fields as OrderPayVo, but in a form built field by field.
 * No constructor is declared, so an instance starts with every field null and is filled through
 * setters that store references unchanged. Coupons are a flat List<CouponBean> here rather than a
 * list of lists. Getters return exactly what was last set, with no defaults or copies.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

public class OrderPayVo2 extends BABaseVo{

    private PhysicalStore now_physical;
    /**
     * Because the flag is a String, a check has to compare text, for example
     * "true".equals(getAlipay()). An unset value is null and fails that check.
     */
    private String alipay;//是否开启支付宝支付，取值范围：true，false
    private String weixin;//是否开启微信支付，取值范围：true，false
    private List<ProductListBean> product_list;//商品列表
    private List<OrderPayLogisticListVo> logistic_list;
    private UserAddressVo user_address;//默认地址
    private List<UserAddressVo> user_address_list;
    private List<OrderPaySelffetchListVo> selffetch_list;
    /**
     * points_data and order_point are separate fields of one type; setting one does not affect the
     * other.
     */
    private OrderPayPointsDataVo points_data;
    private OrderPayCreditSettingVo credit_setting;
    private List<OrderPayRewardListVo> reward_list;
    /**
     * One flat list of coupons. Code passing data from OrderPayVo must flatten its nested coupon
     * lists to fit.
     */
    private List<CouponBean> user_coupon_list;
    private OrderPayPointsDataVo order_point;
    private UserBean user;
    private StoreVo store;
    private OrderBean order;
    private List<OrderPayPayListVo> pay_list;

    /**
     * Accessors follow, each reading or writing one field directly. Their order here differs from
     * the field order but has no effect on behavior.
     */
    public OrderPayPointsDataVo getOrder_point() {
        return order_point;
    }

    public void setOrder_point(OrderPayPointsDataVo order_point) {
        this.order_point = order_point;
    }

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    public PhysicalStore getNow_physical() {
        return now_physical;
    }

    public void setNow_physical(PhysicalStore now_physical) {
        this.now_physical = now_physical;
    }

    public String getAlipay() {
        return alipay;
    }

    public void setAlipay(String alipay) {
        this.alipay = alipay;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public List<ProductListBean> getProduct_list() {
        return product_list;
    }

    public void setProduct_list(List<ProductListBean> product_list) {
        this.product_list = product_list;
    }

    public List<OrderPayLogisticListVo> getLogistic_list() {
        return logistic_list;
    }

    public void setLogistic_list(List<OrderPayLogisticListVo> logistic_list) {
        this.logistic_list = logistic_list;
    }

    public UserAddressVo getUser_address() {
        return user_address;
    }

    public void setUser_address(UserAddressVo user_address) {
        this.user_address = user_address;
    }

    public List<UserAddressVo> getUser_address_list() {
        return user_address_list;
    }

    public void setUser_address_list(List<UserAddressVo> user_address_list) {
        this.user_address_list = user_address_list;
    }

    public List<OrderPaySelffetchListVo> getSelffetch_list() {
        return selffetch_list;
    }

    public void setSelffetch_list(List<OrderPaySelffetchListVo> selffetch_list) {
        this.selffetch_list = selffetch_list;
    }

    public OrderPayPointsDataVo getPoints_data() {
        return points_data;
    }

    public void setPoints_data(OrderPayPointsDataVo points_data) {
        this.points_data = points_data;
    }

    /**
     * Returns the stored coupon list itself, so edits by the caller change this object's data.
     */
    public List<CouponBean> getUser_coupon_list() {
        return user_coupon_list;
    }

    public void setUser_coupon_list(List<CouponBean> user_coupon_list) {
        this.user_coupon_list = user_coupon_list;
    }

    public OrderPayCreditSettingVo getCredit_setting() {
        return credit_setting;
    }

    public void setCredit_setting(OrderPayCreditSettingVo credit_setting) {
        this.credit_setting = credit_setting;
    }

    public List<OrderPayRewardListVo> getReward_list() {
        return reward_list;
    }

    public void setReward_list(List<OrderPayRewardListVo> reward_list) {
        this.reward_list = reward_list;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public StoreVo getStore() {
        return store;
    }

    public void setStore(StoreVo store) {
        this.store = store;
    }

    /**
     * Returns the payment-option list as last set, or null if setPay_list was never called.
     */
    public List<OrderPayPayListVo> getPay_list() {
        return pay_list;
    }

    public void setPay_list(List<OrderPayPayListVo> pay_list) {
        this.pay_list = pay_list;
    }
}
