/*
 * Binds the five views of a grid-style product row to the fields of
 * ProListRvAdap.LiveItem2ViewHolder, and clears them again. The work is the same as the list
 * binder, but it uses the classify_details_grid_adapter ids. ButterKnife invokes bind when the
 * holder's constructor calls ButterKnife.bind. unbind resets the five fields to null.
 */
package com.dalnelix.zj.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dalnelix.zj.R;

public class ProListRvAdap$LiveItem2ViewHolder$$ViewBinder<T extends ProListRvAdap.LiveItem2ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If any of these ids is missing from source, findRequiredView fails and the message names the
    // quoted field. So the grid layout must define all five ids.
    view = finder.findRequiredView(source, R.id.classify_details_grid_adapter_left_icon, "field 'classifyDetailsGridAdapterLeftIcon'");
    target.classifyDetailsGridAdapterLeftIcon = finder.castView(view, R.id.classify_details_grid_adapter_left_icon, "field 'classifyDetailsGridAdapterLeftIcon'");
    view = finder.findRequiredView(source, R.id.classify_details_grid_adapter_first_text, "field 'classifyDetailsGridAdapterFirstText'");
    target.classifyDetailsGridAdapterFirstText = finder.castView(view, R.id.classify_details_grid_adapter_first_text, "field 'classifyDetailsGridAdapterFirstText'");
    view = finder.findRequiredView(source, R.id.classify_details_grid_adapter_second_text, "field 'classifyDetailsGridAdapterSecondText'");
    target.classifyDetailsGridAdapterSecondText = finder.castView(view, R.id.classify_details_grid_adapter_second_text, "field 'classifyDetailsGridAdapterSecondText'");
    view = finder.findRequiredView(source, R.id.classify_details_grid_adapter_third_text, "field 'classifyDetailsGridAdapterThirdText'");
    target.classifyDetailsGridAdapterThirdText = finder.castView(view, R.id.classify_details_grid_adapter_third_text, "field 'classifyDetailsGridAdapterThirdText'");
    // The add button here uses btn_add_card, not the btn_add_card1 id of the list row.
    view = finder.findRequiredView(source, R.id.btn_add_card, "field 'btn_add_card'");
    target.btn_add_card = finder.castView(view, R.id.btn_add_card, "field 'btn_add_card'");
  }

  /**
   * Clears the same five fields that bind filled, so no view stays referenced through the holder.
   */
  @Override public void unbind(T target) {
    target.classifyDetailsGridAdapterLeftIcon = null;
    target.classifyDetailsGridAdapterFirstText = null;
    target.classifyDetailsGridAdapterSecondText = null;
    target.classifyDetailsGridAdapterThirdText = null;
    target.btn_add_card = null;
  }
}
