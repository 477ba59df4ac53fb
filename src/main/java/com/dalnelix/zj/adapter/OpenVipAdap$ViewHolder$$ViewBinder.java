/*
 * Fills the five view fields of an OpenVipAdap.ViewHolder. bind looks up each required view by
 * resource ID in the source and casts it to the field's type. unbind nulls those same fields. The
 * string passed with each lookup names the field for the error reported when a view is missing or
 * cannot be cast.
 */
package com.dalnelix.zj.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalnelix.zj.R;

public class OpenVipAdap$ViewHolder$$ViewBinder<T extends com.dalnelix.zj.adapter.OpenVipAdap.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
        target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
        view = finder.findRequiredView(source, R.id.iv_choosed, "field 'ivChoosed'");
        target.ivChoosed = finder.castView(view, R.id.iv_choosed, "field 'ivChoosed'");
        view = finder.findRequiredView(source, R.id.tv_pro_name, "field 'tvProName'");
        target.tvProName = finder.castView(view, R.id.tv_pro_name, "field 'tvProName'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
        view = finder.findRequiredView(source, R.id.btn_choose, "field 'btnChoose'");
        // btnChoose is declared as a TextView in the holder, so the btn_choose view must be a
        // TextView or a subclass of it for the cast to succeed.
        target.btnChoose = finder.castView(view, R.id.btn_choose, "field 'btnChoose'");
    }

    @Override public void unbind(T target) {
        target.ivImg = null;
        target.ivChoosed = null;
        target.tvProName = null;
        target.tvPrice = null;
        target.btnChoose = null;
    }
}
