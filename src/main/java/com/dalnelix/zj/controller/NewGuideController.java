/*
 * Sends form POST requests through the xUtils client from APPRestClient for six server calls: the
 * new-user guide popup, the new-user product list, the membership check, poster details, the share
 * QR code and the share poster. Each public method fills RequestParams with Constant.StoreId plus
 * its own fields and sends them asynchronously, so it returns at once and the reply arrives later
 * in an anonymous RequestCallBack. Reply handling turns on the JSON err_code. For four of the
 * calls, 30001 makes a private twin method repeat the request once with the store id found in
 * err_msg. For 20000 or 10000 the login screen opens, and other codes are parsed with Gson and
 * passed to an IServiece listener. No fields are kept, every request builds its own client and
 * callback, and the public methods may be called in any order.
 */
package com.dalnelix.zj.controller;

import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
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
import com.dalnelix.zj.entity.GetAppUrl;
import com.dalnelix.zj.entity.MainShareIsMember;
import com.dalnelix.zj.entity.NewGuide;
import com.dalnelix.zj.entity.NewSpecial;
import com.dalnelix.zj.entity.SharePosterMsg;
import com.dalnelix.zj.utils.SharedPreferenceUtil;
import com.dalnelix.zj.utils.service.APPRestClient;
import com.dalnelix.zj.utils.service.ResultManager;

import java.util.List;

/**
 * 新人引导 -> Controller
 */

public class NewGuideController extends BaseController {
    /**
     * 新人引导
     * @param pop_type 弹窗类型
     * @param iNewGuide 新人引导
     */
    public void getNewGuide(final int pop_type, final IServiece.INewGuide iNewGuide){
        // The base params come from APPRestClient.getRequestParams(), and this call's three fields
        // are added on top before the request is sent.
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("store_id", Constant.StoreId);
        params.addBodyParameter("pop_type", String.valueOf(pop_type));
        // share_uid is always sent empty for the guide popup, unlike the QR code request, which
        // fills it from the stored UID.
        params.addBodyParameter("share_uid", "");
        APPRestClient client = new APPRestClient();
        // send() is asynchronous, so the caller learns the outcome only through iNewGuide. The
        // methods of the callback below are the only place where either listener method is called.
        client.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.getNewGuide, params,new RequestCallBack<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // The raw body is needed twice: once for the substring test and once more as the
                // Gson input.
                String result = responseInfo.result;
                Log.e("新人引导", "onSuccess: "+result);
                // A plain substring test decides whether the body is parsed at all. A reply
                // lacking the text err_code never reaches the JSON parser and goes straight to
                // iNewGuide.onFailure() at the end of this method.
                if (result.contains("err_code")){
                    JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                    if (jsonObject.has("err_code")) {
                        int err_code = jsonObject.get("err_code").getAsInt();
                        // A 30001 reply carries a store id in err_msg. For example,
                        // {"err_code":30001,"err_msg":"S2"} leads to getNewGuide2("S2", pop_type,
                        // iNewGuide), which posts the same pop_type again with store_id S2.
                        if (err_code == 30001 && jsonObject.get("err_msg").getAsString() != null) {
                            String storeID = jsonObject.get("err_msg").getAsString();
                            getNewGuide2(storeID,pop_type, iNewGuide);
                        } else if (err_code == 20000 || err_code == 10000) {
                            // The Intent is started from the application context rather than an
                            // Activity, which Android allows only with FLAG_ACTIVITY_NEW_TASK.
                            // CLEAR_TASK then drops the activities already in that task. Neither
                            // listener method is called on this path.
                            Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
                            //设置启动模式
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            MyApplication.getInstance().startActivity(intent);
                        } else {
                            // Every other err_code, success codes included, maps the whole body
                            // onto NewGuide. The listener's onSuccess runs inside the try, so an
                            // exception it throws is also caught, logged as a parse error and
                            // followed by onFailure.
                            try {
                                NewGuide newGuide = new Gson().fromJson(result, NewGuide.class);
                                iNewGuide.onSuccess(newGuide);
                            } catch (Exception e) {
                                Log.e(TAG, "onSuccess: 解析错误"+e.getMessage());
                                iNewGuide.onFailure();
                            }
                        }
                    }
                }else {
                    iNewGuide.onFailure();
                }


            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Transport errors, such as no connection or an HTTP error status, end here. The
                // caller gets the same argument-free onFailure as it does for a bad body.
                Log.e(TAG, "新人引导: "+s+"\n"+e);
                iNewGuide.onFailure();
            }
        });
    }

    /**
     * Repeats getNewGuide with the store id named by the server. The params and reply handling
     * match the first request, except for the store_id value and for a 30001 reply, which starts
     * no further request. This keeps the chain to at most two requests.
     */
    private void getNewGuide2(String storeId, final int pop_type, final IServiece.INewGuide iNewGuide){
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("store_id", storeId);
        params.addBodyParameter("pop_type", String.valueOf(pop_type));
        params.addBodyParameter("share_uid", "");
        APPRestClient client = new APPRestClient();
        client.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.getNewGuide, params,new RequestCallBack<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.e("新人引导", "onSuccess: "+result);
                if (result.contains("err_code")){
                    JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                    if (jsonObject.has("err_code")) {
                        int err_code = jsonObject.get("err_code").getAsInt();
                        // On this second attempt, err_msg is read but not used, so a repeated
                        // 30001 goes no further than this branch.
                        if (err_code == 30001 && jsonObject.get("err_msg").getAsString() != null) {
                            String storeID = jsonObject.get("err_msg").getAsString();
                        } else if (err_code == 20000 || err_code == 10000) {
                            Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
                            //设置启动模式
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            MyApplication.getInstance().startActivity(intent);
                        } else {
                            try {
                                // The parse and hand-off match the first attempt, so the listener
                                // cannot tell which of the two requests answered.
                                NewGuide newGuide = new Gson().fromJson(result, NewGuide.class);
                                iNewGuide.onSuccess(newGuide);
                            } catch (Exception e) {
                                Log.e(TAG, "onSuccess: 解析错误"+e.getMessage());
                                iNewGuide.onFailure();
                            }
                        }
                    }
                }else {
                    iNewGuide.onFailure();
                }


            }

            @Override
            public void onFailure(HttpException e, String s) {

                Log.e(TAG, "新人引导: "+s+"\n"+e);
                iNewGuide.onFailure();
            }
        });
    }

    /**
     * 新人专享列表
     * @param page 页码
     * @param iNewSpecial 新人专享列表
     */
    public void getNewSpecial(final int page, final IServiece.INewSpecial iNewSpecial){
        // The new-user product list is fetched one page at a time. The caller supplies the page
        // number, and the server's reply is passed on whole as a NewSpecial.
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("store_id", Constant.StoreId);
        // keyword is fixed at "1" and sort is sent empty. Only page varies between calls, and it
        // is sent as a decimal string, so page 3 becomes "3".
        params.addBodyParameter("keyword", "1");
        params.addBodyParameter("sort", "");
        params.addBodyParameter("page", String.valueOf(page));
        APPRestClient client = new APPRestClient();
        // The reply handling follows the same err_code rules as getNewGuide: 30001 retries,
        // 20000/10000 open login, and anything else is parsed with Gson.
        client.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.getNewSpecialList, params,new RequestCallBack<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.e("新人专享列表", "onSuccess: "+result);
                if (result.contains("err_code")){
                    JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                    if (jsonObject.has("err_code")) {
                        int err_code = jsonObject.get("err_code").getAsInt();
                        if (err_code == 30001 && jsonObject.get("err_msg").getAsString() != null) {
                            String storeID = jsonObject.get("err_msg").getAsString();
                            // The retry's arguments are in a different order from this method's:
                            // store id, then listener, then page. The original page number is
                            // carried over, so the second request asks for the same page.
                            getNewSpecial2(storeID, iNewSpecial,page);
                        } else if (err_code == 20000 || err_code == 10000) {
                            Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
                            //设置启动模式
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            MyApplication.getInstance().startActivity(intent);
                        } else {
                            try {
                                NewSpecial newSpecial = new Gson().fromJson(result, NewSpecial.class);
                                iNewSpecial.onSuccess(newSpecial);
                            } catch (Exception e) {
                                // Unlike the guide popup, this log line leaves out the exception
                                // message, so the log shows only that parsing failed.
                                Log.e(TAG, "onSuccess: 解析错误");
                                iNewSpecial.onFailure();
                            }
                        }
                    }
                }else {
                    iNewSpecial.onFailure();
                }


            }

            @Override
            public void onFailure(HttpException e, String s) {

                Log.e(TAG, "onFailure: "+s+"\n"+e );
                iNewSpecial.onFailure();

            }
        });
    }

    /**
     * Second attempt for the product list, with the store id from err_msg and the same keyword,
     * sort and page. A 30001 reply here does not start a third request.
     */
    private void getNewSpecial2(String storeId ,final IServiece.INewSpecial iNewSpecial, int page){
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("store_id", storeId);
        params.addBodyParameter("keyword", "1");
        params.addBodyParameter("sort", "");
        params.addBodyParameter("page", String.valueOf(page));
        APPRestClient client = new APPRestClient();
        client.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.getNewSpecialList, params,new RequestCallBack<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.e("新人专享列表", "onSuccess: "+result);
                if (result.contains("err_code")){
                    JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                    if (jsonObject.has("err_code")) {
                        int err_code = jsonObject.get("err_code").getAsInt();
                        // err_msg is read into a local that nothing uses, so this branch ends the
                        // chain without another request.
                        if (err_code == 30001 && jsonObject.get("err_msg").getAsString() != null) {
                            String storeID = jsonObject.get("err_msg").getAsString();
                        } else if (err_code == 20000 || err_code == 10000) {
                            Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
                            //设置启动模式
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            MyApplication.getInstance().startActivity(intent);
                        } else {
                            try {
                                // Results from the second attempt go through the same NewSpecial
                                // parse and the same listener as the first.
                                NewSpecial newSpecial = new Gson().fromJson(result, NewSpecial.class);
                                iNewSpecial.onSuccess(newSpecial);
                            } catch (Exception e) {
                                Log.e(TAG, "onSuccess: 解析错误");
                                iNewSpecial.onFailure();
                            }
                        }
                    }
                }else {
                    iNewSpecial.onFailure();
                }


            }

            @Override
            public void onFailure(HttpException e, String s) {

                Log.e(TAG, "onFailure: "+s+"\n"+e );
                iNewSpecial.onFailure();
            }
        });
    }

    /**
     * 判断是否为会员
     * @param iIsMember 判断是否为会员
     */
    public void getIsMember(final IServiece.IIsMember iIsMember){
        // Only store_id is sent. The server is expected to tell which user is asking from the base
        // params supplied by getRequestParams().
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("store_id", Constant.StoreId);
        APPRestClient client = new APPRestClient();
        client.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.getIsMember, params,new RequestCallBack<String>() {

            @Override
            public void onStart() {
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.e("判断是否为会员", "onSuccess: "+result);
                // This handler does not branch on the err_code value. It has no 30001 retry and no
                // login redirect: any body containing the key goes to ResultManager to be parsed.
                if (result.contains("err_code")){
                    JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                    if (jsonObject.has("err_code")) {
                        try {
                            ResultManager<MainShareIsMember> rm = new ResultManager<>();
                            // resolveEntity is given the entity class, the raw body and an empty
                            // third argument. It returns a list, of which only the first element
                            // is used.
                            List<MainShareIsMember> beans = rm.resolveEntity(MainShareIsMember.class, result,"");
                            // If the list is empty, get(0) throws IndexOutOfBoundsException. The
                            // catch below turns that into onFailure, as it does any exception from
                            // the parse or from the listener.
                            iIsMember.onSuccess(beans.get(0));
                        } catch (Exception e) {
                            iIsMember.onFailure();
                            Log.e(TAG, "onSuccess:判断是否为会员 解析错误" + e.toString());
                        }
                    }
                }else {
                    iIsMember.onFailure();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Network and HTTP errors are logged with the library's message and exception,
                // then reported through the argument-free failure callback.
                Log.e(TAG, "判断是否为会员: "+s+"\n"+e);
                iIsMember.onFailure();
            }
        });
    }

    /**
     * 获取海报信息
     * @param iSharePosterMsg 获取海报信息
     */
    public void getPosterMsg(final IServiece.ISharePosterMsg iSharePosterMsg){
        // Poster details are requested with only store_id, and the reply is mapped straight onto
        // SharePosterMsg.
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("store_id", Constant.StoreId);
        APPRestClient client = new APPRestClient();
        client.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.getPosterMsg, params,new RequestCallBack<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.e("获取海报信息", "onSuccess: "+result);
                if (result.contains("err_code")){
                    JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                    if (jsonObject.has("err_code")) {
                        int err_code = jsonObject.get("err_code").getAsInt();
                        if (err_code == 30001 && jsonObject.get("err_msg").getAsString() != null) {
                            String storeID = jsonObject.get("err_msg").getAsString();
                            // The retry receives only the new store id and the listener, because
                            // this request has no other fields.
                            getPosterMsg2(storeID, iSharePosterMsg);
                        } else if (err_code == 20000 || err_code == 10000) {
                            Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
                            //设置启动模式
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            MyApplication.getInstance().startActivity(intent);
                        } else {
                            try {
                                // Any err_code other than 30001, 20000 or 10000 is treated as a
                                // reply to parse. Whether the call succeeded on the server side is
                                // left to the SharePosterMsg object the listener receives.
                                SharePosterMsg mSharePosterMsg = new Gson().fromJson(result,SharePosterMsg.class);
                                iSharePosterMsg.onSuccess(mSharePosterMsg);
                            } catch (Exception e) {
                                iSharePosterMsg.onFailure();
                                Log.e(TAG, "onSuccess:获取海报信息 解析错误" + e.toString());
                            }
                        }
                    }
                }else {
                    iSharePosterMsg.onFailure();
                }


            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e(TAG, "获取海报信息: "+s+"\n"+e);
                iSharePosterMsg.onFailure();
            }
        });
    }

    /**
     * Second attempt for the poster details, using the store id the server returned. Its handling
     * matches getPosterMsg, except that a 30001 reply is not retried again.
     */
    private void getPosterMsg2(String storeId, final IServiece.ISharePosterMsg iSharePosterMsg){
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("store_id", storeId);
        APPRestClient client = new APPRestClient();
        client.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.getPosterMsg, params,new RequestCallBack<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.e("获取海报信息", "onSuccess: "+result);
                if (result.contains("err_code")){
                    JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                    if (jsonObject.has("err_code")) {
                        int err_code = jsonObject.get("err_code").getAsInt();
                        // A second 30001 is read and dropped here, which limits the exchange to
                        // two requests.
                        if (err_code == 30001 && jsonObject.get("err_msg").getAsString() != null) {
                            String storeID = jsonObject.get("err_msg").getAsString();
                        } else if (err_code == 20000 || err_code == 10000) {
                            Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
                            //设置启动模式
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            MyApplication.getInstance().startActivity(intent);
                        } else {
                            try {
                                SharePosterMsg mSharePosterMsg = new Gson().fromJson(result,SharePosterMsg.class);
                                iSharePosterMsg.onSuccess(mSharePosterMsg);
                            } catch (Exception e) {
                                iSharePosterMsg.onFailure();
                                Log.e(TAG, "onSuccess:获取海报信息 解析错误" + e.toString());
                            }
                        }
                    }
                }else {
                    iSharePosterMsg.onFailure();
                }


            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e(TAG, "获取海报信息: "+s+"\n"+e);
                iSharePosterMsg.onFailure();
            }
        });
    }

    /**
     * 获取App二维码
     */
    public void getAppUrl(String path,String id,String shareType, final IServiece.IAPPUrl iappUrl){
        // The shared helper builds every field except store_id, which is added afterwards. The
        // first request and its retry therefore differ only in store_id.
        RequestParams params = getAppUrlParams(path, id, shareType);
        // Constant.StoreId is used for the first attempt. getAppUrl2 replaces it with the id from
        // err_msg.
        params.addBodyParameter("store_id", Constant.StoreId);
        APPRestClient client = new APPRestClient();
        client.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.get_share_qrcode, params,new RequestCallBack<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.e("获取App二维码", "onSuccess: "+result);
                // As in the other handlers, the substring test decides whether the body is parsed.
                // A body without it is handed to onFailure as raw text.
                if (result.contains("err_code")) {

                    JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                    // err_code is read before any has() check, unlike the earlier handlers, so the
                    // later has() test on the same object can only be reached once err_code was
                    // already present.
                    int err_code = jsonObject.get("err_code").getAsInt();
                    if (err_code == 30001 && jsonObject.get("err_msg").getAsString() != null) {
                        String storeID = jsonObject.get("err_msg").getAsString();
                        // The retry sends the store id from err_msg with the first request's
                        // path, id, uid, share_uid and shareType.
                        getAppUrl2(storeID,path,id,shareType,iappUrl);
                        //服务器返回码为20000或10000，则是登录user无效
                    } else if (err_code == 20000 || err_code == 10000) {
                        Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
                        //设置启动模式
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        MyApplication.getInstance().startActivity(intent);
                    } else {
                        // This check guards the Gson parse into GetAppUrl for every code outside
                        // the three that get special handling.
                        if (jsonObject.has("err_code")) {
                            try {
                                GetAppUrl url = new Gson().fromJson(result, GetAppUrl.class);
                                iappUrl.onSuccess(url);
                            } catch (Exception e) {
                                // This listener's onFailure takes a String. On a parse error it
                                // receives the exception message.
                                iappUrl.onFailure(e.getMessage());
                                Log.e(TAG, "onSuccess:获取App下载地址 解析错误" + e.toString());
                            }
                        }
                    }
                } else {
                    // For this call, the raw reply text itself is passed to the failure callback,
                    // so the caller can show or log whatever the server sent.
                    iappUrl.onFailure(result);
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e(TAG, "获取App下载地址: "+s+"\n"+e);
                // For transport failures, the listener gets the library's error string s, not the
                // HttpException.
                iappUrl.onFailure(s);
            }
        });
    }

    /**
     * The QR code request's fields other than store_id, the same for the first request and its
     * retry.
     */
    private RequestParams getAppUrlParams(String path,String id,String shareType){
        // Every QR code request starts from the base params and adds path, id, an optional uid,
        // share_uid and shareType. The caller adds store_id afterwards.
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("path",path);
        params.addBodyParameter("id",id);
        // uid is added only when the path is non-null and does not contain "product/details". For
        // example, a path of "a/product/details" or null sends no uid, while "a/home" sends one.
        if (path != null && !path.contains("product/details")) {
            // The stored UID has every double quote removed, so a saved value of "\"42\"" is sent
            // as 42.
            params.addBodyParameter("uid", SharedPreferenceUtil.getInfoFromShared("UID").replaceAll("\"", ""));
        }
        // share_uid is added for every path, including product detail paths, and uses the same
        // quote-stripped UID.
        params.addBodyParameter("share_uid", SharedPreferenceUtil.getInfoFromShared("UID").replaceAll("\"", ""));
        params.addBodyParameter("shareType",shareType);
        return params;
    }

    /**
     * The second attempt for the QR code, with the store id the server named. A 30001 reply here
     * is not sent again.
     */
    private void getAppUrl2(String storeId,String path,String id,String shareType, final  IServiece.IAPPUrl iappUrl){
        RequestParams params = getAppUrlParams(path, id, shareType);
        // Only store_id changes from the first attempt. It now holds the value taken from the
        // earlier 30001 reply.
        params.addBodyParameter("store_id", storeId);
        APPRestClient client = new APPRestClient();
        client.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.get_share_qrcode, params,new RequestCallBack<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.e("获取App下载地址", "onSuccess: "+result);
                if (result.contains("err_code")) {

                    JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                    int err_code = jsonObject.get("err_code").getAsInt();
                    // On the second attempt a 30001 reply is read into err_msg and goes no
                    // further, so at most two QR code requests are sent per getAppUrl call.
                    if (err_code == 30001 && jsonObject.get("err_msg").getAsString() != null) {
                        String err_msg = jsonObject.get("err_msg").getAsString();
                        //服务器返回码为20000或10000，则是登录user无效
                    } else if (err_code == 20000 || err_code == 10000) {
                        Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
                        //设置启动模式
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        MyApplication.getInstance().startActivity(intent);
                    } else {
                        if (jsonObject.has("err_code")) {
                            try {
                                GetAppUrl url = new Gson().fromJson(result, GetAppUrl.class);
                                // A successful second reply reaches the same IAPPUrl listener that
                                // getAppUrl was given.
                                iappUrl.onSuccess(url);
                            } catch (Exception e) {
                                iappUrl.onFailure(e.getMessage());
                                Log.e(TAG, "onSuccess:获取App下载地址 解析错误" + e.toString());
                            }
                        }
                    }
                } else {
                    // As in the first attempt, a body without err_code is passed to onFailure as
                    // raw text.
                    iappUrl.onFailure(result);
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e(TAG, "获取App下载地址: "+s+"\n"+e);
                // The HTTP error string from the library becomes the failure message, just as in
                // getAppUrl.
                iappUrl.onFailure(s);
            }
        });
    }

    /**
     * 获取海报
     */
    public void getPoster() {
        // This request takes no listener, so the reply handler below has no way to pass a result
        // back to a caller.
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("store_id", Constant.StoreId);
        APPRestClient client = new APPRestClient();
        client.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.get_share_poster, params, new RequestCallBack<String>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.e("获取海报", "onSuccess: " + result);
                // Of the branches below, only the 20000 or 10000 case does more than log the
                // reply: it opens the login screen and clears the task.
                if (result.contains("err_code")) {
                    JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                    int err_code = jsonObject.get("err_code").getAsInt();
                    if (err_code == 30001 && jsonObject.get("err_msg").getAsString() != null) {
                        String err_msg = jsonObject.get("err_msg").getAsString();
                        //服务器返回码为20000或10000，则是登录user无效
                    } else if (err_code == 20000 || err_code == 10000) {
                        Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
                        //设置启动模式
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        MyApplication.getInstance().startActivity(intent);
                    } else {
                        if (jsonObject.has("err_code")) {

                        }
                    }
                }
            }

                @Override
                public void onFailure (HttpException e, String s){

                }
            });
        }

}
