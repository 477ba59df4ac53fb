/*
 * Sends POST requests through APPRestClient's HTTP client for recommended products, the wholesale
 * list, order details, order cancel, complete and confirm-receipt, the shopping cart and coupons.
 * It hands each result back through an IServiece callback. Each method builds its RequestParams
 * from APPRestClient.getRequestParams(), adds body fields (often the static Constant.StoreId and
 * Constant.openid) and reads the JSON answer in onSuccess. Most answers are read as an
 * err_code/err_msg envelope: "0" is success, and "30001" means err_msg holds a store id, which is
 * written into Constant.StoreId before the method calls itself again. Because Constant.StoreId is
 * static, an id learned in one method is used by every later request that sends store_id. Each
 * method returns right away, and its callback runs only when the answer arrives.
 */
package com.dalnelix.zj.controller;

import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.dalnelix.zj.activity.LoginActivity;
import com.dalnelix.zj.application.MyApplication;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.constants.ServiceUrlManager;
import com.dalnelix.zj.entity.Coupon;
import com.dalnelix.zj.entity.ProList;
import com.dalnelix.zj.entity.ShoppingCartVo;
import com.dalnelix.zj.entity.WholesaleListBean;
import com.dalnelix.zj.utils.ToastTools;
import com.dalnelix.zj.utils.service.APPRestClient;
import com.dalnelix.zj.utils.service.ResultManager;

import java.util.List;

/**
 * 描述：商品列表控制器
 */

public class ProductController extends BaseController {
    /**
     * Log tag used by getPresaleDetail and getOrderMsg; the other methods log under their own
     * literal tags.
     */
    private static final String TAG = "ProductController";
    /**
     * Counts 30001 answers seen by getRecommendList on this instance. No method here sets it back
     * to 0, so its limit counts across all calls on the same controller, not per request.
     */
    int retryCount = 0;
    /**
     * Shared parser for getPresaleDetail, getShopCartList and getCouponUser; resolveEntity(type,
     * body, "") returns a List, and the callers treat null as nothing parsed and use only element
     * 0.
     */
    ResultManager manager = new ResultManager<>();
    /**
     * 推荐商品列表
     *
     * @param page
     * @param iProList
     */
    public void getRecommendList(final int page, final IServiece.IProList iProList) {
        // Posts store_id and page to recommend_pro_list; the page number is sent as its decimal
        // string, e.g. 2 becomes "2".
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("store_id", Constant.StoreId);
        params.addBodyParameter("page", String.valueOf(page));
        // The send is asynchronous, so the callback below may run after getRecommendList has
        // returned, and iProList receives exactly one of onSuccess or onFailure per answer that
        // ends the chain.
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.recommend_pro_list,
                params, new RequestCallBack<String>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {

                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String result = responseInfo.result;
                        Log.e("推荐商品", "onSuccess: " + result);
                        // err_code is read with getAsString, so a JSON number 0 and a JSON string
                        // "0" both match the checks below.
                        JsonObject jsonObject = new JsonParser().parse(result).getAsJsonObject();
                        String err_code = jsonObject.get("err_code").getAsString();
                        if (err_code.equals("0")) {
                            JsonObject err_msg = jsonObject.get("err_msg").getAsJsonObject();
                            // Gson maps the fields of the err_msg object straight onto ProList;
                            // this branch expects err_msg to be an object, while the other
                            // branches read it as a string.
                            ProList proList = new Gson().fromJson(err_msg, ProList.class);
                            iProList.onSuccess(proList);
                        } else if (err_code.equals("30001")) {
                            // Trace from a fresh controller: 30001 answers raise retryCount to 1,
                            // 2 and 3, and each one resends; the fourth makes it 4, and 4 > 3
                            // reports Error30001 instead.
                            retryCount++;

                            String err_msg = jsonObject.get("err_msg").getAsString();
                            // The new store id must be stored before the resend, because the
                            // recursive call reads Constant.StoreId when it builds its body.
                            Constant.StoreId = err_msg;
                            if (retryCount <= 3){
                                getRecommendList(page, iProList);
                            } else {
                                iProList.onFailure(ToastTools.Error30001);
                            }
                        } else {
                            // Any other code passes err_msg as a string to onFailure as the
                            // user-facing message.
                            iProList.onFailure(jsonObject.get("err_msg").getAsString());
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        Log.e("推荐商品: ", s + "\n" + e);
                        // Transport or HTTP failure: the library's message string goes to the
                        // caller unchanged.
                        iProList.onFailure(s);
                    }
                });
    }

    /**
     * 获取批发商品列表
     *
     * @param wholesale_store_id
     * @param sort
     * @param page
     * @param iWholeList
     */
    public void getPresaleDetail(final String wholesale_store_id, final String sort, final int page,
                                 final IServiece.IWholeList iWholeList) {
        // Posts wholesale_store_id, store_id, sort and page to wholesale_list and hands only the
        // first WholesaleListBean from the parsed list to iWholeList.
        RequestParams params = APPRestClient.getRequestParams();
        // resolveEntity already stores a 30001 answer's store id, so the id sent is kept here.
        final String sentStoreId = Constant.StoreId;
        params.addBodyParameter("wholesale_store_id", wholesale_store_id);
        params.addBodyParameter("store_id", sentStoreId);
        params.addBodyParameter("sort", sort);
        params.addBodyParameter("page", String.valueOf(page));
        // This log reads Constant.StoreId again rather than sentStoreId; both are equal at this
        // point because nothing runs between them.
        Log.e(TAG, "批发商品列表-------wholesale_store_id: " + wholesale_store_id + "-------store_id: "
                + Constant.StoreId + "-------sort: " + sort);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.wholesale_list, params,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {

                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String result = responseInfo.result;
                        Log.e("批发商品列表", "onSuccess: " + result);
                        // resolveEntity works on the whole body; the null it gives when nothing
                        // parsed feeds the 30001 test below.
                        List<WholesaleListBean> modals = manager.resolveEntity(WholesaleListBean.class, responseInfo.result, "");
                        // A 30001 answer is found by a text search for ":30001" in the raw body,
                        // and only when nothing parsed. The store id from err_msg is stored and
                        // the request resent, unless it equals the id already sent.
                        if (result.contains(":30001") && modals == null) {
                            String newStoreId = new JsonParser().parse(result).getAsJsonObject().get("err_msg").getAsString();
                            // Example: sent "A", answer err_msg "A" gives Error30001, which stops
                            // a loop of identical requests; answer "B" stores B and resends with
                            // B.
                            if (newStoreId.equals(sentStoreId)) {
                                iWholeList.onFailure(ToastTools.Error30001);
                            } else {
                                Constant.StoreId = newStoreId;
                                getPresaleDetail(wholesale_store_id, sort, page, iWholeList);
                            }
                        } else {
                            // Both a null and an empty list end here, so a non-30001 error body
                            // reaches the caller only as the fixed no-data message.
                            if (modals == null || modals.size() <= 0) {
                                iWholeList.onFailure("没有获取到数据");
                            } else {
                                iWholeList.onSuccess(modals.get(0));
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        Log.e("批发商品列表: ", s + "\n" + e);
                        iWholeList.onFailure(s);
                    }
                });
    }

    /**
     * 查询订单详情
     *
     * @param orderNo
     * @param iJson
     */
    public void getOrderMsg(final String orderNo, final IServiece.IJson iJson) {
        // Posts order_no, store_id and openid to ORDER_DETAILS; on code "0" only the err_msg
        // object reaches iJson.success.
        RequestParams reParams = APPRestClient.getRequestParams();
        reParams.addBodyParameter("order_no", orderNo);
        reParams.addBodyParameter("store_id", Constant.StoreId);
        reParams.addBodyParameter("openid", Constant.openid);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.ORDER_DETAILS,
                reParams, new RequestCallBack<String>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {

                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String result = responseInfo.result;
                        Log.e(TAG, "订单详情onSuccess: " + result);
                        JsonObject jsonObject = new JsonParser().parse(result).getAsJsonObject();
                        String err_code = jsonObject.get("err_code").getAsString();
                        // The switch compares the code as a string, so each case label must match
                        // the server's text exactly.
                        switch (err_code) {
                            case "0":
                                JsonObject err_msg = jsonObject.get("err_msg").getAsJsonObject();
                                iJson.success(err_msg);
                                break;
                            case "10000":
                            case "20000":
                                // The failure callback runs first and login is then started from
                                // the application context; FLAG_ACTIVITY_NEW_TASK is required to
                                // start an activity from a non-activity context, and CLEAR_TASK
                                // drops the existing screens.
                                iJson.faied("登录过期");
                                Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                MyApplication.getInstance().startActivity(intent);
                                break;
                            case "30001":
                                // Unlike getRecommendList and getPresaleDetail, this path resends
                                // each time 30001 comes back, with neither a counter nor a
                                // comparison with the id sent.
                                String errmsg = jsonObject.get("err_msg").getAsString();
                                Constant.StoreId = errmsg;
                                getOrderMsg(orderNo, iJson);
                                break;
                            default:
                                // Other codes expect err_msg to be a string and pass it to faied.
                                String errmsg1 = jsonObject.get("err_msg").getAsString();
                                iJson.faied(errmsg1);
                                break;
                        }
                    }
                    // A transport failure here is passed on to iJson through faied.
                    @Override
                    public void onFailure(HttpException e, String s) {
                        iJson.faied(s);
                    }
                });
    }

    /**
     * 取消订单
     *
     * @param orderNo
     * @param iJson
     */
    public void cancelOrder(final String orderNo, final IServiece.IJson iJson) {
        // Posts order_no and openid to ALL_ORDER_QXDD; this body has no store_id field.
        RequestParams reParams = APPRestClient.getRequestParams();
        reParams.addBodyParameter("order_no", orderNo);
        reParams.addBodyParameter("openid", Constant.openid);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.ALL_ORDER_QXDD, reParams,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {

                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String result = responseInfo.result;
                        JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                        // A body without err_code is treated as a failure, and the raw body text
                        // is passed to faied.
                        if (jsonObject.has("err_code")) {
                            JsonElement errorCodeJsonElement = jsonObject.get("err_code");
                            if (errorCodeJsonElement.getAsString().equals("0")) {
                                // On success the whole response object is passed on, not just
                                // err_msg as in getOrderMsg.
                                iJson.success(jsonObject);
                            } else {
                                if (errorCodeJsonElement.getAsString().equals("30001")) {
                                    // A 30001 answer resends only when err_msg is present; without
                                    // it the raw body goes to faied.
                                    if (jsonObject.has("err_msg")) {
                                        String errMsg = jsonObject.get("err_msg").getAsString();
                                        Constant.StoreId = errMsg;
                                        cancelOrder(orderNo, iJson);
                                    } else {
                                        iJson.faied(result);
                                    }
                                } else {
                                    // For 10000 and 20000 only LoginActivity is started; iJson
                                    // gets no callback on this path.
                                    if (errorCodeJsonElement.getAsString().equals("10000") || errorCodeJsonElement.getAsString().equals("20000")) {
                                        Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        MyApplication.getInstance().startActivity(intent);
                                    } else {
                                        // Other codes call faied only when err_msg is present;
                                        // without err_msg the caller receives no callback at all.
                                        if (jsonObject.has("err_msg")) {
                                            String err_msg = jsonObject.get("err_msg").getAsString();
                                            iJson.faied(err_msg);
                                        }
                                    }
                                }
                            }
                        } else {
                            iJson.faied(result);
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        iJson.faied(s);
                    }
                }
        );
    }

    /**
     * 完成订单
     *
     * @param orderNo
     * @param iJson
     */
    public void completeOrder(final String orderNo, final IServiece.IJson iJson) {
        // Posts order_no and openid to ALL_ORDER_JYWC; the answer is handled in the same branches
        // as cancelOrder, with completeOrder as the resend target.
        RequestParams reParams = APPRestClient.getRequestParams();
        reParams.addBodyParameter("order_no", orderNo);
        reParams.addBodyParameter("openid", Constant.openid);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.ALL_ORDER_JYWC, reParams,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {

                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String result = responseInfo.result;
                        JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                        if (jsonObject.has("err_code")) {
                            JsonElement errorCodeJsonElement = jsonObject.get("err_code");
                            if (errorCodeJsonElement.getAsString().equals("0")) {
                                // As in cancelOrder, success hands over the full response object,
                                // including err_code.
                                iJson.success(jsonObject);
                            } else {
                                if (errorCodeJsonElement.getAsString().equals("30001")) {
                                    if (jsonObject.has("err_msg")) {
                                        String errMsg = jsonObject.get("err_msg").getAsString();
                                        Constant.StoreId = errMsg;
                                        completeOrder(orderNo, iJson);
                                    } else {
                                        iJson.faied(result);
                                    }
                                } else {
                                    // Session codes start LoginActivity in a cleared new task
                                    // without notifying iJson.
                                    if (errorCodeJsonElement.getAsString().equals("10000") || errorCodeJsonElement.getAsString().equals("20000")) {
                                        Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        MyApplication.getInstance().startActivity(intent);
                                    } else {
                                        if (jsonObject.has("err_msg")) {
                                            String err_msg = jsonObject.get("err_msg").getAsString();
                                            iJson.faied(err_msg);
                                        }
                                    }
                                }
                            }
                        } else {
                            iJson.faied(result);
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        iJson.faied(s);
                    }
                });
    }

    /**
     * 确认收货
     *
     * @param orderNo
     * @param iJson
     */
    public void confirmReceive(final String orderNo, final IServiece.IJson iJson) {
        // Posts order_no and openid to ALL_ORDER_QRSH, with the same answer handling as
        // cancelOrder and completeOrder; confirmReceive is the resend target.
        RequestParams reParams = APPRestClient.getRequestParams();
        reParams.addBodyParameter("order_no", orderNo);
        reParams.addBodyParameter("openid", Constant.openid);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.ALL_ORDER_QRSH, reParams,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {

                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String result = responseInfo.result;
                        JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                        if (jsonObject.has("err_code")) {
                            JsonElement errorCodeJsonElement = jsonObject.get("err_code");
                            if (errorCodeJsonElement.getAsString().equals("0")) {
                                // The full response object goes to success, so callers read
                                // err_msg from it themselves.
                                iJson.success(jsonObject);
                            } else {
                                if (errorCodeJsonElement.getAsString().equals("30001")) {
                                    if (jsonObject.has("err_msg")) {
                                        String errMsg = jsonObject.get("err_msg").getAsString();
                                        Constant.StoreId = errMsg;
                                        confirmReceive(orderNo, iJson);
                                    } else {
                                        iJson.faied(result);
                                    }
                                } else {
                                    // Codes 10000 and 20000 lead to the login screen only; callers
                                    // waiting on iJson get no reply here.
                                    if (errorCodeJsonElement.getAsString().equals("10000") || errorCodeJsonElement.getAsString().equals("20000")) {
                                        Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        MyApplication.getInstance().startActivity(intent);
                                    } else {
                                        if (jsonObject.has("err_msg")) {
                                            String err_msg = jsonObject.get("err_msg").getAsString();
                                            iJson.faied(err_msg);
                                        }
                                    }
                                }
                            }
                        } else {
                            iJson.faied(result);
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        iJson.faied(s);
                    }
                });
    }

    /**
     * 获取购物车列表
     *
     * @param iShoppingCart
     */
    public void getShopCartList(final IServiece.IShoppingCart iShoppingCart) {
        // Posts store_id and openid to SHOP_CART_LIST and passes only the first parsed
        // ShoppingCartVo to iShoppingCart.
        RequestParams reParams = APPRestClient.getRequestParams();
        // Both the store id and the openid are read at call time. A resend after 30001 therefore
        // picks up any value set in between; the id sent is kept for the 30001 check.
        final String sentStoreId = Constant.StoreId;
        reParams.addBodyParameter("store_id", sentStoreId);
        reParams.addBodyParameter("openid", Constant.openid);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.SHOP_CART_LIST, reParams,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {

                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String result = responseInfo.result;
                        // The whole cart body is logged on every successful answer.
                        Log.e("ShoppingCartActivity", "购物车信息:" + result);
                        List<ShoppingCartVo> modals = manager.resolveEntity(ShoppingCartVo.class, responseInfo.result, "");
                        // Same 30001 test as getPresaleDetail. The store id from err_msg is stored
                        // and the request resent, unless it equals the id already sent.
                        if (result.contains(":30001") && modals == null) {
                            String newStoreId = new JsonParser().parse(result).getAsJsonObject().get("err_msg").getAsString();
                            if (newStoreId.equals(sentStoreId)) {
                                iShoppingCart.onFailure(ToastTools.Error30001);
                            } else {
                                Constant.StoreId = newStoreId;
                                getShopCartList(iShoppingCart);
                            }
                        } else {
                            // Success needs at least one parsed element; a null or empty list, not
                            // caused by 30001, gives the fixed no-data message.
                            if (modals != null && modals.size() > 0) {
                                iShoppingCart.onSuccess(modals.get(0));
                            } else {
                                iShoppingCart.onFailure("没有获取到数据");
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        iShoppingCart.onFailure(s);
                    }
                });
    }
    /**
     * 优惠券列表
     *
     * @param page
     * @param type
     * @param iCoupon
     */
    public void getCouponUser(final int page, final String type, final IServiece.ICoupon iCoupon) {
        // Posts store_id, page and type to coupon_user; the page is turned into text by string
        // concatenation, e.g. 3 becomes "3".
        RequestParams reParams = APPRestClient.getRequestParams();
        reParams.addBodyParameter("store_id", Constant.StoreId);
        reParams.addBodyParameter("page", "" + page);
        reParams.addBodyParameter("type", type);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.coupon_user, reParams,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {

                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String result = responseInfo.result;
                        Log.e("用户中心优惠券", "用户中心优惠券:" + result);
                        JsonObject jsonObject = new JsonParser().parse(result).getAsJsonObject();
                        String err_code = jsonObject.get("err_code").getAsString();
                        switch (err_code) {
                            case "0":
                                // On code "0" the whole body is parsed again by resolveEntity, and
                                // element 0 is passed on without a null or size check.
                                List<Coupon> modals = manager.resolveEntity(Coupon.class, responseInfo.result, "");
                                iCoupon.onSuccess(modals.get(0));
                                break;
                            // Each 30001 answer stores err_msg as the store id and resends, with
                            // no limit and no comparison with the id sent.
                            case "30001":
                                String errmsg = jsonObject.get("err_msg").getAsString();
                                Constant.StoreId = errmsg;
                                getCouponUser(page, type, iCoupon);
                                break;
                            default:
                                // toString() writes the element as JSON, so a string err_msg keeps
                                // its quotes: err_msg bad reaches onFailure as "bad" with the
                                // quote marks.
                                iCoupon.onFailure(jsonObject.get("err_msg").toString());
                                break;
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        // Transport failures pass the library message to onFailure, as in the
                        // other methods.
                        iCoupon.onFailure(s);
                    }
                });
    }
}
