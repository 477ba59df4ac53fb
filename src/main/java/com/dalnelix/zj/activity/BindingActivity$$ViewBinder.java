/*
 * Connects the invite-code screen's views to its fields and click handler whenever
 * ButterKnife.bind is called with the activity. It looks up each required view by id, stores the
 * code field and the submit button on the activity, and gives four views their own debounced
 * listener, each forwarding to onViewClicked.
 */
package com.dalnelix.zj.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalnelix.zj.R;

public class BindingActivity$$ViewBinder<T extends BindingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is what ButterKnife names in the error it raises when a required view
    // is absent from the layout.
    view = finder.findRequiredView(source, R.id.et_binding_edit, "field 'etBindingEdit'");
    target.etBindingEdit = finder.castView(view, R.id.et_binding_edit, "field 'etBindingEdit'");
    view = finder.findRequiredView(source, R.id.btn_tijiao, "field 'btnTijiao' and method 'onViewClicked'");
    target.btnTijiao = finder.castView(view, R.id.btn_tijiao, "field 'btnTijiao'");
    // The debouncing listener ignores further clicks until the current one has been dispatched, so
    // a quick double tap on submit does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back, tip and re-authorize views only get listeners and are never stored on the
    // activity, so unbind has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_tip, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_chongxin, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are released; the listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.etBindingEdit = null;
    target.btnTijiao = null;
  }
}
