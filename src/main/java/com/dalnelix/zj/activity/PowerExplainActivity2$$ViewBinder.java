/*
 * Wires PowerExplainActivity2's layout views into its fields and routes their clicks to the
 * activity's single onViewClicked handler, following ButterKnife's binder contract. bind finds
 * each id in the source through the Finder, casts it to the target field's type, and for clickable
 * ids attaches a listener that forwards the clicked view. unbind clears the view fields so the
 * activity stops holding views after teardown. bind needs an inflated layout, which is why
 * ButterKnife.bind(this) in initGui must run after the content view is set.
 */
package com.dalnelix.zj.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalnelix.zj.R;

/**
 * Binder for the activity, generic over T so that a subclass of PowerExplainActivity2 can be bound
 * with the same code; all fields it writes are package-private in the activity.
 */
public class PowerExplainActivity2$$ViewBinder<T extends PowerExplainActivity2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the field when the id is absent from the
    // layout, so each bound id must exist in activity_power_explain2 or binding stops at that
    // point.
    view = finder.findRequiredView(source, R.id.tv_bar_title, "field 'tvBarTitle'");
    // castView converts the found View to the declared field type, here TextView; a layout view of
    // another type makes this cast fail with the description text in the error.
    target.tvBarTitle = finder.castView(view, R.id.tv_bar_title, "field 'tvBarTitle'");
    view = finder.findRequiredView(source, R.id.rl_action_bar, "field 'rlActionBar'");
    target.rlActionBar = finder.castView(view, R.id.rl_action_bar, "field 'rlActionBar'");
    view = finder.findRequiredView(source, R.id.iv_user_icon, "field 'ivUserIcon'");
    target.ivUserIcon = finder.castView(view, R.id.iv_user_icon, "field 'ivUserIcon'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_my_account, "field 'tvMyAccount'");
    target.tvMyAccount = finder.castView(view, R.id.tv_my_account, "field 'tvMyAccount'");
    // The description names both field and method because this id is also in onViewClicked's
    // @OnClick list; the same view object gets stored and gets a listener.
    view = finder.findRequiredView(source, R.id.btn_my_account, "field 'btnMyAccount' and method 'onViewClicked'");
    target.btnMyAccount = finder.castView(view, R.id.btn_my_account, "field 'btnMyAccount'");
    // DebouncingOnClickListener suppresses rapid repeat clicks until the main thread re-enables
    // clicking, so a double tap does not open a screen twice; the view itself is passed on so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_my_cash, "field 'tvMyCash'");
    target.tvMyCash = finder.castView(view, R.id.tv_my_cash, "field 'tvMyCash'");
    view = finder.findRequiredView(source, R.id.btn_my_account_cash, "field 'btnMyAccountCash' and method 'onViewClicked'");
    target.btnMyAccountCash = finder.castView(view, R.id.btn_my_account_cash, "field 'btnMyAccountCash'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_my_unaccounted, "field 'tvMyUnaccounted'");
    target.tvMyUnaccounted = finder.castView(view, R.id.tv_my_unaccounted, "field 'tvMyUnaccounted'");
    view = finder.findRequiredView(source, R.id.btn_my_account_unaccounted, "field 'btnMyAccountUnaccounted' and method 'onViewClicked'");
    target.btnMyAccountUnaccounted = finder.castView(view, R.id.btn_my_account_unaccounted, "field 'btnMyAccountUnaccounted'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // tv_my_fans and tv_my_vip are text views that are both bound to fields and made clickable, so
    // their clicks also reach onViewClicked.
    view = finder.findRequiredView(source, R.id.tv_my_fans, "field 'tvMyFans' and method 'onViewClicked'");
    target.tvMyFans = finder.castView(view, R.id.tv_my_fans, "field 'tvMyFans'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_my_vip, "field 'tvMyVip' and method 'onViewClicked'");
    target.tvMyVip = finder.castView(view, R.id.tv_my_vip, "field 'tvMyVip'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_notice_title, "field 'tv_notice_title'");
    target.tv_notice_title = finder.castView(view, R.id.tv_notice_title, "field 'tv_notice_title'");
    view = finder.findRequiredView(source, R.id.gv_help, "field 'gvHelp'");
    target.gvHelp = finder.castView(view, R.id.gv_help, "field 'gvHelp'");
    view = finder.findRequiredView(source, R.id.rv_pro, "field 'rvPro'");
    target.rvPro = finder.castView(view, R.id.rv_pro, "field 'rvPro'");
    view = finder.findRequiredView(source, R.id.tv_user_code, "field 'tv_user_code'");
    target.tv_user_code = finder.castView(view, R.id.tv_user_code, "field 'tv_user_code'");
    view = finder.findRequiredView(source, R.id.btn_copy, "field 'btn_copy' and method 'onViewClicked'");
    target.btn_copy = finder.castView(view, R.id.btn_copy, "field 'btn_copy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_go, "field 'iv_go' and method 'onViewClicked'");
    target.iv_go = finder.castView(view, R.id.iv_go, "field 'iv_go'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_go_vip, "field 'btnGoVip' and method 'onViewClicked'");
    target.btnGoVip = finder.castView(view, R.id.btn_go_vip, "field 'btnGoVip'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_txt, "field 'btnTxt' and method 'onViewClicked'");
    target.btnTxt = finder.castView(view, R.id.btn_txt, "field 'btnTxt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'onViewClicked'");
    target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // btn_bar_back has no field in the activity, only a click binding, so it is looked up and
    // given a listener but never stored or cleared.
    view = finder.findRequiredView(source, R.id.btn_bar_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // btn_go_fans is likewise click-only; onViewClicked sends it to the fans screen.
    view = finder.findRequiredView(source, R.id.btn_go_fans, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Sets each of the 21 stored view fields to null so the activity no longer references its views;
   * the click listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.tvBarTitle = null;
    target.rlActionBar = null;
    target.ivUserIcon = null;
    target.tvUserName = null;
    target.tvMyAccount = null;
    target.btnMyAccount = null;
    target.tvMyCash = null;
    target.btnMyAccountCash = null;
    target.tvMyUnaccounted = null;
    target.btnMyAccountUnaccounted = null;
    target.tvMyFans = null;
    target.tvMyVip = null;
    target.tv_notice_title = null;
    target.gvHelp = null;
    target.rvPro = null;
    target.tv_user_code = null;
    target.btn_copy = null;
    target.iv_go = null;
    target.btnGoVip = null;
    target.btnTxt = null;
    target.btnMore = null;
  }
}
