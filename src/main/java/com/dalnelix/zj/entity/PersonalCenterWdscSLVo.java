/*
 * Holds one store entry's logo, name, store_id and add_time as strings, each read through a getter
 * and never assigned here.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class PersonalCenterWdscSLVo extends BABaseVo {
    private String logo;
    private String name;
    private String store_id;
    private String add_time;

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getStore_id() {
        return store_id;
    }

    public String getAdd_time() {
        return add_time;
    }
}
