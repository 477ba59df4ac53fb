/*
 * Shows one wholesale store's header (logo, name, phone, intro) above a two-column grid of its
 * products, loaded page by page and sortable by default, sales or price. initAction builds the
 * shared productList, adapter, load-more helper and controller, and reads the store id from the
 * intent. initData and setClick load page 1, and loadMore loads later pages. Every request goes
 * through getList, whose callback either replaces or extends productList, fills the header, and
 * stores hasNextPage, which then decides whether loadMore requests anything. The fields sort, page
 * and hasNextPage carry state between clicks, scrolls and responses.
 */
package com.dalnelix.zj.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dalnelix.zj.R;
import com.dalnelix.zj.activity.base.BABaseActivity;
import com.dalnelix.zj.adapter.WholesaleRvAdap;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.controller.IServiece;
import com.dalnelix.zj.controller.ProductController;
import com.dalnelix.zj.entity.ProductListBean;
import com.dalnelix.zj.entity.WholesaleListBean;
import com.dalnelix.zj.event.ItemClick;
import com.dalnelix.zj.pulltorefresh.AdapterWrapper;
import com.dalnelix.zj.pulltorefresh.SwipeToLoadHelper;
import com.dalnelix.zj.utils.ToastTools;
import com.dalnelix.zj.utils.glide.CenterCropRoundCornerTransform;

import java.util.ArrayList;
import java.util.List;

public class WholesaleListActivity extends BABaseActivity {
    @Bind(R.id.webview_title_text)
    TextView webviewTitleText;
    @Bind(R.id.iv_store_icon)
    ImageView ivStoreIcon;
    @Bind(R.id.tv_store_name)
    TextView tvStoreName;
    @Bind(R.id.tv_store_tel)
    TextView tvStoreTel;
    @Bind(R.id.tv_store_desc)
    TextView tvStoreDesc;
    @Bind(R.id.btn_moren)
    TextView btnMoren;
    @Bind(R.id.btn_xiaoliang)
    TextView btnXiaoliang;
    @Bind(R.id.btn_jiage)
    LinearLayout btnJiage;
    @Bind(R.id.rv_whole)
    RecyclerView rvWhole;
    @Bind(R.id.tv_empty)
    LinearLayout tvEmpty;
    @Bind(R.id.rl_top_bg)
    RelativeLayout rlTopBg;
    @Bind(R.id.tv_btn2)
    TextView tvBtn2;
    @Bind(R.id.tv_btn3)
    TextView tvBtn3;
    @Bind(R.id.tv_btn4)
    TextView tvBtn4;
    /**
     * This same list object is handed to the adapter and to setList. It is cleared and refilled in
     * place and never replaced after initAction.
     */
    private List<ProductListBean> productList;
    private WholesaleRvAdap adap;
    private ProductController controller;
    private String wholesale_store_id;
    /**
     * Intent extra key under which callers must put the store id; initAction reads it with
     * getStringExtra.
     */
    public static String wholesale_store_id_TAG = "wholesale_store_id_TAG";
    private SwipeToLoadHelper helper;
    private AdapterWrapper adapterWrapper;
    /**
     * Holds one of "", "sales", "price_desc" or "price_asc", as set in onViewClicked, and is sent
     * unchanged with every list request.
     */
    private String sort = "";
    /**
     * Number of the last page requested. It starts at 1, loadMore raises it, and setClick or a
     * failed load-more lowers it.
     */
    private int page = 1;
    /**
     * Copied from each successful response. It stays false until the first one arrives, so a
     * load-more before that only shows a toast.
     */
    private boolean hasNextPage = false;
    private TextView[] btns;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_wholesale_list;
    }

    @Override
    protected void initGui() {
        // Binding must come first because every following line uses a bound field.
        ButterKnife.bind(this);
        rvWhole.setNestedScrollingEnabled(false);
        rlTopBg.setBackgroundColor(Constant.getMaincolor());
        // Matches the initial sort of "", which setClick would also highlight on this button.
        btnMoren.setTextColor(Constant.getMaincolor());
        // btnJiage is left out because it is a LinearLayout. Its price state is shown through
        // tvBtn2 to tvBtn4 instead.
        btns = new TextView[]{btnMoren, btnXiaoliang, tvBtn2, tvBtn3, tvBtn4};
    }

    @Override
    protected void initAction() {
        productList = new ArrayList<>();
        adap = new WholesaleRvAdap(activity, productList);
        rvWhole.setLayoutManager(new GridLayoutManager(activity, 2));
        // The RecyclerView is given the wrapper, not the product adapter, so later refreshes
        // notify the wrapper.
        adapterWrapper = new AdapterWrapper(adap, this);
        helper = new SwipeToLoadHelper(rvWhole, adapterWrapper);
        rvWhole.setAdapter(adapterWrapper);
        helper.setLoadMoreListener(new SwipeToLoadHelper.LoadMoreListener() {
            @Override
            public void onLoad() {
                loadMore();
            }
        });
        controller = new ProductController();
        wholesale_store_id = getIntent().getStringExtra(wholesale_store_id_TAG);
        adap.setItemClickLitener(new ItemClick() {
            @Override
            public void itemClick(View v, int position) {
                // The position indexes productList directly, which works because the adapter was
                // given this same list.
                if (productList != null && productList.size() > 0) {
                    display.goProDetail(productList.get(position).getProduct_id(), productList.get(position).getName());
                }
            }
        });
    }

    private void loadMore() {
        // Example: page 1 loaded and the response said there is a next page, so this requests page
        // 2 and sets the field to 2.
        if (hasNextPage) {
            // Page is incremented before the request; a failed call steps it back so the next
            // load-more asks for the same page again.
            getList(sort, ++page, true);
        } else {
            ToastTools.showShort("没有更多了");
        }
    }

    @Override
    protected void initData() {
        // Loads page 1 with the current sort, which is still "" here, replacing any list contents.
        getList(sort, 1, false);
    }

    /**
     * The page parameter shadows the field; callers pass the value to request, and the field is
     * only updated by loadMore, setClick and a failed load-more.
     */
    private void getList(String sortt, int page, final boolean isloadMore) {//按照什么排序
        // The dialog appears for first loads and load-mores alike; both callbacks hide it.
        showProgressDialog();
        controller.getPresaleDetail(wholesale_store_id, sortt, page, new IServiece.IWholeList() {
            @Override
            public void onSuccess(WholesaleListBean wholesaleListBean) {
                hideProgressDialog();
                if (wholesaleListBean != null) {
                    // The list is cleared only once a response arrives, so a failed reload keeps
                    // the old products visible.
                    if (!isloadMore) {
                        productList.clear();
                    }
                    if (wholesaleListBean.getWholesale_store() != null) {
                        WholesaleListBean.WholesaleStoreBean wholesale_store = wholesaleListBean.getWholesale_store();
                        Glide.with(activity).load(wholesale_store.getLogo()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).transform(new CenterCropRoundCornerTransform(activity, 8)).into(ivStoreIcon);
                        webviewTitleText.setText(wholesale_store.getName() != null ? wholesale_store.getName() : "");
                        tvStoreName.setText(wholesale_store.getName() != null ? wholesale_store.getName() : "");
                        // The label prefix is added only when there is a phone number; otherwise
                        // the text is set to blank.
                        tvStoreTel.setText(wholesale_store.getTel() != null && !TextUtils.isEmpty(wholesale_store.getTel()) ? "客服电话：" + wholesale_store.getTel() : "");
                        tvStoreDesc.setText(wholesale_store.getIntro() != null && !TextUtils.isEmpty(wholesale_store.getIntro()) ? "店铺简介：" + wholesale_store.getIntro() : "");
                    }
                    if (wholesaleListBean.getProduct_list() != null && wholesaleListBean.getProduct_list().size() > 0) {
                        productList.addAll(wholesaleListBean.getProduct_list());
                    }
                    // Each response overwrites the flag, and the same value turns swipe-to-load on
                    // or off.
                    hasNextPage = wholesaleListBean.isNext_page();
                    adap.setList(productList);
                    helper.setLoadMoreFinish();
                    helper.setSwipeToLoadEnabled(hasNextPage);
                    adapterWrapper.notifyDataSetChanged();
                    // The empty view depends on the whole list. A load-more that returns no items
                    // after earlier pages had some keeps it hidden.
                    tvEmpty.setVisibility(productList.size() == 0 ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onFailure(String error) {
                hideProgressDialog();
                // Only load-more rolls page back. A failed page-1 load leaves page at 1 and keeps
                // the current list.
                if (isloadMore) {
                    WholesaleListActivity.this.page--;
                    helper.setLoadMoreFinish();
                }
                ToastTools.showShort(error);
            }
        });
    }

    @OnClick({R.id.btn_moren, R.id.btn_xiaoliang, R.id.btn_jiage})
    public void onViewClicked(View view) {//默认排序：sort=""，销量：sort="sales"，价格从高到低：sort="price_desc"，价格从低到高：sort="price_asc"
        // Each branch sets sort and then calls setClick, which reads the new value.
        switch (view.getId()) {
            case R.id.btn_moren:
                sort = "";
                setClick();
                break;
            case R.id.btn_xiaoliang:
                sort = "sales";
                setClick();
                break;
            case R.id.btn_jiage:
                // The price button toggles. From "price_desc" it goes to "price_asc", and from any
                // other state, "price_asc" included, it goes to "price_desc". So taps give desc,
                // asc, desc and so on.
                if (sort.equals("price_desc")) {
                    sort = "price_asc";
                } else {
                    sort = "price_desc";
                }
                setClick();
                break;
        }
    }

    private void setClick() {
        // All five labels go back to black first, so only the labels for the current sort stay
        // highlighted.
        for (TextView tv : btns) {
            tv.setTextColor(getResources().getColor(R.color.black));
        }
        switch (sort) {
            case "":
                btnMoren.setTextColor(Constant.getMaincolor());
                break;
            case "sales":
                btnXiaoliang.setTextColor(Constant.getMaincolor());
                break;
            // The two price orders share the highlight on tvBtn2 and differ in whether tvBtn3 or
            // tvBtn4 is also coloured.
            case "price_desc":
                tvBtn2.setTextColor(Constant.getMaincolor());
                tvBtn3.setTextColor(Constant.getMaincolor());
                break;
            case "price_asc":
                tvBtn2.setTextColor(Constant.getMaincolor());
                tvBtn4.setTextColor(Constant.getMaincolor());
                break;
        }

        // Resetting page matters. After loading page 3 under "sales" and then switching to price,
        // a later load-more would otherwise ask for page 4 of the new order. hasNextPage keeps its
        // old value until the new response arrives.
        page = 1;
        getList(sort, 1, false);
    }
}
