/*
 * Feeds a RecyclerView grid of recommended products, where each cell binds a product's image,
 * name, price and sales count. A tap on a cell is forwarded to the ItemClick listener set by the
 * caller. The list can be replaced with setList, which rebinds every cell, while the constructor
 * only stores the list. The shared grid layout also contains two extra views, which each
 * ViewHolder hides once when it is created.
 */
package com.dalnelix.zj.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalnelix.zj.R;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.entity.ProductListBean;
import com.dalnelix.zj.event.ItemClick;

import java.util.List;

/**
 * 推荐商品的网格列表：图片、名字、价格、销量，点击打开商品
 */
public class RecommendProListRvAdap extends RecyclerView.Adapter<RecommendProListRvAdap.ViewHolder> {
    private Context context;
    private List<ProductListBean> list;
    /**
     * Optional; while it is null, taps on cells do nothing.
     */
    private ItemClick itemClickLitener;

    public RecommendProListRvAdap(Context context, List<ProductListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setItemClickLitener(ItemClick itemClickLitener) {
        this.itemClickLitener = itemClickLitener;
    }

    /**
     * Returns the field itself, so edits made through it appear only after the adapter is
     * notified.
     */
    public List<ProductListBean> getList() {
        return list;
    }

    public void setList(List<ProductListBean> list) {
        this.list = list;
        // notifyDataSetChanged rebinds every cell, since no per-item change information is known.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false, so the XML layout parameters apply
        // and RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.classify_details_grid_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        ProductListBean pro = list.get(position);
        // The same drawable serves as placeholder while loading and as the error image, so a
        // failed load never leaves a blank cell.
        Glide.with(context).load(pro.getImage()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into(holder.iv_pic);
        holder.tv_name.setText(pro.getName());
        holder.tv_price.setTextColor(Constant.getMaincolor());
        // Price and sales labels are string resources joined directly to the raw values, with no
        // formatting.
        holder.tv_price.setText(context.getResources().getString(R.string.adapter_renminbi) + pro.getPrice());
        holder.tv_sales.setText(context.getResources().getString(R.string.adapter_xiaoliang) + pro.getSales());
        // A new listener is set on every bind so that it carries the position of the product just
        // bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickLitener != null) {
                    itemClickLitener.itemClick(holder.itemView, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before any data arrives.
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_pic;
        TextView tv_name;
        TextView tv_price;
        TextView tv_sales;

        ViewHolder(View itemView) {
            super(itemView);
            iv_pic = (ImageView) itemView.findViewById(R.id.classify_details_grid_adapter_left_icon);
            tv_name = (TextView) itemView.findViewById(R.id.classify_details_grid_adapter_first_text);
            tv_price = (TextView) itemView.findViewById(R.id.classify_details_grid_adapter_second_text);
            tv_sales = (TextView) itemView.findViewById(R.id.classify_details_grid_adapter_third_text);
            // 推荐列表只打开商品详情，不在这里加购物车
            itemView.findViewById(R.id.btn_add_card).setVisibility(View.GONE);
            // Hiding is done once per holder because holders are created only for this layout and
            // keep these views gone when reused.
            itemView.findViewById(R.id.tv_yuyue).setVisibility(View.GONE);
        }
    }
}
