/*
 * Wraps a single list of TodaySalseVo entries under activity_recommend_list. The list is returned
 * by reference and stays null until setActivity_recommend_list is called.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

public class TodaySalseVoAll  extends BABaseVo {
    private List<TodaySalseVo> activity_recommend_list;

    public List<TodaySalseVo> getActivity_recommend_list() {
        return activity_recommend_list;
    }

    public void setActivity_recommend_list(List<TodaySalseVo> activity_recommend_list) {
        this.activity_recommend_list = activity_recommend_list;
    }
}
