/*
 * Supplies the rows of a product grid from one group inside a ContentGoodsGroup02Vo, the group
 * picked by the index given to the constructor. Each row is inflated once from water_fall_view,
 * its child views are cached in a ViewHolder stored as the view's tag, and every getView call
 * refills them with the product's image, name and price. The show_title, price and buy_btn flags
 * are read from the whole ContentGoodsGroup02Vo rather than from each product, so every row
 * follows the same layout rule.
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
import com.dalnelix.zj.entity.ContentGoodsGroup02Vo;

public class ImageGridAdapter02 extends BaseAdapter {
    /**
     * One loader serves every row; its requested size is fixed once in the constructor.
     */
    private ImageLoader mLoader;
    private Context context;
    private ContentGoodsGroup02Vo contentGoodsGroup02Vo;
    /**
     * Index into getGoods_group_list() that selects the group whose products are shown. Both
     * getCount and getView read through it on every call.
     */
    private int currPosition;

    public ImageGridAdapter02(Context context, ContentGoodsGroup02Vo contentGoodsGroup02Vo,int currPosition) {
        mLoader = new ImageLoader(context);
        mLoader.setIsUseMediaStoreThumbnails(false);
        this.context = context;
        this.contentGoodsGroup02Vo = contentGoodsGroup02Vo;
        this.currPosition = currPosition;

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width        = wm.getDefaultDisplay().getWidth();
        // Requests images at half the display width, so a 1080 px wide screen gives 540.
        mLoader.setRequiredSize(width/2);
    }

    @Override
    public int getCount() {
        // The count is read live from the value object on each call rather than stored, so it
        // tracks the selected group's current product list.
        return contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().size();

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
        // Only a new row pays for inflation and the findViewById lookups; a recycled convertView
        // already carries its ViewHolder as its tag.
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



        // Every view below is rebound on each call, because a recycled row may still show another
        // product.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        mLoader.DisplayImage(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position).getImage(), holder.water_fall_view_img);
        holder.water_fall_view_name.setText(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position).getName());
        // The price gets a yuan sign in front, so a price of 12.5 displays as "¥12.5".
        holder.water_fall_view_price.setText("¥"+contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position).getPrice());
        holder.water_fall_view_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


        // A flag counts as off when it is null or "0", and any other value turns it on. Name and
        // price visibility are set in both branches so a recycled row never keeps an earlier
        // state.
        if(contentGoodsGroup02Vo.getShow_title()==null || contentGoodsGroup02Vo.getShow_title().equals("0")){
            holder.water_fall_view_name.setVisibility(View.GONE);
            if(contentGoodsGroup02Vo.getPrice()==null || contentGoodsGroup02Vo.getPrice().equals("0")){
                holder.water_fall_view_price.setVisibility(View.GONE);
                holder.water_fall_view_add.setVisibility(View.GONE);
                holder.water_fall_view_add_02.setVisibility(View.VISIBLE);
            }else{
                holder.water_fall_view_price.setVisibility(View.VISIBLE);
            }
        }else{
            holder.water_fall_view_name.setVisibility(View.VISIBLE);
            if(contentGoodsGroup02Vo.getPrice()==null || contentGoodsGroup02Vo.getPrice().equals("0")){
                holder.water_fall_view_price.setVisibility(View.GONE);
            }else{
                holder.water_fall_view_price.setVisibility(View.VISIBLE);
            }
        }

        // This block sets the final state of both add buttons. With buy_btn on, add shows when
        // either the name or the price is on, and add_02 shows when neither is. With buy_btn off,
        // both buttons are hidden. For example, show_title "0", price null and buy_btn "1" leave
        // only the image and add_02.
        if(contentGoodsGroup02Vo.getBuy_btn()!=null && !contentGoodsGroup02Vo.getBuy_btn().equals("0")){
            if((contentGoodsGroup02Vo.getShow_title() != null && !contentGoodsGroup02Vo.getShow_title().equals("0")) || (contentGoodsGroup02Vo.getPrice() != null && !contentGoodsGroup02Vo.getPrice().equals("0"))){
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




        return convertView;
    }

    /**
     * Holds the child views found at inflation so that rebinding a row skips findViewById.
     */
    static class ViewHolder {
        private ScaleImageView water_fall_view_img;
        private TextView water_fall_view_name,water_fall_view_price;
        private ImageView water_fall_view_add,water_fall_view_add_02;
    }
}
