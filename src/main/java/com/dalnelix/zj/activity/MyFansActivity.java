/*
 * Shows a paged, searchable list of fans, with a filter between two user types and two sort
 * orders, fetched through UserCenterController. Every reload goes through getMyFans, which reads
 * the current search text and the shared userType, sort and page fields. So a filter or sort
 * change just updates those fields, resets page to 1 and calls it. The response callback replaces
 * the list on page 1, appends on later pages, and turns the swipe-to-load helper on or off from
 * the server's next-page flag. loadMore advances page only while that flag is set.
 */
package com.dalnelix.zj.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalnelix.zj.R;
import com.dalnelix.zj.activity.base.BABaseActivity;
import com.dalnelix.zj.adapter.MyfansRvAdap;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.controller.IServiece;
import com.dalnelix.zj.controller.UserCenterController;
import com.dalnelix.zj.entity.Myfans;
import com.dalnelix.zj.pulltorefresh.AdapterWrapper;
import com.dalnelix.zj.pulltorefresh.SwipeToLoadHelper;
import com.dalnelix.zj.utils.ToastTools;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的粉丝
 */
public class MyFansActivity extends BABaseActivity {
    @Bind(R.id.tv_bar_title)
    TextView tvBarTitle;
    @Bind(R.id.et_search_fans)
    EditText etSearch;
    @Bind(R.id.btn_search)
    TextView btnSearch;
    @Bind(R.id.tv_btn_1)
    TextView tvBtn1;
    @Bind(R.id.v_1)
    View v1;
    @Bind(R.id.tv_btn_2)
    TextView tvBtn2;
    @Bind(R.id.v_2)
    View v2;
    @Bind(R.id.btn_reigister_time)
    TextView btnReigisterTime;
    @Bind(R.id.btn_grow_up)
    TextView btnGrowUp;
    @Bind(R.id.tv_fans_today)
    TextView tvFansToday;
    @Bind(R.id.tv_fans_month)
    TextView tvFansMonth;
    @Bind(R.id.tv_fans_all)
    TextView tvFansAll;
    @Bind(R.id.ll_fans_show)
    LinearLayout llFansShow;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    @Bind(R.id.rv_fans)
    RecyclerView rvFans;
    @Bind(R.id.tv_fan1)
    TextView tvFan1;
    @Bind(R.id.tv_fan2)
    TextView tvFan2;
    @Bind(R.id.tv_fan3)
    TextView tvFan3;

    @Bind(R.id.rl_action_bar)
    RelativeLayout rlActionBar;
    /**
     * page is the last requested page number. It is reset to 1 by every filter, sort or search
     * action and rolled back when a later page fails.
     */
    private int page = 1;
    /**
     * Mirrors the server's next-page flag from the last successful response. It stays false until
     * the first response arrives, so load-more only toasts before then.
     */
    private boolean hasNextPage = false;
    /**
     * Label for the second filter tab, chosen in initGui from Constant.is_gift and reused in the
     * counter captions.
     */
    private String user_type = "";

    /**
     * Sent to the server as the user type: 1 after tapping the first filter tab, 2 after the
     * second.
     */
    private int userType = 1;
    private String sort = "add_time asc";
    private String sort_time1 = "add_time asc";
    private String sort_time2 = "add_time desc";
    private String sort_grow1 = "pullulate asc";
    private String sort_grow2 = "pullulate desc";
    /**
     * Created in initAction. getMyFans dereferences it, so no request can be made before
     * initAction runs.
     */
    private UserCenterController controller;

    private MyfansRvAdap adap;
    private List<Myfans.FansListBean> fansList;
    private SwipeToLoadHelper helper;
    private AdapterWrapper adapterWrapper;
    private String keyword = "";
    @Override
    protected int getContentLayout() {
        return R.layout.activity_my_fans;
    }

    @Override
    protected void initGui() {
        ButterKnife.bind(this);
        tvBarTitle.setText("我的粉丝");
        btnReigisterTime.setTextColor(Constant.getMaincolor());
        btnGrowUp.setTextColor(getResources().getColor(R.color.tab_top_text_1));
        llFansShow.setVisibility(Constant.is_gift == 1 ? View.VISIBLE : View.GONE);
        user_type = Constant.is_gift == 1 ? "会员" : "VIP";
        tvBtn2.setText(user_type);
        v1.setBackgroundColor(Constant.getMaincolor());
        v2.setBackgroundColor(Constant.getMaincolor());
        tvEmpty.setTextColor(Constant.getMaincolor());
        rlActionBar.setBackgroundColor(Constant.getMaincolor());
    }

    @Override
    protected void initAction() {
        controller = new UserCenterController();
        fansList = new ArrayList<>();
        adap = new MyfansRvAdap(this, fansList);
        rvFans.setLayoutManager(new LinearLayoutManager(this));
        // SwipeToLoadHelper works on the wrapper rather than adap, so refreshes go through
        // adapterWrapper.notifyDataSetChanged after adap's list is updated.
        adapterWrapper = new AdapterWrapper(adap, this);
        helper = new SwipeToLoadHelper(rvFans, adapterWrapper);
        rvFans.setAdapter(adapterWrapper);
        helper.setLoadMoreListener(new SwipeToLoadHelper.LoadMoreListener() {
            @Override
            public void onLoad() {
                loadMore();
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only colours the search button to show that text is present; no search is sent
                // until the button is tapped.
                if (s.toString().trim().length() > 0) btnSearch.setTextColor(Constant.getMaincolor());
                else btnSearch.setTextColor(getResources().getColor(R.color.tab_top_text_1));

            }
        });
    }

    private void loadMore(){
        // Pre-increments page, so the counter advances before the response returns, for example
        // from 2 to 3; a failed request moves it back.
        if (hasNextPage) getMyFans(++page);
        else ToastTools.showShort("没有更多了");
    }
    @Override
    protected void initData() {
        // The first load uses the initial field values: sort "add_time asc", userType 1 and an
        // empty search box.
        getMyFans(1);
    }

    @OnClick({R.id.btn_delete,R.id.btn_bar_back, R.id.btn_search, R.id.tv_btn_1, R.id.tv_btn_2, R.id.btn_reigister_time, R.id.btn_grow_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_delete:
                // Clearing the box does not reload. The next request, from any button or from
                // load-more, sends the empty search.
                etSearch.setText("");
                break;
            case R.id.btn_bar_back:
                finish();
                break;
            case R.id.btn_search:
                // An empty search is ignored. Otherwise the search restarts at page 1, so the
                // response replaces the current list.
                String search = etSearch.getText().toString().trim();
                if (!TextUtils.isEmpty(search)) {
                    page = 1;
                    getMyFans(page);
                }
                break;
            case R.id.tv_btn_1:
                v1.setVisibility(View.VISIBLE);
                v2.setVisibility(View.GONE);
                tvFan1.setText("今日新增粉丝");
                tvFan2.setText("本月新增粉丝");
                tvFan3.setText("累计粉丝");
                userType = 1;
                page = 1;
                getMyFans(page);
                break;
            case R.id.tv_btn_2:
                v1.setVisibility(View.GONE);
                v2.setVisibility(View.VISIBLE);
                tvFan1.setText("今日新增" + user_type);
                tvFan2.setText("本月新增" + user_type);
                tvFan3.setText("累计" + user_type);
                userType = 2;
                page = 1;
                getMyFans(page);
                break;
            case R.id.btn_reigister_time:
                btnReigisterTime.setTextColor(Constant.getMaincolor());
                btnGrowUp.setTextColor(getResources().getColor(R.color.tab_top_text_1));
                sort = sort_time1;
                page = 1;
                getMyFans(page);
                break;
            case R.id.btn_grow_up:
                btnReigisterTime.setTextColor(getResources().getColor(R.color.tab_top_text_1));
                btnGrowUp.setTextColor(Constant.getMaincolor());
                sort = sort_grow1;
                page = 1;
                getMyFans(page);
                break;
        }
    }

    private void getMyFans(final int pageNum) {
        // Read on every call, so paging, sorting and filter switches all carry the text currently
        // in the box, not only the search button.
        String search = etSearch.getText().toString().trim();

        showProgressDialog();
        controller.getMyFans(Constant.StoreId, userType, search, sort, pageNum, new IServiece.IGetfans() {
            @Override
            public void success(Myfans list) {
                hideProgressDialog();
                if (list != null) {
                    tvFansAll.setText(list.getCount() != null ? list.getCount() : "0");
                    hasNextPage = list.isNext_page();
                    // Page 1 replaces the list and later pages append. For example, ten fans on
                    // page 1 and then ten on page 2 leave twenty in fansList.
                    if (pageNum == 1) fansList.clear();
                    if (list.getFans_list() != null && list.getFans_list().size() > 0) {
                        fansList.addAll(list.getFans_list());
                    }
                    // The empty message reflects the whole accumulated list, so an empty later
                    // page keeps the earlier rows visible.
                    tvEmpty.setVisibility(fansList.size() == 0 ? View.VISIBLE : View.GONE);
                    adap.setList(fansList);
                    helper.setLoadMoreFinish();
                    // Disables the load-more trigger when the server reports no further page.
                    helper.setSwipeToLoadEnabled(hasNextPage);
                    adapterWrapper.notifyDataSetChanged();
                } else {
                    // A null response is treated like a failure for paging. Asking for page 3 and
                    // getting null sets page back to 2, so the next load-more asks for page 3
                    // again.
                    if (pageNum > 1) page = pageNum - 1;
                    helper.setLoadMoreFinish();
                }

            }

            @Override
            public void faild(String error) {
                // On failure the list stays as it was and the page counter returns to the last
                // loaded page.
                hideProgressDialog();
                if (pageNum > 1) page = pageNum - 1;
                helper.setLoadMoreFinish();
                ToastTools.showShort(error);
            }
        });
    }
}
