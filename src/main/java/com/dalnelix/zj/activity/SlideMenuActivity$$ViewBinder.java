/*
 * Binds SlideMenuActivity's views from the given source by id into its fields, wires the search
 * button's click to onViewClicked, and clears those fields on unbind. Each view is looked up as
 * required, so bind fails with an error naming the field if an id is missing from the layout. Each
 * view is then cast to its field's declared type. unbind only nulls the fields; it leaves the
 * click listener in place.
 */
package com.dalnelix.zj.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalnelix.zj.R;

public class SlideMenuActivity$$ViewBinder<T extends com.dalnelix.zj.activity.SlideMenuActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string feeds the error message when the view is not found or cannot be
        // cast, which is why each lookup names its field.
        view = finder.findRequiredView(source, R.id.webview_title_text, "field 'webviewTitleText'");
        //noinspection ConstantConditions
        target.webviewTitleText = finder.castView(view, R.id.webview_title_text, "field 'webviewTitleText'");
        view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
        //noinspection ConstantConditions
        target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
        view = finder.findRequiredView(source, R.id.btn_go_search, "field 'btnGoSearch' and method 'onViewClicked'");
        //noinspection ConstantConditions
        target.btnGoSearch = finder.castView(view, R.id.btn_go_search, "field 'btnGoSearch'");
        // The listener goes on the same view just stored in btnGoSearch. DebouncingOnClickListener
        // drops clicks that arrive in quick succession, so a rapid double tap does not run
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.rl_search_bg, "field 'rlSearchBg'");
        //noinspection ConstantConditions
        target.rlSearchBg = finder.castView(view, R.id.rl_search_bg, "field 'rlSearchBg'");
        view = finder.findRequiredView(source, R.id.lv_menu_title, "field 'lvMenuTitle'");
        //noinspection ConstantConditions
        target.lvMenuTitle = finder.castView(view, R.id.lv_menu_title, "field 'lvMenuTitle'");
        view = finder.findRequiredView(source, R.id.rv_menu_recommend_list, "field 'rvMenuRecommendList'");
        //noinspection ConstantConditions
        target.rvMenuRecommendList = finder.castView(view, R.id.rv_menu_recommend_list, "field 'rvMenuRecommendList'");
        view = finder.findRequiredView(source, R.id.smart_menu_refresh, "field 'smartMenuRefresh'");
        //noinspection ConstantConditions
        target.smartMenuRefresh = finder.castView(view, R.id.smart_menu_refresh, "field 'smartMenuRefresh'");
    }

    /**
     * Nulls every bound field so the activity stops referencing its views. Any use of these fields
     * after unbind will see null.
     */
    @Override public void unbind(T target) {
        target.webviewTitleText = null;
        target.etSearch = null;
        target.btnGoSearch = null;
        target.rlSearchBg = null;
        target.lvMenuTitle = null;
        target.rvMenuRecommendList = null;
        target.smartMenuRefresh = null;
    }
}
