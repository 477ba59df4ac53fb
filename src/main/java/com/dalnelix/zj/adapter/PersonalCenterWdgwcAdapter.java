/*
 * Shows a shopping cart as one row per store: the store name, a nested grid of item images, and a
 * tap view that sends the store id through BRDConstant.personalCenterShopCartBRD. Rows reuse
 * convertView through a tagged holder. The nested grid gets a new GirdViewAdapter on every bind
 * and is then resized by ListviewHelper.
 */
package com.dalnelix.zj.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnelix.zj.R;
import com.dalnelix.zj.constants.BRDConstant;
import com.dalnelix.zj.entity.PersonalCenterWdgwcSCLVo;
import com.dalnelix.zj.entity.ShoppingCartListVo;
import com.dalnelix.zj.utils.ListviewHelper;
import com.dalnelix.zj.utils.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述：购物车
 */
@SuppressLint("InflateParams")
public class PersonalCenterWdgwcAdapter extends BaseAdapter {

	/**
	 * The caller's list is kept by reference, not copied, so later changes to it show only after
	 * the adapter is told to refresh.
	 */
	private List<PersonalCenterWdgwcSCLVo> store_cart_list;
	private Context context;

	public PersonalCenterWdgwcAdapter(Context context,
			List<PersonalCenterWdgwcSCLVo> store_cart_list) {
		super();
		this.context = context;
		this.store_cart_list = store_cart_list;
	}

	@Override
	public int getCount() {
		return store_cart_list.size();
	}

	@Override
	public Object getItem(int position) {
		return store_cart_list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup arg2) {
		// The new holder is replaced by the tagged one when a recycled view is passed in.
		ViewHolder viewHolder = new ViewHolder();
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.adapter_personal_center_wdgwc, null);
			viewHolder.adapter_personal_wdgwc_tv_mc = (TextView) convertView
					.findViewById(R.id.adapter_personal_wdgwc_tv_mc);
			viewHolder.adapter_personal_wdgwc_tv_qkk = (TextView) convertView
					.findViewById(R.id.adapter_personal_wdgwc_tv_qkk);
			viewHolder.adapter_personal_wdgwc_gridview = (GridView) convertView
					.findViewById(R.id.adapter_personal_wdgwc_gridview);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		viewHolder.adapter_personal_wdgwc_tv_mc.setText(store_cart_list.get(
				position).getStore_name());

		// Each bind copies the store's cart items into a new list for a new grid adapter. A null
		// cart list makes addAll throw NullPointerException.
		List<ShoppingCartListVo> list02Data = new ArrayList<ShoppingCartListVo>();
		list02Data.addAll(store_cart_list.get(position).getCart_list());
		GirdViewAdapter girdViewAdapter = new GirdViewAdapter(list02Data);
		viewHolder.adapter_personal_wdgwc_gridview.setAdapter(girdViewAdapter);

		// Called after setAdapter so the helper sees the new grid items when it sets the grid's
		// height.
		ListviewHelper
				.setGridViewHeightBasedOnChildren(viewHolder.adapter_personal_wdgwc_gridview);

		viewHolder.adapter_personal_wdgwc_tv_qkk
				.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// The store id is read at tap time from the shared list.
						BRDConstant
								.personalCenterShopCartBRD(context,
										store_cart_list.get(position).getStore_id());
					}
				});
		return convertView;
	}

	public class ViewHolder {
		private TextView adapter_personal_wdgwc_tv_mc;
		private TextView adapter_personal_wdgwc_tv_qkk;
		private GridView adapter_personal_wdgwc_gridview;
	}

	/**
	 * A grid of item images for one store. It inflates with the outer adapter's context.
	 */
	public class GirdViewAdapter extends BaseAdapter {

		private List<ShoppingCartListVo> list;

		public GirdViewAdapter(List<ShoppingCartListVo> list) {
			super();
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
		public View getView(final int position, View convertView, ViewGroup arg2) {
			ViewHolder viewHolder;
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = LayoutInflater.from(context).inflate(
						R.layout.adapter_personal_center_wdgwc_grid_item, null);
				viewHolder.adapter_personal_center_wdgwc_grid_item_pic = (ImageView) convertView
						.findViewById(R.id.adapter_personal_center_wdgwc_grid_item_pic);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			// Items with a null image string are not passed to ImageLoader.
			if (list.get(position).getImage() != null) {
				ImageLoader.getInstance().displayImage(
						list.get(position).getImage(),
						viewHolder.adapter_personal_center_wdgwc_grid_item_pic);
			}
			return convertView;
		}

		/**
		 * Caches the image view of a grid cell so recycled cells skip findViewById.
		 */
		public class ViewHolder {
			private ImageView adapter_personal_center_wdgwc_grid_item_pic;
		}

	}
}
