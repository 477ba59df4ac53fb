/*
 * Lists the buyers who joined a group deal, one row each with avatar, nickname and join time. The
 * list given to the constructor or to setList is held by reference and read on every bind. setList
 * and remove both redraw all rows through notifyDataSetChanged. A click on a row passes its
 * position to the ItemClick listener if one is set.
 */
package com.dalnelix.zj.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dalnelix.zj.R;
import com.dalnelix.zj.entity.TuanModal;
import com.dalnelix.zj.event.ItemClick;
import com.dalnelix.zj.utils.CircularImage;

import java.util.List;

/**
 * 拼团参团人列表
 */

public class TuanBuyerRvAdap extends RecyclerView.Adapter<TuanBuyerRvAdap.ViewHolder> {
    Context context;
    List<TuanModal.BuyListBean> list;

    public TuanBuyerRvAdap(Context context, List<TuanModal.BuyListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setList(List<TuanModal.BuyListBean> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

    /**
     * Removes from the held list itself, so the caller's list loses the item too; position must be
     * in range.
     */
    public void remove(int position){
        list.remove(position);
        this.notifyDataSetChanged();
    }

    @Override
    public TuanBuyerRvAdap.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tuan_buyer_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(TuanBuyerRvAdap.ViewHolder holder, final int position) {
        // A null or empty nickname shows 匿名用户, and a null join time shows -参团. The avatar shows
        // empty_default both while loading and when loading fails.
        final TuanModal.BuyListBean modal = list.get(position);
        // The listener field is read at click time, so setItemClickLitener still takes effect
        // after rows are shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickLitener != null) {
                    itemClickLitener.itemClick(v, position);
                }
            }
        });
        //头像
        Glide.with(context).load(modal.getAvatar()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into(holder.ivIcon);
        //账户
        holder.tvName.setText((modal.getNickname() != null && !modal.getNickname().equals("")) ? modal.getNickname() : "匿名用户");
        //时间
        holder.tvTime.setText((modal.getAdd_time_txt() != null ? modal.getAdd_time_txt() : "-") + "参团");
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so no bind runs before data arrives.
        return list == null ? 0 : list.size();
    }

    private ItemClick itemClickLitener;

    public void setItemClickLitener(ItemClick itemClickLitener) {
        this.itemClickLitener = itemClickLitener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_icon)
        CircularImage ivIcon;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_time)
        TextView tvTime;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

}
