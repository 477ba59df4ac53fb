/*
 * Fills a RecyclerView with product cards: each card's look comes from one shared
 * GoodsGroup4.ContentBean settings object, and its data comes from a ProductListBean in the list.
 * onCreateViewHolder inflates a single layout that holds two alternative card layouts.
 * onBindViewHolder reads the settings, picks a layout from the size value, then fills the name,
 * price, original price, tv_is_self label, ange images and one buy button. Taps on a row and on
 * its buy button go to the RvItemClick listener with the bound position. Every buy-button handler
 * except the one on ivAdd26 calls the listener without a null check, so setItemClickLitener has to
 * come before any buy button can be tapped.
 */
package com.dalnelix.zj.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.dalnelix.zj.R;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.entity.GoodsGroup4;
import com.dalnelix.zj.entity.ProductListBean;
import com.dalnelix.zj.event.RvItemClick;
import com.dalnelix.zj.utils.AutoLineTextView;
import com.dalnelix.zj.utils.SizeUtil;
import com.dalnelix.zj.utils.glide.CenterCropRoundCornerTransform;
import com.dalnelix.zj.utils.glide.GlideRoundTransform;

import java.util.List;

public class C_GroupGood4Adapter extends RecyclerView.Adapter<C_GroupGood4Adapter.ViewHolder>{
    /**
     * Used for Glide requests and SizeUtil size changes; inflation uses the parent's context
     * instead.
     */
    private Context context;
    /**
     * May be null, in which case getItemCount reports 0. It is read by position in
     * onBindViewHolder and replaced only through setList.
     */
    private List<ProductListBean> list;
    private RvItemClick itemClickLitener;
    /**
     * When true the whole list is shown; when false at most ten items are.
     */
    private boolean isLast;
    /**
     * Display settings shared by every row. onBindViewHolder reads it without a check, so it must
     * be non-null before the first bind.
     */
    private GoodsGroup4.ContentBean contentBean;

    /**
     * The list is kept as the same object the caller passes, not a copy, so changes made to it
     * later appear only after a notify call such as the one in setList.
     */
    public C_GroupGood4Adapter(boolean isLast,Context context, List<ProductListBean> list, GoodsGroup4.ContentBean contentBean) {
        this.context = context;
        this.list = list;
        this.isLast=isLast;
        this.contentBean = contentBean;
    }

    public void setItemClickLitener(RvItemClick itemClickLitener) {
        this.itemClickLitener = itemClickLitener;
    }

    /**
     * Swaps in the new list and redraws every row; passing null empties the view, because
     * getItemCount then returns 0.
     */
    public void setList(List<ProductListBean> list){
        this.list=list;
        notifyDataSetChanged();
    }

    @Override
    public C_GroupGood4Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored. Passing false lets the parent
        // supply the layout params without attaching the view, which RecyclerView does itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_details_item_group_goods4, parent, false);        //创建一个View
        ViewHolder holder=new ViewHolder(view);
        return holder;
    }


    /**
     * The id is simply the position, so ids follow positions rather than the items in them.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * For example, with 15 items the count is 15 when isLast is true and 10 otherwise; with 7
     * items it is 7 either way.
     */
    @Override
    public int getItemCount() {
        if (list==null) {
            return 0;
        }else{
            if (isLast) {
                return list.size();
            }else{
                if (list.size()>10) {
                    return 10;
                }else{
                    return list.size();
                }
            }
        }

    }

    /**
     * Holders are recycled and keep whatever state the previous row left on them, so most colours,
     * visibilities and listeners are set again on every bind. The click listeners capture
     * position, so they report the position at bind time.
     */
    @Override
    public void onBindViewHolder(final C_GroupGood4Adapter.ViewHolder holder, final int position) {
        // Theme colours are read from Constant.getMaincolor on each bind, so a changed main colour
        // appears the next time a row is bound.
        holder.tvGroupGood4Price1.setTextColor(Constant.getMaincolor());
        holder.tvGroupGood4Price2.setTextColor(Constant.getMaincolor());
        holder.ivAdd11.setColorFilter(Constant.getMaincolor());
        // The text buttons get backgrounds from SizeUtil built from a view and the value 40, and
        // the stroked ones also take the main colour for their text.
        holder.ivAdd14.setBackground(SizeUtil.getRoundDrawable(holder.ivAdd14, 40));
        holder.ivAdd15.setBackground(SizeUtil.getStrokDrawable(holder.ivAdd15, 40));
        holder.ivAdd15.setTextColor(Constant.getMaincolor());
        holder.ivAdd16.setBackgroundColor(Constant.getMaincolor());
        holder.ivAdd21.setColorFilter(Constant.getMaincolor());
        holder.ivAdd24.setBackground(SizeUtil.getRoundDrawable(holder.ivAdd14, 40));
        holder.ivAdd25.setBackground(SizeUtil.getStrokDrawable(holder.ivAdd15, 40));
        holder.ivAdd25.setTextColor(Constant.getMaincolor());
        holder.ivAdd26.setBackgroundColor(Constant.getMaincolor());

        // This listener is null-checked, so row taps made before a listener is set do nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickLitener != null) {
                    itemClickLitener.itemClick(view, position);
                }
            }
        });
        ProductListBean goodsGroupListBean = list.get(position);
        // Every display setting comes from the shared contentBean. Flags such as show_title,
        // describe and price count as on only when they equal exactly 1.
        int buy_btn = contentBean.getBuy_btn();
        int buy_btn_type = contentBean.getBuy_btn_type();
        int buy_ange = contentBean.getBuy_ange();
        int goods_angle = contentBean.getGoods_angle();
        int show_title = contentBean.getShow_title();
        int describe = contentBean.getDescribe();
        int price = contentBean.getPrice();
        int pic_fill = contentBean.getPic_fill();
        int pic_angle = contentBean.getPic_angle();
        String angepic_url = contentBean.getAngepic_url();
        // Only a null text falls back to the fixed default label; an empty string is kept as it
        // is.
        String buy_btn_txt;
        if (contentBean.getBuy_btn_txt() != null) {
            buy_btn_txt = contentBean.getBuy_btn_txt();
        } else {
            buy_btn_txt ="马上抢";
        }

        int size = contentBean.getSize();
        // size picks the card layout. Values 0, 1, 2, 4 and 5 use llStyle1, while 6, 3 and any
        // other value fall to the default branch and use llStyle2. Each branch sets both
        // containers, so one is shown and the other is GONE.
        switch (size) {
            case 0://小图
                holder.llStyle1.setVisibility(View.VISIBLE);
                holder.llStyle2.setVisibility(View.GONE);
                SizeUtil.setHeight_height(context, 180, holder.ivGroupGood4Pic1);
                // A pic_fill of 0 selects the centre-crop rounded transform and any other value
                // selects GlideRoundTransform. A pic_angle of 1 gives a corner value of 8, and
                // anything else gives 0.
                if (pic_fill == 0) {
                    Glide.with(context).load(goodsGroupListBean.getImage()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).
                            transform(new CenterCropRoundCornerTransform(context, pic_angle == 1 ? 8 : 0)).into(holder.ivGroupGood4Pic1);
                } else {
                    Glide.with(context).load(goodsGroupListBean.getImage()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).
                            transform(new GlideRoundTransform(context, pic_angle == 1 ? 8 : 0)).into(holder.ivGroupGood4Pic1);
                }
                break;
            case 1://大图
            case 2://自适应
                holder.llStyle1.setVisibility(View.VISIBLE);
                holder.llStyle2.setVisibility(View.GONE);
                // setLines fixes the name at exactly two lines whatever its length.
                holder.tvGroupGood4Name1.setLines(2);
                SizeUtil.setHeight_height(context, 180, holder.ivGroupGood4Pic1);
                if (pic_fill == 0) {
                    Glide.with(context).load(goodsGroupListBean.getImage()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).
                            transform(new CenterCropRoundCornerTransform(context, pic_angle == 1 ? 8 : 0)).into(holder.ivGroupGood4Pic1);
                } else {
                    Glide.with(context).load(goodsGroupListBean.getImage()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).
                            transform(new GlideRoundTransform(context, pic_angle == 1 ? 8 : 0)).into(holder.ivGroupGood4Pic1);
                }
                break;
            // Size 4 ignores pic_fill and always uses the centre-crop transform, with a corner
            // value of 10 instead of 8. It does not set the image height here, and it shrinks the
            // price texts to 12 and 10, which setTextSize reads as sp.
            case 4://左大图
                holder.llStyle1.setVisibility(View.VISIBLE);
                holder.llStyle2.setVisibility(View.GONE);
                holder.tvGroupGood4Price1.setTextSize(12);
                holder.tvGroupGood4Name1.setLines(2);
                holder.tv_group_good4_original_price1.setTextSize(10);
                Glide.with(context).load(goodsGroupListBean.getImage()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).
                        transform(new CenterCropRoundCornerTransform(context, pic_angle == 1 ? 10 : 0)).into(holder.ivGroupGood4Pic1);
                holder.ivGroupGood4Pic1.setScaleType(ImageView.ScaleType.FIT_XY);
                break;
            case 5://小竖图
                holder.llStyle1.setVisibility(View.VISIBLE);
                holder.llStyle2.setVisibility(View.GONE);
                SizeUtil.setHeight_height(context, 180, holder.ivGroupGood4Pic1);
                // Size 5 also sets the parent's width to 260 through SizeUtil.setWidth, the only
                // branch that changes the parent's width.
                SizeUtil.setWidth(context, 260, holder.ll_gg4parent);
                if (pic_fill == 0) {
                    Glide.with(context).load(goodsGroupListBean.getImage()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).
                            transform(new CenterCropRoundCornerTransform(context, pic_angle == 1 ? 8 : 0)).into(holder.ivGroupGood4Pic1);
                } else {
                    Glide.with(context).load(goodsGroupListBean.getImage()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).
                            transform(new GlideRoundTransform(context, pic_angle == 1 ? 8 : 0)).into(holder.ivGroupGood4Pic1);
                }
                break;
            // The second layout's image always uses GlideRoundTransform whatever pic_fill is, and
            // its height is not changed here.
            case 6:
            default://卡片一行一个
                holder.llStyle1.setVisibility(View.GONE);
                holder.llStyle2.setVisibility(View.VISIBLE);
                holder.ivGroupGood4Pic1.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(context).load(goodsGroupListBean.getImage()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).
                        transform(new GlideRoundTransform(context, pic_angle == 1 ? 8 : 0)).into(holder.ivGroupGood4Pic2);
                break;
        }

        // White backgrounds with the value 16 go on both containers when size is 4 or 1, or
        // otherwise when pic_angle is 1. In all other cases the backgrounds are left as they were.
        if (size == 4 ||size == 1) {
            holder.llStyle1.setBackground(SizeUtil.getRoundDrawable(16,Color.WHITE));
            holder.llStyle2.setBackground(SizeUtil.getRoundDrawable(16,Color.WHITE));
        }else if (pic_angle == 1) {
            holder.llStyle1.setBackground(SizeUtil.getRoundDrawable(16,Color.WHITE));
            holder.llStyle2.setBackground(SizeUtil.getRoundDrawable(16,Color.WHITE));
        }

        // Name, description and price each show only when their setting is 1, and are removed with
        // GONE otherwise, in both layouts.
        holder.tvGroupGood4Name1.setVisibility(show_title==1?View.VISIBLE:View.GONE);
        holder.tvGroupGood4Name2.setVisibility(show_title==1?View.VISIBLE:View.GONE);
        holder.tvGroupGood4Desc1.setVisibility(describe==1?View.VISIBLE:View.GONE);
        holder.tvGroupGood4Desc2.setVisibility(describe==1?View.VISIBLE:View.GONE);
        holder.tvGroupGood4Price1.setVisibility(price==1?View.VISIBLE:View.GONE);
        holder.tvGroupGood4Price1.setTextColor(Constant.getMaincolor());
        holder.tvGroupGood4Price2.setVisibility(price==1?View.VISIBLE:View.GONE);
        holder.tvGroupGood4Price2.setTextColor(Constant.getMaincolor());

        // A null or empty original price counts as 0. Other text must be a parseable number, since
        // Double.valueOf throws NumberFormatException on text it cannot parse. A value
        // of 0 or less keeps the view's space with INVISIBLE instead of collapsing the layout.
        String original_price = goodsGroupListBean.getOriginal_price();
        boolean hasOriginalPrice = original_price != null && !original_price.isEmpty() && Double.valueOf(original_price) > 0;
        holder.tv_group_good4_original_price1.setVisibility(hasOriginalPrice?View.VISIBLE:View.INVISIBLE);
        holder.tv_group_good4_original_price2.setVisibility(hasOriginalPrice?View.VISIBLE:View.INVISIBLE);
        holder.tv_group_good4_original_price1.setText("￥" + goodsGroupListBean.getOriginal_price());
        AutoLineTextView.addLine(holder.tv_group_good4_original_price1);
        holder.tv_group_good4_original_price2.setText("￥" + goodsGroupListBean.getOriginal_price());
        AutoLineTextView.addLine(holder.tv_group_good4_original_price2);

        // The label shows only for items whose self-support value is 0, and only when the matching
        // name view is visible, so a show_title of 0 hides it too. This block must run after the
        // show_title lines above, which set the visibility it reads.
        if (list.get(position).getIs_self_support()==0) {
            holder.tv_is_self.setVisibility(holder.tvGroupGood4Name1.getVisibility()==View.VISIBLE?View.VISIBLE:View.GONE);
            holder.tv_is_self.setBackground(SizeUtil.getRoundDrawable(holder.tv_is_self, 8,new int[]{5,3,5,3}));
            holder.tv_is_self2.setVisibility(holder.tvGroupGood4Name2.getVisibility()==View.VISIBLE?View.VISIBLE:View.GONE);
            holder.tv_is_self2.setBackground(SizeUtil.getRoundDrawable(holder.tv_is_self2,8,new int[]{5,3,5,3}));
        }else{
            holder.tv_is_self.setVisibility(View.GONE);
            holder.tv_is_self2.setVisibility(View.GONE);
        }

        // A null name is shown as an ellipsis text in both layouts.
        holder.tvGroupGood4Name1.setText(goodsGroupListBean.getName() != null ? goodsGroupListBean.getName() : "...");
        holder.tvGroupGood4Name2.setText(goodsGroupListBean.getName() != null ? goodsGroupListBean.getName() : "...");

        // Runs only for rows whose label is visible, and only after the name text has been set
        // above.
        if (holder.tv_is_self.getVisibility() == View.VISIBLE) {
            AutoLineTextView.setTwoMiss(holder.tvGroupGood4Name1);
        }

        if (holder.tv_is_self2.getVisibility() == View.VISIBLE) {
            AutoLineTextView.setTwoMiss(holder.tvGroupGood4Name2);
        }

        // A null price is shown as ￥0; any other value is shown exactly as given, without
        // formatting.
        holder.tvGroupGood4Price1.setText("￥" + (goodsGroupListBean.getPrice() != null ? goodsGroupListBean.getPrice() : "0"));
        holder.tvGroupGood4Price2.setText("￥" + (goodsGroupListBean.getPrice() != null ? goodsGroupListBean.getPrice() : "0"));
        // The ange images appear only when buy_ange is 1. goods_angle values 2 to 6 each pick one
        // pair, and any other value, including 0 and 1, shows ivAnge11 and ivAnge21.
        if (buy_ange==1) {
            switch (goods_angle){
                default:
                    holder.ivAnge11.setVisibility(View.VISIBLE);
                    holder.ivAnge21.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    holder.ivAnge12.setVisibility(View.VISIBLE);
                    holder.ivAnge22.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    holder.ivAnge13.setVisibility(View.VISIBLE);
                    holder.ivAnge23.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    holder.ivAnge14.setVisibility(View.VISIBLE);
                    holder.ivAnge24.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    holder.ivAnge15.setVisibility(View.VISIBLE);
                    holder.ivAnge25.setVisibility(View.VISIBLE);
                    break;
                case 6:
                    // Case 6 loads the custom image from angepic_url into both ivAnge16 and
                    // ivAnge26 without changing their visibility; a null URL loads nothing.
                    if (angepic_url != null) {
                        Glide.with(context).load(angepic_url).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into(holder.ivAnge16);
                        Glide.with(context).load(angepic_url).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into(holder.ivAnge26);
                    }
                    break;
            }
        }

        // Buy buttons show only when buy_btn is 1 and size is not 4; otherwise all twelve are
        // hidden in the else branch. For example, size 4 with buy_btn 1 still hides every button.
        if (size!=4&&buy_btn==1) {
            // Types 2, 4 and 5 show ivAdd12/22, ivAdd13/23 and ivAdd14/24. Types 6 and 7 show
            // ivAdd15/25 and ivAdd16/26. Type 3 and any other value take the default and show
            // ivAdd11/21. Each case sets the visibility of all twelve buttons, so the button shown
            // matches the current type even on a recycled holder.
            switch (buy_btn_type) {
                default:
                    holder.ivAdd11.setVisibility(View.VISIBLE);
                    holder.ivAdd21.setVisibility(View.VISIBLE);

                    holder.ivAdd12.setVisibility(View.GONE);
                    holder.ivAdd22.setVisibility(View.GONE);
                    holder.ivAdd13.setVisibility(View.GONE);
                    holder.ivAdd23.setVisibility(View.GONE);
                    holder.ivAdd14.setVisibility(View.GONE);
                    holder.ivAdd24.setVisibility(View.GONE);
                    holder.ivAdd15.setVisibility(View.GONE);
                    holder.ivAdd25.setVisibility(View.GONE);
                    holder.ivAdd16.setVisibility(View.GONE);
                    holder.ivAdd26.setVisibility(View.GONE);

                    // The buttons in both layouts report the same btn1Click with the bound
                    // position, so the listener can tell them apart only by the view argument.
                    holder.ivAdd11.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            itemClickLitener.btn1Click(view, position);
                        }
                    });
                    holder.ivAdd21.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            itemClickLitener.btn1Click(view, position);
                        }
                    });
                    break;
                case 2:
                    holder.ivAdd11.setVisibility(View.GONE);
                    holder.ivAdd21.setVisibility(View.GONE);

                    holder.ivAdd12.setVisibility(View.VISIBLE);
                    holder.ivAdd22.setVisibility(View.VISIBLE);
                    holder.ivAdd13.setVisibility(View.GONE);
                    holder.ivAdd23.setVisibility(View.GONE);
                    holder.ivAdd14.setVisibility(View.GONE);
                    holder.ivAdd24.setVisibility(View.GONE);
                    holder.ivAdd15.setVisibility(View.GONE);
                    holder.ivAdd25.setVisibility(View.GONE);
                    holder.ivAdd16.setVisibility(View.GONE);
                    holder.ivAdd26.setVisibility(View.GONE);

                    holder.ivAdd12.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            itemClickLitener.btn1Click(view, position);
                        }
                    });
                    holder.ivAdd22.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            itemClickLitener.btn1Click(view, position);
                        }
                    });
                    break;
                case 4:
                    holder.ivAdd11.setVisibility(View.GONE);
                    holder.ivAdd21.setVisibility(View.GONE);

                    holder.ivAdd12.setVisibility(View.GONE);
                    holder.ivAdd22.setVisibility(View.GONE);
                    holder.ivAdd13.setVisibility(View.VISIBLE);
                    holder.ivAdd23.setVisibility(View.VISIBLE);
                    holder.ivAdd14.setVisibility(View.GONE);
                    holder.ivAdd24.setVisibility(View.GONE);
                    holder.ivAdd15.setVisibility(View.GONE);
                    holder.ivAdd25.setVisibility(View.GONE);
                    holder.ivAdd16.setVisibility(View.GONE);
                    holder.ivAdd26.setVisibility(View.GONE);

                    holder.ivAdd13.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            itemClickLitener.btn1Click(view, position);
                        }
                    });
                    holder.ivAdd23.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            itemClickLitener.btn1Click(view, position);
                        }
                    });
                    break;
                case 5:
                    holder.ivAdd11.setVisibility(View.GONE);
                    holder.ivAdd21.setVisibility(View.GONE);

                    holder.ivAdd12.setVisibility(View.GONE);
                    holder.ivAdd22.setVisibility(View.GONE);
                    holder.ivAdd13.setVisibility(View.GONE);
                    holder.ivAdd23.setVisibility(View.GONE);
                    holder.ivAdd14.setVisibility(View.VISIBLE);
                    holder.ivAdd24.setVisibility(View.VISIBLE);
                    holder.ivAdd15.setVisibility(View.GONE);
                    holder.ivAdd25.setVisibility(View.GONE);
                    holder.ivAdd16.setVisibility(View.GONE);
                    holder.ivAdd26.setVisibility(View.GONE);

                    // Only the TextView buttons, ivAdd14 to ivAdd16 and their pairs, carry the
                    // buy_btn_txt label; the image buttons in the other cases have no text.
                    holder.ivAdd14.setText(buy_btn_txt);
                    holder.ivAdd24.setText(buy_btn_txt);
                    holder.ivAdd14.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            itemClickLitener.btn1Click(view, position);
                        }
                    });
                    holder.ivAdd24.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            itemClickLitener.btn1Click(view, position);
                        }
                    });
                    break;
                case 6:
                    holder.ivAdd11.setVisibility(View.GONE);
                    holder.ivAdd12.setVisibility(View.GONE);
                    holder.ivAdd13.setVisibility(View.GONE);
                    holder.ivAdd14.setVisibility(View.GONE);
                    holder.ivAdd15.setVisibility(View.VISIBLE);
                    holder.ivAdd16.setVisibility(View.GONE);
                    holder.ivAdd15.setText(buy_btn_txt);
                    holder.ivAdd15.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            itemClickLitener.btn1Click(view, position);
                        }
                    });

                    holder.ivAdd21.setVisibility(View.GONE);
                    holder.ivAdd22.setVisibility(View.GONE);
                    holder.ivAdd23.setVisibility(View.GONE);
                    holder.ivAdd24.setVisibility(View.GONE);
                    holder.ivAdd25.setVisibility(View.VISIBLE);
                    holder.ivAdd26.setVisibility(View.GONE);
                    holder.ivAdd25.setText(buy_btn_txt);
                    holder.ivAdd25.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            itemClickLitener.btn1Click(view, position);
                        }
                    });
                    break;
                case 7:
                    holder.ivAdd11.setVisibility(View.GONE);
                    holder.ivAdd12.setVisibility(View.GONE);
                    holder.ivAdd13.setVisibility(View.GONE);
                    holder.ivAdd14.setVisibility(View.GONE);
                    holder.ivAdd15.setVisibility(View.GONE);
                    holder.ivAdd16.setVisibility(View.VISIBLE);
                    holder.ivAdd16.setText(buy_btn_txt);
                    holder.ivAdd16.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            itemClickLitener.btn1Click(view, position);
                        }
                    });

                    holder.ivAdd21.setVisibility(View.GONE);
                    holder.ivAdd22.setVisibility(View.GONE);
                    holder.ivAdd23.setVisibility(View.GONE);
                    holder.ivAdd24.setVisibility(View.GONE);
                    holder.ivAdd25.setVisibility(View.GONE);
                    holder.ivAdd26.setVisibility(View.VISIBLE);
                    holder.ivAdd26.setText(buy_btn_txt);
                    // This is the one buy-button handler that checks the listener for null, so
                    // here a tap with no listener is ignored.
                    holder.ivAdd26.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (itemClickLitener != null) {
                                itemClickLitener.btn1Click(v, position);
                            }
                        }
                    });
                    break;
            }
        }else{
            holder.ivAdd11.setVisibility(View.GONE);
            holder.ivAdd21.setVisibility(View.GONE);
            holder.ivAdd12.setVisibility(View.GONE);
            holder.ivAdd22.setVisibility(View.GONE);
            holder.ivAdd13.setVisibility(View.GONE);
            holder.ivAdd23.setVisibility(View.GONE);
            holder.ivAdd14.setVisibility(View.GONE);
            holder.ivAdd24.setVisibility(View.GONE);
            holder.ivAdd15.setVisibility(View.GONE);
            holder.ivAdd25.setVisibility(View.GONE);
            holder.ivAdd16.setVisibility(View.GONE);
            holder.ivAdd26.setVisibility(View.GONE);
        }
    }
    /**
     * Holds every view of both card layouts. Its fields stay null until ButterKnife.bind in the
     * constructor fills them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Fields ending in 1 or 1x belong to llStyle1 and those ending in 2 or 2x belong to
         * llStyle2. Each id must exist in the inflated layout, or binding fails.
         */
        @Bind(R.id.iv_group_good4_pic1)
        ImageView ivGroupGood4Pic1;
        @Bind(R.id.iv_ange11)
        ImageView ivAnge11;
        @Bind(R.id.iv_ange12)
        ImageView ivAnge12;
        @Bind(R.id.iv_ange13)
        ImageView ivAnge13;
        @Bind(R.id.iv_ange14)
        ImageView ivAnge14;
        @Bind(R.id.iv_ange15)
        ImageView ivAnge15;
        @Bind(R.id.iv_ange16)
        ImageView ivAnge16;
        @Bind(R.id.tv_group_good4_name1)
        TextView tvGroupGood4Name1;
        @Bind(R.id.tv_group_good4_desc1)
        TextView tvGroupGood4Desc1;
        @Bind(R.id.tv_group_good4_price1)
        TextView tvGroupGood4Price1;
        @Bind(R.id.iv_add11)
        ImageView ivAdd11;
        @Bind(R.id.iv_add12)
        ImageView ivAdd12;
        @Bind(R.id.iv_add13)
        ImageView ivAdd13;
        /**
         * ivAdd14 to ivAdd16 and ivAdd24 to ivAdd26 are TextViews despite the iv prefix, because
         * the adapter sets the buy_btn_txt label on them.
         */
        @Bind(R.id.iv_add14)
        TextView ivAdd14;
        @Bind(R.id.iv_add15)
        TextView ivAdd15;
        @Bind(R.id.iv_add16)
        TextView ivAdd16;
        @Bind(R.id.ll_style1)
        LinearLayout llStyle1;
        @Bind(R.id.iv_group_good4_pic2)
        ImageView ivGroupGood4Pic2;
        @Bind(R.id.iv_ange21)
        ImageView ivAnge21;
        @Bind(R.id.iv_ange22)
        ImageView ivAnge22;
        @Bind(R.id.iv_ange23)
        ImageView ivAnge23;
        @Bind(R.id.iv_ange24)
        ImageView ivAnge24;
        @Bind(R.id.iv_ange25)
        ImageView ivAnge25;
        @Bind(R.id.iv_ange26)
        ImageView ivAnge26;
        @Bind(R.id.tv_group_good4_name2)
        TextView tvGroupGood4Name2;
        @Bind(R.id.tv_group_good4_desc2)
        TextView tvGroupGood4Desc2;
        @Bind(R.id.tv_group_good4_price2)
        TextView tvGroupGood4Price2;
        @Bind(R.id.iv_add21)
        ImageView ivAdd21;
        @Bind(R.id.iv_add22)
        ImageView ivAdd22;
        @Bind(R.id.iv_add23)
        ImageView ivAdd23;
        @Bind(R.id.iv_add24)
        TextView ivAdd24;
        @Bind(R.id.iv_add25)
        TextView ivAdd25;
        @Bind(R.id.iv_add26)
        TextView ivAdd26;
        @Bind(R.id.ll_style2)
        LinearLayout llStyle2;
        @Bind(R.id.tv_is_self)
        TextView tv_is_self;
        @Bind(R.id.tv_is_self2)
        TextView tv_is_self2;
        @Bind(R.id.ll_gg4parent)
        LinearLayout ll_gg4parent;
        @Bind(R.id.tv_group_good4_original_price2)
        TextView tv_group_good4_original_price2;
        @Bind(R.id.tv_group_good4_original_price1)
        TextView tv_group_good4_original_price1;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding happens once per holder, when the holder is created; the bound views are
            // then reused for every row the holder shows.
            ButterKnife.bind(this,itemView);
        }
    }
}
