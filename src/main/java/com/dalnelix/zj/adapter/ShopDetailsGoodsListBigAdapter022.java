/*
 * Supplies list rows for the products of one goods group, picked by currPosition from
 * contentGoodsGroup02Vo's goods_group_list, in one of two layouts chosen by type. getView builds
 * each row, loads the image through Glide, and fills the name and a currency-prefixed price. It
 * then reads the group's string flags (size_type, show_title, price, buy_btn, buy_btn_type) to
 * decide which views show and which add-button icon is drawn. A flag counts as off when it is null
 * or "0". Tapping an add button passes the row's product_id and the stored IShowShoppingView to
 * PublicController.getBuyProductMsg.
 */
package com.dalnelix.zj.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalnelix.zj.R;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.controller.IServiece;
import com.dalnelix.zj.controller.PublicController;
import com.dalnelix.zj.entity.ContentGoodsGroup02Vo;
import com.dalnelix.zj.entity.ContentGoodsGroupListVo02;
import com.dalnelix.zj.entity.ContentGoodsProductListVo;

/**
 * Every row reads the same group-level flags from contentGoodsGroup02Vo, so all rows of one
 * adapter share one style and differ only in product data.
 */
public class ShopDetailsGoodsListBigAdapter022 extends BaseAdapter {
	private Context context;
	private PublicController controller;
	private ContentGoodsGroup02Vo contentGoodsGroup02Vo;
	/**
	 * Values 1 and 3 select the large-card layout, and 3 also fixes the image height. Value 2
	 * selects the plain list row, and getView inflates nothing for any other value.
	 */
	private int type;
	/**
	 * Index into goods_group_list that every count, item, text and click lookup goes through. It
	 * must be a valid index as soon as the list first asks for getCount.
	 */
	private int currPosition;  //位置
    /**
     * Handed unchanged to the controller on every add-button tap, so the controller can report
     * back to that view.
     */
    private IServiece.IShowShoppingView iShowShoppingView;

	public ShopDetailsGoodsListBigAdapter022(Context context,
			PublicController controller,IServiece.IShowShoppingView iShowShoppingView,ContentGoodsGroup02Vo contentGoodsGroup02Vo,int type,int currPosition) {
		super();
		this.context = context;
		this.controller = controller;
		this.iShowShoppingView = iShowShoppingView;
		this.contentGoodsGroup02Vo = contentGoodsGroup02Vo;
		this.type = type;
		this.currPosition = currPosition;
	}

	@Override
	public int getCount() {
		// Row count is the size of the selected group's product_list, so an empty list yields zero
		// rows and getView is never called.
		return contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().size();
	}

	@Override
	public Object getItem(int position) {

		// Returns the product entity at the row position inside the selected group, the same
		// object getView reads for its texts.
		return contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are plain positions, so they follow the order of product_list rather than any
		// product identity.
		return position;
	}

	/**
	 * The NewApi suppression covers View.setBackground, which was added in API 16 and is called in
	 * the type 2 branch.
	 */
	@SuppressLint("NewApi") @Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A fresh holder is made and a new view is inflated on every call, whatever convertView
		// holds. The holder is attached as the tag but is not read back in this class.
		ViewHolder viewHolder = new ViewHolder();
		/**
		 * 大图
		 */
		if (type == 1 || type == 3) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.shop_goods_big_list_item, null);
            /**
             *说明：样式3
             */
            //大小没变，只是位置换了
            viewHolder.shop_goods_big_list_item_rel= (RelativeLayout) convertView.findViewById(R.id.shop_goods_big_list_item_rel);
            // The two containers are alternatives. rel and the plain name, price and add views
            // serve size_type null or "0", while img_rel and the _img_ views serve size_type "2".
            viewHolder.shop_goods_big_list_item_img_rel= (LinearLayout) convertView.findViewById(R.id.shop_goods_big_list_item_img_rel);

            viewHolder.shop_goods_big_list_item_img_name= (TextView) convertView.findViewById(R.id.shop_goods_big_list_item_img_name);
            viewHolder.shop_goods_big_list_item_img_name_price= (TextView) convertView.findViewById(R.id.shop_goods_big_list_item_img_name_price);
            viewHolder.shop_goods_big_list_item_img_name_price_02= (TextView) convertView.findViewById(R.id.shop_goods_big_list_item_img_name_price_02);
            viewHolder.shop_goods_big_list_item_img_add = (ImageView) convertView.findViewById(R.id.shop_goods_big_list_item_img_add);



			viewHolder.shop_goods_big_list_item_img = (ImageView) convertView
					.findViewById(R.id.shop_goods_big_list_item_img);
			viewHolder.shop_goods_big_list_item_name = (TextView) convertView
					.findViewById(R.id.shop_goods_big_list_item_name);
			viewHolder.shop_goods_big_list_item_price = (TextView) convertView
					.findViewById(R.id.shop_goods_big_list_item_price);
			viewHolder.shop_goods_big_list_item_add = (ImageView) convertView
					.findViewById(R.id.shop_goods_big_list_item_add);
			convertView.setTag(viewHolder);
			if (type == 3) {

				ViewGroup.LayoutParams para;
				para = viewHolder.shop_goods_big_list_item_img.getLayoutParams();
				// LayoutParams height is in pixels, so type 3 images are 300 px tall on every
				// screen density, while type 1 keeps the height from the layout XML.
				para.height = 300;
				viewHolder.shop_goods_big_list_item_img.setLayoutParams(para);
			}

			// A null image skips Glide, so the view keeps what the layout gives it. A non-null
			// source shows empty_default while loading and on failure, and dontAnimate turns off
			// the transition when the image arrives.
			if (contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(
					position).getImage() != null) {
				Glide.with(context)
						.load(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition)
								.getProduct_list().get(position).getImage())
						.placeholder(R.drawable.empty_default)
						.error(R.drawable.empty_default).dontAnimate()
						.into(viewHolder.shop_goods_big_list_item_img);
			}
			// The name goes into both name views so that whichever block the size_type rules leave
			// visible already holds it.
			viewHolder.shop_goods_big_list_item_name.setText(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition)
					.getProduct_list().get(position).getName());

			viewHolder.shop_goods_big_list_item_img_name.setText(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition)
					.getProduct_list().get(position).getName());
			// Price text is the adapter_renminbi string followed by getPrice() as text, so a price
			// of 12.5 shows as that prefix then "12.5".
			viewHolder.shop_goods_big_list_item_price.setText(context.getResources().getString(R.string.adapter_renminbi)
					+ contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list()
							.get(position).getPrice());

			// All three price views get the same text, and the visibility rules below decide which
			// one the user sees.
			viewHolder.shop_goods_big_list_item_img_name_price.setText(context.getResources().getString(R.string.adapter_renminbi)
					+ contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list()
					.get(position).getPrice());

			viewHolder.shop_goods_big_list_item_img_name_price_02.setText(context.getResources().getString(R.string.adapter_renminbi)
					+ contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list()
					.get(position).getPrice());

			viewHolder.shop_goods_big_list_item_add
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
						}
					});
            /**
             *说明：如果是选中样式3
             */
            if (contentGoodsGroup02Vo.getSize_type() != null && !contentGoodsGroup02Vo.getSize_type().equals("0"))
            {
                // Only "2" changes anything inside this branch. Any other non-"0" size_type, such
                // as "1", leaves every view at its layout default.
                if (contentGoodsGroup02Vo.getSize_type().equals("2"))
                {
                    // Style "2" swaps the normal block for the img_rel block before the title and
                    // price flags pick what shows inside it.
                    viewHolder.shop_goods_big_list_item_rel.setVisibility(View.GONE);
                    viewHolder.shop_goods_big_list_item_img_rel.setVisibility(View.VISIBLE);
                    // With title on, img_name_price shows only when the price flag is on, and _02
                    // stays hidden. With title off and price on, img_rel is hidden and _02 shows
                    // the price on its own. With both off, img_rel and _02 are hidden.
                    if (contentGoodsGroup02Vo.getShow_title() != null && !contentGoodsGroup02Vo.getShow_title().equals("0"))
                    {
                        if (contentGoodsGroup02Vo.getPrice() != null && !contentGoodsGroup02Vo.getPrice().equals("0"))
                        {
                            //nomal
                            viewHolder.shop_goods_big_list_item_img_rel.setVisibility(View.VISIBLE);
                            viewHolder.shop_goods_big_list_item_price.setVisibility(View.VISIBLE);
                            viewHolder.shop_goods_big_list_item_img_name_price.setVisibility(View.VISIBLE);
                            viewHolder.shop_goods_big_list_item_img_name_price_02.setVisibility(View.GONE);
                        }else
                        {
                            //隐藏价格
                            viewHolder.shop_goods_big_list_item_img_rel.setVisibility(View.VISIBLE);
                            viewHolder.shop_goods_big_list_item_price.setVisibility(View.VISIBLE);
                            viewHolder.shop_goods_big_list_item_img_name_price.setVisibility(View.GONE);
                            viewHolder.shop_goods_big_list_item_img_name_price_02.setVisibility(View.GONE);
                        }
                    }else
                    {
                        if (contentGoodsGroup02Vo.getPrice() != null && !contentGoodsGroup02Vo.getPrice().equals("0"))
                        {
                            //隐藏商品名
                            viewHolder.shop_goods_big_list_item_img_rel.setVisibility(View.GONE);
                            viewHolder.shop_goods_big_list_item_img_name_price_02.setVisibility(View.VISIBLE);
                        }else
                        {
                            //都隐藏
                            viewHolder.shop_goods_big_list_item_img_rel.setVisibility(View.GONE);
                            viewHolder.shop_goods_big_list_item_img_name_price_02.setVisibility(View.GONE);
                        }

                    }

                }


            }else {
                // Normal style, taken when size_type is null or "0", shows rel and hides img_rel,
                // then picks name and price visibility from the two flags.
                viewHolder.shop_goods_big_list_item_rel.setVisibility(View.VISIBLE);
                viewHolder.shop_goods_big_list_item_img_rel.setVisibility(View.GONE);
                //控制商品名跟价格的显示和隐藏
                if (contentGoodsGroup02Vo.getShow_title() != null && !contentGoodsGroup02Vo.getShow_title().equals("0"))
                {
                    // With title on, the name shows, the price follows the price flag, and the add
                    // button inside rel shows while img_add is hidden.
                    if (contentGoodsGroup02Vo.getPrice() != null && !contentGoodsGroup02Vo.getPrice().equals("0"))
                    {
                        //都正常显示
                        viewHolder.shop_goods_big_list_item_name.setVisibility(View.VISIBLE);
                        viewHolder.shop_goods_big_list_item_price.setVisibility(View.VISIBLE);
                        viewHolder.shop_goods_big_list_item_img_add.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_list_item_add.setVisibility(View.VISIBLE);
                    }else
                    {
                        //隐藏价格
                        viewHolder.shop_goods_big_list_item_name.setVisibility(View.VISIBLE);
                        viewHolder.shop_goods_big_list_item_price.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_list_item_img_add.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_list_item_add.setVisibility(View.VISIBLE);
                    }

                }else
                {
                    // With title off and price on, only the name hides. With both off, the whole
                    // rel block goes GONE and img_add is shown in its place.
                    if (contentGoodsGroup02Vo.getPrice() != null && !contentGoodsGroup02Vo.getPrice().equals("0"))
                    {
                        //隐藏商品名
                        viewHolder.shop_goods_big_list_item_name.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_list_item_price.setVisibility(View.VISIBLE);
                        viewHolder.shop_goods_big_list_item_img_add.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_list_item_add.setVisibility(View.VISIBLE);
                    }else
                    {
                        //都隐藏
                        viewHolder.shop_goods_big_list_item_rel.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_list_item_img_add.setVisibility(View.VISIBLE);
                    }

                }

            }

            //判断标识是否隐藏
            if (contentGoodsGroup02Vo.getBuy_btn() != null && !contentGoodsGroup02Vo.getBuy_btn().equals("0")) {

                // The buy_btn rule runs after the style rules and overrides their add-button
                // choices. With size_type "2", img_add replaces add, and any other non-"0"
                // size_type leaves the earlier choices.
                if (contentGoodsGroup02Vo.getSize_type() != null && !contentGoodsGroup02Vo.getSize_type().equals("0"))
                {
                    if (contentGoodsGroup02Vo.getSize_type().equals("2"))
                    {
                        viewHolder.shop_goods_big_list_item_add.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_list_item_img_add.setVisibility(View.VISIBLE);
                    }

                }else {
                    viewHolder.shop_goods_big_list_item_add.setVisibility(View.VISIBLE);
                    // img_add shows only when rel was hidden above. For example, size_type "0",
                    // show_title "0", price "0" and buy_btn "1" give GONE for rel, so img_add
                    // becomes VISIBLE. With show_title "1", rel stays visible and img_add goes
                    // GONE.
                    viewHolder.shop_goods_big_list_item_img_add.setVisibility(viewHolder.shop_goods_big_list_item_rel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }

            } else {
                // buy_btn null or "0" hides both add buttons, whatever the style rules set.
                viewHolder.shop_goods_big_list_item_add.setVisibility(View.GONE);
                viewHolder.shop_goods_big_list_item_img_add.setVisibility(View.GONE);

            }
            // Type "2", "3" or "4" draws the matching add_0N drawable on both buttons without a
            // tint. Any other value that is not "1" keeps the layout's icon. A null or "1" type
            // draws the cart icon tinted with Constant.getMaincolor().
            if (contentGoodsGroup02Vo
                    .getBuy_btn_type() != null && !contentGoodsGroup02Vo.getBuy_btn_type().equals("1")) {
                if (contentGoodsGroup02Vo.getBuy_btn_type().equals("2")) {
                    viewHolder.shop_goods_big_list_item_add
                            .setImageResource(R.drawable.add_02);
                    viewHolder.shop_goods_big_list_item_img_add
                            .setImageResource(R.drawable.add_02);
                } else if (contentGoodsGroup02Vo.getBuy_btn_type().equals("3")) {
                    viewHolder.shop_goods_big_list_item_add
                            .setImageResource(R.drawable.add_03);
                    viewHolder.shop_goods_big_list_item_img_add
                            .setImageResource(R.drawable.add_03);
                } else if (contentGoodsGroup02Vo.getBuy_btn_type().equals("4")) {
                    viewHolder.shop_goods_big_list_item_add
                            .setImageResource(R.drawable.add_04);
                    viewHolder.shop_goods_big_list_item_img_add
                            .setImageResource(R.drawable.add_04);
                }
            }else {
                viewHolder.shop_goods_big_list_item_add
                        .setImageResource(R.drawable.icon_gou_wuche);
                viewHolder.shop_goods_big_list_item_add.setColorFilter(Constant.getMaincolor());
                viewHolder.shop_goods_big_list_item_img_add
                        .setImageResource(R.drawable.icon_gou_wuche);
                viewHolder.shop_goods_big_list_item_img_add.setColorFilter(Constant.getMaincolor());
            }

			// Both add buttons ask the controller for the product's buy data by product_id.
			// position is captured as final for this row, while the group is looked up through
			// currPosition at tap time.
			viewHolder.shop_goods_big_list_item_add
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							controller.getBuyProductMsg(
									contentGoodsGroup02Vo.getGoods_group_list()
											.get(currPosition).getProduct_list()
											.get(position).getProduct_id(),
									iShowShoppingView);
						}
					});
            viewHolder.shop_goods_big_list_item_img_add
                    .setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            controller.getBuyProductMsg(
                                    contentGoodsGroup02Vo.getGoods_group_list()
                                            .get(currPosition).getProduct_list()
                                            .get(position).getProduct_id(),
                                    iShowShoppingView);
                        }
                    });

		}
		/**
		 * 正常
		 */
		else if (type == 2) {
			// Plain list row: one image, name, price and add button, plus a line view used only by
			// size_type "2".
			convertView = LayoutInflater
					.from(context)
					.inflate(R.layout.shop_goods_list_item, null);
			viewHolder.shop_goods_list_item_rel = (RelativeLayout) convertView.findViewById(R.id.shop_goods_list_item_rel);
			viewHolder.shop_goods_list_item_img = (ImageView) convertView
					.findViewById(R.id.shop_goods_list_item_img);
			viewHolder.shop_goods_list_item_name = (TextView) convertView
					.findViewById(R.id.shop_goods_list_item_name);
			viewHolder.shop_goods_list_item_price = (TextView) convertView
					.findViewById(R.id.shop_goods_list_item_price);
			viewHolder.shop_goods_list_item_add = (ImageView) convertView
					.findViewById(R.id.shop_goods_list_item_add);
			// The line view is looked up as a plain View because only its visibility is changed.
			viewHolder.shop_goods_list_item_line =  convertView.findViewById(R.id.shop_goods_list_item_line);
				convertView.setTag(viewHolder);

			if (contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(
					position).getImage() != null) {
				Glide.with(context)
						.load(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition)
								.getProduct_list().get(position).getImage())
						.placeholder(R.drawable.empty_default)
						.error(R.drawable.empty_default).dontAnimate()
						.into(viewHolder.shop_goods_list_item_img);
			}
			viewHolder.shop_goods_list_item_name.setText(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition)
					.getProduct_list().get(position).getName());
			viewHolder.shop_goods_list_item_price.setText(context.getResources().getString(R.string.adapter_renminbi)
					+ contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list()
							.get(position).getPrice());
			viewHolder.shop_goods_list_item_add
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							controller.getBuyProductMsg(
									contentGoodsGroup02Vo.getGoods_group_list()
											.get(currPosition).getProduct_list()
											.get(position).getProduct_id(),
									iShowShoppingView);
						}
					});


            // The same icon rule as the large card, applied to the single add button of this
            // layout.
            if (contentGoodsGroup02Vo.getBuy_btn_type() != null && !contentGoodsGroup02Vo.getBuy_btn_type().equals("1"))
            {
                if (contentGoodsGroup02Vo
                        .getBuy_btn_type().equals("2")) {
                    viewHolder.shop_goods_list_item_add
                            .setImageResource(R.drawable.add_02);
                } else if (contentGoodsGroup02Vo
                        .getBuy_btn_type().equals("3")) {
                    viewHolder.shop_goods_list_item_add
                            .setImageResource(R.drawable.add_03);
                } else if (contentGoodsGroup02Vo
                        .getBuy_btn_type().equals("4")) {
                    viewHolder.shop_goods_list_item_add
                            .setImageResource(R.drawable.add_04);
                }
            }else {
                viewHolder.shop_goods_list_item_add
                        .setImageResource(R.drawable.icon_gou_wuche);
                viewHolder.shop_goods_list_item_add.setColorFilter(Constant.getMaincolor());
            }

			//判断标识是否隐藏
			if (contentGoodsGroup02Vo.getBuy_btn() != null && !contentGoodsGroup02Vo.getBuy_btn().equals("0")) {
				// buy_btn decides the add button's visibility, and here it does not depend on
				// size_type.
				viewHolder.shop_goods_list_item_add.setVisibility(View.VISIBLE);
			} else {
				viewHolder.shop_goods_list_item_add.setVisibility(View.GONE);
			}
            /**
             *说明：右侧加个切线的模式
             */
			if (contentGoodsGroup02Vo.getSize_type() != null && !contentGoodsGroup02Vo.getSize_type().equals("0"))
			{
				if (contentGoodsGroup02Vo.getSize_type().equals("2"))
				{
					// Style "2" shows the divider line and clears the row background. Any other
					// size_type leaves both at their layout defaults.
					viewHolder.shop_goods_list_item_line.setVisibility(View.VISIBLE);
					//设置背景为空
					viewHolder.shop_goods_list_item_rel.setBackground(null);
				}

			}

		}
		// The view returned here is the one inflated in this call, with every text, image,
		// listener and visibility already set.
		return convertView;
	}

	/**
	 * Holds views for both layouts, but getView assigns only the fields of the layout it inflated,
	 * so the others stay null for that row.
	 */
	public class ViewHolder {
		private ImageView shop_goods_list_item_img;
		private TextView shop_goods_list_item_name;
		private TextView shop_goods_list_item_price;
		private ImageView shop_goods_list_item_add;


		private ImageView shop_goods_big_list_item_img;
		private TextView shop_goods_big_list_item_img_name;
		private TextView shop_goods_big_list_item_img_name_price;
		private TextView  shop_goods_big_list_item_img_name_price_02;
        private ImageView shop_goods_big_list_item_img_add;

		private TextView shop_goods_big_list_item_name;
		private TextView shop_goods_big_list_item_price;

		private ImageView shop_goods_big_list_item_add;

        /**
         * The line view and the three containers are the views whose visibility or background the
         * size_type rules switch as a whole.
         */
        private View  shop_goods_list_item_line;
		private RelativeLayout shop_goods_list_item_rel;
		private RelativeLayout shop_goods_big_list_item_rel;
		private LinearLayout shop_goods_big_list_item_img_rel;

	}

	/**
	 * Callback contract with one method that receives an int id.
	 */
	public interface jumpSecondUrlInterface {
		void jumpSecondUrl(int id);
	}
}
