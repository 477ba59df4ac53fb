/*
 * Attaches TextActivity's four views by id to its fields and routes the back button to
 * onViewClicked. findRequiredView throws when an id is absent from the layout, and its description
 * names the field or method involved. unbind nulls the view fields but leaves the click listener
 * on the button.
 */
package com.dalnelix.zj.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalnelix.zj.R;

public class TextActivity$$ViewBinder<T extends TextActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_text, "field 'tvText'");
    target.tvText = finder.castView(view, R.id.tv_text, "field 'tvText'");
    view = finder.findRequiredView(source, R.id.wv_tv, "field 'wv_tv'");
    target.wv_tv = finder.castView(view, R.id.wv_tv, "field 'wv_tv'");
    view = finder.findRequiredView(source, R.id.empty, "field 'empty'");
    target.empty = finder.castView(view, R.id.empty, "field 'empty'");
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    // The debouncing listener ignores further clicks until the current one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvText = null;
    target.wv_tv = null;
    target.empty = null;
  }
}
