package com.dalnelix.zj.webview;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalnelix.zj.activity.AllOrderApplyReturnActivity;
import com.dalnelix.zj.activity.AllOrderSqwqActivity;
import com.dalnelix.zj.activity.OrderForGoodsActivity;
import com.dalnelix.zj.controller.Display;

//拦截url，实现由js到原生的跳转
public class MyWebViewClient extends WebViewClient {

	private Activity activity;
	private WebView webview;
	private Display display;

	public MyWebViewClient(Activity activity, WebView webview, Display display) {
		this.activity = activity;
		this.webview = webview;
		this.display = display;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		Log.e("overrideUrlLoading", ": " + url);

		url.indexOf("?id=");

		// The order number is whatever follows the last slash.
		if (url.contains("webapp/wapindex/#/order/")) {
			int location = url.lastIndexOf("/");
			String order_no = url.substring(location + 1);
			display.goOrderDetail(order_no);
			activity.finish();
		} else if (url.contains("pay.php")) {
			String orderNo = "";
			if (url.contains("?id=")) {
				int location = url.indexOf("?id=");
				// The order number is taken as up to 23 characters after "?id=".
				orderNo = url.substring(location + 4, Math.min(location + 4 + 23, url.length()));
			}
			Intent intent = new Intent(activity, OrderForGoodsActivity.class);// 跳转到代付款
			intent.putExtra("ORDER_NO", orderNo);
			intent.putExtra("STATUS", "0");
			intent.putExtra("WEB", "1");// 1为webview

			activity.startActivity(intent);
		} else if(url.contains("return_apply.php?order_id=")){//申请售后
			String orderNo = "";
			String pigcmsId = "";
			if (url.contains("?order_id=")) {
				int location = url.indexOf("?order_id=");
				// This takes up to 23 characters after "?order_id=", which is 10 characters long.
				orderNo = url.substring(location + 10, Math.min(location + 10 + 23, url.length()));
				
				int location2 = url.indexOf("&pigcms_id=");
				int length=url.length();
				// If "&pigcms_id=" is missing, the id stays empty; else it runs to the end.
				if(location2!=-1){
					pigcmsId=url.substring(location2+11, length);
				}
				
			}
			Intent intent_yhq = new Intent(activity,AllOrderApplyReturnActivity.class);//售后申请
			intent_yhq.putExtra("ORDER_NO", orderNo);
			intent_yhq.putExtra("PIGCMS_ID", pigcmsId);// 申请售后的id 
			
			activity.startActivity(intent_yhq);
		}else if(url.contains("rights_apply.php?order_id=")){//申请维权
			String orderNo = "";
			String pigcmsId = "";
			if (url.contains("?order_id=")) {
				int location = url.indexOf("?order_id=");
				orderNo = url.substring(location + 10, Math.min(location + 10 + 23, url.length()));
				
				int location2 = url.indexOf("&pigcms_id=");
				int length=url.length();
				if(location2!=-1){
					pigcmsId=url.substring(location2+11, length);
				}
				
			}
			Intent intent_yhq = new Intent(activity,AllOrderSqwqActivity.class);//维权申请
			intent_yhq.putExtra("ORDER_NO", orderNo);
			intent_yhq.putExtra("PIGCMS_ID", pigcmsId);//  申请维权的id
			
			activity.startActivity(intent_yhq);
		} 
		// c=product&a=index 单品详情页
		else if (url.contains("c=product&a=index")) {
			int start = url.indexOf("&id=");
			int end = url.indexOf("&", start + 4);
			if (end == -1) end = url.length();
			// The id runs from "&id=" to the next "&" or the end of the url.
			String pro_id = url.substring(start + 4, end);
			display.goProDetail(pro_id, "商品");
		}
		// else if url组件 中 equity 字段 会员权益
		else if (url.contains("equity") || url.contains("membersDetails.php")) {
			display.goVIP();
		}
		// else if new_user.php 新人专享
		else if (url.contains("new_user.php")) {
			display.goNewEnjoy();
		}
		// else if ucenter.php 或 mymembershipCard 会员卡
		else if (url.contains("ucenter.php")
				|| url.contains("mymembershipCard")) {
			display.goUserCenter();
		}
		// else if shoppingCat/index 购物车
		else if (url.contains("shoppingCat/index")) {
			display.goShoppingCart();
		}
		// else if home.php 首页
		else if (url.contains("home.php") || url.contains("shopHome")) {
			display.goHomePage();
		} else
			webview.loadUrl(url);
		return true;
	}

}
