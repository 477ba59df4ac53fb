/*
 * A full-screen popup that drops below a given view and fills a grid with one Classfy per tab
 * name. The constructor alone shows it; the handler is handed to the grid's adapter.
 */
package com.dalnelix.zj.utils.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.dalnelix.zj.R;

import java.util.ArrayList;
import java.util.List;

public class PopClassfySelect extends PopupWindow {
	private CSPAdatpter adatpter;
	private GridView pop_grid;
	private Context context;
	private List<String> tabNameList;
	
	public PopClassfySelect(Context mContext, View parent,int currIndex,Handler handler,List<String> tabNameList) {
		this.context = mContext;
		this.tabNameList = tabNameList;
		View view = View.inflate(mContext, R.layout.classfy_select_pop, null);
		setWidth(LayoutParams.FILL_PARENT);
		setHeight(LayoutParams.FILL_PARENT);
		// 设置动画
		setAnimationStyle(R.style.popwin_anim_dropstyle);
		// 设置点击取消
		setOutsideTouchable(true);
		// 设置contentView
		setContentView(view);
		// 设置悬浮显示(PopupWindow自带功能)
		showAsDropDown(parent);
		// 更新状态
		update();

		pop_grid = (GridView) view.findViewById(R.id.pop_grid);
		adatpter = new CSPAdatpter(context, handler,getMainlogoList());

		// 给GridView设置适配器
		pop_grid.setAdapter(adatpter);

		// A ColorDrawable of color 0 is fully transparent, so a touched cell shows no highlight.
		pop_grid.setSelector(new ColorDrawable(0));



	}
	
	
	/**
	 * Keeps the order of tabNameList, and an empty list gives an empty grid.
	 */
	private List<Classfy> getMainlogoList(){
		List<Classfy> cList = new ArrayList<Classfy>();
		
		for (int i = 0; i < tabNameList.size(); i++) {
			Classfy cfy = new Classfy(tabNameList.get(i));
			cList.add(cfy);
		}
		
		return cList;
	}

	
	

}
