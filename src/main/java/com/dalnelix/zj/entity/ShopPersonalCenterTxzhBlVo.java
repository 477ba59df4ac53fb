/*
 * A bank_id/name string pair, read-only; bank_id also appears in ShopPersonalCenterTxzhStoreVo.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class ShopPersonalCenterTxzhBlVo extends BABaseVo {
    private String bank_id;
    private String name;

    public String getBank_id() {
        return bank_id;
    }

    public String getName() {
        return name;
    }
}
