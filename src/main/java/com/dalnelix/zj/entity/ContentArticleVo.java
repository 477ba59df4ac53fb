/*
 * Holds a named article block and its list of ContentArticleActivityArrVo entries, both readable
 * only through getters.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

public class ContentArticleVo extends BABaseVo {
    private String name;
    private List<ContentArticleActivityArrVo> activity_arr;

    public String getName() {
        return name;
    }

    public List<ContentArticleActivityArrVo> getActivity_arr() {
        return activity_arr;
    }
}
