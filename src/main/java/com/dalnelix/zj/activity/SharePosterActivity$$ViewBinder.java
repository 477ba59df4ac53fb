/*
 * Connects the views of the share-poster screen to the activity's fields and routes clicks on the
 * save, share and back buttons to its onViewClicked method. bind finds each view by id in source
 * through the finder, casts it to the field's type and stores it on target, then attaches click
 * listeners where needed. unbind clears the same fields afterwards. Every lookup is required, so a
 * layout that lacks any of these ids fails inside bind instead of leaving a field null. The quoted
 * description strings only feed the finder's error messages.
 */
package com.dalnelix.zj.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalnelix.zj.R;
import com.dalnelix.zj.utils.CircularImage;

/**
 * Generic over T so one binder serves SharePosterActivity and any subclass of it. It writes the
 * target's fields directly, so those fields must stay non-private and in this package.
 */
public class SharePosterActivity$$ViewBinder<T extends SharePosterActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the object the finder searches, which is the activity itself when it calls
     * ButterKnife.bind(this). The single view variable is reused for each lookup in turn.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_bar_title, "field 'tvBarTitle'");
        target.tvBarTitle = finder.castView(view, R.id.tv_bar_title, "field 'tvBarTitle'");
        view = finder.findRequiredView(source, R.id.rl_action_bar, "field 'rlActionBar'");
        target.rlActionBar = finder.castView(view, R.id.rl_action_bar, "field 'rlActionBar'");
        view = finder.findRequiredView(source, R.id.iv_product_icon, "field 'ivProductIcon'");
        target.ivProductIcon = finder.castView(view, R.id.iv_product_icon, "field 'ivProductIcon'");
        view = finder.findRequiredView(source, R.id.iv_head_icon, "field 'ivHeadIcon'");
        target.ivHeadIcon = finder.castView(view, R.id.iv_head_icon, "field 'ivHeadIcon'");
        view = finder.findRequiredView(source, R.id.tv_produce_name, "field 'tvProduceName'");
        target.tvProduceName = finder.castView(view, R.id.tv_produce_name, "field 'tvProduceName'");
        view = finder.findRequiredView(source, R.id.tv_special_price, "field 'tvSpecialPrice'");
        target.tvSpecialPrice = finder.castView(view, R.id.tv_special_price, "field 'tvSpecialPrice'");
        view = finder.findRequiredView(source, R.id.iv_qr_code, "field 'ivQrCode'");
        target.ivQrCode = finder.castView(view, R.id.iv_qr_code, "field 'ivQrCode'");
        view = finder.findRequiredView(source, R.id.rl_pic, "field 'rlPic'");
        target.rlPic = finder.castView(view, R.id.rl_pic, "field 'rlPic'");
        // The description names both the field and the method because this view is stored and also
        // wired to onViewClicked. The share button below follows the same pattern.
        view = finder.findRequiredView(source, R.id.btn_save_pic, "field 'btnSavePic' and method 'onViewClicked'");
        target.btnSavePic = finder.castView(view, R.id.btn_save_pic, "field 'btnSavePic'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_share_pic, "field 'btnSharePic' and method 'onViewClicked'");
        target.btnSharePic = finder.castView(view, R.id.btn_share_pic, "field 'btnSharePic'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_head_icon1, "field 'ivHeadIcon1'");
        target.ivHeadIcon1 = finder.castView(view, R.id.iv_head_icon1, "field 'ivHeadIcon1'");
        view = finder.findRequiredView(source, R.id.tv_user_name1, "field 'tvUserName1'");
        target.tvUserName1 = finder.castView(view, R.id.tv_user_name1, "field 'tvUserName1'");
        view = finder.findRequiredView(source, R.id.iv_product_icon1, "field 'ivProductIcon1'");
        target.ivProductIcon1 = finder.castView(view, R.id.iv_product_icon1, "field 'ivProductIcon1'");
        view = finder.findRequiredView(source, R.id.tv_produce_name1, "field 'tvProduceName1'");
        target.tvProduceName1 = finder.castView(view, R.id.tv_produce_name1, "field 'tvProduceName1'");
        view = finder.findRequiredView(source, R.id.tv_special_price1, "field 'tvSpecialPrice1'");
        target.tvSpecialPrice1 = finder.castView(view, R.id.tv_special_price1, "field 'tvSpecialPrice1'");
        view = finder.findRequiredView(source, R.id.iv_qr_code1, "field 'ivQrCode1'");
        target.ivQrCode1 = finder.castView(view, R.id.iv_qr_code1, "field 'ivQrCode1'");
        view = finder.findRequiredView(source, R.id.rl_pic2, "field 'rlPic2'");
        target.rlPic2 = finder.castView(view, R.id.rl_pic2, "field 'rlPic2'");
        // The back button has no field on the activity, so it is looked up only to attach its
        // click listener.
        view = finder.findRequiredView(source, R.id.btn_bar_back, "method 'onViewClicked'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Sets each bound field back to null so the activity no longer holds the views. The click
     * listeners attached in bind stay on the views, and the back button has no field to clear.
     */
    @Override public void unbind(T target) {
        target.tvBarTitle = null;
        target.rlActionBar = null;
        target.ivProductIcon = null;
        target.ivHeadIcon = null;
        target.tvProduceName = null;
        target.tvSpecialPrice = null;
        target.ivQrCode = null;
        target.rlPic = null;
        target.btnSavePic = null;
        target.btnSharePic = null;
        target.ivHeadIcon1 = null;
        target.tvUserName1 = null;
        target.ivProductIcon1 = null;
        target.tvProduceName1 = null;
        target.tvSpecialPrice1 = null;
        target.ivQrCode1 = null;
        target.rlPic2 = null;
    }
}
