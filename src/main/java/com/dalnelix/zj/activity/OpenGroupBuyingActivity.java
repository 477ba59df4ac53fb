/*
 * Shows the page for opening or joining a group buy. Setup reads the prices, times, tier list,
 * group id and HTML details from the launching Intent, fills the header texts, and builds a
 * two-page pager: an HTML details page and a paged list of participants. initData then posts the
 * group-buy info request. On success, setData fills the product header, starts the first
 * participant-list request and opens the purchase dialog. Confirming that dialog, or the one
 * opened by the join button, posts the order through addOrderMsg. Pull-to-load-more requests the
 * next participant page.
 */
package com.dalnelix.zj.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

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
import com.dalnelix.zj.adapter.GrounpBuyingListAdapter;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.constants.ServiceUrlManager;
import com.dalnelix.zj.entity.GroupBuyingDetailsVoTuanConfigList;
import com.dalnelix.zj.entity.OpenGroupBuyingCustomFieldListVo;
import com.dalnelix.zj.entity.OpenGroupBuyingList;
import com.dalnelix.zj.entity.OpenGroupBuyingListOrderList;
import com.dalnelix.zj.entity.OpenGroupBuyingPropertyListVo;
import com.dalnelix.zj.entity.OpenGroupBuyingVo;
import com.dalnelix.zj.entity.PropertyModal;
import com.dalnelix.zj.pulltorefresh.XListView;
import com.dalnelix.zj.pulltorefresh.XListView.IXListViewListener;
import com.dalnelix.zj.utils.ListviewHelper;
import com.dalnelix.zj.utils.alert.AlertDialogShopping;
import com.dalnelix.zj.utils.service.APPRestClient;
import com.dalnelix.zj.utils.service.ResultManager;
import com.dalnelix.zj.utils.universalimageloader.core.ImageLoader;
import com.dalnelix.zj.utils.viewpage.MyViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 
 * 开团页面
 */
public class OpenGroupBuyingActivity extends BABaseActivity implements OnClickListener , OnItemClickListener , IXListViewListener {
	/**
	 * 控件顶部的View
	 */
	private View webview_title_topView;
	
	/**
	 * 返回组件
	 */
	private LinearLayout webview_title_leftLin;
	
	/**
	 * 标题
	 */
	private TextView webview_title_text;
	
	/**
	 * 压入图片
	 */
	private ImageView activity_open_group_buying_pic;
	
	/**
	 * 压入商品名
	 */
	private TextView activity_open_group_buying_name;
	
	/**
	 * 压入商品价格
	 */
	private TextView activity_open_group_buying_price;
	
	/**
	 * 压入商品原价
	 */
	private TextView activity_open_group_buying_original_price;
	
	/**
	 * 进度条
	 */
	private ProgressBar activity_open_group_buying_progressBar;
	
	/**
	 * 立即参团
	 */
	private TextView activity_open_group_buying_jojnGroup;
	
	/**
	 * 以几的人数团完成开团
	 */
	private TextView activity_open_group_buying_get;
	
	/**
	 * 开团时间
	 */
	private TextView activity_group_buying_startDate;
	
	/**
	 * 结束时间
	 */
	private TextView activity_group_buying_endDate;
	
	/**
	 * 如果是以多人的参团方式显示开团文本
	 */
	private TextView activity_open_group_buying_renyaun;
	
	/**
	 * 压入的人员价格
	 */
	private TextView activity_open_group_buying_renyuan_price;
	
	/**
	 * 如果是以最优价格方式参团的开团文本
	 */
	private TextView activity_open_group_buying_zuiyou;
	
	/**
	 * 压入的最优参团价格
	 */
	private TextView activity_open_group_buying_zuiyou_price;
	
	/**
	 * 多级价格
	 */
	private ListView activity_open_group_buying_listview;
	
	/**
	 * 底部两个 文本 点击 查看详情/开团规则说明
	 */
	private TextView view_group_buying_details_details_rexplain_details,view_group_buying_details_details_rexplain_rexplain;
	
	/**
	 * 上方文本滑动游标条
	 */
	private ImageView view_group_buying_details_details_rexplain_cursor;
	
	/**
	 * 所有item
	 */
	private MyViewPager view_group_buying_details_details_rexplain_viewPage;
	
	/**
	 * 第一个item中要添加的详情 - 主要加入HTML
	 */
	private View detailsView;
	
	/**
	 * 第二个item中要添加的参团名单
	 */
	private View buyingListView;
	
	/**
	 * 开团详情-填入HTML
	 */
	private WebView view_webview_wv;
	
	/**
	 * 参团名单-填入列表-上拉下拉刷新
	 */
	private XListView view_buying_list_list;
	
	/**
	 * 容器ITEM集合
	 */
	private List<View> viewPageListViews;
	
	/**
	 * 实体类
	 */
	private OpenGroupBuyingVo openGroupBuyingVo;
	
	/**
	 * 参团人员列表
	 */
	private List<OpenGroupBuyingListOrderList> orderListData;
	
	/**
	 * 参团人员适配器
	 */
	private GrounpBuyingListAdapter orderListAdapter;
	
	/**
	 * 类型  0 :  以多人 参团
	 *      1 :  以最优 参团
	 */
	private int type = 0;
	
	/**
	 * 第几个图集
	 */
	private int clickPosition;
	
	/**
	 * 多人参团价格
	 */
	private String renyuanPrice;
	
	/**
	 * 最优开团价格
	 */
	private String zuiyouPrice;
	
	/**
	 * 开团时间
	 */
	private String startTime,endTime;
	
	/**
	 * 团ID
	 */
	private String tuanId;
	
	/**
	 * 类型为 1 的item_id
	 */
	private String itemId;
	
	/**
	 * 价格范围内的几级价格
	 */
	private List<GroupBuyingDetailsVoTuanConfigList> tuanConfigLists;
	
	/**
	 * 开团详情 :  HTML
	 */
	private String productInfo;
	
	/**
	 * Runs the pull-refresh and load-more callbacks on the main thread after a fixed 1000 ms
	 * delay.
	 */
	private Handler mHandler = new Handler();
	
	/**
	 * 当前页  
	 */
	private int currPositon = 1;
	
	/**
	 * 当前的Item
	 */
	private int currIndex = 0;
	
	/**
	 * Set to half the screen width in InitImageView. MyOnPageChangeListener copies it into its own
	 * fields when the listener is constructed, so the value at that moment is what the listener
	 * keeps.
	 */
	private int offset = 0;// 动画图片偏移量
	
	@Override
	protected int getContentLayout() {
		// Layout inflated by the base activity; every findViewById in initGui looks up ids in this
		// layout.
		return R.layout.activity_open_group_buying;
	}

	@Override
	protected void initGui() {
		webview_title_topView = findViewById(R.id.webview_title_topView);
		// Applies the base activity's setTransparent handling to the top bar view before the title
		// controls are looked up.
		setTransparent(webview_title_topView);
		
		webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
		webview_title_text = (TextView) findViewById(R.id.webview_title_text);
		
		activity_open_group_buying_pic = (ImageView) findViewById(R.id.activity_open_group_buying_pic);
		activity_open_group_buying_name = (TextView) findViewById(R.id.activity_open_group_buying_name);
		activity_open_group_buying_price = (TextView) findViewById(R.id.activity_open_group_buying_price);
		activity_open_group_buying_original_price = (TextView) findViewById(R.id.activity_open_group_buying_original_price);
		activity_open_group_buying_progressBar = (ProgressBar) findViewById(R.id.activity_open_group_buying_progressBar);
		activity_open_group_buying_jojnGroup = (TextView) findViewById(R.id.activity_open_group_buying_jojnGroup);
		activity_open_group_buying_renyaun = (TextView) findViewById(R.id.activity_open_group_buying_renyaun);
		activity_open_group_buying_zuiyou = (TextView) findViewById(R.id.activity_open_group_buying_zuiyou);
		activity_open_group_buying_listview = (ListView) findViewById(R.id.activity_open_group_buying_listview);
		activity_open_group_buying_get = (TextView) findViewById(R.id.activity_open_group_buying_get);
		activity_group_buying_startDate = (TextView) findViewById(R.id.activity_group_buying_startDate);
		activity_group_buying_endDate = (TextView) findViewById(R.id.activity_group_buying_endDate);
		activity_open_group_buying_renyuan_price = (TextView) findViewById(R.id.activity_open_group_buying_renyuan_price);
		activity_open_group_buying_zuiyou_price = (TextView) findViewById(R.id.activity_open_group_buying_zuiyou_price);
		
		view_group_buying_details_details_rexplain_details = (TextView) findViewById(R.id.view_group_buying_details_details_rexplain_details);
		view_group_buying_details_details_rexplain_rexplain = (TextView) findViewById(R.id.view_group_buying_details_details_rexplain_rexplain);
		// The second tab label comes from a string resource; the first tab keeps the text set in
		// the layout.
		view_group_buying_details_details_rexplain_rexplain.setText(getResString(R.string.group_buying_cantuanrenyuan));
		view_group_buying_details_details_rexplain_cursor = (ImageView) findViewById(R.id.view_group_buying_details_details_rexplain_cursor);
		view_group_buying_details_details_rexplain_viewPage = (MyViewPager) findViewById(R.id.view_group_buying_details_details_rexplain_viewPage);
		// Both pages are inflated with a null parent, so the root layout parameters are not
		// applied until the pager adds them as children.
		detailsView = LayoutInflater.from(activity).inflate(R.layout.view_webview, null);
		buyingListView = LayoutInflater.from(activity).inflate(R.layout.view_buying_list, null);
		view_webview_wv = (WebView) detailsView.findViewById(R.id.view_webview_wv);
		
		// The participant list lives inside the inflated page view, so it must be looked up on
		// buyingListView rather than through the activity.
		view_buying_list_list = (XListView) buyingListView.findViewById(R.id.view_buying_list_list);
		
		// Page order matters: index 0 is the HTML details page and index 1 is the participant
		// list. MyOnClickListener(0/1) and onPageSelected both rely on this order.
		viewPageListViews = new ArrayList<View>();
		viewPageListViews.add(detailsView);
		viewPageListViews.add(buyingListView);
		view_group_buying_details_details_rexplain_viewPage.setAdapter(new MyPagerAdapter(viewPageListViews));
		// Starts on the details page, which matches currIndex's initial value of 0 so the first
		// tab switch animates correctly.
		view_group_buying_details_details_rexplain_viewPage.setCurrentItem(0);
		view_group_buying_details_details_rexplain_viewPage.setOnPageChangeListener(new MyOnPageChangeListener());
		// The true argument asks the pager to draw pages in reverse order, so the page being
		// transformed by DepthPageTransformer sits under the incoming one.
		view_group_buying_details_details_rexplain_viewPage.setPageTransformer(true, new DepthPageTransformer());
		
	}

	@Override
	protected void initAction() {
		webview_title_leftLin.setOnClickListener(this);
		// The join button shares onClick with the back button; onClick tells them apart by view
		// id.
		activity_open_group_buying_jojnGroup.setOnClickListener(this);
		
		// Each tab text gets its own listener that carries the page index it switches to.
		view_group_buying_details_details_rexplain_details.setOnClickListener(new MyOnClickListener(0));
		view_group_buying_details_details_rexplain_rexplain.setOnClickListener(new MyOnClickListener(1));
		
		// The item click handler onItemClick has an empty body, so taps on participant rows
		// currently have no effect.
		view_buying_list_list.setOnItemClickListener(this);
		
		// 设置xListView支持下拉刷新和上拉加载更多功能
		view_buying_list_list.setPullRefreshEnable(true);
		// Enabling load-more lets XListView call onLoadMore, which advances currPositon and
		// fetches the next participant page.
		view_buying_list_list.setPullLoadEnable(true);
		// 监听用的是本类
		view_buying_list_list.setXListViewListener(this);
		
		
	}

	@Override
	protected void initData() {
		// type picks the mode: 0 shows the multi-person text, and any other value shows the
		// best-price text. addOrderMsg also sends item_id only when type is 1.
		type = getIntent().getIntExtra("TYPE", 0);// 以几团的方式开团
		clickPosition = getIntent().getIntExtra("CURRENT_POSITION", 0);// 点击位置图集
		renyuanPrice = getIntent().getStringExtra("RENYUAN_PRICE");// 多人参团价格
		zuiyouPrice = getIntent().getStringExtra("ZUIYOU_PRICE");// 最优开团价格
		startTime = getIntent().getStringExtra("START_TIME");// 开团时间
		endTime = getIntent().getStringExtra("END_TIME");// 开团结束时间
		tuanId = getIntent().getStringExtra("TUAN_ID");// 团ID
		itemId = getIntent().getStringExtra("ITEM_ID");// 类型为1的ID
		productInfo = getIntent().getStringExtra("PRODUCT_INFO");// 开团详情
		// Unchecked cast of a Serializable extra. The list order defines the tier index that
		// RuleTextAdapter labels as level one, two and so on.
		tuanConfigLists = (List<GroupBuyingDetailsVoTuanConfigList>) getIntent().getSerializableExtra("TUAN_CONFIG_LIST");
		
		webview_title_text.setText(getResString(R.string.title_tuangouyemian));
		
		// Only the matching label is switched to visible here; the other one keeps whatever
		// visibility the layout gives it.
		if(type == 0){// 显示 几级开团
			activity_open_group_buying_renyaun.setVisibility(View.VISIBLE);
		}else{// 显示 最优开团方式
			activity_open_group_buying_zuiyou.setVisibility(View.VISIBLE);
		}
		
		activity_open_group_buying_listview.setAdapter(new RuleTextAdapter(OpenGroupBuyingActivity.this, tuanConfigLists));
		// Called after setAdapter so the helper can see the tier rows when it works out the list's
		// height.
		ListviewHelper.setListViewHeightBasedOnChildren(activity_open_group_buying_listview);
		
		// clickPosition 0 to 7 selects the matching tier-reached text, for example 2 selects the
		// third-tier string. Any other value leaves the text as set in the layout.
		if(clickPosition == 0){
			activity_open_group_buying_get.setText(getResString(R.string.group_buying_yijidabiao));
		}else if(clickPosition == 1){
			activity_open_group_buying_get.setText(getResString(R.string.group_buying_erjidabiao));
		}else if(clickPosition == 2){
			activity_open_group_buying_get.setText(getResString(R.string.group_buying_sanjidabiao));
		}else if(clickPosition == 3){
			activity_open_group_buying_get.setText(getResString(R.string.group_buying_sijidabiao));
		}else if(clickPosition == 4){
			activity_open_group_buying_get.setText(getResString(R.string.group_buying_wujidabiao));
		}else if(clickPosition == 5){
			activity_open_group_buying_get.setText(getResString(R.string.group_buying_liujidabiao));
		}else if(clickPosition == 6){
			activity_open_group_buying_get.setText(getResString(R.string.group_buying_qijidabiao));
		}else if(clickPosition == 7){
			activity_open_group_buying_get.setText(getResString(R.string.group_buying_bajidabiao));
		}
		// The start and end times are shown exactly as passed in the Intent, with no parsing or
		// formatting.
		activity_group_buying_startDate.setText(startTime);
		activity_group_buying_endDate.setText(endTime);
		
		// renyuanPrice must be non-null because its length sets the span end.
		SpannableString styledText01 = new SpannableString(getResString(R.string.group_buying_cantuanzuigaojiacantuan)+renyuanPrice+getResString(R.string.group_buying_chenggongbentuanrenyijibiedabiao));
		// The highlight starts at a fixed character index 11 and covers the price plus the next 2
		// characters. For example, price "99.00" (length 5) gives a blue span from 11 to 18. It
		// only lands on the price if the prefix resource is exactly 11 characters long.
		styledText01.setSpan(new TextAppearanceSpan(this, R.style.TextColorBlue), 11, 11+renyuanPrice.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		activity_open_group_buying_renyuan_price.setText(styledText01, TextView.BufferType.SPANNABLE);
		
		SpannableString styledText02 = new SpannableString(getResString(R.string.group_buying_cantuanjiadangqiansuoxuanjibietuanjia)+zuiyouPrice+getResString(R.string.group_buying_chenggongsuoxuanjigenggaojibie));
		// Same scheme as above with a fixed start of 12. For example, zuiyouPrice "50" (length 2)
		// gives a span from 12 to 16, so the prefix resource must be 12 characters for it to line
		// up.
		styledText02.setSpan(new TextAppearanceSpan(this, R.style.TextColorBlue), 12, 12+zuiyouPrice.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		activity_open_group_buying_zuiyou_price.setText(styledText02, TextView.BufferType.SPANNABLE);
		
		// Placed after the views exist, because it sets offset and the cursor's starting matrix.
		InitImageView();
		
		// The adapter holds this same list instance. getBuyingList appends to it and then calls
		// notifyDataSetChanged, so the list must not be replaced by a new object later.
		orderListData = new ArrayList<OpenGroupBuyingListOrderList>();
		orderListAdapter = new GrounpBuyingListAdapter(OpenGroupBuyingActivity.this, orderListData);
		view_buying_list_list.setAdapter(orderListAdapter);
		// productInfo is loaded as inline HTML marked UTF-8. A missing PRODUCT_INFO extra passes
		// null to loadDataWithBaseURL.
		view_webview_wv.loadDataWithBaseURL(null, productInfo, "text/html", "UTF-8", null);
		// Starts the network chain: the info request succeeds, setData runs, and that triggers the
		// first participant-page request and the purchase dialog.
		getOpenGroupBuyingInterface();
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.webview_title_leftLin){// 返回
			// The back control just delegates to the system back behaviour.
			onBackPressed();
		}else if(v.getId() == R.id.activity_open_group_buying_jojnGroup){
			// openGroupBuyingVo stays null until getOpenGroupBuyingInterface succeeds. A tap on
			// join before then does nothing.
			if(openGroupBuyingVo == null){
				return;
			}
			// The dialog receives the product image, name, a "min-max" price string (for example
			// 10 and 20 give "10-20"), the property, SKU and custom-field lists, the stock
			// quantity, the store id and the product id, all from the loaded openGroupBuyingVo.
			final AlertDialogShopping mDialog = new AlertDialogShopping(OpenGroupBuyingActivity.this, R.style.MyDialogForBlack,"下一步", openGroupBuyingVo.getProduct().getImage(), openGroupBuyingVo.getProduct().getName(), openGroupBuyingVo.getProduct().getMin_price()+"-"+openGroupBuyingVo.getProduct().getMax_price(), openGroupBuyingVo.getProperty_list(), openGroupBuyingVo.getSku_list(), openGroupBuyingVo.getProduct().getQuantity(), openGroupBuyingVo.getCustom_field_list(), Constant.StoreId, openGroupBuyingVo.getProduct().getProduct_id());
			mDialog.setOnResultListener(new AlertDialogShopping.OnResultListener() {
				
				@Override
				public void addShoppingCart(String skuId, String skuNum, List<OpenGroupBuyingCustomFieldListVo> customFieldListVos) {
					// The dialog's confirm callback hands the chosen SKU and quantity to
					// addOrderMsg; the custom-field list is passed along but not sent in the
					// request.
					addOrderMsg(skuId,skuNum,customFieldListVos);
				}

				@Override
				public void Cancel() {
					// Cancel only dismisses the dialog; nothing is sent.
					mDialog.dismiss();
				}
			});
			// The window animation must be set before show() so it applies to the entrance.
			mDialog.getWindow().setWindowAnimations(R.style.MyDialogEnterOrExitStyle);// 设置窗口弹出动画
			mDialog.show();
		}
	}
	
	/**
	 * 提交订单
	 * @param skuId
	 * @param skuNum
	 * @param customFieldListVos
	 */
	public void addOrderMsg( String skuId, String skuNum ,List<OpenGroupBuyingCustomFieldListVo> customFieldListVos){
		// The order request carries the group id, the quantity and the mode. team_id is always
		// sent as an empty string.
		RequestParams reParams = APPRestClient.getRequestParams();
		reParams.addBodyParameter("tuan_id", tuanId);
		reParams.addBodyParameter("quantity", skuNum);
		reParams.addBodyParameter("type", String.valueOf(type));
		if(type == 1){
			// item_id is added only in best-price mode (type 1). getOpenGroupBuyingInterface, by
			// contrast, always sends it.
			reParams.addBodyParameter("item_id", itemId);
		}
		reParams.addBodyParameter("sku_id", skuId);
		reParams.addBodyParameter("team_id", "");
		reParams.addBodyParameter("openid", Constant.openid);
		APPRestClient appRestClient = new APPRestClient();
		// The POST is asynchronous. onStart shows the progress dialog and both outcomes hide it,
		// so the user sees a single busy state per submit.
		appRestClient.getHttpClient().send(HttpMethod.POST, ServiceUrlManager.GROUP_BUY, reParams, new RequestCallBack<String>() {

			@Override
			public void onStart() {
				showProgressDialog();
			}

			@Override
			public void onLoading(long total, long current, boolean isUploading) {
				
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				// A plain substring test runs before parsing. A response without "err_code"
				// anywhere skips all handling and only hides the progress dialog.
				if(responseInfo.result.contains("err_code")){
					JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
					if(jsonObject.has("err_code")){
						JsonElement errorCodeJsonElement = jsonObject.get("err_code");
						// err_code "0" means success. The order number is then cut out of err_msg
						// and passed to OrderForGoodsActivity as ORDER_NO.
						if(errorCodeJsonElement.getAsString().equals("0")){
							if(jsonObject.has("err_msg")){
								Intent intent = new Intent(OpenGroupBuyingActivity.this, OrderForGoodsActivity.class);
								// toString() returns the element's JSON text, quotes included,
								// unlike getAsString(). substring(8, length-2) drops the first 8
								// and last 2 characters of that text. For example, a 20-character
								// text yields characters 8 to 17, which is 10 characters.
								String str = jsonObject.get("err_msg").toString().substring(8,jsonObject.get("err_msg").toString().length()-2);
								intent.putExtra("ORDER_NO", str);
								startActivity(intent);
							}
						}else if(errorCodeJsonElement.getAsString().equals("30001")){
							// err_code 30001 with err_dom "2" opens MainActivity with err_msg as
							// SHOP_ID. err_dom "1" and any other err_dom value do nothing.
							if(jsonObject.get("err_dom").getAsString().equals("2")){
								Intent intent = new Intent(activity,MainActivity.class);
								intent.putExtra("SHOP_ID", jsonObject.get("err_msg").getAsString());
								startActivity(intent);
							}else if(jsonObject.get("err_dom").getAsString().equals("1")){
							}
						}else{
							// Any other err_code shows the submit-failed toast.
							Toast.makeText(OpenGroupBuyingActivity.this, "提交订单失败", Toast.LENGTH_SHORT).show();
						}
					}
				}
				// Reached after every branch above, so the progress dialog shown in onStart is
				// closed once the response is handled.
				hideProgressDialog();
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				hideProgressDialog();
				// Network or HTTP failures close the progress dialog first and then show the same
				// submit-failed toast as a non-zero err_code.
				Toast.makeText(OpenGroupBuyingActivity.this, "提交订单失败", Toast.LENGTH_SHORT).show();
			}
		});
	}
	
	/**
	 * 获取开团页面信息接口
	 */
	public void getOpenGroupBuyingInterface(){
		// Unlike addOrderMsg, item_id is sent whatever the type, even when it is null.
		RequestParams reParams = APPRestClient.getRequestParams();
		reParams.addBodyParameter("tuan_id", tuanId);
		reParams.addBodyParameter("type", String.valueOf(type));
		reParams.addBodyParameter("item_id", itemId);
		reParams.addBodyParameter("openid", Constant.openid);
		APPRestClient appRestClient = new APPRestClient();
		appRestClient.getHttpClient().send(HttpMethod.POST, ServiceUrlManager.OPPEN_GROUP_BUYING, reParams, new RequestCallBack<String>() {

			@Override
			public void onStart() {
				showProgressDialog();
			}

			@Override
			public void onLoading(long total, long current, boolean isUploading) {
				
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				// Unlike addOrderMsg, the response is parsed straight away, and err_code is read
				// without first checking that it exists.
				JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
				if(jsonObject.get("err_code").getAsString().equals("30001")){
					// Same 30001 handling as in addOrderMsg: err_dom "2" redirects to MainActivity
					// with err_msg as SHOP_ID, and "1" is ignored.
					if(jsonObject.get("err_dom").getAsString().equals("2")){
						Intent intent = new Intent(activity,MainActivity.class);
						intent.putExtra("SHOP_ID", jsonObject.get("err_msg").getAsString());
						startActivity(intent);
					}else if(jsonObject.get("err_dom").getAsString().equals("1")){
					}
				}else{
					// Every err_code other than 30001 is treated as data and handed to
					// ResultManager to turn into OpenGroupBuyingVo entities.
					ResultManager<OpenGroupBuyingVo> manager = new ResultManager<OpenGroupBuyingVo>();
					List<OpenGroupBuyingVo> groupBuyingVoList = manager.resolveEntity(OpenGroupBuyingVo.class, responseInfo.result, "团购购买页");
					// Only the first parsed entity is used. If the list is null or empty,
					// openGroupBuyingVo keeps its old value (null on first load), and setData()
					// below is skipped while it is null.
					if(groupBuyingVoList != null && groupBuyingVoList.size() > 0){
						if(groupBuyingVoList.get(0) != null){
							openGroupBuyingVo = groupBuyingVoList.get(0);
						}
					}
					if(openGroupBuyingVo != null){
						// setData reads openGroupBuyingVo directly, so it must only run once that
						// field is set.
						setData();
					}
				}
				hideProgressDialog();
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				hideProgressDialog();
				// On failure openGroupBuyingVo stays as it was, so the join button still does
				// nothing until a later load succeeds.
				Toast.makeText(OpenGroupBuyingActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
			}
		});
	}
	
	private void setData(){
		// The product image is loaded asynchronously by the shared ImageLoader instance into the
		// header picture.
		ImageLoader.getInstance().displayImage(openGroupBuyingVo.getProduct().getImage(), activity_open_group_buying_pic);
		activity_open_group_buying_name.setText(openGroupBuyingVo.getProduct().getName());
		activity_open_group_buying_price.setText("参团起步价：¥"+openGroupBuyingVo.getProduct().getPrice());
		// The "original price" line shows the product's max_price value.
		activity_open_group_buying_original_price.setText("商品原价：¥"+openGroupBuyingVo.getProduct().getMax_price());
		// Progress is count divided by number, times 100, truncated to int. For example, count "3"
		// and number "8" give 37.5, shown as 37. Both values must parse as doubles. A number of
		// "0" gives Infinity or NaN, which the cast turns into Integer.MAX_VALUE or 0.
		int count = (int) (Double.parseDouble(openGroupBuyingVo.getTuan_config().getCount()) / Double.parseDouble(openGroupBuyingVo.getTuan_config().getNumber()) * 100);
		activity_open_group_buying_progressBar.setProgress(count);
		
		// Fetches the participant page currently in currPositon (1 on first load). It runs on
		// every successful info load, and results are appended to the list.
		getBuyingList();
		
		// The purchase dialog opens automatically as soon as the info loads, built the same way as
		// the one the join button opens.
		final AlertDialogShopping mDialog = new AlertDialogShopping(OpenGroupBuyingActivity.this, R.style.MyDialogForBlack,"下一步", openGroupBuyingVo.getProduct().getImage(), openGroupBuyingVo.getProduct().getName(), openGroupBuyingVo.getProduct().getMin_price()+"-"+openGroupBuyingVo.getProduct().getMax_price(), openGroupBuyingVo.getProperty_list(), openGroupBuyingVo.getSku_list(), openGroupBuyingVo.getProduct().getQuantity(), openGroupBuyingVo.getCustom_field_list(), Constant.StoreId, openGroupBuyingVo.getProduct().getProduct_id());
		mDialog.setOnResultListener(new AlertDialogShopping.OnResultListener() {
			
			@Override
			public void addShoppingCart(String skuId, String skuNum, List<OpenGroupBuyingCustomFieldListVo> customFieldListVos) {
				addOrderMsg(skuId,skuNum,customFieldListVos);
			}

			@Override
			public void Cancel() {
				mDialog.dismiss();
			}
		});
		mDialog.getWindow().setWindowAnimations(R.style.MyDialogEnterOrExitStyle);// 设置窗口弹出动画
		// The window animation is set before show(), matching the join-button path.
		mDialog.show();
	}
	
	public void getBuyingList(){
		// Requests one page of participants, numbered by currPositon, which starts at 1.
		RequestParams reParams = APPRestClient.getRequestParams();
		reParams.addBodyParameter("tuan_id", tuanId);
		reParams.addBodyParameter("page", String.valueOf(currPositon));
		reParams.addBodyParameter("openid", Constant.openid);
		APPRestClient appRestClient = new APPRestClient();
		appRestClient.getHttpClient().send(HttpMethod.POST, ServiceUrlManager.GROUP_BUYING_LIST, reParams, new RequestCallBack<String>() {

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
				// Same 30001 redirect handling as the other two requests.
				if(jsonObject.get("err_code").getAsString().equals("30001")){
					if(jsonObject.get("err_dom").getAsString().equals("2")){
						Intent intent = new Intent(activity,MainActivity.class);
						intent.putExtra("SHOP_ID", jsonObject.get("err_msg").getAsString());
						startActivity(intent);
					}else if(jsonObject.get("err_dom").getAsString().equals("1")){
					}
				}else{
					ResultManager<OpenGroupBuyingList> manager = new ResultManager<OpenGroupBuyingList>();
					List<OpenGroupBuyingList> openGroupBuyingList = manager.resolveEntity(OpenGroupBuyingList.class, responseInfo.result, "参团人员接口请求");
					// Only the first entity's order_list is used.
					if(openGroupBuyingList != null){
						if(openGroupBuyingList.get(0) != null){
							if(openGroupBuyingList.get(0).getOrder_list() != null && openGroupBuyingList.get(0).getOrder_list().size() > 0){
								// New rows are appended, never replacing old ones, so successive
								// pages build one growing list. Nothing in the refresh path clears
								// it.
								orderListData.addAll(openGroupBuyingList.get(0).getOrder_list());
								orderListAdapter.notifyDataSetChanged();
								// The height is recomputed after every append so the list's
								// measured height follows the added rows.
								ListviewHelper.setListViewHeightBasedOnChildren(view_buying_list_list);
							}
						}
					}
				}
				hideProgressDialog();
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				hideProgressDialog();
				// Undoes the page increment made in onLoadMore, so the next load-more asks for the
				// same page again. For example, a failed page 3 goes back to 2, and the next pull
				// requests 3 again. Page 1 is never decremented.
				if(currPositon > 1){
					currPositon--;
				}
			}
		});
	}
	
	

	@Override
	public void onRefresh() {
		// Pull-to-refresh does not reload data. After 1000 ms it only stops the indicators and
		// sets the refresh time.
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
				// The page number is advanced before the request. onLoad then stops the indicators
				// at once, without waiting for the response.
				currPositon++;
				getBuyingList();
				onLoad();
			}
		}, 1000);
	}
	
	/**
	 * 刷新结束
	 */
	private void onLoad() {
		// Both indicators are stopped whichever gesture triggered the call, so onLoad serves
		// refresh and load-more alike.
		view_buying_list_list.stopRefresh();
		view_buying_list_list.stopLoadMore();
		// The "last refreshed" label is set to a fixed resource string, not a computed time.
		view_buying_list_list.setRefreshTime(getResString(R.string.pull_up_down_ganggang));
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
	}
	
	
	public class MyOnPageChangeListener implements OnPageChangeListener{
		/**
		 * one and two are copied from offset when this listener is constructed and do not follow
		 * later changes to offset; two is not read in the shown methods.
		 */
		int one = offset;
		int two = one * 2;
		@Override
		public void onPageScrollStateChanged(int arg0) {
		}
		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}
		@Override
		public void onPageSelected(int position) {
			// Stays null unless the page actually changes between 0 and 1, so reselecting the
			// current page starts no animation.
			Animation animation = null;
			switch (position) {
			case 0:
				// The active tab text turns blue and the other turns grey (black_666).
				view_group_buying_details_details_rexplain_details.setTextColor(getResources().getColor(R.color.blue));
				view_group_buying_details_details_rexplain_rexplain.setTextColor(getResources().getColor(R.color.black_666));
				if (currIndex == 1) {
					// Going back to the details page slides the cursor with a delta from offset to
					// one.
					animation = new TranslateAnimation(offset, one, 0, 0);
				}
				break;
			case 1:
				view_group_buying_details_details_rexplain_details.setTextColor(getResources().getColor(R.color.black_666));
				view_group_buying_details_details_rexplain_rexplain.setTextColor(getResources().getColor(R.color.blue));
				
				if (currIndex == 0) {
					// Going to the participant page runs the reverse delta, from one to offset.
					animation = new TranslateAnimation(one, offset, 0, 0);
				}
				break;
			}
			// Updated after the animation is chosen, so the checks above compare against the
			// previous page.
			currIndex = position;
			if(animation != null){
				// setFillAfter keeps the cursor at the animation's end position instead of
				// snapping back after 300 ms.
				animation.setFillAfter(true);
				animation.setDuration(300);
				view_group_buying_details_details_rexplain_cursor.startAnimation(animation);
			}
		}
	}
	
	/**
	 * 初始化Poster-Cursor 标题游标
	 */
	private void InitImageView() {
		DisplayMetrics dm = new DisplayMetrics();
		// Reads the default display's full width in pixels.
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenW = dm.widthPixels;
		// Half the screen width. For example, a 1080-pixel-wide screen gives offset 540.
		offset = (screenW / 2);
		Matrix matrix = new Matrix();
		matrix.postTranslate(offset, 0);
		// An image matrix only affects drawing when the ImageView's scale type is MATRIX. This
		// moves the cursor image right by offset pixels.
		view_group_buying_details_details_rexplain_cursor.setImageMatrix(matrix);// 设置动画初始位置
	}
	
	/**
	 * Serves the fixed list of page views built in initGui. Each page object is the View itself.
	 */
	public class MyPagerAdapter extends PagerAdapter {
	    public List<View> mListViews;
	    public MyPagerAdapter(List<View> mListViews) {
	        this.mListViews = mListViews;
	    }
	    public int getCount() {
	        return mListViews.size();// 返回页卡的数量
	    }

	    @Override
	    public void destroyItem(View container, int position, Object object) {
	        ((MyViewPager) container).removeView(mListViews.get(position));// 删除页卡
	    }

	    public Object instantiateItem(View container, int position) { // 这个方法用来实例化页卡
	        ((MyViewPager) container).addView(mListViews.get(position), 0);// 添加页卡
	        return mListViews.get(position);
	    }

	    @Override
	    public void finishUpdate(View arg0) {
	    }

	    @Override
	    public void restoreState(Parcelable arg0, ClassLoader arg1) {
	    }

	    @Override
	    public Parcelable saveState() {
	        // Returns null, so no pager state is saved; restoreState is empty to match.
	        return null;
	    }

	    @Override
	    public void startUpdate(View arg0) {
	    }

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// A reference comparison works because instantiateItem returns the view itself as the
			// key.
			return arg0 == (arg1);// 判断是否由对象生成界面
		}
	}
	public class MyOnClickListener implements OnClickListener {
		private int index = 0;
		public MyOnClickListener(int i) {
			// The page index this listener jumps to: 0 for the details tab and 1 for the
			// participant tab.
			index = i;
		}
		@Override
		public void onClick(View v) {
			// Changing the current item fires onPageSelected, which recolours the tabs and
			// animates the cursor.
			view_group_buying_details_details_rexplain_viewPage.setCurrentItem(index);
		}
	};
	
	public class DepthPageTransformer implements ViewPager.PageTransformer {
	    /**
	     * The smallest scale a page reaches as it moves fully to one side.
	     */
	    private static final float MIN_SCALE = 0.75f;
		/**
		 * setAlpha, setTranslationX and setScaleX/Y need API level 11, and the annotation silences
		 * the lint check for lower minSdk values.
		 */
		@SuppressLint("NewApi") 
	    public void transformPage(View view, float position) {
	        // position is the page's offset from the centre, measured in page widths.
	        int pageWidth = view.getWidth();
	        if (position < -1) { // [-Infinity,-1)
	            // This page is way off-screen to the left.
	            view.setAlpha(0);
	        } else if (position <= 0) { // [-1,0]
	            // Use the default slide transition when
	            // moving to the left page
	            view.setAlpha(1);
	            // The page moving out to the left is reset to normal size and position.
	            view.setTranslationX(0);
	            view.setScaleX(1);
	            view.setScaleY(1);
	        } else if (position <= 1) { // (0,1]
	            // Fade the page out.
	            view.setAlpha(1 - position);
	            // Counteract the default slide transition
	            view.setTranslationX(pageWidth * -position);
	            // Scale the page down (between MIN_SCALE and 1)
	            float scaleFactor = MIN_SCALE
	                    + (1 - MIN_SCALE) * (1 - Math.abs(position));
	            // For example, at position 0.5 the alpha is 0.5, translationX is -0.5 times the
	            // width, and the scale is 0.75 + 0.25 × 0.5 = 0.875.
	            view.setScaleX(scaleFactor);
	            view.setScaleY(scaleFactor);
	        } else { // (1,+Infinity]
	            // This page is way off-screen to the right.
	            view.setAlpha(0);
	        }
	    }
	}
	
	/**
	 * 多级阶梯价格
	 * 
	 *
	 */
	public class RuleTextAdapter extends BaseAdapter{

		/**
		 * Shows one row per tier from tuanConfigLists, in list order.
		 */
		private Context context;
		private List<GroupBuyingDetailsVoTuanConfigList> list;
		
		public RuleTextAdapter(Context context,
				List<GroupBuyingDetailsVoTuanConfigList> list) {
			this.context = context;
			this.list = list;
		}

		@Override
		public int getCount() {
			// Row count is the tier list size; the list must be non-null.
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
			if (convertView == null) {
				viewHolder = new ViewHolder();
				// Inflated once per new row. The ViewHolder stored in the tag then skips
				// findViewById when Android passes back a recycled row.
				convertView = LayoutInflater.from(context).inflate(R.layout.adapter_open_group_buying_textview, null);
				viewHolder.adapter_open_group_buying_textview = (TextView) convertView.findViewById(R.id.adapter_open_group_buying_textview);
				convertView.setTag(viewHolder);
			}else{
				viewHolder = (ViewHolder) convertView.getTag();
			}
			
			// Each index 0 to 7 gets a matching level label with the tier's headcount and price.
			// For indexes from 8 on, setText is not called for the row.
			if(position == 0){
				viewHolder.adapter_open_group_buying_textview.setText("一级达标：达标人数 "+list.get(position).getNumber()+"   团价 ：¥"+list.get(position).getPrice());
			}else if(position == 1){
				viewHolder.adapter_open_group_buying_textview.setText("二级达标：达标人数 "+list.get(position).getNumber()+"   团价 ：¥"+list.get(position).getPrice());
			}else if(position == 2){
				viewHolder.adapter_open_group_buying_textview.setText("三级达标：达标人数 "+list.get(position).getNumber()+"   团价 ：¥"+list.get(position).getPrice());
			}else if(position == 3){
				viewHolder.adapter_open_group_buying_textview.setText("四级达标：达标人数 "+list.get(position).getNumber()+"   团价 ：¥"+list.get(position).getPrice());
			}else if(position == 4){
				viewHolder.adapter_open_group_buying_textview.setText("五级达标：达标人数 "+list.get(position).getNumber()+"   团价 ：¥"+list.get(position).getPrice());
			}else if(position == 5){
				viewHolder.adapter_open_group_buying_textview.setText("六级达标：达标人数 "+list.get(position).getNumber()+"   团价 ：¥"+list.get(position).getPrice());
			}else if(position == 6){
				viewHolder.adapter_open_group_buying_textview.setText("七级达标：达标人数 "+list.get(position).getNumber()+"   团价 ：¥"+list.get(position).getPrice());
			}else if(position == 7){
				viewHolder.adapter_open_group_buying_textview.setText("八级达标：达标人数 "+list.get(position).getNumber()+"   团价 ：¥"+list.get(position).getPrice());
			}
			return convertView;
		}
		
		public class ViewHolder {
			private TextView adapter_open_group_buying_textview;
		}
	}
	
	/**
	 * 类型集合
	 * 
	 *
	 */
	public class OpenGroupBuyingTypeAdapter extends BaseAdapter{
		
		/**
		 * Property entries shown one per row as the name followed by its values.
		 */
		private List<OpenGroupBuyingPropertyListVo> listStr;
		
		public OpenGroupBuyingTypeAdapter(
				List<OpenGroupBuyingPropertyListVo> listStr) {
			this.listStr = listStr;
		}

		@Override
		public int getCount() {
			return listStr.size();
		}

		@Override
		public Object getItem(int position) {
			return listStr.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder = null;
			if (convertView == null) {
				viewHolder = new ViewHolder();
				// Inflates with the activity as context, unlike RuleTextAdapter, which uses the
				// context passed to its constructor.
				convertView = LayoutInflater.from(activity).inflate(R.layout.adapter_open_group_buying_type, null);
				viewHolder.adapter_open_group_buying_type_text = (TextView) convertView.findViewById(R.id.adapter_open_group_buying_type_text);
				convertView.setTag(viewHolder);
			}else{
				viewHolder = (ViewHolder) convertView.getTag();
			}
			String strValuesString = "";
			// Each value is cast to PropertyModal and joined with a trailing space. For example,
			// name "Size" with values S and M shows "Size：S M ".
			for(int i = 0;i<listStr.get(position).getValues().size();i++){
				strValuesString += ((PropertyModal) listStr.get(position).getValues().get(i)).getValue() + " ";
			}
			// The name and values are joined with a full-width colon, and the trailing space from
			// the loop stays at the end.
			viewHolder.adapter_open_group_buying_type_text.setText(listStr.get(position).getName() + "："+strValuesString);
			return convertView;
		}
		
		public class ViewHolder {
			private TextView adapter_open_group_buying_type_text;
		}
	}
	

}
