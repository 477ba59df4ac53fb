/*
 * Connects MyFansActivity's annotated fields to the views of its layout. Clicks on the search,
 * delete, back, filter-tab and sort buttons go to the activity's one onViewClicked method, which
 * tells them apart by view id. Every lookup uses findRequiredView, so bind stops at the first id
 * the layout lacks. unbind clears only the fields, and the listeners set in bind stay on their
 * views.
 */
package com.dalnelix.zj.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalnelix.zj.R;

// Generated code from Butter Knife. Do not modify!
public class MyFansActivity$$ViewBinder<T extends com.dalnelix.zj.activity.MyFansActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field is looked up, then cast to its declared widget type. The description string names
    // the field in the error raised when the lookup or cast fails.
    view = finder.findRequiredView(source, R.id.tv_bar_title, "field 'tvBarTitle'");
    target.tvBarTitle = finder.castView(view, R.id.tv_bar_title, "field 'tvBarTitle'");
    view = finder.findRequiredView(source, R.id.rl_action_bar, "field 'rlActionBar'");
    target.rlActionBar = finder.castView(view, R.id.rl_action_bar, "field 'rlActionBar'");
    view = finder.findRequiredView(source, R.id.et_search_fans, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search_fans, "field 'etSearch'");
    // btnSearch is both kept as a field and given a listener, because the activity recolours it as
    // text is typed and also reacts to its click.
    view = finder.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = finder.castView(view, R.id.btn_search, "field 'btnSearch'");
    // All click listeners here are debounced, so a burst of taps on one button reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_btn_1, "field 'tvBtn1' and method 'onViewClicked'");
    target.tvBtn1 = finder.castView(view, R.id.tv_btn_1, "field 'tvBtn1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.v_1, "field 'v1'");
    // v1 is a plain View in the activity, so it is assigned directly without a cast.
    target.v1 = view;
    view = finder.findRequiredView(source, R.id.tv_btn_2, "field 'tvBtn2' and method 'onViewClicked'");
    target.tvBtn2 = finder.castView(view, R.id.tv_btn_2, "field 'tvBtn2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.v_2, "field 'v2'");
    target.v2 = view;
    // btnReigisterTime and btnGrowUp are the two sort buttons. The activity swaps their colours on
    // click, so both need fields as well as listeners.
    view = finder.findRequiredView(source, R.id.btn_reigister_time, "field 'btnReigisterTime' and method 'onViewClicked'");
    target.btnReigisterTime = finder.castView(view, R.id.btn_reigister_time, "field 'btnReigisterTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_grow_up, "field 'btnGrowUp' and method 'onViewClicked'");
    target.btnGrowUp = finder.castView(view, R.id.btn_grow_up, "field 'btnGrowUp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fans_today, "field 'tvFansToday'");
    target.tvFansToday = finder.castView(view, R.id.tv_fans_today, "field 'tvFansToday'");
    view = finder.findRequiredView(source, R.id.tv_fans_month, "field 'tvFansMonth'");
    target.tvFansMonth = finder.castView(view, R.id.tv_fans_month, "field 'tvFansMonth'");
    view = finder.findRequiredView(source, R.id.tv_fans_all, "field 'tvFansAll'");
    target.tvFansAll = finder.castView(view, R.id.tv_fans_all, "field 'tvFansAll'");
    view = finder.findRequiredView(source, R.id.ll_fans_show, "field 'llFansShow'");
    target.llFansShow = finder.castView(view, R.id.ll_fans_show, "field 'llFansShow'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
    // rvFans is the list that the activity wraps with its paging adapter.
    view = finder.findRequiredView(source, R.id.rv_fans, "field 'rvFans'");
    target.rvFans = finder.castView(view, R.id.rv_fans, "field 'rvFans'");
    view = finder.findRequiredView(source, R.id.tv_fan1, "field 'tvFan1'");
    target.tvFan1 = finder.castView(view, R.id.tv_fan1, "field 'tvFan1'");
    view = finder.findRequiredView(source, R.id.tv_fan2, "field 'tvFan2'");
    target.tvFan2 = finder.castView(view, R.id.tv_fan2, "field 'tvFan2'");
    view = finder.findRequiredView(source, R.id.tv_fan3, "field 'tvFan3'");
    target.tvFan3 = finder.castView(view, R.id.tv_fan3, "field 'tvFan3'");
    // The back and delete buttons get listeners but no field, which is why unbind lists nineteen
    // fields and not these two.
    view = finder.findRequiredView(source, R.id.btn_bar_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_delete, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * After this, the activity sees null in these fields until bind is called again.
   */
  @Override public void unbind(T target) {
    target.tvBarTitle = null;
    target.rlActionBar = null;
    target.etSearch = null;
    target.btnSearch = null;
    target.tvBtn1 = null;
    target.v1 = null;
    target.tvBtn2 = null;
    target.v2 = null;
    target.btnReigisterTime = null;
    target.btnGrowUp = null;
    target.tvFansToday = null;
    target.tvFansMonth = null;
    target.tvFansAll = null;
    target.llFansShow = null;
    target.tvEmpty = null;
    target.rvFans = null;
    target.tvFan1 = null;
    target.tvFan2 = null;
    target.tvFan3 = null;
  }
}
