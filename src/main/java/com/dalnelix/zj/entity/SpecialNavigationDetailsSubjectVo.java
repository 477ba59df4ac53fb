/*
 * Holds three read-only strings, pic, name and desc, with getters only and nothing in the class
 * that assigns them.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class SpecialNavigationDetailsSubjectVo extends BABaseVo {
    private String pic;
    private String name;
    private String desc;

    public String getPic() {
        return pic;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }
}
