/*
 * Shows a user's coupons in a RecyclerView. onCreateViewHolder inflates a row, and the holder's
 * constructor fills its fields through ButterKnife. onBindViewHolder writes the name, value, spend
 * threshold, validity text and used state, then a background chosen by the adapter-wide status.
 * setCoupon_list swaps the list and the status together and refreshes every row. A null list
 * counts as empty.
 */
package com.dalnelix.zj.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalnelix.zj.R;
import com.dalnelix.zj.entity.CouponUser;
import com.dalnelix.zj.utils.Util;

import java.util.List;

public class CouponUserAdapter extends RecyclerView.Adapter<CouponUserAdapter.ViewHolder> {

    /**
     * One status for all rows, 1 by default. It picks the background: 1 uses coupon_bg2, 2 uses
     * coupon_bg3, and any other value uses coupon_bg4.
     */
    private int status=1;
    private Context context;
    private List<CouponUser> coupon_list;

    public CouponUserAdapter(Context context, List<CouponUser> coupon_list) {
        this.context = context;
        this.coupon_list = coupon_list;
    }

    /**
     * 替换数据列表和状态
     *
     * @param coupon_list 数据列表
     */
    public void setCoupon_list(List<CouponUser> coupon_list,int status) {
        this.coupon_list = coupon_list;
        this.status=status;
        // Every row is redrawn because the status change affects rows whose data did not change.
        notifyDataSetChanged();
    }

    @Override
    public CouponUserAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false keeps the root's layout params while leaving
        // attachment to RecyclerView.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_shop_detail_coupon, parent, false);
        return new CouponUserAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CouponUserAdapter.ViewHolder holder, final int position) {

        CouponUser couponUser=coupon_list.get(position);
        holder.tvName.setText(couponUser.getCname());
        holder.tvPrice.setText(couponUser.getFace_money()+" 券");

        // Only the exact string "0.00" picks the no-condition label; "50.00" becomes 满50.00元使用.
        holder.tvLimitMoney.setText(couponUser.getLimit_money().equals("0.00")?"无条件使用":"满"+couponUser.getLimit_money()+"元使用");

        // Missing fields default to "0", so a null value_type means relative validity and a null
        // late_begin means the coupon takes effect on the day it is claimed.
        String value_type=couponUser.getValue_type()!=null?couponUser.getValue_type():"0";
        String late_begin=couponUser.getLate_begin()!=null?couponUser.getLate_begin():"0";
        String late_value=couponUser.getLate_value()!=null?couponUser.getLate_value():"0";

        // value_type "0" builds relative text; for example, late_begin "3" with late_value "30"
        // says it takes effect 3 days after claiming and lasts 30 days. Any other value_type shows
        // start_time to end_time, and both must parse as long.
        if(value_type.equals("0")){
            if(late_begin.equals("0")){
                holder.tvTime.setText("领取后当天生效，有效期"+late_value+"天");
            }else {
                holder.tvTime.setText("领取"+late_begin+"天后生效，有效期"+late_value+"天");
            }
        }else {
            holder.tvTime.setText("有效期："+Util.convert2(Long.parseLong(coupon_list.get(position).getStart_time()))+"至"+Util.convert2(Long.parseLong(coupon_list.get(position).getEnd_time())));
        }

        // Only "0" counts as unused; any other string shows as used.
        switch (couponUser.getIs_use()){
            case "0":
                holder.tv_coupon_status.setText("未使用");
                break;
            default:
                holder.tv_coupon_status.setText("已使用");
                break;
        }

        switch (status){
            case 1:{
                holder.rl_coupon_user_bg.setBackground(context.getResources().getDrawable(R.drawable.coupon_bg2));
                break;
            }
            case 2:{
                holder.rl_coupon_user_bg.setBackground(context.getResources().getDrawable(R.drawable.coupon_bg3));
                break;
            }
            default:{
                holder.rl_coupon_user_bg.setBackground(context.getResources().getDrawable(R.drawable.coupon_bg4));
                break;
            }
        }

    }

    @Override
    public long getItemId(int position) {
        // Position is the ID, so IDs shift when setCoupon_list replaces the data.
        return position;
    }

    @Override
    public int getItemCount() {
        return coupon_list == null ? 0 : coupon_list.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_limit_money)
        TextView tvLimitMoney;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_coupon_status)
        TextView tv_coupon_status;
        @Bind(R.id.rl_coupon_user_bg)
        RelativeLayout rl_coupon_user_bg;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

}
