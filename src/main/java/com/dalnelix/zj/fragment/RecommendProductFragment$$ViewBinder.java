/*
 * Connects the recommended-products fragment to its title bar container, title text, RecyclerView
 * and SmartRefreshLayout by storing each one in a field. The "go to product list" button is not
 * stored: it only gets a debouncing listener that calls the no-argument onViewClicked. unbind sets
 * the four stored fields to null and leaves the listener on the button.
 */
package com.dalnelix.zj.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalnelix.zj.R;

public class RecommendProductFragment$$ViewBinder<T extends RecommendProductFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview_title_leftLin, "field 'webviewTitleLeftLin'");
    target.webviewTitleLeftLin = finder.castView(view, R.id.webview_title_leftLin, "field 'webviewTitleLeftLin'");
    view = finder.findRequiredView(source, R.id.webview_title_text, "field 'webviewTitleText'");
    target.webviewTitleText = finder.castView(view, R.id.webview_title_text, "field 'webviewTitleText'");
    view = finder.findRequiredView(source, R.id.rv_recommend_list, "field 'rvRecommendList'");
    target.rvRecommendList = finder.castView(view, R.id.rv_recommend_list, "field 'rvRecommendList'");
    view = finder.findRequiredView(source, R.id.smart_refresh, "field 'smartRefresh'");
    target.smartRefresh = finder.castView(view, R.id.smart_refresh, "field 'smartRefresh'");
    // The description names only the method, because no field holds this view.
    view = finder.findRequiredView(source, R.id.btn_go_proList, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * The button has no field, so there is nothing to clear for it.
   */
  @Override
  public void unbind(T target) {
    target.webviewTitleLeftLin = null;
    target.webviewTitleText = null;
    target.rvRecommendList = null;
    target.smartRefresh = null;
  }
}
