/*
 * Lists the parcels of an order, one row per OrderDetailsPackageListVo. Each row shows the express
 * company and the waybill number prefixed with "运单号:". Rows reuse a ViewHolder kept in the view's
 * tag. setPackage_list only swaps the list reference without calling notifyDataSetChanged, so the
 * rows change only on the adapter's next redraw.
 */
package com.dalnelix.zj.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalnelix.zj.R;
import com.dalnelix.zj.entity.OrderDetailsPackageListVo;

import java.util.List;

@SuppressLint("InflateParams")
public class OrderDetailsPackageAdapter extends BaseAdapter {
	private List<OrderDetailsPackageListVo> package_list;
	private Context context;

	public OrderDetailsPackageAdapter(Context context,
                                      List<OrderDetailsPackageListVo> product_list) {
		this.context = context;
		this.package_list = product_list;
	}

	public List<OrderDetailsPackageListVo> getPackage_list() {
		return package_list;
	}

	public void setPackage_list(List<OrderDetailsPackageListVo> package_list) {
		this.package_list = package_list;
	}

	@Override
	public int getCount() {

		// package_list is not null-checked, so the constructor and setPackage_list must receive a
		// list.
		return package_list.size();
	}

	@Override
	public Object getItem(int position) {

		return package_list.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// For a recycled view this fresh holder is replaced by the one from the tag; only the
		// new-view branch fills in its fields.
		ViewHolder viewHolder = new ViewHolder();
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.adapter_order_details_package, null);
			viewHolder.tv_expressCompany = (TextView) convertView
					.findViewById(R.id.tv_expressCompany);
			viewHolder.tv_expressNo = (TextView) convertView
					.findViewById(R.id.tv_expressNo);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		viewHolder.tv_expressCompany.setText(package_list.get(position)
				.getExpress_company());
		// The number is appended to the fixed prefix, so express number N is shown as "运单号:N".
		viewHolder.tv_expressNo.setText("运单号:"+package_list.get(position)
				.getExpress_no());

		return convertView;
	}

	public class ViewHolder {
		private TextView tv_expressCompany;
		private TextView tv_expressNo;
	}
}
