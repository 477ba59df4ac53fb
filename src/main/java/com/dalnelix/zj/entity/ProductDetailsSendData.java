/*
 * Holds address and send_name strings, read-only; both stay null until the fields are populated.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class ProductDetailsSendData extends BABaseVo {
    private String address;
    private String send_name;

    public String getAddress() {
        return address;
    }

    public String getSend_name() {
        return send_name;
    }
}
