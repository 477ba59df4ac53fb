/*
 * Binds MyAccountActivity's annotated fields to views found in the given source. It routes clicks
 * on the four tab views and the back button to the activity's single onViewClicked handler. bind
 * must run before any of those fields are read. unbind clears the fields again but leaves the
 * click listeners on the views.
 */
package com.dalnelix.zj.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalnelix.zj.R;

// Generated code from Butter Knife. Do not modify!
public class MyAccountActivity$$ViewBinder<T extends com.dalnelix.zj.activity.MyAccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the field when the id is missing from the
    // layout, so a layout lacking any of these ids cannot be bound at all.
    view = finder.findRequiredView(source, R.id.tv_bar_title, "field 'tvBarTitle'");
    target.tvBarTitle = finder.castView(view, R.id.tv_bar_title, "field 'tvBarTitle'");
    view = finder.findRequiredView(source, R.id.tab_account_overview, "field 'tab_account_overview' and method 'onViewClicked'");
    target.tab_account_overview = finder.castView(view, R.id.tab_account_overview, "field 'tab_account_overview'");
    // The listener is debounced: repeated clicks in quick succession are dropped after the first,
    // so a fast double tap on a tab reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_account_detail, "field 'tabAccountDetail' and method 'onViewClicked'");
    target.tabAccountDetail = finder.castView(view, R.id.tab_account_detail, "field 'tabAccountDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_account_cash, "field 'tabAccountCash' and method 'onViewClicked'");
    target.tabAccountCash = finder.castView(view, R.id.tab_account_cash, "field 'tabAccountCash'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_account_unaccounted, "field 'tabAccountUnaccounted' and method 'onViewClicked'");
    target.tabAccountUnaccounted = finder.castView(view, R.id.tab_account_unaccounted, "field 'tabAccountUnaccounted'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vp_my_account, "field 'vpMyAccount'");
    target.vpMyAccount = finder.castView(view, R.id.vp_my_account, "field 'vpMyAccount'");
    view = finder.findRequiredView(source, R.id.rl_action_bar, "field 'rlActionBar'");
    target.rlActionBar = finder.castView(view, R.id.rl_action_bar, "field 'rlActionBar'");
    // The back button gets a listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_bar_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls only the bound fields; the target must not read them afterwards until bind runs again.
   */
  @Override public void unbind(T target) {
    target.tvBarTitle = null;
    target.tab_account_overview = null;
    target.tabAccountDetail = null;
    target.tabAccountCash = null;
    target.tabAccountUnaccounted = null;
    target.vpMyAccount = null;
    target.rlActionBar = null;
  }
}
