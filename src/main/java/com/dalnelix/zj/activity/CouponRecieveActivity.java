/*
 * Hosts one CouponRecieveFragment. initData puts it in the container and passes the intent's
 * coupon_id extra, which is null when the caller set none.
 */
package com.dalnelix.zj.activity;

import com.dalnelix.zj.R;
import com.dalnelix.zj.activity.base.BABaseActivity;
import com.dalnelix.zj.fragment.CouponRecieveFragment;

/**
 * 领取优惠券页面：放一个CouponRecieveFragment，coupon_id为空时列出店铺全部优惠券
 */
public class CouponRecieveActivity extends BABaseActivity {

	@Override
	protected int getContentLayout() {
		return R.layout.activity_coupon_recieve_host;
	}

	@Override
	protected void initGui() {
	}

	@Override
	protected void initAction() {
	}

	@Override
	protected void initData() {
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.coupon_recieve_container, new CouponRecieveFragment(getIntent().getStringExtra("coupon_id")))
				.commit();
	}
}
