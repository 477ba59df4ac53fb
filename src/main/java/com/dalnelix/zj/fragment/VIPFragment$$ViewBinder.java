/*
 * Connects a VIPFragment to the views of its layout: bind looks up each view id in source, stores
 * eleven typed views in the fragment's fields and gives five views a click listener that calls
 * onViewClicked. unbind clears only the field assignments that bind made.
 */
package com.dalnelix.zj.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalnelix.zj.R;

public class VIPFragment$$ViewBinder<T extends VIPFragment> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.btn_bar_back, "field 'btn_bar_back' and method 'onViewClicked'");
		// castView checks the found view against the field's declared type, so an id pointing at a
		// view of another class fails here with the same kind of description.
		target.btn_bar_back = finder.castView(view, R.id.btn_bar_back, "field 'btn_bar_back'");
		// The back button is both stored in a field and made clickable; the debouncing listener
		// suppresses rapid repeat taps, so a quick double tap reaches onViewClicked once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// The title, bar, progress, text and list views only fill fields and get no listener.
		view = finder.findRequiredView(source, R.id.tv_bar_title, "field 'tvBarTitle'");
		target.tvBarTitle = finder.castView(view, R.id.tv_bar_title, "field 'tvBarTitle'");
		view = finder.findRequiredView(source, R.id.rl_action_bar, "field 'rlActionBar'");
		target.rlActionBar = finder.castView(view, R.id.rl_action_bar, "field 'rlActionBar'");
		view = finder.findRequiredView(source, R.id.tv_fan_description, "field 'tvFanDescription'");
		target.tvFanDescription = finder.castView(view, R.id.tv_fan_description, "field 'tvFanDescription'");
		view = finder.findRequiredView(source, R.id.pb_upgrade, "field 'pbUpgrade'");
		target.pbUpgrade = finder.castView(view, R.id.pb_upgrade, "field 'pbUpgrade'");
		view = finder.findRequiredView(source, R.id.tv_have_fan, "field 'tvHaveFan'");
		target.tvHaveFan = finder.castView(view, R.id.tv_have_fan, "field 'tvHaveFan'");
		view = finder.findRequiredView(source, R.id.tv_lack_fan, "field 'tvLackFan'");
		target.tvLackFan = finder.castView(view, R.id.tv_lack_fan, "field 'tvLackFan'");
		view = finder.findRequiredView(source, R.id.tv_title1, "field 'tvTitle1'");
		target.tvTitle1 = finder.castView(view, R.id.tv_title1, "field 'tvTitle1'");
		view = finder.findRequiredView(source, R.id.tv_what_is_vip, "field 'tvWhatIsVip'");
		target.tvWhatIsVip = finder.castView(view, R.id.tv_what_is_vip, "field 'tvWhatIsVip'");
		view = finder.findRequiredView(source, R.id.rv_huiyuan, "field 'rvHuiyuan'");
		target.rvHuiyuan = finder.castView(view, R.id.rv_huiyuan, "field 'rvHuiyuan'");
		view = finder.findRequiredView(source, R.id.rv_xiren, "field 'rvXiren'");
		target.rvXiren = finder.castView(view, R.id.rv_xiren, "field 'rvXiren'");
		// The four buttons from here on get a listener but no field, which is why unbind has
		// nothing to clear for them and their descriptions name just the method.
		view = finder.findRequiredView(source, R.id.btn_go_fans, "method 'onViewClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.btn_go_share, "method 'onViewClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.btn_huiyuan, "method 'onViewClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.btn_xinren, "method 'onViewClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	public void unbind(T target) {
		target.btn_bar_back = null;
		target.tvBarTitle = null;
		target.rlActionBar = null;
		target.tvFanDescription = null;
		target.pbUpgrade = null;
		target.tvHaveFan = null;
		target.tvLackFan = null;
		target.tvTitle1 = null;
		target.tvWhatIsVip = null;
		target.rvHuiyuan = null;
		target.rvXiren = null;
	}
}
