/*
 * Fills the eight view fields of a GoodComponentAdapter row holder by finding each id in the row
 * view and casting it to the field's type; unbind sets them all back to null. Its ids and fields
 * match the @Bind annotations on that holder one for one.
 */
package com.dalnelix.zj.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalnelix.zj.R;

public class GoodComponentAdapter$ViewHolder$$ViewBinder<T extends GoodComponentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the row layout, using the quoted field
    // description in the message; castView then casts to the target field's type.
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'ivPic'");
    target.ivPic = finder.castView(view, R.id.iv_pic, "field 'ivPic'");
    view = finder.findRequiredView(source, R.id.tv_is_self, "field 'tv_is_self'");
    target.tv_is_self = finder.castView(view, R.id.tv_is_self, "field 'tv_is_self'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_original_price, "field 'tvOriginalPrice'");
    target.tvOriginalPrice = finder.castView(view, R.id.tv_original_price, "field 'tvOriginalPrice'");
    view = finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd'");
    target.ivAdd = finder.castView(view, R.id.iv_add, "field 'ivAdd'");
    view = finder.findRequiredView(source, R.id.tv_yugushouyi, "field 'tvYugushouyi'");
    target.tvYugushouyi = finder.castView(view, R.id.tv_yugushouyi, "field 'tvYugushouyi'");
    view = finder.findRequiredView(source, R.id.tv_yugushouyi2, "field 'tvYugushouyi2'");
    target.tvYugushouyi2 = finder.castView(view, R.id.tv_yugushouyi2, "field 'tvYugushouyi2'");
  }

  @Override public void unbind(T target) {
    // Only references are cleared; the views keep their own state.
    target.ivPic = null;
    target.tv_is_self = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvOriginalPrice = null;
    target.ivAdd = null;
    target.tvYugushouyi = null;
    target.tvYugushouyi2 = null;
  }
}
