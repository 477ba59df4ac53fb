/*
 * Holds a url and a ticket string, exposed by getters and never set here.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class LoginVo extends BABaseVo {
    private String url;
    private String ticket;

    public String getUrl() {
        return url;
    }

    public String getTicket() {
        return ticket;
    }
}
