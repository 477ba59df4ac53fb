/*
 * Lists the group deal options, one row each with a price and a team size, on a background in the
 * shared main colour. The held list is read on each bind. setList replaces it and remove edits it
 * in place, and both redraw all rows. A row click passes its position to the ItemClick listener if
 * one is set.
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

import com.dalnelix.zj.R;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.entity.TuanModal;
import com.dalnelix.zj.event.ItemClick;

import java.util.List;

/**
 * 拼团人数列表
 */

public class TuanTypeRvAdap extends RecyclerView.Adapter<TuanTypeRvAdap.ViewHolder> {
    Context context;
    List<TuanModal.TuanConfigBean> list;

    public TuanTypeRvAdap(Context context, List<TuanModal.TuanConfigBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setList(List<TuanModal.TuanConfigBean> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

    /**
     * Edits the list the caller passed in, since it is held by reference; position must be in
     * range.
     */
    public void remove(int position) {
        list.remove(position);
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so no bind runs before data arrives.
        return list == null ? 0 : list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tuan_type, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The price is shown as ￥ followed by the bean's price as it prints.
        final TuanModal.TuanConfigBean bean = list.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickLitener != null) {
                    itemClickLitener.itemClick(v, position);
                }
            }
        });
        //整体背景
        holder.itemView.setBackgroundColor(Constant.getMaincolor());
        //团价
        holder.tvTuanPrice.setText("￥" + bean.getPrice());
        // Grade type 0 shows 不限> and ignores number. Any other type shows the number, e.g. number
        // 5 gives 5人团>.
        int type = bean.getGrade_type();
        if (type == 0) {
            holder.tvTuanPerson.setText("不限" + ">");
        } else {
            holder.tvTuanPerson.setText(bean.getNumber() + "人团" + ">");
        }
    }

    private ItemClick itemClickLitener;

    public void setItemClickLitener(ItemClick itemClickLitener) {
        this.itemClickLitener = itemClickLitener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_tuan_price)
        TextView tvTuanPrice;
        @Bind(R.id.tv_tuan_person)
        TextView tvTuanPerson;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

}
