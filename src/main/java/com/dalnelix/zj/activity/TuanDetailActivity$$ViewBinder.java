/*
 * Connects the detail screen's layout views to the activity's fields and sends clicks from ten
 * views to the activity's single onViewClicked handler. bind looks up each view by resource id in
 * the given source, casts it to the field's declared type and, for the clickable ones, attaches a
 * debouncing listener that passes on the tapped view. Every lookup is required and they run in
 * declaration order, so a layout missing any id stops binding there with an exception from the
 * finder. bind has to run after the layout is inflated and before the activity reads any field;
 * unbind later sets the fields back to null.
 */
package com.dalnelix.zj.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalnelix.zj.R;

/**
 * The bound T extends TuanDetailActivity, so the same binder serves subclasses. It assigns the
 * activity's package-private fields directly, which only works because both classes share a
 * package.
 */
public class TuanDetailActivity$$ViewBinder<T extends TuanDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener captures the final target rather than
    // this variable, so reassigning it does not change earlier listeners.
    View view;
    // The description string only appears in the exception message the finder raises when the id
    // is missing from the layout.
    view = finder.findRequiredView(source, R.id.webview_title_text, "field 'webviewTitleText'");
    // castView converts the found view to the field's declared type; a layout view of a different
    // type fails here instead of at first use.
    target.webviewTitleText = finder.castView(view, R.id.webview_title_text, "field 'webviewTitleText'");
    view = finder.findRequiredView(source, R.id.bv_skill_pic, "field 'bvSkillPic'");
    target.bvSkillPic = finder.castView(view, R.id.bv_skill_pic, "field 'bvSkillPic'");
    view = finder.findRequiredView(source, R.id.tv_is_self, "field 'tvIsSelf'");
    target.tvIsSelf = finder.castView(view, R.id.tv_is_self, "field 'tvIsSelf'");
    view = finder.findRequiredView(source, R.id.tv_pro_name, "field 'tvProName'");
    target.tvProName = finder.castView(view, R.id.tv_pro_name, "field 'tvProName'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    // This view backs both a field and a click handler, so the description names both and the
    // lookup runs only once.
    view = finder.findRequiredView(source, R.id.iv_like, "field 'ivLike' and method 'onViewClicked'");
    target.ivLike = finder.castView(view, R.id.iv_like, "field 'ivLike'");
    // DebouncingOnClickListener drops a second tap that arrives before the first one has been
    // handled, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, and the activity's handler chooses its action by switching on
        // p0's id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sold, "field 'tvSold'");
    target.tvSold = finder.castView(view, R.id.tv_sold, "field 'tvSold'");
    view = finder.findRequiredView(source, R.id.rv_tuan_type, "field 'rvTuanType'");
    target.rvTuanType = finder.castView(view, R.id.rv_tuan_type, "field 'rvTuanType'");
    view = finder.findRequiredView(source, R.id.tv_spxq, "field 'tvSpxq' and method 'onViewClicked'");
    target.tvSpxq = finder.castView(view, R.id.tv_spxq, "field 'tvSpxq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ptsm, "field 'tvPtsm' and method 'onViewClicked'");
    target.tvPtsm = finder.castView(view, R.id.tv_ptsm, "field 'tvPtsm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
    view = finder.findRequiredView(source, R.id.wv_tuan_detail, "field 'wvTuanDetail'");
    target.wvTuanDetail = finder.castView(view, R.id.wv_tuan_detail, "field 'wvTuanDetail'");
    view = finder.findRequiredView(source, R.id.tv_staus, "field 'tvStaus'");
    target.tvStaus = finder.castView(view, R.id.tv_staus, "field 'tvStaus'");
    view = finder.findRequiredView(source, R.id.tv_tuan_alert_title, "field 'tvTuanAlertTitle'");
    target.tvTuanAlertTitle = finder.castView(view, R.id.tv_tuan_alert_title, "field 'tvTuanAlertTitle'");
    view = finder.findRequiredView(source, R.id.tv_alert_desc, "field 'tvAlertDesc'");
    target.tvAlertDesc = finder.castView(view, R.id.tv_alert_desc, "field 'tvAlertDesc'");
    view = finder.findRequiredView(source, R.id.iv_alert_pic, "field 'ivAlertPic'");
    target.ivAlertPic = finder.castView(view, R.id.iv_alert_pic, "field 'ivAlertPic'");
    view = finder.findRequiredView(source, R.id.tv_alert_name, "field 'tvAlertName'");
    target.tvAlertName = finder.castView(view, R.id.tv_alert_name, "field 'tvAlertName'");
    view = finder.findRequiredView(source, R.id.tv_alert_price, "field 'tvAlertPrice'");
    target.tvAlertPrice = finder.castView(view, R.id.tv_alert_price, "field 'tvAlertPrice'");
    view = finder.findRequiredView(source, R.id.et_alert_number, "field 'etAlertNumber'");
    target.etAlertNumber = finder.castView(view, R.id.et_alert_number, "field 'etAlertNumber'");
    view = finder.findRequiredView(source, R.id.btn_alert_gobuy, "field 'btnAlertGobuy' and method 'onViewClicked'");
    target.btnAlertGobuy = finder.castView(view, R.id.btn_alert_gobuy, "field 'btnAlertGobuy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_alert_tuan, "field 'llAlertTuan'");
    target.llAlertTuan = finder.castView(view, R.id.ll_alert_tuan, "field 'llAlertTuan'");
    view = finder.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onViewClicked'");
    // The btnClose field is declared as a plain View, so no cast is needed and the found view is
    // stored as it is.
    target.btnClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_alert_quantity, "field 'tvAlertQuantity'");
    target.tvAlertQuantity = finder.castView(view, R.id.tv_alert_quantity, "field 'tvAlertQuantity'");
    view = finder.findRequiredView(source, R.id.tv_alert_limit, "field 'tvAlertLimit'");
    target.tvAlertLimit = finder.castView(view, R.id.tv_alert_limit, "field 'tvAlertLimit'");
    // The description strings keep the snake_case field names exactly as they are declared on the
    // activity.
    view = finder.findRequiredView(source, R.id.btn_team_more, "field 'btn_team_more' and method 'onViewClicked'");
    target.btn_team_more = finder.castView(view, R.id.btn_team_more, "field 'btn_team_more'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.eplv_property, "field 'eplv_property'");
    target.eplv_property = finder.castView(view, R.id.eplv_property, "field 'eplv_property'");
    view = finder.findRequiredView(source, R.id.rv_tuan_team, "field 'rv_tuan_team'");
    target.rv_tuan_team = finder.castView(view, R.id.rv_tuan_team, "field 'rv_tuan_team'");
    view = finder.findRequiredView(source, R.id.ll_tuan_team, "field 'll_tuan_team'");
    target.ll_tuan_team = finder.castView(view, R.id.ll_tuan_team, "field 'll_tuan_team'");
    view = finder.findRequiredView(source, R.id.rv_tuan_team_all, "field 'rvTuanTeamAll'");
    target.rvTuanTeamAll = finder.castView(view, R.id.rv_tuan_team_all, "field 'rvTuanTeamAll'");
    view = finder.findRequiredView(source, R.id.ll_alert_tuan_wanted, "field 'llAlertTuanWanted' and method 'onViewClicked'");
    target.llAlertTuanWanted = finder.castView(view, R.id.ll_alert_tuan_wanted, "field 'llAlertTuanWanted'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The minus and plus buttons have no field, only a listener. They are still required lookups,
    // so the layout must contain them.
    view = finder.findRequiredView(source, R.id.btn_minus, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_add, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears all 31 bound fields so the activity no longer holds the views. Click listeners stay
   * attached to the views, and the minus and plus buttons have no field to clear.
   */
  @Override
  public void unbind(T target) {
    target.webviewTitleText = null;
    target.bvSkillPic = null;
    target.tvIsSelf = null;
    target.tvProName = null;
    target.tvPrice = null;
    target.ivLike = null;
    target.ivShare = null;
    target.tvSold = null;
    target.rvTuanType = null;
    target.tvSpxq = null;
    target.tvPtsm = null;
    target.tvEmpty = null;
    target.wvTuanDetail = null;
    target.tvStaus = null;
    target.tvTuanAlertTitle = null;
    target.tvAlertDesc = null;
    target.ivAlertPic = null;
    target.tvAlertName = null;
    target.tvAlertPrice = null;
    target.etAlertNumber = null;
    target.btnAlertGobuy = null;
    target.llAlertTuan = null;
    target.btnClose = null;
    target.tvAlertQuantity = null;
    target.tvAlertLimit = null;
    target.btn_team_more = null;
    target.eplv_property = null;
    target.rv_tuan_team = null;
    target.ll_tuan_team = null;
    target.rvTuanTeamAll = null;
    target.llAlertTuanWanted = null;
  }
}
