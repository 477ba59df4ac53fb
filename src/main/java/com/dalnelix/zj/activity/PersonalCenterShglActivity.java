/*
 * Shows two paged lists of after-sales items, return requests and rights claims, in one screen
 * where two tab buttons decide which list is visible. Each list is fed by its own POST request
 * carrying a page number and Constant.openid, and each successful page is appended to a list that
 * the activity and its adapter share. The field index records the active tab, and the
 * pull-to-refresh callbacks read it to decide which list and page counter they act on. Cancelling
 * an item from an adapter calls back into the activity through qxthOnClick or qxwqOnClick, which
 * empties that list and reloads it from page 1.
 */
package com.dalnelix.zj.activity;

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

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.dalnelix.zj.R;
import com.dalnelix.zj.activity.base.BABaseActivity;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.constants.ServiceUrlManager;
import com.dalnelix.zj.entity.PersonalCenterWdthRLVo;
import com.dalnelix.zj.entity.PersonalCenterWdthVo;
import com.dalnelix.zj.entity.PersonalCenterWdwqRLVo;
import com.dalnelix.zj.entity.PersonalCenterWdwqVo;
import com.dalnelix.zj.pulltorefresh.XListView;
import com.dalnelix.zj.utils.ToastTools;
import com.dalnelix.zj.utils.service.APPRestClient;
import com.dalnelix.zj.utils.service.ResultManager;
import com.dalnelix.zj.utils.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**售后管理**/
public class PersonalCenterShglActivity extends BABaseActivity implements View.OnClickListener, XListView.IXListViewListener {
	
	private LinearLayout webview_title_leftLin;
	private TextView webview_title_text,tv_thGl,tv_wqGl;
	
	/**
	 * Both lists stay alive together, and onClick toggles their visibility so that only one of
	 * them shows at a time.
	 */
	private XListView list_th,list_wq;

	private THAdapter thAdapter;
	private WQAdapter wqAdapter;
	
	/**
	 * Created while the activity's fields are initialised, so its delayed runnables are posted
	 * back to that same thread; onRefresh and onLoadMore use it to wait 1000 ms.
	 */
	private  Handler mHandler= new Handler();
	/**
	 * Both page counters start at 1, and index starts at 1 to match the returns tab that initGui
	 * highlights. Only 1 (returns) and 2 (rights) are ever assigned to index.
	 */
	private int currPositonForTh = 1, currPositonForWq = 1,index = 1;
	
	/**
	 * These list objects are handed to the adapters by reference, so adding rows here and then
	 * calling notifyDataSetChanged is all it takes to update the screen.
	 */
	private List<PersonalCenterWdthRLVo> return_list;
	private List<PersonalCenterWdwqRLVo> rights_list;
	/**
	 * Holds the most recently parsed page for each list, whose next_page value decides whether the
	 * end-of-data toast is shown.
	 */
	private PersonalCenterWdthVo personalCenterWdthVo;
	private PersonalCenterWdwqVo personalCenterWdwqVo;
	private View webview_title_topView;

	/** 取消退货后清空列表并重新加载第一页 */
	private qxthOnClick qxthOnClick = new qxthOnClick() {
		@Override
		public void updateUI() {
			// getWdthMsg only appends, so the list must be cleared first; otherwise page 1 would
			// be added after the stale rows, and resetting the counter makes the request ask for
			// page 1 again.
			return_list.clear();
			thAdapter.notifyDataSetChanged();
			currPositonForTh = 1;
			getWdthMsg();
		}
	};

	/** 取消维权后清空列表并重新加载第一页 */
	private qxwqOnClick qxwqOnClick = new qxwqOnClick() {
		@Override
		public void updateUI() {
			// Same reset as the returns callback, applied to the rights list and its own page
			// counter.
			rights_list.clear();
			wqAdapter.notifyDataSetChanged();
			currPositonForWq = 1;
			getWdwqMsg();
		}
	};

	@Override
	protected int getContentLayout() {
		return R.layout.activity_personal_center_shgl;
	}

	@Override
	protected void initGui() {
		// setTransparent is applied to the top view before the other views are looked up.
		webview_title_topView=findViewById(R.id.webview_title_topView);
		setTransparent(webview_title_topView);
		webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
		webview_title_text = (TextView) findViewById(R.id.webview_title_text);
		tv_thGl = (TextView) findViewById(R.id.tv_thGl);
		// Only the returns tab gets the main colour here, so the screen opens with the returns tab
		// shown as selected.
		tv_thGl.setBackgroundColor(Constant.getMaincolor());
		tv_wqGl = (TextView) findViewById(R.id.tv_wqGl);
		
		list_th = (XListView) findViewById(R.id.list_th);
		list_wq = (XListView) findViewById(R.id.list_wq);
		
		list_th.setPullRefreshEnable(true);
		list_th.setPullLoadEnable(true);
		// Both lists share this activity as their listener, so onRefresh and onLoadMore cannot
		// tell which list fired and rely on index instead.
		list_th.setXListViewListener(this);
		
		list_wq.setPullRefreshEnable(true);
		list_wq.setPullLoadEnable(true);
		list_wq.setXListViewListener(this);

    }

    @Override
    protected void initData() {
    	webview_title_text.setText(getResString(R.string.personal_center_shouhouguanli));
    	// The lists must exist before the adapters are built, because each adapter keeps the same
    	// list object for good.
    	return_list = new ArrayList<PersonalCenterWdthRLVo>();
		thAdapter = new THAdapter(this, return_list,qxthOnClick);
		list_th.setAdapter(thAdapter);
		rights_list = new ArrayList<PersonalCenterWdwqRLVo>();
		wqAdapter = new WQAdapter(this, rights_list,qxwqOnClick);
		list_wq.setAdapter(wqAdapter);

		// Both first pages are requested together, so switching tabs later needs no request. Each
		// request shows the progress dialog when it starts and hides it when it finishes.
		getWdthMsg();
		getWdwqMsg();
    }
    /**我的退货**/
    public void getWdthMsg() {
		// The page number comes from currPositonForTh, so onLoadMore has to increment the counter
		// before it calls this method.
		RequestParams reParams = APPRestClient.getRequestParams();
		reParams.addBodyParameter("page", String.valueOf(currPositonForTh));
		reParams.addBodyParameter("openid",Constant.openid);
		new APPRestClient().getHttpClient()
				.send(HttpRequest.HttpMethod.POST,ServiceUrlManager.PERSONAL_CENTER_WDTH,
						reParams, new RequestCallBack<String>() {

							@Override
							public void onStart() {
								showProgressDialog();
							}

							@Override
							public void onLoading(long total, long current,boolean isUploading) {
							}

							@Override
							public void onSuccess(ResponseInfo<String> responseInfo) {
								// The whole body is parsed as a JSON object, and err_code is
								// compared as a string.
								JsonObject jsonObject = (JsonObject) new JsonParser().parse(responseInfo.result).getAsJsonObject();
								// When err_code is "30001", nothing is appended. An err_dom of "2"
								// opens MainActivity with err_msg passed as SHOP_ID, and an
								// err_dom of "1" does nothing. Any other err_code goes on to
								// entity parsing.
								if(jsonObject.get("err_code").getAsString().equals("30001")){
									if(jsonObject.get("err_dom").getAsString().equals("2")){
										Intent intent=new Intent(activity,MainActivity.class);
										intent.putExtra("SHOP_ID", jsonObject.get("err_msg").getAsString());
										startActivity(intent); 	
									}else if(jsonObject.get("err_dom").getAsString().equals("1")){
									}
								}else{
									ResultManager<PersonalCenterWdthVo> manager =new ResultManager<PersonalCenterWdthVo>();
									List<PersonalCenterWdthVo> personalCenterWdthVos = manager.resolveEntity(PersonalCenterWdthVo.class, responseInfo.result,"我的退货");
									// A null result leaves both the list and the page counter as
									// they were. Otherwise only the first parsed object is used.
									if (personalCenterWdthVos!=null) {
										personalCenterWdthVo=personalCenterWdthVos.get(0);
										// Rows are appended rather than replaced. For example,
										// after pages 1 and 2 the list holds the rows of both
										// pages in order.
										return_list.addAll(personalCenterWdthVo.getReturn_list());
										thAdapter.notifyDataSetChanged();
										// next_page is compared with the text "false", and the
										// toast is skipped on page 1, so an empty first page shows
										// no message. For example, with currPositonForTh at 3 and
										// next_page "false", the toast appears.
										if ("false".equals(personalCenterWdthVo.getNext_page())) {
											if(currPositonForTh != 1){
												ToastTools.showShort("没有更多数据啦！");
											}
										}
									}
								}
								hideProgressDialog();
							}

							@Override
							public void onFailure(HttpException error, String msg) {
								// A failed request only hides the dialog and leaves the list
								// unchanged.
								hideProgressDialog();
							}
						});
	}
    /**我的维权**/
    public void getWdwqMsg() {
    	
		RequestParams reParams = APPRestClient.getRequestParams();
		// Same flow as getWdthMsg, except that it also sends type=rights and takes its page from
		// currPositonForWq.
		reParams.addBodyParameter("type", "rights");
		reParams.addBodyParameter("page", String.valueOf(currPositonForWq));
		reParams.addBodyParameter("openid",Constant.openid);
		new APPRestClient().getHttpClient()
				.send(HttpRequest.HttpMethod.POST,ServiceUrlManager.PERSONAL_CENTER_WDWQ,
						reParams, new RequestCallBack<String>() {

							@Override
							public void onStart() {
								showProgressDialog();
							}

							@Override
							public void onLoading(long total, long current,boolean isUploading) {
							}

							@Override
							public void onSuccess(ResponseInfo<String> responseInfo) {
								JsonObject jsonObject = (JsonObject) new JsonParser().parse(responseInfo.result).getAsJsonObject();
								// Handles "30001" exactly as the returns request does: an err_dom
								// of "2" opens MainActivity with err_msg as SHOP_ID.
								if(jsonObject.get("err_code").getAsString().equals("30001")){
									if(jsonObject.get("err_dom").getAsString().equals("2")){
										Intent intent=new Intent(activity,MainActivity.class);
										intent.putExtra("SHOP_ID", jsonObject.get("err_msg").getAsString());
										startActivity(intent); 	
									}else if(jsonObject.get("err_dom").getAsString().equals("1")){
									}
								}else{
									ResultManager<PersonalCenterWdwqVo> manager =new ResultManager<PersonalCenterWdwqVo>();
									List<PersonalCenterWdwqVo> personalCenterWdwqVos = manager.resolveEntity(PersonalCenterWdwqVo.class, responseInfo.result,"我的维权");
									// Appends the first parsed object's rights_list and shows the
									// end-of-data toast only for pages after 1.
									if (personalCenterWdwqVos!=null) {
										personalCenterWdwqVo=personalCenterWdwqVos.get(0);
										rights_list.addAll(personalCenterWdwqVo.getRights_list());
										wqAdapter.notifyDataSetChanged();
										if ("false".equals(personalCenterWdwqVo.getNext_page())) {
											if(currPositonForWq != 1){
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
	protected void initAction() {
		// The back button and both tab buttons all go through this activity's onClick.
		webview_title_leftLin.setOnClickListener(this);
		tv_thGl.setOnClickListener(this);
		tv_wqGl.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		// Back calls onBackPressed. Each tab sets index, shows its own list and hides the other,
		// then swaps the colours: the selected tab gets white text on the main colour, and the
		// other tab gets main-colour text on fillet_white_yellow.
		if(v.getId() == R.id.webview_title_leftLin){
			onBackPressed();
		}else if(v.getId() == R.id.tv_thGl){
			index  = 1;
			// A request is made only when the list has not been created yet. Otherwise the adapter
			// just redraws the rows it already holds.
			if(return_list == null){
				getWdthMsg();
			}else{
				thAdapter.notifyDataSetChanged();
			}
			list_th.setVisibility(View.VISIBLE);
			list_wq.setVisibility(View.GONE);
			
			tv_thGl.setTextColor(getResources().getColor(R.color.white));
			tv_thGl.setBackgroundColor(Constant.getMaincolor());
			tv_wqGl.setTextColor(Constant.getMaincolor());
			tv_wqGl.setBackgroundResource(R.drawable.fillet_white_yellow);
		}else if(v.getId() == R.id.tv_wqGl){
			// index 2 makes later load-more and onLoad calls act on the rights list and
			// currPositonForWq.
			index = 2;
			if(rights_list == null){
				getWdwqMsg();
			}else{
				wqAdapter.notifyDataSetChanged();
			}
			list_th.setVisibility(View.GONE);
			list_wq.setVisibility(View.VISIBLE);
			tv_thGl.setTextColor(Constant.getMaincolor());
			tv_thGl.setBackgroundResource(R.drawable.fillet_white_yellow);
			tv_wqGl.setTextColor(getResources().getColor(R.color.white));
			tv_wqGl.setBackgroundColor(Constant.getMaincolor());
		}
	}
	
	@Override
	public void onRefresh() {
		// Refresh sends no request and leaves the page counters alone; after 1000 ms it only stops
		// the indicators of the active list.
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				onLoad();
			}
		}, 1000);
	}
	
	@Override
	public void onLoadMore() {
		// After 1000 ms, this advances only the active tab's page and requests it. onLoad runs
		// right after the request is sent, so the load-more indicator stops before the response
		// arrives.
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				 // These are two separate checks, but index is only ever 1 or 2, so at most one
				 // branch runs.
				 if(index == 1){
						currPositonForTh ++ ;
						getWdthMsg();
						onLoad();
				}
				if(index == 2){
					currPositonForWq ++;
					getWdwqMsg();
					onLoad();
				}
			}
		}, 1000);
	}

	private void onLoad() {
		// Stops both the refresh and the load-more indicators of the active list only, and sets
		// its refresh-time label from a string resource.
		if(index == 1){
			list_th.stopRefresh();
			list_th.stopLoadMore();
			list_th.setRefreshTime(activity.getResources().getString(R.string.pull_up_down_ganggang));
		}if(index == 2){
			list_wq.stopRefresh();
			list_wq.stopLoadMore();
			list_wq.setRefreshTime(activity.getResources().getString(R.string.pull_up_down_ganggang));
		}
	}
	 /** 退货列表Adapter */
	public class THAdapter extends BaseAdapter {
		/**
		 * Used to inflate the row layout and to start LookReturnActivity. Product details are
		 * started through the outer activity instead.
		 */
		private Context context;
		/**
		 * This is the same object as the activity's return_list, so getCount reflects every append
		 * or clear as soon as it happens.
		 */
		private List<PersonalCenterWdthRLVo> list;
		private qxthOnClick qxthOnClick;
		public THAdapter(Context context, List<PersonalCenterWdthRLVo> list,qxthOnClick qxthOnClick) {
			this.context = context;
			this.list = list;
			this.qxthOnClick=qxthOnClick;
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
		 * Uses the holder pattern: views are looked up once per inflated row and cached in the
		 * tag. Because rows are recycled, every field, visibility and listener is set again on
		 * each call, so nothing from a previous item carries over. The click listeners capture the
		 * final position.
		 */
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = LayoutInflater.from(context).inflate(R.layout.adapter_personal_center_wdth,null);
				viewHolder.adapter_personal_wdth_item_ly = (RelativeLayout)convertView.findViewById(R.id.adapter_personal_wdth_item_ly);
				viewHolder.adapter_personal_wdth_tv_zt = (TextView)convertView.findViewById(R.id.adapter_personal_wdth_tv_zt);
				viewHolder.adapter_personal_wdth_cancle = (TextView)convertView.findViewById(R.id.adapter_personal_wdth_cancle);
				viewHolder.adapter_personal_wdth_item_img = (ImageView)convertView.findViewById(R.id.adapter_personal_wdth_item_img);
				viewHolder.adapter_personal_wdth_item_name = (TextView)convertView.findViewById(R.id.adapter_personal_wdth_item_name);
				viewHolder.adapter_personal_wdth_item_type = (TextView)convertView.findViewById(R.id.adapter_personal_wdth_item_type);
				viewHolder.adapter_personal_wdth_item_price = (TextView)convertView.findViewById(R.id.adapter_personal_wdth_item_price);
				viewHolder.adapter_personal_wdth_item_num = (TextView)convertView.findViewById(R.id.adapter_personal_wdth_item_num);
				viewHolder.adapter_personal_wdth_tv_qxth = (TextView)convertView.findViewById(R.id.adapter_personal_wdth_tv_qxth);
				viewHolder.adapter_personal_wdth_tv_thxq = (TextView)convertView.findViewById(R.id.adapter_personal_wdth_tv_thxq);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			ImageLoader.getInstance().displayImage(list.get(position).getImage(),  viewHolder.adapter_personal_wdth_item_img);
			viewHolder.adapter_personal_wdth_tv_zt.setText("退货状态:"+list.get(position).getStatus_txt());
			viewHolder.adapter_personal_wdth_item_name.setText(list.get(position).getName());
			// Only the first SKU entry is shown, as "name:value". Clearing the text when the array
			// is null or empty stops a recycled row from showing the previous item's SKU.
			if (list.get(position).getSku_data_arr()!=null&&list.get(position).getSku_data_arr().size()>0) {
				viewHolder.adapter_personal_wdth_item_type.setText(list.get(position).getSku_data_arr().get(0).getName()+":"+list.get(position).getSku_data_arr().get(0).getValue());
			}else{
				viewHolder.adapter_personal_wdth_item_type.setText("");
			}
			viewHolder.adapter_personal_wdth_item_price.setTextColor(Constant.getMaincolor());
			viewHolder.adapter_personal_wdth_item_price.setText("￥"+list.get(position).getPro_price());
			viewHolder.adapter_personal_wdth_item_num.setText("退货数量:  "+list.get(position).getPro_num());
			// Only status "1" shows the two cancel controls, and both call getWdthQxth with the
			// same return_id. Any other status hides both.
			if (list.get(position).getStatus().equals("1")) {
				viewHolder.adapter_personal_wdth_cancle.setVisibility(View.VISIBLE);
				viewHolder.adapter_personal_wdth_cancle.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						getWdthQxth(list.get(position).getReturn_id(),position);
					}
				});
				viewHolder.adapter_personal_wdth_tv_qxth.setVisibility(View.VISIBLE);
				viewHolder.adapter_personal_wdth_tv_qxth.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						getWdthQxth(list.get(position).getReturn_id(),position);
					}
				});
			}else{
				viewHolder.adapter_personal_wdth_cancle.setVisibility(View.GONE);
				viewHolder.adapter_personal_wdth_tv_qxth.setVisibility(View.GONE);
			}
			// The details screen receives the return id as RETURN_ID and the order number as ORDER_NO.
			viewHolder.adapter_personal_wdth_tv_thxq.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context,LookReturnActivity.class);
					intent.putExtra("RETURN_ID", list.get(position).getReturn_id());
					intent.putExtra("ORDER_NO", list.get(position).getOrder_no());
					context.startActivity(intent);
				}
			});
			// Tapping the whole row opens product details with the row's PRODUCT_ID and STORE_ID.
			viewHolder.adapter_personal_wdth_item_ly.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Intent intent=new Intent(activity, ProductDetailsActivity.class);
						intent.putExtra("PRODUCT_ID",list.get(position).getProduct_id());
						intent.putExtra("STORE_ID",list.get(position).getStore_id());
						startActivity(intent);
					}
			});
			return convertView;
		}
		
		/**取消退货 接口**/
		public void getWdthQxth(String returnId,final int position) {
			// Posts return_id and openid to the return-cancel endpoint.
			RequestParams reParams = APPRestClient.getRequestParams();
			reParams.addBodyParameter("return_id", returnId);
			reParams.addBodyParameter("openid",Constant.openid);
			new APPRestClient().getHttpClient()
			.send(HttpRequest.HttpMethod.POST,ServiceUrlManager.PERSONAL_CENTER_WDTH_QXTH,
					reParams, new RequestCallBack<String>() {
				
				@Override
				public void onStart() {
					showProgressDialog();
				}
				
				@Override
				public void onLoading(long total, long current,boolean isUploading) {
				}
				
				@Override
				public void onSuccess(ResponseInfo<String> responseInfo) {
					
					// The body is parsed only if its text contains err_code. An err_code of "0"
					// triggers updateUI, which clears the list and reloads page 1, and any err_msg
					// is shown as a toast whatever the code is. The dialog is hidden in both
					// cases.
					if(responseInfo.result.contains("err_code")){
						JsonParser parser = new JsonParser();
						JsonObject jsonObject = (JsonObject) parser.parse(responseInfo.result).getAsJsonObject();
						if (jsonObject.has("err_code")) {
							JsonElement err_code = jsonObject.get("err_code");
							if (err_code.getAsString().equals("0")) {
								qxthOnClick.updateUI();
							}
						}
						if (jsonObject.has("err_msg")) {
							ToastTools.showShort(jsonObject.get("err_msg").toString());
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
		 * Caches the row's views so a recycled row can be rebound without calling findViewById
		 * again.
		 */
		public class ViewHolder {
			private RelativeLayout adapter_personal_wdth_item_ly;
			private TextView adapter_personal_wdth_tv_zt;
			private TextView adapter_personal_wdth_cancle;
			private ImageView adapter_personal_wdth_item_img;
			private TextView adapter_personal_wdth_item_name;
			private TextView adapter_personal_wdth_item_type;
			private TextView adapter_personal_wdth_item_price;
			private TextView adapter_personal_wdth_item_num;
			private TextView adapter_personal_wdth_tv_qxth;
			private TextView adapter_personal_wdth_tv_thxq;
		}
	}
	/**返回更新ui 接口***/
	public interface qxthOnClick{
		public void updateUI();
	}
	 /** 维权列表Adapter */
	public class WQAdapter extends BaseAdapter {
		/**
		 * Used to inflate rows and to start PersonalCenterWdwqXxActivity.
		 */
		private Context context;
		/**
		 * This is the same object as the activity's rights_list.
		 */
		private List<PersonalCenterWdwqRLVo> list;
		private qxwqOnClick qxwqOnClick;
		public WQAdapter(Context context, List<PersonalCenterWdwqRLVo> list,qxwqOnClick qxwqOnClick) {
			this.context = context;
			this.list = list;
			this.qxwqOnClick=qxwqOnClick;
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
		 * Binds rights rows with the same holder and recycling rules as the returns adapter, using
		 * sku_data for the first "name:value" pair.
		 */
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = LayoutInflater.from(context).inflate(R.layout.adapter_personal_center_wdwq,null);
				viewHolder.adapter_personal_wdwq_item_ly = (RelativeLayout)convertView.findViewById(R.id.adapter_personal_wdwq_item_ly);
				viewHolder.adapter_personal_wdwq_tv_zt = (TextView)convertView.findViewById(R.id.adapter_personal_wdwq_tv_zt);
				viewHolder.adapter_personal_wdwq_cancle = (TextView)convertView.findViewById(R.id.adapter_personal_wdwq_cancle);
				viewHolder.adapter_personal_wdwq_item_img = (ImageView)convertView.findViewById(R.id.adapter_personal_wdwq_item_img);
				viewHolder.adapter_personal_wdwq_item_name = (TextView)convertView.findViewById(R.id.adapter_personal_wdwq_item_name);
				viewHolder.adapter_personal_wdwq_item_type = (TextView)convertView.findViewById(R.id.adapter_personal_wdwq_item_type);
				viewHolder.adapter_personal_wdwq_item_price = (TextView)convertView.findViewById(R.id.adapter_personal_wdwq_item_price);
				viewHolder.adapter_personal_wdwq_item_num = (TextView)convertView.findViewById(R.id.adapter_personal_wdwq_item_num);
				viewHolder.adapter_personal_wdwq_tv_qxwq = (TextView)convertView.findViewById(R.id.adapter_personal_wdwq_tv_qxwq);
				viewHolder.adapter_personal_wdwq_tv_wqxq = (TextView)convertView.findViewById(R.id.adapter_personal_wdwq_tv_wqxq);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			ImageLoader.getInstance().displayImage(list.get(position).getImage(), viewHolder.adapter_personal_wdwq_item_img);
			viewHolder.adapter_personal_wdwq_tv_zt.setText("维权状态:"+list.get(position).getStatus_txt());
			viewHolder.adapter_personal_wdwq_item_name.setText(list.get(position).getName());
			if (list.get(position).getSku_data()!=null&&list.get(position).getSku_data().size()>0) {
				viewHolder.adapter_personal_wdwq_item_type.setText(list.get(position).getSku_data().get(0).getName()+":"+list.get(position).getSku_data().get(0).getValue());
			}else{
				viewHolder.adapter_personal_wdwq_item_type.setText("");
			}
			viewHolder.adapter_personal_wdwq_item_price.setText("￥"+list.get(position).getPro_price());
			viewHolder.adapter_personal_wdwq_item_num.setText("维权数量:  "+list.get(position).getPro_num());
			// Only status "1" shows both cancel controls, and both call getWdwqQxwq with the row's
			// rights_id.
			if (list.get(position).getStatus().equals("1")) {
				viewHolder.adapter_personal_wdwq_cancle.setVisibility(View.VISIBLE);
				viewHolder.adapter_personal_wdwq_cancle.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						getWdwqQxwq(list.get(position).getRights_id(),position);
					}
				});
				viewHolder.adapter_personal_wdwq_tv_qxwq.setVisibility(View.VISIBLE);
				viewHolder.adapter_personal_wdwq_tv_qxwq.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						getWdwqQxwq(list.get(position).getRights_id(),position);
					}
				});
			}else{
				viewHolder.adapter_personal_wdwq_cancle.setVisibility(View.GONE);
				viewHolder.adapter_personal_wdwq_tv_qxwq.setVisibility(View.GONE);
			}
			// The details screen receives only RIGHTS_ID.
			viewHolder.adapter_personal_wdwq_tv_wqxq.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context,PersonalCenterWdwqXxActivity.class);
					intent.putExtra("RIGHTS_ID", list.get(position).getRights_id());
					context.startActivity(intent);
				}
			});
			// Tapping the whole row opens product details with PRODUCT_ID and STORE_ID.
			viewHolder.adapter_personal_wdwq_item_ly.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(activity, ProductDetailsActivity.class);
					intent.putExtra("PRODUCT_ID",list.get(position).getProduct_id());
					intent.putExtra("STORE_ID",list.get(position).getStore_id());
					startActivity(intent);
				}
			});
			return convertView;
		}
		
		/**取消维权 接口**/
		public void getWdwqQxwq(String returnId,final int position) {
			RequestParams reParams = APPRestClient.getRequestParams();
			// The rights id is sent under the key "id", along with openid.
			reParams.addBodyParameter("id", returnId);
			reParams.addBodyParameter("openid",Constant.openid);
			new APPRestClient().getHttpClient()
			.send(HttpRequest.HttpMethod.POST,ServiceUrlManager.PERSONAL_CENTER_WDWQ_QXWQ,
					reParams, new RequestCallBack<String>() {
				
				@Override
				public void onStart() {
					showProgressDialog();
				}
				
				@Override
				public void onLoading(long total, long current,boolean isUploading) {
				}
				
				@Override
				public void onSuccess(ResponseInfo<String> responseInfo) {
					// Same as the return cancel: err_code "0" reloads the rights list from page 1,
					// and err_msg is shown whenever it is present.
					if(responseInfo.result.contains("err_code")){
						JsonParser parser = new JsonParser();
						JsonObject jsonObject = (JsonObject) parser.parse(responseInfo.result).getAsJsonObject();
						if (jsonObject.has("err_code")) {
							JsonElement err_code = jsonObject.get("err_code");
							if (err_code.getAsString().equals("0")) {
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
				public void onFailure(HttpException error, String msg) {
					hideProgressDialog();
				}
			});
		}
		/**
		 * Caches the rights row's views for reuse by recycled rows.
		 */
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
	}
	/**返回更新ui 接口***/
	public interface qxwqOnClick{
		public void updateUI();
	}
	
}
