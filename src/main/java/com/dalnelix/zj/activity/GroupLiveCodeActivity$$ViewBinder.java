/*
 * Connects the label list screen's layout to its title and grid fields, and routes the back
 * button's debounced clicks to target.onViewClicked. unbind clears both fields again.
 */
package com.dalnelix.zj.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalnelix.zj.R;

public class GroupLiveCodeActivity$$ViewBinder<T extends GroupLiveCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_bar_title, "field 'tvBarTitle'");
    target.tvBarTitle = finder.castView(view, R.id.tv_bar_title, "field 'tvBarTitle'");
    view = finder.findRequiredView(source, R.id.rv_group_lable, "field 'rvGroupLable'");
    target.rvGroupLable = finder.castView(view, R.id.rv_group_lable, "field 'rvGroupLable'");
    view = finder.findRequiredView(source, R.id.btn_bar_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The target method takes no view argument, because the back button is the only view
        // routed to it.
        target.onViewClicked();
      }
    });
  }

  /**
   * Only the two fields are cleared; the back button keeps its listener.
   */
  @Override public void unbind(T target) {
    target.tvBarTitle = null;
    target.rvGroupLable = null;
  }
}
