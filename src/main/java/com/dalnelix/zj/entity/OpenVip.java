/*
 * Holds an info block and a list of products. InfoBean carries four display strings: quanyi_img,
 * zdy_name, sub_title and rule_show. ProductsBean carries product_id, name, image and price for
 * each entry in the list.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

public class OpenVip extends BABaseVo {
    private InfoBean info;
    /**
     * Stays null when nothing fills it, so check it before iterating.
     */
    private List<ProductsBean> products;

    public InfoBean getInfo() {
        return info;
    }

    public List<ProductsBean> getProducts() {
        return products;
    }

    public static class InfoBean extends BABaseVo {
        private String quanyi_img;
        private String zdy_name;
        private String sub_title;
        private String rule_show;

        public String getQuanyi_img() {
            return quanyi_img;
        }

        public String getZdy_name() {
            return zdy_name;
        }

        public String getSub_title() {
            return sub_title;
        }

        public String getRule_show() {
            return rule_show;
        }
    }

    /**
     * price is a string here, so any total or comparison across products needs parsing first.
     */
    public static class ProductsBean extends BABaseVo {
        private String product_id;
        private String name;
        private String image;
        private String price;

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
    }
}
