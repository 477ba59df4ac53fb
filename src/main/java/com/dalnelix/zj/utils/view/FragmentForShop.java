/*
 * Shows a store's navigation subjects as a paged pull-to-refresh list, where each row has an
 * image, a name and a like toggle, and all rows come from POST requests. initData creates the
 * subject list and the adapter that reads that same list, then requests page 1. Each successful
 * response appends to the list and notifies the adapter. Load-more raises the page counter and
 * requests again, while pull-to-refresh only stops the indicators after a delay. Tapping a row's
 * circle posts a like toggle, which flips that row's heart icon and count and writes the new
 * values back into the list.
 */
package com.dalnelix.zj.utils.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.dalnelix.zj.activity.MainActivity;
import com.dalnelix.zj.activity.SpecialNavigationDetailsActivity;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.constants.ServiceUrlManager;
import com.dalnelix.zj.entity.ShopNavigationSubjectListVo;
import com.dalnelix.zj.entity.ShopNavigationVo;
import com.dalnelix.zj.fragment.base.BaseFragment;
import com.dalnelix.zj.pulltorefresh.XListView;
import com.dalnelix.zj.utils.ListviewHelper;
import com.dalnelix.zj.utils.Logs;
import com.dalnelix.zj.utils.service.APPRestClient;
import com.dalnelix.zj.utils.service.ResultManager;
import com.dalnelix.zj.utils.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页店铺组件 导航
 * 
 */
public class FragmentForShop extends BaseFragment implements XListView.IXListViewListener,
		AdapterView.OnItemClickListener {
	private XListView fragment_for_shop_listView;
	private TextView fragment_for_shop_noData;
	
	/**
	 * Shared by reference with NavigationAdapter, which has no copy. After initData creates it, it
	 * is only appended to, so rows from every loaded page stay in it.
	 */
	private List<ShopNavigationSubjectListVo> shopNavigationSubjectListVos;
	private NavigationAdapter navigationAdapter;
	//	上下拉加载
	private Handler mHandler = new Handler();
	/**
	 * One-based page number sent as "page". It starts at 1 and only onLoadMore raises it, so only
	 * a first page decides whether the empty-data text replaces the list.
	 */
	private int currPositon = 1;

	/**
	 * Sent as store_id and passed to the details screen; the redirect retries below take their
	 * store id from the response instead of changing this field.
	 */
	private String storeId;// 当前店铺ID
	/**
	 * Sent with each list request as sid.
	 */
	private String sId;
	/**
	 * Context for intents, inflating rows and reading resources; the constructor sets it, or
	 * getActivity() does when the fragment is recreated.
	 */
	private Activity activity;
	
	public FragmentForShop(String storeId, String sId, Activity activity) {
		this.storeId = storeId;
		this.sId = sId;
		this.activity = activity;
	}

	/**
	 * Used by the system to recreate the fragment; storeId and sId are restored from the saved
	 * state, and the activity is the one it is attached to.
	 */
	public FragmentForShop() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			storeId = savedInstanceState.getString("storeId");
			sId = savedInstanceState.getString("sId");
			activity = getActivity();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// These keys must match the ones onCreate reads back when the fragment is recreated.
		outState.putString("storeId", storeId);
		outState.putString("sId", sId);
	}

	@Override
	public int getMianLayout() {
		return R.layout.fragment_for_shop;
	}

	@Override
	public void initView() {
		fragment_for_shop_listView = (XListView) mainView.findViewById(R.id.fragment_for_shop_listView);
		fragment_for_shop_noData = (TextView) mainView.findViewById(R.id.fragment_for_shop_noData);
	}

	@Override
	public void initAction() {
		fragment_for_shop_listView.setOnItemClickListener(this);
		// Both pull directions are enabled, and since this fragment is the listener, the list
		// calls onRefresh and onLoadMore below.
		fragment_for_shop_listView.setPullRefreshEnable(true);
		fragment_for_shop_listView.setPullLoadEnable(true);
		fragment_for_shop_listView.setXListViewListener(this);
	}

	@Override
	public void initData() {
		// Must exist before the first request, because the success callback appends to this list
		// and notifies the adapter built on it.
		shopNavigationSubjectListVos = new ArrayList<ShopNavigationSubjectListVo>();
		navigationAdapter = new NavigationAdapter(shopNavigationSubjectListVos);
		fragment_for_shop_listView.setAdapter(navigationAdapter);
		
		getGroupBuyingInterface(storeId);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// the list has a header, so item positions start at 1
		Intent intent = new Intent(activity, SpecialNavigationDetailsActivity.class);
		intent.putExtra("STORE_ID", storeId);
		// With the header at position 0, a tap at position 3 opens the subject at index 2.
		intent.putExtra("SUBJECT_ID", shopNavigationSubjectListVos.get(position - 1).getSubject_id());
		startActivity(intent);
	}

	@Override
	public boolean onBackPressed() {
		return false;
	}

	/**
	 * Sends store_id, page, sid and openid to the shop list URL. The progress dialog is shown in
	 * onStart and hidden in both onSuccess and onFailure, and the result is handled only in the
	 * callback.
	 */
	public void getGroupBuyingInterface(String storeId) {
		RequestParams reParams = APPRestClient.getRequestParams();
		reParams.addBodyParameter("store_id", storeId);
		reParams.addBodyParameter("page", String.valueOf(currPositon));
		reParams.addBodyParameter("sid", sId);
		reParams.addBodyParameter("openid", Constant.openid);

		APPRestClient client = new APPRestClient();
		client.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.SHOP_MAIN_LIST, reParams,
				new RequestCallBack<String>() {
					@Override
					public void onStart() {
						showProgressDialog();
					}

					@Override
					public void onLoading(long total, long current, boolean isUploading) {
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
						// For err_code 30001, err_dom "2" opens MainActivity with err_msg as
						// SHOP_ID, and "1" repeats this request with err_msg as the store id. Any
						// other err_dom does nothing.
						if(jsonObject.get("err_code").getAsString().equals("30001")){
							if(jsonObject.get("err_dom").getAsString().equals("2")){
								Intent intent = new Intent(activity,MainActivity.class);
								intent.putExtra("SHOP_ID", jsonObject.get("err_msg").getAsString());
								startActivity(intent);
							}else if(jsonObject.get("err_dom").getAsString().equals("1")){
								getGroupBuyingInterface(jsonObject.get("err_msg").getAsString());
							}
						}else{
							ResultManager<ShopNavigationVo> manager = new ResultManager<ShopNavigationVo>();
							List<ShopNavigationVo> shopNavigationVos = manager.resolveEntity(ShopNavigationVo.class,
									responseInfo.result, "导航列表");
							if (shopNavigationVos != null) {
								// Only the first element's subject_list is used; its entries are
								// appended after the rows already shown.
								if (shopNavigationVos.get(0).getSubject_list() != null && shopNavigationVos.get(0).getSubject_list().size() > 0) {
									shopNavigationSubjectListVos.addAll(shopNavigationVos.get(0).getSubject_list());
									navigationAdapter.notifyDataSetChanged();
									ListviewHelper.setListViewHeightBasedOnChildren(fragment_for_shop_listView);
								} else {
									// An empty later page leaves the loaded rows visible, and only
									// an empty first page hides the list and shows the no-data
									// text.
									if (currPositon == 1) {
										fragment_for_shop_listView.setVisibility(View.GONE);
										fragment_for_shop_noData.setVisibility(View.VISIBLE);
									}
								}
							}
						}
						
						
						// Runs on every success path, including after a retry has been sent; that
						// retry shows its own dialog in its onStart.
						hideProgressDialog();
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						hideProgressDialog();
					}
				});
	}

	/**
	 * isHeart and heartNum are the row's is_dianzan and dz_count at the time of the tap, and
	 * imageView and textView are that row's views, which are changed only when err_code is "0".
	 */
	public void addHeartInterface(final String storeId, final String isHeart, final String heartNum,
			final String subjectId, final ImageView imageView, final TextView textView) {
		RequestParams reParams = APPRestClient.getRequestParams();
		reParams.addBodyParameter("store_id", storeId);
		reParams.addBodyParameter("subject_id", subjectId);
		reParams.addBodyParameter("openid", Constant.openid);

		APPRestClient client = new APPRestClient();
		client.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.SHOP_MAIN_LIST_HRART, reParams,
				new RequestCallBack<String>() {
					@Override
					public void onStart() {
						showProgressDialog();
					}

					@Override
					public void onLoading(long total, long current, boolean isUploading) {
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {

						// A cheap text check comes before parsing; a body without "err_code" is
						// not parsed, and the callback only hides the dialog.
						if (responseInfo.result.contains("err_code")) {

							JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
							
							if (jsonObject.has("err_code")) {
								JsonElement errorCodeJsonElement = jsonObject.get("err_code");
								if (errorCodeJsonElement.getAsString().equals("0")) {
									// The direction follows isHeart and whether the shown count
									// still equals heartNum. With isHeart "1", heartNum "5" and
									// "5" shown, the heart turns white and shows 4; with isHeart
									// "0" it turns red and shows 6. Integer.parseInt throws if the
									// shown text is not an integer.
									if (isHeart.equals("1")) {
										if (textView.getText().toString().equals(heartNum)) {
											imageView.setImageResource(R.drawable.icon_heart_white);
											textView.setText(String.valueOf(Integer.parseInt(textView.getText()
													.toString()) - 1));
										} else {
											imageView.setImageResource(R.drawable.icon_heart_red);
											textView.setText(String.valueOf(Integer.parseInt(textView.getText()
													.toString()) + 1));
										}
									} else {
										if (textView.getText().toString().equals(heartNum)) {
											imageView.setImageResource(R.drawable.icon_heart_red);
											textView.setText(String.valueOf(Integer.parseInt(textView.getText()
													.toString()) + 1));
										} else {
											imageView.setImageResource(R.drawable.icon_heart_white);
											textView.setText(String.valueOf(Integer.parseInt(textView.getText()
													.toString()) - 1));
										}
									}
									// The row's list values follow the toggle, so a row bound again shows it.
									for (ShopNavigationSubjectListVo vo : shopNavigationSubjectListVos) {
										if (vo.getSubject_id().equals(subjectId)) {
											// is_dianzan becomes "1" exactly when the heart was
											// just turned red. For example, with isHeart "0" and
											// the count going from 5 to 6, false == false gives
											// "1".
											vo.setIs_dianzan(isHeart.equals("1") == textView.getText().toString().equals(heartNum) ? "1" : "0");
											vo.setDz_count(textView.getText().toString());
										}
									}

								}else if(errorCodeJsonElement.getAsString().equals("30001")){
									// Same redirect rule as the list request. For err_dom "1" the
									// toggle is resent with err_msg as the store id and the same
									// row views.
									if(jsonObject.get("err_dom").getAsString().equals("2")){
										Intent intent = new Intent(activity,MainActivity.class);
										intent.putExtra("SHOP_ID", jsonObject.get("err_msg").getAsString());
										startActivity(intent);
									}else if(jsonObject.get("err_dom").getAsString().equals("1")){
										addHeartInterface(jsonObject.get("err_msg").getAsString(), isHeart, heartNum, subjectId, imageView, textView);
									}
								}
							} else if (jsonObject.has("err_msg")) {
								// Reached only when the body contains the text err_code but the
								// parsed object has no err_code key; the message is just logged.
								Logs.e("TAG", jsonObject.get("err_msg").toString());
							}
						}

						hideProgressDialog();
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						hideProgressDialog();
					}
				});
	}

	/**
	 * Reads the fragment's subject list directly, so appends show up after notifyDataSetChanged.
	 */
	public class NavigationAdapter extends BaseAdapter {
		private List<ShopNavigationSubjectListVo> list;

		public NavigationAdapter(List<ShopNavigationSubjectListVo> list) {
			this.list = list;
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
			final ViewHolder viewHolder;
			// A new row is inflated on every call, so each row gets its own ViewHolder. Its click
			// listener captures that row's heart and count views and its position.
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(FragmentForShop.this.activity).inflate(
					R.layout.fragment_for_shop_adapter, null);
			viewHolder.fragment_for_shop_adapter_img = (ImageView) convertView
					.findViewById(R.id.fragment_for_shop_adapter_img);
			viewHolder.fragment_for_shop_adapter_circle = (LinearLayout) convertView
					.findViewById(R.id.fragment_for_shop_adapter_circle);
			viewHolder.fragment_for_shop_adapter_heart = (ImageView) convertView
					.findViewById(R.id.fragment_for_shop_adapter_heart);
			viewHolder.fragment_for_shop_adapter_num = (TextView) convertView
					.findViewById(R.id.fragment_for_shop_adapter_num);
			viewHolder.fragment_for_shop_adapter_name = (TextView) convertView
					.findViewById(R.id.fragment_for_shop_adapter_name);
			convertView.setTag(viewHolder);

			ImageLoader.getInstance().displayImage(this.list.get(position).getPic(),
					viewHolder.fragment_for_shop_adapter_img);
			
			// The heart is red only for is_dianzan "1"; any other value shows white.
			if (this.list.get(position).getIs_dianzan().equals("1")) {
				viewHolder.fragment_for_shop_adapter_heart.setImageResource(R.drawable.icon_heart_red);
			} else {
				viewHolder.fragment_for_shop_adapter_heart.setImageResource(R.drawable.icon_heart_white);
			}
			viewHolder.fragment_for_shop_adapter_num.setText(this.list.get(position).getDz_count());

			viewHolder.fragment_for_shop_adapter_name.setText(this.list.get(position).getName());

			// The click target is the circle layout, not the heart image inside it.
			viewHolder.fragment_for_shop_adapter_circle.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Passes the row's is_dianzan and dz_count. addHeartInterface updates these
					// list values after each toggle, so they match the row's shown state.
					FragmentForShop.this.addHeartInterface(storeId, NavigationAdapter.this.list.get(position)
							.getIs_dianzan(), NavigationAdapter.this.list.get(position).getDz_count(),
							NavigationAdapter.this.list.get(position).getSubject_id(),
							viewHolder.fragment_for_shop_adapter_heart, viewHolder.fragment_for_shop_adapter_num);
				}
			});

			return convertView;
		}

		public class ViewHolder {
			private ImageView fragment_for_shop_adapter_img;
			private LinearLayout fragment_for_shop_adapter_circle;
			private ImageView fragment_for_shop_adapter_heart;
			private TextView fragment_for_shop_adapter_num;
			private TextView fragment_for_shop_adapter_name;
		}
	}

	@Override
	public void onRefresh() {
		// After one second this only ends the indicators and sets the refresh-time text. No
		// request is sent, and the page counter is unchanged.
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				onLoad();
			}
		}, 1000);

	}

	@Override
	public void onLoadMore() {
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// The counter is raised before the request so it asks for the next page. Because
				// send is asynchronous, onLoad stops the indicator before the response arrives.
				currPositon = currPositon + 1;
				getGroupBuyingInterface(storeId);
				onLoad();
			}
		}, 1000);

	}

	/**
	 * Stops both indicators whichever gesture started them, and labels the refresh time with a
	 * fixed string resource.
	 */
	private void onLoad() {
		fragment_for_shop_listView.stopRefresh();
		fragment_for_shop_listView.stopLoadMore();
		fragment_for_shop_listView.setRefreshTime(activity.getResources().getString(R.string.pull_up_down_ganggang));
	}

	@Override
	public void clear() {
	}
}
