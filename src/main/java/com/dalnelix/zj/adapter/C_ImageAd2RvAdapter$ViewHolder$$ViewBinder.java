/*
 * Finds the three views that a C_ImageAd2RvAdapter.ViewHolder uses in an ad row, casts them to
 * their field types and stores them on the holder, then nulls them on unbind. A missing id or a
 * view of the wrong type makes bind fail with the quoted field name.
 */
package com.dalnelix.zj.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalnelix.zj.R;

public class C_ImageAd2RvAdapter$ViewHolder$$ViewBinder<T extends C_ImageAd2RvAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rl_ad2, "field 'rl_ad2'");
        target.rl_ad2 = (RelativeLayout) finder.castView(view, R.id.rl_ad2, "field 'rl_ad2'");
        view = finder.findRequiredView(source, R.id.iv_ad2_img, "field 'ivAd2Img'");
        target.ivAd2Img = (ImageView) finder.castView(view, R.id.iv_ad2_img, "field 'ivAd2Img'");
        view = finder.findRequiredView(source, R.id.tv_ad2_title, "field 'tvAd2Title'");
        target.tvAd2Title = (TextView) finder.castView(view, R.id.tv_ad2_title, "field 'tvAd2Title'");
    }

    @Override
    public void unbind(T target) {
        target.rl_ad2 = null;
        target.ivAd2Img = null;
        target.tvAd2Title = null;
    }
}
