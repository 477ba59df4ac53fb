/*
 * Binds Coupon2Fragment's three view fields to views in its layout by id. bind looks up each id
 * through findRequiredView, which throws when the view is absent, and casts it to the field's
 * type. unbind sets the same three fields back to null, so the fragment holds no view references
 * after unbinding.
 */
package com.dalnelix.zj.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalnelix.zj.R;

public class Coupon2Fragment$$ViewBinder<T extends Coupon2Fragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tv_empty'");
    target.tv_empty = finder.castView(view, R.id.tv_empty, "field 'tv_empty'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.smart_refresh, "field 'smartRefresh'");
    target.smartRefresh = finder.castView(view, R.id.smart_refresh, "field 'smartRefresh'");
  }

  @Override
  public void unbind(T target) {
    target.tv_empty = null;
    target.rvList = null;
    target.smartRefresh = null;
  }
}
