/*
 * Looks up the avatar, name, deadline, team type and join button views of a team row by id and
 * stores them in the holder's fields, then nulls them all on unbind. ButterKnife.bind in the
 * holder constructor finds this class by its name.
 */
package com.dalnelix.zj.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dalnelix.zj.R;

public class TuanTeamRvAdap$ViewHolder$$ViewBinder<T extends TuanTeamRvAdap.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each findRequiredView fails at bind time if the id is absent from the row layout, and the
    // message names the quoted field, so the layout and holder ids must match.
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_tuan_type, "field 'tvTuanType'");
    target.tvTuanType = finder.castView(view, R.id.tv_tuan_type, "field 'tvTuanType'");
    view = finder.findRequiredView(source, R.id.tv_go_tuan, "field 'tvGoTuan'");
    target.tvGoTuan = finder.castView(view, R.id.tv_go_tuan, "field 'tvGoTuan'");
  }

  @Override public void unbind(T target) {
    target.ivIcon = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvTuanType = null;
    target.tvGoTuan = null;
  }
}
