/*
 * Lists a store's coupons that the user can receive, in an XListView, optionally narrowed to one
 * coupon_id. initData builds the list and the adapter, links the adapter's receive callbacks to
 * the progress dialog and to the rl_receive_coupon banner, then requests the first page.
 * getShopPersonalCenterYhq POSTs store_id, page and the optional coupon_id, and appends each
 * page's coupons to the list the adapter shares. A pull to refresh only ends its animation after a
 * second, while load-more advances the page and requests it. onDestroyView drops pending delayed
 * work before releasing the bound views.
 */
package com.dalnelix.zj.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.dalnelix.zj.R;
import com.dalnelix.zj.adapter.ShopDetailCouponAdapter;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.constants.ServiceUrlManager;
import com.dalnelix.zj.entity.CouponUser;
import com.dalnelix.zj.entity.ShopPersonalCenterYhqVo;
import com.dalnelix.zj.fragment.base.BaseFragment2;
import com.dalnelix.zj.pulltorefresh.XListView;
import com.dalnelix.zj.utils.ToastTools;
import com.dalnelix.zj.utils.service.APPRestClient;
import com.dalnelix.zj.utils.service.ResultManager;

import java.util.ArrayList;
import java.util.List;

public class CouponRecieveFragment extends BaseFragment2 implements View.OnClickListener, XListView.IXListViewListener{
    private static final String TAG = "ShopPersonalCenterYhqAc";
    @Bind(R.id.webview_title_text)
    TextView webviewTitleText;
    @Bind(R.id.activity_shop_center_yhq_lv)
    XListView activityShopCenterYhqLv;
    @Bind(R.id.rl_receive_coupon)
    RelativeLayout rlReceiveCoupon;
    /**
     * Bound to the looper of the thread that constructs the fragment; it runs the
     * one-second-delayed pull callbacks and is cleared in onDestroyView.
     */
    private Handler mHandler = new Handler();
    /**
     * Page number sent as "page". It starts at 1 and only load-more increases it; nothing in this
     * class resets it.
     */
    private int currPositonForNearby = 1;
    /**
     * Optional filter; when it is null or empty, the "coupon_id" parameter is left out of the
     * request.
     */
    private String coupon_id;
    private List<CouponUser> coupon_list;
    private ShopDetailCouponAdapter shopDetailCouponAdapter;

    /**
     * The id is also written in onSaveInstanceState, so an instance recreated through the
     * no-argument constructor can restore it.
     */
    public CouponRecieveFragment(String  coupon_id) {
        this.coupon_id = coupon_id;
    }

    /**
     * Used by the system to recreate the fragment; coupon_id is restored from the saved state.
     */
    public CouponRecieveFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // getString falls back to the current value when the key is missing or holds null.
            coupon_id = savedInstanceState.getString("coupon_id", coupon_id);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("coupon_id", coupon_id);
    }

    @Override
    public int getMianLayout() {
        return R.layout.activity_coupon_receive;
    }

    @Override
    public void initView() {
        webviewTitleText.setText("优惠券");
        activityShopCenterYhqLv.setPullRefreshEnable(true);
        activityShopCenterYhqLv.setPullLoadEnable(true);
        activityShopCenterYhqLv.setXListViewListener(this);
        initAction();
    }

    public void initAction() {
        rlReceiveCoupon.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Hides the success banner that appears after a coupon is received.
            case R.id.rl_receive_coupon: rlReceiveCoupon.setVisibility(View.GONE);
            break;
        }
    }

    @Override
    public void initData() {
        coupon_list = new ArrayList<>();
        shopDetailCouponAdapter = new ShopDetailCouponAdapter(getContext(),coupon_list);
        activityShopCenterYhqLv.setAdapter(shopDetailCouponAdapter);
        // The adapter reports each receive request's lifecycle: start shows the dialog, success
        // shows the banner, and both ending paths hide the dialog.
        shopDetailCouponAdapter.setiReceiveCoupon(new ShopDetailCouponAdapter.IReceiveCoupon() {
            @Override
            public void start() {
                showProgressDialog();
            }

            @Override
            public void onSuccess() {
                rlReceiveCoupon.setVisibility(View.VISIBLE);
                hideProgressDialog();
            }

            @Override
            public void error(String s) {
                hideProgressDialog();
                ToastTools.showShort(s);
            }
        });

        getShopPersonalCenterYhq();

    }



    public void getShopPersonalCenterYhq(){
        final RequestParams reParams = APPRestClient.getRequestParams();
        reParams.addBodyParameter("store_id", Constant.StoreId);
        reParams.addBodyParameter("page",String.valueOf(currPositonForNearby));
        if(coupon_id!=null && !coupon_id.equals("")) {
            reParams.addBodyParameter("coupon_id", coupon_id);
        }
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.SHOP_PERSONAL_CENTER_YHQ,reParams, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onLoading(long total, long current,
                                  boolean isUploading) {
            }

            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                String result = arg0.result;
                Log.e(TAG,"首页优惠券: "+result);

                // Expects the reply to be a JSON object with a string err_code field.
                JsonObject jsonObject = new JsonParser().parse(result).getAsJsonObject();
                // Code 30001 carries a replacement store id in err_msg; it is stored in
                // Constant.StoreId and the same page is requested again with it.
                if (jsonObject.get("err_code").getAsString().equals("30001")) {
                    Constant.StoreId = jsonObject.get("err_msg").getAsString();
                    getShopPersonalCenterYhq();
                }else {
                    ResultManager<ShopPersonalCenterYhqVo> manager = new ResultManager<>();
                    List<ShopPersonalCenterYhqVo> shopPersonalCenterYhqVos = manager.resolveEntity(ShopPersonalCenterYhqVo.class, arg0.result, "优惠券");
                    if (shopPersonalCenterYhqVos != null){
                        // Only the first entity is read; its coupons are appended to the list the
                        // adapter was built with, and notifyDataSetChanged redraws the rows.
                        coupon_list.addAll(shopPersonalCenterYhqVos.get(0).getCoupon_list());
                        shopDetailCouponAdapter.notifyDataSetChanged();
                        if (currPositonForNearby == 1) {
                        }
                        // next_page arrives as a string. The toast fires only when it is "false"
                        // and this is not page 1, for example on page 3 of a store whose coupons
                        // end on that page.
                        if ("false".equals(shopPersonalCenterYhqVos.get(0).getNext_page()) && currPositonForNearby!=1) {
                            ToastTools.showShort("没有更多数据啦！");
                        }
                    }
                }
                // Runs in both branches, including right after a 30001 retry has been sent.
                hideProgressDialog();

            }

            @Override
            public void onFailure(HttpException arg0, String arg1) {
                // On failure the dialog is hidden; no message is shown and the page counter keeps
                // its value.
                hideProgressDialog();
            }
        });

    }

    @Override
    public void onRefresh() {
        // Refresh does not reload anything; after one second it only ends the pull animation,
        // leaving the list and the page number as they are.
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                onLoad();
            }
        }, 1000);
    }

    // 上拉加载更多;
    @Override
    public void onLoadMore() {
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                // The counter moves first, so the request carries the new page. onLoad then stops
                // the footer right away instead of waiting for the reply.
                currPositonForNearby++;
                getShopPersonalCenterYhq();
                onLoad();
            }
        }, 1000);
    }

    /**
     * Stops both the header and the footer, whichever pull started the call, and sets the
     * refresh-time label.
     */
    private void onLoad() {
        activityShopCenterYhqLv.stopRefresh();
        activityShopCenterYhqLv.stopLoadMore();
        activityShopCenterYhqLv.setRefreshTime("刚刚");
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views so the fields no longer point at the destroyed view hierarchy;
        // a pull's delayed onLoad, which reads them, is dropped first.
        mHandler.removeCallbacksAndMessages(null);
        ButterKnife.unbind(this);
    }
}
