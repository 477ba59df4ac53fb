/*
 * Binds the products of one goods group to rows of a shop category page, either in a large-picture
 * layout (type 1 or 3) or in a compact list layout (type 2). The group is picked by currPosition
 * from contentGoodsGroup02Vo, which also carries the string flags that decide which title, price
 * and add-button views show and which button icon is drawn. getView builds each row from scratch.
 * It inflates the layout, fills in image, name and price, and applies the flags in a fixed order.
 * It then wires each add button to hand that row's product to the activity's getBuyProductMsg. A
 * flag counts as on only when it is non-null and not "0"; for the icon type, null or "1" selects
 * the tinted cart icon.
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
import com.dalnelix.zj.entity.ContentGoodsGroup02Vo;
import com.dalnelix.zj.entity.ContentGoodsGroupListVo02;
import com.dalnelix.zj.entity.ContentGoodsProductListVo;
import com.dalnelix.zj.utils.universalimageloader.core.ImageLoader;

/**
 * Adapter over the product list of a single goods group; every row reads its product and all
 * display flags from the same contentGoodsGroup02Vo, so the flags apply to every row alike.
 */
public class ShopPageGoodCatDetailsGoodsListBigAdapter02 extends BaseAdapter{
	private Context context ; 
	/**
	 * Holds both the product groups and the group-wide string flags (size type, show title, price,
	 * buy button and its type) that getView reads on every row.
	 */
	private ContentGoodsGroup02Vo contentGoodsGroup02Vo;
	private int type;//1、3：大图布局   2: 列表布局
	/**
	 * Receives getBuyProductMsg calls carrying the product whose add button was tapped.
	 */
	private ShopPageGoodCatDetailsActivity shopDetailsActivity;
	/**
	 * Index into getGoods_group_list() that picks the group whose products are shown; every method
	 * indexes that list with it directly, so it must be a valid index.
	 */
	private int currPosition;

	/**
	 * Stores the passed references as they are; getView reads the value object afresh for each
	 * row.
	 */
	public ShopPageGoodCatDetailsGoodsListBigAdapter02(Context context,
			ShopPageGoodCatDetailsActivity shopDetailsActivity, ContentGoodsGroup02Vo contentGoodsGroup02Vo,int type,int	currPosition) {
		this.context = context;
		this.shopDetailsActivity = shopDetailsActivity;
		this.contentGoodsGroup02Vo = contentGoodsGroup02Vo;
		this.type = type;
		this.currPosition = currPosition;
	}
	
	@Override
	public int getCount() {
		// Row count is the size of the selected group's product list; an empty list gives no rows.
		return contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the product at position within the selected group.
		return contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position itself, so it follows the row slot rather than a particular
		// product.
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		// Every call inflates a new row and fills a new holder below, so the view passed in is not
		// reused for types 1, 2 and 3.
		ViewHolder viewHolder = new ViewHolder();
		
		// Types 1 and 3 share the big-picture layout and all the flag logic below; type 3 differs
		// only in the fixed image height.
		if (type == 1 || type == 3) {
			view = LayoutInflater.from(context).inflate(R.layout.shop_goods_big_list_item, null);
			viewHolder.shop_goods_big_list_item_rel = (RelativeLayout) view.findViewById(R.id.shop_goods_big_list_item_rel);
			viewHolder.shop_goods_big_list_item_img_rel = (LinearLayout) view.findViewById(R.id.shop_goods_big_list_item_img_rel);
			viewHolder.shop_goods_big_list_item_img_name = (TextView) view.findViewById(R.id.shop_goods_big_list_item_img_name);
			viewHolder.shop_goods_big_list_item_img_name_price = (TextView) view.findViewById(R.id.shop_goods_big_list_item_img_name_price);
			viewHolder.shop_goods_big_list_item_img_name_price_02 = (TextView) view.findViewById(R.id.shop_goods_big_list_item_img_name_price_02);
			viewHolder.shop_goods_big_list_item_img_add = (ImageView) view.findViewById(R.id.shop_goods_big_list_item_img_add);
			viewHolder.shop_goods_big_list_item_img = (ImageView) view.findViewById(R.id.shop_goods_big_list_item_img);
			viewHolder.shop_goods_big_list_item_name = (TextView) view.findViewById(R.id.shop_goods_big_list_item_name);
			viewHolder.shop_goods_big_list_item_price = (TextView) view.findViewById(R.id.shop_goods_big_list_item_price);
			viewHolder.shop_goods_big_list_item_add = (ImageView) view.findViewById(R.id.shop_goods_big_list_item_add);
			view.setTag(viewHolder);
			
			if (type == 3) {  //type 3 时图片设置固定高度
				ViewGroup.LayoutParams para;  
				para = viewHolder.shop_goods_big_list_item_img.getLayoutParams();
				// LayoutParams heights are in pixels, so this is 300 px whatever the screen
				// density.
				para.height = 300;
				viewHolder.shop_goods_big_list_item_img.setLayoutParams(para);
			}  
			
			//设置相关数据
			if (contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position).getImage() != null) {
				// The loader call is skipped when the product has no image URL, leaving the
				// layout's default image.
				ImageLoader.getInstance().displayImage(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position).getImage(), viewHolder.shop_goods_big_list_item_img);
			}
			// Name and price are written both to the under-image views and to the image-overlay
			// views, with the currency string resource prefixed to each price; the flag logic
			// below decides which set is visible.
			viewHolder.shop_goods_big_list_item_name.setText(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position).getName());
			viewHolder.shop_goods_big_list_item_img_name.setText(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position).getName());
			viewHolder.shop_goods_big_list_item_price.setText(context.getResources().getString(R.string.adapter_renminbi) + contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position).getPrice());
			viewHolder.shop_goods_big_list_item_img_name_price.setText(context.getResources().getString(R.string.adapter_renminbi) + contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position).getPrice());
			viewHolder.shop_goods_big_list_item_img_name_price_02.setText(context.getResources().getString(R.string.adapter_renminbi) + contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position).getPrice());
			viewHolder.shop_goods_big_list_item_add.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});
			
			//控制是否显示“title”和“价格”
			if (contentGoodsGroup02Vo.getSize_type() != null && !contentGoodsGroup02Vo.getSize_type().equals("0")) {
				// Size type "2" shows the image-only overlay block and hides the under-image
				// block, then show_title and price choose among the name-plus-price text and the
				// price-only text; with both off the overlay block is hidden. Any other non-"0"
				// size type changes no visibility here, leaving the layout's defaults.
				if (contentGoodsGroup02Vo.getSize_type().equals("2")) {
					viewHolder.shop_goods_big_list_item_rel.setVisibility(View.GONE);
					viewHolder.shop_goods_big_list_item_img_rel.setVisibility(View.VISIBLE);
					if (contentGoodsGroup02Vo.getShow_title() != null && !contentGoodsGroup02Vo.getShow_title().equals("0")) {  //如果要展示title
						if (contentGoodsGroup02Vo.getPrice() != null && !contentGoodsGroup02Vo.getPrice().equals("0")) {//如果要展示价格
							viewHolder.shop_goods_big_list_item_img_rel.setVisibility(View.VISIBLE);
							viewHolder.shop_goods_big_list_item_price.setVisibility(View.VISIBLE);
							viewHolder.shop_goods_big_list_item_img_name_price.setVisibility(View.VISIBLE);
							viewHolder.shop_goods_big_list_item_img_name_price_02.setVisibility(View.GONE);
						} else {//如果不需要展示价格
							viewHolder.shop_goods_big_list_item_img_rel.setVisibility(View.VISIBLE);
							viewHolder.shop_goods_big_list_item_price.setVisibility(View.VISIBLE);
							viewHolder.shop_goods_big_list_item_img_name_price.setVisibility(View.GONE);
							viewHolder.shop_goods_big_list_item_img_name_price_02.setVisibility(View.GONE);
						}
					} else {//不要展示title
						if (contentGoodsGroup02Vo.getPrice() != null && !contentGoodsGroup02Vo.getPrice().equals("0")) {//如果要展示价格
							viewHolder.shop_goods_big_list_item_img_rel.setVisibility(View.GONE);
							viewHolder.shop_goods_big_list_item_img_name_price_02.setVisibility(View.VISIBLE);
						} else {//如果不需要展示价格
							viewHolder.shop_goods_big_list_item_img_rel.setVisibility(View.GONE);
							viewHolder.shop_goods_big_list_item_img_name_price_02.setVisibility(View.GONE);
						}
					}
				}
			} else {//如果是 一张图片带title 的样式 
				// Size type null or "0" uses the under-image block. Example: show_title "1" with
				// price "0" gives a visible name, hidden price, visible add button and hidden
				// overlay add button; with both flags off the whole block goes GONE and the
				// overlay add button is shown instead.
				viewHolder.shop_goods_big_list_item_rel.setVisibility(View.VISIBLE);
				viewHolder.shop_goods_big_list_item_img_rel.setVisibility(View.GONE);
				if (contentGoodsGroup02Vo.getShow_title() != null && !contentGoodsGroup02Vo.getShow_title().equals("0")) {  //如果要展示title
					if (contentGoodsGroup02Vo.getPrice() != null && !contentGoodsGroup02Vo.getPrice().equals("0")) {//如果要展示价格
						viewHolder.shop_goods_big_list_item_name.setVisibility(View.VISIBLE);
						viewHolder.shop_goods_big_list_item_price.setVisibility(View.VISIBLE);
						viewHolder.shop_goods_big_list_item_img_add.setVisibility(View.GONE);
						viewHolder.shop_goods_big_list_item_add.setVisibility(View.VISIBLE);
					} else {//如果不需要展示价格
						viewHolder.shop_goods_big_list_item_name.setVisibility(View.VISIBLE);
						viewHolder.shop_goods_big_list_item_price.setVisibility(View.GONE);
						viewHolder.shop_goods_big_list_item_img_add.setVisibility(View.GONE);
						viewHolder.shop_goods_big_list_item_add.setVisibility(View.VISIBLE);
					}
				} else {//不要展示title
					if (contentGoodsGroup02Vo.getPrice() != null && !contentGoodsGroup02Vo.getPrice().equals("0")) {//如果要展示价格
						viewHolder.shop_goods_big_list_item_name.setVisibility(View.GONE);
						viewHolder.shop_goods_big_list_item_price.setVisibility(View.VISIBLE);
						viewHolder.shop_goods_big_list_item_img_add.setVisibility(View.GONE);
						viewHolder.shop_goods_big_list_item_add.setVisibility(View.VISIBLE);
					} else {//如果不需要展示价格
						viewHolder.shop_goods_big_list_item_rel.setVisibility(View.GONE);
						viewHolder.shop_goods_big_list_item_img_add.setVisibility(View.VISIBLE);
					}
				}
			}
			
			
			//控制加号按钮是否显示
			if (contentGoodsGroup02Vo.getBuy_btn() != null && !contentGoodsGroup02Vo.getBuy_btn().equals("0")) {
				// This block runs after the title and price block and overrides the add-button
				// visibility set there. Size type "2" moves the button to the overlay; other
				// non-"0" size types leave both buttons as already set.
				if (contentGoodsGroup02Vo.getSize_type() != null && !contentGoodsGroup02Vo.getSize_type().equals("0")) {
					if (contentGoodsGroup02Vo.getSize_type().equals("2")){
						viewHolder.shop_goods_big_list_item_add.setVisibility(View.GONE);
						viewHolder.shop_goods_big_list_item_img_add.setVisibility(View.VISIBLE);
					}
				} else {
					viewHolder.shop_goods_big_list_item_add.setVisibility(View.VISIBLE);
					// Reads the visibility the previous block gave the under-image block. Example:
					// show_title "0" and price "0" left it GONE, so the overlay add button becomes
					// VISIBLE alongside the under-image add button.
					viewHolder.shop_goods_big_list_item_img_add.setVisibility(viewHolder.shop_goods_big_list_item_rel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
				}
			} else {
				// buy_btn null or "0" hides both add buttons whatever the layout.
				viewHolder.shop_goods_big_list_item_add.setVisibility(View.GONE);
				viewHolder.shop_goods_big_list_item_img_add.setVisibility(View.GONE);
			}
			
			//根据加号按钮类型动态设置图标样式
			if (contentGoodsGroup02Vo.getBuy_btn_type() != null && !contentGoodsGroup02Vo.getBuy_btn_type().equals("1")) {  //采取加号类型
				// Values "2", "3" and "4" pick the matching drawable for both buttons; any other
				// value except "1" keeps the icon the layout already has.
				if (contentGoodsGroup02Vo.getBuy_btn_type().equals("2")) {
					viewHolder.shop_goods_big_list_item_add.setImageResource(R.drawable.add_02);
					viewHolder.shop_goods_big_list_item_img_add.setImageResource(R.drawable.add_02);
				} else if (contentGoodsGroup02Vo.getBuy_btn_type().equals("3")) {
					viewHolder.shop_goods_big_list_item_add.setImageResource(R.drawable.add_03);
					viewHolder.shop_goods_big_list_item_img_add.setImageResource(R.drawable.add_03);
				} else if (contentGoodsGroup02Vo.getBuy_btn_type().equals("4")) {
					viewHolder.shop_goods_big_list_item_add.setImageResource(R.drawable.add_04);
					viewHolder.shop_goods_big_list_item_img_add.setImageResource(R.drawable.add_04);
				}
			} else {
				// Null or "1" uses the cart icon tinted with the main color from Constant.
				viewHolder.shop_goods_big_list_item_add.setImageResource(R.drawable.icon_gou_wuche);
				viewHolder.shop_goods_big_list_item_add.setColorFilter(Constant.getMaincolor());
				viewHolder.shop_goods_big_list_item_img_add.setImageResource(R.drawable.icon_gou_wuche);
				viewHolder.shop_goods_big_list_item_img_add.setColorFilter(Constant.getMaincolor());
			}
			
			//加号点击监听
			viewHolder.shop_goods_big_list_item_add.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					// At tap time the product is looked up again by the captured position and
					// passed to the activity; a view holds one click listener, so this replaces
					// the empty one set earlier.
					shopDetailsActivity.getBuyProductMsg(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position));
				}
			});
			
			viewHolder.shop_goods_big_list_item_img_add.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					shopDetailsActivity.getBuyProductMsg(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position));
				}
			});

		} else if (type == 2) {
			// Type 2 uses the compact row layout and its own holder fields; the big-layout fields
			// stay null for these rows.
			view = LayoutInflater.from(context).inflate(R.layout.shop_goods_list_item, null);
			viewHolder.shop_goods_list_item_rel = (RelativeLayout) view.findViewById(R.id.shop_goods_list_item_rel);
			viewHolder.shop_goods_list_item_img = (ImageView) view.findViewById(R.id.shop_goods_list_item_img);
			viewHolder.shop_goods_list_item_name = (TextView) view.findViewById(R.id.shop_goods_list_item_name);
			viewHolder.shop_goods_list_item_price = (TextView) view.findViewById(R.id.shop_goods_list_item_price);
			viewHolder.shop_goods_list_item_add = (ImageView) view.findViewById(R.id.shop_goods_list_item_add);
			viewHolder.shop_goods_list_item_line = view.findViewById(R.id.shop_goods_list_item_line);
			view.setTag(viewHolder);
			
			//设置相关数据
			if (contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position).getImage() != null) {
				ImageLoader.getInstance().displayImage(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position).getImage(), viewHolder.shop_goods_list_item_img);
			}
			viewHolder.shop_goods_list_item_name.setText(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position).getName());
			viewHolder.shop_goods_list_item_price.setText(context.getResources().getString(R.string.adapter_renminbi) + contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position).getPrice());
			viewHolder.shop_goods_list_item_add.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Same product hand-off as the big layout, wired even when the button is later
					// hidden.
					shopDetailsActivity.getBuyProductMsg(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position));
				}
			});
			
			//动态设置购物车按钮样式
			// 空或1：购物车样式      2、3、4：对应的加号样式
			if (contentGoodsGroup02Vo.getBuy_btn_type() != null && !contentGoodsGroup02Vo.getBuy_btn_type().equals("1")) { //采取加号类型
				// Icon choice follows the big layout's rules: "2" to "4" select drawables, null or
				// "1" the tinted cart, anything else keeps the layout's icon.
				if (contentGoodsGroup02Vo.getBuy_btn_type().equals("2")) {
					viewHolder.shop_goods_list_item_add.setImageResource(R.drawable.add_02);
				} else if (contentGoodsGroup02Vo.getBuy_btn_type().equals("3")) {
					viewHolder.shop_goods_list_item_add.setImageResource(R.drawable.add_03);
				} else if (contentGoodsGroup02Vo.getBuy_btn_type().equals("4")) {
					viewHolder.shop_goods_list_item_add.setImageResource(R.drawable.add_04);
				}
			} else {  //采取购物车类型
				viewHolder.shop_goods_list_item_add.setImageResource(R.drawable.icon_gou_wuche);
				viewHolder.shop_goods_list_item_add.setColorFilter(Constant.getMaincolor());
			}
			
			//加号按钮是否显示
			if (contentGoodsGroup02Vo.getBuy_btn() != null && !contentGoodsGroup02Vo.getBuy_btn().equals("0")) {
				// Unlike the big layout, visibility here depends only on buy_btn.
				viewHolder.shop_goods_list_item_add.setVisibility(View.VISIBLE);
			} else {
				viewHolder.shop_goods_list_item_add.setVisibility(View.GONE);
			}
			
			//动态设置样式
			if (contentGoodsGroup02Vo.getSize_type() != null && !contentGoodsGroup02Vo.getSize_type().equals("0")) {
				// Size type "2" shows the divider line and clears the row background; other values
				// keep the layout's own styling.
				if (contentGoodsGroup02Vo.getSize_type().equals("2")) {
					viewHolder.shop_goods_list_item_line.setVisibility(View.VISIBLE);
					viewHolder.shop_goods_list_item_rel.setBackground(null);
				}
			}
		}
		// For any type other than 1, 2 and 3 the view passed in is returned unchanged.
		return view;
	}

	/**
	 * Callback contract with a single method that receives a row position.
	 */
	public interface jumpSecondUrlInterface {
		public void jumpSecondUrl(int position);
	}
	
	/**
	 * Holds the views found in one inflated row; the big-layout fields and the list-layout fields
	 * are filled only for their own type.
	 */
	public class ViewHolder {
		private RelativeLayout shop_goods_big_list_item_rel;  //表示价格显示模块
		private LinearLayout shop_goods_big_list_item_img_rel; //表示只有图片的板块
		private TextView shop_goods_big_list_item_img_name_price;//表示有价格和描述的只有图片的价格板块
		private TextView shop_goods_big_list_item_img_name_price_02;//表示只有 价格的只有图片的板块
		private TextView shop_goods_big_list_item_img_name;//表示只有图片模式下的商品描述
		private ImageView shop_goods_big_list_item_img_add;//表示只有图片模式下的加号按钮
		
		private ImageView shop_goods_big_list_item_img;//表示图片展示区
		private TextView shop_goods_big_list_item_name;//表示图片下的文字说明区
		private TextView shop_goods_big_list_item_price;//表示图片下的文字说明的价格区
		private ImageView shop_goods_big_list_item_add;//表示加号按钮
		
		/**
		 * List-layout views, filled only when type is 2.
		 */
		private RelativeLayout shop_goods_list_item_rel;  //表示列表模式
		private ImageView shop_goods_list_item_img;
		private TextView shop_goods_list_item_name;
		private TextView shop_goods_list_item_price;
		private ImageView shop_goods_list_item_add;
		private View shop_goods_list_item_line;
	}
}
