/*
 * Binds CouponFragment's three views, looking each up by id, casting it and storing it in its
 * field; a missing view fails with the quoted field name in the message, and unbind later clears
 * the same fields.
 */
package com.dalnelix.zj.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalnelix.zj.R;

public class CouponFragment$$ViewBinder<T extends CouponFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tv_empty'");
    target.tv_empty = finder.castView(view, R.id.tv_empty, "field 'tv_empty'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.smart_refresh, "field 'smartRefresh'");
    target.smartRefresh = finder.castView(view, R.id.smart_refresh, "field 'smartRefresh'");
  }

  /**
   * Nulls exactly the three fields bind set, so the fragment keeps no references to views from a
   * layout that is gone.
   */
  @Override public void unbind(T target) {
    target.tv_empty = null;
    target.rvList = null;
    target.smartRefresh = null;
  }
}
