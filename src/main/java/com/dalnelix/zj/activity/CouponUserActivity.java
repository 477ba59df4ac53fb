/*
 * Shows the user's coupons in a ViewPager of three fragments, with a row of three text tabs above
 * it. clickTab is the one place that colours the tabs and moves the pager. Tab taps and swipes
 * both go through it, so the highlighted tab follows the visible page.
 */
package com.dalnelix.zj.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnelix.zj.R;
import com.dalnelix.zj.activity.base.BABaseActivity;
import com.dalnelix.zj.adapter.FragPagerAdap;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.fragment.Coupon2Fragment;
import com.dalnelix.zj.fragment.Coupon3Fragment;
import com.dalnelix.zj.fragment.CouponFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的优惠券：全部、未使用、已使用三个标签页
 */
public class CouponUserActivity extends BABaseActivity implements View.OnClickListener {
	private View webview_title_topView;
	private LinearLayout webview_title_leftLin;
	private TextView webview_title_text;
	private ViewPager coupon_user_vp;
	private TextView[] tabArr;

	@Override
	protected int getContentLayout() {
		return R.layout.activity_coupon_user;
	}

	@Override
	protected void initGui() {
		webview_title_topView = findViewById(R.id.webview_title_topView);
		setTransparent(webview_title_topView);
		webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
		webview_title_text = (TextView) findViewById(R.id.webview_title_text);
		coupon_user_vp = (ViewPager) findViewById(R.id.coupon_user_vp);
		tabArr = new TextView[]{(TextView) findViewById(R.id.coupon_user_tab_all),
				(TextView) findViewById(R.id.coupon_user_tab_unuse),
				(TextView) findViewById(R.id.coupon_user_tab_use)};
		webview_title_text.setText("我的优惠券");
	}

	@Override
	protected void initAction() {
		webview_title_leftLin.setOnClickListener(this);
		for (TextView tv : tabArr) {
			tv.setOnClickListener(this);
		}
		// Swipes come through here, so the tab colours follow whatever page the user dragged to.
		coupon_user_vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				clickTab(position);
			}
		});
	}

	@Override
	protected void initData() {
		// The order pages are added fixes the tab indexes that clickTab uses: 0 is CouponFragment
		// under the all tab, 1 is Coupon2Fragment under unused, and 2 is Coupon3Fragment under
		// used.
		List<Fragment> pages = new ArrayList<>();
		pages.add(new CouponFragment());
		pages.add(new Coupon2Fragment());
		pages.add(new Coupon3Fragment());
		coupon_user_vp.setAdapter(new FragPagerAdap(getSupportFragmentManager(), pages));
		// Highlights the first tab when the screen opens.
		clickTab(0);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.webview_title_leftLin:
				onBackPressed();
				break;
			case R.id.coupon_user_tab_all:
				clickTab(0);
				break;
			case R.id.coupon_user_tab_unuse:
				clickTab(1);
				break;
			case R.id.coupon_user_tab_use:
				clickTab(2);
				break;
		}
	}

	/**
	 * tag must be 0 to 2, an index into tabArr. Every tab is greyed first, then only the chosen
	 * one gets the main colour, and the pager moves to the same index.
	 */
	private void clickTab(int tag) {
		for (TextView tv : tabArr) {
			tv.setTextColor(getResources().getColor(R.color.black_666));
		}
		tabArr[tag].setTextColor(Constant.getMaincolor());
		coupon_user_vp.setCurrentItem(tag);
	}
}
