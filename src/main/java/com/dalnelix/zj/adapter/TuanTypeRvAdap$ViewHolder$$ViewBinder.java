/*
 * Looks up the price and team size views of a team option row by id and stores them in the
 * holder's fields, failing at bind time if an id is missing, then nulls both on unbind.
 * ButterKnife.bind in the holder constructor calls it.
 */
package com.dalnelix.zj.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dalnelix.zj.R;

public class TuanTypeRvAdap$ViewHolder$$ViewBinder<T extends TuanTypeRvAdap.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tuan_price, "field 'tvTuanPrice'");
    target.tvTuanPrice = finder.castView(view, R.id.tv_tuan_price, "field 'tvTuanPrice'");
    view = finder.findRequiredView(source, R.id.tv_tuan_person, "field 'tvTuanPerson'");
    target.tvTuanPerson = finder.castView(view, R.id.tv_tuan_person, "field 'tvTuanPerson'");
  }

  @Override public void unbind(T target) {
    target.tvTuanPrice = null;
    target.tvTuanPerson = null;
  }
}
