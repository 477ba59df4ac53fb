/*
 * Describes one image-ad block: a type string plus a nested content object that carries layout
 * values and a list of nav entries. The outer class holds only these two fields and exposes them
 * unchanged. All layout numbers live in ContentBean. None of them is checked or clamped, so
 * negative or oversized values pass straight through to whatever reads them.
 */
package com.dalnelix.zj.entity.home;

import com.dalnelix.zj.entity.ContentImageAdNavListVo;

import java.util.List;

/**
 * Does not extend BABaseVo, so neither this class nor ContentBean is Serializable.
 */
public class ImageAd2 {
    private String field_type;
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
     * Being a static nested class, it can be created on its own without an ImageAd2 instance, as
     * reflective builders need.
     */
    public static class ContentBean {
        private String fillType;
        /**
         * Kept as a double, so a fractional radius such as 4.5 is stored exactly as set.
         */
        private double borderRadius;
        /**
         * A primitive int, so it reads 0 when never set.
         */
        private int displayStyle;
        /**
         * The explicit 0 matches the default for int. A reader sees 0 both when no height was
         * given and when 0 was set, and cannot tell the two apart.
         */
        private int max_height = 0;
        private List<ContentImageAdNavListVo> nav_list;

        public String getFillType() {
            return fillType;
        }

        public void setFillType(String fillType) {
            this.fillType = fillType;
        }

        public double getBorderRadius() {
            return borderRadius;
        }

        public void setBorderRadius(double borderRadius) {
            this.borderRadius = borderRadius;
        }

        public int getDisplayStyle() {
            return displayStyle;
        }

        public void setDisplayStyle(int displayStyle) {
            this.displayStyle = displayStyle;
        }

        public int getMax_height() {
            return max_height;
        }

        public void setMax_height(int max_height) {
            this.max_height = max_height;
        }

        public List<ContentImageAdNavListVo> getNav_list() {
            return nav_list;
        }

        public void setNav_list(List<ContentImageAdNavListVo> nav_list) {
            this.nav_list = nav_list;
        }
    }
}
