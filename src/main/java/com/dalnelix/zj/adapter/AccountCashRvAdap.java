/*
 * Shows a list of cash withdrawal records in a RecyclerView, one row per StoreWithdrawalListBean,
 * using the account-detail row layout. onCreateViewHolder inflates a row, and its holder binds the
 * row's views. onBindViewHolder copies the record's avatar, time, amount and status into those
 * views and attaches a click handler that reports the row position to the registered ItemClick.
 * setList and remove change the backing data and redraw every row.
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
import com.dalnelix.zj.entity.DrawlCashList;
import com.dalnelix.zj.event.ItemClick;
import com.dalnelix.zj.utils.CircularImage;

import java.util.List;

public class AccountCashRvAdap extends RecyclerView.Adapter<AccountCashRvAdap.ViewHolder> {
    Context context;
    /**
     * Backing records; may be null, and getItemCount then reports zero rows.
     */
    List<DrawlCashList.ErrMsgBean.StoreWithdrawalListBean> list;
    private ItemClick itemClickLitener;

    public AccountCashRvAdap(Context context, List<DrawlCashList.ErrMsgBean.StoreWithdrawalListBean> list) {
        this.context = context;
        this.list = list;

    }

    /**
     * Swaps the list reference rather than copying its contents, then rebinds all rows.
     */
    public void setList(List<DrawlCashList.ErrMsgBean.StoreWithdrawalListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Removes from the same list object that was passed in, so the caller's list shrinks too; a
     * position outside the list makes List.remove throw. The full notifyDataSetChanged rebinds
     * every row, so the positions captured by the click handlers move with the removal.
     */
    public void remove(int position) {
        list.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(com.dalnelix.zj.R.layout.item_account_detail, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        DrawlCashList.ErrMsgBean.StoreWithdrawalListBean relatAccount = list.get(position);
        // position is captured when the row is bound and stays correct only because each list
        // change rebinds all rows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickLitener != null)
                    itemClickLitener.itemClick(v, position);
            }
        });
        // Glide shows empty_default while the avatar loads and also when loading fails.
        Glide.with(context)
                .load(relatAccount.getAvatar())
                .placeholder(com.dalnelix.zj.R.drawable.empty_default)
                .error(com.dalnelix.zj.R.drawable.empty_default)
                .into(holder.ivIcon);
        holder.ivTitle.setText("");
        // Both the order number view and the time view show add_time; a null value shows "..."
        // instead.
        holder.tvOrderNum.setText(relatAccount.getAdd_time() != null ? relatAccount.getAdd_time() : "...");
        holder.tvOrderTime.setText(relatAccount.getAdd_time() != null ? relatAccount.getAdd_time() : "...");
        holder.tvOrderAmount.setText(relatAccount.getAmount() != null ? relatAccount.getAmount() : "...");
        // Status codes 1 to 4 map to fixed labels: applying, bank processing, withdrawal succeeded
        // and withdrawal failed. Any other code clears the label so a reused row keeps no earlier
        // text.
        int statu = relatAccount.getStatus();
        switch (statu) {
            case 1:
                holder.tvOrderStatus.setText("申请中");
                break;
            case 2:
                holder.tvOrderStatus.setText("银行处理中 ");
                break;
            case 3:
                holder.tvOrderStatus.setText("提现成功");
                break;
            case 4:
                holder.tvOrderStatus.setText("提现失败");
                break;
            default:
                holder.tvOrderStatus.setText("");
                break;
        }
    }

    /**
     * The listener may stay null; clicks are then ignored.
     */
    public void setItemClickLitener(ItemClick itemClickLitener) {
        this.itemClickLitener = itemClickLitener;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    /**
     * Static, so it holds no reference to the adapter; ButterKnife.bind fills its annotated fields
     * through AccountCashRvAdap$ViewHolder$$ViewBinder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(com.dalnelix.zj.R.id.iv_icon)
        CircularImage ivIcon;
        @Bind(com.dalnelix.zj.R.id.iv_title)
        TextView ivTitle;
        @Bind(com.dalnelix.zj.R.id.tv_order_num)
        TextView tvOrderNum;
        @Bind(com.dalnelix.zj.R.id.tv_order_time)
        TextView tvOrderTime;
        @Bind(com.dalnelix.zj.R.id.tv_order_status)
        TextView tvOrderStatus;
        @Bind(com.dalnelix.zj.R.id.tv_order_amount)
        TextView tvOrderAmount;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
