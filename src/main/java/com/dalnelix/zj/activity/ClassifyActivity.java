/*
 * Shows a two-pane category browser: a list of top-level categories on the left and a grid of the
 * selected category's subcategories on the right, with the selected name shown above the grid.
 * initData builds both backing lists and adapters and then posts the store's category request. The
 * success handler fills the left list and seeds the grid and the name from the first category.
 * Clicking a left item swaps the grid contents, clicking a grid cell opens that subcategory's
 * detail screen, and clicking the name opens the category's ad link. currListPosition, list01Data
 * and list02Data are shared by all these handlers and by onResume.
 */
package com.dalnelix.zj.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.dalnelix.zj.R;
import com.dalnelix.zj.activity.base.BABaseActivity;
import com.dalnelix.zj.adapter.LeftListAdapter;
import com.dalnelix.zj.adapter.RightGirdViewAdapter;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.constants.ServiceUrlManager;
import com.dalnelix.zj.entity.classify.ClassifyVo01;
import com.dalnelix.zj.entity.classify.ClassifyVo02;
import com.dalnelix.zj.entity.classify.ClassifyVoAll;
import com.dalnelix.zj.utils.Util;
import com.dalnelix.zj.utils.service.APPRestClient;
import com.dalnelix.zj.utils.service.ResultManager;

import java.util.ArrayList;
import java.util.List;

public class ClassifyActivity extends BABaseActivity {

    @Bind(R.id.fragment_classify_listview)
    ListView fragmentClassifyListview;
    @Bind(R.id.fragment_classify_gridview)
    GridView fragmentClassifyGridview;
    private RightGirdViewAdapter rightGirdViewAdapter;
    private LeftListAdapter leftListAdapter;
    /**
     * Backing lists handed to the adapters in initData; the handlers refill them in place with
     * clear and addAll and then call notifyDataSetChanged on the matching adapter.
     */
    private List<ClassifyVo01> list01Data;
    private List<ClassifyVo02> list02Data;
    /**
     * Index of the selected left category; the name-click handler reads it to pick the ad link,
     * and it starts at 0 to match the first category shown after loading.
     */
    private int currListPosition = 0;

    @Bind(R.id.tv_cat_name)
    TextView tvCatName;
    @Bind(R.id.webview_title_all)
    RelativeLayout webviewTitleAll;
    @Bind(R.id.webview_title_leftLin)
    LinearLayout webviewTitleLeftLin;
    @Bind(R.id.webview_title_right_icon)
    ImageView webviewTitleRightIcon;
    @Bind(R.id.webview_title_rightLin)
    LinearLayout webviewTitleRightLin;
    @Bind(R.id.webview_title_right_text)
    TextView webviewTitleRightText;
    @Bind(R.id.webview_title_text)
    TextView webviewTitleText;
    @Bind(R.id.webview_title_topView)
    View webviewTitleTopView;

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_classify;
    }

    @Override
    protected void initGui() {
        //  title 上的标题
        webviewTitleText.setText("商品分类");
    }

    @Override
    protected void initAction() {

        fragmentClassifyListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Selection is recorded both here and in the left adapter so the name click and
                // the list highlight refer to the same category.
                currListPosition = position;
                leftListAdapter.setCurrListPosition(position);
                if (list02Data != null) {
                    list02Data.clear();
                }
                // The grid is refilled with the clicked category's subcategories; for example,
                // clicking position 1 replaces the grid with list01Data.get(1).getCat_list().
                list02Data.addAll(list01Data.get(position).getCat_list());
                rightGirdViewAdapter.notifyDataSetChanged();
                //点击标注类别
                if (list01Data != null && list01Data.size() > 0 && list01Data.get(position) != null && list01Data.get(position).getCat_name() != null) {
                    String cat_name = list01Data.get(position).getCat_name();
                    tvCatName.setText(cat_name);
                }
            }
        });

        fragmentClassifyGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes list02Data, which holds the grid's current subcategories, so
                // the id and name passed are those of the tapped cell.
                display.goClassifyDetails(list02Data.get(position).getCat_id(), list02Data.get(position).getCat_name());
            }
        });

        //标注宣传资料
        tvCatName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bound check stops a click before data arrives from indexing an empty list:
                // with no categories, 0 < 0 fails and nothing opens. An ad_url that is null or
                // empty also opens nothing.
                if (currListPosition < list01Data.size() && list01Data.get(currListPosition).getAd_url() != null && !"".equals(list01Data.get(currListPosition).getAd_url())) {
                    display.goUrl(list01Data.get(currListPosition).getAd_url(), list01Data.get(currListPosition).getCat_name());
                }
            }
        });
    }


    @Override
    protected void initData() {
        // Lists and adapters are created before the request is sent, so the success callback has
        // lists to fill.
        list01Data = new ArrayList<ClassifyVo01>();
        leftListAdapter = new LeftListAdapter(list01Data, activity);
        fragmentClassifyListview.setAdapter(leftListAdapter);

        list02Data = new ArrayList<ClassifyVo02>();
        rightGirdViewAdapter = new RightGirdViewAdapter(list02Data, activity);
        fragmentClassifyGridview.setAdapter(rightGirdViewAdapter);

        getClassifyInterface();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the selection to the first left category, keeping the index used for the ad
        // link, the left adapter highlight, the grid contents and the name in step.
        currListPosition = 0;
        // Before the first response the list is empty, so only the index is reset here.
        if (list01Data != null && list01Data.size() > 0) {
            leftListAdapter.setCurrListPosition(0);
            leftListAdapter.notifyDataSetChanged();
            list02Data.clear();
            list02Data.addAll(list01Data.get(0).getCat_list());
            rightGirdViewAdapter.notifyDataSetChanged();
            if (list01Data.get(0) != null && list01Data.get(0).getCat_name() != null) {
                tvCatName.setText(list01Data.get(0).getCat_name());
            }
        }
    }

    /**
     * 分类请求接口
     */
    public void getClassifyInterface() {
        // Sends a POST with store_id to the category endpoint; the progress dialog shown in
        // onStart is hidden again in both onSuccess and onFailure.
        RequestParams reParams = APPRestClient.getRequestParams();
        reParams.addBodyParameter("store_id", Constant.StoreId);

        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST,
                ServiceUrlManager.CLASSIFY_Store, reParams, new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        Util.LogShitou("分类", responseInfo.result);
                        JsonObject asJsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                        JsonElement jsonElement = asJsonObject.get("err_code");
                        String err_code = jsonElement.getAsString();
                        // A response whose err_code is "30001" skips parsing entirely and leaves
                        // both lists as they are.
                        if (!err_code.equals("30001")) {
                            ResultManager<ClassifyVoAll> manager = new ResultManager<ClassifyVoAll>();
                            List<ClassifyVoAll> list = manager.resolveEntity(ClassifyVoAll.class, responseInfo.result, "种类请求接口");
                            if (list != null) {
                                // Only the first ClassifyVoAll element is used; its cat_list
                                // becomes the left column's categories, appended after whatever
                                // list01Data already holds.
                                list01Data.addAll(list.get(0).getCat_list());
                                leftListAdapter.notifyDataSetChanged();
                                //分类点击显示的第一个根类别值
                                if (list.size() > 0 && list.get(0) != null && list.get(0).getCat_list() != null && list.get(0).getCat_list().size() > 0
                                        && list.get(0).getCat_list().get(0) != null && list.get(0).getCat_list().get(0).getCat_name() != null) {
                                    String cat_name = list.get(0).getCat_list().get(0).getCat_name();
                                    tvCatName.setText(cat_name);
                                }
                                // The grid is seeded with the first category's subcategories,
                                // matching currListPosition 0 and the name set just above.
                                if (list01Data != null && list01Data.size() > 0) {
                                    list02Data.addAll(list01Data.get(0).getCat_list());
                                    rightGirdViewAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                        hideProgressDialog();
                    }

                    @Override
                    public void onFailure(HttpException exception, String message) {
                        hideProgressDialog();
                    }
                });

    }

}
