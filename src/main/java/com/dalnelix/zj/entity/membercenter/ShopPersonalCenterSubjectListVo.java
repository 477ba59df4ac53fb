/*
 * Holds four read-only strings, pic, name, add_time and subject_id, with getters only and nothing
 * in the class that sets them.
 */
package com.dalnelix.zj.entity.membercenter;

import com.dalnelix.zj.entity.base.BABaseVo;

public class ShopPersonalCenterSubjectListVo extends BABaseVo {
    private String pic;
    private String name;
    private String add_time;
    private String subject_id;

    public String getPic() {
        return pic;
    }

    public String getName() {
        return name;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getSubject_id() {
        return subject_id;
    }
}
