/*
 * Wraps five membership-related POST endpoints of the server and answers each through one of the
 * IServiece callback interfaces. Every call builds a fresh APPRestClient and sends through its
 * xUtils HTTP client. Four methods post the constant store id, while getVipNotice posts a
 * caller-given id instead. Each success handler follows the same path: parse the raw reply into a
 * list with the shared ResultManager, resend the identical request when the text contains ":30001"
 * and nothing parsed, and otherwise hand the first list element to the callback. Transport
 * failures go straight to the callback's failure method with the library's message string.
 */
package com.dalnelix.zj.controller;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.constants.ServiceUrlManager;
import com.dalnelix.zj.entity.AccountOverview;
import com.dalnelix.zj.entity.OpenVip;
import com.dalnelix.zj.entity.OpenVipCalculator;
import com.dalnelix.zj.entity.OpenVipGet;
import com.dalnelix.zj.entity.OpenVipNotice;
import com.dalnelix.zj.utils.service.APPRestClient;
import com.dalnelix.zj.utils.service.ResultManager;

import java.util.List;

/**
 * [礼包会员模块]
 */
public class GiftController {

    private static final String TAG = "GiftController";

    /**
     * One parser is shared by all requests from this instance. Every onSuccess handler calls
     * resolveEntity on it with an empty third argument and treats a null result as nothing parsed.
     */
    ResultManager manager = new ResultManager();

    /**
     * [会员申请页面]
     */
    public void getOpenVip(final IServiece.IOpenVip iOpenVip) {
        // Base parameters come from APPRestClient and store_id is added on top. A new client
        // object is built for each call rather than kept in a field.
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("store_id" ,Constant.StoreId);
        APPRestClient client = new APPRestClient();
        // send is asynchronous, so this method returns at once and the result arrives later in one
        // of the callback methods below. iOpenVip must therefore stay usable until then.
        client.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.apply_vip , params , new RequestCallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String json =responseInfo.result;
                // The reply is parsed before the 30001 check because the retry rule needs both the
                // text marker and a null list.
                List<OpenVip> data=manager.resolveEntity(OpenVip.class,responseInfo.result,"");
                Log.e("会员申请页面接口", "onSuccess: "+json);
                // Matching is a plain substring test on the reply, so ":30001" anywhere in the
                // text counts, even inside a value. No retry count is kept, so each such reply
                // sends another request. A null or empty list without the marker reaches neither
                // success nor failed.
                if (json.contains(":30001")&&null==data){
                    //返回 30001 且无数据时重新请求
                    getOpenVip(iOpenVip);
                }else {
                    // Only element 0 reaches the callback and any further elements are ignored.
                    // Unlike the other four methods, a null first element is passed on as is.
                    if (data!=null && data.size()>0){
                        iOpenVip.success(data.get(0));
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e("会员申请页面接口: ", s+"\n"+e);
                // s is the failure message from xUtils; the exception itself is only logged.
                iOpenVip.failed(s);
            }
        });

    }

    /**
     * [会员权益计算器]
     */
    public void getVipCalculator(final IServiece.ICalculator iCalculator){
        Log.e("GiftController", "getOpenVip: 会员权益计算器");
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("store_id" ,Constant.StoreId);
        APPRestClient client = new APPRestClient();
        client.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.apply_vip_calculator , params , new RequestCallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String json =responseInfo.result;
                List<OpenVipCalculator> data=manager.resolveEntity(OpenVipCalculator.class,responseInfo.result,"");
                // Same retry rule as getOpenVip: reply text containing ":30001" together with a
                // null list resends the request with the same callback.
                if (json.contains(":30001")&&null==data){
                    getVipCalculator(iCalculator);
                }else {
                    if (data!=null && data.size()>0 && data.get(0) !=null){
                        // Only the counter_img string of the first entry is delivered, not the
                        // entity. The success log comes after the callback, so it is skipped
                        // whenever no entry is delivered.
                        iCalculator.success(data.get(0).getCounter_img());
                        Log.e("会员权益计算器", "onSuccess: "+json);
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e("会员权益计算器: ", s+"\n"+e);
                iCalculator.error(s);
            }
        });

    }

    /**
     * [领取会员] 礼包会员权益
     */
    public void getVip(final IServiece.IGetVip iGetVip){
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("store_id" ,Constant.StoreId);
        APPRestClient client = new APPRestClient();
        client.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.get_vip , params , new RequestCallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String json =responseInfo.result;
                List<OpenVipGet> data=manager.resolveEntity(OpenVipGet.class,responseInfo.result,"");
                // Same retry rule as the methods above, reusing the same iGetVip callback.
                if (json.contains(":30001")&&null==data){
                    getVip(iGetVip);
                }else {
                    // This log runs for every reply that is not retried, including replies that
                    // then deliver nothing.
                    Log.e("GiftController", "getOpenVip: 礼包会员权益"+json);
                    if (data!=null && data.size()>0 && data.get(0)!=null){
                        iGetVip.success(data.get(0));
                    }

                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e("礼包会员权益: ", s+"\n"+e);
                iGetVip.faild(s);
            }
        });

    }

    /**
     * [会员权益获取公告]
     */
    public void getVipNotice(final String id, final IServiece.IVipNotice iVipNotice){
        RequestParams params = APPRestClient.getRequestParams();
        // Unlike the other four methods, no store_id is sent; the caller's id is the only body
        // field added here.
        params.addBodyParameter("id" , id);
        APPRestClient client = new APPRestClient();
        client.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.get_vip_notice , params , new RequestCallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String json =responseInfo.result;
                List<OpenVipNotice> data=manager.resolveEntity(OpenVipNotice.class,responseInfo.result,"");
                Log.e("GiftController", "getOpenVip: 会员权益获取公告"+json);
                if (json.contains(":30001")&&null==data){
                    // The retry passes the same id, so the resent request is identical to the
                    // first.
                    getVipNotice(id, iVipNotice);
                }else {
                    if (data!=null && data.size()>0 && data.get(0)!=null){
                        iVipNotice.success(data.get(0));
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e("会员权益获取公告: ", s+"\n"+e);
                iVipNotice.faild(s);
            }
        });

    }

    /**
     * [账户概览]
     */
    public void getAccountOverView(final IServiece.IAccountOverview iAccountOverview){
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("store_id" ,Constant.StoreId);
        APPRestClient client = new APPRestClient();
        client.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.get_account_overview , params , new RequestCallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String json =responseInfo.result;
                // The reply is logged before parsing, so replies that trigger a retry are logged
                // too.
                Log.e("GiftController", "账户概览: "+json);
                List<AccountOverview> data=manager.resolveEntity(AccountOverview.class,responseInfo.result,"");
                if (json.contains(":30001")&&null==data){
                    getAccountOverView(iAccountOverview);
                }else {
                           // Success fires only for a non-null first entry. Any other reply that
                           // is not retried ends without a callback.
                           if (data!=null && data.size()>0 && data.get(0)!=null){
                               iAccountOverview.success(data.get(0));
                           }
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e("账户概览: ", s+"\n"+e);
                iAccountOverview.failed(s);
            }
        });
    }



}
