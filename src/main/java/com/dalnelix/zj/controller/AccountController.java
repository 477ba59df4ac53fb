/*
 * Sends account-related POST requests through APPRestClient and reports each result asynchronously
 * to an IServiece callback: personal-center info, withdrawable amount, account details, a
 * withdrawal, and withdrawal records. Each public method sends the store id from Constant.StoreId
 * and then branches on err_code in the JSON reply. A reply of 20000 or 10000 restarts at
 * LoginActivity. Any other code is mapped with Gson into an entity, and its err_msg goes to the
 * callback. On 30001, getPerSonalMsg, getAccountDetail and getDrawlCashDetail repeat the request
 * once through a private twin that takes the id as an argument. getCashNum and cashMoney instead
 * write that id into Constant.StoreId and call themselves again, so later requests from every
 * method send it.
 */
package com.dalnelix.zj.controller;

import android.content.Context;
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
import com.dalnelix.zj.entity.AccountDetail;
import com.dalnelix.zj.entity.CashMoney;
import com.dalnelix.zj.entity.CashWithdrawal;
import com.dalnelix.zj.entity.DrawlCashList;
import com.dalnelix.zj.entity.PersonalCenterMsg;
import com.dalnelix.zj.utils.ToastTools;
import com.dalnelix.zj.utils.service.APPRestClient;

import java.util.List;

/**
 * Keeps no request state apart from retryTime; each call builds its own params and client, so
 * calls may overlap.
 */
public class AccountController extends BaseController {
    /**
     * Counts 30001 replies seen by getCashNum. It hides BaseController's field of the same name,
     * so that one stays 0 here. Nothing in this class resets it, so the limit of three retries
     * spans every getCashNum call on one instance.
     */
    int retryTime = 0;

    /**
     * Posts Constant.StoreId to getPersonalMsg. onSuccess gets the parsed err_msg payload.
     * onFailure covers a null reply, a body lacking err_msg or err_code, a parse error, or a
     * transport error. On 20000 or 10000 neither callback method runs.
     */
    public void getPerSonalMsg(final IServiece.IPersonalMsg iPersonalMsg) {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("store_id", Constant.StoreId);
        APPRestClient client = new APPRestClient();
        // send is asynchronous, so this method returns at once and the outcome arrives later in
        // the callback below.
        client.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.getPersonalMsg, params,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                    }
                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> response) {
                        // A missing body counts as failure before any parsing is tried.
                        if (response == null || response.result == null) {
                            iPersonalMsg.onFailure();
                            return;
                        }
                        String result = response.result;
                        Log.e(TAG, "获取个人中心信息" + result);
                        // Plain substring checks decide whether to parse at all; a body without
                        // both key names goes straight to onFailure in the outer else.
                        if (result.contains("err_msg") && result.contains("err_code")) {
                            JsonObject jsonObject = new JsonParser().parse(response.result).getAsJsonObject();
                            // getAsInt needs err_code to be a number or a numeric string; anything
                            // else throws inside the callback, and no callback method is called.
                            int err_code = jsonObject.get("err_code").getAsInt();
                            // 30001: err_msg carries the store id to retry with
                            if (err_code == 30001 && jsonObject.get("err_msg").getAsString() != null) {
                                String storeID = jsonObject.get("err_msg").getAsString();
                                    // The retry goes to getPerSonalMsg2 with the returned id and
                                    // leaves Constant.StoreId unchanged, so the next call to this
                                    // method starts from the old id again.
                                    getPerSonalMsg2(storeID, iPersonalMsg);
                            } else if( err_code == 20000 || err_code == 10000 ){
                                // back to the login screen
                                Intent intent = new Intent(MyApplication.getInstance(),LoginActivity.class);
                                // NEW_TASK is needed because the activity is started from the
                                // application context rather than an Activity; CLEAR_TASK empties
                                // the existing task, so back does not lead to the earlier screens.
                                intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK|intent.FLAG_ACTIVITY_CLEAR_TASK);
                                // On this path iPersonalMsg gets neither onSuccess nor onFailure,
                                // so a caller showing a loading state hears nothing back.
                                MyApplication.getInstance().startActivity(intent);
                            }else {
                                try{
                                    // Every other code, 0 included, is treated as data: the whole
                                    // reply becomes a PersonalCenterMsg and only its err_msg part
                                    // is passed on.
                                    PersonalCenterMsg personalCenterMsg = new Gson().fromJson(result, PersonalCenterMsg.class);
                                    iPersonalMsg.onSuccess(personalCenterMsg.getErr_msg());
                                }catch (Exception e){
                                    Log.e(TAG, "onSuccess: 解析错误");
                                    iPersonalMsg.onFailure();
                                }

                            }
                        } else {
                            iPersonalMsg.onFailure();
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        // Transport errors such as network or HTTP status failures land here; s is
                        // the library's message and is only logged.
                        Log.e(TAG, "获取个人中心信息: " + s + "\n" + e);
                        iPersonalMsg.onFailure();
                    }
                });
    }

    /**
     * Same request as getPerSonalMsg, but with the store id taken from the id argument. It is used
     * for the one retry after a 30001 reply.
     */
    private void getPerSonalMsg2(String id, final IServiece.IPersonalMsg iPersonalMsg){
        RequestParams params = APPRestClient.getRequestParams();
        // id is used for this single request only; Constant.StoreId is not touched.
        params.addBodyParameter("store_id", id);
        APPRestClient client = new APPRestClient();
        client.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.getPersonalMsg, params,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                    }
                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> response) {
                        if (response == null || response.result == null) {
                            iPersonalMsg.onFailure();
                            return;
                        }
                        String result = response.result;
                        Log.e(TAG, "获取个人中心信息" + result);
                        if (result.contains("err_msg") && result.contains("err_code")) {
                            JsonObject jsonObject = new JsonParser().parse(response.result).getAsJsonObject();
                            int err_code = jsonObject.get("err_code").getAsInt();
                            if (err_code == 30001 && jsonObject.get("err_msg").getAsString() != null) {
                                String storeID = jsonObject.get("err_msg").getAsString();

                            } else if( err_code == 20000 || err_code == 10000 ){
                                Intent intent = new Intent(MyApplication.getInstance(),LoginActivity.class);
                                // Same login restart as in getPerSonalMsg; the callback is not
                                // called here either.
                                intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK|intent.FLAG_ACTIVITY_CLEAR_TASK);
                                MyApplication.getInstance().startActivity(intent);
                            }else {
                                try{
                                    // The success path matches getPerSonalMsg, so both deliver the
                                    // same err_msg type to the caller.
                                    PersonalCenterMsg personalCenterMsg = new Gson().fromJson(result, PersonalCenterMsg.class);
                                    iPersonalMsg.onSuccess(personalCenterMsg.getErr_msg());
                                }catch (Exception e){
                                    Log.e(TAG, "onSuccess: 解析错误");
                                    iPersonalMsg.onFailure();
                                }

                            }
                        } else {
                            iPersonalMsg.onFailure();
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        Log.e(TAG, "获取个人中心信息: " + s + "\n" + e);
                        iPersonalMsg.onFailure();
                    }
                });
    }

    /**
     * Posts store_id with withdrawal_type ucenter_withdrawl to getCashRecord. It reports one
     * CashWithdrawal, or a failure message as a string. There is no login restart here, so 20000
     * and 10000 fall into the default case.
     */
    public void getCashNum(final IServiece.ICashNum iCashNum) {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("store_id", Constant.StoreId);
        params.addBodyParameter("withdrawal_type", "ucenter_withdrawl");
        APPRestClient client = new APPRestClient();
        client.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.getCashRecord, params,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                    }
                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> response) {
                        if (response == null || response.result == null) {
                            iCashNum.onFailure("没有数据");
                            return;
                        }
                        String result = response.result;
                        Log.e(TAG, "可提现金额" + result);
                        // The body is parsed before the err_code check, so the final else can
                        // report the whole object's JSON text.
                        JsonObject jsonObject = new JsonParser().parse(response.result).getAsJsonObject();
                        if (result.contains("err_code")) {
                            int err_code = jsonObject.get("err_code").getAsInt();
                            switch (err_code) {
                                // Code 0 counts as success only when err_msg is present.
                                // resolveEntity, from BaseController's manager, turns the reply
                                // into a list, and its first element is passed on.
                                case 0:
                                    if (jsonObject.has("err_msg")) {
                                        List<CashWithdrawal> modals =
                                                manager.resolveEntity(CashWithdrawal.class, response.result, "");
                                        // get(0) needs at least one entity; an empty list throws
                                        // IndexOutOfBoundsException inside the callback.
                                        iCashNum.onSuccess(modals.get(0));
                                    } else {
                                        iCashNum.onFailure(jsonObject.toString());
                                    }
                                    break;
                                case 30001:
                                    // store the corrected store id and retry, at most 3 times
                                    Constant.StoreId = jsonObject.get("err_msg").getAsString();
                                    // retryTime rises before the check. The first three 30001
                                    // replies give 1, 2 and 3 and each triggers a retry. The
                                    // fourth gives 4 and reports failure, so at most three extra
                                    // requests are made.
                                    retryTime++;
                                    if (retryTime > 3) {
                                        iCashNum.onFailure("错误err_code:30001");
                                    } else {
                                        // The recursive call reads the new Constant.StoreId
                                        // written above, and its reply is handled by a fresh
                                        // callback.
                                        getCashNum(iCashNum);
                                    }
                                    break;
                                default:
                                    // Gson's toString gives the JSON form, so a string err_msg
                                    // reaches onFailure wrapped in quotes.
                                    iCashNum.onFailure(jsonObject.get("err_msg").toString());
                                    break;
                            }
                        } else {
                            // Without err_code the failure text is the whole reply re-serialized
                            // as JSON.
                            iCashNum.onFailure(jsonObject.toString());
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        Log.e(TAG, "可提现金额: " + s + "\n" + e);
                        iCashNum.onFailure(s);
                    }
                });
    }

    /**
     * Requests one page of account-detail entries for time and type, with time_type fixed to 1,
     * and hands the parsed AccountDetail's err_msg to iAccountDetail. page and type are sent as
     * decimal strings. context is not read here; it is only passed along to getAccountDetail2.
     */
    public void getAccountDetail(final Context context, final int page, final String time, final int type, final IServiece.IAccountDetail iAccountDetail) {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("store_id", Constant.StoreId);
        params.addBodyParameter("page", String.valueOf(page));
        params.addBodyParameter("time_type", "1");
        params.addBodyParameter("time", time);
        params.addBodyParameter("type", String.valueOf(type));
        APPRestClient client = new APPRestClient();
        client.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.getAccountDeail, params,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                    }
                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> response) {
                        // A null response ends here without calling iAccountDetail.
                        if (response == null) return;
                        String result = response.result;
                        Log.e(TAG, "获取账户明细" + result);
                        if (result.contains("err_code")) {
                            JsonObject jsonObject = new JsonParser().parse(response.result).getAsJsonObject();
                            // A second check, on the parsed object, because the substring can
                            // appear inside other text. If the key is absent, no callback method
                            // runs.
                            if (jsonObject.has("err_code")) {
                                int err_code = jsonObject.get("err_code").getAsInt();
                                if (err_code == 30001 && jsonObject.get("err_msg").getAsString() != null) {
                                    String storeID = jsonObject.get("err_msg").getAsString();
                                        // As in getPerSonalMsg, the returned id goes only to
                                        // getAccountDetail2 and is not stored for later calls.
                                        getAccountDetail2(storeID, context, page, time, type, iAccountDetail);
                                } else if( err_code == 20000 || err_code == 10000 ){
                                    Intent intent = new Intent(MyApplication.getInstance(),LoginActivity.class);
                                    intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK|intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    MyApplication.getInstance().startActivity(intent);
                                }else {
                                    try {
                                        AccountDetail accountDetail = new Gson().fromJson(result, AccountDetail.class);
                                        iAccountDetail.onSuccess(accountDetail.getErr_msg());
                                    } catch (Exception e) {
                                        // When mapping fails, err_msg is shown as a short toast
                                        // before onFailure, if the text mentions it. toString
                                        // keeps the JSON form, so a string message is shown with
                                        // quotes.
                                        if (result.contains("err_msg")) {
                                            ToastTools.showShort(jsonObject.get("err_msg").toString());
                                        }
                                        Log.e(TAG, "onSuccess: 解析错误");
                                        iAccountDetail.onFailure();
                                    }
                                }
                            }
                        } else {
                            iAccountDetail.onFailure();
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        Log.e(TAG, "获取账户明细: " + s + "\n" + e);
                        iAccountDetail.onFailure();
                    }
                });
    }

    /**
     * Repeats getAccountDetail's request with id as store_id after a 30001 reply. page, time and
     * type are passed through unchanged, so the same slice of details is fetched.
     */
    private void getAccountDetail2( String id, final Context context, final int page, final String time, final int type, final IServiece.IAccountDetail iAccountDetail) {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("store_id", id);
        params.addBodyParameter("page", String.valueOf(page));
        params.addBodyParameter("time_type", "1");
        params.addBodyParameter("time", time);
        params.addBodyParameter("type", String.valueOf(type));
        APPRestClient client = new APPRestClient();
        client.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.getAccountDeail, params,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                    }
                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> response) {
                        if (response == null) return;
                        String result = response.result;
                        Log.e(TAG, "获取账户明细" + result);
                        if (result.contains("err_code")) {
                            JsonObject jsonObject = new JsonParser().parse(response.result).getAsJsonObject();
                            if (jsonObject.has("err_code")) {
                                int err_code = jsonObject.get("err_code").getAsInt();
                                if (err_code == 30001 && jsonObject.get("err_msg").getAsString() != null) {
                                    String storeID = jsonObject.get("err_msg").getAsString();

                                } else if( err_code == 20000 || err_code == 10000 ){
                                    Intent intent = new Intent(MyApplication.getInstance(),LoginActivity.class);
                                    intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK|intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    MyApplication.getInstance().startActivity(intent);
                                }else {
                                    try {
                                        AccountDetail accountDetail = new Gson().fromJson(result, AccountDetail.class);
                                        iAccountDetail.onSuccess(accountDetail.getErr_msg());
                                    } catch (Exception e) {
                                        if (result.contains("err_msg")) {
                                            // Here err_msg is read with getAsString, so the toast
                                            // shows the bare text rather than the quoted JSON form
                                            // used in getAccountDetail.
                                            String err_msg = jsonObject.get("err_msg").getAsString();
                                            ToastTools.showShort(err_msg);
                                        }
                                        Log.e(TAG, "onSuccess: 解析错误");
                                    }
                                }
                            }
                        } else {
                            // A reply without err_code anywhere in its text is reported as
                            // failure.
                            iAccountDetail.onFailure();
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        Log.e(TAG, "获取账户明细: " + s + "\n" + e);
                        iAccountDetail.onFailure();
                    }
                });
    }

    /**
     * Submits a withdrawal of num for Constant.StoreId, with num sent as-is in amount. It returns
     * the parsed CashMoney, or a failure message as a string.
     */
    public void cashMoney(final String num, final IServiece.ICashMoney iCashMoney) {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("store_id", Constant.StoreId);
        params.addBodyParameter("amount", num);
        APPRestClient client = new APPRestClient();
        client.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.getCashMoney, params,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                    }
                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> response) {
                        // The body is read and parsed at once, with no null check of the kind the
                        // other methods make first.
                        String result = response.result;
                        Log.e(TAG, "提现" + result);
                        JsonObject jsonObject = new JsonParser().parse(response.result).getAsJsonObject();
                        if (jsonObject.has("err_code")) {
                            // err_code is read as a string, so the switch matches a numeric 0 as
                            // well as the string "0".
                            String err_code = jsonObject.get("err_code").getAsString();
                            switch (err_code) {
                                case "0":
                                    // On success the whole reply, not just err_msg, is mapped to
                                    // CashMoney.
                                    CashMoney cashMoney = new Gson().fromJson(result, CashMoney.class);
                                    iCashMoney.onSuccess(cashMoney);
                                    break;
                                case "30001":
                                    // The returned id overwrites Constant.StoreId, which every
                                    // later request in this class also sends, and the same num is
                                    // then resubmitted.
                                    Constant.StoreId = jsonObject.get("err_msg").getAsString();
                                    cashMoney(num, iCashMoney);
                                    break;
                                default:
                                    // As in getCashNum, toString passes err_msg in its JSON form.
                                    iCashMoney.onFailure(jsonObject.get("err_msg").toString());
                                    break;
                            }
                        } else {
                            // Without err_code the whole JSON object is passed as the failure
                            // text.
                            iCashMoney.onFailure(jsonObject.toString());
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        Log.e(TAG, "提现: " + s + "\n" + e);
                        iCashMoney.onFailure(s);
                    }
                });
    }

    /**
     * Requests one page of withdrawal records for time, with time_type 1, and passes
     * DrawlCashList's err_msg to iDrawlCash. The flow mirrors getAccountDetail, including the
     * single retry on 30001 through getDrawlCashDetail2.
     */
    public void getDrawlCashDetail(Context context, final int page, final String time, final IServiece.IDrawlCash iDrawlCash) {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("store_id", Constant.StoreId);
        params.addBodyParameter("page", "");
        params.addBodyParameter("page", String.valueOf(page));
        params.addBodyParameter("time_type", "1");
        params.addBodyParameter("time", time);
        APPRestClient client = new APPRestClient();
        client.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.getCashDeail, params,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                    }
                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> response) {
                        // A null response ends here with no callback.
                        if (response == null) return;
                        String result = response.result;
                        Log.e(TAG, "提现记录" + result);
                        if (result.contains("err_code")) {
                            JsonObject jsonObject = new JsonParser().parse(response.result).getAsJsonObject();
                            if (jsonObject.has("err_code")) {
                                int err_code = jsonObject.get("err_code").getAsInt();
                                if (err_code == 30001 && jsonObject.get("err_msg").getAsString() != null) {
                                    String storeID = jsonObject.get("err_msg").getAsString();
                                        // The id is not stored; only this retry uses it.
                                        getDrawlCashDetail2(storeID, context, page, time, iDrawlCash);
                                } else if( err_code == 20000 || err_code == 10000 ){
                                    Intent intent = new Intent(MyApplication.getInstance(),LoginActivity.class);
                                    intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK|intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    MyApplication.getInstance().startActivity(intent);
                                }else {
                                    try {
                                        DrawlCashList drawlCashList = new Gson().fromJson(result, DrawlCashList.class);
                                        iDrawlCash.onSuccess(drawlCashList.getErr_msg());
                                    } catch (Exception e) {
                                        if (result.contains("err_msg")) {
                                            // getAsString gives the bare message text for the
                                            // toast.
                                            String err_msg = jsonObject.get("err_msg").getAsString();
                                            ToastTools.showShort(err_msg);
                                        }
                                        Log.e(TAG, "onSuccess: 解析错误");
                                        // Unlike getAccountDetail2, both this method and its retry
                                        // report onFailure after a mapping error.
                                        iDrawlCash.onFailure();
                                    }
                                }
                            }
                        } else {
                            iDrawlCash.onFailure();
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        Log.e(TAG, "提现记录: " + s + "\n" + e);
                        iDrawlCash.onFailure();
                    }
                });
    }

    /**
     * Retry form of getDrawlCashDetail that sends id as store_id. Its reply handling matches the
     * caller's, including onFailure after a mapping error.
     */
    private void getDrawlCashDetail2(String id, Context context, final int page, final String time, final IServiece.IDrawlCash iDrawlCash) {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("store_id", id);
        params.addBodyParameter("page", "");
        params.addBodyParameter("page", String.valueOf(page));
        params.addBodyParameter("time_type", "1");
        params.addBodyParameter("time", time);
        APPRestClient client = new APPRestClient();
        client.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.getCashDeail, params,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                    }
                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> response) {
                        if (response == null) return;
                        String result = response.result;
                        Log.e(TAG, "提现记录" + result);
                        if (result.contains("err_code")) {
                            JsonObject jsonObject = new JsonParser().parse(response.result).getAsJsonObject();
                            if (jsonObject.has("err_code")) {
                                int err_code = jsonObject.get("err_code").getAsInt();
                                if (err_code == 30001 && jsonObject.get("err_msg").getAsString() != null) {
                                    String storeID = jsonObject.get("err_msg").getAsString();

                                } else if( err_code == 20000 || err_code == 10000 ){
                                    Intent intent = new Intent(MyApplication.getInstance(),LoginActivity.class);
                                    intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK|intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    MyApplication.getInstance().startActivity(intent);
                                }else {
                                    try {
                                        DrawlCashList drawlCashList = new Gson().fromJson(result, DrawlCashList.class);
                                        // The same DrawlCashList mapping as the first attempt, so
                                        // both attempts hand the same type to iDrawlCash.
                                        iDrawlCash.onSuccess(drawlCashList.getErr_msg());
                                    } catch (Exception e) {
                                        if (result.contains("err_msg")) {
                                            String err_msg = jsonObject.get("err_msg").getAsString();
                                            ToastTools.showShort(err_msg);
                                        }
                                        Log.e(TAG, "onSuccess: 解析错误");
                                        iDrawlCash.onFailure();
                                    }
                                }
                            }
                        } else {
                            iDrawlCash.onFailure();
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        Log.e(TAG, "提现记录: " + s + "\n" + e);
                        iDrawlCash.onFailure();
                    }
                });
    }
}
