/*
 * Shows an account screen as a ViewPager of fragments with a row of tab labels above it, building
 * three or four pages depending on whether Constant.is_gift is 1. initData fills the pages list
 * and a parallel tabArr array in the same order, so a tab's position in tabArr equals its page
 * index. Tab clicks, pager swipes and a callback from the overview fragment all go through
 * clickTab or setCurrentItem. These keep the highlighted label and the visible page in step.
 */
package com.dalnelix.zj.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalnelix.zj.R;
import com.dalnelix.zj.activity.base.BABaseActivity;
import com.dalnelix.zj.adapter.FragPagerAdap;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.fragment.MyAccountCashFragment;
import com.dalnelix.zj.fragment.MyAccountFragment;
import com.dalnelix.zj.fragment.MyAccountOverViewFragment;
import com.dalnelix.zj.fragment.MyAccountUnaccountedFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的帐户
 */
public class MyAccountActivity extends BABaseActivity {


    @Bind(R.id.tv_bar_title)
    TextView tvBarTitle;
    @Bind(R.id.tab_account_overview)
    TextView tab_account_overview;
    @Bind(R.id.tab_account_detail)
    TextView tabAccountDetail;
    @Bind(R.id.tab_account_cash)
    TextView tabAccountCash;
    @Bind(R.id.tab_account_unaccounted)
    TextView tabAccountUnaccounted;
    @Bind(R.id.vp_my_account)
    ViewPager vpMyAccount;
    @Bind(R.id.rl_action_bar)
    RelativeLayout rlActionBar;
    /**
     * pages and tabArr are built together in initData and must keep the same length and order,
     * because clickTab indexes tabArr with a pager position.
     */
    private FragPagerAdap pagerAdap;
    private List<Fragment> pages;
    private TextView[] tabArr;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_my_account;
    }

    @Override
    protected void initGui() {
        // Binding here fills the @Bind fields, so initData and initAction depend on this method
        // having run first.
        ButterKnife.bind(this);
        tvBarTitle.setText(getResString(R.string.user_center_my_accout));
        rlActionBar.setBackgroundColor(Constant.getMaincolor());
    }

    @Override
    protected void initData() {
        pages = new ArrayList<>();
        MyAccountOverViewFragment overviewPage;
        Fragment page_1;
        Fragment page_2;
        Fragment page_3;
        // When is_gift is 1, the overview page takes index 0 and the other three shift to 1–3.
        // Otherwise the overview tab is hidden and the remaining pages start at 0.
        if (Constant.is_gift == 1){
            tabArr  = new TextView[]{tab_account_overview, tabAccountDetail, tabAccountCash, tabAccountUnaccounted};
            overviewPage = new MyAccountOverViewFragment();
            page_1 = new MyAccountFragment();
            page_2 = new MyAccountCashFragment();
            page_3 = new MyAccountUnaccountedFragment();
            pages.add(overviewPage);
            pages.add(page_1);
            pages.add(page_2);
            pages.add(page_3);
            // Lets the overview fragment switch the pager to another index; the page-change
            // listener then recolours the tabs.
            overviewPage.setiSetCurrent(new MyAccountOverViewFragment.ISetCurrent() {
                @Override
                public void setCurrent(int index) {
                    vpMyAccount.setCurrentItem(index);
                }
            });
        }else {
            tab_account_overview.setVisibility(View.GONE);
            tabArr  = new TextView[]{tabAccountDetail, tabAccountCash, tabAccountUnaccounted};
            page_1 = new MyAccountFragment();
            page_2 = new MyAccountCashFragment();
            page_3 = new MyAccountUnaccountedFragment();
            pages.add(page_1);
            pages.add(page_2);
            pages.add(page_3);
        }
        FragmentManager manager = getSupportFragmentManager();
        pagerAdap = new FragPagerAdap(manager, pages);
        vpMyAccount.setAdapter(pagerAdap);
        clickTab(0);
    }

    @Override
    protected void initAction() {
        onPageChange();
    }
    @OnClick({R.id.tab_account_overview,R.id.btn_bar_back, R.id.tab_account_detail, R.id.tab_account_cash, R.id.tab_account_unaccounted})
    public void onViewClicked(View view) {
        // Each tab id maps to its pager index for the current layout. For example, with is_gift
        // not 1, the cash tab maps to 1, which is page_2 in the three-page list.
        switch (view.getId()){
            case R.id.btn_bar_back:
                finish();
                break;
            case R.id.tab_account_overview:
                clickTab(0);
                break;
            case R.id.tab_account_detail:
                if (Constant.is_gift == 1) clickTab(1);
                else clickTab(0);
                break;
            case R.id.tab_account_cash:
                if (Constant.is_gift == 1) clickTab(2);
                else clickTab(1);
                break;
            case R.id.tab_account_unaccounted:
                if (Constant.is_gift == 1) clickTab(3);
                else clickTab(2);
                break;
        }

    }

    private void onPageChange() {
        vpMyAccount.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the highlighted tab in step when the user swipes instead of tapping.
                clickTab(position);
                vpMyAccount.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Resets every label to the grey colour, then paints the label at tag in the main colour and
     * shows the same index in the pager; tag must be below tabArr.length.
     */
    private void clickTab(int tag){
        for (TextView tv : tabArr){
            tv.setTextColor(getResources().getColor(R.color.black_666));
        }
        tabArr[tag].setTextColor(Constant.getMaincolor());
        vpMyAccount.setCurrentItem(tag);
    }
}
