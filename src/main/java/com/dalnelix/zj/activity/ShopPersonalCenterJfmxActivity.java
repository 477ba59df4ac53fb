/*
 * Lists a user's points history for a store page by page, shows the remaining points, and links to
 * a shop screen and to a task-center web page. initData creates an empty list, binds it through
 * MyListAdapter to the XListView, and requests page 1. Each successful page is appended to that
 * same list, and the adapter is then notified. currPositonForNearby is the page number sent to the
 * server; load-more increases it and fetches again, while pull-to-refresh only stops the
 * indicators after one second. Error 30001 either opens MainActivity or repeats the request with a
 * store id named by the server, and web links go through the four-argument jump into
 * WebViewActivity.
 */
package com.dalnelix.zj.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.dalnelix.zj.R;
import com.dalnelix.zj.activity.base.BABaseActivity;
import com.dalnelix.zj.adapter.DynamicBannersViewFlowAdapter;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.constants.ServiceUrlManager;
import com.dalnelix.zj.entity.ShopPersonalCenterUserJfmxVo;
import com.dalnelix.zj.entity.ShopPersonalCenterUserPointsVo;
import com.dalnelix.zj.pulltorefresh.XListView;
import com.dalnelix.zj.utils.ToastTools;
import com.dalnelix.zj.utils.Util;
import com.dalnelix.zj.utils.service.APPRestClient;
import com.dalnelix.zj.utils.service.ResultManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分明细
 */
@SuppressLint("InflateParams")
public class ShopPersonalCenterJfmxActivity extends BABaseActivity implements View.OnClickListener, XListView.IXListViewListener, DynamicBannersViewFlowAdapter.JumpWebView {

	private View webview_title_topView;
	/** 标题左边部分 **/
	private LinearLayout webview_title_leftLin;
	private TextView webview_title_text;

	private TextView activity_shop_center_jfmx_tv_syjf;
	private RelativeLayout activity_shop_center_jfmx_ly_yfqh, activity_shop_center_jfmx_ly_mfqz;
	private MyListAdapter myListAdapter;
	private XListView activity_shop_center_jfmx_lv;

	private String shopId;

	private Handler mHandler = new Handler();
	/**
	 * This is the page number sent as "page". It starts at 1 and only onLoadMore ever changes it,
	 * always upward. Only page 1 updates the remaining-points text.
	 */
	private int currPositonForNearby = 1;

	/**
	 * The adapter holds this same list object. Appending to it and then calling
	 * notifyDataSetChanged is how new rows appear on screen.
	 */
	private List<ShopPersonalCenterUserPointsVo> shopPersonalCenterUserPointsVos;

	@Override
	protected int getContentLayout() {
		return R.layout.activity_shop_personal_center_jfmx;
	}

	@Override
	protected void initGui() {

		webview_title_topView = findViewById(R.id.webview_title_topView);
		setTransparent(webview_title_topView);

		webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);

		webview_title_text = (TextView) findViewById(R.id.webview_title_text);

		activity_shop_center_jfmx_tv_syjf = (TextView) findViewById(R.id.activity_shop_center_jfmx_tv_syjf);
		activity_shop_center_jfmx_ly_yfqh = (RelativeLayout) findViewById(R.id.activity_shop_center_jfmx_ly_yfqh);
		activity_shop_center_jfmx_ly_mfqz = (RelativeLayout) findViewById(R.id.activity_shop_center_jfmx_ly_mfqz);

		activity_shop_center_jfmx_lv = (XListView) findViewById(R.id.activity_shop_center_jfmx_lv);
		// Both pull directions are enabled, and their callbacks arrive at onRefresh and onLoadMore
		// on this activity.
		activity_shop_center_jfmx_lv.setPullRefreshEnable(true);
		activity_shop_center_jfmx_lv.setPullLoadEnable(true);
		activity_shop_center_jfmx_lv.setXListViewListener(this);

	}

	@Override
	protected void initAction() {
		webview_title_leftLin.setOnClickListener(this);
		activity_shop_center_jfmx_ly_yfqh.setOnClickListener(this);
		activity_shop_center_jfmx_ly_mfqz.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		webview_title_text.setText(getResString(R.string.shop_details_jfmx));
		shopId = getIntent().getStringExtra("STORE_ID");

		shopPersonalCenterUserPointsVos = new ArrayList<ShopPersonalCenterUserPointsVo>();
		myListAdapter = new MyListAdapter(this, shopPersonalCenterUserPointsVos);
		activity_shop_center_jfmx_lv.setAdapter(myListAdapter);

		getShopPersonalCenterUserPointsVoList(shopId);
	}

	/**
	 * The branches are exclusive: the back area, then the shop row, then the task-center row.
	 */
	public void onClick(View v) {

		if (v.getId() == R.id.webview_title_leftLin) {
			onBackPressed();
		} else if (v.getId() == R.id.activity_shop_center_jfmx_ly_yfqh) {
			Intent intent = new Intent(activity, MainActivity.class);
			// This screen's store id is passed on as SHOP_ID.
			intent.putExtra("SHOP_ID", shopId);
			startActivity(intent);
		} else if (v.getId() == R.id.activity_shop_center_jfmx_ly_mfqz) {
			 // The task-center URL is the service base URL plus /wap/task_center.php?store_id=
			 // followed by shopId. Both remove flags are false.
			 jump("没分去赚", ServiceUrlManager.getServiceBaseUrl() + "/wap/task_center.php?store_id=" + shopId, false, false);
		}

	}

	/*
	 * 积分明细
	 */
	public void getShopPersonalCenterUserPointsVoList(String storeId) {

		final APPRestClient restClient = new APPRestClient();
		RequestParams reParams = APPRestClient.getRequestParams();
		reParams.addBodyParameter("store_id", storeId);
		// The page is sent as decimal text; for example, after two load-mores it is "3".
		reParams.addBodyParameter("page", String.valueOf(currPositonForNearby));
		reParams.addBodyParameter("openid", Constant.openid);
		restClient.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.SHOP_PERSONAL_CENTER_JFMX, reParams, new RequestCallBack<String>() {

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

				// err_code is read without a presence check, so every reply is expected to carry
				// it.
				if (jsonObject.get("err_code").getAsString().equals("30001")) {
					if (jsonObject.get("err_dom").getAsString().equals("2")) {
						Intent intent = new Intent(activity, MainActivity.class);
						intent.putExtra("SHOP_ID", jsonObject.get("err_msg").getAsString());
						startActivity(intent);
					} else if (jsonObject.get("err_dom").getAsString().equals("1")) {
						// The retry keeps the current page number and does not change shopId, so
						// later load-more requests go out with the original id again.
						getShopPersonalCenterUserPointsVoList(jsonObject.get("err_msg").getAsString());
					}
				} else {
					ResultManager<ShopPersonalCenterUserJfmxVo> manager = new ResultManager<ShopPersonalCenterUserJfmxVo>();
					List<ShopPersonalCenterUserJfmxVo> shopPersonalCenterUserJfmxVos = manager.resolveEntity(ShopPersonalCenterUserJfmxVo.class,
							responseInfo.result, "积分明细");
					if (shopPersonalCenterUserJfmxVos != null) {
						// Rows are only appended, never replaced. If the same page is requested
						// twice, its rows appear twice.
						shopPersonalCenterUserPointsVos.addAll(shopPersonalCenterUserJfmxVos.get(0).getUser_points_list());
						myListAdapter.notifyDataSetChanged();
						// 设置剩余积分
						if (currPositonForNearby == 1) {
							activity_shop_center_jfmx_tv_syjf.setText(shopPersonalCenterUserJfmxVos.get(0).getUser_point());
						}
						// next_page is compared with the string "false". On page 1 nothing is
						// shown even when no more pages exist; on later pages a toast says there
						// is no more data. The counter still advances on each further load-more.
						if ("false".equals(shopPersonalCenterUserJfmxVos.get(0).getNext_page())) {
							if (currPositonForNearby != 1) {
								ToastTools.showShort("没有更多数据啦！");
							}
						}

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

	@Override
	public void onRefresh() {
		// Refresh neither clears nor reloads the data. After 1000 ms it only stops the indicators
		// and resets the refresh-time label.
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
				// The increment comes before the request, so the first load-more asks for page 2.
				// onLoad runs right after send returns, without waiting for the response to
				// arrive.
				currPositonForNearby++;
				getShopPersonalCenterUserPointsVoList(shopId);
				onLoad();
			}
		}, 1000);
	}

	/**
	 * Both indicators are stopped, whichever one was active, and the label is set to a fixed
	 * string resource.
	 */
	private void onLoad() {
		activity_shop_center_jfmx_lv.stopRefresh();
		activity_shop_center_jfmx_lv.stopLoadMore();
		activity_shop_center_jfmx_lv.setRefreshTime(activity.getResources().getString(R.string.pull_up_down_ganggang));
	}

	public class MyListAdapter extends BaseAdapter {
		private Context context;
		private List<ShopPersonalCenterUserPointsVo> list;

		/**
		 * The adapter reads the activity's list directly, so its count follows every addAll made
		 * by the activity.
		 */
		public MyListAdapter(Context context, List<ShopPersonalCenterUserPointsVo> list) {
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

		/**
		 * Row views are recycled. A new row inflates the layout and stores a ViewHolder in its
		 * tag; a reused row reads that holder back instead of looking up its views again.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder = null;
			View view = convertView;
			if (view == null) {
				viewHolder = new ViewHolder();
				view = LayoutInflater.from(context).inflate(R.layout.adapter_shop_personal_center_jfmx, null);
				viewHolder.adapter_shop_personal_center_jfmx_tv_nr = (TextView) view.findViewById(R.id.adapter_shop_personal_center_jfmx_tv_nr);
				viewHolder.adapter_shop_personal_center_jfmx_tv_jf = (TextView) view.findViewById(R.id.adapter_shop_personal_center_jfmx_tv_jf);
				viewHolder.adapter_shop_personal_center_jfmx_tv_sj = (TextView) view.findViewById(R.id.adapter_shop_personal_center_jfmx_tv_sj);
				view.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) view.getTag();
			}

			viewHolder.adapter_shop_personal_center_jfmx_tv_nr.setText(list.get(position).getType_txt());
			viewHolder.adapter_shop_personal_center_jfmx_tv_jf.setText(list.get(position).getPoints());
			// The timestamp must be a decimal long string, or Long.parseLong throws
			// NumberFormatException. The parsed value is formatted by Util.convert2.
			viewHolder.adapter_shop_personal_center_jfmx_tv_sj.setText(Util.convert2(Long.parseLong(list.get(position).getTimestamp())));
			return view;
		}

		public class ViewHolder {
			private TextView adapter_shop_personal_center_jfmx_tv_nr;
			private TextView adapter_shop_personal_center_jfmx_tv_jf;
			private TextView adapter_shop_personal_center_jfmx_tv_sj;
		}
	}

	/**
	 * The two-argument jump has an empty body; this screen only ever calls the four-argument form.
	 */
	@Override
	public void jump(String title, String url) {

	}

	@Override
	public void jump(String title, String url, Boolean needRemoveTitle, Boolean needRemoveTail) {
		// WebViewActivity receives the URL, the title and both remove flags as extras under the
		// keys NEED_REMOVE_TITLE, NEED_REMOVE_TAIL, URL and TITLE.
		Intent indent = new Intent(activity, WebViewActivity.class);
		indent.putExtra("NEED_REMOVE_TITLE", needRemoveTitle);
		indent.putExtra("NEED_REMOVE_TAIL", needRemoveTail);
		indent.putExtra("URL", url);
		indent.putExtra("TITLE", title);
		startActivity(indent);
	}
}
