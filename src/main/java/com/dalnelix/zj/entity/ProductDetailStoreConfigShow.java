/*
 * Collects the store's display settings for product detail and list pages: show switches, button
 * labels, code logo and text, a share flag, a fan count and a member alias. Every field except
 * show_share is a string, so switches come back as exactly the text that was set and are never
 * turned into booleans here. The numbers in the field comments are labels only; no code reads
 * fields in that order or checks their values, so each setter stores its input unchanged and an
 * unset field reads null, or 0 for show_share.
 */
package com.dalnelix.zj.entity;

public class ProductDetailStoreConfigShow {

    /**
     * 详情-超购信息 显示开关
     */
    private String promotion_info_show;

    /**
     * 详情-商品信息显示开关
     */
    private String product_info_show;

    /**
     * 详情-买家记录显示开关
     */
    private String buy_record_show;

    /**
     * 详情-商品评论显示开关
     */
    private String comment_show;

    /**
     * 详情-相关商品显示开关
     */
    private String relation_product_show;

    /**
     * 详情-联系客服显示开关
     */
    private String customer_service_show;

    /**
     * 单列-粉纸显示开关
     */
    private String list_fz_show;

    /**
     * 1	 是否显示返回总部按钮
     */
    private String list_go_home_show;

    /**
     * 2	 产品默认是否显示方式
     */
    private String list_default_show;

    /**
     * 3	 产品默认是否显示价格
     */
    private String list_price_show;

    /**
     * 4	 产品默认是否显示已售数量
     */
    private String list_salenum_show;

    /**
     * 5	 产品展示列表布局形式
     */
    private String list_display_show;

    /**
     * The one switch with no field comment; it is handled like the other string switches, stored
     * and returned unchanged.
     */
    private String physical_store_show;

    /**
     * 6	 售价显示方式
     */
    private String sale_price_show;

    /**
     * 	 认证店铺显示开关
     */
    private String cert_shop_show;

    /**
     * 7	 是否显示选购产品
     */
    private String change_goods_show;

    /**
     * 8	 是否显示市场价
     */
    private String under_line_show;

    /**
     * 9	 是否显示代币
     */
    private String db_show;

    /**
     * 注意：（9位数字+1位数字BASE11待管理商家可见性）
     * 9	 是否显示代币
     * 1：虚拟币
     * 2：积分
     * 3：优惠券
     * 0：全不显示
     */
    private String coupon_show;

    /**
     * 10 是否显示规格
     */
    private String spec_show;

    /**
     * 11 是否显示详情
     */
    private String detail_show;

    /**
     * 12 产品详情是否显示回到总部、返回商家店铺、收藏等icon按钮
     */
    private String home_btn_show;

    /**
     * 13 是否显示添加购物车
     */
    private String add_cart_show;

    /**
     * 14 是否显示立即购买
     */
    private String onbuy_show;

    /**
     * 15 返回商家店铺名称
     */
    private String shop_home_btn_name;

    /**
     * 16 产品信息名称
     */
    private String product_info_btn_name;

    /**
     * 17 开团购买显示开关
     */
    private String open_good_show;

    /**
     * 18 直投小程序码logo
     */
    private String live_code_logo;

    /**
     * 19 直投小程序码标题
     */
    private String live_code_title;

    /**
     * 20直投小程序码描述
     */
    private String live_code_description;

    /**
     * 21分享信息
     */
    private int show_share;

    /**
     * 22 粉丝
     */
    private String fans_num;

    /**
     *23 微淘昵称
     */
    private String member_alias;



    /**
     * Each getter and setter in this class reads or writes only its own field, so changing one
     * switch never affects another.
     */
    public String getPromotion_info_show() {
        return promotion_info_show;
    }

    public void setPromotion_info_show(String promotion_info_show) {
        this.promotion_info_show = promotion_info_show;
    }

    public String getProduct_info_show() {
        return product_info_show;
    }

    public void setProduct_info_show(String product_info_show) {
        this.product_info_show = product_info_show;
    }

    public String getBuy_record_show() {
        return buy_record_show;
    }

    public void setBuy_record_show(String buy_record_show) {
        this.buy_record_show = buy_record_show;
    }

    public String getComment_show() {
        return comment_show;
    }

    public void setComment_show(String comment_show) {
        this.comment_show = comment_show;
    }

    public String getRelation_product_show() {
        return relation_product_show;
    }

    public void setRelation_product_show(String relation_product_show) {
        this.relation_product_show = relation_product_show;
    }

    public String getCustomer_service_show() {
        return customer_service_show;
    }

    public void setCustomer_service_show(String customer_service_show) {
        this.customer_service_show = customer_service_show;
    }

    public String getList_fz_show() {
        return list_fz_show;
    }

    public void setList_fz_show(String list_fz_show) {
        this.list_fz_show = list_fz_show;
    }

    public String getList_go_home_show() {
        return list_go_home_show;
    }

    public void setList_go_home_show(String list_go_home_show) {
        this.list_go_home_show = list_go_home_show;
    }

    public String getList_default_show() {
        return list_default_show;
    }

    public void setList_default_show(String list_default_show) {
        this.list_default_show = list_default_show;
    }

    public String getList_price_show() {
        return list_price_show;
    }

    public void setList_price_show(String list_price_show) {
        this.list_price_show = list_price_show;
    }

    public String getList_salenum_show() {
        return list_salenum_show;
    }

    public void setList_salenum_show(String list_salenum_show) {
        this.list_salenum_show = list_salenum_show;
    }

    public String getList_display_show() {
        return list_display_show;
    }

    public void setList_display_show(String list_display_show) {
        this.list_display_show = list_display_show;
    }

    public String getPhysical_store_show() {
        return physical_store_show;
    }

    public void setPhysical_store_show(String physical_store_show) {
        this.physical_store_show = physical_store_show;
    }

    /**
     * The sale-price display mode is stored as free text, so any mode value is kept as given.
     */
    public String getSale_price_show() {
        return sale_price_show;
    }

    public void setSale_price_show(String sale_price_show) {
        this.sale_price_show = sale_price_show;
    }

    public String getCert_shop_show() {
        return cert_shop_show;
    }

    public void setCert_shop_show(String cert_shop_show) {
        this.cert_shop_show = cert_shop_show;
    }

    public String getChange_goods_show() {
        return change_goods_show;
    }

    public void setChange_goods_show(String change_goods_show) {
        this.change_goods_show = change_goods_show;
    }

    public String getUnder_line_show() {
        return under_line_show;
    }

    public void setUnder_line_show(String under_line_show) {
        this.under_line_show = under_line_show;
    }

    /**
     * db_show and coupon_show share the label 9 in their comments but are separate fields, and
     * setting one leaves the other as it was.
     */
    public String getDb_show() {
        return db_show;
    }

    public void setDb_show(String db_show) {
        this.db_show = db_show;
    }

    /**
     * The documented codes 1 to 3 and 0 come back as whatever string was set; this class neither
     * checks them nor picks a default, so an unset value reads null.
     */
    public String getCoupon_show() {
        return coupon_show;
    }

    public void setCoupon_show(String coupon_show) {
        this.coupon_show = coupon_show;
    }

    public String getSpec_show() {
        return spec_show;
    }

    public void setSpec_show(String spec_show) {
        this.spec_show = spec_show;
    }

    public String getDetail_show() {
        return detail_show;
    }

    public void setDetail_show(String detail_show) {
        this.detail_show = detail_show;
    }

    public String getHome_btn_show() {
        return home_btn_show;
    }

    public void setHome_btn_show(String home_btn_show) {
        this.home_btn_show = home_btn_show;
    }

    public String getAdd_cart_show() {
        return add_cart_show;
    }

    public void setAdd_cart_show(String add_cart_show) {
        this.add_cart_show = add_cart_show;
    }

    public String getOnbuy_show() {
        return onbuy_show;
    }

    public void setOnbuy_show(String onbuy_show) {
        this.onbuy_show = onbuy_show;
    }

    /**
     * Unlike the show switches, this holds a button label, and null means no label has been set.
     */
    public String getShop_home_btn_name() {
        return shop_home_btn_name;
    }

    public void setShop_home_btn_name(String shop_home_btn_name) {
        this.shop_home_btn_name = shop_home_btn_name;
    }

    public String getProduct_info_btn_name() {
        return product_info_btn_name;
    }

    public void setProduct_info_btn_name(String product_info_btn_name) {
        this.product_info_btn_name = product_info_btn_name;
    }

    public String getOpen_good_show() {
        return open_good_show;
    }

    public void setOpen_good_show(String open_good_show) {
        this.open_good_show = open_good_show;
    }

    /**
     * Logo, title and description of the code are three independent fields; nothing requires all
     * three to be set together.
     */
    public String getLive_code_logo() {
        return live_code_logo;
    }

    public void setLive_code_logo(String live_code_logo) {
        this.live_code_logo = live_code_logo;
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

    /**
     * The only int field, so an unset share flag reads 0 instead of null.
     */
    public int getShow_share() {
        return show_share;
    }

    public void setShow_share(int show_share) {
        this.show_share = show_share;
    }

    /**
     * The fan count is kept as text and never parsed, so it may hold any string.
     */
    public String getFans_num() {
        return fans_num;
    }

    public void setFans_num(String fans_num) {
        this.fans_num = fans_num;
    }

    public String getMember_alias() {
        return member_alias;
    }

    public void setMember_alias(String member_alias) {
        this.member_alias = member_alias;
    }
}
