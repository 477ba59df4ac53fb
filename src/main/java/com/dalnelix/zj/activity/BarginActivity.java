/*
 * Shows one bargain (price-cut) offer and drives its action buttons. initAction reads the bargain
 * id from the launching Intent and prepares the helper grid, and initData fetches the detail. The
 * fetch callback stores order state, then setView fills prices, images, rules, helpers and a
 * countdown and ends in setbutton. setbutton picks labels and visibility for btnGray and btnColor
 * from the stored flags, stock and order status. onViewClicked later reads those labels back to
 * choose the request or screen to open, and a successful first cut fetches the detail again so the
 * whole setView path reruns.
 */
package com.dalnelix.zj.activity;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalnelix.zj.R;
import com.dalnelix.zj.activity.base.BABaseActivity;
import com.dalnelix.zj.adapter.KanTeamRvAdap;
import com.dalnelix.zj.adapter.base.ImageNormalAdapter2;
import com.dalnelix.zj.binner.BannerView;
import com.dalnelix.zj.binner.OnBannerClickListener;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.controller.ActivityController;
import com.dalnelix.zj.controller.IServiece;
import com.dalnelix.zj.entity.BargainFirst;
import com.dalnelix.zj.entity.BarginDetailModal;
import com.dalnelix.zj.entity.ContentImageAdNavListVo;
import com.dalnelix.zj.entity.OrderBean;
import com.dalnelix.zj.utils.DateUtils;
import com.dalnelix.zj.utils.SizeUtil;
import com.dalnelix.zj.utils.StringTools;
import com.dalnelix.zj.utils.TimeCountdown;
import com.dalnelix.zj.utils.ToastTools;
import com.dalnelix.zj.utils.view.MyProgressBar;
import com.dalnelix.zj.xrecyclerview.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * initGui, initAction and initData are overrides of BABaseActivity; the latter two use fields that
 * are null until ButterKnife.bind in initGui has run, so they depend on the base class calling
 * initGui first.
 */
public class BarginActivity extends BABaseActivity {

    @Bind(R.id.bv_bargin_pic)
    BannerView bvBarginPic;
    @Bind(R.id.tv_surplus)
    TextView tvSurplus;
    @Bind(R.id.tv_is_self)
    TextView tvIsSelf;
    @Bind(R.id.tv_bargain_pro_name)
    TextView tvBargainProName;
    @Bind(R.id.tv_bargin_day)
    TextView tvBarginDay;
    @Bind(R.id.tv_bargin_hour)
    TextView tvBarginHour;
    @Bind(R.id.tv_bargin_minute)
    TextView tvBarginMinute;
    @Bind(R.id.tv_bargin_second)
    TextView tvBarginSecond;
    @Bind(R.id.tv_now_pirce)
    TextView tvNowPirce;
    @Bind(R.id.pb_price)
    MyProgressBar pbPrice;
    @Bind(R.id.tv_pirce_baseline)
    TextView tvPirceBaseline;
    @Bind(R.id.tv_pirce_original)
    TextView tvPirceOriginal;
    @Bind(R.id.tv_kan_title1)
    TextView tvKanTitle1;
    @Bind(R.id.tv_bargain_wfsm)
    TextView tvBargainWfsm;
    @Bind(R.id.tv_kan_title2)
    TextView tvKanTitle2;
    @Bind(R.id.tv_kan_num)
    TextView tvKanNum;
    @Bind(R.id.btn_all_kan)
    TextView btnAllKan;
    @Bind(R.id.rv_tuan_icon)
    MyRecyclerView rvTuanIcon;
    @Bind(R.id.rl_kan_team)
    RelativeLayout rlKanTeam;
    @Bind(R.id.tv_kan_title3)
    TextView tvKanTitle3;
    @Bind(R.id.tv_kan_title4)
    TextView tvKanTitle4;
    @Bind(R.id.wv_bargain_detail)
    WebView wvBargainDetail;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    @Bind(R.id.ll_back_color)
    LinearLayout llBackColor;
    @Bind(R.id.webview_title_text)
    TextView webviewTitleText;
    @Bind(R.id.btn_gray)
    TextView btnGray;
    @Bind(R.id.btn_color)
    TextView btnColor;
    @Bind(R.id.ll_countdown)
    LinearLayout ll_countdown;
    @Bind(R.id.tv_self_kan_num)
    TextView tvSelfKanNum;
    @Bind(R.id.btn_bargain_share)
    TextView btnBargainShare;
    @Bind(R.id.btn_close_share)
    RelativeLayout btnCloseShare;
    /**
     * Starts as an empty list handed to the adapter; setView replaces it with the server list and
     * passes that to setList, so the field and the adapter refer to the same list after each load.
     */
    private List<BarginDetailModal.KanuserListBean> kanuserList;
    private KanTeamRvAdap kanTeamRvAdap;
    private ActivityController controller;
    /**
     * Set in setView from the loaded bargain and sent by buyNow; it stays null until a detail
     * containing a bargain has arrived.
     */
    private String product_id;
    /**
     * Read once in initAction and reused by every request, the share poster and each re-fetch;
     * null if the Intent lacked the extra.
     */
    private String bargin_id;
    // the activity's end countdown, cancelled with the screen
    private CountDownTimer endCountDown;
    /**
     * Intent extra key for the bargain id; whatever starts this screen must put the id under this
     * key.
     */
    public static String barginId_TAG = "barginId_TAG";
    /**
     * Poster inputs filled by initBanner and setView; they keep their empty defaults when the
     * detail has no images or no bargain.
     */
    private String sharePic="";
    private String shareName="";
    private String sharePrice="";
    /**
     * These copy the detail's state flags and feed setbutton and setbutton2; until the first
     * successful load they keep their defaults, and is_start 0 makes setbutton change nothing.
     */
    private boolean is_share_link=false;
    private int is_start=0;
    private int is_over=0;
    /**
     * Stock parsed from the inventory string; a value of 0 or less turns every buying label in
     * setbutton2 cases 0 to 3 into the sold-out one.
     */
    private int quantity=0;
    private int myhelp_kanuser_count=0;//为0时显示“帮TA砍一刀”按钮
    private int status = -1;//订单状态，0和1时显示“立即付款”
    private String order_no;//付款时使用的订单号
    private String pro_price;//购买时传入的当前价

    @Override
    protected int getContentLayout() {
        return R.layout.activity_bargin;
    }

    @Override
    protected void initGui() {
        // Must come first: every line below uses fields that stay null until the generated binder
        // fills them.
        ButterKnife.bind(this);
        tvSurplus.setBackgroundColor(Constant.getMaincolor());
        tvIsSelf.setBackground(SizeUtil.getRoundDrawable(tvIsSelf, 8, new int[]{5, 3, 5, 3}));
        tvBarginDay.setBackground(SizeUtil.getRoundDrawable(tvBarginDay, 10));
        tvBarginHour.setBackground(SizeUtil.getRoundDrawable(tvBarginHour, 10));
        tvBarginMinute.setBackground(SizeUtil.getRoundDrawable(tvBarginMinute, 10));
        tvBarginSecond.setBackground(SizeUtil.getRoundDrawable(tvBarginSecond, 10));
        btnColor.setBackgroundColor(Constant.getMaincolor());
        tvNowPirce.setTextColor(Constant.getMaincolor());
        String color = Constant.themeColor;
        // With a six-digit theme color such as #FF5500 this yields #33FF5500, the same color at
        // alpha 0x33 (about 20% opacity) for the page background; s2 uses alpha 0x77 (about 47%).
        // Color.parseColor throws IllegalArgumentException if the joined string is not a valid
        // color.
        String s = "#33" + color.replaceAll("#", "");
        llBackColor.setBackgroundColor(Color.parseColor(s));
        String s2 = "#77" + color.replaceAll("#", "");
        tvKanTitle1.setBackground(SizeUtil.getRoundDrawable(Color.parseColor(s2), 30, tvKanTitle1, new int[]{20, 5, 20, 5}));
        tvKanTitle2.setBackground(SizeUtil.getRoundDrawable(Color.parseColor(s2), 30, tvKanTitle2, new int[]{20, 5, 20, 5}));
        tvKanTitle3.setBackground(SizeUtil.getRoundDrawable(Color.parseColor(s2), 30, tvKanTitle3, new int[]{20, 5, 20, 5}));
        tvKanTitle4.setBackground(SizeUtil.getRoundDrawable(Color.parseColor(s2), 30, tvKanTitle4, new int[]{20, 5, 20, 5}));
    }

    @Override
    protected void initAction() {
        bargin_id=getIntent().getStringExtra(barginId_TAG);
        controller=new ActivityController();
        kanuserList = new ArrayList<BarginDetailModal.KanuserListBean>();
        kanTeamRvAdap = new KanTeamRvAdap(activity, kanuserList);
        // Five helper avatars per row.
        rvTuanIcon.setLayoutManager(new GridLayoutManager(this, 5));
        rvTuanIcon.setAdapter(kanTeamRvAdap);
        kanTeamRvAdap.getItemViewType(-1);
    }

    @Override
    protected void initData() {
        // Loading starts only here; getDetail is called again after a successful first cut.
        getDetail();
    }

    /**
     * Shows the progress dialog, requests the detail and hides the dialog on both outcomes; on
     * failure only a toast appears and the screen keeps what it showed before.
     */
    private void getDetail() {
        showProgressDialog();
        controller.getBarginDetail(bargin_id, new IServiece.IBarginDetail() {
            @Override
            public void onSuccess(BarginDetailModal barginDetailModal, OrderBean my_order) {
                hideProgressDialog();
                // Without an order, status keeps -1 or its last loaded value, and order_no keeps
                // its previous value, so the status check in setbutton2 case 3 offers a new
                // purchase rather than payment.
                if(my_order!=null){
                    status=my_order.getStatus();
                    order_no=my_order.getOrder_no();
                }
                setView(barginDetailModal);
            }

            @Override
            public void onFailure(String error) {
                hideProgressDialog();
                ToastTools.showShort(error);
            }
        });
    }

    private void initBanner(List<ContentImageAdNavListVo> images) {
        // A null or empty list changes nothing, so the banner and sharePic keep any earlier
        // values.
        if (images != null && images.size() > 0) {
            // The first image also serves as the share poster picture.
            sharePic=images.get(0).getImage();
            bvBarginPic.setAdapter(new ImageNormalAdapter2(activity, images, 0));
            // With exactly one image, BannerView is given hint gravity -1; other counts keep its
            // default.
            if (images.size() == 1) {
                bvBarginPic.setHintGravity(-1);
            }
            // 10 dp of hint padding on the left, right and bottom, converted to pixels for the
            // screen density.
            bvBarginPic.setHintPadding(SizeUtil.dip2px(activity, 10.0F), 0, SizeUtil.dip2px(activity, 10.0F), SizeUtil.dip2px(activity, 10.0F));
            bvBarginPic.setOnBannerClickListener(new OnBannerClickListener() {
                @Override
                public void onItemClick(int position) {

                }
            });
        }
    }

    private void setView(BarginDetailModal barginDetailModal) {
        // The badge shows only when is_self_support is 0 and hides for any other value.
        tvIsSelf.setVisibility(barginDetailModal.getIs_self_support()==0 ? View.VISIBLE : View.GONE);
        is_start=barginDetailModal.getIsStar();
        is_over=barginDetailModal.getIs_over();
        is_share_link=barginDetailModal.isIs_share_link();
        myhelp_kanuser_count=barginDetailModal.getMyhelp_kanuser_count();
        if (barginDetailModal.getProductImages() != null && barginDetailModal.getProductImages().size() > 0) {
            initBanner(barginDetailModal.getProductImages());
        }
        if (barginDetailModal.getBargain() != null) {
            BarginDetailModal.BargainBean bargain = barginDetailModal.getBargain();
            // Falls back to 砍价 ("bargain") when wxtitle is null.
            webviewTitleText.setText(bargain.getWxtitle()!=null ? bargain.getWxtitle() :"砍价");
            //商品id
            product_id=bargain.getProduct_id();
            // Integer.valueOf throws NumberFormatException for a non-numeric inventory string; a
            // null inventory counts as 0 and leads to the sold-out state.
            quantity = Integer.valueOf(bargain.getInventory() != null ? bargain.getInventory() : "0");
            tvSurplus.setText("仅剩" + (bargain.getInventory() != null ? bargain.getInventory() : "0") + "件");
            //商品名
            tvBargainProName.setText(bargain.getName() != null ? bargain.getName() : "");
            shareName=bargain.getName();
            //最底价
            tvPirceBaseline.setText("最底价:￥" + bargain.getMinimum()/100.0);
            //原价
            tvPirceOriginal.setText("原价:￥" + bargain.getOriginal()/100.0);
            sharePrice=""+bargain.getOriginal()/100.0;
            //当前价
            tvNowPirce.setText("当前价:￥" + (bargain.getOriginal() - bargain.getKan_total_money())/100.0);
            pro_price = "" +  (bargain.getOriginal() - bargain.getKan_total_money()) / 100.0;

            //按原价和当前价设置进度
            int max = (int) bargain.getOriginal() / 100;
            pbPrice.setMax(max);
            int progress = (int) (bargain.getOriginal() - bargain.getKan_total_money()) / 100;
            pbPrice.setProgress(progress);

            //玩法说明
            tvBargainWfsm.setText("1.自己砍下第一刀即发起砍价活动；\n2.分享给朋友可以帮忙砍价；\n3.未看见至最底价时，用户可在当前满意的价格进行购买下单。\n\n活动时间："+DateUtils.formatDate(bargain.getStart_time()+"000")+"~"+DateUtils.formatDate(bargain.getEnd_time()+"000"));
            //商品详情
            if (bargain.getInfo() != null) {
                wvBargainDetail.setVisibility(View.VISIBLE);
                // Backslashes are stripped before StringTools.getNewContent, and the null base URL
                // loads the result as standalone HTML.
                wvBargainDetail.loadDataWithBaseURL(null, StringTools.getNewContent(bargain.getInfo().replace("\\", "")), "text/html", "UTF-8", null);
            } else {
                // tvEmpty is only ever made visible in this class, so once a bargain without info
                // has loaded, it stays shown.
                wvBargainDetail.setVisibility(View.GONE);
                tvEmpty.setVisibility(View.VISIBLE);
            }

            //活动结束倒计时
            // a detail shown again replaces the countdown running before it
            if (endCountDown != null) {
                endCountDown.cancel();
            }
            // Long.parseLong throws on a non-numeric end_time. The callback expects a
            // comma-separated string with at least four parts, such as 2,05,30,10 for day, hour,
            // minute and second; fewer parts raise ArrayIndexOutOfBoundsException.
            endCountDown = TimeCountdown.getKanCountDown(Long.parseLong(bargain.getEnd_time()), new TimeCountdown.ICountDown() {
                @Override
                public void getCountDown(String count) {
                    String[] split = count.split(",");
                    tvBarginDay.setText(split[0]);
                    tvBarginHour.setText(split[1]);
                    tvBarginMinute.setText(split[2]);
                    tvBarginSecond.setText(split[3]);
                }
            });
        }
        //砍价团
        if(barginDetailModal.getKanuser_list()!=null && barginDetailModal.getKanuser_list().size()>0){
            tvKanTitle2.setVisibility(View.VISIBLE);
            rlKanTeam.setVisibility(View.VISIBLE);
            // The heading reads 砍价亲友团 (n), where n is the number of helpers.
            tvKanNum.setText("砍价亲友团（" + barginDetailModal.getKanuser_list().size() + "）");
            kanuserList = barginDetailModal.getKanuser_list();
            kanTeamRvAdap.setList(kanuserList);
        }else {//砍价数为0，隐藏
            // A null or empty list hides the heading and the grid but leaves the adapter holding
            // the previous list.
            tvKanTitle2.setVisibility(View.GONE);
            rlKanTeam.setVisibility(View.GONE);
        }
        // Runs after every load, even when there is no bargain, using the flags stored above.
        setbutton();
    }

    /**
     * 按钮切换：is_start 1=未开始，2=已结束，3=已关闭，4=按 is_over 切换
     */
    private void setbutton() {
        // Any is_start other than 1 to 4, including the default 0, leaves both buttons as they
        // were.
        switch (is_start){
            case 1:
                ll_countdown.setVisibility(View.GONE);
                btnColor.setVisibility(View.GONE);
                btnGray.setVisibility(View.VISIBLE);
                btnGray.setText("活动未开始");
                break;
            case 2:
                ll_countdown.setVisibility(View.GONE);
                btnColor.setVisibility(View.GONE);
                btnGray.setVisibility(View.VISIBLE);
                btnGray.setText("活动已结束");
                break;
            case 3:
                ll_countdown.setVisibility(View.GONE);
                btnColor.setVisibility(View.GONE);
                btnGray.setVisibility(View.VISIBLE);
                btnGray.setText("活动已关闭");
                break;
            case 4:
                setbutton2();
                break;
        }
    }
    private void setbutton2() {
        switch (is_over) {
            case 0:
                if(quantity>0){
                    btnColor.setVisibility(View.VISIBLE);
                    btnGray.setVisibility(View.GONE);
                    btnColor.setText("砍下第一刀");
                }else {
                    btnColor.setVisibility(View.GONE);
                    btnGray.setVisibility(View.VISIBLE);
                    btnGray.setText("商品已售罄");
                    ll_countdown.setVisibility(View.GONE);
                }
                break;
            case 1:
                if(quantity>0){
                    if(is_share_link){
                        if(myhelp_kanuser_count==0){//如果为0，显示下面两个按钮
                            btnColor.setVisibility(View.VISIBLE);
                            btnGray.setVisibility(View.VISIBLE);
                            btnGray.setText("我也要玩");
                            btnColor.setText("帮TA砍一刀");
                        }else {
                            btnColor.setVisibility(View.VISIBLE);
                            btnGray.setVisibility(View.GONE);
                            btnColor.setText("我也要玩");
                        }
                    }else {
                        btnColor.setVisibility(View.VISIBLE);
                        btnGray.setVisibility(View.VISIBLE);
                        btnGray.setText("立即分享");
                        btnColor.setText("立即购买");
                    }
                }else {
                    btnColor.setVisibility(View.GONE);
                    btnGray.setVisibility(View.VISIBLE);
                    btnGray.setText("商品已售罄");
                    ll_countdown.setVisibility(View.GONE);
                }
                break;
            case 2:
                if(quantity>0){
                    btnGray.setVisibility(View.GONE);
                    btnColor.setVisibility(View.VISIBLE);
                    if(!is_share_link) {
                        btnColor.setText("立即购买");
                    }else {
                        btnColor.setText("我也要玩");
                    }
                }else {
                    btnColor.setVisibility(View.GONE);
                    btnGray.setVisibility(View.VISIBLE);
                    btnGray.setText("商品已售罄");
                    ll_countdown.setVisibility(View.GONE);
                }
                break;
            case 3:
                if(quantity>0){
                    btnGray.setVisibility(View.GONE);
                    btnColor.setVisibility(View.VISIBLE);
                    if(!is_share_link) {
                        // Pays the order loaded in getDetail; any other status, including -1 when
                        // no order came back, offers a new purchase instead.
                        if(status==0||status==1){
                            btnColor.setText("立即付款");
                        }else {
                            btnColor.setText("立即购买");
                        }
                    }else {
                        btnColor.setText("我也要玩");
                    }
                }else {
                    btnColor.setVisibility(View.GONE);
                    btnGray.setVisibility(View.VISIBLE);
                    btnGray.setText("商品已售罄");
                    ll_countdown.setVisibility(View.GONE);
                }
                break;
            case 4:
                // For a shared-link visitor this case leaves the buttons unchanged.
                if(!is_share_link) {
                    btnColor.setVisibility(View.GONE);
                    btnGray.setVisibility(View.VISIBLE);
                    btnGray.setText("砍价已结束");
                    ll_countdown.setVisibility(View.GONE);
                }
                break;
            // This case ignores quantity and shows a button even when there is no stock.
            case 5:
                btnGray.setVisibility(View.GONE);
                btnColor.setVisibility(View.VISIBLE);
                if(!is_share_link) {
                    btnColor.setText("立即付款");
                }else {
                    btnColor.setText("我也要玩");
                }
                break;
        }
    }

    @OnClick({R.id.btn_gray, R.id.btn_color,R.id.btn_bargain_share,R.id.btn_close_share,R.id.btn_all_kan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_gray:
                String gray_txt = btnGray.getText().toString();
                switch (gray_txt) {
                    case "活动未开始":
                        break;
                    case "活动已结束":
                        break;
                    case "活动已关闭":
                        break;
                    case "商品已售罄":
                        break;
                    case "砍价已结束":
                        break;
                    case "立即分享":
                        share();
                        break;
                    case "我也要玩":
                        iPlay();
                        break;
                }
                break;
            case R.id.btn_color:
                String colot_txt = btnColor.getText().toString();
                switch (colot_txt){
                    case "砍下第一刀":
                        bargainFirst();
                        break;
                    case "帮TA砍一刀":
                        bargainOnce();
                        break;
                    case "我也要玩":
                        iPlay();
                        break;
                    case "立即购买":
                        buyNow();
                        break;
                    case "立即付款":
                        payNow();
                        break;
                }
                break;
            case R.id.btn_close_share:
                // Closing only hides the overlay; the share button also hides it and then opens
                // the poster.
                btnCloseShare.setVisibility(View.GONE);
                break;
            case R.id.btn_bargain_share:
                btnCloseShare.setVisibility(View.GONE);
                share();
                break;
        }
    }

    //我也要玩
    private void iPlay() {

    }
    /**
     * 分享海报
     */
    private void share() {
        // Passes the collected picture, name and original price with a fixed page path and the
        // bargain id; the values are whatever the last load set.
        display.goSharePoster(sharePic,shareName,sharePrice,"pages/bargain/index",bargin_id,"1");
    }

    //砍下第一刀
    private void bargainFirst() {
        showProgressDialog();
        // Disabling btnColor blocks a second request while this one runs; both callbacks enable it
        // again.
        btnColor.setEnabled(false);
        controller.barginFirst(bargin_id, new IServiece.IBargainFirst() {
            @Override
            public void onSuccess(BargainFirst bargainFirst) {
                hideProgressDialog();
                btnColor.setEnabled(true);
                // A null result leaves the screen unchanged. Otherwise the cut amount appears in
                // the overlay, and the detail is fetched again, which recomputes price, helpers
                // and buttons and replaces the countdown.
                if(bargainFirst!=null){
                    tvSelfKanNum.setText("￥"+bargainFirst.getDao());
                    btnCloseShare.setVisibility(View.VISIBLE);
                    getDetail();
                }
            }

            @Override
            public void onFailure(String error) {
                hideProgressDialog();
                btnColor.setEnabled(true);
            }
        });
    }
    //帮TA砍一刀
    private void bargainOnce() {

    }

    //购买
    private void buyNow() {
        showProgressDialog();
        btnColor.setEnabled(false);
        // Sends the current price string computed in setView; on success the returned order number
        // opens payment and finish() closes this screen, while on failure the button is re-enabled
        // and a toast shows the error.
        controller.barginBuy(product_id,bargin_id,pro_price, new IServiece.IString() {
            @Override
            public void success(String okStr) {
                btnColor.setEnabled(true);
                hideProgressDialog();
                display.goOrderPay(okStr);//okStr为订单号
                finish();
            }

            @Override
            public void faied(String error) {
                btnColor.setEnabled(true);
                hideProgressDialog();
                ToastTools.showShort(error);
            }
        });
    }
    //付款
    private void payNow() {
        // Uses the order number from the last detail load; it is null if no order came back.
        display.goOrderPay(order_no);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so its ticks no longer update the views of a destroyed screen.
        if (endCountDown != null) {
            endCountDown.cancel();
        }
    }
}
