/*
 * Lists an order's physical stores in a BaseAdapter, one row per OrderDetailsXxmdSPLVo. getView
 * reuses row views through a tagged ViewHolder, then fills in the name, first image, address,
 * hours and description. It also wires two clicks: the row opens a map page in WebViewActivity
 * through jump, and the phone icon asks for confirmation in a MyDialog before starting a call to
 * the store's phone1. The list passed to the constructor is read on every call and must not be
 * null.
 */
package com.dalnelix.zj.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnelix.zj.R;
import com.dalnelix.zj.activity.WebViewActivity;
import com.dalnelix.zj.constants.ServiceUrlManager;
import com.dalnelix.zj.entity.OrderDetailsXxmdSPLVo;
import com.dalnelix.zj.utils.alert.MyDialog;
import com.dalnelix.zj.utils.universalimageloader.core.ImageLoader;

import java.util.List;

public class OrderDetailsXxmdAdapter extends BaseAdapter implements DynamicBannersViewFlowAdapter.JumpWebView{

	private List<OrderDetailsXxmdSPLVo> store_physical_list;
	private Context context;
	public OrderDetailsXxmdAdapter(Context context,
			List<OrderDetailsXxmdSPLVo> store_physical_list) {
		this.context = context;
		this.store_physical_list = store_physical_list;
	}

	/**
	 * Requires a non-null list, as getItem and getView also do.
	 */
	public int getCount() {
		return store_physical_list.size();
	}

	public Object getItem(int position) {
		return store_physical_list.get(position);
	}

	/**
	 * The position doubles as the id, so ids do not stay stable across changes to the list.
	 */
	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = new ViewHolder();
		// Inflating only when convertView is null, and otherwise reading the holder back from the
		// tag, lets scrolled-off rows be reused without repeating the findViewById calls.
		if (convertView == null) {
			holder = new ViewHolder();
			// Inflated with a null parent, so the row root's layout params are not resolved
			// against the list.
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_order_details_xxmd, null);
			holder.order_details_xxmd_adapter_name = (TextView) convertView.findViewById(R.id.order_details_xxmd_adapter_name);
			holder.order_details_xxmd_adapter_pic = (ImageView) convertView.findViewById(R.id.order_details_xxmd_adapter_pic);
			holder.order_details_xxmd_adapter_address = (TextView) convertView.findViewById(R.id.order_details_xxmd_adapter_address);
			holder.order_details_xxmd_adapter_details = (TextView) convertView.findViewById(R.id.order_details_xxmd_adapter_details);
			holder.order_details_xxmd_adapter_phone = (ImageView) convertView.findViewById(R.id.order_details_xxmd_adapter_phone);
			holder.order_details_xxmd_adapter_tv_sjtj = (TextView) convertView.findViewById(R.id.order_details_xxmd_adapter_tv_sjtj);
			holder.order_details_xxmd_adapter_ly_all = (LinearLayout) convertView.findViewById(R.id.order_details_xxmd_adapter_ly_all);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Every text is set on every call, so nothing from a reused row's earlier store remains;
		// the name is the order_dianpu string followed by the store name.
		holder.order_details_xxmd_adapter_name.setText(context.getResources().getString(R.string.order_dianpu)+store_physical_list.get(position).getName());
		// Only the first image is shown. An empty or null image list shows no image.
		ImageLoader.getInstance().displayImage(store_physical_list.get(position).getImages_arr()!=null&&store_physical_list.get(position).getImages_arr().size()>0 ? store_physical_list.get(position).getImages_arr().get(0) : null,
				holder.order_details_xxmd_adapter_pic);
		holder.order_details_xxmd_adapter_address.setText(store_physical_list.get(position).getAddress());


		// When the hours are empty, the text is cleared, so a reused row does not show another
		// store's hours.
		if (store_physical_list.get(position).getBusiness_hours()!=null&&store_physical_list.get(position).getBusiness_hours().length()>0) {
			holder.order_details_xxmd_adapter_details.setText("营业时间: "+store_physical_list.get(position).getBusiness_hours());
		} else {
			holder.order_details_xxmd_adapter_details.setText("");
		}
		// An empty description also clears any earlier text.
		if (store_physical_list.get(position).getDesc()!=null&&store_physical_list.get(position).getDesc().length()>0) {
			holder.order_details_xxmd_adapter_tv_sjtj.setText("商家推荐: "+store_physical_list.get(position).getDesc());
		} else {
			holder.order_details_xxmd_adapter_tv_sjtj.setText("");
		}
		// position is captured when the row is bound, so each click acts on the store last shown
		// in this row.
		holder.order_details_xxmd_adapter_ly_all.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The URL is the map base address with the store's pigcms_id appended.
				jump("地址查阅", ServiceUrlManager.PERSONAL_CENTER_XXMD_MAP+store_physical_list.get(position).getPigcms_id());
			}
		});
		holder.order_details_xxmd_adapter_phone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final MyDialog mDialog = new MyDialog(context,R.style.MyDialog);
				mDialog.setTextTitle(context.getResources().getString(R.string.dialog_wenxintishi));
				// The prompt shows phone1 and phone2 joined with no separator, followed by a
				// question mark.
				mDialog.setTextContent(context.getResources().getString(R.string.dialog_shifoubodahaoma)+store_physical_list.get(position).getPhone1()+store_physical_list.get(position).getPhone2()+" ？");
				mDialog.setButtonContent(context.getResources().getString(R.string.dialog_quxiao));
				mDialog.setButtonOk(context.getResources().getString(R.string.dialog_boda));
				mDialog.setOnResultListener(new MyDialog.OnResultListener() {
					@Override
					public void Ok() {
						// cancel closes the dialog before the call screen starts, and the number
						// dialled is phone1 alone.
						mDialog.cancel();
						Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+store_physical_list.get(position).getPhone1()));
						//                开始执行意图
						context.startActivity(intent);
					}
					@Override
					public void Cancel() {
						mDialog.dismiss();
					}
				});
				// Not cancelable, so the dialog closes only through one of its two buttons.
				mDialog.setCancelable(false);
				mDialog.show();
			}
		});
		return convertView;
	}
	/**
	 * 跳转Web
	 */
	public void jump(String title, String url){
		// Passes the url and title as extras named URL and TITLE.
		Intent intent = new Intent(context, WebViewActivity.class);
		intent.putExtra("URL", url);
		intent.putExtra("TITLE", title);
		context.startActivity(intent);
	}

	@Override
	public void jump(String title, String url, Boolean needRemoveTitle, Boolean needRemoveTail) {

	}

	/**
	 * Holds one row's views after the first findViewById lookups and is stored as that row's tag.
	 */
	public class ViewHolder {
		private TextView order_details_xxmd_adapter_name,order_details_xxmd_adapter_address,order_details_xxmd_adapter_details,order_details_xxmd_adapter_tv_sjtj;
		private ImageView order_details_xxmd_adapter_pic,order_details_xxmd_adapter_phone;
		private LinearLayout order_details_xxmd_adapter_ly_all;
	}
}
