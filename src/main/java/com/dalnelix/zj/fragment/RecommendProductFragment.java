/*
 * Shows recommended products in a two-column grid, with pull-to-refresh and load-more provided by
 * SmartRefreshLayout. initView sets up the title, adapter, header, footer and listeners; initData
 * then loads page 1 as a refresh. A refresh requests page 1, and a load-more requests ++pagee
 * while has_next holds. Replies update the shared list, has_next and whether load-more is enabled.
 * Tapping an item opens that product's detail, and the button opens the product list, both through
 * the inherited display.
 */
package com.dalnelix.zj.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.dalnelix.zj.R;
import com.dalnelix.zj.adapter.RecommendProListRvAdap;
import com.dalnelix.zj.controller.IServiece;
import com.dalnelix.zj.controller.ProductController;
import com.dalnelix.zj.entity.ProList;
import com.dalnelix.zj.entity.ProductListBean;
import com.dalnelix.zj.event.ItemClick;
import com.dalnelix.zj.fragment.base.BaseFragment2;
import com.dalnelix.zj.utils.ToastTools;

import java.util.ArrayList;
import java.util.List;

public class RecommendProductFragment extends BaseFragment2 {

    private static final String TAG = "RecProFragment";

    @Bind(R.id.webview_title_leftLin)
    LinearLayout webviewTitleLeftLin;
    @Bind(R.id.webview_title_text)
    TextView webviewTitleText;
    @Bind(R.id.rv_recommend_list)
    RecyclerView rvRecommendList;
    @Bind(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;


    private ProductController controller;
    private List<ProductListBean> recommend_list;
    private RecommendProListRvAdap adap;
    /**
     * The page last requested. It is reset to 1 only when a refresh succeeds, and decremented when
     * a load-more fails.
     */
    private int pagee = 1;
    /**
     * Updated from every non-null reply and mirrored into setEnableLoadMore, which turns the
     * footer off when no page follows.
     */
    private boolean has_next = true;

    /**
     * Returns the layout id for this fragment's view.
     */
    @Override
    public int getMianLayout() {
        return R.layout.fragment_recommend_prolist;
    }

    @Override
    public void initView() {
        // The shared title bar's left part is hidden here, and the title text is set.
        webviewTitleLeftLin.setVisibility(View.GONE);
        webviewTitleText.setText("推荐商品");
        controller = new ProductController();
        recommend_list = new ArrayList<>();
        adap = new RecommendProListRvAdap(getContext(), recommend_list);
        // The grid places two products in each row.
        rvRecommendList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvRecommendList.setAdapter(adap);

        smartRefresh.setRefreshHeader(new ClassicsHeader(getContext()));
        smartRefresh.setRefreshFooter(new ClassicsFooter(getContext()));

        // Pulling down always asks for page 1; the reply then clears the list and resets pagee.
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getRecommendList(1, true);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (has_next) {
                    // pagee advances before the reply and is stepped back by onFailure.
                    getRecommendList(++pagee, false);
                } else {
                    // The load-more finishes with success here, so the footer does not show an
                    // error.
                    ToastTools.showShort("没有更多了");
                    smartRefresh.finishLoadMore(true);
                }
            }
        });

        adap.setItemClickLitener(new ItemClick() {
            @Override
            public void itemClick(View v, int position) {
                // The tap position is used directly as the index into recommend_list, which is the
                // list the adapter holds.
                if (recommend_list != null && recommend_list.size() > 0) {
                    display.goProDetail(recommend_list.get(position).getProduct_id(),
                            recommend_list.get(position).getName());
                }
            }
        });
    }

    @Override
    public void initData() {
        getRecommendList(1, true);
    }

    /**
     * i is the page number. isRefresh chooses whether a reply replaces the list or appends to it,
     * and which animation it stops.
     */
    private void getRecommendList(final int i, final boolean isRefresh) {
        controller.getRecommendList(i, new IServiece.IProList() {
            @Override
            public void onSuccess(ProList proList) {
                // pagee is reset only on success, so a failed refresh keeps the page reached by
                // earlier load-mores.
                if (isRefresh) {
                    pagee = 1;
                    recommend_list.clear();
                    // Success stops the refresh or load-more animation; onFailure stops it too
                    // and shows a toast.
                    smartRefresh.finishRefresh(true);
                } else {
                    smartRefresh.finishLoadMore(true);
                }

                // A null reply leaves has_next and the list unchanged after the animation stops.
                if (proList != null) {
                    has_next = proList.isNext_page();
                    smartRefresh.setEnableLoadMore(has_next);
                    // An empty product list adds nothing, and setList is skipped.
                    if (proList.getProduct_list() != null && proList.getProduct_list().size() > 0) {
                        recommend_list.addAll(proList.getProduct_list());
                        adap.setList(recommend_list);
                    }

                }
            }

            @Override
            public void onFailure(String error) {
                if (isRefresh) {
                    smartRefresh.finishRefresh(false);
                } else {
                    // For example, after pagee went from 2 to 3 for a failed request, it returns
                    // to 2 and the next load-more retries page 3.
                    pagee--;
                    smartRefresh.finishLoadMore(false);
                }
                ToastTools.showShort(error);
            }
        });
    }



    /**
     * The button takes no view parameter because only one view is bound to this method.
     */
    @OnClick(R.id.btn_go_proList)
    public void onViewClicked() {
        display.goProlist();
    }

}
