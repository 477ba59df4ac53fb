/*
 * Membership-opening screen. Views are bound by ButterKnife, and a GiftController fetches VIP info
 * with a product list and, separately, a calculator image URL. Taps on the buttons then act on
 * whatever those requests have stored. initData uses the controller and adapter that initAction
 * creates, and initAction uses views bound in initGui, so the hooks must run in that order. The
 * string fields start at "-1" as a not-set marker, and onViewClicked checks that marker before
 * acting.
 */
package com.dalnelix.zj.activity;

import android.graphics.Color;
import android.support.v4.widget.NestedScrollView;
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
import com.dalnelix.zj.adapter.OpenVipAdap;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.controller.GiftController;
import com.dalnelix.zj.controller.IServiece;
import com.dalnelix.zj.entity.OpenVip;
import com.dalnelix.zj.event.ItemClick;
import com.dalnelix.zj.scrollview.ListViewForScrollView;
import com.dalnelix.zj.utils.ToastTools;

import java.util.ArrayList;
import java.util.List;

public class OpenVIPActivity extends BABaseActivity {
    private static final String TAG = "OpenVIPActivity";
    private GiftController controller;
    private OpenVipAdap adap;
    private List<OpenVip.ProductsBean> productsBeanList;

    /**
     * "-1" means not chosen yet. The four selection fields change only when the adapter's item
     * button is tapped. rule comes from the info response and calculatorUrl from the calculator
     * response.
     */
    private String selectProductId = "-1";
    private String selectProductName = "-1";
    private String selectProductPic = "-1";
    private String selectProductPrice = "-1";
    private String rule = "-1";
    private String calculatorUrl = "-1";
    @Bind(R.id.scrollView)
    NestedScrollView scrollView;
    @Bind(R.id.btn_bar_back)
    ImageView btnBarBack;
    @Bind(R.id.tv_bar_title)
    TextView tvBarTitle;
    @Bind(R.id.rl_action_bar)
    RelativeLayout rlActionBar;
    @Bind(R.id.iv_vip_info)
    ImageView ivVipInfo;
    @Bind(R.id.iv_calculator)
    ImageView iv_calculator;
    @Bind(R.id.lv_gift_pro)
    ListViewForScrollView lvGiftPro;
    @Bind(R.id.tv2)
    TextView tv2;
    @Bind(R.id.tv3)
    TextView tv3;
    @Bind(R.id.ll_calculator)
    LinearLayout ll_calculator;
    @Bind(R.id.btn_open_now)
    TextView btnOpenNow;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_open_vip;
    }

    @Override
    protected void initGui() {
        // Every @Bind field is null until this call, so it has to come before the lines below.
        ButterKnife.bind(this);
        rlActionBar.setBackgroundColor(Color.BLACK);
        tvBarTitle.setText("开通会员");
        // Keeping the list unfocusable and scrolling to 0,0 keep the page opening at its top
        // rather than jumping to the embedded list.
        lvGiftPro.setFocusable(false);
        scrollView.smoothScrollTo(0, 0);
        // Members (is_member == 1) see the share label and others the open label, matching the two
        // branches of the btn_open_now case in onViewClicked.
        btnOpenNow.setText(Constant.is_member == 1 ? "立即分享" : "立即开通");
    }

    @Override
    protected void initAction() {
        controller = new GiftController();
        productsBeanList = new ArrayList<>();
        // The adapter starts with an empty list. Products arrive later through setList in
        // initData.
        adap = new OpenVipAdap(this, productsBeanList);
        lvGiftPro.setAdapter(adap);
        adap.setBtnClickLitener(new ItemClick() {
            @Override
            public void itemClick(View v, int position) {
                // Copies the tapped product's id, name, image and price into the selection fields
                // that the btn_open_now case reads. The listener reads the productsBeanList field
                // at tap time, so it sees the list stored by initData.
                if (productsBeanList != null && productsBeanList.size() > 0) {
                    selectProductId = productsBeanList.get(position).getProduct_id();
                    selectProductName = productsBeanList.get(position).getName();
                    selectProductPic = productsBeanList.get(position).getImage();
                    selectProductPrice = productsBeanList.get(position).getPrice();
                }
            }
        });
        // Tapping a row opens that product's detail page directly and does not change the
        // selection.
        lvGiftPro.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (productsBeanList != null && productsBeanList.size() > 0) {
                    display.goProDetail(productsBeanList.get(position).getProduct_id(), productsBeanList.get(position).getName());
                }
            }
        });
        // Tapping the calculator overlay hides it again; the member calculator button is what
        // shows it.
        ll_calculator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_calculator.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void initData() {
        // The two requests are independent, and either callback may arrive first.
        controller.getOpenVip(new IServiece.IOpenVip() {
            @Override
            public void success(OpenVip openVip) {
                if (openVip != null) {
                    if (openVip.getInfo() != null) {
                        OpenVip.InfoBean info = openVip.getInfo();
                        // Each info value is applied only when non-null, so a missing value leaves
                        // the layout text or the "-1" rule marker unchanged.
                        if (info.getQuanyi_img() != null) {
                            Glide.with(OpenVIPActivity.this)
                                    .load(info.getQuanyi_img())
                                    .placeholder(R.drawable.empty_default)
                                    .error(R.drawable.empty_default)
                                    .into(ivVipInfo);
                        }
                        if (info.getZdy_name() != null) {
                            tv2.setText(info.getZdy_name());
                        }
                        if (info.getSub_title() != null) {
                            tv3.setText(info.getSub_title());
                        }
                        if (info.getRule_show() != null) {
                            rule = info.getRule_show();
                        }
                    }
                    // The field is replaced by the response's list, possibly null. The size checks
                    // in both list listeners then make taps do nothing.
                    productsBeanList = openVip.getProducts();
                    if (productsBeanList != null && productsBeanList.size() > 0) {
                        // Only a non-empty list reaches the adapter, so an empty response leaves
                        // the list blank.
                        adap.setList(productsBeanList);
                    }
                }
            }

            @Override
            public void failed(String error) {
                ToastTools.showShort(error);
            }
        });
        controller.getVipCalculator(new IServiece.ICalculator() {
            @Override
            public void success(String imgUrl) {
                if (imgUrl != null) {
                    Glide.with(OpenVIPActivity.this)
                            .load(imgUrl)
                            .placeholder(R.drawable.empty_default)
                            .error(R.drawable.empty_default)
                            .into(iv_calculator);
                    // Storing the URL is what lets the calculator button show the overlay instead
                    // of a toast.
                    calculatorUrl = imgUrl;
                }
            }

            @Override
            public void error(String error) {
                ToastTools.showShort(error);
            }
        });
    }

    @OnClick({R.id.btn_rule_intro, R.id.btn_get_now, R.id.btn_member_calculater, R.id.btn_open_now, R.id.btn_bar_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_rule_intro:
                // "-1" means no rule_show text arrived, so a toast is shown instead of opening the
                // text page.
                if (rule.equals("-1")) {
                    ToastTools.showShort("规则内容为空");
                } else {
                    display.goTextActivity("规则说明",rule,null);
                }
                break;
            case R.id.btn_get_now:
                scrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
                break;
            case R.id.btn_member_calculater:
                if (calculatorUrl.equals("-1")) {
                    ToastTools.showShort("还没设置图片");
                } else {
                    ll_calculator.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.btn_open_now:
                // A product must first be chosen via the adapter button. With selectProductId
                // "12": a member (is_member 1) opens the share poster using the stored picture,
                // name and price; anyone else opens the detail page for product 12.
                if (selectProductId.equals("-1")) {
                    ToastTools.showShort("请选择一件会员商品");
                } else {
                    if (Constant.is_member == 1) {
                        display.goSharePoster(selectProductPic, selectProductName, selectProductPrice, "pages/index/index", "", "1");
                    } else {
                        display.goProDetail(selectProductId, selectProductName);
                    }
                }
                break;
            case R.id.btn_bar_back:
                finish();
                break;
            default:
                break;
        }
    }
}
