/*
 * Builds product-grid rows from the product list of one ContentGoodsVo and routes taps on either
 * add button back to the PageDetailsActivity passed in. Each row is inflated from water_fall_view
 * once, cached through a ViewHolder tag, and rebound on every getView call with the product's
 * image, name and price prefixed with "¥". The ContentGoodsVo's show_title, price and buy_btn
 * flags count as off when null or "0", and they decide for all rows together which of the name,
 * price and two add buttons appear.
 */
package com.dalnelix.zj.utils.waterfall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jcodecraeer.imageloader.ImageLoader;
import com.dalnelix.zj.R;
import com.dalnelix.zj.activity.PageDetailsActivity;
import com.dalnelix.zj.entity.ContentGoodsVo;

public class PageImageGridAdapter extends BaseAdapter {
    private ImageLoader mLoader;
    private Context context;
    private ContentGoodsVo contentGoodsVo;
    /**
     * Target of getBuyProductMsg, called with the tapped product when either add button is
     * pressed.
     */
    private PageDetailsActivity shopDetailsActivity;

    public PageImageGridAdapter(Context context,PageDetailsActivity shopDetailsActivity, ContentGoodsVo contentGoodsVo) {
        mLoader = new ImageLoader(context);
        mLoader.setIsUseMediaStoreThumbnails(false);
        this.context = context;
        this.shopDetailsActivity=shopDetailsActivity;
        this.contentGoodsVo = contentGoodsVo;

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width        = wm.getDefaultDisplay().getWidth();
        // Passes half the display width to the loader, for example 720 on a 1440 px wide screen.
        mLoader.setRequiredSize(width/2);
    }

    @Override
    public int getCount() {
        // The row count is the current size of the product list, read again on every call.
        return contentGoodsVo.getProduct_list().size();

    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Inflation and the view lookups happen only for a new row; a recycled row reuses the
        // ViewHolder held in its tag.
        if (convertView == null) {

            convertView = LayoutInflater.from(context).inflate(R.layout.water_fall_view, null);

            ViewHolder holder = new ViewHolder();
            holder.water_fall_view_img = (ScaleImageView) convertView.findViewById(R.id.water_fall_view_img);
            holder.water_fall_view_name=(TextView)convertView.findViewById(R.id.water_fall_view_name);
            holder.water_fall_view_price=(TextView)convertView.findViewById(R.id.water_fall_view_price);
            holder.water_fall_view_add=(ImageView)convertView.findViewById(R.id.water_fall_view_add);
            holder.water_fall_view_add_02=(ImageView)convertView.findViewById(R.id.water_fall_view_add_02);
            convertView.setTag(holder);

        }



        // All content, visibility and listeners are reassigned below, because the recycled view
        // may have belonged to a different position.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        mLoader.DisplayImage(contentGoodsVo.getProduct_list().get(position).getImage(), holder.water_fall_view_img);
        holder.water_fall_view_name.setText(contentGoodsVo.getProduct_list().get(position).getName());
        holder.water_fall_view_price.setText("¥"+contentGoodsVo.getProduct_list().get(position).getPrice());
        holder.water_fall_view_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


        // Each branch sets both name and price visibility, so no recycled row carries over a
        // hidden or shown state.
        if(contentGoodsVo.getShow_title()==null || contentGoodsVo.getShow_title().equals("0")){
            holder.water_fall_view_name.setVisibility(View.GONE);
            if(contentGoodsVo.getPrice()==null || contentGoodsVo.getPrice().equals("0")){
                holder.water_fall_view_price.setVisibility(View.GONE);
                holder.water_fall_view_add.setVisibility(View.GONE);
                holder.water_fall_view_add_02.setVisibility(View.VISIBLE);
            }else{
                holder.water_fall_view_price.setVisibility(View.VISIBLE);
            }
        }else{
            holder.water_fall_view_name.setVisibility(View.VISIBLE);
            if(contentGoodsVo.getPrice()==null || contentGoodsVo.getPrice().equals("0")){
                holder.water_fall_view_price.setVisibility(View.GONE);
            }else{
                holder.water_fall_view_price.setVisibility(View.VISIBLE);
            }
        }

        // The add buttons' final visibility depends on buy_btn. When it is on, add is shown if the
        // name or the price is on, and otherwise add_02 is shown. When it is off, both are hidden.
        // For example, show_title "1", price "0" and buy_btn "1" show the name and add but hide
        // the price and add_02.
        if(contentGoodsVo.getBuy_btn()!=null && !contentGoodsVo.getBuy_btn().equals("0")){
            if((contentGoodsVo.getShow_title() != null && !contentGoodsVo.getShow_title().equals("0")) || (contentGoodsVo.getPrice() != null && !contentGoodsVo.getPrice().equals("0"))){
                holder.water_fall_view_add.setVisibility(View.VISIBLE);
                holder.water_fall_view_add_02.setVisibility(View.GONE);
            }else{
                holder.water_fall_view_add.setVisibility(View.GONE);
                holder.water_fall_view_add_02.setVisibility(View.VISIBLE);
            }
        }else{
            holder.water_fall_view_add.setVisibility(View.GONE);
            holder.water_fall_view_add_02.setVisibility(View.GONE);
        }

        // This replaces the listener set above, since a View keeps only one click listener. It is
        // reassigned on every bind so a recycled row reports its current position. The product is
        // fetched from the list when the tap happens.
        holder.water_fall_view_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shopDetailsActivity.getBuyProductMsg(contentGoodsVo.getProduct_list().get(position));
            }
        });
        // add_02 is the button shown when buying is on but neither the name nor the price is; it
        // reports the same product as add.
        holder.water_fall_view_add_02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shopDetailsActivity.getBuyProductMsg(contentGoodsVo.getProduct_list().get(position));
            }
        });




        return convertView;
    }

    /**
     * Caches the five child views from inflation for reuse by later getView calls on the same row.
     */
    class ViewHolder {
        private ScaleImageView water_fall_view_img;
        private TextView water_fall_view_name,water_fall_view_price;
        private ImageView water_fall_view_add,water_fall_view_add_02;
    }
}
