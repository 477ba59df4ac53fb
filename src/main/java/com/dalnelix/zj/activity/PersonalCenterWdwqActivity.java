/*
 * Shows a paged list of rights records fetched by POST from PERSONAL_CENTER_WDWQ and lets the user
 * cancel a record or open its detail or product screen. initData builds rights_list and hands the
 * same list object to MyListAdapter, so getPtzxWdwqMsg only has to append to rights_list and
 * notify the adapter for new rows to appear. The page counter currPositonForNearby is shared by
 * the fetch, its failure rollback, the pull-up handler and the reset callback. A successful cancel
 * in the adapter calls qxwqOnClick.updateUI, which empties the list and reloads from page 1.
 */
package com.dalnelix.zj.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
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
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.dalnelix.zj.R;
import com.dalnelix.zj.activity.base.BABaseActivity;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.constants.ServiceUrlManager;
import com.dalnelix.zj.entity.PersonalCenterWdwqRLVo;
import com.dalnelix.zj.entity.PersonalCenterWdwqVo;
import com.dalnelix.zj.pulltorefresh.XListView;
import com.dalnelix.zj.pulltorefresh.XListView.IXListViewListener;
import com.dalnelix.zj.utils.ToastTools;
import com.dalnelix.zj.utils.service.APPRestClient;
import com.dalnelix.zj.utils.service.ResultManager;
import com.dalnelix.zj.utils.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("InflateParams")
public class PersonalCenterWdwqActivity extends BABaseActivity implements
		OnClickListener, IXListViewListener {
	private LinearLayout webview_title_leftLin;
	private TextView webview_title_text;
	private View webview_title_topView;
	private XListView activity_center_wdwq_lv;
	private MyListAdapter myListAdapter;
	/**
	 * Created when the activity object is built, so the delayed pull-to-refresh runnables run on
	 * that thread and can touch views directly.
	 */
	private Handler mHandler = new Handler();
	private PersonalCenterWdwqVo personalCenterWdwqVo;
	/**
	 * The same instance is held by MyListAdapter, so clearing it or adding to it here changes what
	 * the adapter shows once notifyDataSetChanged is called.
	 */
	private List<PersonalCenterWdwqRLVo> rights_list;
	private String shopId;
	/**
	 * The 1-based page number sent as "page". It is raised before each pull-up request, lowered
	 * again when a request fails, and reset to 1 after a cancel.
	 */
	private int currPositonForNearby = 1;
	/**
	 * Passed to the adapter. After a cancel succeeds it throws away every loaded page and fetches
	 * page 1 again. The list is cleared and the adapter notified before the request so old rows
	 * vanish at once.
	 */
	private qxwqOnClick qxwqOnClick = new qxwqOnClick() {

		@Override
		public void updateUI() {
			rights_list.clear();
			myListAdapter.notifyDataSetChanged();
			currPositonForNearby = 1;
			getPtzxWdwqMsg(shopId);
		}
	};

	@Override
	protected int getContentLayout() {
		return R.layout.activity_personal_center_wdwq;
	}

	@Override
	protected void initGui() {
		webview_title_topView = findViewById(R.id.webview_title_topView);
		setTransparent(webview_title_topView);
		webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
		webview_title_text = (TextView) findViewById(R.id.webview_title_text);
		activity_center_wdwq_lv = (XListView) findViewById(R.id.activity_center_wdwq_lv);

		activity_center_wdwq_lv.setPullRefreshEnable(true);
		activity_center_wdwq_lv.setPullLoadEnable(true);
		activity_center_wdwq_lv.setXListViewListener(this);

	}

	@Override
	protected void initAction() {
		webview_title_leftLin.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		webview_title_text.setText(getResString(R.string.personal_center_wodeweiquan));
		// getStringExtra yields null when the launching Intent carries no such extra.
		shopId = getIntent().getStringExtra("STORE_ID_TGCK");
		rights_list = new ArrayList<PersonalCenterWdwqRLVo>();
		// The adapter must exist before getPtzxWdwqMsg runs, because its success callback calls
		// notifyDataSetChanged on it.
		myListAdapter = new MyListAdapter(this, rights_list, qxwqOnClick);
		activity_center_wdwq_lv.setAdapter(myListAdapter);
		getPtzxWdwqMsg(shopId);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.webview_title_leftLin:
			onBackPressed();
			break;
		default:
			break;
		}

	}

	/**
	 * Requests one page (currPositonForNearby) for Constant.openid and appends its rows to
	 * rights_list; it never clears the list itself. The progress dialog opens in onStart and
	 * closes at the end of both onSuccess and onFailure.
	 */
	public void getPtzxWdwqMsg(String storeId) {

		RequestParams reParams = APPRestClient.getRequestParams();
		reParams.addBodyParameter("type", "rights");
		reParams.addBodyParameter("page", String.valueOf(currPositonForNearby));
		reParams.addBodyParameter("openid", Constant.openid);
		new APPRestClient().getHttpClient().send(HttpMethod.POST,
				ServiceUrlManager.PERSONAL_CENTER_WDWQ, reParams,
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

						JsonObject jsonObject = new JsonParser().parse(
								responseInfo.result).getAsJsonObject();
						// A reply lacking err_code is treated as a normal result. Code "30001" with err_dom
						// "2" opens MainActivity with err_msg passed as the shop id. err_dom "1"
						// is accepted but does nothing.
						if (jsonObject.has("err_code") && jsonObject.get("err_code").getAsString()
								.equals("30001")) {
							if (jsonObject.get("err_dom").getAsString()
									.equals("2")) {
								Intent intent = new Intent(activity,
										MainActivity.class);
								intent.putExtra("SHOP_ID", jsonObject
										.get("err_msg").getAsString());
								startActivity(intent);
							} else if (jsonObject.get("err_dom").getAsString()
									.equals("1")) {
							}
						} else {
							ResultManager<PersonalCenterWdwqVo> manager = new ResultManager<PersonalCenterWdwqVo>();
							List<PersonalCenterWdwqVo> personalCenterWdwqVos = manager
									.resolveEntity(PersonalCenterWdwqVo.class,
											responseInfo.result, "我的维权");
							// Only the first parsed entry is read. A null result leaves the list
							// and page counter as they were.
							if (personalCenterWdwqVos != null) {
								personalCenterWdwqVo = personalCenterWdwqVos
										.get(0);
								rights_list.addAll(personalCenterWdwqVo
										.getRights_list());
								myListAdapter.notifyDataSetChanged();
								// The "no more data" toast is kept off page 1. Example: a first
								// load answering next_page "false" shows nothing, but a pull-up to
								// page 3 answering "false" shows the toast.
								if ("false".equals(personalCenterWdwqVo.getNext_page())
										&& currPositonForNearby != 1) {
									ToastTools.showShort("没有更多数据啦！");
								}
							}
						}
						hideProgressDialog();
					}

					@Override
					public void onFailure(HttpException exception, String msg) {
						// Undoes the increment made in onLoadMore so the same page is asked for
						// again. Example: with pages 1–3 loaded, a pull-up sets the counter to 4;
						// if that request fails it returns to 3. The counter never drops below 1.
						if (currPositonForNearby > 1) {
							currPositonForNearby--;
						}
						hideProgressDialog();
					}
				});
	}

	/**
	 * An inner, non-static class, so it can call the activity's startActivity and progress-dialog
	 * methods and use its activity field.
	 */
	public class MyListAdapter extends BaseAdapter {
		private Context context;
		private List<PersonalCenterWdwqRLVo> list;
		private qxwqOnClick qxwqOnClick;

		public MyListAdapter(Context context,
				List<PersonalCenterWdwqRLVo> list, qxwqOnClick qxwqOnClick) {
			this.context = context;
			this.list = list;
			this.qxwqOnClick = qxwqOnClick;
		}

		@Override
		public int getCount() {
			// Reads the shared rights_list, so the count follows whatever the activity has
			// appended or cleared.
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The row id is just the position, so ids change whenever the list is cleared and
			// reloaded.
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ViewHolder viewHolder = null;

			if (convertView == null) {
				viewHolder = new ViewHolder();
				// 导入布局并赋值给convertview
				convertView = LayoutInflater.from(context).inflate(
						R.layout.adapter_personal_center_wdwq, null);
				// 初始化视图
				viewHolder.adapter_personal_wdwq_item_ly = (RelativeLayout) convertView
						.findViewById(R.id.adapter_personal_wdwq_item_ly);
				viewHolder.adapter_personal_wdwq_tv_zt = (TextView) convertView
						.findViewById(R.id.adapter_personal_wdwq_tv_zt);
				viewHolder.adapter_personal_wdwq_cancle = (TextView) convertView
						.findViewById(R.id.adapter_personal_wdwq_cancle);
				viewHolder.adapter_personal_wdwq_item_img = (ImageView) convertView
						.findViewById(R.id.adapter_personal_wdwq_item_img);
				viewHolder.adapter_personal_wdwq_item_name = (TextView) convertView
						.findViewById(R.id.adapter_personal_wdwq_item_name);
				viewHolder.adapter_personal_wdwq_item_type = (TextView) convertView
						.findViewById(R.id.adapter_personal_wdwq_item_type);
				viewHolder.adapter_personal_wdwq_item_price = (TextView) convertView
						.findViewById(R.id.adapter_personal_wdwq_item_price);
				viewHolder.adapter_personal_wdwq_item_num = (TextView) convertView
						.findViewById(R.id.adapter_personal_wdwq_item_num);
				viewHolder.adapter_personal_wdwq_tv_qxwq = (TextView) convertView
						.findViewById(R.id.adapter_personal_wdwq_tv_qxwq);
				viewHolder.adapter_personal_wdwq_tv_wqxq = (TextView) convertView
						.findViewById(R.id.adapter_personal_wdwq_tv_wqxq);
				
				// 将viewhoder类放置到view中
				convertView.setTag(viewHolder);
			} else {
				// 将viewhoder类取出重新使用
				viewHolder = (ViewHolder) convertView.getTag();
			}
			// Every bound field is set again on each call, so a recycled row never keeps text or
			// an image from the row it showed before.
			ImageLoader.getInstance().displayImage(
					list.get(position).getImage(),
					viewHolder.adapter_personal_wdwq_item_img);
			viewHolder.adapter_personal_wdwq_tv_zt.setText("维权状态:"
					+ list.get(position).getStatus_txt());
			viewHolder.adapter_personal_wdwq_item_name.setText(list
					.get(position).getName());
			// The spec line shows only the first sku entry as "name:value". When there is no sku
			// data, the text is cleared, so a recycled row never keeps the previous item's spec.
			if (list.get(position).getSku_data() != null && list.get(position).getSku_data().size() > 0) {
				viewHolder.adapter_personal_wdwq_item_type.setText(list
						.get(position).getSku_data().get(0).getName()
						+ ":"
						+ list.get(position).getSku_data().get(0).getValue());
			} else {
				viewHolder.adapter_personal_wdwq_item_type.setText("");
			}
			viewHolder.adapter_personal_wdwq_item_price.setText("￥"
					+ list.get(position).getPro_price());
			viewHolder.adapter_personal_wdwq_item_num.setText("维权数量:  "
					+ list.get(position).getPro_num());
			// Status "1" is the only value that shows the two cancel controls. Both controls send
			// the same request for this row's rights_id.
			if (list.get(position).getStatus().equals("1")) {
				viewHolder.adapter_personal_wdwq_cancle.setVisibility(View.VISIBLE);
				viewHolder.adapter_personal_wdwq_cancle.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// The click reads list.get(position) when tapped, not when bound. A reload
						// between binding and tapping could therefore point at a different record.
						getWdwqQxwq(list.get(position).getRights_id(),position);
					}
				});
				viewHolder.adapter_personal_wdwq_tv_qxwq.setVisibility(View.VISIBLE);
				viewHolder.adapter_personal_wdwq_tv_qxwq.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						getWdwqQxwq(list.get(position).getRights_id(),position);
					}
				});
			}else {
				// Rows not in status "1" hide both controls. A recycled row keeps its old
				// listeners, but hidden views cannot be tapped.
				viewHolder.adapter_personal_wdwq_cancle.setVisibility(View.GONE);
				viewHolder.adapter_personal_wdwq_tv_qxwq.setVisibility(View.GONE);
			}
			// The detail screen receives only the rights_id under "RIGHTS_ID".
			viewHolder.adapter_personal_wdwq_tv_wqxq.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent rightsIntent = new Intent(context,PersonalCenterWdwqXxActivity.class);
					rightsIntent.putExtra("RIGHTS_ID", list.get(position).getRights_id());
					context.startActivity(rightsIntent);
				}
			});
			// Tapping the row body opens the product screen with the row's product and store ids.
			// It uses the activity's startActivity rather than the adapter's context.
			viewHolder.adapter_personal_wdwq_item_ly.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// 跳转宝贝详情拉
					Intent intent = new Intent(activity,
							ProductDetailsActivity.class);
					intent.putExtra("PRODUCT_ID", list.get(position)
							.getProduct_id());
					intent.putExtra("STORE_ID", list.get(position).getStore_id());
					startActivity(intent);

				}
			});
			return convertView;
		}

		public class ViewHolder {
			private RelativeLayout adapter_personal_wdwq_item_ly;
			private TextView adapter_personal_wdwq_tv_zt;
			private TextView adapter_personal_wdwq_cancle;
			private ImageView adapter_personal_wdwq_item_img;
			private TextView adapter_personal_wdwq_item_name;
			private TextView adapter_personal_wdwq_item_type;
			private TextView adapter_personal_wdwq_item_price;
			private TextView adapter_personal_wdwq_item_num;
			private TextView adapter_personal_wdwq_tv_qxwq;
			private TextView adapter_personal_wdwq_tv_wqxq;
		}
		/**
		 * Posts the record id and openid to the cancel endpoint. Only an err_code of "0" triggers
		 * a full reload through qxwqOnClick. Any err_msg in the reply is toasted whether or not
		 * the cancel succeeded.
		 */
		public void getWdwqQxwq(String return_Id,final int position){
			RequestParams reParams = APPRestClient.getRequestParams();
			reParams.addBodyParameter("id", return_Id);
			reParams.addBodyParameter("openid", Constant.openid);
			new APPRestClient().getHttpClient().send(HttpMethod.POST,
					ServiceUrlManager.PERSONAL_CENTER_WDWQ_QXWQ, reParams,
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
							// The reply is parsed only when its raw text contains "err_code". Any
							// other reply just closes the dialog and changes nothing.
							if (responseInfo.result.contains("err_code")) {
								JsonObject jsonObject = new JsonParser().parse(
										responseInfo.result).getAsJsonObject();
								if (jsonObject.has("err_code")) {
									JsonElement errorCodeJsonElement = jsonObject
											.get("err_code");
									if (errorCodeJsonElement.getAsString()
											.equals("0")) {
										// Reloading from page 1 means any pages fetched by pull-up
										// have to be requested again.
										qxwqOnClick.updateUI();
									}
								}
								if (jsonObject.has("err_msg")) {
									ToastTools.showShort(jsonObject.get("err_msg").toString());
								}
							}
							hideProgressDialog();
						}

						@Override
						public void onFailure(HttpException exception, String msg) {
							hideProgressDialog();
						}
					});
		}


	}

	@Override
	public void onRefresh() {
		// After one second this only stops the header animation and updates the refresh-time text.
		// It sends no request and leaves the list and page counter as they are.
		mHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				onLoad();
			}
		}, 1000);
	}

	@Override
	public void onLoadMore() {
		// The one-second delay runs on mHandler's thread, so the request below starts from there.
		mHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				// The page is advanced before the request and rolled back only if the request
				// fails, so an empty page still moves the counter forward. The next pull-up asks
				// for the page after it.
				currPositonForNearby++;
				getPtzxWdwqMsg(shopId);
				// The list's footer animation stops as soon as the request is sent, not when its
				// reply arrives. The progress dialog is what stays up until the response.
				onLoad();
			}
		}, 1000);
	}

	/**
	 * Called after both pull-down and pull-up. It stops both animations whichever gesture started
	 * them, and sets the refresh-time label from a string resource.
	 */
	private void onLoad() {
		activity_center_wdwq_lv.stopRefresh();
		activity_center_wdwq_lv.stopLoadMore();
		activity_center_wdwq_lv
				.setRefreshTime(activity.getResources().getString(
						R.string.pull_up_down_ganggang));
	}
	/**
	 * The adapter's hook back into the activity. updateUI is called only after a cancel the server
	 * answers with err_code "0".
	 */
	public interface qxwqOnClick{
		void updateUI();
	}
}
