/*
 * Supplies rows to an Android list for one product group, placing up to three products in each
 * row. The constructor picks the group at currPosition from the content object and fixes the row
 * count. getView then maps row i to products 3i, 3i+1 and 3i+2, fills each slot's image, name and
 * price, and hides any slot that is past the end of the list or holds null. Group-wide settings on
 * the same content object (buy_btn_type, size_type, show_title, price, buy_btn) then choose the
 * add-icon drawable and which name, price and button views stay visible. The adapter only reads
 * the content object and never writes to it.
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

import com.bumptech.glide.Glide;
import com.dalnelix.zj.R;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.entity.ContentGoodsGroup02Vo;
import com.dalnelix.zj.entity.ContentGoodsGroupListVo02;
import com.dalnelix.zj.entity.ContentGoodsProductListVo;

/**
 *
 * 类：店铺详情商品列表 Adapter，每行显示三个商品（一大两小）
 *
 */
public class ShopDetailsGoodsListBigAndTwoSmallAdapter02 extends BaseAdapter {

    /**
     * Used to inflate the row layouts, to read the currency prefix string resource, and as the
     * Glide context for loading images.
     */
    private Context context;
    /**
     * Holds the group list and the display settings that every row shares; every product lookup
     * goes back through it rather than through a cached product list.
     */
    private ContentGoodsGroup02Vo contentGoodsGroup02Vo;
    /**
     * Row count, computed once in the constructor. If the product list grows or shrinks later,
     * getCount keeps returning the old value until a new adapter is built.
     */
    private int trueSize;
    /**
     * Index into goods_group_list that selects the single group this adapter shows; the
     * constructor and every lookup in getView use this same index.
     */
    private int currPosition;

    /**
     * Precondition: currPosition must be a valid index into goods_group_list, and that group's
     * product list must be non-null, or the size lookups here throw before the adapter exists. An
     * empty product list is allowed and gives zero rows.
     */
    public ShopDetailsGoodsListBigAndTwoSmallAdapter02(Context context, ContentGoodsGroup02Vo contentGoodsGroup02Vo, int currPosition) {
        this.context = context;
        this.contentGoodsGroup02Vo = contentGoodsGroup02Vo;
        this.currPosition = currPosition;
        // 行数：每行三个商品，向上取整
        if (contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().size() %3 ==0){
            // Exact-multiple case: 6 products give 6 % 3 == 0, so 6 / 3 = 2 full rows.
            trueSize = contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().size() / 3;
        } else {
            // Remainder case: 7 products give 7 % 3 == 1, so the integer division 7 / 3 = 2 gets
            // one extra row for 3 rows in all, and the last row holds a single product.
            trueSize = contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().size() / 3 + 1;
        }

    }

    /**
     * Returns the cached row count, not the product count; with 7 products the list asks for 3
     * rows.
     */
    @Override
    public int getCount() {
        return trueSize;
    }

    @Override
    public Object getItem(int i) {
        return contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(i/3);
    }

    @Override
    public long getItemId(int i) {
        return i/3;
    }


    /**
     * Builds every row from a freshly inflated layout and does not reuse the view passed in, so no
     * text, image or visibility from an earlier row carries over. Each visibility call below
     * therefore changes a view only relative to its layout default. Slot filling runs first and
     * sets each whole slot container visible or gone. The later rules never touch those three
     * containers, so a slot hidden for lack of a product stays hidden whatever the flags say.
     */
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder viewHolder = new ViewHolder();

        // Each call inflates the row layout again; the 33 lookups below bind 11 views per slot
        // into the holder.
        View localView = LayoutInflater.from(context).inflate(R.layout.shop_goods_big_two_small_list_item, null);
        // Slot 1 views are the container, a plain group (image, name, price, add icon), a
        // rel_02_name layout, and a _rel group with its own name, two prices and add icon. Both
        // groups receive the same product data, so size_type only has to switch visibility between
        // them.
        viewHolder.shop_goods_big_two_small_list_item_01 = (LinearLayout) localView.findViewById(R.id.shop_goods_big_two_small_list_item_01);
        viewHolder.shop_goods_big_two_small_list_item_01_rel_02_name = (RelativeLayout) localView.findViewById(R.id.shop_goods_big_two_small_list_item_01_rel_02_name);
        viewHolder.shop_goods_big_two_small_list_item_01_img = (ImageView) localView.findViewById(R.id.shop_goods_big_two_small_list_item_01_img);
        viewHolder.shop_goods_big_two_small_list_item_01_name = (TextView) localView.findViewById(R.id.shop_goods_big_two_small_list_item_01_name);
        viewHolder.shop_goods_big_two_small_list_item_01_price = (TextView) localView.findViewById(R.id.shop_goods_big_two_small_list_item_01_price);
        viewHolder.shop_goods_big_two_small_list_item_01_add = (ImageView) localView.findViewById(R.id.shop_goods_big_two_small_list_item_01_add);

        viewHolder.shop_goods_big_two_small_list_item_01_rel = (LinearLayout) localView.findViewById(R.id.shop_goods_big_two_small_list_item_01_rel);
        viewHolder.shop_goods_big_two_small_list_item_01_rel_name= (TextView) localView.findViewById(R.id.shop_goods_big_two_small_list_item_01_rel_name);
        viewHolder.shop_goods_big_two_small_list_item_01_rel_price = (TextView) localView.findViewById(R.id.shop_goods_big_two_small_list_item_01_rel_price);
        viewHolder.shop_goods_big_two_small_list_item_01_rel_price_02 = (TextView) localView.findViewById(R.id.shop_goods_big_two_small_list_item_01_rel_price_02);
        viewHolder.shop_goods_big_two_small_list_item_01_rel_add = (ImageView) localView.findViewById(R.id.shop_goods_big_two_small_list_item_01_rel_add);


        // Slot 2 mirrors slot 1 with the _02 ids and shows product 3i+1.
        viewHolder.shop_goods_big_two_small_list_item_02 = (LinearLayout) localView.findViewById(R.id.shop_goods_big_two_small_list_item_02);
        viewHolder.shop_goods_big_two_small_list_item_02_rel_02_name = (RelativeLayout) localView.findViewById(R.id.shop_goods_big_two_small_list_item_02_rel_02_name);
        viewHolder.shop_goods_big_two_small_list_item_02_img = (ImageView) localView.findViewById(R.id.shop_goods_big_two_small_list_item_02_img);
        viewHolder.shop_goods_big_two_small_list_item_02_name = (TextView) localView.findViewById(R.id.shop_goods_big_two_small_list_item_02_name);
        viewHolder.shop_goods_big_two_small_list_item_02_price = (TextView) localView.findViewById(R.id.shop_goods_big_two_small_list_item_02_price);
        viewHolder.shop_goods_big_two_small_list_item_02_add = (ImageView) localView.findViewById(R.id.shop_goods_big_two_small_list_item_02_add);

        viewHolder.shop_goods_big_two_small_list_item_02_rel = (LinearLayout) localView.findViewById(R.id.shop_goods_big_two_small_list_item_02_rel);
        viewHolder.shop_goods_big_two_small_list_item_02_rel_name= (TextView) localView.findViewById(R.id.shop_goods_big_two_small_list_item_02_rel_name);
        viewHolder.shop_goods_big_two_small_list_item_02_rel_price = (TextView) localView.findViewById(R.id.shop_goods_big_two_small_list_item_02_rel_price);
        viewHolder.shop_goods_big_two_small_list_item_02_rel_price_02 = (TextView) localView.findViewById(R.id.shop_goods_big_two_small_list_item_02_rel_price_02);
        viewHolder.shop_goods_big_two_small_list_item_02_rel_add = (ImageView) localView.findViewById(R.id.shop_goods_big_two_small_list_item_02_rel_add);

        // Slot 3 mirrors slot 1 with the _03 ids and shows product 3i+2.
        viewHolder.shop_goods_big_two_small_list_item_03 = (LinearLayout) localView.findViewById(R.id.shop_goods_big_two_small_list_item_03);
        viewHolder.shop_goods_big_two_small_list_item_03_rel_02_name = (RelativeLayout) localView.findViewById(R.id.shop_goods_big_two_small_list_item_03_rel_02_name);
        viewHolder.shop_goods_big_two_small_list_item_03_img = (ImageView) localView.findViewById(R.id.shop_goods_big_two_small_list_item_03_img);
        viewHolder.shop_goods_big_two_small_list_item_03_name = (TextView) localView.findViewById(R.id.shop_goods_big_two_small_list_item_03_name);
        viewHolder.shop_goods_big_two_small_list_item_03_price = (TextView) localView.findViewById(R.id.shop_goods_big_two_small_list_item_03_price);
        viewHolder.shop_goods_big_two_small_list_item_03_add = (ImageView) localView.findViewById(R.id.shop_goods_big_two_small_list_item_03_add);

        viewHolder.shop_goods_big_two_small_list_item_03_rel = (LinearLayout) localView.findViewById(R.id.shop_goods_big_two_small_list_item_03_rel);
        viewHolder.shop_goods_big_two_small_list_item_03_rel_name= (TextView) localView.findViewById(R.id.shop_goods_big_two_small_list_item_03_rel_name);
        viewHolder.shop_goods_big_two_small_list_item_03_rel_price = (TextView) localView.findViewById(R.id.shop_goods_big_two_small_list_item_03_rel_price);
        viewHolder.shop_goods_big_two_small_list_item_03_rel_price_02 = (TextView) localView.findViewById(R.id.shop_goods_big_two_small_list_item_03_rel_price_02);
        viewHolder.shop_goods_big_two_small_list_item_03_rel_add = (ImageView) localView.findViewById(R.id.shop_goods_big_two_small_list_item_03_rel_add);

        // Attaches the holder to the row view as its tag.
        localView.setTag(viewHolder);

        // The bounds test runs first and || short-circuits, so get(i*3) is never called with an
        // index past the end. Worked case with 7 products and row i = 2: index 6 < 7, so slot 1
        // shows the seventh product. Indices 7 and 8 fail the same test below, so slots 2 and 3
        // are set GONE. A null entry inside the list also hides its slot instead of reaching
        // getImage.
        if (!(i*3 < contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().size())||contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(i*3) == null){
            viewHolder.shop_goods_big_two_small_list_item_01.setVisibility(View.GONE);
        } else {
            viewHolder.shop_goods_big_two_small_list_item_01.setVisibility(View.VISIBLE);
            // A null image URL skips Glide entirely and leaves the ImageView as the layout
            // inflates it. Otherwise empty_default shows while the image loads and again if the
            // load fails, and dontAnimate turns off Glide's fade-in.
            if (contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(i*3).getImage() !=null){
                Glide.with(context).load(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(i*3).getImage()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).dontAnimate().into(viewHolder.shop_goods_big_two_small_list_item_01_img);
            }
            // The name goes into both the plain and the _rel name views, so whichever group
            // size_type leaves visible already has its text.
            viewHolder.shop_goods_big_two_small_list_item_01_name.setText(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(i*3).getName());
            viewHolder.shop_goods_big_two_small_list_item_01_rel_name.setText(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(i*3).getName());
            // Each price string is the adapter_renminbi resource followed by the product's price.
            // It is written into three views, the plain price and the two _rel prices, and
            // size_type later hides some of them.
            viewHolder.shop_goods_big_two_small_list_item_01_price.setText(context.getResources().getString(R.string.adapter_renminbi) + contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(i*3).getPrice());
            viewHolder.shop_goods_big_two_small_list_item_01_rel_price.setText(context.getResources().getString(R.string.adapter_renminbi) + contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(i*3).getPrice());
            viewHolder.shop_goods_big_two_small_list_item_01_rel_price_02.setText(context.getResources().getString(R.string.adapter_renminbi) + contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(i*3).getPrice());
            viewHolder.shop_goods_big_two_small_list_item_01_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }

        // Same rule as slot 1, applied to index 3i+1; with 4 products and row 1, index 4 is not
        // below 4, so this slot is hidden.
        if (!(i*3+1 < contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().size())||contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(i*3+1) == null){
            viewHolder.shop_goods_big_two_small_list_item_02.setVisibility(View.GONE);
        } else {
            viewHolder.shop_goods_big_two_small_list_item_02.setVisibility(View.VISIBLE);
            if (contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(i*3+1).getImage() !=null){
                Glide.with(context).load(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(i*3+1).getImage()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).dontAnimate().into(viewHolder.shop_goods_big_two_small_list_item_02_img);
            }
            viewHolder.shop_goods_big_two_small_list_item_02_name.setText(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(i*3+1).getName());
            viewHolder.shop_goods_big_two_small_list_item_02_rel_name.setText(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(i*3+1).getName());
            viewHolder.shop_goods_big_two_small_list_item_02_price.setText(context.getResources().getString(R.string.adapter_renminbi) + contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(i*3+1).getPrice());
            viewHolder.shop_goods_big_two_small_list_item_02_rel_price.setText(context.getResources().getString(R.string.adapter_renminbi) + contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(i*3+1).getPrice());
            viewHolder.shop_goods_big_two_small_list_item_02_rel_price_02.setText(context.getResources().getString(R.string.adapter_renminbi) + contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(i*3+1).getPrice());
            viewHolder.shop_goods_big_two_small_list_item_02_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }

        // Same rule for index 3i+2, the last product a row can hold; a row shows all three slots
        // only when 3i+2 is a valid index with a non-null entry.
        if (!(i*3+2 < contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().size())||contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(i*3+2) == null){
            viewHolder.shop_goods_big_two_small_list_item_03.setVisibility(View.GONE);
        } else {
            viewHolder.shop_goods_big_two_small_list_item_03.setVisibility(View.VISIBLE);
            if (contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(i * 3 + 2).getImage() != null) {
                Glide.with(context).load(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(i * 3 + 2).getImage()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).dontAnimate().into(viewHolder.shop_goods_big_two_small_list_item_03_img);
            }
            viewHolder.shop_goods_big_two_small_list_item_03_name.setText(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(i*3+2).getName());
            viewHolder.shop_goods_big_two_small_list_item_03_rel_name.setText(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(i*3+2).getName());
            viewHolder.shop_goods_big_two_small_list_item_03_price.setText(context.getResources().getString(R.string.adapter_renminbi) + contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(i*3+2).getPrice());
            viewHolder.shop_goods_big_two_small_list_item_03_rel_price.setText(context.getResources().getString(R.string.adapter_renminbi) + contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(i*3+2).getPrice());
            viewHolder.shop_goods_big_two_small_list_item_03_rel_price_02.setText(context.getResources().getString(R.string.adapter_renminbi) + contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(i*3+2).getPrice());
            viewHolder.shop_goods_big_two_small_list_item_03_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }



        // The null check comes before equals, so a missing buy_btn_type falls into the default
        // cart icon instead of throwing. Only this default branch tints the icons, using
        // Constant.getMaincolor(). Only the three plain add icons change here; the _rel add icons
        // keep their layout image in every case.
        if (contentGoodsGroup02Vo.getBuy_btn_type() ==null || contentGoodsGroup02Vo.getBuy_btn_type().equals("1")){
            viewHolder.shop_goods_big_two_small_list_item_01_add.setImageResource(R.drawable.icon_gou_wuche);
            viewHolder.shop_goods_big_two_small_list_item_01_add.setColorFilter(Constant.getMaincolor());

            viewHolder.shop_goods_big_two_small_list_item_02_add.setImageResource(R.drawable.icon_gou_wuche);
            viewHolder.shop_goods_big_two_small_list_item_02_add.setColorFilter(Constant.getMaincolor());

            viewHolder.shop_goods_big_two_small_list_item_03_add.setImageResource(R.drawable.icon_gou_wuche);
            viewHolder.shop_goods_big_two_small_list_item_03_add.setColorFilter(Constant.getMaincolor());
        } else if (contentGoodsGroup02Vo.getBuy_btn_type().equals("2")){
            viewHolder.shop_goods_big_two_small_list_item_01_add.setImageResource(R.drawable.add_02);
            viewHolder.shop_goods_big_two_small_list_item_02_add.setImageResource(R.drawable.add_02);
            viewHolder.shop_goods_big_two_small_list_item_03_add.setImageResource(R.drawable.add_02);
        } else if (contentGoodsGroup02Vo.getBuy_btn_type().equals("3")){
            viewHolder.shop_goods_big_two_small_list_item_01_add.setImageResource(R.drawable.add_03);
            viewHolder.shop_goods_big_two_small_list_item_02_add.setImageResource(R.drawable.add_03);
            viewHolder.shop_goods_big_two_small_list_item_03_add.setImageResource(R.drawable.add_03);
        } else if (contentGoodsGroup02Vo.getBuy_btn_type().equals("4")){
            viewHolder.shop_goods_big_two_small_list_item_01_add.setImageResource(R.drawable.add_04);
            viewHolder.shop_goods_big_two_small_list_item_02_add.setImageResource(R.drawable.add_04);
            viewHolder.shop_goods_big_two_small_list_item_03_add.setImageResource(R.drawable.add_04);
        }

        // size_type chooses between the two view groups in each slot. Null or "0" hides each _rel
        // container, second price and add icon, then uses show_title, price and buy_btn to toggle
        // the plain views. "2" hides rel_02_name and the _rel add icons, then uses show_title and
        // price to trim the _rel group. Any other value leaves every child view as inflated. Each
        // flag treats null the same as "0", with the null check placed before equals.
        if (contentGoodsGroup02Vo.getSize_type() ==null || contentGoodsGroup02Vo.getSize_type().equals("0")) {
            viewHolder.shop_goods_big_two_small_list_item_01_rel.setVisibility(View.GONE);
            viewHolder.shop_goods_big_two_small_list_item_01_rel_price_02.setVisibility(View.GONE);
            // Hiding the _rel add icons here is the starting point for size_type 0; only the
            // branch where title and price are both off sets them VISIBLE again.
            viewHolder.shop_goods_big_two_small_list_item_01_rel_add.setVisibility(View.GONE);

            viewHolder.shop_goods_big_two_small_list_item_02_rel.setVisibility(View.GONE);
            viewHolder.shop_goods_big_two_small_list_item_02_rel_price_02.setVisibility(View.GONE);
            viewHolder.shop_goods_big_two_small_list_item_02_rel_add.setVisibility(View.GONE);

            viewHolder.shop_goods_big_two_small_list_item_03_rel.setVisibility(View.GONE);
            viewHolder.shop_goods_big_two_small_list_item_03_rel_price_02.setVisibility(View.GONE);
            viewHolder.shop_goods_big_two_small_list_item_03_rel_add.setVisibility(View.GONE);

            // With show_title off, the plain names are hidden, and the price flag then decides
            // whether the plain prices go as well.
            if (contentGoodsGroup02Vo.getShow_title() ==null || contentGoodsGroup02Vo.getShow_title().equals("0")){
                viewHolder.shop_goods_big_two_small_list_item_01_name .setVisibility(View.GONE);
                viewHolder.shop_goods_big_two_small_list_item_02_name.setVisibility(View.GONE);
                viewHolder.shop_goods_big_two_small_list_item_03_name.setVisibility(View.GONE);
                // With price null or "0" as well, the plain prices are hidden, and the plain group
                // keeps at most its image and add icon.
                if (contentGoodsGroup02Vo.getPrice() ==null || contentGoodsGroup02Vo.getPrice().equals("0")){
                    viewHolder.shop_goods_big_two_small_list_item_01_price.setVisibility(View.GONE);
                    viewHolder.shop_goods_big_two_small_list_item_02_price.setVisibility(View.GONE);
                    viewHolder.shop_goods_big_two_small_list_item_03_price.setVisibility(View.GONE);
                    // Here title and price are both hidden. When the buy button is on, the plain
                    // add icon is shown, since the _rel_add icon sits in the _rel block hidden above.
                    if (contentGoodsGroup02Vo.getBuy_btn() ==null || contentGoodsGroup02Vo.getBuy_btn().equals("0")){
                        viewHolder.shop_goods_big_two_small_list_item_01_add.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_two_small_list_item_02_add.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_two_small_list_item_03_add.setVisibility(View.GONE);
                    } else {
                        viewHolder.shop_goods_big_two_small_list_item_01_add.setVisibility(View.VISIBLE);
                        viewHolder.shop_goods_big_two_small_list_item_02_add.setVisibility(View.VISIBLE);
                        viewHolder.shop_goods_big_two_small_list_item_03_add.setVisibility(View.VISIBLE);
                        viewHolder.shop_goods_big_two_small_list_item_01_rel_add.setVisibility(View.VISIBLE);
                        viewHolder.shop_goods_big_two_small_list_item_02_rel_add.setVisibility(View.VISIBLE);
                        viewHolder.shop_goods_big_two_small_list_item_03_rel_add.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Price shown and title hidden: the plain prices stay as inflated, and buy_btn
                    // alone decides the plain add icons, for example "1" makes all three VISIBLE.
                    if (contentGoodsGroup02Vo.getBuy_btn() ==null || contentGoodsGroup02Vo.getBuy_btn().equals("0")){
                        viewHolder.shop_goods_big_two_small_list_item_01_add.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_two_small_list_item_02_add.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_two_small_list_item_03_add.setVisibility(View.GONE);
                    } else {
                        viewHolder.shop_goods_big_two_small_list_item_01_add.setVisibility(View.VISIBLE);
                        viewHolder.shop_goods_big_two_small_list_item_02_add.setVisibility(View.VISIBLE);
                        viewHolder.shop_goods_big_two_small_list_item_03_add.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // Title shown and price off: the plain prices are hidden and the _rel add icons
                // are set GONE, the same state they were given just after the size_type test.
                if (contentGoodsGroup02Vo.getPrice() ==null || contentGoodsGroup02Vo.getPrice().equals("0")){
                    viewHolder.shop_goods_big_two_small_list_item_01_price.setVisibility(View.GONE);
                    viewHolder.shop_goods_big_two_small_list_item_02_price.setVisibility(View.GONE);
                    viewHolder.shop_goods_big_two_small_list_item_03_price.setVisibility(View.GONE);
                    viewHolder.shop_goods_big_two_small_list_item_01_rel_add.setVisibility(View.GONE);
                    viewHolder.shop_goods_big_two_small_list_item_02_rel_add.setVisibility(View.GONE);
                    viewHolder.shop_goods_big_two_small_list_item_03_rel_add.setVisibility(View.GONE);
                    if (contentGoodsGroup02Vo.getBuy_btn() ==null || contentGoodsGroup02Vo.getBuy_btn().equals("0")){
                        viewHolder.shop_goods_big_two_small_list_item_01_add.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_two_small_list_item_02_add.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_two_small_list_item_03_add.setVisibility(View.GONE);
                    } else {
                        viewHolder.shop_goods_big_two_small_list_item_01_add.setVisibility(View.VISIBLE);
                        viewHolder.shop_goods_big_two_small_list_item_02_add.setVisibility(View.VISIBLE);
                        viewHolder.shop_goods_big_two_small_list_item_03_add.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Title and price both shown: names and prices stay as inflated, and only the
                    // plain add icons change, following buy_btn.
                    if (contentGoodsGroup02Vo.getBuy_btn() ==null || contentGoodsGroup02Vo.getBuy_btn().equals("0")){
                        viewHolder.shop_goods_big_two_small_list_item_01_add.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_two_small_list_item_02_add.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_two_small_list_item_03_add.setVisibility(View.GONE);
                    } else {
                        viewHolder.shop_goods_big_two_small_list_item_01_add.setVisibility(View.VISIBLE);
                        viewHolder.shop_goods_big_two_small_list_item_02_add.setVisibility(View.VISIBLE);
                        viewHolder.shop_goods_big_two_small_list_item_03_add.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else if (contentGoodsGroup02Vo.getSize_type().equals("2")){
            // In size_type "2", the rel_02_name views and the _rel add icons are hidden in every
            // sub-case. The plain add icons are never touched here, so they keep the buy_btn_type
            // image and their layout visibility whatever buy_btn holds.
            viewHolder.shop_goods_big_two_small_list_item_01_rel_02_name.setVisibility(View.GONE);
            viewHolder.shop_goods_big_two_small_list_item_02_rel_02_name.setVisibility(View.GONE);
            viewHolder.shop_goods_big_two_small_list_item_03_rel_02_name.setVisibility(View.GONE);
            viewHolder.shop_goods_big_two_small_list_item_01_rel_add.setVisibility(View.GONE);
            viewHolder.shop_goods_big_two_small_list_item_02_rel_add.setVisibility(View.GONE);
            viewHolder.shop_goods_big_two_small_list_item_03_rel_add.setVisibility(View.GONE);
            // Title off: the _rel containers are hidden whatever price says; when price is also
            // off, the second _rel prices are hidden too.
            if (contentGoodsGroup02Vo.getShow_title() ==null || contentGoodsGroup02Vo.getShow_title().equals("0")){
                if (contentGoodsGroup02Vo.getPrice() ==null || contentGoodsGroup02Vo.getPrice().equals("0")){
                    viewHolder.shop_goods_big_two_small_list_item_01_rel.setVisibility(View.GONE);
                    viewHolder.shop_goods_big_two_small_list_item_02_rel.setVisibility(View.GONE);
                    viewHolder.shop_goods_big_two_small_list_item_03_rel.setVisibility(View.GONE);
                    viewHolder.shop_goods_big_two_small_list_item_01_rel_price_02.setVisibility(View.GONE);
                    viewHolder.shop_goods_big_two_small_list_item_02_rel_price_02.setVisibility(View.GONE);
                    viewHolder.shop_goods_big_two_small_list_item_03_rel_price_02.setVisibility(View.GONE);
                } else {
                    viewHolder.shop_goods_big_two_small_list_item_01_rel.setVisibility(View.GONE);
                    viewHolder.shop_goods_big_two_small_list_item_02_rel.setVisibility(View.GONE);
                    viewHolder.shop_goods_big_two_small_list_item_03_rel.setVisibility(View.GONE);
                }
            } else {
                // Title on and price off: both _rel prices are hidden, so each slot's _rel group
                // shows its name without a price.
                if (contentGoodsGroup02Vo.getPrice() ==null || contentGoodsGroup02Vo.getPrice().equals("0")){
                    viewHolder.shop_goods_big_two_small_list_item_01_rel_price.setVisibility(View.GONE);
                    viewHolder.shop_goods_big_two_small_list_item_02_rel_price.setVisibility(View.GONE);
                    viewHolder.shop_goods_big_two_small_list_item_03_rel_price.setVisibility(View.GONE);
                    viewHolder.shop_goods_big_two_small_list_item_01_rel_price_02.setVisibility(View.GONE);
                    viewHolder.shop_goods_big_two_small_list_item_02_rel_price_02.setVisibility(View.GONE);
                    viewHolder.shop_goods_big_two_small_list_item_03_rel_price_02.setVisibility(View.GONE);
                } else {
                    // Title and price both on: only the second _rel price is hidden, so each slot
                    // shows its name with one price.
                    viewHolder.shop_goods_big_two_small_list_item_01_rel_price_02.setVisibility(View.GONE);
                    viewHolder.shop_goods_big_two_small_list_item_02_rel_price_02.setVisibility(View.GONE);
                    viewHolder.shop_goods_big_two_small_list_item_03_rel_price_02.setVisibility(View.GONE);
                }
            }
        }

        // A view holds one click listener at a time, so these registrations replace the ones set
        // inside the slot blocks above. They run for all six icons, including icons in slots
        // already set GONE.
        viewHolder.shop_goods_big_two_small_list_item_01_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        viewHolder.shop_goods_big_two_small_list_item_01_rel_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        viewHolder.shop_goods_big_two_small_list_item_02_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        viewHolder.shop_goods_big_two_small_list_item_02_rel_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        viewHolder.shop_goods_big_two_small_list_item_03_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        viewHolder.shop_goods_big_two_small_list_item_03_rel_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Returns the view inflated at the top of this call, whatever view argument was passed in.
        return localView;
    }

    /**
     * Holds 11 view references per slot, 33 in all, grouped by the slot numbers 01 to 03. getView
     * fills every field right after inflating and reads them only within the same call.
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

    /**
     * Declares a single callback that receives an int position.
     */
    public interface jumpSecondUrlInterface{
        void jumpSecondUrl(int position);
    }

}
