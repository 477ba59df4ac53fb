/*
 * Connects the fragment's fields and click handling to its inflated layout. bind looks up each
 * view by resource id in source through the finder, casts it to the field's declared type and
 * stores it on target. Twelve of the views also get a click listener that forwards to
 * target.onViewClicked, which then switches on the view id. unbind clears the twenty-two stored
 * view fields so the fragment no longer holds those views. The listeners stay attached to the
 * views. bind must run once the layout exists, and unbind once the fragment has stopped using the
 * fields.
 */
package com.dalnelix.zj.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalnelix.zj.R;
import com.dalnelix.zj.scrollview.GridViewForScrollView;
import com.dalnelix.zj.utils.CircularImage;
import com.dalnelix.zj.xrecyclerview.MyRecyclerView;

public class VIP2Fragment$$ViewBinder<T extends VIP2Fragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup here is required. If an id is missing from source, findRequiredView fails and the
   * quoted description (field name, method name or both) goes into the error message. So a layout
   * change that drops any one of these ids breaks binding for the whole fragment, rather than
   * leaving one field null. The single local view is reused for each lookup, so each listener has
   * to be set right after its own lookup and before the next one.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_bar_back, "field 'btn_bar_back' and method 'onViewClicked'");
    // castView checks the found view against the field's declared type. If a layout change turns
    // this view into another widget class, the cast fails with the same description in the
    // message.
    target.btn_bar_back = finder.<ImageView>castView(view, R.id.btn_bar_back, "field 'btn_bar_back'");
    // Every clickable view shares the one handler on the target. DebouncingOnClickListener drops a
    // click that arrives while the main thread is still handling the previous one, so a fast
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bar_title, "field 'tvBarTitle'");
    target.tvBarTitle = finder.<TextView>castView(view, R.id.tv_bar_title, "field 'tvBarTitle'");
    view = finder.findRequiredView(source, R.id.rl_action_bar, "field 'rlActionBar'");
    target.rlActionBar = finder.<RelativeLayout>castView(view, R.id.rl_action_bar, "field 'rlActionBar'");
    view = finder.findRequiredView(source, R.id.iv_user_icon, "field 'ivUserIcon'");
    target.ivUserIcon = finder.<CircularImage>castView(view, R.id.iv_user_icon, "field 'ivUserIcon'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.<TextView>castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_my_account, "field 'tvMyAccount'");
    target.tvMyAccount = finder.<TextView>castView(view, R.id.tv_my_account, "field 'tvMyAccount'");
    view = finder.findRequiredView(source, R.id.btn_my_account, "field 'btnMyAccount' and method 'onViewClicked'");
    target.btnMyAccount = finder.<LinearLayout>castView(view, R.id.btn_my_account, "field 'btnMyAccount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_my_cash, "field 'tvMyCash'");
    target.tvMyCash = finder.<TextView>castView(view, R.id.tv_my_cash, "field 'tvMyCash'");
    view = finder.findRequiredView(source, R.id.btn_my_account_cash, "field 'btnMyAccountCash' and method 'onViewClicked'");
    target.btnMyAccountCash = finder.<LinearLayout>castView(view, R.id.btn_my_account_cash, "field 'btnMyAccountCash'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_my_unaccounted, "field 'tvMyUnaccounted'");
    target.tvMyUnaccounted = finder.<TextView>castView(view, R.id.tv_my_unaccounted, "field 'tvMyUnaccounted'");
    view = finder.findRequiredView(source, R.id.btn_my_account_unaccounted, "field 'btnMyAccountUnaccounted' and method 'onViewClicked'");
    target.btnMyAccountUnaccounted = finder.<LinearLayout>castView(view, R.id.btn_my_account_unaccounted, "field 'btnMyAccountUnaccounted'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_my_fans, "field 'tvMyFans' and method 'onViewClicked'");
    target.tvMyFans = finder.<TextView>castView(view, R.id.tv_my_fans, "field 'tvMyFans'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_my_vip, "field 'tvMyVip' and method 'onViewClicked'");
    target.tvMyVip = finder.<TextView>castView(view, R.id.tv_my_vip, "field 'tvMyVip'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_notice_title, "field 'tv_notice_title'");
    target.tv_notice_title = finder.<TextView>castView(view, R.id.tv_notice_title, "field 'tv_notice_title'");
    view = finder.findRequiredView(source, R.id.gv_help, "field 'gvHelp'");
    target.gvHelp = finder.<GridViewForScrollView>castView(view, R.id.gv_help, "field 'gvHelp'");
    // rvPro is stored as the custom recycler type. The fragment gives it a layout manager and
    // adapter only after this binding has run.
    view = finder.findRequiredView(source, R.id.rv_pro, "field 'rvPro'");
    target.rvPro = finder.<MyRecyclerView>castView(view, R.id.rv_pro, "field 'rvPro'");
    view = finder.findRequiredView(source, R.id.tv_user_code, "field 'tv_user_code'");
    target.tv_user_code = finder.<TextView>castView(view, R.id.tv_user_code, "field 'tv_user_code'");
    view = finder.findRequiredView(source, R.id.btn_copy, "field 'btn_copy' and method 'onViewClicked'");
    target.btn_copy = finder.<TextView>castView(view, R.id.btn_copy, "field 'btn_copy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_go, "field 'iv_go' and method 'onViewClicked'");
    target.iv_go = finder.<ImageView>castView(view, R.id.iv_go, "field 'iv_go'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_go_vip, "field 'btnGoVip' and method 'onViewClicked'");
    target.btnGoVip = finder.<ImageView>castView(view, R.id.btn_go_vip, "field 'btnGoVip'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_txt, "field 'btnTxt' and method 'onViewClicked'");
    target.btnTxt = finder.<TextView>castView(view, R.id.btn_txt, "field 'btnTxt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'onViewClicked'");
    target.btnMore = finder.<LinearLayout>castView(view, R.id.btn_more, "field 'btnMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_go_fans has no field in the fragment, so only its listener is attached, and unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_go_fans, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls exactly the fields that bind assigned, in the same order. The views keep their click
   * listeners, and those listeners still refer to target.
   */
  @Override public void unbind(T target) {
    target.btn_bar_back = null;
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
