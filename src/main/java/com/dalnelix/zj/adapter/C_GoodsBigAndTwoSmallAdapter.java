/*
 * Binds a product list to a list view three products to a row: each row inflates one layout with
 * three slots built the same way, and slot k of row n shows the product at index n*3+k. The
 * constructor fixes the row count once. getView fills each slot from its product (image through
 * Glide, name, price with a currency prefix) and picks the add-button icon from the buy-button
 * type. It then shows or hides the name, price and add views from the size-type, title, price and
 * buy-button flags of the one shared content object. Taps on a slot's add buttons send its product
 * id and the shopping-view callback to the controller, and taps on its image open the product
 * details screen, each looking its product up by index at tap time.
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

import com.bumptech.glide.Glide;
import com.dalnelix.zj.R;
import com.dalnelix.zj.activity.ProductDetailsActivity;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.controller.IServiece;
import com.dalnelix.zj.controller.PublicController;
import com.dalnelix.zj.entity.ContentGoodsVo;

/**
 * Every display flag is read from the single content object given to the constructor, so all rows
 * of one adapter share one layout mode. The show-title, price, buy-button and size-type flags
 * count as off when they are null or "0"; the buy-button type uses "1" as its default instead.
 */
public class C_GoodsBigAndTwoSmallAdapter extends BaseAdapter {
	/**
	 * Used to inflate each row, read the currency string resource, start Glide loads and launch
	 * the product details activity.
	 */
	private Context context;
    /**
     * Number of rows, worked out once in the constructor. getCount returns this field without
     * reading the product list again, so the row count does not follow later changes to the list's
     * size.
     */
    private int trueSize;
    private ContentGoodsVo contentGoodsVo;
    /**
     * Receives every add-to-cart tap from both add buttons of each slot, through getBuyProductMsg.
     */
    private PublicController controller;
    /**
     * Not used by the adapter itself; it is handed unchanged to the controller with each
     * add-to-cart request.
     */
    private IServiece.IShowShoppingView iShowShoppingView;

    /**
     * The content object and its product list must be non-null here, because the list size is read
     * at once to size the grid.
     */
    public C_GoodsBigAndTwoSmallAdapter(Context context, IServiece.IShowShoppingView iShowShoppingView, PublicController controller, ContentGoodsVo contentGoodsVo) {
        this.context = context;
        this.controller = controller;
        this.iShowShoppingView = iShowShoppingView;
        this.contentGoodsVo = contentGoodsVo;
        // Rounds the division by three upward. For example, 9 products give 9/3 = 3 full rows; 7
        // products give 7/3+1 = 3 rows, the last holding one product; an empty list gives 0%3 == 0
        // and so 0 rows.
        if (contentGoodsVo.getProduct_list().size()%3==0){
        	trueSize = contentGoodsVo.getProduct_list().size()/3;
        }else{
        	trueSize = contentGoodsVo.getProduct_list().size()/3+1;
        }
    }
    @Override
    public int getCount() {
        // A row count, not a product count: the list view asks for this many rows and each one
        // shows up to three products.
        return trueSize;
    }

    @Override
    public Object getItem(int position) {
        return contentGoodsVo.getProduct_list().get(position/3);
    }

    @Override
    public long getItemId(int position) {
        return position/3;
    }

    /**
     * position is final because every anonymous click listener below captures it and works out its
     * product index from it only when tapped.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

    	// A new holder and a freshly inflated row are built on every call, replacing whatever
    	// convertView was passed in. So each visibility change below starts from the layout's own
    	// defaults and never carries over from a row drawn earlier.
    	ViewHolder viewHolder = new ViewHolder();
        convertView = LayoutInflater.from(context).inflate(R.layout.shop_goods_big_two_small_list_item, null);
        // Slot one: the slot container, a RelativeLayout name block, the image, the name and price
        // under the image, the under-image add button, and a second group (the rel views) with its
        // own name, two price texts and add button.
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
        
        // Slot two looks up the same eleven views through the _02 ids.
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

        // Slot three looks up the same eleven views through the _03 ids.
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
        
        convertView.setTag(viewHolder);
        
        // A slot is shown only when its index lies inside the list and the product there is
        // non-null. With 7 products, row 2 checks indices 6, 7 and 8, so only the first slot stays
        // visible and the other two are GONE.
        if (position * 3 < contentGoodsVo.getProduct_list().size() && contentGoodsVo.getProduct_list().get(position * 3) != null){
            viewHolder.shop_goods_big_two_small_list_item_01.setVisibility(View.VISIBLE);
        } else {
        	viewHolder.shop_goods_big_two_small_list_item_01.setVisibility(View.GONE);
        }
        // Second slot, index position*3+1, with the same bounds and null test.
        if (position * 3+1 < contentGoodsVo.getProduct_list().size() && contentGoodsVo.getProduct_list().get(position * 3+1) != null){
            viewHolder.shop_goods_big_two_small_list_item_02.setVisibility(View.VISIBLE);
        } else {
        	viewHolder.shop_goods_big_two_small_list_item_02.setVisibility(View.GONE);
        }
        // Third slot, index position*3+2; the bounds test comes first so that get is never called
        // past the end of the list.
        if (position * 3+2 < contentGoodsVo.getProduct_list().size() && contentGoodsVo.getProduct_list().get(position * 3+2) != null){
            viewHolder.shop_goods_big_two_small_list_item_03.setVisibility(View.VISIBLE);
        } else {
        	viewHolder.shop_goods_big_two_small_list_item_03.setVisibility(View.GONE);
        }
        // Binding repeats the guard of the visibility step, so a hidden slot is never filled and
        // keeps whatever its layout defines.
        if (position * 3 < contentGoodsVo.getProduct_list().size() && contentGoodsVo.getProduct_list().get(position * 3) != null){


            // Glide runs only for a non-null image URL. It shows empty_default while loading and
            // when the load fails, and dontAnimate puts the image in without a fade; with a null
            // URL the view keeps its layout image.
            if (contentGoodsVo.getProduct_list().get(position * 3).getImage() != null)
                Glide.with(context).load(contentGoodsVo.getProduct_list().get(position * 3).getImage()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).dontAnimate().into(viewHolder.shop_goods_big_two_small_list_item_01_img);
            // The name is written to both name views and the price to all three price views, so
            // whichever of them the flag logic below leaves visible already has its text.
            viewHolder.shop_goods_big_two_small_list_item_01_name.setText(contentGoodsVo.getProduct_list().get(position * 3).getName());
            viewHolder.shop_goods_big_two_small_list_item_01_rel_name.setText(contentGoodsVo.getProduct_list().get(position * 3).getName());

            // Each price is the adapter_renminbi string followed by the product's price joined by
            // string concatenation, with no number formatting.
            viewHolder.shop_goods_big_two_small_list_item_01_price.setText(context.getResources().getString(R.string.adapter_renminbi)+contentGoodsVo.getProduct_list().get(position * 3).getPrice());
            // Only the under-image price gets the main color; the two rel prices keep the color
            // from the layout.
            viewHolder.shop_goods_big_two_small_list_item_01_price.setTextColor(Constant.getMaincolor());
            viewHolder.shop_goods_big_two_small_list_item_01_rel_price.setText(context.getResources().getString(R.string.adapter_renminbi)+contentGoodsVo.getProduct_list().get(position * 3).getPrice());
            viewHolder.shop_goods_big_two_small_list_item_01_rel_price_02.setText(context.getResources().getString(R.string.adapter_renminbi)+contentGoodsVo.getProduct_list().get(position * 3).getPrice());

            // replaced by the add-to-cart listener set further below
            viewHolder.shop_goods_big_two_small_list_item_01_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
        // Slot two binds product position*3+1 the same way slot one binds position*3.
        if (position * 3+1 < contentGoodsVo.getProduct_list().size() && contentGoodsVo.getProduct_list().get(position * 3+1) != null){


            if (contentGoodsVo.getProduct_list().get(position * 3+1).getImage() != null)
                Glide.with(context).load(contentGoodsVo.getProduct_list().get(position * 3+1).getImage()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).dontAnimate().into(viewHolder.shop_goods_big_two_small_list_item_02_img);
            viewHolder.shop_goods_big_two_small_list_item_02_name.setText(contentGoodsVo.getProduct_list().get(position * 3+1).getName());
            viewHolder.shop_goods_big_two_small_list_item_02_rel_name.setText(contentGoodsVo.getProduct_list().get(position * 3+1).getName());

            viewHolder.shop_goods_big_two_small_list_item_02_price.setText(context.getResources().getString(R.string.adapter_renminbi)+contentGoodsVo.getProduct_list().get(position * 3+1).getPrice());
            viewHolder.shop_goods_big_two_small_list_item_02_price.setTextColor(Constant.getMaincolor());
            viewHolder.shop_goods_big_two_small_list_item_02_rel_price.setText(context.getResources().getString(R.string.adapter_renminbi)+contentGoodsVo.getProduct_list().get(position * 3+1).getPrice());
            viewHolder.shop_goods_big_two_small_list_item_02_rel_price_02.setText(context.getResources().getString(R.string.adapter_renminbi)+contentGoodsVo.getProduct_list().get(position * 3+1).getPrice());
            viewHolder.shop_goods_big_two_small_list_item_02_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
        // Slot three binds product position*3+2 the same way.
        if (position * 3+2 < contentGoodsVo.getProduct_list().size() && contentGoodsVo.getProduct_list().get(position * 3+2) != null){


            if (contentGoodsVo.getProduct_list().get(position * 3+2).getImage() != null)
                Glide.with(context).load(contentGoodsVo.getProduct_list().get(position * 3+2).getImage()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).dontAnimate().into(viewHolder.shop_goods_big_two_small_list_item_03_img);
            viewHolder.shop_goods_big_two_small_list_item_03_name.setText(contentGoodsVo.getProduct_list().get(position * 3+2).getName());
            viewHolder.shop_goods_big_two_small_list_item_03_rel_name.setText(contentGoodsVo.getProduct_list().get(position * 3+2).getName());

            viewHolder.shop_goods_big_two_small_list_item_03_price.setText(context.getResources().getString(R.string.adapter_renminbi)+contentGoodsVo.getProduct_list().get(position * 3+2).getPrice());
            viewHolder.shop_goods_big_two_small_list_item_03_price.setTextColor(Constant.getMaincolor());
            viewHolder.shop_goods_big_two_small_list_item_03_rel_price.setText(context.getResources().getString(R.string.adapter_renminbi)+contentGoodsVo.getProduct_list().get(position * 3+2).getPrice());
            viewHolder.shop_goods_big_two_small_list_item_03_rel_price_02.setText(context.getResources().getString(R.string.adapter_renminbi)+contentGoodsVo.getProduct_list().get(position * 3+2).getPrice());
            viewHolder.shop_goods_big_two_small_list_item_03_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

        // The buy-button type sets the icon of the three under-image add buttons only; the rel add
        // buttons keep their layout icon. Null or "1" gives the cart icon tinted with the main
        // color, "2", "3" and "4" pick add_02, add_03 and add_04, and any other value leaves the
        // layout's icon as it is.
        if (contentGoodsVo.getBuy_btn_type()!=null&&!contentGoodsVo.getBuy_btn_type().equals("1")) {
        	if (contentGoodsVo.getBuy_btn_type().equals("2")){
        		viewHolder.shop_goods_big_two_small_list_item_01_add.setImageResource(R.drawable.add_02);
        		viewHolder.shop_goods_big_two_small_list_item_02_add.setImageResource(R.drawable.add_02);
        		viewHolder.shop_goods_big_two_small_list_item_03_add.setImageResource(R.drawable.add_02);
        	}else if (contentGoodsVo.getBuy_btn_type().equals("3")){
        		viewHolder.shop_goods_big_two_small_list_item_01_add.setImageResource(R.drawable.add_03);
        		viewHolder.shop_goods_big_two_small_list_item_02_add.setImageResource(R.drawable.add_03);
        		viewHolder.shop_goods_big_two_small_list_item_03_add.setImageResource(R.drawable.add_03);
        	}else if (contentGoodsVo.getBuy_btn_type().equals("4")){
        		viewHolder.shop_goods_big_two_small_list_item_01_add.setImageResource(R.drawable.add_04);
        		viewHolder.shop_goods_big_two_small_list_item_02_add.setImageResource(R.drawable.add_04);
        		viewHolder.shop_goods_big_two_small_list_item_03_add.setImageResource(R.drawable.add_04);
        	}
        }else {
        	// Only this branch sets a color filter. Because every row is freshly inflated, the
        	// numbered icons of the other branches never pick up this tint.
        	viewHolder.shop_goods_big_two_small_list_item_01_add.setImageResource(R.drawable.icon_gou_wuche);
    		viewHolder.shop_goods_big_two_small_list_item_01_add.setColorFilter(Constant.getMaincolor());
    		viewHolder.shop_goods_big_two_small_list_item_02_add.setImageResource(R.drawable.icon_gou_wuche);
    		viewHolder.shop_goods_big_two_small_list_item_02_add.setColorFilter(Constant.getMaincolor());
    		viewHolder.shop_goods_big_two_small_list_item_03_add.setImageResource(R.drawable.icon_gou_wuche);
    		viewHolder.shop_goods_big_two_small_list_item_03_add.setColorFilter(Constant.getMaincolor());
        }
        
        // The size type picks one of two modes. Null or "0" runs the else branch, which hides the
        // rel group and drives the under-image views; "2" hides the name blocks and rel add
        // buttons and picks which rel prices remain. Any other value skips this whole block and
        // leaves every view at its layout default.
        if (contentGoodsVo.getSize_type() != null && !contentGoodsVo.getSize_type().equals("0")) {
        	if (contentGoodsVo.getSize_type().equals("2")){
        		viewHolder.shop_goods_big_two_small_list_item_01_rel_02_name.setVisibility(View.GONE);
        		viewHolder.shop_goods_big_two_small_list_item_02_rel_02_name.setVisibility(View.GONE);
        		viewHolder.shop_goods_big_two_small_list_item_03_rel_02_name.setVisibility(View.GONE);

        		// In this mode the buy-button flag is never read, so the under-image add buttons
        		// keep the visibility the layout gives them.
        		viewHolder.shop_goods_big_two_small_list_item_01_rel_add.setVisibility(View.GONE);
        		viewHolder.shop_goods_big_two_small_list_item_02_rel_add.setVisibility(View.GONE);
        		viewHolder.shop_goods_big_two_small_list_item_03_rel_add.setVisibility(View.GONE);
        		
                // With the title on, the price flag decides the rel prices: price on keeps
                // rel_price and hides rel_price_02, price off hides both.
                if (contentGoodsVo.getShow_title() != null && !contentGoodsVo.getShow_title().equals("0")) {
                	if (contentGoodsVo.getPrice() != null && !contentGoodsVo.getPrice().equals("0")) {
                    	viewHolder.shop_goods_big_two_small_list_item_01_rel_price_02.setVisibility(View.GONE);
                    	viewHolder.shop_goods_big_two_small_list_item_02_rel_price_02.setVisibility(View.GONE);
                    	viewHolder.shop_goods_big_two_small_list_item_03_rel_price_02.setVisibility(View.GONE);
                	}else{
                    	viewHolder.shop_goods_big_two_small_list_item_01_rel_price.setVisibility(View.GONE);
                    	viewHolder.shop_goods_big_two_small_list_item_02_rel_price.setVisibility(View.GONE);
                    	viewHolder.shop_goods_big_two_small_list_item_03_rel_price.setVisibility(View.GONE);
                    	viewHolder.shop_goods_big_two_small_list_item_01_rel_price_02.setVisibility(View.GONE);
                    	viewHolder.shop_goods_big_two_small_list_item_02_rel_price_02.setVisibility(View.GONE);
                    	viewHolder.shop_goods_big_two_small_list_item_03_rel_price_02.setVisibility(View.GONE);
                	}
                }else {
                	// With the title off, the whole rel group is hidden in both arms; the
                	// price-off arm also hides rel_price_02.
                	if (contentGoodsVo.getPrice() != null && !contentGoodsVo.getPrice().equals("0")) {
                		viewHolder.shop_goods_big_two_small_list_item_01_rel.setVisibility(View.GONE);
                		viewHolder.shop_goods_big_two_small_list_item_02_rel.setVisibility(View.GONE);
                		viewHolder.shop_goods_big_two_small_list_item_03_rel.setVisibility(View.GONE);
                	}else{
                    	viewHolder.shop_goods_big_two_small_list_item_01_rel.setVisibility(View.GONE);
                    	viewHolder.shop_goods_big_two_small_list_item_02_rel.setVisibility(View.GONE);
                    	viewHolder.shop_goods_big_two_small_list_item_03_rel.setVisibility(View.GONE);
                    	viewHolder.shop_goods_big_two_small_list_item_01_rel_price_02.setVisibility(View.GONE);
                    	viewHolder.shop_goods_big_two_small_list_item_02_rel_price_02.setVisibility(View.GONE);
                    	viewHolder.shop_goods_big_two_small_list_item_03_rel_price_02.setVisibility(View.GONE);
                	}
                }
        	}
        }else {
        	// Size type off: the rel group, its second price and its add button are hidden in all
        	// three slots first. The title, price and buy-button flags then act on the under-image
        	// views only.
        	viewHolder.shop_goods_big_two_small_list_item_01_rel.setVisibility(View.GONE);
    		viewHolder.shop_goods_big_two_small_list_item_01_rel_price_02.setVisibility(View.GONE);
    		viewHolder.shop_goods_big_two_small_list_item_01_rel_add.setVisibility(View.GONE);
    		viewHolder.shop_goods_big_two_small_list_item_02_rel.setVisibility(View.GONE);
    		viewHolder.shop_goods_big_two_small_list_item_02_rel_price_02.setVisibility(View.GONE);
    		viewHolder.shop_goods_big_two_small_list_item_02_rel_add.setVisibility(View.GONE);
    		viewHolder.shop_goods_big_two_small_list_item_03_rel.setVisibility(View.GONE);
    		viewHolder.shop_goods_big_two_small_list_item_03_rel_price_02.setVisibility(View.GONE);
    		viewHolder.shop_goods_big_two_small_list_item_03_rel_add.setVisibility(View.GONE);
        	
        	// Title on, price on: names and prices stay and only the buy-button flag matters. For
        	// example, show_title "1", price "1", buy_btn "0" hides the three under-image add
        	// buttons.
        	if (contentGoodsVo.getShow_title() != null && !contentGoodsVo.getShow_title().equals("0")) {
        		if (contentGoodsVo.getPrice() != null && !contentGoodsVo.getPrice().equals("0")) {
        			if (contentGoodsVo.getBuy_btn() != null && !contentGoodsVo.getBuy_btn().equals("0")) {
                        viewHolder.shop_goods_big_two_small_list_item_01_add.setVisibility(View.VISIBLE);
                        viewHolder.shop_goods_big_two_small_list_item_02_add.setVisibility(View.VISIBLE);
                        viewHolder.shop_goods_big_two_small_list_item_03_add.setVisibility(View.VISIBLE);
                    }else {
                    	viewHolder.shop_goods_big_two_small_list_item_01_add.setVisibility(View.GONE);
                    	viewHolder.shop_goods_big_two_small_list_item_02_add.setVisibility(View.GONE);
                    	viewHolder.shop_goods_big_two_small_list_item_03_add.setVisibility(View.GONE);
                    }
        		}else {
                	// Price off hides the under-image prices, and the buy-button flag still
                	// decides the under-image add buttons.
                	viewHolder.shop_goods_big_two_small_list_item_01_price.setVisibility(View.GONE);
                	viewHolder.shop_goods_big_two_small_list_item_02_price.setVisibility(View.GONE);
                	viewHolder.shop_goods_big_two_small_list_item_03_price.setVisibility(View.GONE);
            		
                	viewHolder.shop_goods_big_two_small_list_item_01_rel_add.setVisibility(View.GONE);
                	viewHolder.shop_goods_big_two_small_list_item_02_rel_add.setVisibility(View.GONE);
                	viewHolder.shop_goods_big_two_small_list_item_03_rel_add.setVisibility(View.GONE);
                	if (contentGoodsVo.getBuy_btn() != null && !contentGoodsVo.getBuy_btn().equals("0")) {
                		viewHolder.shop_goods_big_two_small_list_item_01_add.setVisibility(View.VISIBLE);
                		viewHolder.shop_goods_big_two_small_list_item_02_add.setVisibility(View.VISIBLE);
                		viewHolder.shop_goods_big_two_small_list_item_03_add.setVisibility(View.VISIBLE);
                    }else {
                    	viewHolder.shop_goods_big_two_small_list_item_01_add.setVisibility(View.GONE);
                    	viewHolder.shop_goods_big_two_small_list_item_02_add.setVisibility(View.GONE);
                    	viewHolder.shop_goods_big_two_small_list_item_03_add.setVisibility(View.GONE);
                    }
        		}
        	}else {
        		// Title off hides the under-image names, and then the price and buy-button flags
        		// apply as in the title-on branch.
        		viewHolder.shop_goods_big_two_small_list_item_01_name.setVisibility(View.GONE);
        		viewHolder.shop_goods_big_two_small_list_item_02_name.setVisibility(View.GONE);
        		viewHolder.shop_goods_big_two_small_list_item_03_name.setVisibility(View.GONE);
        		// Title off with price on: prices stay, and buy_btn null or "0" hides the add
        		// buttons.
        		if (contentGoodsVo.getPrice() != null && !contentGoodsVo.getPrice().equals("0")) {
        			if (contentGoodsVo.getBuy_btn() != null && !contentGoodsVo.getBuy_btn().equals("0")) {
                        viewHolder.shop_goods_big_two_small_list_item_01_add.setVisibility(View.VISIBLE);
                        viewHolder.shop_goods_big_two_small_list_item_02_add.setVisibility(View.VISIBLE);
                        viewHolder.shop_goods_big_two_small_list_item_03_add.setVisibility(View.VISIBLE);
                    }else {
                    	viewHolder.shop_goods_big_two_small_list_item_01_add.setVisibility(View.GONE);
                    	viewHolder.shop_goods_big_two_small_list_item_02_add.setVisibility(View.GONE);
                    	viewHolder.shop_goods_big_two_small_list_item_03_add.setVisibility(View.GONE);
                    }
        		}else {
        			// Title and price both off hide the names and the prices, leaving the image
        			// and, if the buy-button flag allows, the add button.
        			viewHolder.shop_goods_big_two_small_list_item_01_price.setVisibility(View.GONE);
                	viewHolder.shop_goods_big_two_small_list_item_02_price.setVisibility(View.GONE);
                	viewHolder.shop_goods_big_two_small_list_item_03_price.setVisibility(View.GONE);
                	// Title and price both off with buy on: the under-image add button is shown,
                	// since the overlay add button sits in the overlay parent set GONE above.
                	if (contentGoodsVo.getBuy_btn() != null && !contentGoodsVo.getBuy_btn().equals("0")) {
                		viewHolder.shop_goods_big_two_small_list_item_01_add.setVisibility(View.VISIBLE);
                		viewHolder.shop_goods_big_two_small_list_item_02_add.setVisibility(View.VISIBLE);
                		viewHolder.shop_goods_big_two_small_list_item_03_add.setVisibility(View.VISIBLE);
                		viewHolder.shop_goods_big_two_small_list_item_01_rel_add.setVisibility(View.VISIBLE);
                		viewHolder.shop_goods_big_two_small_list_item_02_rel_add.setVisibility(View.VISIBLE);
                		viewHolder.shop_goods_big_two_small_list_item_03_rel_add.setVisibility(View.VISIBLE);
                    }else {
                    	viewHolder.shop_goods_big_two_small_list_item_01_add.setVisibility(View.GONE);
                    	viewHolder.shop_goods_big_two_small_list_item_02_add.setVisibility(View.GONE);
                    	viewHolder.shop_goods_big_two_small_list_item_03_add.setVisibility(View.GONE);
                    }
                }
        	}
        }
        
        // These listeners replace the empty ones set while binding and are attached to all six add
        // buttons, shown or not. The product is looked up only at tap time, so these buttons must
        // stay out of reach on any slot hidden because its index is past the end of the list.
        viewHolder.shop_goods_big_two_small_list_item_01_add.setOnClickListener(new View.OnClickListener() {
        	@Override
			public void onClick(View view) {
				// The under-image and rel add buttons of one slot send the same product id, so
				// either button starts the same add-to-cart request through the controller.
				controller.getBuyProductMsg(contentGoodsVo.getProduct_list().get(position*3).getProduct_id(),iShowShoppingView);
			}
        });
        viewHolder.shop_goods_big_two_small_list_item_01_rel_add.setOnClickListener(new View.OnClickListener() {
        	@Override
			public void onClick(View view) {
				controller.getBuyProductMsg(contentGoodsVo.getProduct_list().get(position*3).getProduct_id(),iShowShoppingView);
			}
        });
        // Slot two's add buttons use index position*3+1.
        viewHolder.shop_goods_big_two_small_list_item_02_add.setOnClickListener(new View.OnClickListener() {
        	@Override
			public void onClick(View view) {
				controller.getBuyProductMsg(contentGoodsVo.getProduct_list().get(position*3+1).getProduct_id(),iShowShoppingView);
			}
        });
        viewHolder.shop_goods_big_two_small_list_item_02_rel_add.setOnClickListener(new View.OnClickListener() {
        	@Override
			public void onClick(View view) {
				controller.getBuyProductMsg(contentGoodsVo.getProduct_list().get(position*3+1).getProduct_id(),iShowShoppingView);
			}
        });
        // Slot three's add buttons use index position*3+2.
        viewHolder.shop_goods_big_two_small_list_item_03_add.setOnClickListener(new View.OnClickListener() {
        	@Override
			public void onClick(View view) {
				controller.getBuyProductMsg(contentGoodsVo.getProduct_list().get(position*3+2).getProduct_id(),iShowShoppingView);
			}
        });
        viewHolder.shop_goods_big_two_small_list_item_03_rel_add.setOnClickListener(new View.OnClickListener() {
        	@Override
			public void onClick(View view) {
				controller.getBuyProductMsg(contentGoodsVo.getProduct_list().get(position*3+2).getProduct_id(),iShowShoppingView);
			}
        });
        
        // Tapping a slot's image opens ProductDetailsActivity with the product's id and name under
        // PRODUCT_ID and PRODUCT_NAME. Only the images get this listener; names and prices have
        // none.
        viewHolder.shop_goods_big_two_small_list_item_01_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            	Intent intent = new Intent(context, ProductDetailsActivity.class);
				intent.putExtra("PRODUCT_ID", contentGoodsVo.getProduct_list().get(position * 3).getProduct_id());
				intent.putExtra("PRODUCT_NAME", contentGoodsVo.getProduct_list().get(position * 3).getName());
				// The store id comes from the static Constant field, read when the image is
				// tapped, not from the product.
				intent.putExtra("STORE_ID", Constant.StoreId);
				context.startActivity(intent);
            }
        });
        
        // Slot two's image opens the details of product position*3+1.
        viewHolder.shop_goods_big_two_small_list_item_02_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            	Intent intent = new Intent(context, ProductDetailsActivity.class);
				intent.putExtra("PRODUCT_ID", contentGoodsVo.getProduct_list().get(position * 3 + 1).getProduct_id());
				intent.putExtra("PRODUCT_NAME", contentGoodsVo.getProduct_list().get(position * 3 + 1).getName());
				intent.putExtra("STORE_ID", Constant.StoreId);
				context.startActivity(intent);
            }
        });
        
        // Slot three's image opens the details of product position*3+2.
        viewHolder.shop_goods_big_two_small_list_item_03_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            	Intent intent = new Intent(context, ProductDetailsActivity.class);
				intent.putExtra("PRODUCT_ID", contentGoodsVo.getProduct_list().get(position * 3 + 2).getProduct_id());
				intent.putExtra("PRODUCT_NAME", contentGoodsVo.getProduct_list().get(position * 3 + 2).getName());
				intent.putExtra("STORE_ID", Constant.StoreId);
				context.startActivity(intent);
            }
        });
        
        // Returns the row just inflated, with its holder attached as the tag.
        return convertView;
    }

    /**
     * Holds eleven view references for each of the three slots, 33 in all, filled once per getView
     * call.
     */
    public class ViewHolder {
    	private LinearLayout shop_goods_big_two_small_list_item_01;
    	private RelativeLayout shop_goods_big_two_small_list_item_01_rel_02_name;
        private ImageView shop_goods_big_two_small_list_item_01_img;
        private TextView shop_goods_big_two_small_list_item_01_name;
        private TextView shop_goods_big_two_small_list_item_01_price;
        private ImageView shop_goods_big_two_small_list_item_01_add;
        private LinearLayout shop_goods_big_two_small_list_item_01_rel;
        private TextView shop_goods_big_two_small_list_item_01_rel_name;
        private TextView shop_goods_big_two_small_list_item_01_rel_price;
        private TextView shop_goods_big_two_small_list_item_01_rel_price_02;
        private ImageView shop_goods_big_two_small_list_item_01_rel_add;
        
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

    public interface jumpSecondUrlInterface{
        void jumpSecondUrl(int int_position);
    }
}
