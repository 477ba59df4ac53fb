/*
 * Shows the products of one goods group as rows, picking the group by currPosition out of the list
 * held by a ContentGoodsGroup02Vo. The type value picks the row layout: 1 and 3 use the big card
 * layout (3 with a fixed image height), 2 uses the list row layout. In each row, string flags on
 * the group object decide which of the title, price and buy-button views show and which icon the
 * buy button uses. Tapping a buy button passes that row's product to the activity's
 * getBuyProductMsg.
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
import com.dalnelix.zj.activity.PageCatDetailsActivity;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.entity.ContentGoodsGroup02Vo;
import com.dalnelix.zj.entity.ContentGoodsGroupListVo02;
import com.dalnelix.zj.entity.ContentGoodsProductListVo;
import com.dalnelix.zj.utils.universalimageloader.core.ImageLoader;

public class PageCatDetailsGoodsListBigAdapter02 extends BaseAdapter {

    /**
     * Used to inflate rows and to read the currency string resource placed before each price.
     */
    private Context context;
    /**
     * Gets every buy-button tap from any layout, with the tapped product as the argument.
     */
    private PageCatDetailsActivity shopDetailsActivity;
    /**
     * Source of both the product lists and the display flags (size_type, show_title, price,
     * buy_btn, buy_btn_type), which are all strings compared against "0" to "4".
     */
    private ContentGoodsGroup02Vo contentGoodsGroup02Vo;
    /**
     * Only 1, 2 and 3 build a row in getView: 1 and 3 share the big card layout, 2 uses the list
     * row layout.
     */
    private int type;
    /**
     * Index into the goods group list. Every count, item lookup and click reads through it, so it
     * must stay a valid index while the adapter is in use.
     */
    private int currPosition;

    public PageCatDetailsGoodsListBigAdapter02(Context context, PageCatDetailsActivity shopDetailsActivity, ContentGoodsGroup02Vo contentGoodsGroup02Vo, int type, int currPosition) {
        this.context = context;
        this.shopDetailsActivity = shopDetailsActivity;
        this.contentGoodsGroup02Vo = contentGoodsGroup02Vo;
        this.type = type;
        this.currPosition = currPosition;
    }

    @Override
    public int getCount() {
        // Reads the selected group's product list each time, so the count follows that list's
        // current size rather than a copy taken at construction.
        return contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the product entry at this position within the selected group only, not across
        // all groups.
        return contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position, so ids do not stay tied to a product if the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        // A new holder and a freshly inflated row are made on every call, so the passed
        // convertView is replaced rather than reused. Each row therefore starts from the layout's
        // XML defaults before the flags below change it.
        final ViewHolder viewHolder = new ViewHolder();
        if (type == 1 || type == 3) {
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

            // Type 3 differs from type 1 only here: the image height is set to 300 pixels, since
            // layout params heights are in pixels.
            if (type == 3) {
                ViewGroup.LayoutParams para;
                para = viewHolder.shop_goods_big_list_item_img.getLayoutParams();
                para.height = 300;
                viewHolder.shop_goods_big_list_item_img.setLayoutParams(para);
            }

            // The image loads only when the product has a URL; otherwise the image view keeps
            // whatever the layout gives it.
            if (contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position).getImage() != null) {
                ImageLoader.getInstance().displayImage(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position).getImage(), viewHolder.shop_goods_big_list_item_img);
            }
            // The name and price go into every view that could show them, because the visibility
            // rules further down decide which copy the user sees.
            viewHolder.shop_goods_big_list_item_name.setText(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position).getName());
            viewHolder.shop_goods_big_list_item_img_name.setText(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position).getName());
            // The price text is the currency string followed by the raw price, so a price of 12.5
            // becomes that string plus "12.5" with no formatting.
            viewHolder.shop_goods_big_list_item_price.setText(context.getResources().getString(R.string.adapter_renminbi) + contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position).getPrice());
            viewHolder.shop_goods_big_list_item_img_name_price.setText(context.getResources().getString(R.string.adapter_renminbi) + contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position).getPrice());
            viewHolder.shop_goods_big_list_item_img_name_price_02.setText(context.getResources().getString(R.string.adapter_renminbi) + contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position).getPrice());
            // The listener captures the final position and looks the product up again when tapped,
            // so it reports whatever product sits at that index at click time.
            viewHolder.shop_goods_big_list_item_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shopDetailsActivity.getBuyProductMsg(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position));
                }
            });

            viewHolder.shop_goods_big_list_item_img_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shopDetailsActivity.getBuyProductMsg(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position));
                }
            });

            // A size_type of null or "0" selects the plain card: the text block under the image
            // shows and the overlay on the image hides. The show_title and price flags then refine
            // which parts of it appear.
            if (contentGoodsGroup02Vo.getSize_type() == null || contentGoodsGroup02Vo.getSize_type().equals("0")) {
                //普通liearlayout
                viewHolder.shop_goods_big_list_item_rel.setVisibility(View.VISIBLE);
                viewHolder.shop_goods_big_list_item_img_rel.setVisibility(View.GONE);
                // With both show_title and price off, the whole text block hides and the buy
                // button sitting on the image is shown instead.
                if (contentGoodsGroup02Vo.getShow_title() == null || contentGoodsGroup02Vo.getShow_title().equals("0")) {
                    if (contentGoodsGroup02Vo.getPrice() == null || contentGoodsGroup02Vo.getPrice().equals("0")) {
                        viewHolder.shop_goods_big_list_item_rel.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_list_item_img_add.setVisibility(View.VISIBLE);
                    } else {
                        // Price without title hides the name but keeps the price and the text
                        // block's own buy button.
                        viewHolder.shop_goods_big_list_item_name.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_list_item_price.setVisibility(View.VISIBLE);
                        viewHolder.shop_goods_big_list_item_img_add.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_list_item_add.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (contentGoodsGroup02Vo.getPrice() == null || contentGoodsGroup02Vo.getPrice().equals("0")) {
                        // Title without price keeps the name and hides the price.
                        viewHolder.shop_goods_big_list_item_name.setVisibility(View.VISIBLE);
                        viewHolder.shop_goods_big_list_item_price.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_list_item_img_add.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_list_item_add.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.shop_goods_big_list_item_name.setVisibility(View.VISIBLE);
                        viewHolder.shop_goods_big_list_item_price.setVisibility(View.VISIBLE);
                        viewHolder.shop_goods_big_list_item_img_add.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_list_item_add.setVisibility(View.VISIBLE);
                    }
                }
            } else if (contentGoodsGroup02Vo.getSize_type().equals("2")) {
                //border liearlayout
                viewHolder.shop_goods_big_list_item_rel.setVisibility(View.GONE);
                // A size_type of "2" selects the overlay style, where name and price sit on the
                // image instead of below it. Any other value, such as "1", skips both branches and
                // leaves the layout defaults.
                viewHolder.shop_goods_big_list_item_img_rel.setVisibility(View.VISIBLE);
                if (contentGoodsGroup02Vo.getShow_title() == null || contentGoodsGroup02Vo.getShow_title().equals("0")) {
                    if (contentGoodsGroup02Vo.getPrice() == null || contentGoodsGroup02Vo.getPrice().equals("0")) {
                        // With neither title nor price the overlay is hidden and the separate
                        // price_02 label stays hidden too.
                        viewHolder.shop_goods_big_list_item_img_rel.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_list_item_img_name_price_02.setVisibility(View.GONE);
                    } else {
                        // Price only hides the overlay and shows just the price_02 label.
                        viewHolder.shop_goods_big_list_item_img_rel.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_list_item_img_name_price_02.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (contentGoodsGroup02Vo.getPrice() == null || contentGoodsGroup02Vo.getPrice().equals("0")) {
                        // Title only shows the overlay but hides every price view in it and the
                        // separate price_02 label.
                        viewHolder.shop_goods_big_list_item_img_rel.setVisibility(View.VISIBLE);
                        viewHolder.shop_goods_big_list_item_price.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_list_item_img_name_price.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_list_item_img_name_price_02.setVisibility(View.GONE);
                    } else {
                        viewHolder.shop_goods_big_list_item_img_rel.setVisibility(View.VISIBLE);
                        viewHolder.shop_goods_big_list_item_price.setVisibility(View.VISIBLE);
                        viewHolder.shop_goods_big_list_item_img_name_price.setVisibility(View.VISIBLE);
                        viewHolder.shop_goods_big_list_item_img_name_price_02.setVisibility(View.GONE);
                    }
                }
            }

            // This runs after the layout block and overrides the buy-button visibility set there.
            // A buy_btn of null or "0" hides both buttons in every layout case.
            if (contentGoodsGroup02Vo.getBuy_btn() == null || contentGoodsGroup02Vo.getBuy_btn().equals("0")) {
                viewHolder.shop_goods_big_list_item_add.setVisibility(View.GONE);
                viewHolder.shop_goods_big_list_item_img_add.setVisibility(View.GONE);
            } else {
                if (contentGoodsGroup02Vo.getSize_type() == null || contentGoodsGroup02Vo.getSize_type().equals("0")) {
                    viewHolder.shop_goods_big_list_item_add.setVisibility(View.VISIBLE);
                    // In the plain card only one buy button shows: the one on the image appears
                    // only when the text block was hidden. For example, show_title "0" and price
                    // "0" hide the text block, so the image button shows.
                    viewHolder.shop_goods_big_list_item_img_add.setVisibility(viewHolder.shop_goods_big_list_item_rel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                } else {
                    // The overlay style uses only the image button. Any size_type other than null,
                    // "0" and "2" keeps the visibility set earlier.
                    if (contentGoodsGroup02Vo.getSize_type().equals("2")) {
                        viewHolder.shop_goods_big_list_item_add.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_list_item_img_add.setVisibility(View.VISIBLE);
                    }
                }
            }

            // A buy_btn_type of null or "1" gives the cart icon tinted with the app's main colour.
            // Types "2" to "4" swap in other drawables without a tint, and any other value keeps
            // the layout's own icon. The tint needs no clearing because each row is freshly
            // inflated.
            if (contentGoodsGroup02Vo.getBuy_btn_type() == null || contentGoodsGroup02Vo.getBuy_btn_type().equals("1")) {
                viewHolder.shop_goods_big_list_item_add.setImageResource(R.drawable.icon_gou_wuche);
                viewHolder.shop_goods_big_list_item_add.setColorFilter(Constant.getMaincolor());
                viewHolder.shop_goods_big_list_item_img_add.setImageResource(R.drawable.icon_gou_wuche);
                viewHolder.shop_goods_big_list_item_img_add.setColorFilter(Constant.getMaincolor());
            } else {
                if (contentGoodsGroup02Vo.getBuy_btn_type().equals("2")) {
                    viewHolder.shop_goods_big_list_item_add.setImageResource(R.drawable.add_02);
                    viewHolder.shop_goods_big_list_item_img_add.setImageResource(R.drawable.add_02);
                } else if (contentGoodsGroup02Vo.getBuy_btn_type().equals("3")) {
                    viewHolder.shop_goods_big_list_item_add.setImageResource(R.drawable.add_03);
                    viewHolder.shop_goods_big_list_item_img_add.setImageResource(R.drawable.add_03);
                } else if (contentGoodsGroup02Vo.getBuy_btn_type().equals("4")) {
                    viewHolder.shop_goods_big_list_item_add.setImageResource(R.drawable.add_04);
                    viewHolder.shop_goods_big_list_item_img_add.setImageResource(R.drawable.add_04);
                }
            }
        } else if (type == 2) {
            // The list row layout has a single buy button and no overlay, so only buy_btn,
            // buy_btn_type and size_type affect it.
            convertView = LayoutInflater.from(context).inflate(R.layout.shop_goods_list_item, null);
            viewHolder.shop_goods_list_item_rel = (RelativeLayout) convertView.findViewById(R.id.shop_goods_list_item_rel);
            viewHolder.shop_goods_list_item_img = (ImageView) convertView.findViewById(R.id.shop_goods_list_item_img);
            viewHolder.shop_goods_list_item_name = (TextView) convertView.findViewById(R.id.shop_goods_list_item_name);
            viewHolder.shop_goods_list_item_price = (TextView) convertView.findViewById(R.id.shop_goods_list_item_price);
            viewHolder.shop_goods_list_item_add = (ImageView) convertView.findViewById(R.id.shop_goods_list_item_add);
            viewHolder.shop_goods_list_item_line = convertView.findViewById(R.id.shop_goods_list_item_line);

            convertView.setTag(viewHolder);

            // Same image rule as the card layout: load only when the URL is not null.
            if (contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position).getImage() != null) {
                ImageLoader.getInstance().displayImage(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position).getImage(), viewHolder.shop_goods_list_item_img);
            }
            viewHolder.shop_goods_list_item_name.setText(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position).getName());
            viewHolder.shop_goods_list_item_price.setText(context.getResources().getString(R.string.adapter_renminbi) + contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position).getPrice());
            // Reads the product again at tap time, just like the card layout's buttons.
            viewHolder.shop_goods_list_item_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shopDetailsActivity.getBuyProductMsg(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position));
                }
            });

            // Unlike the card layout, show_title and price are ignored here; only buy_btn sets the
            // button's visibility.
            if (contentGoodsGroup02Vo.getBuy_btn() == null || contentGoodsGroup02Vo.getBuy_btn().equals("0")) {
                viewHolder.shop_goods_list_item_add.setVisibility(View.GONE);
            } else {
                viewHolder.shop_goods_list_item_add.setVisibility(View.VISIBLE);
            }
            // Same icon mapping as the card layout: "1" or null gives the tinted cart icon, and
            // "2" to "4" give the other drawables.
            if (contentGoodsGroup02Vo.getBuy_btn_type() == null || contentGoodsGroup02Vo.getBuy_btn_type().equals("1")) {
                viewHolder.shop_goods_list_item_add.setImageResource(R.drawable.icon_gou_wuche);
                viewHolder.shop_goods_list_item_add.setColorFilter(Constant.getMaincolor());
            } else {
                if (contentGoodsGroup02Vo.getBuy_btn_type().equals("2")) {
                    viewHolder.shop_goods_list_item_add.setImageResource(R.drawable.add_02);
                } else if (contentGoodsGroup02Vo.getBuy_btn_type().equals("3")) {
                    viewHolder.shop_goods_list_item_add.setImageResource(R.drawable.add_03);
                } else if (contentGoodsGroup02Vo.getBuy_btn_type().equals("4")) {
                    viewHolder.shop_goods_list_item_add.setImageResource(R.drawable.add_04);
                }
            }

            // Only size_type "2" changes this row: it shows the divider line and removes the row
            // background. Every other value keeps the layout defaults.
            if (contentGoodsGroup02Vo.getSize_type() != null && !contentGoodsGroup02Vo.getSize_type().equals("0")) {
                if (contentGoodsGroup02Vo.getSize_type().equals("2")) {
                    viewHolder.shop_goods_list_item_line.setVisibility(View.VISIBLE);
                    viewHolder.shop_goods_list_item_rel.setBackground(null);
                }
            }
        }

        // For types 1 to 3 this is the view inflated above, not the one passed in.
        return convertView;
    }

    /**
     * A callback contract with one method that takes a row position.
     */
    public interface jumpSecondUrlInterface {
        void jumpSecondUrl(int position);
    }

    /**
     * Holds view references for both layouts. getView fills only the set that matches the inflated
     * layout, and the other set stays null.
     */
    public class ViewHolder {
        private RelativeLayout shop_goods_big_list_item_rel;
        private LinearLayout shop_goods_big_list_item_img_rel;
        private TextView shop_goods_big_list_item_img_name;
        private TextView shop_goods_big_list_item_img_name_price;
        private TextView shop_goods_big_list_item_img_name_price_02;
        private ImageView shop_goods_big_list_item_img_add;
        private ImageView shop_goods_big_list_item_img;
        private TextView shop_goods_big_list_item_name;
        private TextView shop_goods_big_list_item_price;
        private ImageView shop_goods_big_list_item_add;

        /**
         * References for the list row layout, filled only when type is 2; the line field is a
         * plain View used as a divider.
         */
        private ImageView shop_goods_list_item_img;
        private RelativeLayout shop_goods_list_item_rel;
        private TextView shop_goods_list_item_name;
        private TextView shop_goods_list_item_price;
        private ImageView shop_goods_list_item_add;
        private View shop_goods_list_item_line;
    }
}
