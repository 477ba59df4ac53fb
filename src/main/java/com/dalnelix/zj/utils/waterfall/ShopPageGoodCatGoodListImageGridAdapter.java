/*
 * Fills product-grid rows from a ShopDetailProductGroup and forwards taps on either add button to
 * the ShopPageGoodCatDetailsActivity passed in. Each row is inflated from water_fall_view once and
 * keeps its child views in a ViewHolder tag. Every getView call then rebinds the product's image,
 * name and "¥" price. Which views appear is decided by three flags on getProduct_group():
 * is_show_product_name, is_show_price and is_show_buy_button. Each flag counts as off when null or
 * "0", and the same choice applies to every row.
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
import com.dalnelix.zj.entity.ShopDetailProductGroup;

public class ShopPageGoodCatGoodListImageGridAdapter extends BaseAdapter {
    private ImageLoader mLoader;
    private Context context;
    /**
     * Supplies both the product list and, through getProduct_group(), the flags that control what
     * each row shows.
     */
    private ShopDetailProductGroup contentGoodsVo;
    /**
     * Receives getBuyProductMsg with the product whose add button was tapped.
     */
    private ShopPageGoodCatDetailsActivity shopDetailsActivity;

    public ShopPageGoodCatGoodListImageGridAdapter(Context context,ShopPageGoodCatDetailsActivity shopDetailsActivity, ShopDetailProductGroup contentGoodsVo) {
        mLoader = new ImageLoader(context);
        mLoader.setIsUseMediaStoreThumbnails(false);
        this.context = context;
        this.shopDetailsActivity=shopDetailsActivity;
        this.contentGoodsVo = contentGoodsVo;

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width        = wm.getDefaultDisplay().getWidth();
        // The loader is asked for half the screen width, so a 1080 px display yields 540.
        mLoader.setRequiredSize(width/2);
    }

    @Override
    public int getCount() {
        // The count is taken from the live product list each time, with no copy kept in the
        // adapter.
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
        // A new row is inflated and its views are looked up once; a recycled convertView skips
        // this and uses its tag.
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



        // The holder's views may still show a previous position, so each one is rebound here.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        mLoader.DisplayImage(contentGoodsVo.getProduct_list().get(position).getImage(), holder.water_fall_view_img);
        holder.water_fall_view_name.setText(contentGoodsVo.getProduct_list().get(position).getName());
        // The price is prefixed with "¥", so a price of 8 is displayed as "¥8".
        holder.water_fall_view_price.setText("¥"+contentGoodsVo.getProduct_list().get(position).getPrice());
        holder.water_fall_view_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


        // If is_show_product_name is null or "0", the name is hidden. In either branch, the price
        // is shown or hidden by is_show_price, so every recycled row gets a fresh state.
        if(contentGoodsVo.getProduct_group().getIs_show_product_name()==null || contentGoodsVo.getProduct_group().getIs_show_product_name().equals("0")){
            holder.water_fall_view_name.setVisibility(View.GONE);
            if(contentGoodsVo.getProduct_group().getIs_show_price()==null || contentGoodsVo.getProduct_group().getIs_show_price().equals("0")){
                holder.water_fall_view_price.setVisibility(View.GONE);
                holder.water_fall_view_add.setVisibility(View.GONE);
                holder.water_fall_view_add_02.setVisibility(View.VISIBLE);
            }else{
                holder.water_fall_view_price.setVisibility(View.VISIBLE);
            }
        }else{
            holder.water_fall_view_name.setVisibility(View.VISIBLE);
            if(contentGoodsVo.getProduct_group().getIs_show_price()==null || contentGoodsVo.getProduct_group().getIs_show_price().equals("0")){
                holder.water_fall_view_price.setVisibility(View.GONE);
            }else{
                holder.water_fall_view_price.setVisibility(View.VISIBLE);
            }
        }

        // This block decides the final state of both add buttons. With is_show_buy_button on, add
        // appears beside a visible name or price, and add_02 appears when both are off. With it
        // off, both buttons are gone. For example, is_show_product_name "0", is_show_price "0" and
        // is_show_buy_button "1" leave the image with add_02.
        if(contentGoodsVo.getProduct_group().getIs_show_buy_button()!=null && !contentGoodsVo.getProduct_group().getIs_show_buy_button().equals("0")){
            if((contentGoodsVo.getProduct_group().getIs_show_product_name() != null && !contentGoodsVo.getProduct_group().getIs_show_product_name().equals("0")) || (contentGoodsVo.getProduct_group().getIs_show_price() != null && !contentGoodsVo.getProduct_group().getIs_show_price().equals("0"))){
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

        // A View holds a single click listener, so this one replaces the listener set earlier. It
        // is set again on every bind so a reused row sends the product at its current position.
        // The product is read from the list when the tap happens.
        holder.water_fall_view_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shopDetailsActivity.getBuyProductMsg(contentGoodsVo.getProduct_list().get(position));
            }
        });
        // add_02 sends the same product as add; it is the button visible when neither the name nor
        // the price is shown.
        holder.water_fall_view_add_02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shopDetailsActivity.getBuyProductMsg(contentGoodsVo.getProduct_list().get(position));
            }
        });


        return convertView;
    }

    /**
     * Keeps references to the row's child views so rebinding does not search the layout again.
     */
    class ViewHolder {
        private ScaleImageView water_fall_view_img;
        private TextView water_fall_view_name,water_fall_view_price;
        private ImageView water_fall_view_add,water_fall_view_add_02;
    }
}
