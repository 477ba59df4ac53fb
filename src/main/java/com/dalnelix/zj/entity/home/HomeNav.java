/*
 * Holds bar settings: themeColor and navigatorBarType strings and a list of StoreNavListBean
 * entries. Each entry holds icon, iconActive, text and pagePath strings plus an int status that
 * reads 0 when unset. All fields have getters only.
 */
package com.dalnelix.zj.entity.home;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

public class HomeNav extends BABaseVo {
    private String themeColor;
    private String navigatorBarType;
    private List<StoreNavListBean> store_nav_list;

    public String getThemeColor() {
        return themeColor;
    }

    public String getNavigatorBarType() {
        return navigatorBarType;
    }

    public List<StoreNavListBean> getStore_nav_list() {
        return store_nav_list;
    }

    public static class StoreNavListBean extends BABaseVo {
        private String icon;
        private String iconActive;
        private String text;
        private String pagePath;
        private int status;

        public String getIcon() {
            return icon;
        }

        public String getIconActive() {
            return iconActive;
        }

        public String getText() {
            return text;
        }

        public String getPagePath() {
            return pagePath;
        }

        public int getStatus() {
            return status;
        }
    }
}
