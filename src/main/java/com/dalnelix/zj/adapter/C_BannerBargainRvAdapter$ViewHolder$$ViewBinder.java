/*
 * Looks up each child view of a bargain item view by resource id through the ButterKnife Finder,
 * casts it to the field's type and stores it in the matching ViewHolder field, while unbind sets
 * the same fields back to null. bind has to run before any holder field is read. The quoted string
 * passed with each lookup names the field and goes into the Finder's exception when a view is
 * absent or has the wrong type. The ids here must stay in step with the holder's @Bind annotations
 * and with the inflated item layout.
 */
package com.dalnelix.zj.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalnelix.zj.R;

/**
 * The type bound lets bind write straight into the holder's package-private view fields, which is
 * why this binder sits in the holder's package.
 */
public class C_BannerBargainRvAdapter$ViewHolder$$ViewBinder<T extends C_BannerBargainRvAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the item root view that the ViewHolder constructor hands to ButterKnife.bind, and
   * the single local view variable is reused for every lookup. Because each lookup is required, a
   * missing id throws while the holder is being built, not later in onBindViewHolder.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The views up to tvBtn1 belong to the card presentation, which the adapter shows for display
    // style 4 and for its default style.
    view = finder.findRequiredView(source, R.id.iv_bargin_img, "field 'ivBarginImg'");
    target.ivBarginImg = finder.castView(view, R.id.iv_bargin_img, "field 'ivBarginImg'");
    view = finder.findRequiredView(source, R.id.tv_bargin_title, "field 'tvBarginTitle'");
    target.tvBarginTitle = finder.castView(view, R.id.tv_bargin_title, "field 'tvBarginTitle'");
    view = finder.findRequiredView(source, R.id.tv_bargin_surplus, "field 'tvBarginSurplus'");
    target.tvBarginSurplus = finder.castView(view, R.id.tv_bargin_surplus, "field 'tvBarginSurplus'");
    view = finder.findRequiredView(source, R.id.tv_count_down, "field 'tvCountDown'");
    target.tvCountDown = finder.castView(view, R.id.tv_count_down, "field 'tvCountDown'");
    view = finder.findRequiredView(source, R.id.ll1, "field 'll1'");
    target.ll1 = finder.castView(view, R.id.ll1, "field 'll1'");
    view = finder.findRequiredView(source, R.id.tv_bargin_product_name, "field 'tvBarginProductName'");
    target.tvBarginProductName = finder.castView(view, R.id.tv_bargin_product_name, "field 'tvBarginProductName'");
    view = finder.findRequiredView(source, R.id.tv_bargin_title_detail, "field 'tvBarginTitleDetail'");
    target.tvBarginTitleDetail = finder.castView(view, R.id.tv_bargin_title_detail, "field 'tvBarginTitleDetail'");
    view = finder.findRequiredView(source, R.id.tv_bargin_now_price, "field 'tvBarginNowPrice'");
    target.tvBarginNowPrice = finder.castView(view, R.id.tv_bargin_now_price, "field 'tvBarginNowPrice'");
    view = finder.findRequiredView(source, R.id.tv_bargin_original_price, "field 'tvBarginOriginalPrice'");
    target.tvBarginOriginalPrice = finder.castView(view, R.id.tv_bargin_original_price, "field 'tvBarginOriginalPrice'");
    view = finder.findRequiredView(source, R.id.tv_btn1, "field 'tvBtn1'");
    target.tvBtn1 = finder.castView(view, R.id.tv_btn1, "field 'tvBtn1'");
    // The views from here to llItemList belong to the row presentation, which the adapter shows
    // only for display style 5.
    view = finder.findRequiredView(source, R.id.iv_list_img, "field 'ivListImg'");
    target.ivListImg = finder.castView(view, R.id.iv_list_img, "field 'ivListImg'");
    view = finder.findRequiredView(source, R.id.tv_list_count_down, "field 'tvListCountDown'");
    target.tvListCountDown = finder.castView(view, R.id.tv_list_count_down, "field 'tvListCountDown'");
    view = finder.findRequiredView(source, R.id.tv_list_product_name, "field 'tvListProductName'");
    target.tvListProductName = finder.castView(view, R.id.tv_list_product_name, "field 'tvListProductName'");
    view = finder.findRequiredView(source, R.id.tv_list_price_tag, "field 'tvListPriceTag'");
    target.tvListPriceTag = finder.castView(view, R.id.tv_list_price_tag, "field 'tvListPriceTag'");
    view = finder.findRequiredView(source, R.id.tv_list_price, "field 'tvListPrice'");
    target.tvListPrice = finder.castView(view, R.id.tv_list_price, "field 'tvListPrice'");
    view = finder.findRequiredView(source, R.id.tv_list_price_original, "field 'tvListPriceOriginal'");
    target.tvListPriceOriginal = finder.castView(view, R.id.tv_list_price_original, "field 'tvListPriceOriginal'");
    view = finder.findRequiredView(source, R.id.tv_list_surplus, "field 'tvListSurplus'");
    target.tvListSurplus = finder.castView(view, R.id.tv_list_surplus, "field 'tvListSurplus'");
    view = finder.findRequiredView(source, R.id.tv_list_btn, "field 'tvListBtn'");
    target.tvListBtn = finder.castView(view, R.id.tv_list_btn, "field 'tvListBtn'");
    view = finder.findRequiredView(source, R.id.ll_item_list, "field 'llItemList'");
    target.llItemList = finder.castView(view, R.id.ll_item_list, "field 'llItemList'");
    // llBargain and llItemList are the two containers whose visibility the adapter switches, and
    // tvBarginSurplus2 and tvBtn2 are the second copies of the surplus label and the button.
    view = finder.findRequiredView(source, R.id.ll_bargain, "field 'llBargain'");
    target.llBargain = finder.castView(view, R.id.ll_bargain, "field 'llBargain'");
    view = finder.findRequiredView(source, R.id.tv_bargin_surplus2, "field 'tvBarginSurplus2'");
    target.tvBarginSurplus2 = finder.castView(view, R.id.tv_bargin_surplus2, "field 'tvBarginSurplus2'");
    view = finder.findRequiredView(source, R.id.tv_btn2, "field 'tvBtn2'");
    target.tvBtn2 = finder.castView(view, R.id.tv_btn2, "field 'tvBtn2'");
  }

  /**
   * Nulls the same fields that bind filled, so the holder stops holding view references. After
   * this, no field may be used until bind runs again.
   */
  @Override public void unbind(T target) {
    target.ivBarginImg = null;
    target.tvBarginTitle = null;
    target.tvBarginSurplus = null;
    target.tvCountDown = null;
    target.ll1 = null;
    target.tvBarginProductName = null;
    target.tvBarginTitleDetail = null;
    target.tvBarginNowPrice = null;
    target.tvBarginOriginalPrice = null;
    target.tvBtn1 = null;
    target.ivListImg = null;
    target.tvListCountDown = null;
    target.tvListProductName = null;
    target.tvListPriceTag = null;
    target.tvListPrice = null;
    target.tvListPriceOriginal = null;
    target.tvListSurplus = null;
    target.tvListBtn = null;
    target.llItemList = null;
    target.llBargain = null;
    target.tvBarginSurplus2 = null;
    target.tvBtn2 = null;
  }
}
