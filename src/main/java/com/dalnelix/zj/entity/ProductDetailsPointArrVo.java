/*
 * A name/number pair, both strings, so number must be parsed before any arithmetic.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class ProductDetailsPointArrVo extends BABaseVo {
    private String name;
    private String number;

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }
}
