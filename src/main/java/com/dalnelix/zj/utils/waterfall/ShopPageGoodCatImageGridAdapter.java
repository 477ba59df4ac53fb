/*
 * Turns the product list of a ContentGoodsVo into grid rows for the ShopPageGoodCatDetailsActivity
 * passed in, and reports taps on the add buttons back to it. Each row is inflated from
 * water_fall_view once, with its child views cached as a ViewHolder tag. Each getView call rebinds
 * the image, the name and a price prefixed with "¥". The ContentGoodsVo's show_title, price and
 * buy_btn flags, off when null or "0", set the same visibility of the name, price and two add
 * buttons for all rows.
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
import com.dalnelix.zj.activity.ShopPageGoodCatDetailsActivity;
import com.dalnelix.zj.entity.ContentGoodsVo;

public class ShopPageGoodCatImageGridAdapter extends BaseAdapter {
    private ImageLoader mLoader;
    private Context context;
    private ContentGoodsVo contentGoodsVo;
    /**
     * Called with getBuyProductMsg and the tapped product when either add button is pressed.
     */
    private ShopPageGoodCatDetailsActivity shopDetailsActivity;

    public ShopPageGoodCatImageGridAdapter(Context context,ShopPageGoodCatDetailsActivity shopDetailsActivity, ContentGoodsVo contentGoodsVo) {
        mLoader = new ImageLoader(context);
        mLoader.setIsUseMediaStoreThumbnails(false);
        this.context = context;
        this.shopDetailsActivity=shopDetailsActivity;
        this.contentGoodsVo = contentGoodsVo;

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width        = wm.getDefaultDisplay().getWidth();
        // Sets the loader's requested size to half the display width, for example 600 on a 1200 px
        // screen.
        mLoader.setRequiredSize(width/2);
    }

    @Override
    public int getCount() {
        // The number of rows equals the product list's size at the time of the call.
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
        // Only a fresh row is inflated and has its views looked up; a reused row gets its holder
        // back from the tag.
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



        // Because the row may be recycled from another position, everything on it is set again
        // below.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        mLoader.DisplayImage(contentGoodsVo.getProduct_list().get(position).getImage(), holder.water_fall_view_img);
        holder.water_fall_view_name.setText(contentGoodsVo.getProduct_list().get(position).getName());
        holder.water_fall_view_price.setText("¥"+contentGoodsVo.getProduct_list().get(position).getPrice());
        holder.water_fall_view_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


        // With show_title null or "0", the name is hidden. In both branches the price follows the
        // price flag, so no state leaks in from a recycled row.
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

        // The add buttons' final visibility is set here. With buy_btn on, add shows if the name or
        // the price is visible, and add_02 shows if neither is. With buy_btn off, both are hidden.
        // For example, show_title null, price "1" and buy_btn "1" show the price and add, with the
        // name and add_02 hidden.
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

        // This listener replaces the earlier one on add, since a View keeps one click listener.
        // Setting it on every bind ties a recycled row to its current position, and the product is
        // read from the list when the tap happens.
        holder.water_fall_view_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shopDetailsActivity.getBuyProductMsg(contentGoodsVo.getProduct_list().get(position));
            }
        });
        // add_02 reports the same product as add; it is the button visible when neither the name
        // nor the price is shown.
        holder.water_fall_view_add_02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shopDetailsActivity.getBuyProductMsg(contentGoodsVo.getProduct_list().get(position));
            }
        });


        return convertView;
    }

    /**
     * Caches the row's child views from inflation so later binds of the same row need no lookups.
     */
    class ViewHolder {
        private ScaleImageView water_fall_view_img;
        private TextView water_fall_view_name,water_fall_view_price;
        private ImageView water_fall_view_add,water_fall_view_add_02;
    }
}
