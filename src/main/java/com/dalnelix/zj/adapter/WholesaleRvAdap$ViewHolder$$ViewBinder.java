/*
 * Looks up the image, name, price and market price views of a wholesale product row by id and
 * stores them in the holder's fields, then nulls them all on unbind. ButterKnife.bind in the
 * holder constructor finds this class by its name.
 */
package com.dalnelix.zj.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dalnelix.zj.R;

public class WholesaleRvAdap$ViewHolder$$ViewBinder<T extends WholesaleRvAdap.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails at bind time if the id is absent from the row layout, and the message
    // names the quoted field. castView then casts the view to the field's type, ImageView or
    // TextView.
    view = finder.findRequiredView(source, R.id.iv_whole_img, "field 'ivWholeImg'");
    target.ivWholeImg = finder.castView(view, R.id.iv_whole_img, "field 'ivWholeImg'");
    view = finder.findRequiredView(source, R.id.tv_whole_pro_name, "field 'tvWholeProName'");
    target.tvWholeProName = finder.castView(view, R.id.tv_whole_pro_name, "field 'tvWholeProName'");
    view = finder.findRequiredView(source, R.id.tv_whole_pro_price, "field 'tvWholeProPrice'");
    target.tvWholeProPrice = finder.castView(view, R.id.tv_whole_pro_price, "field 'tvWholeProPrice'");
    view = finder.findRequiredView(source, R.id.tv_whole_pro_price_line, "field 'tvWholeProPriceLine'");
    target.tvWholeProPriceLine = finder.castView(view, R.id.tv_whole_pro_price_line, "field 'tvWholeProPriceLine'");
  }

  @Override public void unbind(T target) {
    target.ivWholeImg = null;
    target.tvWholeProName = null;
    target.tvWholeProPrice = null;
    target.tvWholeProPriceLine = null;
  }
}
