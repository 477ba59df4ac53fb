/*
 * Fetches storefront data over HTTP for the app's screens: a micro-page, search and group product
 * lists, home info, bottom navigation, purchase info for one product, add-to-cart, the new-user
 * guide, and address lookups through the Baidu map API. Each public method builds form parameters,
 * sends them asynchronously through xUtils, and hands the parsed result to an IServiece callback.
 * Store replies share an envelope of err_code plus err_msg. Code 30001 carries a replacement store
 * id in err_msg, which most methods write into the static Constant.StoreId before sending the same
 * request again, so that value is shared by every call.
 */
package com.dalnelix.zj.controller;

import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.dalnelix.zj.activity.LoginActivity;
import com.dalnelix.zj.application.MyApplication;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.constants.ServiceUrlManager;
import com.dalnelix.zj.entity.BaiduAddress;
import com.dalnelix.zj.entity.BaiduPoi;
import com.dalnelix.zj.entity.BuyProductVo;
import com.dalnelix.zj.entity.NewGuide;
import com.dalnelix.zj.entity.OpenGroupBuyingCustomFieldListVo;
import com.dalnelix.zj.entity.ProList;
import com.dalnelix.zj.entity.home.HomeNav;
import com.dalnelix.zj.utils.ToastTools;
import com.dalnelix.zj.utils.Util;
import com.dalnelix.zj.utils.service.APPRestClient;
import com.dalnelix.zj.utils.service.ResultManager;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 部分共用的方法写在这
 */

public class PublicController extends BaseController {

    /**
     * Resolved at runtime from the concrete class, so a subclass logs under its own name.
     */
    protected String TAG = this.getClass().getName();
    /**
     * Counts 30001 replies for getWebPage and getMainMsg together on this instance. Only the
     * initializer and the constructor set it to zero.
     */
    private int retryTime = 0;//重复尝试获取StoreId的次数
    /**
     * Used only by the 30001 branch of getMainTab; kept apart from retryTime.
     */
    int tetryTime = 0;

    /**
     * 获取微页面
     */
    public void getWebPage(final String page_id, final IServiece.IMainMsg iMainMsg) {
        // store_id is read from Constant.StoreId when the request is built, so a retry after 30001
        // sends the id that was just stored.
        RequestParams reParams = APPRestClient.getRequestParams();
        reParams.addBodyParameter("store_id",Constant.StoreId);
        reParams.addBodyParameter("page_id", page_id);//此微页面模板id
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.web_page, reParams,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        Log.e("微页面", responseInfo.result);
                        // The body must be a JSON object that has an err_code field; otherwise
                        // getAsJsonObject or getAsString throws inside this callback and no
                        // listener method runs.
                        JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                        String err_code = jsonObject.get("err_code").getAsString();
                        switch (err_code) {
                            case "0":
                                if (jsonObject.has("err_msg")) {
                                    // err_msg is serialized and parsed again as an object; any
                                    // other shape throws here.
                                    JsonObject err_msg_obj = new JsonParser().parse(jsonObject.get("err_msg").toString()).getAsJsonObject();
                                    iMainMsg.onSuccess(err_msg_obj);
                                } else {
                                    // An err_code of 0 without err_msg is still reported as a
                                    // failure, using the whole envelope text.
                                    iMainMsg.onFailure(jsonObject.toString());
                                }
                                break;
                            case "30001":
                                // Example: three 30001 replies in a row raise retryTime to 3 and
                                // each one resends the request; a fourth raises it to 4, which is
                                // above 3, so the listener fails instead.
                                Constant.StoreId = jsonObject.get("err_msg").getAsString();
                                retryTime++;
                                if (retryTime > 3) {
                                    iMainMsg.onFailure("错误err_code:30001");
                                    return;
                                }
                                getWebPage(page_id, iMainMsg);
                                break;
                            default:
                                // toString gives the JSON form, so a string err_msg arrives with
                                // its quotes.
                                iMainMsg.onFailure(jsonObject.get("err_msg").toString());
                                break;
                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        // Transport and HTTP errors pass the xUtils message straight to the
                        // listener.
                        iMainMsg.onFailure(msg);
                    }
                });
    }


    /**
     * 按关键词搜索商品列表
     */
    public void getSearchProList(final int page, final String key, final String group_id, final IServiece.IProList iProList) {
        RequestParams reParams = APPRestClient.getRequestParams();
        reParams.addBodyParameter("store_id",Constant.StoreId);
        reParams.addBodyParameter("group_id", group_id);
        // The int page is sent as its decimal text, for example 2 becomes "2".
        reParams.addBodyParameter("page", page + "");
        reParams.addBodyParameter("keyword", key);

        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.classify_detail, reParams,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        Util.LogShitou("商品搜索", responseInfo.result);
                        JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                        String err_code = jsonObject.get("err_code").getAsString();
                        switch (err_code) {
                            case "0":
                                // The list comes from the inherited manager and only its first
                                // element is passed on. An empty list makes get(0) throw inside
                                // the callback.
                                List<ProList> modals = (List<ProList>) manager.resolveEntity(ProList.class, responseInfo.result, "");
                                iProList.onSuccess(modals.get(0));
                                break;
                            case "30001":
                                // No retry count is kept here, so each 30001 reply sends the
                                // search again with the updated store id.
                                Constant.StoreId = jsonObject.get("err_msg").getAsString();
                                getSearchProList(page, key, group_id, iProList);
                                break;
                            default:
                                iProList.onFailure(jsonObject.get("err_msg").toString());
                                break;
                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        iProList.onFailure(msg);
                    }
                });
    }


    /**
     * 获取商品分组下的商品
     */
    public void getGoodsByGroup(final int page, final String group_id, final String group_type, final IServiece.IProList iProList) {
        // Logs the requested page before the request is built.
        Log.e(TAG, "getGoodsByGroup: " + page);
        RequestParams reParams = APPRestClient.getRequestParams();
        reParams.addBodyParameter("store_id",Constant.StoreId);
        reParams.addBodyParameter("page", page + "");
        reParams.addBodyParameter("group_id", group_id);
        reParams.addBodyParameter("group_type", group_type);

        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.get_goods_by_group, reParams,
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
                        Log.e("获取商品分组下的商品","获取商品分组下的商品:" + result);
                        JsonObject jsonObject = new JsonParser().parse(result).getAsJsonObject();
                        String err_code = jsonObject.get("err_code").getAsString();
                        switch (err_code) {
                            case "0":
                                // Same parsing path as the keyword search: the first ProList entry
                                // of the resolved list is the result.
                                List<ProList> modals = (List<ProList>) manager.resolveEntity(ProList.class, responseInfo.result, "");
                                iProList.onSuccess(modals.get(0));
                                break;
                            case "30001":
                                Constant.StoreId = jsonObject.get("err_msg").getAsString();
                                // Resends with the same page, group and type; only the store id
                                // changes.
                                getGoodsByGroup(page, group_id, group_type, iProList);
                                break;
                            default:
                                iProList.onFailure(jsonObject.get("err_msg").toString());
                                break;
                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        iProList.onFailure(msg);
                    }
                });
    }


    /**
     * 使用百度Geocoding API 根据百度经纬度逆地理编码，获取商圈与周围POI地址。
     */
    public void getBaiduAddress(String longitude, String latitude, final IServiece.IGetPoiAddrs iGetPoi) {
        // The arguments arrive longitude first but the location query puts latitude first.
        // Example: longitude "116.40" with latitude "39.91" gives location=39.91,116.40. The
        // values are joined without URL encoding.
        String url = "http://api.map.baidu.com/reverse_geocoding/v3/?ak=" + Constant.web_ak + "&location=" + latitude + "," + longitude + "&output=json&extensions_poi=1&mcode=" + Constant.mcode;
        Log.e(TAG,"调用百度地图Geocoding:url--- "+url);
        // Left empty because every parameter is already in the GET query string.
        RequestParams requestParams = new RequestParams();
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.GET, url, requestParams, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                // A body without the text status ends here and calls neither listener method.
                if (result.contains("status")) {
                    JsonObject jsonObject = new JsonParser().parse(result).getAsJsonObject();
                    JsonElement statusJsonElement = jsonObject.get("status");
                    // Only status "0" is mapped; any other status string is passed to onFailure as
                    // it is.
                    if (statusJsonElement.getAsString().equals("0")) {
                        // Gson maps the whole reply, and the listener receives only its result
                        // part.
                        BaiduPoi baiduPoi = new Gson().fromJson(jsonObject, BaiduPoi.class);
                        iGetPoi.onSuccess(baiduPoi.getResult());
                    } else {
                        iGetPoi.onFailure(statusJsonElement.getAsString());
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                iGetPoi.onFailure(s);
            }
        });
    }


    public PublicController() {
        // A new controller starts with a zero retry count, so a fresh instance gets three 30001
        // retries again.
        retryTime = 0;
    }

    /**
     * 获取首页信息
     */
    public void getMainMsg(final IServiece.IMainMsg iMainMsg) {
        RequestParams reParams = APPRestClient.getRequestParams();
        // This endpoint takes the store id under the key id, not store_id.
        reParams.addBodyParameter("id",Constant.StoreId);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.SHOP_MAIN,
                reParams, new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                    }
                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                    }
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        if (responseInfo.result.contains("err_code")) {
                            JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                            // The text test above can match a nested key; this check confirms
                            // err_code is at the top level.
                            if (jsonObject.has("err_code")) {
                                //获取错误码
                                String err_code = jsonObject.get("err_code").getAsString();
                                if (err_code.equals("0")) {
                                    if (jsonObject.has("err_msg")) {
                                        try {
                                            JsonObject err_msg_obj = new JsonParser().parse(jsonObject.get("err_msg").toString()).getAsJsonObject();
                                            // Updates the global is_member and is_gift flags
                                            // before onSuccess runs, so the callback already sees
                                            // the new values.
                                            if (err_msg_obj.has("is_member")) {
                                                // A non-numeric value makes getAsInt throw; the
                                                // generic catch below turns that into onFailure with
                                                // the exception message.
                                                Constant.is_member = err_msg_obj.get("is_member").getAsInt();
                                            }
                                            if (err_msg_obj.has("is_gift")) {
                                                Constant.is_gift = err_msg_obj.get("is_gift").getAsInt();
                                            }
                                            iMainMsg.onSuccess(err_msg_obj);
                                        } catch (JsonSyntaxException ex) {
                                            iMainMsg.onFailure("解析错误");
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            iMainMsg.onFailure(e.getMessage());
                                        }
                                    }
                                } else if (err_code.equals("30001")) {//重新获取
                                    Log.e(TAG, "dom=1&&otherStoreId="+jsonObject.get("err_msg").getAsString());
                                    // Same bounded retry as getWebPage, and it increments the same
                                    // retryTime counter.
                                    Constant.StoreId = jsonObject.get("err_msg").getAsString();
                                    retryTime++;
                                    if (retryTime > 3) {
                                        iMainMsg.onFailure("错误err_code:30001");
                                    } else {
                                        getMainMsg(iMainMsg);
                                    }

                                } else { // 剩下的是其他编码的错误，直接显示
                                    // toString keeps JSON quotes around a string err_msg.
                                    String msg = jsonObject.get("err_msg").toString();
                                    iMainMsg.onFailure(msg);
                                }
                            } else {
                                // Reached when err_code appears only nested, for example
                                // {"data":{"err_code":0}}; the whole object is shown as a toast
                                // and no listener method is called.
                                ToastTools.showShort(jsonObject.toString());
                            }
                        }
                    }
                    @Override
                    public void onFailure(HttpException error, String msg) {
                        iMainMsg.onFailure(msg);
                    }
                });
    }


    /**
     * 获取底部导航
     */
    public void getMainTab(final IServiece.IMainTab iMainTab) {
        RequestParams reParams = APPRestClient.getRequestParams();
        reParams.addBodyParameter("store_id",Constant.StoreId);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.MAIN_TAB,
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
                        JsonObject jsonObject = new JsonParser().parse(result).getAsJsonObject();
                        Log.e(TAG,"底部导航onSuccess: "+result);
                        String err_code = jsonObject.get("err_code").getAsString();
                        switch (err_code) {
                            case "0":
                                // Both err_msg and its ext_config must be JSON objects; any other
                                // shape throws before the listener is called.
                                JsonObject ext_config_obj = jsonObject.get("err_msg").getAsJsonObject().get("ext_config").getAsJsonObject();
                                HomeNav homeNav = new Gson().fromJson(ext_config_obj, HomeNav.class);
                                iMainTab.onSuccess(homeNav);
                                break;
                            case "30001":
                                tetryTime++;
                                // The replacement store id goes into the global before getMainTab
                                // reads it again.
                                Constant.StoreId = jsonObject.get("err_msg").getAsString();
                                if (tetryTime < 3) {
                                    tetryTime = 0;
                                    getMainTab(iMainTab);//重新获取底部导航
                                } else {
                                    iMainTab.onFailure(ToastTools.Error30001);
                                }
                                break;
                            case "10000"://此类错误表示未登录
                            case "20000":
                                // Both not-logged-in codes are reported as the sentinel "-1", so
                                // callers can tell them apart from server messages.
                                iMainTab.onFailure("-1");
                                break;
                            default:
                                // getAsString gives the bare text, unlike the quoted toString used
                                // in getWebPage and getMainMsg.
                                iMainTab.onFailure(jsonObject.get("err_msg").getAsString());
                                break;
                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                    }
                });
    }


    /**
     * 获取商品购买信息
     */
    public void getBuyProductMsg(final String pro_id, final IServiece.IShowShoppingView iShowShoppingView) {
        RequestParams reParams = APPRestClient.getRequestParams();
        reParams.addBodyParameter("product_id", pro_id);
        reParams.addBodyParameter("store_id",Constant.StoreId);
        // The buyer's openid is sent with the product so the server can answer for this buyer.
        reParams.addBodyParameter("openid", Constant.openid);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.BUY_PRODUCT_MSG, reParams,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                        // Resends on 30001 without a retry count; every other code, errors
                        // included, goes on to entity parsing.
                        if (jsonObject.get("err_code").getAsString().equals("30001")) {
                            Constant.StoreId = jsonObject.get("err_msg").getAsString();
                            getBuyProductMsg(pro_id, iShowShoppingView);
                        } else {
                            //获取商品详情信息
                            ResultManager<BuyProductVo> manager = new ResultManager<BuyProductVo>();
                            // A local typed ResultManager hides the inherited manager, so the list
                            // needs no cast. The third argument is a label.
                            List<BuyProductVo> buyProductVoList = manager.resolveEntity(BuyProductVo.class, responseInfo.result, "产品购买信息");
                            // A null list is treated as sold out. An empty list would throw at
                            // get(0).
                            if (buyProductVoList != null && buyProductVoList.get(0) != null) {
                                BuyProductVo buyProductVo = buyProductVoList.get(0);
                                //判断该商品的库存是否为0
                                if (!buyProductVo.getProduct().getQuantity().equals("0")) {
                                    iShowShoppingView.showCartView(pro_id, buyProductVo);
                                } else {
                                    iShowShoppingView.onFailure("商品已售完!");
                                }
                            } else {
                                iShowShoppingView.onFailure("商品已售完!");
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        iShowShoppingView.onFailure(msg);
                    }
                });
    }

    /**
     * 添加到购物车
     */
    public void addOrderMsg(final String product_id, final String skuId, final String skuNum,
                            final List<OpenGroupBuyingCustomFieldListVo> customFieldListVos, final IServiece.IShowCartBtn iShowCartBtn) {
        RequestParams reParams = APPRestClient.getRequestParams();
        reParams.addBodyParameter("store_id",Constant.StoreId);
        reParams.addBodyParameter("product_id", product_id);
        // The SKU count is passed as text without checking it.
        reParams.addBodyParameter("quantity", skuNum);
        reParams.addBodyParameter("sku_id", skuId);
        // Fixed flags for this call: send_other is 0 and is_add_cart is 1.
        reParams.addBodyParameter("send_other", "0");
        reParams.addBodyParameter("is_add_cart", "1");
        //添加自定义字段数据信息
        for (int i = 0; i < customFieldListVos.size(); i++) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("name", customFieldListVos.get(i).getField_name());
                jsonObject.put("type", customFieldListVos.get(i).getField_type());
                jsonObject.put("value", customFieldListVos.get(i).getEditContent());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            reParams.addBodyParameter("custom[" + i + "]", jsonObject.toString());
        }
        // openid is added after all custom fields, so it is the last body parameter.
        reParams.addBodyParameter("openid", Constant.openid);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.ADD_ORDER, reParams,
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
                        if (result.contains("err_code")) {
                            JsonObject jsonObject = new JsonParser().parse(result).getAsJsonObject();
                            if (jsonObject.has("err_code")) {
                                JsonElement errorCodeJsonElement = jsonObject.get("err_code");
                                if (errorCodeJsonElement.getAsString().equals("0")) {
                                    // Success returns no data; it only tells the view to show the
                                    // cart button.
                                    iShowCartBtn.showCartBtn(); //显示购物车的控件
                                } else if (errorCodeJsonElement.getAsString().equals("30001")) {//更新StoreId后重试
                                    Constant.StoreId = jsonObject.get("err_msg").getAsString();
                                    // The retry passes every original argument, custom fields
                                    // included, with the updated store id.
                                    addOrderMsg(product_id, skuId, skuNum, customFieldListVos, iShowCartBtn);
                                } else if (errorCodeJsonElement.getAsString().equals("10000")) { //一般出现这个错误就是没有登录
                                    // Code 10000 opens login instead of calling the listener, so
                                    // iShowCartBtn hears nothing in this case.
                                    MyApplication.goLogin();
                                } else {
                                    // getAsString gives the bare text of err_msg.
                                    String err_msg = jsonObject.get("err_msg").getAsString();
                                    iShowCartBtn.onFailure(err_msg);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        iShowCartBtn.onFailure(msg);
                    }
                });
    }

    /**
     * 获取首次弹出新人引导的信息
     */
    public void getNewGuide(final int type, final IServiece.INewGuide iNewGuide) {
        RequestParams reParams = APPRestClient.getRequestParams();
        reParams.addBodyParameter("store_id",Constant.StoreId);
        // The guide type is sent as decimal text and share_uid is always an empty string.
        reParams.addBodyParameter("pop_type", String.valueOf(type));
        reParams.addBodyParameter("share_uid", "");
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.getNewGuide, reParams,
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
                        Log.e("新人引导", "onSuccess: " + result);
                        if (result.contains("err_code")) {
                            JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                            if (jsonObject.has("err_code")) {
                                // Here err_code is read as an int, so a non-numeric code throws.
                                int err_code = jsonObject.get("err_code").getAsInt();
                                if (err_code == 30001 && jsonObject.get("err_msg").getAsString() != null) {
                                    String storeID = jsonObject.get("err_msg").getAsString();
                                    // The new store id goes only to the second request and is not
                                    // written to Constant.StoreId.
                                    getNewGuide2(storeID, type,iNewGuide);
                                } else {
                                    if (err_code == 20000 || err_code == 10000) {
                                        Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
                                        // NEW_TASK is required to start an activity from the
                                        // application context. CLEAR_TASK removes the existing
                                        // task, so login becomes the only screen, and iNewGuide
                                        // gets no callback.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        MyApplication.getInstance().startActivity(intent);
                                    } else {
                                        try {
                                            NewGuide newGuide = null;
                                            // The whole reply, envelope included, is mapped into
                                            // NewGuide, not just err_msg.
                                            newGuide = new Gson().fromJson(result, NewGuide.class);
                                            iNewGuide.onSuccess(newGuide);
                                        } catch (Exception e1) {
                                            Log.e(TAG, "onSuccess: 解析错误" + e1.getMessage());
                                            // The failure callback has no arguments, so the cause
                                            // only appears in the log.
                                            iNewGuide.onFailure();
                                        }
                                    }
                                }
                            }
                        } else {
                            //没有err_code,属于转换失败的
                            iNewGuide.onFailure();
                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        Log.e(TAG, "新人引导: " + msg + "\n" + error);
                        // Network errors are logged with the exception and reported the same way
                        // as parse failures.
                        iNewGuide.onFailure();
                    }
                });
    }

    /**
     * Same request and handling as getNewGuide, but store_id comes from the argument, which is the
     * id taken from a 30001 reply.
     */
    private void getNewGuide2(String id, final int type,final IServiece.INewGuide iNewGuide) {
        RequestParams reParams = APPRestClient.getRequestParams();
        reParams.addBodyParameter("store_id", id);
        reParams.addBodyParameter("pop_type", String.valueOf(type));
        reParams.addBodyParameter("share_uid", "");
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.getNewGuide, reParams,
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
                        Log.e("新人引导", "onSuccess: " + result);
                        if (result.contains("err_code")) {
                            JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                            if (jsonObject.has("err_code")) {
                                int err_code = jsonObject.get("err_code").getAsInt();
                                // A second 30001 sends no further request, so one guide lookup
                                // makes at most two requests.
                                if (err_code == 30001 && jsonObject.get("err_msg").getAsString() != null) {
                                    jsonObject.get("err_msg").getAsString();
                                } else {
                                    if (err_code == 20000 || err_code == 10000) {
                                        Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        MyApplication.getInstance().startActivity(intent);
                                    } else {
                                        try {
                                            NewGuide newGuide = null;
                                            // The reply is parsed the same way as in getNewGuide,
                                            // so both paths give the listener the same NewGuide
                                            // shape.
                                            newGuide = new Gson().fromJson(result, NewGuide.class);
                                            iNewGuide.onSuccess(newGuide);
                                        } catch (Exception e1) {
                                            Log.e(TAG, "onSuccess: 解析错误" + e1.getMessage());
                                            iNewGuide.onFailure();
                                        }
                                    }
                                }
                            }
                        } else {
                            //没有err_code,属于转换失败的
                            iNewGuide.onFailure();
                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        Log.e(TAG, "新人引导: " + msg + "\n" + error);
                        iNewGuide.onFailure();
                    }
                });
    }

    /**
     * 调用百度的地图API，使用关键词检索所在城市的周边地址信息
     */
    public void getAddressByWord2(String word, String city, final IServiece.IGetAddrsByWord iGetAddrs) {
        RequestParams requestParams = new RequestParams();
        //此处的ak须替换为有效的百度地图ak
        String url = "http://api.map.baidu.com/place/v2/search?query=" + word + "&region=" + city + "&output=json&page_size=10&ak=YOUR_BAIDU_AK";
        Log.e(TAG, "***搜索关键词获取周围地址,请求的地址:*** " + url);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.GET, url, requestParams, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                JsonObject jsonObject = new JsonParser().parse(result).getAsJsonObject();
                // A reply without status calls neither listener method.
                if (jsonObject.has("status")) {
                    int status = jsonObject.get("status").getAsInt();
                    if (status == 0) {
                        BaiduAddress baiduAddress = new Gson().fromJson(result, BaiduAddress.class);
                        // A successful status with no results is reported as a friendly not-found
                        // message, not as an empty success.
                        if (baiduAddress.getResults() != null && baiduAddress.getResults().size() > 0) {
                            iGetAddrs.onSuccess(baiduAddress.getResults());
                        } else {
                            iGetAddrs.onFailure("什么都没搜到呢~换个词试试吧");
                        }
                    } else {
                        // The error text is taken from msg first, then message, then the whole
                        // JSON. For example {"status":2,"message":"x"} gives onFailure("x").
                        if (jsonObject.has("msg")) {
                            iGetAddrs.onFailure(jsonObject.get("msg").getAsString());
                        } else if (jsonObject.has("message")) {
                            iGetAddrs.onFailure(jsonObject.get("message").getAsString());
                        } else {
                            iGetAddrs.onFailure(jsonObject.toString());
                        }
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Network failures are logged with a marker and their message is forwarded to the
                // listener.
                Log.e(TAG, "onFailure: ---" + s);
                iGetAddrs.onFailure(s);
            }
        });
    }


}
