/*
 * Holds a comment's content text, its dateline text and a list of attachment texts, all readable
 * only through getters.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

public class AllOrderPlCommentVo extends BABaseVo {
    private List<String> attachment_list;
    private String dateline;
    private String content;

    public List<String> getAttachment_list() {
        return attachment_list;
    }

    public String getDateline() {
        return dateline;
    }

    public String getContent() {
        return content;
    }
}
