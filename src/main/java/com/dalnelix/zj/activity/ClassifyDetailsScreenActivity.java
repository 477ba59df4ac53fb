/*
 * Shows a filter screen: it posts a category id to a server, lists the returned filter groups, and
 * lets the user pick one value per group before returning the picks to the caller as a result
 * string. Each group's value list gets a leading "全部" entry that starts as chosen, and later code
 * relies on it being at index 0. The outer adapter draws one row per group with its own nested
 * single-choice list, and it re-applies the caller's previous selection string until the user
 * touches that group. The confirm button walks the shared group list, joins the chosen values with
 * "_" and finishes with that string.
 */
package com.dalnelix.zj.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.dalnelix.zj.R;
import com.dalnelix.zj.activity.base.BABaseActivity;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.constants.ServiceUrlManager;
import com.dalnelix.zj.entity.ClassifyPrimaryVo01;
import com.dalnelix.zj.entity.ClassifyPrimaryVo02;
import com.dalnelix.zj.utils.ListviewHelper;
import com.dalnelix.zj.utils.Logs;
import com.dalnelix.zj.utils.service.APPRestClient;
import com.dalnelix.zj.utils.service.ResultManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the loaded groups, the previous selection string and the set of touched groups as fields,
 * because the click handler, the network callback and both adapters all read and change them.
 */
public class ClassifyDetailsScreenActivity extends BABaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private LinearLayout webview_title_leftLin;
    private TextView webview_title_text;
    private View webview_title_topView;
    private TextView classify_details_screen_reset; // 重置
    private TextView classify_details_screen_sure; // 确定
    private ListView classify_details_screen_listView;

    /**
     * Rebuilt on each confirm. It holds every chosen value in group order, "全部" entries included,
     * before they are filtered into the result.
     */
    private List<String> backStrList;
    /**
     * Previous selection passed in by the caller, possibly several values joined with "_". It is
     * cleared by reset, which stops getView from re-applying it.
     */
    private String getStr = "";

    /**
     * Null until the first successful response. After that it is replaced, not appended to, so a
     * second response drops the earlier groups.
     */
    private List<ClassifyPrimaryVo01> allLsitData;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_classify_details_screen;
    }

    @Override
    protected void initGui() {
        webview_title_topView = findViewById(R.id.webview_title_topView);
        setTransparent(webview_title_topView);
        webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
        webview_title_text = (TextView) findViewById(R.id.webview_title_text);
        classify_details_screen_reset = (TextView) findViewById(R.id.classify_details_screen_reset);
        classify_details_screen_sure = (TextView) findViewById(R.id.classify_details_screen_sure);

        classify_details_screen_listView = (ListView) findViewById(R.id.classify_details_screen_listView);

    }

    @Override
    protected void initAction() {
        webview_title_leftLin.setOnClickListener(this);
        classify_details_screen_reset.setOnClickListener(this);
        classify_details_screen_sure.setOnClickListener(this);

        classify_details_screen_listView.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        webview_title_text.setText(getResString(R.string.title_shaixuantiaojian));

        // The extra is used as is, so whatever the caller sent under CHOOSE_STR becomes the string
        // that rows compare against their values.
        getStr = getIntent().getStringExtra("CHOOSE_STR");

        // No request is made when the ID extra is absent or empty. The list then stays without an
        // adapter, and confirm returns an empty BACK_STR.
        if (getIntent().getStringExtra("ID") != null && !"".equals(getIntent().getStringExtra("ID"))) {
            getPrimaryInterface(getIntent().getStringExtra("ID"));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.webview_title_leftLin) { // 返回上一页面
            onBackPressed();
        } else if (v.getId() == R.id.classify_details_screen_reset) { // 重置
            // Clearing the previous selection matters here: otherwise the next getView would mark
            // its matching values as chosen again on top of the reset.
            getStr = "";

            // If allLsitData is non-empty, adapter01 has been set, because both are filled in the
            // same success branch. That makes the notify call below reach an adapter.
            if (allLsitData != null && allLsitData.size() > 0) {
                for (int i = 0; i < allLsitData.size(); i++) {
                    if (allLsitData.get(i).getProperty_value_list() != null && allLsitData.get(i).getProperty_value_list().size() > 0) {
                        for (int j = 0; j < allLsitData.get(i).getProperty_value_list().size(); j++) {
                            // Runs once per value rather than once per group. The effect is the
                            // same: each group with values ends up closed.
                            allLsitData.get(i).setOpen(false);
                            // Index 0 is the "全部" entry added in onSuccess, so a reset returns
                            // each group to "everything" with no other value chosen.
                            if (j == 0) {
                                allLsitData.get(i).getProperty_value_list().get(j).setChoose(true);
                            } else {
                                allLsitData.get(i).getProperty_value_list().get(j).setChoose(false);
                            }
                        }
                    }
                }
                adapter01.notifyDataSetChanged();
            }
        } else if (v.getId() == R.id.classify_details_screen_sure) { // 确定
            // Only groups with a non-empty value list add to the result. Groups with a null value
            // list are skipped.
            if (allLsitData != null && allLsitData.size() != 0) {
                backStrList = new ArrayList<>();
                for (int i = 0; i < allLsitData.size(); i++) {
                    if (allLsitData.get(i).getProperty_value_list() != null && allLsitData.get(i).getProperty_value_list().size() > 0) {
                        for (int j = 0; j < allLsitData.get(i).getProperty_value_list().size(); j++) {
                            // Several values can be chosen in one group when a "_"-joined previous
                            // selection matched more than one of them. All of them are added, in
                            // list order.
                            if (allLsitData.get(i).getProperty_value_list().get(j).isChoose()) {
                                backStrList.add(allLsitData.get(i).getProperty_value_list().get(j).getValue());
                            }
                        }
                    }
                }


                // The chosen values are joined with "_" in group order, and "全部" is skipped. For
                // example, choosing 全部, 红 and 大 builds "红_大". Choosing 红 then 全部 builds "红".
                String backStr = "";
                for (int i = 0; i < backStrList.size(); i++) {
                    if (!"全部".equals(backStrList.get(i))) {
                        if (backStr.length() != 0) {
                            backStr = backStr + "_";
                        }
                        backStr = backStr + backStrList.get(i);
                    }
                }

                Logs.i("TAG", "选中内容：" + backStr.replace("_全部", "").replace("全部", ""));

                Intent intent = new Intent(ClassifyDetailsScreenActivity.this, ClassifyDetailsActivity.class);
                // Exact "全部" entries were already skipped above, so these replace calls only
                // change values that contain "全部" inside a longer string.
                intent.putExtra("BACK_STR", backStr.replace("_全部", "").replace("全部", ""));
                setResult(RESULT_OK, intent);
                finish();

            } else {
                // With no groups loaded, the caller still gets RESULT_OK, with an empty BACK_STR
                // meaning no filter.
                Intent intent = new Intent(ClassifyDetailsScreenActivity.this, ClassifyDetailsActivity.class);
                intent.putExtra("BACK_STR", "");
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    /**
     * Taps on the outer rows do nothing. Picks are handled by each row's nested list listener in
     * getView.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /***
     * 筛选条件获取
     */
    public void getPrimaryInterface(String id) {

        // Sends the category id as "cid" together with the openid held in Constant, in a POST body
        // built on the shared request parameters.
        RequestParams reParams = APPRestClient.getRequestParams();
        reParams.addBodyParameter("cid", id);
        reParams.addBodyParameter("openid", Constant.openid);

        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.CLASSIFY_PRIMARY, reParams, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                // Error code "30001" is handled on its own. err_dom "2" opens MainActivity with
                // err_msg passed as SHOP_ID, and err_dom "1" takes no action. In both cases the
                // list is left unchanged.
                if (jsonObject.get("err_code").getAsString().equals("30001")) {
                    if (jsonObject.get("err_dom").getAsString().equals("2")){//跳转到主页
                        Intent intent = new Intent(activity,MainActivity.class);
                        intent.putExtra("SHOP_ID",jsonObject.get("err_msg").getAsString());
                        startActivity(intent);
                    }else if(jsonObject.get("err_dom").getAsString().equals("1")){

                    }
                }else{//获取数据，正常显示
                    ResultManager<ClassifyPrimaryVo01> resultManager = new ResultManager<ClassifyPrimaryVo01>();
                    List<ClassifyPrimaryVo01> classifyPrimaryVos = resultManager.resolveEntity(ClassifyPrimaryVo01.class, responseInfo.result, "筛选条件获取接口");
                    // A fresh list is assigned even when the parsed result is empty. Confirm then
                    // finds no groups and returns an empty BACK_STR.
                    allLsitData = new ArrayList<>();
                    if (classifyPrimaryVos != null && classifyPrimaryVos.size() > 0) {

                        //循环遍历，增加全部类目
                        for (int i = 0; i < classifyPrimaryVos.size(); i++) {
                            if (classifyPrimaryVos.get(i).getProperty_value_list() != null && classifyPrimaryVos.get(i).getProperty_value_list().size() > 0) {
                                // Inserted at index 0 with choose=true, so each group starts on
                                // "全部". The reset code, and getView when it clears the first entry
                                // on a match, depend on this position.
                                classifyPrimaryVos.get(i).getProperty_value_list().add(0, new ClassifyPrimaryVo02("全部", true));
                            }
                        }

                        allLsitData.addAll(classifyPrimaryVos);
                        // A new adapter is created on each successful load instead of notifying an
                        // old one, and adapter01 is replaced with it.
                        adapter01 = new ClassifyDetailsListAdapter01();
                        classify_details_screen_listView.setAdapter(adapter01);

                    }
                }
                // Runs after both the error-code branch and the data branch, so the dialog shown
                // in onStart is closed on every successful reply. onFailure closes it for
                // transport errors.
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                hideProgressDialog();
            }

        });
    }

    /**
     * Null until a non-empty result has been loaded, because it is only assigned in onSuccess.
     */
    private ClassifyDetailsListAdapter01 adapter01;

    // Groups in which the user has picked a value on this screen.
    private List<ClassifyPrimaryVo01> changedGroups = new ArrayList<>();

    /**
     * Draws one row per group: the group name, the text of the currently chosen value, an
     * open/close toggle and a nested list of the group's values.
     */
    class ClassifyDetailsListAdapter01 extends BaseAdapter {

        @Override
        public int getCount() {
            return allLsitData.size();
        }

        @Override
        public Object getItem(int position) {
            return allLsitData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A fresh row and holder are made on every call and convertView is never reused. Each
            // row therefore gets its own nested list and listeners bound to this position.
            final ViewHolder viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.classify_details_simple_adapter01, null);
            viewHolder.classify_details_simple_adapter_listView_show = (TextView) convertView.findViewById(R.id.classify_details_simple_adapter_listView_show);
            viewHolder.classify_details_simple_adapter_listView_right = (LinearLayout) convertView.findViewById(R.id.classify_details_simple_adapter_listView_right);
            viewHolder.classify_details_simple_adapter_listView_rightText = (TextView) convertView.findViewById(R.id.classify_details_simple_adapter_listView_rightText);
            viewHolder.classify_details_simple_adapter_listView_rightImg = (ImageView) convertView.findViewById(R.id.classify_details_simple_adapter_listView_rightImg);
            viewHolder.classify_details_screen_listView02 = (ListView) convertView.findViewById(R.id.classify_details_screen_listView02);
            convertView.setTag(viewHolder);

            viewHolder.classify_details_simple_adapter_listView_show.setText(allLsitData.get(position).getName());

            // Copies the group's value references into a new list. setChoose calls made through
            // the copy change the same objects in allLsitData, which confirm later reads.
            final List<ClassifyPrimaryVo02> classifyPrimaryVo02s = new ArrayList<>();
            final ClassifyDetailsListAdapter02 adapter02 = new ClassifyDetailsListAdapter02(classifyPrimaryVo02s);


            // A previous selection is re-applied each time the row is drawn, until the user picks
            // a value in that group. A matching value
            // replaces "全部" as the chosen entry and its text is shown on the right. If getStr
            // contains "_", each part is compared with every value in the group.
            if (getStr.length() != 0 && allLsitData.get(position).getProperty_value_list() != null && !changedGroups.contains(allLsitData.get(position))) {
                // Example: with getStr "红_大" and group values 全部, 红, 蓝, the "全部" flag is cleared,
                // 红 is chosen and the right-hand text shows 红. If two parts match in one group,
                // both are chosen and the text shows the later value in the list.
                if (getStr.contains("_")) {
                    String[] str = getStr.split("_");
                    for (int i = 0; i < allLsitData.get(position).getProperty_value_list().size(); i++) {
                        for (int j = 0; j < str.length; j++) {
                            if (str[j].equals(allLsitData.get(position).getProperty_value_list().get(i).getValue())) {
                                // Only "全部" at index 0 is unset here, not other entries. This loop
                                // body is reached only when the value list is non-empty, so get(0)
                                // exists.
                                allLsitData.get(position).getProperty_value_list().get(0).setChoose(false);
                                allLsitData.get(position).getProperty_value_list().get(i).setChoose(true);
                                viewHolder.classify_details_simple_adapter_listView_rightText.setText(allLsitData.get(position).getProperty_value_list().get(i).getValue());
                            }
                        }
                    }
                } else {
                    for (int i = 0; i < allLsitData.get(position).getProperty_value_list().size(); i++) {
                        // Without "_", the whole string must equal a value exactly. "红" matches 红,
                        // but "红大" matches neither 红 nor 大.
                        if (getStr.equals(allLsitData.get(position).getProperty_value_list().get(i).getValue())) {
                            allLsitData.get(position).getProperty_value_list().get(0).setChoose(false);
                            allLsitData.get(position).getProperty_value_list().get(i).setChoose(true);

                            viewHolder.classify_details_simple_adapter_listView_rightText.setText(allLsitData.get(position).getProperty_value_list().get(i).getValue());
                        }
                    }

                }
            }


            // This copy is taken after the re-apply step above, so the nested adapter sees the
            // updated choose flags on its first draw.
            if (allLsitData.get(position).getProperty_value_list() != null) {
                classifyPrimaryVo02s.addAll(allLsitData.get(position).getProperty_value_list());
            }
            viewHolder.classify_details_screen_listView02.setAdapter(adapter02);
            // Called after the adapter is set, with the nested list passed to the shared
            // ListviewHelper.
            ListviewHelper.setListViewHeightBasedOnChildren(viewHolder.classify_details_screen_listView02);

            viewHolder.classify_details_screen_listView02.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position02, long id) {
                    // Marks this group as touched, so later redraws of the row keep the user's
                    // pick and do not restore the previous selection.
                    if (!changedGroups.contains(allLsitData.get(position))) {
                        changedGroups.add(allLsitData.get(position));
                    }
                    // Single choice per group: every flag is cleared, including "全部", before the
                    // tapped value is set. Tapping "全部" therefore picks it alone.
                    for (int i = 0; i < classifyPrimaryVo02s.size(); i++) {
                        classifyPrimaryVo02s.get(i).setChoose(false);
                    }
                    classifyPrimaryVo02s.get(position02).setChoose(true);

                    viewHolder.classify_details_simple_adapter_listView_rightText.setText(classifyPrimaryVo02s.get(position02).getValue());

                    // Redraws the check marks. The outer adapter is not notified, because the
                    // right-hand text was already updated directly on this row.
                    adapter02.notifyDataSetChanged();
                }
            });


            viewHolder.classify_details_simple_adapter_listView_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) { // 点击下拉

                    // The open flag lives on the group entity, so reset can close every group.
                    // Closing shows pull_up and hides the nested list, and opening shows pull_down
                    // and makes it visible.
                    if (allLsitData.get(position).isOpen()) {
                        allLsitData.get(position).setOpen(false);
                        viewHolder.classify_details_screen_listView02.setVisibility(View.GONE);
                        viewHolder.classify_details_simple_adapter_listView_rightImg.setImageResource(R.drawable.pull_up);
                    } else {
                        allLsitData.get(position).setOpen(true);
                        viewHolder.classify_details_screen_listView02.setVisibility(View.VISIBLE);
                        viewHolder.classify_details_simple_adapter_listView_rightImg.setImageResource(R.drawable.pull_down);
                    }

                }
            });

            return convertView;
        }

        public class ViewHolder {
            private TextView classify_details_simple_adapter_listView_show;
            private LinearLayout classify_details_simple_adapter_listView_right;
            private TextView classify_details_simple_adapter_listView_rightText;
            private ImageView classify_details_simple_adapter_listView_rightImg;

            private ListView classify_details_screen_listView02;
        }

    }


    /**
     * Draws one value per row with a check icon that is visible only when the value's choose flag
     * is set. It reads the list it was given, so changes made through that list show after
     * notifyDataSetChanged.
     */
    class ClassifyDetailsListAdapter02 extends BaseAdapter {
        private List<ClassifyPrimaryVo02> list;

        public ClassifyDetailsListAdapter02(List<ClassifyPrimaryVo02> list) {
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
            ViewHolder viewHolder;
            // Unlike the outer adapter, rows are reused here: a holder is attached once and
            // fetched from the tag when convertView is passed back.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(activity).inflate(R.layout.classify_details_simple_adapter02, null);
                viewHolder.classify_details_simple_adapter02_name = (TextView) convertView.findViewById(R.id.classify_details_simple_adapter02_name);
                viewHolder.classify_details_simple_adapter02_choose = (ImageView) convertView.findViewById(R.id.classify_details_simple_adapter02_choose);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.classify_details_simple_adapter02_name.setText(list.get(position).getValue());

            if (list.get(position).isChoose()) {
                viewHolder.classify_details_simple_adapter02_choose.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the icon's space in the layout, so rows keep the same width
                // whether or not they are chosen.
                viewHolder.classify_details_simple_adapter02_choose.setVisibility(View.INVISIBLE);
            }

            return convertView;
        }

        public class ViewHolder {
            private TextView classify_details_simple_adapter02_name;
            private ImageView classify_details_simple_adapter02_choose;
        }

    }

}
