/*
 * Binds the image-ad entries of an ImageAd2.ContentBean to a RecyclerView, one entry per item.
 * Each item loads its image with Glide, shows the entry's title when it has one, and sizes itself
 * from the config's display style. In banner mode the item count becomes Integer.MAX_VALUE and
 * every position wraps with position % list.size(), so the entries repeat for endless scrolling.
 * Clicks report the wrapped index through ItemClick. Neither setter notifies the RecyclerView, so
 * a change only affects items bound afterwards.
 */
package com.dalnelix.zj.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.dalnelix.zj.R;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.entity.ContentImageAdNavListVo;
import com.dalnelix.zj.entity.home.ImageAd2;
import com.dalnelix.zj.event.ItemClick;
import com.dalnelix.zj.utils.SizeUtil;
import com.dalnelix.zj.utils.glide.GlideRoundTransform;

import java.util.List;

public class C_ImageAd2RvAdapter extends RecyclerView.Adapter<C_ImageAd2RvAdapter.ViewHolder> {

    private List<ContentImageAdNavListVo> list;
    private ImageAd2.ContentBean configBean;
    private Context context;
    private boolean isBanner = false;
    /**
     * Divisor in the display-style-4 height calculation, so it must not be 0 when that style is
     * used.
     */
    private int max_weight;
    private ItemClick itemClickLitener;

    public C_ImageAd2RvAdapter(Context context, ImageAd2.ContentBean configBean, int max_weight) {
        this.context = context;
        this.max_weight = max_weight;
        this.configBean = configBean;
        // The adapter keeps the nav list from configBean itself rather than a copy of it.
        this.list = configBean.getNav_list();
    }

    public void setBanner(boolean banner) {
        isBanner = banner;
    }

    public void setItemClickLitener(ItemClick itemClickLitener) {
        this.itemClickLitener = itemClickLitener;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_c_image_ad2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return isBanner ? Integer.MAX_VALUE : list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Holders are marked non-recyclable, so a bound item view is not handed back to the pool
        // and reused for another position.
        holder.setIsRecyclable(false);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickLitener != null) {
                    // The reported index is wrapped the same way as the bound entry; for example,
                    // with 3 entries, position 7 reports 7 % 3 = 1.
                    itemClickLitener.itemClick(holder.itemView, position % list.size());
                }
            }
        });
        ContentImageAdNavListVo bean = list.get(position % list.size());
        double borderRadius = configBean.getBorderRadius();
        int displayStyle = configBean.getDisplayStyle();
        // A nonzero radius adds 10 pixels of horizontal padding and passes the radius, truncated
        // to int, to GlideRoundTransform. A radius of 0 loads the image with no transform.
        if (borderRadius != 0) {
            holder.rl_ad2.setPadding(10, 0, 10, 0);
            Glide.with(context).load(bean.getImage()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).transform(new BitmapTransformation[]{new GlideRoundTransform(context, (int) borderRadius)}).into(holder.ivAd2Img);
        } else {
            Glide.with(context).load(bean.getImage()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into(holder.ivAd2Img);
        }

        // A null or empty title hides the text view, so a recycled layout never shows an old
        // title.
        if (bean.getTitle() != null && !bean.getTitle().isEmpty()) {
            holder.tvAd2Title.setText(bean.getTitle());
            holder.tvAd2Title.setVisibility(View.VISIBLE);
        } else {
            holder.tvAd2Title.setVisibility(View.GONE);
        }
        switch (displayStyle) {
            // Styles 1 to 3 and unknown values leave the item at its inflated size.
            case 1://一行一个
                break;
            case 2://两列
                break;
            case 3://三列
                break;
            case 4://三分之二图片
                SizeUtil.setWidth(context, 200, holder.itemView);
                holder.tvAd2Title.setPadding(10, 0, 10, 110);
                // For style 4, the bottom padding centres the title in the space below the image.
                // For example, with Constant.width 1080, max_height 400 and max_weight 800, total
                // = 540 and then 540 / 2 * 3 = 810. An entry of 600x300 gives image_height 540, so
                // the padding is (810 - 540) / 2 - 10 = 125. The entry's width must not be 0.
                int total = Constant.width * configBean.getMax_height() / max_weight;
                total = total / 2 * 3;
                int image_height = Constant.width * bean.getHeight() / bean.getWidth();
                holder.tvAd2Title.setPadding(10, 0, 10, (total - image_height) / 2 - 10);
                holder.tvAd2Title.setTextSize(9);
                holder.tvAd2Title.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                break;
            case 5://内陷列表形式
                // Each item becomes the screen width minus 150, so part of the next item stays
                // visible.
                SizeUtil.setWidth2(context, Constant.width - 150, holder.itemView);
                break;
            case 6://两个一行广告
                // With a 1080-pixel screen, this gives (1080 - 50) / 2 = 515 here, 343 for three
                // per row and 257 for four per row, using integer division.
                SizeUtil.setWidth2(context, (Constant.width - 50) / 2, holder.itemView);
                break;
            case 7://3个一排
                SizeUtil.setWidth2(context, (Constant.width - 50) / 3, holder.itemView);
                break;
            case 8://4个一排
                SizeUtil.setWidth2(context, (Constant.width - 50) / 4, holder.itemView);
                break;
            default:
                break;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.rl_ad2)
        RelativeLayout rl_ad2;
        @Bind(R.id.iv_ad2_img)
        ImageView ivAd2Img;
        @Bind(R.id.tv_ad2_title)
        TextView tvAd2Title;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
