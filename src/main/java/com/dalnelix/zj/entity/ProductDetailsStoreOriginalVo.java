/*
 * Holds a store id and three String values with plain accessors. Apart from sharing the store_id
 * field name, it is not linked to ProductDetailsStoreVo.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class ProductDetailsStoreOriginalVo extends BABaseVo {

	private String store_id;

	/**
	 * Like the other values here it is text, so checks must compare with equals and treat null as
	 * unset.
	 */
	private String open_logistics;

	private String open_friend;

	private String buyer_selffetch;

	public String getStore_id() {
		return store_id;
	}

	public void setStore_id(String store_id) {
		this.store_id = store_id;
	}

	public String getOpen_logistics() {
		return open_logistics;
	}

	public void setOpen_logistics(String open_logistics) {
		this.open_logistics = open_logistics;
	}

	public String getOpen_friend() {
		return open_friend;
	}

	public void setOpen_friend(String open_friend) {
		this.open_friend = open_friend;
	}

	public String getBuyer_selffetch() {
		return buyer_selffetch;
	}

	public void setBuyer_selffetch(String buyer_selffetch) {
		this.buyer_selffetch = buyer_selffetch;
	}

}
