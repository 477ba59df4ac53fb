/*
 * Binds NewEnjoyActivity's four view fields to their layout ids and sends taps on the back button
 * to onViewClicked. unbind clears the four fields but leaves the button's listener in place.
 */
package com.dalnelix.zj.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalnelix.zj.R;
import com.dalnelix.zj.utils.view.GradientTextView;

public class NewEnjoyActivity$$ViewBinder<T extends NewEnjoyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the source. The quoted field description
    // is used only in that error message.
    view = finder.findRequiredView(source, R.id.tv_bar_title, "field 'tvBarTitle'");
    target.tvBarTitle = finder.castView(view, R.id.tv_bar_title, "field 'tvBarTitle'");
    view = finder.findRequiredView(source, R.id.tv_slogan, "field 'tv_slogan'");
    target.tv_slogan = finder.castView(view, R.id.tv_slogan, "field 'tv_slogan'");
    view = finder.findRequiredView(source, R.id.rv_newer_product, "field 'rvNewerProduct'");
    target.rvNewerProduct = finder.castView(view, R.id.rv_newer_product, "field 'rvNewerProduct'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    // The back button has no field; it is looked up only to attach the click handler.
    view = finder.findRequiredView(source, R.id.btn_bar_back, "method 'onViewClicked'");
    // DebouncingOnClickListener drops repeat taps that arrive immediately after one has been
    // handled, so onViewClicked is not called twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvBarTitle = null;
    target.tv_slogan = null;
    target.rvNewerProduct = null;
    target.swipeRefreshLayout = null;
  }
}
