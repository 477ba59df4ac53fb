/*
 * Lists a shop's coupons, each row showing name, face value, a spending threshold and a validity
 * text. Tapping the price text claims the coupon by posting its id and `Constant.openid` to
 * `SHOP_PERSONAL_CENTER_LQ_YHQ`. The result reaches the screen through an optional
 * `IReceiveCoupon` set with `setiReceiveCoupon`. It gets `start` before the request, `onSuccess`
 * on `err_code` "0", and `error` with the server message, a fallback text or the network message
 * otherwise. `err_code` "30001" with `err_dom` "2" instead opens `ShopDetailsActivity` for the
 * shop id carried in `err_msg`.
 */
package com.dalnelix.zj.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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
import com.dalnelix.zj.entity.CouponUser;
import com.dalnelix.zj.utils.ToastTools;
import com.dalnelix.zj.utils.Util;
import com.dalnelix.zj.utils.service.APPRestClient;

import java.util.List;

public class ShopDetailCouponAdapter extends BaseAdapter {
    private List<CouponUser> coupon_list;
    private Context context;
    /**
     * Optional listener, null until `setiReceiveCoupon` is called; claims still go out without it
     * but report nothing back.
     */
    private IReceiveCoupon iReceiveCoupon;


    public ShopDetailCouponAdapter(Context context, List<CouponUser> coupon_list) {
        this.context = context;
        this.coupon_list = coupon_list;
    }

    @Override
    public int getCount() {
        return coupon_list.size();
    }

    @Override
    public Object getItem(int position) {
        return coupon_list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.adapter_shop_detail_coupon, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            viewHolder.tv_limit_money = (TextView) convertView.findViewById(R.id.tv_limit_money);
            viewHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tv_name.setText(coupon_list.get(position).getName());
        viewHolder.tv_price.setText(coupon_list.get(position).getFace_money()+" 券");
        // The threshold is compared as the exact string "0.00": "0.00" shows the no-condition
        // text, while "50.00" shows that 50.00 must be spent; another zero form such as "0" takes
        // the threshold text.
        viewHolder.tv_limit_money.setText(coupon_list.get(position).getLimit_money().equals("0.00")?"无条件使用":"满"+coupon_list.get(position).getLimit_money()+"元使用");

        // Missing fields fall back to "0"; `value_type` "0" means validity counted in days from
        // claiming, any other value means a fixed start and end time.
        String value_type = coupon_list.get(position).getValue_type()!=null?coupon_list.get(position).getValue_type():"0";
        String late_begin = coupon_list.get(position).getLate_begin()!=null?coupon_list.get(position).getLate_begin():"0";
        String late_value = coupon_list.get(position).getLate_value()!=null?coupon_list.get(position).getLate_value():"0";
        if (value_type.equals("0")) {
            // Example: `late_begin` "0" with `late_value` "30" reads as effective on the day
            // claimed and valid 30 days; `late_begin` "3" reads as effective 3 days after
            // claiming.
            if (late_begin.equals("0")){
                viewHolder.tv_time.setText("领取后当天生效，有效期"+late_value+"天");
            }else {
                viewHolder.tv_time.setText("领取"+late_begin+"天后生效，有效期"+late_value+"天");
            }
        }else {
            // `start_time` and `end_time` get no default, so they must be numeric strings here;
            // `Long.parseLong` throws on null or other text.
            viewHolder.tv_time.setText("有效期："+Util.convert2(Long.parseLong(coupon_list.get(position).getStart_time()))+"至"+Util.convert2(Long.parseLong(coupon_list.get(position).getEnd_time())));
        }
        // Only the price text starts a claim; the listener is re-created per bind so it always
        // uses this row's `coupon_id`.
        viewHolder.tv_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getShopDetailCouponLqYhq(coupon_list.get(position).getCoupon_id());
            }
        });
        return convertView;
    }


    public class ViewHolder{
        private TextView tv_name;
        private TextView tv_price;
        private TextView tv_limit_money;
        private TextView tv_time;
    }

    //领取优惠券
    public void getShopDetailCouponLqYhq(final String coupon_id) {
        RequestParams reParams = APPRestClient.getRequestParams();
        reParams.addBodyParameter("coupon_id", coupon_id);
        reParams.addBodyParameter("openid", Constant.openid);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.SHOP_PERSONAL_CENTER_LQ_YHQ, reParams, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                if (iReceiveCoupon != null) {
                    iReceiveCoupon.start();
                }
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onSuccess(ResponseInfo<String> response) {
                String result = response.result;
                // A reply without "err_code" anywhere in its text fires no callback after `start`.
                if (result.contains("err_code")){
                    JsonObject jsonObject= new JsonParser().parse(result).getAsJsonObject();
                    if (jsonObject.has("err_code")) {
                        JsonElement errorCodeJsonElement = jsonObject.get("err_code");
                        if (errorCodeJsonElement.getAsString().equals("0")) {
                            if (iReceiveCoupon != null) {
                                iReceiveCoupon.onSuccess();
                            }
                        }else if (errorCodeJsonElement.getAsString().equals("30001")){
                            // The "30001" branch opens a shop only for `err_dom` "2" and calls no
                            // listener method in either case.
                            if (jsonObject.get("err_dom").getAsString().equals("2")){
                                Intent intent = new Intent(context, ShopDetailsActivity.class);
                                intent.putExtra("SHOP_ID",jsonObject.get("err_msg").getAsString());
                                context.startActivity(intent);
                            }else if (jsonObject.get("err_dom").getAsString().equals("1")){
                            }
                        }else {
                            // Any other error code toasts the server message and hands the same
                            // text to the listener.
                            if (jsonObject.has("err_msg")) {
                                ToastTools.showShort(jsonObject.get("err_msg").toString());
                                if (iReceiveCoupon != null) {
                                    iReceiveCoupon.error(jsonObject.get("err_msg").toString());
                                }
                            } else if (iReceiveCoupon != null) {
                                // Without `err_msg` the listener receives a fixed claim-failed
                                // text instead.
                                iReceiveCoupon.error("领取失败");
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(HttpException exception, String msg) {
                if (iReceiveCoupon != null) {
                    iReceiveCoupon.error(msg);
                }
            }
        });
    }

    /**
     * Callbacks for one claim request: `start` before sending, then either `onSuccess` or `error`,
     * or neither for the cases noted above.
     */
    public interface IReceiveCoupon {
        void start();
        void onSuccess();
        void error(String message);

    }

    /**
     * Can be set or replaced at any time; requests already in flight read the field when their
     * callbacks run.
     */
    public void setiReceiveCoupon(IReceiveCoupon iReceiveCoupon) {
        this.iReceiveCoupon = iReceiveCoupon;
    }
}
