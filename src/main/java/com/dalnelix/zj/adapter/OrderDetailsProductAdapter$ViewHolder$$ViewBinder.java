/*
 * Copies the views of one order-detail product row into the fields of an
 * OrderDetailsProductAdapter.ViewHolder, and clears them again. bind looks up each view by its
 * resource id in source, casts it to the field's type and stores it. unbind sets the same seven
 * fields back to null, so bind must run first for the holder to be usable.
 */
package com.dalnelix.zj.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalnelix.zj.R;

public class OrderDetailsProductAdapter$ViewHolder$$ViewBinder<T extends OrderDetailsProductAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so a layout missing any of these ids fails here,
   * with the quoted field name in the message, rather than later with a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_order_details_pic, "field 'ivOrderDetailsPic'");
    target.ivOrderDetailsPic = finder.castView(view, R.id.iv_order_details_pic, "field 'ivOrderDetailsPic'");
    view = finder.findRequiredView(source, R.id.tv_is_self_order_details, "field 'tv_is_self_order_details'");
    target.tv_is_self_order_details = finder.castView(view, R.id.tv_is_self_order_details, "field 'tv_is_self_order_details'");
    view = finder.findRequiredView(source, R.id.tv_order_details_name, "field 'tvOrderDetailsName'");
    target.tvOrderDetailsName = finder.castView(view, R.id.tv_order_details_name, "field 'tvOrderDetailsName'");
    view = finder.findRequiredView(source, R.id.tv_order_details_quantity, "field 'tvOrderDetailsQuantity'");
    target.tvOrderDetailsQuantity = finder.castView(view, R.id.tv_order_details_quantity, "field 'tvOrderDetailsQuantity'");
    view = finder.findRequiredView(source, R.id.tv_order_details_price, "field 'tvOrderDetailsPrice'");
    target.tvOrderDetailsPrice = finder.castView(view, R.id.tv_order_details_price, "field 'tvOrderDetailsPrice'");
    view = finder.findRequiredView(source, R.id.tv_order_details_property, "field 'tvOrderDetailsProperty'");
    target.tvOrderDetailsProperty = finder.castView(view, R.id.tv_order_details_property, "field 'tvOrderDetailsProperty'");
    view = finder.findRequiredView(source, R.id.tv_tuihuo, "field 'tv_tuihuo'");
    target.tv_tuihuo = finder.castView(view, R.id.tv_tuihuo, "field 'tv_tuihuo'");
  }

  /**
   * Clears exactly the fields that bind sets, so the holder no longer refers to the row's views
   * after unbinding.
   */
  @Override public void unbind(T target) {
    target.ivOrderDetailsPic = null;
    target.tv_is_self_order_details = null;
    target.tvOrderDetailsName = null;
    target.tvOrderDetailsQuantity = null;
    target.tvOrderDetailsPrice = null;
    target.tvOrderDetailsProperty = null;
    target.tv_tuihuo = null;
  }
}
