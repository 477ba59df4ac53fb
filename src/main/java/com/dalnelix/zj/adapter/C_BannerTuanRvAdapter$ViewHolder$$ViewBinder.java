/*
 * Fills each view field of C_BannerTuanRvAdapter.ViewHolder from the item layout and clears those
 * fields again. bind is reached through ButterKnife.bind in the holder's constructor, with the
 * item view as source. For every field it looks the view up by resource id and casts it to the
 * field's declared type, so the adapter can use the fields once construction finishes. unbind sets
 * every one of those fields back to null, which drops the holder's references to the views.
 */
package com.dalnelix.zj.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalnelix.zj.R;

/**
 * The bound on T lets bind and unbind write the holder's package-private fields directly, so this
 * binder has to live in the adapter's package for that access to compile.
 */
public class C_BannerTuanRvAdapter$ViewHolder$$ViewBinder<T extends C_BannerTuanRvAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; its value only matters between a find and the cast
        // that follows it.
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_bargin_img, "field 'ivBarginImg'");
        target.ivBarginImg = (ImageView) finder.castView(view, R.id.iv_bargin_img, "field 'ivBarginImg'");
        view = (View) finder.findRequiredView(source, R.id.tv_bargin_title, "field 'tvBarginTitle'");
        target.tvBarginTitle = (TextView) finder.castView(view, R.id.tv_bargin_title, "field 'tvBarginTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_bargin_surplus, "field 'tvBarginSurplus'");
        target.tvBarginSurplus = (TextView) finder.castView(view, R.id.tv_bargin_surplus, "field 'tvBarginSurplus'");
        view = (View) finder.findRequiredView(source, R.id.tv_count_down, "field 'tvCountDown'");
        target.tvCountDown = (TextView) finder.castView(view, R.id.tv_count_down, "field 'tvCountDown'");
        // ll1, llItemList and llBargain are cast to LinearLayout, so the layout must declare those
        // ids with that class or castView rejects them.
        view = (View) finder.findRequiredView(source, R.id.ll1, "field 'll1'");
        target.ll1 = (LinearLayout) finder.castView(view, R.id.ll1, "field 'll1'");
        view = (View) finder.findRequiredView(source, R.id.tv_bargin_product_name, "field 'tvBarginProductName'");
        target.tvBarginProductName = (TextView) finder.castView(view, R.id.tv_bargin_product_name, "field 'tvBarginProductName'");
        view = (View) finder.findRequiredView(source, R.id.tv_bargin_title_detail, "field 'tvBarginTitleDetail'");
        target.tvBarginTitleDetail = (TextView) finder.castView(view, R.id.tv_bargin_title_detail, "field 'tvBarginTitleDetail'");
        view = (View) finder.findRequiredView(source, R.id.tv_bargin_now_price, "field 'tvBarginNowPrice'");
        target.tvBarginNowPrice = (TextView) finder.castView(view, R.id.tv_bargin_now_price, "field 'tvBarginNowPrice'");
        view = (View) finder.findRequiredView(source, R.id.tv_bargin_original_price, "field 'tvBarginOriginalPrice'");
        target.tvBarginOriginalPrice = (TextView) finder.castView(view, R.id.tv_bargin_original_price, "field 'tvBarginOriginalPrice'");
        view = (View) finder.findRequiredView(source, R.id.tv_btn1, "field 'tvBtn1'");
        target.tvBtn1 = (TextView) finder.castView(view, R.id.tv_btn1, "field 'tvBtn1'");
        view = (View) finder.findRequiredView(source, R.id.iv_list_img, "field 'ivListImg'");
        target.ivListImg = (ImageView) finder.castView(view, R.id.iv_list_img, "field 'ivListImg'");
        view = (View) finder.findRequiredView(source, R.id.tv_list_count_down, "field 'tvListCountDown'");
        target.tvListCountDown = (TextView) finder.castView(view, R.id.tv_list_count_down, "field 'tvListCountDown'");
        view = (View) finder.findRequiredView(source, R.id.tv_list_product_name, "field 'tvListProductName'");
        target.tvListProductName = (TextView) finder.castView(view, R.id.tv_list_product_name, "field 'tvListProductName'");
        view = (View) finder.findRequiredView(source, R.id.tv_list_price_tag, "field 'tvListPriceTag'");
        target.tvListPriceTag = (TextView) finder.castView(view, R.id.tv_list_price_tag, "field 'tvListPriceTag'");
        view = (View) finder.findRequiredView(source, R.id.tv_list_price, "field 'tvListPrice'");
        target.tvListPrice = (TextView) finder.castView(view, R.id.tv_list_price, "field 'tvListPrice'");
        view = (View) finder.findRequiredView(source, R.id.tv_list_price_original, "field 'tvListPriceOriginal'");
        target.tvListPriceOriginal = (TextView) finder.castView(view, R.id.tv_list_price_original, "field 'tvListPriceOriginal'");
        view = (View) finder.findRequiredView(source, R.id.tv_list_surplus, "field 'tvListSurplus'");
        target.tvListSurplus = (TextView) finder.castView(view, R.id.tv_list_surplus, "field 'tvListSurplus'");
        view = (View) finder.findRequiredView(source, R.id.tv_list_btn, "field 'tvListBtn'");
        target.tvListBtn = (TextView) finder.castView(view, R.id.tv_list_btn, "field 'tvListBtn'");
        // llItemList and llBargain hold the two alternative item layouts; the adapter shows one
        // and hides the other according to the configured display style.
        view = (View) finder.findRequiredView(source, R.id.ll_item_list, "field 'llItemList'");
        target.llItemList = (LinearLayout) finder.castView(view, R.id.ll_item_list, "field 'llItemList'");
        view = (View) finder.findRequiredView(source, R.id.ll_bargain, "field 'llBargain'");
        target.llBargain = (LinearLayout) finder.castView(view, R.id.ll_bargain, "field 'llBargain'");
        // tvBarginSurplus2 and tvBtn2 are still required lookups even though the adapter hides
        // them outside display style 4, so the layout must contain them in every style.
        view = (View) finder.findRequiredView(source, R.id.tv_bargin_surplus2, "field 'tvBarginSurplus2'");
        target.tvBarginSurplus2 = (TextView) finder.castView(view, R.id.tv_bargin_surplus2, "field 'tvBarginSurplus2'");
        view = (View) finder.findRequiredView(source, R.id.tv_btn2, "field 'tvBtn2'");
        target.tvBtn2 = (TextView) finder.castView(view, R.id.tv_btn2, "field 'tvBtn2'");
    }

    @Override
    public void unbind(T target) {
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
