/*
 * Holds four String values, title, face_money, condition and coupon_id, with plain accessors and
 * no checks.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class ShopPersonalCenterCusotmFieldListContentVo extends BABaseVo {

	private String title;

	/**
	 * face_money and condition are text, so any arithmetic or comparison on them needs parsing
	 * first and a null check.
	 */
	private String face_money;

	private String condition;

	private String coupon_id;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getFace_money() {
		return face_money;
	}

	public void setFace_money(String face_money) {
		this.face_money = face_money;
	}

	public String getCondition() {
		return condition;
	}

	public void setCondition(String condition) {
		this.condition = condition;
	}

	public String getCoupon_id() {
		return coupon_id;
	}

	public void setCoupon_id(String coupon_id) {
		this.coupon_id = coupon_id;
	}

}
