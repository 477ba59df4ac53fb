/*
 * Feeds article cards to a looping view. Each card shows a shop logo, name, time, collect count,
 * description, an image grid and a heart icon for the user's collected state. getCount reports
 * Integer.MAX_VALUE whenever the inherited items list is non-empty, and getItem folds any position
 * back into that list with a modulo, so scrolling never reaches an end. Tapping the collect area
 * posts to ServiceUrlManager.SHOP_DETAIL_DPDT_SC; on err_code "0" it flips the entry's mycollected
 * flag, the heart and the shown count in place. An err_code of "30001" either opens
 * ShopDetailsActivity or repeats the request with a store id returned by the server.
 */
package com.dalnelix.zj.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.dalnelix.zj.R;
import com.dalnelix.zj.activity.ShopDetailsActivity;
import com.dalnelix.zj.adapter.base.BABaseAdapter;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.constants.ServiceUrlManager;
import com.dalnelix.zj.entity.home.ArticleList;
import com.dalnelix.zj.utils.ListviewHelper;
import com.dalnelix.zj.utils.ToastTools;
import com.dalnelix.zj.utils.service.APPRestClient;
import com.dalnelix.zj.utils.universalimageloader.core.ImageLoader;

/**
 * 首页
 */
public class HomeArticleViewFlowAdapter extends BABaseAdapter {

	private Context context;
	private JumpWebView jumpWebView;

	/**
	 * Takes an Activity because the 30001 response path starts ShopDetailsActivity from this
	 * context.
	 */
	public HomeArticleViewFlowAdapter(Activity context, JumpWebView jumpWebView) {
		this.context = context;
		this.jumpWebView = jumpWebView;
	}

	/**
	 * An empty list gives 0, so no item is requested while there is nothing to take a modulo over.
	 * Any non-empty list gives Integer.MAX_VALUE virtual positions.
	 */
	@Override
	public int getCount() {
		// 循环滚动
		return items.size() == 0 ? 0 : Integer.MAX_VALUE;
	}

	@Override
	public Object getItem(int position) {
		// Maps a virtual position onto the real list. With 3 items, position 7 gives 7 % 3 = 1,
		// which is the second article.
		return items.get(position%items.size());
	}

	@Override
	public long getItemId(int position) {
		// Returns the virtual position, so the same article appears under many different ids as
		// the view loops.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_home_article, null);
			holder = new ViewHolder();
			holder.iv_img = (ImageView) convertView.findViewById(R.id.iv_img);
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			holder.tv_collect = (TextView) convertView.findViewById(R.id.tv_collect);
			holder.gv_img = (GridView) convertView.findViewById(R.id.gv_img);
			holder.ll_collect = (LinearLayout) convertView.findViewById(R.id.ll_collect);
			holder.iv_aixin = (ImageView) convertView.findViewById(R.id.iv_aixin);
			holder.tv_desc = (TextView) convertView.findViewById(R.id.tv_desc);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// The item is read through getItem so that the modulo mapping applies. vo is final because
		// the click listener and the network callback below both use it.
		final ArticleList vo = (ArticleList) getItem(position);
		// Only "1" and "0" set the heart. Any other value leaves whichever icon a recycled card
		// last showed.
		if ("1".equals(vo.getMycollected())) {
			holder.iv_aixin.setImageResource(R.drawable.product_heart_love);
		} else if ("0".equals(vo.getMycollected())) {
			holder.iv_aixin.setImageResource(R.drawable.product_heart);
		}

		//店铺图片
		if (vo.getShop_logo() != null) {
			ImageLoader.getInstance().displayImage(vo.getShop_logo(), holder.iv_img);
		}

		//店铺名字
		holder.tv_name.setText(vo.getShop_name());
		holder.tv_time.setText(vo.getTime());
		holder.tv_collect.setText(vo.getCollect());
		holder.tv_desc.setText(vo.getDesc());

		//九宫图片
		if (vo.getImages_arr() != null && vo.getImages_arr().size() > 0) {
			// A new ShopArticleImgAdapter is built from the image list on every bind, and it is
			// set on the grid before ListviewHelper sizes the grid.
			holder.gv_img.setVisibility(View.VISIBLE);
			holder.gv_img.setAdapter(new ShopArticleImgAdapter(context, vo.getImages_arr()));
			ListviewHelper.setGridViewHeightBasedOnChildren(holder.gv_img);
		} else {
			// Clearing the adapter stops a recycled card from keeping the previous article's
			// images.
			holder.gv_img.setAdapter(null);
			holder.gv_img.setVisibility(View.GONE);
		}

		// A new listener replaces the old one on each bind, so a tap acts on this position's vo
		// and holder.
		holder.ll_collect.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getCollect(vo.getPigcms_id(), vo.getStore_id());
			}

			// Posts the article id as aid, along with store_id and the shared Constant.openid. It
			// can call itself again from the 30001 path with a new store id.
			private void getCollect(final String pigcms_id, final String store_id) {
				RequestParams reParams = APPRestClient.getRequestParams();
				reParams.addBodyParameter("aid", pigcms_id);
				reParams.addBodyParameter("store_id", store_id);// 店铺ID
				reParams.addBodyParameter("openid", Constant.openid);
				APPRestClient app = new APPRestClient();
				app.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.SHOP_DETAIL_DPDT_SC, reParams,
						new RequestCallBack<String>() {
							@Override
							public void onStart() {
							}

							@Override
							public void onSuccess(ResponseInfo<String> response) {
								final String error_msg1 = response.result;
								// The body is parsed as JSON only when its text contains
								// "err_code", and nothing else happens unless err_code is present
								// as a field.
								if (error_msg1.contains("err_code")) {
									JsonParser parser = new JsonParser();
									JsonObject asJsonObject = parser.parse(error_msg1).getAsJsonObject();
									if (asJsonObject.has("err_code")) {
										JsonElement jsonElement = asJsonObject.get("err_code");
										String err_msg = jsonElement.getAsString();
										// Success flips the local state instead of reloading. If
										// mycollected is "0", it becomes "1", the heart is filled
										// and the count read back from the view goes up by one, so
										// "12" becomes "13". Otherwise it becomes "0" and the
										// count drops by one. The shown count must be an integer
										// string, or Integer.parseInt throws
										// NumberFormatException.
										if (err_msg.equals("0")) {
											if(vo.getMycollected().equals("0")){
												vo.setMycollected("1");
												holder.iv_aixin.setImageResource(R.drawable.product_heart_love);
												int increased = Integer.parseInt(holder.tv_collect.getText().toString()) + 1;
												holder.tv_collect.setText(increased+"");
											}else{
												vo.setMycollected("0");
												holder.iv_aixin.setImageResource(R.drawable.product_heart);
												int increased = Integer.parseInt(holder.tv_collect.getText().toString()) -1;
												holder.tv_collect.setText(increased+"");
											}

											if (asJsonObject.has("err_msg")) {
												// After the toggle, the server's err_msg is shown as
												// a short toast when present.
												ToastTools.showShort(asJsonObject.get("err_msg").toString());
											}
										} else if (err_msg.equals("30001")) {
											// For 30001, err_dom "2" treats err_msg as a shop id
											// and opens ShopDetailsActivity with it as SHOP_ID.
											// err_dom "1" treats err_msg as a store id and repeats
											// the request, and other err_dom values do nothing.
											JsonElement err_dom = asJsonObject.get("err_dom");
											if (err_dom.getAsString().equals("2")) {
												Intent intent = new Intent(context, ShopDetailsActivity.class);
												intent.putExtra("SHOP_ID", asJsonObject.get("err_msg").getAsString());
												context.startActivity(intent);
											} else if (err_dom.getAsString().equals("1")) {
												// 用返回的店铺ID重新请求
												String error_msg = asJsonObject.get("err_msg").getAsString();
												// The retry keeps the same article id and swaps in
												// the store id from err_msg, and its response is
												// handled by this same logic again.
												getCollect(pigcms_id, error_msg);
											}
										}
									}
								}
							}

							// A failed request changes nothing: the heart, the count and the
							// mycollected flag all keep their values.
							@Override
							public void onFailure(HttpException error, String msg) {
							}
						});
			}
		});

		return convertView;
	}

	/**
	 * Holds the card's views, and the network callback above also updates them through the
	 * captured holder.
	 */
	public class ViewHolder {
		public ImageView iv_img;
		private TextView tv_name;
		private TextView tv_time;
		private GridView gv_img;
		private TextView tv_collect;
		private TextView tv_desc;
		private ImageView iv_aixin;
		private LinearLayout ll_collect;
	}

	/**
	 * Callback type that a host implements to receive a URL and a title.
	 */
	public interface JumpWebView {
		void jump(String url, String title);
	}

}
