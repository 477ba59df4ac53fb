/*
 * Base for controllers, giving each one a class-name log tag, a ResultManager and a retry counter.
 */
package com.dalnelix.zj.controller;

import com.dalnelix.zj.utils.service.ResultManager;

public class BaseController {
    protected String TAG = getClass().getName();
    protected ResultManager manager = new ResultManager<>();
    protected int retryTime = 0;
}
