/*
 * Wires the home page layout's views into a HomePageFragment and clears them again. bind looks up
 * each required view by id in the source, casts it to the field's declared type and stores it on
 * the target; five of the views also get a click listener that forwards to the target's
 * onViewClicked. unbind sets every field that bind filled back to null. bind must run before the
 * fragment touches any of these fields, and unbind ends that window.
 */
package com.dalnelix.zj.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalnelix.zj.R;
import com.dalnelix.zj.utils.CircularImage;

/**
 * The type parameter lets the same binder serve HomePageFragment or any subclass of it, because
 * every field it writes is declared on HomePageFragment.
 */
public class HomePageFragment$$ViewBinder<T extends HomePageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each field is read from it right after the lookup and
    // before the next lookup overwrites it.
    View view;
    // findRequiredView fails at once when the id is absent from the inflated layout, and the
    // quoted text names the field in that error. The view is stored without castView because the
    // field is a plain View.
    view = finder.findRequiredView(source, R.id.webview_title_topView, "field 'webviewTitleTopView'");
    target.webviewTitleTopView = view;
    view = finder.findRequiredView(source, R.id.webview_title_leftLin, "field 'webviewTitleLeftLin'");
    // castView casts to the field's type, such as LinearLayout here, and fails with the same field
    // description if the layout holds a different widget under this id.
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
    view = finder.findRequiredView(source, R.id.iv_shop_main_logo, "field 'ivShopMainLogo'");
    target.ivShopMainLogo = finder.castView(view, R.id.iv_shop_main_logo, "field 'ivShopMainLogo'");
    view = finder.findRequiredView(source, R.id.tv_shop_main_name, "field 'tvShopMainName'");
    target.tvShopMainName = finder.castView(view, R.id.tv_shop_main_name, "field 'tvShopMainName'");
    view = finder.findRequiredView(source, R.id.tv_shop_main_center, "field 'tvShopMainCenter'");
    target.tvShopMainCenter = finder.castView(view, R.id.tv_shop_main_center, "field 'tvShopMainCenter'");
    view = finder.findRequiredView(source, R.id.rl_shop_main_top, "field 'rlShopMainTop'");
    target.rlShopMainTop = finder.castView(view, R.id.rl_shop_main_top, "field 'rlShopMainTop'");
    view = finder.findRequiredView(source, R.id.ll_shop_container, "field 'llShopContainer'");
    target.llShopContainer = finder.castView(view, R.id.ll_shop_container, "field 'llShopContainer'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'swipeRefresh'");
    view = finder.findRequiredView(source, R.id.iv_avtar, "field 'ivAvtar'");
    target.ivAvtar = finder.castView(view, R.id.iv_avtar, "field 'ivAvtar'");
    view = finder.findRequiredView(source, R.id.tv_msg, "field 'tvMsg'");
    target.tvMsg = finder.castView(view, R.id.tv_msg, "field 'tvMsg'");
    // The description names both the field and the click method, so a missing tv_button view is
    // reported against both.
    view = finder.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onViewClicked'");
    target.tvButton = finder.castView(view, R.id.tv_button, "field 'tvButton'");
    // DebouncingOnClickListener suppresses rapid repeat clicks. doClick hands the clicked view to
    // onViewClicked, which tells the five clickable views apart by their ids.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_drp_close, "field 'btnDrpClose' and method 'onViewClicked'");
    target.btnDrpClose = finder.castView(view, R.id.btn_drp_close, "field 'btnDrpClose'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_dropData, "field 'rlDropData'");
    target.rlDropData = finder.castView(view, R.id.rl_dropData, "field 'rlDropData'");
    view = finder.findRequiredView(source, R.id.iv_main_shopCart, "field 'ivMainShopCart' and method 'onViewClicked'");
    target.ivMainShopCart = finder.castView(view, R.id.iv_main_shopCart, "field 'ivMainShopCart'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_main_img, "field 'btnMainImg' and method 'onViewClicked'");
    target.btnMainImg = finder.castView(view, R.id.btn_main_img, "field 'btnMainImg'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_main_txt, "field 'btnMainTxt' and method 'onViewClicked'");
    target.btnMainTxt = finder.castView(view, R.id.btn_main_txt, "field 'btnMainTxt'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on the views
   * themselves. After this runs, any code in the fragment that reads these fields gets null.
   */
  @Override
  public void unbind(T target) {
    target.webviewTitleTopView = null;
    target.webviewTitleLeftLin = null;
    target.webviewTitleText = null;
    target.webviewTitleRightIcon = null;
    target.webviewTitleRightText = null;
    target.webviewTitleRightLin = null;
    target.webviewTitleAll = null;
    target.ivShopMainLogo = null;
    target.tvShopMainName = null;
    target.tvShopMainCenter = null;
    target.rlShopMainTop = null;
    target.llShopContainer = null;
    target.swipeRefresh = null;
    target.ivAvtar = null;
    target.tvMsg = null;
    target.tvButton = null;
    target.btnDrpClose = null;
    target.rlDropData = null;
    target.ivMainShopCart = null;
    target.btnMainImg = null;
    target.btnMainTxt = null;
  }
}
