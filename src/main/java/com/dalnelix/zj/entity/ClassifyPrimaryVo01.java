/*
 * Holds a named group of ClassifyPrimaryVo02 values with an open flag. Only open can be changed,
 * through setOpen; name and the list cannot.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

public class ClassifyPrimaryVo01 extends BABaseVo {
    private List<ClassifyPrimaryVo02> property_value_list;
    /**
     * false until setOpen is called.
     */
    private boolean open;
    private String name;

    public List<ClassifyPrimaryVo02> getProperty_value_list() {
        return property_value_list;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public String getName() {
        return name;
    }
}
