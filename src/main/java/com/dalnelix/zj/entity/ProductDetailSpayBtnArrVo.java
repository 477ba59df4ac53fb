/*
 * A type/name string pair with read-only getters; the class keeps no rule tying the two values
 * together.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class ProductDetailSpayBtnArrVo extends BABaseVo {
    private String type;
    private String name;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
