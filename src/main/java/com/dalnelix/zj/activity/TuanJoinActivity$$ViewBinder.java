/*
 * Connects TuanJoinActivity's view fields to the views of its layout and sends button taps to one
 * handler. bind looks up each id in source through ButterKnife's Finder, casts the view to the
 * field's declared type and stores it on target. Twelve of these views also get a
 * DebouncingOnClickListener that passes the tapped view to target.onViewClicked, which switches on
 * the view's id. unbind sets every field bind assigned back to null. Every lookup is required, so
 * a missing id or a wrong widget type makes bind fail, and the quoted field description appears in
 * the error.
 */
package com.dalnelix.zj.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalnelix.zj.R;
import com.dalnelix.zj.utils.CircularImage;

/**
 * The binder is generic over subclasses of TuanJoinActivity and writes the activity's
 * package-private fields directly, which is why it sits in the same package.
 */
public class TuanJoinActivity$$ViewBinder<T extends TuanJoinActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * When the activity binds itself, source is that activity. Lookups run in layout order, and the
   * first missing or mistyped view stops the method with an exception, leaving every later field
   * unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for all lookups; each castView or listener call reads it before the next
    // findRequiredView overwrites it.
    View view;
    // The third argument only describes the binding in the error raised when this id is absent
    // from the inflated layout.
    view = finder.findRequiredView(source, R.id.webview_title_text, "field 'webviewTitleText'");
    // castView checks the view against the field's type, here TextView, so a layout that puts
    // another widget class at this id fails during binding instead of at first use.
    target.webviewTitleText = finder.castView(view, R.id.webview_title_text, "field 'webviewTitleText'");
    view = finder.findRequiredView(source, R.id.tv_tuan_type_title, "field 'tvTuanTypeTitle'");
    target.tvTuanTypeTitle = finder.castView(view, R.id.tv_tuan_type_title, "field 'tvTuanTypeTitle'");
    view = finder.findRequiredView(source, R.id.tv_tuan_has_person, "field 'tvTuanHasPerson'");
    target.tvTuanHasPerson = finder.castView(view, R.id.tv_tuan_has_person, "field 'tvTuanHasPerson'");
    view = finder.findRequiredView(source, R.id.iv_tuan_pro_pic, "field 'ivTuanProPic'");
    target.ivTuanProPic = finder.castView(view, R.id.iv_tuan_pro_pic, "field 'ivTuanProPic'");
    view = finder.findRequiredView(source, R.id.tv_tuan_pro_name, "field 'tvTuanProName'");
    target.tvTuanProName = finder.castView(view, R.id.tv_tuan_pro_name, "field 'tvTuanProName'");
    view = finder.findRequiredView(source, R.id.tv_tuan_pro_price, "field 'tvTuanProPrice'");
    target.tvTuanProPrice = finder.castView(view, R.id.tv_tuan_pro_price, "field 'tvTuanProPrice'");
    view = finder.findRequiredView(source, R.id.tv_tuan_pro_quantity, "field 'tvTuanProQuantity'");
    target.tvTuanProQuantity = finder.castView(view, R.id.tv_tuan_pro_quantity, "field 'tvTuanProQuantity'");
    view = finder.findRequiredView(source, R.id.tv_tuanzhang, "field 'tvTuanzhang'");
    target.tvTuanzhang = finder.castView(view, R.id.tv_tuanzhang, "field 'tvTuanzhang'");
    view = finder.findRequiredView(source, R.id.iv_user_icon, "field 'ivUserIcon'");
    target.ivUserIcon = finder.castView(view, R.id.iv_user_icon, "field 'ivUserIcon'");
    view = finder.findRequiredView(source, R.id.tv_tuan_lack_people, "field 'tvTuanLackPeople'");
    target.tvTuanLackPeople = finder.castView(view, R.id.tv_tuan_lack_people, "field 'tvTuanLackPeople'");
    // The description names both the field and the click method, because this view serves both.
    view = finder.findRequiredView(source, R.id.btn_team_people, "field 'btnTeamPeople' and method 'onViewClicked'");
    target.btnTeamPeople = finder.castView(view, R.id.btn_team_people, "field 'btnTeamPeople'");
    // Each clickable view gets its own anonymous listener, and all of them call the same method.
    // The debouncing base class filters rapid repeat taps before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view. onViewClicked switches on its id, so any id wired here must also
        // have a case there, or the tap does nothing.
        target.onViewClicked(p0);
      }
    });
    // This follows the same pattern as above: a required lookup, a cast to the field's type, then
    // a listener that forwards to onViewClicked.
    view = finder.findRequiredView(source, R.id.btn_laren, "field 'btnLaren' and method 'onViewClicked'");
    target.btnLaren = finder.castView(view, R.id.btn_laren, "field 'btnLaren'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cantuan, "field 'btnCantuan' and method 'onViewClicked'");
    target.btnCantuan = finder.castView(view, R.id.btn_cantuan, "field 'btnCantuan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_tuan_desc, "field 'btnTuanDesc' and method 'onViewClicked'");
    target.btnTuanDesc = finder.castView(view, R.id.btn_tuan_desc, "field 'btnTuanDesc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_tuan_tab_pro_desc, "field 'btnTuanTabProDesc' and method 'onViewClicked'");
    target.btnTuanTabProDesc = finder.castView(view, R.id.btn_tuan_tab_pro_desc, "field 'btnTuanTabProDesc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_tuan_tab_join_desc, "field 'btnTuanTabJoinDesc' and method 'onViewClicked'");
    target.btnTuanTabJoinDesc = finder.castView(view, R.id.btn_tuan_tab_join_desc, "field 'btnTuanTabJoinDesc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvEmpty and wvTuanDesc take turns: the activity shows one and hides the other, depending on
    // whether there is HTML to load.
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
    view = finder.findRequiredView(source, R.id.wv_tuan_desc, "field 'wvTuanDesc'");
    target.wvTuanDesc = finder.castView(view, R.id.wv_tuan_desc, "field 'wvTuanDesc'");
    view = finder.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onViewClicked'");
    // btnClose is declared as a plain View, so it needs no cast and accepts any widget class at
    // this id.
    target.btnClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tuan_alert_title, "field 'tvTuanAlertTitle'");
    target.tvTuanAlertTitle = finder.castView(view, R.id.tv_tuan_alert_title, "field 'tvTuanAlertTitle'");
    view = finder.findRequiredView(source, R.id.tv_alert_desc, "field 'tvAlertDesc'");
    target.tvAlertDesc = finder.castView(view, R.id.tv_alert_desc, "field 'tvAlertDesc'");
    view = finder.findRequiredView(source, R.id.iv_alert_pic, "field 'ivAlertPic'");
    target.ivAlertPic = finder.castView(view, R.id.iv_alert_pic, "field 'ivAlertPic'");
    view = finder.findRequiredView(source, R.id.tv_alert_name, "field 'tvAlertName'");
    target.tvAlertName = finder.castView(view, R.id.tv_alert_name, "field 'tvAlertName'");
    view = finder.findRequiredView(source, R.id.tv_alert_price, "field 'tvAlertPrice'");
    target.tvAlertPrice = finder.castView(view, R.id.tv_alert_price, "field 'tvAlertPrice'");
    view = finder.findRequiredView(source, R.id.tv_alert_quantity, "field 'tvAlertQuantity'");
    target.tvAlertQuantity = finder.castView(view, R.id.tv_alert_quantity, "field 'tvAlertQuantity'");
    // The ExpandableListView holds the property groups; its adapter is attached later by the
    // activity, not here.
    view = finder.findRequiredView(source, R.id.eplv_property, "field 'eplvProperty'");
    target.eplvProperty = finder.castView(view, R.id.eplv_property, "field 'eplvProperty'");
    view = finder.findRequiredView(source, R.id.tv_alert_limit, "field 'tvAlertLimit'");
    target.tvAlertLimit = finder.castView(view, R.id.tv_alert_limit, "field 'tvAlertLimit'");
    // btnMinus and btnAdd are image views used as buttons; their taps change the number held in
    // etAlertNumber, which is bound just below.
    view = finder.findRequiredView(source, R.id.btn_minus, "field 'btnMinus' and method 'onViewClicked'");
    target.btnMinus = finder.castView(view, R.id.btn_minus, "field 'btnMinus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_alert_number, "field 'etAlertNumber'");
    target.etAlertNumber = finder.castView(view, R.id.et_alert_number, "field 'etAlertNumber'");
    view = finder.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = finder.castView(view, R.id.btn_add, "field 'btnAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The activity enables and disables this buy button while an order request runs or when no SKU
    // matches the chosen properties.
    view = finder.findRequiredView(source, R.id.btn_alert_gobuy, "field 'btnAlertGobuy' and method 'onViewClicked'");
    target.btnAlertGobuy = finder.castView(view, R.id.btn_alert_gobuy, "field 'btnAlertGobuy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llAlertTuan, llAlertTuanTeam and llAlertTuanDesc are the three overlay panels that the
    // activity shows and hides by changing their visibility.
    view = finder.findRequiredView(source, R.id.ll_alert_tuan, "field 'llAlertTuan'");
    target.llAlertTuan = finder.castView(view, R.id.ll_alert_tuan, "field 'llAlertTuan'");
    view = finder.findRequiredView(source, R.id.btn_alert_tuan_team_close, "field 'btnAlertTuanTeamClose' and method 'onViewClicked'");
    // Like btnClose, this field is a plain View, so the view is stored without a cast.
    target.btnAlertTuanTeamClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_alert_tuan_team_tuanzhang, "field 'tvAlertTuanTeamTuanzhang'");
    target.tvAlertTuanTeamTuanzhang = finder.castView(view, R.id.tv_alert_tuan_team_tuanzhang, "field 'tvAlertTuanTeamTuanzhang'");
    view = finder.findRequiredView(source, R.id.iv_alert_tuan_team_tuanzhang_icon, "field 'ivAlertTuanTeamTuanzhangIcon'");
    target.ivAlertTuanTeamTuanzhangIcon = finder.castView(view, R.id.iv_alert_tuan_team_tuanzhang_icon, "field 'ivAlertTuanTeamTuanzhangIcon'");
    view = finder.findRequiredView(source, R.id.tv_alert_tuan_team_tuanzhang_name, "field 'tvAlertTuanTeamTuanzhangName'");
    target.tvAlertTuanTeamTuanzhangName = finder.castView(view, R.id.tv_alert_tuan_team_tuanzhang_name, "field 'tvAlertTuanTeamTuanzhangName'");
    view = finder.findRequiredView(source, R.id.tv_alert_tuan_team_tuanzhang_time, "field 'tvAlertTuanTeamTuanzhangTime'");
    target.tvAlertTuanTeamTuanzhangTime = finder.castView(view, R.id.tv_alert_tuan_team_tuanzhang_time, "field 'tvAlertTuanTeamTuanzhangTime'");
    // Only the RecyclerView itself is bound here; the activity sets its layout manager and
    // adapter.
    view = finder.findRequiredView(source, R.id.rv_alert_tuan_team, "field 'rvAlertTuanTeam'");
    target.rvAlertTuanTeam = finder.castView(view, R.id.rv_alert_tuan_team, "field 'rvAlertTuanTeam'");
    view = finder.findRequiredView(source, R.id.ll_alert_tuan_team, "field 'llAlertTuanTeam'");
    target.llAlertTuanTeam = finder.castView(view, R.id.ll_alert_tuan_team, "field 'llAlertTuanTeam'");
    view = finder.findRequiredView(source, R.id.btn_alert_tuan_desc_close, "field 'btnAlertTuanDescClose' and method 'onViewClicked'");
    target.btnAlertTuanDescClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_alert_tuan_desc_title, "field 'tvAlertTuanDescTitle'");
    target.tvAlertTuanDescTitle = finder.castView(view, R.id.tv_alert_tuan_desc_title, "field 'tvAlertTuanDescTitle'");
    view = finder.findRequiredView(source, R.id.tv_alert_tuan_desc, "field 'tvAlertTuanDesc'");
    target.tvAlertTuanDesc = finder.castView(view, R.id.tv_alert_tuan_desc, "field 'tvAlertTuanDesc'");
    // This is the last lookup, so a fully successful bind leaves all of the activity's bound
    // fields set.
    view = finder.findRequiredView(source, R.id.ll_alert_tuan_desc, "field 'llAlertTuanDesc'");
    target.llAlertTuanDesc = finder.castView(view, R.id.ll_alert_tuan_desc, "field 'llAlertTuanDesc'");
  }

  /**
   * unbind clears every field that bind assigned, so the activity no longer holds references to
   * its views. The click listeners set in bind stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.webviewTitleText = null;
    target.tvTuanTypeTitle = null;
    target.tvTuanHasPerson = null;
    target.ivTuanProPic = null;
    target.tvTuanProName = null;
    target.tvTuanProPrice = null;
    target.tvTuanProQuantity = null;
    target.tvTuanzhang = null;
    target.ivUserIcon = null;
    target.tvTuanLackPeople = null;
    target.btnTeamPeople = null;
    target.btnLaren = null;
    target.btnCantuan = null;
    target.btnTuanDesc = null;
    target.btnTuanTabProDesc = null;
    target.btnTuanTabJoinDesc = null;
    target.tvEmpty = null;
    target.wvTuanDesc = null;
    target.btnClose = null;
    target.tvTuanAlertTitle = null;
    target.tvAlertDesc = null;
    target.ivAlertPic = null;
    target.tvAlertName = null;
    target.tvAlertPrice = null;
    target.tvAlertQuantity = null;
    target.eplvProperty = null;
    target.tvAlertLimit = null;
    target.btnMinus = null;
    target.etAlertNumber = null;
    target.btnAdd = null;
    target.btnAlertGobuy = null;
    target.llAlertTuan = null;
    target.btnAlertTuanTeamClose = null;
    target.tvAlertTuanTeamTuanzhang = null;
    target.ivAlertTuanTeamTuanzhangIcon = null;
    target.tvAlertTuanTeamTuanzhangName = null;
    target.tvAlertTuanTeamTuanzhangTime = null;
    target.rvAlertTuanTeam = null;
    target.llAlertTuanTeam = null;
    target.btnAlertTuanDescClose = null;
    target.tvAlertTuanDescTitle = null;
    target.tvAlertTuanDesc = null;
    target.llAlertTuanDesc = null;
  }
}
