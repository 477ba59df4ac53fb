/*
 * Lists wholesale products, each row showing an image, a name, a sale price in the shared main
 * colour and a market price. Rows are read from the held list, which setList replaces and remove
 * edits, and both redraw all rows through notifyDataSetChanged. A row click passes its position to
 * the ItemClick listener if one is set.
 */
package com.dalnelix.zj.adapter;

import android.content.Context;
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
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.entity.ProductListBean;
import com.dalnelix.zj.event.ItemClick;
import com.dalnelix.zj.utils.AutoLineTextView;

import java.util.List;

/**
 * 批发商品列表
 */

public class WholesaleRvAdap extends RecyclerView.Adapter<WholesaleRvAdap.ViewHolder> {
    Context context;
    List<ProductListBean> list;

    public WholesaleRvAdap(Context context, List<ProductListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setList(List<ProductListBean> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

    /**
     * Removes from the caller's own list, since it is held by reference; position must be in
     * range.
     */
    public void remove(int position){
        list.remove(position);
        this.notifyDataSetChanged();
    }

    @Override
    public WholesaleRvAdap.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wholesale_pro, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(WholesaleRvAdap.ViewHolder holder, final int position) {
        // A null name shows empty text and a null price shows ￥0.00. The market price row is
        // hidden only when its final text is exactly ￥0.00. So a null original price, or one that
        // prints as 0.00, hides it, while one that prints as 0 or 0.0 stays visible.
        final ProductListBean modal = list.get(position);
        // The listener field is read when the row is clicked, so it can be set after rows are
        // shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickLitener != null) {
                    itemClickLitener.itemClick(v, position);
                }
            }
        });
        //商品主图
        Glide.with(context).load(modal.getImage()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into(holder.ivWholeImg);
        //商品名
        holder.tvWholeProName.setText(modal.getName() != null ?  modal.getName() : "");
        //商品售价
        holder.tvWholeProPrice.setText(modal.getPrice() != null ? "￥" + modal.getPrice() : "￥0.00");
        //商品市场价
        holder.tvWholeProPriceLine.setText(modal.getOriginal_price() != null ? "￥" +  modal.getOriginal_price() : "￥0.00");
        //市场价文字加中间划线
        AutoLineTextView.addLine(holder.tvWholeProPriceLine);
        //商品售价文字颜色
        holder.tvWholeProPrice.setTextColor(Constant.getMaincolor());
        //商品市场价在为0时不显示
        holder.tvWholeProPriceLine.setVisibility(holder.tvWholeProPriceLine.getText().toString().equals("￥0.00")?View.GONE:View.VISIBLE);
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be created before data arrives.
        return list == null ? 0 : list.size();
    }

    private ItemClick itemClickLitener;

    public void setItemClickLitener(ItemClick itemClickLitener) {
        this.itemClickLitener = itemClickLitener;
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor, so each one is set before
     * onBindViewHolder uses it.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_whole_img)
        ImageView ivWholeImg;
        @Bind(R.id.tv_whole_pro_name)
        TextView tvWholeProName;
        @Bind(R.id.tv_whole_pro_price)
        TextView tvWholeProPrice;
        @Bind(R.id.tv_whole_pro_price_line)
        TextView tvWholeProPriceLine;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

}
