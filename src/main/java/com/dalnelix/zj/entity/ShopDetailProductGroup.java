/*
 * Pairs one ProductGroup with a list of ContentGoodsProductListVo items, both kept by reference
 * through plain accessors.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

public class ShopDetailProductGroup extends BABaseVo {

	private ProductGroup product_group;

	public ProductGroup getProduct_group() {
		return product_group;
	}

	public void setProduct_group(ProductGroup product_group) {
		this.product_group = product_group;
	}

	public List<ContentGoodsProductListVo> getProduct_list() {
		return product_list;
	}

	public void setProduct_list(List<ContentGoodsProductListVo> product_list) {
		this.product_list = product_list;
	}

	/**
	 * This field is declared after its accessors. Java allows fields anywhere in the class body,
	 * so the accessors above still reach it.
	 */
	private List<ContentGoodsProductListVo> product_list;

}
