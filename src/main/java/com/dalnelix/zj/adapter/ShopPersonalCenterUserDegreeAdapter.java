/*
 * Shows membership degree entries in rows (required points, logo, name, month count and discount)
 * and lets the user exchange points for a degree. getView binds one entry per row and wires its
 * exchange text to getHyzxJfmxDhMsg, which posts an exchange request for that entry's degree id
 * and a store id. On error code "0" the caller's dhOnClik callback receives the entry's name and
 * points. On code 30001 the reply either opens a shop details screen or repeats the request with a
 * store id taken from the reply. The list is held by reference and read again by index when a
 * reply arrives.
 */
package com.dalnelix.zj.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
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
import com.dalnelix.zj.entity.ShopPersonalCenterUserDegreeListVo;
import com.dalnelix.zj.utils.ToastTools;
import com.dalnelix.zj.utils.service.APPRestClient;
import com.dalnelix.zj.utils.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Covers the lint warning for inflating rows with a null parent, as getView does.
 */
@SuppressLint("InflateParams")
public class ShopPersonalCenterUserDegreeAdapter extends BaseAdapter {

	private Context context;
	private List<ShopPersonalCenterUserDegreeListVo> list;
	/**
	 * Callback told of a successful exchange; it is also passed explicitly into each request so a
	 * repeated request reuses it.
	 */
	private dhOnClik dhClik;
	/**
	 * Store id sent with the first exchange request from a row; a repeated request may send a
	 * different id taken from the reply.
	 */
	private String shopId;

	public ShopPersonalCenterUserDegreeAdapter(Context context, List<ShopPersonalCenterUserDegreeListVo> list, String shopId, dhOnClik dhClik) {
		super();
		this.context = context;
		this.list = list;
		this.shopId = shopId;
		this.dhClik = dhClik;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// The fresh holder is filled only when a row is inflated; for a recycled row it is
		// replaced by the holder stored in the view's tag.
		ViewHolder viewHolder = new ViewHolder();
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_shop_personal_center_user_degree, null);
			viewHolder.activity_shop_personal_center_hydj_img_jp = (ImageView) convertView.findViewById(R.id.activity_shop_personal_center_hydj_img_jp);
			viewHolder.activity_shop_personal_center_hydj_img_zhe = (ImageView) convertView.findViewById(R.id.activity_shop_personal_center_hydj_img_zhe);
			viewHolder.activity_shop_personal_center_hydj_tv_sxjf = (TextView) convertView.findViewById(R.id.activity_shop_personal_center_hydj_tv_sxjf);
			viewHolder.activity_shop_personal_center_hydj_tv_dh = (TextView) convertView.findViewById(R.id.activity_shop_personal_center_hydj_tv_dh);
			viewHolder.activity_shop_personal_center_hydj_tv_tphy = (TextView) convertView.findViewById(R.id.activity_shop_personal_center_hydj_tv_tphy);
			viewHolder.activity_shop_personal_center_hydj_tv_sysj = (TextView) convertView.findViewById(R.id.activity_shop_personal_center_hydj_tv_sysj);
			viewHolder.activity_shop_personal_center_hydj_tv_zhe = (TextView) convertView.findViewById(R.id.activity_shop_personal_center_hydj_tv_zhe);
			viewHolder.activity_shop_personal_center_hydj_ly_zhe = (RelativeLayout) convertView.findViewById(R.id.activity_shop_personal_center_hydj_ly_zhe);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// Every field is rebound on each call because a recycled row still holds the values of the
		// entry it showed before.
		viewHolder.activity_shop_personal_center_hydj_tv_sxjf.setText("所需积分：" + list.get(position).getPoint());
		ImageLoader.getInstance().displayImage(list.get(position).getDegree_logo(), viewHolder.activity_shop_personal_center_hydj_img_jp);
		// The discount image comes from a fixed drawable URI, not from the entry.
		ImageLoader.getInstance().displayImage("drawable://2130838140", viewHolder.activity_shop_personal_center_hydj_img_zhe);
		viewHolder.activity_shop_personal_center_hydj_tv_tphy.setText(list.get(position).getName());
		viewHolder.activity_shop_personal_center_hydj_tv_sysj.setText("(" + list.get(position).getDegree_month() + "月)");
		viewHolder.activity_shop_personal_center_hydj_tv_zhe.setText("支付" + list.get(position).getDiscount() + "折");
		// position is final, so the listener keeps this row's index; rebinding a recycled row
		// replaces the old listener with a new one.
		viewHolder.activity_shop_personal_center_hydj_tv_dh.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getHyzxJfmxDhMsg(position, dhClik, shopId);
			}
		});
		// getIs_discount must not be null here; "1" shows the discount layout, and any other value
		// hides it with INVISIBLE, which still keeps its space in the row.
		if (list.get(position).getIs_discount().equals("1")) {
			viewHolder.activity_shop_personal_center_hydj_ly_zhe.setVisibility(RelativeLayout.VISIBLE);
		} else {
			viewHolder.activity_shop_personal_center_hydj_ly_zhe.setVisibility(RelativeLayout.INVISIBLE);
		}
		return convertView;
	}

	/**
	 * Posts to the degree exchange endpoint for the entry at position; the shopId parameter is
	 * sent rather than the field so a repeated request can target another store.
	 */
	public void getHyzxJfmxDhMsg(final int position, final dhOnClik dhClik, String shopId) {
		RequestParams reParams = APPRestClient.getRequestParams();
		reParams.addBodyParameter("store_id", shopId);
		reParams.addBodyParameter("action", "exchange_degree");
		reParams.addBodyParameter("degree_id", list.get(position).getDegree_id());
		// openid is read from the shared Constant value at the moment the request is built.
		reParams.addBodyParameter("openid", Constant.openid);
		new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.SHOP_PERSONAL_CENTER_HYDJ, reParams, new RequestCallBack<String>() {
			@Override
			public void onStart() {
			}

			@Override
			public void onLoading(long total, long current, boolean isUploading) {
			}

			@Override
			public void onSuccess(final ResponseInfo<String> responseInfo) {
				// A substring check skips JSON parsing for replies without err_code text; such
				// replies, like transport failures, give the user no feedback.
				if (responseInfo.result.contains("err_code")) {
					JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
					if (jsonObject.has("err_code")) {
						JsonElement errorCodeJsonElement = jsonObject.get("err_code");
						// Code "0" means success: the callback gets the name and point string of
						// the entry, read from the list when the reply arrives.
						if (errorCodeJsonElement.getAsString().equals("0")) {
							dhClik.startUpdateUi(list.get(position).getName(), list.get(position).getPoint());
						} else {
							if (errorCodeJsonElement.getAsString().equals("30001")) {
								// For 30001, err_dom picks the follow-up: "2" opens
								// ShopDetailsActivity with err_msg as SHOP_ID, "1" sends the
								// exchange again with err_msg as the store id, and any other value
								// leads only to the toast below.
								if (jsonObject.get("err_dom").getAsString().equals("2")) {
									Intent intent = new Intent(context, ShopDetailsActivity.class);
									intent.putExtra("SHOP_ID", jsonObject.get("err_msg").getAsString());
									context.startActivity(intent);
								} else if (jsonObject.get("err_dom").getAsString().equals("1")) {
									// The repeated request is another asynchronous call with the
									// same position and callback; each reply of 30001 with err_dom
									// "1" starts one more request.
									getHyzxJfmxDhMsg(position, dhClik, jsonObject.get("err_msg").getAsString());
								}
							}
						}
					}
					// Runs for every parsed reply, success or not; JsonElement.toString keeps the
					// JSON quotes around a string message, unlike getAsString above.
					if (jsonObject.has("err_msg")) {
						ToastTools.showShort(jsonObject.get("err_msg").toString());
					}
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
			}
		});
	}

	/**
	 * Caches a row's views in the convertView tag, so findViewById runs only when a row is
	 * inflated.
	 */
	public class ViewHolder {
		private ImageView activity_shop_personal_center_hydj_img_jp, activity_shop_personal_center_hydj_img_zhe;
		private TextView activity_shop_personal_center_hydj_tv_sxjf, activity_shop_personal_center_hydj_tv_dh, activity_shop_personal_center_hydj_tv_tphy, activity_shop_personal_center_hydj_tv_sysj,
				activity_shop_personal_center_hydj_tv_zhe;
		private RelativeLayout activity_shop_personal_center_hydj_ly_zhe;
	}

	/**
	 * Implemented by the caller to refresh its UI after a successful exchange; it receives the
	 * degree's name and its point string.
	 */
	public interface dhOnClik {
		public void startUpdateUi(String name, String point);
	}
}
