/*
 * Generated binder for the load-more footer holder. bind looks up the text view, progress bar and
 * loading layout by id and assigns them to the holder's fields. A missing view fails with the
 * quoted field description, and unbind clears all three fields.
 */
package com.dalnelix.zj.pulltorefresh;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalnelix.zj.R;

public class AdapterWrapper$WrapperHolder$$ViewBinder<T extends AdapterWrapper.WrapperHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, so the footer layout must contain all three
    // ids.
    view = finder.findRequiredView(source, R.id.txt_loading, "field 'mLoadTv'");
    target.mLoadTv = finder.castView(view, R.id.txt_loading, "field 'mLoadTv'");
    view = finder.findRequiredView(source, R.id.pb_load_more, "field 'mLoadPb'");
    target.mLoadPb = finder.castView(view, R.id.pb_load_more, "field 'mLoadPb'");
    view = finder.findRequiredView(source, R.id.layout_loading, "field 'layout_loading'");
    target.layout_loading = finder.castView(view, R.id.layout_loading, "field 'layout_loading'");
  }

  /**
   * Clearing the references lets the footer views be released after unbinding.
   */
  @Override public void unbind(T target) {
    target.mLoadTv = null;
    target.mLoadPb = null;
    target.layout_loading = null;
  }
}
