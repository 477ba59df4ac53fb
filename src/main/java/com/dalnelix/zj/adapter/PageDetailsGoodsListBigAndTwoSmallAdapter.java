/*
 * Shows a product list as rows of three tiles, each filled from one ContentGoodsVo into the
 * shop_goods_big_two_small_list_item layout. The constructor fixes the row count from the size of
 * the product list. getView maps row position to product indices position*3, position*3+1 and
 * position*3+2, fills each tile's picture, name and currency-prefixed price, and hides any tile
 * that has no product. Flags on the same ContentGoodsVo (buy_btn_type, size_type, show_title,
 * price and buy_btn) then pick the buy icon and decide which name, price and button views stay
 * visible. Taps on buy buttons go to PageDetailsActivity.getBuyProductMsg, and taps on a picture
 * start ProductDetailsActivity.
 */
package com.dalnelix.zj.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.dalnelix.zj.activity.PageDetailsActivity;
import com.dalnelix.zj.activity.ProductDetailsActivity;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.entity.ContentGoodsProductListVo;
import com.dalnelix.zj.entity.ContentGoodsVo;
import com.dalnelix.zj.utils.universalimageloader.core.ImageLoader;

/**
 * The adapter's items are rows, not products: getCount reports rows of three, and getView reads
 * the product list directly by index instead of going through getItem.
 */
public class PageDetailsGoodsListBigAndTwoSmallAdapter extends BaseAdapter {

	/**
	 * Used to inflate rows, to read the adapter_renminbi string resource and to start
	 * ProductDetailsActivity.
	 */
	private Context context;
	/**
	 * Receives getBuyProductMsg for each tap on a buy button, with the product shown in that tile.
	 */
	private PageDetailsActivity shopDetailsActivity;
	/**
	 * Supplies the product list and all the display flags; the list is indexed again on every
	 * getView call and every click rather than copied here.
	 */
	private ContentGoodsVo contentGoodsVo;


	/**
	 * Row count, which is the product count divided by three and rounded up; it is computed once,
	 * so later changes to the list don't change getCount.
	 */
	private int trueSize ;

	/**
	 * Forwarded unchanged as the STORE_ID extra when a picture is tapped.
	 */
	private String shopId;

	public interface jumpSecondUrlInterface{
		void jumpSecondUrl(int position);
	}

	/**
	 * Stores the collaborators and computes trueSize; getProduct_list() is dereferenced here, so
	 * contentGoodsVo and its list must already be non-null at construction.
	 */
	public PageDetailsGoodsListBigAndTwoSmallAdapter(
			Context context,
			PageDetailsActivity shopDetailsActivity, ContentGoodsVo contentGoodsVo,String shopId) {
		super();
		this.context = context;
		this.shopDetailsActivity = shopDetailsActivity;
		this.contentGoodsVo = contentGoodsVo;

		//	每行3个商品,计算真实的行数
		if (contentGoodsVo.getProduct_list().size()%3 == 0) {
			// Worked example: 7 products give 7%3 = 1, so trueSize is 7/3+1 = 3 rows; 6 products
			// give 2 rows; an empty list gives 0 rows and the list shows nothing.
			trueSize = contentGoodsVo.getProduct_list().size()/3;
		}else {
			trueSize = contentGoodsVo.getProduct_list().size()/3+1;
		}
		this.shopId = shopId;
	}

	@Override
	public int getCount() {
		// Returns the cached row count, not the number of products.
		return trueSize;
	}

	@Override
	public Object getItem(int position) {
		// Indexes the product list by position/3, the same quotient getItemId returns; getView
		// does not call getItem or getItemId.
		return contentGoodsVo.getProduct_list().get(position/3);
	}

	@Override
	public long getItemId(int position) {
		return position/3;
	}


	/**
	 * Holds the 33 views of one row, 11 for each of slots 01, 02 and 03: the tile container, the
	 * picture, the name, price and add views used in the default mode, and the _rel group with its
	 * name, two prices and add button, plus _rel_02_name, which the size_type rules show or hide.
	 */
	public class ViewHolder {
		private LinearLayout shop_goods_big_two_small_list_item_01;
		private RelativeLayout shop_goods_big_two_small_list_item_01_rel_02_name;//只有图片时商品名称
		private ImageView shop_goods_big_two_small_list_item_01_img;
		private TextView shop_goods_big_two_small_list_item_01_name;
		private TextView shop_goods_big_two_small_list_item_01_price;
		private ImageView shop_goods_big_two_small_list_item_01_add;
		private LinearLayout shop_goods_big_two_small_list_item_01_rel;//只有图片时赋值信息
		private TextView shop_goods_big_two_small_list_item_01_rel_name;
		private TextView shop_goods_big_two_small_list_item_01_rel_price;
		private TextView shop_goods_big_two_small_list_item_01_rel_price_02;
		private ImageView shop_goods_big_two_small_list_item_01_rel_add;
		private LinearLayout shop_goods_big_two_small_list_item_02;
		private RelativeLayout shop_goods_big_two_small_list_item_02_rel_02_name;//只有图片时商品名称
		private ImageView shop_goods_big_two_small_list_item_02_img;
		private TextView shop_goods_big_two_small_list_item_02_name;
		private TextView shop_goods_big_two_small_list_item_02_price;
		private ImageView shop_goods_big_two_small_list_item_02_add;
		private LinearLayout shop_goods_big_two_small_list_item_02_rel;//只有图片时赋值信息
		private TextView shop_goods_big_two_small_list_item_02_rel_name;
		private TextView shop_goods_big_two_small_list_item_02_rel_price;
		private TextView shop_goods_big_two_small_list_item_02_rel_price_02;
		private ImageView shop_goods_big_two_small_list_item_02_rel_add;
		private LinearLayout shop_goods_big_two_small_list_item_03;
		private RelativeLayout shop_goods_big_two_small_list_item_03_rel_02_name;//只有图片时商品名称
		private ImageView shop_goods_big_two_small_list_item_03_img;
		private TextView shop_goods_big_two_small_list_item_03_name;
		private TextView shop_goods_big_two_small_list_item_03_price;
		private ImageView shop_goods_big_two_small_list_item_03_add;
		private LinearLayout shop_goods_big_two_small_list_item_03_rel;//只有图片时赋值信息
		private TextView shop_goods_big_two_small_list_item_03_rel_name;
		private TextView shop_goods_big_two_small_list_item_03_rel_price;
		private TextView shop_goods_big_two_small_list_item_03_rel_price_02;
		private ImageView shop_goods_big_two_small_list_item_03_rel_add;

	}


	/**
	 * Builds one row of three tiles in four steps: it fills each slot or hides it, styles the buy
	 * icons, applies the visibility flags and attaches the click handlers. The handlers are set
	 * last, so they replace the placeholder listeners from the fill step.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new holder and a freshly inflated layout are made on every call and convertView is not
		// reused, so each view starts from the layout's own visibility and only the GONE/VISIBLE
		// calls below change it.
		ViewHolder viewHolder = new ViewHolder();
		// Inflated with a null parent, so the XML root's layout params are not resolved against
		// the ListView.
		convertView = LayoutInflater.from(context).inflate(R.layout.shop_goods_big_two_small_list_item, null);
		viewHolder.shop_goods_big_two_small_list_item_01 = (LinearLayout) convertView.findViewById(R.id.shop_goods_big_two_small_list_item_01);
		viewHolder.shop_goods_big_two_small_list_item_01_rel_02_name = (RelativeLayout) convertView.findViewById(R.id.shop_goods_big_two_small_list_item_01_rel_02_name);
		viewHolder.shop_goods_big_two_small_list_item_01_img = (ImageView) convertView.findViewById(R.id.shop_goods_big_two_small_list_item_01_img);
		viewHolder.shop_goods_big_two_small_list_item_01_name = (TextView) convertView.findViewById(R.id.shop_goods_big_two_small_list_item_01_name);
		viewHolder.shop_goods_big_two_small_list_item_01_price = (TextView) convertView.findViewById(R.id.shop_goods_big_two_small_list_item_01_price);
		viewHolder.shop_goods_big_two_small_list_item_01_add = (ImageView) convertView.findViewById(R.id.shop_goods_big_two_small_list_item_01_add);
		viewHolder.shop_goods_big_two_small_list_item_01_rel = (LinearLayout) convertView.findViewById(R.id.shop_goods_big_two_small_list_item_01_rel);
		viewHolder.shop_goods_big_two_small_list_item_01_rel_name = (TextView) convertView.findViewById(R.id.shop_goods_big_two_small_list_item_01_rel_name);
		viewHolder.shop_goods_big_two_small_list_item_01_rel_price = (TextView) convertView.findViewById(R.id.shop_goods_big_two_small_list_item_01_rel_price);
		viewHolder.shop_goods_big_two_small_list_item_01_rel_price_02 = (TextView) convertView.findViewById(R.id.shop_goods_big_two_small_list_item_01_rel_price_02);
		viewHolder.shop_goods_big_two_small_list_item_01_rel_add = (ImageView) convertView.findViewById(R.id.shop_goods_big_two_small_list_item_01_rel_add);
		viewHolder.shop_goods_big_two_small_list_item_02 = (LinearLayout) convertView.findViewById(R.id.shop_goods_big_two_small_list_item_02);
		viewHolder.shop_goods_big_two_small_list_item_02_rel_02_name = (RelativeLayout) convertView.findViewById(R.id.shop_goods_big_two_small_list_item_02_rel_02_name);
		viewHolder.shop_goods_big_two_small_list_item_02_img = (ImageView) convertView.findViewById(R.id.shop_goods_big_two_small_list_item_02_img);
		viewHolder.shop_goods_big_two_small_list_item_02_name = (TextView) convertView.findViewById(R.id.shop_goods_big_two_small_list_item_02_name);
		viewHolder.shop_goods_big_two_small_list_item_02_price = (TextView) convertView.findViewById(R.id.shop_goods_big_two_small_list_item_02_price);
		viewHolder.shop_goods_big_two_small_list_item_02_add = (ImageView) convertView.findViewById(R.id.shop_goods_big_two_small_list_item_02_add);
		viewHolder.shop_goods_big_two_small_list_item_02_rel = (LinearLayout) convertView.findViewById(R.id.shop_goods_big_two_small_list_item_02_rel);
		viewHolder.shop_goods_big_two_small_list_item_02_rel_name = (TextView) convertView.findViewById(R.id.shop_goods_big_two_small_list_item_02_rel_name);
		viewHolder.shop_goods_big_two_small_list_item_02_rel_price = (TextView) convertView.findViewById(R.id.shop_goods_big_two_small_list_item_02_rel_price);
		viewHolder.shop_goods_big_two_small_list_item_02_rel_price_02 = (TextView) convertView.findViewById(R.id.shop_goods_big_two_small_list_item_02_rel_price_02);
		viewHolder.shop_goods_big_two_small_list_item_02_rel_add = (ImageView) convertView.findViewById(R.id.shop_goods_big_two_small_list_item_02_rel_add);
		viewHolder.shop_goods_big_two_small_list_item_03 = (LinearLayout) convertView.findViewById(R.id.shop_goods_big_two_small_list_item_03);
		viewHolder.shop_goods_big_two_small_list_item_03_rel_02_name = (RelativeLayout) convertView.findViewById(R.id.shop_goods_big_two_small_list_item_03_rel_02_name);
		viewHolder.shop_goods_big_two_small_list_item_03_img = (ImageView) convertView.findViewById(R.id.shop_goods_big_two_small_list_item_03_img);
		viewHolder.shop_goods_big_two_small_list_item_03_name = (TextView) convertView.findViewById(R.id.shop_goods_big_two_small_list_item_03_name);
		viewHolder.shop_goods_big_two_small_list_item_03_price = (TextView) convertView.findViewById(R.id.shop_goods_big_two_small_list_item_03_price);
		viewHolder.shop_goods_big_two_small_list_item_03_add = (ImageView) convertView.findViewById(R.id.shop_goods_big_two_small_list_item_03_add);
		viewHolder.shop_goods_big_two_small_list_item_03_rel = (LinearLayout) convertView.findViewById(R.id.shop_goods_big_two_small_list_item_03_rel);
		viewHolder.shop_goods_big_two_small_list_item_03_rel_name = (TextView) convertView.findViewById(R.id.shop_goods_big_two_small_list_item_03_rel_name);
		viewHolder.shop_goods_big_two_small_list_item_03_rel_price = (TextView) convertView.findViewById(R.id.shop_goods_big_two_small_list_item_03_rel_price);
		viewHolder.shop_goods_big_two_small_list_item_03_rel_price_02 = (TextView) convertView.findViewById(R.id.shop_goods_big_two_small_list_item_03_rel_price_02);
		viewHolder.shop_goods_big_two_small_list_item_03_rel_add = (ImageView) convertView.findViewById(R.id.shop_goods_big_two_small_list_item_03_rel_add);
		// Stores the holder on the row; nothing in this method reads it back.
		convertView.setTag(viewHolder);

		//	下面为赋值
		//	01 索引范围内赋值,否则隐藏
		if (position*3<contentGoodsVo.getProduct_list().size()&&contentGoodsVo.getProduct_list().get(position*3) != null) {
			viewHolder.shop_goods_big_two_small_list_item_01.setVisibility(View.VISIBLE);

			// With no image URL the ImageView keeps what the layout gives it; no placeholder is
			// set here.
			if (contentGoodsVo.getProduct_list().get(position*3).getImage() != null) {
				// ImageLoader loads the URL into the view after this call has returned.
				ImageLoader.getInstance().displayImage(contentGoodsVo.getProduct_list().get(position*3).getImage(), viewHolder.shop_goods_big_two_small_list_item_01_img);
			}
			// The name is written to both the lower text and the _rel text, so whichever group the
			// flags leave visible shows it.
			viewHolder.shop_goods_big_two_small_list_item_01_name.setText(contentGoodsVo.getProduct_list().get(position*3).getName());
			viewHolder.shop_goods_big_two_small_list_item_01_rel_name.setText(contentGoodsVo.getProduct_list().get(position*3).getName());
			// Each price string is the adapter_renminbi resource followed by getPrice(); if
			// getPrice() returns null, Java string concatenation shows the word null.
			viewHolder.shop_goods_big_two_small_list_item_01_price.setText(context.getResources().getString(R.string.adapter_renminbi)+contentGoodsVo.getProduct_list().get(position*3).getPrice());
			viewHolder.shop_goods_big_two_small_list_item_01_rel_price.setText(context.getResources().getString(R.string.adapter_renminbi)+contentGoodsVo.getProduct_list().get(position*3).getPrice());
			viewHolder.shop_goods_big_two_small_list_item_01_rel_price_02.setText(context.getResources().getString(R.string.adapter_renminbi)+contentGoodsVo.getProduct_list().get(position*3).getPrice());
			// A view keeps only one click listener, so this empty one is replaced by the buy
			// handler set on the same view near the end of getView.
			viewHolder.shop_goods_big_two_small_list_item_01_add.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});
		}else{
			viewHolder.shop_goods_big_two_small_list_item_01.setVisibility(View.GONE);
		}

		//	02 索引范围内赋值,否则隐藏
		if (position*3+1<contentGoodsVo.getProduct_list().size()&&contentGoodsVo.getProduct_list().get(position*3+1) != null) {
			viewHolder.shop_goods_big_two_small_list_item_02.setVisibility(View.VISIBLE);

			if (contentGoodsVo.getProduct_list().get(position*3+1).getImage() != null) {
				ImageLoader.getInstance().displayImage(contentGoodsVo.getProduct_list().get(position*3+1).getImage(), viewHolder.shop_goods_big_two_small_list_item_02_img);
			}
			viewHolder.shop_goods_big_two_small_list_item_02_name.setText(contentGoodsVo.getProduct_list().get(position*3+1).getName());
			viewHolder.shop_goods_big_two_small_list_item_02_rel_name.setText(contentGoodsVo.getProduct_list().get(position*3+1).getName());
			viewHolder.shop_goods_big_two_small_list_item_02_price.setText(context.getResources().getString(R.string.adapter_renminbi)+contentGoodsVo.getProduct_list().get(position*3+1).getPrice());
			viewHolder.shop_goods_big_two_small_list_item_02_rel_price.setText(context.getResources().getString(R.string.adapter_renminbi)+contentGoodsVo.getProduct_list().get(position*3+1).getPrice());
			viewHolder.shop_goods_big_two_small_list_item_02_rel_price_02.setText(context.getResources().getString(R.string.adapter_renminbi)+contentGoodsVo.getProduct_list().get(position*3+1).getPrice());
			viewHolder.shop_goods_big_two_small_list_item_02_add.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});
		}else{
			viewHolder.shop_goods_big_two_small_list_item_02.setVisibility(View.GONE);
		}


		//	03 索引范围内赋值,否则隐藏
		if (position*3+2<contentGoodsVo.getProduct_list().size()&&contentGoodsVo.getProduct_list().get(position*3+2) != null) {
			viewHolder.shop_goods_big_two_small_list_item_03.setVisibility(View.VISIBLE);

			if (contentGoodsVo.getProduct_list().get(position*3+2).getImage() != null) {
				ImageLoader.getInstance().displayImage(contentGoodsVo.getProduct_list().get(position*3+2).getImage(), viewHolder.shop_goods_big_two_small_list_item_03_img);
			}
			viewHolder.shop_goods_big_two_small_list_item_03_name.setText(contentGoodsVo.getProduct_list().get(position*3+2).getName());
			viewHolder.shop_goods_big_two_small_list_item_03_rel_name.setText(contentGoodsVo.getProduct_list().get(position*3+2).getName());
			viewHolder.shop_goods_big_two_small_list_item_03_price.setText(context.getResources().getString(R.string.adapter_renminbi)+contentGoodsVo.getProduct_list().get(position*3+2).getPrice());
			viewHolder.shop_goods_big_two_small_list_item_03_rel_price.setText(context.getResources().getString(R.string.adapter_renminbi)+contentGoodsVo.getProduct_list().get(position*3+2).getPrice());
			viewHolder.shop_goods_big_two_small_list_item_03_rel_price_02.setText(context.getResources().getString(R.string.adapter_renminbi)+contentGoodsVo.getProduct_list().get(position*3+2).getPrice());
			viewHolder.shop_goods_big_two_small_list_item_03_add.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});
		}else{
			viewHolder.shop_goods_big_two_small_list_item_03.setVisibility(View.GONE);
		}


		//	3、按钮显示
		if (contentGoodsVo.getBuy_btn_type() != null && !contentGoodsVo.getBuy_btn_type().equals("1")) {
			if (contentGoodsVo.getBuy_btn_type().equals("2")) {
				viewHolder.shop_goods_big_two_small_list_item_01_add.setImageResource(R.drawable.add_02);
				viewHolder.shop_goods_big_two_small_list_item_02_add.setImageResource(R.drawable.add_02);
				viewHolder.shop_goods_big_two_small_list_item_03_add.setImageResource(R.drawable.add_02);
			}else if (contentGoodsVo.getBuy_btn_type().equals("3")) {
				viewHolder.shop_goods_big_two_small_list_item_01_add.setImageResource(R.drawable.add_03);
				viewHolder.shop_goods_big_two_small_list_item_02_add.setImageResource(R.drawable.add_03);
				viewHolder.shop_goods_big_two_small_list_item_03_add.setImageResource(R.drawable.add_03);
			}else if (contentGoodsVo.getBuy_btn_type().equals("4")) {
				viewHolder.shop_goods_big_two_small_list_item_01_add.setImageResource(R.drawable.add_04);
				viewHolder.shop_goods_big_two_small_list_item_02_add.setImageResource(R.drawable.add_04);
				viewHolder.shop_goods_big_two_small_list_item_03_add.setImageResource(R.drawable.add_04);
			}
		}else {
			viewHolder.shop_goods_big_two_small_list_item_01_add.setImageResource(R.drawable.icon_gou_wuche);
			viewHolder.shop_goods_big_two_small_list_item_01_add.setColorFilter(Constant.getMaincolor());
			viewHolder.shop_goods_big_two_small_list_item_02_add.setImageResource(R.drawable.icon_gou_wuche);
			viewHolder.shop_goods_big_two_small_list_item_02_add.setColorFilter(Constant.getMaincolor());
			viewHolder.shop_goods_big_two_small_list_item_03_add.setImageResource(R.drawable.icon_gou_wuche);
			viewHolder.shop_goods_big_two_small_list_item_03_add.setColorFilter(Constant.getMaincolor());
		}

		//	4、根据size_type调整名称,价格,按钮的显示
		if (contentGoodsVo.getSize_type() != null && !contentGoodsVo.getSize_type().equals("0")) {
			if (contentGoodsVo.getSize_type().equals("2")) {
				//	隐藏大图下商品名称和按钮
				viewHolder.shop_goods_big_two_small_list_item_01_rel_02_name.setVisibility(View.GONE);
				viewHolder.shop_goods_big_two_small_list_item_02_rel_02_name.setVisibility(View.GONE);
				viewHolder.shop_goods_big_two_small_list_item_03_rel_02_name.setVisibility(View.GONE);
				viewHolder.shop_goods_big_two_small_list_item_01_rel_add.setVisibility(View.GONE);
				viewHolder.shop_goods_big_two_small_list_item_02_rel_add.setVisibility(View.GONE);
				viewHolder.shop_goods_big_two_small_list_item_03_rel_add.setVisibility(View.GONE);
				// In this mode show_title and price choose which _rel price views remain. buy_btn
				// is not read: the _rel add buttons have just been hidden and the lower add
				// buttons keep their inflated visibility.
				if (contentGoodsVo.getShow_title() != null && !contentGoodsVo.getShow_title().equals("0")) {
					if (contentGoodsVo.getPrice() != null && !contentGoodsVo.getPrice().equals("0")) {
						// Title and price both on: only rel_price_02 is hidden, so rel_name and
						// rel_price stay shown.
						viewHolder.shop_goods_big_two_small_list_item_01_rel_price_02.setVisibility(View.GONE);
						viewHolder.shop_goods_big_two_small_list_item_02_rel_price_02.setVisibility(View.GONE);
						viewHolder.shop_goods_big_two_small_list_item_03_rel_price_02.setVisibility(View.GONE);
					}else {
						//	全隐藏
						viewHolder.shop_goods_big_two_small_list_item_01_rel_price.setVisibility(View.GONE);
						// Title on and price off: both _rel prices are hidden, leaving only
						// rel_name in the group.
						viewHolder.shop_goods_big_two_small_list_item_02_rel_price.setVisibility(View.GONE);
						viewHolder.shop_goods_big_two_small_list_item_03_rel_price.setVisibility(View.GONE);
						//	全隐藏,右图全部GONE
						viewHolder.shop_goods_big_two_small_list_item_01_rel_price_02.setVisibility(View.GONE);
						viewHolder.shop_goods_big_two_small_list_item_02_rel_price_02.setVisibility(View.GONE);
						viewHolder.shop_goods_big_two_small_list_item_03_rel_price_02.setVisibility(View.GONE);
					}
				}else {
					// Title off: the whole _rel group is hidden whatever the price flag says; the
					// price-off branch also sets rel_price_02 GONE.
					if (contentGoodsVo.getPrice() != null && !contentGoodsVo.getPrice().equals("0")) {
						viewHolder.shop_goods_big_two_small_list_item_01_rel.setVisibility(View.GONE);
						viewHolder.shop_goods_big_two_small_list_item_02_rel.setVisibility(View.GONE);
						viewHolder.shop_goods_big_two_small_list_item_03_rel.setVisibility(View.GONE);
					}else {
						viewHolder.shop_goods_big_two_small_list_item_01_rel.setVisibility(View.GONE);
						viewHolder.shop_goods_big_two_small_list_item_02_rel.setVisibility(View.GONE);
						viewHolder.shop_goods_big_two_small_list_item_03_rel.setVisibility(View.GONE);
						//	全隐藏,右图全部GONE
						viewHolder.shop_goods_big_two_small_list_item_01_rel_price_02.setVisibility(View.GONE);
						viewHolder.shop_goods_big_two_small_list_item_02_rel_price_02.setVisibility(View.GONE);
						viewHolder.shop_goods_big_two_small_list_item_03_rel_price_02.setVisibility(View.GONE);
					}
				}
			}
		}else {
			//	默认显示
			viewHolder.shop_goods_big_two_small_list_item_01_rel.setVisibility(View.GONE);
			viewHolder.shop_goods_big_two_small_list_item_01_rel_price_02.setVisibility(View.GONE);
			viewHolder.shop_goods_big_two_small_list_item_01_rel_add.setVisibility(View.GONE);
			viewHolder.shop_goods_big_two_small_list_item_02_rel.setVisibility(View.GONE);
			viewHolder.shop_goods_big_two_small_list_item_02_rel_price_02.setVisibility(View.GONE);
			viewHolder.shop_goods_big_two_small_list_item_02_rel_add.setVisibility(View.GONE);
			viewHolder.shop_goods_big_two_small_list_item_03_rel.setVisibility(View.GONE);
			viewHolder.shop_goods_big_two_small_list_item_03_rel_price_02.setVisibility(View.GONE);
			viewHolder.shop_goods_big_two_small_list_item_03_rel_add.setVisibility(View.GONE);
			// The default mode first hides _rel, rel_price_02 and rel_add for each slot, then
			// these nested flags decide the lower name, price and add button. A flag counts as on
			// when it is non-null and not "0", so a null flag acts as off. Worked case: show_title
			// "1", price "0" and buy_btn "1" hide the three lower prices and keep the three add
			// buttons visible.
			if (contentGoodsVo.getShow_title() != null && !contentGoodsVo.getShow_title().equals("0")) {
				if (contentGoodsVo.getPrice() != null && !contentGoodsVo.getPrice().equals("0")) {
					if (contentGoodsVo.getBuy_btn() != null && !contentGoodsVo.getBuy_btn().equals("0")) {
						//	显示
						viewHolder.shop_goods_big_two_small_list_item_01_add.setVisibility(View.VISIBLE);
						viewHolder.shop_goods_big_two_small_list_item_02_add.setVisibility(View.VISIBLE);
						viewHolder.shop_goods_big_two_small_list_item_03_add.setVisibility(View.VISIBLE);
					}else {
						//	隐藏
						viewHolder.shop_goods_big_two_small_list_item_01_add.setVisibility(View.GONE);
						viewHolder.shop_goods_big_two_small_list_item_02_add.setVisibility(View.GONE);
						viewHolder.shop_goods_big_two_small_list_item_03_add.setVisibility(View.GONE);
					}
				}else {
					//	隐藏
					viewHolder.shop_goods_big_two_small_list_item_01_price.setVisibility(View.GONE);
					viewHolder.shop_goods_big_two_small_list_item_02_price.setVisibility(View.GONE);
					viewHolder.shop_goods_big_two_small_list_item_03_price.setVisibility(View.GONE);
					viewHolder.shop_goods_big_two_small_list_item_01_rel_add.setVisibility(View.GONE);
					viewHolder.shop_goods_big_two_small_list_item_02_rel_add.setVisibility(View.GONE);
					viewHolder.shop_goods_big_two_small_list_item_03_rel_add.setVisibility(View.GONE);
					// Here buy_btn decides only the lower add buttons; the _rel_add buttons set
					// GONE just above stay hidden.
					if (contentGoodsVo.getBuy_btn() != null && !contentGoodsVo.getBuy_btn().equals("0")) {
						//	显示
						viewHolder.shop_goods_big_two_small_list_item_01_add.setVisibility(View.VISIBLE);
						viewHolder.shop_goods_big_two_small_list_item_02_add.setVisibility(View.VISIBLE);
						viewHolder.shop_goods_big_two_small_list_item_03_add.setVisibility(View.VISIBLE);
					}else {
						//	隐藏
						viewHolder.shop_goods_big_two_small_list_item_01_add.setVisibility(View.GONE);
						viewHolder.shop_goods_big_two_small_list_item_02_add.setVisibility(View.GONE);
						viewHolder.shop_goods_big_two_small_list_item_03_add.setVisibility(View.GONE);
					}
				}
			}else {
				//	隐藏
				viewHolder.shop_goods_big_two_small_list_item_01_name.setVisibility(View.GONE);
				viewHolder.shop_goods_big_two_small_list_item_02_name.setVisibility(View.GONE);
				viewHolder.shop_goods_big_two_small_list_item_03_name.setVisibility(View.GONE);
				// With the names hidden, price and buy_btn are handled as in the title-on branch,
				// except that when price is off and buy_btn is on, the _rel_add buttons are also
				// set VISIBLE.
				if (contentGoodsVo.getPrice() != null && !contentGoodsVo.getPrice().equals("0")) {
					if (contentGoodsVo.getBuy_btn() != null && !contentGoodsVo.getBuy_btn().equals("0")) {
						//	显示
						viewHolder.shop_goods_big_two_small_list_item_01_add.setVisibility(View.VISIBLE);
						viewHolder.shop_goods_big_two_small_list_item_02_add.setVisibility(View.VISIBLE);
						viewHolder.shop_goods_big_two_small_list_item_03_add.setVisibility(View.VISIBLE);
					}else {
						//	隐藏
						viewHolder.shop_goods_big_two_small_list_item_01_add.setVisibility(View.GONE);
						viewHolder.shop_goods_big_two_small_list_item_02_add.setVisibility(View.GONE);
						viewHolder.shop_goods_big_two_small_list_item_03_add.setVisibility(View.GONE);
					}
				}else {
					//	隐藏
					viewHolder.shop_goods_big_two_small_list_item_01_price.setVisibility(View.GONE);
					viewHolder.shop_goods_big_two_small_list_item_02_price.setVisibility(View.GONE);
					viewHolder.shop_goods_big_two_small_list_item_03_price.setVisibility(View.GONE);
					// With both title and price off, a visible buy button is also set on the
					// overlay's bottom-right corner, but the overlay was hidden above, so the row
					// under the picture keeps its button. This is the only path where the overlay
					// add buttons become visible.
					if (contentGoodsVo.getBuy_btn() != null && !contentGoodsVo.getBuy_btn().equals("0")) {
						//	显示
						viewHolder.shop_goods_big_two_small_list_item_01_add.setVisibility(View.VISIBLE);
						viewHolder.shop_goods_big_two_small_list_item_02_add.setVisibility(View.VISIBLE);
						viewHolder.shop_goods_big_two_small_list_item_03_add.setVisibility(View.VISIBLE);
						//	显示到二级右下角
						viewHolder.shop_goods_big_two_small_list_item_01_rel_add.setVisibility(View.VISIBLE);
						viewHolder.shop_goods_big_two_small_list_item_02_rel_add.setVisibility(View.VISIBLE);
						viewHolder.shop_goods_big_two_small_list_item_03_rel_add.setVisibility(View.VISIBLE);
					}else {
						//	隐藏
						viewHolder.shop_goods_big_two_small_list_item_01_add.setVisibility(View.GONE);
						viewHolder.shop_goods_big_two_small_list_item_02_add.setVisibility(View.GONE);
						viewHolder.shop_goods_big_two_small_list_item_03_add.setVisibility(View.GONE);
					}
				}
			}
		}


		//=======================================点击事件
		//	最少1项
		viewHolder.shop_goods_big_two_small_list_item_01_add.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The handler reads the product when the tap happens, using the captured final
				// position, so tapping slot 01 of row 2 passes product_list.get(6) to
				// getBuyProductMsg.
				shopDetailsActivity.getBuyProductMsg(contentGoodsVo.getProduct_list().get(position*3));
			}
		});
		// The _rel button of slot 01 sends the same product as the lower button of slot 01.
		viewHolder.shop_goods_big_two_small_list_item_01_rel_add.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				shopDetailsActivity.getBuyProductMsg(contentGoodsVo.getProduct_list().get(position*3));
			}
		});

		//	如果要显示
		viewHolder.shop_goods_big_two_small_list_item_02_add.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Handlers for slots 02 and 03 are attached even when those tiles are GONE; a GONE
				// container's children are neither drawn nor tappable, so this index is used only
				// when the tile was filled.
				shopDetailsActivity.getBuyProductMsg(contentGoodsVo.getProduct_list().get(position*3+1));
			}
		});
		// The _rel button of slot 02 sends the same product index, position*3+1.
		viewHolder.shop_goods_big_two_small_list_item_02_rel_add.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				shopDetailsActivity.getBuyProductMsg(contentGoodsVo.getProduct_list().get(position*3+1));
			}
		});
		//	如果要显示
		viewHolder.shop_goods_big_two_small_list_item_03_add.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Index position*3+2 is within the list only on rows where slot 03 was filled
				// above.
				shopDetailsActivity.getBuyProductMsg(contentGoodsVo.getProduct_list().get(position*3+2));
			}
		});
		// The _rel button of slot 03 sends the same product as the lower button of slot 03.
		viewHolder.shop_goods_big_two_small_list_item_03_rel_add.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				shopDetailsActivity.getBuyProductMsg(contentGoodsVo.getProduct_list().get(position*3+2));
			}
		});


		//	图片添加点击事件
		viewHolder.shop_goods_big_two_small_list_item_01_img.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Picture tap: the activity is started from the adapter's context field, not
				// through shopDetailsActivity, and carries PRODUCT_ID and PRODUCT_NAME from the
				// tile's product plus STORE_ID from shopId.
				Intent intent = new Intent(context, ProductDetailsActivity.class);
				intent.putExtra("PRODUCT_ID", contentGoodsVo.getProduct_list().get(position*3).getProduct_id());
				intent.putExtra("PRODUCT_NAME", contentGoodsVo.getProduct_list().get(position*3).getName());
				intent.putExtra("STORE_ID", shopId);
				context.startActivity(intent);
			}
		});


		// The slot 02 picture opens the same screen for product position*3+1.
		viewHolder.shop_goods_big_two_small_list_item_02_img.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, ProductDetailsActivity.class);
				intent.putExtra("PRODUCT_ID", contentGoodsVo.getProduct_list().get(position*3+1).getProduct_id());
				intent.putExtra("PRODUCT_NAME", contentGoodsVo.getProduct_list().get(position*3+1).getName());
				intent.putExtra("STORE_ID", shopId);
				context.startActivity(intent);
			}
		});


		// The slot 03 picture opens it for product position*3+2; as with the buy handlers, a GONE
		// tile keeps this from firing when that index is past the end of the list.
		viewHolder.shop_goods_big_two_small_list_item_03_img.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, ProductDetailsActivity.class);
				intent.putExtra("PRODUCT_ID", contentGoodsVo.getProduct_list().get(position*3+2).getProduct_id());
				intent.putExtra("PRODUCT_NAME", contentGoodsVo.getProduct_list().get(position*3+2).getName());
				intent.putExtra("STORE_ID", shopId);
				context.startActivity(intent);
			}
		});

		// Returns the newly inflated row, which holds its holder only as the tag.
		return convertView;
	}
}
