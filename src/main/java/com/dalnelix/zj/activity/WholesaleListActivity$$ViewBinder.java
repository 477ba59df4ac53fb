/*
 * Connects each view in the activity's layout to the matching field of WholesaleListActivity and
 * sends clicks on three sort controls to its onViewClicked. bind looks up every view by id in the
 * given source, checks its type while assigning it, and attaches the click listeners. unbind
 * clears the same fields again. bind must run before the activity touches any of these fields.
 */
package com.dalnelix.zj.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalnelix.zj.R;

public class WholesaleListActivity$$ViewBinder<T extends WholesaleListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes a description string that ButterKnife puts into its error when the view is
   * missing or has the wrong type. Any required id absent from the layout therefore stops binding
   * with an exception instead of leaving a null field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview_title_text, "field 'webviewTitleText'");
    target.webviewTitleText = finder.castView(view, R.id.webview_title_text, "field 'webviewTitleText'");
    view = finder.findRequiredView(source, R.id.iv_store_icon, "field 'ivStoreIcon'");
    target.ivStoreIcon = finder.castView(view, R.id.iv_store_icon, "field 'ivStoreIcon'");
    view = finder.findRequiredView(source, R.id.tv_store_name, "field 'tvStoreName'");
    target.tvStoreName = finder.castView(view, R.id.tv_store_name, "field 'tvStoreName'");
    view = finder.findRequiredView(source, R.id.tv_store_tel, "field 'tvStoreTel'");
    target.tvStoreTel = finder.castView(view, R.id.tv_store_tel, "field 'tvStoreTel'");
    view = finder.findRequiredView(source, R.id.tv_store_desc, "field 'tvStoreDesc'");
    target.tvStoreDesc = finder.castView(view, R.id.tv_store_desc, "field 'tvStoreDesc'");
    // The description names both the field and the method because this one view is stored in a
    // field and also gets a click handler.
    view = finder.findRequiredView(source, R.id.btn_moren, "field 'btnMoren' and method 'onViewClicked'");
    target.btnMoren = finder.castView(view, R.id.btn_moren, "field 'btnMoren'");
    // DebouncingOnClickListener drops clicks that follow too quickly after one already being
    // handled, so a fast double tap does not start two reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same method, which tells the buttons apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_xiaoliang, "field 'btnXiaoliang' and method 'onViewClicked'");
    target.btnXiaoliang = finder.castView(view, R.id.btn_xiaoliang, "field 'btnXiaoliang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_jiage, "field 'btnJiage' and method 'onViewClicked'");
    // castView returns whatever type the field declares, so this control is stored as a
    // LinearLayout rather than a TextView.
    target.btnJiage = finder.castView(view, R.id.btn_jiage, "field 'btnJiage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_whole, "field 'rvWhole'");
    target.rvWhole = finder.castView(view, R.id.rv_whole, "field 'rvWhole'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
    view = finder.findRequiredView(source, R.id.rl_top_bg, "field 'rlTopBg'");
    target.rlTopBg = finder.castView(view, R.id.rl_top_bg, "field 'rlTopBg'");
    // These three views get no listener; only their text colour changes, inside the activity's
    // setClick.
    view = finder.findRequiredView(source, R.id.tv_btn2, "field 'tvBtn2'");
    target.tvBtn2 = finder.castView(view, R.id.tv_btn2, "field 'tvBtn2'");
    view = finder.findRequiredView(source, R.id.tv_btn3, "field 'tvBtn3'");
    target.tvBtn3 = finder.castView(view, R.id.tv_btn3, "field 'tvBtn3'");
    view = finder.findRequiredView(source, R.id.tv_btn4, "field 'tvBtn4'");
    target.tvBtn4 = finder.castView(view, R.id.tv_btn4, "field 'tvBtn4'");
  }

  /**
   * Only the fields are cleared. The click listeners set in bind stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.webviewTitleText = null;
    target.ivStoreIcon = null;
    target.tvStoreName = null;
    target.tvStoreTel = null;
    target.tvStoreDesc = null;
    target.btnMoren = null;
    target.btnXiaoliang = null;
    target.btnJiage = null;
    target.rvWhole = null;
    target.tvEmpty = null;
    target.rlTopBg = null;
    target.tvBtn2 = null;
    target.tvBtn3 = null;
    target.tvBtn4 = null;
  }
}
