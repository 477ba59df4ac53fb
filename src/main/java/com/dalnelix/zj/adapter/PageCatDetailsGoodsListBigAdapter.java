/*
 * Supplies product rows for a list view from one goods VO, in either a large card layout (types 1
 * and 3) or a compact list layout (type 2). Each row's name, image and price come from the VO's
 * product list. The VO's own size_type, show_title, price, buy_btn and buy_btn_type flags apply to
 * every row alike and decide which text, price and buy views show and which buy icon is drawn.
 * Tapping a buy button passes that row's product to the owning PageCatDetailsActivity through
 * getBuyProductMsg. The layout type is fixed at construction.
 */
package com.dalnelix.zj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnelix.zj.R;
import com.dalnelix.zj.activity.PageCatDetailsActivity;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.entity.ContentGoodsProductListVo;
import com.dalnelix.zj.entity.ContentGoodsVo;
import com.dalnelix.zj.utils.universalimageloader.core.ImageLoader;

/**
 * 产品详情列表Adapter
 */
public class PageCatDetailsGoodsListBigAdapter extends BaseAdapter{
	private Context context;
	/**
	 * Holds both the row data (its product list) and the display flags that every row reads, so
	 * one VO drives the whole list.
	 */
	private ContentGoodsVo contentGoodsVo;
	/**
	 * Receives buy-button taps through getBuyProductMsg with the tapped product.
	 */
	private PageCatDetailsActivity pageDetailsActivity;
	/**
	 * Chooses the row layout in getView: 1 or 3 selects the big card, 2 the compact row, and 3
	 * also fixes the image height.
	 */
	private int type;

	public PageCatDetailsGoodsListBigAdapter(Context context,
			PageCatDetailsActivity pageDetailsActivity,
			ContentGoodsVo contentGoodsVo, int type) {
		this.context = context;
		this.pageDetailsActivity = pageDetailsActivity;
		this.contentGoodsVo = contentGoodsVo;
		this.type = type;
	}

	@Override
	public int getCount() {
		// Row count is the current size of the VO's product list, read on each call, so changes to
		// that list appear after notifyDataSetChanged.
		return contentGoodsVo.getProduct_list().size();
	}

	@Override
	public Object getItem(int position) {
		return contentGoodsVo.getProduct_list().get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are simply positions, so they are not stable across reorders of the product list.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A fresh holder is made per call and only the field group for the current type is filled;
		// the holder is attached to the row with setTag.
		ViewHolder viewHolder = new ViewHolder();
		if (type == 1 || type == 3) {
			// Big card layout: it holds a text panel (name, price, add icon) and an image-overlay
			// panel (name, two price views, its own add icon), and the flags below choose between
			// them.
			convertView = LayoutInflater.from(context).inflate(
					R.layout.shop_goods_big_list_item, null);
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

			// Only type 3 changes the image height; layout params heights are in pixels, so 300 is
			// not scaled by screen density.
			if (type == 3) {
				android.view.ViewGroup.LayoutParams para;
				para = viewHolder.shop_goods_big_list_item_img.getLayoutParams();
				para.height = 300;
				viewHolder.shop_goods_big_list_item_img.setLayoutParams(para);
			}

			// The image load is only requested when the product has an image value; otherwise the
			// ImageView keeps whatever the layout gives it.
			if (this.contentGoodsVo.getProduct_list().get(position).getImage() != null) {
				ImageLoader.getInstance().displayImage(
						this.contentGoodsVo.getProduct_list().get(position)
								.getImage(),
								viewHolder.shop_goods_big_list_item_img);
			}
			// The name goes into both panels because which panel stays visible is only decided
			// further down.
			viewHolder.shop_goods_big_list_item_name
					.setText(this.contentGoodsVo.getProduct_list().get(position)
							.getName());

			viewHolder.shop_goods_big_list_item_img_name
					.setText(this.contentGoodsVo.getProduct_list().get(position)
							.getName());

			// The same prefixed price is written to all three price views for the same reason; the
			// flag checks below only toggle which of them show.
			viewHolder.shop_goods_big_list_item_price.setText(context.getResources().getString(R.string.adapter_renminbi)
					+ contentGoodsVo.getProduct_list().get(position).getPrice());

			viewHolder.shop_goods_big_list_item_img_name_price.setText(context.getResources().getString(R.string.adapter_renminbi)
					+ contentGoodsVo.getProduct_list().get(position).getPrice());

			viewHolder.shop_goods_big_list_item_img_name_price_02.setText(context.getResources().getString(R.string.adapter_renminbi)
					+ contentGoodsVo.getProduct_list().get(position).getPrice());

			viewHolder.shop_goods_big_list_item_add
					.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
						}
					});

			// The visibility pass treats a null size_type like "0" and takes the default branch.
			// The values "1" and "3", and any other value, change nothing here, so those rows keep
			// the layout's own visibility.
			if (contentGoodsVo.getSize_type() != null
					&& !contentGoodsVo.getSize_type().equals("0")) {
				if (contentGoodsVo.getSize_type().equals("1")) {
				} else if (contentGoodsVo.getSize_type().equals("2")) {
					// For size_type "2" the text panel is hidden and the overlay panel shown. The
					// show_title and price flags then pick the price views; for example show_title
					// "1" with price "0" leaves only the text price view visible, with both
					// overlay price views gone.
					viewHolder.shop_goods_big_list_item_rel
							.setVisibility(View.GONE);
					viewHolder.shop_goods_big_list_item_img_rel
							.setVisibility(View.VISIBLE);
					if (contentGoodsVo.getShow_title() != null
							&& !contentGoodsVo.getShow_title().equals("0")) {
						if (contentGoodsVo.getPrice() != null
								&& !contentGoodsVo.getPrice().equals("0")) {
							viewHolder.shop_goods_big_list_item_img_rel
									.setVisibility(View.VISIBLE);
							viewHolder.shop_goods_big_list_item_price
									.setVisibility(View.VISIBLE);
							viewHolder.shop_goods_big_list_item_img_name_price
									.setVisibility(View.VISIBLE);
							viewHolder.shop_goods_big_list_item_img_name_price_02
									.setVisibility(View.GONE);
						} else {
							viewHolder.shop_goods_big_list_item_img_rel
									.setVisibility(View.VISIBLE);
							viewHolder.shop_goods_big_list_item_price
									.setVisibility(View.VISIBLE);
							viewHolder.shop_goods_big_list_item_img_name_price
									.setVisibility(View.GONE);
							viewHolder.shop_goods_big_list_item_img_name_price_02
									.setVisibility(View.GONE);
						}
					} else {
						// With titles off, the overlay panel is hidden, and price_02 shows only
						// when the price flag is set and not "0".
						if (contentGoodsVo.getPrice() != null
								&& !contentGoodsVo.getPrice().equals("0")) {
							viewHolder.shop_goods_big_list_item_img_rel
									.setVisibility(View.GONE);
							viewHolder.shop_goods_big_list_item_img_name_price_02
									.setVisibility(View.VISIBLE);
						} else {
							viewHolder.shop_goods_big_list_item_img_rel
									.setVisibility(View.GONE);
							viewHolder.shop_goods_big_list_item_img_name_price_02
									.setVisibility(View.GONE);
						}
					}
				} else if (contentGoodsVo.getSize_type().equals("3")) {
				}
			} else {
				// Default branch: the text panel shows and the overlay panel hides. Null counts as
				// "0" for both flags, and the four flag combinations toggle name and price. When
				// both are off, the whole text panel is hidden and the overlay add icon is shown
				// instead.
				viewHolder.shop_goods_big_list_item_rel.setVisibility(View.VISIBLE);
				viewHolder.shop_goods_big_list_item_img_rel.setVisibility(View.GONE);
				if (contentGoodsVo.getShow_title() != null
						&& !contentGoodsVo.getShow_title().equals("0")) {
					if (contentGoodsVo.getPrice() != null
							&& !contentGoodsVo.getPrice().equals("0")) {
						viewHolder.shop_goods_big_list_item_name
								.setVisibility(View.VISIBLE);
						viewHolder.shop_goods_big_list_item_price
								.setVisibility(View.VISIBLE);
						viewHolder.shop_goods_big_list_item_img_add
								.setVisibility(View.GONE);
						viewHolder.shop_goods_big_list_item_add
								.setVisibility(View.VISIBLE);
					} else {
						viewHolder.shop_goods_big_list_item_name
								.setVisibility(View.VISIBLE);
						viewHolder.shop_goods_big_list_item_price
								.setVisibility(View.GONE);
						viewHolder.shop_goods_big_list_item_img_add
								.setVisibility(View.GONE);
						viewHolder.shop_goods_big_list_item_add
								.setVisibility(View.VISIBLE);
					}
				} else {
					if (contentGoodsVo.getPrice() != null
							&& !contentGoodsVo.getPrice().equals("0")) {
						viewHolder.shop_goods_big_list_item_name
								.setVisibility(View.GONE);
						viewHolder.shop_goods_big_list_item_price
								.setVisibility(View.VISIBLE);
						viewHolder.shop_goods_big_list_item_img_add
								.setVisibility(View.GONE);
						viewHolder.shop_goods_big_list_item_add
								.setVisibility(View.VISIBLE);
					} else {
						viewHolder.shop_goods_big_list_item_rel
								.setVisibility(View.GONE);
						viewHolder.shop_goods_big_list_item_img_add
								.setVisibility(View.VISIBLE);
					}
				}
			}
			// The buy_btn pass runs after the visibility pass and overrides both add icons. For
			// example, size_type null with show_title and price "1" first shows the text add icon,
			// but buy_btn null or "0" then hides both icons.
			if (contentGoodsVo.getBuy_btn() != null
					&& !contentGoodsVo.getBuy_btn().equals("0")) {
				// With the button on, size_type "2" moves it to the overlay icon, while null or
				// "0" keeps the text-panel icon. "1" and "3" leave whatever the visibility pass
				// set.
				if (contentGoodsVo.getSize_type() != null
						&& !contentGoodsVo.getSize_type().equals("0")) {
					if (contentGoodsVo.getSize_type().equals("1")) {
					} else if (contentGoodsVo.getSize_type().equals("2")) {
						viewHolder.shop_goods_big_list_item_add
								.setVisibility(View.GONE);
						viewHolder.shop_goods_big_list_item_img_add.setVisibility(View.VISIBLE);
					} else if (contentGoodsVo.getSize_type().equals("3")) {
					}
				} else {
					viewHolder.shop_goods_big_list_item_add
							.setVisibility(View.VISIBLE);
					viewHolder.shop_goods_big_list_item_img_add.setVisibility(View.GONE);
				}
			} else {
				viewHolder.shop_goods_big_list_item_add.setVisibility(View.GONE);
				viewHolder.shop_goods_big_list_item_img_add.setVisibility(View.GONE);
			}
			// Null or "1" selects the cart icon tinted with the app's main colour. "2", "3" and
			// "4" select the matching numbered drawable, and any other value keeps the layout's
			// drawable.
			if (contentGoodsVo.getBuy_btn_type() != null
					&& !contentGoodsVo.getBuy_btn_type().equals("1")) {
				if (contentGoodsVo.getBuy_btn_type().equals("2")) {
					viewHolder.shop_goods_big_list_item_add
							.setImageResource(R.drawable.add_02);
					viewHolder.shop_goods_big_list_item_img_add
							.setImageResource(R.drawable.add_02);
				} else if (contentGoodsVo.getBuy_btn_type().equals("3")) {
					viewHolder.shop_goods_big_list_item_add
							.setImageResource(R.drawable.add_03);
					viewHolder.shop_goods_big_list_item_img_add
							.setImageResource(R.drawable.add_03);
				} else if (contentGoodsVo.getBuy_btn_type().equals("4")) {
					viewHolder.shop_goods_big_list_item_add
							.setImageResource(R.drawable.add_04);
					viewHolder.shop_goods_big_list_item_img_add
							.setImageResource(R.drawable.add_04);
				}
			} else {
				viewHolder.shop_goods_big_list_item_add
						.setImageResource(R.drawable.icon_gou_wuche);
				// Only the cart icon gets a colour filter; the numbered drawables are set without
				// one.
				viewHolder.shop_goods_big_list_item_add.setColorFilter(Constant.getMaincolor());
				viewHolder.shop_goods_big_list_item_img_add
						.setImageResource(R.drawable.icon_gou_wuche);
				viewHolder.shop_goods_big_list_item_img_add.setColorFilter(Constant.getMaincolor());
			}

			// Both add icons call the activity the same way. The final position is captured, and
			// the product is looked up in the list when the tap happens.
			viewHolder.shop_goods_big_list_item_add
					.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							pageDetailsActivity
									.getBuyProductMsg(contentGoodsVo
											.getProduct_list().get(position));
						}
					});
			viewHolder.shop_goods_big_list_item_img_add.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					pageDetailsActivity
							.getBuyProductMsg(contentGoodsVo
									.getProduct_list().get(position));
				}
			});
		} else if (type == 2) {
			// Compact row: one panel with image, name, price, add icon and a divider view.
			convertView = LayoutInflater.from(context).inflate(
					R.layout.shop_goods_list_item, null);
			viewHolder.shop_goods_list_item_rel = (RelativeLayout) convertView
					.findViewById(R.id.shop_goods_list_item_rel);
			viewHolder.shop_goods_list_item_img = (ImageView) convertView
					.findViewById(R.id.shop_goods_list_item_img);
			viewHolder.shop_goods_list_item_name = (TextView) convertView
					.findViewById(R.id.shop_goods_list_item_name);
			viewHolder.shop_goods_list_item_price = (TextView) convertView
					.findViewById(R.id.shop_goods_list_item_price);
			viewHolder.shop_goods_list_item_add = (ImageView) convertView
					.findViewById(R.id.shop_goods_list_item_add);
			viewHolder.shop_goods_list_item_line = convertView
					.findViewById(R.id.shop_goods_list_item_line);
			convertView.setTag(viewHolder);

			if (this.contentGoodsVo.getProduct_list().get(position).getImage() != null) {
				ImageLoader.getInstance().displayImage(
						this.contentGoodsVo.getProduct_list().get(position)
								.getImage(), viewHolder.shop_goods_list_item_img);
			}
			viewHolder.shop_goods_list_item_name
					.setText(this.contentGoodsVo.getProduct_list().get(position)
							.getName());
			// The price prefix here is a fixed literal character rather than the adapter_renminbi
			// string resource used by the big card.
			viewHolder.shop_goods_list_item_price
					.setText("\u00a5"
							+ this.contentGoodsVo.getProduct_list()
									.get(position).getPrice());
			viewHolder.shop_goods_list_item_add
					.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							pageDetailsActivity
									.getBuyProductMsg(contentGoodsVo
											.getProduct_list().get(position));
						}
					});

			// Same icon rules as the big card: null or "1" gives the tinted cart icon, "2" to "4"
			// give numbered drawables, and other values keep the layout's image.
			if (contentGoodsVo.getBuy_btn_type() != null
					&& !contentGoodsVo.getBuy_btn_type().equals("1")) {
				if (contentGoodsVo.getBuy_btn_type().equals("2")) {
					viewHolder.shop_goods_list_item_add
							.setImageResource(R.drawable.add_02);
				} else if (contentGoodsVo.getBuy_btn_type().equals("3")) {
					viewHolder.shop_goods_list_item_add
							.setImageResource(R.drawable.add_03);
				} else if (contentGoodsVo.getBuy_btn_type().equals("4")) {
					viewHolder.shop_goods_list_item_add
							.setImageResource(R.drawable.add_04);
				}
			} else {
				viewHolder.shop_goods_list_item_add
						.setImageResource(R.drawable.icon_gou_wuche);
				viewHolder.shop_goods_list_item_add.setColorFilter(Constant.getMaincolor());
			}
			// Here buy_btn alone controls the add icon's visibility, with no size_type interplay.
			if (contentGoodsVo.getBuy_btn() != null
					&& !contentGoodsVo.getBuy_btn().equals("0")) { // 购物车
				viewHolder.shop_goods_list_item_add.setVisibility(View.VISIBLE);
			} else {
				viewHolder.shop_goods_list_item_add.setVisibility(View.GONE);
			}
			// Only size_type "2" changes the compact row: it shows the divider and clears the row
			// background. Every other value leaves the inflated layout as it is.
			if (contentGoodsVo.getSize_type() != null
					&& !contentGoodsVo.getSize_type().equals("0")) {
				if (contentGoodsVo.getSize_type().equals("2")) {
					viewHolder.shop_goods_list_item_line.setVisibility(View.VISIBLE);
					viewHolder.shop_goods_list_item_rel.setBackground(null);
				}
			}
		}
		// For a type other than 1, 2 or 3, no row is built and the convertView passed in is
		// returned unchanged, which may be null.
		return convertView;
	}

	/**
	 * View references for both row layouts; a given getView call fills only the group that matches
	 * the adapter's type.
	 */
	public class ViewHolder {
		private RelativeLayout shop_goods_big_list_item_rel;
		private LinearLayout shop_goods_big_list_item_img_rel;
		private ImageView shop_goods_big_list_item_img;
		private TextView shop_goods_big_list_item_name;
		private TextView shop_goods_big_list_item_price;
		private ImageView shop_goods_big_list_item_add;
		private TextView shop_goods_big_list_item_img_name;
		private ImageView shop_goods_big_list_item_img_add;
		private TextView shop_goods_big_list_item_img_name_price_02;
		private TextView shop_goods_big_list_item_img_name_price;

		/**
		 * Fields for the compact type 2 layout.
		 */
		private RelativeLayout shop_goods_list_item_rel;
		private ImageView shop_goods_list_item_img;
		private TextView shop_goods_list_item_name;
		private TextView shop_goods_list_item_price;
		private ImageView shop_goods_list_item_add;
		private View shop_goods_list_item_line;
	}

	/**
	 * Callback contract that takes a row position.
	 */
	public interface jumpSecondUrlInterface {
		public void jumpSecondUrl(int position);
	}
}
