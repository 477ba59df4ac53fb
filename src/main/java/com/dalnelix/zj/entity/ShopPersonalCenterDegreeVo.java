/*
 * Holds a user degree bean, a list of degree entries and a degree_exchange_type String, each
 * through plain accessors that keep references as given.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

public class ShopPersonalCenterDegreeVo extends BABaseVo {

	private ShopPersonalCenterUserDegreeVo user;

	private List<ShopPersonalCenterUserDegreeListVo> user_degree_list;

	public ShopPersonalCenterUserDegreeVo getUser() {
		return user;
	}

	public void setUser(ShopPersonalCenterUserDegreeVo user) {
		this.user = user;
	}

	public List<ShopPersonalCenterUserDegreeListVo> getUser_degree_list() {
		return user_degree_list;
	}

	public void setUser_degree_list(List<ShopPersonalCenterUserDegreeListVo> user_degree_list) {
		this.user_degree_list = user_degree_list;
	}

	/**
	 * This field is declared below the other accessors. Its position in the class body has no
	 * effect on how Java initializes it, so it starts null like the rest.
	 */
	private String degree_exchange_type;

	public String getDegree_exchange_type() {
		return degree_exchange_type;
	}

	public void setDegree_exchange_type(String degree_exchange_type) {
		this.degree_exchange_type = degree_exchange_type;
	}

}
