/*
 * Wraps a single ShopPersonalCenterQyjjDataArrVo under the name data_arr; despite the name it
 * holds one object, not an array or list.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class ShopPersonalCenterQyjjVo extends BABaseVo {
    private ShopPersonalCenterQyjjDataArrVo data_arr;

    public ShopPersonalCenterQyjjDataArrVo getData_arr() {
        return data_arr;
    }

    public void setData_arr(ShopPersonalCenterQyjjDataArrVo data_arr) {
        this.data_arr = data_arr;
    }
}
