/*
 * Shows bargain and group-buy activities in a RecyclerView from one item layout that holds two
 * presentations, a card (llBargain) and a row (llItemList), chosen per bind from the ConfigBean's
 * display style. The config also sets which labels show, text sizes, image scaling and the
 * button's look, and every bind repaints those parts in the main colour from Constant. In banner
 * mode getItemCount reports Integer.MAX_VALUE, and each position is folded back into the list with
 * position % list.size() for both data lookup and click reporting. Call setBanner and
 * setItemClickLitener before the adapter is attached, because neither one triggers a refresh.
 */
package com.dalnelix.zj.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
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
import com.dalnelix.zj.R;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.entity.BargainModule;
import com.dalnelix.zj.event.ItemClick;
import com.dalnelix.zj.utils.SizeUtil;
import com.dalnelix.zj.utils.TimeCountdown;

import java.util.List;

/**
 * The same adapter class serves both a finite list and an endless banner, switched by isBanner.
 */
public class C_BannerBargainRvAdapter extends RecyclerView.Adapter<C_BannerBargainRvAdapter.ViewHolder>{
    /**
     * The list is kept by reference, not copied, so changes the caller makes to it show up after a
     * notify call. It must not be empty once isBanner is true.
     */
    private List<BargainModule.ActivitiesBean> list;
    private ItemClick itemClickLitener;
    private Context context;
    /**
     * Defaults to false. When true, the item count becomes endless and the card loses the 10-pixel
     * padding that list mode adds.
     */
    private boolean isBanner=false;
    /**
     * The config is read on every bind and has no null check, so it must be set before the first
     * item binds.
     */
    private BargainModule.ConfigBean configBean;
    public C_BannerBargainRvAdapter(Context context, List<BargainModule.ActivitiesBean> list, BargainModule.ConfigBean bean){
        this.list=list;
        this.context=context;
        this.configBean=bean;
    }
    /**
     * Changes what getItemCount returns without notifying RecyclerView, so set it before attaching
     * the adapter or call notifyDataSetChanged afterwards.
     */
    public void setBanner(boolean isBanner){
        this.isBanner=isBanner;
    }
    /**
     * May stay null, because the click handler checks for null before calling the listener.
     */
    public void setItemClickLitener(ItemClick itemClickLitener) {
        this.itemClickLitener = itemClickLitener;
    }
    @Override
    public C_BannerBargainRvAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing attachToRoot as false lets RecyclerView attach the view itself while the
        // parent's layout params still apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_details_bargin_item,parent,false);
        C_BannerBargainRvAdapter.ViewHolder holder=new C_BannerBargainRvAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        // In banner mode the huge count lets the user scroll in either direction almost without
        // end. Position 7 with three activities shows index 7 % 3 = 1. With an empty list, binding
        // would divide by zero.
        return isBanner?Integer.MAX_VALUE:list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.ll1.setBackgroundColor(Constant.getMaincolor());
        holder.tvBarginSurplus.setTextColor(Constant.getMaincolor());
        holder.tvBarginSurplus2.setTextColor(Constant.getMaincolor());
        holder.tvBarginTitleDetail.setTextColor(Constant.getMaincolor());
        holder.tvBarginNowPrice.setTextColor(Constant.getMaincolor());
        holder.tvBtn1.setTextColor(Constant.getMaincolor());
        holder.tvBtn1.setBackground(SizeUtil.getStrokDrawable(holder.tvBtn1,10));
        // Keeps this holder out of RecyclerView's recycled pool, so it is not rebound to another
        // position after it scrolls off screen.
        holder.setIsRecyclable(false);
        // The modulo leaves list-mode positions unchanged, since they are always below
        // list.size(). In banner mode it wraps the position, for example 5 becomes 5 % 2 = 1 with
        // two items.
        final BargainModule.ActivitiesBean moduleBean=list.get(position % list.size());
        // Style 4 is the compact card, style 5 is the row, and any other value gets the standard
        // card.
        int style=configBean.getList_display_style();
        boolean r_sku=configBean.getRemain_sku_show();
        //砍价款式
        switch (style){
            // The compact card shrinks its texts to 8 or 10, hides the first surplus label and
            // tvBtn1, and uses tvBarginSurplus2 for the remaining quantity instead, showing "..."
            // when the quantity is null.
            case 4:
                {
                holder.llBargain.setVisibility(View.VISIBLE);
                holder.llItemList.setVisibility(View.GONE);
                holder.tvBarginSurplus.setVisibility(View.GONE);
                holder.tvBtn1.setVisibility(View.GONE);
                holder.tvBarginTitle.setTextSize(8);
                holder.tvCountDown.setTextSize(8);
                holder.tvBarginOriginalPrice.setTextSize(8);
                holder.tvBarginProductName.setTextSize(10);
                holder.tvBarginProductName.setLines(2);
                holder.tvBarginSurplus2.setVisibility(r_sku?View.VISIBLE:View.GONE);
                holder.tvBarginSurplus2.setText(moduleBean.getQuantity()!=null?"剩余"+moduleBean.getQuantity()+"件":"...");
                }
                break;
            // The row only swaps containers and sets whether the surplus shows here. Its surplus
            // text and colour are filled later, whatever the style.
            case 5:
                {
                holder.llBargain.setVisibility(View.GONE);
                holder.llItemList.setVisibility(View.VISIBLE);
                holder.tvListSurplus.setVisibility(r_sku?View.VISIBLE:View.GONE);
                }
                break;
            // The standard card hides both second-copy views and restores text size 14. setPadding
            // takes pixels, so list mode adds 10 px on every side.
            default:
                holder.llBargain.setVisibility(View.VISIBLE);
                holder.llItemList.setVisibility(View.GONE);
                if(!isBanner){
                    holder.llBargain.setPadding(10,10,10,10);
                }
                holder.tvBarginSurplus.setVisibility(r_sku?View.VISIBLE:View.GONE);
                holder.tvBarginSurplus.setText(moduleBean.getQuantity()!=null?"剩余"+moduleBean.getQuantity()+"件":"...");
                holder.tvBarginSurplus2.setVisibility(View.GONE);
                holder.tvBtn2.setVisibility(View.GONE);
                holder.tvBarginTitle.setTextSize(14);
                holder.tvCountDown.setTextSize(14);
        }
        //样式属性
        int startstyle=configBean.getBuy_btn_style();
        String btn_name=configBean.getBuy_btn_name();
        boolean time_show=configBean.getTime_count_show();
        boolean product_name_show=configBean.getName_show();
        boolean p_original_show=configBean.getOriginal_price_show();
        int bannerStyle=configBean.getMain_image_fill_style();
        //图片
        Glide.with(context).load(moduleBean.getImage()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into(holder.ivBarginImg);
        Glide.with(context).load(moduleBean.getImage()).error(R.drawable.empty_default).into(holder.ivListImg);
        // Only value 1 forces centre crop. Any other value leaves the card image with whatever
        // scale type it already has.
        if(bannerStyle==1)holder.ivBarginImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        //砍价文字
        holder.tvBarginTitle.setText(moduleBean.getTips()!=null?moduleBean.getTips():"");
        holder.tvListSurplus.setText(moduleBean.getQuantity()!=null?"剩余"+moduleBean.getQuantity()+"件":"...");
        holder.tvListSurplus.setTextColor(Constant.getMaincolor());
        //时间倒计时
        holder.tvCountDown.setVisibility(time_show?View.VISIBLE:View.GONE);
        holder.tvListCountDown.setVisibility(time_show?View.VISIBLE:View.GONE);
        holder.tvListCountDown.setBackgroundColor(Constant.getMaincolor());
        // The callback writes the same countdown string into both countdown views, so either
        // presentation shows the current value.
        TimeCountdown.getCountdown(moduleBean.getStart_time(), moduleBean.getEnd_time(), new TimeCountdown.ICountDown() {
            @Override
            public void getCountDown(String countdown) {
                holder.tvCountDown.setText(countdown);
                holder.tvListCountDown.setText(countdown);
            }
        });
        // A hidden name is GONE on the card but INVISIBLE in the row, so the row keeps the name's
        // space and its other views do not shift.
        holder.tvBarginProductName.setVisibility(product_name_show?View.VISIBLE:View.GONE);
        holder.tvBarginProductName.setText(moduleBean.getProduct_name()!=null?moduleBean.getProduct_name():"...");
        holder.tvListProductName.setVisibility(product_name_show?View.VISIBLE:View.INVISIBLE);
        holder.tvListProductName.setText(moduleBean.getProduct_name()!=null?moduleBean.getProduct_name():"...");
        //价格标签
        holder.tvBarginTitleDetail.setText(moduleBean.getStart_persons()!=null?(moduleBean.getStart_persons()+"人团:￥"):
                (moduleBean.getTips()!=null && moduleBean.getTips().equals("砍价"))?"底价:￥":"售价:￥");
        // Shows "0" when the activity has no min price.
        holder.tvBarginNowPrice.setText(moduleBean.getMin_price()!=null?moduleBean.getMin_price():"0");//金额
        // Uses the same label rule as the card's title detail above. A non-null start_persons of 3
        // gives "3人团:￥". Otherwise tips equal to "砍价" picks "底价:￥", and anything else, null
        // included, picks "售价:￥".
        holder.tvListPriceTag.setText(moduleBean.getStart_persons()!=null?(moduleBean.getStart_persons()+"人团:￥"):
                (moduleBean.getTips()!=null && moduleBean.getTips().equals("砍价"))?"底价:￥":"售价:￥");
        holder.tvListPriceTag.setTextColor(Constant.getMaincolor());
        holder.tvListPrice.setText(moduleBean.getMin_price()!=null?moduleBean.getMin_price():"0");
        holder.tvListPrice.setTextColor(Constant.getMaincolor());
        holder.tvBarginOriginalPrice.setVisibility("0.00".equals(moduleBean.getPrice())?View.GONE:View.VISIBLE);
        // This call replaces the visibility set from the "0.00" check just above, so the final
        // visibility follows p_original_show alone. The row's original price at 237 works the same
        // way.
        holder.tvBarginOriginalPrice.setVisibility(p_original_show?View.VISIBLE:View.GONE);
        holder.tvBarginOriginalPrice.setText(moduleBean.getPrice()!=null?("￥"+moduleBean.getPrice()):"");//金额
        // setFlags replaces the paint's whole flag set with the strike-through flag instead of
        // adding it to the existing flags.
        holder.tvBarginOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        holder.tvListPriceOriginal.setVisibility("0.00".equals(moduleBean.getPrice())?View.GONE:View.VISIBLE);
        holder.tvListPriceOriginal.setVisibility(p_original_show?View.VISIBLE:View.GONE);
        holder.tvListPriceOriginal.setText(moduleBean.getPrice()!=null?("￥"+moduleBean.getPrice()):"");//金额
        holder.tvListPriceOriginal.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        //监听
        holder.itemView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if (itemClickLitener != null) {
                    // Passes the wrapped index, so the listener gets an index into the list. In
                    // banner mode, position 7 with three items reports 1.
                    itemClickLitener.itemClick(holder.itemView, position % list.size());
                }
            }
        });
        // The config's button name goes on all three buttons, whichever presentation is visible.
        holder.tvListBtn.setText(btn_name);
        holder.tvBtn1.setText(btn_name);
        holder.tvBtn2.setText(btn_name);
        // Styles 2 and 4 build fill drawables and use white text, while style 3 and the default
        // build stroke drawables in the main colour. Styles 2 and the default pass 6 to SizeUtil,
        // and 3 and 4 pass 40. Every branch also replaces the tvBtn1 background set at the top of
        // the bind.
        switch (startstyle){
            case 2:
                holder.tvListBtn.setBackground(SizeUtil.getFillDrawable(holder.tvListBtn,6));
                holder.tvListBtn.setTextColor(context.getResources().getColor(R.color.white));
                holder.tvBtn1.setBackground(SizeUtil.getFillDrawable(holder.tvBtn1,6));
                holder.tvBtn1.setTextColor(context.getResources().getColor(R.color.white));
                holder.tvBtn2.setBackground(SizeUtil.getFillDrawable(holder.tvBtn2,6));
                holder.tvBtn2.setTextColor(context.getResources().getColor(R.color.white));
                break;
            case 3:
                holder.tvListBtn.setBackground(SizeUtil.getStrokDrawable(holder.tvListBtn,40));
                holder.tvListBtn.setTextColor(Constant.getMaincolor());
                holder.tvBtn1.setBackground(SizeUtil.getStrokDrawable(holder.tvBtn1,40));
                holder.tvBtn1.setTextColor(Constant.getMaincolor());
                holder.tvBtn2.setBackground(SizeUtil.getStrokDrawable(holder.tvBtn2,40));
                holder.tvBtn2.setTextColor(Constant.getMaincolor());
                break;
            case 4:
                holder.tvListBtn.setBackground(SizeUtil.getFillDrawable(holder.tvListBtn,40));
                holder.tvListBtn.setTextColor(context.getResources().getColor(R.color.white));
                holder.tvBtn1.setBackground(SizeUtil.getFillDrawable(holder.tvBtn1,40));
                holder.tvBtn1.setTextColor(context.getResources().getColor(R.color.white));
                holder.tvBtn2.setBackground(SizeUtil.getFillDrawable(holder.tvBtn2,40));
                holder.tvBtn2.setTextColor(context.getResources().getColor(R.color.white));
                break;
            default:
                holder.tvListBtn.setBackground(SizeUtil.getStrokDrawable(holder.tvListBtn,6));
                holder.tvListBtn.setTextColor(Constant.getMaincolor());
                holder.tvBtn1.setBackground(SizeUtil.getStrokDrawable(holder.tvBtn1,6));
                holder.tvBtn1.setTextColor(Constant.getMaincolor());
                holder.tvBtn2.setBackground(SizeUtil.getStrokDrawable(holder.tvBtn2,6));
                holder.tvBtn2.setTextColor(Constant.getMaincolor());
                break;
        }
    }

    /**
     * The view fields are package-private so that the binder class in the same package can assign
     * them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_list_img)
        ImageView ivListImg;
        @Bind(R.id.tv_list_count_down)
        TextView tvListCountDown;
        @Bind(R.id.tv_list_product_name)
        TextView tvListProductName;
        @Bind(R.id.tv_list_price_tag)
        TextView tvListPriceTag;
        @Bind(R.id.tv_list_price)
        TextView tvListPrice;
        @Bind(R.id.tv_list_price_original)
        TextView tvListPriceOriginal;
        @Bind(R.id.tv_list_surplus)
        TextView tvListSurplus;
        @Bind(R.id.tv_list_btn)
        TextView tvListBtn;
        @Bind(R.id.iv_bargin_img)
        ImageView ivBarginImg;
        @Bind(R.id.tv_bargin_title)
        TextView tvBarginTitle;
        @Bind(R.id.tv_bargin_surplus)
        TextView tvBarginSurplus;
        @Bind(R.id.tv_count_down)
        TextView tvCountDown;
        @Bind(R.id.tv_bargin_product_name)
        TextView tvBarginProductName;
        @Bind(R.id.tv_bargin_title_detail)
        TextView tvBarginTitleDetail;
        @Bind(R.id.tv_bargin_now_price)
        TextView tvBarginNowPrice;
        @Bind(R.id.tv_bargin_original_price)
        TextView tvBarginOriginalPrice;
        @Bind(R.id.tv_btn1)
        TextView tvBtn1;
        @Bind(R.id.tv_btn2)
        TextView tvBtn2;
        @Bind(R.id.ll1)
        LinearLayout ll1;
        @Bind(R.id.ll_item_list)
        LinearLayout llItemList;
        @Bind(R.id.ll_bargain)
        LinearLayout llBargain;
        @Bind(R.id.tv_bargin_surplus2)
        TextView tvBarginSurplus2;
        ViewHolder(View view) {
            super(view);
            // Fills every annotated field from the inflated item view through the matching
            // ViewBinder, and throws if the layout lacks any of those ids.
            ButterKnife.bind(this, view);
        }
    }
}
