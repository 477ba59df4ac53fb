/*
 * Shows the products of one ContentGoodsVo as grid tiles, each with an image, a name, a price and
 * a buy button. The ContentGoodsVo flags decide which of these parts appear. Images load through
 * an ImageLoader sized to half the display width. Either buy button asks the PublicController for
 * the product's purchase data and passes the IShowShoppingView to receive the result. getCount,
 * getView and the click handlers all read getProduct_list() directly, so it must be non-null and
 * hold at least as many entries as any shown position.
 */
package com.dalnelix.zj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jcodecraeer.imageloader.ImageLoader;
import com.dalnelix.zj.R;
import com.dalnelix.zj.controller.IServiece;
import com.dalnelix.zj.controller.PublicController;
import com.dalnelix.zj.entity.ContentGoodsProductListVo;
import com.dalnelix.zj.entity.ContentGoodsVo;
import com.dalnelix.zj.utils.waterfall.ScaleImageView;

public class C_ImageGridAdapter extends BaseAdapter {
	private Context context;
	private ImageLoader mLoader;
	private PublicController controller;
	private ContentGoodsVo contentGoodsVo;
	private IServiece.IShowShoppingView iShowShoppingView;


	public C_ImageGridAdapter(Context context,PublicController controller,ContentGoodsVo contentGoodsVo,IServiece.IShowShoppingView iShowShoppingView) {
		mLoader = new ImageLoader(context);
		mLoader.setIsUseMediaStoreThumbnails(false);
		this.context = context;
		this.controller = controller;
		this.contentGoodsVo = contentGoodsVo;
		this.iShowShoppingView = iShowShoppingView;
			WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			int width = wm.getDefaultDisplay().getWidth();
			// For example, a 1080-pixel-wide display gives a required size of 540.
			mLoader.setRequiredSize(width/2);

	}

	@Override
	public int getCount() {
		return contentGoodsVo.getProduct_list().size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Views are looked up only when a row is first inflated; a recycled row reuses the holder
		// stored in its tag.
		if (convertView == null) {

			convertView = LayoutInflater.from(context).inflate(
					R.layout.water_fall_view, null);

			ViewHolder viewHolder = new ViewHolder();
			viewHolder.water_fall_view_img = (ScaleImageView) convertView
					.findViewById(R.id.water_fall_view_img);
			viewHolder.water_fall_view_name = (TextView) convertView
					.findViewById(R.id.water_fall_view_name);
			viewHolder.water_fall_view_price = (TextView) convertView
					.findViewById(R.id.water_fall_view_price);
			viewHolder.water_fall_view_add = (ImageView) convertView
					.findViewById(R.id.water_fall_view_add);
			viewHolder.water_fall_view_add_02 = (ImageView) convertView
					.findViewById(R.id.water_fall_view_add_02);

			convertView.setTag(viewHolder);
		}
		ViewHolder holder = (ViewHolder) convertView.getTag();


		mLoader.DisplayImage(((ContentGoodsProductListVo) contentGoodsVo.getProduct_list().get(position))
				.getImage(), holder.water_fall_view_img);
		holder.water_fall_view_name.setText(((ContentGoodsProductListVo) contentGoodsVo.getProduct_list().get(position)).getName());
		// The price is shown with a yen sign in front.
		holder.water_fall_view_price.setText("¥"+((ContentGoodsProductListVo) contentGoodsVo.getProduct_list().get(position)).getPrice());
		holder.water_fall_view_add.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});

			// A flag counts as on when it is non-null and not the string "0". With the title
			// shown, the price follows its own flag. With both title and price off, the plain add
			// button is swapped for the second one.
			if((contentGoodsVo.getShow_title()!=null&&!contentGoodsVo.getShow_title().equals("0"))){
				holder.water_fall_view_name.setVisibility(View.VISIBLE);
				if((contentGoodsVo.getPrice()!=null&&!contentGoodsVo.getPrice().equals("0"))){
					holder.water_fall_view_price.setVisibility(View.VISIBLE);
				}else{
					holder.water_fall_view_price.setVisibility(View.GONE);
				}

			}else{
				holder.water_fall_view_name.setVisibility(View.GONE);
				//俩个都为0时
				if((contentGoodsVo.getPrice()!=null&&!contentGoodsVo.getPrice().equals("0"))){
					holder.water_fall_view_price.setVisibility(View.VISIBLE);
				}else{
					holder.water_fall_view_price.setVisibility(View.GONE);
					holder.water_fall_view_add.setVisibility(View.GONE);
					holder.water_fall_view_add_02.setVisibility(View.VISIBLE);
				}
			}

		// buy_btn then decides the buttons regardless of the choice above. When it is on, the
		// first button shows if either the title or the price flag is on, otherwise the second
		// button shows. For example, show_title "0", price "0" and buy_btn "1" leave only add_02
		// visible. When buy_btn is off, both buttons are hidden.
		if(contentGoodsVo.getBuy_btn()!=null && !contentGoodsVo.getBuy_btn().equals("0")){
			if((contentGoodsVo.getShow_title()!=null&&!contentGoodsVo.getShow_title().equals("0"))||(contentGoodsVo.getPrice()!=null&&!contentGoodsVo.getPrice().equals("0"))){
				holder.water_fall_view_add.setVisibility(View.VISIBLE);
				holder.water_fall_view_add_02.setVisibility(View.GONE);
			}else{
				holder.water_fall_view_add.setVisibility(View.GONE);
				holder.water_fall_view_add_02.setVisibility(View.VISIBLE);
			}

		}else{
			holder.water_fall_view_add.setVisibility(View.GONE);
			holder.water_fall_view_add_02.setVisibility(View.GONE);
		}




		// Both buttons send the product id at this position to getBuyProductMsg, and do nothing
		// when iShowShoppingView is null.
		holder.water_fall_view_add.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(iShowShoppingView!=null){
					controller.getBuyProductMsg(((ContentGoodsProductListVo) contentGoodsVo.getProduct_list().get(position)).getProduct_id(),	iShowShoppingView);
				}
			}
		});
		holder.water_fall_view_add_02.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(iShowShoppingView!=null){
					controller.getBuyProductMsg(((ContentGoodsProductListVo) contentGoodsVo.getProduct_list().get(position)).getProduct_id(),	iShowShoppingView);
				}
			}
		});

		return convertView;

	}

	/**
	 * These fields are filled once by findViewById when the row is inflated and are then reused
	 * for every bind.
	 */
	class ViewHolder {
		private ScaleImageView water_fall_view_img;
		private TextView water_fall_view_name;
		private TextView water_fall_view_price;
		private ImageView water_fall_view_add;
		private ImageView water_fall_view_add_02;
	}

}
