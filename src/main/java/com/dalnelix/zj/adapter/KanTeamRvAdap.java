/*
 * Backs a RecyclerView of users from a KanuserListBean list, each shown with an avatar loaded by
 * Glide, an amount and a per-row click callback. Both holder types share one list and one bind
 * method. onCreateViewHolder picks a layout from the view type, and onBindViewHolder uses
 * instanceof to decide which fields to fill. setList and remove change the data and call
 * notifyDataSetChanged, so every visible row is rebound. Clicks go to the optional ItemClick
 * listener registered through setItemClickLitener.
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
import com.dalnelix.zj.entity.BarginDetailModal;
import com.dalnelix.zj.event.ItemClick;
import com.dalnelix.zj.utils.CircularImage;
import com.dalnelix.zj.utils.DateUtils;

import java.util.List;

public class KanTeamRvAdap extends RecyclerView.Adapter {

    /**
     * These view-type codes are checked in onCreateViewHolder: LIST_TYPE selects the list layout,
     * and any other value selects the icon layout.
     */
    public static final int ICON_TYPE = -1;
    public static final int LIST_TYPE = -2;

    Context context;
    List<BarginDetailModal.KanuserListBean> list;


    /**
     * The list is held by reference and may be null, in which case getItemCount reports 0.
     */
    public KanTeamRvAdap(Context context, List<BarginDetailModal.KanuserListBean> list) {
        super();
        this.context = context;
        this.list = list;
    }

    public void setList(List<BarginDetailModal.KanuserListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Calling notifyDataSetChanged rebinds all rows, so each click listener captures its shifted
     * position.
     */
    public void remove(int position) {
        this.list.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Any view type other than LIST_TYPE, including 0 and ICON_TYPE, gets the icon layout.
        // Inflating with parent and false applies the parent's layout params without attaching the
        // view, because RecyclerView attaches it itself.
        switch (viewType) {
            case LIST_TYPE:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_kan_team_listtype, parent, false);
                holder = new ViewHolderListType(view);
                break;
            default:
                View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_kan_team_icontype, parent, false);
                holder = new ViewHolderIconType(view1);
                break;
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final BarginDetailModal.KanuserListBean kanuser = list.get(position);
        // A new listener is set on each bind, replacing the one on a reused item view, and it
        // reports the position captured at bind time. With no ItemClick set, a click does nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickLitener != null)
                    itemClickLitener.itemClick(view, position);
            }
        });
        if (holder instanceof ViewHolderIconType) {
            // Both holder types load getWecha_id through Glide, showing empty_default while
            // loading and on failure. The amount is getDao divided by 100 and printed as a double:
            // "250" gives "￥2.5", "300" gives "￥3.0", and null gives "￥0". Non-numeric text makes
            // Double.valueOf throw NumberFormatException.
            Glide.with(context).load(kanuser.getWecha_id()).placeholder(R.drawable.empty_default)
                    .error(R.drawable.empty_default).into(((ViewHolderIconType) holder).ivKanTeamIcon2);
            ((ViewHolderIconType) holder).tvKanTeamKanAmount2.setText("￥" + (kanuser.getDao() != null ? Double.valueOf(kanuser.getDao()) / 100 : "0"));
            ((ViewHolderIconType) holder).tvKanTeamKanAmount2.setTextColor(Constant.getMaincolor());
        } else if (holder instanceof ViewHolderListType) {
            // The list layout also shows the name and the add time formatted by
            // DateUtils.getDateFormat, each left blank when null.
            Glide.with(context).load(kanuser.getWecha_id()).placeholder(R.drawable.empty_default)
                    .error(R.drawable.empty_default).into(((ViewHolderListType) holder).ivKanTeamIcon);
            ((ViewHolderListType) holder).ivKanTeamNickname.setText(kanuser.getName() != null ? kanuser.getName() : "");
            ((ViewHolderListType) holder).tvKanTeamTime.setText(kanuser.getAddtime() != null ? DateUtils.getDateFormat(kanuser.getAddtime()) : "");
            ((ViewHolderListType) holder).tvKanTeamKanAmount.setText("￥" + (kanuser.getDao() != null ? Double.valueOf(kanuser.getDao()) / 100 : "0"));
            ((ViewHolderListType) holder).tvKanTeamKanAmount.setTextColor(Constant.getMaincolor());
        }
    }

    /**
     * Stays null until setItemClickLitener is called, and click handling checks for that.
     */
    private ItemClick itemClickLitener;

    public void setItemClickLitener(ItemClick itemClickLitener) {
        this.itemClickLitener = itemClickLitener;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolderListType extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_kan_team_icon)
        CircularImage ivKanTeamIcon;
        @Bind(R.id.iv_kan_team_nickname)
        TextView ivKanTeamNickname;
        @Bind(R.id.tv_kan_team_time)
        TextView tvKanTeamTime;
        @Bind(R.id.tv_kan_team_kan_amount)
        TextView tvKanTeamKanAmount;

        ViewHolderListType(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Holder for item_kan_team_icontype rows, which carry only the amount and the avatar.
     */
    static class ViewHolderIconType extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_kan_team_kan_amount2)
        TextView tvKanTeamKanAmount2;
        @Bind(R.id.iv_kan_team_icon2)
        CircularImage ivKanTeamIcon2;

        ViewHolderIconType(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
