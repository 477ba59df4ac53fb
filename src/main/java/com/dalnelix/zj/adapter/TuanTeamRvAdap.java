/*
 * Lists open group teams, each row showing the leader's avatar, nickname, deadline, team size and
 * join progress. Rows are bound from the held list, which setList replaces and remove edits, and
 * both redraw all rows. The join button and the type text take the shared main colour from
 * Constant. A row click reports the list index to the ItemClick listener if one is set.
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
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.entity.TuanModal;
import com.dalnelix.zj.event.ItemClick;
import com.dalnelix.zj.utils.CircularImage;

import java.util.List;

/**
 * 拼团团队头列表
 */

public class TuanTeamRvAdap extends RecyclerView.Adapter<TuanTeamRvAdap.ViewHolder> {
    Context context;
    List<TuanModal.TeamListBean> list;

    public TuanTeamRvAdap(Context context, List<TuanModal.TeamListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setList(List<TuanModal.TeamListBean> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

    public void remove(int position){
        list.remove(position);
        this.notifyDataSetChanged();
    }

    @Override
    public TuanTeamRvAdap.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tuan_team, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(TuanTeamRvAdap.ViewHolder holder, final int position1) {
        // Nothing is bound when the list is empty, which also keeps the modulo below from dividing
        // by zero.
        if(list.size() > 0){
            // Wraps any adapter position onto the list, e.g. with 3 teams position 4 reads team 1.
            // While getItemCount equals the list size, the index is the position itself.
            final int position = position1 % (list.size());
            // getUser() is read for the avatar and nickname with no null check, so each team needs
            // a user. A null or empty nickname shows 匿名用户, and a null end time shows 截止....
            final TuanModal.TeamListBean relatAccount = list.get(position);
            // The wrapped index, not the raw position, is what the click listener reports.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickLitener != null) {
                        itemClickLitener.itemClick(v, position);
                    }
                }
            });
            //团类型文字样式
            holder.tvTuanType.setTextColor(Constant.getMaincolor());
            holder.tvGoTuan.setBackgroundColor(Constant.getMaincolor());
            //头像
            Glide.with(context).load(relatAccount.getUser().getAvatar()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into(holder.ivIcon);
            //账户
            holder.tvName.setText((relatAccount.getUser().getNickname() != null && !relatAccount.getUser().getNickname().equals("")) ? relatAccount.getUser().getNickname() : "匿名用户");
            //时间
            holder.tvTime.setText("截止" + (relatAccount.getEnd_time_txt() != null ? relatAccount.getEnd_time_txt() : "..."));
            //团类型
            if (relatAccount.getType() == 0){
                // Type 0 shows order_number on both sides, e.g. 5 orders gives 不限  5/5.
                holder.tvTuanType.setText("不限  " + relatAccount.getOrder_number() + "/" + relatAccount.getOrder_number());
            } else {
                // Other types show the join count against the required size, e.g. number 3 and
                // order_number 2 give 3人团  2/3.
                holder.tvTuanType.setText(relatAccount.getNumber() + "人团  " + relatAccount.getOrder_number() + "/" + relatAccount.getNumber());
            }
        }
    }


    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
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
        @Bind(R.id.tv_tuan_type)
        TextView tvTuanType;
        @Bind(R.id.tv_go_tuan)
        TextView tvGoTuan;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

}
