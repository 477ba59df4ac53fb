/*
 * Connects the shop details screen to its layout. bind looks up fifteen views by resource ID in
 * the given source and casts each into the matching field of the activity. For six of those views
 * it also installs a click listener that forwards to the activity's single onViewClicked handler.
 * unbind later sets the same fifteen fields back to null. bind must run before any code reads
 * those fields, since they are null until then.
 */
package com.dalnelix.zj.activity;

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

public class ShopDetailsActivity$$ViewBinder<T extends ShopDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, so a layout without one of these IDs makes
   * ButterKnife throw, naming the field from the description string. castView likewise throws when
   * the found view is not of the field's type. One local variable is reused throughout, so each
   * listener is attached to the view found just before it.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview_title_text, "field 'webviewTitleText'");
    target.webviewTitleText = finder.castView(view, R.id.webview_title_text, "field 'webviewTitleText'");
    view = finder.findRequiredView(source, R.id.iv_shop_main_logo, "field 'ivShopMainLogo'");
    target.ivShopMainLogo = finder.castView(view, R.id.iv_shop_main_logo, "field 'ivShopMainLogo'");
    view = finder.findRequiredView(source, R.id.tv_shop_main_name, "field 'tvShopMainName'");
    target.tvShopMainName = finder.castView(view, R.id.tv_shop_main_name, "field 'tvShopMainName'");
    view = finder.findRequiredView(source, R.id.tv_shop_main_center, "field 'tvShopMainCenter'");
    target.tvShopMainCenter = finder.castView(view, R.id.tv_shop_main_center, "field 'tvShopMainCenter'");
    // The description names the method as well as the field because this view both fills
    // rlShopMainTop and receives a click listener. The same holds for the other five lookups that
    // mention onViewClicked.
    view = finder.findRequiredView(source, R.id.rl_shop_main_top, "field 'rlShopMainTop' and method 'onViewClicked'");
    target.rlShopMainTop = finder.castView(view, R.id.rl_shop_main_top, "field 'rlShopMainTop'");
    // DebouncingOnClickListener ignores further clicks until the main thread has finished with the
    // first, then calls doClick. The final target is captured so the activity receives the clicked
    // view and can tell the six views apart by ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_shop_container, "field 'llShopContainer'");
    target.llShopContainer = finder.castView(view, R.id.ll_shop_container, "field 'llShopContainer'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'swipeRefresh'");
    view = finder.findRequiredView(source, R.id.iv_avtar, "field 'ivAvtar'");
    target.ivAvtar = finder.castView(view, R.id.iv_avtar, "field 'ivAvtar'");
    view = finder.findRequiredView(source, R.id.tv_msg, "field 'tvMsg'");
    target.tvMsg = finder.castView(view, R.id.tv_msg, "field 'tvMsg'");
    view = finder.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onViewClicked'");
    target.tvButton = finder.castView(view, R.id.tv_button, "field 'tvButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_drp_close, "field 'btnDrpClose' and method 'onViewClicked'");
    target.btnDrpClose = finder.castView(view, R.id.btn_drp_close, "field 'btnDrpClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_dropData, "field 'rlDropData'");
    target.rlDropData = finder.castView(view, R.id.rl_dropData, "field 'rlDropData'");
    view = finder.findRequiredView(source, R.id.iv_main_shopCart, "field 'ivMainShopCart' and method 'onViewClicked'");
    target.ivMainShopCart = finder.castView(view, R.id.iv_main_shopCart, "field 'ivMainShopCart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_main_img, "field 'btnMainImg' and method 'onViewClicked'");
    target.btnMainImg = finder.castView(view, R.id.btn_main_img, "field 'btnMainImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_main_txt, "field 'btnMainTxt' and method 'onViewClicked'");
    target.btnMainTxt = finder.castView(view, R.id.btn_main_txt, "field 'btnMainTxt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the references set by bind, field for field; any code that touches a bound field after
   * this call finds null.
   */
  @Override
  public void unbind(T target) {
    target.webviewTitleText = null;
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
