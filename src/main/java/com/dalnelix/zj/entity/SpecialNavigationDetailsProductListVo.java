/*
 * Holds one product entry as read-only strings plus a pic_list array. getPic_list returns the
 * stored array itself, so a caller that writes into it changes this object's data.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class SpecialNavigationDetailsProductListVo extends BABaseVo {
    private String name;
    private String price;
    private String collect;
    private String[] pic_list;
    private String product_id;

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getCollect() {
        return collect;
    }

    public String[] getPic_list() {
        return pic_list;
    }

    public String getProduct_id() {
        return product_id;
    }
}
