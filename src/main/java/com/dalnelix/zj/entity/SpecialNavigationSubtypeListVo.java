/*
 * Holds a sid, a store_id and a typename, all Strings, which are set together by the constructor
 * and can be replaced one by one through the setters.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class SpecialNavigationSubtypeListVo extends BABaseVo {

    private String sid;
    private String store_id;
    private String typename;

    /**
     * This is the only constructor and it takes all three values, so Java supplies no no-argument
     * constructor and new always needs them. Passing null is accepted.
     */
    public SpecialNavigationSubtypeListVo(String sid, String store_id, String typename) {
        this.sid = sid;
        this.store_id = store_id;
        this.typename = typename;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }
}
