/*
 * Adds no fields or methods, so instances carry only what BABaseVo defines.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class OrderDetailsShareConfVo extends BABaseVo {
}
