/*
 * Holds a has_degree flag, two degree beans of different types (now_drp_degree and
 * next_drp_degree), a list of ShopPersonalCenterDjjfDDLVo entries and a point String. Each
 * accessor stores or returns one value by reference, so the nested beans stay shared with whoever
 * set them.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

public class ShopPersonalCenterDjjfVo extends BABaseVo {

	/**
	 * has_degree is a String, not a boolean, and it is set apart from the degree beans below.
	 * Nothing here keeps it in step with whether those beans are null.
	 */
	private String has_degree;

	private ShopPersonalCenterDjjfNDDVo now_drp_degree;

	private ShopPersonalCenterDjjfNDD2Vo next_drp_degree;

	private List<ShopPersonalCenterDjjfDDLVo> drp_degree_list;

	private String point;

	public String getHas_degree() {
		return has_degree;
	}

	public void setHas_degree(String has_degree) {
		this.has_degree = has_degree;
	}

	public ShopPersonalCenterDjjfNDDVo getNow_drp_degree() {
		return now_drp_degree;
	}

	public void setNow_drp_degree(ShopPersonalCenterDjjfNDDVo now_drp_degree) {
		this.now_drp_degree = now_drp_degree;
	}

	public ShopPersonalCenterDjjfNDD2Vo getNext_drp_degree() {
		return next_drp_degree;
	}

	public void setNext_drp_degree(ShopPersonalCenterDjjfNDD2Vo next_drp_degree) {
		this.next_drp_degree = next_drp_degree;
	}

	public List<ShopPersonalCenterDjjfDDLVo> getDrp_degree_list() {
		return drp_degree_list;
	}

	public void setDrp_degree_list(List<ShopPersonalCenterDjjfDDLVo> drp_degree_list) {
		this.drp_degree_list = drp_degree_list;
	}

	public String getPoint() {
		return point;
	}

	public void setPoint(String point) {
		this.point = point;
	}

}
