/*
 * Holds payment request strings: total_fee, out_trade_no, body, notify_url, attach and return_url.
 * total_fee is text, so its unit and format are whatever the source provided; the class neither
 * converts nor checks it.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class PayForWeixinVo extends BABaseVo {
    private String total_fee;
    private String out_trade_no;
    private String body;
    private String notify_url;
    private String attach;
    private String return_url;

    public String getTotal_fee() {
        return total_fee;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public String getBody() {
        return body;
    }

    public String getNotify_url() {
        return notify_url;
    }

    public String getAttach() {
        return attach;
    }

    public String getReturn_url() {
        return return_url;
    }
}
