/*
 * Lists the user's account records for one month in a paged RecyclerView. The month starts as the
 * current one and changes through a date picker, and each change restarts at page 1. Scrolling to
 * the end calls loadMore, which requests the next page while the server reports that more exist.
 * getAccountDetail is the single request path: page 1 replaces the shared proList, later pages
 * append to it, and a failed later page rolls the counter back. A waiting dialog covers each
 * request, and callbacks guard against views nulled by unbind.
 */
package com.dalnelix.zj.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalnelix.zj.R;
import com.dalnelix.zj.adapter.AccountDetailRvAdap;
import com.dalnelix.zj.controller.AccountController;
import com.dalnelix.zj.controller.IServiece;
import com.dalnelix.zj.datepicker.CustomDatePicker;
import com.dalnelix.zj.datepicker.DateFormatUtils;
import com.dalnelix.zj.entity.AccountDetail;
import com.dalnelix.zj.pulltorefresh.AdapterWrapper;
import com.dalnelix.zj.pulltorefresh.SwipeToLoadHelper;
import com.dalnelix.zj.utils.DateUtils;
import com.dalnelix.zj.utils.ToastTools;
import com.dalnelix.zj.utils.WaitingDialog;

import java.util.ArrayList;
import java.util.List;

public class MyAccountFragment extends Fragment {
    private final static String TAG = "MyAccountFragment";


    @Bind(R.id.btn_show_picker)
    TextView btnShowPicker;
    @Bind(R.id.tv_pay)
    TextView tvPay;
    @Bind(R.id.tv_income)
    TextView tvIncome;
    @Bind(R.id.tv_no_detail)
    TextView tvNoDetail;
    @Bind(R.id.rv_my_cash_detail)
    RecyclerView rvMyCashDetail;


    private CustomDatePicker mDatePicker;
    private SwipeToLoadHelper helper;

    private AccountDetailRvAdap adapter;
    private AdapterWrapper adapterWrapper;
    private List<AccountDetail.ErrMsgBean.FinancialRecordListBean> proList;
    private AccountController controller;
    private WaitingDialog dialog;
    /**
     * Page last requested; loadMore increments it before the request, and a failed later page
     * decrements it again.
     */
    private int page = 1;
    private boolean hasNextPage = true;
    private int currentItem = 0;
    private String time;//格式“2016-08”

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_account, container, false);
        ButterKnife.bind(this, view);
        initDatePicker();
        initPara();

        return view;
    }

    /**
     * 初始化基本数据
     */
    private void initPara() {
        controller = new AccountController();
        proList = new ArrayList<>();
        adapter = new AccountDetailRvAdap(getActivity(), proList);
        rvMyCashDetail.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The wrapper, not the plain adapter, is set on the RecyclerView and given to
        // SwipeToLoadHelper, so change notifications go through adapterWrapper.
        adapterWrapper = new AdapterWrapper(adapter, getActivity());
        helper = new SwipeToLoadHelper(rvMyCashDetail, adapterWrapper);
        rvMyCashDetail.setAdapter(adapterWrapper);


        helper.setLoadMoreListener(new SwipeToLoadHelper.LoadMoreListener() {
            @Override
            public void onLoad() {
                loadMore();
            }
        });

        String nowDateFormat = DateUtils.getNowDateFormat("yyyy-MM-dd");
        // Dropping the last three characters removes the day: "2016-08-15" becomes "2016-08", the
        // month form the request takes.
        time = nowDateFormat.substring(0, nowDateFormat.length() - 3);
        Log.e(TAG, "---------time:-------- " + time);
        getAccountDetail(1, time);
    }

    //加载更多
    private void loadMore() {
        if (hasNextPage) {
            // Pre-increment: with page 2 loaded, this requests page 3 and leaves the counter at 3
            // unless that request fails.
            getAccountDetail(++page,time);
        } else {
            // Even with no further page, the helper still has to be told that loading is over.
            helper.setLoadMoreFinish();
            ToastTools.showShort("没有更多了");
        }
    }

    /**
     * Both bounds are fixed when the fragment is constructed, so the picker's range ends at that
     * moment rather than when it is opened.
     */
    long beginTimestamp = DateFormatUtils.str2Long("2000-01-01", false);
    long endTimestamp = System.currentTimeMillis();

    private void initDatePicker() {

        mDatePicker = new CustomDatePicker(getActivity(), new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                Log.e(TAG, "选择时间-----: " + DateFormatUtils.long2Str(endTimestamp, false));
                // The first two dash-separated parts of the formatted date give the year and
                // month, joined back into the same year-month form used at startup.
                String date = DateFormatUtils.long2Str(timestamp, false);
                String year = date.split("-")[0];
                String month = date.split("-")[1];

                time=year+"-"+month;
                btnShowPicker.setText(time);
                // A new month restarts paging; requesting page 1 clears the old month's records
                // when the reply comes.
                page = 1;
                getAccountDetail(1,time);
                
            }
        }, beginTimestamp, endTimestamp);
        mDatePicker.setCancelable(false);
        mDatePicker.setCanShowPreciseTime(false);
        mDatePicker.setShowPreciseDay(false);
        mDatePicker.setScrollLoop(false);
        mDatePicker.setCanShowAnim(false);
    }

    /**
     * 获取数据
     *
     * @param page
     */
    private void getAccountDetail(final int page, String time) {
        // The page parameter shadows the field, so onFailure reaches the counter through
        // MyAccountFragment.this.page.
        showProgressDialog();
        controller.getAccountDetail(getContext(), page, time, 0, new IServiece.IAccountDetail() {
            @Override
            public void onSuccess(AccountDetail.ErrMsgBean bean) {
                hideProgressDialog();

                if (bean != null) {
                    // Page 1 replaces the list, and any later page appends to it.
                    if (page == 1) {
                        proList.clear();
                    }
                    hasNextPage = bean.isNext_page();
                    if (bean.getFinancial_record_list() != null &&bean.getFinancial_record_list().size() > 0) {

                        proList.addAll(bean.getFinancial_record_list());
                    }

                    // tvNoDetail is null once the view is unbound, so the check avoids touching a
                    // view that is gone.
                    if (tvNoDetail != null) tvNoDetail.setVisibility(proList.size() == 0 ? View.VISIBLE : View.GONE);

                    adapter.setList(proList);
                    helper.setLoadMoreFinish();
                    adapterWrapper.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure() {

                hideProgressDialog();
                helper.setLoadMoreFinish();
                // Roll back only if no newer request has moved the counter since: a failed page 3
                // with the counter still at 3 sets it to 2, so the next loadMore asks for 3 again,
                // while a failed page 1 changes nothing.
                if (page > 1 && MyAccountFragment.this.page == page) MyAccountFragment.this.page = page - 1;
                if (tvNoDetail != null) tvNoDetail.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    public void showProgressDialog() {
        if (dialog == null) {
            dialog = new WaitingDialog(getContext(), R.style.WaitingDialogStyle);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(true);
        }
        dialog.show();
    }

    public void hideProgressDialog() {
        if (dialog != null && dialog.isShowing()) {

            dialog.dismiss();
        }
    }

    @OnClick({R.id.btn_show_picker, R.id.tv_pay, R.id.tv_income})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_show_picker:
                // The picker opens preselected at the construction-time timestamp, not at the
                // month currently shown.
                mDatePicker.show(DateFormatUtils.long2Str(endTimestamp, false));
                break;
            case R.id.tv_pay:
                // The pay and income tabs only swap which of the two has the white background; the
                // list and the request are left unchanged.
                tvPay.setBackgroundColor(getResources().getColor(R.color.white));
                tvIncome.setBackgroundColor(getResources().getColor(R.color.transparent));
                break;
            case R.id.tv_income:
                tvPay.setBackgroundColor(getResources().getColor(R.color.transparent));
                tvIncome.setBackgroundColor(getResources().getColor(R.color.white));
                break;
        }
    }
}
