/*
 * Wraps one UserBean under user, returned directly, or null when it is unset.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class ShopPersonalCenterUserInfoVo extends BABaseVo {
    private UserBean user;

    public UserBean getUser() {
        return user;
    }
}
