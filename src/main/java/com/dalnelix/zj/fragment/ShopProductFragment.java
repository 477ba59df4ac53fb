/*
 * Shows a store's products as a paged list that can switch between a two-column grid and a single
 * column. getProList posts the store id, the search box text, the current sort key and a page
 * number. Its callback either replaces the list (refresh) or appends to it (load more), then
 * updates the empty view and whether more pages can be loaded. The sort buttons and the layout
 * toggle all go through onViewClicked into setButtonMsg, which sets the shared sort and
 * currPosition04 state before reloading page 1. Tapping an item's button asks PublicController for
 * purchase info; the controller reports back through the IShowShoppingView methods at the end of
 * the class.
 */
package com.dalnelix.zj.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.dalnelix.zj.R;
import com.dalnelix.zj.adapter.ProListRvAdap;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.constants.ServiceUrlManager;
import com.dalnelix.zj.controller.IServiece;
import com.dalnelix.zj.controller.PublicController;
import com.dalnelix.zj.entity.BuyProductVo;
import com.dalnelix.zj.entity.ProductListBean;
import com.dalnelix.zj.entity.classifydetail.ClassifyDetailsVo01;
import com.dalnelix.zj.event.RvItemClick;
import com.dalnelix.zj.fragment.base.BaseFragment2;
import com.dalnelix.zj.utils.ConponmentUtils;
import com.dalnelix.zj.utils.ToastTools;
import com.dalnelix.zj.utils.Util;
import com.dalnelix.zj.utils.service.APPRestClient;
import com.dalnelix.zj.utils.service.ResultManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表
 */
public class ShopProductFragment extends BaseFragment2 implements IServiece.IShowShoppingView{

    private static final String TAG = "RecProFragment";

    @Bind(R.id.webview_title_text)
    TextView webviewTitleText;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.btn_go_search)
    ImageView btnGoSearch;
    @Bind(R.id.rl_search_bg)
    RelativeLayout rlSearchBg;
    @Bind(R.id.classify_details_zh)
    TextView classifyDetailsZh;
    @Bind(R.id.classify_details_xl)
    TextView classifyDetailsXl;
    @Bind(R.id.classify_details_rel_jg_text)
    TextView classifyDetailsRelJgText;
    @Bind(R.id.classify_details_asc)
    ImageView classifyDetailsAsc;
    @Bind(R.id.classify_details_desc)
    ImageView classifyDetailsDesc;
    @Bind(R.id.classify_details_rel_jg)
    RelativeLayout classifyDetailsRelJg;
    @Bind(R.id.classify_details_rel_04_img)
    ImageView classifyDetailsRel04Img;
    /**
     * Despite the name, this is a container that is shown only when no products have been loaded.
     */
    @Bind(R.id.tv_empty)
    LinearLayout tvEmpty;
    @Bind(R.id.webview_title_leftLin)
    LinearLayout webviewTitleLeftLin;
    @Bind(R.id.rv_recommend_list)
    RecyclerView rvRecommendList;
    @Bind(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    private PublicController controller;
    private ConponmentUtils conponmentUtils;
    /**
     * The adapter is given this same list instance, so the list is modified in place (cleared on
     * refresh, appended on load more) rather than replaced.
     */
    private List<ProductListBean> listData;
    private ProListRvAdap adap;

    //线性布局管理者
    private LinearLayoutManager linearLayoutManager;
    //网格布局管理者
    private GridLayoutManager gridLayoutManager;



    /**
     * Holds the last page requested. Load more increments it before sending, and a successful
     * refresh resets it to 1.
     */
    private int pagee = 1;
    /**
     * Copied from the server's next_page flag on every successful response. It also decides
     * whether the load-more footer is enabled.
     */
    private boolean has_next = true;
    /**
     * One of "", "sales", "price_asc" or "price_desc", set only by setButtonMsg and sent with
     * every request.
     */
    private String sort = "";
    /**
     * 0 selects the two-column grid and 1 the single-column list. onViewClicked flips the value
     * and setButtonMsg applies it.
     */
    private int currPosition04 = 0;


    @Override
    public int getMianLayout() {
        return R.layout.activity_classify_details;
    }

    @Override
    public void initView() {
        webviewTitleLeftLin.setVisibility(View.GONE);
        // Main color highlights the search background and classifyDetailsZh, matching the initial
        // sort value "", which setButtonMsg maps to position 0.
        webviewTitleText.setText("商品列表");

        rlSearchBg.setBackgroundColor(Constant.getMaincolor());
        classifyDetailsZh.setTextColor(Constant.getMaincolor());

        smartRefresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        smartRefresh.setRefreshFooter(new ClassicsFooter(getActivity()));


        controller = new PublicController();
        conponmentUtils = new ConponmentUtils(getActivity(), display, controller);


        listData = new ArrayList<>();
        adap = new ProListRvAdap(listData, getActivity());

        linearLayoutManager = new LinearLayoutManager(getActivity());
        // Both managers are created once and kept, so the layout toggle in setButtonMsg swaps
        // between them instead of building new ones.
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);

        // The list starts in grid mode to match currPosition04 = 0.
        rvRecommendList.setLayoutManager(gridLayoutManager);
        rvRecommendList.setAdapter(adap);
        adap.setItemClick(new RvItemClick() {
            @Override
            public void itemClick(View v, int position) {
                // The guard only rejects an empty list; the position itself is used as given by
                // the adapter.
                if (listData != null && listData.size() > 0) {
                    display.goProDetail(listData.get(position).getProduct_id(),listData.get(position).getName());
                }
            }

            @Override
            public void btn1Click(View v, int position) {
                if (listData != null && listData.size() > 0) {
                    // This fragment is passed as the IShowShoppingView callback, so the result is
                    // expected through showCartView, onFailure or start below.
                    controller.getBuyProductMsg(listData.get(position).getProduct_id(), ShopProductFragment.this);
                }
            }
        });
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull to refresh always reloads page 1 and keeps the current keyword and sort.
                getProList(1, true);
            }
        });

        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // Example: after a refresh pagee is 1 and has_next is true, so the first load more
                // requests page 2 and appends its items.
                if (has_next) {
                    pagee++;
                    getProList(pagee, false);
                } else {
                    ToastTools.showShort("没有更多了");
                    // Ends the footer animation without sending a request when the server has
                    // already reported no next page.
                    smartRefresh.finishLoadMore(true);
                }
            }
        });


    }


    @Override
    public void initData() {
        // First load: page 1 with an empty sort and whatever text the search box holds.
        getProList(1, true);
    }

    /**
     * Position codes are 0 for sort "", 1 for "sales", 20 for "price_asc" and 21 for "price_desc".
     * Any non-negative code first resets all sort labels and arrows to gray, highlights the chosen
     * one and reloads page 1. A negative code skips that block and only reapplies the grid or list
     * layout, which runs on every call.
     */
    private void setButtonMsg(int positon) {
        if(positon >= 0){
            classifyDetailsZh.setTextColor(getResources().getColor(R.color.main_buttom_textColor_up));
            classifyDetailsXl.setTextColor(getResources().getColor(R.color.main_buttom_textColor_up));
            classifyDetailsRelJgText.setTextColor(getResources().getColor(R.color.main_buttom_textColor_up));
            classifyDetailsAsc.setImageDrawable(getResources().getDrawable(R.drawable.triangle_up_gray));
            classifyDetailsDesc.setImageDrawable(getResources().getDrawable(R.drawable.triangle_down_gray));

            // Clearing sort first means any unlisted non-negative code falls back to the default
            // order.
            sort = "";
            switch (positon) {
                case 0:
                    sort = "";
                    classifyDetailsZh.setTextColor(Constant.getMaincolor());
                    break;
                case 1:
                    classifyDetailsXl.setTextColor(Constant.getMaincolor());
                    sort = "sales";
                    break;
                case 20:
                    classifyDetailsRelJgText.setTextColor(Constant.getMaincolor());
                    classifyDetailsAsc.setImageDrawable(getResources().getDrawable(R.drawable.triangle_up_red));
                    classifyDetailsDesc.setImageDrawable(getResources().getDrawable(R.drawable.triangle_down_gray));
                    sort = "price_asc";
                    break;
                case 21:
                    classifyDetailsRelJgText.setTextColor(Constant.getMaincolor());
                    classifyDetailsAsc.setImageDrawable(getResources().getDrawable(R.drawable.triangle_up_gray));
                    classifyDetailsDesc.setImageDrawable(getResources().getDrawable(R.drawable.triangle_down_red));
                    sort = "price_desc";
                    break;
            }
            // Uses refresh = true, so the old items are dropped only once the re-sorted page 1
            // arrives.
            getProList(1, true);
        }

        // Example: currPosition04 = 1 shows the view_one icon, passes 1 to the adapter and
        // switches to the linear manager. 0 gives view_two, 2 and the grid.
        if (currPosition04 == 0) {
            classifyDetailsRel04Img.setImageDrawable(getResources().getDrawable(R.drawable.view_two));
            adap.setList(listData, 2);
            rvRecommendList.setLayoutManager(gridLayoutManager);
        } else {
            classifyDetailsRel04Img.setImageDrawable(getResources().getDrawable(R.drawable.view_one));
            adap.setList(listData, 1);
            rvRecommendList.setLayoutManager(linearLayoutManager);
        }

    }

    /**
     * The keyword is read from the search box on every call. Refresh, sort changes and load more
     * therefore all filter by the current text, not just the search button. With refresh = true a
     * successful response clears the list and resets pagee before appending; with false it
     * appends.
     */
    public void getProList(final int page, final boolean refresh) {
        RequestParams reParams = APPRestClient.getRequestParams();
        reParams.addBodyParameter("store_id", Constant.StoreId);//商家ID
        reParams.addBodyParameter("keyword", etSearch.getText().toString().trim());//搜索关键词
        reParams.addBodyParameter("sort", sort);//商品排序：销量:sales,升序价格:price_asc,降序价格:price_desc
        reParams.addBodyParameter("page", "" + page);
        APPRestClient restClient = new APPRestClient();
        restClient.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.classify_detail, reParams,
                new RequestCallBack<String>() {


                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {

                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        Util.LogShitou("商品列表页", responseInfo.result);
                        // smartRefresh is null once onDestroyView has unbound the views, so a
                        // response that arrives after the view is gone is dropped after closing
                        // the dialog.
                        if (smartRefresh == null) {
                            hideProgressDialog();
                            return;
                        }
                        // The list is cleared and the refresh animation ended before err_code is
                        // checked. A refresh that returns an error code therefore still leaves the
                        // list empty.
                        if (refresh) {
                            pagee = 1;
                            listData.clear();
                            adap.setList(listData, currPosition04);
                            smartRefresh.finishRefresh(true);
                        } else {
                            smartRefresh.finishLoadMore(true);
                        }

                        // err_code is read as a string, so the comparisons below match "0" and
                        // "30001" exactly.
                        JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                        String err_code = jsonObject.get("err_code").getAsString();

                        // For 30001 err_msg carries a store id. It is stored globally in
                        // Constant.StoreId, and the same page and refresh mode are requested again
                        // with it.
                        if (err_code.equals("30001")) {
                            //配置商家id
                            Constant.StoreId = jsonObject.get("err_msg").getAsString();
                            getProList(page, refresh);

                        } else if (err_code.equals("0")) {
                            ResultManager<ClassifyDetailsVo01> manager = new ResultManager<>();
                            // The parsed list's first element carries both the next_page flag and
                            // this page's product_list.
                            List<ClassifyDetailsVo01> classifyDetailsVos = manager.resolveEntity(ClassifyDetailsVo01.class, responseInfo.result, "分类详情接口筛选");

                            has_next = classifyDetailsVos.get(0).getNext_page();
                            smartRefresh.setEnableLoadMore(has_next);
                            if (classifyDetailsVos.get(0).getProduct_list() != null && classifyDetailsVos.get(0).getProduct_list().size() > 0) {
                                tvEmpty.setVisibility(View.GONE);
                                listData.addAll(classifyDetailsVos.get(0).getProduct_list());

                                adap.setList(listData, currPosition04);
                            }

                            // Checked against the accumulated list, not this page. Example: a
                            // load-more page with no products after 20 items leaves the empty view
                            // hidden.
                            if (listData.size() == 0) {
                                tvEmpty.setVisibility(View.VISIBLE);
                            }

                        } else {
                            // Any other code is shown to the user as the server's err_msg.
                            ToastTools.showShort(jsonObject.get("err_msg").getAsString());
                        }
                        // Reached on every branch, including after the 30001 retry has been sent.
                        hideProgressDialog();
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        // The dialog is closed and the refresh or load-more animation is finished
                        // as failed.
                        hideProgressDialog();
                        // Same guard as onSuccess. After onDestroyView there is no layout whose
                        // animation needs finishing.
                        if (smartRefresh == null) {
                            return;
                        }
                        if (refresh) {
                            smartRefresh.finishRefresh(false);
                        } else {
                            smartRefresh.finishLoadMore(false);
                        }
                    }
                });

    }


    /**
     * Maps each tapped view to a setButtonMsg code; the search button loads directly instead.
     */
    @OnClick({R.id.btn_go_search, R.id.classify_details_zh, R.id.classify_details_xl, R.id.classify_details_rel_jg, R.id.classify_details_rel_04_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.classify_details_zh:
                setButtonMsg(0);
                break;
            case R.id.classify_details_xl:
                setButtonMsg(1);
                break;
            case R.id.classify_details_rel_jg:
                // The price button toggles direction. Example: after "price_asc" it sends 21
                // (descending); from any other sort, including "price_desc", it sends 20
                // (ascending).
                if (sort.equals("price_asc")) {
                    setButtonMsg(21);
                } else {
                    setButtonMsg(20);
                }

                break;
            case R.id.classify_details_rel_04_img:

                // Flips between grid and list. The -1 passed next makes setButtonMsg change only
                // the layout without reloading.
                if (currPosition04 == 0) {
                    currPosition04 = 1;
                } else {
                    currPosition04 = 0;
                }
                setButtonMsg(-1);
                break;
            case R.id.btn_go_search:
                // Only an explicit search requires a non-blank keyword; a blank box shows a prompt
                // instead.
                if (etSearch.getText().toString().trim().length() > 0) {
                    getProList(1, true);
                }
                else{
                    ToastTools.showShort("输入搜索关键词");
                }
                break;
        }
    }

    /**
     * 控件生命周期绑定
     */
    @Override
    public void onDestroyView() {
        // Unbinding nulls the view fields, which is what the smartRefresh null checks in
        // getProList's callbacks rely on.
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Failure path of the purchase-info request started from an item's button.
     */
    @Override
    public void onFailure(String errormsg) {
        hideProgressDialog();
        ToastTools.showShort(errormsg);
    }

    @Override
    public void showCartView(String pro_id, final BuyProductVo vo) {

        conponmentUtils.alertBuyButton(pro_id, vo, new IServiece.IShowCartBtn() {
            @Override
            public void onFailure(String errormsg) {
                hideProgressDialog();
                ToastTools.showShort(errormsg);
            }

            @Override
            public void showCartBtn() {
                hideProgressDialog();
                ToastTools.showShort("成功加入购物车");
            }
        });
    }

    @Override
    public void start(boolean isShow) {
        if (isShow) {
            showProgressDialog();
        } else {
            hideProgressDialog();
        }
    }
}
