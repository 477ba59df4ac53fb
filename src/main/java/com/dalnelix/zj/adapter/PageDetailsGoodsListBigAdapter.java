/*
 * Binds each product in a ContentGoodsVo's product list to one list row for PageDetailsActivity,
 * using one of two row layouts chosen by the type passed in. getCount and getItem read the product
 * list directly, so the adapter keeps no copy of it. getView inflates a new row on every call and
 * fills in the image, name and price. It then applies the group's string flags (size type, show
 * title, price, buy button and button type) to decide which parts show and which add icon appears.
 * Tapping an add icon passes the product at that position to PageDetailsActivity.getBuyProductMsg.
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
import com.dalnelix.zj.activity.PageDetailsActivity;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.entity.ContentGoodsProductListVo;
import com.dalnelix.zj.entity.ContentGoodsVo;
import com.dalnelix.zj.utils.universalimageloader.core.ImageLoader;

public class PageDetailsGoodsListBigAdapter extends BaseAdapter {

    /**
     * Used to inflate rows and to read the currency string resource placed before prices.
     */
    private Context context;
    /**
     * Supplies both the product list and the group-wide display flags, so every row of one adapter
     * is laid out by the same flags.
     */
    private ContentGoodsVo contentGoodsVo;
    /**
     * Receives the product whenever an add icon is tapped.
     */
    private PageDetailsActivity pageDetailsActivity;

    /**
     * Selects the row layout in getView: 1 and 3 inflate the big-item layout, 3 also shortens its
     * image, and 2 inflates the plain list layout.
     */
    private int type;

    /**
     * Only stores references; nothing is inflated or loaded until getView runs.
     */
    public PageDetailsGoodsListBigAdapter(Context context, PageDetailsActivity pageDetailsActivity,ContentGoodsVo contentGoodsVo, int type) {
        this.context = context;
        this.pageDetailsActivity = pageDetailsActivity;
        this.contentGoodsVo = contentGoodsVo;
        this.type = type;
    }

    /**
     * The interface Jump second url interface.
     */
    public interface jumpSecondUrlInterface{
        public void jumpSecondUrl(int i);
    }

    @Override
    public int getCount() {
        // The count follows the live product list size, so after that list changes the adapter
        // needs notifyDataSetChanged before the list view reflects it.
        return contentGoodsVo.getProduct_list().size();
    }

    @Override
    public Object getItem(int i) {
        return contentGoodsVo.getProduct_list().get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an item's id changes if items before it are added or
        // removed.
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        // A new holder and a new inflated row are made on every call and convertView is not
        // reused, so each bind starts from the layout's default visibilities and only the ones set
        // below differ.
        final ViewHolder vh = new ViewHolder();
        if (type==1 || type==3) {
            // With a null parent, the root's layout_ attributes from the XML are not resolved
            // against the list view.
            convertView = LayoutInflater.from(context).inflate(R.layout.shop_goods_big_list_item, null);
            //大图
            vh.shop_goods_big_list_item_rel = (RelativeLayout) convertView.findViewById(R.id.shop_goods_big_list_item_rel);
            vh.shop_goods_big_list_item_img_rel = (LinearLayout) convertView.findViewById(R.id.shop_goods_big_list_item_img_rel);
            vh.shop_goods_big_list_item_img_name = (TextView) convertView.findViewById(R.id.shop_goods_big_list_item_img_name);
            vh.shop_goods_big_list_item_img_name_price = (TextView) convertView.findViewById(R.id.shop_goods_big_list_item_img_name_price);
            vh.shop_goods_big_list_item_img_name_price_02 = (TextView) convertView.findViewById(R.id.shop_goods_big_list_item_img_name_price_02);
            vh.shop_goods_big_list_item_img_add = (ImageView) convertView.findViewById(R.id.shop_goods_big_list_item_img_add);
            vh.shop_goods_big_list_item_img = (ImageView) convertView.findViewById(R.id.shop_goods_big_list_item_img);
            vh.shop_goods_big_list_item_name = (TextView) convertView.findViewById(R.id.shop_goods_big_list_item_name);
            vh.shop_goods_big_list_item_price = (TextView) convertView.findViewById(R.id.shop_goods_big_list_item_price);
            vh.shop_goods_big_list_item_add = (ImageView) convertView.findViewById(R.id.shop_goods_big_list_item_add);
            convertView.setTag(vh);
            // Sets the image height to 300 pixels (layout params are in px), so type 3 rows show a
            // shorter image than type 1; the width stays as the layout defines it.
            if(type==3){
                //小图
                ViewGroup.LayoutParams para = vh.shop_goods_big_list_item_img.getLayoutParams();
                para.height = 300;
                vh.shop_goods_big_list_item_img.setLayoutParams(para);
            }

            // A null image URL skips loading and leaves whatever image the layout sets.
            if (contentGoodsVo.getProduct_list().get(i).getImage() != null) {
                //加载图片
                ImageLoader.getInstance().displayImage(contentGoodsVo.getProduct_list().get(i).getImage(), vh.shop_goods_big_list_item_img);
            }
            //商品名
            vh.shop_goods_big_list_item_name.setText(contentGoodsVo.getProduct_list().get(i).getName());
            // Name and price are written into both the overlay text views and the plain text
            // views, so whichever arrangement is chosen below already has its text.
            vh.shop_goods_big_list_item_img_name.setText(contentGoodsVo.getProduct_list().get(i).getName());
            // The product price string is appended unchanged after the adapter_renminbi resource
            // string.
            vh.shop_goods_big_list_item_price.setText(context.getResources().getString(R.string.adapter_renminbi) + contentGoodsVo.getProduct_list().get(i).getPrice());
            vh.shop_goods_big_list_item_img_name_price.setText(context.getResources().getString(R.string.adapter_renminbi) + contentGoodsVo.getProduct_list().get(i).getPrice());
            vh.shop_goods_big_list_item_img_name_price_02.setText(context.getResources().getString(R.string.adapter_renminbi) + contentGoodsVo.getProduct_list().get(i).getPrice());
            // This listener is replaced further down, because a view keeps only one click listener
            // and the later buy listener is set on the same icon.
            vh.shop_goods_big_list_item_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            // Flags are strings where null or "0" means off. A size type of "2" switches to the
            // img_rel arrangement, "1" changes nothing here, and null or "0" takes the else
            // branch, which shows rel and hides img_rel.
            if (contentGoodsVo.getSize_type()!=null && !contentGoodsVo.getSize_type().equals("0")) {
                if (contentGoodsVo.getSize_type().equals("1")) {
                } else if (contentGoodsVo.getSize_type().equals("2")) {
                    vh.shop_goods_big_list_item_rel.setVisibility(View.GONE);
                    vh.shop_goods_big_list_item_img_rel.setVisibility(View.VISIBLE);
                    // The price checked here is the ContentGoodsVo flag, not a product's price; it
                    // only decides whether a price view is shown.
                    if (contentGoodsVo.getShow_title()!=null && !contentGoodsVo.getShow_title().equals("0")) {
                        if (contentGoodsVo.getPrice()!=null && !contentGoodsVo.getPrice().equals("0")) {
                            vh.shop_goods_big_list_item_img_rel.setVisibility(View.VISIBLE);
                            vh.shop_goods_big_list_item_price.setVisibility(View.VISIBLE);
                            vh.shop_goods_big_list_item_img_name_price.setVisibility(View.VISIBLE);
                            vh.shop_goods_big_list_item_img_name_price_02.setVisibility(View.GONE);
                        } else {
                            vh.shop_goods_big_list_item_img_rel.setVisibility(View.VISIBLE);
                            vh.shop_goods_big_list_item_price.setVisibility(View.VISIBLE);
                            vh.shop_goods_big_list_item_img_name_price.setVisibility(View.GONE);
                            vh.shop_goods_big_list_item_img_name_price_02.setVisibility(View.GONE);
                        }
                    } else {//不显示标题
                        // Without a title the img_rel block is hidden, and price_02 appears only
                        // when the price flag is on.
                        if(contentGoodsVo.getPrice()!=null && !contentGoodsVo.getPrice().equals("0")){
                            vh.shop_goods_big_list_item_img_rel.setVisibility(View.GONE);
                            vh.shop_goods_big_list_item_img_name_price_02.setVisibility(View.VISIBLE);
                        }else {
                            vh.shop_goods_big_list_item_img_rel.setVisibility(View.GONE);
                            vh.shop_goods_big_list_item_img_name_price_02.setVisibility(View.GONE);
                        }
                    }
                }
            }
            else {
                // Example: size type null, show title "1" and price "0" give rel visible, img_rel
                // hidden, name visible, price hidden, img_add hidden and add visible.
                vh.shop_goods_big_list_item_rel.setVisibility(View.VISIBLE);
                vh.shop_goods_big_list_item_img_rel.setVisibility(View.GONE);
                if (contentGoodsVo.getShow_title()!=null && !contentGoodsVo.getShow_title().equals("0")) {
                    if (contentGoodsVo.getPrice()!=null && !contentGoodsVo.getPrice().equals("0")) {
                        vh.shop_goods_big_list_item_name.setVisibility(View.VISIBLE);
                        vh.shop_goods_big_list_item_price.setVisibility(View.VISIBLE);
                        vh.shop_goods_big_list_item_img_add.setVisibility(View.GONE);
                        vh.shop_goods_big_list_item_add.setVisibility(View.VISIBLE);
                    } else {
                        vh.shop_goods_big_list_item_name.setVisibility(View.VISIBLE);
                        vh.shop_goods_big_list_item_price.setVisibility(View.GONE);
                        vh.shop_goods_big_list_item_img_add.setVisibility(View.GONE);
                        vh.shop_goods_big_list_item_add.setVisibility(View.VISIBLE);
                    }
                } else {
                    //不显示标题
                    if (contentGoodsVo.getPrice() != null && !contentGoodsVo.getPrice().equals("0")) {
                        vh.shop_goods_big_list_item_name.setVisibility(View.GONE);
                        vh.shop_goods_big_list_item_price.setVisibility(View.VISIBLE);
                        vh.shop_goods_big_list_item_img_add.setVisibility(View.GONE);
                        vh.shop_goods_big_list_item_add.setVisibility(View.VISIBLE);
                    } else {
                        //直接显示加号
                        vh.shop_goods_big_list_item_rel.setVisibility(View.GONE);
                        vh.shop_goods_big_list_item_img_add.setVisibility(View.VISIBLE);
                    }
                }
            }

            // This block must stay after the layout block: it overrides the add-icon visibility
            // chosen there, and its else branch reads the rel visibility set there.
            if (contentGoodsVo.getBuy_btn()!=null && !contentGoodsVo.getBuy_btn().equals("0")) {
                //加号显示
                if (contentGoodsVo.getSize_type()!=null && !contentGoodsVo.getSize_type().equals("0")) {
                    if (contentGoodsVo.getSize_type().equals("1")) {
                    } else if (contentGoodsVo.getSize_type().equals("2")) {
                        vh.shop_goods_big_list_item_add.setVisibility(View.GONE);
                        vh.shop_goods_big_list_item_img_add.setVisibility(View.VISIBLE);
                    }
                } else {
                    vh.shop_goods_big_list_item_add.setVisibility(View.VISIBLE);
                    // img_add shows only when rel is hidden. Example: show title "0" and price "0"
                    // hid rel above, so img_add becomes visible; in the earlier example rel is
                    // visible, so img_add stays hidden and only add shows.
                    vh.shop_goods_big_list_item_img_add.setVisibility(vh.shop_goods_big_list_item_rel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            }
            else {//加号隐藏
                vh.shop_goods_big_list_item_add.setVisibility(View.GONE);
                vh.shop_goods_big_list_item_img_add.setVisibility(View.GONE);
            }

            //按钮类型决定加号图标
            if (contentGoodsVo.getBuy_btn_type()!=null &&!contentGoodsVo.getBuy_btn_type().equals("1")) {
                if (contentGoodsVo.getBuy_btn_type().equals("2")) {
                    vh.shop_goods_big_list_item_add.setImageResource(R.drawable.add_02);
                    vh.shop_goods_big_list_item_img_add.setImageResource(R.drawable.add_02);
                } else if (contentGoodsVo.getBuy_btn_type().equals("3")) {
                    vh.shop_goods_big_list_item_add.setImageResource(R.drawable.add_03);
                    vh.shop_goods_big_list_item_img_add.setImageResource(R.drawable.add_03);
                } else if (contentGoodsVo.getBuy_btn_type().equals("4")) {
                    vh.shop_goods_big_list_item_add.setImageResource(R.drawable.add_04);
                    vh.shop_goods_big_list_item_img_add.setImageResource(R.drawable.add_04);
                }
            }
            else {
                vh.shop_goods_big_list_item_add.setImageResource(R.drawable.icon_gou_wuche);
                vh.shop_goods_big_list_item_add.setColorFilter(Constant.getMaincolor());

                vh.shop_goods_big_list_item_img_add.setImageResource(R.drawable.icon_gou_wuche);
                vh.shop_goods_big_list_item_img_add.setColorFilter(Constant.getMaincolor());
            }

            // Both add icons look up the product by the captured position when tapped, so they
            // send whatever product is at that index at that moment.
            vh.shop_goods_big_list_item_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pageDetailsActivity.getBuyProductMsg(contentGoodsVo.getProduct_list().get(i));
                }
            });
            vh.shop_goods_big_list_item_img_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pageDetailsActivity.getBuyProductMsg(contentGoodsVo.getProduct_list().get(i));
                }
            });

        }
        else if (type==2){
            // Type 2 uses the plain list layout; its views are separate holder fields from those
            // of types 1 and 3.
            convertView = LayoutInflater.from(context).inflate(R.layout.shop_goods_list_item, null);
            vh.shop_goods_list_item_rel = (RelativeLayout) convertView.findViewById(R.id.shop_goods_list_item_rel);
            vh.shop_goods_list_item_img = (ImageView) convertView.findViewById(R.id.shop_goods_list_item_img);
            vh.shop_goods_list_item_name = (TextView) convertView.findViewById(R.id.shop_goods_list_item_name);
            vh.shop_goods_list_item_price = (TextView) convertView.findViewById(R.id.shop_goods_list_item_price);
            vh.shop_goods_list_item_add = (ImageView) convertView.findViewById(R.id.shop_goods_list_item_add);
            vh.shop_goods_list_item_line = convertView.findViewById(R.id.shop_goods_list_item_line);
            convertView.setTag(vh);

            if (contentGoodsVo.getProduct_list().get(i).getImage() != null) {
                //加载图片
                ImageLoader.getInstance().displayImage(contentGoodsVo.getProduct_list().get(i).getImage(), vh.shop_goods_list_item_img);
            }
            //商品名
            vh.shop_goods_list_item_name.setText(contentGoodsVo.getProduct_list().get(i).getName());
            // Uses a literal currency-sign escape here instead of the adapter_renminbi resource
            // used for types 1 and 3.
            vh.shop_goods_list_item_price.setText("\u00a5" + contentGoodsVo.getProduct_list().get(i).getPrice() + "");
            //加号
            vh.shop_goods_list_item_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pageDetailsActivity.getBuyProductMsg(contentGoodsVo.getProduct_list().get(i));
                }
            });

            // The same button-type rule as the big layout, applied to the single add icon of this
            // layout.
            if (contentGoodsVo.getBuy_btn_type()!=null &&!contentGoodsVo.getBuy_btn_type().equals("1")) {
                if (contentGoodsVo.getBuy_btn_type().equals("2")) {
                    vh.shop_goods_list_item_add.setImageResource(R.drawable.add_02);
                } else if (contentGoodsVo.getBuy_btn_type().equals("3")) {
                    vh.shop_goods_list_item_add.setImageResource(R.drawable.add_03);
                } else if (contentGoodsVo.getBuy_btn_type().equals("4")) {
                    vh.shop_goods_list_item_add.setImageResource(R.drawable.add_04);
                }
            }
            else {
                vh.shop_goods_list_item_add.setImageResource(R.drawable.icon_gou_wuche);
                vh.shop_goods_list_item_add.setColorFilter(Constant.getMaincolor());
            }

            // The buy flag alone decides the icon's visibility here; null or "0" hides it.
            if (contentGoodsVo.getBuy_btn()!=null &&!contentGoodsVo.getBuy_btn().equals("0")) {
                vh.shop_goods_list_item_add.setVisibility(View.VISIBLE);
            } else {
                vh.shop_goods_list_item_add.setVisibility(View.GONE);
            }

            // Only size type "2" changes this layout: it shows the separator view and removes the
            // row background. Any other value keeps the layout defaults.
            if (contentGoodsVo.getSize_type()!=null && !contentGoodsVo.getSize_type().equals("0")) {
                if (contentGoodsVo.getSize_type().equals("2")) {
                    vh.shop_goods_list_item_line.setVisibility(View.VISIBLE);
                    vh.shop_goods_list_item_rel.setBackground(null);
                }
            }
        }

        return convertView;
    }

    /**
     * Holds one row's views. Fields for the layout that was not inflated stay null. The holder is
     * set as the row's tag, but getView never reads it back.
     */
    public class ViewHolder {
        //类型为2
        private ImageView shop_goods_list_item_img;
        private TextView shop_goods_list_item_name;
        private TextView shop_goods_list_item_price;
        private ImageView shop_goods_list_item_add;
        private RelativeLayout shop_goods_list_item_rel;
        private View shop_goods_list_item_line;

        //类型为1,3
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

    }
}
