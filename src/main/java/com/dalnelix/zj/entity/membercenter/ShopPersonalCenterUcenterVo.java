/*
 * Holds page-level settings for the user center: a title, a background picture, a custom flag and
 * a list of tab names. Each value is stored and returned unchanged and is null until set.
 */
package com.dalnelix.zj.entity.membercenter;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

public class ShopPersonalCenterUcenterVo extends BABaseVo {
    private String page_title;
    private String bg_pic;
    /**
     * A text flag, not a boolean, so values such as "1" or "0" come back exactly as set.
     */
    private String has_custom;
    /**
     * The getter returns this list reference itself, so adding a tab through it changes this
     * object.
     */
    private List<String> tab_name;

    public String getPage_title() {
        return page_title;
    }

    public void setPage_title(String page_title) {
        this.page_title = page_title;
    }

    public String getBg_pic() {
        return bg_pic;
    }

    public void setBg_pic(String bg_pic) {
        this.bg_pic = bg_pic;
    }

    public String getHas_custom() {
        return has_custom;
    }

    public void setHas_custom(String has_custom) {
        this.has_custom = has_custom;
    }

    public List<String> getTab_name() {
        return tab_name;
    }

    public void setTab_name(List<String> tab_name) {
        this.tab_name = tab_name;
    }
}
