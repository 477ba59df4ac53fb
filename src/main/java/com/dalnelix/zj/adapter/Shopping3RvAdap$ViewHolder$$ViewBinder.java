/*
 * Connects each field of a Shopping3RvAdap.ViewHolder to its child view in an inflated
 * shopping-cart row, and clears those fields again. bind looks up each id with findRequiredView,
 * which fails with the given field description if the view is absent, then castView converts the
 * view to the field's declared type. ButterKnife.bind in the holder's constructor runs bind, and
 * unbind sets all eleven fields back to null so the holder no longer references the row's views.
 */
package com.dalnelix.zj.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalnelix.zj.R;

public class Shopping3RvAdap$ViewHolder$$ViewBinder<T extends Shopping3RvAdap.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local view variable is reused for every lookup; the third argument only labels the
        // field in the error raised when the id is missing or the view has another type.
        View view = (View) finder.findRequiredView(source, R.id.adapter_shopping_cart_check, "field \'adapterShoppingCartCheck\'");
        target.adapterShoppingCartCheck = (ImageView) finder.castView(view, R.id.adapter_shopping_cart_check, "field \'adapterShoppingCartCheck\'");
        view = (View) finder.findRequiredView(source, R.id.adapter_shopping_cart_pic, "field \'adapterShoppingCartPic\'");
        target.adapterShoppingCartPic = (ImageView) finder.castView(view, R.id.adapter_shopping_cart_pic, "field \'adapterShoppingCartPic\'");
        view = (View) finder.findRequiredView(source, R.id.tv_is_self, "field \'tv_is_self\'");
        target.tv_is_self = (TextView) finder.castView(view, R.id.tv_is_self, "field \'tv_is_self\'");
        view = (View) finder.findRequiredView(source, R.id.adapter_shopping_cart_name, "field \'adapterShoppingCartName\'");
        target.adapterShoppingCartName = (TextView) finder.castView(view, R.id.adapter_shopping_cart_name, "field \'adapterShoppingCartName\'");
        view = (View) finder.findRequiredView(source, R.id.tv_shopping_cart_property, "field \'tvShoppingCartProperty\'");
        target.tvShoppingCartProperty = (TextView) finder.castView(view, R.id.tv_shopping_cart_property, "field \'tvShoppingCartProperty\'");
        view = (View) finder.findRequiredView(source, R.id.adapter_shopping_cart_price, "field \'adapterShoppingCartPrice\'");
        target.adapterShoppingCartPrice = (TextView) finder.castView(view, R.id.adapter_shopping_cart_price, "field \'adapterShoppingCartPrice\'");
        view = (View) finder.findRequiredView(source, R.id.adapter_shopping_cart_quantity, "field \'adapterShoppingCartQuantity\'");
        target.adapterShoppingCartQuantity = (TextView) finder.castView(view, R.id.adapter_shopping_cart_quantity, "field \'adapterShoppingCartQuantity\'");
        view = (View) finder.findRequiredView(source, R.id.adapter_shopping_cart_quantity_edit_minus, "field \'adapterShoppingCartQuantityEditMinus\'");
        // The minus and add controls are bound as LinearLayout, so their layout elements must be
        // that type or a subclass for castView to succeed.
        target.adapterShoppingCartQuantityEditMinus = (LinearLayout) finder.castView(view, R.id.adapter_shopping_cart_quantity_edit_minus, "field \'adapterShoppingCartQuantityEditMinus\'");
        view = (View) finder.findRequiredView(source, R.id.adapter_shopping_cart_quantity_edit, "field \'adapterShoppingCartQuantityEdit\'");
        // The quantity editor is cast to EditText, so the layout element with this id must be one.
        target.adapterShoppingCartQuantityEdit = (EditText) finder.castView(view, R.id.adapter_shopping_cart_quantity_edit, "field \'adapterShoppingCartQuantityEdit\'");
        view = (View) finder.findRequiredView(source, R.id.adapter_shopping_cart_quantity_edit_add, "field \'adapterShoppingCartQuantityEditAdd\'");
        target.adapterShoppingCartQuantityEditAdd = (LinearLayout) finder.castView(view, R.id.adapter_shopping_cart_quantity_edit_add, "field \'adapterShoppingCartQuantityEditAdd\'");
        view = (View) finder.findRequiredView(source, R.id.adapter_shopping_cart_quantity_lin, "field \'adapterShoppingCartQuantityLin\'");
        target.adapterShoppingCartQuantityLin = (LinearLayout) finder.castView(view, R.id.adapter_shopping_cart_quantity_lin, "field \'adapterShoppingCartQuantityLin\'");
    }

    @Override
    public void unbind(T target) {
        // unbind clears exactly the fields bind fills; a field added to one method needs adding to
        // the other.
        target.adapterShoppingCartCheck = null;
        target.adapterShoppingCartPic = null;
        target.tv_is_self = null;
        target.adapterShoppingCartName = null;
        target.tvShoppingCartProperty = null;
        target.adapterShoppingCartPrice = null;
        target.adapterShoppingCartQuantity = null;
        target.adapterShoppingCartQuantityEditMinus = null;
        target.adapterShoppingCartQuantityEdit = null;
        target.adapterShoppingCartQuantityEditAdd = null;
        target.adapterShoppingCartQuantityLin = null;
    }
}
