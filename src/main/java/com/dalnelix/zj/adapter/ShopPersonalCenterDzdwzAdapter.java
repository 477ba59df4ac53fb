/*
 * Binds a list of subject entries, each row showing its picture, name and a time text. Tapping a
 * row opens SpecialNavigationDetailsActivity for that subject, passing the constructor's store id
 * as STORE_ID and the row's subject id as SUBJECT_ID. Rows reuse convertView, with the ViewHolder
 * kept as the view's tag.
 */
package com.dalnelix.zj.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnelix.zj.R;
import com.dalnelix.zj.activity.SpecialNavigationDetailsActivity;
import com.dalnelix.zj.entity.membercenter.ShopPersonalCenterSubjectListVo;
import com.dalnelix.zj.utils.Util;
import com.dalnelix.zj.utils.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Inflating with a null parent triggers the InflateParams lint warning, which this annotation
 * silences.
 */
@SuppressLint("InflateParams")
public class ShopPersonalCenterDzdwzAdapter extends BaseAdapter {

	private Context context;
	private List<ShopPersonalCenterSubjectListVo> subject_list;
	/**
	 * Not displayed; it is only forwarded as the STORE_ID extra on each click.
	 */
	private String storeId;
	
	public ShopPersonalCenterDzdwzAdapter(Context context,List<ShopPersonalCenterSubjectListVo> subject_list,String storeId){
		this.context=context;
		this.subject_list=subject_list;
		this.storeId=storeId;
	}
	
	@Override
	public int getCount() {
		return this.subject_list.size();
	}

	@Override
	public Object getItem(int position) {
		return this.subject_list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are plain positions, not subject ids.
		return position;
	}

	public class ViewHolder{
		private RelativeLayout adapter_shop_personal_center_layout_dzdwz;
		private ImageView adapter_shop_personal_center_dzdwz_img;
		private TextView adapter_shop_personal_center_dzdwz_tv_mc;
		private TextView adapter_shop_personal_center_dzdwz_tv_sj;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder=new ViewHolder();
		// Only a new view is inflated and given a holder; a recycled view supplies its holder
		// through getTag, so the binding below must overwrite every shown value.
		if(convertView==null){
			convertView=LayoutInflater.from(this.context).inflate(R.layout.adapter_shop_personal_center_dzdwz, null);
			viewHolder.adapter_shop_personal_center_layout_dzdwz=(RelativeLayout) convertView.findViewById(R.id.adapter_shop_personal_center_layout_dzdwz);
			viewHolder.adapter_shop_personal_center_dzdwz_img=(ImageView) convertView.findViewById(R.id.adapter_shop_personal_center_dzdwz_img);
			viewHolder.adapter_shop_personal_center_dzdwz_tv_mc=(TextView) convertView.findViewById(R.id.adapter_shop_personal_center_dzdwz_tv_mc);
			viewHolder.adapter_shop_personal_center_dzdwz_tv_sj=(TextView) convertView.findViewById(R.id.adapter_shop_personal_center_dzdwz_tv_sj);
			convertView.setTag(viewHolder);
		}else{
			viewHolder=(ViewHolder) convertView.getTag();
		}
		
		ImageLoader.getInstance().displayImage(this.subject_list.get(position).getPic(), viewHolder.adapter_shop_personal_center_dzdwz_img);
		viewHolder.adapter_shop_personal_center_dzdwz_tv_mc.setText(this.subject_list.get(position).getName());
		// getAdd_time must hold a decimal number, because Long.parseLong throws
		// NumberFormatException on null or non-numeric text; the parsed value goes to
		// Util.convert, whose result is displayed.
		viewHolder.adapter_shop_personal_center_dzdwz_tv_sj.setText(Util.convert(Long.parseLong(this.subject_list.get(position).getAdd_time())));
		
		// The listener is reset on every bind, so a recycled row opens the subject at its current
		// position, looked up when tapped.
		viewHolder.adapter_shop_personal_center_layout_dzdwz.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(context, SpecialNavigationDetailsActivity.class);
				intent.putExtra("STORE_ID", storeId);
				intent.putExtra("SUBJECT_ID", ShopPersonalCenterDzdwzAdapter.this.subject_list.get(position).getSubject_id());
				ShopPersonalCenterDzdwzAdapter.this.context.startActivity(intent);
			}
		});
		
		return convertView;
	}

	
}
