/*
 * Shows a paged product list filtered by an optional category id and the search box text, with
 * sort tabs, a grid or list toggle, pull to refresh, load more and add to cart. initGui reads the
 * intent extras and builds the adapter and both layout managers, initAction registers the item and
 * refresh listeners, and initData loads page 1. All loading goes through getProList, which posts
 * the current sort, keyword and page and then either replaces or extends listData, the list the
 * adapter shares. The sort, page, has_next and layout fields are shared state read by every
 * request and every tab tap.
 */
package com.dalnelix.zj.activity;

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
import com.dalnelix.zj.activity.base.BABaseActivity;
import com.dalnelix.zj.adapter.ProListRvAdap;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.constants.ServiceUrlManager;
import com.dalnelix.zj.controller.IServiece;
import com.dalnelix.zj.controller.PublicController;
import com.dalnelix.zj.entity.BuyProductVo;
import com.dalnelix.zj.entity.ProductListBean;
import com.dalnelix.zj.entity.classifydetail.ClassifyDetailsVo01;
import com.dalnelix.zj.event.RvItemClick;
import com.dalnelix.zj.utils.ConponmentUtils;
import com.dalnelix.zj.utils.ToastTools;
import com.dalnelix.zj.utils.Util;
import com.dalnelix.zj.utils.service.APPRestClient;
import com.dalnelix.zj.utils.service.ResultManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表页面
 */
public class ClassifyDetailsActivity extends BABaseActivity implements IServiece.IShowShoppingView {
    @Bind(R.id.webview_title_leftLin)
    LinearLayout webviewTitleLeftLin;
    @Bind(R.id.webview_title_text)
    TextView webviewTitleText;
    //加入购物车相关
    private PublicController controller;
    /**
     * Built in initGui from this screen, display and controller, so it exists only after initGui
     * has run. showCartView uses it to show the buy options for a product.
     */
    private ConponmentUtils conponmentUtils;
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
    @Bind(R.id.tv_empty)
    LinearLayout tvEmpty;
    @Bind(R.id.rv_recommend_list)
    RecyclerView rvRecommendList;
    /**
     * Both managers are created once and swapped on the RecyclerView when the view mode changes,
     * so switching does not rebuild them.
     */
    private GridLayoutManager gridLayoutManager;
    private LinearLayoutManager linearLayoutManager;
    private ProListRvAdap adap;
    /**
     * The same list instance is handed to the adapter. A refresh clears it in place and each
     * successful page appends to it, so the adapter always shows what this field holds.
     */
    private List<ProductListBean> listData;
    //更新控件
    @Bind(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    /**
     * Category id from the GET_ID extra. It is sent as cid only when present, so without it the
     * list is filtered by store and keyword alone.
     */
    private String getId;
    private String getKey;
    /**
     * Last page requested by load more. It is pre-incremented before a request, reset to 1 when a
     * refresh succeeds, and stepped back by one when a load more fails.
     */
    private int pagee = 1;
    /**
     * Copied from the server's next_page flag after every successful page. It both gates the load
     * more listener and enables or disables the footer.
     */
    private boolean has_next = true;
    /**
     * Sent unchanged as the sort parameter. The tab handlers set it to "" for the default tab,
     * "sales", "price_asc" or "price_desc".
     */
    private String sort = "";
    /**
     * View mode flag: 0 shows a two-column grid, and 1 shows a single-column list. The switch icon
     * flips it between the two.
     */
    private int currPosition04 = 0;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_classify_details;
    }

    @Override
    protected void initGui() {
        // Intent extras may be absent, so getId can stay null; getProList checks it before sending
        // cid.
        getId = getIntent().getStringExtra("GET_ID");
        getKey = getIntent().getStringExtra("GET_KEY");
        webviewTitleLeftLin.setVisibility(View.GONE);
        webviewTitleText.setText("商品列表");
        // The default tab starts in the main color, matching sort = "" before any tap.
        rlSearchBg.setBackgroundColor(Constant.getMaincolor());
        classifyDetailsZh.setTextColor(Constant.getMaincolor());
        smartRefresh.setRefreshHeader(new ClassicsHeader(activity));
        smartRefresh.setRefreshFooter(new ClassicsFooter(activity));

        // The list and adapter must exist before setAdapter and before initAction attaches the
        // item click listener.
        listData = new ArrayList<>();
        adap = new ProListRvAdap(listData, activity);
        linearLayoutManager = new LinearLayoutManager(activity);
        gridLayoutManager = new GridLayoutManager(activity, 2);

        // Starts in grid mode to match currPosition04 = 0.
        rvRecommendList.setLayoutManager(gridLayoutManager);
        rvRecommendList.setAdapter(adap);

        controller = new PublicController();
        // The controller is created first because conponmentUtils takes it as an argument.
        conponmentUtils = new ConponmentUtils(this, display, controller);
    }

    @Override
    protected void initAction() {
        adap.setItemClick(new RvItemClick() {
            @Override
            public void itemClick(View v, int position) {
                // Only checks that the list is non-empty. The position itself comes from the
                // adapter and is used as an index into the same list.
                if (listData != null && listData.size() > 0) {
                    display.goProDetail(listData.get(position).getProduct_id(), listData.get(position).getName());
                }
            }

            @Override
            public void btn1Click(View v, int position) {
                if (listData != null && listData.size() > 0) {
                    // Passes this screen as the view, so the buy info result comes back through
                    // showCartView, start or onFailure.
                    controller.getBuyProductMsg(listData.get(position).getProduct_id(), ClassifyDetailsActivity.this);
                }
            }
        });

        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //下拉刷新--刷新之后调用加载请求
                getProList(1, true);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //判断是否有下一页
                if (has_next) {
                    //有下一页
                    getProList(++pagee, false);
                } else {
                    //没有更多了
                    ToastTools.showShort("没有更多了");
                    // No request is made here, so the footer has to be closed directly or it would
                    // keep spinning.
                    smartRefresh.finishLoadMore(true);
                }
            }
        });
    }

    @Override
    protected void initData() {
        getProList(1, true);
    }

    /**
     * Position codes: 0 is the default tab, 1 is sales, 20 is price ascending, 21 is price
     * descending, and a negative value only applies the view mode. Every sort code first greys all
     * tabs and both arrows, then highlights the chosen one and reloads page 1 with the new sort.
     * The view mode block at the end runs for every code, including a sort change.
     */
    private void setButtonMsg(int position) {
        if (position >= 0) {
            classifyDetailsZh.setTextColor(getResources().getColor(R.color.main_buttom_textColor_up));
            classifyDetailsXl.setTextColor(getResources().getColor(R.color.main_buttom_textColor_up));
            classifyDetailsRelJgText.setTextColor(getResources().getColor(R.color.main_buttom_textColor_up));
            classifyDetailsAsc.setImageDrawable(getResources().getDrawable(R.drawable.triangle_up_gray));
            classifyDetailsDesc.setImageDrawable(getResources().getDrawable(R.drawable.triangle_down_gray));
            switch (position) {
                case 0:
                    classifyDetailsZh.setTextColor(Constant.getMaincolor());
                    break;
                case 1:
                    classifyDetailsXl.setTextColor(Constant.getMaincolor());
                    break;
                case 20:
                    classifyDetailsRelJgText.setTextColor(Constant.getMaincolor());
                    classifyDetailsAsc.setImageDrawable(getResources().getDrawable(R.drawable.triangle_up_red));
                    classifyDetailsDesc.setImageDrawable(getResources().getDrawable(R.drawable.triangle_down_gray));
                    break;
                case 21:
                    classifyDetailsRelJgText.setTextColor(Constant.getMaincolor());
                    classifyDetailsAsc.setImageDrawable(getResources().getDrawable(R.drawable.triangle_up_gray));
                    classifyDetailsDesc.setImageDrawable(getResources().getDrawable(R.drawable.triangle_down_red));
                    break;

            }
            // Reloads from page 1, because results already loaded under the old sort would not fit
            // the new order.
            getProList(1, true);
        }

        // Mode 0 hands the adapter the value 2 and the grid manager; any other mode hands it 1 and
        // the linear manager.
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
     * 获取商品列表
     */
    public void getProList(final int page, final boolean refresh) {
        // page is the page number to request. refresh decides whether the response replaces
        // listData or is appended to it, and which refresh widget is closed.
        RequestParams reParams = APPRestClient.getRequestParams();

        // Read on every call, because a 30001 response can replace Constant.StoreId and the retry
        // must use the new value.
        reParams.addBodyParameter("store_id", Constant.StoreId);
        if (getId != null) {
            reParams.addBodyParameter("cid", getId);
        }
        // The current search text is sent with every load, not only on the search button. A typed
        // keyword therefore also filters sort changes, refreshes and further pages, and an empty
        // box sends an empty keyword.
        reParams.addBodyParameter("keyword", etSearch.getText().toString().trim());
        reParams.addBodyParameter("sort", sort);
        // The page number is sent as a string, for example "2" for the first load more.
        reParams.addBodyParameter("page", "" + page);
        APPRestClient apprClient = new APPRestClient();

        apprClient.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.classify_detail, reParams,
                new RequestCallBack<String>() {

                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onLoading(long total, long current,
                                          boolean isUploading) {
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        Util.LogShitou("商品列表页", responseInfo.result);
                        // The refresh widgets are closed before the body is parsed, so they stop
                        // even when the error code is not 0.
                        if (refresh) {
                            pagee = 1;
                            listData.clear();
                            adap.notifyDataSetChanged();
                            smartRefresh.finishRefresh(true);
                        } else {
                            smartRefresh.finishLoadMore(true);
                        }
                        JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                        final String err_code = jsonObject.get("err_code").getAsString();
                        // When err_code is "30001", the err_msg text is stored as the new store id
                        // and the same page and mode are requested again. For a refresh, the list
                        // cleared above is cleared again when the retry succeeds.
                        if (err_code.equals("30001")) {
                            Constant.StoreId = jsonObject.get("err_msg").getAsString();
                            getProList(page, refresh);
                        } else if (err_code.equals("0")) {
                            ResultManager<ClassifyDetailsVo01> manager = new ResultManager<>();
                            // Only the first parsed entry is read; it carries both next_page and
                            // the product list for this page.
                            List<ClassifyDetailsVo01> classifyDetailsVos = manager.resolveEntity(ClassifyDetailsVo01.class, responseInfo.result, "分类详情接口筛选");
                            has_next = classifyDetailsVos.get(0).getNext_page();
                            // Turning load more off when there is no next page hides the footer,
                            // so the else branch of the load more listener is rarely reached.
                            smartRefresh.setEnableLoadMore(has_next);
                            if (classifyDetailsVos.get(0).getProduct_list() != null) {
                                // A null or empty page adds nothing and leaves the empty view as
                                // it was.
                                if (classifyDetailsVos.get(0).getProduct_list().size() > 0) {
                                    tvEmpty.setVisibility(View.GONE);
                                    listData.addAll(classifyDetailsVos.get(0).getProduct_list());
                                    // Passes the raw view mode flag, 0 or 1, to the adapter.
                                    adap.setList(listData, currPosition04);
                                }
                            }
                            // Checked after merging. For example, a refresh that returns zero
                            // products leaves listData empty, so the empty view appears; a load
                            // more that returns zero after earlier pages leaves it hidden.
                            if (listData.size() == 0) {
                                tvEmpty.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Any other code only shows the server's message; the list and paging
                            // state stay as they were before this response.
                            ToastTools.showShort(jsonObject.get("err_msg").getAsString());
                        }
                        hideProgressDialog();
                    }

                    @Override
                    public void onFailure(HttpException exception,
                                          String errorMsg) {
                        // On a network failure the refresh header or load-more footer is finished,
                        // and a failed load-more gives back its page number.
                        if (refresh) {
                            // The list is not touched on failure, so the items from before the
                            // refresh stay on screen.
                            smartRefresh.finishRefresh(false);
                        } else {
                            pagee = page - 1;
                            smartRefresh.finishLoadMore(false);
                        }
                        hideProgressDialog();
                    }
                });
    }

    /**
     * The same ids are wired through the binder's debouncing listeners, so each tap reaches this
     * method once.
     */
    @OnClick({R.id.classify_details_zh, R.id.classify_details_xl, R.id.classify_details_rel_jg,
            R.id.classify_details_rel_04_img, R.id.btn_go_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.classify_details_zh:
                //综合排序
                sort = "";
                setButtonMsg(0);
                break;
            case R.id.classify_details_xl:
                //销量排序
                sort = "sales";
                setButtonMsg(1);
                break;
            case R.id.classify_details_rel_jg:
                //价格排序
                if (sort.equals("price_asc")) {
                    sort = "price_desc";
                    setButtonMsg(21);
                } else {
                    sort = "price_asc";
                    setButtonMsg(20);
                }
                break;
            case R.id.classify_details_rel_04_img:
                //切换列表样式
                if (currPosition04 == 0) {
                    currPosition04 = 1;
                } else {
                    currPosition04 = 0;
                }
                // Passing -1 skips the tab styling and the reload, so the list only switches
                // layout with the items already loaded.
                setButtonMsg(-1);
                break;
            case R.id.btn_go_search:
                //搜索
                if (etSearch.getText().toString().trim().length() > 0) {
                    getProList(1, true);
                } else {
                    ToastTools.showShort("输入搜索关键词");
                }
                break;
        }
    }

    //---------------------------------------关于加入购物车的一些操作----------------------------------------
    @Override
    public void onFailure(String error) {
        // Handles a failed add-to-cart step by closing the progress dialog that start may have
        // opened and showing the error text.
        hideProgressDialog();
        ToastTools.showShort(error);
    }

    @Override
    public void showCartView(String pro_id, BuyProductVo buyProductVo) {
        // Hands the product id and its buy info to conponmentUtils, which shows the buy options.
        // The callback below reports the outcome, and both branches close the progress dialog.
        conponmentUtils.alertBuyButton(pro_id, buyProductVo, new IServiece.IShowCartBtn() {
            @Override
            public void onFailure(String error) {
                hideProgressDialog();
                ToastTools.showShort(error);
            }

            @Override
            public void showCartBtn() {
                hideProgressDialog();
                ToastTools.showShort("成功加入购物车");
            }
        });
    }

    @Override
    public void start(boolean showProgress) {
        // Maps the controller's progress flag onto this screen's shared progress dialog.
        if (showProgress) {
            showProgressDialog();
        } else {
            hideProgressDialog();
        }
    }
}
