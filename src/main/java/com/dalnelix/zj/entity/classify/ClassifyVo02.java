/*
 * Holds one element of ClassifyVo01's cat_list, with cat_id, cat_name and cat_pic as strings that
 * have getters only.
 */
package com.dalnelix.zj.entity.classify;

import com.dalnelix.zj.entity.base.BABaseVo;

public class ClassifyVo02 extends BABaseVo {
    private String cat_id;
    private String cat_name;
    private String cat_pic;

    public String getCat_id() {
        return cat_id;
    }

    public String getCat_name() {
        return cat_name;
    }

    public String getCat_pic() {
        return cat_pic;
    }
}
