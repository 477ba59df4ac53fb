/*
 * Pairs a field_type String with a list of ContentCubeListVo entries. The list is null until set
 * and is returned by reference.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

public class ContentCubeVo extends BABaseVo {

	private String field_type;

	public String getField_type() {
		return field_type;
	}

	public void setField_type(String field_type) {
		this.field_type = field_type;
	}
	
	private List<ContentCubeListVo> content;

	public List<ContentCubeListVo> getContent() {
		return content;
	}

	public void setContent(List<ContentCubeListVo> content) {
		this.content = content;
	}
	
}
