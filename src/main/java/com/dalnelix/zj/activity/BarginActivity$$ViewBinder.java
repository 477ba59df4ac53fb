/*
 * Connects a BarginActivity to its inflated layout. bind looks up each required view by resource
 * id, casts it to the type of the matching field and stores it on the target. For five button
 * views it also installs a debouncing click listener that forwards to the target's single
 * onViewClicked handler. unbind clears the same 31 fields so the activity no longer refers to
 * those views. bind must run before any code reads the fields, and the field names and types here
 * must match the @Bind declarations in the activity.
 */
package com.dalnelix.zj.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalnelix.zj.R;

/**
 * The generic bound lets one binder serve BarginActivity or any subclass; it writes the activity's
 * package-private fields directly, which only works because both classes share this package.
 */
public class BarginActivity$$ViewBinder<T extends com.dalnelix.zj.activity.BarginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an IllegalStateException when the id is absent from the layout, with
    // the quoted description in its message, so a renamed or deleted view fails here at bind time
    // rather than as a later NullPointerException.
    view = finder.findRequiredView(source, R.id.bv_bargin_pic, "field 'bvBarginPic'");
    // castView casts to the field's declared type, here BannerView; a layout whose view has a
    // different class fails at this point with a message naming the field.
    target.bvBarginPic = finder.castView(view, R.id.bv_bargin_pic, "field 'bvBarginPic'");
    view = finder.findRequiredView(source, R.id.tv_surplus, "field 'tvSurplus'");
    target.tvSurplus = finder.castView(view, R.id.tv_surplus, "field 'tvSurplus'");
    view = finder.findRequiredView(source, R.id.tv_is_self, "field 'tvIsSelf'");
    target.tvIsSelf = finder.castView(view, R.id.tv_is_self, "field 'tvIsSelf'");
    view = finder.findRequiredView(source, R.id.tv_bargain_pro_name, "field 'tvBargainProName'");
    target.tvBargainProName = finder.castView(view, R.id.tv_bargain_pro_name, "field 'tvBargainProName'");
    view = finder.findRequiredView(source, R.id.tv_bargin_day, "field 'tvBarginDay'");
    target.tvBarginDay = finder.castView(view, R.id.tv_bargin_day, "field 'tvBarginDay'");
    view = finder.findRequiredView(source, R.id.tv_bargin_hour, "field 'tvBarginHour'");
    target.tvBarginHour = finder.castView(view, R.id.tv_bargin_hour, "field 'tvBarginHour'");
    view = finder.findRequiredView(source, R.id.tv_bargin_minute, "field 'tvBarginMinute'");
    target.tvBarginMinute = finder.castView(view, R.id.tv_bargin_minute, "field 'tvBarginMinute'");
    view = finder.findRequiredView(source, R.id.tv_bargin_second, "field 'tvBarginSecond'");
    target.tvBarginSecond = finder.castView(view, R.id.tv_bargin_second, "field 'tvBarginSecond'");
    view = finder.findRequiredView(source, R.id.tv_now_pirce, "field 'tvNowPirce'");
    target.tvNowPirce = finder.castView(view, R.id.tv_now_pirce, "field 'tvNowPirce'");
    view = finder.findRequiredView(source, R.id.pb_price, "field 'pbPrice'");
    target.pbPrice = finder.castView(view, R.id.pb_price, "field 'pbPrice'");
    view = finder.findRequiredView(source, R.id.tv_pirce_baseline, "field 'tvPirceBaseline'");
    target.tvPirceBaseline = finder.castView(view, R.id.tv_pirce_baseline, "field 'tvPirceBaseline'");
    view = finder.findRequiredView(source, R.id.tv_pirce_original, "field 'tvPirceOriginal'");
    target.tvPirceOriginal = finder.castView(view, R.id.tv_pirce_original, "field 'tvPirceOriginal'");
    view = finder.findRequiredView(source, R.id.tv_kan_title1, "field 'tvKanTitle1'");
    target.tvKanTitle1 = finder.castView(view, R.id.tv_kan_title1, "field 'tvKanTitle1'");
    view = finder.findRequiredView(source, R.id.tv_bargain_wfsm, "field 'tvBargainWfsm'");
    target.tvBargainWfsm = finder.castView(view, R.id.tv_bargain_wfsm, "field 'tvBargainWfsm'");
    view = finder.findRequiredView(source, R.id.tv_kan_title2, "field 'tvKanTitle2'");
    target.tvKanTitle2 = finder.castView(view, R.id.tv_kan_title2, "field 'tvKanTitle2'");
    view = finder.findRequiredView(source, R.id.tv_kan_num, "field 'tvKanNum'");
    target.tvKanNum = finder.castView(view, R.id.tv_kan_num, "field 'tvKanNum'");
    // The description names both the field and the handler because this view serves both roles;
    // the text only shows up in the exception if the view is missing.
    view = finder.findRequiredView(source, R.id.btn_all_kan, "field 'btnAllKan' and method 'onViewClicked'");
    target.btnAllKan = finder.castView(view, R.id.btn_all_kan, "field 'btnAllKan'");
    // DebouncingOnClickListener ignores a further click that arrives before the main thread has
    // run again after the first, so a fast double tap does not start the same action twice;
    // doClick hands the tapped view to onViewClicked, which tells the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_tuan_icon, "field 'rvTuanIcon'");
    target.rvTuanIcon = finder.castView(view, R.id.rv_tuan_icon, "field 'rvTuanIcon'");
    view = finder.findRequiredView(source, R.id.rl_kan_team, "field 'rlKanTeam'");
    target.rlKanTeam = finder.castView(view, R.id.rl_kan_team, "field 'rlKanTeam'");
    view = finder.findRequiredView(source, R.id.tv_kan_title3, "field 'tvKanTitle3'");
    target.tvKanTitle3 = finder.castView(view, R.id.tv_kan_title3, "field 'tvKanTitle3'");
    view = finder.findRequiredView(source, R.id.tv_kan_title4, "field 'tvKanTitle4'");
    target.tvKanTitle4 = finder.castView(view, R.id.tv_kan_title4, "field 'tvKanTitle4'");
    view = finder.findRequiredView(source, R.id.wv_bargain_detail, "field 'wvBargainDetail'");
    target.wvBargainDetail = finder.castView(view, R.id.wv_bargain_detail, "field 'wvBargainDetail'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
    view = finder.findRequiredView(source, R.id.ll_back_color, "field 'llBackColor'");
    target.llBackColor = finder.castView(view, R.id.ll_back_color, "field 'llBackColor'");
    view = finder.findRequiredView(source, R.id.webview_title_text, "field 'webviewTitleText'");
    target.webviewTitleText = finder.castView(view, R.id.webview_title_text, "field 'webviewTitleText'");
    // btnGray, btnColor, btnBargainShare and btnCloseShare get the same listener as btnAllKan, so
    // all five views end in one onViewClicked switch.
    view = finder.findRequiredView(source, R.id.btn_gray, "field 'btnGray' and method 'onViewClicked'");
    target.btnGray = finder.castView(view, R.id.btn_gray, "field 'btnGray'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_color, "field 'btnColor' and method 'onViewClicked'");
    target.btnColor = finder.castView(view, R.id.btn_color, "field 'btnColor'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The binder copies field names exactly, including this underscore name, so renaming the field
    // in the activity means renaming it here as well.
    view = finder.findRequiredView(source, R.id.ll_countdown, "field 'll_countdown'");
    target.ll_countdown = finder.castView(view, R.id.ll_countdown, "field 'll_countdown'");
    view = finder.findRequiredView(source, R.id.tv_self_kan_num, "field 'tvSelfKanNum'");
    target.tvSelfKanNum = finder.castView(view, R.id.tv_self_kan_num, "field 'tvSelfKanNum'");
    view = finder.findRequiredView(source, R.id.btn_bargain_share, "field 'btnBargainShare' and method 'onViewClicked'");
    target.btnBargainShare = finder.castView(view, R.id.btn_bargain_share, "field 'btnBargainShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_close_share, "field 'btnCloseShare' and method 'onViewClicked'");
    target.btnCloseShare = finder.castView(view, R.id.btn_close_share, "field 'btnCloseShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls every field that bind assigned, in the same order, so a finished activity no longer
   * holds its views; the click listeners stay attached to the views themselves. Calling it twice,
   * or before bind, just writes null again.
   */
  @Override public void unbind(T target) {
    target.bvBarginPic = null;
    target.tvSurplus = null;
    target.tvIsSelf = null;
    target.tvBargainProName = null;
    target.tvBarginDay = null;
    target.tvBarginHour = null;
    target.tvBarginMinute = null;
    target.tvBarginSecond = null;
    target.tvNowPirce = null;
    target.pbPrice = null;
    target.tvPirceBaseline = null;
    target.tvPirceOriginal = null;
    target.tvKanTitle1 = null;
    target.tvBargainWfsm = null;
    target.tvKanTitle2 = null;
    target.tvKanNum = null;
    target.btnAllKan = null;
    target.rvTuanIcon = null;
    target.rlKanTeam = null;
    target.tvKanTitle3 = null;
    target.tvKanTitle4 = null;
    target.wvBargainDetail = null;
    target.tvEmpty = null;
    target.llBackColor = null;
    target.webviewTitleText = null;
    target.btnGray = null;
    target.btnColor = null;
    target.ll_countdown = null;
    target.tvSelfKanNum = null;
    target.btnBargainShare = null;
    target.btnCloseShare = null;
  }
}
