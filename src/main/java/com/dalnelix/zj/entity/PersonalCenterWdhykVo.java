/*
 * Wraps a single PersonalCenterWdhykUserVo under user on top of BABaseVo; null until setUser runs.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class PersonalCenterWdhykVo extends BABaseVo {

    private PersonalCenterWdhykUserVo user;

    public PersonalCenterWdhykUserVo getUser() {
        return user;
    }

    public void setUser(PersonalCenterWdhykUserVo user) {
        this.user = user;
    }

}
