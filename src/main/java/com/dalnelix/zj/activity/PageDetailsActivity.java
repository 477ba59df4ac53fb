/*
 * Loads one shop micro-page from the server and builds it as a stack of views in page_container.
 * getPageMsg posts store_id plus the key from getPageKey, using the value read from the intent in
 * initGui. setPage then walks custom_field_list in order: goods and goods_group2 entries are built
 * here through goodsView and c_goods_group2, and every other type goes to ConponmentUtils.
 * Subclasses change the url, the key, the adapter factories and, where needed, setPage. For
 * buying, getBuyProductMsg goes to the controller, which answers through start, showCartView or
 * onFailure.
 */
package com.dalnelix.zj.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.dalnelix.zj.R;
import com.dalnelix.zj.activity.base.BABaseActivity;
import com.dalnelix.zj.adapter.PageDetailsGoodsListBigAdapter;
import com.dalnelix.zj.adapter.PageDetailsGoodsListBigAdapter02;
import com.dalnelix.zj.adapter.PageDetailsGoodsListBigAndTwoSmallAdapter;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.constants.ServiceUrlManager;
import com.dalnelix.zj.controller.IServiece;
import com.dalnelix.zj.controller.PublicController;
import com.dalnelix.zj.entity.BuyProductVo;
import com.dalnelix.zj.entity.ContentGoodsGroup02Vo;
import com.dalnelix.zj.entity.ContentGoodsProductListVo;
import com.dalnelix.zj.entity.ContentGoodsVo;
import com.dalnelix.zj.utils.ConponmentUtils;
import com.dalnelix.zj.utils.ListviewHelper;
import com.dalnelix.zj.utils.ToastTools;
import com.dalnelix.zj.utils.service.APPRestClient;
import com.dalnelix.zj.utils.waterfall.PageImageGridAdapter;
import com.dalnelix.zj.utils.waterfall.MultiColumnListView;
import com.dalnelix.zj.utils.waterfall.PLA_AdapterView;

import java.util.List;

/**
 * 店铺微页面：按page_id取页面（PAGE_MAIN）显示。
 * 页面的组件逐个排在容器里：商品和商品分组Tab用本页面的Adapter（加购按钮回到getBuyProductMsg），
 * 其它组件由ConponmentUtils生成，和ShopDetailsActivity一样。
 * 分类页（PageCatDetailsActivity）和商品分组页（ShopPageGoodCatDetailsActivity）照此显示，各自给出地址、参数名和Adapter。
 */
public class PageDetailsActivity extends BABaseActivity implements View.OnClickListener, IServiece.IShowShoppingView {
	private View webview_title_topView;
	private LinearLayout webview_title_leftLin;
	protected TextView webview_title_text;
	protected LinearLayout page_container;
	/**
	 * Shared with conponmentUtils, so components built there and the buy buttons here use the same
	 * controller.
	 */
	private PublicController controller;
	private ConponmentUtils conponmentUtils;
	/**
	 * Value of the intent extra named by getPageKey. It is sent under that same parameter name and
	 * is null when the caller set no such extra.
	 */
	private String page_value;

	@Override
	protected int getContentLayout() {
		return R.layout.activity_page_details;
	}

	@Override
	protected void initGui() {
		webview_title_topView = findViewById(R.id.webview_title_topView);
		setTransparent(webview_title_topView);
		webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
		webview_title_text = (TextView) findViewById(R.id.webview_title_text);
		page_container = (LinearLayout) findViewById(R.id.page_container);
		// getPageKey can be overridden, so each subclass reads its own extra here, for example
		// group_id.
		page_value = getIntent().getStringExtra(getPageKey());
		controller = new PublicController();
		conponmentUtils = new ConponmentUtils(this, display, controller);
	}

	@Override
	protected void initAction() {
		webview_title_leftLin.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		getPageMsg();
	}

	/** 页面的地址 */
	protected String getPageUrl() {
		return ServiceUrlManager.PAGE_MAIN;
	}

	/** 页面的参数名，也是Intent里的extra名 */
	protected String getPageKey() {
		return "page_id";
	}

	/** 一个商品块在各种排列下用的Adapter */
	protected interface GoodsAdapters {
		/** type 1大图 2详细列表 3小图 */
		ListAdapter list(int type);

		ListAdapter waterfall();

		ListAdapter bigAndTwoSmall();
	}

	/** 商品组件用本页面的Adapter，加购按钮回到本页面的getBuyProductMsg */
	protected GoodsAdapters goodsAdapters(final ContentGoodsVo contentGoodsVo) {
		return new GoodsAdapters() {
			@Override
			public ListAdapter list(int type) {
				return new PageDetailsGoodsListBigAdapter(activity, PageDetailsActivity.this, contentGoodsVo, type);
			}

			@Override
			public ListAdapter waterfall() {
				return new PageImageGridAdapter(activity, PageDetailsActivity.this, contentGoodsVo);
			}

			@Override
			public ListAdapter bigAndTwoSmall() {
				return new PageDetailsGoodsListBigAndTwoSmallAdapter(activity, PageDetailsActivity.this, contentGoodsVo, Constant.StoreId);
			}
		};
	}

	/** 商品分组Tab里当前分组的Adapter */
	protected ListAdapter groupAdapter(ContentGoodsGroup02Vo contentGoodsGroup02Vo, int type, int currPosition) {
		return new PageDetailsGoodsListBigAdapter02(activity, this, contentGoodsGroup02Vo, type, currPosition);
	}

	/**
	 * Posts to getPageUrl with store_id and the page key. The progress dialog shown in onStart is
	 * hidden on both success and failure.
	 */
	private void getPageMsg() {
		RequestParams reParams = APPRestClient.getRequestParams();
		reParams.addBodyParameter("store_id", Constant.StoreId);
		reParams.addBodyParameter(getPageKey(), page_value);
		new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, getPageUrl(), reParams, new RequestCallBack<String>() {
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
				JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
				String err_code = jsonObject.get("err_code").getAsString();
				// Code 30001 carries a store id in err_msg. It replaces Constant.StoreId and
				// getPageMsg runs again, so the page is requested for that store.
				if (err_code.equals("30001")) {
					Constant.StoreId = jsonObject.get("err_msg").getAsString();
					getPageMsg();
				} else if (err_code.equals("0")) {
					// Code 0 means err_msg is the page object to render. Any other code carries a
					// message string to show.
					setPage(jsonObject.get("err_msg").getAsJsonObject());
				} else {
					ToastTools.showShort(jsonObject.get("err_msg").getAsString());
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				hideProgressDialog();
				ToastTools.showShort(msg);
			}
		});
	}

	/**
	 * Rebuilds the page from scratch. Old views are removed first, so a repeated load replaces the
	 * page instead of adding a second copy. The title is set only when present and not JSON null;
	 * otherwise the previous text stays. ShopPageGoodCatDetailsActivity calls this first and then
	 * appends its goods below.
	 */
	protected void setPage(JsonObject err_msg) {
		page_container.removeAllViews();
		if (err_msg.has("title") && !err_msg.get("title").isJsonNull()) {
			webview_title_text.setText(err_msg.get("title").getAsString());
		}
		Gson gson = new Gson();
		if (err_msg.has("custom_field_list") && err_msg.get("custom_field_list").isJsonArray()) {
			JsonArray custom_field_list = err_msg.get("custom_field_list").getAsJsonArray();
			for (int i = 0; i < custom_field_list.size(); i++) {
				JsonObject custom_field = custom_field_list.get(i).getAsJsonObject();
				// A missing field_type becomes an empty string, which falls through to
				// ConponmentUtils like any other unknown type.
				String fieldType = custom_field.has("field_type") ? custom_field.get("field_type").getAsString() : "";
				View view;
				if (fieldType.equals("goods")) {
					view = c_goods(gson.fromJson(custom_field.get("content"), ContentGoodsVo.class));
				} else if (fieldType.equals("goods_group2")) {
					view = c_goods_group2(gson.fromJson(custom_field.get("content"), ContentGoodsGroup02Vo.class));
				} else {
					// The flag tells ConponmentUtils whether this is the last component. For a
					// list of 5, only i == 4 passes true.
					view = conponmentUtils.setConponment(i == custom_field_list.size() - 1, custom_field, null, this);
				}
				// Components that produce no view are skipped, and the rest keep their order.
				if (view != null) {
					page_container.addView(view);
				}
			}
		}
	}

	/**
	 * 商品：size 0大图 1小图（size_type为1时瀑布流）2一大两小 3详细列表
	 */
	private View c_goods(ContentGoodsVo contentGoodsVo) {
		return goodsView(contentGoodsVo.getSize(), contentGoodsVo.getSize_type(), contentGoodsVo.getProduct_list(), goodsAdapters(contentGoodsVo));
	}

	/**
	 * 一块商品按size排列：0大图 1小图（sizeType为1时瀑布流）2一大两小 3详细列表
	 */
	protected View goodsView(String size, String sizeType, final List<ContentGoodsProductListVo> products, GoodsAdapters adapters) {
		// Inflated with a null parent. The three views share one layout and all start hidden, and
		// every branch below makes exactly one of them visible.
		View v_goods = LayoutInflater.from(activity).inflate(R.layout.shop_details_goods, null);
		ListView goods_listView = (ListView) v_goods.findViewById(R.id.shop_details_goods_listView);
		GridView goods_gridView = (GridView) v_goods.findViewById(R.id.shop_details_goods_gridView);
		MultiColumnListView goods_waterfall = (MultiColumnListView) v_goods.findViewById(R.id.shop_details_goods_waterfall);
		goods_listView.setVisibility(View.GONE);
		goods_gridView.setVisibility(View.GONE);
		goods_waterfall.setVisibility(View.GONE);
		goods_gridView.setNumColumns(2);
		// Null or 0 picks the list with adapter type 1. A size of 1 picks the waterfall only when
		// sizeType is the string 1; otherwise it picks a two-column grid with type 3. A size of 2
		// uses the big-and-two-small rows. Any other value, such as 3, falls to the list with type
		// 2.
		if (size == null || size.equals("0")) {
			goods_listView.setVisibility(View.VISIBLE);
			goods_listView.setAdapter(adapters.list(1));
		} else if (size.equals("1")) {
			if ("1".equals(sizeType)) { //瀑布流
				goods_waterfall.setVisibility(View.VISIBLE);
				goods_waterfall.setAdapter(adapters.waterfall());
			} else { //网格小图
				goods_gridView.setVisibility(View.VISIBLE);
				goods_gridView.setAdapter(adapters.list(3));
			}
		} else if (size.equals("2")) { //一大两小，行里的商品自己打开详情
			goods_listView.setVisibility(View.VISIBLE);
			goods_listView.setAdapter(adapters.bigAndTwoSmall());
		} else {
			goods_listView.setVisibility(View.VISIBLE);
			goods_listView.setAdapter(adapters.list(2));
		}
		// The big-and-two-small rows get no list click listener, because each row holds several
		// products and opens them itself. In the other layouts, a position maps straight to
		// products.
		if (!"2".equals(size)) {
			goods_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					goProDetail(products.get(position));
				}
			});
		}
		goods_gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				goProDetail(products.get(position));
			}
		});
		goods_waterfall.setOnItemClickListener(new PLA_AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(PLA_AdapterView<?> parent, View view, int position, long id) {
				goProDetail(products.get(position));
			}
		});
		// All three views go through the ListviewHelper height helpers after their adapters are
		// set, hidden ones included.
		ListviewHelper.setListViewHeightBasedOnChildren(goods_listView);
		ListviewHelper.setGridViewHeightBasedOnChildren(goods_gridView);
		ListviewHelper.wrapMultiColumnListViewHeight(goods_waterfall);
		return v_goods;
	}

	/**
	 * 商品分组Tab：上面一排分组名，点击切换下面的商品（size 1小图 3详细列表，其它大图）
	 */
	private View c_goods_group2(final ContentGoodsGroup02Vo contentGoodsGroup02Vo) {
		// Built in code rather than inflated: a horizontal row of tabs on top of one shared
		// shop_details_goods view, which every tab refills.
		LinearLayout v_group2 = new LinearLayout(activity);
		v_group2.setOrientation(LinearLayout.VERTICAL);
		LinearLayout tabs = new LinearLayout(activity);
		v_group2.addView(tabs);
		final View v_goods = LayoutInflater.from(activity).inflate(R.layout.shop_details_goods, null);
		v_group2.addView(v_goods);
		// One tab per group, in list order. The array is final so each click listener can pass the
		// whole set to showGroup for recolouring.
		final TextView[] tabArr = new TextView[contentGoodsGroup02Vo.getGoods_group_list().size()];
		for (int i = 0; i < tabArr.length; i++) {
			// Copied to a final local so each listener keeps its own index instead of the loop's
			// last value.
			final int currPosition = i;
			tabArr[i] = new TextView(activity);
			tabArr[i].setText(contentGoodsGroup02Vo.getGoods_group_list().get(i).getTitle());
			tabArr[i].setPadding(30, 20, 30, 20);
			tabArr[i].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showGroup(v_goods, tabArr, contentGoodsGroup02Vo, currPosition);
				}
			});
			// A width of 0 with weight 1 gives every tab an equal share of the row; with three
			// groups, each takes a third.
			tabs.addView(tabArr[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		}
		// The first group is shown at once. With no groups there are no tabs, and the goods view
		// stays as inflated.
		if (tabArr.length > 0) {
			showGroup(v_goods, tabArr, contentGoodsGroup02Vo, 0);
		}
		return v_group2;
	}

	/**
	 * Recolours the tabs, then refills the shared goods view for group currPosition. The
	 * block-wide size picks the view: 1 shows the two-column grid with adapter type 3, 3 shows the
	 * list with type 2, and anything else, null included, shows the list with type 1. The
	 * waterfall is always hidden here.
	 */
	private void showGroup(View v_goods, TextView[] tabArr, final ContentGoodsGroup02Vo contentGoodsGroup02Vo, final int currPosition) {
		for (int i = 0; i < tabArr.length; i++) {
			tabArr[i].setTextColor(i == currPosition ? Constant.getMaincolor() : getResources().getColor(R.color.black_666));
		}
		ListView goods_listView = (ListView) v_goods.findViewById(R.id.shop_details_goods_listView);
		GridView goods_gridView = (GridView) v_goods.findViewById(R.id.shop_details_goods_gridView);
		v_goods.findViewById(R.id.shop_details_goods_waterfall).setVisibility(View.GONE);
		goods_gridView.setNumColumns(2);
		// The listener captures currPosition, so a tap at position p opens product p of the group
		// whose tab was last clicked.
		AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				goProDetail(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position));
			}
		};
		if ("1".equals(contentGoodsGroup02Vo.getSize())) {
			goods_listView.setVisibility(View.GONE);
			goods_gridView.setVisibility(View.VISIBLE);
			goods_gridView.setAdapter(groupAdapter(contentGoodsGroup02Vo, 3, currPosition));
			goods_gridView.setOnItemClickListener(listener);
			ListviewHelper.setGridViewHeightBasedOnChildren(goods_gridView);
		} else {
			goods_listView.setVisibility(View.VISIBLE);
			goods_gridView.setVisibility(View.GONE);
			goods_listView.setAdapter(groupAdapter(contentGoodsGroup02Vo, "3".equals(contentGoodsGroup02Vo.getSize()) ? 2 : 1, currPosition));
			goods_listView.setOnItemClickListener(listener);
			ListviewHelper.setListViewHeightBasedOnChildren(goods_listView);
		}
	}

	private void goProDetail(ContentGoodsProductListVo product) {
		display.goProDetail(product.getProduct_id(), product.getName());
	}

	/**
	 * 加购按钮：取商品的规格信息，结果回到showCartView弹出购买弹窗
	 */
	public void getBuyProductMsg(ContentGoodsProductListVo product) {
		// The controller reports back through this activity's IShowShoppingView methods: start for
		// the progress dialog, then showCartView or onFailure.
		controller.getBuyProductMsg(product.getProduct_id(), this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.webview_title_leftLin) {
			onBackPressed();
		}
	}

	//---------------------------------------关于加入购物车的一些操作----------------------------------------
	@Override
	public void onFailure(String error) {
		hideProgressDialog();
		ToastTools.showShort(error);
	}

	@Override
	public void showCartView(String pro_id, BuyProductVo buyProductVo) {
		// Hands the fetched spec info to the ConponmentUtils buy dialog. Its callback hides the
		// progress dialog on both outcomes and shows either the error or a success toast.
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
