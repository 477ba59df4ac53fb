/*
 * Fills the product page's review list, where each row shows one entry's avatar, nickname, date
 * and review text. Row views are reused through a ViewHolder stored in the view tag, so the four
 * lookups by id run only when a row is first inflated.
 */
package com.dalnelix.zj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalnelix.zj.R;
import com.dalnelix.zj.entity.ProductCommentListConmentListVo;
import com.dalnelix.zj.utils.CircularImage;
import com.dalnelix.zj.utils.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 商品详情页评价列表：头像、昵称、时间、评价内容
 */
public class ProductDetailsBottomViewPjAdapter extends BaseAdapter {

	private Context context;
	private List<ProductCommentListConmentListVo> list;

	public ProductDetailsBottomViewPjAdapter(Context context, List<ProductCommentListConmentListVo> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		// There is no null check here, so the list passed in must not be null.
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
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_product_details_bottom_view_pj, null);
			viewHolder.product_pj_pic = (CircularImage) convertView.findViewById(R.id.product_pj_pic);
			viewHolder.product_pj_name = (TextView) convertView.findViewById(R.id.product_pj_name);
			viewHolder.product_pj_time = (TextView) convertView.findViewById(R.id.product_pj_time);
			viewHolder.product_pj_content = (TextView) convertView.findViewById(R.id.product_pj_content);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// All four fields are set on every call because a recycled row still holds the values of
		// the entry it showed before.
		ImageLoader.getInstance().displayImage(list.get(position).getAvatar(), viewHolder.product_pj_pic);
		viewHolder.product_pj_name.setText(list.get(position).getNickname());
		viewHolder.product_pj_time.setText(list.get(position).getDateline());
		viewHolder.product_pj_content.setText(list.get(position).getContent());
		return convertView;
	}

	/**
	 * Holds the four views found at inflation so that later binds can reach them directly.
	 */
	public class ViewHolder {
		private CircularImage product_pj_pic;
		private TextView product_pj_name;
		private TextView product_pj_time;
		private TextView product_pj_content;
	}
}
