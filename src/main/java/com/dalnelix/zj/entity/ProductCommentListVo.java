/*
 * Holds one page of product comments: a total count, the maximum page, a no-next-page marker and
 * the list of comments. All paging values are strings and unset fields are null, so callers must
 * handle null before testing the marker or parsing the counts.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

public class ProductCommentListVo extends BABaseVo {

    private String count;
    private String max_page;
    /**
     * Unlike ProductBuyListVo, which carries a next page value, this list carries only a marker
     * that no further page exists.
     */
    private String no_next_page;
    private List<ProductCommentListConmentListVo> comment_list;

    public List<ProductCommentListConmentListVo> getComment_list() {
        return comment_list;
    }

    public void setComment_list(List<ProductCommentListConmentListVo> comment_list) {
        this.comment_list = comment_list;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getMax_page() {
        return max_page;
    }

    public void setMax_page(String max_page) {
        this.max_page = max_page;
    }

    public String getNo_next_page() {
        return no_next_page;
    }

    public void setNo_next_page(String no_next_page) {
        this.no_next_page = no_next_page;
    }
}
