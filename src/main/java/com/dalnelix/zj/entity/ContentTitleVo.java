/*
 * Holds title text settings: title, sub_title, show_method and bgcolor Strings plus a numeric
 * sub_size.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class ContentTitleVo extends BABaseVo {
	/**
	 * Starts at 24.0, so an instance whose setter is never called reads 24.0 rather than 0.0.
	 */
	private double sub_size = 24.0;

	public double getSub_size() {
		return sub_size;
	}

	public void setSub_size(double sub_size) {
		this.sub_size = sub_size;
	}

	private String title;
	

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	private String sub_title;
	

	public String getSub_title() {
		return sub_title;
	}

	public void setSub_title(String sub_title) {
		this.sub_title = sub_title;
	}

	private String show_method;

	public String getShow_method() {
		return show_method;
	}

	public void setShow_method(String show_method) {
		this.show_method = show_method;
	}

	private String bgcolor;
	

	public String getBgcolor() {
		return bgcolor;
	}

	public void setBgcolor(String bgcolor) {
		this.bgcolor = bgcolor;
	}

}
