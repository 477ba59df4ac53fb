/*
 * Holds one list of nearby activity entries, null until setActivity_list runs. The getter returns
 * the stored list itself, not a copy.
 */
package com.dalnelix.zj.entity.homenearbyactivity;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

public class HomeNearbyActivityVo extends BABaseVo {
    private List<ActivityNearbyList> activity_list;

    public List<ActivityNearbyList> getActivity_list() {
        return activity_list;
    }

    public void setActivity_list(List<ActivityNearbyList> activity_list) {
        this.activity_list = activity_list;
    }
}
