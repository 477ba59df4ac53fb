/*
 * Lists a store's articles page by page in a pull-to-refresh list. initData sets up an adapter
 * over article_list and requests the first page for Constant.StoreId. Each successful page is
 * appended to article_list, and then the adapter is notified. Loading more raises currPositon and
 * requests again after a one-second delay, while pulling to refresh only stops the list's
 * indicators after that delay, without a new request. A response with err_code 30001 either opens
 * MainActivity with the store id from err_msg or repeats the request with that id, depending on
 * err_dom.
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
import com.dalnelix.zj.adapter.ShopDetailArticleMoreAdapter;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.constants.ServiceUrlManager;
import com.dalnelix.zj.entity.ShopDetailArticleListVo;
import com.dalnelix.zj.entity.ShopDetailArticleMoreVo;
import com.dalnelix.zj.pulltorefresh.XListView;
import com.dalnelix.zj.utils.ToastTools;
import com.dalnelix.zj.utils.Util;
import com.dalnelix.zj.utils.service.APPRestClient;
import com.dalnelix.zj.utils.service.ResultManager;

import java.util.ArrayList;
import java.util.List;

public class ShopDetailArticleMoreActivity extends BABaseActivity implements View.OnClickListener, XListView.IXListViewListener {

    private XListView lv_shopDetailArticleMore;
    private View webview_title_topView;
    private TextView webview_title_text;
    private LinearLayout webview_title_leftLin;
    private ShopDetailArticleMoreAdapter shopDetailArticleMoreAdapter;
    /**
     * Shared with the adapter. The code here only appends to it and never clears it, so pages
     * accumulate in order.
     */
    private List<ShopDetailArticleListVo> article_list;
    private String shopId;
    /**
     * Created on the thread that builds the activity, so the delayed runnables run on that same
     * thread.
     */
    private Handler mHandler = new Handler();
    /**
     * Page number sent to the server. It starts at 1 and is raised by one before each load-more
     * request.
     */
    private int currPositon = 1;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_shop_detail_article_more;
    }

    @Override
    protected void initGui() {
        webview_title_topView = findViewById(R.id.webview_title_topView);
        setTransparent(webview_title_topView);
        webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
        webview_title_text = (TextView) findViewById(R.id.webview_title_text);
        lv_shopDetailArticleMore = (XListView) findViewById(R.id.lv_shopDetailArticleMore);
        // Both pull gestures report back through onRefresh and onLoadMore below.
        lv_shopDetailArticleMore.setPullRefreshEnable(true);
        lv_shopDetailArticleMore.setPullLoadEnable(true);
        lv_shopDetailArticleMore.setXListViewListener(this);
    }

    @Override
    protected void initData() {
        webview_title_text.setText("店铺动态");
        shopId = Constant.StoreId;
        article_list = new ArrayList<>();
        shopDetailArticleMoreAdapter=new ShopDetailArticleMoreAdapter(activity,article_list);
        lv_shopDetailArticleMore.setAdapter(shopDetailArticleMoreAdapter);
        getDpdtMsg(shopId);
    }

    /**
     * Sends a POST with store_id, the current page and Constant.openid. shopId here is the
     * parameter, not the field, so a store id retried from a server reply applies to that call
     * only, and later pages still use the field.
     */
    public void getDpdtMsg(String shopId) {
        RequestParams reParams = APPRestClient.getRequestParams();
        reParams.addBodyParameter("store_id", shopId);
        reParams.addBodyParameter("page",String.valueOf(currPositon));
        reParams.addBodyParameter("openid",Constant.openid);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.SHOP_DETAIL_DPDT, reParams, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Util.logE("获取店铺详情店铺动态列表接口",responseInfo.result);
                JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                // With err_code 30001 the normal parse is skipped. err_dom 2 opens MainActivity
                // with err_msg as SHOP_ID, err_dom 1 repeats this request with err_msg as the
                // store id, and any other err_dom changes nothing.
                if (jsonObject.get("err_code").getAsString().equals("30001")) {
                    if (jsonObject.get("err_dom").getAsString().equals("2")) {
                        Intent intent = new Intent(activity, MainActivity.class);
                        intent.putExtra("SHOP_ID", jsonObject.get("err_msg").getAsString());
                        startActivity(intent);
                    } else if (jsonObject.get("err_dom").getAsString().equals("1")) {
                        getDpdtMsg(jsonObject.get("err_msg").getAsString());
                    }
                } else {
                    ResultManager<ShopDetailArticleMoreVo> manager = new ResultManager<>();
                    // Only the first element of the resolved list is read: its article_list is
                    // appended, and its next_page string decides the end-of-data toast.
                    List<ShopDetailArticleMoreVo> shopDetailArticleMoreVos = manager.resolveEntity(ShopDetailArticleMoreVo.class, responseInfo.result, "店铺动态列表");
                    if(shopDetailArticleMoreVos!=null && shopDetailArticleMoreVos.get(0)!=null){
                        if(shopDetailArticleMoreVos.get(0).getArticle_list().size()>0){
                            article_list.addAll(shopDetailArticleMoreVos.get(0).getArticle_list());
                        }
                        shopDetailArticleMoreAdapter.notifyDataSetChanged();
                        // The toast is skipped on page 1, so an empty first page shows no message.
                        // On page 2, for example, a next_page of "false" shows it.
                        if("false".equals(shopDetailArticleMoreVos.get(0).getNext_page()) && currPositon!=1){
                            ToastTools.showShort("没有更多数据啦！");
                        }
                    }
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException exception, String msg) {
                hideProgressDialog();
            }
        });
    }

    @Override
    protected void initAction() {
        webview_title_leftLin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.webview_title_leftLin:
                this.onBackPressed();
                break;

        }
    }

    @Override
    public void onRefresh() {
        // After one second only the indicators are stopped; article_list and the page number stay
        // as they are.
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
                // The page is raised before the request. onLoad then runs as soon as the request
                // has started, not when its response arrives.
                currPositon++;
                getDpdtMsg(shopId);
                onLoad();
            }
        }, 1000);
    }

    private void onLoad() {
        lv_shopDetailArticleMore.stopRefresh();
        lv_shopDetailArticleMore.stopLoadMore();
        lv_shopDetailArticleMore.setRefreshTime(activity.getResources().getString(R.string.pull_up_down_ganggang));
    }
}
