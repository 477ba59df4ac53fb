/*
 * Wraps a single StoreBean whose four values are all Strings; getStore returns null until setStore
 * is called.
 */
package com.dalnelix.zj.entity;

public class CashWithdrawal {

  private StoreBean store;

  public StoreBean getStore() {
    return store;
  }

  public void setStore(StoreBean store) {
    this.store = store;
  }

  public static class StoreBean {

    /**
     * The balance and the checkout minimum and maximum are Strings, so callers must parse them
     * before comparing. Nothing here checks that the balance lies inside the min/max range.
     */
    private String balance;
    private String drp_profit_checkout_min;
    private String drp_profit_checkout_max;
    private String withdrawal_presentation;

    public String getBalance() {
      return balance;
    }

    public void setBalance(String balance) {
      this.balance = balance;
    }

    public String getDrp_profit_checkout_min() {
      return drp_profit_checkout_min;
    }

    public void setDrp_profit_checkout_min(String drp_profit_checkout_min) {
      this.drp_profit_checkout_min = drp_profit_checkout_min;
    }

    public String getDrp_profit_checkout_max() {
      return drp_profit_checkout_max;
    }

    public void setDrp_profit_checkout_max(String drp_profit_checkout_max) {
      this.drp_profit_checkout_max = drp_profit_checkout_max;
    }

    public String getWithdrawal_presentation() {
      return withdrawal_presentation;
    }

    public void setWithdrawal_presentation(String withdrawal_presentation) {
      this.withdrawal_presentation = withdrawal_presentation;
    }
  }
}
