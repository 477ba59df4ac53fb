/*
 * Supplies the rows of a goods list from the product list held by one ContentGoodsVo, using one of
 * two row layouts chosen by the type given at construction. getView inflates a row and fills the
 * image, name and price from the ContentGoodsProductListVo at the requested position. It then
 * reads string flags on ContentGoodsVo (size_type, show_title, price, buy_btn and buy_btn_type) to
 * decide which views are visible and which add-button icon is drawn. Tapping an add button passes
 * the product id and the IShowShoppingView callback to PublicController.getBuyProductMsg.
 * ViewHolder holds view references for both layouts, but only the set for the current type is
 * filled.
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
import com.dalnelix.zj.controller.IServiece;
import com.dalnelix.zj.controller.PublicController;
import com.dalnelix.zj.entity.ContentGoodsProductListVo;
import com.dalnelix.zj.entity.ContentGoodsVo;
import com.dalnelix.zj.utils.SizeUtil;
import com.dalnelix.zj.utils.universalimageloader.core.ImageLoader;

public class C_GoodsListBigAdapter extends BaseAdapter {
	
    private Context context;
    /**
     * Handles add-button taps through getBuyProductMsg, but only when iShowShoppingView is
     * non-null.
     */
    private PublicController controller;
    /**
     * Supplies both the rows, through getProduct_list, and the display flags that every row
     * shares. The flags are read again on every getView call, so a change to them shows on the
     * next call.
     */
    private ContentGoodsVo contentGoodsVo;
    /**
     * 1 and 3 select the big card layout, and 3 also fixes the image height. 2 selects the compact
     * row layout. For any other value getView inflates nothing and returns convertView unchanged.
     */
    private int type;
    /**
     * Passed through to getBuyProductMsg. When it is null, taps on any add button do nothing.
     */
    private IServiece.IShowShoppingView iShowShoppingView;
    
	public interface jumpSecondUrlInterface{
		public void jumpSecondUrl(int position);
	}
    
    /**
     * Stores the references as given, with no checks. A null contentGoodsVo or a null product list
     * first fails when getCount runs.
     */
    public C_GoodsListBigAdapter(Context context,PublicController controller,ContentGoodsVo contentGoodsVo,int type,IServiece.IShowShoppingView iShowShoppingView){
        this.context = context;
        this.controller = controller;
        this.contentGoodsVo = contentGoodsVo;
        this.type = type;
        this.iShowShoppingView = iShowShoppingView;
    }

    @Override
    public int getCount() {
        // The row count is the size of the product list, so contentGoodsVo and its list must both
        // be non-null by the time the list view asks.
        return contentGoodsVo.getProduct_list().size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the raw element. getView casts each element to ContentGoodsProductListVo, so
        // every entry in the list must be of that type.
        return contentGoodsVo.getProduct_list().get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is only the position, so ids do not follow a product when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        // Each call builds a new holder and, for types 1, 2 and 3, inflates a fresh row instead of
        // taking the holder from convertView's tag.
        viewHolder = new ViewHolder();
        
        if(type == 1 || type == 3){
        	convertView = LayoutInflater.from(context).inflate(R.layout.shop_goods_big_list_item, null);
        	viewHolder.shop_goods_big_list_item_rel = (RelativeLayout) convertView.findViewById(R.id.shop_goods_big_list_item_rel);
        	viewHolder.shop_goods_big_list_item_img_rel = (LinearLayout) convertView.findViewById(R.id.shop_goods_big_list_item_img_rel);
            viewHolder.is_self = (TextView) convertView.findViewById(R.id.tv_is_self);
            // Gives the self-support badge a rounded background that SizeUtil builds from the
            // badge view itself.
            viewHolder.is_self.setBackground(SizeUtil.getRoundDrawable(viewHolder.is_self,8,new int[] { 5, 3, 5, 3 }));
            viewHolder.shop_goods_big_list_item_img_name = (TextView) convertView.findViewById(R.id.shop_goods_big_list_item_img_name);
            viewHolder.shop_goods_big_list_item_img_name_price = (TextView) convertView.findViewById(R.id.shop_goods_big_list_item_img_name_price);
            viewHolder.shop_goods_big_list_item_img_name_price_02 = (TextView) convertView.findViewById(R.id.shop_goods_big_list_item_img_name_price_02);
            viewHolder.shop_goods_big_list_item_img_add = (ImageView) convertView.findViewById(R.id.shop_goods_big_list_item_img_add);
        	viewHolder.shop_goods_big_list_item_img = (ImageView) convertView.findViewById(R.id.shop_goods_big_list_item_img);
        	viewHolder.shop_goods_big_list_item_name = (TextView) convertView.findViewById(R.id.shop_goods_big_list_item_name);
        	viewHolder.shop_goods_big_list_item_price = (TextView) convertView.findViewById(R.id.shop_goods_big_list_item_price);
        	viewHolder.shop_goods_big_list_item_add = (ImageView) convertView.findViewById(R.id.shop_goods_big_list_item_add);
        	convertView.setTag(viewHolder);
        	
        	if(type ==3 ){
        		// LayoutParams.height is in pixels, so type 3 images are 300 px high whatever the
        		// screen density.
        		ViewGroup.LayoutParams para = viewHolder.shop_goods_big_list_item_img.getLayoutParams();
        		para.height = 300;
        		viewHolder.shop_goods_big_list_item_img.setLayoutParams(para);
        	}

        	// With a null image URL Glide is never called, so the image view keeps its
        	// layout-defined content instead of the empty_default placeholder.
        	if(((ContentGoodsProductListVo) contentGoodsVo.getProduct_list().get(position)).getImage() != null){
        		Glide.with(context)
        		.load(((ContentGoodsProductListVo) contentGoodsVo.getProduct_list().get(position)).getImage())
        		.placeholder(R.drawable.empty_default)
        		.error(R.drawable.empty_default)
        		.dontAnimate()
        		.into(viewHolder.shop_goods_big_list_item_img);
        	}

            // The badge appears only when getIs_self_support() returns 0 and is hidden for any
            // other value.
            if(((ContentGoodsProductListVo) contentGoodsVo.getProduct_list().get(position)).getIs_self_support() == 0){
                viewHolder.is_self.setVisibility(View.VISIBLE);
            }else {
                viewHolder.is_self.setVisibility(View.GONE);
            }

        	// Name and price are written into both presentations, the text block (rel) and the
        	// overlay block (img_rel), with price in three text views. The size_type flags below
        	// then choose which of them stay visible.
        	viewHolder.shop_goods_big_list_item_name.setText(((ContentGoodsProductListVo) contentGoodsVo.getProduct_list().get(position)).getName());
        	viewHolder.shop_goods_big_list_item_img_name.setText(((ContentGoodsProductListVo) contentGoodsVo.getProduct_list().get(position)).getName());
        	viewHolder.shop_goods_big_list_item_price.setText(context.getResources().getString(R.string.adapter_renminbi) + ((ContentGoodsProductListVo) contentGoodsVo.getProduct_list().get(position)).getPrice());
        	// Only the text-block price takes the main theme colour. The two overlay prices keep
        	// their layout colour.
        	viewHolder.shop_goods_big_list_item_price.setTextColor(Constant.getMaincolor());
        	viewHolder.shop_goods_big_list_item_img_name_price.setText(context.getResources().getString(R.string.adapter_renminbi) + ((ContentGoodsProductListVo) contentGoodsVo.getProduct_list().get(position)).getPrice());
        	viewHolder.shop_goods_big_list_item_img_name_price_02.setText(context.getResources().getString(R.string.adapter_renminbi) + ((ContentGoodsProductListVo) contentGoodsVo.getProduct_list().get(position)).getPrice());

        	viewHolder.shop_goods_big_list_item_add.setOnClickListener(new View.OnClickListener() {
        		@Override
        		public void onClick(View v) {
        		}
        	});
        	
    		// A size_type of null or "0" selects the text block, "2" selects the overlay block,
    		// and "1" or any other value leaves the layout defaults. show_title and price, each
    		// null or "0" meaning off, then choose texts inside the chosen block. For example,
    		// size_type "0", show_title "1" and price "0" shows the name, hides the price and
    		// shows the text-block add button.
    		if (contentGoodsVo.getSize_type() == null || contentGoodsVo.getSize_type().equals("0")) {
        		viewHolder.shop_goods_big_list_item_rel.setVisibility(View.VISIBLE);
        		viewHolder.shop_goods_big_list_item_img_rel.setVisibility(View.GONE);

        		if (contentGoodsVo.getShow_title() == null || contentGoodsVo.getShow_title().equals("0")) {
            		if (contentGoodsVo.getPrice() == null || contentGoodsVo.getPrice().equals("0")) {
                		// With both title and price off, the whole text block is hidden and the
                		// standalone add icon is shown instead.
                		viewHolder.shop_goods_big_list_item_rel.setVisibility(View.GONE);
                		viewHolder.shop_goods_big_list_item_img_add.setVisibility(View.VISIBLE);
            		} else {
                		viewHolder.shop_goods_big_list_item_name.setVisibility(View.GONE);
                		viewHolder.shop_goods_big_list_item_price.setVisibility(View.VISIBLE);
                		viewHolder.shop_goods_big_list_item_img_add.setVisibility(View.GONE);
                		viewHolder.shop_goods_big_list_item_add.setVisibility(View.VISIBLE);
            		}
        		} else {
            		if (contentGoodsVo.getPrice() == null || contentGoodsVo.getPrice().equals("0")) {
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
    		}else if(contentGoodsVo.getSize_type() != null && contentGoodsVo.getSize_type().equals("1")){
    			
    		}else if (contentGoodsVo.getSize_type() != null && contentGoodsVo.getSize_type().equals("2")) {
    			// For "2", the overlay block replaces the text block. The nested checks below may
    			// hide the overlay again when the title is off, leaving only price_02 to carry the
    			// price.
    			viewHolder.shop_goods_big_list_item_rel.setVisibility(View.GONE);
    			viewHolder.shop_goods_big_list_item_img_rel.setVisibility(View.VISIBLE);

    			if (contentGoodsVo.getShow_title() == null || contentGoodsVo.getShow_title().equals("0")) {
            		if (contentGoodsVo.getPrice() == null || contentGoodsVo.getPrice().equals("0")) {
                		viewHolder.shop_goods_big_list_item_img_rel.setVisibility(View.GONE);
                		viewHolder.shop_goods_big_list_item_img_name_price_02.setVisibility(View.GONE);
            		} else {
                		viewHolder.shop_goods_big_list_item_img_rel.setVisibility(View.GONE);
                		viewHolder.shop_goods_big_list_item_img_name_price_02.setVisibility(View.VISIBLE);
            		}
        		} else {
            		if (contentGoodsVo.getPrice() == null || contentGoodsVo.getPrice().equals("0")) {
                		viewHolder.shop_goods_big_list_item_img_rel.setVisibility(View.VISIBLE);
                		viewHolder.shop_goods_big_list_item_price.setVisibility(View.VISIBLE);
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
    		
        	// This block runs after the size_type layout, so buy_btn has the last word on both add
        	// buttons. A null or "0" buy_btn hides both, whatever was set above.
        	if(contentGoodsVo.getBuy_btn() == null || contentGoodsVo.getBuy_btn().equals("0")){
            	viewHolder.shop_goods_big_list_item_add.setVisibility(View.GONE);
            	viewHolder.shop_goods_big_list_item_img_add.setVisibility(View.GONE);
        	}else{
        		if(contentGoodsVo.getSize_type() == null || contentGoodsVo.getSize_type().equals("0")){
                	viewHolder.shop_goods_big_list_item_add.setVisibility(View.VISIBLE);
                	// The standalone add icon appears only when the text block is hidden. For
                	// example, size_type null, show_title "0", price "0" and buy_btn "1" hide rel
                	// at the earlier step, so img_add becomes VISIBLE here.
                	viewHolder.shop_goods_big_list_item_img_add.setVisibility(viewHolder.shop_goods_big_list_item_rel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        		}else{
        			// getSize_type() is non-null here because the null case took the branch above,
        			// so equals cannot throw. A value of "1" keeps whatever visibility the earlier
        			// steps produced.
        			if(contentGoodsVo.getSize_type().equals("1")){
        				
        			}else if(contentGoodsVo.getSize_type().equals("2")){
        				viewHolder.shop_goods_big_list_item_add.setVisibility(View.GONE);
        				viewHolder.shop_goods_big_list_item_img_add.setVisibility(View.VISIBLE);
        			}
        		}
        	}
        	
        	// A null or "1" buy_btn_type draws the cart icon tinted with the main colour. "2", "3"
        	// and "4" use their own drawables without a tint, and any other value keeps the
        	// layout's icon. The null check comes first, so the later equals calls never run on
        	// null.
        	if(contentGoodsVo.getBuy_btn_type() == null || contentGoodsVo.getBuy_btn_type().equals("1")){
            	viewHolder.shop_goods_big_list_item_add.setImageResource(R.drawable.icon_gou_wuche);
            	viewHolder.shop_goods_big_list_item_add.setColorFilter(Constant.getMaincolor());
            	viewHolder.shop_goods_big_list_item_img_add.setImageResource(R.drawable.icon_gou_wuche);
            	viewHolder.shop_goods_big_list_item_img_add.setColorFilter(Constant.getMaincolor());
        	}else if(contentGoodsVo.getBuy_btn_type().equals("2")){
            	viewHolder.shop_goods_big_list_item_add.setImageResource(R.drawable.add_02);
            	viewHolder.shop_goods_big_list_item_img_add.setImageResource(R.drawable.add_02);
        	}else if(contentGoodsVo.getBuy_btn_type().equals("3")){
            	viewHolder.shop_goods_big_list_item_add.setImageResource(R.drawable.add_03);
            	viewHolder.shop_goods_big_list_item_img_add.setImageResource(R.drawable.add_03);
        	}else if(contentGoodsVo.getBuy_btn_type().equals("4")){
            	viewHolder.shop_goods_big_list_item_add.setImageResource(R.drawable.add_04);
            	viewHolder.shop_goods_big_list_item_img_add.setImageResource(R.drawable.add_04);
        	}
        	
        	// The product is looked up by position when the tap happens, not when the row is
        	// drawn. If the list changes in between, the id comes from whatever item is then at
        	// that index.
        	viewHolder.shop_goods_big_list_item_add.setOnClickListener(new View.OnClickListener() {
            	@Override
            	public void onClick(View v) {
            		if(iShowShoppingView != null){
            			controller.getBuyProductMsg(((ContentGoodsProductListVo) contentGoodsVo.getProduct_list().get(position)).getProduct_id(), iShowShoppingView);
            		}
        		}
        	});

        	// The standalone add icon sends the same request as the text-block add button.
        	viewHolder.shop_goods_big_list_item_img_add.setOnClickListener(new View.OnClickListener() {
        		@Override
        		public void onClick(View v) {
            		if(iShowShoppingView != null){
            			controller.getBuyProductMsg(((ContentGoodsProductListVo) contentGoodsVo.getProduct_list().get(position)).getProduct_id(), iShowShoppingView);
            		}
        		}
        	});
        	
        }else if(type == 2){
        	// The compact layout loads its image with ImageLoader instead of Glide and sets no
        	// placeholder or error drawable.
        	convertView = LayoutInflater.from(context).inflate(R.layout.shop_goods_list_item, null);
        	viewHolder.shop_goods_list_item_rel = (RelativeLayout) convertView.findViewById(R.id.shop_goods_list_item_rel);
        	viewHolder.shop_goods_list_item_img = (ImageView) convertView.findViewById(R.id.shop_goods_list_item_img);
        	viewHolder.shop_goods_list_item_name = (TextView) convertView.findViewById(R.id.shop_goods_list_item_name);
        	viewHolder.shop_goods_list_item_price = (TextView) convertView.findViewById(R.id.shop_goods_list_item_price);
        	viewHolder.shop_goods_list_item_add = (ImageView) convertView.findViewById(R.id.shop_goods_list_item_add);
        	viewHolder.shop_goods_list_item_line = convertView.findViewById(R.id.shop_goods_list_item_line);
        	convertView.setTag(viewHolder);

        	if(((ContentGoodsProductListVo) contentGoodsVo.getProduct_list().get(position)).getImage() != null){
            	ImageLoader.getInstance().displayImage(((ContentGoodsProductListVo) contentGoodsVo.getProduct_list().get(position)).getImage(), viewHolder.shop_goods_list_item_img);
        	}
        	viewHolder.shop_goods_list_item_name.setText(((ContentGoodsProductListVo) contentGoodsVo.getProduct_list().get(position)).getName());
        	// The price is prefixed with a hard-coded Unicode character instead of the
        	// adapter_renminbi string resource that the big layout uses.
        	viewHolder.shop_goods_list_item_price.setText("\u00a5"+((ContentGoodsProductListVo) contentGoodsVo.getProduct_list().get(position)).getPrice());
        	viewHolder.shop_goods_list_item_add.setOnClickListener(new View.OnClickListener() {
            	@Override
            	public void onClick(View v) {
            		if(iShowShoppingView != null){
            			controller.getBuyProductMsg(((ContentGoodsProductListVo) contentGoodsVo.getProduct_list().get(position)).getProduct_id(), iShowShoppingView);
            		}
        		}
        	});
        	
        	// The icon is chosen as in the big layout. Only the null or "1" case applies the
        	// main-colour tint.
        	if(contentGoodsVo.getBuy_btn_type() == null || contentGoodsVo.getBuy_btn_type().equals("1")){
        		viewHolder.shop_goods_list_item_add.setImageResource(R.drawable.icon_gou_wuche);
            	viewHolder.shop_goods_list_item_add.setColorFilter(Constant.getMaincolor());
        	}else if(contentGoodsVo.getBuy_btn_type().equals("2")){
        		viewHolder.shop_goods_list_item_add.setImageResource(R.drawable.add_02);
        	}else if(contentGoodsVo.getBuy_btn_type().equals("3")){
        		viewHolder.shop_goods_list_item_add.setImageResource(R.drawable.add_03);
        	}else if(contentGoodsVo.getBuy_btn_type().equals("4")){
        		viewHolder.shop_goods_list_item_add.setImageResource(R.drawable.add_04);
        	}
        	
        	// Unlike the big layout, the icon is set before visibility here. Neither step depends
        	// on the other, so the order is free.
        	if(contentGoodsVo.getBuy_btn() == null || contentGoodsVo.getBuy_btn().equals("0")){
            	viewHolder.shop_goods_list_item_add.setVisibility(View.GONE);
        	}else{
        		viewHolder.shop_goods_list_item_add.setVisibility(View.VISIBLE);
        	}
        	
        	// Only size_type "2" changes this layout: it shows the divider line and clears the row
        	// background. null, "0" and "1" leave the layout defaults.
        	if(contentGoodsVo.getSize_type() == null || contentGoodsVo.getSize_type().equals("0")){
        		
        	}else if(contentGoodsVo.getSize_type().equals("1")){
        		
        	}else if(contentGoodsVo.getSize_type().equals("2")){
            	viewHolder.shop_goods_list_item_line.setVisibility(View.VISIBLE);
            	viewHolder.shop_goods_list_item_rel.setBackground(null);
        	}
        }
        // Returns the newly inflated row for types 1 to 3. For any other type it returns the
        // convertView that was passed in, which may be null.
        return convertView;
    }

    /**
     * Holds views for both layouts. The big-layout fields are filled only for types 1 and 3, the
     * shop_goods_list_item fields only for type 2, and the rest stay null.
     */
    public class ViewHolder {
    	private TextView is_self;

        private ImageView shop_goods_big_list_item_img;
    	private ImageView shop_goods_big_list_item_add;
    	private TextView shop_goods_big_list_item_img_name;
    	private TextView shop_goods_big_list_item_img_name_price;
    	private TextView shop_goods_big_list_item_img_name_price_02;
    	private LinearLayout shop_goods_big_list_item_img_rel;
    	private ImageView shop_goods_big_list_item_img_add;
    	private TextView shop_goods_big_list_item_name;
    	private TextView shop_goods_big_list_item_price;

    	private RelativeLayout shop_goods_list_item_rel;
    	private ImageView shop_goods_list_item_img;
    	private TextView shop_goods_list_item_name;
    	private TextView shop_goods_list_item_price;
    	private ImageView shop_goods_list_item_add;
    	private View shop_goods_list_item_line;
    	private RelativeLayout shop_goods_big_list_item_rel;
    }

}
