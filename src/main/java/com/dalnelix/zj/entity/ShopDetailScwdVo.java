/*
 * Holds a ShopDetailScwdStore, a list of ShopDetailScwdUserList beans and a next_page String, all
 * through plain accessors.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

public class ShopDetailScwdVo extends BABaseVo {

	/**
	 * If instances are serialized, Java checks this id when reading them back. Changing it makes
	 * data written under the old value fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 4851819761504939230L;

	private ShopDetailScwdStore store;

	private List<ShopDetailScwdUserList> user_list;

	private String next_page;

	public ShopDetailScwdStore getStore() {
		return store;
	}

	public void setStore(ShopDetailScwdStore store) {
		this.store = store;
	}

	public List<ShopDetailScwdUserList> getUser_list() {
		return user_list;
	}

	public void setUser_list(List<ShopDetailScwdUserList> user_list) {
		this.user_list = user_list;
	}

	public String getNext_page() {
		return next_page;
	}

	public void setNext_page(String next_page) {
		this.next_page = next_page;
	}

}
