/*
 * Binds CouponRecieveFragment's title text, coupon list view and receive banner, looking each up
 * by id, casting it and storing it in its field. A missing view fails with the quoted field name
 * in the message. unbind clears the same fields when ButterKnife.unbind is called from the
 * fragment's onDestroyView.
 */
package com.dalnelix.zj.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalnelix.zj.R;
import com.dalnelix.zj.pulltorefresh.XListView;

public class CouponRecieveFragment$$ViewBinder<T extends CouponRecieveFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview_title_text, "field 'webviewTitleText'");
    target.webviewTitleText = finder.castView(view, R.id.webview_title_text, "field 'webviewTitleText'");
    view = finder.findRequiredView(source, R.id.activity_shop_center_yhq_lv, "field 'activityShopCenterYhqLv'");
    target.activityShopCenterYhqLv = finder.castView(view, R.id.activity_shop_center_yhq_lv, "field 'activityShopCenterYhqLv'");
    view = finder.findRequiredView(source, R.id.rl_receive_coupon, "field 'rlReceiveCoupon'");
    target.rlReceiveCoupon = finder.castView(view, R.id.rl_receive_coupon, "field 'rlReceiveCoupon'");
  }

  /**
   * Nulls the three fields bind set, so no field still points at the released view hierarchy.
   */
  @Override public void unbind(T target) {
    target.webviewTitleText = null;
    target.activityShopCenterYhqLv = null;
    target.rlReceiveCoupon = null;
  }
}
