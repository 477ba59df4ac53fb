/*
 * Shows address search results in a RecyclerView and keeps one of them marked as selected. A
 * parallel list of Boolean flags, one per address, records which row is selected.
 * last_select_position remembers that row's index, so select can clear the old flag in one step.
 * setList rebuilds the flags with the first row selected, select moves the mark, remove keeps the
 * flags and index aligned with the list, and onBindViewHolder tints the selected row with the main
 * colour.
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

import com.dalnelix.zj.R;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.entity.BaiduAddress;
import com.dalnelix.zj.event.ItemClick;

import java.util.ArrayList;
import java.util.List;

public class AddrListRvAdap extends RecyclerView.Adapter<AddrListRvAdap.ViewHolder> {
    Context context;
    private List<BaiduAddress.ResultsBean> list;
    private ItemClick itemClickLitener;
    /**
     * Index of the true flag in select_list; starts at 0.
     */
    private int last_select_position = 0;
    /**
     * Stays empty until setList is called, because the constructor's list gets no flags. Until
     * then, select does nothing and every row is drawn unselected.
     */
    private List<Boolean> select_list;

    public AddrListRvAdap(Context context, List<BaiduAddress.ResultsBean> list) {
        this.context = context;
        this.list = list;
        select_list = new ArrayList<>();
    }

    public List<BaiduAddress.ResultsBean> getList() {
        return list;
    }

    public void setList(List<BaiduAddress.ResultsBean> list) {
        this.list = list;
        initSelect();
        notifyDataSetChanged();
    }


    /**
     * Returns the address at the selected index, or null for a null or empty list; before any
     * select call this is the first address.
     */
    public BaiduAddress.ResultsBean getSelect() {
        return list != null && list.size() > 0 ? list.get(last_select_position) : null;
    }

    /**
     * Returns without change when there are no flags or the position is past them, and a negative
     * position throws. Otherwise the old flag is cleared before the new one is set, so one flag
     * stays true. For example, with row 0 selected, select(2) clears flag 0, sets flag 2 and moves
     * the index to 2.
     */
    public void select(int position) {
        if (select_list == null || select_list.size() <= 0)
            return;
        if (position < select_list.size()) {
            select_list.set(last_select_position, false);
            last_select_position = position;
            select_list.set(position, true);
            notifyDataSetChanged();
        }
    }

    /**
     * Rebuilds one flag per address, true for the first and false for the rest, and resets the
     * index to 0. An empty list leaves no flags, and list must not be null here.
     */
    private void initSelect() {
        select_list.clear();
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                last_select_position = 0;
                select_list.add(0, true);
            } else {
                select_list.add(false);
            }
        }
    }

    /**
     * Removes the address together with its flag and keeps the selected index within the list.
     */
    public void remove(int position) {
        list.remove(position);
        if (position < select_list.size()) {
            select_list.remove(position);
            // Removing a row before the selection shifts the index down by one: with row 3
            // selected, removing row 1 gives index 2, whose flag is already true.
            if (position < last_select_position) {
                last_select_position--;
            } else if (position == last_select_position) {
                // The selection stays on the same index when a row follows it, or else moves to
                // the new last row. With four addresses and row 3 selected, removing row 3 leaves
                // three flags, and min(3, 2) gives index 2, which is then set true. Removing the
                // only address gives max(0, -1) = 0 and sets no flag.
                last_select_position = Math.max(0, Math.min(position, select_list.size() - 1));
                if (select_list.size() > 0)
                    select_list.set(last_select_position, true);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(com.dalnelix.zj.R.layout.item_map_addr, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // position is captured at bind time; every list change calls notifyDataSetChanged, so rows
        // rebind with current positions.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickLitener != null)
                    itemClickLitener.itemClick(v, position);
            }
        });
        BaiduAddress.ResultsBean resultsBean = list.get(position);
        holder.tvAddrName.setText(resultsBean.getName());
        holder.tvAddrAddress.setText(resultsBean.getAddress());
        // A selected row gets the main colour on its icon and both texts. The else branch restores
        // the defaults, which reused holders need.
        if (select_list != null && select_list.size() > 0 && select_list.get(position)) {
            holder.iv_addr_icon.setColorFilter(Constant.getMaincolor());
            holder.tvAddrAddress.setTextColor(Constant.getMaincolor());
            holder.tvAddrName.setTextColor(Constant.getMaincolor());
        } else {
            holder.iv_addr_icon.clearColorFilter();
            holder.tvAddrAddress.setTextColor(context.getResources().getColor(R.color.bind_gray));
            holder.tvAddrName.setTextColor(context.getResources().getColor(R.color.black));
        }
    }

    public void setItemClickLitener(ItemClick itemClickLitener) {
        this.itemClickLitener = itemClickLitener;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    /**
     * A non-static inner class, so each holder keeps a reference to its adapter; its fields are
     * filled by ButterKnife.bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(com.dalnelix.zj.R.id.iv_addr_icon)
        ImageView iv_addr_icon;
        @Bind(com.dalnelix.zj.R.id.tv_addr_name)
        TextView tvAddrName;
        @Bind(com.dalnelix.zj.R.id.tv_addr_address)
        TextView tvAddrAddress;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
