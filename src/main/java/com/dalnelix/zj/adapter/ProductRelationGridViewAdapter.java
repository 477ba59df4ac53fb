/*
 * Fills the related-products grid, where each cell shows one entry's image, name and price, with
 * the price in the app's main colour. Cells are recycled through a ViewHolder kept in the view
 * tag. Every bind rewrites all three views.
 */
package com.dalnelix.zj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnelix.zj.R;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.entity.ProductDetailsProductRelation;
import com.dalnelix.zj.utils.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 商品详情页“同店宝贝”的网格：图片、名字、价格
 */
public class ProductRelationGridViewAdapter extends BaseAdapter {

	private Context context;
	private List<ProductDetailsProductRelation> list;

	public ProductRelationGridViewAdapter(Context context, List<ProductDetailsProductRelation> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		// The list must be non-null, because its size is read with no empty fallback.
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
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_product_relation_grid, null);
			viewHolder.product_relation_img = (ImageView) convertView.findViewById(R.id.product_relation_img);
			viewHolder.product_relation_name = (TextView) convertView.findViewById(R.id.product_relation_name);
			viewHolder.product_relation_price = (TextView) convertView.findViewById(R.id.product_relation_price);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		ImageLoader.getInstance().displayImage(list.get(position).getImage(), viewHolder.product_relation_img);
		viewHolder.product_relation_name.setText(list.get(position).getName());
		// The colour is set on each bind, so it reflects whatever main colour Constant returns at
		// that moment.
		viewHolder.product_relation_price.setTextColor(Constant.getMaincolor());
		// The price is the fixed prefix character joined to the value from getPrice with no number
		// formatting, so that value appears exactly as getPrice gives it.
		viewHolder.product_relation_price.setText("\uffe5" + list.get(position).getPrice());
		return convertView;
	}

	public class ViewHolder {
		private ImageView product_relation_img;
		private TextView product_relation_name;
		private TextView product_relation_price;
	}
}
