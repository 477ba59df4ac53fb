/*
 * Shows the products of one order in a RecyclerView, one row per ProductListBean, and hands clicks
 * back to the owning screen. onCreateViewHolder inflates a row whose ViewHolder gets its views
 * from ButterKnife. onBindViewHolder then fills the image, self-support tag, name, price,
 * quantity, SKU properties and return button from the bean at that position. Two optional
 * callbacks, ItemClick for the whole row and ITuihuo for the return button, are set after
 * construction and checked for null at click time, so clicks made before they are set are ignored.
 */
package com.dalnelix.zj.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.dalnelix.zj.entity.PropertyListBean;
import com.dalnelix.zj.event.ItemClick;
import com.dalnelix.zj.utils.AutoLineTextView;
import com.dalnelix.zj.utils.SizeUtil;

import java.util.List;

public class OrderDetailsProductAdapter extends RecyclerView.Adapter<OrderDetailsProductAdapter.ViewHolder> {

    private Context context;
    /**
     * May be null, in which case getItemCount reports zero rows; setProduct_list replaces it as a
     * whole.
     */
    private List<ProductListBean> product_list;
    private ItemClick itemClickLitener;

    public OrderDetailsProductAdapter(Context context, List<ProductListBean> product_list) {
        this.context = context;
        this.product_list = product_list;
    }

    /**
     * Swaps in the new list and redraws every row, since no finer-grained change notice is sent.
     */
    public void setProduct_list(List<ProductListBean> product_list) {
        this.product_list = product_list;
        notifyDataSetChanged();
    }

    public void setItemClickLitener(ItemClick itemClickLitener) {
        this.itemClickLitener = itemClickLitener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_order_details, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {

        // A fresh listener is set on each bind, so a reused row reports the position it was last
        // bound to rather than an earlier one.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickLitener != null) {
                    itemClickLitener.itemClick(view, position);
                }
            }
        });
        viewHolder.tvOrderDetailsPrice.setTextColor(Constant.getMaincolor());

        final ProductListBean productListVo = product_list.get(position);
        Glide.with(context).load(productListVo.getImage()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into(viewHolder.ivOrderDetailsPic);


        //是否为自营
        if (productListVo.getIs_self_support() == 0) {
            viewHolder.tv_is_self_order_details.setVisibility(View.VISIBLE);
            viewHolder.tv_is_self_order_details.setBackground(SizeUtil.getRoundDrawable(viewHolder.tv_is_self_order_details,8,
                    new int[]{5, 3, 5, 3}));
        } else {
            viewHolder.tv_is_self_order_details.setVisibility(View.GONE);
        }
        viewHolder.tvOrderDetailsName.setText(productListVo.getName() != null ? productListVo.getName() : "");
        // Reads the visibility that was just set above, so the name gets the two-line treatment
        // only when the self-support tag is showing.
        if (viewHolder.tv_is_self_order_details.getVisibility() == View.VISIBLE)
            AutoLineTextView.setTwoMiss(viewHolder.tvOrderDetailsName);



        // Example: price "99" with discount "8" shows "￥99", an ideographic space, "8" and the
        // discount character, while a discount of "0" shows just "￥99".
        if (productListVo.getPro_price() != null && !TextUtils.isEmpty(productListVo.getPro_price())) {
            viewHolder.tvOrderDetailsPrice.setText("￥" + productListVo.getPro_price());
            if (productListVo.getDiscount() != null && !TextUtils.isEmpty(productListVo.getDiscount())
                    && !productListVo.getDiscount().equals("0")) {
                viewHolder.tvOrderDetailsPrice.setText("￥" + productListVo.getPro_price() + "\u3000"
                        + productListVo.getDiscount() + "折");
            }
        }

        // A null quantity clears the text, and a quantity of 3 shows x3.
        viewHolder.tvOrderDetailsQuantity.setText(productListVo.getPro_num() != null ? "x" + productListVo.getPro_num() : "");

        // With an empty or null SKU list, the property text is cleared. Each
        // entry adds "name:value" plus a newline, so the text always ends with a trailing newline.
        if (productListVo.getSku_data_arr() != null && productListVo.getSku_data_arr().size() > 0) {
            String col = "";
            List<PropertyListBean> sku_data_arr = productListVo.getSku_data_arr();
            for (PropertyListBean property : sku_data_arr) {
                col = col + property.getName() + ":" + property.getValue() + "\n";
            }
            viewHolder.tvOrderDetailsProperty.setText(col);
        } else {
            viewHolder.tvOrderDetailsProperty.setText("");
        }

        // The rounded background is set before the visibility choice, so it is in place whichever
        // label ends up showing.
        viewHolder.tv_tuihuo.setBackground(SizeUtil.getRoundDrawable(viewHolder.tv_tuihuo, 10));
        // is_return is checked first, so when both flags are true the button shows the first
        // label. INVISIBLE rather than GONE keeps the button's space in the row layout.
        if (productListVo.isIs_return()) {
            viewHolder.tv_tuihuo.setVisibility(View.VISIBLE);
            viewHolder.tv_tuihuo.setText("申请退货");
        } else if (productListVo.isHas_return()) {
            viewHolder.tv_tuihuo.setVisibility(View.VISIBLE);
            viewHolder.tv_tuihuo.setText("查看退货");
        } else {
            viewHolder.tv_tuihuo.setVisibility(View.INVISIBLE);
        }
        viewHolder.tv_tuihuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback receives the button's current label and the row's position.
                // Receivers tell the two cases apart by that text.
                if (iTuihuo != null) {
                    iTuihuo.returnGoods(viewHolder.tv_tuihuo.getText().toString(), position);
                }
            }
        });
    }

    /**
     * Optional; a click on the return button does nothing while this is null.
     */
    private ITuihuo iTuihuo;

    public void setiTuihuo(ITuihuo iTuihuo) {
        this.iTuihuo = iTuihuo;
    }

    /**
     * text is the label the button showed at click time, and position is the adapter position
     * captured at bind time.
     */
    public interface ITuihuo {
        void returnGoods(String text, int position);
    }

    @Override
    public int getItemCount() {
        return product_list == null ? 0 : product_list.size();
    }

    /**
     * The fields are package-private because the ButterKnife ViewBinder in this package writes
     * them directly.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_order_details_pic)
        ImageView ivOrderDetailsPic;
        @Bind(R.id.tv_is_self_order_details)
        TextView tv_is_self_order_details;
        @Bind(R.id.tv_order_details_name)
        TextView tvOrderDetailsName;
        @Bind(R.id.tv_order_details_quantity)
        TextView tvOrderDetailsQuantity;
        @Bind(R.id.tv_order_details_price)
        TextView tvOrderDetailsPrice;
        @Bind(R.id.tv_order_details_property)
        TextView tvOrderDetailsProperty;
        @Bind(R.id.tv_tuihuo)
        TextView tv_tuihuo;

        ViewHolder(View view) {
            super(view);
            // Fills the @Bind fields from view; this must run before onBindViewHolder touches any
            // of them.
            ButterKnife.bind(this, view);
        }
    }
}
