/*
 * Wraps one PersonalCenterWdwqXqRVo under data; getData returns it directly, or null when it is
 * unset.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class ShopPersonalCenterThwqXq2Vo extends BABaseVo {
    private PersonalCenterWdwqXqRVo data;

    public PersonalCenterWdwqXqRVo getData() {
        return data;
    }
}
