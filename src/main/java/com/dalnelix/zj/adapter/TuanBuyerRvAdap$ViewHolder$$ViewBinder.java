/*
 * Looks up the avatar, name and time views of a buyer row by id and stores them in the holder's
 * fields, then nulls them on unbind. ButterKnife.bind in the holder constructor finds this class
 * by its name and runs bind.
 */
package com.dalnelix.zj.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dalnelix.zj.R;

public class TuanBuyerRvAdap$ViewHolder$$ViewBinder<T extends TuanBuyerRvAdap.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
  }

  @Override public void unbind(T target) {
    target.ivIcon = null;
    target.tvName = null;
    target.tvTime = null;
  }
}
