/*
 * Grid adapter that shows one page of a shared menu list: the inclusive range startPos..endPos of
 * menus, each item drawn as an icon loaded by URL and a name. Positions inside the grid are
 * offsets from startPos, and getItemId turns them back into indices in the full list.
 */
package com.dalnelix.zj.fragment.gridview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnelix.zj.R;
import com.dalnelix.zj.entity.home.SliderNavListVo;
import com.dalnelix.zj.utils.universalimageloader.core.ImageLoader;

import java.util.List;

public class FavorPageGridViewAdapter extends BaseAdapter {

	 
	public static final int MENU_MODE_NORMAL = 0;
	public static final int MENU_MODE_DELETE = 1;
	
	private Context context;
	private List<SliderNavListVo> menus;
	/**
	 * Inclusive bounds into menus; getCount is non-negative only while endPos >= startPos - 1.
	 */
	private int startPos;	//页数据在list中的开始位置
	private int endPos;	//页数据在list中的结束位置
	
	public FavorPageGridViewAdapter(Context context, List<SliderNavListVo> menus, int startPos, int endPos){

		this.context = context;
		this.menus = menus;
		this.startPos = startPos;
		this.endPos = endPos;
	}
	
	public void resetDataRange(int startPos, int endPos){
		this.startPos = startPos;
		this.endPos = endPos;
		super.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		
		// The range is inclusive, so startPos 8 and endPos 10 give 3 items.
		return endPos-startPos+1;
	}

	@Override
	public Object getItem(int position) {
		return menus.get(startPos+position);
	}

	@Override
	public long getItemId(int position) {
		// Gives the absolute index in menus, which the pager uses to report clicks; position 2
		// with startPos 8 gives 10.
		return startPos+position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ViewHolder viewHolder = null;
		// New rows are inflated and their child lookups cached in a ViewHolder; recycled rows
		// reuse the holder stored in their tag.
		if(convertView == null){
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.menu_gridview_item, null);
			viewHolder.llayoutMenu = (LinearLayout)convertView.findViewById(R.id.llayoutMenu);
			viewHolder.ivIcon = (ImageView)convertView.findViewById(R.id.ivIcon);
			viewHolder.tvName = (TextView)convertView.findViewById(R.id.tvName);
			viewHolder.ivMenuDel = (ImageView)convertView.findViewById(R.id.ivMenuDel);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder)convertView.getTag();
		}
		// Clears any animation still attached to a recycled row.
		viewHolder.llayoutMenu.clearAnimation();
		

		final SliderNavListVo menu = (SliderNavListVo)getItem(position);
		// Image loading is skipped for items with no picture URL.
		if(menu.getPic()!=null) {
			ImageLoader.getInstance().displayImage(menu.getPic(), viewHolder.ivIcon);
		}
		viewHolder.tvName.setText(menu.getName());
		
		return convertView;
	}
	
	public void setMenuMode(int menuMode) {
		notifyDataSetChanged();
	}
	
	class ViewHolder{
		public LinearLayout llayoutMenu;
		public ImageView ivIcon;
		public TextView tvName;
		public ImageView ivMenuDel;
	}

}
