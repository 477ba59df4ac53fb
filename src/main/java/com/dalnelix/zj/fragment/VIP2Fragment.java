/*
 * Shows a membership-benefits screen built from a single server response. initView hides the back
 * button, titles the bar and, through initAction, creates the controller and attaches adapters
 * backed by empty lists for the notice grid and the product list. initData asks the controller for
 * the data. Its success callback fills the avatar, name, invite code, account amounts, counts,
 * notice and product lists, and decides whether the banner and floating button are shown. It also
 * stores invite_code and jumpPage, which onViewClicked reads later when it routes each click by
 * view id to a navigation method on display.
 */
package com.dalnelix.zj.fragment;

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
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dalnelix.zj.R;
import com.dalnelix.zj.adapter.GiftNewerRvAdap;
import com.dalnelix.zj.adapter.VipNoticeAdapter;
import com.dalnelix.zj.controller.GiftController;
import com.dalnelix.zj.controller.IServiece;
import com.dalnelix.zj.entity.OpenVipGet;
import com.dalnelix.zj.event.RvItemClick;
import com.dalnelix.zj.fragment.base.BaseFragment2;
import com.dalnelix.zj.scrollview.GridViewForScrollView;
import com.dalnelix.zj.utils.CircularImage;
import com.dalnelix.zj.utils.ListviewHelper;
import com.dalnelix.zj.utils.ToastTools;
import com.dalnelix.zj.utils.UtilsMethod;
import com.dalnelix.zj.xrecyclerview.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The view fields are null until the view binder has run, and they are set back to null by its
 * unbind.
 */
public class VIP2Fragment extends BaseFragment2 {

    @Bind(R.id.btn_bar_back)
    ImageView btn_bar_back;        //返回
    @Bind(R.id.tv_bar_title)
    TextView tvBarTitle;    //标题
    @Bind(R.id.rl_action_bar)
    RelativeLayout rlActionBar;      //bar
    @Bind(R.id.iv_user_icon)
    CircularImage ivUserIcon;       //头像
    @Bind(R.id.tv_user_name)
    TextView tvUserName;        //用户名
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
    GridViewForScrollView gvHelp;       //服务说明
    @Bind(R.id.rv_pro)
    MyRecyclerView rvPro;       //推荐产品
    @Bind(R.id.tv_user_code)
    TextView tv_user_code;      //用户邀请码
    @Bind(R.id.btn_copy)
    TextView btn_copy;
    @Bind(R.id.iv_go)
    ImageView iv_go;
    @Bind(R.id.btn_go_vip)
    ImageView btnGoVip;
    @Bind(R.id.btn_txt)
    TextView btnTxt;    //开通会员/立即邀请
    @Bind(R.id.btn_more)
    LinearLayout btnMore;

    /**
     * Created in initAction, so initData needs initView to have run first; otherwise getVip is
     * called on null.
     */
    GiftController controller;
    private GiftNewerRvAdap giftNewerRvAdap;
    private VipNoticeAdapter noticeAdapter;
    /**
     * These start as the empty lists handed to the adapters. initData replaces them with the
     * response lists when those are non-empty. The click listeners read these fields, so they
     * index whatever list was last assigned.
     */
    private List<OpenVipGet.ProductsBean> proList;
    private List<OpenVipGet.NoticeBean> noticeList;
    /**
     * Both stay empty until a response supplies them. onViewClicked reads them, so a click before
     * any data arrives copies an empty code or takes the default branch for the banner.
     */
    private String invite_code = "";
    private String jumpPage = "";
    private String shopname = "";
    private String shoplogo = "";
    private String shopid = "";


    @Override
    public int getMianLayout() {
        // Layout returned to the base fragment; it has to contain every id the view binder looks
        // up, since each of those lookups is required.
        return R.layout.activity_power_explain2;
    }

    @Override
    public void initView() {
        btn_bar_back.setVisibility(View.GONE);
        rlActionBar.setBackgroundColor(Color.BLACK);
        tvBarTitle.setText("会员权益");
        // Adapters are created here so they already exist when initData's callback calls setList
        // on them.
        initAction();
    }

    public void initAction() {
        controller = new GiftController();  //初始化接口
        noticeList = new ArrayList<>();
        noticeAdapter = new VipNoticeAdapter(getContext(), noticeList);
        gvHelp.setAdapter(noticeAdapter);
        // Sizes the grid for the still-empty list. The height is computed again in the success
        // callback after setList; otherwise the grid would keep the height measured here.
        ListviewHelper.setGridViewHeightBasedOnChildren(gvHelp);
        gvHelp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The check only guards against an empty list. position comes straight from the
                // grid and is used as the index, so it assumes the grid shows the same items as
                // noticeList.
                if (noticeList != null && noticeList.size() > 0) {
                    display.goTextActivity(noticeList.get(position).getGift_title(), null, noticeList.get(position).getId());
                }
            }
        });

        proList = new ArrayList<>();
        giftNewerRvAdap = new GiftNewerRvAdap(getActivity(), proList);
        rvPro.setLayoutManager(new LinearLayoutManager(getContext()));
        rvPro.setAdapter(giftNewerRvAdap);
        giftNewerRvAdap.setItemClickLitener(new RvItemClick() {
            //跳转到推广详情
            @Override
            public void itemClick(View v, int position) {
                if (null != proList && proList.size() > 0) {
                    display.goProDetail(proList.get(position).getProduct_id(), proList.get(position).getName());
                }
            }

            //推广产品
            @Override
            public void btn1Click(View v, int position) {
                if (null != proList && proList.size() > 0) {
                    // Uses the same fixed page path and trailing arguments as the banner's default
                    // branch in onViewClicked, but passes this product's image, name and price.
                    display.goSharePoster(proList.get(position).getImage(), proList.get(position).getName(), proList.get(position).getPrice(), "pages/index/index", "", "1");
                }
            }

        });
    }

    @Override
    public void initData() {
        // The result arrives through a callback, and every view update happens in success. Each
        // response field is applied only when present, so a missing field leaves its view as it
        // was instead of clearing it.
        controller.getVip(new IServiece.IGetVip() {
            @Override
            public void success(OpenVipGet openVipGet) {
                if (null != openVipGet.getAvatar()) {
                    //设置头像
                    Glide.with(getActivity()).load(openVipGet.getAvatar()).
                            placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into(ivUserIcon);
                }
                if (openVipGet.getNickname() != null) {
                    tvUserName.setText(openVipGet.getNickname());
                }
                // TextUtils.isEmpty already covers null. The copy button is shown only together
                // with a code. invite_code is assigned only here, so a later response without a
                // code hides the button but keeps the old value.
                if (openVipGet.getInvite_code() != null && !TextUtils.isEmpty(openVipGet.getInvite_code())) {
                    tv_user_code.setVisibility(View.VISIBLE);
                    tv_user_code.setText("邀请码：" + openVipGet.getInvite_code());
                    btn_copy.setVisibility(View.VISIBLE);
                    invite_code = openVipGet.getInvite_code();
                } else {
                    tv_user_code.setVisibility(View.GONE);
                    btn_copy.setVisibility(View.GONE);
                }
                //获取我的账户
                setAccount(openVipGet.getMy_account());
                // Appending an empty string turns the count into text. If the getter returns an
                // int, passing it straight to setText would be read as a string resource id.
                tvMyFans.setText(openVipGet.getFans_num() + "");
                tvMyVip.setText(openVipGet.getMember_num() + "");

                //服务说明
                if (openVipGet.getNotice_name() != null) {
                    tv_notice_title.setText(openVipGet.getNotice_name());
                }
                // A null or empty notice list leaves the previous list in place. A non-empty one
                // updates both the field used by the click handler and the adapter, and then the
                // grid height is recomputed for the new number of items.
                if (openVipGet.getNotice() != null && openVipGet.getNotice().size() > 0) {
                    noticeList = openVipGet.getNotice();
                    noticeAdapter.setList(openVipGet.getNotice());
                    ListviewHelper.setGridViewHeightBasedOnChildren(gvHelp);
                }

                //推荐产品
                if (openVipGet.getProducts() != null && openVipGet.getProducts().size() > 0) {
                    proList = openVipGet.getProducts();
                    giftNewerRvAdap.setList(openVipGet.getProducts());
                }

                if (openVipGet.getSet_info() != null) {
                    // The banner appears only when is_member is 1 and an image exists, and
                    // jumpPage is recorded for onViewClicked. If set_info itself is null, neither
                    // the banner nor the floating button changes visibility, so both keep their
                    // layout defaults.
                    if (openVipGet.getIs_member() == 1 && openVipGet.getSet_info().getTonglan_img() != null) {
                        jumpPage = openVipGet.getSet_info().getJump_page();
                        Log.e("jumpPage---", "success: " + jumpPage);
                        iv_go.setVisibility(View.VISIBLE);
                        Glide.with(getActivity()).load(openVipGet.getSet_info().getTonglan_img()).
                                placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into(iv_go);
                    } else {
                        iv_go.setVisibility(View.GONE);
                    }
                    // The floating image and its caption appear together only when show_page is 2
                    // and an image exists. The caption is the join text when is_member is 0 and
                    // the invite text for any other value, including 1.
                    if (openVipGet.getSet_info().getShow_page() == 2 && openVipGet.getSet_info().getXuanfu_img() != null) {
                        btnGoVip.setVisibility(View.VISIBLE);
                        btnTxt.setVisibility(View.VISIBLE);
                        Glide.with(getActivity()).load(openVipGet.getSet_info().getXuanfu_img()).
                                placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into(btnGoVip);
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
                // Failure only shows the message; views and stored fields keep their earlier
                // values.
                ToastTools.showShort(error);

            }
        });
    }

    /**
     * A null bean changes nothing. Each amount is written only when it is non-null, so a single
     * missing amount leaves that view with its old text.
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

    @OnClick({R.id.btn_go_fans, R.id.btn_copy, R.id.iv_go, R.id.btn_go_vip, R.id.btn_txt, R.id.btn_my_account, R.id.btn_my_account_cash, R.id.btn_my_account_unaccounted, R.id.btn_more, R.id.tv_my_fans, R.id.tv_my_vip, R.id.btn_bar_back})
    public void onViewClicked(View view) {
        // Several ids share a branch here. For iv_go, a jumpPage of "1" opens coupons, "2" opens
        // the same screen as btn_more, and anything else, including the initial empty string,
        // opens the share poster with no image, name or price.
        switch (view.getId()) {
            case R.id.btn_go_fans:
                display.goMyFans();
                break;
            case R.id.btn_copy:
                // Copies the code kept from the last response that had one.
                UtilsMethod.CopyToClipboard(getContext(), invite_code);
                ToastTools.showShort("复制成功");
                break;
            case R.id.iv_go:
                if ("1".equals(jumpPage)) {
                    display.goCoupon("");
                } else if ("2".equals(jumpPage)) {
                    display.goNewEnjoy();
                } else {
                    display.goSharePoster(null, null, null, "pages/index/index", "", "1");
                }
                break;
            case R.id.btn_go_vip:
            case R.id.btn_txt:
                display.goOpenVIP2();
                break;
            case R.id.btn_my_account:
            case R.id.btn_my_account_cash:
            case R.id.btn_my_account_unaccounted:
                display.goMyAccount();
                break;
            case R.id.btn_more:
                display.goNewEnjoy();
                break;
        }
    }
}
