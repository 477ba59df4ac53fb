/*
 * Lists a user's saved addresses in a dialog, and when one is tapped it hands that address to the
 * dialog's listener and asks the server to make it the default. Rows are reused through a tagged
 * ViewHolder. Each bind sets the name, the phone number, a combined province, city, area and
 * street line, and a marker icon for the chosen position. The server call posts the address id
 * with Constant.openid and acts on the err_code in the JSON reply.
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
import com.dalnelix.zj.constants.BRDConstant;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.constants.ServiceUrlManager;
import com.dalnelix.zj.entity.UserAddressVo;
import com.dalnelix.zj.utils.ToastTools;
import com.dalnelix.zj.utils.alert.SwitchAddressDialog;
import com.dalnelix.zj.utils.service.APPRestClient;

import java.util.List;

@SuppressLint("InflateParams")
public class SwitchAddressListAdapter extends BaseAdapter {

	private Context context;
	private List<UserAddressVo> list;
	private SwitchAddressDialog switchAddressDialog;
	/**
	 * Index of the row drawn with the selected_grey icon; it starts at 0, so the first address is
	 * marked.
	 */
	private int choosePosition = 0;

	public SwitchAddressListAdapter(Context context,
			List<UserAddressVo> list, SwitchAddressDialog switchAddressDialog) {
		this.context = context;
		this.list = list;
		this.switchAddressDialog = switchAddressDialog;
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
		ViewHolder viewHolder = new ViewHolder();
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.adapter_switch_address_dialog, null);
			viewHolder.adapter_switch_address_name = (TextView) convertView
					.findViewById(R.id.adapter_switch_address_name);
			viewHolder.adapter_switch_address_tel = (TextView) convertView
					.findViewById(R.id.adapter_switch_address_tel);
			viewHolder.adapter_switch_address_address = (TextView) convertView
					.findViewById(R.id.adapter_switch_address_address);
			viewHolder.adapter_switch_address_default = (ImageView) convertView
					.findViewById(R.id.adapter_switch_address_default);
			viewHolder.switch_address_layout = (RelativeLayout) convertView
					.findViewById(R.id.switch_address_layout);
			convertView.setTag(viewHolder);
		} else {
			// A recycled row brings its holder from the tag, and every field is rebound below.
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// Only the row at choosePosition gets selected_grey and all others get order_yx_w, which
		// also clears a mark left on a recycled row.
		if (choosePosition == position) {
			viewHolder.adapter_switch_address_default
					.setImageResource(R.drawable.selected_grey);
		} else {
			viewHolder.adapter_switch_address_default
					.setImageResource(R.drawable.order_yx_w);
		}
		viewHolder.adapter_switch_address_name.setText(list.get(position)
				.getName());
		viewHolder.adapter_switch_address_tel.setText(list.get(position).getTel());
		// Province, city, area and street are joined in that order, with two spaces between each
		// part.
		viewHolder.adapter_switch_address_address.setText(list.get(position)
				.getProvince_txt()
				+ "  "
				+ list.get(position).getCity_txt()
				+ "  "
				+ list.get(position).getArea_txt()
				+ "  "
				+ list.get(position).getAddress());
		viewHolder.switch_address_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog listener receives the address first; the default-address request that
				// follows is asynchronous, so the listener neither waits for nor sees the server
				// reply.
				switchAddressDialog.mListener.ChooseItem(list.get(position));
				setDefualtAddress(position, list.get(position).getAddress_id());
			}
		});
		return convertView;
	}

	/**
	 * 设置默认地址
	 */
	private void setDefualtAddress(final int position, String address_id) {
		// Parameters start from APPRestClient.getRequestParams(), then add the address id and the
		// user's openid, and are posted to SET_DEFUALT_ADDRESS.
		RequestParams reParams = APPRestClient.getRequestParams();
		reParams.addBodyParameter("address_id", address_id);
		reParams.addBodyParameter("openid", Constant.openid);
		new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST,
				ServiceUrlManager.SET_DEFUALT_ADDRESS, reParams,
				new RequestCallBack<String>() {

					@Override
					public void onStart() {
						
					}

					@Override
					public void onLoading(long total, long current,
							boolean isUploading) {
						
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						// The reply is parsed only when its raw text contains "err_code"; any
						// other reply is ignored.
						if (responseInfo.result.contains("err_code")) {
							JsonObject jsonObject = new JsonParser().parse(
									responseInfo.result).getAsJsonObject();
							if (jsonObject.has("err_code")) {
								JsonElement errorCodeJsonElement = jsonObject.get("err_code");
								// An err_code of "0" calls BRDConstant.orderForGoodsActivityBRD
								// with this adapter's context.
								if (errorCodeJsonElement.getAsString().equals("0")) {
									BRDConstant.orderForGoodsActivityBRD(context);
								} else if (errorCodeJsonElement.getAsString().equals("30001")) {
									if (jsonObject.get("err_dom").getAsString().equals("2")) {
										Intent intent = new Intent(context,ShopDetailsActivity.class);
										intent.putExtra("SHOP_ID", jsonObject.get("err_msg").getAsString());
										context.startActivity(intent);
									} else if(jsonObject.get("err_dom").getAsString().equals("1")){
									}
								}
							} else if (jsonObject.has("err_msg")) {
								// This is reached only when the text "err_code" appears in the
								// reply but not as a top-level key; a top-level err_msg is then
								// shown as a short toast.
								ToastTools.showShort(jsonObject.get("err_msg").toString());
							}
						}
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						
					}
				});
	}

	public class ViewHolder {
		private RelativeLayout switch_address_layout;
		private TextView adapter_switch_address_name;
		private TextView adapter_switch_address_tel;
		private TextView adapter_switch_address_address;
		private ImageView adapter_switch_address_default;
	}
}
