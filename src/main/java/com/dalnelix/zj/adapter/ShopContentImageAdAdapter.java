/*
 * Binds the `nav_list` entries of one `ContentImageAdVo` to rows that each show an image and an
 * optional title bar. Each bind loads the entry's image through Glide, or the empty placeholder
 * when the entry has no image. When both size strings are set, the bind passes the view object's
 * shared `max_width` and `max_height` to `SizeUtil.setHeight3`. Rows reuse inflated views through
 * a `ViewHolder` tag, so every bind sets both the image and the title bar's visibility, which
 * overwrites whatever a recycled row last showed.
 */
package com.dalnelix.zj.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalnelix.zj.R;
import com.dalnelix.zj.entity.ContentImageAdVo;
import com.dalnelix.zj.utils.SizeUtil;

/**
 * Keeps only the reference it was given and reads `nav_list` through it on every call, so count
 * and items follow that list after `notifyDataSetChanged`.
 */
public class ShopContentImageAdAdapter extends BaseAdapter {

    private Context context;
    private ContentImageAdVo contentImageAdVo;

    public ShopContentImageAdAdapter(Context context, ContentImageAdVo contentImageAdVo) {
        this.context = context;
        this.contentImageAdVo = contentImageAdVo;
    }

    @Override
    public int getCount() {
        // The view object must carry a list, empty for no rows; a null `nav_list` makes this
        // `size()` call throw.
        return contentImageAdVo.getNav_list().size();
    }

    @Override
    public Object getItem(int position) {
        return contentImageAdVo.getNav_list().get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with an entry when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;

        // Views are inflated only when the list has none to recycle; the holder stored as the tag
        // saves repeated `findViewById` lookups on later binds.
        if (convertView == null) {
            viewHolder = new ViewHolder();

            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.item_picture_ad, null);
            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.imgViewAd);
            viewHolder.image_item_text= (TextView) convertView.findViewById(R.id.image_item_text);
            viewHolder.ll_title = (LinearLayout) convertView.findViewById(R.id.ll_title);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Only a null image takes the placeholder branch; an empty string is still handed to
        // Glide, whose error drawable is the same placeholder.
        if (contentImageAdVo.getNav_list().get(position).getImage() != null) {
            // 图片
            Glide.with(context)
                    .load(contentImageAdVo.getNav_list().get(position).getImage())
                    .placeholder(R.drawable.empty_default)
                    .error(R.drawable.empty_default)
                    .dontAnimate()
                    .into(viewHolder.imageView);
            if (contentImageAdVo.getMax_height() != null) {
                // 宽高
                if (!TextUtils.isEmpty(contentImageAdVo.getMax_height()) && !TextUtils.isEmpty(contentImageAdVo.getMax_width())) {
                    // The width and height strings are parsed as plain integers, e.g. "750" and
                    // "300" become 750 and 300; a non-numeric value makes `parseInt` throw
                    // `NumberFormatException` here.
                    SizeUtil.setHeight3(Integer.parseInt(contentImageAdVo.getMax_width()), Integer.parseInt(contentImageAdVo.getMax_height()), viewHolder.imageView);
                }
            }
        } else {
            // Loading the placeholder here also replaces an image left behind by a recycled row.
            Glide.with(context)
                    .load(R.drawable.empty_default)
                    .into(viewHolder.imageView);
        }

        // The title bar is hidden for a null or empty title, so a reused row never keeps the
        // previous entry's title visible.
        if (contentImageAdVo.getNav_list().get(position).getTitle() != null && !"".equals(contentImageAdVo.getNav_list().get(position).getTitle())) {
            // 标题
            viewHolder.image_item_text.setText(contentImageAdVo.getNav_list().get(position).getTitle());
            viewHolder.ll_title.setVisibility(View.VISIBLE);
        }else {
            viewHolder.ll_title.setVisibility(View.GONE);
        }


        return convertView;
    }


    /**
     * Caches the three child views of one inflated `item_picture_ad` row.
     */
    public class ViewHolder{
        public ImageView imageView;
        private  TextView image_item_text;
        private  LinearLayout ll_title;
    }
}
