/*
 * Connects MainActivity's view fields to the views of its inflated layout, and sends taps on the
 * five bottom-tab containers to the activity's onViewClicked method. bind looks up each view by
 * resource id through the Finder, casts it to the field's type and stores it on the target. The
 * five container views also get click listeners. unbind sets the same seventeen fields back to
 * null. Code that reads these fields needs bind to have run first, and the fields are null after
 * unbind.
 */
package com.dalnelix.zj.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalnelix.zj.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The Finder decides how to search source, so the same code can bind against whatever root
   * object the caller passes in.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup because each view is stored on the target right after
    // it is found.
    View view;
    // findRequiredView throws when the id is not in the layout, and its message contains this
    // description string, so a missing or renamed id shows up at bind time instead of as a later
    // null field.
    view = finder.findRequiredView(source, R.id.viewpager_main, "field 'viewpagerMain'");
    target.viewpagerMain = finder.castView(view, R.id.viewpager_main, "field 'viewpagerMain'");
    view = finder.findRequiredView(source, R.id.ll_tab, "field 'll_tab'");
    target.ll_tab = finder.castView(view, R.id.ll_tab, "field 'll_tab'");
    view = finder.findRequiredView(source, R.id.iv_bottom_01, "field 'ivBottom01'");
    target.ivBottom01 = finder.castView(view, R.id.iv_bottom_01, "field 'ivBottom01'");
    view = finder.findRequiredView(source, R.id.tv_bottom_01, "field 'tvBottom01'");
    target.tvBottom01 = finder.castView(view, R.id.tv_bottom_01, "field 'tvBottom01'");
    // The description names both the field and the method because this view is stored and also
    // gets a click listener.
    view = finder.findRequiredView(source, R.id.ll_bottom_01, "field 'llBottom01' and method 'onViewClicked'");
    target.llBottom01 = finder.castView(view, R.id.ll_bottom_01, "field 'llBottom01'");
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a quick double tap does not switch tabs twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        // The clicked view is passed on so that onViewClicked can tell the five containers apart
        // by id.
        target.onViewClicked(v);
      }
    });
    // Slots two to five repeat slot one's image, text and container binding, each with its own
    // ids.
    view = finder.findRequiredView(source, R.id.iv_bottom_02, "field 'ivBottom02'");
    target.ivBottom02 = finder.castView(view, R.id.iv_bottom_02, "field 'ivBottom02'");
    view = finder.findRequiredView(source, R.id.tv_bottom_02, "field 'tvBottom02'");
    target.tvBottom02 = finder.castView(view, R.id.tv_bottom_02, "field 'tvBottom02'");
    view = finder.findRequiredView(source, R.id.ll_bottom_02, "field 'llBottom02' and method 'onViewClicked'");
    target.llBottom02 = finder.castView(view, R.id.ll_bottom_02, "field 'llBottom02'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_bottom_03, "field 'ivBottom03'");
    target.ivBottom03 = finder.castView(view, R.id.iv_bottom_03, "field 'ivBottom03'");
    view = finder.findRequiredView(source, R.id.tv_bottom_03, "field 'tvBottom03'");
    target.tvBottom03 = finder.castView(view, R.id.tv_bottom_03, "field 'tvBottom03'");
    view = finder.findRequiredView(source, R.id.ll_bottom_03, "field 'llBottom03' and method 'onViewClicked'");
    target.llBottom03 = finder.castView(view, R.id.ll_bottom_03, "field 'llBottom03'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_bottom_04, "field 'ivBottom04'");
    target.ivBottom04 = finder.castView(view, R.id.iv_bottom_04, "field 'ivBottom04'");
    view = finder.findRequiredView(source, R.id.tv_bottom_04, "field 'tvBottom04'");
    target.tvBottom04 = finder.castView(view, R.id.tv_bottom_04, "field 'tvBottom04'");
    view = finder.findRequiredView(source, R.id.ll_bottom_04, "field 'llBottom04' and method 'onViewClicked'");
    target.llBottom04 = finder.castView(view, R.id.ll_bottom_04, "field 'llBottom04'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_bottom_05, "field 'ivBottom05'");
    target.ivBottom05 = finder.castView(view, R.id.iv_bottom_05, "field 'ivBottom05'");
    view = finder.findRequiredView(source, R.id.tv_bottom_05, "field 'tvBottom05'");
    target.tvBottom05 = finder.castView(view, R.id.tv_bottom_05, "field 'tvBottom05'");
    view = finder.findRequiredView(source, R.id.ll_bottom_05, "field 'llBottom05' and method 'onViewClicked'");
    target.llBottom05 = finder.castView(view, R.id.ll_bottom_05, "field 'llBottom05'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears exactly the fields that bind set, so the activity stops holding references to views
   * that are being torn down.
   */
  @Override public void unbind(T target) {
    target.viewpagerMain = null;
    target.ll_tab = null;
    target.ivBottom01 = null;
    target.tvBottom01 = null;
    target.llBottom01 = null;
    target.ivBottom02 = null;
    target.tvBottom02 = null;
    target.llBottom02 = null;
    target.ivBottom03 = null;
    target.tvBottom03 = null;
    target.llBottom03 = null;
    target.ivBottom04 = null;
    target.tvBottom04 = null;
    target.llBottom04 = null;
    target.ivBottom05 = null;
    target.tvBottom05 = null;
    target.llBottom05 = null;
  }
}
