/*
 * Builds the rows of a list showing the products of one goods group, the group picked by
 * currPosition out of the group list held in a ContentGoodsGroup02Vo. getView inflates each row
 * from one of two layouts chosen by type, fills in the product's Glide-loaded image, name and
 * currency-prefixed price, then sets which elements are visible and which buy icon is drawn from
 * string switches on the group Vo: size_type, show_title, price, buy_btn and buy_btn_type. The Vo,
 * type and currPosition are only set in the constructor, so getCount, getItem and getView all read
 * the same product list. ViewHolder only carries the views found in a freshly inflated row and is
 * attached to it as its tag.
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
import com.dalnelix.zj.activity.ShopDetailsActivity;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.entity.ContentGoodsGroup02Vo;
import com.dalnelix.zj.entity.ContentGoodsGroupListVo02;
import com.dalnelix.zj.entity.ContentGoodsProductListVo;

/**
 * type 1、3 为大图列表，type 2 为小图列表
 */

public class ShopDetailsGoodsListBigAdapter02 extends BaseAdapter {

    private Context context;
    private ShopDetailsActivity shopDetailsActivity;
    private ContentGoodsGroup02Vo contentGoodsGroup02Vo;
    /**
     * Selects the row layout in getView: 1 and 3 use the large-image row (3 also shortens the
     * image), 2 uses the compact row, and any other value inflates nothing.
     */
    private int type;
    /**
     * Index into getGoods_group_list(); every list lookup in the adapter goes through it, so it
     * must be in range for that list or each of them throws IndexOutOfBoundsException.
     */
    private int currPosition;

    public ShopDetailsGoodsListBigAdapter02(Context context, ShopDetailsActivity shopDetailsActivity, ContentGoodsGroup02Vo contentGoodsGroup02Vo, int type, int currPosition) {
        this.context = context;
        this.shopDetailsActivity = shopDetailsActivity;
        this.contentGoodsGroup02Vo = contentGoodsGroup02Vo;
        this.type = type;
        this.currPosition = currPosition;
    }

    @Override
    public int getCount() {
        // Row count is the size of the selected group's product list, e.g. with three groups and
        // currPosition 1, a second group holding five products gives five rows.
        return contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the entry at position in the same product list that getCount measures, so valid
        // positions run from 0 to getCount() - 1.
        return contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the row index, so it does not follow a product if the list contents
        // change.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Each call makes a new holder, and both branches below overwrite convertView with a newly
        // inflated row before tagging it with that holder.
        final ViewHolder viewHolder = new ViewHolder();
        if (type == 1 || type == 3){
            convertView = LayoutInflater.from(context).inflate(R.layout.shop_goods_big_list_item, null);
            viewHolder.shop_goods_big_list_item_rel = (RelativeLayout) convertView.findViewById(R.id.shop_goods_big_list_item_rel);
            viewHolder.shop_goods_big_list_item_img_rel = (LinearLayout) convertView.findViewById(R.id.shop_goods_big_list_item_img_rel);
            viewHolder.shop_goods_big_list_item_img_name = (TextView) convertView.findViewById(R.id.shop_goods_big_list_item_img_name);
            viewHolder.shop_goods_big_list_item_img_name_price = (TextView) convertView.findViewById(R.id.shop_goods_big_list_item_img_name_price);
            viewHolder.shop_goods_big_list_item_img_name_price_02 = (TextView) convertView.findViewById(R.id.shop_goods_big_list_item_img_name_price_02);
            viewHolder.shop_goods_big_list_item_img_add = (ImageView) convertView.findViewById(R.id.shop_goods_big_list_item_img_add);
            viewHolder.shop_goods_big_list_item_img = (ImageView) convertView.findViewById(R.id.shop_goods_big_list_item_img);
            viewHolder.shop_goods_big_list_item_name = (TextView) convertView.findViewById(R.id.shop_goods_big_list_item_name);
            viewHolder.shop_goods_big_list_item_price = (TextView) convertView.findViewById(R.id.shop_goods_big_list_item_price);
            viewHolder.shop_goods_big_list_item_add = (ImageView) convertView.findViewById(R.id.shop_goods_big_list_item_add);
            convertView.setTag(viewHolder);

            if (type == 3){
                // For type 3 the image height is forced to 300; LayoutParams height is in pixels,
                // not dp, so the on-screen size changes with screen density.
                ViewGroup.LayoutParams para=viewHolder.shop_goods_big_list_item_img.getLayoutParams();
                para.height=300;
                viewHolder.shop_goods_big_list_item_img.setLayoutParams(para);
            }

            // With a null image URL no load is started and the image view keeps what the layout
            // gives it; otherwise empty_default shows while loading and on failure, and
            // dontAnimate drops Glide's fade-in.
            if (contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position).getImage() != null){
                Glide.with(context).load(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position).getImage()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).dontAnimate().into(viewHolder.shop_goods_big_list_item_img);
            }
            // Name and price go into both the text block under the image and the overlay block;
            // the visibility rules further down decide which copy is actually seen.
            viewHolder.shop_goods_big_list_item_name.setText(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position).getName());
            viewHolder.shop_goods_big_list_item_img_name.setText(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position).getName());
            // The price text is the adapter_renminbi string followed by the product's own price; a
            // null price would appear as the text null after the prefix.
            viewHolder.shop_goods_big_list_item_price.setText(context.getResources().getString(R.string.adapter_renminbi) + contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position).getPrice());
            viewHolder.shop_goods_big_list_item_img_name_price.setText(context.getResources().getString(R.string.adapter_renminbi) + contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position).getPrice());
            viewHolder.shop_goods_big_list_item_img_name_price_02.setText(context.getResources().getString(R.string.adapter_renminbi) + contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position).getPrice());

            viewHolder.shop_goods_big_list_item_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            // size_type null or "0" takes the else branch with text under the image; "2" switches
            // to the overlay block; "1" and any other value leave visibilities as the layout
            // inflates them.
            if (contentGoodsGroup02Vo.getSize_type() != null && !contentGoodsGroup02Vo.getSize_type().equals("0")){
                if (contentGoodsGroup02Vo.getSize_type().equals("1")){

                }else if (contentGoodsGroup02Vo.getSize_type().equals("2")){
                    viewHolder.shop_goods_big_list_item_rel.setVisibility(View.GONE);
                    viewHolder.shop_goods_big_list_item_img_rel.setVisibility(View.VISIBLE);
                    // With the title switch on the overlay stays visible and the group's price
                    // switch decides whether img_name_price shows; img_name_price_02 is hidden
                    // either way.
                    if (contentGoodsGroup02Vo.getShow_title() != null && !contentGoodsGroup02Vo.getShow_title().equals("0")){
                        // getPrice on the group Vo is read as an on/off switch against "0",
                        // separate from the per-product price shown as text.
                        if (contentGoodsGroup02Vo.getPrice() != null && !contentGoodsGroup02Vo.getPrice().equals("0")){
                            viewHolder.shop_goods_big_list_item_img_rel.setVisibility(View.VISIBLE);
                            viewHolder.shop_goods_big_list_item_price.setVisibility(View.VISIBLE);
                            viewHolder.shop_goods_big_list_item_img_name_price.setVisibility(View.VISIBLE);
                            viewHolder.shop_goods_big_list_item_img_name_price_02.setVisibility(View.GONE);
                        }else {
                            viewHolder.shop_goods_big_list_item_img_rel.setVisibility(View.VISIBLE);
                            viewHolder.shop_goods_big_list_item_price.setVisibility(View.VISIBLE);
                            viewHolder.shop_goods_big_list_item_img_name_price.setVisibility(View.GONE);
                            viewHolder.shop_goods_big_list_item_img_name_price_02.setVisibility(View.GONE);
                        }
                    }else {
                        // With the title switch off the overlay block is hidden, and
                        // img_name_price_02 shows only when the price switch is on.
                        if (contentGoodsGroup02Vo.getPrice() != null && !contentGoodsGroup02Vo.getPrice().equals("0")){
                            viewHolder.shop_goods_big_list_item_img_rel.setVisibility(View.GONE);
                            viewHolder.shop_goods_big_list_item_img_name_price_02.setVisibility(View.VISIBLE);
                        }else {
                            viewHolder.shop_goods_big_list_item_img_rel.setVisibility(View.GONE);
                            viewHolder.shop_goods_big_list_item_img_name_price_02.setVisibility(View.GONE);
                        }
                    }
                }
            }
            else {
                // Layout for size_type null or "0": title and price on shows name, price and the
                // add button; title only hides the price; price only hides the name; both off
                // hides the whole text block and shows img_add instead.
                viewHolder.shop_goods_big_list_item_rel.setVisibility(View.VISIBLE);
                viewHolder.shop_goods_big_list_item_img_rel.setVisibility(View.GONE);
                if (contentGoodsGroup02Vo.getShow_title() != null && !contentGoodsGroup02Vo.getShow_title().equals("0")){
                    if (contentGoodsGroup02Vo.getPrice() != null && !contentGoodsGroup02Vo.getPrice().equals("0")){
                        viewHolder.shop_goods_big_list_item_name.setVisibility(View.VISIBLE);
                        viewHolder.shop_goods_big_list_item_price.setVisibility(View.VISIBLE);
                        viewHolder.shop_goods_big_list_item_img_add.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_list_item_add.setVisibility(View.VISIBLE);
                    }else {
                        viewHolder.shop_goods_big_list_item_name.setVisibility(View.VISIBLE);
                        viewHolder.shop_goods_big_list_item_price.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_list_item_img_add.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_list_item_add.setVisibility(View.VISIBLE);
                    }
                }else {
                    if (contentGoodsGroup02Vo.getPrice() != null && !contentGoodsGroup02Vo.getPrice().equals("0")){
                        viewHolder.shop_goods_big_list_item_name.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_list_item_price.setVisibility(View.VISIBLE);
                        viewHolder.shop_goods_big_list_item_img_add.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_list_item_add.setVisibility(View.VISIBLE);
                    }else {
                        viewHolder.shop_goods_big_list_item_rel.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_list_item_img_add.setVisibility(View.VISIBLE);
                    }
                }
            }
            if (contentGoodsGroup02Vo.getBuy_btn() != null && !contentGoodsGroup02Vo.getBuy_btn().equals("0")){
                // With the switch on, size_type "2" moves the button to the overlay (img_add) and
                // hides the one under the image; size_type "1" or any other non-"0" value leaves
                // both buttons as set earlier.
                if (contentGoodsGroup02Vo.getSize_type() != null && !contentGoodsGroup02Vo.getSize_type().equals("0")){
                    if (contentGoodsGroup02Vo.getSize_type().equals("2")){
                        viewHolder.shop_goods_big_list_item_add.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_list_item_img_add.setVisibility(View.VISIBLE);
                    }
                }else {
                    viewHolder.shop_goods_big_list_item_add.setVisibility(View.VISIBLE);
                    viewHolder.shop_goods_big_list_item_img_add.setVisibility(viewHolder.shop_goods_big_list_item_rel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            }else {
                viewHolder.shop_goods_big_list_item_add.setVisibility(View.GONE);
                viewHolder.shop_goods_big_list_item_img_add.setVisibility(View.GONE);
            }

            /**
             * 1为购物车（着主题色） 2、3、4为不同样式的+号
             * */
            if (contentGoodsGroup02Vo.getBuy_btn_type() != null && !contentGoodsGroup02Vo.getBuy_btn_type().equals("1")){
                // A null buy_btn_type also goes to the else branch and gets the cart icon; any
                // value other than "1" to "4" skips both branches' image changes and keeps the
                // layout's own drawable.
                if (contentGoodsGroup02Vo.getBuy_btn_type().equals("2")){
                    viewHolder.shop_goods_big_list_item_add.setImageResource(R.drawable.add_02);
                    viewHolder.shop_goods_big_list_item_img_add.setImageResource(R.drawable.add_02);
                }else if (contentGoodsGroup02Vo.getBuy_btn_type().equals("3")){
                    viewHolder.shop_goods_big_list_item_add.setImageResource(R.drawable.add_03);
                    viewHolder.shop_goods_big_list_item_img_add.setImageResource(R.drawable.add_03);
                }else if (contentGoodsGroup02Vo.getBuy_btn_type().equals("4")){
                    viewHolder.shop_goods_big_list_item_add.setImageResource(R.drawable.add_04);
                    viewHolder.shop_goods_big_list_item_img_add.setImageResource(R.drawable.add_04);
                }
            }else {
                viewHolder.shop_goods_big_list_item_add.setImageResource(R.drawable.icon_gou_wuche);
                // Only the cart icon is tinted, with the colour returned by
                // Constant.getMaincolor(); the plus icons for "2" to "4" keep their own colours
                // since no filter is set on them.
                viewHolder.shop_goods_big_list_item_add.setColorFilter(Constant.getMaincolor());
                viewHolder.shop_goods_big_list_item_img_add.setImageResource(R.drawable.icon_gou_wuche);
                viewHolder.shop_goods_big_list_item_img_add.setColorFilter(Constant.getMaincolor());
            }

            //大图
            viewHolder.shop_goods_big_list_item_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            //大图
            viewHolder.shop_goods_big_list_item_img_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

        }else if (type == 2){
            // Compact row: one image, name, price and a single add button, with no title or price
            // switches applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.shop_goods_list_item, null);
            viewHolder.shop_goods_list_item_rel = (RelativeLayout) convertView.findViewById(R.id.shop_goods_list_item_rel);
            viewHolder.shop_goods_list_item_img = (ImageView) convertView.findViewById(R.id.shop_goods_list_item_img);
            viewHolder.shop_goods_list_item_name = (TextView) convertView.findViewById(R.id.shop_goods_list_item_name);
            viewHolder.shop_goods_list_item_price = (TextView) convertView.findViewById(R.id.shop_goods_list_item_price);
            viewHolder.shop_goods_list_item_add = (ImageView) convertView.findViewById(R.id.shop_goods_list_item_add);
            viewHolder.shop_goods_list_item_line = convertView.findViewById(R.id.shop_goods_list_item_line);
            convertView.setTag(viewHolder);

            // Same image rule as the large row: nothing is loaded for a null URL, and
            // empty_default covers loading and errors.
            if (contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position).getImage() != null){
                Glide.with(context).load(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position).getImage()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).dontAnimate().into(viewHolder.shop_goods_list_item_img);
            }
            viewHolder.shop_goods_list_item_name.setText(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position).getName());
            // Same price text as the large row: the adapter_renminbi string followed by the
            // product's price.
            viewHolder.shop_goods_list_item_price.setText(context.getResources().getString(R.string.adapter_renminbi) + contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position).getPrice());
            viewHolder.shop_goods_list_item_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            // Same icon choice as the large row but applied to the single add button: null or "1"
            // gives the tinted cart, "2" to "4" the plus icons, other values the layout default.
            if (contentGoodsGroup02Vo.getBuy_btn_type() != null && !contentGoodsGroup02Vo.getBuy_btn_type().equals("1")){
                if (contentGoodsGroup02Vo.getBuy_btn_type().equals("2")){
                    viewHolder.shop_goods_list_item_add.setImageResource(R.drawable.add_02);
                }else if (contentGoodsGroup02Vo.getBuy_btn_type().equals("3")){
                    viewHolder.shop_goods_list_item_add.setImageResource(R.drawable.add_03);
                }else if (contentGoodsGroup02Vo.getBuy_btn_type().equals("4")){
                    viewHolder.shop_goods_list_item_add.setImageResource(R.drawable.add_04);
                }
            }else {
                viewHolder.shop_goods_list_item_add.setImageResource(R.drawable.icon_gou_wuche);
                viewHolder.shop_goods_list_item_add.setColorFilter(Constant.getMaincolor());
            }

            // In this layout buy_btn alone decides whether the add button shows; size_type does
            // not affect it here.
            if (contentGoodsGroup02Vo.getBuy_btn() != null && !contentGoodsGroup02Vo.getBuy_btn().equals("0")){
                viewHolder.shop_goods_list_item_add.setVisibility(View.VISIBLE);
            }else {
                viewHolder.shop_goods_list_item_add.setVisibility(View.GONE);
            }

            // size_type "2" shows the divider line and removes the row's background; any other
            // value keeps what the layout defines.
            if (contentGoodsGroup02Vo.getSize_type() != null && !contentGoodsGroup02Vo.getSize_type().equals("0")){
                if (contentGoodsGroup02Vo.getSize_type().equals("2")){
                    viewHolder.shop_goods_list_item_line.setVisibility(View.VISIBLE);
                    viewHolder.shop_goods_list_item_rel.setBackground(null);
                }
            }

        }
        // For a type other than 1, 2 or 3 neither branch runs and the convertView passed in is
        // returned unchanged.
        return convertView;
    }

    public interface jumpSecondUrlInterface{
        public void jumpSecondUrl(int positon);
    }


    /**
     * Holds the views of both row layouts; only the fields for the layout inflated in that call
     * are filled, and the other set stays null.
     */
    public class ViewHolder{
        private RelativeLayout shop_goods_big_list_item_rel;
        private ImageView shop_goods_big_list_item_img;
        private LinearLayout shop_goods_big_list_item_img_rel;
        private TextView shop_goods_big_list_item_img_name;
        private TextView shop_goods_big_list_item_img_name_price;
        private TextView shop_goods_big_list_item_img_name_price_02;
        private ImageView shop_goods_big_list_item_img_add;
        private TextView shop_goods_big_list_item_name;
        private TextView shop_goods_big_list_item_price;
        private ImageView shop_goods_big_list_item_add;
        private RelativeLayout shop_goods_list_item_rel;
        private ImageView shop_goods_list_item_img;
        private TextView shop_goods_list_item_name;
        private TextView shop_goods_list_item_price;
        private ImageView shop_goods_list_item_add;
        private View shop_goods_list_item_line;
    }

}
