/*
 * Turns the product list of one group inside a page-content object into grid cells or list rows.
 * The constructor fixes which group to show (currPosition) and which layout to use (type).
 * getCount, getItem and getView all index getGoods_group_list() with that same group, so it must
 * be a valid index for the adapter's lifetime. Types 1 and 3 build a card whose name, price and
 * buy-button visibility come from the content object's string flags (size_type, show_title, price,
 * buy_btn, buy_btn_type); type 2 builds a simpler row. The buy buttons hand the tapped product to
 * PageDetailsActivity.getBuyProductMsg.
 */
package com.dalnelix.zj.adapter;

import android.content.Context;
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
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.entity.ContentGoodsGroup02Vo;
import com.dalnelix.zj.entity.ContentGoodsGroupListVo02;
import com.dalnelix.zj.entity.ContentGoodsProductListVo;
import com.dalnelix.zj.utils.universalimageloader.core.ImageLoader;

/**
 * @描述：商品宫格adapter
 */
public class PageDetailsGoodsListBigAdapter02 extends BaseAdapter {

    /**
     * Used to inflate layouts and to read the adapter_renminbi string that prefixes every price.
     */
    private Context context;

    /**
     * Shared by every row: it supplies the product data through its group list and the display
     * flags that each getView call reads.
     */
    private ContentGoodsGroup02Vo contentGoodsGroup02Vo;

    /**
     * Chooses the row layout: 1 and 3 use shop_goods_big_list_item (3 also sets the image height
     * to 300), and 2 uses shop_goods_list_item.
     */
    private int type;

    /**
     * Index into getGoods_group_list(). It is not range-checked, so an index past the end makes
     * the first getCount call throw IndexOutOfBoundsException.
     */
    private int currPosition;

    /**
     * Receives the product when a buy button in any row is tapped.
     */
    private PageDetailsActivity shopDetailsActivity;

    public PageDetailsGoodsListBigAdapter02(Context context,
                                            PageDetailsActivity shopDetailsActivity,
                                            ContentGoodsGroup02Vo contentGoodsGroup02Vo, int type, int currPosition) {
        super();
        this.context = context;
        this.shopDetailsActivity = shopDetailsActivity;
        this.contentGoodsGroup02Vo = contentGoodsGroup02Vo;
        this.type = type;
        this.currPosition = currPosition;
    }

    @Override
    public int getCount() {
        // The cell count is the size of the selected group's product list. For example, a group
        // holding 4 products gives 4 cells, and an empty list gives none.
        return contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().size();
    }

    @Override
    public Object getItem(int position) {
        return contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list().get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift if products are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup arg2) {
        // Both layout branches inflate a fresh view and fill a new holder, so every visibility
        // change below starts from the layout XML's defaults, not from an earlier row.
        ViewHolder viewHolder = new ViewHolder();
        // Types 1 and 3 share the card layout and all of its flag handling.
        if (type == 1 || type == 3) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.shop_goods_big_list_item, null);
            viewHolder.shop_goods_big_list_item_rel = (RelativeLayout) convertView.findViewById(R.id.shop_goods_big_list_item_rel);
            viewHolder.shop_goods_big_list_item_img_rel = (LinearLayout) convertView.findViewById(R.id.shop_goods_big_list_item_img_rel);
            viewHolder.shop_goods_big_list_item_img_name = (TextView) convertView.findViewById(R.id.shop_goods_big_list_item_img_name);
            viewHolder.shop_goods_big_list_item_img_name_price = (TextView) convertView.findViewById(R.id.shop_goods_big_list_item_img_name_price);
            viewHolder.shop_goods_big_list_item_img_name_price_02 = (TextView) convertView.findViewById(R.id.shop_goods_big_list_item_img_name_price_02);
            viewHolder.shop_goods_big_list_item_img_add = (ImageView) convertView.findViewById(R.id.shop_goods_big_list_item_img_add);
            viewHolder.shop_goods_big_list_item_img = (ImageView) convertView
                    .findViewById(R.id.shop_goods_big_list_item_img);
            viewHolder.shop_goods_big_list_item_name = (TextView) convertView
                    .findViewById(R.id.shop_goods_big_list_item_name);
            viewHolder.shop_goods_big_list_item_price = (TextView) convertView
                    .findViewById(R.id.shop_goods_big_list_item_price);
            viewHolder.shop_goods_big_list_item_add = (ImageView) convertView
                    .findViewById(R.id.shop_goods_big_list_item_add);

            // Stores the holder on the view so it can be read back through getTag.
            convertView.setTag(viewHolder);

            // Type 3 replaces the image's layout height with 300. The height in LayoutParams is in
            // pixels, so it does not scale with screen density.
            if (type == 3) {
                ViewGroup.LayoutParams para = viewHolder.shop_goods_big_list_item_img.getLayoutParams();
                para.height = 300;
                viewHolder.shop_goods_big_list_item_img.setLayoutParams(para);
            }

            // The image is loaded only when the product has a non-null image string, which
            // ImageLoader displays into the card's image view.
            if (contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list()
                    .get(position).getImage() != null) {
                ImageLoader
                        .getInstance()
                        .displayImage(
                                contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list()
                                        .get(position).getImage(),
                                viewHolder.shop_goods_big_list_item_img);
            }

            // The name goes into two text views, one in the rel block and one in the img_rel
            // block. The size_type logic below decides which block is shown, so both are filled.
            viewHolder.shop_goods_big_list_item_name
                    .setText(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list()
                            .get(position).getName());
            viewHolder.shop_goods_big_list_item_img_name
                    .setText(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list()
                            .get(position).getName());
            // The three price views get the same text: the adapter_renminbi string followed by
            // getPrice(). For example, a price of "12.5" becomes that string plus "12.5".
            viewHolder.shop_goods_big_list_item_price
                    .setText(context.getResources().getString(
                            R.string.adapter_renminbi)
                            + contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list()
                            .get(position).getPrice());
            viewHolder.shop_goods_big_list_item_img_name_price
                    .setText(context.getResources().getString(
                            R.string.adapter_renminbi)
                            + contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list()
                            .get(position).getPrice());
            viewHolder.shop_goods_big_list_item_img_name_price_02
                    .setText(context.getResources().getString(
                            R.string.adapter_renminbi)
                            + contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list()
                            .get(position).getPrice());

            viewHolder.shop_goods_big_list_item_add
                    .setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View arg0) {
                        }
                    });

            // The card's layout mode comes from size_type: null or "0" uses the rel block (else
            // branch), and "2" swaps to the img_rel block. Each flag counts as off when it is null
            // or "0".
            if (contentGoodsGroup02Vo.getSize_type() != null && !contentGoodsGroup02Vo.getSize_type().equals("0")) {
                if (contentGoodsGroup02Vo.getSize_type().equals("1")) {
                } else if (contentGoodsGroup02Vo.getSize_type().equals("2")) {
                    // For size_type "2", the rel block is hidden, and show_title and price then
                    // decide which img_rel texts remain.
                    viewHolder.shop_goods_big_list_item_rel.setVisibility(View.GONE);
                    viewHolder.shop_goods_big_list_item_img_rel.setVisibility(View.VISIBLE);

                    if (contentGoodsGroup02Vo.getShow_title() != null && !contentGoodsGroup02Vo.getShow_title().equals("0")) {
                        if (contentGoodsGroup02Vo.getPrice() != null && !contentGoodsGroup02Vo.getPrice().equals("0")) {
                            viewHolder.shop_goods_big_list_item_img_rel.setVisibility(View.VISIBLE);
                            viewHolder.shop_goods_big_list_item_price.setVisibility(View.VISIBLE);
                            viewHolder.shop_goods_big_list_item_img_name_price.setVisibility(View.VISIBLE);
                            viewHolder.shop_goods_big_list_item_img_name_price_02.setVisibility(View.GONE);
                        } else {
                            viewHolder.shop_goods_big_list_item_img_rel.setVisibility(View.VISIBLE);
                            viewHolder.shop_goods_big_list_item_price.setVisibility(View.VISIBLE);
                            viewHolder.shop_goods_big_list_item_img_name_price.setVisibility(View.GONE);
                            viewHolder.shop_goods_big_list_item_img_name_price_02.setVisibility(View.GONE);
                        }
                    } else {
                        // With show_title off, the whole img_rel block is hidden. Only price_02 is
                        // toggled, shown when the price flag is on.
                        if (contentGoodsGroup02Vo.getPrice() != null && !contentGoodsGroup02Vo.getPrice().equals("0")) {
                            viewHolder.shop_goods_big_list_item_img_rel.setVisibility(View.GONE);
                            viewHolder.shop_goods_big_list_item_img_name_price_02.setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.shop_goods_big_list_item_img_rel.setVisibility(View.GONE);
                            viewHolder.shop_goods_big_list_item_img_name_price_02.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                // The default mode shows rel and hides img_rel. The four show_title/price
                // combinations: both on shows name and price; only title shows name; only price
                // shows price. In all three, the add button is shown and img_add hidden.
                viewHolder.shop_goods_big_list_item_rel.setVisibility(View.VISIBLE);
                viewHolder.shop_goods_big_list_item_img_rel.setVisibility(View.GONE);
                if (contentGoodsGroup02Vo.getShow_title() != null && !contentGoodsGroup02Vo.getShow_title().equals("0")) {
                    if (contentGoodsGroup02Vo.getPrice() != null && !contentGoodsGroup02Vo.getPrice().equals("0")) {
                        viewHolder.shop_goods_big_list_item_name.setVisibility(View.VISIBLE);
                        viewHolder.shop_goods_big_list_item_price.setVisibility(View.VISIBLE);
                        viewHolder.shop_goods_big_list_item_img_add.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_list_item_add.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.shop_goods_big_list_item_name.setVisibility(View.VISIBLE);
                        viewHolder.shop_goods_big_list_item_price.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_list_item_img_add.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_list_item_add.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (contentGoodsGroup02Vo.getPrice() != null && !contentGoodsGroup02Vo.getPrice().equals("0")) {
                        viewHolder.shop_goods_big_list_item_name.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_list_item_price.setVisibility(View.VISIBLE);
                        viewHolder.shop_goods_big_list_item_img_add.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_list_item_add.setVisibility(View.VISIBLE);
                    } else {
                        // With both title and price off, the entire rel block is hidden and the
                        // img_add button is shown in its place.
                        viewHolder.shop_goods_big_list_item_rel.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_list_item_img_add.setVisibility(View.VISIBLE);
                    }
                }
            }

            // This runs after the layout pass and overrides its button visibility. Example:
            // size_type null, show_title "0", price "0" hides rel and shows img_add; buy_btn "1"
            // then sets add visible and, since rel is GONE, img_add visible. A buy_btn of null or
            // "0" hides both.
            if (contentGoodsGroup02Vo.getBuy_btn() != null && !contentGoodsGroup02Vo.getBuy_btn().equals("0")) {
                if (contentGoodsGroup02Vo.getSize_type() != null && !contentGoodsGroup02Vo.getSize_type().equals("0")) {
                    if (contentGoodsGroup02Vo.getSize_type().equals("1")) {
                    } else if (contentGoodsGroup02Vo.getSize_type().equals("2")) {
                        viewHolder.shop_goods_big_list_item_add.setVisibility(View.GONE);
                        viewHolder.shop_goods_big_list_item_img_add.setVisibility(View.VISIBLE);
                    }
                } else {
                    viewHolder.shop_goods_big_list_item_add.setVisibility(View.VISIBLE);
                    // img_add is shown only when the branch above left the rel block hidden.
                    viewHolder.shop_goods_big_list_item_img_add.setVisibility(viewHolder.shop_goods_big_list_item_rel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            } else {
                viewHolder.shop_goods_big_list_item_add.setVisibility(View.GONE);
                viewHolder.shop_goods_big_list_item_img_add.setVisibility(View.GONE);
            }

            // Picks the buy icon for both buttons: "2", "3" and "4" select add_02, add_03 and
            // add_04. Null or "1" selects icon_gou_wuche tinted with Constant.getMaincolor(). Any
            // other value keeps the layout's own icon.
            if (contentGoodsGroup02Vo.getBuy_btn_type() != null && !contentGoodsGroup02Vo.getBuy_btn_type().equals("1")) {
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
            } else {
                viewHolder.shop_goods_big_list_item_add.setImageResource(R.drawable.icon_gou_wuche);
                viewHolder.shop_goods_big_list_item_add.setColorFilter(Constant.getMaincolor());
                viewHolder.shop_goods_big_list_item_img_add.setImageResource(R.drawable.icon_gou_wuche);
                viewHolder.shop_goods_big_list_item_img_add.setColorFilter(Constant.getMaincolor());
            }

            // Both buttons pass the product at this row's position. position is final so the
            // anonymous listener can capture it.
            viewHolder.shop_goods_big_list_item_add.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The product is looked up again at tap time, so the listener reads the group
                    // list as it is then, not as it was when the row was built.
                    shopDetailsActivity.getBuyProductMsg(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition)
                            .getProduct_list().get(position));
                }
            });

            viewHolder.shop_goods_big_list_item_img_add.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    shopDetailsActivity.getBuyProductMsg(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition)
                            .getProduct_list().get(position));
                }
            });
        } else if (type == 2) {
            // Type 2 builds a single-line row with one buy button and a divider view.
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.shop_goods_list_item, null);
            viewHolder.shop_goods_list_item_rel = (RelativeLayout) convertView.findViewById(R.id.shop_goods_list_item_rel);
            viewHolder.shop_goods_list_item_img = (ImageView) convertView
                    .findViewById(R.id.shop_goods_list_item_img);
            viewHolder.shop_goods_list_item_name = (TextView) convertView
                    .findViewById(R.id.shop_goods_list_item_name);
            viewHolder.shop_goods_list_item_price = (TextView) convertView
                    .findViewById(R.id.shop_goods_list_item_price);
            viewHolder.shop_goods_list_item_add = (ImageView) convertView
                    .findViewById(R.id.shop_goods_list_item_add);
            // The divider view is touched only for size_type "2".
            viewHolder.shop_goods_list_item_line = convertView.findViewById(R.id.shop_goods_list_item_line);

            convertView.setTag(viewHolder);

            if (contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list()
                    .get(position).getImage() != null) {
                ImageLoader
                        .getInstance()
                        .displayImage(
                                contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list()
                                        .get(position).getImage(),
                                viewHolder.shop_goods_list_item_img);
            }

            viewHolder.shop_goods_list_item_name
                    .setText(contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list()
                            .get(position).getName());
            viewHolder.shop_goods_list_item_price
                    .setText(context.getResources().getString(
                            R.string.adapter_renminbi)
                            + contentGoodsGroup02Vo.getGoods_group_list().get(currPosition).getProduct_list()
                            .get(position).getPrice());

            viewHolder.shop_goods_list_item_add
                    .setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View arg0) {
                            shopDetailsActivity
                                    .getBuyProductMsg(contentGoodsGroup02Vo
                                            .getGoods_group_list().get(currPosition).getProduct_list().get(position));
                        }
                    });

            // Same icon choice as the card branch, applied to the row's single buy button.
            if (contentGoodsGroup02Vo.getBuy_btn_type() != null && !contentGoodsGroup02Vo.getBuy_btn_type().equals("1")) {
                if (contentGoodsGroup02Vo.getBuy_btn_type().equals("2")) {
                    viewHolder.shop_goods_list_item_add.setImageResource(R.drawable.add_02);
                } else if (contentGoodsGroup02Vo.getBuy_btn_type().equals("3")) {
                    viewHolder.shop_goods_list_item_add.setImageResource(R.drawable.add_03);
                } else if (contentGoodsGroup02Vo.getBuy_btn_type().equals("4")) {
                    viewHolder.shop_goods_list_item_add.setImageResource(R.drawable.add_04);
                }
            } else {
                viewHolder.shop_goods_list_item_add.setImageResource(R.drawable.icon_gou_wuche);
                viewHolder.shop_goods_list_item_add.setColorFilter(Constant.getMaincolor());
            }

            // The button is shown unless buy_btn is null or "0". It does not depend on show_title
            // or price.
            if (contentGoodsGroup02Vo.getBuy_btn() != null && !contentGoodsGroup02Vo.getBuy_btn().equals("0")) {
                viewHolder.shop_goods_list_item_add.setVisibility(View.VISIBLE);
            } else {
                viewHolder.shop_goods_list_item_add.setVisibility(View.GONE);
            }

            // For size_type "2", the divider is shown and the row container's background is
            // cleared.
            if (contentGoodsGroup02Vo.getSize_type() != null && !contentGoodsGroup02Vo.getSize_type().equals("0")) {
                if (contentGoodsGroup02Vo.getSize_type().equals("1")) {
                } else if (contentGoodsGroup02Vo.getSize_type().equals("2")) {
                    viewHolder.shop_goods_list_item_line.setVisibility(View.VISIBLE);
                    viewHolder.shop_goods_list_item_rel.setBackground(null);
                }
            }
        }
        return convertView;
    }

    /**
     * Holds two separate sets of views, one for the card layout and one for the list-row layout.
     * Only the set matching type is filled; the other stays null.
     */
    public class ViewHolder {
        private ImageView shop_goods_big_list_item_img;
        private TextView shop_goods_big_list_item_name;
        private TextView shop_goods_big_list_item_price;
        private ImageView shop_goods_big_list_item_add;
        private RelativeLayout shop_goods_big_list_item_rel;
        private LinearLayout shop_goods_big_list_item_img_rel;
        private TextView shop_goods_big_list_item_img_name;
        private TextView shop_goods_big_list_item_img_name_price;
        private TextView shop_goods_big_list_item_img_name_price_02;
        private ImageView shop_goods_big_list_item_img_add;

        /**
         * Views of the type 2 list row.
         */
        private View shop_goods_list_item_line;
        private TextView shop_goods_list_item_name;
        private TextView shop_goods_list_item_price;
        private ImageView shop_goods_list_item_img;
        private ImageView shop_goods_list_item_add;
        private RelativeLayout shop_goods_list_item_rel;
    }

    public interface jumpSecondUrlInterface {
        void jumpSecondUrl(int position);
    }

}
