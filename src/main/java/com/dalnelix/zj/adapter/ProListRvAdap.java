/*
 * Shows ProductListBean items in a RecyclerView, using one of two row layouts, list or grid. One
 * mode applies to the whole adapter, not to each item. setList replaces the data and the mode
 * together, and getItemViewType reports that mode for every position. onCreateViewHolder inflates
 * the matching layout, and onBindViewHolder picks its fill code by the holder's class. Row taps
 * and add-button taps go to the RvItemClick given through setItemClick, with the position as it
 * was when the row was bound.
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

import com.bumptech.glide.Glide;
import com.dalnelix.zj.R;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.entity.ProductListBean;
import com.dalnelix.zj.event.RvItemClick;

import java.util.List;

public class ProListRvAdap extends RecyclerView.Adapter {

    /**
     * This is the caller's list reference, held as is, so remove changes the caller's list too. A
     * null list is counted as empty by getItemCount.
     */
    private List<ProductListBean> list;
    private Context context;
    /**
     * The value 1 selects the list layout, and any other value selects the grid layout, so the
     * default of 2 starts in grid mode.
     */
    private int viewTypee = 2;
    private RvItemClick itemClick;

    public ProListRvAdap(List<ProductListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }
    public void setItemClick(RvItemClick itemClick) {
        this.itemClick = itemClick;
    }
    /**
     * Changes data and layout mode in one step, then rebinds every row. Because getItemViewType
     * returns the new mode, RecyclerView asks for holders of the new type and does not rebind
     * old-layout holders.
     */
    public void setList(List<ProductListBean> list,int type) {
        this.list = list;
        this.viewTypee = type;
        notifyDataSetChanged();
    }
    /**
     * The full refresh rebinds every row, so the position captured in each click listener matches
     * the shortened list again.
     */
    public void remove(int position){
        list.remove(position);
        notifyDataSetChanged();
    }
    // 创建新View，被LayoutManager所调用
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // The branch reads the field rather than the viewType argument. The two agree because
        // getItemViewType returns this same field.
        if (viewTypee == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.classify_details_list_adapter, parent, false);
            holder = new LiveItem1ViewHolder(view);
        } else {
            View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.classify_details_grid_adapter, parent, false);
            holder = new LiveItem2ViewHolder(view2);
        }
        return holder;
    }

    // 将数据与界面进行绑定的操作
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The listener is replaced on every bind, because position is a final value captured at
        // bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Row taps are ignored until setItemClick has supplied a listener.
                if (itemClick!=null){
                    itemClick.itemClick(holder.itemView, position);
                }
            }
        });
        ProductListBean pro = list.get(position);
        if (holder instanceof LiveItem1ViewHolder) {
            // Glide shows empty_default while the image loads and again if the load fails.
            Glide.with(context).load(pro.getImage()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into(((LiveItem1ViewHolder) holder).classifyDetailsListAdapterLeftIcon);
            ((LiveItem1ViewHolder) holder).classifyDetailsListAdapterFirstText.setText(list.get(position).getName());
            ((LiveItem1ViewHolder) holder).classifyDetailsListAdapterSecondText.setTextColor(Constant.getMaincolor());
            ((LiveItem1ViewHolder) holder).classifyDetailsListAdapterSecondText.setText(context.getResources().getString(R.string.adapter_renminbi) + list.get(position).getPrice());
            ((LiveItem1ViewHolder) holder).classifyDetailsListAdapterThirdText.setText(context.getResources().getString(R.string.adapter_xiaoliang) + list.get(position).getSales());
            ((LiveItem1ViewHolder) holder).btn_add_card1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The add button reports btn1Click with the clicked view and the bound
                    // position. The grid branch calls the same method.
                    itemClick.btn1Click(v,position);
                }
            });
        } else if (holder instanceof LiveItem2ViewHolder) {
            Glide.with(context).load(pro.getImage()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into(((LiveItem2ViewHolder) holder).classifyDetailsGridAdapterLeftIcon);
            ((LiveItem2ViewHolder) holder).classifyDetailsGridAdapterFirstText.setText(list.get(position).getName());
            ((LiveItem2ViewHolder) holder).classifyDetailsGridAdapterSecondText.setTextColor(Constant.getMaincolor());
            ((LiveItem2ViewHolder) holder).classifyDetailsGridAdapterSecondText.setText(context.getResources().getString(R.string.adapter_renminbi) + list.get(position).getPrice());
            ((LiveItem2ViewHolder) holder).classifyDetailsGridAdapterThirdText.setText(context.getResources().getString(R.string.adapter_xiaoliang) + list.get(position).getSales());
            ((LiveItem2ViewHolder) holder).btn_add_card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClick.btn1Click(v,position);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets the same type, so all rows share one layout at a time.
        return viewTypee;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    /**
     * Holder for the classify_details_list_adapter layout. ButterKnife.bind in the constructor
     * fills the annotated fields from itemView.
     */
    class LiveItem1ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.classify_details_list_adapter_left_icon)
        ImageView classifyDetailsListAdapterLeftIcon;
        @Bind(R.id.classify_details_list_adapter_first_text)
        TextView classifyDetailsListAdapterFirstText;
        @Bind(R.id.classify_details_list_adapter_second_text)
        TextView classifyDetailsListAdapterSecondText;
        @Bind(R.id.classify_details_list_adapter_third_text)
        TextView classifyDetailsListAdapterThirdText;
        @Bind(R.id.btn_add_card1)
        ImageView btn_add_card1;

        public LiveItem1ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the classify_details_grid_adapter layout. Its fields are filled by
     * ButterKnife.bind in the constructor, the same way as the list holder.
     */
    class LiveItem2ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.classify_details_grid_adapter_left_icon)
        ImageView classifyDetailsGridAdapterLeftIcon;
        @Bind(R.id.classify_details_grid_adapter_first_text)
        TextView classifyDetailsGridAdapterFirstText;
        @Bind(R.id.classify_details_grid_adapter_second_text)
        TextView classifyDetailsGridAdapterSecondText;
        @Bind(R.id.classify_details_grid_adapter_third_text)
        TextView classifyDetailsGridAdapterThirdText;
        @Bind(R.id.btn_add_card)
        ImageView btn_add_card;

        public LiveItem2ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
