/*
 * Shows OpenVipGet products in a RecyclerView, one row per product with image, name, price,
 * original price and a transmit button. Rows are bound from the current list, and taps on the row
 * or on the button are passed with the row's position to an optional RvItemClick listener set
 * through setItemClickLitener. setList and remove change the list and refresh every row.
 */
package com.dalnelix.zj.adapter;

import android.app.Activity;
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
import com.dalnelix.zj.entity.OpenVipGet;
import com.dalnelix.zj.event.RvItemClick;
import com.dalnelix.zj.utils.AutoLineTextView;

import java.util.List;

public class GiftNewerRvAdap extends RecyclerView.Adapter<GiftNewerRvAdap.ViewHolder> {

    Activity activity;
    List<OpenVipGet.ProductsBean> list;

    public GiftNewerRvAdap(Activity activity, List<OpenVipGet.ProductsBean> list) {
        this.activity = activity;
        this.list = list;
    }

    public void setList(List<OpenVipGet.ProductsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void remove(int p) {
        // notifyDataSetChanged rebinds all visible rows, which also refreshes the position each
        // row's listeners captured at bind time.
        list.remove(p);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gift_newer, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        final OpenVipGet.ProductsBean relatAccount = list.get(position);
        // Glide shows empty_default while the image loads and also when loading fails.
        Glide.with(activity)
                .load(relatAccount.getImage())
                .placeholder(R.drawable.empty_default)
                .error(R.drawable.empty_default)
                .into(holder.ivImg);
        // A null name or price shows "..." instead.
        holder.tvName.setText(relatAccount.getName() != null ? relatAccount.getName() : "...");
        holder.tvPrice.setText(relatAccount.getPrice() != null ? relatAccount.getPrice(): "...");
        // The original price is blanked when null or exactly "0.00"; for example "39.90" is shown
        // as is, while "0.00" gives an empty string.
        holder.tvPriceOriginal.setText(relatAccount.getOriginal_price() != null && !relatAccount.getOriginal_price().equals("0.00")  ? relatAccount.getOriginal_price() : "");
        AutoLineTextView.addLine(holder.tvPriceOriginal);

        // Listeners are created on every bind so they carry this row's position; with no listener
        // set, taps do nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (itemClickLitener != null) {
                    itemClickLitener.itemClick(view, position);
                }
            }
        });
        holder.btnTransmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickLitener != null) {
                    itemClickLitener.btn1Click(v, position);
                }

            }
        });
    }


    private RvItemClick itemClickLitener;

    public void setItemClickLitener(RvItemClick itemClickLitener) {
        this.itemClickLitener = itemClickLitener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_img)
        ImageView ivImg;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.tv_price_original)
        TextView tvPriceOriginal;
        @Bind(R.id.btn_transmit)
        ImageView btnTransmit;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
