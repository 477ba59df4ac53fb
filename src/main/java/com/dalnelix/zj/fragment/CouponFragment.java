/*
 * Shows the user's coupons as a paged list in a RecyclerView wrapped in a SmartRefreshLayout.
 * initView creates the controller, the list and the adapter, then initAction wires
 * pull-to-refresh, which reloads page 1, and load-more, which asks for the next page while
 * has_next is true. Every load goes through getCouponUser. Its callback either replaces the list,
 * for a refresh or page 1, or appends to it, then updates has_next and shows or hides the empty
 * view. initData relies on initView having created the controller and the list.
 */
package com.dalnelix.zj.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.dalnelix.zj.R;
import com.dalnelix.zj.adapter.CouponUserAdapter;
import com.dalnelix.zj.controller.IServiece;
import com.dalnelix.zj.controller.ProductController;
import com.dalnelix.zj.entity.Coupon;
import com.dalnelix.zj.entity.CouponUser;
import com.dalnelix.zj.fragment.base.BaseFragment2;
import com.dalnelix.zj.utils.ToastTools;

import java.util.ArrayList;
import java.util.List;

public class CouponFragment extends BaseFragment2{

    private ProductController controller;
    private CouponUserAdapter adapter;
    /**
     * The adapter is built with this very instance, and it is only cleared and appended in place,
     * never reassigned.
     */
    private List<CouponUser> coupon_list;
    /**
     * Taken from each successful reply's next_page flag; load-more sends a request only while it
     * is true.
     */
    private boolean has_next = true;
    /**
     * Last page requested. Load-more increments it before calling, and a refresh or page-1 reply
     * resets it to 1; for example, after pages 1 and 2 have loaded, the next load-more asks for 3.
     */
    private int pagee = 1;


    @Bind(R.id.rv_list)
    RecyclerView rvList;
    @Bind(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @Bind(R.id.tv_empty)
    LinearLayout tv_empty;

    @Override
    public int getMianLayout() {
        return R.layout.fragment_coupon;
    }

    @Override
    public void initView() {
        controller = new ProductController();
        coupon_list = new ArrayList<>();
        adapter = new CouponUserAdapter(getContext(),coupon_list);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setAdapter(adapter);
        initAction();

    }

    public void initAction(){
        smartRefresh.setRefreshHeader(new ClassicsHeader(getContext()));
        smartRefresh.setRefreshFooter(new ClassicsFooter(getContext()));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always asks for page 1 with refresh=true, so no progress dialog is
                // shown over the pull header.
                getCouponUser(1,true);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (has_next){
                    getCouponUser(++pagee,false);
                }else{
                    ToastTools.showShort("没有更多了");
                    // Nothing is requested here; the footer animation is simply ended as a
                    // success.
                    smartRefresh.finishLoadMore(true);
                }
            }
        });
    }

    @Override
    public void initData() {
        // First load passes refresh=false, so it shows the progress dialog; page 1's reply replaces
        // the list, as a refresh's does.
        getCouponUser(1,false);

    }

    /**
     * refresh only suppresses the progress dialog and, in the reply, forces the list to be
     * replaced rather than appended; page decides the same thing when it is 1.
     */
    private void getCouponUser(int page,final boolean refresh){
        if (!refresh){
            showProgressDialog();
        }
        controller.getCouponUser(page, "", new IServiece.ICoupon() {
            @Override
            public void onSuccess(Coupon coupon) {
                hideProgressDialog();
                // The list is cleared before the new page is added, so rows from an earlier load
                // never mix with a fresh page 1.
                if (refresh || page == 1){
                    pagee = 1;
                    coupon_list.clear();
                    smartRefresh.finishRefresh(true);
                }else{
                    smartRefresh.finishLoadMore(true);
                }
                if (coupon!=null) {
                    has_next = coupon.isNext_page();
                    // Turning load-more off when there is no next page stops the footer from
                    // firing; has_next keeps the same value for the listener's own check.
                    smartRefresh.setEnableLoadMore(has_next);
                    // Only a non-empty page is appended and handed to the adapter.
                    if (coupon.getCoupon_list()!=null && coupon.getCoupon_list().size()>0) {
                        coupon_list.addAll(coupon.getCoupon_list());
                        adapter.setCoupon_list(coupon_list,1);
                    }
                }

                // Checked after the merge, so an empty first page shows the empty view, while an
                // empty later page keeps the rows already shown.
                if (coupon_list!=null && coupon_list.size() > 0){
                    tv_empty.setVisibility(View.GONE);
                }else{
                    tv_empty.setVisibility(View.VISIBLE);
                }
            }


            @Override
            public void onFailure(String error) {
                hideProgressDialog();
                // The list is left untouched; only the animation that started this load is ended,
                // marked as failed.
                if (refresh || page == 1){
                    smartRefresh.finishRefresh(false);
                }else{
                    smartRefresh.finishLoadMore(false);
                }
                ToastTools.showShort(error);
            }
        });
    }
}
