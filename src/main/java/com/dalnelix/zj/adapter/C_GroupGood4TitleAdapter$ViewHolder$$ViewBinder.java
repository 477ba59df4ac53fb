/*
 * Looks up each of the nine views that a C_GroupGood4TitleAdapter.ViewHolder needs in an inflated
 * title row and stores them on the holder. unbind then nulls the same fields, so the holder stops
 * referencing the row's views. bind runs when the holder's constructor calls ButterKnife.bind,
 * once for each newly inflated row.
 */
package com.dalnelix.zj.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalnelix.zj.R;

public class C_GroupGood4TitleAdapter$ViewHolder$$ViewBinder<T extends C_GroupGood4TitleAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the id is not in the row
        // layout, so every id here must exist in shop_details_item_group_goods4_title. castView
        // then checks that the found view matches the field's type.
        view = finder.findRequiredView(source, R.id.tv_title1, "field 'tvTitle1'");
        target.tvTitle1 = (TextView) finder.castView(view, R.id.tv_title1, "field 'tvTitle1'");
        view = finder.findRequiredView(source, R.id.tv_title_bg1, "field 'tvTitleBg1'");
        // The background bars are declared as plain View, so they are assigned without a cast.
        target.tvTitleBg1 = view;
        view = finder.findRequiredView(source, R.id.ll_style1, "field 'llStyle1'");
        target.llStyle1 = (LinearLayout) finder.castView(view, R.id.ll_style1, "field 'llStyle1'");
        view = finder.findRequiredView(source, R.id.tv_title_bg2, "field 'tvTitleBg2'");
        target.tvTitleBg2 = view;
        view = finder.findRequiredView(source, R.id.tv_title2, "field 'tvTitle2'");
        target.tvTitle2 = (TextView) finder.castView(view, R.id.tv_title2, "field 'tvTitle2'");
        view = finder.findRequiredView(source, R.id.ll_style2, "field 'llStyle2'");
        target.llStyle2 = (RelativeLayout) finder.castView(view, R.id.ll_style2, "field 'llStyle2'");
        view = finder.findRequiredView(source, R.id.tv_title_bg3, "field 'tvTitleBg3'");
        target.tvTitleBg3 = view;
        view = finder.findRequiredView(source, R.id.tv_title3, "field 'tvTitle3'");
        target.tvTitle3 = (TextView) finder.castView(view, R.id.tv_title3, "field 'tvTitle3'");
        view = finder.findRequiredView(source, R.id.ll_style3, "field 'llStyle3'");
        target.llStyle3 = (RelativeLayout) finder.castView(view, R.id.ll_style3, "field 'llStyle3'");
    }

    @Override
    public void unbind(T target) {
        // This clears exactly the set of fields that bind fills, so adding a bound view means
        // touching both methods.
        target.tvTitle1 = null;
        target.tvTitleBg1 = null;
        target.llStyle1 = null;
        target.tvTitleBg2 = null;
        target.tvTitle2 = null;
        target.llStyle2 = null;
        target.tvTitleBg3 = null;
        target.tvTitle3 = null;
        target.llStyle3 = null;
    }
}
