/*
 * Shows the activities of a BargainModule in a RecyclerView, either as a finite list or as an
 * endless banner. The constructor takes the activity list and a ConfigBean whose display settings
 * (layout style, button style, which labels show) are read again on every bind, and setBanner and
 * setItemClickLitener adjust behaviour afterwards. Every row inflates one layout holding two
 * alternative views; onBindViewHolder fills both and then shows the one chosen by the display
 * style. In banner mode the count is Integer.MAX_VALUE and positions wrap onto the list by
 * remainder, which the click listener also uses to report the real index.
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

public class C_BannerTuanRvAdapter extends RecyclerView.Adapter<C_BannerTuanRvAdapter.ViewHolder> {
    private Context context;
    private List<BargainModule.ActivitiesBean> list;
    /**
     * Defaults to false, which gives a finite list; when true, getItemCount reports
     * Integer.MAX_VALUE and onBindViewHolder stops adding padding to the bargain layout.
     */
    private boolean isBanner = false;
    private ItemClick itemClickLitener;
    /**
     * Must be non-null before the first bind, since onBindViewHolder reads every display setting
     * from it without a check.
     */
    private BargainModule.ConfigBean configBean;

    /**
     * list and configBean are kept by reference and dereferenced on every bind.
     */
    public C_BannerTuanRvAdapter(Context context, List<BargainModule.ActivitiesBean> list, BargainModule.ConfigBean configBean) {
        this.list = list;
        this.context = context;
        this.configBean = configBean;
    }

    /**
     * getItemCount reads this flag each time it is asked, so once the adapter is attached the
     * RecyclerView only sees the new count after it is notified of a data change.
     */
    public void setBanner(boolean banner) {
        isBanner = banner;
    }

    /**
     * Optional: the click handler checks for null, so rows ignore taps until a listener is set.
     */
    public void setItemClickLitener(ItemClick itemClickLitener) {
        this.itemClickLitener = itemClickLitener;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.shop_details_bargin_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // In banner mode the count is effectively unbounded, so scrolling never reaches an end.
        // Bind maps each position back with position % list.size(); with 3 activities, position 7
        // shows index 1.
        return isBanner ? Integer.MAX_VALUE : list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.ll1.setBackgroundColor(Constant.getMaincolor());
        holder.tvBarginSurplus.setTextColor(Constant.getMaincolor());
        holder.tvBarginSurplus2.setTextColor(Constant.getMaincolor());
        holder.tvBarginTitleDetail.setTextColor(Constant.getMaincolor());
        holder.tvBarginNowPrice.setTextColor(Constant.getMaincolor());
        holder.tvBtn1.setTextColor(Constant.getMaincolor());
        holder.tvBtn1.setBackground(SizeUtil.getStrokDrawable(holder.tvBtn1, 10));

        // The holder is kept out of the recycle pool, so text sizes, visibility and padding
        // changed for one position are not carried into another, and the views captured by the
        // countdown callback are not reused for a different row.
        holder.setIsRecyclable(false);
        final BargainModule.ActivitiesBean bean = list.get(position % list.size());
        int type = configBean.getList_display_style();
        int bbtype = configBean.getBuy_btn_style();
        String buy_btn_name = configBean.getBuy_btn_name();
        boolean time_count_show = configBean.getTime_count_show();
        boolean remain_sku_show = configBean.getRemain_sku_show();
        boolean name_show = configBean.getName_show();
        boolean original_price_show = configBean.getOriginal_price_show();
        int main_image_fill_style = configBean.getMain_image_fill_style();

        // Style 5 shows only the list layout. Style 4 shows a compact bargain layout with smaller
        // text and uses the second surplus view instead of the first. Every other value takes
        // default. default sits before case 4, but case matching does not depend on order, and its
        // break keeps it from running into case 4's statements.
        switch (type) {
            case 5:
                holder.llItemList.setVisibility(View.VISIBLE);
                holder.llBargain.setVisibility(View.GONE);
                break;
            default:
                holder.llItemList.setVisibility(View.GONE);
                holder.llBargain.setVisibility(View.VISIBLE);
                holder.tvBarginSurplus2.setVisibility(View.GONE);
                holder.tvBtn2.setVisibility(View.GONE);
                // Padding is added only in list mode; banner rows keep the layout's own padding.
                if (!isBanner) {
                    holder.llBargain.setPadding(10, 10, 10, 10);
                }
                holder.tvBarginSurplus.setVisibility(remain_sku_show ? View.VISIBLE : View.GONE);
                // A present quantity is wrapped in the 剩余…件 text, so quantity 5 gives 剩余5件; a null
                // quantity shows an ellipsis.
                holder.tvBarginSurplus.setText(bean.getQuantity() != null ? "剩余" + bean.getQuantity() + "件" : "...");
                holder.tvBarginTitle.setTextSize(14);
                holder.tvCountDown.setTextSize(14);
                break;
            case 4:
                holder.llItemList.setVisibility(View.GONE);
                holder.llBargain.setVisibility(View.VISIBLE);
                holder.tvBarginSurplus.setVisibility(View.GONE);
                holder.tvBtn1.setVisibility(View.GONE);
                holder.tvBarginTitle.setTextSize(8);
                holder.tvCountDown.setTextSize(8);
                holder.tvBarginOriginalPrice.setTextSize(8);
                holder.tvBarginProductName.setTextSize(10);
                holder.tvBarginProductName.setLines(2);
                holder.tvBarginSurplus2.setVisibility(remain_sku_show ? View.VISIBLE : View.GONE);
                holder.tvBarginSurplus2.setText(bean.getQuantity() != null ? "剩余" + bean.getQuantity() + "件" : "...");

                break;
        }

        // The same image is loaded into both image views because both layouts are filled whichever
        // style is shown; empty_default is displayed while loading and on failure.
        Glide.with(context).load(bean.getImage()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into(holder.ivBarginImg);
        Glide.with(context).load(bean.getImage()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into(holder.ivListImg);
        // Only the bargain image is switched to CENTER_CROP, and only for fill style 1; any other
        // value leaves the scale type from the layout.
        if (main_image_fill_style == 1) {
            holder.ivBarginImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        holder.tvBarginTitle.setText(bean.getTips() != null ? bean.getTips() : "");
        holder.tvListSurplus.setVisibility(remain_sku_show ? View.VISIBLE : View.GONE);
        holder. tvListSurplus.setText(bean.getQuantity() != null ? "剩余" + bean.getQuantity() + "件" : "...");
        holder.tvListSurplus.setTextColor(Constant.getMaincolor());
        holder.tvCountDown.setVisibility(time_count_show ? View.VISIBLE : View.GONE);
        holder.tvListCountDown.setVisibility(time_count_show ? View.VISIBLE : View.GONE);
        holder.tvListCountDown.setBackgroundColor(Constant.getMaincolor());
        // Each callback writes the same string into both countdown views, so the list and bargain
        // layouts stay in step; the callback holds on to this holder's views.
        TimeCountdown.getCountdown(bean.getStart_time(), bean.getEnd_time(), new TimeCountdown.ICountDown() {
            @Override
            public void getCountDown(String count) {
                holder.tvCountDown.setText(count);
                holder.tvListCountDown.setText(count);
            }
        });
        holder.tvBarginProductName.setVisibility(name_show ? View.VISIBLE : View.GONE);
        holder.tvBarginProductName.setText(bean.getProduct_name() != null ? bean.getProduct_name() : "...");
        holder.tvListProductName.setVisibility(name_show ? View.VISIBLE : View.GONE);
        holder.tvListProductName.setText(bean.getProduct_name() != null ? bean.getProduct_name() : "...");
        // The label is chosen in order. A non-null start_persons gives N人团:￥, so 3 gives 3人团:￥.
        // Otherwise, tips equal to 砍价 gives 底价:￥. Anything else, including null tips, gives 售价:￥.
        // The list price tag below uses the same rule.
        holder.tvBarginTitleDetail.setText(bean.getStart_persons() != null ? bean.getStart_persons() + "人团:￥" : bean.getTips() != null && bean.getTips().equals("砍价") ? "底价:￥" : "售价:￥");
        holder.tvBarginNowPrice.setText(bean.getStart_price() + "");
        holder.tvListPriceTag.setText(bean.getStart_persons() != null ? bean.getStart_persons() + "人团:￥" : bean.getTips() != null && bean.getTips().equals("砍价") ? "底价:￥" : "售价:￥");
        holder. tvListPrice.setText(bean.getStart_price() + "");
        holder. tvListPriceTag.setTextColor(Constant.getMaincolor());
        holder. tvListPrice.setTextColor(Constant.getMaincolor());
        holder.tvBarginOriginalPrice.setVisibility("0.00".equals(bean.getPrice()) ? View.GONE : View.VISIBLE);
        holder.tvBarginOriginalPrice.setVisibility(original_price_show ? View.VISIBLE : View.GONE);
        // The original price gets a ￥ prefix and is drawn struck through; a null price leaves the
        // text empty.
        holder.tvBarginOriginalPrice.setText(bean.getPrice() != null ? "￥" + bean.getPrice() : "");
        holder.tvBarginOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间划线
        holder. tvListPriceOriginal.setVisibility("0.00".equals(bean.getPrice()) ? View.GONE : View.VISIBLE);
        holder. tvListPriceOriginal.setVisibility(original_price_show ? View.VISIBLE : View.GONE);
        holder. tvListPriceOriginal.setText(bean.getPrice() != null ? "￥" + bean.getPrice() : "");
        holder. tvListPriceOriginal.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间划线
        // position is captured when the row is bound and reduced by the list size at click time,
        // so banner clicks report an index inside the list.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickLitener != null)
                    itemClickLitener.itemClick(holder.itemView, position % list.size());
            }
        });
        // All three buttons share the configured name; their background and text colour depend on
        // buy_btn_style.
        holder. tvListBtn.setText(buy_btn_name);
        holder.tvBtn1.setText(buy_btn_name);
        holder.tvBtn2.setText(buy_btn_name);
        // Styles 2 and 4 use a fill drawable with white text; style 3 and any other value use a
        // stroke drawable in the main colour. Styles 3 and 4 pass 40 to SizeUtil where the others
        // pass 6.
        switch (bbtype) {

            default:
                holder. tvListBtn.setBackground(SizeUtil.getStrokDrawable(holder.tvListBtn, 6));
                holder. tvListBtn.setTextColor(Constant.getMaincolor());
                holder.tvBtn1.setBackground(SizeUtil.getStrokDrawable(holder.tvBtn1, 6));
                holder.tvBtn1.setTextColor(Constant.getMaincolor());
                holder.tvBtn2.setBackground(SizeUtil.getStrokDrawable(holder.tvBtn2, 6));
                holder.tvBtn2.setTextColor(Constant.getMaincolor());
                break;
            case 2:
                holder.tvListBtn.setBackground(SizeUtil.getFillDrawable(holder.tvListBtn, 6));
                holder. tvListBtn.setTextColor(context.getResources().getColor(R.color.white));
                holder.tvBtn1.setBackground(SizeUtil.getFillDrawable(holder.tvBtn1, 6));
                holder.tvBtn1.setTextColor(context.getResources().getColor(R.color.white));
                holder.tvBtn2.setBackground(SizeUtil.getFillDrawable(holder.tvBtn2, 6));
                holder.tvBtn2.setTextColor(context.getResources().getColor(R.color.white));
                break;
            case 3:
                holder.tvListBtn.setBackground(SizeUtil.getStrokDrawable(holder.tvListBtn, 40));
                holder. tvListBtn.setTextColor(Constant.getMaincolor());
                holder.tvBtn1.setBackground(SizeUtil.getStrokDrawable(holder.tvBtn1, 40));
                holder.tvBtn1.setTextColor(Constant.getMaincolor());
                holder.tvBtn2.setBackground(SizeUtil.getStrokDrawable(holder.tvBtn2, 40));
                holder.tvBtn2.setTextColor(Constant.getMaincolor());
                break;
            case 4:
                holder.tvListBtn.setBackground(SizeUtil.getFillDrawable(holder.tvListBtn, 40));
                holder. tvListBtn.setTextColor(context.getResources().getColor(R.color.white));
                holder.tvBtn1.setBackground(SizeUtil.getFillDrawable(holder.tvBtn1, 40));
                holder.tvBtn1.setTextColor(context.getResources().getColor(R.color.white));
                holder.tvBtn2.setBackground(SizeUtil.getFillDrawable(holder.tvBtn2, 40));
                holder.tvBtn2.setTextColor(context.getResources().getColor(R.color.white));
                break;


        }


    }

    /**
     * Fields are package-private so the binder in this package can assign them; the constructor
     * binds them immediately, so they are ready before onBindViewHolder runs.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_bargin_img)
        ImageView ivBarginImg;
        @Bind(R.id.tv_bargin_title)
        TextView tvBarginTitle;
        @Bind(R.id.tv_bargin_surplus)
        TextView tvBarginSurplus;
        @Bind(R.id.tv_count_down)
        TextView tvCountDown;
        @Bind(R.id.ll1)
        LinearLayout ll1;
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
        @Bind(R.id.ll_item_list)
        LinearLayout llItemList;
        @Bind(R.id.ll_bargain)
        LinearLayout llBargain;
        @Bind(R.id.tv_bargin_surplus2)
        TextView tvBarginSurplus2;
        @Bind(R.id.tv_btn2)
        TextView tvBtn2;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
