/*
 * Builds product rows for a shop category page from one ShopDetailProductGroup. The row count and
 * each row's data come from its product list, while its product_group settings decide which layout
 * parts and which buy-button icon appear. The constructor's type picks the row layout: 1 and 3
 * inflate the big card, and 3 also fixes the image height. 2 inflates the plain list row, and any
 * other value returns the passed convertView untouched. Every getView call inflates a fresh view
 * instead of reusing convertView. Tapping a buy button hands that row's product to the owning
 * ShopPageGoodCatDetailsActivity through getBuyProductMsg.
 */
package com.dalnelix.zj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnelix.zj.R;
import com.dalnelix.zj.activity.ShopPageGoodCatDetailsActivity;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.entity.ContentGoodsProductListVo;
import com.dalnelix.zj.entity.ShopDetailProductGroup;
import com.dalnelix.zj.utils.universalimageloader.core.ImageLoader;

public class ShopPageGoodCatGoodsListBigAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Receives the buy-button taps; it must be non-null by the time a button is clicked, or the
	 * handler throws a NullPointerException.
	 */
	private ShopPageGoodCatDetailsActivity shopDetailsActivity;
	/**
	 * Read on every getView call. Its product list supplies rows by index, and its product_group
	 * holds the string flags compared below, where null and "0" both mean off.
	 */
	private ShopDetailProductGroup contentGoodsVo;
	/**
	 * Row layout selector: 1 and 3 use shop_goods_big_list_item, 2 uses shop_goods_list_item, and
	 * other values produce no new view.
	 */
	private int type;

	public ShopPageGoodCatGoodsListBigAdapter(Context context,ShopPageGoodCatDetailsActivity shopDetailsActivity,ShopDetailProductGroup contentGoodsVo,int type){
		this.context=context;
		this.shopDetailsActivity=shopDetailsActivity;
		this.contentGoodsVo=contentGoodsVo;
		this.type=type;
	}

	@Override
	public int getCount() {
		// One row per product, so a row position equals the list index used in getItem and in the
		// click handlers.
		return this.contentGoodsVo.getProduct_list().size();
	}

	@Override
	public Object getItem(int position) {
		return this.contentGoodsVo.getProduct_list().get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are plain positions, so an id follows the slot, not the product, when the list
		// changes.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new holder and, below, a new inflated view are made on each call; the holder is stored
		// as the tag, though this method never reads tags back.
		ViewHolder viewHolder=new ViewHolder();
		if(type==1||type==3){
			convertView=LayoutInflater.from(this.context).inflate(R.layout.shop_goods_big_list_item, null);
			viewHolder.shop_goods_big_list_item_rel=(RelativeLayout) convertView.findViewById(R.id.shop_goods_big_list_item_rel);
			viewHolder.shop_goods_big_list_item_img_rel=(LinearLayout) convertView.findViewById(R.id.shop_goods_big_list_item_img_rel);
			viewHolder.shop_goods_big_list_item_img_name=(TextView) convertView.findViewById(R.id.shop_goods_big_list_item_img_name);
			viewHolder.shop_goods_big_list_item_img_name_price=(TextView) convertView.findViewById(R.id.shop_goods_big_list_item_img_name_price);
			viewHolder.shop_goods_big_list_item_img_name_price_02=(TextView) convertView.findViewById(R.id.shop_goods_big_list_item_img_name_price_02);
			viewHolder.shop_goods_big_list_item_img_add=(ImageView) convertView.findViewById(R.id.shop_goods_big_list_item_img_add);
			viewHolder.shop_goods_big_list_item_img=(ImageView) convertView.findViewById(R.id.shop_goods_big_list_item_img);
			viewHolder.shop_goods_big_list_item_name=(TextView) convertView.findViewById(R.id.shop_goods_big_list_item_name);
			viewHolder.shop_goods_big_list_item_price=(TextView) convertView.findViewById(R.id.shop_goods_big_list_item_price);
			viewHolder.shop_goods_big_list_item_add=(ImageView) convertView.findViewById(R.id.shop_goods_big_list_item_add);
			convertView.setTag(viewHolder);

			// Type 3 forces the image to 300 pixels high, since LayoutParams heights are in
			// pixels; type 1 keeps the layout's own height.
			if(type==3){
				ViewGroup.LayoutParams para=viewHolder.shop_goods_big_list_item_img.getLayoutParams();
				para.height=300;
				viewHolder.shop_goods_big_list_item_img.setLayoutParams(para);
			}

			// A null image URL skips loading, leaving the ImageView as the layout defines it.
			if(this.contentGoodsVo.getProduct_list().get(position).getImage()!=null){
				ImageLoader.getInstance().displayImage(this.contentGoodsVo.getProduct_list().get(position).getImage(), viewHolder.shop_goods_big_list_item_img);
			}
			// Name and price are written into both the card and the overlay variants, so whichever
			// part the style flags leave visible already has data. Each price text is the
			// adapter_renminbi string followed by getPrice().
			viewHolder.shop_goods_big_list_item_name.setText(this.contentGoodsVo.getProduct_list().get(position).getName());
			viewHolder.shop_goods_big_list_item_img_name.setText(this.contentGoodsVo.getProduct_list().get(position).getName());
			viewHolder.shop_goods_big_list_item_price.setText(context.getResources().getString(R.string.adapter_renminbi)+this.contentGoodsVo.getProduct_list().get(position).getPrice());
			viewHolder.shop_goods_big_list_item_img_name_price.setText(context.getResources().getString(R.string.adapter_renminbi)+this.contentGoodsVo.getProduct_list().get(position).getPrice());
			viewHolder.shop_goods_big_list_item_img_name_price_02.setText(context.getResources().getString(R.string.adapter_renminbi)+this.contentGoodsVo.getProduct_list().get(position).getPrice());

			viewHolder.shop_goods_big_list_item_add.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					
				}
			});
			
			
			// Style null or "0": the card part (rel) is shown and the overlay part (img_rel)
			// hidden, then the name and price flags trim it. Example: name "0" and price "1" hides
			// the name, shows the price and shows the card's add button.
			if(this.contentGoodsVo.getProduct_group().getList_style_type()==null||this.contentGoodsVo.getProduct_group().getList_style_type().equals("0")){

				viewHolder.shop_goods_big_list_item_rel.setVisibility(View.VISIBLE);
				viewHolder.shop_goods_big_list_item_img_rel.setVisibility(View.GONE);
				
				if(this.contentGoodsVo.getProduct_group().getIs_show_product_name()==null||this.contentGoodsVo.getProduct_group().getIs_show_product_name().equals("0")){
					if(this.contentGoodsVo.getProduct_group().getIs_show_price()==null||this.contentGoodsVo.getProduct_group().getIs_show_price().equals("0")){
						// With both name and price off, the whole card part is hidden and only the
						// image-side add button stays.
						viewHolder.shop_goods_big_list_item_rel.setVisibility(View.GONE);
						viewHolder.shop_goods_big_list_item_img_add.setVisibility(View.VISIBLE);
					}else{
						viewHolder.shop_goods_big_list_item_name.setVisibility(View.GONE);
						viewHolder.shop_goods_big_list_item_price.setVisibility(View.VISIBLE);
						viewHolder.shop_goods_big_list_item_img_add.setVisibility(View.GONE);
						viewHolder.shop_goods_big_list_item_add.setVisibility(View.VISIBLE);
					}
				}else{
					if(this.contentGoodsVo.getProduct_group().getIs_show_price()==null||this.contentGoodsVo.getProduct_group().getIs_show_price().equals("0")){
						viewHolder.shop_goods_big_list_item_name.setVisibility(View.VISIBLE);
						viewHolder.shop_goods_big_list_item_price.setVisibility(View.GONE);
						viewHolder.shop_goods_big_list_item_img_add.setVisibility(View.GONE);
						viewHolder.shop_goods_big_list_item_add.setVisibility(View.VISIBLE);
					}else{
						viewHolder.shop_goods_big_list_item_name.setVisibility(View.VISIBLE);
						viewHolder.shop_goods_big_list_item_price.setVisibility(View.VISIBLE);
						viewHolder.shop_goods_big_list_item_img_add.setVisibility(View.GONE);
						viewHolder.shop_goods_big_list_item_add.setVisibility(View.VISIBLE);
					}
				}
			}else if(this.contentGoodsVo.getProduct_group().getList_style_type().equals("1")){
				// style "1" keeps the layout defaults
			}else if(this.contentGoodsVo.getProduct_group().getList_style_type().equals("2")){
				// Style "2" swaps in the overlay part. With both flags off even the overlay is
				// hidden; with only price on, the separate price_02 label shows instead.
				viewHolder.shop_goods_big_list_item_rel.setVisibility(View.GONE);
				viewHolder.shop_goods_big_list_item_img_rel.setVisibility(View.VISIBLE);
				
				if(this.contentGoodsVo.getProduct_group().getIs_show_product_name()==null||this.contentGoodsVo.getProduct_group().getIs_show_product_name().equals("0")){
					if(this.contentGoodsVo.getProduct_group().getIs_show_price()==null||this.contentGoodsVo.getProduct_group().getIs_show_price().equals("0")){
						viewHolder.shop_goods_big_list_item_img_rel.setVisibility(View.GONE);
						viewHolder.shop_goods_big_list_item_img_name_price_02.setVisibility(View.GONE);
					}else{
						viewHolder.shop_goods_big_list_item_img_rel.setVisibility(View.GONE);
						viewHolder.shop_goods_big_list_item_img_name_price_02.setVisibility(View.VISIBLE);
					}
				}else{
					if(this.contentGoodsVo.getProduct_group().getIs_show_price()==null||this.contentGoodsVo.getProduct_group().getIs_show_price().equals("0")){
						// Name on: the overlay stays, and the price flag decides whether its own
						// price label shows; price_02 is hidden in both cases.
						viewHolder.shop_goods_big_list_item_img_rel.setVisibility(View.VISIBLE);
						viewHolder.shop_goods_big_list_item_price.setVisibility(View.VISIBLE);
						viewHolder.shop_goods_big_list_item_img_name_price.setVisibility(View.GONE);
						viewHolder.shop_goods_big_list_item_img_name_price_02.setVisibility(View.GONE);
					}else{
						viewHolder.shop_goods_big_list_item_img_rel.setVisibility(View.VISIBLE);
						viewHolder.shop_goods_big_list_item_price.setVisibility(View.VISIBLE);
						viewHolder.shop_goods_big_list_item_img_name_price.setVisibility(View.VISIBLE);
						viewHolder.shop_goods_big_list_item_img_name_price_02.setVisibility(View.GONE);
					}
				}
			}
			// Runs after the style blocks and overrides the add-button visibilities they set, so
			// with the buy flag off both buttons are hidden whatever the style. Style "1" or an
			// unknown style leaves both buttons as the earlier code or the layout left them.
			if(this.contentGoodsVo.getProduct_group().getIs_show_buy_button()==null||
					this.contentGoodsVo.getProduct_group().getIs_show_buy_button().equals("0")){
				viewHolder.shop_goods_big_list_item_add.setVisibility(View.GONE);
				viewHolder.shop_goods_big_list_item_img_add.setVisibility(View.GONE);
			}else{
				if(this.contentGoodsVo.getProduct_group().getList_style_type()==null||this.contentGoodsVo.getProduct_group().getList_style_type().equals("0")){
					viewHolder.shop_goods_big_list_item_add.setVisibility(View.VISIBLE);
					// Exactly one button shows in style 0. The image-side one appears only when
					// the card part was hidden earlier, which happens when both the name and price
					// flags are off.
					viewHolder.shop_goods_big_list_item_img_add.setVisibility(viewHolder.shop_goods_big_list_item_rel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
				}else if(this.contentGoodsVo.getProduct_group().getList_style_type().equals("2")){
					viewHolder.shop_goods_big_list_item_add.setVisibility(View.GONE);
					viewHolder.shop_goods_big_list_item_img_add.setVisibility(View.VISIBLE);
				}
			}
			
			// The icon choice does not depend on visibility. Null or "1" gives the cart icon
			// tinted with Constant.getMaincolor(), "2" to "4" pick untinted drawables, and other
			// values keep the layout's image.
			if(this.contentGoodsVo.getProduct_group().getBuy_button_style()==null||
					this.contentGoodsVo.getProduct_group().getBuy_button_style().equals("1")){
				viewHolder.shop_goods_big_list_item_add.setImageResource(R.drawable.icon_gou_wuche);
				viewHolder.shop_goods_big_list_item_add.setColorFilter(Constant.getMaincolor());
				viewHolder.shop_goods_big_list_item_img_add.setImageResource(R.drawable.icon_gou_wuche);
				viewHolder.shop_goods_big_list_item_img_add.setColorFilter(Constant.getMaincolor());
			}else if(this.contentGoodsVo.getProduct_group().getBuy_button_style().equals("2")){
				viewHolder.shop_goods_big_list_item_add.setImageResource(R.drawable.add_02);
				viewHolder.shop_goods_big_list_item_img_add.setImageResource(R.drawable.add_02);
			}else if(this.contentGoodsVo.getProduct_group().getBuy_button_style().equals("3")){
				viewHolder.shop_goods_big_list_item_add.setImageResource(R.drawable.add_03);
				viewHolder.shop_goods_big_list_item_img_add.setImageResource(R.drawable.add_03);
			}else if(this.contentGoodsVo.getProduct_group().getBuy_button_style().equals("4")){
				viewHolder.shop_goods_big_list_item_add.setImageResource(R.drawable.add_04);
				viewHolder.shop_goods_big_list_item_img_add.setImageResource(R.drawable.add_04);
			}
			
			// This replaces the listener set earlier on the same button. Both handlers look up the
			// product by the captured position at click time, not at bind time.
			viewHolder.shop_goods_big_list_item_add.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					shopDetailsActivity.getBuyProductMsg(ShopPageGoodCatGoodsListBigAdapter.this.contentGoodsVo.getProduct_list().get(position));
				}
			});
			viewHolder.shop_goods_big_list_item_img_add.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					shopDetailsActivity.getBuyProductMsg(ShopPageGoodCatGoodsListBigAdapter.this.contentGoodsVo.getProduct_list().get(position));
				}
			});
		}else if(type==2){
			// The list-row layout ignores the name and price flags; only the buy flag, the
			// buy-button style and the list style change it.
			convertView=LayoutInflater.from(this.context).inflate(R.layout.shop_goods_list_item, null);
			viewHolder.shop_goods_list_item_rel=(RelativeLayout) convertView.findViewById(R.id.shop_goods_list_item_rel);
			viewHolder.shop_goods_list_item_img=(ImageView) convertView.findViewById(R.id.shop_goods_list_item_img);
			viewHolder.shop_goods_list_item_name=(TextView) convertView.findViewById(R.id.shop_goods_list_item_name);
			viewHolder.shop_goods_list_item_price=(TextView) convertView.findViewById(R.id.shop_goods_list_item_price);
			viewHolder.shop_goods_list_item_add=(ImageView) convertView.findViewById(R.id.shop_goods_list_item_add);
			viewHolder.shop_goods_list_item_line=convertView.findViewById(R.id.shop_goods_list_item_line);
			convertView.setTag(viewHolder);

			if(this.contentGoodsVo.getProduct_list().get(position).getImage()!=null){
				ImageLoader.getInstance().displayImage(this.contentGoodsVo.getProduct_list().get(position).getImage(), viewHolder.shop_goods_list_item_img);
			}
			viewHolder.shop_goods_list_item_name.setText(this.contentGoodsVo.getProduct_list().get(position).getName());
			// The price prefix here is a literal ¥ rather than the string resource the card layout
			// uses.
			viewHolder.shop_goods_list_item_price.setText("¥"+this.contentGoodsVo.getProduct_list().get(position).getPrice());

			viewHolder.shop_goods_list_item_add.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					shopDetailsActivity.getBuyProductMsg(ShopPageGoodCatGoodsListBigAdapter.this.contentGoodsVo.getProduct_list().get(position));
				}
			});
			
			
			// Same icon mapping as the card layout: null or "1" is the tinted cart icon, and "2"
			// to "4" are untinted drawables.
			if(this.contentGoodsVo.getProduct_group().getBuy_button_style()==null||this.contentGoodsVo.getProduct_group().getBuy_button_style().equals("1")){
				viewHolder.shop_goods_list_item_add.setImageResource(R.drawable.icon_gou_wuche);
				viewHolder.shop_goods_list_item_add.setColorFilter(Constant.getMaincolor());
			}else if(this.contentGoodsVo.getProduct_group().getBuy_button_style().equals("2")){
				viewHolder.shop_goods_list_item_add.setImageResource(R.drawable.add_02);
			}else if(this.contentGoodsVo.getProduct_group().getBuy_button_style().equals("3")){
				viewHolder.shop_goods_list_item_add.setImageResource(R.drawable.add_03);
			}else if(this.contentGoodsVo.getProduct_group().getBuy_button_style().equals("4")){
				viewHolder.shop_goods_list_item_add.setImageResource(R.drawable.add_04);
			}
			
			// Any buy-flag value other than null or "0" shows the button.
			if(this.contentGoodsVo.getProduct_group().getIs_show_buy_button()==null|| 
					this.contentGoodsVo.getProduct_group().getIs_show_buy_button().equals("0")){
				viewHolder.shop_goods_list_item_add.setVisibility(View.GONE);
			}else{
				viewHolder.shop_goods_list_item_add.setVisibility(View.VISIBLE);
			}
			// Style null or "0" changes nothing. "2" shows the divider line and removes the row
			// background, and other styles keep the layout defaults.
			if(this.contentGoodsVo.getProduct_group().getList_style_type()==null||this.contentGoodsVo.getProduct_group().getList_style_type().equals("0")){
				
			}else if(this.contentGoodsVo.getProduct_group().getList_style_type().equals("2")){
				viewHolder.shop_goods_list_item_line.setVisibility(View.VISIBLE);
				viewHolder.shop_goods_list_item_rel.setBackground(null);
			}
		}
		// For a type outside 1 to 3 this is the convertView the list passed in, which may be null.
		return convertView;
	}

	public interface jumpSecondUrlInterface{
		void jumpSecondUrl(int position);
	}

	/**
	 * Holds views for both row layouts; only the group matching the inflated layout is filled, and
	 * the other stays null.
	 */
	public class ViewHolder{
		
		/**
		 * This group, through img_add, belongs to shop_goods_big_list_item and is filled for types
		 * 1 and 3.
		 */
		private RelativeLayout shop_goods_big_list_item_rel;
		private LinearLayout shop_goods_big_list_item_img_rel;
		private TextView shop_goods_big_list_item_img_name;
		private TextView shop_goods_big_list_item_img_name_price;
		private ImageView shop_goods_big_list_item_img;
		private TextView shop_goods_big_list_item_name;
		private TextView shop_goods_big_list_item_price;
		private ImageView shop_goods_big_list_item_add;
		private TextView shop_goods_big_list_item_img_name_price_02;
		private ImageView shop_goods_big_list_item_img_add;
		
		
		/**
		 * This group belongs to shop_goods_list_item and is filled only for type 2.
		 */
		private RelativeLayout shop_goods_list_item_rel;
		private ImageView shop_goods_list_item_img;
		private TextView shop_goods_list_item_name;
		private TextView shop_goods_list_item_price;
		private ImageView shop_goods_list_item_add;
		private View shop_goods_list_item_line;
	}
}
