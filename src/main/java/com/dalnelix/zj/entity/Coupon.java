/*
 * Holds one page of CouponUser entries with an image String and a next_page flag.
 */
package com.dalnelix.zj.entity;

import java.util.List;

public class Coupon {
  private String image;
  /**
   * Reads false until set. Its "is" getter exposes it as the bean property "next_page".
   */
  private boolean next_page;
  private List<CouponUser> coupon_list; 

  public boolean isNext_page() {
    return next_page;
  }

  public void setNext_page(boolean next_page) {
    this.next_page = next_page;
  }

  public String getImage() {
    return image;
  }

  public void setImage(String image) {
    this.image = image;
  }
  public List<CouponUser> getCoupon_list() {
    return coupon_list;
  }

  public void setCoupon_list(List<CouponUser> coupon_list) {
    this.coupon_list = coupon_list;
  }
}
