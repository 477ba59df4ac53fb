/*
 * Connects the account overview fragment to its inflated views. For each of fourteen ids, bind
 * looks up the required view in the source, casts it and stores it in the matching field of the
 * target. The commission text and the draw button also get a debouncing click listener that passes
 * the clicked view to the target's onViewClicked. bind must run before any of these fields is
 * read, and unbind sets them all back to null. The fragment's reply handler checks for that null
 * to ignore data that arrives after its view is gone.
 */
package com.dalnelix.zj.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalnelix.zj.R;

public class MyAccountOverViewFragment$$ViewBinder<T extends MyAccountOverViewFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local variable is reused for each lookup; each view is stored in its field before the
    // next lookup overwrites it.
    View view;
    // The description string is the text ButterKnife puts in its error if the id is not in the
    // layout, so it names both the field and the method bound to this view.
    view = finder.findRequiredView(source, R.id.tv_commision, "field 'tvCommision' and method 'onViewClicked'");
    target.tvCommision = finder.castView(view, R.id.tv_commision, "field 'tvCommision'");
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap fires onViewClicked
    // once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because onViewClicked tells the two clickable views apart
        // by their ids.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_today, "field 'tvToday'");
    target.tvToday = finder.castView(view, R.id.tv_today, "field 'tvToday'");
    view = finder.findRequiredView(source, R.id.tv_bonus_yeji, "field 'tvBonusYeji'");
    target.tvBonusYeji = finder.castView(view, R.id.tv_bonus_yeji, "field 'tvBonusYeji'");
    view = finder.findRequiredView(source, R.id.tv_bonus_fenxiao, "field 'tvBonusFenxiao'");
    target.tvBonusFenxiao = finder.castView(view, R.id.tv_bonus_fenxiao, "field 'tvBonusFenxiao'");
    view = finder.findRequiredView(source, R.id.tv_bonus_rencai, "field 'tvBonusRencai'");
    target.tvBonusRencai = finder.castView(view, R.id.tv_bonus_rencai, "field 'tvBonusRencai'");
    view = finder.findRequiredView(source, R.id.tv_bonus_week, "field 'tvBonusWeek'");
    target.tvBonusWeek = finder.castView(view, R.id.tv_bonus_week, "field 'tvBonusWeek'");
    view = finder.findRequiredView(source, R.id.tv_bonus_month, "field 'tvBonusMonth'");
    target.tvBonusMonth = finder.castView(view, R.id.tv_bonus_month, "field 'tvBonusMonth'");
    view = finder.findRequiredView(source, R.id.tv_bonus_year, "field 'tvBonusYear'");
    target.tvBonusYear = finder.castView(view, R.id.tv_bonus_year, "field 'tvBonusYear'");
    view = finder.findRequiredView(source, R.id.tv_commission_has, "field 'tvCommissionHas'");
    target.tvCommissionHas = finder.castView(view, R.id.tv_commission_has, "field 'tvCommissionHas'");
    view = finder.findRequiredView(source, R.id.tv_commission_havent, "field 'tvCommissionHavent'");
    target.tvCommissionHavent = finder.castView(view, R.id.tv_commission_havent, "field 'tvCommissionHavent'");
    view = finder.findRequiredView(source, R.id.tv_commission_all, "field 'tvCommissionAll'");
    target.tvCommissionAll = finder.castView(view, R.id.tv_commission_all, "field 'tvCommissionAll'");
    // tv_empty and rl_bg1 keep their layout-style names because the description strings have to
    // match the fragment's field names.
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tv_empty'");
    target.tv_empty = finder.castView(view, R.id.tv_empty, "field 'tv_empty'");
    view = finder.findRequiredView(source, R.id.rl_bg1, "field 'rl_bg1'");
    target.rl_bg1 = finder.castView(view, R.id.rl_bg1, "field 'rl_bg1'");
    // This view is both stored and made clickable, the same as the commission text above.
    view = finder.findRequiredView(source, R.id.btn_draw, "field 'btn_draw' and method 'onViewClicked'");
    target.btn_draw = finder.castView(view, R.id.btn_draw, "field 'btn_draw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners stay on the views, which are
   * released together with the fragment's view hierarchy.
   */
  @Override
  public void unbind(T target) {
    target.tvCommision = null;
    target.tvToday = null;
    target.tvBonusYeji = null;
    target.tvBonusFenxiao = null;
    target.tvBonusRencai = null;
    target.tvBonusWeek = null;
    target.tvBonusMonth = null;
    target.tvBonusYear = null;
    target.tvCommissionHas = null;
    target.tvCommissionHavent = null;
    target.tvCommissionAll = null;
    target.tv_empty = null;
    target.rl_bg1 = null;
    target.btn_draw = null;
  }
}
