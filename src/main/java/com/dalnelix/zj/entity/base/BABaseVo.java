/*
 * Serializable base type with a fixed version id, extended by many of the value classes here.
 */
package com.dalnelix.zj.entity.base;

import java.io.Serializable;

public class BABaseVo implements Serializable {
    private static final long serialVersionUID = -2579386368620865598L;
}
