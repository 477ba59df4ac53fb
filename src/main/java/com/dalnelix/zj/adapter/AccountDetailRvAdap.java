/*
 * Lists financial records in a RecyclerView using the shared account-detail row layout. Each bind
 * fills in the avatar, title, order number, time and profit of the record at that position. It
 * also attaches a click handler that passes the position to the registered ItemClick. The status
 * code sets a label and, for two codes, a text colour, after which the status view is hidden.
 * setList and remove change the data and rebind all rows.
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
import com.dalnelix.zj.entity.AccountDetail;
import com.dalnelix.zj.event.ItemClick;
import com.dalnelix.zj.utils.CircularImage;

import java.util.List;

public class AccountDetailRvAdap extends RecyclerView.Adapter<AccountDetailRvAdap.ViewHolder> {
    Context context;
    /**
     * May be null; getItemCount then gives zero.
     */
    List<AccountDetail.ErrMsgBean.FinancialRecordListBean> list;
    private ItemClick itemClickLitener;

    public AccountDetailRvAdap(Context context, List<AccountDetail.ErrMsgBean.FinancialRecordListBean> list) {
        this.context = context;
        this.list = list;

    }

    /**
     * Replaces the reference and redraws every row; the adapter does not copy the list.
     */
    public void setList(List<AccountDetail.ErrMsgBean.FinancialRecordListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Mutates the list in place, and an out-of-range position throws from List.remove. A full
     * notifyDataSetChanged rebinds all rows, so each row's captured position shifts with the
     * removal.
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
        AccountDetail.ErrMsgBean.FinancialRecordListBean relatAccount = list.get(position);
        // position is final and captured here; it stays correct only because every change to the
        // list rebinds all rows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickLitener != null)
                    itemClickLitener.itemClick(v, position);
            }
        });
        // empty_default is shown while the avatar loads and when the load fails.
        Glide.with(context)
                .load(relatAccount.getAvatar())
                .placeholder(com.dalnelix.zj.R.drawable.empty_default)
                .error(com.dalnelix.zj.R.drawable.empty_default)
                .into(holder.ivIcon);
        // Null fields become empty text, so a reused row shows nothing from an earlier record.
        holder.ivTitle.setText(relatAccount.getTitle() != null ? relatAccount.getTitle() : "");
        holder.tvOrderNum.setText(relatAccount.getOrder_no() != null ? relatAccount.getOrder_no() : "");
        holder.tvOrderTime.setText(relatAccount.getAdd_time() != null ? relatAccount.getAdd_time() : "");
        // Profit is prefixed with the yuan sign; for example, profit "12.50" shows as "￥12.50",
        // and a null profit shows nothing.
        holder.tvOrderAmount.setText(relatAccount.getProfit() != null ? "￥" + relatAccount.getProfit() : "");
        int statu = relatAccount.getStatus();
        // Codes 1 to 4 give in progress, refund, success and failure labels; any other code clears
        // the text.
        switch (statu) {
            case 1:
                holder.tvOrderStatus.setText("进行中");
                break;
            case 2:
                holder.tvOrderStatus.setText("退款");
                break;
            case 3:
                holder.tvOrderStatus.setText("成功");
                holder.tvOrderStatus.setTextColor(R.color.gray);
                break;
            case 4:
                holder.tvOrderStatus.setText("失败");
                holder.tvOrderStatus.setTextColor(R.color.primary_text_default_material_light);
                break;
            default:
                holder.tvOrderStatus.setText("");
        }
        // Hides the status view on every bind, whatever status was set above.
        holder.tvOrderStatus.setVisibility(View.GONE);
    }

    public void setItemClickLitener(ItemClick itemClickLitener) {
        this.itemClickLitener = itemClickLitener;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    /**
     * The annotated fields are filled by ButterKnife.bind through
     * AccountDetailRvAdap$ViewHolder$$ViewBinder.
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
