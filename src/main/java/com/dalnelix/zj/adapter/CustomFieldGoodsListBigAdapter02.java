/*
 * Lists the products of one goods group, picked by currPosition from the group list, and builds a
 * row view for each product. The type value chooses the row design: 1 and 3 use the big card
 * layout, with 3 also forcing the image height, and 2 uses the compact list row. Several string
 * flags on the group object decide which text views are visible and which icon the add button
 * shows: size_type, show_title, price, buy_btn and buy_btn_type. Every lookup goes through the
 * same chain, getGoods_group_list().get(currPosition).getProduct_list(), so the count, the items
 * and the views all read the same product list.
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
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.entity.ContentGoodsGroup02Vo;
import com.dalnelix.zj.entity.ContentGoodsGroupListVo02;
import com.dalnelix.zj.entity.ContentGoodsProductListVo;
import com.dalnelix.zj.utils.universalimageloader.core.ImageLoader;

public class CustomFieldGoodsListBigAdapter02 extends BaseAdapter {
	
	/**
	 * Holds the whole group tree together with the display flags, which apply to every row alike.
	 */
	private ContentGoodsGroup02Vo contentGoodsGroup02Vo;
	/**
	 * 1 or 3 selects the big layout and 2 the compact one. With any other value getView inflates
	 * nothing and returns the convertView it was given, which can be null.
	 */
	private int type;
	private Context context;
	/**
	 * Index into the group list, fixed at construction. It must be a valid index or getCount and
	 * getItem throw IndexOutOfBoundsException.
	 */
	private int currPosition;
	public CustomFieldGoodsListBigAdapter02(Context context,ContentGoodsGroup02Vo contentGoodsGroup02Vo,int type,int currPosition) {
		this.context = context;
		this.contentGoodsGroup02Vo = contentGoodsGroup02Vo;
		this.type = type;
		this.currPosition = currPosition;
	}
	
	/**
	 * Equals the size of the selected group's product list, so an empty list yields zero rows.
	 */
	public int getCount() {
		return contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().size();
	}

	public Object getItem(int position) {
		return contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * The incoming convertView is never reused for types 1 to 3: a new layout and a new holder are
	 * built on every call. The holder is still set as the tag. Only the holder fields of the
	 * inflated layout get assigned.
	 */
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = new ViewHolder();
		
		if (type == 1 || type == 3) {
			// Inflating with a null parent means the parent does not apply the layout params
			// declared on the XML root.
			convertView = LayoutInflater.from(context).inflate(R.layout.shop_goods_big_list_item, null);
			holder.shop_goods_big_list_item_rel = (RelativeLayout) convertView.findViewById(R.id.shop_goods_big_list_item_rel);
			holder.shop_goods_big_list_item_img_rel = (LinearLayout) convertView.findViewById(R.id.shop_goods_big_list_item_img_rel);
			holder.shop_goods_big_list_item_img_name = (TextView) convertView.findViewById(R.id.shop_goods_big_list_item_img_name);
			holder.shop_goods_big_list_item_img_name_price = (TextView) convertView.findViewById(R.id.shop_goods_big_list_item_img_name_price);
			holder.shop_goods_big_list_item_img_name_price_02 = (TextView) convertView.findViewById(R.id.shop_goods_big_list_item_img_name_price_02);
			holder.shop_goods_big_list_item_img_add = (ImageView) convertView.findViewById(R.id.shop_goods_big_list_item_img_add);
			holder.shop_goods_big_list_item_img = (ImageView) convertView.findViewById(R.id.shop_goods_big_list_item_img);
			holder.shop_goods_big_list_item_name = (TextView) convertView.findViewById(R.id.shop_goods_big_list_item_name);
			holder.shop_goods_big_list_item_price = (TextView) convertView.findViewById(R.id.shop_goods_big_list_item_price);
			holder.shop_goods_big_list_item_add = (ImageView) convertView.findViewById(R.id.shop_goods_big_list_item_add);
			convertView.setTag(holder);
		} else if (type == 2) {
			convertView = LayoutInflater.from(context).inflate(R.layout.shop_goods_list_item, null);
			holder.shop_goods_list_item_rel = (RelativeLayout) convertView.findViewById(R.id.shop_goods_list_item_rel);
			holder.shop_goods_list_item_img = (ImageView) convertView.findViewById(R.id.shop_goods_list_item_img);
			holder.shop_goods_list_item_name = (TextView) convertView.findViewById(R.id.shop_goods_list_item_name);
			holder.shop_goods_list_item_price = (TextView) convertView.findViewById(R.id.shop_goods_list_item_price);
			holder.shop_goods_list_item_add = (ImageView) convertView.findViewById(R.id.shop_goods_list_item_add);
			holder.shop_goods_list_item_line = convertView.findViewById(R.id.shop_goods_list_item_line);
			convertView.setTag(holder);
			
			// The image is loaded only when the URL is non-null. Otherwise the image view keeps
			// whatever the layout declares.
			if (contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position).getImage() != null) {
				ImageLoader.getInstance().displayImage(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position).getImage(), holder.shop_goods_list_item_img);
			}
			
			holder.shop_goods_list_item_name.setText(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position).getName());
			// The text is the currency string resource followed directly by the price. A price of
			// 12.5 gives the prefix immediately followed by 12.5, with no separator.
			holder.shop_goods_list_item_price.setText(context.getResources().getString(R.string.adapter_renminbi)+contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position).getPrice());

			holder.shop_goods_list_item_add.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});
			// A null or "1" buy_btn_type gives the cart icon tinted with the main color. "2", "3"
			// and "4" pick add_02, add_03 and add_04 without a tint. Any other value keeps the
			// layout's default icon.
			if(contentGoodsGroup02Vo.getBuy_btn_type()!= null && !contentGoodsGroup02Vo.getBuy_btn_type().equals("1")){
				if (contentGoodsGroup02Vo.getBuy_btn_type().equals("2")){
					holder.shop_goods_list_item_add.setImageResource(R.drawable.add_02);
				}else if (contentGoodsGroup02Vo.getBuy_btn_type().equals("3")){
					holder.shop_goods_list_item_add.setImageResource(R.drawable.add_03);
				}else if (contentGoodsGroup02Vo.getBuy_btn_type().equals("4")){
					holder.shop_goods_list_item_add.setImageResource(R.drawable.add_04);
				}
			}else{
				holder.shop_goods_list_item_add.setImageResource(R.drawable.icon_gou_wuche);
				holder.shop_goods_list_item_add.setColorFilter(Constant.getMaincolor());
			}
			// A null or "0" buy_btn hides the add button, and any other value shows it.
			if (contentGoodsGroup02Vo.getBuy_btn() != null && !contentGoodsGroup02Vo.getBuy_btn().equals("0")) {
				holder.shop_goods_list_item_add.setVisibility(View.VISIBLE);
			}else{
				holder.shop_goods_list_item_add.setVisibility(View.GONE);
			}
			// Only size_type "2" changes the compact row: it shows the divider line and removes
			// the row background. Every other value leaves the layout defaults.
			if (contentGoodsGroup02Vo.getSize_type() != null && !contentGoodsGroup02Vo.getSize_type().equals("0")) {
				if (contentGoodsGroup02Vo.getSize_type().equals("2")) {
					holder.shop_goods_list_item_line.setVisibility(View.VISIBLE);
					holder.shop_goods_list_item_rel.setBackground(null);
				}
			}
		}
		// Runs after the inflation block above, because the big-layout holder fields are assigned
		// only there.
		if (type == 1 || type == 3) {
			// Type 3 sets the image height to a fixed 300 pixels, not dp. The params are set back
			// so the view lays out again at that height.
			if (type == 3) {
				android.view.ViewGroup.LayoutParams para;
				para = holder.shop_goods_big_list_item_img.getLayoutParams();
				para.height = 300;
				holder.shop_goods_big_list_item_img.setLayoutParams(para);
			}
			if (contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position).getImage() != null) {
				ImageLoader.getInstance().displayImage(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position).getImage(), holder.shop_goods_big_list_item_img);
			}
			// The name goes into two text views and the price into three. The visibility rules
			// below choose which of them the user actually sees.
			holder.shop_goods_big_list_item_name.setText(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position).getName());
			holder.shop_goods_big_list_item_img_name.setText(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position).getName());
			holder.shop_goods_big_list_item_price.setText(context.getResources().getString(R.string.adapter_renminbi)+contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position).getPrice());
			holder.shop_goods_big_list_item_img_name_price.setText(context.getResources().getString(R.string.adapter_renminbi)+contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position).getPrice());
			holder.shop_goods_big_list_item_img_name_price_02.setText(context.getResources().getString(R.string.adapter_renminbi)+contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position).getPrice());
			holder.shop_goods_big_list_item_add.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});
			
			// A null or "0" size_type takes the else branch: the plain card with text under the
			// image. "2" takes the overlay panel. "1" and any other value leave every visibility
			// at the layout defaults.
			if (contentGoodsGroup02Vo.getSize_type() != null && !contentGoodsGroup02Vo.getSize_type().equals("0")) {
				if (!contentGoodsGroup02Vo.getSize_type().equals("1")) {
					if (contentGoodsGroup02Vo.getSize_type().equals("2")) {
						holder.shop_goods_big_list_item_rel.setVisibility(View.GONE);
						holder.shop_goods_big_list_item_img_rel.setVisibility(View.VISIBLE);
						// In the overlay variant, a shown title keeps the overlay panel visible,
						// and the price flag chooses whether the overlay's first price is shown. A
						// hidden title hides the panel, and price_02 then appears only when the
						// price flag is set.
						if (contentGoodsGroup02Vo.getShow_title() != null && !contentGoodsGroup02Vo.getShow_title().equals("0")) {
							// 显示标题
							if (contentGoodsGroup02Vo.getPrice() != null && !contentGoodsGroup02Vo.getPrice().equals("0")) {
								holder.shop_goods_big_list_item_img_rel.setVisibility(View.VISIBLE);
								holder.shop_goods_big_list_item_price.setVisibility(View.VISIBLE);
								holder.shop_goods_big_list_item_img_name_price.setVisibility(View.VISIBLE);
								holder.shop_goods_big_list_item_img_name_price_02.setVisibility(View.GONE);
							}else{
								holder.shop_goods_big_list_item_img_rel.setVisibility(View.VISIBLE);
								holder.shop_goods_big_list_item_price.setVisibility(View.VISIBLE);
								holder.shop_goods_big_list_item_img_name_price.setVisibility(View.GONE);
								holder.shop_goods_big_list_item_img_name_price_02.setVisibility(View.GONE);
							}
						}else{
							// 不显示标题
							if (contentGoodsGroup02Vo.getPrice() != null && !contentGoodsGroup02Vo.getPrice().equals("0")) {
								holder.shop_goods_big_list_item_img_rel.setVisibility(View.GONE);
								holder.shop_goods_big_list_item_img_name_price_02.setVisibility(View.VISIBLE);
							}else{
								holder.shop_goods_big_list_item_img_rel.setVisibility(View.GONE);
								holder.shop_goods_big_list_item_img_name_price_02.setVisibility(View.GONE);
							}
						}
					}
				}
			}else{
				// With a shown title, the name is visible and the bottom price follows the price
				// flag. With a hidden title but a price, only the price shows. With both hidden,
				// the whole text block is removed and the add button over the image is used
				// instead.
				holder.shop_goods_big_list_item_rel.setVisibility(View.VISIBLE);
				holder.shop_goods_big_list_item_img_rel.setVisibility(View.GONE);
				if (contentGoodsGroup02Vo.getShow_title() != null && !contentGoodsGroup02Vo.getShow_title().equals("0")) {
					// 显示标题
					if (contentGoodsGroup02Vo.getPrice() != null && !contentGoodsGroup02Vo.getPrice().equals("0")) {
						holder.shop_goods_big_list_item_name.setVisibility(View.VISIBLE);
						holder.shop_goods_big_list_item_price.setVisibility(View.VISIBLE);
						holder.shop_goods_big_list_item_img_add.setVisibility(View.GONE);
						holder.shop_goods_big_list_item_add.setVisibility(View.VISIBLE);
					}else{
						holder.shop_goods_big_list_item_name.setVisibility(View.VISIBLE);
						holder.shop_goods_big_list_item_price.setVisibility(View.GONE);
						holder.shop_goods_big_list_item_img_add.setVisibility(View.GONE);
						holder.shop_goods_big_list_item_add.setVisibility(View.VISIBLE);
					}
				}else{
					// 不显示标题
					if (contentGoodsGroup02Vo.getPrice() != null && !contentGoodsGroup02Vo.getPrice().equals("0")) {
						holder.shop_goods_big_list_item_name.setVisibility(View.GONE);
						holder.shop_goods_big_list_item_price.setVisibility(View.VISIBLE);
						holder.shop_goods_big_list_item_img_add.setVisibility(View.GONE);
						holder.shop_goods_big_list_item_add.setVisibility(View.VISIBLE);
					}else{
						holder.shop_goods_big_list_item_rel.setVisibility(View.GONE);
						holder.shop_goods_big_list_item_img_add.setVisibility(View.VISIBLE);
					}
				}
			}
			
			// This block runs after the layout choice above and overrides its add-button
			// visibilities. With buy_btn null or "0", both add buttons are hidden whatever the
			// earlier steps set.
			if (contentGoodsGroup02Vo.getBuy_btn() != null && !contentGoodsGroup02Vo.getBuy_btn().equals("0")) {
				// 显示购买按钮
				if (contentGoodsGroup02Vo.getSize_type() != null && !contentGoodsGroup02Vo.getSize_type().equals("0")) {
					// Size "2" moves the button onto the image. Size "1" and other values keep
					// what the earlier steps set.
					if (contentGoodsGroup02Vo.getSize_type().equals("2")) {
						holder.shop_goods_big_list_item_add.setVisibility(View.GONE);
						holder.shop_goods_big_list_item_img_add.setVisibility(View.VISIBLE);
					}
				}else{
					holder.shop_goods_big_list_item_add.setVisibility(View.VISIBLE);
					// The image add button appears only when the text block is gone. For example,
					// size "0", show_title "0" and price "0" hide rel, so this line shows img_add.
					holder.shop_goods_big_list_item_img_add.setVisibility(holder.shop_goods_big_list_item_rel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
				}
			}else{
				// 不显示购买按钮
				holder.shop_goods_big_list_item_add.setVisibility(View.GONE);
				holder.shop_goods_big_list_item_img_add.setVisibility(View.GONE);
			}
			// Applies the same icon rule as the compact row, but to both add buttons so the
			// visible one always matches.
			if(contentGoodsGroup02Vo.getBuy_btn_type()!= null && !contentGoodsGroup02Vo.getBuy_btn_type().equals("1")){
				if (contentGoodsGroup02Vo.getBuy_btn_type().equals("2")){
					holder.shop_goods_big_list_item_add.setImageResource(R.drawable.add_02);
					holder.shop_goods_big_list_item_img_add.setImageResource(R.drawable.add_02);
				}else if (contentGoodsGroup02Vo.getBuy_btn_type().equals("3")){
					holder.shop_goods_big_list_item_add.setImageResource(R.drawable.add_03);
					holder.shop_goods_big_list_item_img_add.setImageResource(R.drawable.add_03);
				}else if (contentGoodsGroup02Vo.getBuy_btn_type().equals("4")){
					holder.shop_goods_big_list_item_add.setImageResource(R.drawable.add_04);
					holder.shop_goods_big_list_item_img_add.setImageResource(R.drawable.add_04);
				}
			}else{
				holder.shop_goods_big_list_item_add.setImageResource(R.drawable.icon_gou_wuche);
				holder.shop_goods_big_list_item_add.setColorFilter(Constant.getMaincolor());
				
				holder.shop_goods_big_list_item_img_add.setImageResource(R.drawable.icon_gou_wuche);
				holder.shop_goods_big_list_item_img_add.setColorFilter(Constant.getMaincolor());
			}
			holder.shop_goods_big_list_item_add.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});
			
			holder.shop_goods_big_list_item_img_add.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});
		}
		return convertView;
	}
	
	 /**
	  * Holds views from both layouts. Only the fields belonging to the inflated layout are
	  * non-null.
	  */
	 public class ViewHolder {
		 private ImageView shop_goods_big_list_item_img;
		 private TextView shop_goods_big_list_item_name;
		 private TextView shop_goods_big_list_item_price;
		 private ImageView shop_goods_big_list_item_add;
		 private ImageView shop_goods_big_list_item_img_add;
		 private LinearLayout shop_goods_big_list_item_img_rel;
		 private TextView shop_goods_big_list_item_img_name;
		 private TextView shop_goods_big_list_item_img_name_price;
		 private TextView shop_goods_big_list_item_img_name_price_02;
		 private RelativeLayout shop_goods_big_list_item_rel;
		 private ImageView shop_goods_list_item_img;
		 private TextView shop_goods_list_item_name;
		 private TextView shop_goods_list_item_price;
		 private ImageView shop_goods_list_item_add;
		 private View shop_goods_list_item_line;
		 private RelativeLayout shop_goods_list_item_rel;
	 }
	 
	public interface jumpSecondUrlInterface{
		public void jumpSecondUrl(int position);
	}
}
