/*
 * Lists VIP products, each row showing an image, a name, a price and a choose button, and tracks a
 * single chosen row. selectList holds one flag per product, and select holds the chosen index or
 * -1. Tapping a row's button clears the previous flag and sets the new one. It then redraws and
 * passes the button and position to the ItemClick listener. The button reads "分享" when
 * Constant.is_member is 1 and "选择" otherwise.
 */
package com.dalnelix.zj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dalnelix.zj.R;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.entity.OpenVip;
import com.dalnelix.zj.event.ItemClick;

import java.util.ArrayList;
import java.util.List;

public class OpenVipAdap extends BaseAdapter {

    private Context context;
    private List<OpenVip.ProductsBean> list;
    /**
     * Parallel to list by index; getView reads selectList.get(position), so it needs at least as
     * many entries as list.
     */
    private List<Boolean> selectList;
    private static final String TAG = "OpenVipAdap";
    /**
     * -1 means nothing is chosen, and the click handler skips clearing a flag in that case.
     */
    private int select = -1;
    private ItemClick btnClickLitener;

    public OpenVipAdap(Context context, List<OpenVip.ProductsBean> list) {
        this.context = context;
        this.list = list;
        // With a null list selectList stays null, but getCount then returns 0, so getView never
        // reads it.
        if (list != null) {
            initSelect();
        }
    }
    /**
     * Every flag starts false; for example, three products give [false, false, false].
     */
    private void initSelect(){
        selectList=new ArrayList<>();
        for (int i=0;i<list.size();i++){
            selectList.add(false);
        }
    }
    /**
     * initSelect runs here and from the constructor, so selectList is rebuilt for each new list.
     */
    public void setList(List<OpenVip.ProductsBean> list) {
        this.list = list;
        select = -1;
        initSelect();
        notifyDataSetChanged();
    }
    public void remove(int p){
        list.remove(p);
        notifyDataSetChanged();
    }
    public void setBtnClickLitener(ItemClick btnClickLitener){
        this.btnClickLitener=btnClickLitener;
    }

    @Override
    public int getCount() {

        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.open_vip_product_item,null);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder= (ViewHolder) convertView.getTag();
        }

        // A chosen row shows the check image and a gray button text; the others hide the image and
        // use open_vip_text_color3.
        holder.ivChoosed.setVisibility(selectList.get(position)?View.VISIBLE:View.GONE);
        holder.btnChoose.setTextColor(selectList.get(position)?context.getResources().getColor(R.color.gray): context.getResources().getColor(R.color.open_vip_text_color3));
        holder.btnChoose.setText(Constant.is_member==1?"分享":"选择");
        holder.btnChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the old flag first keeps at most one true entry. For example, with
                // select at 0, tapping row 2 leaves [false, false, true] and select at 2.
                if (select!=-1){
                    selectList.set(select,false);
                }
                select=position;
                selectList.set(position,true);

                // The redraw comes before the listener call, so the listener runs with the
                // selection state already updated.
                notifyDataSetChanged();
                if (btnClickLitener != null){
                    btnClickLitener.itemClick(view,position);
                }
            }
        });

        OpenVip.ProductsBean product=  list.get(position);
        Glide.with(context).load(product.getImage()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into(holder.ivImg);
        holder.tvProName.setText(product.getName());
        holder.tvPrice.setText(product.getPrice());
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.iv_img)
        ImageView ivImg;
        @Bind(R.id.iv_choosed)
        ImageView ivChoosed;
        @Bind(R.id.tv_pro_name)
        TextView tvProName;
        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.btn_choose)
        TextView btnChoose;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
