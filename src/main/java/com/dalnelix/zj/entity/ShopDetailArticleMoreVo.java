/*
 * Pairs a list of ShopDetailArticleListVo with next_page, which is a string here rather than the
 * boolean used in ProList.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

public class ShopDetailArticleMoreVo extends BABaseVo {
    private List<ShopDetailArticleListVo> article_list;
    private String next_page;

    public List<ShopDetailArticleListVo> getArticle_list() {
        return article_list;
    }

    public String getNext_page() {
        return next_page;
    }
}
