/*
 * Connects each view field of C_SkillRvAdapter.ViewHolder to the child view with the matching
 * resource id, and later clears those fields. bind looks up each id in the source item view
 * through the Finder, casts the view to the field's declared type and stores it on the holder.
 * unbind sets the same 22 fields back to null. The holder's constructor triggers bind through
 * ButterKnife.bind, so the fields are filled before the adapter's onBindViewHolder reads them.
 */
package com.dalnelix.zj.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalnelix.zj.R;

/**
 * The class is generic over the holder type, so one binder also serves subclasses of ViewHolder.
 * ButterKnife finds this class by the holder's class name plus the $$ViewBinder suffix.
 */
public class C_SkillRvAdapter$ViewHolder$$ViewBinder<T extends C_SkillRvAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView. An id missing from source therefore stops binding with an
   * error that quotes the field description string, instead of leaving the field null.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for each lookup. castView then converts it to the field's
    // type, so an id that points at a view of another class fails at that step.
    View view;
    view = finder.findRequiredView(source, R.id.iv_presale_pic, "field 'ivPresalePic'");
    target.ivPresalePic = finder.castView(view, R.id.iv_presale_pic, "field 'ivPresalePic'");
    view = finder.findRequiredView(source, R.id.tv_title_theme, "field 'tvTitleTheme'");
    target.tvTitleTheme = finder.castView(view, R.id.tv_title_theme, "field 'tvTitleTheme'");
    view = finder.findRequiredView(source, R.id.tv_activity_surplus, "field 'tvActivitySurplus'");
    target.tvActivitySurplus = finder.castView(view, R.id.tv_activity_surplus, "field 'tvActivitySurplus'");
    view = finder.findRequiredView(source, R.id.tv_count_down, "field 'tvCountDown'");
    target.tvCountDown = finder.castView(view, R.id.tv_count_down, "field 'tvCountDown'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_price_theme, "field 'tvPriceTheme'");
    target.tvPriceTheme = finder.castView(view, R.id.tv_price_theme, "field 'tvPriceTheme'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_pricepre, "field 'tvPricepre'");
    target.tvPricepre = finder.castView(view, R.id.tv_pricepre, "field 'tvPricepre'");
    view = finder.findRequiredView(source, R.id.tv_btn1, "field 'tvBtn1'");
    target.tvBtn1 = finder.castView(view, R.id.tv_btn1, "field 'tvBtn1'");
    view = finder.findRequiredView(source, R.id.ll2, "field 'll2'");
    target.ll2 = finder.castView(view, R.id.ll2, "field 'll2'");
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
    // The field keeps its underscore name as declared on the holder. The adapter switches the item
    // between its two bodies by toggling this view against llItemList.
    view = finder.findRequiredView(source, R.id.ll_presale, "field 'll_presale'");
    target.ll_presale = finder.castView(view, R.id.ll_presale, "field 'll_presale'");
    // Here and in the next pair, the id and the field name differ (tv_skill_surplus2 goes to
    // tvBarginSurplus2, tv_skill_btn2 goes to tvBtn2). The quoted description names the field, not
    // the id.
    view = finder.findRequiredView(source, R.id.tv_skill_surplus2, "field 'tvBarginSurplus2'");
    target.tvBarginSurplus2 = finder.castView(view, R.id.tv_skill_surplus2, "field 'tvBarginSurplus2'");
    view = finder.findRequiredView(source, R.id.tv_skill_btn2, "field 'tvBtn2'");
    target.tvBtn2 = finder.castView(view, R.id.tv_skill_btn2, "field 'tvBtn2'");
  }

  /**
   * Drops the holder's references to its views so they can be collected. It must mirror bind by
   * nulling each of the same 22 fields, so any field added to bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.ivPresalePic = null;
    target.tvTitleTheme = null;
    target.tvActivitySurplus = null;
    target.tvCountDown = null;
    target.tvName = null;
    target.tvPriceTheme = null;
    target.tvPrice = null;
    target.tvPricepre = null;
    target.tvBtn1 = null;
    target.ll2 = null;
    target.ivListImg = null;
    target.tvListCountDown = null;
    target.tvListProductName = null;
    target.tvListPriceTag = null;
    target.tvListPrice = null;
    target.tvListPriceOriginal = null;
    target.tvListSurplus = null;
    target.tvListBtn = null;
    target.llItemList = null;
    target.ll_presale = null;
    target.tvBarginSurplus2 = null;
    target.tvBtn2 = null;
  }
}
