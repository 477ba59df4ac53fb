/*
 * Shows a numbered list of products, each row with a name, price, collect count, a nested list of
 * pictures and a link that opens the product's detail screen. getView reuses rows through a tagged
 * ViewHolder and rebinds every field for the current position. It gives the nested ListView a
 * fresh SetPicAdapter over that product's picture URLs, then sizes that list with ListviewHelper.
 * The store id passed to the constructor is sent with every detail request.
 */
package com.dalnelix.zj.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalnelix.zj.R;
import com.dalnelix.zj.activity.ProductDetailsActivity;
import com.dalnelix.zj.entity.SpecialNavigationDetailsProductListVo;
import com.dalnelix.zj.utils.ListviewHelper;
import com.dalnelix.zj.utils.universalimageloader.core.ImageLoader;

import java.util.List;

public class SpecialNavigationDetailsAdapter extends BaseAdapter {

	private Context context;
	private List<SpecialNavigationDetailsProductListVo> list;
	/**
	 * The constructor's caller supplies this once, so every row refers to the same store.
	 */
	private String storeId;

	public SpecialNavigationDetailsAdapter(Context context,
			List<SpecialNavigationDetailsProductListVo> list, String storeId) {
		this.context = context;
		this.list = list;
		this.storeId = storeId;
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
		ViewHolder viewHolder;
		// Rows are inflated only when no recycled view is given; a recycled row brings its
		// ViewHolder in the tag, so every field below must be set again for the new position.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.adapter_special_navigation_details, null);
			viewHolder.adapter_special_navigation_details_number = 
					((TextView) convertView
							.findViewById(R.id.adapter_special_navigation_details_number));
			viewHolder.adapter_special_navigation_details_name = 
					((TextView) convertView
							.findViewById(R.id.adapter_special_navigation_details_name));
			viewHolder.adapter_special_navigation_details_listView = 
					((ListView) convertView
							.findViewById(R.id.adapter_special_navigation_details_listView));
			viewHolder.adapter_special_navigation_details_price = 
					((TextView) convertView
							.findViewById(R.id.adapter_special_navigation_details_price));
			viewHolder.adapter_special_navigation_details_love = 
					((TextView) convertView
							.findViewById(R.id.adapter_special_navigation_details_love));
			viewHolder.adapter_special_navigation_details_lookDetails = 
					((TextView) convertView
							.findViewById(R.id.adapter_special_navigation_details_lookDetails));
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// Numbering is 1-based, so position 0 shows "1".
		viewHolder.adapter_special_navigation_details_number.setText(String
				.valueOf(position + 1));
		viewHolder.adapter_special_navigation_details_name.setText(list.get(
				position).getName());
		viewHolder.adapter_special_navigation_details_price.setText(context
				.getResources().getString(R.string.adapter_renminbi)
				+ list.get(position).getPrice());
		// The collect count comes first, followed by the resource suffix.
		viewHolder.adapter_special_navigation_details_love.setText(list.get(
				position).getCollect()
				+ context.getResources()
						.getString(R.string.adapter_renxihuan));
		// A new picture adapter is set on each bind, so a recycled row never keeps the previous
		// product's images.
		viewHolder.adapter_special_navigation_details_listView
				.setAdapter(new SetPicAdapter(context, list.get(position)
						.getPic_list()));
		// The listener is replaced on each bind and captures this call's position, so a recycled
		// row opens the product it now shows.
		viewHolder.adapter_special_navigation_details_lookDetails
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent productDetailsIntent = new Intent(context,
								ProductDetailsActivity.class);
						productDetailsIntent.putExtra("PRODUCT_ID", list.get(
								position).getProduct_id());
						productDetailsIntent.putExtra("PRODUCT_NAME", list
								.get(position).getName());
						productDetailsIntent.putExtra("STORE_ID", storeId);
						context.startActivity(productDetailsIntent);
					}
				});
		// This runs after setAdapter so the height is worked out from this row's pictures.
		ListviewHelper
				.setListViewHeightBasedOnChildren(viewHolder.adapter_special_navigation_details_listView);
		return convertView;
	}

	public class ViewHolder {
		private TextView adapter_special_navigation_details_number;
		private TextView adapter_special_navigation_details_name;
		private TextView adapter_special_navigation_details_price;
		private TextView adapter_special_navigation_details_love;
		private ListView adapter_special_navigation_details_listView;
		private TextView adapter_special_navigation_details_lookDetails;
	}

	/**
	 * Serves one product's picture URLs as rows of the nested list, and ImageLoader loads each URL
	 * into that row's ImageView.
	 */
	public class SetPicAdapter extends BaseAdapter {

		private Context context;
		private String[] list;

		public SetPicAdapter(Context context, String[] list) {
			this.context = context;
			this.list = list;
		}

		@Override
		public int getCount() {
			// The row count equals the array length, so an empty array gives a list with no rows.
			return list.length;
		}

		@Override
		public Object getItem(int position) {
			return list[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Here ViewHolder names SetPicAdapter.ViewHolder, which shadows the outer class of the
			// same name, so picture rows carry that nested type in their tags.
			ViewHolder viewHolder;
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = LayoutInflater.from(context).inflate(
						R.layout.adapter_special_navigation_details_pic, null);
				viewHolder.adapter_special_navigation_details_pic = ((ImageView) convertView
						.findViewById(R.id.adapter_special_navigation_details_pic));
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			ImageLoader.getInstance().displayImage(list[position],
					viewHolder.adapter_special_navigation_details_pic);
			return convertView;
		}

		public class ViewHolder {
			private ImageView adapter_special_navigation_details_pic;
		}
	}
}
