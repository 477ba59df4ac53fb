/*
 * Connects the five annotated view fields of PowerExpainRvAdap.ViewHolder to a row view and clears
 * them again. ButterKnife.bind in the holder's constructor reaches this class by its name and
 * calls bind. Each field is found by its layout id and cast to its declared type.
 */
package com.dalnelix.zj.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalnelix.zj.R;

public class PowerExpainRvAdap$ViewHolder$$ViewBinder<T extends PowerExpainRvAdap.ViewHolder> implements ButterKnife.ViewBinder<T> {
    public PowerExpainRvAdap$ViewHolder$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with the quoted field name when the id is absent from the layout,
        // and castView checks that the found view matches the field's type.
        View view = (View)finder.findRequiredView(source, R.id.iv_product_pic_lv, "field \'ivProductPicLv\'");
        target.ivProductPicLv = (ImageView)finder.castView(view, R.id.iv_product_pic_lv, "field \'ivProductPicLv\'");
        view = (View)finder.findRequiredView(source, R.id.iv_product_pic_gv, "field \'ivProductPicGv\'");
        target.ivProductPicGv = (ImageView)finder.castView(view, R.id.iv_product_pic_gv, "field \'ivProductPicGv\'");
        view = (View)finder.findRequiredView(source, R.id.tv_produce_name, "field \'tvProduceName\'");
        target.tvProduceName = (TextView)finder.castView(view, R.id.tv_produce_name, "field \'tvProduceName\'");
        view = (View)finder.findRequiredView(source, R.id.tv_special_price, "field \'tvSpecialPrice\'");
        target.tvSpecialPrice = (TextView)finder.castView(view, R.id.tv_special_price, "field \'tvSpecialPrice\'");
        view = (View)finder.findRequiredView(source, R.id.tv_original_price, "field \'tvOriginalPrice\'");
        target.tvOriginalPrice = (TextView)finder.castView(view, R.id.tv_original_price, "field \'tvOriginalPrice\'");
    }

    @Override
    public void unbind(T target) {
        // Unbinding nulls every bound field, so the holder stops referring to the row's views.
        target.ivProductPicLv = null;
        target.ivProductPicGv = null;
        target.tvProduceName = null;
        target.tvSpecialPrice = null;
        target.tvOriginalPrice = null;
    }
}
