/*
 * Binds the five views of a NewSpecialAdap.ViewHolder. bind finds each required view by resource
 * ID in the source and casts it into the matching holder field. unbind sets the same five fields
 * back to null. The description string passed with each lookup names the field, and it is used in
 * the error raised when a required view is missing or of the wrong type.
 */
package com.dalnelix.zj.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalnelix.zj.R;

public class NewSpecialAdap$ViewHolder$$ViewBinder<T extends com.dalnelix.zj.adapter.NewSpecialAdap.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_product_pic, "field 'ivProductPic'");
        target.ivProductPic = finder.castView(view, R.id.iv_product_pic, "field 'ivProductPic'");
        view = finder.findRequiredView(source, R.id.iv_product_pic2, "field 'ivProductPic2'");
        target.ivProductPic2 = finder.castView(view, R.id.iv_product_pic2, "field 'ivProductPic2'");
        view = finder.findRequiredView(source, R.id.tv_produce_name, "field 'tvProduceName'");
        target.tvProduceName = finder.castView(view, R.id.tv_produce_name, "field 'tvProduceName'");
        view = finder.findRequiredView(source, R.id.tv_special_price, "field 'tvSpecialPrice'");
        target.tvSpecialPrice = finder.castView(view, R.id.tv_special_price, "field 'tvSpecialPrice'");
        view = finder.findRequiredView(source, R.id.tv_original_price, "field 'tvOriginalPrice'");
        target.tvOriginalPrice = finder.castView(view, R.id.tv_original_price, "field 'tvOriginalPrice'");
    }

    /**
     * Clearing the fields drops the holder's references to its views once unbinding happens.
     */
    @Override public void unbind(T target) {
        target.ivProductPic = null;
        target.ivProductPic2 = null;
        target.tvProduceName = null;
        target.tvSpecialPrice = null;
        target.tvOriginalPrice = null;
    }
}
