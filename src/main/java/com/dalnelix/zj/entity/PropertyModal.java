/*
 * A value/vid string pair, read-only, used as the element type of PropertyListBean's values list.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class PropertyModal extends BABaseVo {
    private String value;
    private String vid;

    public String getValue() {
        return value;
    }

    public String getVid() {
        return vid;
    }
}
