/*
 * Holds pic, name and subject_id as strings; nothing in the class sets them, so each stays null
 * unless filled reflectively.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class ContentSubjectListVo extends BABaseVo {
    private String pic;
    private String name;
    private String subject_id;

    public String getPic() {
        return pic;
    }

    public String getName() {
        return name;
    }

    public String getSubject_id() {
        return subject_id;
    }
}
