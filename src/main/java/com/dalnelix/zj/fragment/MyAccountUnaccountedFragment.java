/*
 * Shows pending account records in a RecyclerView whose adapter is wrapped by AdapterWrapper, with
 * load-more handled by SwipeToLoadHelper. initPara builds the shared list, the adapter, the
 * wrapper and the helper, and then requests page 1. Each load-more requests the next page while
 * hasNextPage holds. A successful reply clears the list when it is for page 1, appends the new
 * records, updates the pending total and shows or hides the empty view. The page and hasNextPage
 * fields are shared by loadMore and both callbacks.
 */
package com.dalnelix.zj.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalnelix.zj.R;
import com.dalnelix.zj.adapter.AccountDetailRvAdap;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.controller.AccountController;
import com.dalnelix.zj.controller.IServiece;
import com.dalnelix.zj.entity.AccountDetail;
import com.dalnelix.zj.pulltorefresh.AdapterWrapper;
import com.dalnelix.zj.pulltorefresh.SwipeToLoadHelper;
import com.dalnelix.zj.utils.ToastTools;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of pending account records with load-more; page starts at 1 and is advanced by
 * loadMore.
 */
public class MyAccountUnaccountedFragment extends Fragment {


    @Bind(R.id.tv_unaccounted_num)
    TextView tvUnaccountedNum;
    @Bind(R.id.rv_unaccounted)
    RecyclerView rvUnaccounted;
    @Bind(R.id.tv_empty)
    TextView tv_empty;
    @Bind(R.id.ll_bg)
    LinearLayout ll_bg;

    /**
     * The last page requested, counting from 1. Only loadMore increments it, and onFailure rolls
     * it back.
     */
    private int page = 1;
    /**
     * Starts true so that the first load-more asks for page 2. It changes only when a reply
     * contains records.
     */
    private boolean hasNextPage = true;

    private AccountController controller;
    /**
     * The RecyclerView holds this wrapper, not the raw adapter, so change notifications must go to
     * the wrapper.
     */
    private AdapterWrapper adapterWrapper;

    private SwipeToLoadHelper helper;


    public MyAccountUnaccountedFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_unaccounted, container, false);
        ButterKnife.bind(this, view);
        initPara();

        return view;
    }

    private void initPara() {
        // Creation order matters: the list must exist before the adapter, the adapter before the
        // wrapper, and the wrapper before the helper that drives it.
        ll_bg.setBackgroundColor(Constant.getMaincolor());
        controller = new AccountController();
        unaccountedList = new ArrayList<>();
        adapter = new AccountDetailRvAdap(getActivity(), unaccountedList);
        rvUnaccounted.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapterWrapper = new AdapterWrapper(adapter, getActivity());
        helper = new SwipeToLoadHelper(rvUnaccounted, adapterWrapper);
        // The wrapper is set as the RecyclerView's adapter, so it controls what the list displays.
        rvUnaccounted.setAdapter(adapterWrapper);
        helper.setLoadMoreListener(new SwipeToLoadHelper.LoadMoreListener() {
            @Override
            public void onLoad() {
                loadMore();
            }
        });
        // The first load asks for page 1 directly, which also clears the list in the reply
        // handler.
        getAccountDetail(1);

    }

    /**
     * page is incremented before the request and rolled back if that request fails, so a failed
     * load retries the same page next time.
     */
    private void loadMore() {
        if (hasNextPage) {
            // For example, with page at 1 and hasNextPage true, page becomes 2 and page 2 is
            // requested.
            getAccountDetail(++page);
        }else {
            // With no next page, the load-more indicator is stopped and a toast is shown instead
            // of making a request.
            helper.setLoadMoreFinish();
            ToastTools.showShort("没有更多了");
        }
    }

    /**
     * One list instance is shared: the adapter is built with it, and setList is given the same
     * list again after each reply.
     */
    private List<AccountDetail.ErrMsgBean.FinancialRecordListBean> unaccountedList;

    private AccountDetailRvAdap adapter;

    /**
     * The parameter page shadows the field, so each callback uses the page it actually requested.
     * The "" and 1 arguments are passed unchanged on every call.
     */
    private void getAccountDetail(final int page) {

        controller.getAccountDetail(getContext(), page, "", 1, new IServiece.IAccountDetail() {
            @Override
            public void onSuccess(AccountDetail.ErrMsgBean bean) {
                // A null bound field means the view has been destroyed, so the reply is dropped,
                // page rollback included.
                if (tvUnaccountedNum == null) {
                    return;
                }
                // A page-1 reply replaces the list instead of appending to it.
                if(page == 1){
                    unaccountedList.clear();
                }
                // A null or empty reply leaves hasNextPage and the total text unchanged, but still
                // stops the indicator and refreshes the list.
                if (bean != null && bean.getFinancial_record_list() != null &&
                        bean.getFinancial_record_list().size() > 0) {
                    hasNextPage = bean.isNext_page();
                    tvUnaccountedNum.setText(bean.getPending_entry());
                    unaccountedList.addAll(bean.getFinancial_record_list());

                }
                helper.setLoadMoreFinish();
                adapter.setList(unaccountedList);
                // The notification is sent to the wrapper because the wrapper is what the
                // RecyclerView holds.
                adapterWrapper.notifyDataSetChanged();

                // The empty view reflects the list after the merge; for example, an empty page 1
                // leaves zero items and shows it.
                tv_empty.setVisibility(unaccountedList.size() == 0 ? View.VISIBLE : View.GONE);

            }

            @Override
            public void onFailure() {
                // For example, a failed request for page 3 sets the field back to 2, so the next
                // loadMore asks for 3 again. A failed page 1 changes nothing.
                if (page > 1) {
                    MyAccountUnaccountedFragment.this.page = page - 1;
                }
                // The rollback above runs even after the view is destroyed; only the view updates
                // are skipped.
                if(tvUnaccountedNum != null){
                    helper.setLoadMoreFinish();
                    tvUnaccountedNum.setVisibility(View.VISIBLE);
                    // Existing list items are kept on failure, and the empty view is shown
                    // regardless.
                    tv_empty.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
