/*
 * Pairs a pid and a vid, fixed at construction, with an integer state that setState can change
 * later.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class AlertDialogShoppingVo extends BABaseVo {
    private String pid;
    private String vid;
    private int state;

    /**
     * pid and vid have no setters, so they keep the values given here.
     */
    public AlertDialogShoppingVo(String pid, String vid, int state) {
        this.pid = pid;
        this.vid = vid;
        this.state = state;
    }

    public String getPid() {
        return pid;
    }

    public String getVid() {
        return vid;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
