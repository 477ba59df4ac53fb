/*
 * Read-only holder for one product entry: string fields for identity and pricing, plus two lists
 * of PropertyListBean. Every accessor returns its field directly, so the list getters hand back
 * the stored list, or null when it is absent. The flag types are mixed: is_self_support is an int,
 * is_return and has_return are booleans, and is_present, is_self and the status fields are
 * strings. Each flag therefore needs a different kind of check.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

public class ProductListBean extends BABaseVo {
    private String product_id;
    private String name;
    private String image;
    private String price;
    private String sales;
    private String original_price;
    private String pigcms_id;
    private int is_self_support;
    private String pro_price;
    private String discount;
    private String pro_num;
    /**
     * sku_data_arr and comment_arr share the PropertyListBean element type, so the same name,
     * value and values reading code can handle either list.
     */
    private List<PropertyListBean> sku_data_arr;
    private boolean is_return;
    private boolean has_return;
    private String is_present;
    private List<PropertyListBean> comment_arr;
    private String is_self;
    private String return_status;
    private String rights_status;
    private String self_by_get_money;

    public String getProduct_id() {
        return product_id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }

    public String getSales() {
        return sales;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public String getPigcms_id() {
        return pigcms_id;
    }

    public int getIs_self_support() {
        return is_self_support;
    }

    public String getPro_price() {
        return pro_price;
    }

    public String getDiscount() {
        return discount;
    }

    public String getPro_num() {
        return pro_num;
    }

    public List<PropertyListBean> getSku_data_arr() {
        return sku_data_arr;
    }

    /**
     * The boolean getters are named isIs_return and isHas_return by putting the bean "is" prefix
     * in front of the raw field names.
     */
    public boolean isIs_return() {
        return is_return;
    }

    public boolean isHas_return() {
        return has_return;
    }

    public String getIs_present() {
        return is_present;
    }

    public List<PropertyListBean> getComment_arr() {
        return comment_arr;
    }

    public String getIs_self() {
        return is_self;
    }

    public String getReturn_status() {
        return return_status;
    }

    public String getRights_status() {
        return rights_status;
    }

    public String getSelf_by_get_money() {
        return self_by_get_money;
    }
}
