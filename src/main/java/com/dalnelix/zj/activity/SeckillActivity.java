/*
 * Shows one seckill item and lets the user buy or share it. initGui binds and colours the views
 * and sets up the detail WebView, initAction creates the controller, and initData reads the
 * seckill id from the intent and requests its detail; initData relies on the controller already
 * existing. On success, setView fills the banner, prices, quantity, status, countdown, name and
 * HTML detail from the SeckillModal and stores the product id and share image in fields. Those
 * fields are read later by goPay, which requests an order and opens payment, and by the share
 * click, which opens the poster screen.
 */
package com.dalnelix.zj.activity;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalnelix.zj.R;
import com.dalnelix.zj.activity.base.BABaseActivity;
import com.dalnelix.zj.adapter.base.ImageNormalAdapter2;
import com.dalnelix.zj.binner.BannerView;
import com.dalnelix.zj.binner.OnBannerClickListener;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.controller.ActivityController;
import com.dalnelix.zj.controller.IServiece;
import com.dalnelix.zj.entity.ContentImageAdNavListVo;
import com.dalnelix.zj.entity.SeckillModal;
import com.dalnelix.zj.utils.AutoLineTextView;
import com.dalnelix.zj.utils.SizeUtil;
import com.dalnelix.zj.utils.StringTools;
import com.dalnelix.zj.utils.ToastTools;

import java.util.List;

public class SeckillActivity extends BABaseActivity {
    /**
     * Intent extra key under which the caller passes the seckill id; read in initData.
     */
    public static String skillId_TAG = "skillId_TAG";
    @Bind(R.id.webview_title_text)
    TextView webviewTitleText;
    @Bind(R.id.bv_skill_pic)
    BannerView bvSkillPic;
    @Bind(R.id.tv_price_new)
    TextView tvPriceNew;
    @Bind(R.id.tv_price_old)
    TextView tvPriceOld;
    @Bind(R.id.tv_count)
    TextView tvCount;
    @Bind(R.id.tv_is_start)
    TextView tvIsStart;
    @Bind(R.id.tv_count_down)
    TextView tvCountDown;
    @Bind(R.id.rl_seckill_bar)
    RelativeLayout rlSeckillBar;
    @Bind(R.id.tv_twxq)
    TextView tvTwxq;
    @Bind(R.id.wv_kill_detail)
    WebView wvKillDetail;
    @Bind(R.id.btn_buy)
    Button btnBuy;
    @Bind(R.id.ll_share_kill)
    LinearLayout llShareKill;
    @Bind(R.id.tv_pro_name)
    TextView tvProName;
    @Bind(R.id.tv_is_self)
    TextView tvIsSelf;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    /**
     * Replaced in initData by the intent extra, so it becomes null if the caller passed none; sent
     * with both the order request and the share call.
     */
    String seckill_id = "";
    String shareName = "";
    /**
     * Set to the first banner image in initBanner; stays empty when the detail has no images.
     */
    String sharePic = "";
    String sharePrice = "";
    /**
     * Filled from the product info in setView; goPay sends whatever value it holds, including the
     * initial empty string.
     */
    String pro_id = "";
    String order_no;
    private ActivityController controller;


    @Override
    protected int getContentLayout() {
        return R.layout.activity_seckill;
    }

    @Override
    protected void initGui() {

        // Must run first: every line below uses bound fields, which are null until bind.
        ButterKnife.bind(this);
        tvIsSelf.setBackground(SizeUtil.getRoundDrawable(tvIsSelf,8,new int[]{5,3,5,3}));
        tvProName = (TextView) findViewById(R.id.tv_pro_name);
        // The app's main colour from Constant is applied to every accent view so the screen
        // follows the configured theme.
        rlSeckillBar.setBackgroundColor(Constant.getMaincolor());
        llShareKill.setBackgroundColor(Constant.getMaincolor());
        tvIsStart.setTextColor(Constant.getMaincolor());
        tvCountDown.setTextColor(Constant.getMaincolor());
        tvTwxq.setTextColor(Constant.getMaincolor());
        btnBuy.setBackgroundColor(Constant.getMaincolor());
        tvTwxq.setText(">>图文详情<<");
        // A 50 percent initial scale with a wide viewport and overview mode lays the page out wide
        // and zooms it to fit, while the 300 percent text zoom keeps the text readable at that
        // scale.
        wvKillDetail.setInitialScale(50);
        WebSettings webSettings = wvKillDetail.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setTextZoom(300);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

    }

    @Override
    protected void initAction() {
        controller = new ActivityController();
    }

    @Override
    protected void initData() {
        // getStringExtra returns null when the extra is missing, and that null is passed to
        // getDetail unchanged.
        seckill_id = getIntent().getStringExtra(skillId_TAG);
        getDetail(seckill_id);
    }

    /**
     * 获取详情
     */
    private void getDetail(String id) {
        // The progress dialog is hidden in both callbacks; a null model on success leaves every
        // view at its layout default.
        showProgressDialog();
        controller.getSeckillDetail(id, new IServiece.ISeckillDetail() {
            @Override
            public void onSuccess(SeckillModal content) {
                hideProgressDialog();
                if (content != null) {
                    setView(content);
                }
            }

            @Override
            public void onFailure(String error) {
                hideProgressDialog();
                ToastTools.showShort(error);
            }
        });
    }

    /**
     * Each section is filled only when its part of the model is non-null, so a missing part leaves
     * those views as they were.
     */
    private void setView(SeckillModal content) {
        /**
         * 是否自营
         */
        tvIsSelf.setVisibility(content.getProductInfo()!=null&&content.getProductInfo().getIs_self_support()==0?View.VISIBLE:View.GONE);

        /**
         * 订单号
         */
        if (content.getOrder_info()!=null){
            // order_no keeps its previous value when the order info has no number.
            if (content.getOrder_info().getOrder_no()!=null){
                order_no = content.getOrder_info().getOrder_no();
            }
        }

        /**
         * 顶部轮播图
         */
        if (content.getProduct_imgs()!=null&&content.getProduct_imgs().size()>0){
            initBanner(content.getProduct_imgs());
        }
        /**
         * 活动数据
         */
        if (content.getSeckillInfo()!=null){
            SeckillModal.SeckillInfoBean seckillInfo = content.getSeckillInfo();
            // The title falls back to "秒杀" when the name is null or empty.
            webviewTitleText.setText(seckillInfo.getName()!=null&&!TextUtils.isEmpty(seckillInfo.getName())?seckillInfo.getName():"秒杀");
            // Prices get a "￥" prefix and the quantity a "件" suffix; a missing value shows as an
            // empty string.
            tvPriceNew.setText(seckillInfo.getSeckill_price()!=null?"￥"+seckillInfo.getSeckill_price():"");
            tvCount.setText(content.getQuantity()!=null?content.getQuantity()+"件":"");

            //是否开始 1未开始 2已结束 3已关闭 其他为进行中
            switch (content.getIs_start()){
                // Any is_start value other than 1, 2 or 3 counts as running.
                default:
                    String end = seckillInfo.getEnd_time();
                    // Long.valueOf throws if end_time is null or not numeric, so a running sale
                    // needs a valid end time.
                    long endTime = Long.valueOf(end);
                    // end_time is taken as seconds and scaled to milliseconds, then integer
                    // division truncates to whole days: an end 2.5 days away gives 2, and less
                    // than a day away gives "0天后结束".
                    int day = (int) ((endTime* 1000-System.currentTimeMillis())/(60*60*24*1000));
                    btnBuy.setEnabled(true);
                    btnBuy.setText("立即购买");
                    btnBuy.setBackgroundColor(Constant.getMaincolor());
                    tvIsStart.setText("秒杀中......");
                    tvCountDown.setText(day+"天后结束");
                    break;
                // Cases 1 to 3 all disable the buy button, grey it and replace the countdown with
                // "-"; only the status text differs.
                case 1:
                    tvIsStart.setText("活动未开始");
                    tvCountDown.setText("-");
                    btnBuy.setEnabled(false);
                    btnBuy.setText("活动未开始");
                    btnBuy.setBackgroundColor(getResources().getColor(R.color.gray));
                    break;
                case 2:
                    tvIsStart.setText("活动已结束");
                    tvCountDown.setText("-");
                    btnBuy.setEnabled(false);
                    btnBuy.setText("活动已结束");
                    btnBuy.setBackgroundColor(getResources().getColor(R.color.gray));
                    break;
                case 3:
                    tvIsStart.setText("活动已关闭");
                    tvCountDown.setText("-");
                    btnBuy.setEnabled(false);
                    btnBuy.setText("活动已关闭");
                    btnBuy.setBackgroundColor(getResources().getColor(R.color.gray));
                    break;
            }
        }

        if (content.getProductInfo()!=null){
            SeckillModal.ProductInfoBean productInfo = content.getProductInfo();
            /**
             * 名称
             */
            tvProName.setText(productInfo.getName()!=null?productInfo.getName():"...");
            /**
             * 商品图文详情
             */
           if (productInfo.getInfo()!=null&&!TextUtils.isEmpty(productInfo.getInfo())){
               // The detail WebView is shown only when info is non-empty; otherwise the tvEmpty
               // placeholder takes its place.
               tvEmpty.setVisibility(View.GONE);
               wvKillDetail.setVisibility(View.VISIBLE);
               // Backslashes are stripped before the HTML goes to StringTools.getNewContent, and
               // the result is loaded as UTF-8 text/html with no base URL.
               wvKillDetail.loadDataWithBaseURL(null, StringTools.getNewContent(productInfo.getInfo().replace("\\","")), "text/html", "UTF-8", null);
            }else {
               tvEmpty.setVisibility(View.VISIBLE);
               wvKillDetail.setVisibility(View.GONE);
           }

            /**
             * 原价
             */
            tvPriceOld.setText(productInfo.getPrice()!=null?"￥"+productInfo.getPrice():"");
            AutoLineTextView.addLine(tvPriceOld);
           pro_id =  productInfo.getProduct_id();
        }

        // Reads the visibility set at the top of setView, so the badge decision made there also
        // decides whether setTwoMiss is applied to the name.
        if (tvIsSelf.getVisibility() == View.VISIBLE){
            AutoLineTextView.setTwoMiss(tvProName);

        }

    }

    private void initBanner(List<ContentImageAdNavListVo> images) {
        if (images != null && images.size() > 0) {
            // The first image doubles as the share picture passed to the poster screen.
            sharePic = images.get(0).getImage();
            bvSkillPic.setAdapter(new ImageNormalAdapter2(activity, images,0));
            if (images.size()==1){
                bvSkillPic.setHintGravity(-1);
            }
            bvSkillPic.setHintPadding(SizeUtil.dip2px(activity, 10), 0, SizeUtil.dip2px(activity, 10), SizeUtil.dip2px(activity, 10));
            //设置点击事件
            bvSkillPic.setOnBannerClickListener(new OnBannerClickListener() {
                @Override
                public void onItemClick(int position) {

                }
            });
        }
    }

    /**
     * 前往支付页
     */
    private void goPay() {
        showProgressDialog();
        // The button stays disabled while the request runs, so a second order cannot be started;
        // both callbacks enable it again.
        btnBuy.setEnabled(false);
        controller.getSeckillOrder(pro_id, "0", 1, seckill_id, new IServiece.IString() {
            @Override
            public void success(String str) {
                btnBuy.setEnabled(true);
                hideProgressDialog();
                // The success string is handed to the payment screen, then finish removes this
                // screen from the back stack.
                display.goOrderPay(str);
                finish();
            }

            @Override
            public void faied(String error) {
                btnBuy.setEnabled(true);
                hideProgressDialog();
                ToastTools.showShort(error);
            }
        });
    }

    @OnClick({R.id.ll_share_kill, R.id.btn_buy})
    public void onViewClicked(View view) {
        // Both debounced listeners land here, so the view id selects the action.
        switch (view.getId()) {
            case R.id.ll_share_kill:
                // Name and price are read from the displayed text, so the price carries its "￥"
                // prefix, or is an empty string if the detail never loaded.
                shareName = tvProName.getText().toString();
                sharePrice = tvPriceNew.getText().toString();
                display.goSharePoster(sharePic,shareName,sharePrice, "pages/seckill/index",seckill_id,"1");
                break;
            case R.id.btn_buy:
             goPay();
                break;
        }
    }
}
