/*
 * Lists the user's saved shops in a ListView, where each row shows the logo, name and save time,
 * has a text that removes the shop, and opens ShopDetailsActivity when the row is clicked. getView
 * binds rows from store_list through a ViewHolder kept in each view's tag. The remove click calls
 * getNotLikeMsg and drops the row locally at once, without waiting for the server reply. Because
 * the list is held by reference, a removal also changes the list the caller passed in.
 * getNotLikeMsg posts type "2" to PRODUCT_NOT_LIKE and, on err_code 30001, may open a shop page or
 * send itself again, then toasts any err_msg.
 */
package com.dalnelix.zj.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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
import com.dalnelix.zj.entity.PersonalCenterWdscSLVo;
import com.dalnelix.zj.utils.ToastTools;
import com.dalnelix.zj.utils.Util;
import com.dalnelix.zj.utils.service.APPRestClient;
import com.dalnelix.zj.utils.universalimageloader.core.ImageLoader;

import java.util.List;

@SuppressLint("InflateParams")
public class PersonalCenterWdscDpAdapter extends BaseAdapter {
    /**
     * Used both to inflate rows and to start ShopDetailsActivity, so it must be able to start
     * activities.
     */
    private Context context;
    /**
     * The backing rows: count, lookup, binding and removal all work on this same list object.
     */
    private List<PersonalCenterWdscSLVo> store_list;
    private String shopId;

    public PersonalCenterWdscDpAdapter(Context context, List<PersonalCenterWdscSLVo> store_list, String shopId) {
        this.context = context;
        this.store_list = store_list;
        this.shopId = shopId;
    }

    @Override
    public int getCount() {
        return store_list.size();
    }

    @Override
    public Object getItem(int position) {
        return store_list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so the ids of later rows shift down by one after a
        // removal.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new holder is built on every call, but when a view is recycled it is replaced by the
        // one stored in the view's tag, so only the inflation branch uses it.
        ViewHolder viewHolder = new ViewHolder();
        if (convertView == null) {
            // Inflated with a null parent, so the root's layout params are not applied; the
            // SuppressLint on the class silences the lint warning for this.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_personal_center_wdsc_dp, null);
            viewHolder.adapter_personal_center_wdsc_dp_ly_all = (LinearLayout) convertView.findViewById(R.id.adapter_personal_center_wdsc_dp_ly_all);
            viewHolder.adapter_personal_center_wdsc_dp_img = (ImageView) convertView.findViewById(R.id.adapter_personal_center_wdsc_dp_img);
            viewHolder.adapter_personal_center_wdsc_dp_tv_mc = (TextView) convertView.findViewById(R.id.adapter_personal_center_wdsc_dp_tv_mc);
            viewHolder.adapter_personal_center_wdsc_dp_tv_jg = (TextView) convertView.findViewById(R.id.adapter_personal_center_wdsc_dp_tv_jg);
            viewHolder.adapter_personal_center_wdsc_dp_tv_qxsc = (TextView) convertView.findViewById(R.id.adapter_personal_center_wdsc_dp_tv_qxsc);
            viewHolder.adapter_personal_center_wdsc_dp_tv_zt = (TextView) convertView.findViewById(R.id.adapter_personal_center_wdsc_dp_tv_zt);
            // Storing the holder on the view lets a recycled view skip the six findViewById
            // lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        ImageLoader.getInstance().displayImage(store_list.get(position).getLogo(), viewHolder.adapter_personal_center_wdsc_dp_img);
        viewHolder.adapter_personal_center_wdsc_dp_tv_mc.setText(store_list.get(position).getName());
        viewHolder.adapter_personal_center_wdsc_dp_tv_jg.setText("￥" + store_list.get(position).getStore_id());
        // The price column is hidden on every shop row.
        viewHolder.adapter_personal_center_wdsc_dp_tv_jg.setVisibility(View.GONE);
        // add_time must be a numeric string, since Long.parseLong throws NumberFormatException on
        // null or on text such as "abc", and then the row is not bound.
        viewHolder.adapter_personal_center_wdsc_dp_tv_zt.setText(Util.convert(Long.parseLong(store_list.get(position).getAdd_time())));
        //取消收藏
        viewHolder.adapter_personal_center_wdsc_dp_tv_qxsc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // store_id is sent as both the dataid and the store_id of the request.
                getNotLikeMsg(store_list.get(position).getStore_id(), store_list.get(position).getStore_id());
                // Uses the position captured when the row was bound; notifyDataSetChanged then
                // rebinds the visible rows, so their listeners capture the shifted positions.
                store_list.remove(position);
                notifyDataSetChanged();
            }
        });
        //点击进入店铺详情页
        viewHolder.adapter_personal_center_wdsc_dp_ly_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ShopDetailsActivity.class);
                // The id, name and logo go to the details screen as the extras SHOP_ID, SHOP_NAME
                // and SHOP_LOGO.
                intent.putExtra("SHOP_ID", store_list.get(position).getStore_id());
                intent.putExtra("SHOP_NAME", store_list.get(position).getName());
                intent.putExtra("SHOP_LOGO", store_list.get(position).getLogo());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * 取消收藏接口
     */
    public void getNotLikeMsg(String productId, String storeId) {
        // Starts from the shared base params of APPRestClient and adds dataid, type "2", store_id
        // and the global openid as POST body fields.
        RequestParams reParams = APPRestClient.getRequestParams();
        reParams.addBodyParameter("dataid", productId);
        reParams.addBodyParameter("type", "2");
        reParams.addBodyParameter("store_id", storeId);
        reParams.addBodyParameter("openid", Constant.openid);
        // The request is asynchronous, so the callbacks run after this method returns. onStart,
        // onLoading and onFailure are empty, so a failed request leaves the row removed and shows
        // no message.
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.PRODUCT_NOT_LIKE, reParams, new RequestCallBack<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // The substring check skips JSON parsing for replies that cannot hold err_code; a
                // reply that contains the text but is not a JSON object throws from
                // getAsJsonObject.
                if (responseInfo.result.contains("err_code")) {
                    JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                    if (jsonObject.has("err_code")) {
                        JsonElement err_code = jsonObject.get("err_code");
                        // err_code "0" takes no branch action; only the err_msg toast below
                        // follows.
                        if (err_code.getAsString().equals("0")) {
                        } else if (err_code.getAsString().equals("30001")) {
                            // For 30001 the reply must carry err_dom, because get returns null
                            // when it is absent. "2" opens the shop with err_msg as SHOP_ID, "1"
                            // resends, and any other value does nothing.
                            if (jsonObject.get("err_dom").getAsString().equals("2")) {
                                Intent intent = new Intent(context, ShopDetailsActivity.class);
                                intent.putExtra("SHOP_ID", jsonObject.get("err_msg").getAsString());
                                context.startActivity(intent);
                            } else if (jsonObject.get("err_dom").getAsString().equals("1")) {
                                // The resend uses err_msg as both ids and goes through this same
                                // callback, so each further 30001 reply with err_dom "1" triggers
                                // another request.
                                getNotLikeMsg(jsonObject.get("err_msg").getAsString(), jsonObject.get("err_msg").getAsString());
                            }
                        }
                    }
                    // This runs for every err_code, including "0", whenever err_msg is present.
                    if (jsonObject.has("err_msg")) {
                        // toString on a JsonElement keeps the JSON quoting, so a string err_msg of
                        // ok is shown as "ok", with the quotes.
                        ToastTools.showShort(jsonObject.get("err_msg").toString());
                    }
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
            }
        });
    }

    /**
     * Caches the six row views that are looked up once per inflated row.
     */
    public class ViewHolder {

        private LinearLayout adapter_personal_center_wdsc_dp_ly_all;
        private ImageView adapter_personal_center_wdsc_dp_img;
        private TextView adapter_personal_center_wdsc_dp_tv_mc;
        private TextView adapter_personal_center_wdsc_dp_tv_jg;
        private TextView adapter_personal_center_wdsc_dp_tv_qxsc;
        private TextView adapter_personal_center_wdsc_dp_tv_zt;

    }
}
