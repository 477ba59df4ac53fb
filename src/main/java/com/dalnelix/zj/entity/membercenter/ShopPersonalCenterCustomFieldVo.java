/*
 * Holds a single field_type string for one custom field entry, null until set.
 */
package com.dalnelix.zj.entity.membercenter;

import com.dalnelix.zj.entity.base.BABaseVo;

public class ShopPersonalCenterCustomFieldVo extends BABaseVo {
    private String field_type;

    public String getField_type() {
        return field_type;
    }

    public void setField_type(String field_type) {
        this.field_type = field_type;
    }
}
