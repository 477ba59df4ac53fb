/*
 * Shows a store's return requests and rights-protection requests as two swipeable, pull-to-refresh
 * list pages, each loaded page by page from the same endpoint. initGui builds the two-page pager
 * and its sliding cursor, and initData reads the store id from the launching Intent, fires one
 * request per list and attaches the adapters. Selecting a page recolours the tab labels, animates
 * the cursor and records the page in currIndex. onLoadMore and onLoad read currIndex to decide
 * which counter, request and list view to act on. Each successful response appends its items to
 * the shared backing list and notifies that list's adapter.
 */
package com.dalnelix.zj.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.dalnelix.zj.adapter.MyPagerAdapter;
import com.dalnelix.zj.adapter.ShopPersonalCenterThwq2Adapter;
import com.dalnelix.zj.adapter.ShopPersonalCenterThwqAdapter;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.constants.ServiceUrlManager;
import com.dalnelix.zj.entity.ShopPersonalCenterThwqRL2Vo;
import com.dalnelix.zj.entity.ShopPersonalCenterThwqRLVo;
import com.dalnelix.zj.entity.ShopPersonalCenterThwqVo;
import com.dalnelix.zj.pulltorefresh.XListView;
import com.dalnelix.zj.utils.ListviewHelper;
import com.dalnelix.zj.utils.ToastTools;
import com.dalnelix.zj.utils.service.APPRestClient;
import com.dalnelix.zj.utils.service.ResultManager;
import com.dalnelix.zj.utils.viewpage.MyViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 维权详情
 */
public class ShopPersonalCenterThwqActivity extends BABaseActivity implements View.OnClickListener, XListView.IXListViewListener {

    private View webview_title_topView;
    private LinearLayout webview_title_leftLin;
    private TextView webview_title_text;

    private LinearLayout shop_center_thwq_tab_lin;
    private ImageView viewPage_cursor;
    private MyViewPager shopcenter_thwq_viewpager;
    private TextView activity_shop_personal_center_thwq_tv_sszdpm;
    private TextView activity_shop_personal_center_thwq_tv_wztdzdpm;

    private View activity_shop_personal_center_thwq_list_sszdpm;
    private View activity_shop_personal_center_thwq_list_wztdzdpm;

    /**
     * First pager page, fed by getHyzxThwqMsg with type "return"; the second list below is fed by
     * getHyzxThwq2Msg with type "rights".
     */
    private XListView activity_shop_personal_center_ThwqRL_lv;//退货维权lv
    private XListView activity_shop_personal_center_ThwqRL2_lv;//退货维权lv

    private ShopPersonalCenterThwqAdapter shopPersonalCenterThwqAdapter;
    private ShopPersonalCenterThwq2Adapter shopPersonalCenterThwq2Adapter;

    private ShopPersonalCenterThwqVo shopPersonalCenterThwqVo;//退货维权
    private ShopPersonalCenterThwqVo shopPersonalCenterThwq2Vo;//退货维权v2

    /**
     * Backing lists shared with the adapters; responses only ever append to them, so pages
     * accumulate in the order they arrive.
     */
    private List<ShopPersonalCenterThwqRLVo> list_shopPersonalCenterThwqRLVo;
    private List<ShopPersonalCenterThwqRL2Vo> list_shopPersonalCenterThwqRL2Vo;
    private String shopId;

    private List<View> viewPageListViews;// Tab页面列表

    /**
     * Written on every page selection as position + 1, so it holds 1 or 2.
     */
    private int currentType = 1;// 当前页卡编号
    private int bmpW;// 动画图片宽度
    private Handler mHandler = new Handler();

    /**
     * Page number sent for the return list; it starts at 1 and is only incremented, by onLoadMore
     * while page 0 is current.
     */
    private int currPositonForNearby = 1;// 当前页
    /**
     * Page number for the rights list, advanced the same way while page 1 is current.
     */
    private int currPositonForNearby_2 = 1;// 当前页

    /**
     * Left margin that centres the cursor image within half the screen width; set by InitImageView
     * and read by the page listener.
     */
    private int offset = 0;// 动画图片偏移量
    /**
     * Index of the selected pager page (0 or 1); it steers onLoadMore and onLoad and tells
     * onPageSelected which direction to animate.
     */
    private int currIndex = 0;// 当前页卡编号

    @Override
    protected int getContentLayout() {
        return R.layout.activity_shop_personal_center_thwq;
    }

    @Override
    protected void initGui() {
        // Looks up the title bar and tab views before initViewPager, which configures the tab
        // labels and pager found here.
        webview_title_topView = findViewById(R.id.webview_title_topView);
        setTransparent(webview_title_topView);

        webview_title_leftLin = (LinearLayout) this.findViewById(R.id.webview_title_leftLin);
        webview_title_text = (TextView) this.findViewById(R.id.webview_title_text);

        shop_center_thwq_tab_lin = (LinearLayout) findViewById(R.id.activity_shop_personal_center_thwq_tab_lin);
        viewPage_cursor = (ImageView) findViewById(R.id.activity_shop_personal_center_thwq_viewPage_cursor);
        shopcenter_thwq_viewpager = (MyViewPager) findViewById(R.id.activity_shop_personal_center_thwq_tab);
        activity_shop_personal_center_thwq_tv_sszdpm = (TextView) findViewById(R.id.activity_shop_personal_center_thwq_tv_sszdpm);
        activity_shop_personal_center_thwq_tv_wztdzdpm = (TextView) findViewById(R.id.activity_shop_personal_center_thwq_tv_wztdzdpm);

        initViewPager();
    }

    @SuppressLint("InflateParams") private void initViewPager() {
        // Must run before MyOnPageChangeListener is created below, because that listener computes
        // its one field from offset and bmpW when it is constructed.
        InitImageView();

        // Both pages inflate the same layout, so each XListView is then looked up inside its own
        // inflated root to get two separate list instances.
        activity_shop_personal_center_thwq_list_sszdpm = LayoutInflater.from(activity).inflate(R.layout.activity_shop_personal_center_thwq_lv, null);
        activity_shop_personal_center_thwq_list_wztdzdpm = LayoutInflater.from(activity).inflate(R.layout.activity_shop_personal_center_thwq_lv, null);

        activity_shop_personal_center_ThwqRL_lv = (XListView) activity_shop_personal_center_thwq_list_sszdpm.findViewById(R.id.activity_shop_personal_center_thwq_lv);
        activity_shop_personal_center_ThwqRL2_lv = (XListView) activity_shop_personal_center_thwq_list_wztdzdpm.findViewById(R.id.activity_shop_personal_center_thwq_lv);

        // Both lists send refresh and load-more callbacks to this activity, which tells them apart
        // only through currIndex.
        activity_shop_personal_center_ThwqRL_lv.setPullRefreshEnable(true);
        activity_shop_personal_center_ThwqRL_lv.setPullLoadEnable(true);
        activity_shop_personal_center_ThwqRL_lv.setXListViewListener(this);

        activity_shop_personal_center_ThwqRL2_lv.setPullRefreshEnable(true);
        activity_shop_personal_center_ThwqRL2_lv.setPullLoadEnable(true);
        activity_shop_personal_center_ThwqRL2_lv.setXListViewListener(this);

        viewPageListViews = new ArrayList<View>();
        viewPageListViews.add(activity_shop_personal_center_thwq_list_sszdpm);
        viewPageListViews.add(activity_shop_personal_center_thwq_list_wztdzdpm);

        shopcenter_thwq_viewpager.setAdapter(new MyPagerAdapter(viewPageListViews));
        // Page 0 is selected before the change listener is attached, so onPageSelected does not
        // run for it; the label colours for page 0 are therefore set by hand below.
        shopcenter_thwq_viewpager.setCurrentItem(0);
        shopcenter_thwq_viewpager.setOnPageChangeListener(new MyOnPageChangeListener());
        shopcenter_thwq_viewpager.setPageTransformer(true, new DepthPageTransformer());

        activity_shop_personal_center_thwq_tv_sszdpm.setTextColor(getResources().getColor(R.color.main_buttom_textColor_down));
        activity_shop_personal_center_thwq_tv_wztdzdpm.setTextColor(getResources().getColor(R.color.shopstore_black_color));

    }

    @Override
    protected void initData() {
        webview_title_text.setText(getResString(R.string.shop_details_thwq));
        // The store id from the Intent is sent as store_id by both requests and handed to both
        // adapters.
        shopId = getIntent().getStringExtra("STORE_ID_TGCK");
        // onSuccess writes into list_shopPersonalCenterThwqRLVo and its adapter, so both must
        // exist by the time a response is handled; they are created just after the request is
        // issued.
        getHyzxThwqMsg(shopId);
        list_shopPersonalCenterThwqRLVo = new ArrayList<ShopPersonalCenterThwqRLVo>();
        shopPersonalCenterThwqAdapter = new ShopPersonalCenterThwqAdapter(activity, list_shopPersonalCenterThwqRLVo, shopId);
        activity_shop_personal_center_ThwqRL_lv.setAdapter(shopPersonalCenterThwqAdapter);

        getHyzxThwq2Msg(shopId);
        list_shopPersonalCenterThwqRL2Vo = new ArrayList<ShopPersonalCenterThwqRL2Vo>();
        shopPersonalCenterThwq2Adapter = new ShopPersonalCenterThwq2Adapter(activity, list_shopPersonalCenterThwqRL2Vo, shopId);
        activity_shop_personal_center_ThwqRL2_lv.setAdapter(shopPersonalCenterThwq2Adapter);
    }

    @Override protected void initAction() {
        webview_title_leftLin.setOnClickListener(this);
        activity_shop_personal_center_thwq_tv_sszdpm.setOnClickListener(this);
        activity_shop_personal_center_thwq_tv_wztdzdpm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The three ids are distinct, so at most one branch runs; the two labels move the pager,
        // which then triggers onPageSelected for colours and cursor.
        if (v.getId() == R.id.webview_title_leftLin) {//返回
            onBackPressed();
        }
        if (v.getId() == R.id.activity_shop_personal_center_thwq_tv_sszdpm) {
            shopcenter_thwq_viewpager.setCurrentItem(0);
        }
        if (v.getId() == R.id.activity_shop_personal_center_thwq_tv_wztdzdpm) {
            shopcenter_thwq_viewpager.setCurrentItem(1);
        }

    }

    /**
     * 维权列表退货提交单
     */
    public void getHyzxThwqMsg(String storeId) {
        // Posts store_id, type "return", the current return-list page and the shared openid to the
        // endpoint that the rights request also uses.
        RequestParams reParams = APPRestClient.getRequestParams();
        reParams.addBodyParameter("store_id", storeId);
        reParams.addBodyParameter("type", "return");
        reParams.addBodyParameter("page", String.valueOf(currPositonForNearby));
        reParams.addBodyParameter("openid", Constant.openid);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.SHOP_PERSONAL_CENTER_THWQ, reParams, new RequestCallBack<String>() {
            @Override public void onStart() {
                showProgressDialog();
            }

            @Override public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(ResponseInfo<String> response) {
                Log.e("退货列表", response.result);
                JsonObject jsonObject = new JsonParser().parse(response.result).getAsJsonObject();
                // err_code "30001" diverts the response: err_dom "2" opens MainActivity with
                // err_msg passed as SHOP_ID, and err_dom "1" repeats the request using err_msg as
                // the store id, keeping the current page number. Any other err_dom value leaves
                // the list unchanged.
                if (jsonObject.get("err_code").getAsString().equals("30001")) {
                    if (jsonObject.get("err_dom").getAsString().equals("2")) {
                        Intent intent = new Intent(activity, MainActivity.class);
                        intent.putExtra("SHOP_ID", jsonObject.get("err_msg").getAsString());
                        startActivity(intent);
                    } else if (jsonObject.get("err_dom").getAsString().equals("1")) {
                        getHyzxThwqMsg(jsonObject.get("err_msg").getAsString());
                    }
                } else {
                    ResultManager<ShopPersonalCenterThwqVo> manager = new ResultManager<ShopPersonalCenterThwqVo>();
                    // Only the first parsed entity is used; its return_list is appended, not
                    // swapped in, so each later page extends what is already shown.
                    List<ShopPersonalCenterThwqVo> shopPersonalCenterThwqVos = manager.resolveEntity(ShopPersonalCenterThwqVo.class, response.result, "退货维权1");
                    if (shopPersonalCenterThwqVos != null && shopPersonalCenterThwqVos.get(0) != null) {
                        shopPersonalCenterThwqVo = shopPersonalCenterThwqVos.get(0);
                        list_shopPersonalCenterThwqRLVo.addAll(shopPersonalCenterThwqVo.getReturn_list());
                        shopPersonalCenterThwqAdapter.notifyDataSetChanged();
                        // The list view's height is recomputed from its children after every
                        // append, so it keeps growing as pages are added.
                        ListviewHelper.setListViewHeightBasedOnChildren(activity_shop_personal_center_ThwqRL_lv);
                        // The end-of-data toast appears only after page 1; for example, page 3
                        // returning next_page "false" shows it, while a first page with no more
                        // data shows nothing.
                        if ("false".equals(shopPersonalCenterThwqVo.getNext_page()) && currPositonForNearby != 1) {
                            ToastTools.showShort("没有更多数据啦！");
                        }
                    }
                }
                // The progress dialog shown in onStart is hidden on every successful response,
                // including the err_code branches, and in onFailure.
                hideProgressDialog();
            }

            @Override public void onFailure(HttpException error, String message) {
                hideProgressDialog();
            }
        });
    }

    /**
     * 维权列表维权提交单
     */
    public void getHyzxThwq2Msg(String storeId) {
        // Same request as getHyzxThwqMsg but with type "rights" and the second page counter.
        RequestParams reParams = APPRestClient.getRequestParams();
        reParams.addBodyParameter("store_id", storeId);
        reParams.addBodyParameter("type", "rights");
        reParams.addBodyParameter("page", String.valueOf(currPositonForNearby_2));
        reParams.addBodyParameter("openid", Constant.openid);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.SHOP_PERSONAL_CENTER_THWQ, reParams, new RequestCallBack<String>() {
            @Override public void onStart() {
                showProgressDialog();
            }

            @Override public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(ResponseInfo<String> response) {
                Log.e("维权列表", response.result);
                JsonObject jsonObject = new JsonParser().parse(response.result).getAsJsonObject();
                // Same err_code "30001" routing as the return list; an err_dom of "1" re-sends
                // this rights request with err_msg as store_id.
                if (jsonObject.get("err_code").getAsString().equals("30001")) {
                    if (jsonObject.get("err_dom").getAsString().equals("2")) {
                        Intent intent = new Intent(activity, MainActivity.class);
                        intent.putExtra("SHOP_ID", jsonObject.get("err_msg").getAsString());
                        startActivity(intent);
                    } else if (jsonObject.get("err_dom").getAsString().equals("1")) {
                        getHyzxThwq2Msg(jsonObject.get("err_msg").getAsString());
                    }
                } else {
                    ResultManager<ShopPersonalCenterThwqVo> manager = new ResultManager<ShopPersonalCenterThwqVo>();
                    // Reads rights_list from the first parsed entity and appends it to the second
                    // list's backing data.
                    List<ShopPersonalCenterThwqVo> shopPersonalCenterThwqVos = manager.resolveEntity(ShopPersonalCenterThwqVo.class, response.result, "退货维权2");
                    if (shopPersonalCenterThwqVos != null && shopPersonalCenterThwqVos.get(0) != null) {
                        shopPersonalCenterThwq2Vo = shopPersonalCenterThwqVos.get(0);
                        list_shopPersonalCenterThwqRL2Vo.addAll(shopPersonalCenterThwq2Vo.getRights_list());
                        shopPersonalCenterThwq2Adapter.notifyDataSetChanged();
                        ListviewHelper.setListViewHeightBasedOnChildren(activity_shop_personal_center_ThwqRL2_lv);
                        // Same end-of-data rule as the return list, using the rights page counter
                        // so page 1 never shows the toast.
                        if ("false".equals(shopPersonalCenterThwq2Vo.getNext_page()) && currPositonForNearby_2 != 1) {
                            ToastTools.showShort("没有更多数据啦！");
                        }
                    }
                }
                hideProgressDialog();
            }

            @Override public void onFailure(HttpException error, String message) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Measures the cursor drawable and screen width so the cursor sits centred under the first
     * tab.
     */
    private void InitImageView() {
        bmpW = BitmapFactory.decodeResource(activity.getResources(), R.drawable.icon_cursor).getWidth();
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;
        // Centres the cursor in the left half: with a 1080 px screen and a 60 px cursor, offset =
        // (540 - 60) / 2 = 240.
        offset = (screenW / 2 - bmpW) / 2;
        Matrix matrix = new Matrix();
        matrix.postTranslate(offset, 0);
        viewPage_cursor.setImageMatrix(matrix);
    }

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        /**
         * Distance from the cursor's first-tab position to its second-tab position; with offset
         * 240 and bmpW 60 it is 240 * 2 + 60 = 540, exactly half the screen.
         */
        int one = ((offset * 2)) + bmpW;// 页卡1 -> 页卡2 偏移量

        public void onPageScrolled(int position, float v, int i2) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        /**
         * Only the move between the two tabs is animated: leaving page 1 slides from one to 0, and
         * leaving page 0 slides from offset to one. Reselecting the current page leaves animation
         * null.
         */
        public void onPageSelected(int position) {

            Animation animation = null;
            switch (position) {
                case 0:
                    activity_shop_personal_center_thwq_tv_sszdpm.setTextColor(getResources().getColor(R.color.main_buttom_textColor_down));
                    activity_shop_personal_center_thwq_tv_wztdzdpm.setTextColor(getResources().getColor(R.color.shopstore_black_color));
                    if (currIndex == 1) {
                        animation = new TranslateAnimation(one, 0, 0, 0);
                    }
                    break;
                case 1:
                    activity_shop_personal_center_thwq_tv_sszdpm.setTextColor(getResources().getColor(R.color.shopstore_black_color));
                    activity_shop_personal_center_thwq_tv_wztdzdpm.setTextColor(getResources().getColor(R.color.main_buttom_textColor_down));
                    if (currIndex == 0) {
                        animation = new TranslateAnimation(offset, one, 0, 0);
                    }
                    break;
            }
            // currIndex is updated after the direction has been chosen from its old value;
            // assigning it earlier would leave animation null.
            currentType = position + 1;
            currIndex = position;
            if (animation != null) {
                // Without fill-after the cursor would jump back to its starting place when the 300
                // ms animation ends.
                animation.setFillAfter(true);// True:图片停在动画结束位置
                animation.setDuration(300);
                viewPage_cursor.startAnimation(animation);
            }
        }
    }

    /**
     * Keeps the incoming right-hand page in place, fading and shrinking it while the left page
     * slides normally; pages beyond one width either side are made invisible.
     */
    public class DepthPageTransformer implements ViewPager.PageTransformer {
        private static final float MIN_SCALE = 0.75f;

        @Override
        public void transformPage(View view, float position) {
            int pageWidth = view.getWidth();

            if (position < -1) { // [-Infinity,-1)
                // This page is way off-screen to the left.
                view.setAlpha(0);

            } else if (position <= 0) { // [-1,0]
                // Use the default slide transition when moving to the left page
                view.setAlpha(1);
                // Resets values that the (0,1] branch may have left on a page that has since moved
                // to the left.
                view.setTranslationX(0);
                view.setScaleX(1);
                view.setScaleY(1);

            } else if (position <= 1) { // (0,1]
                // Fade the page out.
                view.setAlpha(1 - position);

                // Counteract the default slide transition
                view.setTranslationX(pageWidth * -position);

                // Scale the page down (between MIN_SCALE and 1)
                float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);

            } else { // (1,+Infinity]
                // This page is way off-screen to the right.
                view.setAlpha(0);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh sends no request and leaves both page counters alone; after one second
        // it only closes the indicator on the list of the current tab.
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                onLoad();
            }
        }, 1000);

    }

    @Override
    public void onLoadMore() {
        // After a one-second delay, advances the page counter of the current tab's list and
        // requests that page. onLoad runs as soon as the request is issued, not when its response
        // arrives, so the footer closes before new rows appear.
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                // The two checks use the currIndex value at the moment the delayed task runs, not
                // at the moment load-more was triggered.
                if (currIndex == 0) {
                    currPositonForNearby++;
                    getHyzxThwqMsg(shopId);
                    onLoad();
                }
                if (currIndex == 1) {
                    currPositonForNearby_2++;
                    getHyzxThwq2Msg(shopId);
                    onLoad();
                }
            }
        }, 1000);
    }

    /**
     * Stops the refresh header and load-more footer and sets the refresh-time text, but only on
     * the list for currIndex; the other list's indicators are left unchanged.
     */
    private void onLoad() {
        if (currIndex == 0) {
            activity_shop_personal_center_ThwqRL_lv.stopRefresh();
            activity_shop_personal_center_ThwqRL_lv.stopLoadMore();
            activity_shop_personal_center_ThwqRL_lv.setRefreshTime(activity.getResources().getString(R.string.pull_up_down_ganggang));
        }
        if (currIndex == 1) {
            activity_shop_personal_center_ThwqRL2_lv.stopRefresh();
            activity_shop_personal_center_ThwqRL2_lv.stopLoadMore();
            activity_shop_personal_center_ThwqRL2_lv.setRefreshTime(activity.getResources().getString(R.string.pull_up_down_ganggang));
        }
    }

}
