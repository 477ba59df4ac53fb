/*
 * Binds and releases the six row views of an AccountDetailRvAdap holder. For each field, bind
 * finds the view with the given id in the source, failing with the quoted field name if it is
 * absent, and castView stores it as the field's type. unbind nulls the same fields, so the holder
 * drops its view references.
 */
package com.dalnelix.zj.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalnelix.zj.R;
import com.dalnelix.zj.utils.CircularImage;

public class AccountDetailRvAdap$ViewHolder$$ViewBinder<T extends AccountDetailRvAdap.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Fields are bound in declaration order; a missing or mistyped view raises an error at that
    // step.
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.iv_title, "field 'ivTitle'");
    target.ivTitle = finder.castView(view, R.id.iv_title, "field 'ivTitle'");
    view = finder.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNum'");
    target.tvOrderNum = finder.castView(view, R.id.tv_order_num, "field 'tvOrderNum'");
    view = finder.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'");
    target.tvOrderTime = finder.castView(view, R.id.tv_order_time, "field 'tvOrderTime'");
    view = finder.findRequiredView(source, R.id.tv_order_status, "field 'tvOrderStatus'");
    target.tvOrderStatus = finder.castView(view, R.id.tv_order_status, "field 'tvOrderStatus'");
    view = finder.findRequiredView(source, R.id.tv_order_amount, "field 'tvOrderAmount'");
    target.tvOrderAmount = finder.castView(view, R.id.tv_order_amount, "field 'tvOrderAmount'");
  }

  /**
   * Once unbound, the fields stay null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.ivIcon = null;
    target.ivTitle = null;
    target.tvOrderNum = null;
    target.tvOrderTime = null;
    target.tvOrderStatus = null;
    target.tvOrderAmount = null;
  }
}
