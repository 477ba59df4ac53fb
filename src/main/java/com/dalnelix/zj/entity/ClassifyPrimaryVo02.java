/*
 * Holds one value text and a choose flag. The flag can be changed with setChoose; the value can
 * only be set at construction.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class ClassifyPrimaryVo02 extends BABaseVo {
    private String value;
    private boolean choose;

    /**
     * Leaves value null and choose false.
     */
    public ClassifyPrimaryVo02() {
    }

    public ClassifyPrimaryVo02(String value, boolean choose) {
        this.value = value;
        this.choose = choose;
    }

    public String getValue() {
        return value;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
