/*
 * Connects the fields of KanTeamRvAdap.ViewHolderIconType to the views of its row, and is reached
 * through ButterKnife.bind(this, view) in that holder's constructor. bind finds each required view
 * by id in the source, casts it to the field's type and assigns it. The quoted field name goes
 * into ButterKnife's error when a view is missing or has the wrong type. unbind clears both
 * fields.
 */
package com.dalnelix.zj.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalnelix.zj.R;
import com.dalnelix.zj.utils.CircularImage;

public class KanTeamRvAdap$ViewHolderIconType$$ViewBinder<T extends KanTeamRvAdap.ViewHolderIconType> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view ;
    view = (View) finder.findRequiredView(source, R.id.tv_kan_team_kan_amount2, "field 'tvKanTeamKanAmount2'");
    target.tvKanTeamKanAmount2 = (TextView) finder.castView(view, R.id.tv_kan_team_kan_amount2, "field 'tvKanTeamKanAmount2'");
    view = (View) finder.findRequiredView(source, R.id.iv_kan_team_icon2, "field 'ivKanTeamIcon2'");
    target.ivKanTeamIcon2 = (CircularImage) finder.castView(view, R.id.iv_kan_team_icon2, "field 'ivKanTeamIcon2'");
  }

  @Override public void unbind(T target) {
    target.tvKanTeamKanAmount2 = null;
    target.ivKanTeamIcon2 = null;
  }
}
