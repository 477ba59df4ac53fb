/*
 * Finds each required view of the OpenVIPActivity layout by resource id, casts it into the
 * matching field of the target, and wires debounced click listeners that all forward to the
 * target's single onViewClicked handler. bind must run before any of those fields are read. unbind
 * nulls the eleven fields again so the target no longer holds the views. Three buttons (rule
 * intro, get now, member calculator) get a listener but no field, so unbind has nothing of theirs
 * to clear.
 */
package com.dalnelix.zj.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalnelix.zj.R;

public class OpenVIPActivity$$ViewBinder<T extends OpenVIPActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text only describes the field in the error ButterKnife raises when the id is
    // missing from the inflated layout.
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.btn_bar_back, "field 'btnBarBack' and method 'onViewClicked'");
    target.btnBarBack = finder.castView(view, R.id.btn_bar_back, "field 'btnBarBack'");
    // The debouncing listener filters rapid repeat taps before doClick runs. Every listener here
    // calls the same onViewClicked, which tells the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bar_title, "field 'tvBarTitle'");
    target.tvBarTitle = finder.castView(view, R.id.tv_bar_title, "field 'tvBarTitle'");
    view = finder.findRequiredView(source, R.id.rl_action_bar, "field 'rlActionBar'");
    target.rlActionBar = finder.castView(view, R.id.rl_action_bar, "field 'rlActionBar'");
    view = finder.findRequiredView(source, R.id.iv_vip_info, "field 'ivVipInfo'");
    target.ivVipInfo = finder.castView(view, R.id.iv_vip_info, "field 'ivVipInfo'");
    view = finder.findRequiredView(source, R.id.iv_calculator, "field 'iv_calculator'");
    target.iv_calculator = finder.castView(view, R.id.iv_calculator, "field 'iv_calculator'");
    view = finder.findRequiredView(source, R.id.lv_gift_pro, "field 'lvGiftPro'");
    target.lvGiftPro = finder.castView(view, R.id.lv_gift_pro, "field 'lvGiftPro'");
    view = finder.findRequiredView(source, R.id.tv2, "field 'tv2'");
    target.tv2 = finder.castView(view, R.id.tv2, "field 'tv2'");
    view = finder.findRequiredView(source, R.id.tv3, "field 'tv3'");
    target.tv3 = finder.castView(view, R.id.tv3, "field 'tv3'");
    view = finder.findRequiredView(source, R.id.ll_calculator, "field 'll_calculator'");
    target.ll_calculator = finder.castView(view, R.id.ll_calculator, "field 'll_calculator'");
    view = finder.findRequiredView(source, R.id.btn_open_now, "field 'btnOpenNow' and method 'onViewClicked'");
    target.btnOpenNow = finder.castView(view, R.id.btn_open_now, "field 'btnOpenNow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    // This id is bound only for its click method, so the target has no field for it and unbind
    // skips it.
    view = finder.findRequiredView(source, R.id.btn_rule_intro, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_get_now, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_member_calculater, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay attached to the views.
    target.scrollView = null;
    target.btnBarBack = null;
    target.tvBarTitle = null;
    target.rlActionBar = null;
    target.ivVipInfo = null;
    target.iv_calculator = null;
    target.lvGiftPro = null;
    target.tv2 = null;
    target.tv3 = null;
    target.ll_calculator = null;
    target.btnOpenNow = null;
  }
}
