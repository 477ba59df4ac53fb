/*
 * Shows one presale product. It reads the presale id from the launching intent, fetches its
 * detail, fills the page, runs an end-of-sale countdown, and drives a buy panel where the user
 * picks property values and a count before an order request is sent. setView relies on initGui
 * having bound the views and initAction having built the formatter, controller and property
 * adapter. Per-unit prices, the stock limit and the current pid/vid picks live in fields shared by
 * setView, the property-pick callback and the click handler, which multiply the unit prices by the
 * shown count. A successful order hands the returned string to display.goOrderPay and finishes the
 * activity.
 */
package com.dalnelix.zj.activity;

import android.os.CountDownTimer;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dalnelix.zj.R;
import com.dalnelix.zj.activity.base.BABaseActivity;
import com.dalnelix.zj.adapter.ExpandCateAdapter;
import com.dalnelix.zj.adapter.base.ImageNormalAdapter2;
import com.dalnelix.zj.binner.BannerView;
import com.dalnelix.zj.binner.OnBannerClickListener;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.controller.ActivityController;
import com.dalnelix.zj.controller.IServiece;
import com.dalnelix.zj.entity.ContentImageAdNavListVo;
import com.dalnelix.zj.entity.PresaleDetail;
import com.dalnelix.zj.entity.PresaleInfoBean;
import com.dalnelix.zj.entity.PropertyListBean;
import com.dalnelix.zj.entity.PropertyModal;
import com.dalnelix.zj.entity.SkuListBean;
import com.dalnelix.zj.utils.DateUtils;
import com.dalnelix.zj.utils.SizeUtil;
import com.dalnelix.zj.utils.StringTools;
import com.dalnelix.zj.utils.TimeCountdown;
import com.dalnelix.zj.utils.ToastTools;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class PresaleActivity extends BABaseActivity{
    @Bind(R.id.webview_title_text)
    TextView webviewTitleText;
    @Bind(R.id.bv_presale_pic)
    BannerView bvPresalePic;
    @Bind(R.id.tv_presale_front_money)
    TextView tvPresaleFrontMoney;
    @Bind(R.id.tv_presale_txt)
    TextView tvPresaleTxt;
    @Bind(R.id.tv_presale_day)
    TextView tvPresaleDay;
    @Bind(R.id.tv_presale_hour)
    TextView tvPresaleHour;
    @Bind(R.id.tv_presale_minute)
    TextView tvPresaleMinute;
    @Bind(R.id.tv_presale_second)
    TextView tvPresaleSecond;
    @Bind(R.id.tv_presale_pro_name)
    TextView tvPresaleProName;
    @Bind(R.id.tv_presale_reserve)
    TextView tvPresaleReserve;
    @Bind(R.id.tv_presale_stock)
    TextView tvPresaleStock;
    @Bind(R.id.btn_presale_share)
    LinearLayout btnPresaleShare;
    @Bind(R.id.tv_presale_ysgz)
    TextView tvPresaleYsgz;
    @Bind(R.id.tv_presale)
    TextView tvPresale;
    @Bind(R.id.tv_presale_end)
    TextView tvPresaleEnd;
    @Bind(R.id.tv_weikuan)
    TextView tvWeikuan;
    @Bind(R.id.tv_weikuan_end)
    TextView tvWeikuanEnd;
    @Bind(R.id.tv_reduce_weikuan)
    TextView tvReduceWeikuan;
    @Bind(R.id.tv_presale_desc)
    TextView tv_presale_desc;
    @Bind(R.id.tv_presale_spxq)
    TextView tvPresaleSpxq;
    @Bind(R.id.wv_presale_detail)
    WebView wvPresaleDetail;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    @Bind(R.id.tv_go_presale)
    TextView tvGoPresale;
    @Bind(R.id.iv_alert_preale_pic)
    ImageView ivAlertPrealePic;
    @Bind(R.id.tv_alert_presale_name)
    TextView tvAlertPresaleName;
    @Bind(R.id.tv_alert_dingjin)
    TextView tvAlertDingjin;
    @Bind(R.id.tv_alert_zongjia)
    TextView tvAlertZongjia;
    @Bind(R.id.tv_alert_daoshoujia)
    TextView tvAlertDaoshoujia;
    @Bind(R.id.btn_minus)
    ImageView btnMinus;
    @Bind(R.id.tv_alert_preale_count)
    TextView tvAlertPrealeCount;
    @Bind(R.id.btn_add)
    ImageView btnAdd;
    @Bind(R.id.eplv_property)
    ExpandableListView eplv_property;
    @Bind(R.id.ll_alert_presale_buy)
    LinearLayout llAlertPresaleBuy;

    /**
     * Id of the presale, taken from the intent extra keyed by presaleId_TAG and sent with both the
     * detail request and the order request.
     */
    private String presale_id;
    // the activity's end countdown, cancelled with the screen
    private CountDownTimer endCountDown;
    private ActivityController controller;
    private ExpandCateAdapter expandCateAdapter;
    private List<PropertyListBean> propertyBeanList;
    private List<SkuListBean> skuBeanList;
    /**
     * Upper limit for the count stepper: first the presale stock from setView, then the quantity
     * of whichever SKU the latest property pick matched.
     */
    private int quantity = 0;
    /**
     * Unit deposit, unit price and unit cash reduction; buy_price is price minus privileged_cash,
     * and each is multiplied by the shown count for the panel totals.
     */
    private double front_money = 0;
    private double price = 0;
    private double privileged_cash = 0;
    private double buy_price = 0;
    /**
     * Share fields filled by setView and initBanner and passed as they are to the share poster.
     */
    private String sharePic = "";
    private String shareName = "";
    private String sharePrice = "";
    /**
     * Id of the SKU matched by the current picks; it stays empty until a picked value leads to a
     * match, and it is sent as it is with the order.
     */
    private String sku_id = "";
    /**
     * Last key built by getSku_id, made of pid:vid pairs joined by semicolons.
     */
    private String proper_str = "";
    /**
     * Current pick per property group: pid/vid for group 0, pid1/vid1 for group 1, pid2/vid2 for
     * group 2. setView seeds them with each group's first value.
     */
    private String vid2 = "";
    private String vid1;
    private String vid;
    private String pid;
    private String pid1;
    private String pid2 = "";
    private DecimalFormat df;
    private String product_id;

    /**
     * Intent extra key under which callers pass the presale id.
     */
    public static String presaleId_TAG = "PresaleId_TAG";

    @Override
    protected int getContentLayout() {
        return R.layout.activity_presale;
    }

    @Override
    protected void initGui() {
        // Has to run before any bound field is used below, because binding is what assigns those
        // fields.
        ButterKnife.bind(this);

        tvPresaleFrontMoney.setBackgroundColor(Constant.getMaincolor());
        tvAlertDingjin.setTextColor(Constant.getMaincolor());
        tvPresaleTxt.setTextColor(Constant.getMaincolor());
        tvPresaleDay.setTextColor(Constant.getMaincolor());
        tvPresaleHour.setTextColor(Constant.getMaincolor());
        tvPresaleMinute.setTextColor(Constant.getMaincolor());
        tvPresaleSecond.setTextColor(Constant.getMaincolor());
        tvPresaleYsgz.setTextColor(Constant.getMaincolor());
        tvPresale.setTextColor(Constant.getMaincolor());
        tvWeikuan.setTextColor(Constant.getMaincolor());
        tvWeikuan.setBackground(SizeUtil.getStrokDrawable(tvWeikuan,new int[]{10,5,10,5}));
        tvPresaleSpxq.setTextColor(Constant.getMaincolor());
        tvGoPresale.setBackgroundColor(Constant.getMaincolor());
        eplv_property.setGroupIndicator(null);//消除展开后箭头
    }

    @Override
    protected void initAction() {
        // Two-decimal format for every total recomputed after a count or SKU change, e.g. 99.5 × 2
        // shows as 199.00.
        df = new DecimalFormat("0.00");
        presale_id = getIntent().getStringExtra(presaleId_TAG);
        controller = new ActivityController();
        propertyBeanList = new ArrayList<>();
        expandCateAdapter = new ExpandCateAdapter(this, propertyBeanList);
        eplv_property.setAdapter(expandCateAdapter);
        // Returning true consumes the tap on a group header, so tapping cannot collapse or expand
        // a group.
        eplv_property.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
        // Called by the adapter when a value is picked. Group 0 writes vid, group 1 writes vid1
        // and any later group writes vid2, and then the full selection is looked up as a SKU.
        expandCateAdapter.setiGetId(new ExpandCateAdapter.IGetSku() {
            @Override
            public void getId(int groupPosition, int itemPosition) {
                if (propertyBeanList != null && propertyBeanList.size() > 0) {
                    switch (groupPosition) {
                        case 0:
                            vid = propertyBeanList.get(groupPosition).getValues().get(itemPosition).getVid();
                            break;
                        case 1:
                            vid1 = propertyBeanList.get(groupPosition).getValues().get(itemPosition).getVid();
                            break;
                        default:
                            vid2 = propertyBeanList.get(groupPosition).getValues().get(itemPosition).getVid();
                            break;
                    }

                    // On a match, the SKU's price replaces the unit price and the reduction is
                    // taken off again, then the total and final price are redone for the count
                    // shown. With no match, every value keeps its previous state.
                    SkuListBean skuBean = getSku_id(skuBeanList, propertyBeanList);
                    if (skuBean != null) {
                        sku_id = skuBean.getSku_id();
                        price = Double.parseDouble(String.valueOf(skuBean.getPrice()));
                        buy_price = price - privileged_cash;
                        int count = Integer.parseInt(tvAlertPrealeCount.getText().toString());
                        tvAlertZongjia.setText("总价：￥" + df.format(price * count));
                        tvAlertDaoshoujia.setText("到手价：￥" + df.format(buy_price * count));
                        // The SKU quantity becomes the new limit for the plus button; parseInt
                        // throws if it is not a whole number.
                        quantity = Integer.parseInt(skuBean.getQuantity());
                    }
                }
            }
        });
    }

    /**
     * Builds the selection key from the first propertyBeanList.size() pid/vid pairs and returns
     * the first SKU whose properties string equals it, or null. Example: two groups with pid "1",
     * vid "10", pid1 "2", vid1 "20" give "1:10;2:20". At most three groups fit the pid and vid
     * arrays, and the list must be non-empty so that there is a trailing ';' for the trim to drop.
     */
    private SkuListBean getSku_id(List<SkuListBean> list, List<PropertyListBean> propertyBeanList) {
        String[] pids = new String[]{pid, pid1, pid2};
        String[] vids = new String[]{vid, vid1, vid2};
        SkuListBean skuListBean = null;
        // Reset so each call builds the key from scratch instead of appending to the previous one.
        proper_str = "";
        for (int i = 0; i < propertyBeanList.size(); i++) {
            proper_str = proper_str + (pids[i] + ":") + vids[i] + (";");
        }

        proper_str = proper_str.substring(0, proper_str.length() - 1);

        // The match is an exact string compare, so pair order and separators must be the same as
        // in the SKU's properties.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getProperties().equals(proper_str)) {
                skuListBean = list.get(i);
                break;
            }
        }
        return skuListBean;
    }


    @Override
    protected void initData() {
        // The dialog is hidden in both outcomes of the request.
        showProgressDialog();
        //预售详情
        controller.getPresaleDetail(presale_id, new IServiece.IPresaleDetail() {
            @Override
            public void onSuccess(PresaleDetail presaleDetail) {
                setView(presaleDetail);
                hideProgressDialog();
            }

            @Override
            public void onFailure(String error) {
                ToastTools.showShort(error);
                hideProgressDialog();
            }
        });
    }

    /**
     * Fills every part of the page from one detail; a null detail leaves the page untouched. It
     * also seeds the unit prices, the stock limit and the default property picks that the buy
     * panel works from.
     */
    private void setView(PresaleDetail presaleDetail) {
        if (presaleDetail != null) {
            //生成广告轮播条目
            if (presaleDetail.getProductImages() != null && presaleDetail.getProductImages().size() > 0) {
                // The first product image also becomes the share picture and the buy panel image.
                initBanner(presaleDetail.getProductImages());
                //设置alert图片
                Glide.with(this).load(presaleDetail.getProductImages().get(0).getImage()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).dontAnimate().into(ivAlertPrealePic);
            }
            //预售小标题
            if (presaleDetail.getPresale_info() != null) {
                // The deposit is shown both on the page and in the buy panel and is kept as
                // front_money for per-count totals. The end time below goes through parseLong,
                // which throws on a missing or non-numeric value.
                PresaleInfoBean presale_info = presaleDetail.getPresale_info();
                webviewTitleText.setText(presale_info.getName() != null ? presale_info.getName() : "");
                tvPresaleFrontMoney.setText("预售定金：￥" + presale_info.getDingjin());
                front_money = presale_info.getDingjin();
                tvAlertDingjin.setText("￥" + presale_info.getDingjin());
                //传递时间到自定义的计时器中
                long end_time = Long.parseLong(presale_info.getEndtime());
                // a detail shown again replaces the countdown running before it
                if (endCountDown != null) {
                    endCountDown.cancel();
                }
                // TimeCountdown reports each tick as one comma-separated string; the callback
                // reads its first four parts as day, hour, minute and second.
                endCountDown = TimeCountdown.getKanCountDown(end_time, new TimeCountdown.ICountDown() {
                    @Override
                    public void getCountDown(String count) {
                        String[] split = count.split(",");
                        tvPresaleDay.setText(split[0]);
                        tvPresaleHour.setText(split[1]);
                        tvPresaleMinute.setText(split[2]);
                        tvPresaleSecond.setText(split[3]);
                    }
                });
            }
            //产品信息
            if (presaleDetail.getPresale_info() != null) {
                PresaleInfoBean presale_info = presaleDetail.getPresale_info();
                //名称
                tvPresaleProName.setText(presale_info.getProduct_name() != null ? presale_info.getProduct_name() : "");
                tvAlertPresaleName.setText(presale_info.getProduct_name() != null ? presale_info.getProduct_name() : "");
                shareName = presale_info.getProduct_name();
                sharePrice = presale_info.getPrice() + "";
                product_id = presale_info.getProduct_id();
                //已定
                tvPresaleReserve.setText("已定：" + (presale_info.getPresale_person() != null ? presale_info.getPresale_person() : "0"));
                //库存
                tvPresaleStock.setText("库存：" + (presale_info.getPresale_amount() != null ? presale_info.getPresale_amount() : "0"));
                // The presale stock is the first limit for the count stepper, until a SKU pick
                // replaces it; parseInt throws on a non-numeric amount.
                quantity = Integer.parseInt(presale_info.getPresale_amount() != null ? presale_info.getPresale_amount() : "0");
                //预定截止
                tvPresaleEnd.setText("预定截止：" + DateUtils.formatDate(presale_info.getEndtime()+"000"));

                //【减现金】：尾款可减免￥XXXX
                tvReduceWeikuan.setText("【减现金】：尾款可减免￥" + presale_info.getPrivileged_cash());
                // Only a non-zero reduction is stored, shown and given the "▼" marker. With zero,
                // privileged_cash keeps its earlier value and the deadline line has no marker, so
                // tapping it does nothing.
                if (presale_info.getPrivileged_cash() != 0) {
                    privileged_cash = presale_info.getPrivileged_cash();
                    tvWeikuan.setVisibility(View.VISIBLE);
                    tvWeikuan.setText("减" + presale_info.getPrivileged_cash());

                    //尾款截止，带展开标记
                    tvWeikuanEnd.setText("尾款截止：" + (presale_info.getFinal_paytime() != null ? DateUtils.formatDate(presale_info.getFinal_paytime() + "000") : "") + "  ▼");
                } else {
                    tvWeikuan.setVisibility(View.GONE);
                    // Appending "000" to a timestamp string multiplies it by 1000 before DateUtils
                    // formats it, here and for the end date above.
                    tvWeikuanEnd.setText("尾款截止：" + (presale_info.getFinal_paytime() != null ? DateUtils.formatDate(presale_info.getFinal_paytime() + "000") : ""));
                }

                //优先购买说明：请尽快支付尾款
                tv_presale_desc.setText(presale_info.getDescription() != null ? presale_info.getDescription() : "请尽快支付尾款");
                //商品详情H5
                if (presale_info.getInfo() != null) {
                    tvEmpty.setVisibility(View.GONE);
                    // Backslashes are removed from the HTML before it passes through
                    // StringTools.getNewContent and into the web view with no base URL.
                    wvPresaleDetail.loadDataWithBaseURL(null, StringTools.getNewContent(presale_info.getInfo().replace("\\", "")), "text/html", "UTF-8", null);
                } else {
                    tvEmpty.setVisibility(View.VISIBLE);
                }

                //alert总价
                price = presale_info.getPrice();
                // These are the unit values before any SKU pick, e.g. price 299 and reduction 50
                // show a final price of 249.0; these two lines are not run through df.
                tvAlertZongjia.setText("总价：￥" + price);
                //alert到手价
                buy_price = price - privileged_cash;
                tvAlertDaoshoujia.setText("到手价：￥" + buy_price);
            }
            //规格选择器
            if (presaleDetail.getProperty_list() != null && presaleDetail.getProperty_list().size() > 0) {
                // The property and SKU lists come from getProperty_list/getSku_list, or from
                // getPropertyList/getSkuList when the first pair left the list empty. If neither
                // has data, propertyBeanList keeps its previous contents.
                propertyBeanList = presaleDetail.getProperty_list();
                skuBeanList = presaleDetail.getSku_list();
            }

            if (propertyBeanList.size() == 0) {
                if (presaleDetail.getPropertyList() != null && presaleDetail.getPropertyList().size() > 0) {
                    propertyBeanList = presaleDetail.getPropertyList();
                    skuBeanList = presaleDetail.getSkuList();
                }
            }

            if (propertyBeanList.size() > 0) {
                eplv_property.setVisibility(View.VISIBLE);
                expandCateAdapter.setGroupList(propertyBeanList);
                expandCateAdapter.refresh(eplv_property);
                proper_str = "";

                // Seeds each group's pick with its first value so that a later pick in a single
                // group still builds a full key for getSku_id; any group past the third reads
                // pid2/vid2 from the third group again.
                for (int i = 0; i < propertyBeanList.size(); i++) {
                    switch (i) {
                        case 0:
                            pid = propertyBeanList.get(0).getPid();
                            vid = propertyBeanList.get(0).getValues().get(0).getVid();
                            break;
                        case 1:
                            pid1 = propertyBeanList.get(1).getPid();
                            vid1 = propertyBeanList.get(1).getValues().get(0).getVid();
                            break;
                        default:
                            pid2 = propertyBeanList.get(2).getPid();
                            vid2 = propertyBeanList.get(2).getValues().get(0).getVid();
                            break;
                    }
                }
            } else {
                eplv_property.setVisibility(View.GONE);
            }
        }
    }

    private void initBanner(List<ContentImageAdNavListVo> images) {
        if (images != null && images.size() > 0) {
            sharePic = images.get(0).getImage();
            bvPresalePic.setAdapter(new ImageNormalAdapter2(activity, images, 0));
            //如果只有一张图片,就不显示小红点
            if (images.size() == 1)
                bvPresalePic.setHintGravity(-1);
            // The hint dots sit 10dp in from the sides and the bottom, converted to pixels for the
            // device.
            bvPresalePic.setHintPadding(SizeUtil.dip2px(activity, 10), 0, SizeUtil.dip2px(activity, 10), SizeUtil.dip2px(activity, 10));
            bvPresalePic.setOnBannerClickListener(new OnBannerClickListener() {
                @Override
                public void onItemClick(int position) {
                }
            });
        }
    }

    /**
     * One handler for all six clickable views, branching on the clicked view's id.
     */
    @OnClick({R.id.tv_go_presale, R.id.btn_presale_share, R.id.tv_weikuan_end, R.id.btn_presale_close, R.id.btn_minus, R.id.btn_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_go_presale:
                // The first tap opens the buy panel; a tap while it is open orders the count the
                // panel shows.
                if (llAlertPresaleBuy.getVisibility() == View.GONE) {
                    llAlertPresaleBuy.setVisibility(View.VISIBLE);
                } else {
                    int num = Integer.parseInt(tvAlertPrealeCount.getText().toString());
                    goOrder(num);
                }
                break;
            case R.id.btn_presale_share:
                // The poster gets the picture, name and price filled by setView and initBanner,
                // plus the presale id.
                display.goSharePoster(sharePic, shareName, sharePrice, "pages/presale/index", presale_id, "1");
                break;
            case R.id.tv_weikuan_end:
                // The marker is present only when a cash reduction exists, so only then does the
                // tap show or hide the reduction line.
                if (tvWeikuanEnd.getText().toString().contains("▼")) {
                    if (tvReduceWeikuan.getVisibility() == View.GONE)
                        tvReduceWeikuan.setVisibility(View.VISIBLE);
                    else
                        tvReduceWeikuan.setVisibility(View.GONE);
                }
                break;
            case R.id.btn_presale_close:
                llAlertPresaleBuy.setVisibility(View.GONE);
                break;
            case R.id.btn_minus:
                int num = Integer.parseInt(tvAlertPrealeCount.getText().toString());
                // The count never goes below 1. Each change recomputes deposit, total and final
                // price from the unit values, e.g. going from 3 to 2 with a deposit of 50 shows
                // ￥100.00.
                if (num > 1) {
                    num--;
                    tvAlertPrealeCount.setText(num + "");
                    tvAlertDingjin.setText("￥" + df.format(front_money * num));
                    tvAlertZongjia.setText("总价：￥" + df.format(price * num));
                    tvAlertDaoshoujia.setText("到手价：￥" + df.format(buy_price * num));
                }
                break;
            case R.id.btn_add:
                int num1 = Integer.parseInt(tvAlertPrealeCount.getText().toString());
                // The count stops at quantity, which holds the stock or the matched SKU's
                // quantity; at the limit only a toast is shown.
                if (num1 < quantity) {
                    num1++;
                    tvAlertPrealeCount.setText(num1 + "");
                    tvAlertDingjin.setText("￥" + df.format(front_money * num1));
                    tvAlertZongjia.setText("总价：￥" + df.format(price * num1));
                    tvAlertDaoshoujia.setText("到手价：￥" + df.format(buy_price * num1));
                } else {
                    ToastTools.showShort("已超出库存");
                }
                break;
        }
    }


    /**
     * Sends the presale, product, SKU and count. The button is disabled until the response arrives
     * so a second tap cannot send another order in the meantime, and it is re-enabled on both
     * outcomes.
     */
    private void goOrder(int count) {
        showProgressDialog();
        tvGoPresale.setEnabled(false);
        controller.getPresaleOrder(presale_id, product_id, sku_id, count, new IServiece.IString() {
            @Override
            public void success(String t) {
                tvGoPresale.setEnabled(true);
                hideProgressDialog();
                // The returned string goes to the payment screen, and this screen closes.
                display.goOrderPay(t);
                finish();
            }

            @Override
            public void faied(String error) {
                tvGoPresale.setEnabled(true);
                hideProgressDialog();
                ToastTools.showShort(error);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from writing into the views of a destroyed screen.
        super.onDestroy();
        if (endCountDown != null) {
            endCountDown.cancel();
        }
    }
}
