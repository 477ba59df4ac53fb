/*
 * Shows a product's attributes as groups in an ExpandableListView. Each group has exactly one
 * child view, which lays out all of the group's values in rows of COLUMNS. The selected array
 * holds the chosen value index per group and starts at 0, the first value. Tapping a value updates
 * that entry, redraws the list and reports the group and value positions through IGetSku. Call
 * refresh after the data changes so every group is expanded again.
 */
package com.dalnelix.zj.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.entity.PropertyListBean;
import com.dalnelix.zj.utils.SizeUtil;

import java.util.List;

/**
 * 商品规格选择：每个属性是一组，组下面一行行排列属性值，点击某个值就选中它并回调（组位置，值位置）
 */
public class ExpandCateAdapter extends BaseExpandableListAdapter {
	private static final int COLUMNS = 4;// 每行显示的属性值个数
	private Context context;
	private List<PropertyListBean> groupList;
	private int[] selected;// 每组选中的属性值，默认第一个
	private IGetSku iGetId;

	public ExpandCateAdapter(Context context, List<PropertyListBean> groupList) {
		this.context = context;
		setGroupList(groupList);
	}

	public void setGroupList(List<PropertyListBean> groupList) {
		this.groupList = groupList;
		// Resizing also resets every choice to the first value; refresh alone keeps the old
		// choices.
		this.selected = new int[groupList.size()];
	}

	public void setiGetId(IGetSku iGetId) {
		this.iGetId = iGetId;
	}

	/**
	 * 刷新数据并展开所有组
	 */
	public void refresh(ExpandableListView listView) {
		// Expands every group so the single child row holding the values stays visible without a
		// tap.
		notifyDataSetChanged();
		for (int i = 0; i < getGroupCount(); i++) {
			listView.expandGroup(i);
		}
	}

	@Override
	public int getGroupCount() {
		return groupList.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Always one child, because one view holds all of a group's values.
		return 1;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groupList.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Returns the whole value list, since the single child stands for all of them.
		return groupList.get(groupPosition).getValues();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		TextView tv;
		if (convertView == null) {
			// Group headers are plain TextViews made in code, reused by casting convertView.
			tv = new TextView(context);
			int pad = SizeUtil.dip2px(context, 10);
			tv.setPadding(pad, pad, pad, SizeUtil.dip2px(context, 4));
			tv.setTextColor(Color.parseColor("#333333"));
			tv.setTextSize(14);
		} else {
			tv = (TextView) convertView;
		}
		tv.setText(groupList.get(groupPosition).getName());
		return tv;
	}

	@Override
	public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		// The child view is built anew on every call and convertView is ignored, so the selection
		// highlight always reflects the current state.
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		int pad = SizeUtil.dip2px(context, 5);
		layout.setPadding(pad, 0, pad, pad);
		int size = groupList.get(groupPosition).getValues().size();
		LinearLayout row = null;
		for (int i = 0; i < size; i++) {
			// Every COLUMNS-th value starts a new horizontal row. With 6 values, indexes 0 to 3
			// fill the first row and 4 to 5 start the second.
			if (i % COLUMNS == 0) {
				row = new LinearLayout(context);
				row.setOrientation(LinearLayout.HORIZONTAL);
				layout.addView(row);
			}
			final int itemPosition = i;
			TextView tv = new TextView(context);
			tv.setText(groupList.get(groupPosition).getValues().get(i).getValue());
			tv.setGravity(Gravity.CENTER);
			tv.setTextSize(13);
			tv.setSingleLine(true);
			tv.setPadding(pad, pad, pad, pad);
			GradientDrawable bg = new GradientDrawable();
			bg.setCornerRadius(SizeUtil.dip2px(context, 4));
			// The selected value gets a main-colour border and text; the others get grey.
			if (selected[groupPosition] == i) {
				bg.setStroke(2, Constant.getMaincolor());
				tv.setTextColor(Constant.getMaincolor());
			} else {
				bg.setStroke(2, Color.parseColor("#cccccc"));
				tv.setTextColor(Color.parseColor("#666666"));
			}
			tv.setBackground(bg);
			// Weight 1 with width 0 splits each row evenly among its cells.
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
			lp.setMargins(pad, pad, pad, pad);
			row.addView(tv, lp);
			tv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Writes the choice before notifying, so the rebuilt child highlights the new
					// value before the callback runs.
					selected[groupPosition] = itemPosition;
					notifyDataSetChanged();
					if (iGetId != null) {
						iGetId.getId(groupPosition, itemPosition);
					}
				}
			});
		}
		// 最后一行补空位，保证每个值宽度一致
		if (row != null) {
			// Adds COLUMNS minus the remainder spacers. With 6 values the remainder is 2, so
			// spacers go at 2 and 3; with 4 values the remainder is 0 and none are added. A group
			// with no values creates no row and skips this step.
			for (int i = size % COLUMNS; i > 0 && i < COLUMNS; i++) {
				row.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
			}
		}
		return layout;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Children are not selectable; clicks are handled by each value's own listener.
		return false;
	}

	/**
	 * 选中某个属性值时回调
	 */
	public interface IGetSku {
		void getId(int groupPosition, int itemPosition);
	}
}
