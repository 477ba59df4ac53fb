/*
 * Holds a name, a single value, a pid and a list of PropertyModal options; getValues returns the
 * stored list itself, or null when it is unset.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

public class PropertyListBean extends BABaseVo {
    private String name;
    private String value;
    private List<PropertyModal> values;
    private String pid;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public List<PropertyModal> getValues() {
        return values;
    }

    public String getPid() {
        return pid;
    }
}
