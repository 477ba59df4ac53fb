/*
 * Holds two upper-case named text settings, each null until set.
 */
package com.dalnelix.zj.entity.common;

import com.dalnelix.zj.entity.base.BABaseVo;

public class CommonVar extends BABaseVo {
    private String DIY_FX_NAME;
    private String DIY_FX_SELLER_NAME;

    /**
     * Because the name after get starts with two capitals, bean introspection keeps it as is:
     * getDIY_FX_NAME yields the property "DIY_FX_NAME", not "dIY_FX_NAME".
     */
    public String getDIY_FX_NAME() {
        return DIY_FX_NAME;
    }

    public void setDIY_FX_NAME(String DIY_FX_NAME) {
        this.DIY_FX_NAME = DIY_FX_NAME;
    }

    public String getDIY_FX_SELLER_NAME() {
        return DIY_FX_SELLER_NAME;
    }

    public void setDIY_FX_SELLER_NAME(String DIY_FX_SELLER_NAME) {
        this.DIY_FX_SELLER_NAME = DIY_FX_SELLER_NAME;
    }
}
