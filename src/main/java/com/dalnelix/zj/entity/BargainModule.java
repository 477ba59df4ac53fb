/*
 * Holds a module made of a field_type string, one ConfigBean of settings and a list of
 * ActivitiesBean entries. The two nested static classes are plain holders whose setters replace
 * values without checks, and the outer class only links them together. ConfigBean mixes int,
 * boolean and String fields, so unset ints read 0, unset booleans read false and unset strings
 * read null. The outer toString prints the config and each activity through their own toString
 * methods.
 */
package com.dalnelix.zj.entity;

import java.util.List;

public class BargainModule {


    /**
     * Independent of ConfigBean's own field_type; setting one leaves the other unchanged.
     */
    private String field_type;
    private ConfigBean config;
    private List<ActivitiesBean> activities;

    /**
     * ActivitiesBean overrides toString, so each activity prints its fields. ConfigBean does not
     * override it, so config appears in the default Object form of class name and hash code, or as
     * null if unset.
     */
    @Override
    public String toString() {
        return "BargainModule{" +
                "field_type='" + field_type + '\'' +
                ", config=" + config +
                ", activities=" + activities +
                '}';
    }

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

    public List<ActivitiesBean> getActivities() {
        return activities;
    }

    public void setActivities(List<ActivitiesBean> activities) {
        this.activities = activities;
    }

    /**
     * As a static nested class, ConfigBean instances exist without any BargainModule and can be
     * shared between modules; nothing ties a ConfigBean back to the module that holds it.
     */
    public static class ConfigBean {

        private String title;
        private String price_name;
        private String field_type_name;
        private String field_type;
        /**
         * An int, so an unset value reads as 0 rather than null, and a caller cannot tell an unset
         * value apart from an explicit 0.
         */
        private int list_display_style;
        private String buy_btn_name;
        private int buy_btn_style;
        /**
         * Booleans default to false, so every show flag is off until it is set to true.
         */
        private boolean time_count_show;
        private boolean name_show;
        private boolean remain_sku_show;
        private boolean original_price_show;
        private boolean presale_price_show;
        /**
         * main_image_size_style is kept as text while main_image_fill_style is an int, so the two
         * image settings are set and compared differently.
         */
        private String main_image_size_style;
        private int main_image_fill_style;
        /**
         * auto_increate, outsale_hide and finish_hide are strings rather than booleans, so they
         * hold whatever text is supplied; nothing here turns them into on or off.
         */
        private String auto_increate;
        private String outsale_hide;
        private String finish_hide;
        private String current_indicate_index;
        /**
         * currentThemeIndex uses camel case unlike the other fields, so its accessors are
         * getCurrentThemeIndex and setCurrentThemeIndex, and any mapping by property name sees
         * currentThemeIndex.
         */
        private String currentThemeIndex;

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

        public int getBuy_btn_style() {
            return buy_btn_style;
        }

        public void setBuy_btn_style(int buy_btn_style) {
            this.buy_btn_style = buy_btn_style;
        }

        /**
         * Uses a get prefix rather than is for a boolean; JavaBeans introspection accepts either,
         * so the property name stays time_count_show.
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

        public String getMain_image_size_style() {
            return main_image_size_style;
        }

        public void setMain_image_size_style(String main_image_size_style) {
            this.main_image_size_style = main_image_size_style;
        }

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

    /**
     * Each entry describes one activity with text for ids, names, prices, counts, times and
     * wap_url; only type is an int.
     */
    public static class ActivitiesBean {

        private String pigcms_id;
        /**
         * type starts at 2 instead of the int default of 0, so an instance whose type is never set
         * still reports 2 from getType and in toString.
         */
        private int type=2;
        private String store_id;
        private String image;
        private String product_name;
        private String name;
        /**
         * min_price, price and start_price are kept as text, so comparing them needs parsing
         * first; string comparison would order 10 before 9.
         */
        private String min_price;
        private String price;
        private String person;
        private String tips;
        private String wap_url;
        /**
         * start_time and end_time are stored unparsed, and nothing here relates one to the other.
         */
        private String start_time;
        private String end_time;
        private String quantity;
        private String start_price;
        private String start_persons;

        /**
         * Prints all sixteen fields in declaration order. type and start_price appear without
         * quotes and the rest inside single quotes; null values show as null.
         */
        @Override
        public String toString() {
            return "ActivitiesBean{" +
                    "pigcms_id='" + pigcms_id + '\'' +
                    ", type=" + type +
                    ", store_id='" + store_id + '\'' +
                    ", image='" + image + '\'' +
                    ", product_name='" + product_name + '\'' +
                    ", name='" + name + '\'' +
                    ", min_price='" + min_price + '\'' +
                    ", price='" + price + '\'' +
                    ", person='" + person + '\'' +
                    ", tips='" + tips + '\'' +
                    ", wap_url='" + wap_url + '\'' +
                    ", start_time='" + start_time + '\'' +
                    ", end_time='" + end_time + '\'' +
                    ", quantity='" + quantity + '\'' +
                    ", start_price=" + start_price +
                    ", start_persons='" + start_persons + '\'' +
                    '}';
        }

        public String getPigcms_id() {
            return pigcms_id;
        }

        public void setPigcms_id(String pigcms_id) {
            this.pigcms_id = pigcms_id;
        }

        public int getType() {
            return type;
        }

        /**
         * Accepts any int, including 0 or negatives, replacing the default of 2.
         */
        public void setType(int type) {
            this.type = type;
        }

        public String getStore_id() {
            return store_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMin_price() {
            return min_price;
        }

        public void setMin_price(String min_price) {
            this.min_price = min_price;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPerson() {
            return person;
        }

        public void setPerson(String person) {
            this.person = person;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public String getWap_url() {
            return wap_url;
        }

        public void setWap_url(String wap_url) {
            this.wap_url = wap_url;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getQuantity() {
            return quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public String getStart_price() {
            return start_price;
        }

        public void setStart_price(String start_price) {
            this.start_price = start_price;
        }

        public String getStart_persons() {
            return start_persons;
        }

        /**
         * start_persons is text like the other counts, so an empty or non-numeric value is stored
         * as given.
         */
        public void setStart_persons(String start_persons) {
            this.start_persons = start_persons;
        }
    }
}
