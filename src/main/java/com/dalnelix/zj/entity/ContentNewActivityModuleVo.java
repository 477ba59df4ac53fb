/*
 * Carries a module name together with a list of ContentNewActivityModuleListVo entries; both are
 * exposed only through getters and never assigned here.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

public class ContentNewActivityModuleVo extends BABaseVo {
    private String name;
    private List<ContentNewActivityModuleListVo> content;

    public String getName() {
        return name;
    }

    public List<ContentNewActivityModuleListVo> getContent() {
        return content;
    }
}
