/*
 * Wires the seckill screen's views to the matching fields of a SeckillActivity. bind looks up each
 * view by id in source, casts it to the field's declared type and stores it on the target. Two
 * views, the share bar and the buy button, also get click listeners that forward to the activity's
 * single onViewClicked handler. unbind sets every one of those fields back to null, so the
 * activity keeps no view references once it is unbound.
 */
package com.dalnelix.zj.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalnelix.zj.R;
import com.dalnelix.zj.binner.BannerView;

/**
 * The type parameter accepts SeckillActivity or any subclass, so this binder writes directly to
 * the activity's package-visible fields.
 */
public class SeckillActivity$$ViewBinder<T extends SeckillActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView reports an error naming the field if the id is absent from source, rather
    // than handing back null; the same description string is reused in that message.
    view = finder.findRequiredView(source, R.id.webview_title_text, "field 'webviewTitleText'");
    // castView converts the plain View to the field's declared type, here a TextView.
    target.webviewTitleText = finder.castView(view, R.id.webview_title_text, "field 'webviewTitleText'");
    view = finder.findRequiredView(source, R.id.bv_skill_pic, "field 'bvSkillPic'");
    target.bvSkillPic = finder.castView(view, R.id.bv_skill_pic, "field 'bvSkillPic'");
    view = finder.findRequiredView(source, R.id.tv_price_new, "field 'tvPriceNew'");
    target.tvPriceNew = finder.castView(view, R.id.tv_price_new, "field 'tvPriceNew'");
    view = finder.findRequiredView(source, R.id.tv_price_old, "field 'tvPriceOld'");
    target.tvPriceOld = finder.castView(view, R.id.tv_price_old, "field 'tvPriceOld'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.tv_is_start, "field 'tvIsStart'");
    target.tvIsStart = finder.castView(view, R.id.tv_is_start, "field 'tvIsStart'");
    view = finder.findRequiredView(source, R.id.tv_count_down, "field 'tvCountDown'");
    target.tvCountDown = finder.castView(view, R.id.tv_count_down, "field 'tvCountDown'");
    view = finder.findRequiredView(source, R.id.rl_seckill_bar, "field 'rlSeckillBar'");
    target.rlSeckillBar = finder.castView(view, R.id.rl_seckill_bar, "field 'rlSeckillBar'");
    // The description names both the field and the click method because this view feeds both.
    view = finder.findRequiredView(source, R.id.ll_share_kill, "field 'llShareKill' and method 'onViewClicked'");
    target.llShareKill = finder.castView(view, R.id.ll_share_kill, "field 'llShareKill'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap on
    // share does not open the poster screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_twxq, "field 'tvTwxq'");
    target.tvTwxq = finder.castView(view, R.id.tv_twxq, "field 'tvTwxq'");
    view = finder.findRequiredView(source, R.id.wv_kill_detail, "field 'wvKillDetail'");
    target.wvKillDetail = finder.castView(view, R.id.wv_kill_detail, "field 'wvKillDetail'");
    // Buy button: stored as a field and given its own debounced listener, like the share bar.
    view = finder.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'onViewClicked'");
    target.btnBuy = finder.castView(view, R.id.btn_buy, "field 'btnBuy'");
    // Both listeners call the same onViewClicked, which tells the two views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pro_name, "field 'tvProName'");
    target.tvProName = finder.castView(view, R.id.tv_pro_name, "field 'tvProName'");
    view = finder.findRequiredView(source, R.id.tv_is_self, "field 'tvIsSelf'");
    target.tvIsSelf = finder.castView(view, R.id.tv_is_self, "field 'tvIsSelf'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
  }

  @Override
  public void unbind(T target) {
    // Fields are cleared in the same order they were bound; the click listeners remain attached to
    // the views themselves.
    target.webviewTitleText = null;
    target.bvSkillPic = null;
    target.tvPriceNew = null;
    target.tvPriceOld = null;
    target.tvCount = null;
    target.tvIsStart = null;
    target.tvCountDown = null;
    target.rlSeckillBar = null;
    target.llShareKill = null;
    target.tvTwxq = null;
    target.wvKillDetail = null;
    target.btnBuy = null;
    target.tvProName = null;
    target.tvIsSelf = null;
    target.tvEmpty = null;
  }
}
