/*
 * Gathers the data an order payment step works with into one object: products, logistics options,
 * the default and listed user addresses, pickup points, points and credit settings, rewards,
 * coupons, the user, store, order and payment options. It extends BABaseVo and is filled mostly
 * through its single fourteen-argument constructor. Its plain getters and setters store and return
 * references unchanged. It differs from OrderPayVo2 in that construction and in holding coupons as
 * a list of lists.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

public class OrderPayVo extends BABaseVo{

    /**
     * now_physical, alipay and weixin are not constructor arguments, so they stay null until their
     * setters are called.
     */
    private PhysicalStore now_physical;
    private String alipay;
    private String weixin;
    private List<ProductListBean> product_list;
    private List<OrderPayLogisticListVo> logistic_list;
    private UserAddressVo user_address;//默认地址
    private List<UserAddressVo> user_address_list;
    private List<OrderPaySelffetchListVo> selffetch_list;
    /**
     * points_data and order_point share the type OrderPayPointsDataVo but are independent fields;
     * nothing here copies one into the other.
     */
    private OrderPayPointsDataVo points_data;
    private OrderPayCreditSettingVo credit_setting;
    private List<OrderPayRewardListVo> reward_list;
    /**
     * Coupons are nested one list deeper than in OrderPayVo2, so moving data between the two
     * classes means flattening or wrapping this value.
     */
    private List<List<CouponBean>> user_coupon_list;
    private OrderPayPointsDataVo order_point;
    private UserBean user;
    private StoreVo store;
    private OrderBean order;
    private List<OrderPayPayListVo> pay_list;//付款方式

    private PresaleInfoBean presale_info;

    /**
     * As the only constructor, it rules out a no-argument form. Each argument is assigned by
     * reference with no null check or copy. Arguments must follow the declared order exactly:
     * points_data and order_point have the same type, so passing them swapped still compiles and
     * silently mixes the two.
     */
    public OrderPayVo(List<ProductListBean> product_list, List<OrderPayLogisticListVo> logistic_list, UserAddressVo user_address, List<UserAddressVo> user_address_list, List<OrderPaySelffetchListVo> selffetch_list, OrderPayPointsDataVo points_data, OrderPayCreditSettingVo credit_setting, List<OrderPayRewardListVo> reward_list, List<List<CouponBean>> user_coupon_list, OrderPayPointsDataVo order_point, UserBean user, StoreVo store, OrderBean order, List<OrderPayPayListVo> pay_list) {
        this.product_list = product_list;
        this.logistic_list = logistic_list;
        this.user_address = user_address;
        this.user_address_list = user_address_list;
        this.selffetch_list = selffetch_list;
        this.points_data = points_data;
        this.credit_setting = credit_setting;
        this.reward_list = reward_list;
        this.user_coupon_list = user_coupon_list;
        this.order_point = order_point;
        this.user = user;
        this.store = store;
        this.order = order;
        this.pay_list = pay_list;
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

    /**
     * Returns the stored address list; the matching setter appears further down, after setUser,
     * and behaves like the others.
     */
    public List<UserAddressVo> getUser_address_list() {
        return user_address_list;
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
     * Returns the nested coupon structure as stored. An empty outer list and a null one are
     * different states for callers to handle.
     */
    public List<List<CouponBean>> getUser_coupon_list() {
        return user_coupon_list;
    }

    public void setUser_coupon_list(List<List<CouponBean>> user_coupon_list) {
        this.user_coupon_list = user_coupon_list;
    }

    public OrderPayPointsDataVo getOrder_point() {
        return order_point;
    }

    public void setOrder_point(OrderPayPointsDataVo order_point) {
        this.order_point = order_point;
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

    public void setUser_address_list(List<UserAddressVo> user_address_list) {
        this.user_address_list = user_address_list;
    }

    public StoreVo getStore() {
        return store;
    }

    public void setStore(StoreVo store) {
        this.store = store;
    }

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    /**
     * Returns the payment-option list passed to the constructor or to the last setter call,
     * whichever came later.
     */
    public List<OrderPayPayListVo> getPay_list() {
        return pay_list;
    }

    public void setPay_list(List<OrderPayPayListVo> pay_list) {
        this.pay_list = pay_list;
    }
}
