/*
 * Wraps one PersonalCenterWdthXqRDVo under data, which getData returns directly, or null when it
 * is unset.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class ShopPersonalCenterThwqXqVo extends BABaseVo {
    private PersonalCenterWdthXqRDVo data;

    public PersonalCenterWdthXqRDVo getData() {
        return data;
    }
}
