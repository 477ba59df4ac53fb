/*
 * Feeds a flow view with shop article cards that repeats without end. getCount reports
 * Integer.MAX_VALUE, and getItem wraps each position onto the inherited items list. Each card
 * shows an image loaded by Glide, the name, time and collect count, a heart icon driven by the
 * mycollected flag, and a nested image grid. Tapping the collect area posts a request to
 * SHOP_DETAIL_DPDT_SC. On err_code "0" the article's collected flag is flipped, and the visible
 * heart and count update only if the row is still bound to that same article. On "30001" the card
 * either opens the shop details screen or repeats the request with a store id taken from the
 * response.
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

import com.bumptech.glide.Glide;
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
import com.dalnelix.zj.entity.ContentArticleActivityArrVo;
import com.dalnelix.zj.utils.ListviewHelper;
import com.dalnelix.zj.utils.ToastTools;
import com.dalnelix.zj.utils.service.APPRestClient;

public class DynamicBannersViewFlowForShopArticleAdapter extends BABaseAdapter {
	private Context context;
	private JumpWebView jumpWebView;

	public DynamicBannersViewFlowForShopArticleAdapter(Activity activity,
			JumpWebView jumpWebView) {
		this.context = activity;
		this.jumpWebView = jumpWebView;
	}

	@Override
	public int getCount() {
		// Reports a practically endless count so the flow can keep scrolling. getItem maps each
		// position back into the real list.
		return Integer.MAX_VALUE;
	}

	@Override
	public Object getItem(int position) {
		// Wraps positions around the list: with 3 items, position 7 maps to 7 % 3 = 1, the second
		// item. An empty items list makes the modulo throw ArithmeticException, so items must be
		// filled before rows are requested.
		return items.get(position % items.size());
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Inflates a row only when there is none to recycle. A recycled row brings its holder back
		// through the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_shop_article, null);
			holder = new ViewHolder();
			holder.iv_img = (ImageView) convertView.findViewById(R.id.iv_img);
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			holder.tv_collect = (TextView) convertView
					.findViewById(R.id.tv_collect);
			holder.gv_img = (GridView) convertView.findViewById(R.id.gv_img);
			holder.ll_collect = (LinearLayout) convertView
					.findViewById(R.id.ll_collect);
			holder.iv_aixin = (ImageView) convertView
					.findViewById(R.id.iv_aixin);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final ContentArticleActivityArrVo vo = (ContentArticleActivityArrVo) getItem(position);

		// "1" gives the filled heart and "0" the outline. Any other value leaves the icon the
		// recycled row already had.
		if ("1".equals(vo.getMycollected())) {
			holder.iv_aixin.setImageResource(R.drawable.product_heart_love);
		} else if ("0".equals(vo.getMycollected())) {
			holder.iv_aixin.setImageResource(R.drawable.product_heart);
		}

		if (vo.getProduct_image() != null) {
			// The placeholder covers loading and the error drawable covers failure. dontAnimate
			// stops the image from fading in.
			Glide.with(this.context).load(vo.getProduct_image())  
			.placeholder(R.drawable.empty_default) 	
			.error(R.drawable.empty_default) 	
			.dontAnimate()
			.into(holder.iv_img);
		}
		holder.tv_name.setText(vo.getProduct_name());
		holder.tv_time.setText(vo.getTime());
		holder.tv_collect.setText(vo.getCollect());

		// An empty or null picture list empties and hides the grid of a recycled row.
		// setGridViewHeightBasedOnChildren is needed because a GridView inside a list does
		// not measure its own full height.
		if (vo.getPicture_list() != null && vo.getPicture_list().size() > 0) {
			holder.gv_img.setVisibility(View.VISIBLE);
			holder.gv_img
					.setAdapter(new ShopArticleImgAdapter(context, vo
							.getPicture_list()));
			ListviewHelper.setGridViewHeightBasedOnChildren(holder.gv_img);
		} else {
			holder.gv_img.setAdapter(null);
			holder.gv_img.setVisibility(View.GONE);
		}

		// A one-element array gives the anonymous listener and the nested callback a final
		// reference to this row's holder.
		final ViewHolder[] hs = new ViewHolder[] { holder };
		// Tags the collect area with its article. The response handler compares the tag to tell
		// whether the row has since been rebound to another article.
		holder.ll_collect.setTag(vo);
		holder.ll_collect.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getCollect(vo.getPigcms_id(), vo.getStore_id());
			}

			// Posts the article id as aid, the store id, and the current openid as body
			// parameters.
			private void getCollect(String pigcms_id, String store_id) {
				RequestParams reParams = APPRestClient.getRequestParams();
				reParams.addBodyParameter("aid", pigcms_id);
				reParams.addBodyParameter("store_id", store_id);
				reParams.addBodyParameter("openid", Constant.openid);
				APPRestClient app = new APPRestClient();
				app.getHttpClient().send(HttpRequest.HttpMethod.POST,
						ServiceUrlManager.SHOP_DETAIL_DPDT_SC, reParams,
						new RequestCallBack<String>() {
							@Override
							public void onStart() {
							}

							@Override
							public void onSuccess(
									ResponseInfo<String> responseInfo) {
								// Responses without the text err_code are ignored before any JSON
								// parsing.
								if (responseInfo.result.contains("err_code")) {
									JsonParser jsonParser = new JsonParser();
									JsonObject jsonObject = jsonParser.parse(
											responseInfo.result)
											.getAsJsonObject();
									if (jsonObject.has("err_code")) {
										JsonElement errorCodeJsonElement = jsonObject
												.get("err_code");
										// 调用正常
										if (errorCodeJsonElement.getAsString()
												.equals("0")) {
											// A "0" flag becomes "1" and the count goes up by one;
											// any other value becomes "0" and the count goes down
											// by one. For example, a count showing "5" becomes "6"
											// on collect. The new count is taken from the
											// displayed text, not from the article.
											if(vo.getMycollected()
													.equals("0")){
												vo.setMycollected("1");
												// When the row now shows a different article, only
												// the article object is updated, and the row keeps
												// showing the other article's state.
												if (hs[0].ll_collect.getTag() == vo) {
												hs[0].iv_aixin
														.setImageResource(R.drawable.product_heart_love);
												int collectCount = Integer
														.parseInt(hs[0].tv_collect
																.getText()
																.toString()) + 1;
												hs[0].tv_collect
														.setText(collectCount
																+ "");
												}
											}else{
												vo.setMycollected("0");
												if (hs[0].ll_collect.getTag() == vo) {
												hs[0].iv_aixin
														.setImageResource(R.drawable.product_heart);
												int collectCount = Integer
														.parseInt(hs[0].tv_collect
																.getText()
																.toString()) - 1;
												hs[0].tv_collect
														.setText(collectCount
																+ "");
												}
											}
											if (jsonObject.has("err_msg")) {
												ToastTools.showShort(jsonObject
														.get("err_msg")
														.toString());
											}
										}
										else if (errorCodeJsonElement
												.getAsString().equals("30001")) {
											// With err_dom "2", err_msg carries a shop id and the
											// shop details screen opens. With "1", err_msg carries
											// a store id and the same request is sent again with
											// it. Other values do nothing.
											if (jsonObject.get("err_dom")
													.getAsString().equals("2")) {
												Intent ikShop = new Intent(
														context,
														ShopDetailsActivity.class);
												ikShop.putExtra(
														"SHOP_ID",
														jsonObject.get(
																"err_msg")
																.getAsString());
												context.startActivity(ikShop);
											} else if (jsonObject
													.get("err_dom")
													.getAsString().equals("1")) {
												String storeId = jsonObject
														.get("err_msg")
														.getAsString();
												String productId = pigcms_id;
												getCollect(productId, storeId);
											}
										}
									}
								}
							}

							@Override
							public void onFailure(HttpException error,
									String msg) {
							}
						});
			}
		});

		return convertView;
	}

	/**
	 * Keeps the looked-up views of one card so a recycled row skips the findViewById calls.
	 */
	public class ViewHolder {
		public ImageView iv_img;
		private TextView tv_name;
		private TextView tv_time;
		private TextView tv_collect;
		private GridView gv_img;
		private LinearLayout ll_collect;
		private ImageView iv_aixin;
	}

	public interface JumpWebView {
		void jump(String url, String title);
	}
}
