/*
 * Binds nearby activities to rows of the item_homeactivity_nearby layout, showing each activity's
 * image, name, type, participant count and distance. The constructor swaps a null list for an
 * empty ArrayList, so the count and lookups work before data arrives. getView reuses row views
 * through a ViewHolder kept in the view tag, and it builds the distance text from the juli value
 * when one is given.
 */
package com.dalnelix.zj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnelix.zj.R;
import com.dalnelix.zj.entity.homenearbyactivity.ActivityNearbyList;
import com.dalnelix.zj.utils.Util;
import com.dalnelix.zj.utils.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 附近活动
 */
public class HomeActivityListNearbyAdapter extends BaseAdapter {

    private Context context;
    private List<ActivityNearbyList> activity_list;

    /**
     * A null list becomes an empty one, so getCount returns 0 instead of failing. A non-null list
     * is held by reference, not copied.
     */
    public HomeActivityListNearbyAdapter(Context context, List<ActivityNearbyList> activity_list) {
        this.context = context;
        if (activity_list == null) {
            this.activity_list = new ArrayList<>();
        }else{
            this.activity_list = activity_list;
        }

    }

    @Override
    public int getCount() {
        return activity_list.size();
    }

    @Override
    public Object getItem(int position) {
        return activity_list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // This first holder is always replaced below: by a fresh one for a new row, or by the tag
        // of a recycled row.
        ViewHolder holder = new ViewHolder();
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_homeactivity_nearby, null);
            holder.iv_img = (ImageView) convertView.findViewById(R.id.iv_img);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_type = (TextView) convertView.findViewById(R.id.tv_type);
            holder.tv_personCount = (TextView) convertView.findViewById(R.id.tv_personCount);
            holder.tv_distance = (TextView) convertView.findViewById(R.id.tv_distance);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //网络图片
        if (activity_list.get(position).getImage() != null) {
            // Both branches call displayImage, the second one with a null URI, so every bind sends
            // a display request for this row's image view.
            ImageLoader.getInstance().displayImage(activity_list.get(position).getImage(), holder.iv_img);
        } else {
            ImageLoader.getInstance().displayImage(null, holder.iv_img);
        }
        holder.tv_name.setText(activity_list.get(position).getName());
        holder.tv_type.setText(activity_list.get(position).getType_name());
        // The participant text wraps getCount() in fixed literal prefix and suffix strings rather
        // than string resources.
        holder.tv_personCount.setText("参与人数：" + activity_list.get(position).getCount() + "人");

        // Any distance other than null or the exact string "0" is divided by 1000 before
        // formatting. For example, "2500" becomes 2.5, which is passed to Util.formatMoney as
        // "2.5" and followed by adapter_qianmi. "0.0" does not equal "0", so it also goes through
        // the division. A non-numeric string makes Double.parseDouble throw NumberFormatException.
        if (activity_list.get(position).getJuli() != null && !activity_list.get(position).getJuli().equals("0")) {
            holder.tv_distance.setText(Util.formatMoney(String.valueOf((Double.parseDouble(activity_list.get(position).getJuli()) / 1000)))+ context.getResources().getString(R.string.adapter_qianmi));
        } else {
            // A null or "0" distance shows only the adapter_ganggangqianmi text.
            holder.tv_distance.setText(context.getResources().getString(R.string.adapter_ganggangqianmi));
        }

        return convertView;
    }

    /**
     * Caches the five row views found when the row is first inflated.
     */
    public class ViewHolder {
        private ImageView iv_img;//活动图片
        private TextView tv_name;//名字
        private TextView tv_type;//类型（去聚餐）
        private TextView tv_personCount;//活动人数
        private TextView tv_distance;// 距离
    }
}
