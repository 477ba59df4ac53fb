/*
 * Holds one cash-payment payload: two lists and a text flag, each stored as given and returned by
 * plain accessors. Every field starts null and stays null until its setter runs. The getters
 * return the stored list references, so a caller that changes a returned list changes this object
 * too.
 */
package com.dalnelix.zj.entity.cashpay;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

public class CashPayVo extends BABaseVo {
	private List<PaymentList> payment_list;
	private List<CashItemList> cash_item_list;
	/**
	 * Kept as a String rather than a boolean, so whatever flag text is set comes back unchanged.
	 */
	private String platform_cash_open;

	public List<PaymentList> getPayment_list() {
		return payment_list;
	}

	public void setPayment_list(List<PaymentList> payment_list) {
		this.payment_list = payment_list;
	}

	public List<CashItemList> getCash_item_list() {
		return cash_item_list;
	}

	public void setCash_item_list(List<CashItemList> cash_item_list) {
		this.cash_item_list = cash_item_list;
	}

	public String getPlatform_cash_open() {
		return platform_cash_open;
	}

	public void setPlatform_cash_open(String platform_cash_open) {
		this.platform_cash_open = platform_cash_open;
	}

}
