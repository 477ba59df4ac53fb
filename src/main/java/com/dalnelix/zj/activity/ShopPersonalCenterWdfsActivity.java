/*
 * Shows a shop's fan statistics on two tabs: a summary tab with a line chart of daily counts plus
 * total, today and yesterday figures, and a list tab with a paged list of fans. initData sends a
 * summary POST (handled by getShopPersonalCenterWdfsMsg, which parses the reply and passes it to
 * initView) and a first-page list POST (handled by getShopPersonalCenterWdfsListMsg, which appends
 * rows to fans_list). MyListAdapter draws fans_list, so rows appear once the list callback appends
 * to it and notifies the adapter. Tab clicks go through mHandler, which swaps visibility and
 * colours and records the active tab in button_tag. Pull-to-load-more raises the page counter and
 * repeats the list request.
 */
package com.dalnelix.zj.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.dalnelix.zj.R;
import com.dalnelix.zj.activity.base.BABaseActivity;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.constants.ServiceUrlManager;
import com.dalnelix.zj.entity.ShopPersonalCenterWdfsFAVo;
import com.dalnelix.zj.entity.ShopPersonalCenterWdfsListFLVo;
import com.dalnelix.zj.entity.ShopPersonalCenterWdfsListVo;
import com.dalnelix.zj.entity.ShopPersonalCenterWdfsVo;
import com.dalnelix.zj.pulltorefresh.XListView;
import com.dalnelix.zj.utils.LineGraphicView;
import com.dalnelix.zj.utils.ListviewHelper;
import com.dalnelix.zj.utils.Logs;
import com.dalnelix.zj.utils.ToastTools;
import com.dalnelix.zj.utils.Util;
import com.dalnelix.zj.utils.VerticalTextView;
import com.dalnelix.zj.utils.service.APPRestClient;
import com.dalnelix.zj.utils.service.ResultManager;
import com.dalnelix.zj.utils.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The lint suppression covers MyListAdapter.getView, which inflates each row with a null parent.
 */
@SuppressLint("InflateParams")
public class ShopPersonalCenterWdfsActivity extends BABaseActivity implements
		View.OnClickListener, XListView.IXListViewListener {

	private LinearLayout activity_shop_personal_center_ly_fss;
	private RelativeLayout activity_shop_personal_center_ly_sj;
	private TextView activity_shop_personal_center_wdfs_tv_jr;
	private TextView activity_shop_personal_center_wdfs_tv_zr;
	private LinearLayout activity_shop_personal_center_wdfs_ly_jr;
	private LinearLayout activity_shop_personal_center_wdfs_ly_zr;
	private LinearLayout view;
	private TextView activity_shop_personal_center_tv_wdfs_fszs;
	private TextView activity_shop_personal_center_tv_wdfs_jrxz;
	private TextView activity_shop_personal_center_tv_wdfs_zrxz;
	private XListView activity_shop_personal_center_wdfs_lv;
	private LinearLayout activity_shop_personal_center_wdfs_lv_temp;

	/**
	 * Built from a successful summary reply and kept afterwards, so later replies that carry no
	 * data still reach initView with the object from the last one that did.
	 */
	private ShopPersonalCenterWdfsVo shopPersonalCenterWdfsVo;
	private ShopPersonalCenterWdfsListVo shopPersonalCenterWdfsListVo;
	/**
	 * The adapter holds this same list object, so appending here and calling notifyDataSetChanged
	 * is how new pages reach the screen; it is never cleared.
	 */
	private List<ShopPersonalCenterWdfsListFLVo> fans_list;

	private LineGraphicView chartView;
	/**
	 * Active tab: 1 is the chart summary, 2 is the fan list; onClick compares against it so
	 * tapping the tab already shown does nothing.
	 */
	private int button_tag = 1;
	/**
	 * Set once in initData from Constant.StoreId and reused by every load-more request.
	 */
	private String shopId;

	private MyListAdapter myListAdapter;
	private LinearLayout webview_title_leftLin;
	private TextView webview_title_text;

	private VerticalTextView myVerticalTextView;

	/**
	 * 1-based page number sent as "page"; only onLoadMore raises it and nothing resets it.
	 */
	private int currPositonForNearby = 1;
	private View webview_title_topView;

	@Override
	protected int getContentLayout() {
		return R.layout.activity_shop_personal_center_wdfs;
	}

	@Override
	protected void initGui() {

		webview_title_topView = findViewById(R.id.webview_title_topView);
		setTransparent(webview_title_topView);

		webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
		webview_title_text = (TextView) findViewById(R.id.webview_title_text);

		activity_shop_personal_center_wdfs_ly_jr = (LinearLayout) findViewById(R.id.activity_shop_personal_center_wdfs_ly_jr);
		activity_shop_personal_center_wdfs_ly_zr = (LinearLayout) findViewById(R.id.activity_shop_personal_center_wdfs_ly_zr);
		activity_shop_personal_center_tv_wdfs_fszs = (TextView) findViewById(R.id.activity_shop_personal_center_tv_wdfs_fszs);
		activity_shop_personal_center_tv_wdfs_jrxz = (TextView) findViewById(R.id.activity_shop_personal_center_tv_wdfs_jrxz);
		activity_shop_personal_center_tv_wdfs_zrxz = (TextView) findViewById(R.id.activity_shop_personal_center_tv_wdfs_zrxz);
		activity_shop_personal_center_wdfs_tv_jr = (TextView) findViewById(R.id.activity_shop_personal_center_wdfs_tv_jr);
		activity_shop_personal_center_wdfs_tv_zr = (TextView) findViewById(R.id.activity_shop_personal_center_wdfs_tv_zr);

		activity_shop_personal_center_ly_sj = (RelativeLayout) findViewById(R.id.activity_shop_personal_center_ly_sj);
		activity_shop_personal_center_ly_fss = (LinearLayout) findViewById(R.id.activity_shop_personal_center_ly_fss);
		// The starting visibility set here and below matches what handler message 1 produces, so
		// the screen opens on tab 1 with button_tag already 1.
		activity_shop_personal_center_ly_fss.setVisibility(View.VISIBLE);

		activity_shop_personal_center_wdfs_lv_temp = (LinearLayout) findViewById(R.id.activity_shop_personal_center_wdfs_lv_temp);
		activity_shop_personal_center_wdfs_lv_temp.setVisibility(View.GONE);

		view = (LinearLayout) findViewById(R.id.wdfs_myChartView_parent);
		activity_shop_personal_center_wdfs_lv = (XListView) findViewById(R.id.activity_shop_personal_center_wdfs_lv);
		// Both pull gestures are on; this activity receives them through onRefresh and onLoadMore.
		activity_shop_personal_center_wdfs_lv.setPullRefreshEnable(true);
		activity_shop_personal_center_wdfs_lv.setPullLoadEnable(true);
		activity_shop_personal_center_wdfs_lv.setXListViewListener(this);

		activity_shop_personal_center_ly_sj.setVisibility(View.VISIBLE);
		activity_shop_personal_center_wdfs_lv.setVisibility(View.GONE);

		myVerticalTextView = (VerticalTextView) findViewById(R.id.myVerticalTextView);
	}

	@Override
	protected void initAction() {
		webview_title_leftLin.setOnClickListener(this);
		activity_shop_personal_center_wdfs_ly_jr.setOnClickListener(this);
		activity_shop_personal_center_wdfs_ly_zr.setOnClickListener(this);

	}

	@Override
	protected void initData() {
		webview_title_text.setText(getResString(R.string.shop_details_wdfs));
		// The summary is always requested with type "week", the only type initView draws a chart
		// for.
		shopId = Constant.StoreId;
		getShopPersonalCenterWdfsMsg(shopId, "week");

		// The list and adapter are created before the list request is sent, because its success
		// handler appends to fans_list and notifies myListAdapter.
		fans_list = new ArrayList<>();
		myListAdapter = new MyListAdapter(activity, fans_list);
		activity_shop_personal_center_wdfs_lv.setAdapter(myListAdapter);

		getShopPersonalCenterWdfsListMsg(shopId);

	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.webview_title_leftLin) {
			onBackPressed();
		}

		// Tab switches are sent as handler messages whose what value equals the target button_tag,
		// and only when that tab is not already active.
		if (v.getId() == R.id.activity_shop_personal_center_wdfs_ly_jr) {
			if (button_tag != 1) {
				mHandler.sendEmptyMessage(1);
			}
		}

		if (v.getId() == R.id.activity_shop_personal_center_wdfs_ly_zr) {
			if (button_tag != 2) {
				mHandler.sendEmptyMessage(2);

			}
		}
	}

	/**
	 * Serves two jobs: switching tabs on messages 1 and 2, and delaying the pull-to-refresh and
	 * load-more work through postDelayed.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Tab 1 shows the chart and totals sections and hides the list and its companion
			// layout.
			case 1:
				activity_shop_personal_center_ly_fss
						.setVisibility(View.VISIBLE);
				activity_shop_personal_center_ly_sj.setVisibility(View.VISIBLE);
				activity_shop_personal_center_wdfs_lv.setVisibility(View.GONE);
				activity_shop_personal_center_wdfs_lv_temp
						.setVisibility(View.GONE);
				// The chosen tab's own background is cleared and its label turned white, while the
				// other tab gets a white background and dark text; case 2 mirrors this.
				activity_shop_personal_center_wdfs_ly_jr.setBackground(null);
				activity_shop_personal_center_wdfs_ly_zr
						.setBackgroundColor(getResources().getColor(
								R.color.white));
				activity_shop_personal_center_wdfs_tv_jr
						.setTextColor(getResources().getColor(R.color.white));
				activity_shop_personal_center_wdfs_tv_zr
						.setTextColor(getResources().getColor(
								R.color.black_333));
				button_tag = 1;
				break;
			case 2:
				activity_shop_personal_center_ly_fss.setVisibility(View.GONE);
				activity_shop_personal_center_ly_sj.setVisibility(View.GONE);
				activity_shop_personal_center_wdfs_lv.setVisibility(View.VISIBLE);
				activity_shop_personal_center_wdfs_lv_temp
						.setVisibility(View.VISIBLE);
				activity_shop_personal_center_wdfs_ly_zr.setBackground(null);
				activity_shop_personal_center_wdfs_ly_jr
						.setBackgroundColor(getResources().getColor(
								R.color.white));
				activity_shop_personal_center_wdfs_tv_zr
						.setTextColor(getResources().getColor(R.color.white));
				activity_shop_personal_center_wdfs_tv_jr
						.setTextColor(getResources().getColor(
								R.color.black_333));
				button_tag = 2;
				break;
			}
		};
	};

	/**
	 * 第一次加载数据
	 */
	public void getShopPersonalCenterWdfsMsg(final String shopId,
			final String type) {
		// Requests the summary for one store; the reply's err_msg object may carry count_str,
		// day_str and fans_arr, which fill shopPersonalCenterWdfsVo before initView draws it with
		// the given type.
		RequestParams reParams = APPRestClient.getRequestParams();

		// Takes shopId as an argument so the 30001 redirect below can resend with another store
		// id.
		reParams.addBodyParameter("store_id", shopId);
		reParams.addBodyParameter("openid", Constant.openid);
		APPRestClient httpClient = new APPRestClient();

		httpClient.getHttpClient().send(HttpRequest.HttpMethod.POST,
				ServiceUrlManager.SHOP_PERSONAL_CENTER_WDFS, reParams,
				new RequestCallBack<String>() {
					@Override
					public void onStart() {
						showProgressDialog();
					}

					@Override
					public void onLoading(long total, long current,
							boolean isUploading) {

					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {

						// A plain text check decides whether to parse at all; a body without
						// "err_code" goes straight to initView and hiding the dialog.
						if (responseInfo.result.contains("err_code")) {
							JsonObject jsonObject = new JsonParser()
									.parse(responseInfo.result)
									.getAsJsonObject();
							// err_code is compared through toString(), which in Gson writes a JSON
							// string with its quotes, so only the number 0 matches here; a quoted
							// "0" falls to the logging branch.
							if (jsonObject.has("err_code")
									&& jsonObject.get("err_code").toString()
											.equals("0")) {
								if (jsonObject.has("err_msg")) {
									try {
										// err_msg is turned back into JSON text and parsed again
										// to get it as an object.
										JsonObject jsonObjectList = new JsonParser()
												.parse(jsonObject
														.get("err_msg")
														.toString())
												.getAsJsonObject();
										if (jsonObjectList
												.has("count_str")) {
											JsonElement resultJsonElement = jsonObjectList
													.get("count_str");
											shopPersonalCenterWdfsVo = new ShopPersonalCenterWdfsVo();
											// The value's JSON text loses its quotes and is split
											// on commas, so a count_str of "3,0,5" becomes the
											// three entries 3, 0 and 5.
											shopPersonalCenterWdfsVo
													.setCount_str(resultJsonElement
															.toString()
															.replace("\"", "")
															.split(","));
										}
										if (jsonObjectList
												.has("day_str")) {
											JsonElement resultJsonElement = jsonObjectList
													.get("day_str");
											// day_str is stored on the object created in the
											// count_str step, so that step must have run in this
											// or an earlier reply.
											shopPersonalCenterWdfsVo.setDay_str(resultJsonElement
													.toString()
													.replace("\"", "")
													.split(","));
										}

										if (jsonObjectList
												.has("fans_arr")) {
											// Each of total, today and yesterday has its quotes
											// stripped and is kept as text for the three summary
											// labels.
											ShopPersonalCenterWdfsFAVo shopPersonalCenterWdfsFAVo = new ShopPersonalCenterWdfsFAVo();
											JsonObject fansArr = (JsonObject) jsonObjectList
													.get("fans_arr");
											shopPersonalCenterWdfsFAVo
													.setTotal(fansArr.get(
															"total").toString()
															.replace("\"", ""));
											shopPersonalCenterWdfsFAVo
													.setToday(fansArr.get(
															"today").toString()
															.replace("\"", ""));
											shopPersonalCenterWdfsFAVo
													.setYesterday(fansArr.get(
															"yesterday")
															.toString()
															.replace("\"", ""));
											shopPersonalCenterWdfsVo
													.setFans_arr(shopPersonalCenterWdfsFAVo);
										}

									} catch (JsonSyntaxException e) {
										Logs.i("TAB", "返回失败");
									}
								}
							} else if (jsonObject.has("err_code")
									&& jsonObject.get("err_code").toString()
											.equals("30001")) {
								// Code 30001 redirects by err_dom: "2" opens MainActivity with
								// err_msg as SHOP_ID, "1" repeats this request with err_msg as the
								// store id and the same type.
								if (jsonObject.get("err_dom").getAsString()
										.equals("2")) {
									Intent intent = new Intent(activity,
											MainActivity.class);
									intent.putExtra("SHOP_ID", jsonObject
											.get("err_msg").getAsString());
									startActivity(intent);
								} else if (jsonObject.get("err_dom")
										.getAsString().equals("1")) {
									getShopPersonalCenterWdfsMsg(
											jsonObject.get("err_msg")
													.getAsString(), type);
								}
							} else {
								Logs.i("TAB", "返回失败");
							}
						}

						// Runs after any parsed reply, including the redirect cases, and draws
						// whatever summary object is stored.
						if (shopPersonalCenterWdfsVo != null) {
							initView(shopPersonalCenterWdfsVo, type);
						}

						hideProgressDialog();
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						hideProgressDialog();
					}
				});

	}

	/**
	 * 加载粉丝列表当前页
	 */
	public void getShopPersonalCenterWdfsListMsg(final String storeId) {
		// Loads one page of fans, numbered by currPositonForNearby, for the given store and
		// appends it to fans_list.
		RequestParams reParams = APPRestClient.getRequestParams();

		// The body uses the storeId argument, so the 30001 retry with err_dom 1 sends the new
		// store id.
		reParams.addBodyParameter("store_id", storeId);
		reParams.addBodyParameter("action", "list");
		reParams.addBodyParameter("page", String.valueOf(currPositonForNearby));
		reParams.addBodyParameter("openid", Constant.openid);
		APPRestClient httpClient = new APPRestClient();

		httpClient.getHttpClient().send(HttpRequest.HttpMethod.POST,
				ServiceUrlManager.SHOP_PERSONAL_CENTER_WDFS, reParams,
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
						// A body without the text "err_code" is skipped, as in the first request.
						if (!responseInfo.result.contains("err_code")) {
							hideProgressDialog();
							return;
						}
						JsonObject jsonObject = new JsonParser()
								.parse(responseInfo.result).getAsJsonObject();
						// Here err_code is read with getAsString, so both the number 30001 and the
						// string "30001" match; the redirect rules are the same as in the summary
						// request but repeat this list request.
						if (jsonObject.get("err_code").getAsString()
								.equals("30001")) {
							if (jsonObject.get("err_dom").getAsString()
									.equals("2")) {
								Intent intent = new Intent(activity,
										MainActivity.class);
								intent.putExtra("SHOP_ID", jsonObject.get("err_msg").getAsString());
								startActivity(intent);
							} else if (jsonObject.get("err_dom").getAsString()
									.equals("1")) {
								getShopPersonalCenterWdfsListMsg(jsonObject.get("err_msg").getAsString());
							}
						} else {
							// Any other code goes to ResultManager, which turns the body into
							// entities under the given label; a null result leaves the list
							// untouched.
							ResultManager<ShopPersonalCenterWdfsListVo> manager = new ResultManager<ShopPersonalCenterWdfsListVo>();
							List<ShopPersonalCenterWdfsListVo> shopPersonalCenterWdfsListVos = manager
									.resolveEntity(
											ShopPersonalCenterWdfsListVo.class,
											responseInfo.result, "分销订单");
							if (shopPersonalCenterWdfsListVos != null) {
								shopPersonalCenterWdfsListVo = shopPersonalCenterWdfsListVos
										.get(0);
								// Only the first resolved entity is used, and its fans are
								// appended rather than replacing earlier pages.
								fans_list.addAll(shopPersonalCenterWdfsListVo
										.getFans_list());
								// The list's height is recomputed from its children so it can sit
								// inside the scrolling page.
								ListviewHelper
										.setListViewHeightBasedOnChildren(activity_shop_personal_center_wdfs_lv);
								myListAdapter.notifyDataSetChanged();

								// The end-of-data toast is shown only for pages after the first,
								// so an empty first page gives no message.
								if ("false".equals(shopPersonalCenterWdfsListVo.getNext_page())
										&& currPositonForNearby != 1) {
									ToastTools.showShort("没有更多数据啦！");
								}

							}
						}

						hideProgressDialog();
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						hideProgressDialog();
					}
				});

	}

	/**
	 * Y values for the chart, rebuilt from count_str on every initView call.
	 */
	ArrayList<Double> yList;

	/**
	 * Converts the counts to numbers, finds the chart's vertical scale and, for the "week" type,
	 * adds a line chart, then fills the three total labels.
	 */
	protected void initView(
			ShopPersonalCenterWdfsVo shopPersonalCenterWdfsVo, String type) {


		if (shopPersonalCenterWdfsVo != null) {
			float[] stringToFloat = new float[shopPersonalCenterWdfsVo.getCount_str().length];
			// A new float array is zero-filled, so max starts at 0 rather than the first count;
			// the loop then raises it to the largest count.
			float max = stringToFloat[0];
			yList = new ArrayList<Double>();
			for (int i = 0; i < shopPersonalCenterWdfsVo.getCount_str().length; i++) {
				stringToFloat[i] = Float.parseFloat(shopPersonalCenterWdfsVo
						.getCount_str()[i]);
				if (max < stringToFloat[i]) {
					max = stringToFloat[i];
				}

				yList.add(Double.parseDouble(shopPersonalCenterWdfsVo
						.getCount_str()[i]));
			}

			// All-zero counts would give a zero-height scale, so max becomes 1 in that case.
			if (max == 0.0f) {
				max = 1.0f;
			}

			if (type.equals("week")) {

				chartView = new LineGraphicView(activity);

				ArrayList<String> xRawDatas = new ArrayList<String>();
				// Only the first seven day_str entries label the x axis, so a week reply must
				// carry at least seven.
				xRawDatas.add(shopPersonalCenterWdfsVo.getDay_str()[0]);
				xRawDatas.add(shopPersonalCenterWdfsVo.getDay_str()[1]);
				xRawDatas.add(shopPersonalCenterWdfsVo.getDay_str()[2]);
				xRawDatas.add(shopPersonalCenterWdfsVo.getDay_str()[3]);
				xRawDatas.add(shopPersonalCenterWdfsVo.getDay_str()[4]);
				xRawDatas.add(shopPersonalCenterWdfsVo.getDay_str()[5]);
				xRawDatas.add(shopPersonalCenterWdfsVo.getDay_str()[6]);

				// The top of the scale is max plus a fifth and the step is a fifth of that; for
				// max 10 this gives a top of 12 and a step of 2.4, and for all-zero counts 1.2 and
				// 0.24.
				chartView.setData(yList, xRawDatas, max / 5.0f + max,
						(max / 5.0f + max) / 5.0f);
				// A new chart view is appended to the container on every call, next to any chart
				// already there.
				view.addView(chartView);
			}
			
			
			// The labels are filled only when the reply carried fans_arr; otherwise they keep
			// their previous text.
			if (shopPersonalCenterWdfsVo.getFans_arr() != null) {
				activity_shop_personal_center_tv_wdfs_fszs
						.setText(shopPersonalCenterWdfsVo.getFans_arr()
								.getTotal());
				activity_shop_personal_center_tv_wdfs_jrxz
						.setText(shopPersonalCenterWdfsVo.getFans_arr()
								.getToday());
				activity_shop_personal_center_tv_wdfs_zrxz
						.setText(shopPersonalCenterWdfsVo.getFans_arr()
								.getYesterday());
			}

		}

	}

	/**
	 * Draws fans_list rows: avatar, nickname, formatted join time, money and a role label.
	 */
	public class MyListAdapter extends BaseAdapter {
		private Context context;
		private List<ShopPersonalCenterWdfsListFLVo> list;

		public MyListAdapter(Context context,
				List<ShopPersonalCenterWdfsListFLVo> list) {
			this.context = context;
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
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder = null;
			// Rows are inflated once and their views cached in a ViewHolder kept as the row's tag,
			// so recycled rows skip findViewById.
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = LayoutInflater.from(context).inflate(
						R.layout.adapter_shop_personal_center_wdfs, null);
				viewHolder.adapter_shop_personal_center_wdfs_img = (ImageView) convertView
						.findViewById(R.id.adapter_shop_personal_center_wdfs_img);
				viewHolder.adapter_shop_personal_center_wdfs_tv_mc = (TextView) convertView
						.findViewById(R.id.adapter_shop_personal_center_wdfs_tv_mc);
				viewHolder.adapter_shop_personal_center_wdfs_tv_gzsj = (TextView) convertView
						.findViewById(R.id.adapter_shop_personal_center_wdfs_tv_gzsj);
				viewHolder.adapter_shop_personal_center_wdfs_tv_xfje = (TextView) convertView
						.findViewById(R.id.adapter_shop_personal_center_wdfs_tv_xfje);
				viewHolder.adapter_shop_personal_center_wdfs_tv_ghs = (TextView) convertView
						.findViewById(R.id.adapter_shop_personal_center_wdfs_tv_ghs);

				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}

			ImageLoader.getInstance().displayImage(
					list.get(position).getAvatar(),
					viewHolder.adapter_shop_personal_center_wdfs_img);

			viewHolder.adapter_shop_personal_center_wdfs_tv_mc.setText(list
					.get(position).getNickname());

			// add_time must be digits that Long.parseLong accepts before Util.convert2 turns it
			// into the shown text.
			viewHolder.adapter_shop_personal_center_wdfs_tv_gzsj
					.setText(Util.convert2(Long.parseLong(list.get(position)
							.getAdd_time())));

			viewHolder.adapter_shop_personal_center_wdfs_tv_xfje.setText(list
					.get(position).getMoney());

			// seller_id must be an integer string; a value above 0 marks the fan as a distributor.
			if (Integer.parseInt(list.get(position).getSeller_id()) > 0) {
				// The configured distributor name is used unless it is null or the text "null", in
				// which case the fixed distributor label is shown.
				if ("null".equals(Constant.DIY_FX_SELLER_NAME)
						|| Constant.DIY_FX_SELLER_NAME == null) {
					viewHolder.adapter_shop_personal_center_wdfs_tv_ghs
							.setText("分销商");
				} else {
					viewHolder.adapter_shop_personal_center_wdfs_tv_ghs
							.setText(Constant.DIY_FX_SELLER_NAME);
				}
			} else {
				viewHolder.adapter_shop_personal_center_wdfs_tv_ghs
						.setText("普通粉丝"); // 没有分销商，就是普通粉丝
			}

			return convertView;
		}

		public class ViewHolder {
			private ImageView adapter_shop_personal_center_wdfs_img;
			private TextView adapter_shop_personal_center_wdfs_tv_mc;
			private TextView adapter_shop_personal_center_wdfs_tv_gzsj;
			private TextView adapter_shop_personal_center_wdfs_tv_xfje;
			private TextView adapter_shop_personal_center_wdfs_tv_ghs;
		}
	}

	@Override
	public void onRefresh() {
		// Refresh only stops the indicators after one second and does not reload any data.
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
				// The page number is raised before the request, and onLoad stops the indicator
				// right away instead of waiting for the reply.
				currPositonForNearby++;
				getShopPersonalCenterWdfsListMsg(shopId);
				onLoad();
			}
		}, 1000);
	}

	/**
	 * Ends both pull states and sets the refresh-time text from a string resource.
	 */
	private void onLoad() {
		activity_shop_personal_center_wdfs_lv.stopRefresh();
		activity_shop_personal_center_wdfs_lv.stopLoadMore();
		activity_shop_personal_center_wdfs_lv.setRefreshTime(activity
				.getResources().getString(R.string.pull_up_down_ganggang));
	}

}
