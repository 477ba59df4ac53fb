/*
 * Lists shop search results with each shop's logo and name. It marks the row whose store id equals
 * the shop id given at construction. Rows are recycled through a ViewHolder kept in the view tag,
 * and the mark's colour and visibility are set on every bind.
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
import com.dalnelix.zj.entity.SearchShopSLVo;
import com.dalnelix.zj.utils.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 搜索店铺的结果：店铺logo和名字，当前所在的店铺标上“当前店铺”
 */
public class SearchShopAdapter extends BaseAdapter {
	private Context context;
	private List<SearchShopSLVo> list;
	/**
	 * Id of the shop currently open. It may be null, in which case no row is marked.
	 */
	private String shopId;

	public SearchShopAdapter(Context context, List<SearchShopSLVo> list, String shopId) {
		this.context = context;
		this.list = list;
		this.shopId = shopId;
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
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			// Inflated once per new row; the three views found here are cached in the holder.
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_search_shop, null);
			viewHolder.search_shop_logo = (ImageView) convertView.findViewById(R.id.search_shop_logo);
			viewHolder.search_shop_name = (TextView) convertView.findViewById(R.id.search_shop_name);
			viewHolder.search_shop_current = (TextView) convertView.findViewById(R.id.search_shop_current);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		ImageLoader.getInstance().displayImage(list.get(position).getLogo(), viewHolder.search_shop_logo);
		viewHolder.search_shop_name.setText(list.get(position).getName());
		viewHolder.search_shop_current.setTextColor(Constant.getMaincolor());
		// Visibility is set in both directions because a recycled row that showed the mark must
		// hide it again. For example, a shopId of "7" shows the mark only on a row whose
		// getStore_id returns "7". A null store id on a row never matches, because equals is
		// called on shopId.
		viewHolder.search_shop_current.setVisibility(
				shopId != null && shopId.equals(list.get(position).getStore_id()) ? View.VISIBLE : View.GONE);
		return convertView;
	}

	public class ViewHolder {
		private ImageView search_shop_logo;
		private TextView search_shop_name;
		private TextView search_shop_current;
	}
}
