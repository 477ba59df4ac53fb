/*
 * Connects ClassifyActivity's view fields to the views of its inflated layout and later lets them
 * go. bind looks up each id through the Finder in the given source and stores the view in the
 * matching target field. unbind clears the same ten fields, so the activity holds no views
 * afterwards.
 */
package com.dalnelix.zj.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dalnelix.zj.R;

public class ClassifyActivity$$ViewBinder<T extends ClassifyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The top view field is declared as plain View, so it is assigned without a cast.
    view = finder.findRequiredView(source, R.id.webview_title_topView, "field 'webviewTitleTopView'");
    target.webviewTitleTopView = view;
    view = finder.findRequiredView(source, R.id.webview_title_leftLin, "field 'webviewTitleLeftLin'");
    target.webviewTitleLeftLin = finder.castView(view, R.id.webview_title_leftLin, "field 'webviewTitleLeftLin'");
    view = finder.findRequiredView(source, R.id.webview_title_text, "field 'webviewTitleText'");
    target.webviewTitleText = finder.castView(view, R.id.webview_title_text, "field 'webviewTitleText'");
    view = finder.findRequiredView(source, R.id.webview_title_right_icon, "field 'webviewTitleRightIcon'");
    target.webviewTitleRightIcon = finder.castView(view, R.id.webview_title_right_icon, "field 'webviewTitleRightIcon'");
    view = finder.findRequiredView(source, R.id.webview_title_right_text, "field 'webviewTitleRightText'");
    target.webviewTitleRightText = finder.castView(view, R.id.webview_title_right_text, "field 'webviewTitleRightText'");
    view = finder.findRequiredView(source, R.id.webview_title_rightLin, "field 'webviewTitleRightLin'");
    target.webviewTitleRightLin = finder.castView(view, R.id.webview_title_rightLin, "field 'webviewTitleRightLin'");
    view = finder.findRequiredView(source, R.id.webview_title_all, "field 'webviewTitleAll'");
    target.webviewTitleAll = finder.castView(view, R.id.webview_title_all, "field 'webviewTitleAll'");
    view = finder.findRequiredView(source, R.id.fragment_classify_listview, "field 'fragmentClassifyListview'");
    target.fragmentClassifyListview = finder.castView(view, R.id.fragment_classify_listview, "field 'fragmentClassifyListview'");
    view = finder.findRequiredView(source, R.id.tv_cat_name, "field 'tvCatName'");
    target.tvCatName = finder.castView(view, R.id.tv_cat_name, "field 'tvCatName'");
    view = finder.findRequiredView(source, R.id.fragment_classify_gridview, "field 'fragmentClassifyGridview'");
    target.fragmentClassifyGridview = finder.castView(view, R.id.fragment_classify_gridview, "field 'fragmentClassifyGridview'");
  }

  @Override
  public void unbind(T target) {
    target.webviewTitleTopView = null;
    target.webviewTitleLeftLin = null;
    target.webviewTitleText = null;
    target.webviewTitleRightIcon = null;
    target.webviewTitleRightText = null;
    target.webviewTitleRightLin = null;
    target.webviewTitleAll = null;
    target.fragmentClassifyListview = null;
    target.tvCatName = null;
    target.fragmentClassifyGridview = null;
  }
}
