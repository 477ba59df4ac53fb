/*
 * Personal-center screen: fetches the user's profile, account, fan and invite data and fills the
 * bound views with it. initView colors the bars, hides account and fan sections for the is_gift
 * mode, creates the controller and starts the first fetch; initData fetches again. A successful
 * fetch goes through setUserMsg, which hands parts of the data to setMemberLayout, setUserData and
 * setMyInvitee. setMemberLayout may start a second fetch, getPosterMsg, which rewrites the fan
 * description. Fields such as invite_code and member_alias keep values between fetches, and
 * onViewClicked dispatches every click by view id.
 */
package com.dalnelix.zj.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dalnelix.zj.R;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.constants.ServiceUrlManager;
import com.dalnelix.zj.controller.IServiece;
import com.dalnelix.zj.controller.UserCenterController;
import com.dalnelix.zj.entity.PersonalCenterMsg;
import com.dalnelix.zj.entity.SharePosterMsg;
import com.dalnelix.zj.entity.UserBean;
import com.dalnelix.zj.fragment.base.BaseFragment2;
import com.dalnelix.zj.utils.CircularImage;
import com.dalnelix.zj.utils.EventBusUtil;
import com.dalnelix.zj.utils.ToastTools;
import com.dalnelix.zj.utils.UtilsMethod;

/**
 * 个人中心
 */
public class UserCenterFragment extends BaseFragment2{



    //标题栏
    @Bind(R.id.tv_bar_title)
    TextView tvBarTitle;
    @Bind(R.id.iv_user_icon)
    CircularImage ivUserIcon;
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.iv_user_level)
    ImageView ivUserLevel;
    @Bind(R.id.tv_user_level)
    TextView tvUserLevel;
    @Bind(R.id.tv_my_account)
    TextView tvMyAccount;//账户总额
    @Bind(R.id.tv_my_cash)
    TextView tvMyCash;//可提现 balance
    @Bind(R.id.tv_my_unaccounted)
    TextView tvMyUnaccounted;//未到账 unbalance
    @Bind(R.id.tv_my_fans_total)
    TextView tvMyFansTotal;//总粉丝
    @Bind(R.id.tv_my_fans_today)
    TextView tvMyFansToday;//今日新增
    @Bind(R.id.tv_my_fans_yesterday)
    TextView tvMyFansYesterday;//昨日新增
    /**
     * Written from two places: setMemberLayout sets it directly, and the getPosterMsg callback
     * overwrites it later when that fetch succeeds.
     */
    @Bind(R.id.tv_fan_description)
    TextView tvFanDescription;//现成状态的粉丝描述

    //邀请人信息
    @Bind(R.id.iv_invitee_icon)
    CircularImage ivInviteeIcon;
    @Bind(R.id.tv_invitee_name)
    TextView tvInviteeName;
    @Bind(R.id.tv_invitee_time)
    TextView tvInviteeTime;
    /**
     * Hidden or shown only by tapping btnMyInvitee, which flips its visibility.
     */
    @Bind(R.id.rl_my_invitee)
    RelativeLayout rlMyInvitee;//被邀请展开的界面
    /**
     * Shown only when the data has show_inviter equal to 1 and carries an inviter; otherwise
     * hidden.
     */
    @Bind(R.id.btn_my_invitee)
    LinearLayout btnMyInvitee;//“我的邀请”的点击事件
    @Bind(R.id.btn_go_upgrade)
    TextView btnGoUpgrade;//升级VIP，或继续升级VIP

    /**
     * setMemberLayout shows this or vVip2 and hides the other. In non-gift mode with showVIP 0 or
     * 1 neither is touched, so they keep their previous state.
     */
    @Bind(R.id.v_vip)
    LinearLayout vVip;
    @Bind(R.id.v_vip2)
    View vVip2;


    @Bind(R.id.rl_action_bar)
    RelativeLayout rlActionBar;
    @Bind(R.id.ll3)
    LinearLayout ll3;

    @Bind(R.id.ll_my_account)
    LinearLayout ll_my_account;
    @Bind(R.id.ll_my_fans)
    LinearLayout ll_my_fans;

    /**
     * Created in initAction. Every fetch goes through it, so getUserMsg and getPosterMsg need
     * initAction to have run first.
     */
    private UserCenterController controller;

    /**
     * Filled only by a successful getPosterMsg. The showVIP 1 branch reads it, so without an
     * earlier poster fetch that text ends with an empty alias.
     */
    private String member_alias = "";
    /**
     * Copied to the clipboard by btn_copy and btn_invite_code. It is overwritten only when the
     * server sends a non-blank code, so otherwise it keeps its last value.
     */
    private String invite_code = "";
    private String share_title = "分享";
    /**
     * Replaced only when the data carries a non-null app_share_url; a null keeps the previous
     * value.
     */
    private String share_url = "";
    /**
     * Set to the user's avatar address on every setUserData call, including when that address is
     * null.
     */
    private String share_img = "";

    /**
     * Layout id that the base class inflates and binds for this fragment.
     */
    @Override
    public int getMianLayout() {
        return R.layout.activity_user_center;
    }

    @Override
    public void initView() {
        tvBarTitle.setText("个人中心");

        // Constant.getMaincolor is applied to the action bar, two header areas and the three fan
        // counters, so they all follow one theme color.
        rlActionBar.setBackgroundColor(Constant.getMaincolor());
        ll3.setBackgroundColor(Constant.getMaincolor());
        vVip.setBackgroundColor(Constant.getMaincolor());
        vVip2.setBackgroundColor(Constant.getMaincolor());
        tvMyFansTotal.setTextColor(Constant.getMaincolor());
        tvMyFansToday.setTextColor(Constant.getMaincolor());
        tvMyFansYesterday.setTextColor(Constant.getMaincolor());

        //区分是否清爽
        if (Constant.is_gift == 1){
			//隐藏我的账户
            ll_my_account.setVisibility(View.GONE);
            // This early hiding holds until data arrives. setUserMsg then sets ll_my_account again
            // from hide_myaccount, while ll_my_fans keeps what this branch set.
            ll_my_fans.setVisibility(View.GONE);
        }else {
            ll_my_account.setVisibility(View.VISIBLE);
            ll_my_fans.setVisibility(View.VISIBLE);
        }

        // The order matters: initAction has to create the controller before getUserMsg uses it.
        initAction();
        getUserMsg();
    }


    public void initAction() {
        controller = new UserCenterController();
    }

    /**
     * Refetches through the same path as initView. It relies on controller being set already, so
     * it only works once initView has run.
     */
    @Override
    public void initData(){
        getUserMsg();
    }

    /**
     * 获取个人数据，更新界面
     */
    private void getUserMsg(){
        // The progress dialog opened here is closed in both callbacks, so a failed request does
        // not leave it on screen.
        showProgressDialog();
        controller.getPerSonalMsg(new IServiece.IPersonalMsg() {
            @Override
            public void onSuccess(PersonalCenterMsg.ErrMsgBean bean) {
                //更新界面
                if (bean != null){
                    // A null bean leaves every view as it was and only closes the dialog.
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
    /**
     * Fills the fan description with invite progress. Called only from setMemberLayout when
     * showVIP is 0 outside gift mode.
     */
    private void getPosterMsg(){
        controller.getPosterMsg(new IServiece.ISharePosterMsg() {
            @Override
            public void onSuccess(SharePosterMsg posterMsg) {
                if (posterMsg != null && posterMsg.getErr_msg() != null){
                    int haved = posterMsg.getErr_msg().getNow_num();
                    // lacked is target minus current with no clamping: num 10 and now_num 3 give
                    // "已邀请3人，还差7粉丝成为" plus the alias, and a now_num above num would show a
                    // negative gap.
                    int lacked = posterMsg.getErr_msg().getNum() - haved;
                    member_alias = posterMsg.getErr_msg().getMember_alias();
                    tvFanDescription.setText("已邀请" + haved + "人，还差" + lacked + "粉丝成为" + member_alias);
                }
            }

            // On failure nothing changes, so the fan description keeps whatever setMemberLayout
            // last wrote.
            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * 数据工具
     */
    private void setUserMsg(PersonalCenterMsg.ErrMsgBean bean){
        // setMemberLayout runs first, and it can start the asynchronous poster fetch whose result
        // later overwrites the fan description.
        if (bean != null){
            int show_member_benfites = bean.getShow_member_benfites();
            int show_gift = bean.getShow_gift();
            setMemberLayout(show_gift,show_member_benfites);

            // A whitespace-only code counts as absent. The copy button is then hidden, but
            // btnInviteCode keeps its old text and invite_code its old value.
            if (bean.getInvite_code() != null && bean.getInvite_code().trim().length() > 0){
                invite_code = bean.getInvite_code();
                btnInviteCode.setText("邀请码：" + bean.getInvite_code());
                btnCopy.setVisibility(View.VISIBLE);
            }else {
                btnCopy.setVisibility(View.GONE);
            }

            if (bean.getApp_share_url() != null){
                share_url = bean.getApp_share_url();
            }

            UserBean userBean = bean.getUser();
            if (userBean != null){
                setUserData(userBean);
            }

            PersonalCenterMsg.ErrMsgBean.MyAccountBean my_account = bean.getMy_account();
            if (my_account != null){
                // Each amount shows as "￥" plus the server's string, or "￥0" when that string is
                // null; the value is displayed as given, with no number parsing.
                tvMyAccount.setText("￥" + (my_account.getStore_income() != null ? my_account.getStore_income():"0"));
                tvMyCash.setText("￥" + (my_account.getBalance() != null ? my_account.getBalance() : "0"));
                tvMyUnaccounted.setText("￥" + (my_account.getUnbalance() != null ? my_account.getUnbalance():"0"));
            }

            PersonalCenterMsg.ErrMsgBean.FansModuleBean fans_module = bean.getFans_module();
            if (fans_module != null){
                tvMyFansTotal.setText(fans_module.getFans_num() != null ? fans_module.getFans_num() : "0");
                tvMyFansToday.setText(fans_module.getToday_fans_num() != null ? fans_module.getToday_fans_num() : "0");
                tvMyFansYesterday.setText(fans_module.getYesterday_fans_num() != null ? fans_module.getYesterday_fans_num() : "0");
            }
            PersonalCenterMsg.ErrMsgBean.InviteModuleBean inviteModuleBean = bean.getInvite_module();
            if (inviteModuleBean != null){
                // Both show_inviter equal to 1 and a non-null inviter are needed to show the
                // invitee button. If invite_module itself is null, the button keeps its previous
                // visibility.
                if (inviteModuleBean.getShow_inviter() == 1 && inviteModuleBean.getInviter() != null){
                    btnMyInvitee.setVisibility(View.VISIBLE);
                    PersonalCenterMsg.ErrMsgBean.InviteModuleBean.InviterBean inviter = inviteModuleBean.getInviter();
                    setMyInvitee(inviter);
                }else {
                    btnMyInvitee.setVisibility(View.GONE);
                }
            }

            //我的账户
            int isShow = bean.getHide_myaccount();
            // This overrides the visibility that initView set: the account block shows only when
            // hide_myaccount is 0 and gift mode is off. For example, hide_myaccount 1 hides it
            // even outside gift mode.
            ll_my_account.setVisibility( isShow == 0 &&  Constant.is_gift != 1 ? View.VISIBLE : View.GONE);

            bean.getStore_config();

        }
    }
    /**
     * Loads the avatar and level badge through Glide, showing empty_default while loading. A
     * failed avatar load falls back to icon_bottom_04_u instead. Null names become empty text.
     */
    private void setUserData(UserBean bean){
        if (bean != null){
            share_img = bean.getAvatar();
            Glide.with(this).load(bean.getAvatar())
                    .placeholder(R.drawable.empty_default)
                    .error(R.drawable.icon_bottom_04_u)
                    .into(ivUserIcon);
            Glide.with(this).load(bean.getDegree_logo())
                    .placeholder(R.drawable.empty_default)
                    .error(R.drawable.empty_default)
                    .into(ivUserLevel);

            tvUserName.setText(bean.getNickname() != null ? bean.getNickname() : "");
            tvUserLevel.setText(bean.getDegree_name() != null ? bean.getDegree_name() : "");
        }
    }
    /**
     * Chooses the membership area and its wording. In gift mode only showGift counts; otherwise
     * only showVIP counts.
     */
    private void setMemberLayout(int showGift,int showVIP){
        if (Constant.is_gift == 1){//判断是否为清爽版
            vVip.setVisibility(View.VISIBLE);
            vVip2.setVisibility(View.GONE);

            // Only the value 2 gives the "open membership" wording; any other showGift value is
            // treated as membership already open.
            if (showGift == 2){//开通会员权益
                tvFanDescription.setText("开通会员 享超值会员权益");
                btnGoUpgrade.setText("立即开通");
            }else {//享受会员权益
                tvFanDescription.setText("已开通会员 享超值权益");
                btnGoUpgrade.setText("查看详情");
            }
        }else{
        switch (showVIP){
                case 0:
                    // Writes the shared Constant.is_member flag back to 0, so other code reading
                    // that flag sees this state after a fetch.
                    Constant.is_member = 0;
                    getPosterMsg();
                    break;
                case 1:
                    tvFanDescription.setText("您已成功升级" + member_alias);
                    btnGoUpgrade.setText("查看详情");
                    break;
                // Any showVIP other than 0 or 1 swaps the areas, showing vVip2 and hiding vVip,
                // and leaves the fan description untouched.
                default:
                    vVip2.setVisibility(View.VISIBLE);
                    vVip.setVisibility(View.GONE);
                    break;
            }
        }
    }
    /**
     * Fills the invitee row, using "..." in place of a missing nickname or registration time.
     */
    private void setMyInvitee(PersonalCenterMsg.ErrMsgBean.InviteModuleBean.InviterBean inviter){
        if (inviter != null){
            Glide.with(this).load(inviter.getAvatar())
                    .placeholder(R.drawable.empty_default)
                    .error(R.drawable.empty_default)
                    .into(ivInviteeIcon);
            tvInviteeName.setText(inviter.getNickname() != null ? inviter.getNickname():"...");
            tvInviteeTime.setText(inviter.getReg_time() != null ? inviter.getReg_time() : "...");
        }
    }

    @Bind(R.id.btn_invite_code)
    TextView btnInviteCode;
    @Bind(R.id.btn_copy)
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
     * The id list has to match the ids whose listeners the view binder attaches. A view not listed
     * there never reaches this method, and an id with no case here is dropped by default.
     */
    @OnClick({R.id.btn_user_center_liquan, R.id.btn_user_center_huiyuanka, R.id.btn_user_center_shouhuodizhi, R.id.btn_user_center_gouwuche,
            R.id.btn_user_center_lianxikefu, R.id.btn_user_center_wodeshouhou, R.id.btn_user_center_wodeyuyue,
            R.id.btn_user_center_wodepingtuan, R.id.btn_daifukuan, R.id.btn_daifahuo, R.id.btn_yifahuo, R.id.btn_yiwancheng, R.id.btn_bar_back,
            R.id.btn_go_upgrade, R.id.ll_my_fans, R.id.btn_my_invitee ,R.id.btn_copy,R.id.btn_invite_code,R.id.btn_wodedingdan,
            R.id.btn_my_account, R.id.btn_my_account_cash, R.id.btn_my_account_unaccounted})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.btn_copy:
            case R.id.btn_invite_code:
                // Copies whatever invite_code currently holds, even an empty string, and always
                // shows the success toast.
                UtilsMethod.CopyToClipboard(getContext(),invite_code);
                ToastTools.showShort("复制成功");
                break;
            case R.id.btn_my_account://我的账户
            case R.id.btn_my_account_cash://可提现
            case R.id.btn_my_account_unaccounted://未到账
                display.goMyAccount();
                break;
            case R.id.ll_my_fans://我的粉丝
                display.goMyFans();
                break;
            case R.id.btn_my_invitee:
                // A plain toggle on every tap, starting from the layout's initial visibility of
                // rlMyInvitee.
                rlMyInvitee.setVisibility(rlMyInvitee.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.btn_bar_back:
                // The back button doesn't close anything here; it posts the "gohome" event through
                // EventBusUtil for whichever listener handles it.
                EventBusUtil.sendEvent("gohome");
                break;
            case R.id.btn_go_upgrade://升级VIP
                display.goVIP();
                break;
            case R.id.btn_user_center_liquan://我的礼券
                display.goCouponUser();
                break;
            case R.id.btn_user_center_huiyuanka://我的会员卡
                display.goVipCard();
                break;
            case R.id.btn_user_center_shouhuodizhi://收获地址
                display.goReceiveGoodAddr();
                break;
            case R.id.btn_user_center_gouwuche://购物车
                display.goShoppingCart();
                break;
            case R.id.btn_user_center_wodeshouhou://我的售后
                display.goAfterSale();
                break;
            case R.id.btn_user_center_wodeyuyue://我的预约
                // The web page address is the service base URL plus a fixed path plus
                // Constant.StoreId, so the page opened depends on the current store.
                display.jump("我的预约", ServiceUrlManager.getServiceBaseUrl() + "/webapp/wapindex/#/appointment/"
                                + Constant.StoreId,
                        false, false);
                break;
            case R.id.btn_user_center_wodepingtuan://我的拼团
                display.jump("我的拼团", ServiceUrlManager.getServiceBaseUrl() + "/webapp/groupbuy/#/mybuy/"
                                + Constant.StoreId,
                        true, false);
                break;
            case R.id.btn_daifukuan://待付款
                // The five order buttons differ only in the Constant.Order value passed, which
                // selects the order list shown.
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
            default:
                break;
        }
    }

}
