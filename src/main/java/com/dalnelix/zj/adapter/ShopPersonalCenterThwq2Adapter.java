/*
 * Shows a list of rights entries, each with an image, name, ￥ price and status text, and opens
 * ShopPersonalCenterThwqXxActivity when a row's detail view is tapped. The click intent carries
 * the shop id given at construction, the entry's rights id and the fixed type "rights". Row views
 * are inflated once and cached in a ViewHolder in the row tag. They are refilled on each bind so
 * recycled rows show the current entry.
 */
package com.dalnelix.zj.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnelix.zj.R;
import com.dalnelix.zj.activity.ShopPersonalCenterThwqXxActivity;
import com.dalnelix.zj.entity.ShopPersonalCenterThwqRL2Vo;
import com.dalnelix.zj.utils.universalimageloader.core.ImageLoader;

import java.util.List;

@SuppressLint("InflateParams")
public class ShopPersonalCenterThwq2Adapter extends BaseAdapter {

	private Context context;
	private List<ShopPersonalCenterThwqRL2Vo> list;
	/**
	 * Sent under the STORE_ID_TGCK key to each detail screen opened from this list.
	 */
	private String shopId;

	public ShopPersonalCenterThwq2Adapter(Context context,
			List<ShopPersonalCenterThwqRL2Vo> list, String shopId) {
		super();
		this.context = context;
		this.list = list;
		this.shopId=shopId;
	}

	@Override
	public int getCount() {
		// The list must be non-null; an empty list shows no rows.
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions and move when items are inserted or removed.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = new ViewHolder();
		// Inflation and findViewById happen only for new rows; recycled rows take the holder back
		// from their tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.adapter_shop_personal_center_thwq2, null);
			viewHolder.adapter_shop_personal_center_thwq2_img = (ImageView) convertView
					.findViewById(R.id.adapter_shop_personal_center_thwq2_img);
			viewHolder.adapter_shop_personal_center_thwq2_tv_mc = (TextView) convertView
					.findViewById(R.id.adapter_shop_personal_center_thwq2_tv_mc);
			viewHolder.adapter_shop_personal_center_thwq2_tv_jg = (TextView) convertView
					.findViewById(R.id.adapter_shop_personal_center_thwq2_tv_jg);
			viewHolder.adapter_shop_personal_center_thwq2_tv_xq = (TextView) convertView
					.findViewById(R.id.adapter_shop_personal_center_thwq2_tv_xq);
			viewHolder.adapter_shop_personal_center_thwq2_tv_zt = (TextView) convertView
					.findViewById(R.id.adapter_shop_personal_center_thwq2_tv_zt);
			// Stores the holder so the recycled branch can retrieve it.
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// All fields are rewritten on each bind because recycled rows still hold the last entry's
		// content.
		ImageLoader.getInstance().displayImage(list.get(position).getImage(),
				viewHolder.adapter_shop_personal_center_thwq2_img);
		viewHolder.adapter_shop_personal_center_thwq2_tv_mc.setText(list
				.get(position).getName());
		viewHolder.adapter_shop_personal_center_thwq2_tv_jg.setText("￥"+list
				.get(position).getPro_price());
		viewHolder.adapter_shop_personal_center_thwq2_tv_zt.setText(list
				.get(position).getStatus_txt());
		// Only the detail view is clickable, not the whole row. Its listener is replaced on each
		// bind so it captures the current position.
		viewHolder.adapter_shop_personal_center_thwq2_tv_xq
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(context,
								ShopPersonalCenterThwqXxActivity.class);
						intent.putExtra("STORE_ID_TGCK", shopId);
						intent.putExtra("THWQ_ID", list
								.get(position).getRights_id());
						// The same activity also receives type "return" from
						// ShopPersonalCenterThwqAdapter under the same THWQ_ID key, so this value
						// is what marks the id as a rights id.
						intent.putExtra("THWQ_TYPE", "rights");
						context.startActivity(intent);
					}
				});
		return convertView;
	}

	/**
	 * Caches one row's image view and four text views between binds.
	 */
	public class ViewHolder {
		private ImageView adapter_shop_personal_center_thwq2_img;
		private TextView adapter_shop_personal_center_thwq2_tv_mc,
				adapter_shop_personal_center_thwq2_tv_jg,
				adapter_shop_personal_center_thwq2_tv_xq,
				adapter_shop_personal_center_thwq2_tv_zt;
	}
}
