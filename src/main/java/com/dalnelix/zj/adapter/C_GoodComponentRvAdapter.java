/*
 * Renders a list of ProductListBean rows in a RecyclerView, styled by a single
 * GoodsComponent.ContentBean shared by every row. Each row inflates one layout that holds two
 * alternative blocks, and onBindViewHolder picks which block is shown from the content bean's
 * display style. The content bean also decides which price, name and add-button fields appear,
 * along with image height and corner radius. The global Constant values (screen width, main
 * colour, gift and member flags) tint and size the views. Row taps and add-button taps go to the
 * RvItemClick listener with the bound position, so setItemClickLitener has to be called before any
 * row can be clicked.
 */
package com.dalnelix.zj.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class C_GoodComponentRvAdapter extends RecyclerView.Adapter<C_GoodComponentRvAdapter.ViewHolder> {


    private Context context;
    /**
     * Held by reference and indexed by adapter position. getItemCount treats null as empty, but
     * onBindViewHolder reads it directly.
     */
    private List<ProductListBean> list;
    private RvItemClick itemClickLitener;
    /**
     * Supplies the style settings for every row. It is dereferenced on each bind, so the
     * constructor must receive a non-null value.
     */
    private GoodsComponent.ContentBean contentBean;


    public C_GoodComponentRvAdapter(Context context, List<ProductListBean> list, GoodsComponent.ContentBean contentBean) {
        this.context = context;
        this.list = list;
        this.contentBean = contentBean;
    }

    /**
     * Both the row click and the add-button clicks call this listener directly.
     */
    public void setItemClickLitener(RvItemClick itemClickLitener) {
        this.itemClickLitener = itemClickLitener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself. The
        // parent is still passed so the item's layout params resolve against it.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.shop_details_item_good_component, parent, false);
        ViewHolder holder = new ViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Field visibility is decided first and later steps override it. Display styles 3 and 5
        // hide ivAdd, and the gift/member check hides both add buttons again.
        // Reordering these blocks changes which rule wins.
        List<String> g_info = contentBean.getGoods_info_show();
        // Selects a branch of the switch below. Values outside 1–7 match no case, so the block and
        // image settings keep whatever a recycled holder last had.
        int display_style = contentBean.getDisplay_style();
        // Only display style 1 reads this value.
        int image_zoom = contentBean.getImage_zoom();
        // Cast to int wherever it is used, so a radius of 4.7 rounds corners by 4.
        final double border_radius = contentBean.getBorder_radius();

        ProductListBean bean = list.get(position);

        // Both add buttons are tinted on every bind, including when they end up hidden.
        holder.ivAdd.setColorFilter(Constant.getMaincolor());
        holder.ivAdd2.setColorFilter(Constant.getMaincolor());

        // Each token maps to a pair of views: "g_name" to the names, "g_price" to the prices,
        // "g_line" to the original prices and "g_car" to the add buttons. A null or empty list
        // hides all eight views.
        if (g_info != null && g_info.size() > 0) {
            holder.tvName.setVisibility(g_info.contains("g_name") ? View.VISIBLE : View.GONE);
            holder.tvName2.setVisibility(g_info.contains("g_name") ? View.VISIBLE : View.GONE);
            holder.tvPrice.setVisibility(g_info.contains("g_price") ? View.VISIBLE : View.GONE);
            holder.tvPrice2.setVisibility(g_info.contains("g_price") ? View.VISIBLE : View.GONE);
            holder.tvOriginalPrice.setVisibility(g_info.contains("g_line") ? View.VISIBLE : View.GONE);
            holder.tvOriginalPrice2.setVisibility(g_info.contains("g_line") ? View.VISIBLE : View.GONE);
            holder.ivAdd.setVisibility(g_info.contains("g_car") ? View.VISIBLE : View.GONE);
            holder.ivAdd2.setVisibility(g_info.contains("g_car") ? View.VISIBLE : View.GONE);

        }else {
            holder.tvName.setVisibility(View.GONE);
            holder.tvName2.setVisibility(View.GONE);
            holder.tvPrice.setVisibility(View.GONE);
            holder.tvPrice2.setVisibility(View.GONE);
            holder.tvOriginalPrice.setVisibility(View.GONE);
            holder.tvOriginalPrice2.setVisibility(View.GONE);
            holder.ivAdd.setVisibility(View.GONE);
            holder.ivAdd2.setVisibility(View.GONE);
        }
        switch (display_style) {
            case 1:
                holder.tvYugushouyi.setVisibility(View.VISIBLE);
                holder.tvYugushouyi2.setVisibility(View.GONE);
                holder.llGoodComponent1.setVisibility(View.VISIBLE);
                Glide.with(context).load(bean.getImage()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default)
                        .transform(new GlideRoundTransform(context, (int) border_radius)).into(holder.ivPic);
                holder.llGoodComponent2.setVisibility(View.GONE);
                holder.tvName.setLines(1);

                // The value passed to setHeight4 is computed with integer division. With
                // Constant.width 1080, zoom 1 gives 1080 and zoom 2 gives 1080/3*2 = 720. Zoom 3
                // and any other value give 360. Because the division happens first, 1000/3*2 gives
                // 666, not 667.
                switch (image_zoom) {
                    case 1:
                        SizeUtil.setHeight4(Constant.width, holder.ivPic);
                        break;
                    case 2:
                        SizeUtil.setHeight4(Constant.width / 3 * 2, holder.ivPic);
                        break;
                    case 3:
                    default:
                        SizeUtil.setHeight4(Constant.width / 3, holder.ivPic);
                        break;
                }

                holder.llGoodComponent1.setBackground(SizeUtil.getRoundDrawable((int) border_radius, Color.WHITE));
                holder.ivPic.setScaleType(ImageView.ScaleType.CENTER_CROP);

                break;

            case 2:
                holder.tvYugushouyi.setVisibility(View.VISIBLE);
                holder.tvYugushouyi2.setVisibility(View.GONE);
                holder.llGoodComponent1.setVisibility(View.VISIBLE);
                Glide.with(context).load(bean.getImage()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default)
                        .transform(new GlideRoundTransform(context, (int) border_radius)).into(holder.ivPic);
                holder.llGoodComponent2.setVisibility(View.GONE);
                holder.tvName.setLines(1);

                // The same width minus 300 sizes both the image and the whole item. For a width of
                // 1080 that is 780.
                SizeUtil.setHeight4(Constant.width - 300, holder.ivPic);
                SizeUtil.setWidth2(context, Constant.width - 300, holder.itemView);

                holder.llGoodComponent1.setBackground(SizeUtil.getRoundDrawable((int) border_radius, Color.WHITE));
                break;

            case 3:
                holder.tvYugushouyi.setVisibility(View.GONE);
                holder.tvYugushouyi2.setVisibility(View.VISIBLE);
                holder.llGoodComponent1.setVisibility(View.VISIBLE);
                Glide.with(context).load(bean.getImage()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default)
                        .transform(new GlideRoundTransform(context, (int) border_radius)).into(holder.ivPic);
                holder.llGoodComponent2.setVisibility(View.GONE);
                holder.ivAdd.setVisibility(View.GONE);
                holder.tvName.setLines(2);

                // For a width of 1080, (1080-100)/2 = 490 is used for both the image height and
                // the item width.
                SizeUtil.setHeight4((Constant.width - 100) / 2, holder.ivPic);
                SizeUtil.setWidth2(context, (Constant.width - 100) / 2, holder.itemView);

                holder.llGoodComponent1.setBackground(SizeUtil.getRoundDrawable((int) border_radius, Color.WHITE));
                holder.ivPic.setScaleType(ImageView.ScaleType.FIT_XY);
                break;

            case 4:
                holder.tvYugushouyi.setVisibility(View.GONE);
                holder.tvYugushouyi2.setVisibility(View.VISIBLE);
                holder.llGoodComponent1.setVisibility(View.VISIBLE);
                Glide.with(context).load(bean.getImage()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default)
                        .transform(new GlideRoundTransform(context, (int) border_radius)).into(holder.ivPic);
                holder.llGoodComponent2.setVisibility(View.GONE);
                holder.tvName.setLines(2);

                // For a width of 1080, (1080-20)/2 = 530. Unlike style 3, the item width is left
                // unchanged here.
                SizeUtil.setHeight4((Constant.width - 20) / 2, holder.ivPic);

                holder.llGoodComponent1.setBackground(SizeUtil.getRoundDrawable((int) border_radius, Color.WHITE));
                holder.ivPic.setScaleType(ImageView.ScaleType.FIT_XY);
                break;

            case 5://一行三个
                holder.tvYugushouyi.setVisibility(View.GONE);
                holder.tvYugushouyi2.setVisibility(View.VISIBLE);
                holder.llGoodComponent1.setVisibility(View.VISIBLE);
                Log.e("GoodComponent一行3个", "onBindViewHolder: " + border_radius);
                Glide.with(context).load(bean.getImage()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default)
                        .transform(new GlideRoundTransform(context, (int) border_radius)).into(holder.ivPic);
                holder.llGoodComponent2.setVisibility(View.GONE);
                holder.ivAdd.setVisibility(View.GONE);
                holder.tvName.setLines(2);

                // For a width of 1080, (1080-20)/3 = 353, with the fraction dropped.
                SizeUtil.setHeight4((Constant.width - 20) / 3, holder.ivPic);

                holder.llGoodComponent1.setBackground(SizeUtil.getRoundDrawable((int) border_radius, Color.WHITE));
                holder.ivPic.setScaleType(ImageView.ScaleType.FIT_XY);
                break;

            case 6:
                // The only style that shows the second block and tvYugushouyi3. ivPic2 gets no
                // explicit size or scale type here.
                holder.tvYugushouyi.setVisibility(View.GONE);
                holder.tvYugushouyi2.setVisibility(View.GONE);
                holder.tvYugushouyi3.setVisibility(View.VISIBLE);
                holder.llGoodComponent1.setVisibility(View.GONE);
                holder.llGoodComponent2.setVisibility(View.VISIBLE);
                Glide.with(context).load(bean.getImage()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default)
                        .transform(new GlideRoundTransform(context, (int) border_radius)).into(holder.ivPic2);
                holder.tvName2.setLines(2);

                holder.llGoodComponent2.setBackground(SizeUtil.getRoundDrawable((int) border_radius, Color.WHITE));
                break;

            case 7:
                holder.tvYugushouyi.setVisibility(View.VISIBLE);
                holder.tvYugushouyi2.setVisibility(View.GONE);
                holder.llGoodComponent1.setVisibility(View.VISIBLE);
                Glide.with(context).load(bean.getImage()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default)
                        .transform(new GlideRoundTransform(context, (int) border_radius)).into(holder.ivPic);
                holder.llGoodComponent2.setVisibility(View.GONE);
                holder.tvName.setLines(2);

                SizeUtil.setHeight4((Constant.width - 20) / 2, holder.ivPic);

                holder.llGoodComponent1.setBackground(SizeUtil.getRoundDrawable((int) border_radius, Color.WHITE));
                // Positions 0, 3, 6 and so on get CENTER_CROP. Other positions keep whatever scale
                // type the recycled view already had.
                if (position % 3 == 0) {
                    holder.ivPic.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
                break;
        }

        // The add buttons are hidden only when both global flags are 1, and in that case the
        // labels get self_by_get_money text. Which label shows still comes from the style switch
        // above. Otherwise all three labels are hidden whatever the style set.
        if (Constant.is_gift == 1 && Constant.is_member == 1) {
            holder.ivAdd.setVisibility(View.GONE);
            holder.ivAdd2.setVisibility(View.GONE);
            holder.tvYugushouyi.setText("预估收益￥" + (bean.getSelf_by_get_money() != null ? bean.getSelf_by_get_money() : "0"));
            holder.tvYugushouyi2.setText("预估收益￥" + (bean.getSelf_by_get_money() != null ? bean.getSelf_by_get_money() : "0"));
            holder.tvYugushouyi3.setText("预估收益￥" + (bean.getSelf_by_get_money() != null ? bean.getSelf_by_get_money() : "0"));
        } else {
            holder.tvYugushouyi.setVisibility(View.GONE);
            holder.tvYugushouyi2.setVisibility(View.GONE);
            holder.tvYugushouyi3.setVisibility(View.GONE);
        }

        // An is_self_support of 0 shows both tags. Both tag backgrounds are built from tvIsSelf,
        // so the second tag's drawable is sized from the first tag's view.
        if (list.get(position).getIs_self_support() == 0) {
            holder.tvIsSelf.setVisibility(View.VISIBLE);
            holder.tvIsSelf.setBackground(SizeUtil.getRoundDrawable(holder.tvIsSelf, 8, new int[]{5, 3, 5, 3}));
            holder.tvIsSelf2.setVisibility(View.VISIBLE);
            holder.tvIsSelf2.setBackground(SizeUtil.getRoundDrawable(holder.tvIsSelf, 8, new int[]{5, 3, 5, 3}));
        } else {
            holder.tvIsSelf.setVisibility(View.GONE);
            holder.tvIsSelf2.setVisibility(View.GONE);
        }


        holder.tvName.setText(bean.getName() != null ? bean.getName() : "...");
        holder.tvName2.setText(bean.getName() != null ? bean.getName() : "...");
        // This reads the tag visibility set just above, so it must stay after that block and after
        // the name text is assigned.
        if (holder.tvIsSelf.getVisibility() == View.VISIBLE) {
            AutoLineTextView.setTwoMiss(holder.tvName);
        }
        if (holder.tvIsSelf2.getVisibility() == View.VISIBLE) {
            AutoLineTextView.setTwoMiss(holder.tvName2);
        }
        holder.tvPrice.setText("￥" + (bean.getPrice() != null ? bean.getPrice() : "0"));
        holder.tvPrice.setTextColor(Constant.getMaincolor());
        // tvOriginalPrice has its visibility written three times in this method. The last write,
        // in the repeated block further down, is the one that stands: it hides the view only when
        // the original price equals "0.00". That also replaces the "g_line" choice made earlier,
        // and a null price counts as not "0.00", so the view shows "￥0".
        holder.tvOriginalPrice.setVisibility("0.00".equals(bean.getOriginal_price()) ? View.GONE : View.VISIBLE);
        if (display_style != 1) {
            holder.tvOriginalPrice.setVisibility(View.GONE);
        } else {
            holder.tvOriginalPrice.setVisibility(View.VISIBLE);
        }
        holder.tvOriginalPrice.setText("￥" + (bean.getOriginal_price() != null ? bean.getOriginal_price() : "0"));
        // setFlags replaces the paint's whole flag set with the strike-through flag, rather than
        // adding to the flags already there.
        holder.tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        holder.tvPrice.setText("￥" + (bean.getPrice() != null ? bean.getPrice() : "0"));
        holder.tvPrice.setTextColor(Constant.getMaincolor());
        // Only tvPrice and tvPrice2 are coloured with the main colour. The original-price views
        // keep their layout colour.
        holder.tvPrice2.setText("￥" + (bean.getPrice() != null ? bean.getPrice() : "0"));
        holder.tvPrice2.setTextColor(Constant.getMaincolor());
        holder.tvOriginalPrice.setVisibility("0.00".equals(bean.getOriginal_price()) ? View.GONE : View.VISIBLE);
        holder.tvOriginalPrice.setText("￥" + (bean.getOriginal_price() != null ? bean.getOriginal_price() : "0"));
        holder.tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The second block's original price follows the same "0.00" rule, overriding the "g_line"
        // visibility set above.
        holder.tvOriginalPrice2.setVisibility("0.00".equals(bean.getOriginal_price()) ? View.GONE : View.VISIBLE);
        holder.tvOriginalPrice2.setText("￥" + (bean.getOriginal_price() != null ? bean.getOriginal_price() : "0"));
        holder.tvOriginalPrice2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // Each bind replaces the previous listeners. position is captured at bind time, so a click
        // reports the position the row had when it was last bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickLitener.itemClick(view, position);
            }
        });
        // Both add buttons report through btn1Click with the same position, so the listener cannot
        // tell from that call alone which block was tapped.
        holder.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickLitener.btn1Click(view, position);
            }
        });
        holder.ivAdd2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickLitener.btn1Click(view, position);
            }
        });
    }

    @Override
    public long getItemId(int position) {
        // The id equals the adapter position, so an item's id changes whenever it moves in the
        // list.
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list == null ? 0 : list.size();
    }

    /**
     * Holds both blocks of the item layout: ivPic through llGoodComponent1 for styles 1–5 and 7,
     * and ivPic2 through llGoodComponent2 for style 6.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_good_component_pic)
        ImageView ivPic;
        @Bind(R.id.tv_is_self)
        TextView tvIsSelf;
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
        @Bind(R.id.ll_good_component1)
        LinearLayout llGoodComponent1;
        @Bind(R.id.iv_pic2)
        ImageView ivPic2;
        @Bind(R.id.tv_is_self2)
        TextView tvIsSelf2;
        @Bind(R.id.tv_name2)
        TextView tvName2;
        @Bind(R.id.tv_price2)
        TextView tvPrice2;
        @Bind(R.id.tv_original_price2)
        TextView tvOriginalPrice2;
        @Bind(R.id.iv_add2)
        ImageView ivAdd2;
        @Bind(R.id.tv_yugushouyi3)
        TextView tvYugushouyi3;
        @Bind(R.id.ll_good_component2)
        LinearLayout llGoodComponent2;

        public ViewHolder(View view) {
            super(view);
            // Fills every @Bind field from the inflated view before onBindViewHolder touches them.
            ButterKnife.bind(this, view);
        }
    }
}
