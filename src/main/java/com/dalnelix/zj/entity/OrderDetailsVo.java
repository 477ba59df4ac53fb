/*
 * Gathers what an order detail view needs into one bean: the order, two addresses, the store,
 * products, group info, packages, rewards, points, coupons, peer-payment entries, share settings,
 * return settings and two date strings. Each field only points to another value object. The class
 * computes nothing and returns references as stored, so list contents can be changed through a
 * getter.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

/**
 * 订单详细信息
 *
 */
public class OrderDetailsVo extends BABaseVo {
    private OrderBean order;//订单信息
    /**
     * address and user_address share the type UserAddressVo but are separate fields with separate
     * getters, so filling one leaves the other null.
     */
    private UserAddressVo address;//地址信息
    /**
     * user_address, tuan_info and order_coupon_list have getters but no setters in this class.
     * Only field-level access, such as reflection, can assign them; otherwise they read null.
     */
    private UserAddressVo user_address;//地址信息
    private StoreVo store;//商家信息
    private List<ProductListBean> product_list;//商品详情
    private OrderDetailsTuanInfo tuan_info;//团详情
    private List<OrderDetailsPackageListVo> package_list;//物流信息
    /**
     * reward_list holds OrderDetailsRewardListVo entries, each with a cash string and a reward
     * text.
     */
    private List<OrderDetailsRewardListVo> reward_list;//奖励列表
    private OrderDetailsOrderPointVo order_point;//订单积分
    private List<CouponBean> order_coupon_list;//订单优惠券
    private List<OrderDetailsOrderPeerpayListVo> order_peerpay_list;//代付信息
    private List<OrderDetailsShareConfVo> share_conf;//分享信息
    private OrderDetailsOrderConfVo order_conf;//退货信息
    /**
     * Both dates are plain Strings and nothing here parses them. Any comparison against the
     * current time needs the caller to parse them in whatever format they arrive.
     */
    private String order_complete_date;//自动完成日期
    private String order_return_date;//退货申请最后日期

    public UserAddressVo getUser_address() {
        return user_address;
    }

    public OrderDetailsTuanInfo getTuan_info() {
        return tuan_info;
    }

    public List<CouponBean> getOrder_coupon_list() {
        return order_coupon_list;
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

    public UserAddressVo getAddress() {
        return address;
    }

    public void setAddress(UserAddressVo address) {
        this.address = address;
    }

    public List<ProductListBean> getProduct_list() {
        return product_list;
    }

    public void setProduct_list(List<ProductListBean> product_list) {
        this.product_list = product_list;
    }

    public List<OrderDetailsRewardListVo> getReward_list() {
        return reward_list;
    }

    public void setReward_list(List<OrderDetailsRewardListVo> reward_list) {
        this.reward_list = reward_list;
    }

    public OrderDetailsOrderPointVo getOrder_point() {
        return order_point;
    }

    public void setOrder_point(OrderDetailsOrderPointVo order_point) {
        this.order_point = order_point;
    }

    public List<OrderDetailsOrderPeerpayListVo> getOrder_peerpay_list() {
        return order_peerpay_list;
    }

    public void setOrder_peerpay_list(List<OrderDetailsOrderPeerpayListVo> order_peerpay_list) {
        this.order_peerpay_list = order_peerpay_list;
    }

    public List<OrderDetailsShareConfVo> getShare_conf() {
        return share_conf;
    }

    public void setShare_conf(List<OrderDetailsShareConfVo> share_conf) {
        this.share_conf = share_conf;
    }

    public OrderDetailsOrderConfVo getOrder_conf() {
        return order_conf;
    }

    public void setOrder_conf(OrderDetailsOrderConfVo order_conf) {
        this.order_conf = order_conf;
    }

    public List<OrderDetailsPackageListVo> getPackage_list() {
        return package_list;
    }

    public void setPackage_list(List<OrderDetailsPackageListVo> package_list) {
        this.package_list = package_list;
    }

    public String getOrder_return_date() {
        return order_return_date;
    }

    public void setOrder_return_date(String order_return_date) {
        this.order_return_date = order_return_date;
    }

    public String getOrder_complete_date() {
        return order_complete_date;
    }

    public void setOrder_complete_date(String order_complete_date) {
        this.order_complete_date = order_complete_date;
    }
}
