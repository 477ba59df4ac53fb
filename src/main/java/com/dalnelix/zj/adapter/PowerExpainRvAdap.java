/*
 * Shows products from a SharePosterMsg reply in a RecyclerView, where each row has an image, name,
 * special price and struck-through original price. isLinear, fixed at construction, picks which of
 * two image views is visible. An optional ItemClick receives row clicks. setList and remove
 * replace or shrink the data and refresh every row.
 */
package com.dalnelix.zj.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dalnelix.zj.R;
import com.dalnelix.zj.entity.SharePosterMsg;
import com.dalnelix.zj.event.ItemClick;

import java.util.List;

public class PowerExpainRvAdap extends RecyclerView.Adapter<PowerExpainRvAdap.ViewHolder> {

    private List<SharePosterMsg.ErrMsgBean.ProductsBean> list;
    private Context context;
    /**
     * There is no setter, so switching between the two image views needs a new adapter.
     */
    private boolean isLinear=true;

    public PowerExpainRvAdap(List<SharePosterMsg.ErrMsgBean.ProductsBean> list, Context context, boolean isLinear) {
        this.list = list;
        this.context = context;
        this.isLinear = isLinear;
    }

    /**
     * Only rows bound after this is set get a click listener; rows bound while it is null stay
     * unclickable until they are rebound.
     */
    private ItemClick itemClick;

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public void setList(List<SharePosterMsg.ErrMsgBean.ProductsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void remove(int position){
        // Refreshes all rows instead of notifying one removal, so every listener is rebound with
        // its new position.
        list.remove(position);
        notifyDataSetChanged();
    }
    @Override
    public PowerExpainRvAdap.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false keeps the row's layout params while leaving
        // attachment to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_power_explain, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        if (itemClick != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the position from bind time, which stays valid because every data
                    // change rebinds all rows.
                    itemClick.itemClick(holder.itemView, position);
                }
            });
        }

        SharePosterMsg.ErrMsgBean.ProductsBean pro = list.get(position);

        // true shows ivProductPicGv and hides ivProductPicLv; false does the reverse.
        if (isLinear){
            holder.ivProductPicLv.setVisibility(View.GONE);
            holder.ivProductPicGv.setVisibility(View.VISIBLE);
        }else {
            holder.ivProductPicLv.setVisibility(View.VISIBLE);
            holder.ivProductPicGv.setVisibility(View.GONE);
        }
        // Both image views load the same picture whatever their visibility.
        Glide.with(context).load(pro.getImage()).into(holder.ivProductPicLv);
        Glide.with(context).load(pro.getImage()).into(holder.ivProductPicGv);
        // A null name shows as empty, and a null price shows as "￥0".
        holder.tvProduceName.setText(pro.getName() != null ? pro.getName() : "");
        holder.tvSpecialPrice.setText("￥" + (pro.getPrice() != null ? pro.getPrice() : "0"));
        // Only the exact string "0.00" hides the original price, so "0" or null keeps it visible,
        // with null showing "￥0".
        holder.tvOriginalPrice.setVisibility("0.00".equals(pro.getOriginal_price()) ? View.GONE : View.VISIBLE);
        holder.tvOriginalPrice.setText("￥" + (pro.getOriginal_price() != null ? pro.getOriginal_price() : "0"));
        // setFlags sets the paint's flags to exactly STRIKE_THRU_TEXT_FLAG, replacing any set
        // before.
        holder.tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before setList supplies data.
        return list==null?0:list.size();
    }

    /**
     * Fields are not private because the binder assigns them directly.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_product_pic_lv)
        ImageView ivProductPicLv;
        @Bind(R.id.tv_produce_name)
        TextView tvProduceName;
        @Bind(R.id.tv_special_price)
        TextView tvSpecialPrice;
        @Bind(R.id.tv_original_price)
        TextView tvOriginalPrice;
        @Bind(R.id.iv_product_pic_gv)
        ImageView ivProductPicGv;

        ViewHolder(View view) {
            super(view);
            // Fills the @Bind fields from the row view as soon as the holder is built.
            ButterKnife.bind(this, view);
        }
    }
}
