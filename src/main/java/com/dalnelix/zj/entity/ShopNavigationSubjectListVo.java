/*
 * Holds one subject entry's id, picture and name, plus is_dianzan and dz_count, all as strings.
 * Only is_dianzan and dz_count have setters, so they are the only fields code can change once the
 * object exists.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class ShopNavigationSubjectListVo extends BABaseVo {
    private String subject_id;
    private String pic;
    private String is_dianzan;
    private String dz_count;
    private String name;

    public String getSubject_id() {
        return subject_id;
    }

    public String getPic() {
        return pic;
    }

    public String getIs_dianzan() {
        return is_dianzan;
    }

    public String getDz_count() {
        return dz_count;
    }

    public void setIs_dianzan(String is_dianzan) {
        this.is_dianzan = is_dianzan;
    }

    public void setDz_count(String dz_count) {
        this.dz_count = dz_count;
    }

    public String getName() {
        return name;
    }
}
