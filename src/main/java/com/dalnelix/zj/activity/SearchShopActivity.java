/*
 * Shows the results of a shop search in a pull-to-refresh list. initData reads the search term
 * from the KEY_WORD intent extra and requests page 1 from SEARCH_SHOP; each load-more posts the
 * next page number after a one-second delay. Results are appended to store_list, which the adapter
 * shares, so pages accumulate rather than replace each other. A response with err_code 30001 and
 * err_dom "2" opens MainActivity with err_msg as SHOP_ID instead of listing anything.
 */
package com.dalnelix.zj.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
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
import com.dalnelix.zj.adapter.SearchShopAdapter;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.constants.ServiceUrlManager;
import com.dalnelix.zj.entity.SearchShopSLVo;
import com.dalnelix.zj.entity.SearchShopVo;
import com.dalnelix.zj.pulltorefresh.XListView;
import com.dalnelix.zj.utils.ToastTools;
import com.dalnelix.zj.utils.service.APPRestClient;
import com.dalnelix.zj.utils.service.ResultManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索店铺
 */
@SuppressLint("InflateParams")
public class SearchShopActivity extends BABaseActivity implements View.OnClickListener, XListView.IXListViewListener {

    private View webview_title_topView;
    private LinearLayout webview_title_leftLin;
    private TextView webview_title_text;
    private XListView activity_search_shop_lv;
    /**
     * Main-thread handler used to delay the refresh and load-more callbacks by 1000 ms.
     */
    private Handler mHandler = new Handler();
    /**
     * Page number sent as page; it starts at 1, only onLoadMore increments it, and nothing resets
     * it.
     */
    private int currPositonForNearby = 1;
    /**
     * Taken from Constant.StoreId and handed to the adapter and to each request call.
     */
    private String shopId;
    /**
     * Search term from the KEY_WORD extra; this field, not the method's argument, is what the
     * request sends as name.
     */
    private String keyWord;
    private SearchShopAdapter searchShopAdapter;
    /**
     * Backing list owned here and shared with SearchShopAdapter; adding to it and then calling
     * notifyDataSetChanged is how the list updates.
     */
    private List<SearchShopSLVo> store_list;
    private SearchShopVo searchShopVo;
    /**
     * Replaces the list view when the accumulated results are empty.
     */
    private TextView empty_view;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_search_shop;
    }

    @Override
    protected void initGui() {
        webview_title_topView = findViewById(R.id.webview_title_topView);
        setTransparent(webview_title_topView);
        webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
        webview_title_text = (TextView) findViewById(R.id.webview_title_text);
        activity_search_shop_lv = (XListView) findViewById(R.id.activity_search_shop_lv);
        // Pull-down refresh and pull-up load-more are both enabled, with this activity as their
        // listener.
        activity_search_shop_lv.setPullRefreshEnable(true);
        activity_search_shop_lv.setPullLoadEnable(true);
        activity_search_shop_lv.setXListViewListener(this);
        empty_view = (TextView) findViewById(R.id.empty_view);
    }

    @Override
    protected void initAction() {
        webview_title_leftLin.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        webview_title_text.setText(getResString(R.string.shop_details_ssdp));
        shopId = Constant.StoreId;
        keyWord = getIntent().getStringExtra("KEY_WORD");
        store_list = new ArrayList<>();
        searchShopAdapter = new SearchShopAdapter(this, store_list, shopId);
        activity_search_shop_lv.setAdapter(searchShopAdapter);
        getShopPersonalCenterUserPointsVoList(shopId);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.webview_title_leftLin) {
            onBackPressed();
        }
    }

    public void getShopPersonalCenterUserPointsVoList(final String keyWord) {
        RequestParams reParams = APPRestClient.getRequestParams();
        // Sends the search term, the current page and Constant.openid.
        reParams.addBodyParameter("name", this.keyWord);
        reParams.addBodyParameter("page", String.valueOf(currPositonForNearby));
        reParams.addBodyParameter("openid", Constant.openid);
        HttpUtils httpUtils = new APPRestClient().getHttpClient();
        httpUtils.send(HttpRequest.HttpMethod.POST, ServiceUrlManager.SEARCH_SHOP, reParams, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // The body is parsed directly as a JSON object, and err_code is read first to
                // choose between the redirect path and the result path.
                JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                if (jsonObject.get("err_code").getAsString().equals("30001")) {
                    if (jsonObject.get("err_dom").getAsString().equals("2")) {
                        //直接调到主页并传页面ID
                        Intent intent = new Intent(activity, MainActivity.class);
                        intent.putExtra("SHOP_ID", jsonObject.get("err_msg").getAsString());
                        startActivity(intent);
                    } else if (jsonObject.get("err_dom").getAsString().equals("1")) {
                    }
                } else {
                    //将Json格式的数据解析成固定格式并存到List
                    ResultManager<SearchShopVo> rm = new ResultManager<SearchShopVo>();
                    List<SearchShopVo> rmList = rm.resolveEntity(SearchShopVo.class, responseInfo.result, "搜索店铺");

                    if (rmList != null) {
                        searchShopVo = rmList.get(0);
                        // Appends this page's stores, so page 2 results follow page 1 in the same
                        // list.
                        store_list.addAll(searchShopVo.getStore_list());
                        searchShopAdapter.notifyDataSetChanged();

                        // When next_page is "false" after page 1, a no-more-data toast appears.
                        // Otherwise the empty view replaces the list only while the accumulated
                        // list is still empty, for example a first page with zero stores.
                        if ("false".equals(searchShopVo.getNext_page()) && currPositonForNearby != 1) {
                            ToastTools.showShort("没有更多数据啦！");
                        } else if (store_list.size() == 0) {
                            empty_view.setVisibility(View.VISIBLE);
                            activity_search_shop_lv.setVisibility(View.GONE);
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
        // Refresh only closes the header after one second; it neither re-queries nor clears
        // store_list.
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
                // Advances the page before requesting it; onLoad then stops the footer right away,
                // without waiting for the response.
                currPositonForNearby = currPositonForNearby + 1;
                getShopPersonalCenterUserPointsVoList(shopId);
                onLoad();
            }
        }, 1000);
    }

    /**
     * Stops both the header and footer animations and sets the last-refresh text from resources,
     * so it serves either gesture.
     */
    private void onLoad() {
        activity_search_shop_lv.stopRefresh();
        activity_search_shop_lv.stopLoadMore();
        activity_search_shop_lv.setRefreshTime(activity.getResources().getString(R.string.pull_up_down_ganggang));
    }
}
