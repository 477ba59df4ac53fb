package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class ClassifyPrimaryVo02 extends BABaseVo {
    private boolean choose;
    private String value;

    public ClassifyPrimaryVo02() {
    }

    public ClassifyPrimaryVo02(String value, boolean choose) {
        this.value = value;
        this.choose = choose;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public String getValue() {
        return value;
    }

}
