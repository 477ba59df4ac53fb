/*
 * Lists CouponUser entries and lets the user claim a coupon by tapping its row. getView reuses row
 * views through a ViewHolder stored in the view tag. It fills in name, number, amount, minimum
 * spend, validity dates and description. Taps on rl_content and rl_lingqu both call
 * getShopDetailCouponLqYhq with the coupon id. That method POSTs the id and Constant.openid and
 * then branches on err_code in the JSON reply. Code 0 shows err_msg and calls the optional
 * IDismiss. Code 30001 with err_dom 2 opens ShopDetailsActivity. Any other code shows err_msg if
 * present.
 */
package com.dalnelix.zj.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.dalnelix.zj.R;
import com.dalnelix.zj.activity.ShopDetailsActivity;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.constants.ServiceUrlManager;
import com.dalnelix.zj.entity.CouponUser;
import com.dalnelix.zj.utils.ToastTools;
import com.dalnelix.zj.utils.Util;
import com.dalnelix.zj.utils.service.APPRestClient;

import java.util.List;

public class ProductDetailCouponAdapter extends BaseAdapter {

	private Context context;
	private List<CouponUser> coupon_list;
	public ProductDetailCouponAdapter(Context context, List<CouponUser> coupons_list) {
		this.context=context;
		this.coupon_list=coupons_list;
	}

	@Override
	public int getCount() {
		// coupon_list must be non-null, because its size is read directly.
		return coupon_list.size();
	}

	@Override
	public Object getItem(int position) {
		return coupon_list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is simply the position.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if(convertView==null){
			viewHolder=new ViewHolder();
			// With a null parent, the root element's layout_ attributes are not applied from a
			// parent.
			convertView=LayoutInflater.from(context).inflate(R.layout.adapter_product_detail_coupon, null);
			viewHolder.tv_name=(TextView) convertView.findViewById(R.id.tv_name);
			viewHolder.tv_number=(TextView) convertView.findViewById(R.id.tv_number);
			viewHolder.tv_price=(TextView) convertView.findViewById(R.id.tv_price);
			viewHolder.tv_limit_money=(TextView) convertView.findViewById(R.id.tv_limit_money);
			viewHolder.tv_time=(TextView) convertView.findViewById(R.id.tv_time);
			viewHolder.tv_desc=(TextView) convertView.findViewById(R.id.tv_desc);
			viewHolder.rl_lingqu=(RelativeLayout) convertView.findViewById(R.id.rl_lingqu);
			viewHolder.rl_content=(RelativeLayout) convertView.findViewById(R.id.rl_content);
			viewHolder.ll_add=(LinearLayout) convertView.findViewById(R.id.ll_add);
			convertView.setTag(viewHolder);
		}else{
			viewHolder=(ViewHolder) convertView.getTag();
		}
	
		// Every field is rewritten on each call, because a recycled row still shows the previous
		// coupon's data.
		viewHolder.tv_name.setText(coupon_list.get(position).getName());
		viewHolder.tv_number.setText(coupon_list.get(position).getNumber());
		viewHolder.tv_price.setText("优惠金额："+coupon_list.get(position).getFace_money());
		// The limit is placed between the two literal parts. For example, a limit of 100 gives
		// 满100元使用.
		viewHolder.tv_limit_money.setText("满"+coupon_list.get(position).getLimit_money()+"元使用");
		// start_time and end_time must be decimal strings that fit in a long. Any other value
		// makes Long.parseLong throw. Both are formatted by Util.convert2 and joined with 至.
		viewHolder.tv_time.setText("有效期："+ Util.convert2(Long.parseLong(coupon_list.get(position).getStart_time()))+"至"+Util.convert2(Long.parseLong(coupon_list.get(position).getEnd_time())));
		// Only an exactly empty description gets the placeholder text. Any other value is appended
		// after 描述：.
		if("".equals(coupon_list.get(position).getDesc())){
			viewHolder.tv_desc.setText("描述：暂无描述");
		}else{
			viewHolder.tv_desc.setText("描述："+coupon_list.get(position).getDesc());
		}
		// The listeners are set again on each getView, so a recycled row claims the coupon at its
		// current position.
		viewHolder.rl_content.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				getShopDetailCouponLqYhq(coupon_list.get(position).getCoupon_id());
			}
		});

		viewHolder.rl_lingqu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				getShopDetailCouponLqYhq(coupon_list.get(position).getCoupon_id());
			}
		});
		return convertView;
	}

	public class ViewHolder{
		private TextView tv_name;
		private TextView tv_number;
		private TextView tv_price;
		private TextView tv_limit_money;
		private TextView tv_time;
		private TextView tv_desc;
		private RelativeLayout rl_lingqu;
		private LinearLayout ll_add;
		private RelativeLayout rl_content;
	}


	public void getShopDetailCouponLqYhq(String coupon_id) {
		// Starts from the shared parameters supplied by APPRestClient and adds coupon_id and
		// openid as form body fields.
		RequestParams reParams= APPRestClient.getRequestParams();
		reParams.addBodyParameter("coupon_id", coupon_id);
		reParams.addBodyParameter("openid", Constant.openid);
		new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.SHOP_PERSONAL_CENTER_LQ_YHQ, reParams,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {}

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {}

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
						// This plain substring check skips JSON parsing for replies that never
						// mention err_code.
						if(responseInfo.result.contains("err_code")){
							JsonElement je = new JsonParser().parse(responseInfo.result);
							JsonObject jsonObject = je.getAsJsonObject();
							if (jsonObject.has("err_code")) {
								JsonElement register_success = jsonObject.get("err_code");
								// getAsString makes the check work whether err_code arrives as the
								// number 0 or the string "0".
								if (register_success.getAsString().equals("0")) {
									if(iDismiss!=null){
										iDismiss.dismiss();
									}
									ToastTools.showShort(jsonObject.get("err_msg").toString());
								} else if (register_success.getAsString().equals("30001")) {
									 // For err_dom 2, err_msg carries the shop id that is passed
									 // as SHOP_ID to ShopDetailsActivity.
									 if (jsonObject.get("err_dom").getAsString().equals("2")) {
										Intent intent = new Intent(context, ShopDetailsActivity.class);
										intent.putExtra("SHOP_ID", jsonObject.get("err_msg").getAsString());
										context.startActivity(intent);
									} else if (jsonObject.get("err_dom").getAsString().equals("1")) {

									}
								} else if (jsonObject.has("err_msg")) {
									// Any other err_code shows err_msg only when the reply
									// includes it.
									ToastTools.showShort(jsonObject.get("err_msg").toString());
								}
							}
						}
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {

                    }
                });
	}


	/**
	 * This callback is optional. It is null-checked before the success branch calls it.
	 */
	public IDismiss iDismiss;

	/**
	 * Callback for the owner to close its coupon view once a claim succeeds with err_code 0.
	 */
	public interface IDismiss{
		public void dismiss();
	}

	public void setiDismiss(IDismiss iDismiss) {
		this.iDismiss = iDismiss;
	}
}
