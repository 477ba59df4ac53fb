/*
 * Fills the nine view fields of AllOrderItemAdapter.ViewHolder from an inflated row layout, and
 * clears them again, as the ButterKnife binder that ButterKnife.bind(holder, rootView) runs for
 * that holder. bind looks up each resource id under the source view through the Finder, casts the
 * view to the field's declared type and stores it on the target. unbind sets the same nine fields
 * back to null. bind must run before the adapter touches any of these fields, and the fields
 * handled here have to match the @Bind annotations in the holder.
 */
package com.dalnelix.zj.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalnelix.zj.R;

public class AllOrderItemAdapter$ViewHolder$$ViewBinder<T extends AllOrderItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view passed to ButterKnife.bind, and every id is required, so a layout
   * lacking any of them fails here when the holder is created rather than later in
   * onBindViewHolder.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup. The string passed with each id names the field in the
    // error ButterKnife reports when the view is absent or of another type.
    View view;
    view = (View) finder.findRequiredView(source, R.id.adapter_all_oeder_item_img, "field 'adapter_all_oeder_item_img'");
    target.adapter_all_oeder_item_img = (ImageView) finder.castView(view, R.id.adapter_all_oeder_item_img, "field 'adapter_all_oeder_item_img'");
    view = (View) finder.findRequiredView(source, R.id.adapter_all_oeder_item_name, "field 'adapter_all_oeder_item_name'");
    target.adapter_all_oeder_item_name = (TextView) finder.castView(view, R.id.adapter_all_oeder_item_name, "field 'adapter_all_oeder_item_name'");
    view = (View) finder.findRequiredView(source, R.id.adapter_all_oeder_item_type, "field 'adapter_all_oeder_item_type'");
    target.adapter_all_oeder_item_type = (TextView) finder.castView(view, R.id.adapter_all_oeder_item_type, "field 'adapter_all_oeder_item_type'");
    view = (View) finder.findRequiredView(source, R.id.adapter_all_oeder_item_price, "field 'adapter_all_oeder_item_price'");
    target.adapter_all_oeder_item_price = (TextView) finder.castView(view, R.id.adapter_all_oeder_item_price, "field 'adapter_all_oeder_item_price'");
    view = (View) finder.findRequiredView(source, R.id.adapter_all_oeder_item_num, "field 'adapter_all_oeder_item_num'");
    target.adapter_all_oeder_item_num = (TextView) finder.castView(view, R.id.adapter_all_oeder_item_num, "field 'adapter_all_oeder_item_num'");
    view = (View) finder.findRequiredView(source, R.id.adapter_all_order_item_tuihuo, "field 'adapter_all_order_item_tuihuo'");
    target.adapter_all_order_item_tuihuo = (TextView) finder.castView(view, R.id.adapter_all_order_item_tuihuo, "field 'adapter_all_order_item_tuihuo'");
    view = (View) finder.findRequiredView(source, R.id.adapter_all_order_item_chakantuihuo, "field 'adapter_all_order_item_chakantuihuo'");
    target.adapter_all_order_item_chakantuihuo = (TextView) finder.castView(view, R.id.adapter_all_order_item_chakantuihuo, "field 'adapter_all_order_item_chakantuihuo'");
    view = (View) finder.findRequiredView(source, R.id.adapter_all_order_item_weiquan, "field 'adapter_all_order_item_weiquan'");
    target.adapter_all_order_item_weiquan = (TextView) finder.castView(view, R.id.adapter_all_order_item_weiquan, "field 'adapter_all_order_item_weiquan'");
    view = (View) finder.findRequiredView(source, R.id.adapter_all_order_item_chakanweiquan, "field 'adapter_all_order_item_chakanweiquan'");
    target.adapter_all_order_item_chakanweiquan = (TextView) finder.castView(view, R.id.adapter_all_order_item_chakanweiquan, "field 'adapter_all_order_item_chakanweiquan'");
  }

  /**
   * Drops each view reference so the holder no longer keeps the row layout reachable; after this
   * the fields are null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.adapter_all_oeder_item_img = null;
    target.adapter_all_oeder_item_name = null;
    target.adapter_all_oeder_item_type = null;
    target.adapter_all_oeder_item_price = null;
    target.adapter_all_oeder_item_num = null;
    target.adapter_all_order_item_tuihuo = null;
    target.adapter_all_order_item_chakantuihuo = null;
    target.adapter_all_order_item_weiquan = null;
    target.adapter_all_order_item_chakanweiquan = null;
  }
}
