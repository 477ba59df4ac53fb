/*
 * Groups a single order object with two lists, a product list and a package list, as a data holder
 * on BABaseVo. No method links or checks them, so the lists may be null, empty, or unrelated to
 * order unless the code that fills them keeps them consistent.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

/**
 * 个人中心--微名片--分销订单详细信息
 */

public class ShopPersonalCenterFxddxxVo extends BABaseVo {
    private ShopPersonalCenterFxddxxOrderVo order;
    private List<ShopPersonalCenterFxddxxProductListVo> product_list;
    private List<ShopPersonalCenterFxddxxPackageListVo> package_list;

    public ShopPersonalCenterFxddxxOrderVo getOrder() {
        return order;
    }

    public void setOrder(ShopPersonalCenterFxddxxOrderVo order) {
        this.order = order;
    }

    public List<ShopPersonalCenterFxddxxProductListVo> getProduct_list() {
        return product_list;
    }

    public void setProduct_list(List<ShopPersonalCenterFxddxxProductListVo> product_list) {
        this.product_list = product_list;
    }

    public List<ShopPersonalCenterFxddxxPackageListVo> getPackage_list() {
        return package_list;
    }

    public void setPackage_list(List<ShopPersonalCenterFxddxxPackageListVo> package_list) {
        this.package_list = package_list;
    }
}
