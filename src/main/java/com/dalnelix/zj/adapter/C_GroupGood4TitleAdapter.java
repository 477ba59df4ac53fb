/*
 * Shows a list of title strings as a row of tabs where one title at a time is marked selected.
 * selectList holds one flag per title and selectItem holds the index of the flagged one.
 * initSelect rebuilds both whenever a list is supplied and always starts on index 0. A click on a
 * row calls setSelect, which moves the flag and redraws. getView chooses one of three layouts from
 * title_style and shows the background bar only under the selected title.
 */
package com.dalnelix.zj.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalnelix.zj.R;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.utils.SizeUtil;

import java.util.ArrayList;
import java.util.List;

public class C_GroupGood4TitleAdapter extends BaseAdapter {

    private Context context;
    private List<String> list;
    /**
     * getView only treats 2 and 3 specially; any other value, including 0 and 1, uses the
     * underline layout.
     */
    private int title_style;//0-下划线；1-下划线；2-椭圆背景；3-矩形背景
    /**
     * Index of the single true entry in selectList. setSelect clears this index before flagging
     * the next one, so it must stay within selectList's size.
     */
    private int selectItem = 0;
    private List<Boolean> selectList;


    public C_GroupGood4TitleAdapter(Context context, List<String> list, int title_style) {
        this.context = context;
        this.list = list;
        this.title_style = title_style;
        initSelect();
    }

    public void setList(List<String> list) {
        this.list = list;
        initSelect();
        notifyDataSetChanged();
    }

    private void initSelect() {
        // A null or empty list leaves selectList and selectItem as they were. getCount then
        // returns 0, so getView never reads the stale flags.
        if (list != null && list.size() > 0) {
            if (selectList == null) {
                selectList = new ArrayList<>();
            }
            // The flag list is cleared and refilled, so it always has one entry per title. For
            // example, three titles give [true, false, false] with selectItem 0.
            selectList.clear();
            selectItem = 0;
            for (int i = 0; i < list.size(); i++) {
                selectList.add(false);
            }
            selectList.set(0, true);
        }
    }


    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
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
        ViewHolder vh = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.shop_details_item_group_goods4_title, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        String title = list.get(position);
        switch (title_style) {
            case 2://椭圆
                vh.llStyle1.setVisibility(View.GONE);
                vh.llStyle2.setVisibility(View.VISIBLE);
                vh.llStyle3.setVisibility(View.GONE);
                vh.tvTitle2.setText(title);
                // A selected title gets white text over the visible rounded bar; an unselected one
                // gets black text with the bar hidden.
                vh.tvTitle2.setTextColor(selectList.get(position) ? Color.WHITE : Color.BLACK);
                vh.tvTitleBg2.setVisibility(selectList.get(position) ? View.VISIBLE : View.GONE);
                // The rounded background is rebuilt on every bind, even when the bar is hidden.
                vh.tvTitleBg2.setBackground(SizeUtil.getRoundDrawable(vh.tvTitleBg2, 40));
                break;
            case 3://矩形
                vh.llStyle1.setVisibility(View.GONE);
                vh.llStyle2.setVisibility(View.GONE);
                vh.llStyle3.setVisibility(View.VISIBLE);
                vh.tvTitle3.setText(title);
                vh.tvTitle3.setTextColor(selectList.get(position) ? Color.WHITE : Color.BLACK);
                vh.tvTitleBg3.setVisibility(selectList.get(position) ? View.VISIBLE : View.GONE);
                vh.tvTitleBg3.setBackgroundColor(Constant.getMaincolor());
                break;
            default://下划线
                vh.llStyle1.setVisibility(View.VISIBLE);
                vh.llStyle2.setVisibility(View.GONE);
                vh.llStyle3.setVisibility(View.GONE);
                vh.tvTitle1.setText(title);
                // The underline style only toggles the bar and leaves the text colour as the
                // layout sets it.
                vh.tvTitleBg1.setVisibility(selectList.get(position) ? View.VISIBLE : View.GONE);
                vh.tvTitleBg1.setBackgroundColor(Constant.getMaincolor());
                break;
        }

        // The listener is replaced on every bind, so a recycled row reports the position it
        // currently shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelect(position);

            }
        });

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tv_title1)
        TextView tvTitle1;
        @Bind(R.id.tv_title_bg1)
        View tvTitleBg1;
        @Bind(R.id.ll_style1)
        LinearLayout llStyle1;
        @Bind(R.id.tv_title_bg2)
        View tvTitleBg2;
        @Bind(R.id.tv_title2)
        TextView tvTitle2;
        @Bind(R.id.ll_style2)
        RelativeLayout llStyle2;
        @Bind(R.id.tv_title_bg3)
        View tvTitleBg3;
        @Bind(R.id.tv_title3)
        TextView tvTitle3;
        @Bind(R.id.ll_style3)
        RelativeLayout llStyle3;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private void setSelect(int position) {
        if (selectList != null && selectList.size() > 0) {
            // Clearing the old index before setting the new one keeps exactly one true flag.
            // Clicking the already-selected row clears and then resets the same entry, which
            // leaves the state unchanged but still redraws.
            selectList.set(selectItem, false);
            selectItem = position;
            selectList.set(position, true);
            notifyDataSetChanged();
        }
    }
}
