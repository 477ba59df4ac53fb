/*
 * Attaches the account-detail fragment's fields to views in its layout, and sends clicks on the
 * month picker button and on the pay and income tabs to onViewClicked. The empty-state text and
 * the record list are bound without listeners.
 */
package com.dalnelix.zj.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalnelix.zj.R;

public class MyAccountFragment$$ViewBinder<T extends MyAccountFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_show_picker, "field 'btnShowPicker' and method 'onViewClicked'");
    target.btnShowPicker = finder.castView(view, R.id.btn_show_picker, "field 'btnShowPicker'");
    // Each clickable view gets its own debouncing listener, and the fragment tells them apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = finder.castView(view, R.id.tv_pay, "field 'tvPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_income, "field 'tvIncome' and method 'onViewClicked'");
    target.tvIncome = finder.castView(view, R.id.tv_income, "field 'tvIncome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_no_detail, "field 'tvNoDetail'");
    target.tvNoDetail = finder.castView(view, R.id.tv_no_detail, "field 'tvNoDetail'");
    view = finder.findRequiredView(source, R.id.rv_my_cash_detail, "field 'rvMyCashDetail'");
    target.rvMyCashDetail = finder.castView(view, R.id.rv_my_cash_detail, "field 'rvMyCashDetail'");
  }

  /**
   * Nulling the fields on unbind lets the fragment's late request callbacks test tvNoDetail for
   * null before touching it.
   */
  @Override public void unbind(T target) {
    target.btnShowPicker = null;
    target.tvPay = null;
    target.tvIncome = null;
    target.tvNoDetail = null;
    target.rvMyCashDetail = null;
  }
}
