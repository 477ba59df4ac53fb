/*
 * Connects ShoppingCartActivity's view fields to the views in its layout and sends taps on four of
 * those views to the activity's single onViewClicked handler. bind looks up each id in source
 * through the finder, casts the view to the field's declared type and assigns it on target. unbind
 * sets the same seventeen fields back to null. After unbind the fields must not be read until bind
 * runs again. The click listeners are not removed by unbind and stay set on the views themselves.
 */
package com.dalnelix.zj.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalnelix.zj.R;

/**
 * T is bounded by ShoppingCartActivity so the binder can write that activity's package-private
 * view fields directly and call its public onViewClicked.
 */
public class ShoppingCartActivity$$ViewBinder<T extends ShoppingCartActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error quoting the description string when the id is absent
    // from source, so every view listed here must exist in the inflated layout. castView then
    // converts the view to the field's type, for example ListView for the cart list.
    view = finder.findRequiredView(source, R.id.webview_title_text, "field 'webviewTitleText'");
    target.webviewTitleText = finder.castView(view, R.id.webview_title_text, "field 'webviewTitleText'");
    view = finder.findRequiredView(source, R.id.activity_shopping_card_dpmc, "field 'activityShoppingCardDpmc'");
    target.activityShoppingCardDpmc = finder.castView(view, R.id.activity_shopping_card_dpmc, "field 'activityShoppingCardDpmc'");
    view = finder.findRequiredView(source, R.id.btn_change_store, "field 'btnChangeStore'");
    target.btnChangeStore = finder.castView(view, R.id.btn_change_store, "field 'btnChangeStore'");
    // This description names both the field and the method because the same view also gets the
    // click listener below. The local variable is reused for that listener after the cast, before
    // it is reassigned to the next view.
    view = finder.findRequiredView(source, R.id.activity_shopping_card_edit, "field 'activityShoppingCardEdit' and method 'onViewClicked'");
    target.activityShoppingCardEdit = finder.castView(view, R.id.activity_shopping_card_edit, "field 'activityShoppingCardEdit'");
    // DebouncingOnClickListener collapses rapid repeat taps before calling doClick. doClick passes
    // the tapped view on, so onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_shopping_card_listView, "field 'activityShoppingCardListView'");
    target.activityShoppingCardListView = finder.castView(view, R.id.activity_shopping_card_listView, "field 'activityShoppingCardListView'");
    view = finder.findRequiredView(source, R.id.tv_other_store, "field 'tvOtherStore'");
    target.tvOtherStore = finder.castView(view, R.id.tv_other_store, "field 'tvOtherStore'");
    // The field named rv... is bound to an id beginning with lv_. The id, not the field name,
    // decides which view is found.
    view = finder.findRequiredView(source, R.id.lv_shopping_cart_other_store, "field 'rvShoppingCartOtherStore'");
    target.rvShoppingCartOtherStore = finder.castView(view, R.id.lv_shopping_cart_other_store, "field 'rvShoppingCartOtherStore'");
    view = finder.findRequiredView(source, R.id.tv_cant_buy, "field 'tvCantBuy'");
    target.tvCantBuy = finder.castView(view, R.id.tv_cant_buy, "field 'tvCantBuy'");
    view = finder.findRequiredView(source, R.id.lv_shopping_cart_unable, "field 'rvShoppingCartUnable'");
    target.rvShoppingCartUnable = finder.castView(view, R.id.lv_shopping_cart_unable, "field 'rvShoppingCartUnable'");
    view = finder.findRequiredView(source, R.id.view_shop_cart_has, "field 'viewShopCartHas'");
    target.viewShopCartHas = finder.castView(view, R.id.view_shop_cart_has, "field 'viewShopCartHas'");
    view = finder.findRequiredView(source, R.id.view_shop_cart_null_gogogo, "field 'viewShopCartNullGogogo' and method 'onViewClicked'");
    target.viewShopCartNullGogogo = finder.castView(view, R.id.view_shop_cart_null_gogogo, "field 'viewShopCartNullGogogo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_shop_cart_null, "field 'viewShopCartNull'");
    target.viewShopCartNull = finder.castView(view, R.id.view_shop_cart_null, "field 'viewShopCartNull'");
    view = finder.findRequiredView(source, R.id.activity_shopping_card_bottom_check, "field 'activityShoppingCardBottomCheck' and method 'onViewClicked'");
    target.activityShoppingCardBottomCheck = finder.castView(view, R.id.activity_shopping_card_bottom_check, "field 'activityShoppingCardBottomCheck'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_quanxuan, "field 'tvQuanxuan'");
    target.tvQuanxuan = finder.castView(view, R.id.tv_quanxuan, "field 'tvQuanxuan'");
    view = finder.findRequiredView(source, R.id.activity_shopping_card_totalPrice, "field 'activityShoppingCardTotalPrice'");
    target.activityShoppingCardTotalPrice = finder.castView(view, R.id.activity_shopping_card_totalPrice, "field 'activityShoppingCardTotalPrice'");
    // The submit/delete button is the fourth and last view routed to onViewClicked. None of the
    // other bound views gets a listener here.
    view = finder.findRequiredView(source, R.id.activity_shopping_card_bottom_submitOrDel, "field 'activityShoppingCardBottomSubmitOrDel' and method 'onViewClicked'");
    target.activityShoppingCardBottomSubmitOrDel = finder.castView(view, R.id.activity_shopping_card_bottom_submitOrDel, "field 'activityShoppingCardBottomSubmitOrDel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_shopping_card_bottom, "field 'activityShoppingCardBottom'");
    target.activityShoppingCardBottom = finder.castView(view, R.id.activity_shopping_card_bottom, "field 'activityShoppingCardBottom'");
  }

  @Override
  public void unbind(T target) {
    // Only the activity's references are cleared; the views themselves and their listeners are
    // left unchanged.
    target.webviewTitleText = null;
    target.activityShoppingCardDpmc = null;
    target.btnChangeStore = null;
    target.activityShoppingCardEdit = null;
    target.activityShoppingCardListView = null;
    target.tvOtherStore = null;
    target.rvShoppingCartOtherStore = null;
    target.tvCantBuy = null;
    target.rvShoppingCartUnable = null;
    target.viewShopCartHas = null;
    target.viewShopCartNullGogogo = null;
    target.viewShopCartNull = null;
    target.activityShoppingCardBottomCheck = null;
    target.tvQuanxuan = null;
    target.activityShoppingCardTotalPrice = null;
    target.activityShoppingCardBottomSubmitOrDel = null;
    target.activityShoppingCardBottom = null;
  }
}
