/*
 * Holds a read-only pair of strings, pic and name, with getters only.
 */
package com.dalnelix.zj.entity.home;

import com.dalnelix.zj.entity.base.BABaseVo;

public class SliderNavListVo extends BABaseVo {
    private String pic;
    private String name;

    public String getPic() {
        return pic;
    }

    public String getName() {
        return name;
    }
}
