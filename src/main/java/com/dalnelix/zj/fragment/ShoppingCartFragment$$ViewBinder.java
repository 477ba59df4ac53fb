/*
 * Connects a ShoppingCartFragment to its inflated layout. bind looks up seventeen views in the
 * source by resource id, casts each one to the type of the matching target field and stores it.
 * For four of those views it also installs a click listener that forwards to the fragment's
 * onViewClicked. unbind clears the same seventeen fields. bind must run after the layout exists
 * and before the fragment reads any bound field.
 */
package com.dalnelix.zj.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalnelix.zj.R;

/**
 * Generic over T so the same binder also serves subclasses of ShoppingCartFragment; it writes the
 * fields directly, so they must not become private.
 */
public class ShoppingCartFragment$$ViewBinder<T extends ShoppingCartFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView throws if the id is absent from the source, and the quoted text names
   * the field or method in that error; a layout missing any of these ids therefore fails here
   * instead of leaving a null field to crash later.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local reference is reused for every lookup, so each listener below is attached to the
    // view found just before it.
    View view;
    view = finder.findRequiredView(source, R.id.webview_title_text, "field 'webviewTitleText'");
    // castView checks the found view against the field's declared type, for example TextView for
    // webviewTitleText, and reports a mismatch using the same id and label.
    target.webviewTitleText = finder.castView(view, R.id.webview_title_text, "field 'webviewTitleText'");
    view = finder.findRequiredView(source, R.id.activity_shopping_card_dpmc, "field 'activityShoppingCardDpmc'");
    target.activityShoppingCardDpmc = finder.castView(view, R.id.activity_shopping_card_dpmc, "field 'activityShoppingCardDpmc'");
    view = finder.findRequiredView(source, R.id.btn_change_store, "field 'btnChangeStore'");
    target.btnChangeStore = finder.castView(view, R.id.btn_change_store, "field 'btnChangeStore'");
    // This view both fills a field and drives a click handler, so the lookup label names both in
    // case the view is missing.
    view = finder.findRequiredView(source, R.id.activity_shopping_card_edit, "field 'activityShoppingCardEdit' and method 'onViewClicked'");
    target.activityShoppingCardEdit = finder.castView(view, R.id.activity_shopping_card_edit, "field 'activityShoppingCardEdit'");
    // The debouncing listener ignores further clicks until the main thread has run once more after
    // the first one, so a quick double tap on the edit view toggles editing only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // All four listeners call the same method with the clicked view; onViewClicked tells them
        // apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_shopping_card_listView, "field 'activityShoppingCardListView'");
    target.activityShoppingCardListView = finder.castView(view, R.id.activity_shopping_card_listView, "field 'activityShoppingCardListView'");
    view = finder.findRequiredView(source, R.id.tv_other_store, "field 'tvOtherStore'");
    target.tvOtherStore = finder.castView(view, R.id.tv_other_store, "field 'tvOtherStore'");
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
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_shop_cart_null, "field 'viewShopCartNull'");
    target.viewShopCartNull = finder.castView(view, R.id.view_shop_cart_null, "field 'viewShopCartNull'");
    view = finder.findRequiredView(source, R.id.activity_shopping_card_bottom_check, "field 'activityShoppingCardBottomCheck' and method 'onViewClicked'");
    target.activityShoppingCardBottomCheck = finder.castView(view, R.id.activity_shopping_card_bottom_check, "field 'activityShoppingCardBottomCheck'");
    // Every listener captures the final target passed to bind, so it keeps calling that fragment
    // instance.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_quanxuan, "field 'tvQuanxuan'");
    target.tvQuanxuan = finder.castView(view, R.id.tv_quanxuan, "field 'tvQuanxuan'");
    view = finder.findRequiredView(source, R.id.activity_shopping_card_totalPrice, "field 'activityShoppingCardTotalPrice'");
    target.activityShoppingCardTotalPrice = finder.castView(view, R.id.activity_shopping_card_totalPrice, "field 'activityShoppingCardTotalPrice'");
    view = finder.findRequiredView(source, R.id.activity_shopping_card_bottom_submitOrDel, "field 'activityShoppingCardBottomSubmitOrDel' and method 'onViewClicked'");
    target.activityShoppingCardBottomSubmitOrDel = finder.castView(view, R.id.activity_shopping_card_bottom_submitOrDel, "field 'activityShoppingCardBottomSubmitOrDel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_shopping_card_bottom, "field 'activityShoppingCardBottom'");
    target.activityShoppingCardBottom = finder.castView(view, R.id.activity_shopping_card_bottom, "field 'activityShoppingCardBottom'");
  }

  /**
   * Clears every field that bind sets; a field added to bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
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
