/*
 * Read-only value holder: private fields are exposed only through getters, with no setters,
 * constructors or logic. Each getter returns whatever value sits in its field. Most values are
 * strings, including amounts, counts and times, so callers must parse them before doing arithmetic
 * or comparing them.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class PresaleInfoBean extends BABaseVo {
    private String pigcms_id;
    private String wap_url;
    /**
     * privileged_cash is an int, so an unset value reads as 0 rather than null.
     */
    private int privileged_cash;
    private String presale_type;
    private String name;
    /**
     * dingjin and price are doubles that default to 0.0 when unset, unlike seckill_price, which is
     * a string and defaults to null.
     */
    private double dingjin;
    /**
     * endtime and end_time are separate fields with their own getters; neither is derived from the
     * other.
     */
    private String endtime;
    private String product_name;
    private double price;
    private String product_id;
    private String presale_person;
    private String presale_amount;
    private String final_paytime;
    private String description;
    private String info;
    private String image;
    private String tips;
    private String quantity;
    private String start_time;
    private String end_time;
    private String seckill_price;

    public String getPigcms_id() {
        return pigcms_id;
    }

    public String getWap_url() {
        return wap_url;
    }

    public int getPrivileged_cash() {
        return privileged_cash;
    }

    public String getPresale_type() {
        return presale_type;
    }

    public String getName() {
        return name;
    }

    public double getDingjin() {
        return dingjin;
    }

    public String getEndtime() {
        return endtime;
    }

    public String getProduct_name() {
        return product_name;
    }

    public double getPrice() {
        return price;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getPresale_person() {
        return presale_person;
    }

    public String getPresale_amount() {
        return presale_amount;
    }

    public String getFinal_paytime() {
        return final_paytime;
    }

    public String getDescription() {
        return description;
    }

    public String getInfo() {
        return info;
    }

    public String getImage() {
        return image;
    }

    public String getTips() {
        return tips;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getSeckill_price() {
        return seckill_price;
    }
}
