/*
 * Shows the users who have favourited a shop in a pull-to-refresh list, fetched page by page from
 * a POST endpoint. initData builds an empty list shared with the adapter and requests page 1.
 * onLoadMore bumps the page counter and requests again, and each successful reply appends its
 * users to that same list before notifying the adapter. A reply with error code 30001 redirects
 * instead: it either opens MainActivity or re-requests with a store id taken from the reply.
 */
package com.dalnelix.zj.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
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
import com.dalnelix.zj.adapter.ShopDetailScwdAdapter;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.constants.ServiceUrlManager;
import com.dalnelix.zj.entity.ShopDetailScwdUserList;
import com.dalnelix.zj.entity.ShopDetailScwdVo;
import com.dalnelix.zj.pulltorefresh.XListView;
import com.dalnelix.zj.utils.ToastTools;
import com.dalnelix.zj.utils.Util;
import com.dalnelix.zj.utils.service.APPRestClient;
import com.dalnelix.zj.utils.service.ResultManager;

import java.util.ArrayList;
import java.util.List;

public class ShopDetailScwdActivity extends BABaseActivity implements View.OnClickListener, XListView.IXListViewListener {

    // 标题
    private View webview_title_topView;
    private LinearLayout webview_title_leftLin;// 返回
    private TextView webview_title_text;

    private XListView lv_shopDetailScwd;

    /**
     * Backing list handed to the adapter; replies only add to it and it is never cleared, so pages
     * pile up in arrival order.
     */
    private List<ShopDetailScwdUserList> user_list;
    private ShopDetailScwdAdapter shopDetailScwdAdapter;

    private Handler mHandler = new Handler();

    /**
     * Page number sent as the "page" body parameter; it starts at 1 and only onLoadMore changes
     * it, always by incrementing.
     */
    private int currPositon = 1;
    /**
     * Store id used by initData and by every load-more request; it is copied from Constant.StoreId
     * once, in initData.
     */
    private String shopId;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_shop_detail_scwd;
    }

    @Override
    protected void initGui() {
        // 标题
        webview_title_topView = findViewById(R.id.webview_title_topView);
        setTransparent(webview_title_topView);
        webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
        webview_title_text = (TextView) findViewById(R.id.webview_title_text);

        lv_shopDetailScwd = (XListView) findViewById(R.id.lv_shopDetailScwd);
        lv_shopDetailScwd.setPullRefreshEnable(true);
        lv_shopDetailScwd.setPullLoadEnable(true);
        lv_shopDetailScwd.setXListViewListener(this);
    }

    @Override
    protected void initData() {
        webview_title_text.setText(getResString(R.string.personal_center_wodeshoucang));
        shopId = Constant.StoreId;
        // The list must exist before the adapter is built on it, because replies append into this
        // same instance and then call notifyDataSetChanged.
        user_list = new ArrayList<ShopDetailScwdUserList>();
        shopDetailScwdAdapter = new ShopDetailScwdAdapter(activity, user_list);
        lv_shopDetailScwd.setAdapter(shopDetailScwdAdapter);

        getScwdMsg(shopId);
    }

    @Override
    protected void initAction() {
        webview_title_leftLin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.webview_title_leftLin:// 返回
            onBackPressed();
            break;

        default:
            break;
        }
    }

    /*
     * 获得收藏店铺的用户列表
     */
    public void getScwdMsg(final String storeId) {
        RequestParams reParams = APPRestClient.getRequestParams();
        reParams.addBodyParameter("store_id", storeId);
        reParams.addBodyParameter("page", String.valueOf(currPositon));
        reParams.addBodyParameter("openid", Constant.openid);
        APPRestClient restClient = new APPRestClient();
        restClient.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.SHOP_DETAIL_SCWD, reParams, new RequestCallBack<String>() {

            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Util.logE("获取店铺详情收藏我的接口", responseInfo.result);
                JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                // Error code 30001 is handled before any entity parsing. If err_dom is "2",
                // MainActivity opens with err_msg as the SHOP_ID extra; if it is "1", the request
                // repeats with err_msg as the store id; any other err_dom does nothing.
                if (jsonObject.get("err_code").getAsString().equals("30001")) {
                    if (jsonObject.get("err_dom").getAsString().equals("2")) {
                        Intent intent = new Intent(activity, MainActivity.class);
                        intent.putExtra("SHOP_ID", jsonObject.get("err_msg").getAsString());
                        startActivity(intent);
                    } else if (jsonObject.get("err_dom").getAsString().equals("1")) {
                        // The store id from the reply applies only to this call; shopId is left
                        // unchanged, so later load-more requests still use the store set in
                        // initData.
                        getScwdMsg(jsonObject.get("err_msg").getAsString());
                    }
                } else {
                    ResultManager<ShopDetailScwdVo> manager = new ResultManager<ShopDetailScwdVo>();
                    List<ShopDetailScwdVo> shopDetailScwdVos = manager.resolveEntity(ShopDetailScwdVo.class, responseInfo.result, "我的收藏-店铺");
                    // Only the first parsed entity is read. Its user_list is appended when
                    // non-empty, and the adapter is refreshed either way.
                    if (shopDetailScwdVos != null && shopDetailScwdVos.get(0) != null) {
                        if (shopDetailScwdVos.get(0).getUser_list().size() > 0) {
                            user_list.addAll(shopDetailScwdVos.get(0).getUser_list());
                        }
                        shopDetailScwdAdapter.notifyDataSetChanged();
                        // The end-of-data toast is skipped on the first page. With next_page
                        // "false" on page 1 nothing shows, while the same reply after one load
                        // more (currPositon 2) shows it.
                        if ("false".equals(shopDetailScwdVos.get(0).getNext_page())) {
                            if (currPositon != 1) {
                                ToastTools.showShort("没有更多数据啦！");
                            }
                        }
                    }
                }
                // Runs after both the redirect branch and the data branch, pairing with
                // showProgressDialog from onStart.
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
        // Pull-to-refresh neither reloads the list nor resets the page; after a one-second delay
        // it only stops the indicators through onLoad.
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
                // The page is bumped before the request so the next page is fetched. onLoad then
                // stops the footer at once, without waiting for the reply.
                currPositon++;
                getScwdMsg(shopId);
                onLoad();
            }
        }, 1000);
    }

    /**
     * Stops both the header and the footer animation, since refresh and load more both call it,
     * and sets the refresh-time label from a string resource.
     */
    private void onLoad() {
        lv_shopDetailScwd.stopRefresh();
        lv_shopDetailScwd.stopLoadMore();
        lv_shopDetailScwd.setRefreshTime(activity.getResources().getString(R.string.pull_up_down_ganggang));
    }

}
