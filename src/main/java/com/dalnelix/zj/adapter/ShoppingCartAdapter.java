/*
 * Binds a list of cart items to rows that show an image, name, price, SKU properties, a
 * choose-state icon and a quantity, and keeps a per-row quantity list in step with what the user
 * types or taps. Each getView call builds a new row whose listeners capture that row's position
 * and holder. The text watcher and the minus/add buttons write into quantityList. The check icon
 * rewrites the item's choose state and then calls the SetStatue callback. The editing flag, set
 * through setEditing, decides whether a row shows the plain quantity or the editable controls, and
 * which choose states a tap cycles between.
 */
package com.dalnelix.zj.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnelix.zj.R;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.entity.PropertyListBean;
import com.dalnelix.zj.entity.ShoppingCartListVo;
import com.dalnelix.zj.utils.AutoLineTextView;
import com.dalnelix.zj.utils.ToastTools;
import com.dalnelix.zj.utils.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCartAdapter extends BaseAdapter {

	private Context context;
	private List<ShoppingCartListVo> list;
	/**
	 * Holds one quantity per item, indexed like list, and is public so code holding the adapter
	 * can read the quantities the user entered; getView fills it lazily from each item's
	 * getPro_num.
	 */
	public List<Integer> quantityList = new ArrayList<Integer>();
	private SetStatue setStatue;
	/**
	 * False shows the plain quantity and lets the check icon toggle between states "0" and "1";
	 * true shows the quantity editor and toggles between "1" and "2".
	 */
	private boolean editing = false;

	public boolean isEditing() {
		return editing;
	}

	public void setEditing(boolean editing) {
		this.editing = editing;
		// Rebinding every row is what swaps the quantity views and the check-click behaviour,
		// since getView decides both from this flag.
		notifyDataSetChanged();
	}

	public ShoppingCartAdapter(Context context,
			List<ShoppingCartListVo> list, SetStatue setStatue) {
		this.context = context;
		this.list = list;
		this.setStatue = setStatue;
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
		// A new row is inflated on every call and convertView is not used, so every listener below
		// is created fresh and captures this call's position and holder.
		ViewHolder viewHolder = new ViewHolder();
		View view = LayoutInflater.from(context).inflate(
				R.layout.adapter_shopping_cart, null);
		viewHolder.adapter_shopping_cart_check = (ImageView) view
				.findViewById(R.id.adapter_shopping_cart_check);
		viewHolder.adapter_shopping_cart_pic = (ImageView) view
				.findViewById(R.id.adapter_shopping_cart_pic);
		viewHolder.adapter_shopping_cart_name = (TextView) view
				.findViewById(R.id.adapter_shopping_cart_name);
		viewHolder.adapter_shopping_cart_price = (TextView) view
				.findViewById(R.id.adapter_shopping_cart_price);
		viewHolder.adapter_shopping_cart_quantity = (TextView) view
				.findViewById(R.id.adapter_shopping_cart_quantity);
		viewHolder.adapter_shopping_cart_quantity_lin = (LinearLayout) view
				.findViewById(R.id.adapter_shopping_cart_quantity_lin);
		viewHolder.adapter_shopping_cart_quantity_edit_minus = (LinearLayout) view
				.findViewById(R.id.adapter_shopping_cart_quantity_edit_minus);
		viewHolder.adapter_shopping_cart_quantity_edit_add = (LinearLayout) view
				.findViewById(R.id.adapter_shopping_cart_quantity_edit_add);
		viewHolder.tv_shopping_cart_property = (TextView) view
				.findViewById(R.id.tv_shopping_cart_property);
		viewHolder.tv_is_self = (TextView) view.findViewById(R.id.tv_is_self);
		viewHolder.adapter_shopping_cart_quantity_edit = (EditText) view
				.findViewById(R.id.adapter_shopping_cart_quantity_edit);
		// The watcher is attached before any text is set; the setText further down fires it, so by
		// then quantityList must already hold an entry at this position.
		viewHolder.adapter_shopping_cart_quantity_edit
				.addTextChangedListener(new TextWatcher() {

					@Override
					public void onTextChanged(CharSequence s, int start,
							int before, int count) {
					}

					@Override
					public void beforeTextChanged(CharSequence s, int start,
							int count, int after) {
					}

					@Override
					public void afterTextChanged(Editable s) {
						// an emptied field keeps the last quantity
						if (s.length() > 0) {
							// Every non-empty change, whether typed or set by the minus/add
							// handlers, writes the parsed value back for this row.
							quantityList.set(position,
									Integer.parseInt(s.toString()));
						}
					}

				});
		view.setTag(viewHolder);

		// The list is rebuilt from the items' getPro_num values whenever its length no longer
		// matches list. For example, with three items holding [2, 5, 1] and one item removed, the
		// sizes are 3 and 2, so all entries reload and earlier edits are dropped. While the sizes
		// match, edited values survive rebinding.
		if (quantityList.size() != list.size()) {
			quantityList.clear();
			for (int j = 0; j < list.size(); j++) {
				quantityList.add(Integer.valueOf(list.get(j).getPro_num()));
			}
		}
		viewHolder.tv_is_self.setVisibility(View.GONE);
		viewHolder.adapter_shopping_cart_price.setTextColor(Constant
				.getMaincolor());
		viewHolder.adapter_shopping_cart_name.setText(list.get(position)
				.getName());
		if (viewHolder.tv_is_self.getVisibility() == View.VISIBLE) {
			AutoLineTextView
					.setTwoMiss(viewHolder.adapter_shopping_cart_name);
		}
		ImageLoader.getInstance().displayImage(list.get(position).getImage(),
				viewHolder.adapter_shopping_cart_pic);
		viewHolder.adapter_shopping_cart_price.setText(context.getResources()
				.getString(R.string.adapter_renminbikongkong)
				+ list.get(position).getPro_price());
		// The quantity comes from quantityList rather than the item, so a value the user edited
		// still shows after the rows are rebound.
		viewHolder.adapter_shopping_cart_quantity
				.setText(context.getResources().getString(
						R.string.adapter_cheng)
						+ String.valueOf(quantityList.get(position)));
		// Setting this text fires the watcher, which writes the same value back into quantityList.
		viewHolder.adapter_shopping_cart_quantity_edit
				.setText(""
						+ String.valueOf(quantityList.get(position)));
		// 设置商品规格
        ShoppingCartListVo temp = list.get(position);
        // Each SKU entry adds name:value followed by an ideographic space (U+3000), so entries a=b
        // and c=d give a:b, the space, c:d, the space; with no SKU data the view keeps its layout
        // text.
        if (temp.getSku_data()!=null&&temp.getSku_data().size() > 0) {  // 处理SKU属性
            String property = "";
			List<PropertyListBean> sku_data_arr = temp.getSku_data();
			for (PropertyListBean bean:sku_data_arr) {
				property += bean.getName() + ":" + bean.getValue() + "\u3000";
			}
            viewHolder.tv_shopping_cart_property.setText(property);
        }
		// State "0" shows icon_check, "1" shows icon_null, and any other value shows icon_minus.
		if (list.get(position).getChooseStatue().equals("0")) {
			viewHolder.adapter_shopping_cart_check
					.setImageResource(R.drawable.icon_check);
		} else if (list.get(position).getChooseStatue().equals("1")) {
			viewHolder.adapter_shopping_cart_check
					.setImageResource(R.drawable.icon_null);
		} else {
			viewHolder.adapter_shopping_cart_check
					.setImageResource(R.drawable.icon_minus);
		}
		// INVISIBLE rather than GONE keeps the hidden view's space, so the row layout does not
		// shift when editing is toggled.
		if (editing) {
			viewHolder.adapter_shopping_cart_quantity
					.setVisibility(View.INVISIBLE);
			viewHolder.adapter_shopping_cart_quantity_lin
					.setVisibility(View.VISIBLE);
		} else {
			viewHolder.adapter_shopping_cart_quantity
					.setVisibility(View.VISIBLE);
			viewHolder.adapter_shopping_cart_quantity_lin
					.setVisibility(View.INVISIBLE);
		}

		viewHolder.adapter_shopping_cart_check
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// In editing mode a tap switches only between "1" and "2"; a row in state
						// "0" is left unchanged, yet the callback still runs.
						if (editing) {
							if (list.get(position).getChooseStatue()
									.equals("1")) {
								list.get(position).setChooseStatue("2");
								viewHolder.adapter_shopping_cart_check
										.setImageResource(R.drawable.icon_minus);
							} else if (list.get(position).getChooseStatue()
									.equals("2")) {
								list.get(position).setChooseStatue("1");
								viewHolder.adapter_shopping_cart_check
										.setImageResource(R.drawable.icon_null);
							}
						} else {
							// Outside editing mode a tap switches between "0" and "1", and a row
							// in state "2" stays as it is.
							if (list.get(position).getChooseStatue()
									.equals("0")) {
								list.get(position).setChooseStatue("1");
								viewHolder.adapter_shopping_cart_check
										.setImageResource(R.drawable.icon_null);
							} else if (list.get(position).getChooseStatue()
									.equals("1")) {
								list.get(position).setChooseStatue("0");
								viewHolder.adapter_shopping_cart_check
										.setImageResource(R.drawable.icon_check);
							}
						}
						// Runs after every tap, even one that changed nothing, and always after
						// the item's state has been updated.
						setStatue.setStatueFun();
					}
				});
		viewHolder.adapter_shopping_cart_quantity_edit_minus
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Empty text, or a value of 1 or less, resets the field to 1; otherwise
						// the value drops by one, so 3 becomes 2. Each branch makes the add button
						// clickable again, undoing the disable that is set at the stock limit.
						if (viewHolder.adapter_shopping_cart_quantity_edit
								.getText().toString().length() > 0) {
							if (Integer
									.parseInt(viewHolder.adapter_shopping_cart_quantity_edit
											.getText().toString()) > 1) {
								viewHolder.adapter_shopping_cart_quantity_edit
										.setText(String
												.valueOf(Integer
														.parseInt(viewHolder.adapter_shopping_cart_quantity_edit
																.getText()
																.toString()) - 1));
								// The watcher already stored this value when setText ran, so this
								// writes the same number again.
								quantityList
										.set(position,
												Integer.parseInt(viewHolder.adapter_shopping_cart_quantity_edit
														.getText().toString()));
								viewHolder.adapter_shopping_cart_quantity_edit_add
										.setClickable(true);
							} else {
								viewHolder.adapter_shopping_cart_quantity_edit
										.setText("1");
								quantityList.set(position, 1);
								viewHolder.adapter_shopping_cart_quantity_edit_add
										.setClickable(true);
							}
						} else {
							viewHolder.adapter_shopping_cart_quantity_edit
									.setText("1");
							quantityList.set(position, 1);
							viewHolder.adapter_shopping_cart_quantity_edit_add
									.setClickable(true);
						}
						// Moves the cursor to the end of the new text.
						viewHolder.adapter_shopping_cart_quantity_edit
								.setSelection(viewHolder.adapter_shopping_cart_quantity_edit
										.getText().toString().length());
					}
				});
		viewHolder.adapter_shopping_cart_quantity_edit_add
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (viewHolder.adapter_shopping_cart_quantity_edit
								.getText().toString().length() > 0) {
							// The limit is the item's getQuantity parsed as an integer. With a
							// quantity of "5", a field already at 5 shows the adapter_kucunbuzu
							// toast and disables the add button, while a field at 4 becomes 5.
							if (Integer
									.parseInt(viewHolder.adapter_shopping_cart_quantity_edit
											.getText().toString()) >= Integer
									.parseInt(list.get(position).getQuantity())) {
								ToastTools.showShort(context.getResources()
										.getString(
												R.string.adapter_kucunbuzu));
								viewHolder.adapter_shopping_cart_quantity_edit_add
										.setClickable(false);
							} else {
								viewHolder.adapter_shopping_cart_quantity_edit
										.setText(String
												.valueOf(Integer
														.parseInt(viewHolder.adapter_shopping_cart_quantity_edit
																.getText()
																.toString()) + 1));
								quantityList
										.set(position,
												Integer.parseInt(viewHolder.adapter_shopping_cart_quantity_edit
														.getText().toString()));
								viewHolder.adapter_shopping_cart_quantity_edit_add
										.setClickable(true);
							}
						} else {
							// An empty field is reset to 1 rather than incremented.
							viewHolder.adapter_shopping_cart_quantity_edit
									.setText("1");
							quantityList.set(position, 1);
							viewHolder.adapter_shopping_cart_quantity_edit_add
									.setClickable(true);
						}
						viewHolder.adapter_shopping_cart_quantity_edit
								.setSelection(viewHolder.adapter_shopping_cart_quantity_edit
										.getText().toString().length());
					}
				});
		return view;
	}

	/**
	 * Holds the row's looked-up views; the listeners reach them through the captured local
	 * reference.
	 */
	public class ViewHolder {
		private ImageView adapter_shopping_cart_pic;
		private TextView adapter_shopping_cart_name;
		private TextView adapter_shopping_cart_price;
		private TextView adapter_shopping_cart_quantity;
		private TextView tv_shopping_cart_property;//属性
		private TextView tv_is_self;
		private ImageView adapter_shopping_cart_check;
		private LinearLayout adapter_shopping_cart_quantity_lin;
		private EditText adapter_shopping_cart_quantity_edit;
		private LinearLayout adapter_shopping_cart_quantity_edit_minus;
		private LinearLayout adapter_shopping_cart_quantity_edit_add;
	}

	/**
	 * The constructor's caller supplies this callback, and the check-icon handler invokes it after
	 * each tap.
	 */
	public interface SetStatue {
		public void setStatueFun();
	}

}
