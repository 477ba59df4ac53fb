/*
 * Fills the six view fields of an AccountCashRvAdap row holder from its inflated row and clears
 * them again. For each field, bind looks the view up by id with findRequiredView, and castView
 * assigns it to the field's declared type. The quoted text names the field in the error
 * ButterKnife raises when a view is absent or has the wrong type.
 */
package com.dalnelix.zj.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalnelix.zj.R;
import com.dalnelix.zj.utils.CircularImage;

public class AccountCashRvAdap$ViewHolder$$ViewBinder<T extends AccountCashRvAdap.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Lookups run in field order, so the first missing id raises an error at that step and later
    // fields stay unset.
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
   * Every bound field is set back to null, so the holder no longer references the row's views and
   * they must be bound again before use.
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
