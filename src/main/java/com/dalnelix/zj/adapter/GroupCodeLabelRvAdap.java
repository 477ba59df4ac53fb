/*
 * RecyclerView adapter for the group code label grid. Each cell shows a label name in white on a
 * rounded background. Taps go to the optional ItemClick listener with the cell's position. setList
 * swaps the data and redraws the grid, and a null list shows an empty grid.
 */
package com.dalnelix.zj.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalnelix.zj.R;
import com.dalnelix.zj.entity.GroupCodeLabel;
import com.dalnelix.zj.event.ItemClick;
import com.dalnelix.zj.utils.SizeUtil;

import java.util.List;

/**
 * 群活码的标签格子，点击某个标签进入该标签的群码
 */
public class GroupCodeLabelRvAdap extends RecyclerView.Adapter<GroupCodeLabelRvAdap.ViewHolder> {
    private List<GroupCodeLabel.ErrMsgBean.LableListBean> list;
    private ItemClick itemClickLitener;

    public GroupCodeLabelRvAdap(List<GroupCodeLabel.ErrMsgBean.LableListBean> list) {
        this.list = list;
    }

    public void setItemClickLitener(ItemClick itemClickLitener) {
        this.itemClickLitener = itemClickLitener;
    }

    public void setList(List<GroupCodeLabel.ErrMsgBean.LableListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent but not attached, so the XML layout params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_group_code_label, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tv_label_name.setText(list.get(position).getName());
        holder.tv_label_name.setTextColor(Color.WHITE);
        // The rounded background is rebuilt for the cell's text view on each bind.
        holder.tv_label_name.setBackground(SizeUtil.getRoundDrawable(holder.tv_label_name, 10));
        // A new listener is made on every bind, so the position it captures matches the label
        // currently bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, taps are ignored.
                if (itemClickLitener != null) {
                    itemClickLitener.itemClick(holder.itemView, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the grid can be created before the data arrives.
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_label_name;

        ViewHolder(View itemView) {
            super(itemView);
            tv_label_name = (TextView) itemView.findViewById(R.id.tv_label_name);
        }
    }
}
