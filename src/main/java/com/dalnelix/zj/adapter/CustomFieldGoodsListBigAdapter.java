/*
 * Builds one row view per product for a list or grid, taking every row's data from the
 * ContentGoodsVo passed to the constructor. The constructor's type picks the layout: 1 and 3
 * inflate the large one-per-row layout, with 3 also fixing the image height, and 2 inflates the
 * two-per-row layout. Each row takes only its image, name and price from its own product. The
 * module-level string flags size_type, show_title, price, buy_btn and buy_btn_type are compared
 * against "0" to "4" and apply alike to every row. getCount, getItem and getView all read the same
 * product list, so it must be non-null before the adapter is attached.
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

import com.dalnelix.zj.R;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.entity.ContentGoodsProductListVo;
import com.dalnelix.zj.entity.ContentGoodsVo;
import com.dalnelix.zj.utils.universalimageloader.core.ImageLoader;

/**
 * * 自定义模块中接受到  <type = 2> <type = 1> <type = 3>（商品信息）的适配器  */
public class CustomFieldGoodsListBigAdapter extends BaseAdapter {
    private Context context;
    /**
     * Supplies both the product list that every method indexes and the display flags that getView
     * reads for every position.
     */
    private ContentGoodsVo contentGoodsVo;
    /**
     * Layout selector. Only 1, 2 and 3 are handled in getView; any other value makes getView
     * return the convertView it was given, which may be null.
     */
    private int type;
    public CustomFieldGoodsListBigAdapter(Context context, ContentGoodsVo contentGoodsVo,int type) {
        this.context = context;
        this.contentGoodsVo = contentGoodsVo;
        this.type = type;
    }

    @Override
    public int getCount() {
        // Throws NullPointerException if getProduct_list() returns null, since size() is called on
        // it directly.
        return contentGoodsVo.getProduct_list().size();
    }

    @Override
    public Object getItem(int position) {
        return contentGoodsVo.getProduct_list().get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids follow list order and move when items are inserted
        // or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new holder and a freshly inflated view are made on every call; the holder is stored as
        // the tag but never read back, so convertView is not recycled here.
        final ViewHolder viewHolder = new ViewHolder();
        if (type == 1 || type == 3){
            //一排 一个
            convertView = LayoutInflater.from(context).inflate(R.layout.shop_goods_big_list_item, null);
            // Both views for the name and all three for the price are filled. The flag checks
            // below then decide by visibility which of them the user actually sees.
            viewHolder.shop_goods_big_list_item_rel=(RelativeLayout) convertView.findViewById(R.id.shop_goods_big_list_item_rel);
            viewHolder.shop_goods_big_list_item_img_rel=(LinearLayout) convertView.findViewById(R.id.shop_goods_big_list_item_img_rel);
            viewHolder.shop_goods_big_list_item_img_name=(TextView) convertView.findViewById(R.id.shop_goods_big_list_item_img_name);
            viewHolder.shop_goods_big_list_item_img_name_price=(TextView) convertView.findViewById(R.id.shop_goods_big_list_item_img_name_price);
            viewHolder.shop_goods_big_list_item_img_name_price_02=(TextView) convertView.findViewById(R.id.shop_goods_big_list_item_img_name_price_02);
            viewHolder.shop_goods_big_list_item_img_add=(ImageView) convertView.findViewById(R.id.shop_goods_big_list_item_img_add);
            viewHolder.shop_goods_big_list_item_img=(ImageView) convertView.findViewById(R.id.shop_goods_big_list_item_img);
            viewHolder.shop_goods_big_list_item_name=(TextView) convertView.findViewById(R.id.shop_goods_big_list_item_name);
            viewHolder.shop_goods_big_list_item_price=(TextView) convertView.findViewById(R.id.shop_goods_big_list_item_price);
            viewHolder.shop_goods_big_list_item_add=(ImageView)convertView.findViewById(R.id.shop_goods_big_list_item_add);
            convertView.setTag(viewHolder);
            // For type 3 the image's existing layout params get a fixed height of 300, in pixels,
            // and are set back so the view applies the change; types 1 and 2 keep the height from
            // the layout.
            if (type == 3){
                ViewGroup.LayoutParams para;
                para = viewHolder.shop_goods_big_list_item_img.getLayoutParams();
                para.height =300;
                viewHolder.shop_goods_big_list_item_img.setLayoutParams(para);
            }
            // A null image URL skips loading, so the ImageView keeps whatever the layout defines.
            if(contentGoodsVo.getProduct_list().get(position).getImage() != null){
                ImageLoader.getInstance().displayImage(contentGoodsVo.getProduct_list().get(position).getImage(),viewHolder.shop_goods_big_list_item_img);
            }
            viewHolder.shop_goods_big_list_item_name.setText(contentGoodsVo.getProduct_list().get(position).getName());
            viewHolder.shop_goods_big_list_item_img_name.setText(contentGoodsVo.getProduct_list().get(position).getName());
            // Prefixes the price with the currency string resource; the same text goes into all
            // three price views.
            viewHolder.shop_goods_big_list_item_price.setText(context.getResources().getString(R.string.adapter_renminbi)+contentGoodsVo.getProduct_list().get(position).getPrice());
            viewHolder.shop_goods_big_list_item_img_name_price.setText(context.getResources().getString(R.string.adapter_renminbi)+contentGoodsVo.getProduct_list().get(position).getPrice());
            viewHolder.shop_goods_big_list_item_img_name_price_02.setText(context.getResources().getString(R.string.adapter_renminbi)+contentGoodsVo.getProduct_list().get(position).getPrice());
            viewHolder.shop_goods_big_list_item_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            // Entered when size_type is non-null and not "0". The inner test passes only for "2",
            // so "1" or any other value changes no visibility here and the layout's defaults stay.
            if(contentGoodsVo.getSize_type() != null && !contentGoodsVo.getSize_type().equals("0")){
                if(!contentGoodsVo.getSize_type().equals("1") && contentGoodsVo.getSize_type().equals("2")){
                    // Size "2" uses the image-with-text layout: the plain text row is hidden and
                    // the LinearLayout holding the image is shown.
                    viewHolder.shop_goods_big_list_item_rel.setVisibility(View.GONE);
                    viewHolder.shop_goods_big_list_item_img_rel.setVisibility(View.VISIBLE);
                    //如果可以显示title（标题）
                    if(contentGoodsVo.getShow_title() != null && !contentGoodsVo.getShow_title().equals("0")){
                        // Inside the titled image layout, a price flag that is non-null and not
                        // "0" shows the price over the image. Otherwise both price views in that
                        // layout are hidden.
                        if(contentGoodsVo.getPrice() != null && !contentGoodsVo.getPrice().equals("0")) {
                            //设置item中含有图片的LinearLayout可见
                            viewHolder.shop_goods_big_list_item_img_rel.setVisibility(View.VISIBLE);
                            //设置价格可见
                            viewHolder.shop_goods_big_list_item_price.setVisibility(View.VISIBLE);
                            //获取图片时有TextView显示price
                            viewHolder.shop_goods_big_list_item_img_name_price.setVisibility(View.VISIBLE);
                            // price_02 is hidden here so the price is not shown twice while the
                            // in-image price is visible.
                            viewHolder.shop_goods_big_list_item_img_name_price_02.setVisibility(View.GONE);
                        } else {
                            //设置item中含有图片的LinearLayout可见
                            viewHolder.shop_goods_big_list_item_img_rel.setVisibility(View.VISIBLE);
                            //设置价格可见
                            viewHolder.shop_goods_big_list_item_price.setVisibility(View.VISIBLE);
                            viewHolder.shop_goods_big_list_item_img_name_price.setVisibility(View.GONE);
                            viewHolder.shop_goods_big_list_item_img_name_price_02.setVisibility(View.GONE);
                        }
                    }else if(contentGoodsVo.getPrice() != null && !contentGoodsVo.getPrice().equals("0")){
                        // No title but a price: the whole image layout is hidden and only price_02
                        // is shown.
                        viewHolder.shop_goods_big_list_item_img_rel.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_list_item_img_name_price_02.setVisibility(View.VISIBLE);
                    }else {
                        // Neither title nor price: the image layout and price_02 are both hidden.
                        viewHolder.shop_goods_big_list_item_img_rel.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_list_item_img_name_price_02.setVisibility(View.GONE);
                    }
                }
            } else {
                //不显示图片 获取图片的LinearLayout不显示
                viewHolder.shop_goods_big_list_item_rel.setVisibility(View.VISIBLE);
                //获取图片的布局
                viewHolder.shop_goods_big_list_item_img_rel.setVisibility(View.GONE);
                //判断是否可以显示标题
                if(contentGoodsVo.getShow_title() != null && !contentGoodsVo.getShow_title().equals("0")){
                    //如果可以显示价格
                    if(contentGoodsVo.getPrice() != null && !contentGoodsVo.getPrice().equals("0")) {
                        //显示标题
                        viewHolder.shop_goods_big_list_item_name.setVisibility(View.VISIBLE);
                        //显示价格
                        viewHolder.shop_goods_big_list_item_price.setVisibility(View.VISIBLE);
                        // With the text row visible, the buy button inside the row is used and the
                        // one in the image layout is hidden. The two branches differ only in
                        // whether the price shows.
                        viewHolder.shop_goods_big_list_item_img_add.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_list_item_add.setVisibility(View.VISIBLE);
                    }else {
                        //显示标题
                        viewHolder.shop_goods_big_list_item_name.setVisibility(View.VISIBLE);
                        //隐藏价格
                        viewHolder.shop_goods_big_list_item_price.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_list_item_img_add.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_list_item_add.setVisibility(View.VISIBLE);
                    }
                } else if(contentGoodsVo.getPrice() != null && !contentGoodsVo.getPrice().equals("0")){
                    //不显示标题
                    viewHolder.shop_goods_big_list_item_name.setVisibility(View.GONE);
                    //显示价格
                    viewHolder.shop_goods_big_list_item_price.setVisibility(View.VISIBLE);
                    // No title but a price: the name is hidden while the price and the in-row buy
                    // button stay visible.
                    viewHolder.shop_goods_big_list_item_img_add.setVisibility(View.GONE);
                    viewHolder.shop_goods_big_list_item_add.setVisibility(View.VISIBLE);
                }else {
                    // Neither title nor price leaves the text row empty, so it is hidden and
                    // img_add is shown instead.
                    viewHolder.shop_goods_big_list_item_rel.setVisibility(View.GONE);
                    viewHolder.shop_goods_big_list_item_img_add.setVisibility(View.VISIBLE);
                }
            }
            // Runs after the layout choice and overrides the add buttons' visibility set above.
            // With buy_btn "0" or null, both buttons are hidden whatever the size branch chose.
            if(contentGoodsVo.getBuy_btn() != null && !contentGoodsVo.getBuy_btn().equals("0")){
                if(contentGoodsVo.getSize_type() != null && !contentGoodsVo.getSize_type().equals("0")){
                    // Size "2" moves the button into the image layout. Other non-"0" sizes leave
                    // the button visibility from above unchanged.
                    if(contentGoodsVo.getSize_type().equals("2")){
                        viewHolder.shop_goods_big_list_item_add.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_list_item_img_add.setVisibility(View.VISIBLE);
                    }
                } else {
                    viewHolder.shop_goods_big_list_item_add.setVisibility(View.VISIBLE);
                    // For size "0" or null, img_add shows only when the text row was hidden.
                    // Example: show_title "0" and price "0" hide the row, so the row's visibility
                    // is GONE and img_add becomes VISIBLE.
                    viewHolder.shop_goods_big_list_item_img_add.setVisibility(viewHolder.shop_goods_big_list_item_rel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            } else {
                viewHolder.shop_goods_big_list_item_add.setVisibility(View.GONE);
                //设置按钮样式不可见
                viewHolder.shop_goods_big_list_item_img_add.setVisibility(View.GONE);
            }
            // Icon choice: "2", "3" and "4" map to their drawables, and null or "1" gets the cart
            // icon. Any other value leaves the layout's default image.
            if(contentGoodsVo.getBuy_btn_type() != null && !contentGoodsVo.getBuy_btn_type().equals("1")){
                if(contentGoodsVo.getBuy_btn_type().equals("2")){
                    viewHolder.shop_goods_big_list_item_add.setImageResource(R.drawable.add_02);
                    viewHolder.shop_goods_big_list_item_img_add.setImageResource(R.drawable.add_02);
                }else if(contentGoodsVo.getBuy_btn_type().equals("3")){
                    viewHolder.shop_goods_big_list_item_add.setImageResource(R.drawable.add_03);
                    viewHolder.shop_goods_big_list_item_img_add.setImageResource(R.drawable.add_03);
                }else if(contentGoodsVo.getBuy_btn_type().equals("4")){
                    viewHolder.shop_goods_big_list_item_add.setImageResource(R.drawable.add_04);
                    viewHolder.shop_goods_big_list_item_img_add.setImageResource(R.drawable.add_04);
                }
            } else {
                viewHolder.shop_goods_big_list_item_add.setImageResource(R.drawable.icon_gou_wuche);
                // The color filter is set only on the default cart icon, tinting it with the main
                // color; the numbered drawables keep their own colors. Because each view is
                // freshly inflated, no earlier tint carries over.
                viewHolder.shop_goods_big_list_item_add.setColorFilter(Constant.getMaincolor());
                viewHolder.shop_goods_big_list_item_img_add.setImageResource(R.drawable.icon_gou_wuche);
                viewHolder.shop_goods_big_list_item_img_add.setColorFilter(Constant.getMaincolor());
            }

            // Assigning a listener replaces any earlier one on the same view.
            viewHolder.shop_goods_big_list_item_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            viewHolder.shop_goods_big_list_item_img_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }else if (type == 2){
            //两排 两个
            //直接获取布局 绑定数据
            convertView = LayoutInflater.from(context).inflate(R.layout.shop_goods_list_item, null);
            // Type 2 binds the compact layout, whose holder fields are separate from those of the
            // big layout.
            viewHolder.shop_goods_list_item_rel = (RelativeLayout)convertView.findViewById(R.id.shop_goods_list_item_rel);
            viewHolder.shop_goods_list_item_img = (ImageView) convertView.findViewById(R.id.shop_goods_list_item_img);
            viewHolder.shop_goods_list_item_name = (TextView) convertView.findViewById(R.id.shop_goods_list_item_name);
            viewHolder.shop_goods_list_item_price = (TextView) convertView.findViewById(R.id.shop_goods_list_item_price);
            viewHolder.shop_goods_list_item_add = (ImageView) convertView.findViewById(R.id.shop_goods_list_item_add);
            viewHolder.shop_goods_list_item_line = convertView.findViewById(R.id.shop_goods_list_item_line);
            convertView.setTag(viewHolder);
            if(contentGoodsVo.getProduct_list().get(position).getImage() != null){
                ImageLoader.getInstance().displayImage(contentGoodsVo.getProduct_list().get(position).getImage(),viewHolder.shop_goods_list_item_img);
            }
            viewHolder.shop_goods_list_item_name.setText(contentGoodsVo.getProduct_list().get(position).getName());
            // Uses a literal yen sign, unlike the big layout, which takes the prefix from a string
            // resource.
            viewHolder.shop_goods_list_item_price.setText("¥"+contentGoodsVo.getProduct_list().get(position).getPrice());
            viewHolder.shop_goods_list_item_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            // Same icon mapping and tint rule as the big layout, applied to the single add button.
            if (contentGoodsVo.getBuy_btn_type() != null && !contentGoodsVo.getBuy_btn_type().equals("1")){
                if(contentGoodsVo.getBuy_btn_type().equals("2")){
                    viewHolder.shop_goods_list_item_add.setImageResource(R.drawable.add_02);
                }else if(contentGoodsVo.getBuy_btn_type().equals("3")){
                    viewHolder.shop_goods_list_item_add.setImageResource(R.drawable.add_03);
                }else if(contentGoodsVo.getBuy_btn_type().equals("4")){
                    viewHolder.shop_goods_list_item_add.setImageResource(R.drawable.add_04);
                }
            } else {
                viewHolder.shop_goods_list_item_add.setImageResource(R.drawable.icon_gou_wuche);
                viewHolder.shop_goods_list_item_add.setColorFilter(Constant.getMaincolor());
            }
            // A non-null buy_btn other than "0" shows the button; null or "0" hides it.
            if (contentGoodsVo.getBuy_btn()!= null && !contentGoodsVo.getBuy_btn().equals("0")){
                viewHolder.shop_goods_list_item_add.setVisibility(View.VISIBLE);
            } else {
                viewHolder.shop_goods_list_item_add.setVisibility(View.GONE);
            }
            // Only size "2" changes this layout: it shows the divider line and clears the row
            // background. Every other size_type keeps the layout's defaults.
            if (contentGoodsVo.getSize_type() != null){
                if (!contentGoodsVo.getSize_type().equals("0")){
                    if (contentGoodsVo.getSize_type().equals("2")){
                        viewHolder.shop_goods_list_item_line.setVisibility(View.VISIBLE);
                        viewHolder.shop_goods_list_item_rel.setBackground(null);
                    }
                }
            }
        }

        // Returns the view inflated for this position, or for an unhandled type the convertView
        // passed in.
        return convertView;
    }
    /**
     * Holds the views of both layouts. Only the fields for the layout inflated in a given call are
     * set; the others stay null.
     */
    public class ViewHolder {
        /**
         * Image views: the list item image and add button, and the big item image plus its two add
         * buttons, one in the text row and one in the image layout.
         */
        private ImageView shop_goods_list_item_img,shop_goods_list_item_add,
                shop_goods_big_list_item_img,shop_goods_big_list_item_add,shop_goods_big_list_item_img_add;
        /**
         * Text views for names and prices. The big layout has separate views for the text row, the
         * image layout and price_02, which shows when the image layout is hidden.
         */
        private TextView shop_goods_list_item_name,shop_goods_list_item_price,shop_goods_big_list_item_img_name,shop_goods_big_list_item_img_name_price,shop_goods_big_list_item_name,
                shop_goods_big_list_item_price,shop_goods_big_list_item_img_name_price_02;
        /**
         * Divider line of the compact layout, shown only when size_type is "2".
         */
        private View shop_goods_list_item_line;
        /**
         * Row containers: the compact row, whose background is cleared for size "2", and the big
         * layout's text row.
         */
        private RelativeLayout shop_goods_list_item_rel,shop_goods_big_list_item_rel;
        /**
         * Container of the big layout's image variant, toggled against the text row by size_type
         * and the title and price flags.
         */
        private LinearLayout shop_goods_big_list_item_img_rel;
    }
    /**
     * 跳转到第二屏
     */
    public interface jumpSecondUrlInterface {
        void jumpSecondUrl(int second_id);
    }
}
