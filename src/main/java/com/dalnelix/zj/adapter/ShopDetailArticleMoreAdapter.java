/*
 * Lists shop articles, each row showing product image, title, description, name, time, collect
 * count and a heart icon, plus a nested image grid when the article has images. Two buttons open
 * `ShopDetailsActivity` with the row's store id, shop name and logo as extras. Tapping the collect
 * area posts the article id, store id and `Constant.openid` to `SHOP_DETAIL_DPDT_SC`. On
 * `err_code` "0" the callback flips the item's `mycollected` between "0" and "1" and moves the
 * heart icon and shown count by one. On `err_code` "30001" it either opens a shop or repeats the
 * request with a store id taken from `err_msg`. The caller's list is shared and its items are
 * changed in place by that callback.
 */
package com.dalnelix.zj.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.constants.ServiceUrlManager;
import com.dalnelix.zj.entity.ShopDetailArticleListVo;
import com.dalnelix.zj.utils.ListviewHelper;
import com.dalnelix.zj.utils.ToastTools;
import com.dalnelix.zj.utils.service.APPRestClient;
import com.dalnelix.zj.utils.universalimageloader.core.ImageLoader;

import java.util.List;

public class ShopDetailArticleMoreAdapter extends BaseAdapter {
    /**
     * Owned by the caller; the collect callback writes each item's `mycollected` flag back into
     * this list.
     */
    private List<ShopDetailArticleListVo> activity_arr;
    private Context context;


    public ShopDetailArticleMoreAdapter(Context context, List<ShopDetailArticleListVo> activity_arr) {
        this.context = context;
        this.activity_arr = activity_arr;
    }

    @Override
    public int getCount() {
        return activity_arr.size();
    }

    @Override
    public Object getItem(int position) {
        return activity_arr.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder viewHolder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.item_shop_article_more, null);

            viewHolder = new ViewHolder();
            viewHolder.iv_img = (ImageView) convertView.findViewById(R.id.iv_img);
            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            viewHolder.tv_collect = (TextView) convertView.findViewById(R.id.tv_collect);
            viewHolder.gv_img = (GridView) convertView.findViewById(R.id.gv_img);
            viewHolder.tv_title= (TextView) convertView.findViewById(R.id.tv_title);
            viewHolder.tv_desc = (TextView) convertView.findViewById(R.id.tv_desc);
            viewHolder.ll_collect = (LinearLayout) convertView.findViewById(R.id.ll_collect);
            viewHolder.iv_aixin = (ImageView) convertView.findViewById(R.id.iv_aixin);
            viewHolder.tv_goShop = (TextView) convertView.findViewById(R.id.tv_goShop);
            viewHolder.tv_buy = (TextView) convertView.findViewById(R.id.tv_buy);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Only "1" and "0" set the icon; any other value, including null, leaves the icon the
        // recycled view last had.
        if ("1".equals(activity_arr.get(position).getMycollected())) {
            viewHolder.iv_aixin.setImageResource(R.drawable.product_heart_love);
        }else if ("0".equals(activity_arr.get(position).getMycollected())) {
            viewHolder.iv_aixin.setImageResource(R.drawable.product_heart);
        }

        // With a null `product_image` no load is started, so the image view keeps whatever it
        // displayed before.
        if (activity_arr.get(position).getProduct_image() != null) {
            ImageLoader.getInstance().displayImage(activity_arr.get(position).getProduct_image(), viewHolder.iv_img);
        }
        viewHolder.tv_title.setText(activity_arr.get(position).getTitle());
        viewHolder.tv_desc.setText(activity_arr.get(position).getDesc());
        viewHolder.tv_name.setText(activity_arr.get(position).getProduct_name());
        viewHolder.tv_time.setText(activity_arr.get(position).getTime());
        // The collect callback later parses this text with `Integer.parseInt`, so the count shown
        // must be a plain integer string.
        viewHolder.tv_collect.setText(activity_arr.get(position).getCollect());

        // Each bind builds a fresh `ShopArticleImgAdapter` for the row's `images_arr`; the grid
        // height helper runs after `setAdapter` so it sees this row's images rather than a
        // recycled row's.
        if (activity_arr.get(position).getImages_arr() != null && activity_arr.get(position).getImages_arr().size() > 0) {
            ShopArticleImgAdapter shopArticleImgAdapter = new ShopArticleImgAdapter(context, activity_arr.get(position).getImages_arr());
            viewHolder.gv_img.setVisibility(View.VISIBLE);
            viewHolder.gv_img.setAdapter(shopArticleImgAdapter);
            ListviewHelper.setGridViewHeightBasedOnChildren(viewHolder.gv_img);
        } else {
            // Clearing the adapter as well as hiding the grid drops images that belonged to the
            // row this view showed before.
            viewHolder.gv_img.setAdapter(null);
            viewHolder.gv_img.setVisibility(View.GONE);
        }


        // Both the go-to-shop and buy buttons open the same shop screen with identical extras.
        viewHolder.tv_goShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ShopDetailsActivity.class);
                intent.putExtra("SHOP_ID",activity_arr.get(position).getStore_id());
                intent.putExtra("SHOP_NAME",activity_arr.get(position).getShop_name());
                intent.putExtra("SHOP_LOGO",activity_arr.get(position).getShop_logo());
                context.startActivity(intent);
            }
        });
        viewHolder.tv_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ShopDetailsActivity.class);
                intent.putExtra("SHOP_ID",activity_arr.get(position).getStore_id());
                intent.putExtra("SHOP_NAME",activity_arr.get(position).getShop_name());
                intent.putExtra("SHOP_LOGO",activity_arr.get(position).getShop_logo());
                context.startActivity(intent);
            }
        });

        // A final copy of the holder lets the network callback update the heart icon and count
        // text of this view.
        final ViewHolder holder = viewHolder;
        viewHolder.ll_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the article id (`pigcms_id`) and store id of the tapped row.
                getCollect(activity_arr.get(position).getPigcms_id(), activity_arr.get(position).getStore_id());
            }

            // Declared inside the listener so it can call itself again when the server answers
            // with a different store id.
            private void getCollect(final String pigcms_id, final String store_id) {
                RequestParams reParams = APPRestClient.getRequestParams();
                reParams.addBodyParameter("aid", pigcms_id);
                reParams.addBodyParameter("store_id", store_id);
                reParams.addBodyParameter("openid", Constant.openid);
                new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.SHOP_DETAIL_DPDT_SC, reParams, new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> response) {
                        String result = response.result;
                        // Responses whose text lacks "err_code" are skipped before any JSON
                        // parsing, leaving the row unchanged.
                        if (result.contains("err_code")){
                            JsonObject jsonObject= new JsonParser().parse(result).getAsJsonObject();
                            if (jsonObject.has("err_code")) {
                                JsonElement errorCodeJsonElement = jsonObject.get("err_code");
                                // Example: count "12" with `mycollected` "0" becomes "1" with the
                                // filled heart and shows 13; tapping again goes back to "0", the
                                // empty heart and 12.
                                if (errorCodeJsonElement.getAsString().equals("0")) {
                                    // The toggle is decided by the item's stored flag, not by the
                                    // icon, so the list and the view stay in step only while this
                                    // view still shows this position.
                                    if (activity_arr.get(position).getMycollected().equals("0")){
                                        activity_arr.get(position).setMycollected("1");
                                        holder.iv_aixin.setImageResource(R.drawable.product_heart_love);
                                        int b = Integer.parseInt(holder.tv_collect.getText().toString()) + 1;
                                        holder.tv_collect.setText(b+"");
                                    }else {
                                        activity_arr.get(position).setMycollected("0");
                                        holder.iv_aixin.setImageResource(R.drawable.product_heart);
                                        int a = Integer.parseInt(holder.tv_collect.getText().toString()) - 1;
                                        holder.tv_collect.setText(a+"");
                                    }
                                    // The server message is toasted only after a successful
                                    // toggle.
                                    if (jsonObject.has("err_msg")) {
                                        ToastTools.showShort(jsonObject.get("err_msg").toString());
                                    }
                                }else if (errorCodeJsonElement.getAsString().equals("30001")){
                                    // `err_dom` "2" treats `err_msg` as a shop id to open; "1"
                                    // reissues the request for the same article with `err_msg` as
                                    // the new store id.
                                    if (jsonObject.get("err_dom").getAsString().equals("2")){
                                        Intent intent = new Intent(context, ShopDetailsActivity.class);
                                        intent.putExtra("SHOP_ID",jsonObject.get("err_msg").getAsString());
                                        context.startActivity(intent);
                                    }else if (jsonObject.get("err_dom").getAsString().equals("1")){
                                        // Each repeat is a new POST whose answer goes through this
                                        // same handling, so a reply that keeps returning "30001"
                                        // with `err_dom` "1" keeps repeating.
                                        getCollect(pigcms_id,jsonObject.get("err_msg").getAsString());
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException exception, String msg) {

                    }
                });
            }
        });
        return convertView;
    }

    /**
     * Caches the child views of one `item_shop_article_more` row, including the nested grid and
     * the collect controls.
     */
    public class ViewHolder{
        public ImageView iv_img;
        private TextView tv_name;
        private TextView tv_time;
        private TextView tv_collect;
        private GridView gv_img;
        private TextView tv_title;
        private TextView tv_desc;
        private LinearLayout ll_collect;
        private ImageView iv_aixin;
        private TextView tv_goShop;
        private TextView tv_buy;
    }
}
