/*
 * Holds avatar, nickname, dateline and content as strings; dateline is kept as text, so any date
 * parsing or formatting happens in the caller.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class ProductCommentListConmentListVo extends BABaseVo {
    private String avatar;
    private String nickname;
    private String dateline;
    private String content;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getDateline() {
        return dateline;
    }

    public String getContent() {
        return content;
    }
}
