/*
 * Wraps a single CommonVar under common_var, which is null until setCommon_var runs.
 */
package com.dalnelix.zj.entity.common;

import com.dalnelix.zj.entity.base.BABaseVo;

public class CommonVarVo extends BABaseVo {
    private CommonVar common_var;

    public CommonVar getCommon_var() {
        return common_var;
    }

    public void setCommon_var(CommonVar common_var) {
        this.common_var = common_var;
    }
}
