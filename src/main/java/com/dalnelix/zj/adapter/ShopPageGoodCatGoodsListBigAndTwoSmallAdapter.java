/*
 * Supplies a list with rows that each show up to three products from one product group, using a
 * row layout with three slots. The constructor fixes the row count as the product count divided by
 * three, rounded up. getView maps row n to product indices 3n, 3n + 1 and 3n + 2, fills each
 * slot's image, name and price, and hides slots past the end of the list. The group's setting
 * strings then pick the buy-button icon and decide which name, price and button views stay
 * visible. A tap on a buy button hands that slot's product to the owning activity's
 * getBuyProductMsg, and a tap on an image opens ProductDetailsActivity for it.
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
import com.dalnelix.zj.entity.ShopDetailProductGroup;
import com.dalnelix.zj.utils.universalimageloader.core.ImageLoader;

/**
 * BaseAdapter whose positions are rows of three products rather than single products. The product
 * list is read afresh through contentGoodsVo on every getView and on every tap, but the row count
 * is not.
 */
public class ShopPageGoodCatGoodsListBigAndTwoSmallAdapter extends BaseAdapter {

    /**
     * Used to inflate rows, to read the currency-prefix string resource and to start the details
     * activity.
     */
    private Context context;
    /**
     * Receives every buy-button tap, through getBuyProductMsg.
     */
    private ShopPageGoodCatDetailsActivity shopDetailsActivity;
    /**
     * Holds both the product list, read three entries per row, and the group settings strings read
     * in getView: the list style, the buy-button style, and the show-name, show-price and
     * show-buy-button flags.
     */
    private ShopDetailProductGroup contentGoodsVo;
    /**
     * Row count, computed once in the constructor. It does not follow later changes to the size of
     * the product list.
     */
    private int trueSize;
    /**
     * Passed unchanged as the STORE_ID extra when an image tap opens product details.
     */
    private String shopId;

    /**
     * contentGoodsVo and its product list must be non-null, because the list size is read at once
     * here.
     */
    public ShopPageGoodCatGoodsListBigAndTwoSmallAdapter(Context context, ShopPageGoodCatDetailsActivity shopDetailsActivity, ShopDetailProductGroup contentGoodsVo, String shopId) {
        this.context = context;
        this.shopDetailsActivity = shopDetailsActivity;
        this.contentGoodsVo = contentGoodsVo;
        // Ceiling division of the product count by three. With 7 products, 7 % 3 = 1, so the count
        // is 7 / 3 + 1 = 3 rows; 6 products give exactly 2 rows; an empty list gives 0 rows and
        // the list shows nothing.
        if (contentGoodsVo.getProduct_list().size() % 3 == 0) {
            trueSize = contentGoodsVo.getProduct_list().size() / 3;
        } else {
            trueSize = contentGoodsVo.getProduct_list().size() / 3 + 1;
        }
        this.shopId = shopId;
    }

    /**
     * Reports rows, not products, so 7 products report 3.
     */
    @Override
    public int getCount() {
        return trueSize;
    }


    /**
     * Divides the row position by three, so positions 0 to 2 all return product 0 and position 4
     * returns product 1.
     */
    @Override
    public Object getItem(int position) {
        return contentGoodsVo.getProduct_list().get(position / 3);
    }

    /**
     * Uses the same position / 3 as getItem, so ids repeat: positions 3, 4 and 5 all report id 1.
     */
    @Override
    public long getItemId(int position) {
        return position / 3;
    }

    /**
     * Builds one row for products 3n to 3n + 2 in this order: look up the views, fill or hide each
     * slot, apply the button style, apply the list style with the show flags, then attach the tap
     * listeners. The style blocks only hide or show views that the fill step has already
     * populated. The final listeners replace the empty ones set during the fill.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        // The holder only groups the views looked up in this one call; it is stored as the view's
        // tag after the lookups.
        ViewHolder viewHolder = new ViewHolder();
        // A new row layout is inflated on every call and convertView is ignored. Every visibility
        // change below therefore starts from the layout's own defaults, and nothing set for an
        // earlier row needs undoing. Passing null as the parent means the root's XML layout_
        // attributes are not applied.
        view = LayoutInflater.from(context).inflate(R.layout.shop_goods_big_two_small_list_item, null);
        // Each of the three slots has the same set of views: the slot container, an inner name
        // block, the plain image, name, price and buy button, and an overlay group with its own
        // name, two price views and buy button.
        viewHolder.shop_goods_big_two_small_list_item_01 = (LinearLayout) view.findViewById(R.id.shop_goods_big_two_small_list_item_01);
        viewHolder.shop_goods_big_two_small_list_item_01_rel_02_name = (RelativeLayout) view.findViewById(R.id.shop_goods_big_two_small_list_item_01_rel_02_name);
        viewHolder.shop_goods_big_two_small_list_item_01_img = (ImageView) view.findViewById(R.id.shop_goods_big_two_small_list_item_01_img);
        viewHolder.shop_goods_big_two_small_list_item_01_name = (TextView) view.findViewById(R.id.shop_goods_big_two_small_list_item_01_name);
        viewHolder.shop_goods_big_two_small_list_item_01_price = (TextView) view.findViewById(R.id.shop_goods_big_two_small_list_item_01_price);
        viewHolder.shop_goods_big_two_small_list_item_01_add = (ImageView) view.findViewById(R.id.shop_goods_big_two_small_list_item_01_add);
        viewHolder.shop_goods_big_two_small_list_item_01_rel = (LinearLayout) view.findViewById(R.id.shop_goods_big_two_small_list_item_01_rel);
        viewHolder.shop_goods_big_two_small_list_item_01_rel_name = (TextView) view.findViewById(R.id.shop_goods_big_two_small_list_item_01_rel_name);
        viewHolder.shop_goods_big_two_small_list_item_01_rel_price = (TextView) view.findViewById(R.id.shop_goods_big_two_small_list_item_01_rel_price);
        viewHolder.shop_goods_big_two_small_list_item_01_rel_price_02 = (TextView) view.findViewById(R.id.shop_goods_big_two_small_list_item_01_rel_price_02);
        viewHolder.shop_goods_big_two_small_list_item_01_rel_add = (ImageView) view.findViewById(R.id.shop_goods_big_two_small_list_item_01_rel_add);
        viewHolder.shop_goods_big_two_small_list_item_02 = (LinearLayout) view.findViewById(R.id.shop_goods_big_two_small_list_item_02);
        viewHolder.shop_goods_big_two_small_list_item_02_rel_02_name = (RelativeLayout) view.findViewById(R.id.shop_goods_big_two_small_list_item_02_rel_02_name);
        viewHolder.shop_goods_big_two_small_list_item_02_img = (ImageView) view.findViewById(R.id.shop_goods_big_two_small_list_item_02_img);
        viewHolder.shop_goods_big_two_small_list_item_02_name = (TextView) view.findViewById(R.id.shop_goods_big_two_small_list_item_02_name);
        viewHolder.shop_goods_big_two_small_list_item_02_price = (TextView) view.findViewById(R.id.shop_goods_big_two_small_list_item_02_price);
        viewHolder.shop_goods_big_two_small_list_item_02_add = (ImageView) view.findViewById(R.id.shop_goods_big_two_small_list_item_02_add);
        viewHolder.shop_goods_big_two_small_list_item_02_rel = (LinearLayout) view.findViewById(R.id.shop_goods_big_two_small_list_item_02_rel);
        viewHolder.shop_goods_big_two_small_list_item_02_rel_name = (TextView) view.findViewById(R.id.shop_goods_big_two_small_list_item_02_rel_name);
        viewHolder.shop_goods_big_two_small_list_item_02_rel_price = (TextView) view.findViewById(R.id.shop_goods_big_two_small_list_item_02_rel_price);
        viewHolder.shop_goods_big_two_small_list_item_02_rel_price_02 = (TextView) view.findViewById(R.id.shop_goods_big_two_small_list_item_02_rel_price_02);
        viewHolder.shop_goods_big_two_small_list_item_02_rel_add = (ImageView) view.findViewById(R.id.shop_goods_big_two_small_list_item_02_rel_add);
        viewHolder.shop_goods_big_two_small_list_item_03 = (LinearLayout) view.findViewById(R.id.shop_goods_big_two_small_list_item_03);
        viewHolder.shop_goods_big_two_small_list_item_03_rel_02_name = (RelativeLayout) view.findViewById(R.id.shop_goods_big_two_small_list_item_03_rel_02_name);
        viewHolder.shop_goods_big_two_small_list_item_03_img = (ImageView) view.findViewById(R.id.shop_goods_big_two_small_list_item_03_img);
        viewHolder.shop_goods_big_two_small_list_item_03_name = (TextView) view.findViewById(R.id.shop_goods_big_two_small_list_item_03_name);
        viewHolder.shop_goods_big_two_small_list_item_03_price = (TextView) view.findViewById(R.id.shop_goods_big_two_small_list_item_03_price);
        viewHolder.shop_goods_big_two_small_list_item_03_add = (ImageView) view.findViewById(R.id.shop_goods_big_two_small_list_item_03_add);
        viewHolder.shop_goods_big_two_small_list_item_03_rel = (LinearLayout) view.findViewById(R.id.shop_goods_big_two_small_list_item_03_rel);
        viewHolder.shop_goods_big_two_small_list_item_03_rel_name = (TextView) view.findViewById(R.id.shop_goods_big_two_small_list_item_03_rel_name);
        viewHolder.shop_goods_big_two_small_list_item_03_rel_price = (TextView) view.findViewById(R.id.shop_goods_big_two_small_list_item_03_rel_price);
        viewHolder.shop_goods_big_two_small_list_item_03_rel_price_02 = (TextView) view.findViewById(R.id.shop_goods_big_two_small_list_item_03_rel_price_02);
        viewHolder.shop_goods_big_two_small_list_item_03_rel_add = (ImageView) view.findViewById(R.id.shop_goods_big_two_small_list_item_03_rel_add);
        view.setTag(viewHolder);

        // Slot 1 shows product 3n for row n. The bounds check runs first, so get is never called
        // past the end of the list. With 7 products, row 2 shows index 6 here, while indices 7 and
        // 8 fail the checks below and their slots are set GONE. A null entry also hides its slot.
        if (position * 3 < contentGoodsVo.getProduct_list().size() && contentGoodsVo.getProduct_list().get(position * 3) != null) {
            viewHolder.shop_goods_big_two_small_list_item_01.setVisibility(View.VISIBLE);
            // The image is requested only when the URL is non-null; otherwise the image view keeps
            // what the layout gives it.
            if (contentGoodsVo.getProduct_list().get(position * 3).getImage() != null) {
                ImageLoader.getInstance().displayImage(contentGoodsVo.getProduct_list().get(position * 3).getImage(), viewHolder.shop_goods_big_two_small_list_item_01_img);
            }
            // The name goes to both the plain and the overlay name views, and the price text to
            // all three price views. The style blocks below decide which of them stay visible.
            viewHolder.shop_goods_big_two_small_list_item_01_name.setText(contentGoodsVo.getProduct_list().get(position * 3).getName());
            viewHolder.shop_goods_big_two_small_list_item_01_rel_name.setText(contentGoodsVo.getProduct_list().get(position * 3).getName());
            // Price text is the currency string resource followed by the price value, joined by
            // string concatenation.
            viewHolder.shop_goods_big_two_small_list_item_01_price.setText(context.getResources().getString(R.string.adapter_renminbi) + contentGoodsVo.getProduct_list().get(position * 3).getPrice());
            viewHolder.shop_goods_big_two_small_list_item_01_rel_price.setText(context.getResources().getString(R.string.adapter_renminbi) + contentGoodsVo.getProduct_list().get(position * 3).getPrice());
            viewHolder.shop_goods_big_two_small_list_item_01_rel_price_02.setText(context.getResources().getString(R.string.adapter_renminbi) + contentGoodsVo.getProduct_list().get(position * 3).getPrice());
            // setOnClickListener replaces any earlier listener, so this empty one is replaced by
            // the buy-button listener set after the style blocks.
            viewHolder.shop_goods_big_two_small_list_item_01_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        } else {
            viewHolder.shop_goods_big_two_small_list_item_01.setVisibility(View.GONE);
        }

        // Same fill for slot 2 with index 3n + 1. With 4 products, row 1 shows index 3 in slot 1
        // and hides slots 2 and 3.
        if (position * 3 + 1 < contentGoodsVo.getProduct_list().size() && contentGoodsVo.getProduct_list().get(position * 3 + 1) != null) {
            viewHolder.shop_goods_big_two_small_list_item_02.setVisibility(View.VISIBLE);
            if (contentGoodsVo.getProduct_list().get(position * 3 + 1).getImage() != null) {
                ImageLoader.getInstance().displayImage(contentGoodsVo.getProduct_list().get(position * 3 + 1).getImage(), viewHolder.shop_goods_big_two_small_list_item_02_img);
            }
            viewHolder.shop_goods_big_two_small_list_item_02_name.setText(contentGoodsVo.getProduct_list().get(position * 3 + 1).getName());
            viewHolder.shop_goods_big_two_small_list_item_02_rel_name.setText(contentGoodsVo.getProduct_list().get(position * 3 + 1).getName());
            viewHolder.shop_goods_big_two_small_list_item_02_price.setText(context.getResources().getString(R.string.adapter_renminbi) + contentGoodsVo.getProduct_list().get(position * 3 + 1).getPrice());
            viewHolder.shop_goods_big_two_small_list_item_02_rel_price.setText(context.getResources().getString(R.string.adapter_renminbi) + contentGoodsVo.getProduct_list().get(position * 3 + 1).getPrice());
            viewHolder.shop_goods_big_two_small_list_item_02_rel_price_02.setText(context.getResources().getString(R.string.adapter_renminbi) + contentGoodsVo.getProduct_list().get(position * 3 + 1).getPrice());
            viewHolder.shop_goods_big_two_small_list_item_02_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        } else {
            viewHolder.shop_goods_big_two_small_list_item_02.setVisibility(View.GONE);
        }

        // Slot 3 with index 3n + 2. In the last row it is hidden whenever the product count is not
        // a multiple of three.
        if (position * 3 + 2 < contentGoodsVo.getProduct_list().size() && contentGoodsVo.getProduct_list().get(position * 3 + 2) != null) {
            viewHolder.shop_goods_big_two_small_list_item_03.setVisibility(View.VISIBLE);
            if (contentGoodsVo.getProduct_list().get(position * 3 + 2).getImage() != null) {
                ImageLoader.getInstance().displayImage(contentGoodsVo.getProduct_list().get(position * 3 + 2).getImage(), viewHolder.shop_goods_big_two_small_list_item_03_img);
            }
            viewHolder.shop_goods_big_two_small_list_item_03_name.setText(contentGoodsVo.getProduct_list().get(position * 3 + 2).getName());
            viewHolder.shop_goods_big_two_small_list_item_03_rel_name.setText(contentGoodsVo.getProduct_list().get(position * 3 + 2).getName());
            viewHolder.shop_goods_big_two_small_list_item_03_price.setText(context.getResources().getString(R.string.adapter_renminbi) + contentGoodsVo.getProduct_list().get(position * 3 + 2).getPrice());
            viewHolder.shop_goods_big_two_small_list_item_03_rel_price.setText(context.getResources().getString(R.string.adapter_renminbi) + contentGoodsVo.getProduct_list().get(position * 3 + 2).getPrice());
            viewHolder.shop_goods_big_two_small_list_item_03_rel_price_02.setText(context.getResources().getString(R.string.adapter_renminbi) + contentGoodsVo.getProduct_list().get(position * 3 + 2).getPrice());
            viewHolder.shop_goods_big_two_small_list_item_03_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        } else {
            viewHolder.shop_goods_big_two_small_list_item_03.setVisibility(View.GONE);
        }

        // The buy-button style only changes the three plain buttons, not the overlay ones, and the
        // product group must be non-null here. Null or "1" gives the cart icon tinted with the
        // main colour from Constant. "2", "3" and "4" each set their own drawable with no tint,
        // and any other value leaves the layout's icon.
        if (contentGoodsVo.getProduct_group().getBuy_button_style() != null && !contentGoodsVo.getProduct_group().getBuy_button_style().equals("1")) {
            if (contentGoodsVo.getProduct_group().getBuy_button_style().equals("2")) {
                viewHolder.shop_goods_big_two_small_list_item_01_add.setImageResource(R.drawable.add_02);
                viewHolder.shop_goods_big_two_small_list_item_02_add.setImageResource(R.drawable.add_02);
                viewHolder.shop_goods_big_two_small_list_item_03_add.setImageResource(R.drawable.add_02);
            } else if (contentGoodsVo.getProduct_group().getBuy_button_style().equals("3")) {
                viewHolder.shop_goods_big_two_small_list_item_01_add.setImageResource(R.drawable.add_03);
                viewHolder.shop_goods_big_two_small_list_item_02_add.setImageResource(R.drawable.add_03);
                viewHolder.shop_goods_big_two_small_list_item_03_add.setImageResource(R.drawable.add_03);
            } else if (contentGoodsVo.getProduct_group().getBuy_button_style().equals("4")) {
                viewHolder.shop_goods_big_two_small_list_item_01_add.setImageResource(R.drawable.add_04);
                viewHolder.shop_goods_big_two_small_list_item_02_add.setImageResource(R.drawable.add_04);
                viewHolder.shop_goods_big_two_small_list_item_03_add.setImageResource(R.drawable.add_04);
            }
        } else {
            viewHolder.shop_goods_big_two_small_list_item_01_add.setImageResource(R.drawable.icon_gou_wuche);
            viewHolder.shop_goods_big_two_small_list_item_01_add.setColorFilter(Constant.getMaincolor());
            viewHolder.shop_goods_big_two_small_list_item_02_add.setImageResource(R.drawable.icon_gou_wuche);
            viewHolder.shop_goods_big_two_small_list_item_02_add.setColorFilter(Constant.getMaincolor());
            viewHolder.shop_goods_big_two_small_list_item_03_add.setImageResource(R.drawable.icon_gou_wuche);
            viewHolder.shop_goods_big_two_small_list_item_03_add.setColorFilter(Constant.getMaincolor());
        }

        // A null or "0" list style runs the default branch below, and "2" runs the overlay branch.
        // Any other value, such as "1", changes no visibility and leaves every view as the layout
        // sets it. Every show flag follows one rule throughout: null or "0" means off, any other
        // string means on.
        if (contentGoodsVo.getProduct_group().getList_style_type() != null && !contentGoodsVo.getProduct_group().getList_style_type().equals("0")) {
            if (contentGoodsVo.getProduct_group().getList_style_type().equals("2")) {
                // Style 2 hides the inner name blocks and the overlay buy buttons. It never reads
                // the show-buy-button flag, so the plain buttons keep the layout's visibility.
                viewHolder.shop_goods_big_two_small_list_item_01_rel_02_name.setVisibility(View.GONE);
                viewHolder.shop_goods_big_two_small_list_item_02_rel_02_name.setVisibility(View.GONE);
                viewHolder.shop_goods_big_two_small_list_item_03_rel_02_name.setVisibility(View.GONE);
                viewHolder.shop_goods_big_two_small_list_item_01_rel_add.setVisibility(View.GONE);
                viewHolder.shop_goods_big_two_small_list_item_02_rel_add.setVisibility(View.GONE);
                viewHolder.shop_goods_big_two_small_list_item_03_rel_add.setVisibility(View.GONE);
                if (contentGoodsVo.getProduct_group().getIs_show_product_name() != null && !contentGoodsVo.getProduct_group().getIs_show_product_name().equals("0")) {
                    // With name and price both on, only the second overlay price is hidden,
                    // leaving the overlay name and the first overlay price.
                    if (contentGoodsVo.getProduct_group().getIs_show_price() != null && !contentGoodsVo.getProduct_group().getIs_show_price().equals("0")) {
                        viewHolder.shop_goods_big_two_small_list_item_01_rel_price_02.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_two_small_list_item_02_rel_price_02.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_two_small_list_item_03_rel_price_02.setVisibility(View.GONE);
                    } else {
                        // With name on and price off, both overlay prices are hidden, so the
                        // overlay shows the name alone.
                        viewHolder.shop_goods_big_two_small_list_item_01_rel_price.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_two_small_list_item_02_rel_price.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_two_small_list_item_03_rel_price.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_two_small_list_item_01_rel_price_02.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_two_small_list_item_02_rel_price_02.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_two_small_list_item_03_rel_price_02.setVisibility(View.GONE);
                    }
                } else {
                    // With name off, the whole overlay group is hidden in both price cases, which
                    // also hides everything inside it.
                    if (contentGoodsVo.getProduct_group().getIs_show_price() != null && !contentGoodsVo.getProduct_group().getIs_show_price().equals("0")) {
                        viewHolder.shop_goods_big_two_small_list_item_01_rel.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_two_small_list_item_02_rel.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_two_small_list_item_03_rel.setVisibility(View.GONE);
                    } else {
                        viewHolder.shop_goods_big_two_small_list_item_01_rel.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_two_small_list_item_02_rel.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_two_small_list_item_03_rel.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_two_small_list_item_01_rel_price_02.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_two_small_list_item_02_rel_price_02.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_two_small_list_item_03_rel_price_02.setVisibility(View.GONE);
                    }
                }
            }

        } else {
            // The default style first hides the overlay group, its second price and its buy
            // button, so only the plain name, price and buy button remain. The flags below then
            // hide those one by one.
            viewHolder.shop_goods_big_two_small_list_item_01_rel.setVisibility(View.GONE);
            viewHolder.shop_goods_big_two_small_list_item_01_rel_price_02.setVisibility(View.GONE);
            viewHolder.shop_goods_big_two_small_list_item_01_rel_add.setVisibility(View.GONE);
            viewHolder.shop_goods_big_two_small_list_item_02_rel.setVisibility(View.GONE);
            viewHolder.shop_goods_big_two_small_list_item_02_rel_price_02.setVisibility(View.GONE);
            viewHolder.shop_goods_big_two_small_list_item_02_rel_add.setVisibility(View.GONE);
            viewHolder.shop_goods_big_two_small_list_item_03_rel.setVisibility(View.GONE);
            viewHolder.shop_goods_big_two_small_list_item_03_rel_price_02.setVisibility(View.GONE);
            viewHolder.shop_goods_big_two_small_list_item_03_rel_add.setVisibility(View.GONE);
            // With name on and price on, only the buy-button flag acts: it decides whether the
            // three plain buttons show, and nothing else is hidden.
            if (contentGoodsVo.getProduct_group().getIs_show_product_name() != null && !contentGoodsVo.getProduct_group().getIs_show_product_name().equals("0")) {

                if (contentGoodsVo.getProduct_group().getIs_show_price() != null && !contentGoodsVo.getProduct_group().getIs_show_price().equals("0")) {
                    if (contentGoodsVo.getProduct_group().getIs_show_buy_button() != null && !contentGoodsVo.getProduct_group().getIs_show_buy_button().equals("0")) {
                        viewHolder.shop_goods_big_two_small_list_item_01_add.setVisibility(View.VISIBLE);
                        viewHolder.shop_goods_big_two_small_list_item_02_add.setVisibility(View.VISIBLE);
                        viewHolder.shop_goods_big_two_small_list_item_03_add.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.shop_goods_big_two_small_list_item_01_add.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_two_small_list_item_02_add.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_two_small_list_item_03_add.setVisibility(View.GONE);
                    }
                } else {
                    // With price off, the plain prices are hidden, and the overlay buttons are set
                    // GONE again, matching what the top of this branch already did.
                    viewHolder.shop_goods_big_two_small_list_item_01_price.setVisibility(View.GONE);
                    viewHolder.shop_goods_big_two_small_list_item_02_price.setVisibility(View.GONE);
                    viewHolder.shop_goods_big_two_small_list_item_03_price.setVisibility(View.GONE);
                    viewHolder.shop_goods_big_two_small_list_item_01_rel_add.setVisibility(View.GONE);
                    viewHolder.shop_goods_big_two_small_list_item_02_rel_add.setVisibility(View.GONE);
                    viewHolder.shop_goods_big_two_small_list_item_03_rel_add.setVisibility(View.GONE);

                    if (contentGoodsVo.getProduct_group().getIs_show_buy_button() != null && !contentGoodsVo.getProduct_group().getIs_show_buy_button().equals("0")) {
                        viewHolder.shop_goods_big_two_small_list_item_01_add.setVisibility(View.VISIBLE);
                        viewHolder.shop_goods_big_two_small_list_item_02_add.setVisibility(View.VISIBLE);
                        viewHolder.shop_goods_big_two_small_list_item_03_add.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.shop_goods_big_two_small_list_item_01_add.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_two_small_list_item_02_add.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_two_small_list_item_03_add.setVisibility(View.GONE);
                    }
                }

            } else {
                // With name off, the plain names are hidden, and the price and buy-button flags
                // then act as in the name-on case.
                viewHolder.shop_goods_big_two_small_list_item_01_name.setVisibility(View.GONE);
                viewHolder.shop_goods_big_two_small_list_item_02_name.setVisibility(View.GONE);
                viewHolder.shop_goods_big_two_small_list_item_03_name.setVisibility(View.GONE);

                if (contentGoodsVo.getProduct_group().getIs_show_price() != null && !contentGoodsVo.getProduct_group().getIs_show_price().equals("0")) {
                    if (contentGoodsVo.getProduct_group().getIs_show_buy_button() != null && !contentGoodsVo.getProduct_group().getIs_show_buy_button().equals("0")) {
                        viewHolder.shop_goods_big_two_small_list_item_01_add.setVisibility(View.VISIBLE);
                        viewHolder.shop_goods_big_two_small_list_item_02_add.setVisibility(View.VISIBLE);
                        viewHolder.shop_goods_big_two_small_list_item_03_add.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.shop_goods_big_two_small_list_item_01_add.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_two_small_list_item_02_add.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_two_small_list_item_03_add.setVisibility(View.GONE);
                    }
                } else {
                    // With name and price both off, a slot keeps only its image and, when the flag
                    // is on, its buy buttons.
                    viewHolder.shop_goods_big_two_small_list_item_01_price.setVisibility(View.GONE);
                    viewHolder.shop_goods_big_two_small_list_item_02_price.setVisibility(View.GONE);
                    viewHolder.shop_goods_big_two_small_list_item_03_price.setVisibility(View.GONE);
                    if (contentGoodsVo.getProduct_group().getIs_show_buy_button() != null && !contentGoodsVo.getProduct_group().getIs_show_buy_button().equals("0")) {
                        // With the buy button on, the overlay's buy button is set visible, but its
                        // parent overlay container was set GONE above, so the plain button is shown
                        // as well.
                        viewHolder.shop_goods_big_two_small_list_item_01_add.setVisibility(View.VISIBLE);
                        viewHolder.shop_goods_big_two_small_list_item_02_add.setVisibility(View.VISIBLE);
                        viewHolder.shop_goods_big_two_small_list_item_03_add.setVisibility(View.VISIBLE);
                        viewHolder.shop_goods_big_two_small_list_item_01_rel_add.setVisibility(View.VISIBLE);
                        viewHolder.shop_goods_big_two_small_list_item_02_rel_add.setVisibility(View.VISIBLE);
                        viewHolder.shop_goods_big_two_small_list_item_03_rel_add.setVisibility(View.VISIBLE);
                    } else {
                        // With the buy flag off, only the plain buttons are hidden here; the
                        // overlay buttons were already set GONE at the top of the default branch.
                        viewHolder.shop_goods_big_two_small_list_item_01_add.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_two_small_list_item_02_add.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_two_small_list_item_03_add.setVisibility(View.GONE);
                    }
                }

            }
        }

        // These listeners replace the empty ones set while the slots were filled. Each one keeps
        // the row's final position and reads the list when the tap happens. A slot's plain and
        // overlay buttons pass the same product to getBuyProductMsg. Views inside a GONE slot
        // receive no touches, so taps only reach slots whose index passed the bounds check.
        viewHolder.shop_goods_big_two_small_list_item_01_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shopDetailsActivity.getBuyProductMsg(contentGoodsVo.getProduct_list().get(position * 3));
            }
        });
        // Overlay button of slot 1; it uses the same index 3n as the plain button above.
        viewHolder.shop_goods_big_two_small_list_item_01_rel_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shopDetailsActivity.getBuyProductMsg(contentGoodsVo.getProduct_list().get(position * 3));
            }
        });
        // Both slot 2 buttons use index 3n + 1, so in row 2 they pass product 7.
        viewHolder.shop_goods_big_two_small_list_item_02_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shopDetailsActivity.getBuyProductMsg(contentGoodsVo.getProduct_list().get(position * 3 + 1));
            }
        });
        viewHolder.shop_goods_big_two_small_list_item_02_rel_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shopDetailsActivity.getBuyProductMsg(contentGoodsVo.getProduct_list().get(position * 3 + 1));
            }
        });
        // Both slot 3 buttons use index 3n + 2, so in row 0 they pass product 2.
        viewHolder.shop_goods_big_two_small_list_item_03_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shopDetailsActivity.getBuyProductMsg(contentGoodsVo.getProduct_list().get(position * 3 + 2));
            }
        });
        viewHolder.shop_goods_big_two_small_list_item_03_rel_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shopDetailsActivity.getBuyProductMsg(contentGoodsVo.getProduct_list().get(position * 3 + 2));
            }
        });


        // Tapping an image opens ProductDetailsActivity with the slot's product id and name, plus
        // this adapter's shopId as STORE_ID. All three values are read when the tap happens.
        viewHolder.shop_goods_big_two_small_list_item_01_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ProductDetailsActivity.class);
                intent.putExtra("PRODUCT_ID", contentGoodsVo.getProduct_list().get(position * 3).getProduct_id());
                intent.putExtra("PRODUCT_NAME", contentGoodsVo.getProduct_list().get(position * 3).getName());
                intent.putExtra("STORE_ID", shopId);
                context.startActivity(intent);
            }
        });

        // Same as slot 1 with index 3n + 1; in row 2 this opens product 7.
        viewHolder.shop_goods_big_two_small_list_item_02_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ProductDetailsActivity.class);
                intent.putExtra("PRODUCT_ID", contentGoodsVo.getProduct_list().get(position * 3 + 1).getProduct_id());
                intent.putExtra("PRODUCT_NAME", contentGoodsVo.getProduct_list().get(position * 3 + 1).getName());
                intent.putExtra("STORE_ID", shopId);
                context.startActivity(intent);
            }
        });

        // Index 3n + 2; in row 0 this opens product 2.
        viewHolder.shop_goods_big_two_small_list_item_03_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ProductDetailsActivity.class);
                intent.putExtra("PRODUCT_ID", contentGoodsVo.getProduct_list().get(position * 3 + 2).getProduct_id());
                intent.putExtra("PRODUCT_NAME", contentGoodsVo.getProduct_list().get(position * 3 + 2).getName());
                intent.putExtra("STORE_ID", shopId);
                context.startActivity(intent);
            }
        });

        // Returns the freshly inflated row with its holder in the tag.
        return view;
    }


    /**
     * Plain holder for one row's views. The outer adapter reads and writes these private fields
     * directly, which Java allows between an outer class and its inner class. As a non-static
     * inner class, each instance also keeps a reference to the adapter.
     */
    public class ViewHolder {

        /**
         * Slot 1 plain views: the container toggled by the bounds check, the inner name block
         * hidden in style 2, and the plain name, price, buy button and image.
         */
        private LinearLayout shop_goods_big_two_small_list_item_01;
        private RelativeLayout shop_goods_big_two_small_list_item_01_rel_02_name;
        private TextView shop_goods_big_two_small_list_item_01_name;
        private TextView shop_goods_big_two_small_list_item_01_price;
        private ImageView shop_goods_big_two_small_list_item_01_add;
        private ImageView shop_goods_big_two_small_list_item_01_img;

        /**
         * Slot 1 overlay group: the container hidden in the default style and when the name is off
         * in style 2, with its own name, two prices and buy button.
         */
        private LinearLayout shop_goods_big_two_small_list_item_01_rel;
        private TextView shop_goods_big_two_small_list_item_01_rel_name;
        private TextView shop_goods_big_two_small_list_item_01_rel_price;
        private TextView shop_goods_big_two_small_list_item_01_rel_price_02;
        private ImageView shop_goods_big_two_small_list_item_01_rel_add;


        /**
         * Slot 2 mirrors slot 1 field for field.
         */
        private LinearLayout shop_goods_big_two_small_list_item_02;
        private RelativeLayout shop_goods_big_two_small_list_item_02_rel_02_name;
        private TextView shop_goods_big_two_small_list_item_02_name;
        private TextView shop_goods_big_two_small_list_item_02_price;
        private ImageView shop_goods_big_two_small_list_item_02_add;
        private ImageView shop_goods_big_two_small_list_item_02_img;

        private LinearLayout shop_goods_big_two_small_list_item_02_rel;
        private TextView shop_goods_big_two_small_list_item_02_rel_name;
        private TextView shop_goods_big_two_small_list_item_02_rel_price;
        private TextView shop_goods_big_two_small_list_item_02_rel_price_02;
        private ImageView shop_goods_big_two_small_list_item_02_rel_add;


        /**
         * Slot 3 mirrors slot 1 field for field.
         */
        private LinearLayout shop_goods_big_two_small_list_item_03;
        private RelativeLayout shop_goods_big_two_small_list_item_03_rel_02_name;
        private TextView shop_goods_big_two_small_list_item_03_name;
        private TextView shop_goods_big_two_small_list_item_03_price;
        private ImageView shop_goods_big_two_small_list_item_03_add;
        private ImageView shop_goods_big_two_small_list_item_03_img;

        private LinearLayout shop_goods_big_two_small_list_item_03_rel;
        private TextView shop_goods_big_two_small_list_item_03_rel_name;
        private TextView shop_goods_big_two_small_list_item_03_rel_price;
        private TextView shop_goods_big_two_small_list_item_03_rel_price_02;
        private ImageView shop_goods_big_two_small_list_item_03_rel_add;


    }

    /**
     * Nested callback contract with one method that takes an int location.
     */
    public interface jumpSecondUrlInterface {
        void jumpSecondUrl(int location);
    }

}
