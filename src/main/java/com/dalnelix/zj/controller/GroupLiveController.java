/*
 * Fetches group live-code labels, and the QR code for a label, through a two-step chain of
 * asynchronous POST requests. The first request posts the constant store id. When the reply's
 * err_code is 30001, its err_msg string is taken as a new store id and the same endpoint is
 * queried once more through the matching second method, which does not chain again. Both steps
 * handle replies the same way: err_code 20000 or 10000 opens LoginActivity, any other err_code
 * maps the whole reply with Gson onto the result entity, and replies without the text err_code
 * report failure. Results reach the caller through the nested OnGetLebal and OnQRCode listeners.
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
import com.dalnelix.zj.entity.GroupCodeLabel;
import com.dalnelix.zj.entity.GroupQrCode;
import com.dalnelix.zj.utils.service.APPRestClient;

/**
 * [群活码]
 */
public class GroupLiveController extends BaseController{



    /**
     * 获取群活码标签
     */
    public void getLebal(final OnGetLebal onGetLebal){
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("store_id" ,Constant.StoreId);
        APPRestClient client = new APPRestClient();
        client.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.getGroupLiveCodeLable , params , new RequestCallBack<String>() {
            @Override
            public void onStart() {
                // Only the first request forwards onStart, so the listener sees onStart once per
                // chain even when the second request runs.
                onGetLebal.onStart();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String json = responseInfo.result;
                Log.e("获取群活码标签", "onSuccess: "+json );
                // A substring test on the raw text decides whether the reply is parsed at all.
                // Text without err_code goes to onFailure in the else branch below.
                if (json.contains("err_code")){
                    JsonParser parser=new JsonParser();
                    JsonObject entity = parser.parse(responseInfo.result).getAsJsonObject();
                    // The branches below are chosen by this value. For example, 30001 leads to the
                    // second request, and 10000 or 20000 leads to the login screen.
                    int err_code=entity.get("err_code").getAsInt();
                    // err_msg is read as a plain string here and then used as the new store_id,
                    // not shown as a message.
                    if (err_code==30001 && entity.get("err_msg").getAsString()!=null){
                        String id = entity.get("err_msg").getAsString();
                        getLebal2(id,onGetLebal);
                    }else if (err_code==20000||err_code==10000){
                        // The activity is started from the application object rather than an
                        // activity, and Android requires FLAG_ACTIVITY_NEW_TASK for that.
                        // FLAG_ACTIVITY_CLEAR_TASK removes the existing task's activities so the
                        // login screen stands alone. No listener method is called on this path.
                        Intent intent=new Intent(MyApplication.getInstance(),LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        MyApplication.getInstance().startActivity(intent);
                    }else {
                        // has("err_code") is already true here because the value was read above,
                        // so every reply reaching this branch is mapped with Gson.
                        if (entity.has("err_code")){
                            try {
                                Gson gson = new Gson();
                                // The whole reply, including err_code, is mapped onto
                                // GroupCodeLabel. Because the listener call sits inside the try,
                                // an exception thrown by the listener's own onSuccess is also
                                // caught and followed by onFailure.
                                GroupCodeLabel codeLabel  = gson.fromJson(json, GroupCodeLabel.class);
                                onGetLebal.onSuccess(codeLabel);
                            }catch (Exception e){
                                Log.e(TAG, "onSuccess: 解析错误");
                                onGetLebal.onFailure();
                            }

                        }

                    }
                }else {
                    onGetLebal.onFailure();
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e(TAG, "onFailure: " + s+"\n"+e );
                onGetLebal.onFailure();
            }
        });
    }

    /**
     * Listener for label requests. onStart fires from the first request only, while onSuccess and
     * onFailure may come from either request; onFailure carries no detail. A login redirect, or a
     * 30001 reply to the second request, calls none of these methods.
     */
    public interface OnGetLebal{
             void onSuccess(GroupCodeLabel codeLabel);
             void onFailure();
             void onStart();
    }

    /**
     * 用 30001 返回的 store_id 重新请求标签，不再重试
     */
    private void getLebal2(String id,final OnGetLebal onGetLebal){
        RequestParams params = APPRestClient.getRequestParams();
        // store_id here is the err_msg string taken from the first reply, not Constant.StoreId.
        params.addBodyParameter("store_id" ,id);
        APPRestClient client = new APPRestClient();
        client.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.getGroupLiveCodeLable , params , new RequestCallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String json = responseInfo.result;
                Log.e("获取群活码标签", "onSuccess: "+json );
                if (json.contains("err_code")){
                    JsonParser parser=new JsonParser();
                    JsonObject entity = parser.parse(responseInfo.result).getAsJsonObject();
                    int err_code=entity.get("err_code").getAsInt();
                    // A second 30001 reply is read but chains no further and calls no listener
                    // method, which caps the chain at two requests.
                    if (err_code==30001 && entity.get("err_msg").getAsString()!=null){
                        String msg = entity.get("err_msg").getAsString();
                    }else if (err_code==20000||err_code==10000){
                        Intent intent=new Intent(MyApplication.getInstance(),LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        MyApplication.getInstance().startActivity(intent);
                    }else {
                        if (entity.has("err_code")){
                            try {
                                Gson gson = new Gson();
                                GroupCodeLabel codeLabel  = gson.fromJson(json, GroupCodeLabel.class);
                                onGetLebal.onSuccess(codeLabel);
                            }catch (Exception e){
                                Log.e(TAG, "onSuccess: 解析错误");
                                onGetLebal.onFailure();
                            }

                        }

                    }
                }else {
                    // Replies without the err_code text report failure, the same as in the first
                    // request.
                    onGetLebal.onFailure();
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e(TAG, "onFailure: " + s+"\n"+e );
                onGetLebal.onFailure();
            }
        });
    }


    /**
     * 获取群活码二维码
     */
    public void getGroupCode(final OnQRCode onQRCode, final String labalId){
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("store_id" ,Constant.StoreId);
        // The label id is sent under the key lable_id, spelled as the request body expects it
        // here.
        params.addBodyParameter("lable_id" ,labalId);
        APPRestClient client = new APPRestClient();
        client.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.getQRCode , params , new RequestCallBack<String>() {
            @Override
            public void onStart() {
                onQRCode.onStart();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String json = responseInfo.result;
                Log.e("获取群二维码", "onSuccess: "+json );
                if (json.contains("err_code")){
                    JsonParser parser=new JsonParser();
                    JsonObject entity = parser.parse(responseInfo.result).getAsJsonObject();
                    int err_code=entity.get("err_code").getAsInt();
                    if (err_code==30001 && entity.get("err_msg").getAsString()!=null){
                        String id = entity.get("err_msg").getAsString();
                        // getGroupCode2 receives the original labalId along with the new store id,
                        // so the second request asks for the same label.
                        getGroupCode2(id,onQRCode,labalId);
                    }else if (err_code==20000||err_code==10000){
                        Intent intent=new Intent(MyApplication.getInstance(),LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        MyApplication.getInstance().startActivity(intent);
                    }else {
                        if (entity.has("err_code")){
                            try {
                                Gson gson = new Gson();
                                // As with labels, the whole reply is mapped with Gson. A parse
                                // error, or an exception from the listener's onSuccess, ends in
                                // onFailure.
                                GroupQrCode groupQrCode  = gson.fromJson(json, GroupQrCode.class);
                                onQRCode.onSuccess(groupQrCode);
                            }catch (Exception e){
                                Log.e(TAG, "onSuccess: 解析错误");
                                onQRCode.onFailure();
                            }

                        }

                    }
                }else {
                    onQRCode.onFailure();
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e(TAG, "onFailure: " + s+"\n"+e );
                onQRCode.onFailure();
            }
        });
    }

    /**
     * Listener for QR code requests, with the same timing as OnGetLebal: onStart fires from the
     * first request only, and redirects or a repeated 30001 call nothing.
     */
    public interface OnQRCode{
           void onSuccess(GroupQrCode groupQrCode);
           void onFailure();
           void onStart();
    }

    /**
     * 用 30001 返回的 store_id 重新请求二维码，不再重试
     */
    public void getGroupCode2(String id, final OnQRCode onQRCode, String labelid){
        // Unlike getLebal2, this method is public, so a caller can also start directly at the
        // second step with a store id of its own.
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("store_id" ,id);
        params.addBodyParameter("lable_id" ,labelid);
        APPRestClient client = new APPRestClient();
        client.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.getQRCode , params , new RequestCallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String json = responseInfo.result;
                Log.e("获取群二维码", "onSuccess: "+json );
                if (json.contains("err_code")){
                    JsonParser parser=new JsonParser();
                    JsonObject entity = parser.parse(responseInfo.result).getAsJsonObject();
                    int err_code=entity.get("err_code").getAsInt();
                    // As in getLebal2, a repeated 30001 ends the chain here with no callback.
                    if (err_code==30001 && entity.get("err_msg").getAsString()!=null){
                        String msg = entity.get("err_msg").getAsString();
                    }else if (err_code==20000||err_code==10000){
                        Intent intent=new Intent(MyApplication.getInstance(),LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        MyApplication.getInstance().startActivity(intent);
                    }else {
                        if (entity.has("err_code")){
                            try {
                                Gson gson = new Gson();
                                GroupQrCode groupQrCode  = gson.fromJson(json, GroupQrCode.class);
                                onQRCode.onSuccess(groupQrCode);
                            }catch (Exception e){
                                Log.e(TAG, "onSuccess: 解析错误");
                                onQRCode.onFailure();
                            }

                        }

                    }
                }else {
                    // Replies without the err_code text report failure, matching getGroupCode.
                    onQRCode.onFailure();
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e(TAG, "onFailure: " + s+"\n"+e );
                onQRCode.onFailure();
            }
        });
    }
}
