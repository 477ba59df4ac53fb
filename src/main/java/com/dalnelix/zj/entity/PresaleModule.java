/*
 * Describes one presale display module as a type string, a display configuration and a list of
 * presale activities. ConfigBean starts with three ints preset to 1 (list_display_style,
 * buy_btn_style, main_image_fill_style), with every boolean switch false and every string null.
 * Its setters store whatever they are given, so a value outside the documented options, for
 * example list_display_style 4, is kept unchanged and any range handling is left to the reader of
 * the config.
 */
package com.dalnelix.zj.entity;

import java.util.List;

/**
 * 预售开关模块
 */
public class PresaleModule {

    /**
     * The module's type string; ConfigBean keeps its own field_type, and nothing keeps the two
     * equal.
     */
    private String field_type;
    private ConfigBean config;
    /**
     * Stored and returned as the same list reference, so callers share it with this object.
     */
    private List<PresaleInfoBean> activities;

    public String getField_type() {
        return field_type;
    }

    public void setField_type(String field_type) {
        this.field_type = field_type;
    }

    public ConfigBean getConfig() {
        return config;
    }

    public void setConfig(ConfigBean config) {
        this.config = config;
    }

    public List<PresaleInfoBean> getActivities() {
        return activities;
    }

    public void setActivities(List<PresaleInfoBean> activities) {
        this.activities = activities;
    }

    /**
     * Holds the display settings of a presale module, combining typed switches and style codes
     * with a set of string-valued settings.
     */
    public static class ConfigBean {
        /**
         * 1、大图+底部竖排参与人数、已拍多少件、立即购买；
         * 2、黑色背景+右边中间竖排参与人数、已拍多少件；
         * 3、无背景图+上下加边框+右侧上下摆放参与人数 、已拍多少件、左侧立即购买；
         */
        private int list_display_style = 1;

        /// 立即预约  按钮名称
        private String buy_btn_name;
        /// 按钮样式 0：线条 1：填充； 默认为1
        private int buy_btn_style = 1;
        /// 活动结束时间显示开关
        private boolean time_count_show;
        /// 商品名称显示开关
        private boolean name_show;
        /// 规格剩余库存显示开关
        private boolean remain_sku_show;
        //是否显示原价
        private boolean original_price_show;
        //是否显示预售价
        private boolean presale_price_show;

        /// 主图容器尺寸 1:1 等比例缩放裁剪，2:0.5 高度为宽度的0.5倍裁剪，0.5:1 宽度为高度的0.5倍裁剪
        private String main_image_size_style;
        /// 主图填充 | 0:不填充 1:填充  默认填充
        private int main_image_fill_style = 1;

        /**
         * These settings are held as strings, unlike the boolean show switches above, so flags
         * such as outsale_hide and finish_hide come back as the exact text that was set.
         */
        private String title;
        private String price_name;
        private String field_type_name;
        private String field_type;
        private String auto_increate;
        private String outsale_hide;
        private String finish_hide;
        private String current_indicate_index;
        private String currentThemeIndex;

        /**
         * Returns 1 unless setList_display_style has stored another value.
         */
        public int getList_display_style() {
            return list_display_style;
        }

        public void setList_display_style(int list_display_style) {
            this.list_display_style = list_display_style;
        }

        public String getBuy_btn_name() {
            return buy_btn_name;
        }

        public void setBuy_btn_name(String buy_btn_name) {
            this.buy_btn_name = buy_btn_name;
        }

        /**
         * Same default of 1 as list_display_style; a 0 must be set explicitly.
         */
        public int getBuy_btn_style() {
            return buy_btn_style;
        }

        public void setBuy_btn_style(int buy_btn_style) {
            this.buy_btn_style = buy_btn_style;
        }

        /**
         * Boolean getters use the get prefix rather than is, which JavaBeans introspection still
         * treats as the property reader.
         */
        public boolean getTime_count_show() {
            return time_count_show;
        }

        public void setTime_count_show(boolean time_count_show) {
            this.time_count_show = time_count_show;
        }

        public boolean getName_show() {
            return name_show;
        }

        public void setName_show(boolean name_show) {
            this.name_show = name_show;
        }

        public boolean getRemain_sku_show() {
            return remain_sku_show;
        }

        public void setRemain_sku_show(boolean remain_sku_show) {
            this.remain_sku_show = remain_sku_show;
        }

        public boolean getOriginal_price_show() {
            return original_price_show;
        }

        public void setOriginal_price_show(boolean original_price_show) {
            this.original_price_show = original_price_show;
        }

        public boolean getPresale_price_show() {
            return presale_price_show;
        }

        public void setPresale_price_show(boolean presale_price_show) {
            this.presale_price_show = presale_price_show;
        }

        /**
         * The ratio text, for example "2:0.5", is stored as a string and never split or parsed
         * here.
         */
        public String getMain_image_size_style() {
            return main_image_size_style;
        }

        public void setMain_image_size_style(String main_image_size_style) {
            this.main_image_size_style = main_image_size_style;
        }

        /**
         * Defaults to 1, so a config built with no setter calls already has the fill option on.
         */
        public int getMain_image_fill_style() {
            return main_image_fill_style;
        }

        public void setMain_image_fill_style(int main_image_fill_style) {
            this.main_image_fill_style = main_image_fill_style;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPrice_name() {
            return price_name;
        }

        public void setPrice_name(String price_name) {
            this.price_name = price_name;
        }

        public String getField_type_name() {
            return field_type_name;
        }

        public void setField_type_name(String field_type_name) {
            this.field_type_name = field_type_name;
        }

        public String getField_type() {
            return field_type;
        }

        public void setField_type(String field_type) {
            this.field_type = field_type;
        }

        public String getAuto_increate() {
            return auto_increate;
        }

        public void setAuto_increate(String auto_increate) {
            this.auto_increate = auto_increate;
        }

        public String getOutsale_hide() {
            return outsale_hide;
        }

        public void setOutsale_hide(String outsale_hide) {
            this.outsale_hide = outsale_hide;
        }

        public String getFinish_hide() {
            return finish_hide;
        }

        public void setFinish_hide(String finish_hide) {
            this.finish_hide = finish_hide;
        }

        public String getCurrent_indicate_index() {
            return current_indicate_index;
        }

        public void setCurrent_indicate_index(String current_indicate_index) {
            this.current_indicate_index = current_indicate_index;
        }

        public String getCurrentThemeIndex() {
            return currentThemeIndex;
        }

        public void setCurrentThemeIndex(String currentThemeIndex) {
            this.currentThemeIndex = currentThemeIndex;
        }
    }

}
