/*
 * Builds one row per order on an order list tab: the shop name, the status text, a nested
 * RecyclerView of the order's products, the item count with the total, and up to two action
 * buttons chosen by status. Tapping the row or any product opens the order detail and records the
 * tab and row in AllOrderActivity's static fields. Tapping a button dispatches on the button's
 * label text. Server actions report back through OrderJson, which ends the optional loading
 * callback and broadcasts a refresh of the order lists on success.
 */
package com.dalnelix.zj.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.dalnelix.zj.R;
import com.dalnelix.zj.activity.AllOrderActivity;
import com.dalnelix.zj.activity.AllOrderPlActivity;
import com.dalnelix.zj.constants.BRDConstant;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.controller.Display;
import com.dalnelix.zj.controller.IServiece;
import com.dalnelix.zj.controller.ProductController;
import com.dalnelix.zj.entity.AllOrderListOrderListVo;
import com.dalnelix.zj.event.ItemClick;
import com.dalnelix.zj.utils.SizeUtil;
import com.dalnelix.zj.utils.ToastTools;

import java.util.List;

/**
 * 全部订单页面每个标签页的订单列表：店铺、状态、商品（AllOrderItemAdapter）、合计和按状态显示的操作按钮
 * （取消订单、去支付、确认收货、交易完成、评价）。操作成功后发广播刷新订单列表。
 */
public class AllOrderAdapter extends BaseAdapter {
	private Context context;
	private List<AllOrderListOrderListVo> list;
	private int type;// 所在标签页 0全部 1待付款 2待发货 3待收货 4已完成，即AllOrderActivity.currentPage
	private Display display;
	/**
	 * One controller serves every cancel, confirm and complete call made from this list.
	 */
	private ProductController controller;
	/**
	 * Optional; every use is null-checked, so without it the actions run without a loading
	 * indicator.
	 */
	private IStartLoad iStartLoad;

	public AllOrderAdapter(Context context, List<AllOrderListOrderListVo> list, int type, Display display) {
		this.context = context;
		this.list = list;
		this.type = type;
		this.display = display;
		// iStartLoad is not set here; the page sets it through setiStartLoad.
		this.controller = new ProductController();
	}

	public void setiStartLoad(IStartLoad iStartLoad) {
		this.iStartLoad = iStartLoad;
	}

	public List<AllOrderListOrderListVo> getList() {
		return list;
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
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_all_order_list, null);
			viewHolder.all_order_list_store = (TextView) convertView.findViewById(R.id.all_order_list_store);
			viewHolder.all_order_list_status = (TextView) convertView.findViewById(R.id.all_order_list_status);
			viewHolder.all_order_list_rv = (RecyclerView) convertView.findViewById(R.id.all_order_list_rv);
			viewHolder.all_order_list_total = (TextView) convertView.findViewById(R.id.all_order_list_total);
			viewHolder.all_order_list_btn1 = (TextView) convertView.findViewById(R.id.all_order_list_btn1);
			viewHolder.all_order_list_btn2 = (TextView) convertView.findViewById(R.id.all_order_list_btn2);
			// The layout manager is set once per new row view; recycled rows keep theirs.
			viewHolder.all_order_list_rv.setLayoutManager(new LinearLayoutManager(context));
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// position and order are captured as finals so the click listeners made below act on this
		// row's order even after the view is reused.
		final AllOrderListOrderListVo order = list.get(position);
		viewHolder.all_order_list_store.setText(order.getStore_name());
		viewHolder.all_order_list_status.setTextColor(Constant.getMaincolor());
		viewHolder.all_order_list_status.setText(getStatusText(order.getStatus()));
		//订单里的商品
		int num = 0;
		// With no product list, the nested RecyclerView keeps whatever adapter a recycled row had,
		// and the count stays 0.
		if (order.getOrder_product_list() != null) {
			AllOrderItemAdapter itemAdapter = new AllOrderItemAdapter(context, order.getOrder_product_list(), order);
			// The tapped product's own position is ignored; any product opens the whole order's
			// detail.
			itemAdapter.setItemClickLitener(new ItemClick() {
				@Override
				public void itemClick(View v, int itemPosition) {
					goOrderDetail(order, position);
				}
			});
			viewHolder.all_order_list_rv.setAdapter(itemAdapter);
			for (int i = 0; i < order.getOrder_product_list().size(); i++) {
				try {
					// Adds up each product's quantity string and skips any value that does not
					// parse. For example, "2", "x" and "3" give 5.
					num += Integer.parseInt(order.getOrder_product_list().get(i).getPro_num());
				} catch (NumberFormatException e) {
				}
			}
		}
		viewHolder.all_order_list_total.setText("共" + num + "件商品  合计：\uffe5" + order.getTotal());
		// Runs on every bind, so a recycled row never keeps the buttons of its previous order.
		setBtn(viewHolder, order.getStatus());
		viewHolder.all_order_list_btn1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both buttons share one handler, and the label set by setBtn decides the action.
				setBtnClick(((TextView) v).getText().toString(), order);
			}
		});
		viewHolder.all_order_list_btn2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setBtnClick(((TextView) v).getText().toString(), order);
			}
		});
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				goOrderDetail(order, position);
			}
		});
		return convertView;
	}

	/**
	 * 打开订单详情，并记下是哪个标签页的第几行：详情页里改了订单状态，回到列表时只更新这一行的状态
	 */
	private void goOrderDetail(AllOrderListOrderListVo order, int position) {
		// Static fields, so the values outlive this adapter and are read back by the page when it
		// returns.
		AllOrderActivity.currentPage = type;
		AllOrderActivity.currentPage_position = position;
		display.goOrderDetail(order.getOrder_no_txt());
	}

	/**
	 * 订单状态：0、1未支付 2未发货 3已发货 4已完成 5已取消 6退款中 7已收货，其它为已关闭
	 */
	private String getStatusText(String status) {
		// A missing status is shown the same way as an unknown one.
		if (status == null) {
			return "已关闭";
		}
		switch (status) {
			case "0":
			case "1":
				return "未支付";
			case "2":
				return "未发货";
			case "3":
				return "已发货";
			case "4":
				return "已完成";
			case "5":
				return "已取消";
			case "6":
				return "退款中";
			case "7":
				return "已收货";
			default:
				return "已关闭";
		}
	}

	/**
	 * 按钮上的文字就是点击后的操作，见setBtnClick
	 */
	private void setBtn(ViewHolder viewHolder, String status) {
		// Hides both buttons first, so statuses with no case (2, 5, 6, any other value or null)
		// end up showing none.
		viewHolder.all_order_list_btn1.setVisibility(View.GONE);
		viewHolder.all_order_list_btn2.setVisibility(View.GONE);
		if (status == null) {
			return;
		}
		switch (status) {
			case "0":
			case "1":
				viewHolder.all_order_list_btn1.setText("取消订单");
				viewHolder.all_order_list_btn2.setText("去支付");
				viewHolder.all_order_list_btn1.setVisibility(View.VISIBLE);
				viewHolder.all_order_list_btn2.setVisibility(View.VISIBLE);
				break;
			case "3":
				viewHolder.all_order_list_btn2.setText("确认收货");
				viewHolder.all_order_list_btn2.setVisibility(View.VISIBLE);
				break;
			case "7":
				viewHolder.all_order_list_btn2.setText("交易完成");
				viewHolder.all_order_list_btn2.setVisibility(View.VISIBLE);
				break;
			case "4":
				viewHolder.all_order_list_btn2.setText("评价");
				viewHolder.all_order_list_btn2.setVisibility(View.VISIBLE);
				break;
		}
		// Reached for every non-null status, including those whose button stays hidden.
		viewHolder.all_order_list_btn2.setBackground(SizeUtil.getRoundDrawable(viewHolder.all_order_list_btn2, 10));
	}

	private void setBtnClick(String tag, AllOrderListOrderListVo order) {
		// The cases must match the labels that setBtn writes exactly; a label that changes in one
		// place but not the other makes the button do nothing.
		switch (tag) {
			case "取消订单":
				// The loading callback starts only for the three server calls; paying and rating
				// open other screens.
				if (iStartLoad != null) iStartLoad.start();
				controller.cancelOrder(order.getOrder_no_txt(), new OrderJson("订单已取消"));
				break;
			case "去支付":
				display.goOrderPay(order.getOrder_no_txt());
				break;
			case "确认收货":
				if (iStartLoad != null) iStartLoad.start();
				controller.confirmReceive(order.getOrder_no_txt(), new OrderJson("已确认收货"));
				break;
			case "交易完成":
				if (iStartLoad != null) iStartLoad.start();
				controller.completeOrder(order.getOrder_no_txt(), new OrderJson("交易已完成"));
				break;
			case "评价":
				Intent intent = new Intent(context, AllOrderPlActivity.class);
				// The rating screen gets the order id, while detail and pay use getOrder_no_txt.
				intent.putExtra("ORDER_ID", order.getOrder_id());
				context.startActivity(intent);
				break;
		}
	}

	/**
	 * 订单操作的结果：成功后提示并广播刷新订单列表，失败提示错误
	 */
	private class OrderJson implements IServiece.IJson {
		/**
		 * The message shown on success; each action passes its own.
		 */
		private String msg;

		OrderJson(String msg) {
			this.msg = msg;
		}

		@Override
		public void success(JsonObject object) {
			if (iStartLoad != null) iStartLoad.stop();
			ToastTools.showShort(msg);
			// Refreshes the lists through a broadcast instead of changing this adapter's list in
			// place.
			context.sendBroadcast(new Intent(BRDConstant.ALL_ORDER_ACTIVITY_BRD));
		}

		@Override
		public void faied(String error) {
			// Stops the loading callback on failure too, so the indicator never stays up.
			if (iStartLoad != null) iStartLoad.stop();
			ToastTools.showShort(error);
		}
	}

	public class ViewHolder {
		private TextView all_order_list_store;
		private TextView all_order_list_status;
		private RecyclerView all_order_list_rv;
		private TextView all_order_list_total;
		private TextView all_order_list_btn1;
		private TextView all_order_list_btn2;
	}

	/**
	 * 订单操作开始和结束时通知页面显示/隐藏加载框
	 */
	public interface IStartLoad {
		void start();

		void stop();
	}
}
