/*
 * A BaseAdapter that turns the product list inside one ContentGoodsVo into list rows, using one of
 * two row layouts chosen by the type given at construction. Each getView call inflates a fresh row
 * and fills it with the image, name and price of the product at that position. It then shows or
 * hides the name, price and add-button views according to the size_type, show_title, price and
 * buy_btn flags, which are shared by every row, and picks the add icon from buy_btn_type. Tapping
 * an add button hands the product at that position to the activity's getBuyProductMsg.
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
import com.dalnelix.zj.entity.ContentGoodsVo;
import com.dalnelix.zj.utils.universalimageloader.core.ImageLoader;

public class ShopPageGoodCatDetailsGoodsListBigAdapter extends BaseAdapter {

	/**
	 * Used only to inflate row layouts and to read the currency string resource.
	 */
	private Context context;
	/**
	 * Receives every add-button click; the adapter holds the concrete activity rather than a
	 * listener type.
	 */
	private ShopPageGoodCatDetailsActivity shopDetailsActivity;
	/**
	 * Read afresh on every call, so both the product rows and the display flags reflect whatever
	 * this object holds when the list next asks for views.
	 */
	private ContentGoodsVo contentGoodsVo;
	/**
	 * Fixed for the adapter's lifetime; getView only inflates a layout for the values 1, 2 and 3.
	 */
	private int type; // 1 and 3: shop_goods_big_list_item (3 with a lower image), 2: shop_goods_list_item

	public ShopPageGoodCatDetailsGoodsListBigAdapter(Context context, ShopPageGoodCatDetailsActivity activity,
			ContentGoodsVo contentGoodsVo, int type) {
		this.context = context;
		this.shopDetailsActivity = activity;
		this.contentGoodsVo = contentGoodsVo;
		this.type = type;

	}

	/**
	 * The product list must be non-null; its size is the row count.
	 */
	@Override
	public int getCount() {
		return contentGoodsVo.getProduct_list().size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the raw list element, which getView treats as a ContentGoodsProductListVo.
		return contentGoodsVo.getProduct_list().get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id follows the slot, not the product, when the
		// list changes.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		// A new holder and a new row are built on every call; the passed convertView is never
		// reused, so the tag set below is written but not read here. Any type other than 1, 2 or 3
		// returns the convertView argument unchanged.
		ViewHolder viewHolder = new ViewHolder();
		if (type == 1 || type == 3) {
			// With a null parent, the root layout params from the XML are not applied to the
			// inflated row.
			convertView = LayoutInflater.from(context).inflate(R.layout.shop_goods_big_list_item, null);
			viewHolder.shop_goods_big_list_item_rel = (RelativeLayout) convertView
					.findViewById(R.id.shop_goods_big_list_item_rel);
			viewHolder.shop_goods_big_list_item_img_rel = (LinearLayout) convertView
					.findViewById(R.id.shop_goods_big_list_item_img_rel);
			viewHolder.shop_goods_big_list_item_img_name = (TextView) convertView
					.findViewById(R.id.shop_goods_big_list_item_img_name);
			viewHolder.shop_goods_big_list_item_img_name_price = (TextView) convertView
					.findViewById(R.id.shop_goods_big_list_item_img_name_price);
			viewHolder.shop_goods_big_list_item_img_name_price_02 = (TextView) convertView
					.findViewById(R.id.shop_goods_big_list_item_img_name_price_02);
			viewHolder.shop_goods_big_list_item_img_add = (ImageView) convertView
					.findViewById(R.id.shop_goods_big_list_item_img_add);
			viewHolder.shop_goods_big_list_item_img = (ImageView) convertView
					.findViewById(R.id.shop_goods_big_list_item_img);
			viewHolder.shop_goods_big_list_item_name = (TextView) convertView
					.findViewById(R.id.shop_goods_big_list_item_name);
			viewHolder.shop_goods_big_list_item_price = (TextView) convertView
					.findViewById(R.id.shop_goods_big_list_item_price);
			viewHolder.shop_goods_big_list_item_add = (ImageView) convertView
					.findViewById(R.id.shop_goods_big_list_item_add);
			convertView.setTag(viewHolder);

			// The height is a raw pixel value, not dp, so the image's on-screen size varies with
			// screen density.
			if (type == 3) {
				ViewGroup.LayoutParams para;
				para = viewHolder.shop_goods_big_list_item_img.getLayoutParams();
				para.height = 300;
				viewHolder.shop_goods_big_list_item_img.setLayoutParams(para); // 减少图片的高度
			}
			// When the image URL is null, nothing is loaded and the image view keeps whatever the
			// layout gives it.
			if (((ContentGoodsProductListVo) contentGoodsVo.getProduct_list().get(position)).getImage() != null) {
				ImageLoader.getInstance().displayImage(((ContentGoodsProductListVo) contentGoodsVo.getProduct_list().get(position)).getImage(),
						viewHolder.shop_goods_big_list_item_img);
			}
			// The name and price are written into every view that can hold them; the flag checks
			// below decide which of these copies is visible.
			viewHolder.shop_goods_big_list_item_name.setText(((ContentGoodsProductListVo) contentGoodsVo.getProduct_list().get(position)).getName());
			viewHolder.shop_goods_big_list_item_img_name.setText(((ContentGoodsProductListVo) contentGoodsVo.getProduct_list().get(position)).getName());

			// Each price is the currency string resource followed by the product's price, e.g.
			// price "12.5" shows as that prefix plus "12.5".
			viewHolder.shop_goods_big_list_item_price.setText(context.getResources().getString(R.string.adapter_renminbi)
					+ (((ContentGoodsProductListVo) contentGoodsVo.getProduct_list().get(position)).getPrice()));
			viewHolder.shop_goods_big_list_item_img_name_price.setText(context.getResources().getString(R.string.adapter_renminbi)
					+ (((ContentGoodsProductListVo) contentGoodsVo.getProduct_list().get(position)).getPrice()));
			viewHolder.shop_goods_big_list_item_img_name_price_02.setText(context.getResources().getString(R.string.adapter_renminbi)
					+ (((ContentGoodsProductListVo) contentGoodsVo.getProduct_list().get(position)).getPrice()));

			// A view holds only one click listener, so this empty one is replaced by the listener
			// set further down.
			viewHolder.shop_goods_big_list_item_add.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

				}
			});
			// A size_type of null or "0" takes the default branch below. "1" and any unmatched
			// value change nothing and keep the layout defaults. "2" hides the bottom bar and
			// shows the image panel instead.
			if (contentGoodsVo.getSize_type() != null && !contentGoodsVo.getSize_type().equals("0")) {
				if (contentGoodsVo.getSize_type().equals("1")) {
				} else if (contentGoodsVo.getSize_type().equals("2")) {

					viewHolder.shop_goods_big_list_item_rel.setVisibility(View.GONE);
					viewHolder.shop_goods_big_list_item_img_rel.setVisibility(View.VISIBLE);
					// With size_type "2": if the title flag is on, the panel stays visible, and
					// the price flag shows or hides img_name_price while price_02 is hidden. If
					// the title flag is off, the panel is hidden and price_02 alone follows the
					// price flag.
					if (contentGoodsVo.getShow_title() != null && !contentGoodsVo.getShow_title().equals("0")) {// 1 显示
																												// 0 不显示
						if (contentGoodsVo.getPrice() != null && !contentGoodsVo.getPrice().equals("0")) {
							viewHolder.shop_goods_big_list_item_img_rel.setVisibility(View.VISIBLE);
							viewHolder.shop_goods_big_list_item_price.setVisibility(View.VISIBLE);
							viewHolder.shop_goods_big_list_item_img_name_price.setVisibility(View.VISIBLE);
							viewHolder.shop_goods_big_list_item_img_name_price_02.setVisibility(View.GONE);
						} else {
							viewHolder.shop_goods_big_list_item_img_rel.setVisibility(View.VISIBLE);
							viewHolder.shop_goods_big_list_item_price.setVisibility(View.VISIBLE);
							viewHolder.shop_goods_big_list_item_img_name_price.setVisibility(View.GONE);
							viewHolder.shop_goods_big_list_item_img_name_price_02.setVisibility(View.GONE);
						}
					} else {
						if (contentGoodsVo.getPrice() != null && !contentGoodsVo.getPrice().equals("0")) {
							viewHolder.shop_goods_big_list_item_img_rel.setVisibility(View.GONE);
							viewHolder.shop_goods_big_list_item_img_name_price_02.setVisibility(View.VISIBLE);
						} else {
							viewHolder.shop_goods_big_list_item_img_rel.setVisibility(View.GONE);
							viewHolder.shop_goods_big_list_item_img_name_price_02.setVisibility(View.GONE);
						}
					}
				}
			} else {
				// Default style: the bottom bar is shown and the image panel is hidden. If both
				// show_title and price are "0", the bar is hidden too and only the image's add
				// button appears, e.g. show_title "0" with price "0" gives rel GONE and img_add
				// VISIBLE.
				viewHolder.shop_goods_big_list_item_rel.setVisibility(View.VISIBLE);
				viewHolder.shop_goods_big_list_item_img_rel.setVisibility(View.GONE);
				if (contentGoodsVo.getShow_title() != null && !contentGoodsVo.getShow_title().equals("0")) {// 1 显示
																											// 0 不显示
					if (contentGoodsVo.getPrice() != null && !contentGoodsVo.getPrice().equals("0")) {
						viewHolder.shop_goods_big_list_item_name.setVisibility(View.VISIBLE);
						viewHolder.shop_goods_big_list_item_price.setVisibility(View.VISIBLE);
						viewHolder.shop_goods_big_list_item_img_add.setVisibility(View.GONE);
						viewHolder.shop_goods_big_list_item_add.setVisibility(View.VISIBLE);
					} else {
						viewHolder.shop_goods_big_list_item_name.setVisibility(View.VISIBLE);
						viewHolder.shop_goods_big_list_item_price.setVisibility(View.GONE);
						viewHolder.shop_goods_big_list_item_img_add.setVisibility(View.GONE);
						viewHolder.shop_goods_big_list_item_add.setVisibility(View.VISIBLE);
					}
				} else {
					if (contentGoodsVo.getPrice() != null && !contentGoodsVo.getPrice().equals("0")) {
						viewHolder.shop_goods_big_list_item_name.setVisibility(View.GONE);
						viewHolder.shop_goods_big_list_item_price.setVisibility(View.VISIBLE);
						viewHolder.shop_goods_big_list_item_img_add.setVisibility(View.GONE);
						viewHolder.shop_goods_big_list_item_add.setVisibility(View.VISIBLE);
					} else {
						viewHolder.shop_goods_big_list_item_rel.setVisibility(View.GONE);
						viewHolder.shop_goods_big_list_item_img_add.setVisibility(View.VISIBLE);
					}
				}
			}
			// This runs after the visibility block above and overrides its add-button choices. For
			// example, show_title "1", price "1" and buy_btn "0" ends with both add buttons
			// hidden.
			if (contentGoodsVo.getBuy_btn() != null && !contentGoodsVo.getBuy_btn().equals("0")) {

				if (contentGoodsVo.getSize_type() != null && !contentGoodsVo.getSize_type().equals("0")) {
					if (contentGoodsVo.getSize_type().equals("1")) {
					} else if (contentGoodsVo.getSize_type().equals("2")) {
						viewHolder.shop_goods_big_list_item_add.setVisibility(View.GONE);
						viewHolder.shop_goods_big_list_item_img_add.setVisibility(View.VISIBLE);
					}
				} else {
					viewHolder.shop_goods_big_list_item_add.setVisibility(View.VISIBLE);
					// This reads the bar visibility set just above, so the image's add button
					// appears only when the bar was hidden (both title and price off); the
					// ordering of the two blocks matters.
					viewHolder.shop_goods_big_list_item_img_add.setVisibility(viewHolder.shop_goods_big_list_item_rel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
				}
			} else {
				viewHolder.shop_goods_big_list_item_add.setVisibility(View.GONE);
				viewHolder.shop_goods_big_list_item_img_add.setVisibility(View.GONE);
			}
			// A buy_btn_type of null or "1" uses the cart icon tinted with the theme colour. "2"
			// to "4" pick add_02 to add_04 without a tint, and any other value keeps the layout's
			// drawable.
			if (contentGoodsVo.getBuy_btn_type() != null && !contentGoodsVo.getBuy_btn_type().equals("1")) {
				if (contentGoodsVo.getBuy_btn_type().equals("2")) {

					viewHolder.shop_goods_big_list_item_add.setImageResource(R.drawable.add_02);
					viewHolder.shop_goods_big_list_item_img_add.setImageResource(R.drawable.add_02);
				} else if (contentGoodsVo.getBuy_btn_type().equals("3")) {
					viewHolder.shop_goods_big_list_item_add.setImageResource(R.drawable.add_03);
					viewHolder.shop_goods_big_list_item_img_add.setImageResource(R.drawable.add_03);
				} else if (contentGoodsVo.getBuy_btn_type().equals("4")) {
					viewHolder.shop_goods_big_list_item_add.setImageResource(R.drawable.add_04);
					viewHolder.shop_goods_big_list_item_img_add.setImageResource(R.drawable.add_04);
				}
			} else {
				viewHolder.shop_goods_big_list_item_add.setImageResource(R.drawable.icon_gou_wuche);
				viewHolder.shop_goods_big_list_item_add.setColorFilter(Constant.getMaincolor()); // 设置图片为主题色
				viewHolder.shop_goods_big_list_item_img_add.setImageResource(R.drawable.icon_gou_wuche);
				viewHolder.shop_goods_big_list_item_img_add.setColorFilter(Constant.getMaincolor()); // 设置图片为主题色
			}
			// position is final so the listener can capture it; the product is looked up again at
			// click time, so the click acts on whatever element sits at that index then.
			viewHolder.shop_goods_big_list_item_add.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					shopDetailsActivity.getBuyProductMsg((ContentGoodsProductListVo) contentGoodsVo.getProduct_list().get(position)); // 添加到购物车
				}

			});

			// Same callback as the bar button, so either visible add button adds the same product.
			viewHolder.shop_goods_big_list_item_img_add.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					shopDetailsActivity.getBuyProductMsg((ContentGoodsProductListVo) contentGoodsVo.getProduct_list().get(position)); // 添加到购物车
				}

			});
		} else if (type == 2) {

			// List-style row, used only when type is 2: a single bar with image, name, price, add
			// button and a divider line.
			convertView = LayoutInflater.from(context).inflate(R.layout.shop_goods_list_item, null);
			viewHolder.shop_goods_list_item_rel = (RelativeLayout) convertView.findViewById(R.id.shop_goods_list_item_rel);
			viewHolder.shop_goods_list_item_img = (ImageView) convertView.findViewById(R.id.shop_goods_list_item_img);
			viewHolder.shop_goods_list_item_name = (TextView) convertView.findViewById(R.id.shop_goods_list_item_name);
			viewHolder.shop_goods_list_item_price = (TextView) convertView.findViewById(R.id.shop_goods_list_item_price);
			viewHolder.shop_goods_list_item_add = (ImageView) convertView.findViewById(R.id.shop_goods_list_item_add);
			viewHolder.shop_goods_list_item_line = convertView.findViewById(R.id.shop_goods_list_item_line);
			convertView.setTag(viewHolder);

			if (((ContentGoodsProductListVo) contentGoodsVo.getProduct_list().get(position)).getImage() != null) {
				ImageLoader.getInstance().displayImage(((ContentGoodsProductListVo) contentGoodsVo.getProduct_list().get(position)).getImage(),
						viewHolder.shop_goods_list_item_img);
			}
			viewHolder.shop_goods_list_item_name.setText(((ContentGoodsProductListVo) contentGoodsVo.getProduct_list().get(position)).getName());
			// The currency prefix here is a literal "¥" rather than the string resource used by
			// the big layout.
			viewHolder.shop_goods_list_item_price.setText("¥" + ((ContentGoodsProductListVo) contentGoodsVo.getProduct_list().get(position)).getPrice());

			// Unlike the big layout, this row has only one add button, so a single listener covers
			// it.
			viewHolder.shop_goods_list_item_add.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					shopDetailsActivity.getBuyProductMsg((ContentGoodsProductListVo) contentGoodsVo.getProduct_list().get(position)); // 添加到购物车
				}
			});

			// Same icon rule as the big layout: null or "1" gives the tinted cart icon, "2" to "4"
			// give add_02 to add_04, and other values keep the layout default.
			if (contentGoodsVo.getBuy_btn_type() != null && !contentGoodsVo.getBuy_btn_type().equals("1")) {
				if (contentGoodsVo.getBuy_btn_type().equals("2")) {

					viewHolder.shop_goods_list_item_add.setImageResource(R.drawable.add_02);
				} else if (contentGoodsVo.getBuy_btn_type().equals("3")) {

					viewHolder.shop_goods_list_item_add.setImageResource(R.drawable.add_03);
				} else if (contentGoodsVo.getBuy_btn_type().equals("4")) {
					viewHolder.shop_goods_list_item_add.setImageResource(R.drawable.add_04);
				}
			} else {
				viewHolder.shop_goods_list_item_add.setImageResource(R.drawable.icon_gou_wuche);
				viewHolder.shop_goods_list_item_add.setColorFilter(Constant.getMaincolor()); // 设置图片为主题色
			}

			// In this layout buy_btn only toggles visibility; show_title and price play no part.
			if (contentGoodsVo.getBuy_btn() != null && !contentGoodsVo.getBuy_btn().equals("0")) {

				viewHolder.shop_goods_list_item_add.setVisibility(View.VISIBLE);

			} else {
				viewHolder.shop_goods_list_item_add.setVisibility(View.GONE);
			}

			// Only size_type "2" changes the row, showing the divider and clearing the background;
			// null, "0", "1" and other values keep the layout's look.
			if (contentGoodsVo.getSize_type() != null && !contentGoodsVo.getSize_type().equals("0")) {

				if (contentGoodsVo.getSize_type().equals("1")) { // 不显示line(默认)
				} else if (contentGoodsVo.getSize_type().equals("2")) { // 相反，显示line
					viewHolder.shop_goods_list_item_line.setVisibility(View.VISIBLE); // 显示line
					viewHolder.shop_goods_list_item_rel.setBackground(null); // 去掉背景色 设置成透明.
				}
			}
		}

		// For types 1 to 3 this is the newly inflated row, never the recycled view passed in.
		return convertView;
	}

	/**
	 * Holds view references for both layouts; only the group for the inflated layout is filled,
	 * and the other group's fields stay null.
	 */
	public class ViewHolder {

		/**
		 * The shop_goods_big_list_item fields are bound for types 1 and 3.
		 */
		private RelativeLayout shop_goods_big_list_item_rel;
		private LinearLayout shop_goods_big_list_item_img_rel;
		private TextView shop_goods_big_list_item_img_name;
		private TextView shop_goods_big_list_item_img_name_price;
		private TextView shop_goods_big_list_item_img_name_price_02;
		private ImageView shop_goods_big_list_item_img_add;
		private ImageView shop_goods_big_list_item_img;
		private TextView shop_goods_big_list_item_name;
		private TextView shop_goods_big_list_item_price;
		private ImageView shop_goods_big_list_item_add;

		// shop_goods_list_item
		private RelativeLayout shop_goods_list_item_rel;
		/**
		 * The shop_goods_list_item fields are bound only for type 2.
		 */
		private ImageView shop_goods_list_item_img;
		private TextView shop_goods_list_item_name;
		private TextView shop_goods_list_item_price;
		private ImageView shop_goods_list_item_add;
		private View shop_goods_list_item_line;

	}

	/**
	 * As a member interface it is implicitly static; implementers receive a single int flag.
	 */
	public interface jumpSecondUrlInterface {
		public void jumpSecondUrl(int flag);
	}

}
