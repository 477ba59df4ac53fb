/*
 * Describes one page module tagged by field_type; the module's display settings and product
 * entries sit in the nested ContentBean returned by getContent, which stays null until set.
 */
package com.dalnelix.zj.entity;

import java.util.List;

public class GoodsComponent {
    private String field_type; // 模块标识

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
     * Unset layout values fall back to the initializers: display style 1, image zoom -1 and corner
     * radius 10.
     */
    public static class ContentBean {
        private int display_style = 1; // 展示样式
        /**
         * Kept as a String even though it counts, so it must be parsed before numeric use.
         */
        private String checked_row; // 选中的数量
        private String fill_type; // 填充色

        private int image_zoom = -1; // 图片比例
        /**
         * Stored as a double but set through an int parameter, so setBorder_radius(8) makes
         * getBorder_radius() return 8.0 and a fractional radius cannot come through the setter.
         */
        private double border_radius = 10; // 圆角大小

        /**
         * Both lists are null until set, and their getters return the stored list itself, so
         * changes made through a returned list alter this bean.
         */
        private List<String> goods_info_show; // 显示商品信息
        private List<ProductListBean> product_list; // 产品-显示部分属性

        public double getBorder_radius() {
            return border_radius;
        }

        public void setBorder_radius(int border_radius) {
            this.border_radius = border_radius;
        }

        public int getDisplay_style() {
            return display_style;
        }

        public void setDisplay_style(int display_style) {
            this.display_style = display_style;
        }

        public String getFill_type() {
            return fill_type;
        }

        public void setFill_type(String fill_type) {
            this.fill_type = fill_type;
        }

        public int getImage_zoom() {
            return image_zoom;
        }

        public void setImage_zoom(int image_zoom) {
            this.image_zoom = image_zoom;
        }

        public String getChecked_row() {
            return checked_row;
        }

        public void setChecked_row(String checked_row) {
            this.checked_row = checked_row;
        }

        public List<String> getGoods_info_show() {
            return goods_info_show;
        }

        public void setGoods_info_show(List<String> goods_info_show) {
            this.goods_info_show = goods_info_show;
        }

        public List<ProductListBean> getProduct_list() {
            return product_list;
        }

        public void setProduct_list(List<ProductListBean> product_list) {
            this.product_list = product_list;
        }



    }
}
