/*
 * Connects the inflated layout to PowerExplainActivity1. bind looks up each required view by id,
 * stores the ten display views in the activity's fields, and routes taps on five buttons to the
 * activity's single onViewClicked method. unbind clears those fields again. bind has to run before
 * the activity reads any of those fields, and the activity starts it through ButterKnife.bind in
 * initGui.
 */
package com.dalnelix.zj.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalnelix.zj.R;

public class PowerExplainActivity1$$ViewBinder<T extends PowerExplainActivity1> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// One scratch variable is reused throughout: each lookup overwrites it before the
		// following cast or listener attachment.
		View view;
		// findRequiredView fails with an error naming the quoted field when the id is absent from
		// the layout, so a renamed or removed id breaks binding immediately instead of leaving a
		// null field.
		view = finder.findRequiredView(source, R.id.tv_bar_title, "field 'tvBarTitle'");
		// castView converts the found view to the field's declared type; a layout element of
		// another kind fails here with the same quoted description.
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
		// The five buttons are never stored in fields; each only gets a listener, and all of them
		// forward to the same onViewClicked, which tells them apart by view id.
		view = finder.findRequiredView(source, R.id.btn_bar_back, "method 'onViewClicked'");
		// The debouncing listener drops taps that arrive in rapid succession, so a quick double
		// tap does not trigger the handler twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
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
		// Only the ten stored fields are cleared; the button listeners attached in bind are left
		// on their views.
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
