/*
 * Holds one store's details in eleven String fields and two int fields, each with a plain getter
 * and setter that pass the value in or out with no checks.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class ProductDetailsStoreVo extends BABaseVo {

	private String store_id;

	private String name;

	private String logo;

	private String tel;

	/**
	 * physical_count is text, not a number, so parse it before any arithmetic and allow for null.
	 */
	private String physical_count;

	private String approve;

	private String wxpay;

	/**
	 * The three live_code_* fields are independent: setting the title does not fill in the
	 * description or the logo.
	 */
	private String live_code_title;

	private String live_code_description;

	private String live_code_logo;

	private String open_good_show;

	/**
	 * substore_show and contact_show are int, unlike the other fields here, so an unset one reads
	 * 0 rather than null and code cannot tell "never set" from "set to 0". Filling one from a
	 * String needs Integer.parseInt, which throws NumberFormatException on null or non-digit text.
	 */
	private int substore_show;

	private int contact_show;

	public int getContact_show() {
		return contact_show;
	}

	public void setContact_show(int contact_show) {
		this.contact_show = contact_show;
	}

	public int getSubstore_show() {
		return substore_show;
	}

	public void setSubstore_show(int substore_show) {
		this.substore_show = substore_show;
	}

	public String getOpen_good_show() {
		return open_good_show;
	}

	public void setOpen_good_show(String open_good_show) {
		this.open_good_show = open_good_show;
	}

	public String getLive_code_title() {
		return live_code_title;
	}

	public void setLive_code_title(String live_code_title) {
		this.live_code_title = live_code_title;
	}

	public String getLive_code_description() {
		return live_code_description;
	}

	public void setLive_code_description(String live_code_description) {
		this.live_code_description = live_code_description;
	}

	public String getLive_code_logo() {
		return live_code_logo;
	}

	public void setLive_code_logo(String live_code_logo) {
		this.live_code_logo = live_code_logo;
	}

	public String getStore_id() {
		return store_id;
	}

	public void setStore_id(String store_id) {
		this.store_id = store_id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getPhysical_count() {
		return physical_count;
	}

	public void setPhysical_count(String physical_count) {
		this.physical_count = physical_count;
	}

	public String getApprove() {
		return approve;
	}

	public void setApprove(String approve) {
		this.approve = approve;
	}

	public String getWxpay() {
		return wxpay;
	}

	public void setWxpay(String wxpay) {
		this.wxpay = wxpay;
	}

}
