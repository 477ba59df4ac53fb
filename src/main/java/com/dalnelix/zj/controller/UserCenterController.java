/*
 * Sends store-scoped POST requests for the personal center profile, the share poster and the fans
 * list, and turns each JSON reply into a call on the caller's listener. Each request starts from
 * APPRestClient's base parameters plus a store_id. Each reply is checked as raw text for err_code
 * before it is parsed. An err_code of 30001 makes the code resend with the store ID carried in
 * err_msg: the profile and poster paths do this once through their private second methods, while
 * the fans path calls itself again. Codes 20000 and 10000 on the profile and poster paths open the
 * login screen instead of returning data.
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
import com.dalnelix.zj.entity.Myfans;
import com.dalnelix.zj.entity.PersonalCenterMsg;
import com.dalnelix.zj.entity.SharePosterMsg;
import com.dalnelix.zj.utils.service.APPRestClient;
import com.dalnelix.zj.utils.service.ResultManager;

import java.util.List;

/**
 * 功能描述：个人中心Controller
 */

public class UserCenterController extends BaseController {

	/**
	 * Shared parser used only by getMyFans to turn its reply into Myfans entities; the other
	 * requests map replies with Gson directly.
	 */
	ResultManager   manager=new ResultManager();

	// 获取个人中心的用户信息
	public void getPerSonalMsg(final IServiece.IPersonalMsg iPersonalMsg) {
		// Starts from the client's base parameters and adds the configured store ID; the reply may
		// name a different store, which onSuccess handles.
		RequestParams params = APPRestClient.getRequestParams();
		params.addBodyParameter("store_id", Constant.StoreId);
		APPRestClient client = new APPRestClient();
		client.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.getPersonalMsg, params, new RequestCallBack<String>() {
			@Override
			public void onStart() {
			}

			@Override
			public void onLoading(long total, long current, boolean isUploading) {


			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				// A missing reply or body counts as failure, so the later contains calls never run
				// on a null result.
				if (responseInfo==null||responseInfo.result==null){
					iPersonalMsg.onFailure();
					return;
				}
				String result=responseInfo.result;
				Log.e(TAG, "获取个人中心信息"+result);
				// Cheap text test before parsing: a body lacking either key, such as a plain-text
				// error page, is reported as failure without reaching JsonParser.
				if (result.contains("err_msg")&&result.contains("err_code")){
					JsonParser parse=new JsonParser();
					JsonObject jsonObject = parse.parse(responseInfo.result).getAsJsonObject();
					int err_code=jsonObject.get("err_code").getAsInt();
					// 30001 means the server answered with a store ID in err_msg instead of data.
					// That ID replaces Constant.StoreId for one more request through
					// getPerSonalMsg2, and this call reports nothing itself.
					if (err_code==30001&&jsonObject.get("err_msg").getAsString()!=null){
						String storeID=jsonObject.get("err_msg").getAsString();
						getPerSonalMsg2(storeID,iPersonalMsg);
					}else if (err_code==20000||err_code==10000){
						// Codes 20000 and 10000 send the user to LoginActivity. The Intent is
						// started from the application context, which is not an Activity, so
						// FLAG_ACTIVITY_NEW_TASK is required. FLAG_ACTIVITY_CLEAR_TASK drops the
						// existing task so back does not return to the old screens.
						Intent intent=new Intent(MyApplication.getInstance(),LoginActivity.class);
						intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
						MyApplication.getInstance().startActivity(intent);
					}else {
						try{
							Gson gson=new Gson();
							// Any other code is treated as success: the whole body maps onto
							// PersonalCenterMsg, and its err_msg field carries the profile
							// payload. A Gson mapping error is caught and becomes onFailure.
							PersonalCenterMsg personalCenterMsg=gson.fromJson(result,PersonalCenterMsg.class);
							iPersonalMsg.onSuccess(personalCenterMsg.getErr_msg());
						}catch (Exception e){
							Log.e(TAG, "onSuccess: 解析错误" );
							iPersonalMsg.onFailure();
						}
					}
				}else {
					iPersonalMsg.onFailure();
				}
			}

			@Override
			public void onFailure(HttpException e, String s) {
				Log.e(TAG, "获取个人中心信息: "+s+"\n"+e);
				iPersonalMsg.onFailure();
			}
		});
	}
	// 用服务端返回的店铺ID再请求一次，不再继续重试
	private void getPerSonalMsg2(String id, final IServiece.IPersonalMsg iPersonalMsg){
		// Same request as getPerSonalMsg, but with the store ID the server returned in place of
		// the configured one.
		RequestParams params = APPRestClient.getRequestParams();
		params.addBodyParameter("store_id", id);
		APPRestClient client = new APPRestClient();
		client.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.getPersonalMsg, params, new RequestCallBack<String>() {
			@Override
			public void onStart() {
			}

			@Override
			public void onLoading(long total, long current, boolean isUploading) {


			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				if (responseInfo==null||responseInfo.result==null){
					iPersonalMsg.onFailure();
					return;
				}
				String result=responseInfo.result;
				Log.e(TAG, "获取个人中心信息"+result);
				if (result.contains("err_msg")&&result.contains("err_code")){
					JsonParser parse=new JsonParser();
					JsonObject jsonObject = parse.parse(responseInfo.result).getAsJsonObject();
					int err_code=jsonObject.get("err_code").getAsInt();
					// Here a 30001 reply sends no further request, so one getPerSonalMsg call
					// makes at most two requests.
					if (err_code==30001&&jsonObject.get("err_msg").getAsString()!=null){
						String storeID=jsonObject.get("err_msg").getAsString();

					}else if (err_code==20000||err_code==10000){
						Intent intent=new Intent(MyApplication.getInstance(),LoginActivity.class);
						intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
						MyApplication.getInstance().startActivity(intent);
					}else {

						try{
							Gson gson=new Gson();
							PersonalCenterMsg personalCenterMsg=gson.fromJson(result,PersonalCenterMsg.class);
							iPersonalMsg.onSuccess(personalCenterMsg.getErr_msg());
						}catch (Exception e){
							Log.e(TAG, "onSuccess: 解析错误" );
							iPersonalMsg.onFailure();
						}
					}
				}else {
					iPersonalMsg.onFailure();
				}
			}

			@Override
			public void onFailure(HttpException e, String s) {
				Log.e(TAG, "获取个人中心信息: "+s+"\n"+e);
				iPersonalMsg.onFailure();
			}
		});
	}

	/**
	 * 获取海报信息用于分享
	 * @param iSharePosterMsg
	 */

	public void getPosterMsg(final IServiece.ISharePosterMsg iSharePosterMsg){
		// The poster request uses the same store_id rule as the profile request, including the
		// single resend on 30001.
		RequestParams params = APPRestClient.getRequestParams();
		params.addBodyParameter("store_id", Constant.StoreId);
		APPRestClient client = new APPRestClient();
		client.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.getPosterMsg, params, new RequestCallBack<String>() {
			@Override
			public void onStart() {
			}

			@Override
			public void onLoading(long total, long current, boolean isUploading) {

			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				String result=responseInfo.result;
				Log.e("获取海报信息", "onSuccess: "+result);
				// The text test lets only bodies mentioning err_code reach the parser; the has
				// check below then confirms it is a real top-level key before getAsInt reads it.
				if (result.contains("err_code")){
					JsonParser parse=new JsonParser();
					JsonObject jsonObject = parse.parse(responseInfo.result).getAsJsonObject();
					if (jsonObject.has("err_code")){
						int err_code = jsonObject.get("err_code").getAsInt();
						// Same 30001 handling as the profile path: resend once through
						// getPosterMsg2 with the store ID from err_msg.
						if (err_code==30001&&jsonObject.get("err_msg").getAsString()!=null){
							String storeID=jsonObject.get("err_msg").getAsString();
							getPosterMsg2(storeID,iSharePosterMsg);
						}else if (err_code==20000||err_code==10000){
							Intent intent=new Intent(MyApplication.getInstance(),LoginActivity.class);
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
							MyApplication.getInstance().startActivity(intent);
						}else {
							try{
								Gson gson=new Gson();
								// Unlike the profile path, the whole SharePosterMsg object is
								// handed to the listener, not one field of it.
								SharePosterMsg beans=gson.fromJson(result,SharePosterMsg.class);
								iSharePosterMsg.onSuccess(beans);
							}catch (Exception e){
								iSharePosterMsg.onFailure();
								Log.e(TAG, "onSuccess:获取海报信息 解析错误"+e.toString());
							}
						}
					}
				}else {
					iSharePosterMsg.onFailure();
				}


			}

			@Override
			public void onFailure(HttpException e, String s) {
				Log.e(TAG, "获取海报信息: "+s+"\n"+e );
				iSharePosterMsg.onFailure();

			}
		});
	}
	// 用服务端返回的店铺ID再请求一次，不再继续重试
	private void getPosterMsg2(String id, final IServiece.ISharePosterMsg iSharePosterMsg){
		RequestParams params = APPRestClient.getRequestParams();
		// This is the second and last poster attempt; a 30001 reply in this method starts no new
		// request.
		params.addBodyParameter("store_id", id);
		APPRestClient client = new APPRestClient();
		client.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.getPosterMsg, params, new RequestCallBack<String>() {
			@Override
			public void onStart() {
			}

			@Override
			public void onLoading(long total, long current, boolean isUploading) {

			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				String result=responseInfo.result;
				Log.e("获取海报信息", "onSuccess: "+result);
				if (result.contains("err_code")){
					JsonParser parse=new JsonParser();
					JsonObject jsonObject = parse.parse(responseInfo.result).getAsJsonObject();
					if (jsonObject.has("err_code")){
						int err_code = jsonObject.get("err_code").getAsInt();
						// Unlike getPosterMsg, this branch makes no further call, which caps one
						// getPosterMsg call at two requests.
						if (err_code==30001&&jsonObject.get("err_msg").getAsString()!=null){
							String storeID=jsonObject.get("err_msg").getAsString();

						}else if (err_code==20000||err_code==10000){
							Intent intent=new Intent(MyApplication.getInstance(),LoginActivity.class);
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
							MyApplication.getInstance().startActivity(intent);
						}else {
							try{
								Gson gson=new Gson();
								SharePosterMsg beans=gson.fromJson(result,SharePosterMsg.class);
								iSharePosterMsg.onSuccess(beans);
							}catch (Exception e){
								iSharePosterMsg.onFailure();
								Log.e(TAG, "onSuccess:获取海报信息 解析错误"+e.toString());
							}
						}
					}
				}else {
					iSharePosterMsg.onFailure();
				}


			}

			@Override
			public void onFailure(HttpException e, String s) {
				Log.e(TAG, "获取海报信息: "+s+"\n"+e );
				iSharePosterMsg.onFailure();

			}
		});
	}



	/**
	 *获取我的粉丝综合详情页列表
	 * @param store_id 	店铺ID
	 * @param user_type 用户类型
	 * @param keyword 关键字
	 * @param sort 排序方式
	 * @param page 页码
	 */
	public void getMyFans(String store_id, int user_type, String keyword, String sort, int page, final IServiece.IGetfans iGetfans){
		// Fan list query: user_type and page are sent as decimal strings in the form body, while
		// keyword and sort pass through exactly as given.
		RequestParams params = APPRestClient.getRequestParams();
		params.addBodyParameter("store_id", store_id);
		params.addBodyParameter("user_type", String.valueOf(user_type));
		params.addBodyParameter("keyword", keyword);
		params.addBodyParameter("sort", sort);
		params.addBodyParameter("page", String.valueOf(page));
		// Only when Constant.is_gift equals 1 is type=gift added to the body; any other value
		// leaves the parameter off.
		if (Constant.is_gift==1){
			params.addBodyParameter("type", "gift");
		}


		APPRestClient client = new APPRestClient();
		client.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.my_fans, params, new RequestCallBack<String>() {
			@Override
			public void onStart() {

			}

			@Override
			public void onLoading(long total, long current, boolean isUploading) {

			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				String result=responseInfo.result;
				Log.e("我的粉丝详情页列表", "onSuccess: "+result);
				if (result.contains("err_code")){
					JsonParser parse=new JsonParser();
					JsonObject jsonObject = parse.parse(responseInfo.result).getAsJsonObject();
					if (jsonObject.has("err_code")){
						int err_code = jsonObject.get("err_code").getAsInt();
						if (err_code==30001&&jsonObject.get("err_msg").getAsString()!=null){
							String storeID=jsonObject.get("err_msg").getAsString();
							// On 30001 the method calls itself with the returned store ID and the
							// same user_type, keyword, sort and page. Each 30001 reply therefore
							// triggers one more full request, with no counter to stop the chain.
							getMyFans(storeID,user_type,keyword,sort,page,iGetfans);
						}else{
							// Every other code is parsed by ResultManager with an empty key. Only
							// the first Myfans is passed to success, and a null or empty list
							// leads to no listener call.
							List<Myfans> myfans=manager.resolveEntity(Myfans.class,responseInfo.result,"");
							Log.e(TAG, "getOpenVip: 我的粉丝详情页列表"+result );
							if (myfans!=null&&myfans.size()>0&&myfans.get(0)!=null){
								iGetfans.success(myfans.get(0));
							}
						}
					}
				}
			}

			@Override
			public void onFailure(HttpException e, String s) {
				Log.e(TAG, "我的粉丝详情页列表: "+s+"\n"+e );
				// Network errors pass the library's message string through faild, so the listener
				// sees the text and not the HttpException.
				iGetfans.faild(s);
			}
		});
	}

}
