/*
 * Pairs a date String with a list of ContentSubjectListVo entries. The list is null until set and
 * returned by reference.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

public class ContentSubjectGroupListVo extends BABaseVo {

	private String date;

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	private List<ContentSubjectListVo> subject_list;

	public List<ContentSubjectListVo> getSubject_list() {
		return subject_list;
	}

	public void setSubject_list(List<ContentSubjectListVo> subject_list) {
		this.subject_list = subject_list;
	}

}
