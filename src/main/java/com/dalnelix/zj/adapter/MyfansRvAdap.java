/*
 * RecyclerView adapter for the fans list. Each row shows a fan's avatar through ImageLoader, the
 * nickname and the add time. setList replaces the data and redraws the rows. A null list shows no
 * rows.
 */
package com.dalnelix.zj.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalnelix.zj.R;
import com.dalnelix.zj.entity.Myfans;
import com.dalnelix.zj.utils.CircularImage;
import com.dalnelix.zj.utils.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 我的粉丝列表：头像、昵称、注册时间
 */
public class MyfansRvAdap extends RecyclerView.Adapter<MyfansRvAdap.ViewHolder> {
    private Context context;
    private List<Myfans.FansListBean> list;

    public MyfansRvAdap(Context context, List<Myfans.FansListBean> list) {
        // The context is stored but binding uses only the holder views and ImageLoader.
        this.context = context;
        this.list = list;
    }

    public void setList(List<Myfans.FansListBean> list) {
        this.list = list;
        // Redraws every row, since the old and new lists are not compared.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_my_fans, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Myfans.FansListBean fans = list.get(position);
        // The avatar is handed to the shared ImageLoader instance for the circular image view; the
        // row does not wait for it.
        ImageLoader.getInstance().displayImage(fans.getAvatar(), holder.iv_fans_avatar);
        holder.tv_fans_name.setText(fans.getNickname());
        // The time string is shown as received, with no formatting.
        holder.tv_fans_time.setText(fans.getAdd_time());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before data arrives.
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        CircularImage iv_fans_avatar;
        TextView tv_fans_name;
        TextView tv_fans_time;

        /**
         * Looks up the three views once per holder, so binding only sets their content.
         */
        ViewHolder(View itemView) {
            super(itemView);
            iv_fans_avatar = (CircularImage) itemView.findViewById(R.id.iv_fans_avatar);
            tv_fans_name = (TextView) itemView.findViewById(R.id.tv_fans_name);
            tv_fans_time = (TextView) itemView.findViewById(R.id.tv_fans_time);
        }
    }
}
