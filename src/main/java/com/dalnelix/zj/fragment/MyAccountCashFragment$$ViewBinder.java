/*
 * Connects the cash-withdrawal fragment's annotated fields to views in its inflated layout, and
 * sends clicks on its two buttons to its onViewClicked method. bind runs when the fragment calls
 * ButterKnife.bind, and unbind runs when it calls ButterKnife.unbind.
 */
package com.dalnelix.zj.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalnelix.zj.R;

public class MyAccountCashFragment$$ViewBinder<T extends MyAccountCashFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView call looks the id up in source and fails with the quoted field
    // description if the view is absent; castView then assigns the view to the matching field,
    // typed as that field is declared on the fragment.
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
    view = finder.findRequiredView(source, R.id.tv_can_cash, "field 'tvCanCash'");
    target.tvCanCash = finder.castView(view, R.id.tv_can_cash, "field 'tvCanCash'");
    view = finder.findRequiredView(source, R.id.et_cash_num, "field 'etCashNum'");
    target.etCashNum = finder.castView(view, R.id.et_cash_num, "field 'etCashNum'");
    view = finder.findRequiredView(source, R.id.btn_all_cash, "field 'btnAllCash' and method 'onViewClicked'");
    target.btnAllCash = finder.castView(view, R.id.btn_all_cash, "field 'btnAllCash'");
    // A debouncing listener collapses rapid repeat taps into one call, and the fragment tells the
    // two buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_limit, "field 'tvLimit'");
    target.tvLimit = finder.castView(view, R.id.tv_limit, "field 'tvLimit'");
    view = finder.findRequiredView(source, R.id.tv_cash_introduce, "field 'tvCashIntroduce'");
    target.tvCashIntroduce = finder.castView(view, R.id.tv_cash_introduce, "field 'tvCashIntroduce'");
    view = finder.findRequiredView(source, R.id.btn_cash_sure, "field 'btnCashSure' and method 'onViewClicked'");
    target.btnCashSure = finder.castView(view, R.id.btn_cash_sure, "field 'btnCashSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every bound field, so code that runs after unbind, such as a late network callback,
   * finds null views; the click listeners set on the views are left in place.
   */
  @Override public void unbind(T target) {
    target.tvEmpty = null;
    target.tvCanCash = null;
    target.etCashNum = null;
    target.btnAllCash = null;
    target.tvLimit = null;
    target.tvCashIntroduce = null;
    target.btnCashSure = null;
  }
}
