/*
 * Holds one store navigation record under BABaseVo, with ids, style, date added and background
 * color all kept as Strings and read or replaced through plain accessors.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class Nav extends BABaseVo {
    private String store_nav_id; // 导航ID
    private String store_id; // 店铺ID
    private String style; // 风格
    /**
     * The date is text with no format fixed here, so ordering by it needs parsing first.
     */
    private String date_added; // 添加时间
    /**
     * The colour is stored as given, and its format is not checked here.
     */
    private String background_color; //背景色

    public String getStore_nav_id() {
        return store_nav_id;
    }

    public void setStore_nav_id(String store_nav_id) {
        this.store_nav_id = store_nav_id;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getDate_added() {
        return date_added;
    }

    public void setDate_added(String date_added) {
        this.date_added = date_added;
    }

    public String getBackground_color() {
        return background_color;
    }

    public void setBackground_color(String background_color) {
        this.background_color = background_color;
    }
}
