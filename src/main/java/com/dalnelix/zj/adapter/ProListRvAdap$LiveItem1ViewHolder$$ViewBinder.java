/*
 * Binds the five views of a list-style product row to the fields of
 * ProListRvAdap.LiveItem1ViewHolder, and clears them again. ButterKnife finds this class by its
 * name when the holder's constructor calls ButterKnife.bind. bind looks up each view by its
 * resource id inside source and casts it to the field's declared type. unbind sets the same five
 * fields back to null, so the holder no longer keeps those views.
 */
package com.dalnelix.zj.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dalnelix.zj.R;

public class ProListRvAdap$LiveItem1ViewHolder$$ViewBinder<T extends ProListRvAdap.LiveItem1ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, if the id is not found under source. So the
    // classify_details_list_adapter layout must contain every id used here.
    view = finder.findRequiredView(source, R.id.classify_details_list_adapter_left_icon, "field 'classifyDetailsListAdapterLeftIcon'");
    // castView converts the found View to the field's own type, ImageView for the icon and
    // TextView for the three texts.
    target.classifyDetailsListAdapterLeftIcon = finder.castView(view, R.id.classify_details_list_adapter_left_icon, "field 'classifyDetailsListAdapterLeftIcon'");
    view = finder.findRequiredView(source, R.id.classify_details_list_adapter_first_text, "field 'classifyDetailsListAdapterFirstText'");
    target.classifyDetailsListAdapterFirstText = finder.castView(view, R.id.classify_details_list_adapter_first_text, "field 'classifyDetailsListAdapterFirstText'");
    view = finder.findRequiredView(source, R.id.classify_details_list_adapter_second_text, "field 'classifyDetailsListAdapterSecondText'");
    target.classifyDetailsListAdapterSecondText = finder.castView(view, R.id.classify_details_list_adapter_second_text, "field 'classifyDetailsListAdapterSecondText'");
    view = finder.findRequiredView(source, R.id.classify_details_list_adapter_third_text, "field 'classifyDetailsListAdapterThirdText'");
    target.classifyDetailsListAdapterThirdText = finder.castView(view, R.id.classify_details_list_adapter_third_text, "field 'classifyDetailsListAdapterThirdText'");
    // The button id here is btn_add_card1, which is separate from the btn_add_card id used by the
    // grid row binder.
    view = finder.findRequiredView(source, R.id.btn_add_card1, "field 'btn_add_card1'");
    target.btn_add_card1 = finder.castView(view, R.id.btn_add_card1, "field 'btn_add_card1'");
  }

  /**
   * Nulls exactly the fields that bind assigned. The order does not matter.
   */
  @Override public void unbind(T target) {
    target.classifyDetailsListAdapterLeftIcon = null;
    target.classifyDetailsListAdapterFirstText = null;
    target.classifyDetailsListAdapterSecondText = null;
    target.classifyDetailsListAdapterThirdText = null;
    target.btn_add_card1 = null;
  }
}
