/*
 * Groups a property name and pid with its list of PropertyModal values, each reachable only
 * through the getters.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

public class OpenGroupBuyingPropertyListVo extends BABaseVo {
    private List<PropertyModal> values;
    private String name;
    private String pid;

    public List<PropertyModal> getValues() {
        return values;
    }

    public String getName() {
        return name;
    }

    public String getPid() {
        return pid;
    }
}
