/*
 * Lists products with a name and picture per row and an add button that calls the controller's
 * getBuyProductMsg with that product's id and the shopping view. updateListView replaces the list
 * and refreshes the rows. Rows are recycled through a holder kept in their tag, so each row's
 * views are found once.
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
import com.dalnelix.zj.controller.IServiece;
import com.dalnelix.zj.controller.PublicController;
import com.dalnelix.zj.entity.ProductListBean;
import com.dalnelix.zj.utils.universalimageloader.core.ImageLoader;

import java.util.List;

public class GoodRightListAdapter extends BaseAdapter{
	
	private List<ProductListBean> list;
	
	private Context mContext;
	private IServiece.IShowShoppingView iShowShoppingView;
	private PublicController controller;
	
	
	public GoodRightListAdapter(Context context, IServiece.IShowShoppingView iShowShoppingView,
			PublicController controller, List<ProductListBean> list){
		this.mContext = context;
		this.controller = controller;
		this.iShowShoppingView = iShowShoppingView;
		this.list = list;
	}
	
	public void updateListView(List<ProductListBean> list) {
		this.list = list;
		notifyDataSetChanged();
	}
	
	
	@Override
	public int getCount() {
		// The list must be non-null from construction on, since its size is read directly.
		return this.list.size();
	}

	@Override
	public Object getItem(int position) {
		return this.list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// The bean is final so the add button's listener uses the product shown in this row.
		final ProductListBean mContent = list.get(position);
		if(convertView==null){
			viewHolder = new ViewHolder();
			// Views are looked up only when a row is first inflated; recycled rows reuse the
			// holder stored in the tag.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.slide_list_adapter_item, null);
			viewHolder.slide_list_adapter_item_section_tv = (TextView) convertView.findViewById(R.id.slide_list_adapter_item_section_tv);
			viewHolder.slide_list_adapter_item_name = (TextView) convertView.findViewById(R.id.slide_list_adapter_item_name);
			viewHolder.slide_list_adapter_item_pic = (ImageView) convertView.findViewById(R.id.slide_list_adapter_item_pic);
			viewHolder.slide_list_adapter_item_add = (ImageView) convertView.findViewById(R.id.slide_list_adapter_item_add);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		viewHolder.slide_list_adapter_item_name.setText(mContent.getName());
		// The image address goes to the shared ImageLoader instance for this row's picture view.
		ImageLoader.getInstance().displayImage(mContent.getImage(), viewHolder.slide_list_adapter_item_pic);
		// The listener is replaced on every bind, so a recycled row sends its current product's
		// id.
		viewHolder.slide_list_adapter_item_add.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				controller.getBuyProductMsg(mContent.getProduct_id(), iShowShoppingView);
			}
		});
		return convertView;
	}
	
	/**
	 * Holds the looked-up views of one row and is kept as the row view's tag.
	 */
	final static class ViewHolder {
		TextView slide_list_adapter_item_section_tv;
		TextView slide_list_adapter_item_name;
		ImageView slide_list_adapter_item_pic;
		ImageView slide_list_adapter_item_add;
	}
	

}
