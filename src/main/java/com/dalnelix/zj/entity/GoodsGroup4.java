/*
 * Describes one goods-group page module: field_type tags it and the nested ContentBean holds its
 * style flags, button settings and a list of groups, each with a title, group_id and products kept
 * as raw Gson JsonElement trees. The settings are flat fields with plain accessors; nothing here
 * validates ranges or combinations, so callers interpret the integer codes themselves.
 */
package com.dalnelix.zj.entity;

import com.google.gson.JsonElement;

import java.util.List;

public class GoodsGroup4 {
    private String field_type;      // 模块标识
    private ContentBean content;

    public String getField_type() {
        return field_type;
    }

    public void setField_type(String field_type) {
        this.field_type = field_type;
    }

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    /**
     * Integer style fields default to 0 except title_style, which starts at 1; Strings such as
     * group_title, angepic_url, menu_style and page_distance stay null when never set.
     */
    public static class ContentBean {
        /***********组件样式**************/
        private String group_title; //	@String 组名称
        /**
         * Angles, fill and show flags are plain int codes, and the bean stores whatever value it
         * receives without range checks.
         */
        private int pic_angle = 0; //	@Integer 图片角度
        private int pic_fill = 0; // 图片填充
        private String angepic_url;  // @String 自定义图片地址
        private int goods_angle = 0; // 	@Integer 商品图片角度
        private int show_title = 0;     //@Integer 是否显示标题

        /**
         * describe is an int show or hide setting like show_title, not text; no description string
         * is stored in this class.
         */
        private int describe = 0;	//@Integer 是否显示描述
        private int title_style = 1; //@Integer 文字位置
        private List<GoodsGroupListBean> goods_group_list; //	@List 商品组列表
        /**
         * size and price are int codes defaulting to 0, held apart from the product data inside
         * goods_group_list.
         */
        private int size = 0; //盒子大小
        private int price =0; //价格
        /**
         * 按钮设置
         */
        private int show_line; //是否显示线条
        /**
         * These button fields have no initializer, so like the explicit zero defaults above they
         * read 0 until set, while buy_btn_txt and menu_style stay null.
         */
        private int buy_btn; //是否有按钮
        private int buy_btn_type; //购买方式
        private String buy_btn_txt; //购买按钮文字
        private int buy_ange; //菜单图标角度
        private String menu_style; // 菜单图标

        /**
         * Spacing arrives as a String, so a numeric distance must be parsed before layout use.
         */
        private String page_distance; //	@String 上下间距

        public String getGroup_title() {
            return group_title;
        }

        public void setGroup_title(String group_title) {
            this.group_title = group_title;
        }

        public String getAngepic_url() {
            return angepic_url;
        }

        public int getDescribe() {
            return describe;
        }

        public void setDescribe(int describe) {
            this.describe = describe;
        }

        public void setAngepic_url(String angepic_url) {
            this.angepic_url = angepic_url;
        }

        public int getTitle_style() {
            return title_style;
        }

        public void setTitle_style(int title_style) {
            this.title_style = title_style;
        }

        public String getPage_distance() {
            return page_distance;
        }

        public void setPage_distance(String page_distance) {
            this.page_distance = page_distance;
        }


        public String getMenu_style() {
            return menu_style;
        }

        public void setMenu_style(String menu_style) {
            this.menu_style = menu_style;
        }

        public int getPic_angle() {
            return pic_angle;
        }

        public void setPic_angle(int pic_angle) {
            this.pic_angle = pic_angle;
        }

        public int getPic_fill() {
            return pic_fill;
        }

        public void setPic_fill(int pic_fill) {
            this.pic_fill = pic_fill;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public int getShow_line() {
            return show_line;
        }

        public void setShow_line(int show_line) {
            this.show_line = show_line;
        }

        public int getBuy_btn() {
            return buy_btn;
        }

        public void setBuy_btn(int buy_btn) {
            this.buy_btn = buy_btn;
        }

        public int getBuy_btn_type() {
            return buy_btn_type;
        }

        public void setBuy_btn_type(int buy_btn_type) {
            this.buy_btn_type = buy_btn_type;
        }

        public String getBuy_btn_txt() {
            return buy_btn_txt;
        }

        public void setBuy_btn_txt(String buy_btn_txt) {
            this.buy_btn_txt = buy_btn_txt;
        }

        public int getBuy_ange() {
            return buy_ange;
        }

        public void setBuy_ange(int buy_ange) {
            this.buy_ange = buy_ange;
        }

        public int getGoods_angle() {
            return goods_angle;
        }

        public void setGoods_angle(int goods_angle) {
            this.goods_angle = goods_angle;
        }

        public int getShow_title() {
            return show_title;
        }

        public void setShow_title(int show_title) {
            this.show_title = show_title;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public List<GoodsGroupListBean> getGoods_group_list() {
            return goods_group_list;
        }

        public void setGoods_group_list(List<GoodsGroupListBean> goods_group_list) {
            this.goods_group_list = goods_group_list;
        }

        /**
         * Each group entry pairs a title and group_id with its own product list, so one module can
         * hold several product groups.
         */
        public static class GoodsGroupListBean {
            private String title; // @String 标题
            private String group_id; //	@String 分组ID
            /**
             * Products stay as raw JsonElement values rather than a typed bean, so entries of any
             * shape are accepted and callers must pull fields out of each element themselves,
             * checking for missing keys.
             */
            private List<JsonElement> product_list;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getGroup_id() {
                return group_id;
            }

            public void setGroup_id(String group_id) {
                this.group_id = group_id;
            }

            /**
             * Returns the stored list itself, null if never set, so edits through it change this
             * group.
             */
            public List<JsonElement> getProduct_list() {
                return product_list;
            }

            public void setProduct_list(List<JsonElement> product_list) {
                this.product_list = product_list;
            }
        }
    }
}
