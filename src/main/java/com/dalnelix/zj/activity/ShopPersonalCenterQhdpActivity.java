/*
 * Lists the stores the user can switch to. initData builds an empty list and adapter, then posts
 * the store id from the "STORE_ID_TGCK" extra, a page number and Constant.openid. Each successful
 * response appends its store_list to the shared list, refreshes the adapter, and sets the PC url
 * and login-account labels. Tapping a row opens MainActivity with that store's id, name and logo
 * and finishes this screen. The row whose id, with spaces removed, equals the passed-in id is
 * labelled as the current store.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.dalnelix.zj.R;
import com.dalnelix.zj.activity.base.BABaseActivity;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.constants.ServiceUrlManager;
import com.dalnelix.zj.entity.ShopPersonalCenterQhdpSLVo;
import com.dalnelix.zj.entity.ShopPersonalCenterQhdpVo;
import com.dalnelix.zj.pulltorefresh.XListView;
import com.dalnelix.zj.utils.service.APPRestClient;
import com.dalnelix.zj.utils.service.ResultManager;
import com.dalnelix.zj.utils.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 *	个人中心——切换店铺——切换店铺界面
 */
@SuppressLint("InflateParams")
public class ShopPersonalCenterQhdpActivity extends BABaseActivity implements
		View.OnClickListener,XListView.IXListViewListener {
	
	//界面控件
	private TextView activity_shop_personal_center_qhdp_url;
	private TextView activity_shop_personal_center_qhdp_dlzh;
	private TextView activity_shop_personal_center_qhdp_xg;
	/**
	 * Paging list; both pull gestures are turned off in initGui, while the activity stays
	 * registered as its listener.
	 */
	private XListView activity_shop_center_qhdp_lv;
	
	/**
	 * Created during construction, so the delayed pull callbacks run on the thread that built the
	 * activity.
	 */
	private Handler mHandler = new Handler();
	
	/**
	 * Last parsed response; it persists across requests, so the labels keep earlier values when a
	 * later parse returns null.
	 */
	private ShopPersonalCenterQhdpVo shopPersonalCenterQhdpVo;
	
	private MyListAdapter myListAdapter;
	/**
	 * The same list instance the adapter holds, so addAll followed by notifyDataSetChanged is
	 * enough to show new rows; assigning a new list here would leave the adapter on the old one.
	 */
	private List<ShopPersonalCenterQhdpSLVo> store_list;
	
	/**
	 * Passed to the adapter once and reused for every page request; the err_dom "1" redirect does
	 * not change it.
	 */
	private String shopId;
	private String shopName;
	
	/**
	 * Incremented only in onLoadMore and never reset, so results from each page are appended after
	 * earlier ones.
	 */
	private int currPositonForNearby=1; // 当前请求的页码，默认为1
	
	private LinearLayout webview_title_leftLin;
	private TextView webview_title_text;
	private View webview_title_topView;

	
	
	@Override
	protected int getContentLayout() {
		return R.layout.activity_shop_personal_center_qhdp;
	}

	
	@Override
	protected void initGui() {
		webview_title_topView = findViewById(R.id.webview_title_topView);
		setTransparent(webview_title_topView);
		
		webview_title_leftLin = (LinearLayout)findViewById(R.id.webview_title_leftLin);
		webview_title_text = (TextView)findViewById(R.id.webview_title_text);
		
		activity_shop_personal_center_qhdp_url = (TextView)findViewById(R.id.activity_shop_personal_center_qhdp_url);
		activity_shop_personal_center_qhdp_dlzh = (TextView)findViewById(R.id.activity_shop_personal_center_qhdp_dlzh);
		activity_shop_personal_center_qhdp_xg = (TextView)findViewById(R.id.activity_shop_personal_center_qhdp_xg);
		
		activity_shop_center_qhdp_lv = (XListView)findViewById(R.id.activity_shop_center_qhdp_lv);
		activity_shop_center_qhdp_lv.setPullRefreshEnable(false);
		activity_shop_center_qhdp_lv.setPullLoadEnable(false);
		activity_shop_center_qhdp_lv.setXListViewListener(this);
	}

	
	@Override
	protected void initAction() {
		webview_title_leftLin.setOnClickListener(this);
		activity_shop_personal_center_qhdp_xg.setOnClickListener(this);
	}

	
	@Override
	protected void initData() {
		webview_title_text.setText(getResString(R.string.shop_details_qhdp));
		
		shopId = getIntent().getStringExtra("STORE_ID_TGCK");
		shopName = getIntent().getStringExtra("SHOP_NAME");
		
		store_list = new ArrayList<ShopPersonalCenterQhdpSLVo>();
		// The adapter copies shopId now, so the current-store label compares against the id from
		// the intent.
		myListAdapter = new MyListAdapter(this, store_list, shopId);
		activity_shop_center_qhdp_lv.setAdapter(myListAdapter);
		
		getShopPersonalCenterQhdp(shopId);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.webview_title_leftLin) {
			onBackPressed();
		}else if (v.getId() == R.id.activity_shop_personal_center_qhdp_xg) {
			Intent intent = new Intent(activity,ShopPersonalCenterGrzlXgmmActivity.class);
			startActivity(intent);
		}
	}
	
	/**
	 * 获取切换店铺列表信息
	 * 返回店铺列表json，包含LOGO、店铺名称和供货商等信息，最后返回用户登录信息
	 */
	public void getShopPersonalCenterQhdp (final String storeId) {
		RequestParams reParams = APPRestClient.getRequestParams();
		reParams.addBodyParameter("store_id", storeId);
		// Page number goes as a decimal string, "1" for the first request.
		reParams.addBodyParameter("page", String.valueOf(currPositonForNearby));
		reParams.addBodyParameter("openid", Constant.openid);
		
		APPRestClient restClient = new APPRestClient();
		HttpUtils httpUtils = restClient.getHttpClient();
		httpUtils.send(HttpRequest.HttpMethod.POST, ServiceUrlManager.SHOP_PERSONAL_CENTER_QHDP, reParams, new RequestCallBack<String>() {

			@Override
			public void onStart() {
				showProgressDialog();
			}
			
			@Override
			public void onLoading(long total, long current, boolean isUploading) {
			}
			
			@Override
			public void onSuccess(ResponseInfo<String> response) {
				JsonObject jsonObject = new JsonParser().parse(response.result).getAsJsonObject();
				// err_code "30001" with err_dom "2" opens MainActivity with err_msg as SHOP_ID;
				// with err_dom "1" the request is repeated for the id in err_msg.
				if (jsonObject.get("err_code").getAsString().equals("30001")) {
					if (jsonObject.get("err_dom").getAsString().equals("2")) {
						Intent intent = new Intent(activity,MainActivity.class);
						intent.putExtra("SHOP_ID", jsonObject.get("err_msg").getAsString());
						startActivity(intent);
					}else if (jsonObject.get("err_dom").getAsString().equals("1")) {
						// The new id goes only to this call; shopId and the page number stay as
						// they were.
						getShopPersonalCenterQhdp(jsonObject.get("err_msg").getAsString());
					}
				}else {
					ResultManager<ShopPersonalCenterQhdpVo> manager = new ResultManager<ShopPersonalCenterQhdpVo>();
					List<ShopPersonalCenterQhdpVo> shopPersonalCenterQhdpVos = manager.resolveEntity(ShopPersonalCenterQhdpVo.class, response.result, "切换店铺");
					if (shopPersonalCenterQhdpVos != null) {
						// Only the first entity is used, and its stores are appended rather than
						// replacing the list, so page 2 rows follow page 1 rows.
						shopPersonalCenterQhdpVo = shopPersonalCenterQhdpVos.get(0);
						store_list.addAll(shopPersonalCenterQhdpVo.getStore_list());
						myListAdapter.notifyDataSetChanged();
					}
					if (shopPersonalCenterQhdpVo != null) {
						activity_shop_personal_center_qhdp_url.setText(shopPersonalCenterQhdpVo.getPc_url());
						activity_shop_personal_center_qhdp_dlzh.setText("登录账户:"+shopPersonalCenterQhdpVo.getPhone());
					}
				}
				hideProgressDialog();
			}
			
			@Override
			public void onFailure(HttpException exception, String message) {
				hideProgressDialog();
			}
		});
		
	}
	
	
	
	@Override
	public void onRefresh() {
		// Refresh does not reload data; it only stops the list indicators after one second.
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
				// Advanced before the request so it asks for the next page; onLoad then runs right
				// after sending, without waiting for the response.
				++currPositonForNearby;
				
				getShopPersonalCenterQhdp(shopId);
				onLoad();
			}
		}, 1000);
	}
	
	private void onLoad() {
		// Both indicators are stopped whichever gesture started, and the refresh-time label is set
		// from a string resource.
		activity_shop_center_qhdp_lv.stopRefresh();
		activity_shop_center_qhdp_lv.stopLoadMore();
		activity_shop_center_qhdp_lv.setRefreshTime(activity.getResources().getString(R.string.pull_up_down_ganggang));
	}
	
	
	
	/**
	 * 列表适配器
	 */
	public class MyListAdapter extends BaseAdapter {
		
		/**
		 * Shared with the activity's store_list, so rows appended there appear after
		 * notifyDataSetChanged.
		 */
		private List<ShopPersonalCenterQhdpSLVo> list;
		private Context context;
		private String shopId;
		
		public MyListAdapter (Context context,List<ShopPersonalCenterQhdpSLVo> list,String shopId) {
			this.context = context;
			this.list = list;
			this.shopId = shopId;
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
			// The position doubles as the row id, so ids are not stable across changes to the
			// list.
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder = null;
			// A view is inflated and its children looked up only when there is no recycled view;
			// the holder is kept in the view's tag for reuse.
			if (convertView == null) {
				viewHolder = new ViewHolder();
				// Inflated with a null parent, which is why the class carries
				// SuppressLint("InflateParams").
				convertView = LayoutInflater.from(context).inflate(R.layout.adapter_shop_personal_center_qhdp, null);
				
				viewHolder.adapter_shop_personal_center_layout_qhdp = (RelativeLayout)convertView.findViewById(R.id.adapter_shop_personal_center_layout_qhdp);
				viewHolder.adapter_shop_personal_center_qhdp_img = (ImageView)convertView.findViewById(R.id.adapter_shop_personal_center_qhdp_img);
				viewHolder.adapter_shop_personal_center_qhdp_tv_mc = (TextView)convertView.findViewById(R.id.adapter_shop_personal_center_qhdp_tv_mc);
				viewHolder.adapter_shop_personal_center_qhdp_tv_dqdp = (TextView)convertView.findViewById(R.id.adapter_shop_personal_center_qhdp_tv_dqdp);
				viewHolder.adapter_shop_personal_center_qhdp_tv_ghs = (TextView)convertView.findViewById(R.id.adapter_shop_personal_center_qhdp_tv_ghs);
				
				convertView.setTag(viewHolder);
			}else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
				ImageLoader.getInstance().displayImage(list.get(position).getLogo(), viewHolder.adapter_shop_personal_center_qhdp_img);//设置店铺LOGO
				viewHolder.adapter_shop_personal_center_qhdp_tv_mc.setText(list.get(position).getName());//店铺名称
				// Spaces are removed only from the row's id, so " 12 " would match a passed-in
				// "12". The label's visibility is set on every bind because recycled views may
				// still show it from another row.
				if (!list.get(position).getStore_id().replace(" ", "").equals(shopId)) {
					viewHolder.adapter_shop_personal_center_qhdp_tv_dqdp.setVisibility(View.GONE);
				}else {
					viewHolder.adapter_shop_personal_center_qhdp_tv_dqdp.setText("当前店铺");
					viewHolder.adapter_shop_personal_center_qhdp_tv_dqdp.setVisibility(View.VISIBLE);
				}
				
				viewHolder.adapter_shop_personal_center_qhdp_tv_ghs.setText("供货商:"+list.get(position).getSupplier_name());
				
				// A new listener is attached on each bind so a recycled row opens the store at its
				// current position.
				viewHolder.adapter_shop_personal_center_layout_qhdp.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(activity, MainActivity.class);
						intent.putExtra("SHOP_ID", list.get(position).getStore_id());
						intent.putExtra("SHOP_NAME", list.get(position).getName());
						intent.putExtra("SHOP_LOGO", list.get(position).getLogo());
						startActivity(intent);
						// Finishing here keeps this screen off the back stack after a switch.
						activity.finish();
					}
				});

			return convertView;
		}
		
		/**
		 * ViewHolder
		 */
		public class ViewHolder {
			/**
			 * Row container whose click switches stores; the remaining fields are filled on each
			 * bind.
			 */
			private RelativeLayout adapter_shop_personal_center_layout_qhdp;
			private ImageView adapter_shop_personal_center_qhdp_img;//店铺头像
			private TextView adapter_shop_personal_center_qhdp_tv_mc;//店铺名称
			private TextView adapter_shop_personal_center_qhdp_tv_dqdp;//当前店铺
			private TextView adapter_shop_personal_center_qhdp_tv_ghs;//供货商
		}
		
	}
	
	
}
