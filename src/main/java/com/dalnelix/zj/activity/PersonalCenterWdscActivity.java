/*
 * Shows the user's saved products and saved stores as two pull-to-refresh lists in a two-page
 * ViewPager: page 0 holds products (request type "1") and page 1 holds stores (request type "2").
 * initGui finds the views and builds the pager, initData sends the first request for each list,
 * and initAction wires the back button and tab labels. Swiping or tapping a tab calls the page
 * listener, which recolors the tabs, slides the cursor and updates currIndex. currIndex is the
 * shared state that tells onLoad and onLoadMore which list to act on. Each load-more raises that
 * list's page counter and appends the returned items to the list.
 */
package com.dalnelix.zj.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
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
import com.dalnelix.zj.adapter.PersonalCenterWdscDpAdapter;
import com.dalnelix.zj.adapter.PersonalCenterWdscSpAdapter;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.constants.ServiceUrlManager;
import com.dalnelix.zj.entity.PersonalCenterWdscPLVo;
import com.dalnelix.zj.entity.PersonalCenterWdscSLVo;
import com.dalnelix.zj.entity.PersonalCenterWdscVo;
import com.dalnelix.zj.pulltorefresh.XListView;
import com.dalnelix.zj.utils.ListviewHelper;
import com.dalnelix.zj.utils.ToastTools;
import com.dalnelix.zj.utils.service.APPRestClient;
import com.dalnelix.zj.utils.service.ResultManager;
import com.dalnelix.zj.utils.viewpage.MyViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心——我的收藏
 */
public class PersonalCenterWdscActivity extends BABaseActivity implements View.OnClickListener, XListView.IXListViewListener {

    /**
     * 导航
     */
    private View webview_title_topView;
    /**
     * Acts as the back button: onClick calls onBackPressed when it is tapped.
     */
    private LinearLayout webview_title_leftLin;
    private TextView webview_title_text;

    /**
     * 商品和店铺切换
     */
    private LinearLayout shop_center_wdsc_tab_lin;
    /**
     * Tab cursor image: InitImageView places it with an image matrix, and MyOnPageChangeListener
     * slides it with a TranslateAnimation.
     */
    private ImageView viewPage_cursor;
    /* 页卡切换 */
    private MyViewPager shopcenter_wdsc_viewpager;
    /**
     * Page views in pager order: index 0 is the product list and index 1 the store list, matching
     * the indices used in onClick and onPageSelected.
     */
    private List<View> viewPageListViews;
    /**
     * Both pages are inflated from the same layout, and each holds its own XListView with the same
     * id.
     */
    private View activity_personal_center_wdsc_list_sszdpm;
    private View activity_personal_center_wdsc_list_wztdzdpm;

    /**
     * Tab labels: tapping one selects its page, and the selected label gets the highlight color.
     */
    private TextView activity_personal_center_wdsc_tv_sszdpm;
    private TextView activity_personal_center_wdsc_tv_wztdzdpm;

    // 商品Adapter
    private PersonalCenterWdscSpAdapter personalCenterWdscSpAdapter;

    // 商品结果实体类
    private PersonalCenterWdscVo personalCenterWdscVo;

    // ——paras——
    private String shopId;

    /**
     * Product list view on page 0; this activity is its refresh/load-more listener.
     */
    private XListView activity_personal_center_wdsc_sp_lv;
    /**
     * Backing list shared with the product adapter; each response is appended with addAll and
     * nothing here clears it, so pages accumulate.
     */
    private List<PersonalCenterWdscPLVo> product_list;

    // ——店铺——
    private XListView activity_personal_center_wdsc_dp_lv;

    // 店铺Adapter
    private PersonalCenterWdscDpAdapter personalCenterWdscDpAdapter;

    // 店铺结果实体类
    private PersonalCenterWdscVo personalCenterWdsc2Vo;

    /**
     * Backing list shared with the store adapter; it grows the same way as product_list.
     */
    private List<PersonalCenterWdscSLVo> store_list;

    /**
     * Used only to delay the refresh and load-more work by 1000 ms.
     */
    private Handler mHandler = new Handler();

    /**
     * Set to page index + 1 in onPageSelected, so it uses the same values as the "type" request
     * parameter.
     */
    private int currentType = 1;// 1-商品，2-店铺

    /**
     * Product page number sent as "page"; it starts at 1 and is raised only by onLoadMore while
     * page 0 is showing.
     */
    private int currPositonForNearby = 1;// 商品当前页码
    /**
     * Store page number, advanced the same way as the product counter but only while page 1 is
     * showing.
     */
    private int currPositonForNearby_2 = 1;// 店铺当前页码

    @Override
    protected int getContentLayout() {
        return R.layout.activity_personal_center_wdsc;
    }

    @Override
    protected void initGui() {
        webview_title_topView = findViewById(R.id.webview_title_topView);
        setTransparent(webview_title_topView);
        webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
        webview_title_text = (TextView) findViewById(R.id.webview_title_text);
        /* 商品和店铺切换 */
        shop_center_wdsc_tab_lin = (LinearLayout) findViewById(R.id.activity_personal_center_wdsc_tab_lin);
        viewPage_cursor = (ImageView) findViewById(R.id.activity_personal_center_wdsc_viewPage_cursor);
        shopcenter_wdsc_viewpager = (MyViewPager) findViewById(R.id.activity_personal_center_wdsc_tab);
        activity_personal_center_wdsc_tv_sszdpm = (TextView) findViewById(R.id.activity_personal_center_wdsc_tv_sszdpm);
        activity_personal_center_wdsc_tv_wztdzdpm = (TextView) findViewById(R.id.activity_personal_center_wdsc_tv_wztdzdpm);
        // Must run after viewPage_cursor and the pager are looked up, because initViewPager
        // positions the cursor and sets the pager's adapter.
        initViewPager();
    }

    // ——指引图片切换——
    @SuppressLint("InflateParams")
    private void initViewPager() {
        // Runs first so that offset and bmpW are set before MyOnPageChangeListener is created,
        // since that listener computes its travel distance from them.
        InitImageView();
        // 实例化两个View
        activity_personal_center_wdsc_list_sszdpm = LayoutInflater.from(activity)
                                                                  .inflate(R.layout.activity_personal_center_wdsc_lv, null);
        activity_personal_center_wdsc_list_wztdzdpm = LayoutInflater.from(activity)
                                                                    .inflate(R.layout.activity_personal_center_wdsc_lv, null);
        // Each list is looked up inside its own inflated page; looking it up through the activity
        // would not reach these unattached views.
        activity_personal_center_wdsc_sp_lv = (XListView) activity_personal_center_wdsc_list_sszdpm.findViewById(R.id.activity_personal_center_wdsc_lv);
        activity_personal_center_wdsc_dp_lv = (XListView) activity_personal_center_wdsc_list_wztdzdpm.findViewById(R.id.activity_personal_center_wdsc_lv);
        // add lv
        activity_personal_center_wdsc_sp_lv.setPullRefreshEnable(true);
        activity_personal_center_wdsc_sp_lv.setPullLoadEnable(true);
        activity_personal_center_wdsc_sp_lv.setXListViewListener(this);

        activity_personal_center_wdsc_dp_lv.setPullRefreshEnable(true);
        activity_personal_center_wdsc_dp_lv.setPullLoadEnable(true);
        activity_personal_center_wdsc_dp_lv.setXListViewListener(this);

        // 每个页面的view数据
        viewPageListViews = new ArrayList<View>();
        viewPageListViews.add(activity_personal_center_wdsc_list_sszdpm);
        viewPageListViews.add(activity_personal_center_wdsc_list_wztdzdpm);
        // 填充ViewPager的数据适配器
        shopcenter_wdsc_viewpager.setAdapter(new MyPagerAdapter(viewPageListViews));
        // Page 0 is selected before the listener is attached, so onPageSelected does not run for
        // it; the two setTextColor calls below set the initial tab colors by hand.
        shopcenter_wdsc_viewpager.setCurrentItem(0);
        // Creating the listener here reads offset and bmpW, which InitImageView has already
        // computed.
        shopcenter_wdsc_viewpager.setOnPageChangeListener(new MyOnPageChangeListener());
        // Passing true draws the pages in reverse order, so the page being uncovered is drawn
        // beneath the page above it.
        shopcenter_wdsc_viewpager.setPageTransformer(true, new DepthPageTransformer());
        activity_personal_center_wdsc_tv_sszdpm.setTextColor(getResources().getColor(R.color.main_buttom_textColor_down));
        activity_personal_center_wdsc_tv_wztdzdpm.setTextColor(getResources().getColor(R.color.shopstore_black_color));
    }

    @Override
    protected void initData() {
        webview_title_text.setText(getResString(R.string.personal_center_wodeshoucang));
        // Store id taken from the launching intent and passed to both adapters and both request
        // methods.
        shopId = getIntent().getStringExtra("STORE_ID_TGCK");

        // ----商品----
        getWdscSpMsg(shopId);
        product_list = new ArrayList<PersonalCenterWdscPLVo>();
        personalCenterWdscSpAdapter = new PersonalCenterWdscSpAdapter(activity, product_list, shopId);
        activity_personal_center_wdsc_sp_lv.setAdapter(personalCenterWdscSpAdapter);

        // ----店铺----
        getWdscDpMsg(shopId);
        store_list = new ArrayList<PersonalCenterWdscSLVo>();
        personalCenterWdscDpAdapter = new PersonalCenterWdscDpAdapter(activity, store_list, shopId);
        activity_personal_center_wdsc_dp_lv.setAdapter(personalCenterWdscDpAdapter);
    }

    @Override
    protected void initAction() {
        webview_title_leftLin.setOnClickListener(this);
        activity_personal_center_wdsc_tv_sszdpm.setOnClickListener(this);
        activity_personal_center_wdsc_tv_wztdzdpm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The checks are independent ifs with one view id each; the tab taps only change the pager
        // page and leave the tab colors and cursor to onPageSelected.
        if (v.getId() == R.id.webview_title_leftLin) {
            onBackPressed();
        }
        if (v.getId() == R.id.activity_personal_center_wdsc_tv_sszdpm) {
            shopcenter_wdsc_viewpager.setCurrentItem(0);
        }
        if (v.getId() == R.id.activity_personal_center_wdsc_tv_wztdzdpm) {
            shopcenter_wdsc_viewpager.setCurrentItem(1);
        }
    }

    /**
     * Handles page selection: it recolors the tabs, animates the cursor, and records the new page
     * in currentType and currIndex.
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * Cursor travel between tabs: with a 1080 px screen and a 60 px cursor, offset = (540 -
         * 60) / 2 = 240, so one = 240 * 2 + 60 = 540, which is half the screen.
         */
        int one = offset * 2 + bmpW;

        @Override
        public void onPageSelected(int arg0) {
            // Stays null when the previous page is the same as the selected one, so no animation
            // is played.
            Animation animation = null;
            switch (arg0) {
                case 0:
                    activity_personal_center_wdsc_tv_sszdpm.setTextColor(getResources().getColor(R.color.main_buttom_textColor_down));
                    activity_personal_center_wdsc_tv_wztdzdpm.setTextColor(getResources().getColor(R.color.shopstore_black_color));
                    if (currIndex == 1) {
                        // Moving back to products animates from one to 0, which returns the cursor
                        // to its starting position.
                        animation = new TranslateAnimation(one, 0, 0, 0);

                    }
                    break;
                case 1:
                    activity_personal_center_wdsc_tv_sszdpm.setTextColor(getResources().getColor(R.color.shopstore_black_color));
                    activity_personal_center_wdsc_tv_wztdzdpm.setTextColor(getResources().getColor(R.color.main_buttom_textColor_down));
                    if (currIndex == 0) {
                        // Moving to stores animates to one; fillAfter below keeps the cursor there
                        // after the animation.
                        animation = new TranslateAnimation(offset, one, 0, 0);
                    }
                    break;
                default:
                    break;
            }
            // Both fields are updated after the switch, because the switch compares against the
            // previous page in currIndex.
            currentType = arg0 + 1;
            currIndex = arg0;
            if (animation != null) {
                animation.setFillAfter(true);// True:图片停在动画结束位置
                // The slide takes 300 ms.
                animation.setDuration(300);
                viewPage_cursor.startAnimation(animation);
            }
        }

        /**
         * Scroll progress and state changes are ignored; only the final selection matters.
         */
        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

    }

    /**
     * 请求我的收藏——商品
     */
    public void getWdscSpMsg(String storeId) {
        // POSTs type "1", the current product page and the global openid to the saved-items URL.
        RequestParams rp = APPRestClient.getRequestParams();
        rp.addBodyParameter("type", "1");
        rp.addBodyParameter("page", String.valueOf(currPositonForNearby));
        rp.addBodyParameter("openid", Constant.openid);
        APPRestClient rf = new APPRestClient();
        rf.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.PERSONAL_CENTER_WDSC, rp,
                                new RequestCallBack<String>() {
                                    @Override
                                    public void onStart() {
                                        // Shows a progress dialog for the whole request; both
                                        // onSuccess and onFailure hide it.
                                        showProgressDialog();
                                    }

                                    @Override
                                    public void onLoading(
                                            long total,
                                            long current,
                                            boolean isUploading) {
                                    }

                                    @Override
                                    public void onSuccess(
                                            ResponseInfo<String> responseInfo) {
                                        // Parses the body as a JSON object and reads err_code
                                        // before anything else, so a body without err_code or one
                                        // that is not an object fails here.
                                        JsonObject jo = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                                        // err_code "30001" takes a separate path: when err_dom is
                                        // "2" it opens MainActivity with err_msg as the SHOP_ID
                                        // extra, and when err_dom is "1" nothing happens; either
                                        // way the list is left unchanged.
                                        if (jo.get("err_code")
                                              .getAsString()
                                              .equals("30001")) {
                                            if (jo.get("err_dom")
                                                  .getAsString()
                                                  .equals("2")) {
                                                Intent intent = new Intent(
                                                        activity,
                                                        MainActivity.class);
                                                intent.putExtra("SHOP_ID",
                                                                jo.get("err_msg")
                                                                  .getAsString());
                                                startActivity(intent);
                                            } else if (jo.get("err_dom")
                                                         .getAsString()
                                                         .equals("1")) {
                                            }
                                        } else {
                                            @SuppressWarnings("unchecked")
                                            ResultManager<PersonalCenterWdscVo> wdscRM = new ResultManager<PersonalCenterWdscVo>();
                                            // Parses the body into PersonalCenterWdscVo objects;
                                            // only the first element is used.
                                            List<PersonalCenterWdscVo> resultVo = wdscRM.resolveEntity(PersonalCenterWdscVo.class,
                                                                                                       responseInfo.result,
                                                                                                       "我的收藏-商品");
                                            if (resultVo != null
                                                && resultVo.get(0) != null) {
                                                personalCenterWdscVo = resultVo.get(0);
                                                // Appends this page's products, refreshes the
                                                // adapter, and then has ListviewHelper recompute the
                                                // list height from its children.
                                                product_list.addAll(personalCenterWdscVo.getProduct_list());
                                                personalCenterWdscSpAdapter.notifyDataSetChanged();
                                                ListviewHelper.setListViewHeightBasedOnChildren(activity_personal_center_wdsc_sp_lv);

                                                // Warns only on a later page that reports next_page
                                                // "false": page 3 returning "false" shows the toast,
                                                // while page 1 stays silent even when it is the only
                                                // page.
                                                if ("false".equals(personalCenterWdscVo.getNext_page())
                                                    && currPositonForNearby != 1) {
                                                    ToastTools.showShort("没有更多数据啦！");
                                                }
                                            }
                                        }
                                        // Hidden after both branches, including the err_code
                                        // "30001" path.
                                        hideProgressDialog();
                                    }

                                    @Override
                                    public void onFailure(
                                            HttpException error,
                                            String msg) {
                                        // On failure the dialog is hidden but the page counter is
                                        // not reset, so the next load-more asks for the page after
                                        // it.
                                        hideProgressDialog();
                                    }
                                });
    }

    /**
     * 请求我的收藏——店铺
     */
    public void getWdscDpMsg(String storeId) {
        // Same flow as getWdscSpMsg, but it sends type "2", uses the store page counter, and fills
        // store_list and the store adapter.
        RequestParams rp = APPRestClient.getRequestParams();
        rp.addBodyParameter("type", "2");
        rp.addBodyParameter("page", String.valueOf(currPositonForNearby_2));
        rp.addBodyParameter("openid", Constant.openid);
        APPRestClient rf = new APPRestClient();
        rf.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.PERSONAL_CENTER_WDSC, rp,
                                new RequestCallBack<String>() {
                                    @Override
                                    public void onStart() {
                                        showProgressDialog();
                                    }

                                    @Override
                                    public void onLoading(
                                            long total,
                                            long current,
                                            boolean isUploading) {
                                    }

                                    @Override
                                    public void onSuccess(
                                            ResponseInfo<String> responseInfo) {
                                        JsonObject jo = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                                        if (jo.get("err_code")
                                              .getAsString()
                                              .equals("30001")) {
                                            // Same err_dom handling as the product request: "2"
                                            // opens MainActivity with err_msg as SHOP_ID, and "1"
                                            // does nothing.
                                            if (jo.get("err_dom")
                                                  .getAsString()
                                                  .equals("2")) {
                                                Intent intent = new Intent(
                                                        activity,
                                                        MainActivity.class);
                                                intent.putExtra("SHOP_ID",
                                                                jo.get("err_msg")
                                                                  .getAsString());
                                                startActivity(intent);
                                            } else if (jo.get("err_dom")
                                                         .getAsString()
                                                         .equals("1")) {
                                            }
                                        } else {
                                            @SuppressWarnings("unchecked")
                                            ResultManager<PersonalCenterWdscVo> wdscRM = new ResultManager<PersonalCenterWdscVo>();
                                            List<PersonalCenterWdscVo> resultVo = wdscRM.resolveEntity(PersonalCenterWdscVo.class,
                                                                                                       responseInfo.result,
                                                                                                       "我的收藏-店铺");
                                            if (resultVo != null
                                                && resultVo.get(0) != null) {
                                                personalCenterWdsc2Vo = resultVo.get(0);
                                                // Appends this page's stores, refreshes the adapter,
                                                // and recomputes the store list height.
                                                store_list.addAll(personalCenterWdsc2Vo.getStore_list());
                                                personalCenterWdscDpAdapter.notifyDataSetChanged();
                                                ListviewHelper.setListViewHeightBasedOnChildren(activity_personal_center_wdsc_dp_lv);

                                                // Same rule as for products: the toast appears only
                                                // when a store page after the first reports
                                                // next_page "false".
                                                if ("false".equals(personalCenterWdsc2Vo.getNext_page())
                                                    && currPositonForNearby_2 != 1) {
                                                    ToastTools.showShort("没有更多数据啦！");
                                                }
                                            }
                                        }
                                        hideProgressDialog();
                                    }

                                    @Override
                                    public void onFailure(
                                            HttpException error,
                                            String msg) {
                                        // Only the dialog is hidden here; store_list and
                                        // currPositonForNearby_2 are left as they are.
                                        hideProgressDialog();
                                    }
                                });
    }

    /**
     * 页卡切换时的纵深缩放效果
     */
    public class DepthPageTransformer implements ViewPager.PageTransformer {
        /**
         * 设置最小比例
         */
        private static final float MIN_SCALE = 0.75f;

        @Override
        public void transformPage(View view, float position) {
            // The page width is needed to cancel the pager's own horizontal movement for pages to
            // the right.
            int pageWidth = view.getWidth();

            if (position < -1) { // [-Infinity,-1) 这个页面不可见
                view.setAlpha(0);
            } else if (position <= 0) { // [-1,0] 从左向右滚动,将此页面从默认的位置向左滚动。为了抵消正常的滚动动画，根据位置抵消它。产生的效果像'梯度',一页一页往左移动
                view.setAlpha(1);
                view.setTranslationX(0);
                view.setScaleX(1);
                view.setScaleY(1);
            } else if (position <= 1) { // (0,1] 减小页面大小的同时渐渐的淡出去
                float alpha = 1 - position;
                view.setAlpha(alpha);
                // Shifting by -position widths holds the incoming page in place while the current
                // page slides over it.
                view.setTranslationX(pageWidth * -position);
                // Scale goes from 1 at position 0 down to MIN_SCALE at position 1; at 0.5 the page
                // has alpha 0.5, scale 0.75 + 0.25 * 0.5 = 0.875, and is shifted left by half its
                // width.
                float scaleFactor = MIN_SCALE + ( 1 - MIN_SCALE ) * ( 1 - Math.abs(position) );
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);
            } else { // (1,+Infinity] 这个页面也是不可见的
                view.setAlpha(0);
            }
        }

    }

    /**
     * Set in InitImageView from the icon_cursor bitmap; used with offset to compute the cursor's
     * travel.
     */
    private int bmpW;// 动画图片宽度
    private int offset = 0;// 动画图片偏移量
    /**
     * Read by the page listener, onLoad and onLoadMore to decide which page or list they act on.
     */
    private int currIndex = 0;// 当前页卡编号

    private void InitImageView() {
        // Decodes the cursor drawable only to read its pixel width.
        bmpW = BitmapFactory.decodeResource(activity.getResources(),
                                            R.drawable.icon_cursor)
                            .getWidth();
        // 获取分辨率宽度
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager()
                .getDefaultDisplay()
                .getMetrics(dm);
        int screenW = dm.widthPixels;
        // Centers the cursor under the first tab, which covers the left half of the screen: (half
        // width - cursor width) / 2.
        offset = ( screenW / 2 - bmpW ) / 2;// 计算偏移量
        Matrix matrix = new Matrix();
        // Shifts the cursor image right by offset, which places it under the first tab before any
        // animation runs.
        matrix.postTranslate(offset, 0);
        viewPage_cursor.setImageMatrix(matrix);
    }

    /**
     * 停止刷新
     */
    private void onLoad() {
        // ----商品----
        if (currIndex == 0) {
            // Stops the refresh and load-more indicators only on the list for the current page, as
            // chosen by currIndex.
            activity_personal_center_wdsc_sp_lv.stopRefresh();
            activity_personal_center_wdsc_sp_lv.stopLoadMore();
            activity_personal_center_wdsc_sp_lv.setRefreshTime(activity.getResources()
                                                                       .getString(R.string.pull_up_down_ganggang));
        }
        // ----店铺----
        if (currIndex == 1) {
            activity_personal_center_wdsc_dp_lv.stopRefresh();
            activity_personal_center_wdsc_dp_lv.stopLoadMore();
            activity_personal_center_wdsc_dp_lv.setRefreshTime(activity.getResources()
                                                                       .getString(R.string.pull_up_down_ganggang));
        }
    }

    /**
     * 下拉刷新：延时后停止刷新
     */
    @Override
    public void onRefresh() {
        // A pull-down sends no request; after 1000 ms it only stops the indicator, so the list
        // keeps its current items.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                onLoad();
            }
        }, 1000);
    }

    /**
     * add more data
     */
    @Override
    public void onLoadMore() {
        // After 1000 ms the page showing at that moment is the one advanced, even if the user
        // swiped to the other page during the delay.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // ----商品----
                if (currIndex == 0) {
                    // The first load-more on products asks for page 2, the next one for page 3,
                    // and so on.
                    currPositonForNearby += 1;
                    getWdscSpMsg(shopId);
                    // The indicator is stopped right after the request is sent, without waiting
                    // for the response.
                    onLoad();
                }
                // ----店铺----
                if (currIndex == 1) {
                    // Store paging works the same way, through its own counter and the store
                    // request.
                    currPositonForNearby_2 += 1;
                    getWdscDpMsg(shopId);
                    onLoad();
                }
            }
        }, 1000);
    }

}
