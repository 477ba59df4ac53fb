/*
 * Turns the product list of a ContentGoodsVo into waterfall rows: an image, a name, a price with a
 * "¥" prefix and two add buttons. The constructor sizes an ImageLoader to half the screen width
 * and stores the activity and group. getView then fills each row through a ViewHolder. Name, price
 * and button visibility come from the group's show_title, price and buy_btn strings, where null
 * and "0" both mean off.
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
import com.dalnelix.zj.activity.ShopDetailsActivity;
import com.dalnelix.zj.entity.ContentGoodsVo;

public class ImageGridAdapter extends BaseAdapter {
    private Context context;
    private ShopDetailsActivity shopDetailsActivity;
    private ContentGoodsVo contentGoodsVo;
    private ImageLoader mLoader;
 
    public ImageGridAdapter(Context context, ShopDetailsActivity shopDetailsActivity,ContentGoodsVo contentGoodsVo) {
        mLoader = new ImageLoader(context);
        mLoader.setIsUseMediaStoreThumbnails(false);
        this.context=context;
        this.shopDetailsActivity = shopDetailsActivity;
        this.contentGoodsVo = contentGoodsVo;
        WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);		
		// This is the display width in pixels. Halving it, e.g. 720 to 360, sets the size the
		// loader aims for with each image.
		int width = wm.getDefaultDisplay().getWidth();
		mLoader.setRequiredSize(width/2);
    }
    
 
    @Override
    public int getCount() {
        // The row count equals the product list size, so product_list must not be null.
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
        // Inflation and the findViewById calls happen only when no recycled view is offered;
        // otherwise the tag set earlier holds the lookups.
        if(null==convertView){
            convertView=LayoutInflater.from(context).inflate(R.layout.water_fall_view,null);
            ViewHolder holder=new ViewHolder();
            holder.water_fall_view_img=(ScaleImageView) convertView.findViewById(R.id.water_fall_view_img);
            holder.water_fall_view_name=(TextView) convertView.findViewById(R.id.water_fall_view_name);
            holder.water_fall_view_price=(TextView) convertView.findViewById(R.id.water_fall_view_price);
            holder.water_fall_view_add=(ImageView) convertView.findViewById(R.id.water_fall_view_add);
            holder.water_fall_view_add_02=(ImageView) convertView.findViewById(R.id.water_fall_view_add_02);
            convertView.setTag(holder);
        }
        ViewHolder holder=(ViewHolder) convertView.getTag();
        mLoader.DisplayImage(contentGoodsVo.getProduct_list().get(position).getImage(), holder.water_fall_view_img);
        holder.water_fall_view_name.setText(contentGoodsVo.getProduct_list().get(position).getName());
        // The price is shown as the product's price string after a "¥" sign, e.g. "12.50" becomes
        // "¥12.50".
        holder.water_fall_view_price.setText("¥"+contentGoodsVo.getProduct_list().get(position).getPrice());
		holder.water_fall_view_add.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			}
		});
		// Name visibility follows show_title. Price visibility follows the group's price flag in
		// both branches, not the product's price.
		if(contentGoodsVo.getShow_title()!=null&&!contentGoodsVo.getShow_title().equals("0")){	
			holder.water_fall_view_name.setVisibility(View.VISIBLE);
			if(contentGoodsVo.getPrice()!=null&&!contentGoodsVo.getPrice().equals("0")){	
				holder.water_fall_view_price.setVisibility(View.VISIBLE);
			}else{
				holder.water_fall_view_price.setVisibility(View.GONE);
			}
		}else{
			holder.water_fall_view_name.setVisibility(View.GONE);
			if(contentGoodsVo.getPrice()!=null&&!contentGoodsVo.getPrice().equals("0")){	
				holder.water_fall_view_price.setVisibility(View.VISIBLE);
			}else{
				holder.water_fall_view_price.setVisibility(View.GONE);
    			holder.water_fall_view_add.setVisibility(View.GONE);
    			holder.water_fall_view_add_02.setVisibility(View.VISIBLE);
			}
		}
		
		// buy_btn off hides both buttons. With it on, the first button shows if the name or price
		// is shown, and the second button shows if neither is. Each case sets both, so this
		// overrides the button state set in the block above and resets recycled rows.
		if(contentGoodsVo.getBuy_btn()!=null&&!contentGoodsVo.getBuy_btn().equals("0")){
			if((contentGoodsVo.getShow_title()!=null&&!contentGoodsVo.getShow_title().equals("0"))
					||(contentGoodsVo.getPrice()!=null&&!contentGoodsVo.getPrice().equals("0"))){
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
		
		holder.water_fall_view_add.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			}
		});
		holder.water_fall_view_add_02.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			}
		});
        
       
        return convertView;
    }
 
     /**
      * Holds the looked-up children of one row; one instance is stored as the row's tag.
      */
     class ViewHolder {
    	 private ScaleImageView water_fall_view_img;
		 private TextView water_fall_view_name,water_fall_view_price;
		 private ImageView water_fall_view_add,water_fall_view_add_02;
	}
    
}
