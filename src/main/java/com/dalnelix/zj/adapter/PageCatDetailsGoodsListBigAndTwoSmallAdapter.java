/*
 * Turns one content block of goods into list rows of three products each for the category details
 * screen. Row p shows the product_list entries 3p, 3p+1 and 3p+2 in three slots. The constructor
 * fixes the row count once from the list size. getView then builds every row from scratch: it
 * fills names, prices and images, and applies the block-wide flags buy_btn_type, size_type,
 * show_title, price and buy_btn to choose icons and hide views. Add-to-cart taps go to the hosting
 * PageCatDetailsActivity through getBuyProductMsg, and picture taps open ProductDetailsActivity
 * with the product id, the product name and the shop id given at construction.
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
import com.dalnelix.zj.activity.PageCatDetailsActivity;
import com.dalnelix.zj.activity.ProductDetailsActivity;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.entity.ContentGoodsVo;
import com.dalnelix.zj.utils.universalimageloader.core.ImageLoader;

public class PageCatDetailsGoodsListBigAndTwoSmallAdapter extends BaseAdapter {

    public interface jumpSecondUrlInterface{
        public void jumpSecondUrl(int type);
    }

    /**
     * Used to inflate rows, to read the adapter_renminbi string resource for price text, and to
     * start ProductDetailsActivity when a picture is tapped.
     */
    private Context context;
    /**
     * Receives every add-to-cart tap through getBuyProductMsg, with the product behind the tapped
     * slot as its argument.
     */
    private PageCatDetailsActivity shopDetailsActivity;
    /**
     * Source of both the products and the display flags; getView reads it on every bind and the
     * click listeners read it again at tap time.
     */
    private ContentGoodsVo contentGoodsVo;
    /**
     * Row count, equal to the product count divided by three and rounded up; it is computed once
     * in the constructor, so later changes to the list length do not change getCount.
     */
    private int trueSize;
    /**
     * Forwarded unchanged as the STORE_ID extra whenever a product picture opens the details
     * screen.
     */
    private String shopId;

    /**
     * product_list must be non-null when the adapter is built, because its size is read right away
     * to size the rows.
     */
    public PageCatDetailsGoodsListBigAndTwoSmallAdapter(Context context,PageCatDetailsActivity shopDetailsActivity, ContentGoodsVo contentGoodsVo,String shopId) {
        this.context = context;
        this.shopDetailsActivity = shopDetailsActivity;
        this.contentGoodsVo = contentGoodsVo;
        // Rounds up so that a final partial row still gets a row. With 7 products, 7 % 3 = 1, so
        // trueSize = 7 / 3 + 1 = 3 rows and the last row holds one product. With 9 products it is
        // exactly 3, and an empty list gives 0 rows.
        if (contentGoodsVo.getProduct_list().size() % 3 == 0) {
            this.trueSize = contentGoodsVo.getProduct_list().size() / 3;
        } else {
            this.trueSize = contentGoodsVo.getProduct_list().size() / 3 + 1;
        }
        this.shopId = shopId;
    }

    @Override
    public int getCount() {
        // Positions therefore run from 0 to trueSize - 1, so the highest slot index getView reads
        // is 3 * trueSize - 1; when the count is not a multiple of three, that index lies past the
        // list end, and the per-slot bounds checks in getView handle it.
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
     * Builds the row for one position from three consecutive products. It first fills every slot's
     * texts and images, then applies the block flags to choose icon images and visibilities, and
     * finally binds the tap listeners.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Each call creates a new holder and inflates a new row instead of reusing convertView, so
        // every visibility change below starts from the layout's defaults and never from a
        // recycled row's state.
        final ViewHolder viewHolder = new ViewHolder();
        // Inflated with a null parent, so the root's layout parameters are not resolved against
        // the list view.
        convertView = LayoutInflater.from(context).inflate(R.layout.shop_goods_big_two_small_list_item, null);
        // Slot 1 views for product 3p: the slot container, the rel_02_name group, the picture, the
        // plain name and price labels with their add icon, and a _rel block with its own name
        // label, two price labels and a second add icon.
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

        // Slot 2 looks up the same eleven views under the _02 ids, for product 3p + 1.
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

        // Slot 3 looks up the same eleven views under the _03 ids, for product 3p + 2.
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

        // Slot 1 is shown only when index 3p exists and its entry is non-null; otherwise the whole
        // slot is GONE. For position 2 with 7 products, index 6 exists, so slot 1 shows it, while
        // indexes 7 and 8 fail the bounds check and hide slots 2 and 3.
        if (position * 3 < contentGoodsVo.getProduct_list().size() && contentGoodsVo.getProduct_list().get(position * 3) != null) {
            viewHolder.shop_goods_big_two_small_list_item_01.setVisibility(View.VISIBLE);
            // A null image URL skips loading, which leaves the picture at the layout's default
            // because the row was just inflated.
            if (contentGoodsVo.getProduct_list().get(position * 3).getImage() != null) {
                ImageLoader.getInstance().displayImage((contentGoodsVo.getProduct_list().get(position * 3).getImage()), viewHolder.shop_goods_big_two_small_list_item_01_img);
            }
            // The name goes into both the plain and the _rel name labels, and the price into all
            // three price labels; the flag checks further down decide which of these stay visible.
            viewHolder.shop_goods_big_two_small_list_item_01_name.setText(contentGoodsVo.getProduct_list().get(position * 3).getName());
            viewHolder.shop_goods_big_two_small_list_item_01_rel_name.setText(contentGoodsVo.getProduct_list().get(position * 3).getName());
            // Price text is the adapter_renminbi string followed directly by getPrice() as
            // returned, with no further formatting applied here.
            viewHolder.shop_goods_big_two_small_list_item_01_price.setText(context.getResources().getString(R.string.adapter_renminbi) + contentGoodsVo.getProduct_list().get(position * 3).getPrice());
            viewHolder.shop_goods_big_two_small_list_item_01_rel_price.setText(context.getResources().getString(R.string.adapter_renminbi) + contentGoodsVo.getProduct_list().get(position * 3).getPrice());
            viewHolder.shop_goods_big_two_small_list_item_01_rel_price_02.setText(context.getResources().getString(R.string.adapter_renminbi) + contentGoodsVo.getProduct_list().get(position * 3).getPrice());
            viewHolder.shop_goods_big_two_small_list_item_01_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }else {
            viewHolder.shop_goods_big_two_small_list_item_01.setVisibility(View.GONE);
        }
        // The same existence and null check for index 3p + 1 decides whether slot 2 appears.
        if (position * 3 + 1 < contentGoodsVo.getProduct_list().size() && contentGoodsVo.getProduct_list().get(position * 3 + 1) != null) {
            viewHolder.shop_goods_big_two_small_list_item_02.setVisibility(View.VISIBLE);
            if (contentGoodsVo.getProduct_list().get(position * 3 + 1).getImage() != null) {
                ImageLoader.getInstance().displayImage((contentGoodsVo.getProduct_list().get(position * 3 + 1).getImage()), viewHolder.shop_goods_big_two_small_list_item_02_img);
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
        }else {
            viewHolder.shop_goods_big_two_small_list_item_02.setVisibility(View.GONE);
        }
        // The same check for index 3p + 2 decides whether slot 3 appears.
        if (position * 3 + 2 < contentGoodsVo.getProduct_list().size() && contentGoodsVo.getProduct_list().get(position * 3 + 2)!= null) {
            viewHolder.shop_goods_big_two_small_list_item_03.setVisibility(View.VISIBLE);
            if (contentGoodsVo.getProduct_list().get(position * 3 + 2).getImage() != null) {
                ImageLoader.getInstance().displayImage((contentGoodsVo.getProduct_list().get(position * 3 + 2).getImage()), viewHolder.shop_goods_big_two_small_list_item_03_img);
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
        }else {
            viewHolder.shop_goods_big_two_small_list_item_03.setVisibility(View.GONE);
        }

        //购买图标展示
        if (contentGoodsVo.getBuy_btn_type()!=null && !contentGoodsVo.getBuy_btn_type().equals("1")) {
            // Reached for any non-null buy_btn_type other than "1". The values "2", "3" and "4"
            // select add_02, add_03 and add_04 untinted, and any other value leaves the layout's
            // icon. Only the three plain add icons are restyled; the _rel_add icons keep their
            // layout image throughout this method.
            if (contentGoodsVo.getBuy_btn_type().equals("2")) {
                viewHolder.shop_goods_big_two_small_list_item_01_add.setImageResource(R.drawable.add_02);
                viewHolder.shop_goods_big_two_small_list_item_02_add.setImageResource(R.drawable.add_02);
                viewHolder.shop_goods_big_two_small_list_item_03_add.setImageResource(R.drawable.add_02);
            } else if (contentGoodsVo.getBuy_btn_type().equals("3")) {
                viewHolder.shop_goods_big_two_small_list_item_01_add.setImageResource(R.drawable.add_03);
                viewHolder.shop_goods_big_two_small_list_item_02_add.setImageResource(R.drawable.add_03);
                viewHolder.shop_goods_big_two_small_list_item_03_add.setImageResource(R.drawable.add_03);
            } else if (contentGoodsVo.getBuy_btn_type().equals("4")) {
                viewHolder.shop_goods_big_two_small_list_item_01_add.setImageResource(R.drawable.add_04);
                viewHolder.shop_goods_big_two_small_list_item_02_add.setImageResource(R.drawable.add_04);
                viewHolder.shop_goods_big_two_small_list_item_03_add.setImageResource(R.drawable.add_04);
            }
        }else {
            // A null buy_btn_type or "1" selects the cart icon and tints it with
            // Constant.getMaincolor(); this is the only place a color filter is applied.
            viewHolder.shop_goods_big_two_small_list_item_01_add.setImageResource(R.drawable.icon_gou_wuche);
            viewHolder.shop_goods_big_two_small_list_item_01_add.setColorFilter(Constant.getMaincolor());
            viewHolder.shop_goods_big_two_small_list_item_02_add.setImageResource(R.drawable.icon_gou_wuche);
            viewHolder.shop_goods_big_two_small_list_item_02_add.setColorFilter(Constant.getMaincolor());
            viewHolder.shop_goods_big_two_small_list_item_03_add.setImageResource(R.drawable.icon_gou_wuche);
            viewHolder.shop_goods_big_two_small_list_item_03_add.setColorFilter(Constant.getMaincolor());
        }

        // size_type picks the layout mode. Null or "0" goes to the default branch below, "2" goes
        // to the branch that follows, and any other value leaves every visibility at the layout
        // default. The flags show_title, price and buy_btn each count as off when null or "0" and
        // as on for any other value.
        if (contentGoodsVo.getSize_type()!=null && !contentGoodsVo.getSize_type().equals("0")){
            if (contentGoodsVo.getSize_type().equals("2")){
                // Mode "2" hides the rel_02_name groups and the _rel_add icons in all three slots.
                // buy_btn is not consulted in this mode, so the plain add icons keep their layout
                // visibility.
                viewHolder.shop_goods_big_two_small_list_item_01_rel_02_name.setVisibility(View.GONE);
                viewHolder.shop_goods_big_two_small_list_item_02_rel_02_name.setVisibility(View.GONE);
                viewHolder.shop_goods_big_two_small_list_item_03_rel_02_name.setVisibility(View.GONE);

                viewHolder.shop_goods_big_two_small_list_item_01_rel_add.setVisibility(View.GONE);
                viewHolder.shop_goods_big_two_small_list_item_02_rel_add.setVisibility(View.GONE);
                viewHolder.shop_goods_big_two_small_list_item_03_rel_add.setVisibility(View.GONE);

                // With names on, price on keeps rel_price and hides only rel_price_02, while price
                // off hides both _rel price labels.
                if (contentGoodsVo.getShow_title()!=null && !contentGoodsVo.getShow_title().equals("0")){//显示名称

                    if (contentGoodsVo.getPrice()!=null && !contentGoodsVo.getPrice().equals("0")) {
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
                }else{//不显示名称
                    // With names off, the _rel blocks are hidden whatever price says; when price
                    // is also off, rel_price_02 is hidden as well.
                    if(contentGoodsVo.getPrice()!=null && !contentGoodsVo.getPrice().equals("0")) {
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
        }else{
            // Default mode first hides the _rel block, rel_price_02 and _rel_add in each slot, so
            // the nested checks below act mostly on the plain name, price and add views.
            viewHolder.shop_goods_big_two_small_list_item_01_rel.setVisibility(View.GONE);
            viewHolder.shop_goods_big_two_small_list_item_01_rel_price_02.setVisibility(View.GONE);
            viewHolder.shop_goods_big_two_small_list_item_01_rel_add.setVisibility(View.GONE);

            viewHolder.shop_goods_big_two_small_list_item_02_rel.setVisibility(View.GONE);
            viewHolder.shop_goods_big_two_small_list_item_02_rel_price_02.setVisibility(View.GONE);
            viewHolder.shop_goods_big_two_small_list_item_02_rel_add.setVisibility(View.GONE);

            viewHolder.shop_goods_big_two_small_list_item_03_rel.setVisibility(View.GONE);
            viewHolder.shop_goods_big_two_small_list_item_03_rel_price_02.setVisibility(View.GONE);
            viewHolder.shop_goods_big_two_small_list_item_03_rel_add.setVisibility(View.GONE);

            // With names on and price on, buy_btn alone decides the add icons. For example,
            // show_title "1", price "1" and buy_btn "0" keep names and prices visible and hide all
            // three add icons.
            if (contentGoodsVo.getShow_title()!=null && !contentGoodsVo.getShow_title().equals("0")){//显示名称

                if (contentGoodsVo.getPrice()!=null && !contentGoodsVo.getPrice().equals("0")) {
                    if(contentGoodsVo.getBuy_btn()!=null && !contentGoodsVo.getBuy_btn().equals("0")) {
                        viewHolder.shop_goods_big_two_small_list_item_01_add.setVisibility(View.VISIBLE);
                        viewHolder.shop_goods_big_two_small_list_item_02_add.setVisibility(View.VISIBLE);
                        viewHolder.shop_goods_big_two_small_list_item_03_add.setVisibility(View.VISIBLE);
                    }else {
                        viewHolder.shop_goods_big_two_small_list_item_01_add.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_two_small_list_item_02_add.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_two_small_list_item_03_add.setVisibility(View.GONE);
                    }
                }else{
                    // With names on and price off, the plain price labels and the _rel_add icons
                    // are hidden, and then buy_btn decides whether the plain add icons show.
                    viewHolder.shop_goods_big_two_small_list_item_01_price.setVisibility(View.GONE);
                    viewHolder.shop_goods_big_two_small_list_item_02_price.setVisibility(View.GONE);
                    viewHolder.shop_goods_big_two_small_list_item_03_price.setVisibility(View.GONE);

                    viewHolder.shop_goods_big_two_small_list_item_01_rel_add.setVisibility(View.GONE);
                    viewHolder.shop_goods_big_two_small_list_item_02_rel_add.setVisibility(View.GONE);
                    viewHolder.shop_goods_big_two_small_list_item_03_rel_add.setVisibility(View.GONE);


                    if(contentGoodsVo.getBuy_btn()!=null && !contentGoodsVo.getBuy_btn().equals("0")) {
                            viewHolder.shop_goods_big_two_small_list_item_01_add.setVisibility(View.VISIBLE);
                            viewHolder.shop_goods_big_two_small_list_item_02_add.setVisibility(View.VISIBLE);
                            viewHolder.shop_goods_big_two_small_list_item_03_add.setVisibility(View.VISIBLE);
                    } else {
                            viewHolder.shop_goods_big_two_small_list_item_01_add.setVisibility(View.GONE);
                            viewHolder.shop_goods_big_two_small_list_item_02_add.setVisibility(View.GONE);
                            viewHolder.shop_goods_big_two_small_list_item_03_add.setVisibility(View.GONE);
                    }
                }
            }else{//不显示名称
                // With names off, the plain name labels are hidden in all three slots, and price
                // then decides whether the plain price labels stay.
                viewHolder.shop_goods_big_two_small_list_item_01_name.setVisibility(View.GONE);
                viewHolder.shop_goods_big_two_small_list_item_02_name.setVisibility(View.GONE);
                viewHolder.shop_goods_big_two_small_list_item_03_name.setVisibility(View.GONE);

                if(contentGoodsVo.getPrice()!=null && !contentGoodsVo.getPrice().equals("0")) {//显示价格
                    // With price on, only the plain add icons depend on buy_btn; names stay hidden
                    // and prices stay visible.
                    if(contentGoodsVo.getBuy_btn()!=null && !contentGoodsVo.getBuy_btn().equals("0")) {
                        viewHolder.shop_goods_big_two_small_list_item_01_add.setVisibility(View.VISIBLE);
                        viewHolder.shop_goods_big_two_small_list_item_02_add.setVisibility(View.VISIBLE);
                        viewHolder.shop_goods_big_two_small_list_item_03_add.setVisibility(View.VISIBLE);
                    }else {
                        viewHolder.shop_goods_big_two_small_list_item_01_add.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_two_small_list_item_02_add.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_two_small_list_item_03_add.setVisibility(View.GONE);
                    }
                }else{//不显示价格
                    // With both names and price off, only the picture and possibly the add icons
                    // remain in each slot.
                    viewHolder.shop_goods_big_two_small_list_item_01_price.setVisibility(View.GONE);
                    viewHolder.shop_goods_big_two_small_list_item_02_price.setVisibility(View.GONE);
                    viewHolder.shop_goods_big_two_small_list_item_03_price.setVisibility(View.GONE);

                    // This is the only path that makes the overlay add buttons visible, with name
                    // and price both off and buy_btn on. The overlay block holding them was hidden
                    // at line 222, so the add buttons under the pictures are shown too.
                    if(contentGoodsVo.getBuy_btn()!=null && !contentGoodsVo.getBuy_btn().equals("0")) {
                        viewHolder.shop_goods_big_two_small_list_item_01_add.setVisibility(View.VISIBLE);
                        viewHolder.shop_goods_big_two_small_list_item_02_add.setVisibility(View.VISIBLE);
                        viewHolder.shop_goods_big_two_small_list_item_03_add.setVisibility(View.VISIBLE);

                        viewHolder.shop_goods_big_two_small_list_item_01_rel_add.setVisibility(View.VISIBLE);
                        viewHolder.shop_goods_big_two_small_list_item_02_rel_add.setVisibility(View.VISIBLE);
                        viewHolder.shop_goods_big_two_small_list_item_03_rel_add.setVisibility(View.VISIBLE);
                    } else {
                        // When buy_btn is off, the _rel_add icons stay hidden as set by the
                        // default-mode block, and the plain add icons are hidden too.
                        viewHolder.shop_goods_big_two_small_list_item_01_add.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_two_small_list_item_02_add.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_two_small_list_item_03_add.setVisibility(View.GONE);
                    }
                }
            }
        }

        //加购物车
        viewHolder.shop_goods_big_two_small_list_item_01_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both add icons of slot 1 pass product 3p to getBuyProductMsg. The lookup runs at
                // tap time, so it uses the list contents at that moment. The listeners are bound
                // even for slots hidden above, but those slots are GONE and receive no taps.
                shopDetailsActivity.getBuyProductMsg(contentGoodsVo.getProduct_list().get(position * 3));
            }
        });
        viewHolder.shop_goods_big_two_small_list_item_01_rel_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shopDetailsActivity.getBuyProductMsg(contentGoodsVo.getProduct_list().get(position * 3));
            }
        });
        viewHolder.shop_goods_big_two_small_list_item_02_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Slot 2's add icons use index 3p + 1, so for position 1 that is product 4.
                shopDetailsActivity.getBuyProductMsg(contentGoodsVo.getProduct_list().get(position * 3+1));
            }
        });
        viewHolder.shop_goods_big_two_small_list_item_02_rel_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shopDetailsActivity.getBuyProductMsg(contentGoodsVo.getProduct_list().get(position * 3+1));
            }
        });
        viewHolder.shop_goods_big_two_small_list_item_03_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Slot 3's add icons use index 3p + 2, so for position 1 that is product 5.
                shopDetailsActivity.getBuyProductMsg(contentGoodsVo.getProduct_list().get(position * 3+2));
            }
        });
        viewHolder.shop_goods_big_two_small_list_item_03_rel_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shopDetailsActivity.getBuyProductMsg(contentGoodsVo.getProduct_list().get(position * 3+2));
            }
        });

        //跳转详情页面
        viewHolder.shop_goods_big_two_small_list_item_01_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the details screen for product 3p, passing its id and name as PRODUCT_ID
                // and PRODUCT_NAME and the constructor's shopId as STORE_ID; context.startActivity
                // launches it from the adapter's context.
                Intent intent = new Intent(context, ProductDetailsActivity.class);
                intent.putExtra("PRODUCT_ID", contentGoodsVo.getProduct_list().get(position*3).getProduct_id());
                intent.putExtra("PRODUCT_NAME", contentGoodsVo.getProduct_list().get(position*3).getName());
                intent.putExtra("STORE_ID", shopId);
                context.startActivity(intent);
            }
        });
        viewHolder.shop_goods_big_two_small_list_item_02_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Slot 2's picture sends the same three extras for product 3p + 1.
                Intent intent = new Intent(context, ProductDetailsActivity.class);
                intent.putExtra("PRODUCT_ID", contentGoodsVo.getProduct_list().get(position*3+1).getProduct_id());
                intent.putExtra("PRODUCT_NAME", contentGoodsVo.getProduct_list().get(position*3+1).getName());
                intent.putExtra("STORE_ID", shopId);
                context.startActivity(intent);
            }
        });
        viewHolder.shop_goods_big_two_small_list_item_03_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Slot 3's picture sends the same three extras for product 3p + 2.
                Intent intent = new Intent(context, ProductDetailsActivity.class);
                intent.putExtra("PRODUCT_ID", contentGoodsVo.getProduct_list().get(position*3+2).getProduct_id());
                intent.putExtra("PRODUCT_NAME", contentGoodsVo.getProduct_list().get(position*3+2).getName());
                intent.putExtra("STORE_ID", shopId);
                context.startActivity(intent);
            }
        });

        // Returns the freshly inflated row with its holder attached as the tag.
        return convertView;
    }

    /**
     * Holds the eleven views of each of the three slots in one row; getView fills every field
     * right after inflating the row.
     */
    public class ViewHolder {
        /**
         * Slot 1 container, GONE when product 3p is past the list end or null.
         */
        private LinearLayout shop_goods_big_two_small_list_item_01;
        /**
         * Group hidden only in size_type "2" mode.
         */
        private RelativeLayout shop_goods_big_two_small_list_item_01_rel_02_name;
        private ImageView shop_goods_big_two_small_list_item_01_img;
        private TextView shop_goods_big_two_small_list_item_01_name;
        private TextView shop_goods_big_two_small_list_item_01_price;
        /**
         * Plain add icon: buy_btn_type sets its image, and in default mode buy_btn sets its
         * visibility.
         */
        private ImageView shop_goods_big_two_small_list_item_01_add;
        /**
         * _rel block, hidden in default mode and in size_type "2" whenever names are off.
         */
        private LinearLayout shop_goods_big_two_small_list_item_01_rel;
        private TextView shop_goods_big_two_small_list_item_01_rel_name;
        private TextView shop_goods_big_two_small_list_item_01_rel_price;
        /**
         * Third price label. It keeps its layout visibility only in size_type "2" with names off
         * and price on, or for size_type values other than null, "0" and "2"; every other path
         * hides it.
         */
        private TextView shop_goods_big_two_small_list_item_01_rel_price_02;
        /**
         * _rel_add icon, hidden in both handled size_type modes except when default mode has names
         * and price off and buy_btn on.
         */
        private ImageView shop_goods_big_two_small_list_item_01_rel_add;

        /**
         * The same eleven views for slot 2, which shows product 3p + 1.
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
         * The same eleven views for slot 3, which shows product 3p + 2.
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
