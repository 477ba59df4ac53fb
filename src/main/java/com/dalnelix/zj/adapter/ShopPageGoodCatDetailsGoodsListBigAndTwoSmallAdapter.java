/*
 * Shows a shop category's products as list rows of three slots each and wires their buy and detail
 * clicks. The constructor takes a flat product list from the content object and fixes the row
 * count by ceiling division. For each row, getView inflates a new layout, fills the slots for list
 * indices position*3, position*3+1 and position*3+2, and hides any slot past the end of the list.
 * It then sets which name, price and add views show from the content object's buy_btn_type,
 * size_type, show_title, price and buy_btn strings. Add-button clicks pass the product to the
 * activity's getBuyProductMsg, and image clicks open ProductDetailsActivity.
 */
package com.dalnelix.zj.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnelix.zj.R;
import com.dalnelix.zj.activity.ProductDetailsActivity;
import com.dalnelix.zj.activity.ShopPageGoodCatDetailsActivity;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.entity.ContentGoodsProductListVo;
import com.dalnelix.zj.entity.ContentGoodsVo;
import com.dalnelix.zj.utils.universalimageloader.core.ImageLoader;

public class ShopPageGoodCatDetailsGoodsListBigAndTwoSmallAdapter extends
		BaseAdapter {

	/**
	 * Used to inflate rows, read the currency string, tint icons and start the detail screen.
	 */
	private Context context;
	/**
	 * Receives the product for every add-button click in every row through getBuyProductMsg.
	 */
	private ShopPageGoodCatDetailsActivity shopDetailsActivity;
	/**
	 * Holds both the product list and the flags that pick which views each slot shows. Every row
	 * reads the same flags, so all rows share one layout mode.
	 */
	private ContentGoodsVo contentGoodsVo;
	/**
	 * Number of rows, each holding up to three products. It is set once in the constructor, so
	 * later changes to the product list do not change getCount.
	 */
	private int trueSize;
	/**
	 * Passed unchanged as the STORE_ID extra when a product image opens the detail screen.
	 */
	private String shopId;

	// ItemClick 跳转activity
	public interface jumpSecondUrlInterface {
		/**
		 * Takes a row position and declares no return value.
		 */
		public void jumpSecondUrl(int position);
	}

	/**
	 * Stores the collaborators and derives the row count from the product list's size at this
	 * moment.
	 */
	public ShopPageGoodCatDetailsGoodsListBigAndTwoSmallAdapter(
			Context context,
			ShopPageGoodCatDetailsActivity shopDetailsActivity,
			ContentGoodsVo contentGoodsVo, String shopId) {

		this.context = context;
		this.shopDetailsActivity = shopDetailsActivity;
		this.contentGoodsVo = contentGoodsVo;

		// 每行三个商品，行数向上取整
		if (contentGoodsVo.getProduct_list().size() % 3 == 0) {
			// Worked example: 6 products gives 6 / 3 = 2 rows, and 7 products gives 7 / 3 + 1 = 3
			// rows, the last row holding only product 6. An empty list gives 0 rows.
			this.trueSize = contentGoodsVo.getProduct_list().size() / 3;
		} else {
			this.trueSize = contentGoodsVo.getProduct_list().size() / 3 + 1;
		}
		this.shopId = shopId;
	}

	@Override
	public int getCount() {
		// Returns the row count, not the product count, so the list asks for rows 0 to trueSize -
		// 1.
		return trueSize;
	}

	@Override
	public Object getItem(int position) {
		// Returns the product at index position / 3 of the flat list. For example, row 4 returns
		// product 1.
		return contentGoodsVo.getProduct_list().get(position / 3);
	}

	@Override
	public long getItemId(int position) {
		// Uses the same position / 3 value that getItem uses to pick its product.
		return position / 3;
	}

	@Override
	public View getView(int position, View paramView, ViewGroup paramViewGroup) {

		// A new holder and a new layout are made on every call. So each row starts from the
		// layout's default visibilities, and no state left from an earlier product has to be
		// undone.
		ViewHolder viewHolder = new ViewHolder();

		// The passed-in view is replaced and never reused. The null parent means the inflated root
		// has no parent layout params.
		paramView = LayoutInflater.from(context).inflate(
				R.layout.shop_goods_big_two_small_list_item, null);

		// Slot 1 has two alternative info blocks. The main block has name, price and add; the
		// "rel" block below adds a second price and add. Later flags pick which views stay
		// visible.
		viewHolder.shop_goods_big_two_small_list_item_01 = (LinearLayout) paramView
				.findViewById(R.id.shop_goods_big_two_small_list_item_01);
		viewHolder.shop_goods_big_two_small_list_item_01_rel_02_name = (RelativeLayout) paramView
				.findViewById(R.id.shop_goods_big_two_small_list_item_01_rel_02_name);
		viewHolder.shop_goods_big_two_small_list_item_01_img = (ImageView) paramView
				.findViewById(R.id.shop_goods_big_two_small_list_item_01_img);
		viewHolder.shop_goods_big_two_small_list_item_01_name = (TextView) paramView
				.findViewById(R.id.shop_goods_big_two_small_list_item_01_name);
		viewHolder.shop_goods_big_two_small_list_item_01_price = (TextView) paramView
				.findViewById(R.id.shop_goods_big_two_small_list_item_01_price);
		viewHolder.shop_goods_big_two_small_list_item_01_add = (ImageView) paramView
				.findViewById(R.id.shop_goods_big_two_small_list_item_01_add);

		// Secondary block of slot 1. It repeats the name and price so that another layout mode can
		// show them in a different place.
		viewHolder.shop_goods_big_two_small_list_item_01_rel = (LinearLayout) paramView
				.findViewById(R.id.shop_goods_big_two_small_list_item_01_rel);
		viewHolder.shop_goods_big_two_small_list_item_01_rel_name = (TextView) paramView
				.findViewById(R.id.shop_goods_big_two_small_list_item_01_rel_name);
		viewHolder.shop_goods_big_two_small_list_item_01_rel_price = (TextView) paramView
				.findViewById(R.id.shop_goods_big_two_small_list_item_01_rel_price);

		viewHolder.shop_goods_big_two_small_list_item_01_rel_price_02 = (TextView) paramView
				.findViewById(R.id.shop_goods_big_two_small_list_item_01_rel_price_02);

		viewHolder.shop_goods_big_two_small_list_item_01_rel_add = (ImageView) paramView
				.findViewById(R.id.shop_goods_big_two_small_list_item_01_rel_add);

		// Slot 2 uses the same set of views as slot 1, with ids ending in _02.
		viewHolder.shop_goods_big_two_small_list_item_02 = (LinearLayout) paramView
				.findViewById(R.id.shop_goods_big_two_small_list_item_02);
		viewHolder.shop_goods_big_two_small_list_item_02_rel_02_name = (RelativeLayout) paramView
				.findViewById(R.id.shop_goods_big_two_small_list_item_02_rel_02_name);
		viewHolder.shop_goods_big_two_small_list_item_02_img = (ImageView) paramView
				.findViewById(R.id.shop_goods_big_two_small_list_item_02_img);
		viewHolder.shop_goods_big_two_small_list_item_02_name = (TextView) paramView
				.findViewById(R.id.shop_goods_big_two_small_list_item_02_name);
		viewHolder.shop_goods_big_two_small_list_item_02_price = (TextView) paramView
				.findViewById(R.id.shop_goods_big_two_small_list_item_02_price);
		viewHolder.shop_goods_big_two_small_list_item_02_add = (ImageView) paramView
				.findViewById(R.id.shop_goods_big_two_small_list_item_02_add);

		viewHolder.shop_goods_big_two_small_list_item_02_rel = (LinearLayout) paramView
				.findViewById(R.id.shop_goods_big_two_small_list_item_02_rel);
		viewHolder.shop_goods_big_two_small_list_item_02_rel_name = (TextView) paramView
				.findViewById(R.id.shop_goods_big_two_small_list_item_02_rel_name);
		viewHolder.shop_goods_big_two_small_list_item_02_rel_price = (TextView) paramView
				.findViewById(R.id.shop_goods_big_two_small_list_item_02_rel_price);

		viewHolder.shop_goods_big_two_small_list_item_02_rel_price_02 = (TextView) paramView
				.findViewById(R.id.shop_goods_big_two_small_list_item_02_rel_price_02);
		viewHolder.shop_goods_big_two_small_list_item_02_rel_add = (ImageView) paramView
				.findViewById(R.id.shop_goods_big_two_small_list_item_02_rel_add);

		// Slot 3 uses the same set of views, with ids ending in _03.
		viewHolder.shop_goods_big_two_small_list_item_03 = (LinearLayout) paramView
				.findViewById(R.id.shop_goods_big_two_small_list_item_03);
		viewHolder.shop_goods_big_two_small_list_item_03_rel_02_name = (RelativeLayout) paramView
				.findViewById(R.id.shop_goods_big_two_small_list_item_03_rel_02_name);
		viewHolder.shop_goods_big_two_small_list_item_03_img = (ImageView) paramView
				.findViewById(R.id.shop_goods_big_two_small_list_item_03_img);
		viewHolder.shop_goods_big_two_small_list_item_03_name = (TextView) paramView
				.findViewById(R.id.shop_goods_big_two_small_list_item_03_name);
		viewHolder.shop_goods_big_two_small_list_item_03_price = (TextView) paramView
				.findViewById(R.id.shop_goods_big_two_small_list_item_03_price);
		viewHolder.shop_goods_big_two_small_list_item_03_add = (ImageView) paramView
				.findViewById(R.id.shop_goods_big_two_small_list_item_03_add);

		viewHolder.shop_goods_big_two_small_list_item_03_rel = (LinearLayout) paramView
				.findViewById(R.id.shop_goods_big_two_small_list_item_03_rel);
		viewHolder.shop_goods_big_two_small_list_item_03_rel_name = (TextView) paramView
				.findViewById(R.id.shop_goods_big_two_small_list_item_03_rel_name);
		viewHolder.shop_goods_big_two_small_list_item_03_rel_price = (TextView) paramView
				.findViewById(R.id.shop_goods_big_two_small_list_item_03_rel_price);

		viewHolder.shop_goods_big_two_small_list_item_03_rel_price_02 = (TextView) paramView
				.findViewById(R.id.shop_goods_big_two_small_list_item_03_rel_price_02);

		viewHolder.shop_goods_big_two_small_list_item_03_rel_add = (ImageView) paramView
				.findViewById(R.id.shop_goods_big_two_small_list_item_03_rel_add);

		// The holder is attached to the row view, but getView builds a new holder on every call.
		paramView.setTag(viewHolder);

		// Slot 1 shows product position*3 only when that index is inside the list and the entry is
		// not null; otherwise the whole slot is GONE. With 7 products, row 2 checks index 6, which
		// exists.
		if (position * 3 < contentGoodsVo.getProduct_list().size()
				&& contentGoodsVo.getProduct_list().get(position * 3) != null) {
			viewHolder.shop_goods_big_two_small_list_item_01
					.setVisibility(View.VISIBLE);
			// The image loader is called only when an image value exists. Otherwise the image view
			// keeps whatever the layout gives it.
			if (contentGoodsVo.getProduct_list().get(position * 3).getImage() != null) {

				ImageLoader.getInstance()
						.displayImage(contentGoodsVo.getProduct_list().get(position * 3).getImage(), viewHolder.shop_goods_big_two_small_list_item_01_img);
			}

			// The name goes into both the main and the secondary text views, so either block can
			// be shown later without setting text again.
			viewHolder.shop_goods_big_two_small_list_item_01_name
					.setText(contentGoodsVo.getProduct_list().get(position * 3)
							.getName());
			viewHolder.shop_goods_big_two_small_list_item_01_rel_name
					.setText(contentGoodsVo.getProduct_list().get(position * 3)
							.getName());
			// Each price is the currency-symbol string resource joined to the product's price, for
			// example the symbol followed by the price. It is written to all three price views.
			viewHolder.shop_goods_big_two_small_list_item_01_price
					.setText(context.getResources().getString(
							R.string.adapter_renminbi)
							+ contentGoodsVo.getProduct_list()
									.get(position * 3).getPrice());
			viewHolder.shop_goods_big_two_small_list_item_01_rel_price
					.setText(context.getResources().getString(
							R.string.adapter_renminbi)
							+ contentGoodsVo.getProduct_list()
									.get(position * 3).getPrice());
			viewHolder.shop_goods_big_two_small_list_item_01_rel_price_02
					.setText(context.getResources().getString(
							R.string.adapter_renminbi)
							+ contentGoodsVo.getProduct_list()
									.get(position * 3).getPrice());

			// setOnClickListener on this same view later in getView replaces this listener,
			// because a view holds only one click listener.
			viewHolder.shop_goods_big_two_small_list_item_01_add
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
						}
					});

		} else {
			// A GONE slot also takes no space. Its click handlers, set further down, cannot fire
			// while it is hidden.
			viewHolder.shop_goods_big_two_small_list_item_01
					.setVisibility(View.GONE);
		}

		// Slot 2 uses index position*3+1. With 7 products, row 2 checks index 7, which is past the
		// end, so slot 2 is hidden.
		if (position * 3 + 1 < contentGoodsVo.getProduct_list().size()
				&& contentGoodsVo.getProduct_list().get(position * 3 + 1) != null) {
			viewHolder.shop_goods_big_two_small_list_item_02
					.setVisibility(View.VISIBLE);
			if (contentGoodsVo.getProduct_list().get(position * 3 + 1)
					.getImage() != null) {

				ImageLoader.getInstance()
						.displayImage(contentGoodsVo.getProduct_list().get(position * 3 + 1).getImage(), viewHolder.shop_goods_big_two_small_list_item_02_img);
			}

			viewHolder.shop_goods_big_two_small_list_item_02_name
					.setText(contentGoodsVo.getProduct_list()
							.get(position * 3 + 1).getName());

			viewHolder.shop_goods_big_two_small_list_item_02_rel_name
					.setText(contentGoodsVo.getProduct_list()
							.get(position * 3 + 1).getName());
			viewHolder.shop_goods_big_two_small_list_item_02_price
					.setText(context.getResources().getString(
							R.string.adapter_renminbi)
							+ contentGoodsVo.getProduct_list()
									.get(position * 3 + 1).getPrice());
			viewHolder.shop_goods_big_two_small_list_item_02_rel_price
					.setText(context.getResources().getString(
							R.string.adapter_renminbi)
							+ contentGoodsVo.getProduct_list()
									.get(position * 3 + 1).getPrice());
			viewHolder.shop_goods_big_two_small_list_item_02_rel_price_02
					.setText(context.getResources().getString(
							R.string.adapter_renminbi)
							+ contentGoodsVo.getProduct_list()
									.get(position * 3 + 1).getPrice());

			viewHolder.shop_goods_big_two_small_list_item_02_add
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
						}
					});

		} else {
			viewHolder.shop_goods_big_two_small_list_item_02
					.setVisibility(View.GONE);
		}

		// Slot 3 uses index position*3+2 and follows the same rules as slots 1 and 2.
		if (position * 3 + 2 < contentGoodsVo.getProduct_list().size()
				&& contentGoodsVo.getProduct_list().get(position * 3 + 2) != null) {
			viewHolder.shop_goods_big_two_small_list_item_03
					.setVisibility(View.VISIBLE);
			if (contentGoodsVo.getProduct_list().get(position * 3 + 2)
					.getImage() != null) {

				ImageLoader.getInstance()
						.displayImage(contentGoodsVo.getProduct_list().get(position * 3 + 2).getImage(), viewHolder.shop_goods_big_two_small_list_item_03_img);
			}

			viewHolder.shop_goods_big_two_small_list_item_03_name
					.setText(contentGoodsVo.getProduct_list()
							.get(position * 3 + 2).getName());

			viewHolder.shop_goods_big_two_small_list_item_03_rel_name
					.setText(contentGoodsVo.getProduct_list()
							.get(position * 3 + 2).getName());
			viewHolder.shop_goods_big_two_small_list_item_03_price
					.setText(context.getResources().getString(
							R.string.adapter_renminbi)
							+ contentGoodsVo.getProduct_list()
									.get(position * 3 + 2).getPrice());
			viewHolder.shop_goods_big_two_small_list_item_03_rel_price
					.setText(context.getResources().getString(
							R.string.adapter_renminbi)
							+ contentGoodsVo.getProduct_list()
									.get(position * 3 + 2).getPrice());
			viewHolder.shop_goods_big_two_small_list_item_03_rel_price_02
					.setText(context.getResources().getString(
							R.string.adapter_renminbi)
							+ contentGoodsVo.getProduct_list()
									.get(position * 3 + 2).getPrice());

			viewHolder.shop_goods_big_two_small_list_item_03_add
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
						}
					});

		} else {
			viewHolder.shop_goods_big_two_small_list_item_03
					.setVisibility(View.GONE);
		}

		// 处理按钮方面的
		if (contentGoodsVo.getBuy_btn_type() != null
				&& !contentGoodsVo.getBuy_btn_type().equals("1")) {

			// A buy_btn_type of "2", "3" or "4" picks one add drawable for all three slots. Any
			// other non-null value except "1" leaves the layout's default icon untouched.
			if (contentGoodsVo.getBuy_btn_type().equals("2")) {
				viewHolder.shop_goods_big_two_small_list_item_01_add
						.setImageResource(R.drawable.add_02);
				viewHolder.shop_goods_big_two_small_list_item_02_add
						.setImageResource(R.drawable.add_02);
				viewHolder.shop_goods_big_two_small_list_item_03_add
						.setImageResource(R.drawable.add_02);

			} else if (contentGoodsVo.getBuy_btn_type().equals("3")) {
				viewHolder.shop_goods_big_two_small_list_item_01_add
						.setImageResource(R.drawable.add_03);
				viewHolder.shop_goods_big_two_small_list_item_02_add
						.setImageResource(R.drawable.add_03);
				viewHolder.shop_goods_big_two_small_list_item_03_add
						.setImageResource(R.drawable.add_03);
			} else if (contentGoodsVo.getBuy_btn_type().equals("4")) {
				viewHolder.shop_goods_big_two_small_list_item_01_add
						.setImageResource(R.drawable.add_04);
				viewHolder.shop_goods_big_two_small_list_item_02_add
						.setImageResource(R.drawable.add_04);
				viewHolder.shop_goods_big_two_small_list_item_03_add
						.setImageResource(R.drawable.add_04);
			}

		} else {
			// A null buy_btn_type or "1" shows the cart icon, tinted with the app's main color
			// from Constant.getMaincolor().
			viewHolder.shop_goods_big_two_small_list_item_01_add
					.setImageResource(R.drawable.icon_gou_wuche);
			viewHolder.shop_goods_big_two_small_list_item_01_add
					.setColorFilter(Constant.getMaincolor());
			viewHolder.shop_goods_big_two_small_list_item_02_add
					.setImageResource(R.drawable.icon_gou_wuche);
			viewHolder.shop_goods_big_two_small_list_item_02_add
					.setColorFilter(Constant.getMaincolor());
			viewHolder.shop_goods_big_two_small_list_item_03_add
					.setImageResource(R.drawable.icon_gou_wuche);
			viewHolder.shop_goods_big_two_small_list_item_03_add
					.setColorFilter(Constant.getMaincolor());

		}

		if (contentGoodsVo.getSize_type() != null
				&& !contentGoodsVo.getSize_type().equals("0")) {
			// When size_type is not null and not "0", only "2" changes anything here; any other
			// value keeps the layout defaults for the info blocks.
			if (contentGoodsVo.getSize_type().equals("2")) {
				// Mode "2" hides the secondary name container and the secondary add button in
				// every slot. Visibility of the main add button is not changed in this mode.
				viewHolder.shop_goods_big_two_small_list_item_01_rel_02_name
						.setVisibility(View.GONE);
				viewHolder.shop_goods_big_two_small_list_item_02_rel_02_name
						.setVisibility(View.GONE);
				viewHolder.shop_goods_big_two_small_list_item_03_rel_02_name
						.setVisibility(View.GONE);

				viewHolder.shop_goods_big_two_small_list_item_01_rel_add
						.setVisibility(View.GONE);
				viewHolder.shop_goods_big_two_small_list_item_02_rel_add
						.setVisibility(View.GONE);
				viewHolder.shop_goods_big_two_small_list_item_03_rel_add
						.setVisibility(View.GONE);

				if (contentGoodsVo.getShow_title() != null
						&& !contentGoodsVo.getShow_title().equals("0")) {
					// 显示商品名称
					// 判断下面是否显示价格
					if (contentGoodsVo.getPrice() != null
							&& !contentGoodsVo.getPrice().equals("0")) {
						// 显示
						viewHolder.shop_goods_big_two_small_list_item_01_rel_price_02
								.setVisibility(View.GONE);
						// With the title shown and price on, only the second secondary price is
						// hidden, so the first secondary price stays.
						viewHolder.shop_goods_big_two_small_list_item_02_rel_price_02
								.setVisibility(View.GONE);
						viewHolder.shop_goods_big_two_small_list_item_03_rel_price_02
								.setVisibility(View.GONE);
					} else {
						// 不显示
						viewHolder.shop_goods_big_two_small_list_item_01_rel_price
								.setVisibility(View.GONE);
						// With price off, both secondary price views are hidden, so only the name
						// remains.
						viewHolder.shop_goods_big_two_small_list_item_02_rel_price
								.setVisibility(View.GONE);
						viewHolder.shop_goods_big_two_small_list_item_03_rel_price
								.setVisibility(View.GONE);

						viewHolder.shop_goods_big_two_small_list_item_01_rel_price_02
								.setVisibility(View.GONE);
						viewHolder.shop_goods_big_two_small_list_item_02_rel_price_02
								.setVisibility(View.GONE);
						viewHolder.shop_goods_big_two_small_list_item_03_rel_price_02
								.setVisibility(View.GONE);
					}
				} else {
					// 不显示商品名称
					if (contentGoodsVo.getPrice() != null
							&& !contentGoodsVo.getPrice().equals("0")) {
						// 显示价格
						viewHolder.shop_goods_big_two_small_list_item_01_rel
								.setVisibility(View.GONE);
						// With the title hidden, the whole secondary block is removed in both
						// price cases. The price-off case below also hides the second price, which
						// sits outside that block.
						viewHolder.shop_goods_big_two_small_list_item_02_rel
								.setVisibility(View.GONE);
						viewHolder.shop_goods_big_two_small_list_item_03_rel
								.setVisibility(View.GONE);
					} else {
						// 不显示任何东西
						viewHolder.shop_goods_big_two_small_list_item_01_rel
								.setVisibility(View.GONE);
						viewHolder.shop_goods_big_two_small_list_item_02_rel
								.setVisibility(View.GONE);
						viewHolder.shop_goods_big_two_small_list_item_03_rel
								.setVisibility(View.GONE);

						viewHolder.shop_goods_big_two_small_list_item_01_rel_price_02
								.setVisibility(View.GONE);
						viewHolder.shop_goods_big_two_small_list_item_02_rel_price_02
								.setVisibility(View.GONE);
						viewHolder.shop_goods_big_two_small_list_item_03_rel_price_02
								.setVisibility(View.GONE);
					}
				}
			}
		} else {
			// A null size_type or "0" hides the secondary block, its second price and its add
			// button in all slots. Only the main name, price and add views are left for the flags
			// below.
			viewHolder.shop_goods_big_two_small_list_item_01_rel
					.setVisibility(View.GONE);
			viewHolder.shop_goods_big_two_small_list_item_01_rel_price_02
					.setVisibility(View.GONE);
			viewHolder.shop_goods_big_two_small_list_item_01_rel_add
					.setVisibility(View.GONE);
			viewHolder.shop_goods_big_two_small_list_item_02_rel
					.setVisibility(View.GONE);
			viewHolder.shop_goods_big_two_small_list_item_02_rel_price_02
					.setVisibility(View.GONE);
			viewHolder.shop_goods_big_two_small_list_item_02_rel_add
					.setVisibility(View.GONE);
			viewHolder.shop_goods_big_two_small_list_item_03_rel
					.setVisibility(View.GONE);
			viewHolder.shop_goods_big_two_small_list_item_03_rel_price_02
					.setVisibility(View.GONE);
			viewHolder.shop_goods_big_two_small_list_item_03_rel_add
					.setVisibility(View.GONE);

			if (contentGoodsVo.getShow_title() != null
					&& !contentGoodsVo.getShow_title().equals("0")) {

				// 显示商品名称
				// 判断下面是否显示价格
				if (contentGoodsVo.getPrice() != null
						&& !contentGoodsVo.getPrice().equals("0")) {
					// 显示价格
					if (contentGoodsVo.getBuy_btn() != null
							&& !contentGoodsVo.getBuy_btn().equals("0")) {
						// 显示加号
						viewHolder.shop_goods_big_two_small_list_item_01_add
								.setVisibility(View.VISIBLE);
						// A buy_btn that is not null and not "0" makes the main add button
						// visible. A null buy_btn or "0" hides it. The same rule repeats in each
						// title and price branch below.
						viewHolder.shop_goods_big_two_small_list_item_02_add
								.setVisibility(View.VISIBLE);
						viewHolder.shop_goods_big_two_small_list_item_03_add
								.setVisibility(View.VISIBLE);
					} else {
						// 不显示加号
						viewHolder.shop_goods_big_two_small_list_item_01_add
								.setVisibility(View.GONE);
						viewHolder.shop_goods_big_two_small_list_item_02_add
								.setVisibility(View.GONE);
						viewHolder.shop_goods_big_two_small_list_item_03_add
								.setVisibility(View.GONE);
					}
				} else {
					// With price off, the main price text is hidden in every slot.
					viewHolder.shop_goods_big_two_small_list_item_01_price
							.setVisibility(View.GONE);
					viewHolder.shop_goods_big_two_small_list_item_02_price
							.setVisibility(View.GONE);
					viewHolder.shop_goods_big_two_small_list_item_03_price
							.setVisibility(View.GONE);

					// These secondary add buttons were already hidden at the start of this branch.
					// Setting GONE again does not change them.
					viewHolder.shop_goods_big_two_small_list_item_01_rel_add
							.setVisibility(View.GONE);
					viewHolder.shop_goods_big_two_small_list_item_02_rel_add
							.setVisibility(View.GONE);
					viewHolder.shop_goods_big_two_small_list_item_03_rel_add
							.setVisibility(View.GONE);

					if (contentGoodsVo.getBuy_btn() != null
							&& !contentGoodsVo.getBuy_btn().equals("0")) {
						// 显示加号
						viewHolder.shop_goods_big_two_small_list_item_01_add
								.setVisibility(View.VISIBLE);
						viewHolder.shop_goods_big_two_small_list_item_02_add
								.setVisibility(View.VISIBLE);
						viewHolder.shop_goods_big_two_small_list_item_03_add
								.setVisibility(View.VISIBLE);
					} else {
						// 不显示加号
						viewHolder.shop_goods_big_two_small_list_item_01_add
								.setVisibility(View.GONE);
						viewHolder.shop_goods_big_two_small_list_item_02_add
								.setVisibility(View.GONE);
						viewHolder.shop_goods_big_two_small_list_item_03_add
								.setVisibility(View.GONE);
					}
				}
			} else {
				// 不显示商品名称
				viewHolder.shop_goods_big_two_small_list_item_01_name
						.setVisibility(View.GONE);
				// Title off hides only the main name. Price and add visibility are then decided
				// the same way as in the title-on branch.
				viewHolder.shop_goods_big_two_small_list_item_02_name
						.setVisibility(View.GONE);
				viewHolder.shop_goods_big_two_small_list_item_03_name
						.setVisibility(View.GONE);
				if (contentGoodsVo.getPrice() != null
						&& !contentGoodsVo.getPrice().equals("0")) {
					// 显示价格
					// 下面确认加号

					if (contentGoodsVo.getBuy_btn() != null
							&& !contentGoodsVo.getBuy_btn().equals("0")) {
						// 显示加号
						viewHolder.shop_goods_big_two_small_list_item_01_add
								.setVisibility(View.VISIBLE);
						viewHolder.shop_goods_big_two_small_list_item_02_add
								.setVisibility(View.VISIBLE);
						viewHolder.shop_goods_big_two_small_list_item_03_add
								.setVisibility(View.VISIBLE);
					} else {
						// 不显示加号
						viewHolder.shop_goods_big_two_small_list_item_01_add
								.setVisibility(View.GONE);
						viewHolder.shop_goods_big_two_small_list_item_02_add
								.setVisibility(View.GONE);
						viewHolder.shop_goods_big_two_small_list_item_03_add
								.setVisibility(View.GONE);
					}

				} else {
					// 不显示价格
					// 判断 + 是否需要显示
					viewHolder.shop_goods_big_two_small_list_item_01_price
							.setVisibility(View.GONE);
					// With both title and price off, the main price is hidden.
					viewHolder.shop_goods_big_two_small_list_item_02_price
							.setVisibility(View.GONE);
					viewHolder.shop_goods_big_two_small_list_item_03_price
							.setVisibility(View.GONE);

					if (contentGoodsVo.getBuy_btn() != null
							&& !contentGoodsVo.getBuy_btn().equals("0")) {
						// 显示 + 符号
						viewHolder.shop_goods_big_two_small_list_item_01_add
								.setVisibility(View.GONE);
						// Buttons move in this case: the main add buttons are hidden and the
						// secondary ones are shown. This is the only path that makes the secondary
						// add buttons VISIBLE.
						viewHolder.shop_goods_big_two_small_list_item_02_add
								.setVisibility(View.GONE);
						viewHolder.shop_goods_big_two_small_list_item_03_add
								.setVisibility(View.GONE);
						// These secondary add buttons were set GONE at the start of this branch,
						// so this call reverses that only when title and price are both off and
						// buy_btn is on.
						viewHolder.shop_goods_big_two_small_list_item_01_rel_add
								.setVisibility(View.VISIBLE);
						viewHolder.shop_goods_big_two_small_list_item_02_rel_add
								.setVisibility(View.VISIBLE);
						viewHolder.shop_goods_big_two_small_list_item_03_rel_add
								.setVisibility(View.VISIBLE);
					} else {
						// 全部不显示
						viewHolder.shop_goods_big_two_small_list_item_01_add
								.setVisibility(View.GONE);
						// With title, price and buy_btn all off, only the image remains visible in
						// each slot.
						viewHolder.shop_goods_big_two_small_list_item_02_add
								.setVisibility(View.GONE);
						viewHolder.shop_goods_big_two_small_list_item_03_add
								.setVisibility(View.GONE);
					}
				}
			}
		}

		// These listeners replace the placeholders set earlier. The main and secondary add button
		// of a slot report the same product, so either layout mode buys the same item.
		viewHolder.shop_goods_big_two_small_list_item_01_add
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The index is computed from the captured row position when the click
						// happens, and the product is read from the shared list at that moment.
						shopDetailsActivity
								.getBuyProductMsg(contentGoodsVo.getProduct_list()
										.get(position * 3));
					}
				});

		viewHolder.shop_goods_big_two_small_list_item_01_rel_add
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						shopDetailsActivity
								.getBuyProductMsg(contentGoodsVo.getProduct_list()
										.get(position * 3));
					}
				});

		viewHolder.shop_goods_big_two_small_list_item_02_add
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Slot 2 adds one to the row's base index position*3, for example row 1
						// gives product 4.
						shopDetailsActivity
								.getBuyProductMsg(contentGoodsVo.getProduct_list()
										.get((position * 3) + 1));
					}
				});

		viewHolder.shop_goods_big_two_small_list_item_02_rel_add
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						shopDetailsActivity
								.getBuyProductMsg(contentGoodsVo.getProduct_list()
										.get((position * 3) + 1));
					}
				});

		viewHolder.shop_goods_big_two_small_list_item_03_add
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Slot 3 adds two to the base index, for example row 1 gives product 5.
						shopDetailsActivity
								.getBuyProductMsg(contentGoodsVo.getProduct_list()
										.get((position * 3) + 2));
					}
				});

		viewHolder.shop_goods_big_two_small_list_item_03_rel_add
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						shopDetailsActivity
								.getBuyProductMsg(contentGoodsVo.getProduct_list()
										.get((position * 3) + 2));
					}
				});

		// ----------------------------图片点击跳转------------------------------------

		viewHolder.shop_goods_big_two_small_list_item_01_img
				.setOnClickListener(new View.OnClickListener() {
					// Tapping a product image opens the detail screen for the product in that
					// slot.
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(context,
								ProductDetailsActivity.class);
						// The detail screen receives the product's id and name under the keys
						// PRODUCT_ID and PRODUCT_NAME.
						intent.putExtra(
								"PRODUCT_ID",
								contentGoodsVo.getProduct_list()
										.get((position * 3))
										.getProduct_id());
						intent.putExtra(
								"PRODUCT_NAME",
								contentGoodsVo.getProduct_list()
										.get((position * 3)).getName());
						// The shop id passed to the constructor is forwarded unchanged under the
						// key STORE_ID.
						intent.putExtra("STORE_ID", shopId);
						context.startActivity(intent);// 跳转到详情
					}
				});

		viewHolder.shop_goods_big_two_small_list_item_02_img
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(context,
								ProductDetailsActivity.class);
						// Same extras as slot 1, read from index position*3+1.
						intent.putExtra(
								"PRODUCT_ID",
								contentGoodsVo.getProduct_list()
										.get((position * 3) + 1)
										.getProduct_id());
						intent.putExtra(
								"PRODUCT_NAME",
								contentGoodsVo.getProduct_list()
										.get((position * 3) + 1).getName());
						intent.putExtra("STORE_ID", shopId);
						context.startActivity(intent);// 跳转到详情
					}
				});

		viewHolder.shop_goods_big_two_small_list_item_03_img
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(context,
								ProductDetailsActivity.class);
						// Same extras, read from index position*3+2.
						intent.putExtra(
								"PRODUCT_ID",
								contentGoodsVo.getProduct_list()
										.get((position * 3) + 2)
										.getProduct_id());
						intent.putExtra(
								"PRODUCT_NAME",
								contentGoodsVo.getProduct_list()
										.get((position * 3) + 2).getName());
						intent.putExtra("STORE_ID", shopId);
						context.startActivity(intent);// 跳转到详情
					}
				});

		// Returns the row that was inflated in this call, with its visibilities and listeners
		// already set.
		return paramView;
	}

	/**
	 * Holds the row's views for one call of getView. Each slot has six main fields and five
	 * secondary fields, named by the layout ids they are looked up with.
	 */
	public class ViewHolder {
		/**
		 * Main block of slot 1: the slot container, the secondary name container, the image, the
		 * name, the price and the add button.
		 */
		private LinearLayout shop_goods_big_two_small_list_item_01;
		private RelativeLayout shop_goods_big_two_small_list_item_01_rel_02_name;
		private ImageView shop_goods_big_two_small_list_item_01_img;
		private TextView shop_goods_big_two_small_list_item_01_name;
		private TextView shop_goods_big_two_small_list_item_01_price;
		private ImageView shop_goods_big_two_small_list_item_01_add;

		/**
		 * Secondary block of slot 1: its container, the name, two price views and its own add
		 * button.
		 */
		private LinearLayout shop_goods_big_two_small_list_item_01_rel;
		private TextView shop_goods_big_two_small_list_item_01_rel_name;
		private TextView shop_goods_big_two_small_list_item_01_rel_price;
		private TextView shop_goods_big_two_small_list_item_01_rel_price_02;
		private ImageView shop_goods_big_two_small_list_item_01_rel_add;

		/**
		 * Slot 2 fields match slot 1 one for one.
		 */
		private LinearLayout shop_goods_big_two_small_list_item_02;
		private RelativeLayout shop_goods_big_two_small_list_item_02_rel_02_name;
		private ImageView shop_goods_big_two_small_list_item_02_img;
		private TextView shop_goods_big_two_small_list_item_02_name;
		private TextView shop_goods_big_two_small_list_item_02_price;
		private ImageView shop_goods_big_two_small_list_item_02_add;

		private LinearLayout shop_goods_big_two_small_list_item_02_rel;
		private TextView shop_goods_big_two_small_list_item_02_rel_name;
		private TextView shop_goods_big_two_small_list_item_02_rel_price;
		private TextView shop_goods_big_two_small_list_item_02_rel_price_02;
		private ImageView shop_goods_big_two_small_list_item_02_rel_add;

		/**
		 * Slot 3 fields match slot 1 one for one.
		 */
		private LinearLayout shop_goods_big_two_small_list_item_03;
		private RelativeLayout shop_goods_big_two_small_list_item_03_rel_02_name;
		private ImageView shop_goods_big_two_small_list_item_03_img;
		private TextView shop_goods_big_two_small_list_item_03_name;
		private TextView shop_goods_big_two_small_list_item_03_price;
		private ImageView shop_goods_big_two_small_list_item_03_add;

		private LinearLayout shop_goods_big_two_small_list_item_03_rel;
		private TextView shop_goods_big_two_small_list_item_03_rel_name;
		private TextView shop_goods_big_two_small_list_item_03_rel_price;
		private TextView shop_goods_big_two_small_list_item_03_rel_price_02;
		private ImageView shop_goods_big_two_small_list_item_03_rel_add;
	}
}
