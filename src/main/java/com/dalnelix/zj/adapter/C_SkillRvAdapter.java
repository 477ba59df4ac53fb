/*
 * Binds PresaleInfoBean entries to product items in a RecyclerView, styled by one shared config
 * bean and the app's main color. Each item is inflated from a single layout that holds two
 * alternative bodies, a card block and a list row. onBindViewHolder fills both bodies, then the
 * config's list display style decides which one is visible. An entry whose tips equal "秒杀" gets a
 * live countdown and a seckill price. Any other entry gets a deposit text and a final price
 * computed by salePrice. In banner mode positions wrap around the list, and clicks reach the
 * optional ItemClick listener with the wrapped index.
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
import com.dalnelix.zj.entity.PresaleInfoBean;
import com.dalnelix.zj.entity.PresaleModule;
import com.dalnelix.zj.event.ItemClick;
import com.dalnelix.zj.utils.SizeUtil;
import com.dalnelix.zj.utils.TimeCountdown;

import java.math.BigDecimal;
import java.util.List;

/**
 * Description:限时特卖适配器
 */
public class C_SkillRvAdapter extends RecyclerView.Adapter<C_SkillRvAdapter.ViewHolder> {
    /**
     * Entries are only read here. In banner mode the list must hold at least one entry, because
     * every index is taken modulo its size.
     */
    private List<PresaleInfoBean> list;
    private Context context;
    /**
     * Optional. It stays null until setItemClickLitener is called, and until then item clicks do
     * nothing.
     */
    private ItemClick itemClickLitener;
    /**
     * Shared display settings, read on every bind: layout style, button style and text, the price
     * label, and which parts are shown.
     */
    private PresaleModule.ConfigBean configBean;
    /**
     * When true, getItemCount reports Integer.MAX_VALUE so the list can keep scrolling, and each
     * position is mapped back into list with position % list.size().
     */
    private boolean isBanner = false;

    public C_SkillRvAdapter(Context context, List<PresaleInfoBean>
            list, PresaleModule.ConfigBean configBean) {
        this.list = list;
        this.context = context;
        this.configBean = configBean;
    }
    /**
     * The item count depends on this flag, so set it before the adapter is attached or notify the
     * adapter of the change afterwards.
     */
    public void setBanner(boolean banner){
        isBanner = banner;
    }
    public void setItemClickLitener(ItemClick itemClickLitener) {
        this.itemClickLitener = itemClickLitener;
    }

    @Override
    public C_SkillRvAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflating with the parent but attachToRoot false gives the item the parent's layout
        // params while RecyclerView adds the view itself. Every viewType uses this same layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_details_item_presale, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {

        // Example in banner mode: with 3 entries, position 7 binds entry 7 % 3 = 1.
        return isBanner ? Integer.MAX_VALUE : list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // The main color styling is reapplied on each bind, so every item uses the value of
        // Constant.getMaincolor() at bind time.
        holder.ll2.setBackgroundColor(Constant.getMaincolor());
        holder.tvActivitySurplus.setTextColor(Constant.getMaincolor());
        holder.tvPriceTheme.setTextColor(Constant.getMaincolor());
        holder.tvPrice.setTextColor(Constant.getMaincolor());
        holder.tvBtn1.setTextColor(Constant.getMaincolor());
        holder.tvBtn1.setBackground(SizeUtil.getStrokDrawable(holder.tvBtn1, 10));
        // With recycling turned off, RecyclerView never hands this holder to another position. The
        // countdown callback registered below therefore writes only to this entry's views.
        holder.setIsRecyclable(false);
        // Outside banner mode, position is already below list.size(), so the modulo leaves it
        // unchanged.
        final PresaleInfoBean bean = list.get(position % list.size());

        int buy_btn_style = configBean.getBuy_btn_style();
        int list_display_style = configBean.getList_display_style();
        int main_image_fill_style = configBean.getMain_image_fill_style();
        String buy_btn_name = configBean.getBuy_btn_name();
        String price_name = configBean.getPrice_name();
        boolean time_count_show = configBean.getTime_count_show();
        boolean name_show = configBean.getName_show();
        boolean presale_price_show = configBean.getPresale_price_show();
        boolean original_price_show = configBean.getOriginal_price_show();
        boolean remain_sku_show = configBean.getRemain_sku_show();

        // The same image loads into both the card picture and the list thumbnail, because both
        // bodies are filled before the display style picks one. The default drawable shows while
        // the image loads and again if loading fails.
        Glide.with(context).load(bean.getImage()).placeholder(R.drawable.empty_default)
                .error(R.drawable.empty_default).into(holder.ivPresalePic);
        //列表图片
        Glide.with(context).load(bean.getImage()).placeholder(R.drawable.empty_default)
                .error(R.drawable.empty_default).into(holder.ivListImg);
        // Only the value 1 changes the card image's scale type. Any other value keeps the scale
        // type set in the layout.
        if (main_image_fill_style == 1) {
            holder.ivPresalePic.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        String tips = bean.getTips();
        // A null product name or a null tips value shows "..." instead.
        holder.tvName.setText(bean.getProduct_name() != null ? bean.getProduct_name() : "...");
        holder.tvListProductName.setText(bean.getProduct_name() != null ? bean.getProduct_name() : "...");
        holder.tvTitleTheme.setText((tips != null) ? tips : "...");
        // setFlags replaces all of this view's paint flags with strike-through alone; it does not
        // add strike-through to the existing flags.
        holder.tvPricepre.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // This text is only a first value, because both branches below overwrite it with the
        // original price.
        holder.tvListPriceOriginal.setText((price_name!=null ? price_name:""));
        holder.tvListPriceOriginal.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        holder.tvListCountDown.setBackgroundColor(Constant.getMaincolor());

        //判断秒杀还是预售
        if (tips != null && tips.equals("秒杀")) {
            holder.tvCountDown.setVisibility(time_count_show ? View.VISIBLE : View.GONE);
            holder.tvName.setVisibility(name_show ? View.VISIBLE : View.GONE);
            holder.tvPricepre.setVisibility(original_price_show ? View.VISIBLE : View.GONE);
            holder.tvListCountDown.setVisibility(time_count_show ? View.VISIBLE : View.GONE);
            holder.tvListProductName.setVisibility(name_show ? View.VISIBLE : View.INVISIBLE);
            holder.tvListPriceOriginal.setVisibility(original_price_show ? View.VISIBLE : View.INVISIBLE);
            // A null quantity shows "剩余0件". The same text goes to all three remaining-stock views.
            holder.tvActivitySurplus.setText((bean.getQuantity() != null) ? ("剩余" + bean.getQuantity() + "件") : "剩余0件");
            holder.tvBarginSurplus2.setText((bean.getQuantity() != null) ? ("剩余" + bean.getQuantity() + "件") : "剩余0件");
            holder.tvListSurplus.setText((bean.getQuantity() != null) ? ("剩余" + bean.getQuantity() + "件") : "剩余0件");
            holder.tvListSurplus.setTextColor(Constant.getMaincolor());

            // TimeCountdown hands each new countdown string to this callback, which keeps a
            // reference to the holder and writes the string to both the card and the list
            // countdown views.
            TimeCountdown.getCountdown(bean.getStart_time(), bean.getEnd_time(), new TimeCountdown.ICountDown() {
                @Override
                public void getCountDown(String count) {

                    holder.tvCountDown.setText(count);
                    holder.tvListCountDown.setText(count);
                }
            });
            // When the config gives no price name, the label falls back to "秒杀价". Either way the
            // label ends in ":￥", so a name of N yields "N:￥".
            holder.tvPriceTheme.setText((price_name!=null?price_name:"秒杀价")+":￥");
            holder.tvPrice.setText((bean.getSeckill_price() != null ? bean.getSeckill_price() : ""));
            holder.tvPricepre.setText("￥" + bean.getPrice());
            holder.tvListPriceTag.setText((price_name!=null?price_name:"秒杀价")+":￥");
            holder.tvListPriceTag.setTextColor(Constant.getMaincolor());
            holder.tvListPrice.setText(bean.getSeckill_price() != null ? bean.getSeckill_price() : "");
            holder.tvListPrice.setTextColor(Constant.getMaincolor());
            holder.tvListPriceOriginal.setText("￥" + bean.getPrice());
            holder.tvListPriceOriginal.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            // In this branch the list price follows presale_price_show. The countdown views show
            // the final-payment reduction text instead of a timer, and their visibility is left to
            // the display style below.
            holder.tvListPrice.setVisibility(presale_price_show ? View.VISIBLE : View.GONE);
            holder.tvName.setVisibility(name_show ? View.VISIBLE : View.GONE);
            holder.tvListProductName.setVisibility(name_show ? View.VISIBLE : View.GONE);
            holder.tvPricepre.setVisibility(original_price_show ? View.VISIBLE : View.GONE);
            holder.tvListPriceOriginal.setVisibility(original_price_show ? View.VISIBLE : View.GONE);

            holder.tvPriceTheme.setText((price_name!=null? price_name:"预售价")+":￥");
            holder.tvListPriceTag.setText((price_name!=null? price_name:"预售价")+":￥");
            holder.tvListPriceTag.setTextColor(Constant.getMaincolor());
            holder.tvActivitySurplus.setText("定金" + bean.getDingjin());
            holder.tvListSurplus.setText("定金" + bean.getDingjin());
            holder.tvListSurplus.setTextColor(Constant.getMaincolor());
            holder.tvCountDown.setText("↘尾款直降" + bean.getPrivileged_cash());
            holder.tvListCountDown.setText("↘尾款直降" + bean.getPrivileged_cash());
            // If the price or the privileged cash does not parse as a number, the price is shown
            // as it is. For example, a price of "99" and cash of "20" give "79".
            String sale_price = salePrice(String.valueOf(bean.getPrice()), String.valueOf(bean.getPrivileged_cash()));
            // A parsed result keeps BigDecimal's scale, so "99.50" and "20" give "79.50".
            // toPlainString never uses exponent notation.
            holder.tvPrice.setText(sale_price + "");
            holder.tvPricepre.setText("￥" + bean.getPrice());
            holder.tvListPrice.setText(sale_price + "");
            holder.tvListPrice.setTextColor(Constant.getMaincolor());
            holder.tvListPriceOriginal.setText("￥" + bean.getPrice());
        }

        // Chooses the visible body. Style 4 shows the card with smaller text and the lower surplus
        // and button row. Style 5 shows the list row. Styles 1, 2, 3 and any other value show the
        // card with the lower surplus text and button hidden.
        switch (list_display_style) {
            case 4:
                holder.ll_presale.setVisibility(View.VISIBLE);
                holder.llItemList.setVisibility(View.GONE);
                holder.tvBtn1.setVisibility(View.GONE);
                // For a "秒杀" entry the lower surplus text follows remain_sku_show; otherwise it
                // follows presale_price_show. The next two lines override the visibility set in
                // the branch above: the upper surplus view is hidden for "秒杀", and the countdown
                // is shown only for "秒杀".
                holder.tvBarginSurplus2.setVisibility(tips != null && tips.equals("秒杀") ? (remain_sku_show?View.VISIBLE:View.GONE) : (presale_price_show?View.VISIBLE:View.GONE));
                holder.tvActivitySurplus.setVisibility(tips != null && tips.equals("秒杀") ? View.GONE : View.VISIBLE);
                holder.tvCountDown.setVisibility(tips != null && tips.equals("秒杀") ? View.VISIBLE : View.GONE);
                // setTextSize with a bare number uses scaled sp units. Other styles leave the
                // sizes from the layout.
                holder.tvName.setTextSize(10);
                holder.tvName.setLines(2);
                holder.tvCountDown.setTextSize(8);
                holder.tvActivitySurplus.setTextSize(8);
                holder.tvPricepre.setTextSize(8);
                holder.tvTitleTheme.setTextSize(8);
                break;
            case 5:
                holder.ll_presale.setVisibility(View.GONE);
                holder.llItemList.setVisibility(View.VISIBLE);

                break;
            case 1:
            case 2:
            case 3:
            default:
                holder.ll_presale.setVisibility(View.VISIBLE);
                holder.llItemList.setVisibility(View.GONE);
                holder.tvBarginSurplus2.setVisibility(View.GONE);
                holder.tvBtn2.setVisibility(View.GONE);
                // Remaining-stock visibility here moves onto the upper surplus view, using the
                // same rule that style 4 applies to tvBarginSurplus2.
                holder.tvActivitySurplus.setVisibility(tips != null && tips.equals("秒杀") ? (remain_sku_show?View.VISIBLE:View.GONE) : (presale_price_show?View.VISIBLE:View.GONE));
                break;
        }

        // The listener captures the bind position and reports it wrapped, so banner mode still
        // yields a real list index.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickLitener != null) {

                    itemClickLitener.itemClick(holder.itemView, position % list.size());
                }
            }
        });
        // All three buttons share the button name from the config.
        holder.tvListBtn.setText(buy_btn_name);
        holder.tvBtn1.setText(buy_btn_name);
        holder.tvBtn2.setText(buy_btn_name);
        // Style 2 gives a filled background with white text and the value 6. Style 3 gives a
        // main-color outline with 40. Style 4 gives a filled background with white text and 40.
        // Any other value, including 1, falls to the default outline in main color with 6.
        // Although default is written first, it still only catches values that match no case.
        switch (buy_btn_style) {
            default:
                holder.tvListBtn.setBackground(SizeUtil.getStrokDrawable(holder.tvListBtn, 6));
                holder.tvListBtn.setTextColor(Constant.getMaincolor());
                holder.tvBtn1.setBackground(SizeUtil.getStrokDrawable(holder.tvListBtn, 6));
                holder.tvBtn1.setTextColor(Constant.getMaincolor());
                holder.tvBtn2.setBackground(SizeUtil.getStrokDrawable(holder.tvBtn2, 6));
                holder.tvBtn2.setTextColor(Constant.getMaincolor());
                break;
            case 2:
                holder.tvListBtn.setBackground(SizeUtil.getFillDrawable(holder.tvListBtn,6));
                holder.tvListBtn.setTextColor(context.getResources().getColor(R.color.white));
                holder.tvBtn1.setBackground(SizeUtil.getFillDrawable(holder.tvListBtn,6));
                holder.tvBtn1.setTextColor(context.getResources().getColor(R.color.white));
                holder.tvBtn2.setBackground(SizeUtil.getFillDrawable(holder.tvBtn2, 6));
                holder.tvBtn2.setTextColor(context.getResources().getColor(R.color.white));
                break;
            case 3:
                holder.tvListBtn.setBackground(SizeUtil.getStrokDrawable(holder.tvListBtn, 40));
                holder.tvListBtn.setTextColor(Constant.getMaincolor());
                holder.tvBtn1.setBackground(SizeUtil.getStrokDrawable(holder.tvListBtn, 40));
                holder.tvBtn1.setTextColor(Constant.getMaincolor());
                holder.tvBtn2.setBackground(SizeUtil.getStrokDrawable(holder.tvBtn2, 40));
                holder.tvBtn2.setTextColor(Constant.getMaincolor());
                break;
            case 4:
                holder.tvListBtn.setBackground(SizeUtil.getFillDrawable(holder.tvListBtn,40));
                holder.tvListBtn.setTextColor(context.getResources().getColor(R.color.white));
                holder.tvBtn1.setBackground(SizeUtil.getFillDrawable(holder.tvListBtn,40));
                holder.tvBtn1.setTextColor(context.getResources().getColor(R.color.white));
                holder.tvBtn2.setBackground(SizeUtil.getFillDrawable(holder.tvBtn2, 40));
                holder.tvBtn2.setTextColor(context.getResources().getColor(R.color.white));
                break;
        }

    }

    /**
     * Returns price minus cash as a plain decimal string. If either string fails to parse, price
     * is returned unchanged, and a null argument also lands in the catch because new
     * BigDecimal(null) throws NullPointerException.
     */
    private static String salePrice(String price, String cash) {
        try {
            return new BigDecimal(price).subtract(new BigDecimal(cash)).toPlainString();
        } catch (NumberFormatException | NullPointerException e) {
            return price;
        }
    }

    /**
     * The fields are package-visible so that the ViewBinder in the same package can assign them
     * directly.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_presale_pic)
        ImageView ivPresalePic;
        @Bind(R.id.tv_title_theme)
        TextView tvTitleTheme;
        @Bind(R.id.tv_activity_surplus)
        TextView tvActivitySurplus;
        @Bind(R.id.tv_count_down)
        TextView tvCountDown;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_price_theme)
        TextView tvPriceTheme;
        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.tv_pricepre)
        TextView tvPricepre;
        @Bind(R.id.tv_btn1)
        TextView tvBtn1;
        @Bind(R.id.ll2)
        LinearLayout ll2;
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
        @Bind(R.id.ll_presale)
        LinearLayout ll_presale;
        @Bind(R.id.tv_skill_surplus2)
        TextView tvBarginSurplus2;
        @Bind(R.id.tv_skill_btn2)
        TextView tvBtn2;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
