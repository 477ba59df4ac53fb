/*
 * Connects ShopProductFragment's fifteen view fields to the inflated layout and detaches them
 * again. bind looks up each view by resource id through the Finder, casts it to the field's
 * declared type and assigns it. For five clickable views it also installs a
 * DebouncingOnClickListener that forwards to the fragment's single onViewClicked method, which
 * then branches on the view id. unbind only clears the fields, so every bound field is null after
 * it has run.
 */
package com.dalnelix.zj.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalnelix.zj.R;

// Generated code from Butter Knife. Do not modify!
public class ShopProductFragment$$ViewBinder<T extends com.dalnelix.zj.fragment.ShopProductFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id must exist in the view hierarchy passed as source, because findRequiredView throws an
   * exception quoting the description string when a view is missing. castView checks the view
   * against the field's declared type in the same way, so changing a field's type also requires
   * changing the layout.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup, so each click listener installed right after a
    // cast belongs to the view that was just found.
    View view;
    view = finder.findRequiredView(source, R.id.webview_title_text, "field 'webviewTitleText'");
    target.webviewTitleText = finder.castView(view, R.id.webview_title_text, "field 'webviewTitleText'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    // The description names both the field and the click method because this view serves both
    // roles. The same pattern repeats for the other four clickable views.
    view = finder.findRequiredView(source, R.id.btn_go_search, "field 'btnGoSearch' and method 'onViewClicked'");
    target.btnGoSearch = finder.castView(view, R.id.btn_go_search, "field 'btnGoSearch'");
    // DebouncingOnClickListener ignores clicks on any debounced view until the re-enable it posts
    // to the main thread has run, so a rapid double tap reaches onViewClicked only once. The
    // clicked view is passed through so the fragment can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_search_bg, "field 'rlSearchBg'");
    target.rlSearchBg = finder.castView(view, R.id.rl_search_bg, "field 'rlSearchBg'");
    view = finder.findRequiredView(source, R.id.classify_details_zh, "field 'classifyDetailsZh' and method 'onViewClicked'");
    target.classifyDetailsZh = finder.castView(view, R.id.classify_details_zh, "field 'classifyDetailsZh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.classify_details_xl, "field 'classifyDetailsXl' and method 'onViewClicked'");
    target.classifyDetailsXl = finder.castView(view, R.id.classify_details_xl, "field 'classifyDetailsXl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The price label and its two arrow images get no listener of their own. Taps in the price
    // area reach onViewClicked through the enclosing classifyDetailsRelJg layout, which is bound a
    // few lines below.
    view = finder.findRequiredView(source, R.id.classify_details_rel_jg_text, "field 'classifyDetailsRelJgText'");
    target.classifyDetailsRelJgText = finder.castView(view, R.id.classify_details_rel_jg_text, "field 'classifyDetailsRelJgText'");
    view = finder.findRequiredView(source, R.id.classify_details_asc, "field 'classifyDetailsAsc'");
    target.classifyDetailsAsc = finder.castView(view, R.id.classify_details_asc, "field 'classifyDetailsAsc'");
    view = finder.findRequiredView(source, R.id.classify_details_desc, "field 'classifyDetailsDesc'");
    target.classifyDetailsDesc = finder.castView(view, R.id.classify_details_desc, "field 'classifyDetailsDesc'");
    view = finder.findRequiredView(source, R.id.classify_details_rel_jg, "field 'classifyDetailsRelJg' and method 'onViewClicked'");
    target.classifyDetailsRelJg = finder.castView(view, R.id.classify_details_rel_jg, "field 'classifyDetailsRelJg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.classify_details_rel_04_img, "field 'classifyDetailsRel04Img' and method 'onViewClicked'");
    target.classifyDetailsRel04Img = finder.castView(view, R.id.classify_details_rel_04_img, "field 'classifyDetailsRel04Img'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
    view = finder.findRequiredView(source, R.id.webview_title_leftLin, "field 'webviewTitleLeftLin'");
    target.webviewTitleLeftLin = finder.castView(view, R.id.webview_title_leftLin, "field 'webviewTitleLeftLin'");
    view = finder.findRequiredView(source, R.id.rv_recommend_list, "field 'rvRecommendList'");
    target.rvRecommendList = finder.castView(view, R.id.rv_recommend_list, "field 'rvRecommendList'");
    view = finder.findRequiredView(source, R.id.smart_refresh, "field 'smartRefresh'");
    target.smartRefresh = finder.castView(view, R.id.smart_refresh, "field 'smartRefresh'");
  }

  /**
   * Nulls all fifteen fields set in bind but leaves the click listeners on the views. The
   * fragment's network callbacks test smartRefresh for null to detect that this has run.
   */
  @Override
  public void unbind(T target) {
    target.webviewTitleText = null;
    target.etSearch = null;
    target.btnGoSearch = null;
    target.rlSearchBg = null;
    target.classifyDetailsZh = null;
    target.classifyDetailsXl = null;
    target.classifyDetailsRelJgText = null;
    target.classifyDetailsAsc = null;
    target.classifyDetailsDesc = null;
    target.classifyDetailsRelJg = null;
    target.classifyDetailsRel04Img = null;
    target.tvEmpty = null;
    target.webviewTitleLeftLin = null;
    target.rvRecommendList = null;
    target.smartRefresh = null;
  }
}
