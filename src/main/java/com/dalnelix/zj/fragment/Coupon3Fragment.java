/*
 * Pages through the coupons that the controller returns for status "use", with pull-to-refresh and
 * load-more. initView creates the controller, the coupon list and the adapter and wires the
 * refresh layout; initData asks for page 1. A response either starts the list again (on a refresh
 * or page 1) or appends to it, updates has_next from the server's next-page flag, enables
 * load-more to match, and toggles the empty view. A failure only finishes the pending refresh or
 * load-more and shows the error text.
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

/**
 * 已使用的优惠券
 */
public class Coupon3Fragment extends BaseFragment2 {
    @Bind(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @Bind(R.id.rv_list)
    RecyclerView rvList;

    @Bind(R.id.tv_empty)
    LinearLayout tv_empty;

    private CouponUserAdapter adapter;
    private ProductController controller;
    /**
     * 是否可通过上拉查看
     */
    private boolean has_next = true;
    /**
     * Most recently requested page. Load-more increments it before sending, and a refresh or
     * page-1 response sets it back to 1.
     */
    private int pagee = 1;
    /**
     * Holds the coupons of every page loaded so far; only a refresh or page-1 response clears it.
     */
    private List<CouponUser> coupon_list;

    @Override
    public int getMianLayout() {
        return R.layout.fragment_coupon;
    }

    @Override
    public void initView() {
        controller = new ProductController();
        coupon_list = new ArrayList<>();
        adapter = new CouponUserAdapter(getContext(), coupon_list);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setAdapter(adapter);

        // initAction uses smartRefresh, which the binder has already set before initView runs.
        initAction();

    }

    @Override
    public void initData() {
        getCouponUser(1, false);
    }

    public void initAction() {
        smartRefresh.setRefreshHeader(new ClassicsHeader(getContext()));
        smartRefresh.setRefreshFooter(new ClassicsFooter(getContext()));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getCouponUser(1, true);
            }
        });

        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (has_next) {
                    // Because of the pre-increment, load-mores after page 1 request pages 2, 3 and
                    // onward.
                    getCouponUser(++pagee, false);
                } else {
                    ToastTools.showShort("没有更多了");
                    // The footer is finished as successful even with no next page, so its loading
                    // indicator stops.
                    smartRefresh.finishLoadMore(true);
                }

            }
        });
    }

    /**
     * 获取优惠券列表
     */
    private void getCouponUser(int page, final boolean refresh) {
        controller.getCouponUser(page, "use", new IServiece.ICoupon() {
            @Override
            public void onSuccess(Coupon coupon) {
                // A page-1 response also resets paging when it came from initData, and it closes
                // the refresh header.
                if (refresh || page == 1) {
                    pagee = 1;
                    coupon_list.clear();
                    smartRefresh.finishRefresh(true);
                } else {
                    smartRefresh.finishLoadMore(true);
                }
                if (coupon != null) {
                    // Only a non-null response updates has_next; a null coupon leaves the old
                    // value in place.
                    has_next = coupon.isNext_page();
                    smartRefresh.setEnableLoadMore(has_next);
                    if (coupon.getCoupon_list() != null && coupon.getCoupon_list().size() > 0) {
                        coupon_list.addAll(coupon.getCoupon_list());
                        // The adapter gets the whole accumulated list along with the mode value 3.
                        adapter.setCoupon_list(coupon_list, 3);
                    }
                }
                // Driven only by the accumulated list, so a page-1 response with no coupons shows
                // the empty view.
                if (coupon_list != null && coupon_list.size() > 0) {
                    tv_empty.setVisibility(View.GONE);
                } else {
                    tv_empty.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String error) {
                // On failure the pending refresh or load-more is finished as failed.
                if (refresh || page == 1) {
                    smartRefresh.finishRefresh(false);
                } else {
                    smartRefresh.finishLoadMore(false);
                }
                // The list, the page counter and has_next stay unchanged; only the error text is
                // shown.
                ToastTools.showShort(error);
            }
        });
    }
}
