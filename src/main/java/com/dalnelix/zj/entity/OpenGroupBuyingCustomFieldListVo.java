/*
 * Describes a custom field by field_name and field_type, and carries editContent, the only value
 * here with a setter.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class OpenGroupBuyingCustomFieldListVo extends BABaseVo {
    private String field_name;
    private String field_type;
    private String editContent;

    public String getField_name() {
        return field_name;
    }

    public String getField_type() {
        return field_type;
    }

    public String getEditContent() {
        return editContent;
    }

    /**
     * Overwrites any previous content; a null argument is stored as given.
     */
    public void setEditContent(String editContent) {
        this.editContent = editContent;
    }
}
