/*
 * Binds a product list into list rows that each show up to three products, and uses per-section
 * flags on ContentGoodsVo to pick the buy-button icon and which name, price and button views
 * appear. The constructor fixes the row count from the list size. getView inflates a new row on
 * every call and fills its three slots from list indices position*3 to position*3+2. It then
 * applies the button-style rules and, after them, the size_type layout rules. Tapping a slot's
 * image opens ProductDetailsActivity for that product, passing the shop id. The ContentGoodsVo and
 * its product list are shared and read live on every bind and every tap.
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
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.entity.ContentGoodsVo;
import com.dalnelix.zj.utils.universalimageloader.core.ImageLoader;

/**
 * 自定义页面商品信息(1大2小)（ListView）
 */
public class CustomFieldGoodsListBigAndTwoSmallAdapter extends BaseAdapter {

	// 解析过的数据
	private ContentGoodsVo contentGoodsVo;
	// 真正显示的view的个数
	private int trueSize;

	/**
	 * Sent unchanged as the STORE_ID extra whenever a product image is tapped; it is not used for
	 * anything else.
	 */
	private String shopId;

	/**
	 * Used to inflate rows, read the currency string resource and start the product details
	 * screen, so it must stay valid as long as rows can be bound or tapped.
	 */
	private Context context;

	/**
	 * Stores the shared data and computes the row count once, so products added to or removed from
	 * the list afterwards do not change getCount until a new adapter is built. A null
	 * contentGoodsVo or a null product list throws a NullPointerException here, because size() is
	 * called right away.
	 */
	public CustomFieldGoodsListBigAndTwoSmallAdapter(Context context,
			ContentGoodsVo contentGoodsVo, String shopId) {
		this.context = context;
		this.contentGoodsVo = contentGoodsVo;
		// Rounds size/3 up to whole rows. For example, 9 products give 9/3 = 3 rows, while 7
		// products give 7/3 + 1 = 3 rows, with the last row holding only index 6. An empty list
		// gives 0 rows.
		if (contentGoodsVo.getProduct_list().size() % 3 == 0) {
			trueSize = contentGoodsVo.getProduct_list().size() / 3;
		} else {
			trueSize = contentGoodsVo.getProduct_list().size() / 3 + 1;
		}
		this.shopId = shopId;
	}

	/**
	 * Reports rows rather than products. Each row index covers three product indices, starting at
	 * row*3.
	 */
	@Override
	public int getCount() {
		return trueSize;
	}

	@Override
	public Object getItem(int position) {
		return contentGoodsVo.getProduct_list().get(position / 3);
	}

	@Override
	public long getItemId(int position) {
		return position / 3;
	}

	/**
	 * Builds a complete row from scratch every time and ignores convertView. Because of this,
	 * every visibility rule below starts from the inflated layout's defaults: a view that no
	 * branch touches keeps whatever visibility the XML gives it. The steps run in order: look up
	 * the views, fill the three slots, style the buy buttons, apply the size_type rules, then
	 * attach the image click handlers.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new holder goes with each newly inflated row, and the fields below are filled straight
		// from this view.
		ViewHolder viewHolder = new ViewHolder();
		// Inflating with a null root means the row's root layout parameters come from the ListView
		// when it attaches the row, not from the XML root.
		View view = LayoutInflater.from(context).inflate(
				R.layout.shop_goods_big_two_small_list_item, null);
		viewHolder.shop_goods_big_two_small_list_item_01 = (LinearLayout) view
				.findViewById(R.id.shop_goods_big_two_small_list_item_01);
		viewHolder.shop_goods_big_two_small_list_item_01_rel_02_name = (RelativeLayout) view
				.findViewById(R.id.shop_goods_big_two_small_list_item_01_rel_02_name);
		viewHolder.shop_goods_big_two_small_list_item_01_img = (ImageView) view
				.findViewById(R.id.shop_goods_big_two_small_list_item_01_img);
		viewHolder.shop_goods_big_two_small_list_item_01_name = (TextView) view
				.findViewById(R.id.shop_goods_big_two_small_list_item_01_name);
		viewHolder.shop_goods_big_two_small_list_item_01_price = (TextView) view
				.findViewById(R.id.shop_goods_big_two_small_list_item_01_price);
		viewHolder.shop_goods_big_two_small_list_item_01_add = (ImageView) view
				.findViewById(R.id.shop_goods_big_two_small_list_item_01_add);

		viewHolder.shop_goods_big_two_small_list_item_01_rel = (LinearLayout) view
				.findViewById(R.id.shop_goods_big_two_small_list_item_01_rel);
		viewHolder.shop_goods_big_two_small_list_item_01_rel_name = (TextView) view
				.findViewById(R.id.shop_goods_big_two_small_list_item_01_rel_name);
		viewHolder.shop_goods_big_two_small_list_item_01_rel_price = (TextView) view
				.findViewById(R.id.shop_goods_big_two_small_list_item_01_rel_price);
		viewHolder.shop_goods_big_two_small_list_item_01_rel_price_02 = (TextView) view
				.findViewById(R.id.shop_goods_big_two_small_list_item_01_rel_price_02);
		viewHolder.shop_goods_big_two_small_list_item_01_rel_add = (ImageView) view
				.findViewById(R.id.shop_goods_big_two_small_list_item_01_rel_add);

		viewHolder.shop_goods_big_two_small_list_item_02 = (LinearLayout) view
				.findViewById(R.id.shop_goods_big_two_small_list_item_02);
		viewHolder.shop_goods_big_two_small_list_item_02_rel_02_name = (RelativeLayout) view
				.findViewById(R.id.shop_goods_big_two_small_list_item_02_rel_02_name);
		viewHolder.shop_goods_big_two_small_list_item_02_img = (ImageView) view
				.findViewById(R.id.shop_goods_big_two_small_list_item_02_img);
		viewHolder.shop_goods_big_two_small_list_item_02_name = (TextView) view
				.findViewById(R.id.shop_goods_big_two_small_list_item_02_name);
		viewHolder.shop_goods_big_two_small_list_item_02_price = (TextView) view
				.findViewById(R.id.shop_goods_big_two_small_list_item_02_price);
		viewHolder.shop_goods_big_two_small_list_item_02_add = (ImageView) view
				.findViewById(R.id.shop_goods_big_two_small_list_item_02_add);

		viewHolder.shop_goods_big_two_small_list_item_02_rel = (LinearLayout) view
				.findViewById(R.id.shop_goods_big_two_small_list_item_02_rel);
		viewHolder.shop_goods_big_two_small_list_item_02_rel_name = (TextView) view
				.findViewById(R.id.shop_goods_big_two_small_list_item_02_rel_name);
		viewHolder.shop_goods_big_two_small_list_item_02_rel_price = (TextView) view
				.findViewById(R.id.shop_goods_big_two_small_list_item_02_rel_price);
		viewHolder.shop_goods_big_two_small_list_item_02_rel_price_02 = (TextView) view
				.findViewById(R.id.shop_goods_big_two_small_list_item_02_rel_price_02);
		viewHolder.shop_goods_big_two_small_list_item_02_rel_add = (ImageView) view
				.findViewById(R.id.shop_goods_big_two_small_list_item_02_rel_add);

		viewHolder.shop_goods_big_two_small_list_item_03 = (LinearLayout) view
				.findViewById(R.id.shop_goods_big_two_small_list_item_03);
		viewHolder.shop_goods_big_two_small_list_item_03_rel_02_name = (RelativeLayout) view
				.findViewById(R.id.shop_goods_big_two_small_list_item_03_rel_02_name);
		viewHolder.shop_goods_big_two_small_list_item_03_img = (ImageView) view
				.findViewById(R.id.shop_goods_big_two_small_list_item_03_img);
		viewHolder.shop_goods_big_two_small_list_item_03_name = (TextView) view
				.findViewById(R.id.shop_goods_big_two_small_list_item_03_name);
		viewHolder.shop_goods_big_two_small_list_item_03_price = (TextView) view
				.findViewById(R.id.shop_goods_big_two_small_list_item_03_price);
		viewHolder.shop_goods_big_two_small_list_item_03_add = (ImageView) view
				.findViewById(R.id.shop_goods_big_two_small_list_item_03_add);

		viewHolder.shop_goods_big_two_small_list_item_03_rel = (LinearLayout) view
				.findViewById(R.id.shop_goods_big_two_small_list_item_03_rel);
		viewHolder.shop_goods_big_two_small_list_item_03_rel_name = (TextView) view
				.findViewById(R.id.shop_goods_big_two_small_list_item_03_rel_name);
		viewHolder.shop_goods_big_two_small_list_item_03_rel_price = (TextView) view
				.findViewById(R.id.shop_goods_big_two_small_list_item_03_rel_price);
		viewHolder.shop_goods_big_two_small_list_item_03_rel_price_02 = (TextView) view
				.findViewById(R.id.shop_goods_big_two_small_list_item_03_rel_price_02);
		viewHolder.shop_goods_big_two_small_list_item_03_rel_add = (ImageView) view
				.findViewById(R.id.shop_goods_big_two_small_list_item_03_rel_add);

		// The holder is stored as the row's tag, but within this class getView never reads the tag
		// back.
		view.setTag(viewHolder);

		// 第一个商品
		if (position * 3 >= contentGoodsVo.getProduct_list().size()
				|| contentGoodsVo.getProduct_list().get(position * 3) == null) {
			// The first slot takes product index position*3. The slot is hidden when that index is
			// past the end of the list or holds null. The size test comes first, so get() never
			// runs out of range. For example, with 7 products, row 2 maps to index 6, which
			// exists, so this slot stays visible.
			viewHolder.shop_goods_big_two_small_list_item_01
					.setVisibility(View.GONE);
		} else {
			viewHolder.shop_goods_big_two_small_list_item_01
					.setVisibility(View.VISIBLE);
			// A null image URL skips loading, so the ImageView keeps the drawable from the layout.
			// No stale image can appear, since the row is always freshly inflated.
			if (contentGoodsVo.getProduct_list().get(position * 3).getImage() != null) {
				ImageLoader.getInstance().displayImage(
						contentGoodsVo.getProduct_list().get(position * 3)
								.getImage(),
						viewHolder.shop_goods_big_two_small_list_item_01_img);
			}
			// The name goes into both the main name view and the alternate _rel name view, so
			// whichever one the size_type rules leave visible already shows the right text.
			viewHolder.shop_goods_big_two_small_list_item_01_name
					.setText(contentGoodsVo.getProduct_list()
							.get(position * 3).getName());

			viewHolder.shop_goods_big_two_small_list_item_01_rel_name
					.setText(contentGoodsVo.getProduct_list()
							.get(position * 3).getName());

			// The price text is the currency-sign string resource followed by the product's price.
			// The same text is written to all three price views, and the size_type rules later
			// decide which of them appear.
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

			viewHolder.shop_goods_big_two_small_list_item_01_add
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
						}
					});

		}
		// 第二个商品
		if (position * 3 + 1 >= contentGoodsVo.getProduct_list().size()
				|| contentGoodsVo.getProduct_list().get(position * 3 + 1) == null) {
			// The second slot uses index position*3+1 with the same out-of-range-or-null test. For
			// example, with 7 products, row 2 checks index 7, which is past the end, so this slot
			// is hidden.
			viewHolder.shop_goods_big_two_small_list_item_02
					.setVisibility(View.GONE);
		} else {
			viewHolder.shop_goods_big_two_small_list_item_02
					.setVisibility(View.VISIBLE);
			// As in the first slot, the image loads only when the URL is non-null.
			if (contentGoodsVo.getProduct_list().get(position * 3 + 1)
					.getImage() != null) {
				ImageLoader
						.getInstance()
						.displayImage(
								contentGoodsVo.getProduct_list()
										.get(position * 3 + 1).getImage(),
								viewHolder.shop_goods_big_two_small_list_item_02_img);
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

		}
		// 第三个商品
		if (position * 3 + 2 >= contentGoodsVo.getProduct_list().size()
				|| contentGoodsVo.getProduct_list().get(position * 3 + 2) == null) {
			// The third slot uses index position*3+2. A list of 8 products fills rows 0 and 1
			// completely, and row 2 shows only indices 6 and 7, with this slot hidden.
			viewHolder.shop_goods_big_two_small_list_item_03
					.setVisibility(View.GONE);
		} else {
			viewHolder.shop_goods_big_two_small_list_item_03
					.setVisibility(View.VISIBLE);
			if (contentGoodsVo.getProduct_list().get(position * 3 + 2)
					.getImage() != null) {
				ImageLoader
						.getInstance()
						.displayImage(
								contentGoodsVo.getProduct_list()
										.get(position * 3 + 2).getImage(),
								viewHolder.shop_goods_big_two_small_list_item_03_img);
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

		}

		// 购买按钮样式
		if (contentGoodsVo.getBuy_btn_type() == null
				|| contentGoodsVo.getBuy_btn_type().equals("1")) {
			// A null or "1" buy_btn_type gives all three main add buttons the cart icon tinted
			// with the app's main color. Only the main add views are styled here; the _rel add
			// buttons keep their layout image.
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
		} else if (contentGoodsVo.getBuy_btn_type().equals("2")) {
			// Types "2", "3" and "4" each set a matching drawable with no color filter. Any other
			// value leaves the layout's default image on the three main add buttons.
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

		// A null or "0" size_type hides the whole alternate _rel block, its second price view and
		// its add button in all three slots. The title, price and buy-button flags then pick which
		// main views to show. Any size_type other than null, "0" or "2" skips both branches, so
		// every per-slot view keeps its layout visibility.
		if (contentGoodsVo.getSize_type() == null
				|| contentGoodsVo.getSize_type().equals("0")) {
			// 第一个商品
			viewHolder.shop_goods_big_two_small_list_item_01_rel
					.setVisibility(View.GONE);
			viewHolder.shop_goods_big_two_small_list_item_01_rel_price_02
					.setVisibility(View.GONE);
			viewHolder.shop_goods_big_two_small_list_item_01_rel_add
					.setVisibility(View.GONE);
			// 第二个商品
			viewHolder.shop_goods_big_two_small_list_item_02_rel
					.setVisibility(View.GONE);
			viewHolder.shop_goods_big_two_small_list_item_02_rel_price_02
					.setVisibility(View.GONE);
			viewHolder.shop_goods_big_two_small_list_item_02_rel_add
					.setVisibility(View.GONE);
			// 第三个商品
			viewHolder.shop_goods_big_two_small_list_item_03_rel
					.setVisibility(View.GONE);
			viewHolder.shop_goods_big_two_small_list_item_03_rel_price_02
					.setVisibility(View.GONE);
			viewHolder.shop_goods_big_two_small_list_item_03_rel_add
					.setVisibility(View.GONE);

			// 商品名称
			if (contentGoodsVo.getShow_title() == null
					|| contentGoodsVo.getShow_title().equals("0")) {
				// A null or "0" show_title hides the main name views. The price flag is tested
				// inside this branch, so each mix of title and price flags has its own button
				// rules.
				viewHolder.shop_goods_big_two_small_list_item_01_name
						.setVisibility(View.GONE);
				viewHolder.shop_goods_big_two_small_list_item_02_name
						.setVisibility(View.GONE);
				viewHolder.shop_goods_big_two_small_list_item_03_name
						.setVisibility(View.GONE);

				// 商品价格
				if (contentGoodsVo.getPrice() == null
						|| contentGoodsVo.getPrice().equals("0")) {
					// With both title and price off, all three main price views are hidden too.
					viewHolder.shop_goods_big_two_small_list_item_01_price
							.setVisibility(View.GONE);
					viewHolder.shop_goods_big_two_small_list_item_02_price
							.setVisibility(View.GONE);
					viewHolder.shop_goods_big_two_small_list_item_03_price
							.setVisibility(View.GONE);

					// 添加按钮
					if (contentGoodsVo.getBuy_btn() == null
							|| contentGoodsVo.getBuy_btn().equals("0")) {
						// A null or "0" buy_btn hides the main add buttons.
						viewHolder.shop_goods_big_two_small_list_item_01_add
								.setVisibility(View.GONE);
						viewHolder.shop_goods_big_two_small_list_item_02_add
								.setVisibility(View.GONE);
						viewHolder.shop_goods_big_two_small_list_item_03_add
								.setVisibility(View.GONE);
					} else {
						// When buy_btn is on but title and price are both off, the main add
						// buttons are hidden and the _rel add buttons are set visible instead.
						// This is the only branch that shows the _rel add buttons.
						viewHolder.shop_goods_big_two_small_list_item_01_add
								.setVisibility(View.GONE);
						viewHolder.shop_goods_big_two_small_list_item_02_add
								.setVisibility(View.GONE);
						viewHolder.shop_goods_big_two_small_list_item_03_add
								.setVisibility(View.GONE);
						viewHolder.shop_goods_big_two_small_list_item_01_rel_add
								.setVisibility(View.VISIBLE);
						viewHolder.shop_goods_big_two_small_list_item_02_rel_add
								.setVisibility(View.VISIBLE);
						viewHolder.shop_goods_big_two_small_list_item_03_rel_add
								.setVisibility(View.VISIBLE);
					}
				} else {
					// 添加按钮
					if (contentGoodsVo.getBuy_btn() == null
							|| contentGoodsVo.getBuy_btn().equals("0")) {
						// With the title off and the price on, the main add buttons follow buy_btn
						// alone: hidden for null or "0", visible otherwise.
						viewHolder.shop_goods_big_two_small_list_item_01_add
								.setVisibility(View.GONE);
						viewHolder.shop_goods_big_two_small_list_item_02_add
								.setVisibility(View.GONE);
						viewHolder.shop_goods_big_two_small_list_item_03_add
								.setVisibility(View.GONE);
					} else {
						viewHolder.shop_goods_big_two_small_list_item_01_add
								.setVisibility(View.VISIBLE);
						viewHolder.shop_goods_big_two_small_list_item_02_add
								.setVisibility(View.VISIBLE);
						viewHolder.shop_goods_big_two_small_list_item_03_add
								.setVisibility(View.VISIBLE);
					}
				}
			} else {
				// 商品价格
				if (contentGoodsVo.getPrice() == null
						|| contentGoodsVo.getPrice().equals("0")) {
					// With the title on and the price off, the main price views and the _rel add
					// buttons are hidden. The main name views are not touched here, so they keep
					// their layout visibility.
					viewHolder.shop_goods_big_two_small_list_item_01_price
							.setVisibility(View.GONE);
					viewHolder.shop_goods_big_two_small_list_item_02_price
							.setVisibility(View.GONE);
					viewHolder.shop_goods_big_two_small_list_item_03_price
							.setVisibility(View.GONE);
					viewHolder.shop_goods_big_two_small_list_item_01_rel_add
							.setVisibility(View.GONE);
					viewHolder.shop_goods_big_two_small_list_item_02_rel_add
							.setVisibility(View.GONE);
					viewHolder.shop_goods_big_two_small_list_item_03_rel_add
							.setVisibility(View.GONE);

					// 添加按钮
					if (contentGoodsVo.getBuy_btn() == null
							|| contentGoodsVo.getBuy_btn().equals("0")) {
						// The buy_btn flag again decides the main add buttons, using the same
						// null-or-"0" test as every other branch.
						viewHolder.shop_goods_big_two_small_list_item_01_add
								.setVisibility(View.GONE);
						viewHolder.shop_goods_big_two_small_list_item_02_add
								.setVisibility(View.GONE);
						viewHolder.shop_goods_big_two_small_list_item_03_add
								.setVisibility(View.GONE);
					} else {
						viewHolder.shop_goods_big_two_small_list_item_01_add
								.setVisibility(View.VISIBLE);
						viewHolder.shop_goods_big_two_small_list_item_02_add
								.setVisibility(View.VISIBLE);
						viewHolder.shop_goods_big_two_small_list_item_03_add
								.setVisibility(View.VISIBLE);
					}
				} else {
					// 添加按钮
					if (contentGoodsVo.getBuy_btn() == null
							|| contentGoodsVo.getBuy_btn().equals("0")) {
						// With both title and price on, only the main add buttons are decided
						// here, by buy_btn. The main names and prices stay as inflated.
						viewHolder.shop_goods_big_two_small_list_item_01_add
								.setVisibility(View.GONE);
						viewHolder.shop_goods_big_two_small_list_item_02_add
								.setVisibility(View.GONE);
						viewHolder.shop_goods_big_two_small_list_item_03_add
								.setVisibility(View.GONE);
					} else {
						viewHolder.shop_goods_big_two_small_list_item_01_add
								.setVisibility(View.VISIBLE);
						viewHolder.shop_goods_big_two_small_list_item_02_add
								.setVisibility(View.VISIBLE);
						viewHolder.shop_goods_big_two_small_list_item_03_add
								.setVisibility(View.VISIBLE);
					}
				}

			}
		} else if (contentGoodsVo.getSize_type().equals("2")) {
			// size_type "2" hides the rel_02_name group and the _rel add buttons in every slot. It
			// never touches the main add buttons, so their visibility comes from the layout. The
			// flag tests here are written as non-null and not "0", which is the inverse of the
			// tests above, so null still means off.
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

			// 商品名称
			if (contentGoodsVo.getShow_title() != null
					&& !contentGoodsVo.getShow_title().equals("0")) {
				// 商品价格
				if (contentGoodsVo.getPrice() != null
						&& !contentGoodsVo.getPrice().equals("0")) {
					// With title and price both on, only the second _rel price view is hidden,
					// leaving the _rel name and first _rel price visible.
					viewHolder.shop_goods_big_two_small_list_item_01_rel_price_02
							.setVisibility(View.GONE);
					viewHolder.shop_goods_big_two_small_list_item_02_rel_price_02
							.setVisibility(View.GONE);
					viewHolder.shop_goods_big_two_small_list_item_03_rel_price_02
							.setVisibility(View.GONE);
				} else {
					// With the title on and the price off, both _rel price views are hidden. For
					// example, show_title "1" with price "0" leaves only the _rel name shown in
					// each slot.
					viewHolder.shop_goods_big_two_small_list_item_01_rel_price
							.setVisibility(View.GONE);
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
				// 商品价格
				if (contentGoodsVo.getPrice() != null
						&& !contentGoodsVo.getPrice().equals("0")) {
					// With the title off and the price on, the whole _rel block is hidden.
					viewHolder.shop_goods_big_two_small_list_item_01_rel
							.setVisibility(View.GONE);
					viewHolder.shop_goods_big_two_small_list_item_02_rel
							.setVisibility(View.GONE);
					viewHolder.shop_goods_big_two_small_list_item_03_rel
							.setVisibility(View.GONE);
				} else {
					// With title and price both off, the whole _rel block and its second price
					// view are hidden.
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

		viewHolder.shop_goods_big_two_small_list_item_01_add
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
					}
				});

		viewHolder.shop_goods_big_two_small_list_item_01_rel_add
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
					}
				});

		viewHolder.shop_goods_big_two_small_list_item_02_add
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
					}
				});

		viewHolder.shop_goods_big_two_small_list_item_02_rel_add
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
					}
				});

		viewHolder.shop_goods_big_two_small_list_item_03_add
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
					}
				});

		viewHolder.shop_goods_big_two_small_list_item_03_rel_add
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
					}
				});

		// The product is looked up by position*3 when the tap happens, not when the row is bound,
		// so the tap uses whatever the shared list holds at that index at that moment. A hidden
		// slot is GONE and does not receive taps, so an empty or out-of-range slot cannot trigger
		// this.
		viewHolder.shop_goods_big_two_small_list_item_01_img
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The details screen gets three extras: the product id, the product name
						// and the shop id, under the keys PRODUCT_ID, PRODUCT_NAME and STORE_ID.
						Intent intent = new Intent(context,
								ProductDetailsActivity.class);
						intent.putExtra("PRODUCT_ID", contentGoodsVo
								.getProduct_list().get(position * 3)
								.getProduct_id());
						intent.putExtra("PRODUCT_NAME", contentGoodsVo
								.getProduct_list().get(position * 3).getName());
						intent.putExtra("STORE_ID", shopId);
						context.startActivity(intent);
					}
				});

		// Same as the first slot, but reading index position*3+1 at tap time.
		viewHolder.shop_goods_big_two_small_list_item_02_img
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(context,
								ProductDetailsActivity.class);
						intent.putExtra("PRODUCT_ID", contentGoodsVo
								.getProduct_list().get(position * 3 + 1)
								.getProduct_id());
						intent.putExtra("PRODUCT_NAME", contentGoodsVo
								.getProduct_list().get(position * 3 + 1)
								.getName());
						intent.putExtra("STORE_ID", shopId);
						context.startActivity(intent);
					}
				});

		// Same as the first slot, but reading index position*3+2 at tap time.
		viewHolder.shop_goods_big_two_small_list_item_03_img
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(context,
								ProductDetailsActivity.class);
						intent.putExtra("PRODUCT_ID", contentGoodsVo
								.getProduct_list().get(position * 3 + 2)
								.getProduct_id());
						intent.putExtra("PRODUCT_NAME", contentGoodsVo
								.getProduct_list().get(position * 3 + 2)
								.getName());
						intent.putExtra("STORE_ID", shopId);
						context.startActivity(intent);
					}
				});

		// The returned row is always a new view, with every listener and visibility set during
		// this call.
		return view;
	}

	/**
	 * Declares a callback that takes a row position.
	 */
	public interface jumpSecondUrlInterface {

		void jumpSecondUrl(int position);
	}

	/**
	 * Holds the views of one row in three identical groups, one per product slot. Each group has a
	 * main block with image, name, price and add button, and an alternate _rel block with its own
	 * name, two price views and add button. getView sets the text of both blocks, and the
	 * size_type rules choose which parts appear.
	 */
	public class ViewHolder {
		// 第一个商品
		private LinearLayout shop_goods_big_two_small_list_item_01;
		/**
		 * The name group that size_type "2" hides.
		 */
		private RelativeLayout shop_goods_big_two_small_list_item_01_rel_02_name;
		private ImageView shop_goods_big_two_small_list_item_01_img;
		private TextView shop_goods_big_two_small_list_item_01_name;
		private TextView shop_goods_big_two_small_list_item_01_price;
		private ImageView shop_goods_big_two_small_list_item_01_add;

		/**
		 * The alternate block, hidden as a whole when size_type is null or "0".
		 */
		private LinearLayout shop_goods_big_two_small_list_item_01_rel;
		private TextView shop_goods_big_two_small_list_item_01_rel_name;
		private TextView shop_goods_big_two_small_list_item_01_rel_price;
		/**
		 * The second alternate price view. It carries the same text as the first, and the flags
		 * decide which of the two is visible.
		 */
		private TextView shop_goods_big_two_small_list_item_01_rel_price_02;
		/**
		 * An add button inside the alternate block. Only one branch, size_type null or "0" with
		 * title and price off and buy_btn on, makes it visible.
		 */
		private ImageView shop_goods_big_two_small_list_item_01_rel_add;

		// 第二个商品
		private LinearLayout shop_goods_big_two_small_list_item_02;
		/**
		 * Second slot, bound to product index position*3+1.
		 */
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

		// 第三个商品
		private LinearLayout shop_goods_big_two_small_list_item_03;
		/**
		 * Third slot, bound to product index position*3+2.
		 */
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
