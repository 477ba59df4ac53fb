/*
 * Holds a list of ShopNavigationSubjectListVo entries and a next_page String, each stored and
 * returned by reference with no checks; null means never set.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

public class ShopNavigationVo extends BABaseVo {

	private String next_page;

	private List<ShopNavigationSubjectListVo> subject_list;

	public List<ShopNavigationSubjectListVo> getSubject_list() {
		return subject_list;
	}

	public void setSubject_list(List<ShopNavigationSubjectListVo> subject_list) {
		this.subject_list = subject_list;
	}

	public String getNext_page() {
		return next_page;
	}

	public void setNext_page(String next_page) {
		this.next_page = next_page;
	}

}
