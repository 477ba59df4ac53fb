/*
 * Holds one order line's status, image, product_id and pid texts plus a list of tags. Each tag
 * pairs a tag_id with its value.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

public class AllOrderPlOPLVo extends BABaseVo {
    private String status;
    private String image;
    private List<TagListBean> tag_list;
    private String product_id;
    private String pid;

    public String getStatus() {
        return status;
    }

    public String getImage() {
        return image;
    }

    public List<TagListBean> getTag_list() {
        return tag_list;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getPid() {
        return pid;
    }

    /**
     * Neither this class nor its outer one sets any field in its own methods, so values arrive
     * only from outside.
     */
    public static class TagListBean extends BABaseVo {
        private String tag_id;
        private String value;

        public String getTag_id() {
            return tag_id;
        }

        public String getValue() {
            return value;
        }
    }
}
