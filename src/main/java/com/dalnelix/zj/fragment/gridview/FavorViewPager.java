/*
 * ViewPager that splits a menu list into pages of eight, each page a grid backed by
 * FavorPageGridViewAdapter over a slice of the same list. setMenuList may append an empty entry,
 * then builds one page view per slice and installs a pager adapter over them. A page change
 * updates currentPosition and redraws a row of indicator dots in the layout passed to the
 * three-argument setFavorMenuListener. Grid item clicks are converted to indices in the full list
 * and forwarded to FavorMenuListener.
 */
package com.dalnelix.zj.fragment.gridview;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dalnelix.zj.R;
import com.dalnelix.zj.entity.home.SliderNavListVo;
import com.dalnelix.zj.utils.Logs;

import java.util.ArrayList;
import java.util.List;

public class FavorViewPager extends ViewPager  implements AdapterView.OnItemClickListener,AdapterView.OnItemLongClickListener{
	private static final String TAG = "FavorViewPager"; 
	/**
	 * One inflated grid per page, rebuilt by initPages and served by FavorPageAdapter.
	 */
	private List<View> pageViews = new ArrayList<View>();
	/**
	 * Items per page; it sets both the page count and the slice bounds.
	 */
	private int pageSize = 8;
	private List<SliderNavListVo> menus = new ArrayList<SliderNavListVo>();
	private boolean isAddEnable = true;
	private boolean isDeleteEnable = true;
	private boolean isDeleteMode = false;
	private FavorPageAdapter pageAdapter;
	private FavorMenuListener favorMenuListener;

	private LinearLayout mNumLayout;
	private Context context;
	/**
	 * Index of the selected page, which is drawn as the red dot.
	 */
	private int currentPosition = 0;

	public FavorViewPager(Context context,AttributeSet attrs) {
		super(context, attrs);
		commonInit();
	}

	public FavorViewPager(Context context){
		this(context, null);
	}

	private void commonInit() {

	}

	/**
	 * The given list is kept and, when adding is enabled, an empty SliderNavListVo is appended to
	 * it, so the caller's list grows by one. Call setAddEnable first, since the flag is read here.
	 */
	public void setMenuList(List<SliderNavListVo> menuList){
		this.menus = menuList;
		if(isAddEnable()){
			addMenu();
		}

		initPages();
	}
	private SliderNavListVo addMenu(){
		SliderNavListVo menu = new SliderNavListVo();
		if(menus!=null) {
			menus.add(menu);
		}
		return menu;
	}

	private void initPages() {
		// An empty list returns early and leaves any previous pages and adapter in place.
		if(menus.size() == 0) return;

		pageViews.clear();
		int pageCount = calculatorPageCount();
		for(int i=0; i<pageCount; i++){
			View view = createNewPageGridView(i);
			pageViews.add(view);
		}
		
		if(pageAdapter == null){
			pageAdapter = new FavorPageAdapter();
		}
		this.setAdapter(pageAdapter);

		// Replaces any earlier listener each time the pages are rebuilt.
		this.setOnPageChangeListener(new OnPageChangeListener() {
			@Override
			public void onPageSelected(int arg0) {
				Logs.i(TAG,"滑到---"+(arg0)+"页");
				currentPosition=arg0;
				setRedPoint(calculatorPageCount());
			}
			
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {}
			
			@Override
			public void onPageScrollStateChanged(int arg0) {}
		});
	}
	
	private void startanimate(View vw) {
		TranslateAnimation ttAnim = new TranslateAnimation(-200,0,0,0);    
		ttAnim.setDuration(2000);    
		ttAnim.setRepeatMode(Animation.REVERSE);   
		vw.setAnimation(ttAnim);  
	}



	public int calculatorPageCount() {
		// Ceiling division: 17 menus give 17/8 = 2 plus 1 for the remainder, so 3 pages. As a side
		// effect it also redraws the dots.
		int count = menus.size()/pageSize + (menus.size()%pageSize==0?0:1);
		Logs.e(TAG, "总共---"+count+"---页");
		setRedPoint(count);
		return count;
	}


	public boolean isAddEnable() {
		return isAddEnable;
	}
	public void setAddEnable(boolean isAddEnable) {
		this.isAddEnable = isAddEnable;
	}
	public boolean isDeleteMode() {
		return isDeleteMode;
	}

	public boolean isDeleteEnable() {
		return isDeleteEnable;
	}

	public void setDeleteEnable(boolean isDeleteEnable) {
		this.isDeleteEnable = isDeleteEnable;
	}


	class FavorPageAdapter extends PagerAdapter{

		@Override
		public int getCount() {
			return pageViews.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override
		public void destroyItem(ViewGroup view, int position, Object object) {
			view.removeView((View) object);
		}

		@Override
	    public Object instantiateItem(ViewGroup view, int position){
	        // Pages are built ahead of time, so this only attaches the stored view.
	        view.addView(pageViews.get(position));
	        return  pageViews.get(position);
	    }

		@Override
		public int getItemPosition(Object object) {
			// Pages no longer in pageViews report POSITION_NONE, so notifyDataSetChanged drops
			// them.
			int index = pageViews.indexOf(object);
            if (index == -1)
                index = POSITION_NONE;
            return index;
		}
	}

	public FavorMenuListener getFavorMenuListener() {
		return favorMenuListener;
	}

	public void setFavorMenuListener(FavorMenuListener favorMenuListener) {
		this.favorMenuListener = favorMenuListener;
	}


	/**
	 * Binds the dot container and resets to the first page before drawing; until this is called,
	 * mNumLayout is null and no dots are drawn.
	 */
	public void setFavorMenuListener(FavorMenuListener favorMenuListener,LinearLayout mNumLayout,Context context) {
		this.favorMenuListener = favorMenuListener;
		this.mNumLayout=mNumLayout;
		this.context=context;
		currentPosition = 0;
		setRedPoint(calculatorPageCount());
	}
	/**
	 * Draws sum dots of 25x25 with a 12x16 blank spacer between neighbours, so 3 pages give dot,
	 * gap, dot, gap, dot; the dot at currentPosition gets the red background.
	 */
	private void setRedPoint(int sum){
		if(mNumLayout!=null) {
			mNumLayout.removeAllViews();
			if (sum != 0) {
				for (int i = 0; i < sum; i++) {
					Button bt = new Button(context);
					bt.setLayoutParams(new ViewGroup.LayoutParams(25, 25));
					if (i == currentPosition) {
						bt.setBackgroundResource(R.drawable.circle_red_filling_bg);
					} else {
						bt.setBackgroundResource(R.drawable.circle_white_filling_bg);
					}
					mNumLayout.addView(bt);
					if (i != sum - 1) {
						Button bt02 = new Button(context);
						bt02.setLayoutParams(new ViewGroup.LayoutParams(12, 16));
						bt02.setBackground(null);
						mNumLayout.addView(bt02);
					}
				}
			}
		}
	}


	private View createNewPageGridView(int pageNo) {
		View view = LayoutInflater.from(getContext()).inflate(R.layout.favor_main_gridview, null);
		FavorPageGridView pageView = (FavorPageGridView) view.findViewById(R.id.pageGridView);
		pageView.setOnItemLongClickListener(this);
		pageView.setOnItemClickListener(this);
		
		// init Adapter
		int startPos = pageNo * pageSize;
		// The last page ends at the end of the list: with 17 menus, page 2 starts at 16, and since
		// 24 > 17 it also ends at 16, holding one item.
		int endPos = (pageNo+1)*pageSize > menus.size() ? menus.size()-1 : (pageNo+1)*pageSize-1;
		FavorPageGridViewAdapter pageGridViewAdapter = new FavorPageGridViewAdapter(getContext(), menus, startPos, endPos);
		pageView.setAdapter(pageGridViewAdapter);
		return view;
		
	}
	
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

		// Returning true consumes the long press, so no item click follows it.
		return true;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		FavorPageGridViewAdapter adapter = (FavorPageGridViewAdapter)parent.getAdapter();
		
	    // The grid position is local to its page, and getItemId maps it back to the full list; for
	    // example, position 1 on page 1 becomes 9.
	    int realPosition = (int)adapter.getItemId(position);
			if (favorMenuListener != null) {
				favorMenuListener.onItemClick(this, realPosition);
			}
	}
	
	public interface FavorMenuListener{
		public abstract void onItemClick(FavorViewPager viewPager, int position);
		public abstract void onItemDelete(FavorViewPager viewPager, int position);
		public abstract void onAddMenuClick(FavorViewPager viewPager);
	}

}
