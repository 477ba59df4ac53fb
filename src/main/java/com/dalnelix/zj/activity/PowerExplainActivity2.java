/*
 * Shows a member-benefits screen with the user's avatar, name, invite code, three account figures,
 * fan and member counts, a notice grid, a product list and optional banner images, all filled from
 * one GiftController.getVip request. initGui binds the views, initAction creates the controller,
 * empty lists, adapters and item listeners, and initData's success callback replaces those lists
 * and shows or hides views, so the callback relies on both earlier steps having run. onViewClicked
 * handles every click and reads invite_code and jumpPage, which only the callback sets, so before
 * data arrives copying uses an empty code and the banner goes to the coupon screen.
 */
package com.dalnelix.zj.activity;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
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
import com.dalnelix.zj.adapter.GiftNewerRvAdap;
import com.dalnelix.zj.adapter.VipNoticeAdapter;
import com.dalnelix.zj.controller.GiftController;
import com.dalnelix.zj.controller.IServiece;
import com.dalnelix.zj.entity.OpenVipGet;
import com.dalnelix.zj.event.RvItemClick;
import com.dalnelix.zj.scrollview.GridViewForScrollView;
import com.dalnelix.zj.utils.CircularImage;
import com.dalnelix.zj.utils.ListviewHelper;
import com.dalnelix.zj.utils.ToastTools;
import com.dalnelix.zj.utils.UtilsMethod;
import com.dalnelix.zj.xrecyclerview.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc:  会员权益
 */
public class PowerExplainActivity2 extends BABaseActivity {

    @Bind(R.id.tv_bar_title)
    TextView tvBarTitle;
    @Bind(R.id.rl_action_bar)
    RelativeLayout rlActionBar;
    @Bind(R.id.iv_user_icon)
    CircularImage ivUserIcon;
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.tv_my_account)
    TextView tvMyAccount;
    @Bind(R.id.btn_my_account)
    LinearLayout btnMyAccount;
    @Bind(R.id.tv_my_cash)
    TextView tvMyCash;
    @Bind(R.id.btn_my_account_cash)
    LinearLayout btnMyAccountCash;
    @Bind(R.id.tv_my_unaccounted)
    TextView tvMyUnaccounted;
    @Bind(R.id.btn_my_account_unaccounted)
    LinearLayout btnMyAccountUnaccounted;
    @Bind(R.id.tv_my_fans)
    TextView tvMyFans;
    @Bind(R.id.tv_my_vip)
    TextView tvMyVip;
    @Bind(R.id.tv_notice_title)
    TextView tv_notice_title;
    @Bind(R.id.gv_help)
    GridViewForScrollView gvHelp;
    @Bind(R.id.rv_pro)
    MyRecyclerView rvPro;
    @Bind(R.id.tv_user_code)
    TextView tv_user_code;
    @Bind(R.id.btn_copy)
    TextView btn_copy;
    @Bind(R.id.iv_go)
    ImageView iv_go;
    @Bind(R.id.btn_go_vip)
    ImageView btnGoVip;
    @Bind(R.id.btn_txt)
    TextView btnTxt;
    @Bind(R.id.btn_more)
    LinearLayout btnMore;
    /**
     * Created in initAction and used by initData, so initData must not run first.
     */
    GiftController controller;
    private VipNoticeAdapter noticeAdapter;
    private GiftNewerRvAdap giftNewerRvAdap;
    /**
     * Backing list for the notice grid; the callback swaps in the server's list so item clicks
     * index the same data the adapter shows.
     */
    private List<OpenVipGet.NoticeBean> noticeList;
    private List<OpenVipGet.ProductsBean> proList;
    /**
     * Empty until getVip returns a non-empty code; the copy button is hidden in that case, so an
     * empty copy is only possible if the view was visible before.
     */
    private String invite_code = "";
    /**
     * Banner target read by the iv_go click: "1" and "2" pick a screen, anything else, including
     * the initial empty string, opens coupons.
     */
    private String jumpPage = "";

    private String shopname = "";
    private String shoplogo = "";
    private String shopid = "";

    @Override
    protected int getContentLayout() {
        return R.layout.activity_power_explain2;
    }

    @Override
    protected void initGui() {
        ButterKnife.bind(this);
        // Forces a black action bar on this screen regardless of the layout's own background.
        rlActionBar.setBackgroundColor(Color.parseColor("#000000"));
        tvBarTitle.setText("会员权益");
    }

    @Override
    protected void initAction() {
        controller = new GiftController();
        noticeList = new ArrayList<>();
        noticeAdapter = new VipNoticeAdapter(this, noticeList);
        gvHelp.setAdapter(noticeAdapter);
        // The grid lives inside a scroll view, so its height is computed from its children here
        // and again after the notices load; without the second call the grid would keep the height
        // of the empty list.
        ListviewHelper.setGridViewHeightBasedOnChildren(gvHelp);
        gvHelp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Guards against a click before data arrives, when the grid's list is still empty.
                if (noticeList == null || noticeList.size() <= 0) {
                    return;
                }
                // Opens a text page titled by the notice's gift title and keyed by its id; the
                // middle argument is passed as null.
                display.goTextActivity(noticeList.get(position).getGift_title(), null,
                        noticeList.get(position).getId());
            }
        });

        proList = new ArrayList<>();
        giftNewerRvAdap = new GiftNewerRvAdap(this, proList);
        // A vertical linear layout manager renders the products as a single column list.
        rvPro.setLayoutManager(new LinearLayoutManager(this));
        rvPro.setAdapter(giftNewerRvAdap);
        giftNewerRvAdap.setItemClickLitener(new RvItemClick() {
            @Override
            public void itemClick(View v, int position) {
                // Same empty-list guard as the notice grid, applied to the product list.
                if (proList == null || proList.size() <= 0) {
                    return;
                }
                display.goProDetail(proList.get(position).getProduct_id(),
                        proList.get(position).getName());
            }

            @Override
            public void btn1Click(View v, int position) {
                if (proList == null || proList.size() <= 0) {
                    return;
                }
                display.goSharePoster(proList.get(position).getImage(),
                        proList.get(position).getName(), proList.get(position).getPrice(),
                        "pages/index/index", "", "1");
            }
        });
    }

    @Override
    protected void initData() {
        // Asynchronous request; success fills every section, while faild only shows the error text
        // in a toast and leaves the views as they were.
        controller.getVip(new IServiece.IGetVip() {
            @Override
            public void success(OpenVipGet openVipGet) {
                // Each field is checked for null so a partial response only updates the sections
                // it contains; missing ones keep their layout defaults.
                if (openVipGet.getAvatar() != null) {
                    Glide.with(activity).load(openVipGet.getAvatar())
                            .placeholder(R.drawable.empty_default)
                            .error(R.drawable.empty_default).into(ivUserIcon);
                }
                if (openVipGet.getNickname() != null) {
                    tvUserName.setText(openVipGet.getNickname());
                }
                // The code row and copy button are shown together or hidden together, e.g. code
                // "AB12" shows "邀请码：AB12" and enables copying, while null or "" hides both.
                if (openVipGet.getInvite_code() != null &&
                        !TextUtils.isEmpty(openVipGet.getInvite_code())) {
                    tv_user_code.setVisibility(View.VISIBLE);
                    tv_user_code.setText("邀请码：" + openVipGet.getInvite_code());

                    btn_copy.setVisibility(View.VISIBLE);
                    invite_code = openVipGet.getInvite_code();
                } else {
                    tv_user_code.setVisibility(View.GONE);
                    btn_copy.setVisibility(View.GONE);
                }
                setAccount(openVipGet.getMy_account());
                // Counts are concatenated with "" to make strings, so setText takes text rather
                // than an int resource id.
                tvMyFans.setText(openVipGet.getFans_num() + "");
                tvMyVip.setText(openVipGet.getMember_num() + "");

                if (openVipGet.getNotice_name() != null) {
                    tv_notice_title.setText(openVipGet.getNotice_name());
                }

                // An empty or null notice list leaves the previous list and adapter untouched
                // instead of clearing them.
                if (openVipGet.getNotice() != null &&
                        openVipGet.getNotice().size() > 0) {
                    noticeList = openVipGet.getNotice();
                    noticeAdapter.setList(openVipGet.getNotice());
                    ListviewHelper.setGridViewHeightBasedOnChildren(gvHelp);
                }

                if (openVipGet.getProducts() != null &&
                        openVipGet.getProducts().size() > 0) {
                    proList = openVipGet.getProducts();
                    giftNewerRvAdap.setList(openVipGet.getProducts());
                }

                if (openVipGet.getSet_info() != null) {
                    // The wide banner iv_go appears only for members (is_member 1) with a banner
                    // image; jump_page is stored only then, so non-members keep the earlier
                    // jumpPage.
                    if (openVipGet.getIs_member() == 1
                            && openVipGet.getSet_info().getTonglan_img() != null) {
                        jumpPage = openVipGet.getSet_info().getJump_page();
                        Log.e("jumpPage---", "success: " + jumpPage);
                        iv_go.setVisibility(View.VISIBLE);
                        Glide.with(activity).load(openVipGet.getSet_info().getTonglan_img())
                                .placeholder(R.drawable.empty_default)
                                .error(R.drawable.empty_default).into(iv_go);
                    } else {
                        iv_go.setVisibility(View.GONE);
                    }
                    // The floating button and its caption appear together only when show_page is 2
                    // and an image exists; the caption reads "开通会员>" for is_member 0 and "立即邀请>"
                    // for any other value.
                    if (openVipGet.getSet_info().getShow_page() == 2
                            && openVipGet.getSet_info().getXuanfu_img() != null) {
                        btnGoVip.setVisibility(View.VISIBLE);
                        btnTxt.setVisibility(View.VISIBLE);
                        Glide.with(activity).load(openVipGet.getSet_info().getXuanfu_img())
                                .placeholder(R.drawable.empty_default)
                                .error(R.drawable.empty_default).into(btnGoVip);
                        if (openVipGet.getIs_member() == 0) {
                            btnTxt.setText("开通会员>");
                        } else {
                            btnTxt.setText("立即邀请>");
                        }
                    } else {
                        btnGoVip.setVisibility(View.GONE);
                        btnTxt.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void faild(String error) {
                ToastTools.showShort(error);
            }
        });
    }

    /**
     * Copies store income, balance and unsettled amount into their text views as given by the
     * server; a null bean or null value leaves that text unchanged.
     */
    private void setAccount(OpenVipGet.MyAccountBean myAccountBean) {
        if (myAccountBean != null) {
            if (myAccountBean.getStore_income() != null) {
                tvMyAccount.setText(myAccountBean.getStore_income());
            }
            if (myAccountBean.getBalance() != null) {
                tvMyCash.setText(myAccountBean.getBalance());
            }
            if (myAccountBean.getUnbalance() != null) {
                tvMyUnaccounted.setText(myAccountBean.getUnbalance());
            }
        }
    }


    @OnClick({R.id.btn_bar_back, R.id.btn_my_account, R.id.btn_go_fans,
            R.id.btn_my_account_cash, R.id.btn_my_account_unaccounted,
            R.id.btn_copy, R.id.btn_go_vip, R.id.btn_txt,R.id.btn_more,R.id.iv_go,
            R.id.tv_my_fans, R.id.tv_my_vip})
    public void onViewClicked(View view) {
        // The three account rows share one destination; btn_go_vip and btn_txt both open the VIP
        // purchase screen.
        switch (view.getId()) {
            case R.id.btn_bar_back:
                finish();
                break;
            case R.id.btn_my_account:
            case R.id.btn_my_account_cash:
            case R.id.btn_my_account_unaccounted:
                display.goMyAccount();
                break;
            case R.id.btn_go_fans:
                display.goMyFans();
                break;
            case R.id.btn_copy:
                // Copies the stored invite code and always shows the success toast afterwards.
                UtilsMethod.CopyToClipboard(this, invite_code);
                ToastTools.showShort("复制成功");
                break;
            case R.id.iv_go:
                // With jumpPage "2" the poster screen gets null image, name and price, since no
                // product is involved.
                if ("1".equals(jumpPage)) {
                    display.goNewEnjoy();
                } else if ("2".equals(jumpPage)) {
                    display.goSharePoster(null, null, null, "pages/index/index", "", "1");
                } else {
                    display.goCoupon("");
                }
                break;
            case R.id.btn_go_vip:
            case R.id.btn_txt:
                display.goOpenVIP2();
                break;
            case R.id.btn_more:
                display.goNewEnjoy();
                break;
        }
    }
}
