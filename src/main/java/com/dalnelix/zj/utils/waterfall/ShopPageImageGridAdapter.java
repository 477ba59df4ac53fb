/*
 * Fills a grid of product tiles from the product list of one ContentGoodsVo, reusing inflated tile
 * views through a ViewHolder kept as the view's tag. The constructor sizes image loading to half
 * the screen width. getView binds each tile's image, name and "¥" price. It then shows or hides
 * the name, the price and the two add buttons from the container's show_title, price and buy_btn
 * flags. Both add buttons hand the tapped product to the activity's getBuyProductMsg.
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
import com.dalnelix.zj.activity.PageCatDetailsActivity;
import com.dalnelix.zj.entity.ContentGoodsProductListVo;
import com.dalnelix.zj.entity.ContentGoodsVo;

public class ShopPageImageGridAdapter extends BaseAdapter{
	private ImageLoader mLoader;
	private Context context;
	private PageCatDetailsActivity shopDetailsActivity;
	private ContentGoodsVo contentGoodsVo;
	
	public ShopPageImageGridAdapter(Context context,PageCatDetailsActivity shopDetailsActivity,ContentGoodsVo contentGoodsVo){
		mLoader = new ImageLoader(context);
		mLoader.setIsUseMediaStoreThumbnails(false);
		this.context=context;
		this.shopDetailsActivity = shopDetailsActivity;
		this.contentGoodsVo = contentGoodsVo;
		
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    	int width = wm.getDefaultDisplay().getWidth();
		// Images are requested at half the display width, so a 1080-pixel-wide screen asks for
		// 540.
		mLoader.setRequiredSize(width / 2);
	}
	
	@Override
	public int getCount() {
		// The tile count is the product list size, so the list must be non-null whenever the grid
		// asks for it.
		return contentGoodsVo.getProduct_list().size();
	}

	@Override
	public Object getItem(int position) {
		// No item object is exposed here, so callers read products by position from contentGoodsVo
		// instead.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Child views are inflated and looked up only when no recycled view is passed in; the
		// holder stored as the tag lets later calls skip findViewById.
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.water_fall_view, null);
			ViewHolder holder = new ViewHolder();
			holder.water_fall_view_img = (ScaleImageView) convertView.findViewById(R.id.water_fall_view_img);
			holder.water_fall_view_name = (TextView) convertView.findViewById(R.id.water_fall_view_name);
			holder.water_fall_view_price = (TextView) convertView.findViewById(R.id.water_fall_view_price);
			holder.water_fall_view_add = (ImageView) convertView.findViewById(R.id.water_fall_view_add);
			holder.water_fall_view_add_02 = (ImageView) convertView.findViewById(R.id.water_fall_view_add_02);
			convertView.setTag(holder);
		}
		ViewHolder holder = (ViewHolder) convertView.getTag();
		
		// Views are recycled, so every text and visibility below is set on each call; otherwise a
		// tile would keep values from the product it showed before.
		mLoader.DisplayImage(contentGoodsVo.getProduct_list().get(position).getImage(), holder.water_fall_view_img);
		holder.water_fall_view_name.setText(contentGoodsVo.getProduct_list().get(position).getName());
		holder.water_fall_view_price.setText("¥"+contentGoodsVo.getProduct_list().get(position).getPrice());
		holder.water_fall_view_add.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
			}
		});
		// The flags are strings, and null or "0" counts as off. With title off and price off, the
		// image-only layout switches to the second add button.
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
		
		// buy_btn is checked last and overrides the button visibility set above. Off hides both
		// buttons. On shows the second button only when title and price are both off, and shows
		// the first button otherwise.
		if(contentGoodsVo.getBuy_btn()==null || contentGoodsVo.getBuy_btn().equals("0")){
			holder.water_fall_view_add.setVisibility(View.GONE);
			holder.water_fall_view_add_02.setVisibility(View.GONE);
		}else{
			if((contentGoodsVo.getShow_title()==null || contentGoodsVo.getShow_title().equals("0")) && (contentGoodsVo.getPrice()==null || contentGoodsVo.getPrice().equals("0"))){
				holder.water_fall_view_add.setVisibility(View.GONE);
				holder.water_fall_view_add_02.setVisibility(View.VISIBLE);
			}else{
				holder.water_fall_view_add.setVisibility(View.VISIBLE);
				holder.water_fall_view_add_02.setVisibility(View.GONE);
			}
		}
		holder.water_fall_view_add.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				// position is final and captured, so the listener buys the product bound in this
				// call; rebinding the tile replaces the listener.
				shopDetailsActivity.getBuyProductMsg(contentGoodsVo.getProduct_list().get(position));
			}
			
		});
		holder.water_fall_view_add_02.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				shopDetailsActivity.getBuyProductMsg(contentGoodsVo.getProduct_list().get(position));
			}
			
		});
		return convertView;
	}
	
	/**
	 * Caches the five child views of one tile so a recycled view can be rebound without new
	 * lookups.
	 */
	class ViewHolder{
		private ScaleImageView water_fall_view_img;
		private TextView water_fall_view_name;
		private TextView water_fall_view_price;
		private ImageView water_fall_view_add;
		private ImageView water_fall_view_add_02;
	}
	
}
