/*
 * Attaches each view field of the adapter's item holder to its view in the inflated item and
 * detaches them again. bind runs one lookup-and-cast pair per field for seventeen ids, taking each
 * view from source through the finder and casting it to the field's declared type. unbind sets the
 * same seventeen fields back to null so the holder no longer references the item's views. bind has
 * to run before the adapter reads any of these fields.
 */
package com.dalnelix.zj.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalnelix.zj.R;

/**
 * The generic bound lets the same binder serve the ViewHolder or any subclass of it, since it
 * writes only fields declared on ViewHolder.
 */
public class C_GoodComponentRvAdapter$ViewHolder$$ViewBinder<T extends C_GoodComponentRvAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView is used for every id, so an item layout that lacks one of them fails at bind
   * time rather than leaving a null field. The quoted "field '…'" text names the field in that
   * failure.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // These nine lookups fill the first block of the item, which ends with its container
    // llGoodComponent1.
    view = finder.findRequiredView(source, R.id.iv_good_component_pic, "field 'ivPic'");
    target.ivPic = finder.castView(view, R.id.iv_good_component_pic, "field 'ivPic'");
    view = finder.findRequiredView(source, R.id.tv_is_self, "field 'tvIsSelf'");
    target.tvIsSelf = finder.castView(view, R.id.tv_is_self, "field 'tvIsSelf'");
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
    view = finder.findRequiredView(source, R.id.ll_good_component1, "field 'llGoodComponent1'");
    target.llGoodComponent1 = finder.castView(view, R.id.ll_good_component1, "field 'llGoodComponent1'");
    // These eight lookups fill the second block, which has its own image, tag, name, prices, add
    // button and label, and ends with llGoodComponent2.
    view = finder.findRequiredView(source, R.id.iv_pic2, "field 'ivPic2'");
    target.ivPic2 = finder.castView(view, R.id.iv_pic2, "field 'ivPic2'");
    view = finder.findRequiredView(source, R.id.tv_is_self2, "field 'tvIsSelf2'");
    target.tvIsSelf2 = finder.castView(view, R.id.tv_is_self2, "field 'tvIsSelf2'");
    view = finder.findRequiredView(source, R.id.tv_name2, "field 'tvName2'");
    target.tvName2 = finder.castView(view, R.id.tv_name2, "field 'tvName2'");
    view = finder.findRequiredView(source, R.id.tv_price2, "field 'tvPrice2'");
    target.tvPrice2 = finder.castView(view, R.id.tv_price2, "field 'tvPrice2'");
    view = finder.findRequiredView(source, R.id.tv_original_price2, "field 'tvOriginalPrice2'");
    target.tvOriginalPrice2 = finder.castView(view, R.id.tv_original_price2, "field 'tvOriginalPrice2'");
    view = finder.findRequiredView(source, R.id.iv_add2, "field 'ivAdd2'");
    target.ivAdd2 = finder.castView(view, R.id.iv_add2, "field 'ivAdd2'");
    view = finder.findRequiredView(source, R.id.tv_yugushouyi3, "field 'tvYugushouyi3'");
    target.tvYugushouyi3 = finder.castView(view, R.id.tv_yugushouyi3, "field 'tvYugushouyi3'");
    view = finder.findRequiredView(source, R.id.ll_good_component2, "field 'llGoodComponent2'");
    target.llGoodComponent2 = finder.castView(view, R.id.ll_good_component2, "field 'llGoodComponent2'");
  }

  /**
   * The fields cleared here are exactly the ones bind sets, so a field added to one method must
   * also be added to the other.
   */
  @Override public void unbind(T target) {
    target.ivPic = null;
    target.tvIsSelf = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvOriginalPrice = null;
    target.ivAdd = null;
    target.tvYugushouyi = null;
    target.tvYugushouyi2 = null;
    target.llGoodComponent1 = null;
    target.ivPic2 = null;
    target.tvIsSelf2 = null;
    target.tvName2 = null;
    target.tvPrice2 = null;
    target.tvOriginalPrice2 = null;
    target.ivAdd2 = null;
    target.tvYugushouyi3 = null;
    target.llGoodComponent2 = null;
  }
}
