/*
 * Binds each order in the list given at construction to one adapter_shop_personal_center_fxdd row
 * showing store name, profit, order id, fans, total and a converted add time. getView inflates a
 * row only when no recycled view is offered, caches its child views in a ViewHolder kept as the
 * view's tag, then refills every field for the current position. clear empties that same list and
 * asks the attached view to redraw.
 */
package com.dalnelix.zj.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnelix.zj.R;
import com.dalnelix.zj.entity.ShopPersonalCenterFxddOlVo;
import com.dalnelix.zj.utils.Util;

import java.util.List;

@SuppressLint("InflateParams")
public class ShopPersonalCenterFxddAdapter extends BaseAdapter {
	private Context context;
	private List<ShopPersonalCenterFxddOlVo> order_list;
	private String storeId;
	
	public ShopPersonalCenterFxddAdapter(Context context, List<ShopPersonalCenterFxddOlVo> order_list, String storeId) {
		this.context = context;
		this.order_list = order_list;
		this.storeId = storeId;
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, so the list view shows nothing instead of failing;
		// getItem and getView are only asked for positions below this count.
		return order_list != null ? order_list.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return order_list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so ids shift whenever items are inserted or removed.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = new ViewHolder();
		// findViewById runs only when a row is inflated; a recycled row already carries its holder
		// in the tag, so the holder created above is discarded in that case.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_shop_personal_center_fxdd, null);
			viewHolder.adapter_shop_personal_center_fxdd_ly_all = (LinearLayout) convertView.findViewById(R.id.adapter_shop_personal_center_fxdd_ly_all);
			viewHolder.adapter_shop_personal_center_fxdd_tv_ly = (TextView) convertView.findViewById(R.id.adapter_shop_personal_center_fxdd_tv_ly);
			viewHolder.adapter_shop_personal_center_fxdd_tv_yj = (TextView) convertView.findViewById(R.id.adapter_shop_personal_center_fxdd_tv_yj);
			viewHolder.adapter_shop_personal_center_fxdd_tv_id = (TextView) convertView.findViewById(R.id.adapter_shop_personal_center_fxdd_tv_id);
			viewHolder.adapter_shop_personal_center_fxdd_tv_fs = (TextView) convertView.findViewById(R.id.adapter_shop_personal_center_fxdd_tv_fs);
			viewHolder.adapter_shop_personal_center_fxdd_tv_je = (TextView) convertView.findViewById(R.id.adapter_shop_personal_center_fxdd_tv_je);
			viewHolder.adapter_shop_personal_center_fxdd_tv_sj = (TextView) convertView.findViewById(R.id.adapter_shop_personal_center_fxdd_tv_sj);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		viewHolder.adapter_shop_personal_center_fxdd_tv_ly.setText(order_list.get(position).getStore_name());
		viewHolder.adapter_shop_personal_center_fxdd_tv_yj.setText(order_list.get(position).getProfit());
		viewHolder.adapter_shop_personal_center_fxdd_tv_id.setText(order_list.get(position).getOrder_id());
		viewHolder.adapter_shop_personal_center_fxdd_tv_fs.setText(order_list.get(position).getFans());
		// The total gets a leading plus sign, e.g. a total of "12.50" is shown as "+12.50".
		viewHolder.adapter_shop_personal_center_fxdd_tv_je.setText("+"+order_list.get(position).getTotal());
		// add_time must be a decimal integer string, because Long.parseLong throws
		// NumberFormatException on null or non-numeric text; the parsed long goes to Util.convert
		// and its result is displayed.
		viewHolder.adapter_shop_personal_center_fxdd_tv_sj.setText(Util.convert(Long.parseLong(order_list.get(position).getAdd_time())));
		
		viewHolder.adapter_shop_personal_center_fxdd_ly_all.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			}
		});

		return convertView;
	}

	public void clear() {
		// The adapter holds the constructor's list by reference, so this empties the caller's list
		// too; notifyDataSetChanged then makes the next layout see a count of 0.
		order_list.clear();
		notifyDataSetChanged();
	}

	public class ViewHolder {
		private LinearLayout adapter_shop_personal_center_fxdd_ly_all;
		private TextView adapter_shop_personal_center_fxdd_tv_ly;
		private TextView adapter_shop_personal_center_fxdd_tv_yj;
		private TextView adapter_shop_personal_center_fxdd_tv_id;
		private TextView adapter_shop_personal_center_fxdd_tv_fs;
		private TextView adapter_shop_personal_center_fxdd_tv_je;
		private TextView adapter_shop_personal_center_fxdd_tv_sj;
	}
}
