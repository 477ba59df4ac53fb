/*
 * Fills a list of ProductBuyListOrderVo purchase records. Each row shows the add time, the product
 * count, the buyer's avatar in a CircularImage, and the nickname. Rows are reused through a
 * ViewHolder kept in the view's tag. Each getView call rewrites all four views, so a recycled row
 * never keeps another record's data.
 */
package com.dalnelix.zj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalnelix.zj.R;
import com.dalnelix.zj.entity.ProductBuyListOrderVo;
import com.dalnelix.zj.utils.CircularImage;
import com.dalnelix.zj.utils.universalimageloader.core.ImageLoader;

import java.util.List;

public class ProductDetailsBottomViewCjjlAdapter extends BaseAdapter {

	/**
	 * Used only to get the LayoutInflater for new rows.
	 */
	private Context context;//上下文对象
	private List<ProductBuyListOrderVo> list;
	public ProductDetailsBottomViewCjjlAdapter(Context context,List<ProductBuyListOrderVo> list) {
		this.context=context;
		this.list=list;
	}
	@Override
	public int getCount() {
		// The list passed to the constructor must be non-null, because its size is read directly.
		return list.size();
	}
	@Override
	public Object getItem(int position) {
		return list.get(position);
	}
	@Override
	public long getItemId(int position) {
		// The position doubles as the row id.
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if(convertView==null){
			viewHolder=new ViewHolder();
			// With a null parent, the root's layout_ attributes are not applied from a parent.
			convertView=LayoutInflater.from(context).inflate(R.layout.adapter_product_details_bottom_view_cjjl, null);
			viewHolder.adapter_product_details_bottom_view_cjjl_time=(TextView) convertView.findViewById(R.id.adapter_product_details_bottom_view_cjjl_time);
			viewHolder.adapter_product_details_bottom_view_cjjl_number=(TextView) convertView.findViewById(R.id.adapter_product_details_bottom_view_cjjl_number);
			viewHolder.adapter_product_details_bottom_view_cjjl_pic=(CircularImage) convertView.findViewById(R.id.adapter_product_details_bottom_view_cjjl_pic);
			viewHolder.adapter_product_details_bottom_view_cjjl_name=(TextView) convertView.findViewById(R.id.adapter_product_details_bottom_view_cjjl_name);
			convertView.setTag(viewHolder);
		}else{
			viewHolder=(ViewHolder) convertView.getTag();
		}
		viewHolder.adapter_product_details_bottom_view_cjjl_time.setText(list.get(position).getAdd_time());
		viewHolder.adapter_product_details_bottom_view_cjjl_number.setText(list.get(position).getPro_num());
	    // Passes the avatar address and the target view to the shared ImageLoader instance, which
	    // puts the image into the view of this row.
	    ImageLoader.getInstance().displayImage(list.get(position).getAvatar(), viewHolder.adapter_product_details_bottom_view_cjjl_pic);
		viewHolder.adapter_product_details_bottom_view_cjjl_name.setText(list.get(position).getNickname());
		return convertView;
	}

	public class ViewHolder{

		private TextView adapter_product_details_bottom_view_cjjl_time;
		private TextView adapter_product_details_bottom_view_cjjl_number;
		private CircularImage adapter_product_details_bottom_view_cjjl_pic;
		private TextView adapter_product_details_bottom_view_cjjl_name;
	}

}
