/*
 * Supplies the picture grid of a shop article. Each cell is a plain ImageView built in code, 100
 * dp tall and as wide as its column, showing the image at the URL held in the list.
 */
package com.dalnelix.zj.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dalnelix.zj.utils.SizeUtil;
import com.dalnelix.zj.utils.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 店铺文章（头条）里的九宫格图片
 */
public class ShopArticleImgAdapter extends BaseAdapter {
	private Context context;
	private List<String> list;

	public ShopArticleImgAdapter(Context context, List<String> list) {
		this.context = context;
		this.list = list;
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
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView;
		if (convertView == null) {
			// The view is built in code rather than inflated, so its scale type and size are set
			// here, once per view.
			imageView = new ImageView(context);
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// AbsListView.LayoutParams is used because the view is handed to a list-style parent
			// such as a GridView.
			imageView.setLayoutParams(new AbsListView.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, SizeUtil.dip2px(context, 100)));
		} else {
			// A recycled view is already configured, so only its image changes.
			imageView = (ImageView) convertView;
		}
		ImageLoader.getInstance().displayImage(list.get(position), imageView);
		return imageView;
	}
}
