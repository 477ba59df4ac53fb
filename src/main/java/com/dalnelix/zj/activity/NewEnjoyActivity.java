/*
 * Shows a paged product list for new users. initGui binds views. initAction builds the adapter
 * chain: NewSpecialAdap over proList, wrapped by AdapterWrapper, with SwipeToLoadHelper raising
 * load-more. initData then requests page 1. getSpecialList serves the first load, refresh and
 * load-more alike. It clears the list only on refresh, lets the server's show_type choose grid or
 * linear layout, stores the next-page flag that gates loadMore, and rolls the page counter back on
 * failure.
 */
package com.dalnelix.zj.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalnelix.zj.R;
import com.dalnelix.zj.activity.base.BABaseActivity;
import com.dalnelix.zj.adapter.NewSpecialAdap;
import com.dalnelix.zj.controller.IServiece;
import com.dalnelix.zj.controller.NewGuideController;
import com.dalnelix.zj.entity.NewSpecial;
import com.dalnelix.zj.entity.ProductListBean;
import com.dalnelix.zj.event.ItemClick;
import com.dalnelix.zj.pulltorefresh.AdapterWrapper;
import com.dalnelix.zj.pulltorefresh.SwipeToLoadHelper;
import com.dalnelix.zj.utils.view.GradientTextView;

import java.util.ArrayList;
import java.util.List;

public class NewEnjoyActivity extends BABaseActivity {

    @Bind(R.id.tv_bar_title)
    TextView tvBarTitle;
    @Bind(R.id.tv_slogan)
    GradientTextView tv_slogan;
    @Bind(R.id.rv_newer_product)
    RecyclerView rvNewerProduct;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    private NewGuideController controller;
    private LinearLayoutManager linearLayoutManager;
    private GridLayoutManager gridLayoutManager;
    private List<ProductListBean> proList;
    /**
     * The last page number requested. It starts at 1, is raised in loadMore and is lowered again
     * when that request fails.
     */
    private int page = 1;
    /**
     * Overwritten by every successful response; once it is false, loadMore just ends the load-more
     * state without sending a request.
     */
    private boolean hasNextPage = true;
    private NewSpecialAdap adapter;
    private AdapterWrapper adapterWrapper;
    private SwipeToLoadHelper helper;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_new_enjoy;
    }

    @Override
    protected void initGui() {
        // Must run before any bound field is used; it fills them through
        // NewEnjoyActivity$$ViewBinder.
        ButterKnife.bind(this);
        tvBarTitle.setText("新人专享");
        tv_slogan.setGradientColor(getResources().getColor(R.color.newer_color), getResources().getColor(R.color.newer_color2));
        swipeRefreshLayout.setEnabled(false);
    }

    @Override
    protected void initAction() {
        controller = new NewGuideController();
        proList = new ArrayList<>();
        // The adapter receives the same proList instance that later calls clear and append to.
        adapter = new NewSpecialAdap (proList, this);
        gridLayoutManager = new GridLayoutManager(this,2);
        linearLayoutManager = new LinearLayoutManager(this);
        rvNewerProduct.setLayoutManager(gridLayoutManager);
        adapterWrapper = new AdapterWrapper(adapter,this);
        helper =  new SwipeToLoadHelper(rvNewerProduct,adapterWrapper);
        // The RecyclerView holds the wrapper rather than the adapter, which is why change notices
        // later go to adapterWrapper.
        rvNewerProduct.setAdapter(adapterWrapper);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        helper.setLoadMoreListener(new SwipeToLoadHelper.LoadMoreListener() {
            @Override
            public void onLoad() {
                loadMore();
            }
        });
        adapter.setItemClick(new ItemClick() {
            @Override
            public void itemClick(View v, int position) {
                // Position is used as an index into proList, so an empty list is skipped.
                if(proList !=null && proList.size()>0){
                    goProductDetail(proList.get(position));
                }
            }
        });
    }

    @Override
    protected void initData() {
        getSpecialList(1,false);
    }

    /**
    * @Description 跳转到特卖详情界面
    */
    private void goProductDetail(ProductListBean procduct){
        if(procduct !=null){
            Intent intent = new Intent(this, ProductDetailsActivity.class);
            intent.putExtra("PRODUCT_ID",procduct.getProduct_id());
            intent.putExtra("PRODUCT_NAME",procduct.getName());
            startActivity(intent);
        }
    }

    /**
     * Load-more is switched off while page 1 is requested as a refresh. The request is
     * asynchronous, so both flags are reset before its reply arrives.
     */
    private void refresh(){
        helper.setSwipeToLoadEnabled(false);
        getSpecialList(1,true);
        swipeRefreshLayout.setRefreshing(false);
        helper.setSwipeToLoadEnabled(true);
    }

    private void loadMore() {
        if(hasNextPage){
            swipeRefreshLayout.setEnabled(false);
            // The page is raised before the call, e.g. from 1 to 2, and is lowered again if the
            // request fails.
            getSpecialList(++page,false);

        }else{
            helper.setLoadMoreFinish();
        }
    }

    /**
     * The page parameter shadows the field, so the failure path writes the field through
     * NewEnjoyActivity.this.
     */
    private void getSpecialList(final int page, final boolean isRefresh){
        showProgressDialog();
        controller.getNewSpecial(page, new IServiece.INewSpecial() {
            @Override
            public void onSuccess(NewSpecial newSpecial) {
                if(isRefresh) {
                    // Only a refresh empties the list. The first load and load-more append, so
                    // page 1 replaces the items and later pages add to them.
                    proList.clear();
                }
                int show_type = newSpecial.getErr_msg().getShow_type();//展现方式 0大图,1列表
                // A show_type of 0 uses the two-column grid; any other value switches to the
                // single-column linear layout.
                if(show_type == 0){
                    rvNewerProduct.setLayoutManager(gridLayoutManager);
                }else{
                    rvNewerProduct.setLayoutManager(linearLayoutManager);
                }
                hasNextPage = newSpecial.getErr_msg().isNext_page();
                proList.addAll(newSpecial.getErr_msg().getProduct_list());
                adapter.setList(proList,show_type);
                // Only load-more requests, which ask for pages above 1, put the helper into the
                // load-more state, so only they need it ended here.
                if(page>1) {
                    helper.setLoadMoreFinish();
                }
                hideProgressDialog();
                adapterWrapper.notifyDataSetChanged();
            }
            @Override
            public void onFailure() {
                if(page>1) {
                    // For example, loadMore raises page from 2 to 3 and the request fails; page
                    // goes back to 2, so the next loadMore asks for 3 again.
                    NewEnjoyActivity.this.page = page - 1;
                    helper.setLoadMoreFinish();
                }
                hideProgressDialog();
            }
        });
    }

    /**
     * Called through the generated binder's debounced click listener.
     */
    @OnClick(R.id.btn_bar_back)
    public void onViewClicked() {
        finish();
    }

}
