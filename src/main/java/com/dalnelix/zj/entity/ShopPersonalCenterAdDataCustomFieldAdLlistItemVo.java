/*
 * Wraps a single String, field_type, with a getter and setter that store and return it unchanged.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class ShopPersonalCenterAdDataCustomFieldAdLlistItemVo extends BABaseVo {

	private String field_type;

	public String getField_type() {
		return field_type;
	}

	public void setField_type(String field_type) {
		this.field_type = field_type;
	}

}
