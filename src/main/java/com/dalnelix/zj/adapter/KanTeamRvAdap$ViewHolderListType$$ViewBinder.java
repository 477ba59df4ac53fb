/*
 * Connects the four fields of KanTeamRvAdap.ViewHolderListType to the views of its row, and is
 * reached through ButterKnife.bind(this, view) in that holder's constructor. For each field, bind
 * looks up the required view by id, casts it to the field's declared type and stores it. The
 * quoted field name is used in ButterKnife's error if a lookup or cast fails.
 */
package com.dalnelix.zj.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalnelix.zj.R;
import com.dalnelix.zj.utils.CircularImage;

public class KanTeamRvAdap$ViewHolderListType$$ViewBinder<T extends KanTeamRvAdap.ViewHolderListType> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view ;
    view = (View) finder.findRequiredView(source, R.id.iv_kan_team_icon, "field 'ivKanTeamIcon'");
    target.ivKanTeamIcon = (CircularImage) finder.castView(view, R.id.iv_kan_team_icon, "field 'ivKanTeamIcon'");
    view = (View) finder.findRequiredView(source, R.id.iv_kan_team_nickname, "field 'ivKanTeamNickname'");
    target.ivKanTeamNickname = (TextView) finder.castView(view, R.id.iv_kan_team_nickname, "field 'ivKanTeamNickname'");
    view = (View) finder.findRequiredView(source, R.id.tv_kan_team_time, "field 'tvKanTeamTime'");
    target.tvKanTeamTime = (TextView) finder.castView(view, R.id.tv_kan_team_time, "field 'tvKanTeamTime'");
    view = (View) finder.findRequiredView(source, R.id.tv_kan_team_kan_amount, "field 'tvKanTeamKanAmount'");
    target.tvKanTeamKanAmount = (TextView) finder.castView(view, R.id.tv_kan_team_kan_amount, "field 'tvKanTeamKanAmount'");
  }

  /**
   * Clears all four view references so the holder stops pointing at the row's views once unbound.
   */
  @Override public void unbind(T target) {
    target.ivKanTeamIcon = null;
    target.ivKanTeamNickname = null;
    target.tvKanTeamTime = null;
    target.tvKanTeamKanAmount = null;
  }
}
