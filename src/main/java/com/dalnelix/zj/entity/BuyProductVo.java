/*
 * Groups one product with its SKU list, property list and two lists of custom-field entries,
 * extending BABaseVo. Every list is null until its setter runs, and each getter returns the stored
 * list itself rather than a copy.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

public class BuyProductVo extends BABaseVo {

	private OpenGroupBuyingProductVo product;

	public OpenGroupBuyingProductVo getProduct() {
		return product;
	}

	public void setProduct(OpenGroupBuyingProductVo product) {
		this.product = product;
	}

	private List<OpenGroupBuyingSkuListVo> sku_list;

	public List<OpenGroupBuyingSkuListVo> getSku_list() {
		return sku_list;
	}

	public void setSku_list(List<OpenGroupBuyingSkuListVo> sku_list) {
		this.sku_list = sku_list;
	}
	private List<OpenGroupBuyingPropertyListVo> property_list;

	public List<OpenGroupBuyingPropertyListVo> getProperty_list() {
		return property_list;
	}

	public void setProperty_list(List<OpenGroupBuyingPropertyListVo> property_list) {
		this.property_list = property_list;
	}

	private List<OpenGroupBuyingCustomFieldListVo> custom_field_list;

	public List<OpenGroupBuyingCustomFieldListVo> getCustom_field_list() {
		return custom_field_list;
	}

	public void setCustom_field_list(List<OpenGroupBuyingCustomFieldListVo> custom_field_list) {
		this.custom_field_list = custom_field_list;
	}

	/**
	 * Uses the same element type as custom_field_list but is a separate list. Filling one leaves
	 * the other null or unchanged.
	 */
	private List<OpenGroupBuyingCustomFieldListVo> reservation_custom_fields;

	public List<OpenGroupBuyingCustomFieldListVo> getReservation_custom_fields() {
		return reservation_custom_fields;
	}

	public void setReservation_custom_fields(
			List<OpenGroupBuyingCustomFieldListVo> reservation_custom_fields) {
		this.reservation_custom_fields = reservation_custom_fields;
	}
	
}
