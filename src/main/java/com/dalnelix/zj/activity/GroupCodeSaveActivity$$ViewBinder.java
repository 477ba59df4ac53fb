/*
 * Connects the code-saving screen's layout to its fields and click handler. bind looks up each
 * required view by id in source, casts it into the matching field of target, and gives the back,
 * save and share buttons a debouncing listener that forwards the clicked view to
 * target.onViewClicked. unbind clears the five view fields again.
 */
package com.dalnelix.zj.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalnelix.zj.R;
import com.dalnelix.zj.utils.CircularImage;

public class GroupCodeSaveActivity$$ViewBinder<T extends GroupCodeSaveActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not found in source; the quoted text names the field in
    // that error.
    view = finder.findRequiredView(source, R.id.tv_bar_title, "field 'tvBarTitle'");
    target.tvBarTitle = finder.castView(view, R.id.tv_bar_title, "field 'tvBarTitle'");
    view = finder.findRequiredView(source, R.id.iv_group_logo, "field 'ivGroupLogo'");
    target.ivGroupLogo = finder.castView(view, R.id.iv_group_logo, "field 'ivGroupLogo'");
    view = finder.findRequiredView(source, R.id.tv_group_name, "field 'tvGroupName'");
    target.tvGroupName = finder.castView(view, R.id.tv_group_name, "field 'tvGroupName'");
    view = finder.findRequiredView(source, R.id.iv_group_qrcode, "field 'ivGroupQrcode'");
    target.ivGroupQrcode = finder.castView(view, R.id.iv_group_qrcode, "field 'ivGroupQrcode'");
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'ivPic'");
    target.ivPic = finder.castView(view, R.id.iv_pic, "field 'ivPic'");
    // All three buttons call the same target method, which tells them apart by the id of the view
    // passed in.
    view = finder.findRequiredView(source, R.id.btn_bar_back, "method 'onViewClicked'");
    // The debouncing listener makes a rapid double tap produce one call instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_save_pic, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_share_pic, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are nulled here; the listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.tvBarTitle = null;
    target.ivGroupLogo = null;
    target.tvGroupName = null;
    target.ivGroupQrcode = null;
    target.ivPic = null;
  }
}
