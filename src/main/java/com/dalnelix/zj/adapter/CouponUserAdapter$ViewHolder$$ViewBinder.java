/*
 * Binds the six view fields of CouponUserAdapter.ViewHolder to their IDs in a source view, and
 * clears them in unbind. Each findRequiredView call looks the ID up and, per ButterKnife's
 * contract, throws when the view is missing, quoting the field name in the message. castView then
 * casts the view to the field's type. ButterKnife.bind in the holder's constructor reaches this
 * class, so the row layout must contain all six IDs.
 */
package com.dalnelix.zj.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalnelix.zj.R;

public class CouponUserAdapter$ViewHolder$$ViewBinder<T extends CouponUserAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // A single local is reused for every lookup before each result is cast into its field.
        View view;
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");

        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");

        view = finder.findRequiredView(source, R.id.tv_limit_money, "field 'tvLimitMoney'");
        target.tvLimitMoney = finder.castView(view, R.id.tv_limit_money, "field 'tvLimitMoney'");

        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");

        view = finder.findRequiredView(source, R.id.tv_coupon_status, "field 'tv_coupon_status'");
        target.tv_coupon_status = finder.castView(view, R.id.tv_coupon_status, "field 'tv_coupon_status'");

        view = finder.findRequiredView(source, R.id.rl_coupon_user_bg, "field 'rl_coupon_user_bg'");
        target.rl_coupon_user_bg = finder.castView(view, R.id.rl_coupon_user_bg, "field 'rl_coupon_user_bg'");
    }

    @Override
    public void unbind(T target) {
        // Clears every field bound above, so the holder no longer references the row's views. The
        // fields must not be read after this.
        target.tvPrice = null;
        target.tvName = null;
        target.tvLimitMoney = null;
        target.tvTime = null;
        target.tv_coupon_status = null;
        target.rl_coupon_user_bg = null;
    }
}
