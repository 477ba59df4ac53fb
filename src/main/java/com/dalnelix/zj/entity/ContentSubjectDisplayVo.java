/*
 * Holds a list of ContentSubjectGroupListVo groups and a next_update String. The list is returned
 * as stored, and both values are null until set.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

public class ContentSubjectDisplayVo extends BABaseVo {

	private List<ContentSubjectGroupListVo> subject_group_list;

	public List<ContentSubjectGroupListVo> getSubject_group_list() {
		return subject_group_list;
	}

	public void setSubject_group_list(List<ContentSubjectGroupListVo> subject_group_list) {
		this.subject_group_list = subject_group_list;
	}


	private String next_update;

	public String getNext_update() {
		return next_update;
	}

	public void setNext_update(String next_update) {
		this.next_update = next_update;
	}

}
