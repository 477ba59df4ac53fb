/*
 * Binds shop search results, each row showing an image, name, price in the main theme color, sales
 * count and optional point texts. Each row also shows either an add button or a reservation label.
 * The add button passes the product id to ShopSearchActivity.getBuyProductMsg, while the
 * reservation label opens ProductDetailsActivity. The entry's reservation flag decides which of
 * the two is visible.
 */
package com.dalnelix.zj.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnelix.zj.R;
import com.dalnelix.zj.activity.ProductDetailsActivity;
import com.dalnelix.zj.activity.ShopSearchActivity;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.entity.ShopSearchProductListVo;
import com.dalnelix.zj.utils.AutoLineTextView;
import com.dalnelix.zj.utils.SizeUtil;
import com.dalnelix.zj.utils.universalimageloader.core.ImageLoader;

import java.util.List;

public class ShopSearchAdapter extends BaseAdapter {

	private Context context;
	private List<ShopSearchProductListVo> list;
	/**
	 * Receives add-button taps through getBuyProductMsg; it is kept apart from context, which is
	 * used for inflation and for starting activities.
	 */
	private ShopSearchActivity shopSearchActivity;

	public ShopSearchAdapter(ShopSearchActivity shopSearchActivity, Context context, List<ShopSearchProductListVo> list) {
		super();
		this.shopSearchActivity = shopSearchActivity;
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
        // A holder is created only for a newly inflated row; otherwise it is read back from the
        // tag.
        ViewHolder viewHolder ;
        if (convertView == null) {
        	viewHolder = new ViewHolder();
	        convertView = LayoutInflater.from(context).inflate(R.layout.adapter_shop_search, null);
	        viewHolder.adapter_shop_search_img = (ImageView) convertView.findViewById(R.id.adapter_shop_search_img);
	        viewHolder.adapter_shop_search_name = (TextView) convertView.findViewById(R.id.adapter_shop_search_name);
	        viewHolder.adapter_shop_search_price = (TextView) convertView.findViewById(R.id.adapter_shop_search_price);
			viewHolder.tv_is_self = (TextView) convertView.findViewById(R.id.tv_is_self);
	        viewHolder.adapter_shop_search_add = (ImageView) convertView.findViewById(R.id.adapter_shop_search_add);
	        viewHolder.tv_givePoint=(TextView) convertView.findViewById(R.id.tv_givePoint);
	        viewHolder.tv_returnPoint=(TextView) convertView.findViewById(R.id.tv_returnPoint);
	        viewHolder.tv_sales=(TextView) convertView.findViewById(R.id.tv_sales);
	        viewHolder.tv_yuyue=(TextView) convertView.findViewById(R.id.tv_yuyue);
	        convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
		// With a null image URL the display call is skipped and the image view keeps whatever it
		// showed before.
		if (list.get(position).getImage() != null) {
			ImageLoader.getInstance().displayImage(list.get(position).getImage(), viewHolder.adapter_shop_search_img);
		}
		// getIs_self_support must not be null; "0" shows the tag with a rounded background from
		// SizeUtil.getRoundDrawable, and any other value removes it with GONE.
		if(list.get(position).getIs_self_support().equals("0")){
			viewHolder.tv_is_self.setVisibility(View.VISIBLE);
			viewHolder.tv_is_self.setBackground(SizeUtil.getRoundDrawable(viewHolder.tv_is_self, 8, new int[]{5,3,5,3}));
		}else{
			viewHolder.tv_is_self.setVisibility(View.GONE);
		}
        viewHolder.adapter_shop_search_name.setText(list.get(position).getName());
		// Tests the visibility set just above, so AutoLineTextView adjusts the name only when the
		// tag is shown.
		if(viewHolder.tv_is_self.getVisibility()==View.VISIBLE){
			AutoLineTextView.setTwoMiss(viewHolder.adapter_shop_search_name);
		}
        viewHolder.adapter_shop_search_price.setText("¥" + list.get(position).getPrice());
        // The price text and the add icon are tinted on each bind with the color
        // Constant.getMaincolor returns at that moment.
        viewHolder.adapter_shop_search_price.setTextColor(Constant.getMaincolor());
        viewHolder.adapter_shop_search_add.setColorFilter(Constant.getMaincolor());
        viewHolder.adapter_shop_search_add.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				shopSearchActivity.getBuyProductMsg(list.get(position).getProduct_id());
			}
		});

		// Comparing from the literal side keeps a null reservation flag from throwing; null or any
		// value other than "1" shows the add button instead of the label.
		if("1".equals(list.get(position).getIs_reservation())){
			viewHolder.tv_yuyue.setVisibility(View.VISIBLE);
			viewHolder.adapter_shop_search_add.setVisibility(View.GONE);
		}else{
			viewHolder.tv_yuyue.setVisibility(View.GONE);
			viewHolder.adapter_shop_search_add.setVisibility(View.VISIBLE);
		}
		// Set on every bind, so a recycled row's label always opens the product of its current
		// position.
		viewHolder.tv_yuyue.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, ProductDetailsActivity.class);
				intent.putExtra("PRODUCT_ID", list.get(position).getProduct_id());
				intent.putExtra("PRODUCT_NAME", list.get(position).getName());
				context.startActivity(intent);
			}
		});
		viewHolder.tv_sales.setText("销量:"+list.get(position).getSales());
		// A point text is shown only when it is non-null and non-empty; otherwise the view is set
		// to GONE, so a recycled row does not keep old text.
		if(list.get(position).getGive_points_txt()!=null&&!"".equals(list.get(position).getGive_points_txt())){
			viewHolder.tv_givePoint.setVisibility(View.VISIBLE);
			viewHolder.tv_givePoint.setText(list.get(position).getGive_points_txt());
		}else{
			viewHolder.tv_givePoint.setVisibility(View.GONE);
		}
		if(list.get(position).getReturn_point_txt()!=null&&!"".equals(list.get(position).getReturn_point_txt())){
			viewHolder.tv_returnPoint.setVisibility(View.VISIBLE);
			viewHolder.tv_returnPoint.setText(list.get(position).getReturn_point_txt());
		}else{
			viewHolder.tv_returnPoint.setVisibility(View.GONE);
		}
        return convertView;
	}

	/**
	 * Caches a row's views in the convertView tag.
	 */
	public class ViewHolder {
		private ImageView adapter_shop_search_img;
		private TextView adapter_shop_search_name;
		private TextView adapter_shop_search_price;
		private TextView tv_is_self;
		private ImageView adapter_shop_search_add;
		private TextView tv_sales;
		private TextView tv_givePoint;
		private TextView tv_returnPoint;
		private TextView tv_yuyue;
	}


	/**
	 * 接口
	 *
	 */
	public interface jumpSecondUrlInterface {
		void jumpSecondUrl(int position);
	}
}
