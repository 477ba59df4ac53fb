/*
 * Shows a RecyclerView of products. Each row has a picture, a name, a price prefixed with "￥" and
 * an optional struck-through original price. setList swaps in a new list together with a show_type
 * that chooses which of two picture views is visible. remove deletes one item. Both trigger a full
 * redraw. An optional ItemClick, set through setItemClick, receives the row view and its position
 * when a row is tapped.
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
import com.dalnelix.zj.entity.ProductListBean;
import com.dalnelix.zj.event.ItemClick;

import java.util.List;

public class NewSpecialAdap extends RecyclerView.Adapter<NewSpecialAdap.ViewHolder> {

    private List<ProductListBean> list;

    private Context context;
    private ItemClick itemClick;
    /**
     * 0 shows ivProductPic; any other value shows ivProductPic2 instead.
     */
    private int show_type=0;
    public NewSpecialAdap(List<ProductListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }
    /**
     * Stores the caller's list reference and the display mode together, then redraws every row.
     */
    public void setList(List<ProductListBean> list,int show_type){
        this.list=list;
        this.show_type=show_type;
        notifyDataSetChanged();
    }
    /**
     * A full redraw rather than a single-removal notice rebinds every row, which also refreshes
     * the positions captured by the click listeners in onBindViewHolder.
     */
    public void remove(int p){
        list.remove(p);
        notifyDataSetChanged();
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_special, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // A listener is attached only when itemClick is set, and it reports the position captured
        // at bind time.
        if (itemClick != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClick.itemClick(holder.itemView, position);
                }
            });
        }

        if (show_type==0){
            holder.ivProductPic.setVisibility(View.VISIBLE);
            holder.ivProductPic2.setVisibility(View.GONE);
        } else {
            holder.ivProductPic.setVisibility(View.GONE);
            holder.ivProductPic2.setVisibility(View.VISIBLE);
        }

        ProductListBean pro =list.get(position);
        // Both picture views load the same image, so whichever one show_type made visible shows
        // it.
        Glide.with(context).load(pro.getImage()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into(holder.ivProductPic);
        Glide.with(context).load(pro.getImage()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into(holder.ivProductPic2);
        holder.tvProduceName.setText(pro.getName());
        holder.tvSpecialPrice.setText("￥"+pro.getPrice());

        // A null original price or "0.00" hides the view, and any other value is shown with a
        // strike-through, e.g. "￥99.00".
        if (pro.getOriginal_price()!=null) {
            if (pro.getOriginal_price().equals("0.00")){
                holder.tvOriginalPrice.setVisibility(View.GONE);
            }else {
                holder.tvOriginalPrice.setVisibility(View.VISIBLE);
                holder.tvOriginalPrice.setText("￥"+pro.getOriginal_price());
                holder.tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
            }
        } else {
            holder.tvOriginalPrice.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound until a list is supplied.
        return list == null ? 0 : list.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_product_pic)
        ImageView ivProductPic;
        @Bind(R.id.iv_product_pic2)
        ImageView ivProductPic2;
        @Bind(R.id.tv_produce_name)
        TextView tvProduceName;
        @Bind(R.id.tv_special_price)
        TextView tvSpecialPrice;
        @Bind(R.id.tv_original_price)
        TextView tvOriginalPrice;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
