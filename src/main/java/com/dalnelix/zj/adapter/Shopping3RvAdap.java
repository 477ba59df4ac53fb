/*
 * Shows shopping-cart rows in a RecyclerView from a list of ShoppingCartListVo, filling each row's
 * image, self-support badge, name, price and SKU property text. Rows are inflated from
 * adapter_shopping_cart, and their views are looked up once in ViewHolder through ButterKnife. Row
 * taps are forwarded with their position to an optional ItemClick listener set by
 * setItemClickLitener. setList and remove replace or shrink the held list and then refresh every
 * row with notifyDataSetChanged.
 */
package com.dalnelix.zj.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dalnelix.zj.R;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.entity.PropertyListBean;
import com.dalnelix.zj.entity.ShoppingCartListVo;
import com.dalnelix.zj.event.ItemClick;
import com.dalnelix.zj.utils.AutoLineTextView;
import com.dalnelix.zj.utils.SizeUtil;

import java.util.List;

public class Shopping3RvAdap extends RecyclerView.Adapter<Shopping3RvAdap.ViewHolder> {

    private List<ShoppingCartListVo> list;

    Context context;

    public Shopping3RvAdap(Context context, List<ShoppingCartListVo> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Replaces the list reference; a null list is tolerated by getItemCount, which then reports
     * zero rows.
     */
    public void setList(List<ShoppingCartListVo> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Removes from the held list itself, so a caller sharing that list sees it shrink too; p must
     * be a valid index or List.remove throws, and the full refresh rebinds every row with its new
     * position.
     */
    public void remove(int p){
        list.remove(p);
        notifyDataSetChanged();
    }

    /**
     * Stays null until setItemClickLitener is called; until then row taps are ignored.
     */
    private ItemClick itemClickLitener;//声明自定义的接口

    @Override
    public Shopping3RvAdap.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent with attachToRoot false so the row gets the RecyclerView's
        // layout params while RecyclerView itself attaches it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_shopping_cart, parent, false);
        //创建一个ViewHolder
        Shopping3RvAdap.ViewHolder viewHolder = new Shopping3RvAdap.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(Shopping3RvAdap.ViewHolder holder, final int position) {
        // The listener is recreated on each bind and captures this bind's position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (itemClickLitener != null) {
                    itemClickLitener.itemClick(view, position);
                }
            }
        });

        final ShoppingCartListVo bean = list.get(position);
        // The check icon is reset to icon_null on every bind, so no selection state is drawn here.
        holder.adapterShoppingCartCheck.setImageResource(R.drawable.icon_null);
        // Glide shows empty_default both while the image loads and if loading fails.
        Glide.with(context).load(bean.getImage()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into(holder.adapterShoppingCartPic);
        // Here the self-support flag is numeric: 0 shows the badge, and any other value hides it.
        if (bean.getIs_self_support() == 0) {
            holder.tv_is_self.setVisibility(View.VISIBLE);
            holder.tv_is_self.setBackground(SizeUtil.getRoundDrawable(holder.tv_is_self, 8, new int[]{5, 3, 5, 3}));
        } else {
            holder.tv_is_self.setVisibility(View.GONE);
        }
        holder.adapterShoppingCartPrice.setTextColor(Constant.getMaincolor());
        holder.adapterShoppingCartName.setText(list.get(position).getName());
        // Checked after the badge branch because the name treatment depends on the visibility just
        // set.
        if (holder.tv_is_self.getVisibility() == View.VISIBLE) {
            AutoLineTextView.setTwoMiss(holder.adapterShoppingCartName);
        }
        holder.adapterShoppingCartPrice.setText(context.getResources().getString(R.string.adapter_renminbikongkong) + list.get(position).getPro_price());
        if (bean.getSku_data() != null && bean.getSku_data().size() > 0) {

            String str = "";
            List<PropertyListBean> sku_data_arr = bean.getSku_data();
            for (PropertyListBean property : sku_data_arr) {
                str = str + property.getName() + ":" + property.getValue() + "　";
            }
            holder.tvShoppingCartProperty.setText(str);
        } else {
            holder.tvShoppingCartProperty.setText("");
        }

    }


    /**
     * 暴露接口
     */
    public void setItemClickLitener(ItemClick itemClick) {

        itemClickLitener = itemClick;

    }


    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of an exception.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {


        @Bind(R.id.adapter_shopping_cart_check)
        ImageView adapterShoppingCartCheck;
        @Bind(R.id.adapter_shopping_cart_pic)
        ImageView adapterShoppingCartPic;
        @Bind(R.id.tv_is_self)
        TextView tv_is_self;
        @Bind(R.id.adapter_shopping_cart_name)
        TextView adapterShoppingCartName;
        @Bind(R.id.tv_shopping_cart_property)
        TextView tvShoppingCartProperty;
        @Bind(R.id.adapter_shopping_cart_price)
        TextView adapterShoppingCartPrice;
        @Bind(R.id.adapter_shopping_cart_quantity)
        TextView adapterShoppingCartQuantity;
        @Bind(R.id.adapter_shopping_cart_quantity_edit_minus)
        LinearLayout adapterShoppingCartQuantityEditMinus;
        @Bind(R.id.adapter_shopping_cart_quantity_edit)
        EditText adapterShoppingCartQuantityEdit;
        @Bind(R.id.adapter_shopping_cart_quantity_edit_add)
        LinearLayout adapterShoppingCartQuantityEditAdd;
        @Bind(R.id.adapter_shopping_cart_quantity_lin)
        LinearLayout adapterShoppingCartQuantityLin;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
