/*
 * Shows two ranking lists as the two pages of a swipeable pager, with two tab labels and a sliding
 * cursor image marking the selected page. initGui finds the views and builds the pager, then
 * initData posts the store id and openid to the ranking service. A successful reply fills both
 * lists from the first returned entity, or acts on a 30001 error code. Tab clicks change the page,
 * and each page change recolours the labels and slides the cursor. The cursor geometry (offset,
 * bmpW) must be computed before the page-change listener is created, because that listener reads
 * both once.
 */
package com.dalnelix.zj.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.dalnelix.zj.adapter.ShopPersonalCenterTdpmAdapter;
import com.dalnelix.zj.adapter.ShopPersonalCenterTdpmAdapter1;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.constants.ServiceUrlManager;
import com.dalnelix.zj.entity.ShopPersonalCenterTdpmVo;
import com.dalnelix.zj.utils.service.APPRestClient;
import com.dalnelix.zj.utils.service.ResultManager;
import com.dalnelix.zj.utils.viewpage.MyViewPager;

import java.util.ArrayList;
import java.util.List;

public class ShopPersonalCenterTdpmActivity extends BABaseActivity implements View.OnClickListener {

    private View webview_title_topView;
	private LinearLayout webview_title_leftLin;
	private TextView webview_title_text;
	

	/**
	 * Selected page as a 1-based number: page 0 gives 1 and page 1 gives 2; set in onPageSelected.
	 */
	private int currentType = 1;//当前查看的图标
	
	private LinearLayout shop_center_tdpm_tab_lin;
	private MyViewPager shopcenter_tdpm_viewpager;
	
	private View activity_shop_personal_center_tdpm_list_sszdpm,activity_shop_personal_center_tdpm_list_wztdzdpm;//速食终端排名 微柱团队终端排名
	private TextView activity_shop_personal_center_tdpm_tv_sszdpm,activity_shop_personal_center_tdpm_tv_wztdzdpm;
	private ImageView viewPage_cursor;
	/**
	 * Left margin in pixels that centres the cursor image within half the screen width; set by
	 * InitImageView.
	 */
	private int offset = 0;
	/**
	 * Index of the last selected page, used to pick the direction of the cursor animation.
	 */
	private int currIndex = 0;
	/**
	 * Width in pixels of the cursor bitmap.
	 */
	private int bmpW;
	private List<View> viewPageListViews;
	private ListView activity_shop_personal_center_tdpm_lv;
	private ListView activity_shop_personal_center_tdpm_lv_1;
	
	private String shopId;
	private ShopPersonalCenterTdpmVo shopPersonalCenterTdpmVo;
	
	@Override
	protected int getContentLayout() {
		return R.layout.activity_shop_personal_center_tdpm;
	}

	@Override
	protected void initGui() {
        webview_title_topView = findViewById(R.id.webview_title_topView);
		setTransparent(webview_title_topView);
		webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
		webview_title_text = (TextView) findViewById(R.id.webview_title_text);
		shop_center_tdpm_tab_lin=(LinearLayout)findViewById(R.id.activity_shop_personal_center_tdpm_tab_lin);
		viewPage_cursor = (ImageView)findViewById(R.id.activity_shop_personal_center_tdpm_viewPage_cursor);
		shopcenter_tdpm_viewpager = (MyViewPager) findViewById(R.id.activity_shop_personal_center_tdpm_tab);
		activity_shop_personal_center_tdpm_tv_sszdpm = (TextView)findViewById(R.id.activity_shop_personal_center_tdpm_tv_sszdpm);
		activity_shop_personal_center_tdpm_tv_wztdzdpm = (TextView)findViewById(R.id.activity_shop_personal_center_tdpm_tv_wztdzdpm);
		initViewPager();
	}
	/**
	 * 设置页卡
	 * */
	@SuppressLint("InflateParams")
	private void initViewPager(){
		// Must run before the listener is created below, since MyOnPageChangeListener computes its
		// field one from offset and bmpW when it is constructed; otherwise one would use zero
		// values.
		InitImageView();
		activity_shop_personal_center_tdpm_list_sszdpm = LayoutInflater.from(activity).inflate(R.layout.activity_shop_personal_center_tdpm_lv,null);//速食终端排名
		activity_shop_personal_center_tdpm_list_wztdzdpm = LayoutInflater.from(activity).inflate(R.layout.activity_shop_personal_center_tdpm_lv,null);//微柱团队终端排名

		// Both pages inflate the same layout, so each ListView is looked up under its own page
		// root, not through the activity.
		activity_shop_personal_center_tdpm_lv = (ListView)activity_shop_personal_center_tdpm_list_sszdpm.findViewById(R.id.activity_shop_personal_center_tdpm_lv);
		activity_shop_personal_center_tdpm_lv_1 = (ListView)activity_shop_personal_center_tdpm_list_wztdzdpm.findViewById(R.id.activity_shop_personal_center_tdpm_lv);
		
		viewPageListViews = new ArrayList<View>();
		viewPageListViews.add(activity_shop_personal_center_tdpm_list_sszdpm);
		viewPageListViews.add(activity_shop_personal_center_tdpm_list_wztdzdpm);
		shopcenter_tdpm_viewpager.setAdapter(new MyPagerAdapter(viewPageListViews));
		// The first page is selected before the listener is attached, so the initial label colours
		// are set by hand below to match case 0 of onPageSelected.
		shopcenter_tdpm_viewpager.setCurrentItem(0);
		shopcenter_tdpm_viewpager.setOnPageChangeListener(new MyOnPageChangeListener());
		shopcenter_tdpm_viewpager.setPageTransformer(true, new DepthPageTransformer());
		activity_shop_personal_center_tdpm_tv_sszdpm.setTextColor(Constant.getMaincolor());
		activity_shop_personal_center_tdpm_tv_wztdzdpm.setTextColor(getResources().getColor(R.color.shopstore_black_color));
	}
	

	@Override
	protected void initData() {
		webview_title_text.setText(getResString(R.string.shop_details_tdpm));
		shopId = getIntent().getStringExtra("STORE_ID_TGCK");
		getHyzxTdpmMsg(shopId);
	}

	@Override
	protected void initAction() {
		webview_title_leftLin.setOnClickListener(this);
		activity_shop_personal_center_tdpm_tv_sszdpm.setOnClickListener(this);
		activity_shop_personal_center_tdpm_tv_wztdzdpm.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The id checks are independent: the back button leaves the screen and each tab label
		// moves the pager to its page.
		if (v.getId() == R.id.webview_title_leftLin) {
			onBackPressed();
		}
		if(v.getId() == R.id.activity_shop_personal_center_tdpm_tv_sszdpm) {//速食终端排名
			shopcenter_tdpm_viewpager.setCurrentItem(0);
		}
		if(v.getId() == R.id.activity_shop_personal_center_tdpm_tv_wztdzdpm) {//微柱团队终端排名
			shopcenter_tdpm_viewpager.setCurrentItem(1);
        }
	}

	/**获取团队排名信息
	 */
	public void getHyzxTdpmMsg(String shopId){
		RequestParams reParams = APPRestClient.getRequestParams();
		reParams.addBodyParameter("store_id",shopId);
		reParams.addBodyParameter("openid", Constant.openid);
		new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST,ServiceUrlManager.SHOP_PERSONAL_CENTER_TDPM,reParams, new RequestCallBack<String>() {
			@Override
			public void onStart() {
				showProgressDialog();
			}

			@Override
			public void onLoading(long total, long current, boolean isUploading) {
			}

			@Override
			public void onSuccess(ResponseInfo<String> response) {
				JsonObject json = new JsonParser().parse(response.result).getAsJsonObject();
				// A 30001 code is handled by err_dom: "2" opens MainActivity with err_msg as
				// SHOP_ID, and "1" repeats this request with err_msg as the store id; any other
				// err_dom does nothing but hide the dialog.
				if(json.get("err_code").getAsString().equals("30001")){
					if(json.get("err_dom").getAsString().equals("2")){
						Intent intent = new Intent(activity,MainActivity.class);
						intent.putExtra("SHOP_ID",json.get("err_msg").getAsString());
						startActivity(intent);
					}else if(json.get("err_dom").getAsString().equals("1")){
						// Each repeat is a new POST, and nothing limits how many times it repeats
						// if the reply keeps giving err_dom "1".
						getHyzxTdpmMsg(json.get("err_msg").getAsString());
					}
				}else {
					ResultManager<ShopPersonalCenterTdpmVo> manager = new ResultManager<ShopPersonalCenterTdpmVo>();
					List<ShopPersonalCenterTdpmVo> shopPersonalCenterTdpmVos = manager.resolveEntity(ShopPersonalCenterTdpmVo.class,response.result, "团队排名");
					// Only the first entity is used; a null or empty result leaves both lists
					// without adapters.
					if (shopPersonalCenterTdpmVos != null && !shopPersonalCenterTdpmVos.isEmpty() && shopPersonalCenterTdpmVos.get(0)!=null) {
						shopPersonalCenterTdpmVo = shopPersonalCenterTdpmVos.get(0);
						// The lists are bound only when has_team is exactly the string "true".
						if (shopPersonalCenterTdpmVo.getHas_team().equals("true")) {
							initView(shopPersonalCenterTdpmVo);
						}
					}
				}
				// Reached on both branches, so the dialog shown in onStart is hidden once the
				// reply has been handled.
				hideProgressDialog();
			}
			@Override
			public void onFailure(HttpException error, String msg) {
				hideProgressDialog();
			}
		});
	}

	/**
	 * 绑定控件数据
	 */
	protected void initView(ShopPersonalCenterTdpmVo shopPersonalCenterTdpmVo) {
		if (shopPersonalCenterTdpmVo != null) {
			// The team list fills the first page and the store list fills the second, matching the
			// tab order used in onClick.
			ShopPersonalCenterTdpmAdapter shopPersonalCenterTdpmAdapter=new ShopPersonalCenterTdpmAdapter(activity, shopPersonalCenterTdpmVo.getDrp_team_list());
			activity_shop_personal_center_tdpm_lv.setAdapter(shopPersonalCenterTdpmAdapter);

			ShopPersonalCenterTdpmAdapter1 shopPersonalCenterTdpmAdapter1=new ShopPersonalCenterTdpmAdapter1(activity, shopPersonalCenterTdpmVo.getStore_list());
			activity_shop_personal_center_tdpm_lv_1.setAdapter(shopPersonalCenterTdpmAdapter1);
		}
	}
	private void InitImageView() {
		// The bitmap is decoded only to read its width.
		bmpW = BitmapFactory.decodeResource(activity.getResources(), R.drawable.icon_cursor).getWidth();
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenW = dm.widthPixels;
		// Example: a 1080 px screen and a 60 px cursor give (540 - 60) / 2 = 240, which centres
		// the cursor under the left tab.
		offset = (screenW / 2 - bmpW) / 2;
		Matrix matrix = new Matrix();
		matrix.postTranslate(offset, 0);
		viewPage_cursor.setImageMatrix(matrix);
	}

	// 定义内部类MyOnPageChangeListener
	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
		/**
		 * Distance the cursor travels between tabs; with the example above, 240 * 2 + 60 = 540,
		 * which is half the screen. It is fixed when the listener is built.
		 */
		int one = offset * 2 + bmpW;// 页卡1 -> 页卡2

		@Override
		public void onPageSelected(int position) {
			Animation animation = null;
			switch (position) {
			case 0:
				activity_shop_personal_center_tdpm_tv_sszdpm.setTextColor(Constant.getMaincolor());
				activity_shop_personal_center_tdpm_tv_wztdzdpm.setTextColor(getResources().getColor(R.color.shopstore_black_color));
				// The cursor is animated only when moving away from the other page, so selecting
				// the page already shown leaves animation null and nothing runs.
				if (currIndex == 1) {
					animation = new TranslateAnimation(one, 0, 0, 0);
				}
				break;
			case 1:
				activity_shop_personal_center_tdpm_tv_sszdpm.setTextColor(getResources().getColor(R.color.shopstore_black_color));
				activity_shop_personal_center_tdpm_tv_wztdzdpm.setTextColor(Constant.getMaincolor());
				if (currIndex == 0) {
					// Moving to the second page slides from offset to one, and moving back slides
					// from one to 0; both values are deltas from the view's laid-out position.
					animation = new TranslateAnimation(offset, one, 0, 0);
				}
				break;
			}
			currentType = position + 1;
			currIndex = position;
			if (animation != null) {
				animation.setFillAfter(true);// 动画终止时停留在最后一帧，不然会回到没有执行前的状态
				// The slide takes 300 ms.
				animation.setDuration(300);
				viewPage_cursor.startAnimation(animation);

			}

		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}
	}


	/**
	 * 页卡适配器
	 * */
	public class MyPagerAdapter extends PagerAdapter {
		/**
		 * Holds the two prebuilt page views; pages are only added to and removed from the pager,
		 * never re-inflated.
		 */
		public List<View> mListViews;
		public MyPagerAdapter(List<View> mListViews) {
			this.mListViews = mListViews;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((MyViewPager) container).removeView(mListViews.get(position));// 删除页卡
		}

		@Override
		public void finishUpdate(View container) {
		}

		@Override
		public int getCount() {
			return mListViews.size();// 返回页卡的数量
		}

		@Override
		public Object instantiateItem(View container, int position) {
			((MyViewPager) container).addView(mListViews.get(position), 0);// 添加页卡
			// Returns the page view itself as the key, so the identity test in isViewFromObject
			// matches it.
			return mListViews.get(position);
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == (arg1);
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		@Override
		public Parcelable saveState() {
			// No pager state is saved, so nothing is restored after recreation.
			return null;
		}

		@Override
		public void startUpdate(View arg0) {
		}
	}

	/**
	 * Depth-style transition: a page moving off to the left stays full size in place, while the
	 * page on the right stays pinned under it, fading and shrinking to MIN_SCALE.
	 */
	public class DepthPageTransformer implements ViewPager.PageTransformer {
		private static final float MIN_SCALE = 0.75f;

		@Override
		public void transformPage(View view, float position) {
			int pageWidth = view.getWidth();
			if (position < -1) { // [-Infinity,-1)
				// Pages more than one page width away are fully transparent.
				view.setAlpha(0);
			} else if (position <= 0) { // [-1,0]
				view.setAlpha(1);
				view.setTranslationX(0);
				view.setScaleX(1);
				view.setScaleY(1);

			} else if (position <= 1) { // (0,1]
				view.setAlpha(1 - position); // 渐变
				// This shift cancels the pager's own slide, so the page stays in place beneath the
				// page coming in.
				view.setTranslationX(pageWidth * -position);
				// Scale the page down (between MIN_SCALE and 1)
				float scaleFactor = MIN_SCALE + (1 - MIN_SCALE)
						* (1 - Math.abs(position));
				// Example: at position 0.5, alpha is 0.5, the shift is half the page width
				// leftward, and the scale is 0.75 + 0.25 * 0.5 = 0.875.
				view.setScaleX(scaleFactor);
				view.setScaleY(scaleFactor);

			} else { // (1,+Infinity]
				view.setAlpha(0);
			}
		}
	}
}
