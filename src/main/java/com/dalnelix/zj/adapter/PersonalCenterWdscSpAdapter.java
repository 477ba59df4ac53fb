/*
 * Lists the user's saved products in a ListView, where each row shows the image, name, price and
 * save time, has a text that removes the product, and opens ProductDetailsActivity when the row is
 * clicked. getView binds rows from product_list through a ViewHolder stored in the view's tag. The
 * remove click calls getNotLikeMsg and drops the row locally before any reply arrives, which also
 * changes the caller's list, since the list is shared by reference. getNotLikeMsg posts type "1"
 * with the product and store ids. On err_code 30001 it opens a shop page or resends with a new
 * store id, then toasts any err_msg.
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
import android.widget.RelativeLayout;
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
import com.dalnelix.zj.activity.ProductDetailsActivity;
import com.dalnelix.zj.activity.ShopDetailsActivity;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.constants.ServiceUrlManager;
import com.dalnelix.zj.entity.PersonalCenterWdscPLVo;
import com.dalnelix.zj.utils.ToastTools;
import com.dalnelix.zj.utils.Util;
import com.dalnelix.zj.utils.service.APPRestClient;
import com.dalnelix.zj.utils.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Description: 个人中心-我的收藏-商品
 */
@SuppressLint("InflateParams")
public class PersonalCenterWdscSpAdapter extends BaseAdapter {

    /**
     * Used to inflate rows and to start the detail activities from both clicks and replies.
     */
    private Context context;
    /**
     * The backing rows: count, lookup, binding and removal all act on this one list.
     */
    private List<PersonalCenterWdscPLVo> product_list;
    private String shopId;

    public PersonalCenterWdscSpAdapter(Context context, List<PersonalCenterWdscPLVo> product_list, String shopId) {
        this.context = context;
        this.product_list = product_list;
        this.shopId = shopId;
    }

    @Override
    public int getCount() {
        return product_list.size();
    }

    @Override
    public Object getItem(int position) {
        return product_list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so it changes for the rows after a removal.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Replaced by the tagged holder when a view is recycled, so this new instance is kept only
        // on inflation.
        ViewHolder viewHolder = new ViewHolder();
        if (convertView == null) {
            // A null parent means the root's layout params are dropped, which is why the class
            // suppresses InflateParams.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_personal_center_wdsc_sp, null);
            viewHolder.adapter_personal_center_layout_wdsc_sp = (RelativeLayout) convertView.findViewById(R.id.adapter_personal_center_layout_wdsc_sp);
            viewHolder.adapter_personal_center_wdsc_sp_img = (ImageView) convertView.findViewById(R.id.adapter_personal_center_wdsc_sp_img);
            viewHolder.adapter_personal_center_wdsc_sp_tv_mc = (TextView) convertView.findViewById(R.id.adapter_personal_center_wdsc_sp_tv_mc);
            viewHolder.adapter_personal_center_wdsc_sp_tv_jg = (TextView) convertView.findViewById(R.id.adapter_personal_center_wdsc_sp_tv_jg);
            viewHolder.adapter_personal_center_wdsc_sp_tv_qxsc = (TextView) convertView.findViewById(R.id.adapter_personal_center_wdsc_sp_tv_qxsc);
            viewHolder.adapter_personal_center_wdsc_sp_tv_zt = (TextView) convertView.findViewById(R.id.adapter_personal_center_wdsc_sp_tv_zt);
            // The tag carries the holder, so recycled rows reuse the views already found.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        ImageLoader.getInstance().displayImage(product_list.get(position).getImage(),
                viewHolder.adapter_personal_center_wdsc_sp_img);
        viewHolder.adapter_personal_center_wdsc_sp_tv_mc.setText(product_list.get(position).getName());
        // The price string is shown as given after the yuan sign, with no formatting; a null price
        // shows as "￥null".
        viewHolder.adapter_personal_center_wdsc_sp_tv_jg.setText("￥" + product_list.get(position).getPrice());
        //取消收藏
        viewHolder.adapter_personal_center_wdsc_sp_tv_qxsc.
                setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The product id is sent as dataid and the store id as store_id, so the server
                // knows which store the saved item belongs to.
                getNotLikeMsg(product_list.get(position).getProduct_id(),
                        product_list.get(position).getStore_id());
                // Removes by the position captured at bind time; notifyDataSetChanged rebinds the
                // visible rows so their listeners capture the updated positions.
                product_list.remove(position);
                notifyDataSetChanged();
            }
        });
        // Long.parseLong throws on a null or non-numeric add_time, so that field must be a number
        // string for the row to bind.
        viewHolder.adapter_personal_center_wdsc_sp_tv_zt.
                setText(Util.convert(Long.parseLong(product_list.get(position).getAdd_time())));
        //点击进入产品详情页
        viewHolder.adapter_personal_center_layout_wdsc_sp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ProductDetailsActivity.class);
                // Only the id and name are passed; ProductDetailsActivity receives them as
                // PRODUCT_ID and PRODUCT_NAME.
                intent.putExtra("PRODUCT_ID", product_list.get(position).getProduct_id());
                intent.putExtra("PRODUCT_NAME", product_list.get(position).getName());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * 取消收藏接口
     */
    public void getNotLikeMsg(final String productId, String storeId) {
        // Base params from APPRestClient, plus dataid, type "1", store_id and the global openid as
        // POST body fields.
        RequestParams reParams = APPRestClient.getRequestParams();
        reParams.addBodyParameter("dataid", productId);
        reParams.addBodyParameter("type", "1");
        reParams.addBodyParameter("store_id", storeId);
        reParams.addBodyParameter("openid", Constant.openid);
        // The callback fires after this method returns; the start, loading and failure hooks are
        // empty, so errors are not shown and the removed row stays gone.
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.PRODUCT_NOT_LIKE, reParams, new RequestCallBack<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // The substring test avoids parsing replies without err_code; a reply that has the
                // text but is not a JSON object makes getAsJsonObject throw.
                if (responseInfo.result.contains("err_code")) {
                    JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                    if (jsonObject.has("err_code")) {
                        JsonElement err_code = jsonObject.get("err_code");
                        // Success ("0") needs no action here beyond the toast that follows.
                        if (err_code.getAsString().equals("0")) {
                        } else if (err_code.getAsString().equals("30001")) {
                            // A 30001 reply must include err_dom, or get returns null and
                            // getAsString throws. "2" opens a shop with err_msg as SHOP_ID, and
                            // "1" retries.
                            if (jsonObject.get("err_dom").getAsString().equals("2")) {
                                Intent intent = new Intent(context, ShopDetailsActivity.class);
                                intent.putExtra("SHOP_ID", jsonObject.get("err_msg").getAsString());
                                context.startActivity(intent);
                            } else if (jsonObject.get("err_dom").getAsString().equals("1")) {
                                // productId is final so the anonymous callback can read it. The
                                // retry keeps the same product and uses err_msg as the store id,
                                // and repeated 30001/"1" replies keep retrying.
                                getNotLikeMsg(productId, jsonObject.get("err_msg").getAsString());
                            }
                        }
                    }
                    if (jsonObject.has("err_msg")) {
                        // Shown for any err_code when err_msg exists; toString keeps JSON quotes,
                        // so the text ok appears as "ok".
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
     * Holds the six row views found once per inflated row.
     */
    public class ViewHolder {

        private RelativeLayout adapter_personal_center_layout_wdsc_sp;
        private ImageView adapter_personal_center_wdsc_sp_img;
        private TextView adapter_personal_center_wdsc_sp_tv_mc;
        private TextView adapter_personal_center_wdsc_sp_tv_jg;
        private TextView adapter_personal_center_wdsc_sp_tv_qxsc;
        private TextView adapter_personal_center_wdsc_sp_tv_zt;

    }
}
