/*
 * Carries one content string, readable through its getter and never assigned here.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class OpenVipNotice extends BABaseVo {
    private String content;

    public String getContent() {
        return content;
    }
}
