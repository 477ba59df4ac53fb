/*
 * Fills the five view fields of a GiftNewerRvAdap row holder by looking up each id in the row view
 * and casting it to the field's type, and clears them again on unbind.
 */
package com.dalnelix.zj.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalnelix.zj.R;

public class GiftNewerRvAdap$ViewHolder$$ViewBinder<T extends GiftNewerRvAdap.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: if the id is missing, ButterKnife throws, and the quoted text names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_price_original, "field 'tvPriceOriginal'");
    target.tvPriceOriginal = finder.castView(view, R.id.tv_price_original, "field 'tvPriceOriginal'");
    view = finder.findRequiredView(source, R.id.btn_transmit, "field 'btnTransmit'");
    target.btnTransmit = finder.castView(view, R.id.btn_transmit, "field 'btnTransmit'");
  }

  @Override public void unbind(T target) {
    // Unbind only drops the references; the views themselves are left as they are.
    target.ivImg = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvPriceOriginal = null;
    target.btnTransmit = null;
  }
}
