/*
 * Searches the current store's products and shows them either in a pull-to-refresh XListView or in
 * a GridView; both adapters share one listData list. getProList posts store_id, the trimmed
 * keyword and a page number. Page 1 clears listData, later pages append, and the reply's next_page
 * decides whether more can load. More pages come from the list's pull-up or the grid's more
 * button, both through onLoadMore. Add-to-cart buttons in the adapters call getBuyProductMsg, and
 * the controller answers through the IShowShoppingView methods here.
 */
package com.dalnelix.zj.activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.dalnelix.zj.R;
import com.dalnelix.zj.activity.base.BABaseActivity;
import com.dalnelix.zj.adapter.ShopSearchAdapter;
import com.dalnelix.zj.adapter.ShopSearchGridViewAdapter;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.constants.ServiceUrlManager;
import com.dalnelix.zj.controller.IServiece;
import com.dalnelix.zj.controller.PublicController;
import com.dalnelix.zj.entity.BuyProductVo;
import com.dalnelix.zj.entity.ShopSearchProductListVo;
import com.dalnelix.zj.pulltorefresh.XListView;
import com.dalnelix.zj.utils.ConponmentUtils;
import com.dalnelix.zj.utils.ToastTools;
import com.dalnelix.zj.utils.service.APPRestClient;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺商品搜索：按关键词KEYWORD搜索本店商品（空关键词为全部商品），列表/大图两种样式，
 * 加购按钮打开购买弹窗。
 */
public class ShopSearchActivity extends BABaseActivity implements View.OnClickListener, XListView.IXListViewListener, IServiece.IShowShoppingView {
	private View webview_title_topView;
	private LinearLayout webview_title_leftLin;
	private TextView webview_title_text;
	private EditText shop_search_et;
	private TextView shop_search_btn;
	private TextView shop_search_switch;
	private TextView shop_search_empty;
	private XListView shop_search_lv;
	private GridView shop_search_gv;
	private TextView shop_search_gv_more;
	/**
	 * Shared by both adapters, so notifying each after a load keeps the list and grid showing the
	 * same products.
	 */
	private List<ShopSearchProductListVo> listData;
	private ShopSearchAdapter listAdapter;
	private ShopSearchGridViewAdapter gridAdapter;
	private PublicController controller;
	private ConponmentUtils conponmentUtils;
	/**
	 * The last page loaded successfully. It changes only when a reply with code 0 arrives, so a
	 * failed load-more retries the same next page.
	 */
	private int page = 1;
	/**
	 * Set from the last reply's next_page. It gates onLoadMore and the grid's more button.
	 */
	private boolean hasNext = true;
	/**
	 * False shows the list and true shows the grid; toggled by the switch button.
	 */
	private boolean isGrid = false;

	@Override
	protected int getContentLayout() {
		return R.layout.activity_shop_search;
	}

	@Override
	protected void initGui() {
		webview_title_topView = findViewById(R.id.webview_title_topView);
		setTransparent(webview_title_topView);
		webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
		webview_title_text = (TextView) findViewById(R.id.webview_title_text);
		shop_search_et = (EditText) findViewById(R.id.shop_search_et);
		shop_search_btn = (TextView) findViewById(R.id.shop_search_btn);
		shop_search_switch = (TextView) findViewById(R.id.shop_search_switch);
		shop_search_empty = (TextView) findViewById(R.id.shop_search_empty);
		shop_search_lv = (XListView) findViewById(R.id.shop_search_lv);
		shop_search_gv = (GridView) findViewById(R.id.shop_search_gv);
		shop_search_gv_more = (TextView) findViewById(R.id.shop_search_gv_more);
		// Pull-up loading starts on and is turned off once a reply reports no next page.
		shop_search_lv.setPullRefreshEnable(true);
		shop_search_lv.setPullLoadEnable(true);
		shop_search_lv.setXListViewListener(this);
		webview_title_text.setText("商品列表");
	}

	@Override
	protected void initAction() {
		controller = new PublicController();
		conponmentUtils = new ConponmentUtils(this, display, controller);
		listData = new ArrayList<>();
		listAdapter = new ShopSearchAdapter(this, activity, listData);
		gridAdapter = new ShopSearchGridViewAdapter(this, activity, listData);
		shop_search_lv.setAdapter(listAdapter);
		shop_search_gv.setAdapter(gridAdapter);
		webview_title_leftLin.setOnClickListener(this);
		shop_search_btn.setOnClickListener(this);
		shop_search_switch.setOnClickListener(this);
		shop_search_gv_more.setOnClickListener(this);
		shop_search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// The keyboard's search action starts a fresh search from page 1 with whatever is
				// in the box. Other actions are left to the default handling.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					getProList(1);
					return true;
				}
				return false;
			}
		});
		// 列表有下拉刷新的头部，位置要减1
		shop_search_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Taps at position 0 or past the last product, such as the header or a footer row,
				// do nothing. Tapping position 3 opens listData[2].
				if (position >= 1 && position <= listData.size()) {
					display.goProDetail(listData.get(position - 1).getProduct_id(), listData.get(position - 1).getName());
				}
			}
		});
		shop_search_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The grid has no header, so its positions index listData directly.
				display.goProDetail(listData.get(position).getProduct_id(), listData.get(position).getName());
			}
		});
	}

	@Override
	protected void initData() {
		String keyword = getIntent().getStringExtra("KEYWORD");
		// A missing KEYWORD extra becomes an empty box, which the search then sends as an empty
		// keyword.
		shop_search_et.setText(keyword == null ? "" : keyword);
		getProList(1);
	}

	/**
	 * 搜索商品，page为1时重新加载
	 */
	private void getProList(final int page) {
		// The box text is read and trimmed at call time, so a retry or load-more uses the current
		// text even if it changed since the last search.
		RequestParams reParams = APPRestClient.getRequestParams();
		reParams.addBodyParameter("store_id", Constant.StoreId);
		reParams.addBodyParameter("keyword", shop_search_et.getText().toString().trim());
		reParams.addBodyParameter("page", String.valueOf(page));
		new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.SEARCH_ALL, reParams, new RequestCallBack<String>() {
			@Override
			public void onStart() {
				showProgressDialog();
			}

			@Override
			public void onLoading(long total, long current, boolean isUploading) {
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				hideProgressDialog();
				// Refresh and load-more indicators are stopped on every reply, before its code is
				// checked.
				onLoad();
				JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
				String err_code = jsonObject.get("err_code").getAsString();
				// Code 30001 brings a store id in err_msg. It becomes Constant.StoreId and the
				// same page is requested again.
				if (err_code.equals("30001")) {
					Constant.StoreId = jsonObject.get("err_msg").getAsString();
					getProList(page);
				} else if (err_code.equals("0")) {
					JsonObject err_msg = jsonObject.get("err_msg").getAsJsonObject();
					// Page 1 replaces the results; any later page appends to them.
					if (page == 1) {
						listData.clear();
					}
					// Written through the outer this because the parameter shadows the field.
					// After onLoadMore asks for page 3, the field becomes 3 here.
					ShopSearchActivity.this.page = page;
					if (err_msg.has("product_list") && err_msg.get("product_list").isJsonArray()) {
						List<ShopSearchProductListVo> list = new Gson().fromJson(err_msg.get("product_list"),
								new TypeToken<List<ShopSearchProductListVo>>() {
								}.getType());
						listData.addAll(list);
					}
					// More pages exist only when next_page is present, not JSON null, and exactly
					// the string true. Anything else ends paging.
					hasNext = err_msg.has("next_page") && !err_msg.get("next_page").isJsonNull()
							&& err_msg.get("next_page").getAsString().equals("true");
					shop_search_lv.setPullLoadEnable(hasNext);
					// The more button appears only in grid mode with pages left. The empty hint
					// shows when nothing has been loaded.
					shop_search_gv_more.setVisibility(isGrid && hasNext ? View.VISIBLE : View.GONE);
					shop_search_empty.setVisibility(listData.size() == 0 ? View.VISIBLE : View.GONE);
					listAdapter.notifyDataSetChanged();
					gridAdapter.notifyDataSetChanged();
				} else {
					// Other codes keep the current results and only show err_msg.
					ToastTools.showShort(jsonObject.get("err_msg").getAsString());
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				hideProgressDialog();
				// A failed request leaves page, hasNext and listData as they were.
				onLoad();
				ToastTools.showShort(msg);
			}
		});
	}

	private void onLoad() {
		shop_search_lv.stopRefresh();
		shop_search_lv.stopLoadMore();
	}

	@Override
	public void onRefresh() {
		getProList(1);
	}

	@Override
	public void onLoadMore() {
		// When no pages are left, no request is sent, so onLoad is called here to end the
		// load-more state that a reply would otherwise end.
		if (hasNext) {
			getProList(page + 1);
		} else {
			ToastTools.showShort("没有更多了");
			onLoad();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.webview_title_leftLin:
				onBackPressed();
				break;
			case R.id.shop_search_btn:
				getProList(1);
				break;
			case R.id.shop_search_gv_more:
				// The grid's more button shares the list's load-more path, including its hasNext
				// check.
				onLoadMore();
				break;
			case R.id.shop_search_switch:
				//切换列表/大图
				isGrid = !isGrid;
				// The label names the other mode, the one a tap would switch to.
				shop_search_switch.setText(isGrid ? "列表" : "大图");
				shop_search_lv.setVisibility(isGrid ? View.GONE : View.VISIBLE);
				shop_search_gv.setVisibility(isGrid ? View.VISIBLE : View.GONE);
				// Recomputed here because the more button depends on both the mode and hasNext.
				shop_search_gv_more.setVisibility(isGrid && hasNext ? View.VISIBLE : View.GONE);
				break;
		}
	}

	/**
	 * 加购按钮：取商品的规格信息，结果回到showCartView弹出购买弹窗
	 */
	public void getBuyProductMsg(String product_id) {
		// The controller answers through start, then showCartView or onFailure on this activity.
		controller.getBuyProductMsg(product_id, this);
	}

	//---------------------------------------关于加入购物车的一些操作----------------------------------------
	@Override
	public void onFailure(String error) {
		hideProgressDialog();
		ToastTools.showShort(error);
	}

	@Override
	public void showCartView(String pro_id, BuyProductVo buyProductVo) {
		// The buy dialog's callback hides the progress dialog on either outcome before showing its
		// toast.
		conponmentUtils.alertBuyButton(pro_id, buyProductVo, new IServiece.IShowCartBtn() {
			@Override
			public void onFailure(String error) {
				hideProgressDialog();
				ToastTools.showShort(error);
			}

			@Override
			public void showCartBtn() {
				hideProgressDialog();
				ToastTools.showShort("成功加入购物车");
			}
		});
	}

	@Override
	public void start(boolean showProgress) {
		if (showProgress) {
			showProgressDialog();
		} else {
			hideProgressDialog();
		}
	}
}
