/*
 * Holds one list of SpecialNavigationSubtypeListVo; the getter returns the stored list itself, or
 * null when it was never filled.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

public class SpecialNavigationVo extends BABaseVo {
    private List<SpecialNavigationSubtypeListVo> subtype_list;

    public List<SpecialNavigationSubtypeListVo> getSubtype_list() {
        return subtype_list;
    }
}
