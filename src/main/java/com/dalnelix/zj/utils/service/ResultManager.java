/*
 * Turns a JSON response string into a list of entities of the given class with Gson, returning
 * null when the response is an error or cannot be parsed. A response containing "err_code" is
 * treated as an envelope: code "0" deserializes err_msg (array or single object), codes 10000 and
 * 20000 send the user to login, 30001 stores err_msg as the global store id, and any other code
 * toasts err_msg. Bare JSON arrays and plain objects are deserialized directly. retryCount
 * persists across calls on the same instance.
 */
package com.dalnelix.zj.utils.service;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.dalnelix.zj.application.MyApplication;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.utils.Logs;
import com.dalnelix.zj.utils.ToastTools;

import java.util.ArrayList;
import java.util.List;

/**
 * 返回结果转化
 * @param <T>
 */
public class ResultManager<T> {
	
	private static final String TAG = "ResultManager";
	private int retryCount = 0;
	private T entity;
	
	
	public T getEntity() {
		return entity;
	}


	public void setEntity(T entity) {
		this.entity = entity;
	}


	public List<T> resolveEntity(Class<T> t,String result,String err_msg){
		Gson gson = new Gson();
		List<T> listData = new ArrayList<T>();
		// This is a substring test, so any response mentioning err_code takes this branch, and the
		// top level must then parse as a JSON object.
		if (result.contains("err_code")) {
			//解析json字符串
			JsonParser parser = new JsonParser();  
			JsonObject error = parser.parse(result).getAsJsonObject();  //先将json转成Json元素然后再将Json元素转化成Json对象
			if (error.has("err_code")) {
				//取出错误码  
				JsonElement code = error.get("err_code"); 
				if (code.getAsString().equals("0")) {
					Logs.e("ResultManager TAB", "返回成功");
					if (error.has("err_msg")) {
						//取出数据  
						try {
							JsonElement element = error.get("err_msg");
							// An array payload yields one entity per element, e.g. two objects
							// give a two-item list; an object payload yields a one-item list.
							if (element.isJsonArray()) {
								JsonParser jsonparser = new JsonParser();  
								JsonArray listElement = jsonparser.parse(element.toString()).getAsJsonArray();
								for (int i = 0; i < listElement.size(); i++) {
									JsonElement jsonElement = listElement.get(i);
									T entity = gson.fromJson(jsonElement,t);
									listData.add(entity);
								}
							}else{
								T entity = gson.fromJson(element,t);
								Logs.e("ResultManager TAB", "返回成功结果："+entity);
								listData.add(entity);
							}
							
						} catch (JsonSyntaxException e) {
							listData = null;
							Logs.e("ResultManager TAB", "返回失败"+e);
							ToastTools.showShort("解析错误");
						}
						
					}else{
						// Success without err_msg returns null rather than an empty list.
						listData = null;  
					}
				}else if(code.getAsString().equals("10000")){
					Logs.e("ResultManager", "err_code:"+code.getAsString()+"---->err_msg:"+error.get("err_msg").toString());
					MyApplication.goLogin();
					listData = null;  
				}else if(code.getAsString().equals("20000")){
					Logs.e("ResultManager", "err_code:"+code.getAsString()+"---->err_msg:"+error.get("err_msg").toString());
					MyApplication.goLogin();
					listData = null; 
				}else if(code.getAsString().equals("30001")){
					// retryCount is per instance and never reset: responses one to three store the
					// id, and from the fourth 30001 response on it is only logged.
					retryCount++; 
					if (retryCount > 3) {
						Log.e(TAG, "30001重试超过3次");
					}else {
						Logs.e(TAG, "err_code:"+code.getAsString()+"---->err_msg:"+error.get("err_msg").toString());
						Constant.StoreId =  error.get("err_msg").getAsString();//储存到全局
					}
				
					listData = null;
				}else{
					// Any other error code shows err_msg as a toast, so err_msg must be present
					// and a primitive value here.
					Logs.e("ResultManager TAB", "错误信息为："+error.get("err_msg"));
					ToastTools.showShort(error.get("err_msg").getAsString());
					listData = null;
				}
			}else{
				Logs.e("ResultManager TAB", "返回失败");
				ToastTools.showShort(error.toString());
				listData = null;
			}
		}else if (result.startsWith("[{")) {
			JsonParser parser = new JsonParser();  
			JsonArray listElement = parser.parse(result).getAsJsonArray();
			for (int i = 0; i < listElement.size(); i++) {
				JsonElement element = listElement.get(i);
				T entity = gson.fromJson(element,t);
				listData.add(entity);
			}
		}else{
			// Any parse or mapping failure, including a top level that is not an object, yields
			// null.
			try {
				JsonParser parser = new JsonParser();  
				JsonObject error = parser.parse(result).getAsJsonObject();	
				T entity = gson.fromJson(error,t);
				listData.add(entity);
			} catch (Exception e) {
				listData = null; 
			}
			
		}
		return listData;
	}
}
