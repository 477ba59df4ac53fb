/*
 * Shows the user's profile screen: avatar and level header, invite code, balances, fan counts,
 * inviter and shortcut tiles. initGui binds views and applies the theme color. initAction creates
 * the UserCenterController that initData uses, so it has to run first. initData requests the
 * profile, and setUserMsg spreads the reply over setMemberLayout, setUserData and setMyInvitee;
 * one membership case starts getPosterMsg, whose reply later rewrites the fan description. The
 * static Constant.is_gift steers the membership layout, Constant.is_member is written from the
 * reply, and onViewClicked routes every tap by view id.
 */
package com.dalnelix.zj.activity;

import android.view.View;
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
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.constants.ServiceUrlManager;
import com.dalnelix.zj.controller.IServiece;
import com.dalnelix.zj.controller.UserCenterController;
import com.dalnelix.zj.entity.PersonalCenterMsg;
import com.dalnelix.zj.entity.SharePosterMsg;
import com.dalnelix.zj.entity.UserBean;
import com.dalnelix.zj.utils.CircularImage;
import com.dalnelix.zj.utils.ToastTools;
import com.dalnelix.zj.utils.UtilsMethod;

public class UserCenterActivity extends BABaseActivity {
    @Bind({R.id.tv_bar_title})
    TextView tvBarTitle;
    @Bind({R.id.rl_my_invitee})
    RelativeLayout rlMyInvitee;
    @Bind({R.id.rl_action_bar})
    RelativeLayout rlActionBar;
    @Bind({R.id.iv_user_icon})
    CircularImage ivUserIcon;
    @Bind({R.id.tv_user_name})
    TextView tvUserName;
    @Bind({R.id.iv_user_level})
    ImageView ivUserLevel;
    @Bind({R.id.tv_user_level})
    TextView tvUserLevel;

    @Bind({R.id.tv_my_account})
    TextView tvMyAccount;
    @Bind({R.id.tv_my_cash})
    TextView tvMyCash;
    @Bind({R.id.tv_my_unaccounted})
    TextView tvMyUnaccounted;
    @Bind({R.id.tv_my_fans_total})
    TextView tvMyFansTotal;
    @Bind({R.id.tv_my_fans_today})
    TextView tvMyFansToday;
    @Bind({R.id.tv_my_fans_yesterday})
    TextView tvMyFansYesterday;
    @Bind({R.id.tv_fan_description})
    TextView tvFanDescription;
    @Bind({R.id.iv_invitee_icon})
    CircularImage ivInviteeIcon;
    @Bind({R.id.tv_invitee_name})
    TextView tvInviteeName;
    @Bind({R.id.tv_invitee_time})
    TextView tvInviteeTime;
    @Bind({R.id.btn_my_invitee})
    LinearLayout btnMyInvitee;
    @Bind({R.id.btn_go_upgrade})
    TextView btnGoUpgrade;
    /**
     * setMemberLayout shows vVip in gift mode and vVip2 for an unrecognised membership flag,
     * hiding the other one each time.
     */
    @Bind({R.id.v_vip})
    LinearLayout vVip;
    @Bind({R.id.v_vip2})
    View vVip2;
    @Bind({R.id.ll3})
    LinearLayout ll3;
    @Bind({R.id.ll_my_account})
    LinearLayout ll_my_account;
    @Bind({R.id.ll_my_fans})
    LinearLayout ll_my_fans;
    @Bind({R.id.btn_invite_code})
    TextView btnInviteCode;
    @Bind({R.id.btn_copy})
    TextView btnCopy;
    @Bind(R.id.btn_user_center_liquan)
    LinearLayout btnUserCenterLiquan;
    @Bind(R.id.btn_user_center_huiyuanka)
    LinearLayout btnUserCenterHuiyuanka;
    @Bind(R.id.btn_user_center_shouhuodizhi)
    LinearLayout btnUserCenterShouhuodizhi;
    @Bind(R.id.btn_user_center_gouwuche)
    LinearLayout btnUserCenterGouwuche;
    @Bind(R.id.btn_user_center_lianxikefu)
    LinearLayout btnUserCenterLianxikefu;
    @Bind(R.id.btn_user_center_wodeshouhou)
    LinearLayout btnUserCenterWodeshouhou;
    @Bind(R.id.btn_user_center_wodeyuyue)
    LinearLayout btnUserCenterWodeyuyue;
    @Bind(R.id.btn_user_center_wodepingtuan)
    LinearLayout btnUserCenterWodepingtuan;
    /**
     * Alias text from the poster reply. getPosterMsg stores it, and both that callback and
     * setMemberLayout's upgraded branch put it into the fan description.
     */
    private String member_alias = "";
    //邀请码
    private String invite_code = "";

    //分享内容
    private String share_title = "分享";
    /**
     * share_desc and share_img take the nickname and avatar in setUserData even when those are
     * null. share_url changes only when the profile reply carries a non-null link.
     */
    private String share_desc = "";
    private String share_url = "";
    private String share_img = "";
    /**
     * getUserMsg and getPosterMsg both dereference this, so it must be set before initData runs.
     */
    private UserCenterController controller;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_user_center;
    }

    @Override
    protected void initGui() {
        // ButterKnife.bind has to come first here, because every later line reads fields that stay
        // null until the binder fills them.
        ButterKnife.bind(this);
        tvBarTitle.setText("个人中心");
        // Constant.getMaincolor() is read again for each view, so the bar, header strips and fan
        // counters all take whatever color Constant holds at this moment.
        rlActionBar.setBackgroundColor(Constant.getMaincolor());
        ll3.setBackgroundColor(Constant.getMaincolor());
        vVip.setBackgroundColor(Constant.getMaincolor());
        vVip2.setBackgroundColor(Constant.getMaincolor());
        tvMyFansTotal.setTextColor(Constant.getMaincolor());
        tvMyFansToday.setTextColor(Constant.getMaincolor());
        tvMyFansYesterday.setTextColor(Constant.getMaincolor());
        // In gift mode the account and fan sections start hidden. setUserMsg later resets the
        // account section from hide_myaccount, so after a successful load only the fan section
        // keeps this setting.
        if (Constant.is_gift == 1) {
            ll_my_account.setVisibility(View.GONE);
            ll_my_fans.setVisibility(View.GONE);
        } else {
            ll_my_account.setVisibility(View.VISIBLE);
            ll_my_fans.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initAction() {
        controller = new UserCenterController();
    }

    @Override
    protected void initData() {
        getUserMsg();
    }

    //获取用户信息数据
    private void getUserMsg() {
        // Both callback paths dismiss the dialog, including a success that carries a null bean. A
        // request that never calls back leaves it showing.
        showProgressDialog();
        controller.getPerSonalMsg(new IServiece.IPersonalMsg() {

            @Override
            public void onSuccess(PersonalCenterMsg.ErrMsgBean bean) {
                // A null payload skips every view update and leaves the layout defaults and
                // initGui's settings in place.
                if (bean != null) {
                    setUserMsg(bean);
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure() {
                hideProgressDialog();

            }
        });
    }

    //获取分享海报数据
    private void getPosterMsg() {
        // Called only from setMemberLayout's case 0. A failure is ignored, leaving the fan
        // description as it was.
        controller.getPosterMsg(new IServiece.ISharePosterMsg() {

            @Override
            public void onSuccess(SharePosterMsg posterMsg) {
                if (posterMsg != null && posterMsg.getErr_msg() != null) {
                    int haved = posterMsg.getErr_msg().getNow_num();
                    // The missing count is target minus current. With getNum 10 and getNow_num 3,
                    // the text reports 3 invited and 7 still needed. A current count above the
                    // target yields a negative number, which is shown as is.
                    int lacked = posterMsg.getErr_msg().getNum() - haved;
                    member_alias = posterMsg.getErr_msg().getMember_alias();
                    tvFanDescription.setText("已邀请" + haved
                            + "人，还差" + lacked
                            + "粉丝成为" + member_alias);

                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    private void setUserMsg(PersonalCenterMsg.ErrMsgBean bean) {
        if (bean != null) {
            int show_member_benfites = bean.getShow_member_benfites();
            //头部信息
            setMemberLayout(bean.getShow_gift(), show_member_benfites);
            //邀请码
            if (bean.getInvite_code() != null && bean.getInvite_code().trim().length() > 0) {
                invite_code = bean.getInvite_code();
                btnInviteCode.setText("邀请码：" + bean.getInvite_code());
                btnCopy.setVisibility(View.VISIBLE);
            } else {
                btnCopy.setVisibility(View.GONE);
            }
            //分享连接
            if (bean.getApp_share_url() != null) {
                share_url = bean.getApp_share_url();
            }
            UserBean userBean = bean.getUser();
            if (userBean != null) {
                //个人头像信息
                setUserData(userBean);
            }
            //我的账户
            PersonalCenterMsg.ErrMsgBean.MyAccountBean my_account = bean.getMy_account();
            if (my_account != null) {
                // Each amount follows a yuan sign, with null replaced by 0: a balance of "12.50"
                // shows as ￥12.50 and a missing one as ￥0. A null my_account leaves all three
                // texts unchanged.
                tvMyAccount.setText("￥" + (my_account.getStore_income() != null ?
                        my_account.getStore_income() : "0"));
                tvMyCash.setText("￥" + (my_account.getBalance() != null ?
                        my_account.getBalance() : "0"));
                tvMyUnaccounted.setText("￥" + (my_account.getUnbalance() != null ?
                        my_account.getUnbalance() : "0"));
            }
            //我的粉丝
            PersonalCenterMsg.ErrMsgBean.FansModuleBean fans_module = bean.getFans_module();
            if (fans_module != null) {
                // Fan counts follow the same null-to-0 rule without a currency sign. A null
                // fans_module leaves all three counters untouched.
                tvMyFansTotal.setText(fans_module.getFans_num() != null ?
                        fans_module.getFans_num() : "0");
                tvMyFansToday.setText(fans_module.getToday_fans_num() != null ?
                        fans_module.getToday_fans_num() : "0");
                tvMyFansYesterday.setText(fans_module.getYesterday_fans_num() != null ?
                        fans_module.getYesterday_fans_num() : "0");
            }
            //我的邀请人
            PersonalCenterMsg.ErrMsgBean.InviteModuleBean inviteModuleBean =
                    bean.getInvite_module();
            if (inviteModuleBean != null) {
                // The inviter button appears only when show_inviter is exactly 1 and an inviter
                // object came back; any other case hides it. A null invite module leaves its
                // visibility as it was.
                if (inviteModuleBean.getShow_inviter() == 1
                        && inviteModuleBean.getInviter() != null
                        ) {
                    btnMyInvitee.setVisibility(View.VISIBLE);
                    PersonalCenterMsg.ErrMsgBean.InviteModuleBean.InviterBean inviter =
                            inviteModuleBean.getInviter();
                    setMyInvitee(inviter);
                } else {
                    btnMyInvitee.setVisibility(View.GONE);
                }
            }

            //小金库隐藏
            ll_my_account.setVisibility(bean.getHide_myaccount() == 0 ?
                    View.VISIBLE : View.GONE);

            bean.getStore_config();

        }
    }

    private void setUserData(UserBean bean) {
        if (bean != null) {
            share_desc = bean.getNickname();
            // Both image loads below are tied to this activity by Glide.with(this) and show
            // empty_default while loading and on error.
            share_img = bean.getAvatar();
            //头像
            Glide.with(this).load(bean.getAvatar())
                    .placeholder(R.drawable.empty_default)
                    .error(R.drawable.empty_default)
                    .into(ivUserIcon);

            //头像等级
            Glide.with(this).load(bean.getDegree_logo())
                    .placeholder(R.drawable.empty_default)
                    .error(R.drawable.empty_default)
                    .into(ivUserLevel);

            //用户名
            tvUserName.setText(bean.getNickname() != null ?
                    bean.getNickname() : "");
            //用户等级
            tvUserLevel.setText(bean.getDegree_name() != null ?
                    bean.getDegree_name() : "");

        }
    }

    /**
     * 头部会员设置
     *
     * @param is_gift           礼包状态，为 2 时未开通会员
     * @param show_member_fites 是否显示会员权益
     */
    private void setMemberLayout(int is_gift, int show_member_fites) {

        // The branch is picked by the global Constant.is_gift, not by the is_gift argument; gift
        // mode then reads the argument. Outside gift mode, show_member_fites decides: 0 marks a
        // non-member and fetches poster data, and 1 marks a member. Any other value swaps vVip for
        // vVip2 and leaves Constant.is_member unchanged.
        if (Constant.is_gift == 1) {
            vVip.setVisibility(View.VISIBLE);
            vVip2.setVisibility(View.GONE);
            if (is_gift == 2) {
                tvFanDescription.setText("开通会员 享超值会员权益");
                btnGoUpgrade.setText("立即开通");
                Constant.is_member = 0;
            } else {
                Constant.is_member = 1;
                tvFanDescription.setText("已开通会员 享超值权益");
                btnGoUpgrade.setText("查看详情");
            }
        } else {
            switch (show_member_fites) {
                // Cases 0 and 1 leave the vVip and vVip2 visibility unchanged. Case 0's
                // description text arrives later, from the poster callback.
                case 0:
                    Constant.is_member = 0;
                    getPosterMsg();
                    break;
                case 1:
                    Constant.is_member = 1;
                    // Uses member_alias as last stored by getPosterMsg; this branch does not call
                    // getPosterMsg itself.
                    tvFanDescription.setText("您已成功升级"
                            + member_alias);
                    btnGoUpgrade.setText("查看详情");
                    break;
                default:
                    vVip2.setVisibility(View.VISIBLE);
                    vVip.setVisibility(View.GONE);
                    break;
            }
        }
    }

    private void setMyInvitee(PersonalCenterMsg.ErrMsgBean.InviteModuleBean.InviterBean inviter) {
        // A missing nickname or registration time shows as "...", unlike the user's own name and
        // level in setUserData, which fall back to an empty string.
        if (inviter != null) {
            //头像
            Glide.with(this).load(inviter.getAvatar())
                    .placeholder(R.drawable.empty_default)
                    .error(R.drawable.empty_default)
                    .into(ivInviteeIcon);
            tvInviteeName.setText(inviter.getNickname() != null ?
                    inviter.getNickname() : "...");
            tvInviteeTime.setText(inviter.getReg_time() != null ?
                    inviter.getReg_time() : "...");


        }
    }

    /**
     * One handler serves every id listed here, and each click arrives with the clicked view. A new
     * tile needs both its id in this list and a case in the switch below.
     */
    @OnClick({R.id.btn_daifukuan,
            R.id.btn_daifahuo, R.id.btn_yifahuo,
            R.id.btn_yiwancheng, R.id.btn_wodedingdan,
            R.id.btn_bar_back,
            R.id.btn_invite_code, R.id.btn_copy, R.id.ll_my_fans, R.id.btn_my_invitee,
            R.id.btn_go_upgrade, R.id.btn_my_account, R.id.btn_my_account_cash, R.id.btn_my_account_unaccounted,
            R.id.btn_user_center_liquan, R.id.btn_user_center_huiyuanka, R.id.btn_user_center_shouhuodizhi,
            R.id.btn_user_center_gouwuche, R.id.btn_user_center_lianxikefu, R.id.btn_user_center_wodeshouhou,
            R.id.btn_user_center_wodeyuyue,
            R.id.btn_user_center_wodepingtuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_bar_back://返回
                finish();
                break;
            case R.id.btn_my_account_cash://我的小金库
            case R.id.btn_my_account_unaccounted:
            case R.id.btn_my_account:
                display.goMyAccount();
                break;
            case R.id.ll_my_fans://我的粉丝
                display.goMyFans();
                break;
            case R.id.btn_my_invitee://邀请人
                // Each tap flips the inviter details: VISIBLE becomes GONE, and GONE or INVISIBLE
                // becomes VISIBLE.
                rlMyInvitee.setVisibility(rlMyInvitee.getVisibility() == View.VISIBLE ?
                        View.GONE : View.VISIBLE);
                break;

            case R.id.btn_invite_code:
            case R.id.btn_copy://复制
                // Copies the invite_code field, not the button text, so the copied value carries
                // no label prefix.
                UtilsMethod.CopyToClipboard(this, invite_code);
                ToastTools.showShort("复制成功");
                break;
            case R.id.btn_go_upgrade://去升级、查看详情（开通VIP）
                display.goVIP();
                break;
            case R.id.btn_user_center_liquan://优惠券
                display.goCouponUser();
                break;
            case R.id.btn_user_center_huiyuanka://会员卡
                display.goVipCard();
                break;
            case R.id.btn_user_center_shouhuodizhi://收货地址
                display.goReceiveGoodAddr();
                break;
            case R.id.btn_user_center_gouwuche://购物车
                display.goShoppingCart();
                break;
            case R.id.btn_user_center_wodeshouhou://我的售后
                display.goAfterSale();
                break;
            case R.id.btn_user_center_wodeyuyue://我的预约
                // The address is the service base URL, a fixed page path and Constant.StoreId.
                // This call and the group-buy call below differ only in title, path and the third
                // argument to display.jump.
                display.jump("我的预约", ServiceUrlManager.getServiceBaseUrl()+ "/webapp/wapindex/#/appointment/" + Constant.StoreId, false, false);
                break;
            case R.id.btn_user_center_wodepingtuan://我的拼团
                display.jump("我的拼团", ServiceUrlManager.getServiceBaseUrl() + "/webapp/groupbuy/#/mybuy/" + Constant.StoreId, true, false);
                break;
            case R.id.btn_daifukuan://待付款
                // Each order tile passes its own Constant.Order filter to the same order screen,
                // and the my-orders tile passes Constant.Order.all.
                display.goOrder(Constant.Order.daifukuan);
                break;
            case R.id.btn_daifahuo://待发货
                display.goOrder(Constant.Order.daifahuo);
                break;
            case R.id.btn_yifahuo://已发货
                display.goOrder(Constant.Order.yifahuo);
                break;
            case R.id.btn_yiwancheng://已完成
                display.goOrder(Constant.Order.yiwancheng);
                break;
            case R.id.btn_wodedingdan://我的订单
                display.goOrder(Constant.Order.all);
                break;
        }
    }
}
