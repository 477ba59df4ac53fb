/*
 * Holds sid, typename and store_id, which only the three-argument constructor can set; the getters
 * expose them afterwards.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class ContentSubjectMenuVo extends BABaseVo {
    private String sid;
    private String typename;
    private String store_id;

    /**
     * Leaves all three fields null; with no setters, only reflection can fill them afterwards.
     */
    public ContentSubjectMenuVo() {
    }

    public ContentSubjectMenuVo(String sid, String typename, String store_id) {
        this.sid = sid;
        this.typename = typename;
        this.store_id = store_id;
    }

    public String getSid() {
        return sid;
    }

    public String getTypename() {
        return typename;
    }

    public String getStore_id() {
        return store_id;
    }
}
