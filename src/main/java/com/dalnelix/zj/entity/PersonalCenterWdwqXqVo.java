/*
 * Wraps a single PersonalCenterWdwqXqRVo under rights; null until setRights is called.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class PersonalCenterWdwqXqVo extends BABaseVo {

    private PersonalCenterWdwqXqRVo rights;

    public PersonalCenterWdwqXqRVo getRights() {
        return rights;
    }

    public void setRights(PersonalCenterWdwqXqRVo rights) {
        this.rights = rights;
    }

}
