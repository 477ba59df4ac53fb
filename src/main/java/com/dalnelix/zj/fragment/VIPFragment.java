/*
 * Shows the member-benefits page: the header is set up, two product lists are built over empty
 * lists, and one NewGuideController request fetches the user's membership state and product lists.
 * On success, setPoster either shows an upgraded message or the fan count toward membership, then
 * hands the server lists to both adapters. controller is only created in initAction, so initView
 * must run before initData calls getPosterMsg. Button clicks go through onViewClicked to screens
 * opened via display.
 */
package com.dalnelix.zj.fragment;

import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalnelix.zj.R;
import com.dalnelix.zj.adapter.PowerExpainRvAdap;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.controller.IServiece;
import com.dalnelix.zj.controller.NewGuideController;
import com.dalnelix.zj.entity.SharePosterMsg;
import com.dalnelix.zj.event.ItemClick;
import com.dalnelix.zj.fragment.base.BaseFragment2;
import com.dalnelix.zj.utils.EventBusUtil;

import java.util.ArrayList;
import java.util.List;

public class VIPFragment extends BaseFragment2 {
    @Bind(R.id.btn_bar_back)
    ImageView btn_bar_back;
    @Bind(R.id.tv_bar_title)
    TextView tvBarTitle;
    @Bind(R.id.rl_action_bar)
    RelativeLayout rlActionBar;
    @Bind(R.id.tv_fan_description)
    TextView tvFanDescription;
    @Bind(R.id.pb_upgrade)
    ProgressBar pbUpgrade;
    @Bind(R.id.tv_have_fan)
    TextView tvHaveFan;
    @Bind(R.id.tv_lack_fan)
    TextView tvLackFan;
    @Bind(R.id.tv_title1)
    TextView tvTitle1;
    @Bind(R.id.tv_what_is_vip)
    TextView tvWhatIsVip;
    @Bind(R.id.rv_huiyuan)
    RecyclerView rvHuiyuan;
    @Bind(R.id.rv_xiren)
    RecyclerView rvXiren;
    /**
     * The adapters are given new lists with setList; the server lists are not copied into the
     * starting ArrayLists.
     */
    private PowerExpainRvAdap adap_vip, adap_newer;
    private NewGuideController controller;

    /**
     * setPoster reassigns these fields to the server's lists, and the click handlers read the
     * field when clicked, so a position indexes the same list the adapter was given.
     */
    private List<SharePosterMsg.ErrMsgBean.ProductsBean> vipList;
    private List<SharePosterMsg.ErrMsgBean.ProductsBean> newerList;
    @Override
    public int getMianLayout() {

        return R.layout.activity_power_explain1;
    }

    @Override
    public void initView() {
        // The header reads "member benefits" on a black bar, and the back button is hidden here
        // even though onViewClicked handles it.
        tvBarTitle.setText("会员权益");
        rlActionBar.setBackgroundColor(Color.BLACK);
        btn_bar_back.setVisibility(View.GONE);
        initAction();
    }

    public void initAction() {
        controller = new NewGuideController();
        vipList = new ArrayList<>();
        adap_vip = new PowerExpainRvAdap(vipList, getContext(), false);
        // Nested scrolling is turned off on both lists so neither takes part in nested scrolling
        // with an enclosing scrolling parent.
        rvHuiyuan.setNestedScrollingEnabled(false);
        // Benefit products appear as a two-column grid, while new-user products use a single
        // vertical list.
        rvHuiyuan.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvHuiyuan.setAdapter(adap_vip);
        adap_vip.setItemClick(new ItemClick() {
            @Override
            public void itemClick(View v, int position) {
                // The size check covers clicks while the list is still the starting empty one; the
                // position comes from the adapter and picks the product id and name passed to the
                // detail screen.
                if (vipList != null && vipList.size() > 0) {
                    display.goProDetail(vipList.get(position).getProduct_id(), vipList.get(position).getName());
                }
            }
        });
        newerList = new ArrayList<>();
        adap_newer = new PowerExpainRvAdap(newerList, getContext(), true);
        rvXiren.setNestedScrollingEnabled(false);
        rvXiren.setLayoutManager(new LinearLayoutManager(getContext()));
        rvXiren.setAdapter(adap_newer);
        adap_newer.setItemClick(new ItemClick() {
            @Override
            public void itemClick(View v, int position) {
                if (newerList != null && newerList.size() > 0) {
                    display.goProDetail(newerList.get(position).getProduct_id(), newerList.get(position).getName());
                }
            }
        });
    }

    @Override
    public void initData() {
        getPosterMsg();
    }

    /**
     * 获取用户相关信息
     */
    private void getPosterMsg() {
        // The dialog is shown before the request and hidden on both success and failure; on
        // success it is hidden only after setPoster has filled the views.
        showProgressDialog();
        controller.getPosterMsg(new IServiece.ISharePosterMsg() {
            @Override
            public void onSuccess(SharePosterMsg posterMsg) {
                setPoster(posterMsg);
                hideProgressDialog();
            }
            @Override
            public void onFailure() {
                hideProgressDialog();
            }
        });
    }

    private void setPoster(SharePosterMsg posterMsg) {
        String alia;
        // A missing response or missing err_msg leaves every view as laid out, including the empty
        // product lists.
        if (posterMsg == null || posterMsg.getErr_msg() == null) {
            return;
        }
        SharePosterMsg.ErrMsgBean poster = posterMsg.getErr_msg();
        // is_member is a string; null means no membership data, so the else branch hides the
        // description, bar and both counts, while products below are still loaded.
        if (poster.getIs_member() != null) {
            // A null member_alias becomes an empty string so the messages built from it contain no
            // "null".
            if (poster.getMember_alias() != null) {
                alia = poster.getMember_alias();
            } else {
                alia = "";
            }

            // Only the exact string "1" counts as already a member; any other value goes on to the
            // fan-count check.
            if (poster.getIs_member().equals("1")) {
                tvFanDescription.setText("您已成功升级" + alia);
                pbUpgrade.setVisibility(View.GONE);
                tvHaveFan.setVisibility(View.GONE);
                tvLackFan.setVisibility(View.GONE);
            } else {
                int lack = 0;
                int now = poster.getNow_num();
                // lack is target minus current fans: num 100 and now_num 30 give 70, so the counts
                // read "30粉" and "100粉" and the message says 70 more fans are needed.
                lack = poster.getNum() - now;
                // A current count at or over the target, such as num 50 and now_num 60 giving -10,
                // is treated as upgraded and also sets the app-wide Constant.is_member to 1.
                if (lack <= 0) {
                    Constant.is_member = 1;
                    tvFanDescription.setText("您已成功升级" + alia);
                    pbUpgrade.setVisibility(View.GONE);
                    tvHaveFan.setVisibility(View.GONE);
                    tvLackFan.setVisibility(View.GONE);
                } else {
                    pbUpgrade.setVisibility(View.VISIBLE);
                    tvHaveFan.setVisibility(View.VISIBLE);
                    tvLackFan.setVisibility(View.VISIBLE);
                    tvHaveFan.setText(now + "粉");
                    tvLackFan.setText(poster.getNum() + "粉");
                    tvFanDescription.setText("还差" + lack + "粉丝成为" + alia);
                }
            }
            tvTitle1.setText(alia + "权益详情");
            if (posterMsg.getErr_msg().getDescription() != null) {
                tvWhatIsVip.setText(posterMsg.getErr_msg().getDescription());
            }
            // Max and progress are set whenever membership data exists, even when the bar is
            // hidden; num 100 and now_num 30 fill it 30 out of 100.
            int max = poster.getNum();
            pbUpgrade.setMax(max);
            pbUpgrade.setProgress(poster.getNow_num());

        } else {
            tvFanDescription.setVisibility(View.GONE);
            pbUpgrade.setVisibility(View.GONE);
            tvHaveFan.setVisibility(View.GONE);
            tvLackFan.setVisibility(View.GONE);
        }

        // Each list is replaced only when the response holds at least one product, so a null or
        // empty list keeps whatever the adapter already shows.
        if (poster.getProducts() != null && poster.getProducts().size() > 0) {
            vipList = poster.getProducts();
            adap_vip.setList(vipList);
        }
        if (poster.getNew_products() != null && poster.getNew_products().size() > 0) {
            newerList = poster.getNew_products();
            adap_newer.setList(newerList);
        }
    }

    @OnClick({R.id.btn_go_fans, R.id.btn_go_share, R.id.btn_huiyuan, R.id.btn_xinren,R.id.btn_bar_back})
    public void onViewClicked(View view) {
        // Dispatches by view id; btn_bar_back opens no screen but posts a "gohome" event through
        // EventBusUtil.
        switch (view.getId()) {
            case R.id.btn_go_fans:
                display.goMyFans();
                break;
            case R.id.btn_go_share:
                display.goSharePoster(null, null, null, "pages/index/index", "", "1");
                break;
            case R.id.btn_huiyuan:
                display.goProlist("");
                break;
            case R.id.btn_xinren:
                display.goNewEnjoy();
                break;
            case R.id.btn_bar_back:
                EventBusUtil.sendEvent("gohome");
                break;

        }
    }
}
