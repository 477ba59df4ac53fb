/*
 * Holds three lists of nested beans and a next_page String, each stored and returned by reference
 * through plain accessors with no copy. A null list means its setter was never called, not that it
 * was empty.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

public class SearchShopVo extends BABaseVo {

	/**
	 * next_page is text, so any paging logic must parse it or compare it with equals.
	 */
	private String next_page;

	private List<SearchShopPCLVo> product_category_list;

	private List<SearchShopSTLVo> store_tag_list;

	private List<SearchShopSLVo> store_list;

	public List<SearchShopSLVo> getStore_list() {
		return store_list;
	}

	public void setStore_list(List<SearchShopSLVo> store_list) {
		this.store_list = store_list;
	}

	public String getNext_page() {
		return next_page;
	}

	public void setNext_page(String next_page) {
		this.next_page = next_page;
	}

	public List<SearchShopPCLVo> getProduct_category_list() {
		return product_category_list;
	}

	public void setProduct_category_list(List<SearchShopPCLVo> product_category_list) {
		this.product_category_list = product_category_list;
	}

	public List<SearchShopSTLVo> getStore_tag_list() {
		return store_tag_list;
	}

	public void setStore_tag_list(List<SearchShopSTLVo> store_tag_list) {
		this.store_tag_list = store_tag_list;
	}

}
