/*
 * Renders product tiles in an AdapterView, styled by one shared component configuration that sets
 * which fields show, the display style and the corner radius. getView reuses a recycled row
 * through the holder kept in its tag, then sets visibilities, sizes and texts again each time,
 * since a reused row keeps whatever the previous product left. Flags in Constant decide whether
 * the cart button gives way to an estimated-earnings line. Taps on the tile and on the cart button
 * go to an optional RvItemClick listener with the row position.
 */
package com.dalnelix.zj.adapter;

import android.content.Context;
import android.graphics.Paint;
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
import com.dalnelix.zj.entity.GoodsComponent;
import com.dalnelix.zj.entity.ProductListBean;
import com.dalnelix.zj.event.RvItemClick;
import com.dalnelix.zj.utils.AutoLineTextView;
import com.dalnelix.zj.utils.SizeUtil;
import com.dalnelix.zj.utils.glide.GlideRoundTransform;

import java.util.List;

public class GoodComponentAdapter extends BaseAdapter {

    private Context context;
    private List<ProductListBean> list;
    /**
     * One configuration for all rows; getView dereferences it on every call, so it must not be
     * null.
     */
    private GoodsComponent.ContentBean contentBean;

    public GoodComponentAdapter(Context context, List<ProductListBean> list, GoodsComponent.ContentBean contentBean) {
        this.context = context;
        this.list = list;
        this.contentBean = contentBean;
    }

    /**
     * Optional; while null, taps are ignored.
     */
    private RvItemClick itemClickLitener;

    public void setItemClickLitener(RvItemClick itemClickLitener) {
        this.itemClickLitener = itemClickLitener;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder ;
        // A new row is inflated and its holder stored as the tag; a recycled row gets its holder
        // back from the tag, so views are looked up only once per row.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.shop_details_item_good_component, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        List<String> goods_info_show = contentBean.getGoods_info_show();
        int display_style = contentBean.getDisplay_style();
        contentBean.getImage_zoom();
        double border_radius = contentBean.getBorder_radius();

        ProductListBean bean = list.get(position);
        // The cart icon is tinted with the main colour on every bind.
        viewHolder.ivAdd.setColorFilter(Constant.getMaincolor());

        // When no field list is given, every optional field is hidden. Style 5 below hides the
        // cart button whatever the list says.
        if (goods_info_show != null && goods_info_show.size() > 0) {
            viewHolder.tvName.setVisibility(goods_info_show.contains("g_name") ? View.VISIBLE : View.GONE);
            viewHolder.tvPrice.setVisibility(goods_info_show.contains("g_price") ? View.VISIBLE : View.GONE);
            viewHolder.tvOriginalPrice.setVisibility(goods_info_show.contains("g_line") ? View.VISIBLE : View.GONE);
            viewHolder.ivAdd.setVisibility(goods_info_show.contains("g_car") ? View.VISIBLE : View.GONE);
        } else {
            viewHolder.tvName.setVisibility(View.GONE);
            viewHolder.tvPrice.setVisibility(View.GONE);
            viewHolder.tvOriginalPrice.setVisibility(View.GONE);
            viewHolder.ivAdd.setVisibility(View.GONE);
        }
        // Style 5 overrides the cart-button visibility set from goods_info_show: it is always
        // hidden here; other styles keep what the list gave.
        if (display_style == 5) {
            viewHolder.ivAdd.setVisibility(View.GONE);
            // Style 5 uses a two-line name, picture height 240, a white rounded background of
            // radius 16 and a stretched picture; other styles use one line, height 280, the
            // configured radius and a centre crop.
            viewHolder.tvName.setLines(2);
            SizeUtil.setHeight(240, viewHolder.ivPic);
            convertView.setBackground(SizeUtil.getRoundDrawable(16, 0xffffffff));
            viewHolder.ivPic.setScaleType(ImageView.ScaleType.FIT_XY);
        } else {
            viewHolder.tvName.setLines(1);
            SizeUtil.setHeight(280, viewHolder.ivPic);
            // The configured radius is truncated to int, for example 7.9 becomes 7.
            convertView.setBackground(SizeUtil.getRoundDrawable((int) border_radius, 0xffffffff));
            viewHolder.ivPic.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // Only when is_gift and is_member are both 1 is the cart button hidden and an earnings
        // line shown, whatever the style; style 5 shows tvYugushouyi2 and the others tvYugushouyi.
        // Both get the same text, with "0" when the amount is null.
        if(Constant.is_gift == 1 && Constant.is_member == 1){
            viewHolder.ivAdd.setVisibility(View.GONE);
            if (display_style == 5) {
                viewHolder.tvYugushouyi.setVisibility(View.GONE);
                viewHolder.tvYugushouyi2.setVisibility(View.VISIBLE);
            }else{
                viewHolder.tvYugushouyi.setVisibility(View.VISIBLE);
                viewHolder.tvYugushouyi2.setVisibility(View.GONE);
            }
                viewHolder.tvYugushouyi.setText("预估收益￥" + (bean.getSelf_by_get_money() != null ? bean.getSelf_by_get_money()
                        : "0"));
                viewHolder.tvYugushouyi2.setText("预估收益￥" + (bean.getSelf_by_get_money() != null ? bean.getSelf_by_get_money()
                        : "0"));
        }else{
            // Both earnings views are hidden here so a recycled row does not keep one from an
            // earlier product.
            viewHolder.tvYugushouyi.setVisibility(View.GONE);
            viewHolder.tvYugushouyi2.setVisibility(View.GONE);
        }

        // The tag shows when is_self_support is 0 and is hidden for any other value.
        if (list.get(position).getIs_self_support () == 0){
            viewHolder.tv_is_self.setVisibility(View.VISIBLE);
            viewHolder.tv_is_self.setBackground(SizeUtil.getRoundDrawable(viewHolder.tv_is_self,8,new int[]{5,3,5,3}));

        }else {
            viewHolder.tv_is_self.setVisibility(View.GONE);
        }

        //加载图片
        Glide.with(context)
                .load(bean.getImage())
                .placeholder(R.drawable.empty_default)
                .error(R.drawable.empty_default)
                .transform(new GlideRoundTransform(context, 8))
                .into(viewHolder.ivPic);
        //名字
        viewHolder.tvName.setText(bean.getName() != null ? bean.getName() : "...");
        // setTwoMiss runs on the name only while the tag is visible, and only after the name text
        // has been set.
        if(viewHolder.tv_is_self.getVisibility() == View.VISIBLE)
        AutoLineTextView.setTwoMiss(viewHolder.tvName);
        //售价
        viewHolder.tvPrice.setText("￥" + (bean.getPrice() != null ? bean.getPrice() : "0"));
        viewHolder.tvPrice.setTextColor(Constant.getMaincolor());
        //原价
        viewHolder.tvOriginalPrice.setVisibility("0.00".equals(bean.getOriginal_price()) ? View.GONE : View.VISIBLE);
        viewHolder.tvOriginalPrice.setText("￥" + (bean.getOriginal_price() !=null ? bean.getOriginal_price() : "0"));
        // The paint flags are set on every bind so the original price is drawn struck through.
        viewHolder.tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // New listeners are set on every bind so they report this call's position, not the one a
        // recycled row was first built for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickLitener != null) {
                    itemClickLitener.itemClick(v, position);
                }
            }
        });
        viewHolder.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickLitener != null) {
                    itemClickLitener.btn1Click(view, position);
                }
            }
        });
        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.iv_pic)
        ImageView ivPic;
        @Bind(R.id.tv_is_self)
        TextView tv_is_self;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.tv_original_price)
        TextView tvOriginalPrice;
        @Bind(R.id.iv_add)
        ImageView ivAdd;
        @Bind(R.id.tv_yugushouyi)
        TextView tvYugushouyi;
        @Bind(R.id.tv_yugushouyi2)
        TextView tvYugushouyi2;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
