/*
 * Carries the data for one presale product detail view: the presale info, a cash holder, product
 * info, a time value, the user, product images, custom fields, and specification and property
 * lists. Every accessor reads or writes exactly one field, with no copying, validation or
 * defaults, so unset object and list fields stay null and time stays 0. The specification and
 * property lists each exist twice under different field names, and the class never copies between
 * the two of a pair. The nested PowerBean and ProductInfoBean are plain holders filled through
 * their setters the same way.
 */
package com.dalnelix.zj.entity;

import java.util.List;

public class PresaleDetail {

    private PresaleInfoBean presale_info;
    private PowerBean power;
    private ProductInfoBean productInfo;
    /**
     * Plain int with no unit or range check; it reads 0 until setTime is called.
     */
    private int time;
    private UserBean user;

    /**
     * The field name is capitalised, but its accessors getProductImages and setProductImages
     * expose it as the bean property productImages, so renaming the field alone leaves the
     * accessors untouched.
     */
    private List<ContentImageAdNavListVo> ProductImages;
    /**
     * The wildcard lets the setter take a list of any element type, while callers reading it get
     * elements only as Object and must cast them themselves.
     */
    private List<?> customFieldList;

    /**
     * Kept apart from sku_list below even though both hold SkuListBean; writing one never changes
     * the other, so a reader has to use whichever of the two was filled.
     */
    private List<SkuListBean> skuList;/// 规格列表

    /**
     * Separate from property_list in the same way that skuList is separate from sku_list.
     */
    private List<PropertyListBean> propertyList;/// 属性列表

    private List<SkuListBean> sku_list;

    private List<PropertyListBean> property_list;

    /**
     * Returns the stored list reference itself, so changes a caller makes to the list are seen
     * through this object as well.
     */
    public List<SkuListBean> getSkuList() {
        return skuList;
    }

    public void setSkuList(List<SkuListBean> skuList) {
        this.skuList = skuList;
    }

    public List<PropertyListBean> getPropertyList() {
        return propertyList;
    }

    public void setPropertyList(List<PropertyListBean> propertyList) {
        this.propertyList = propertyList;
    }

    /**
     * Reads only sku_list and never falls back to skuList when sku_list is null.
     */
    public List<SkuListBean> getSku_list() {
        return sku_list;
    }

    public void setSku_list(List<SkuListBean> sku_list) {
        this.sku_list = sku_list;
    }

    public List<PropertyListBean> getProperty_list() {
        return property_list;
    }

    public void setProperty_list(List<PropertyListBean> property_list) {
        this.property_list = property_list;
    }

    public PresaleInfoBean getPresale_info() {
        return presale_info;
    }

    public void setPresale_info(PresaleInfoBean presale_info) {
        this.presale_info = presale_info;
    }

    public PowerBean getPower() {
        return power;
    }

    public void setPower(PowerBean power) {
        this.power = power;
    }

    public ProductInfoBean getProductInfo() {
        return productInfo;
    }

    public void setProductInfo(ProductInfoBean productInfo) {
        this.productInfo = productInfo;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public List<ContentImageAdNavListVo> getProductImages() {
        return ProductImages;
    }

    public void setProductImages(List<ContentImageAdNavListVo> ProductImages) {
        this.ProductImages = ProductImages;
    }

    public List<?> getCustomFieldList() {
        return customFieldList;
    }

    public void setCustomFieldList(List<?> customFieldList) {
        this.customFieldList = customFieldList;
    }

    /**
     * Holds a single cash value as text; nothing here parses it or checks that it is a number.
     */
    public static class PowerBean {

        private String cash;

        public String getCash() {
            return cash;
        }

        public void setCash(String cash) {
            this.cash = cash;
        }
    }

    /**
     * Product fields for the detail view, almost all kept as strings, so prices, quantity and
     * quota come back exactly as they were set, and a caller that parses them must handle null or
     * non-numeric text.
     */
    public static class ProductInfoBean {

        private String product_id;
        private String name;
        private String buy_way;
        private String quantity;
        private String price;
        /**
         * The three level prices are stored independently; nothing ties them to each other or to
         * price.
         */
        private String drp_level_1_price;
        private String drp_level_2_price;
        private String drp_level_3_price;
        private String buy_url;
        private String has_property;
        private String is_fx;
        /// 预约后购买价格
        private String after_subscribe_price;
        /// 预约后可购买折扣
        private String after_subscribe_discount;
        /// 规格最高价格
        private String maxPrice;
        /// 规格最低价格
        private String minPrice;
        /**
         * The only non-string field in the bean, so it defaults to 0 rather than null.
         */
        private int is_self_support;
        private String buyer_quota;
        /// 发货时间
        private String sold_time;
        private String limit_time;
        private String real_wholesale_product_id;
        private String wholesale_product_id;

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

        public String getBuy_way() {
            return buy_way;
        }

        public void setBuy_way(String buy_way) {
            this.buy_way = buy_way;
        }

        public String getQuantity() {
            return quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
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

        public String getSold_time() {
            return sold_time;
        }

        public void setSold_time(String sold_time) {
            this.sold_time = sold_time;
        }

        public String getBuyer_quota() {
            return buyer_quota;
        }

        public void setBuyer_quota(String buyer_quota) {
            this.buyer_quota = buyer_quota;
        }

        public String getLimit_time() {
            return limit_time;
        }

        public void setLimit_time(String limit_time) {
            this.limit_time = limit_time;
        }

        public String getBuy_url() {
            return buy_url;
        }

        public void setBuy_url(String buy_url) {
            this.buy_url = buy_url;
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

        public String getReal_wholesale_product_id() {
            return real_wholesale_product_id;
        }

        public void setReal_wholesale_product_id(String real_wholesale_product_id) {
            this.real_wholesale_product_id = real_wholesale_product_id;
        }

        public String getWholesale_product_id() {
            return wholesale_product_id;
        }

        public void setWholesale_product_id(String wholesale_product_id) {
            this.wholesale_product_id = wholesale_product_id;
        }

        public int getIs_self_support() {
            return is_self_support;
        }

        public void setIs_self_support(int is_self_support) {
            this.is_self_support = is_self_support;
        }

        /**
         * minPrice and maxPrice are set separately, and no code here checks that min is not above
         * max.
         */
        public String getMinPrice() {
            return minPrice;
        }

        public void setMinPrice(String minPrice) {
            this.minPrice = minPrice;
        }

        public String getMaxPrice() {
            return maxPrice;
        }

        public void setMaxPrice(String maxPrice) {
            this.maxPrice = maxPrice;
        }
    }
}
