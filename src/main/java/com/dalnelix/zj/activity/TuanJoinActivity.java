/*
 * Shows a group-buy detail screen and places an order to join the group. initAction reads the
 * tuan, team and item ids from the intent and sets up the buyer-list and property adapters.
 * initData fetches the group through ActivityController, and setView fills the header, product and
 * buyer views, then setAlert picks default property values and a SKU. When the user picks a
 * property, getSku_id rebuilds a "pid:vid" key and showSku updates the price, the stock and
 * sku_id; goOrder later sends sku_id with the chosen quantity. Button taps go through
 * onViewClicked, which shows and hides the overlays, switches the info tabs and keeps the quantity
 * between 1 and limitCount.
 */
package com.dalnelix.zj.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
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
import com.dalnelix.zj.adapter.ExpandCateAdapter;
import com.dalnelix.zj.adapter.TuanBuyerRvAdap;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.controller.ActivityController;
import com.dalnelix.zj.controller.IServiece;
import com.dalnelix.zj.entity.PropertyListBean;
import com.dalnelix.zj.entity.PropertyModal;
import com.dalnelix.zj.entity.SkuListBean;
import com.dalnelix.zj.entity.TuanModal;
import com.dalnelix.zj.utils.AutoLineTextView;
import com.dalnelix.zj.utils.CircularImage;
import com.dalnelix.zj.utils.SizeUtil;
import com.dalnelix.zj.utils.StringTools;
import com.dalnelix.zj.utils.ToastTools;

import java.util.ArrayList;
import java.util.List;

/**
 * 参团页面
 */
public class TuanJoinActivity extends BABaseActivity {

    @Bind(R.id.webview_title_text)
    TextView webviewTitleText;
    @Bind(R.id.tv_tuan_type_title)
    TextView tvTuanTypeTitle;
    @Bind(R.id.tv_tuan_has_person)
    TextView tvTuanHasPerson;
    @Bind(R.id.iv_tuan_pro_pic)
    ImageView ivTuanProPic;
    @Bind(R.id.tv_tuan_pro_name)
    TextView tvTuanProName;
    @Bind(R.id.tv_tuan_pro_price)
    TextView tvTuanProPrice;
    @Bind(R.id.tv_tuan_pro_quantity)
    TextView tvTuanProQuantity;
    @Bind(R.id.tv_tuanzhang)
    TextView tvTuanzhang;
    @Bind(R.id.iv_user_icon)
    CircularImage ivUserIcon;
    @Bind(R.id.tv_tuan_lack_people)
    TextView tvTuanLackPeople;
    /**
     * This row is shown only when the response contains buyers; tapping it opens the team overlay.
     */
    @Bind(R.id.btn_team_people)
    RelativeLayout btnTeamPeople;
    @Bind(R.id.btn_laren)//拉人参团
            TextView btnLaren;
    @Bind(R.id.btn_cantuan)//参与拼团
            TextView btnCantuan;
    @Bind(R.id.btn_tuan_desc)
    LinearLayout btnTuanDesc;
    @Bind(R.id.btn_tuan_tab_pro_desc)
    TextView btnTuanTabProDesc;
    @Bind(R.id.btn_tuan_tab_join_desc)
    TextView btnTuanTabJoinDesc;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    /**
     * Shows the HTML of whichever info tab is selected; tvEmpty replaces it when that text is
     * empty.
     */
    @Bind(R.id.wv_tuan_desc)
    WebView wvTuanDesc;
    @Bind(R.id.btn_close)
    View btnClose;//关闭
    @Bind(R.id.tv_tuan_alert_title)
    TextView tvTuanAlertTitle;
    @Bind(R.id.tv_alert_desc)
    TextView tvAlertDesc;
    @Bind(R.id.iv_alert_pic)
    ImageView ivAlertPic;
    @Bind(R.id.tv_alert_name)
    TextView tvAlertName;
    @Bind(R.id.tv_alert_price)
    TextView tvAlertPrice;
    @Bind(R.id.tv_alert_quantity)
    TextView tvAlertQuantity;
    @Bind(R.id.eplv_property)
    ExpandableListView eplvProperty;
    @Bind(R.id.tv_alert_limit)
    TextView tvAlertLimit;
    @Bind(R.id.btn_minus)
    ImageView btnMinus;
    @Bind(R.id.et_alert_number)
    EditText etAlertNumber;
    @Bind(R.id.btn_add)
    ImageView btnAdd;
    @Bind(R.id.btn_alert_gobuy)
    Button btnAlertGobuy;
    @Bind(R.id.ll_alert_tuan)
    LinearLayout llAlertTuan;
    @Bind(R.id.btn_alert_tuan_team_close)
    View btnAlertTuanTeamClose;//关闭团员列表
    @Bind(R.id.tv_alert_tuan_team_tuanzhang)
    TextView tvAlertTuanTeamTuanzhang;
    @Bind(R.id.iv_alert_tuan_team_tuanzhang_icon)
    CircularImage ivAlertTuanTeamTuanzhangIcon;
    @Bind(R.id.tv_alert_tuan_team_tuanzhang_name)
    TextView tvAlertTuanTeamTuanzhangName;
    @Bind(R.id.tv_alert_tuan_team_tuanzhang_time)
    TextView tvAlertTuanTeamTuanzhangTime;
    @Bind(R.id.rv_alert_tuan_team)
    RecyclerView rvAlertTuanTeam;
    @Bind(R.id.ll_alert_tuan_team)
    LinearLayout llAlertTuanTeam;
    @Bind(R.id.btn_alert_tuan_desc_close)
    View btnAlertTuanDescClose;//拼团说明关闭
    @Bind(R.id.tv_alert_tuan_desc_title)
    TextView tvAlertTuanDescTitle;
    @Bind(R.id.tv_alert_tuan_desc)
    TextView tvAlertTuanDesc;
    @Bind(R.id.ll_alert_tuan_desc)
    LinearLayout llAlertTuanDesc;

    private ActivityController controller;
    private TuanBuyerRvAdap tuanBuyerRvAdap;
    private ExpandCateAdapter expandCateAdapter;
    private String tuanId;//拼团id
    private String teamId;//团id,开团活团参团id
    private String itemId;//商品id
    /**
     * HTML for the product tab. It stays "" until a product arrives, and loadWebInfo treats "" as
     * empty.
     */
    private String pro_info = "";
    /**
     * HTML for the activity tab, loaded when current becomes 2.
     */
    private String act_info = "";
    /**
     * proPic, proName and proPrice are copied from the product in setView and reused by setAlert
     * and the share poster. They stay null if the response has no product.
     */
    private String proPic;
    private String proName;
    private String proPrice;

    /**
     * The selected info tab: 1 is the product tab and 2 is the activity tab. setButtonStyle
     * colours the tabs from this value.
     */
    private int current = 1;
    /**
     * The purchase cap, taken from the product's buyer quota. btn_add stops at it and
     * btn_alert_gobuy rejects larger numbers. Before data arrives it is 1, so the count cannot go
     * above 1.
     */
    private int limitCount = 1;
    /**
     * The product's stock text, shown in the alert only when the product has no SKUs.
     */
    private String quantity = "";

    /**
     * The last key built by getSku_id, in the same "pid:vid;pid:vid" form that
     * SkuListBean.getProperties() is compared against.
     */
    private String proper_str = "";//属性组合串
    /**
     * Starts as the empty list handed to the adapter. setAlert swaps in the response's list, and
     * the click callback reads the current groups through this field.
     */
    private List<PropertyListBean> propertyBeanList;
    private String pid;//属性id
    private String vid;//值id
    private String pid1;//属性id
    private String vid1;//值id
    /**
     * The third slot starts as "" while the first two start as null. setAlert fills every slot
     * that getSku_id will read before any key is built.
     */
    private String pid2 = "";//属性id
    private String vid2 = "";//值id
    /**
     * The buyers of this team. The first entry is shown as the team opener in both the header and
     * the team overlay.
     */
    private List<TuanModal.BuyListBean> buy_list;
    /**
     * The SKUs from the response. It is null until setAlert runs; getSku_id returns null for a
     * null list.
     */
    private List<SkuListBean> skuBeanList;
    /**
     * The SKU sent with the order: the matched SKU's id, "" when the chosen combination matches
     * none, or "0" when the product has no SKUs.
     */
    private String sku_id = "";

    /**
     * Intent extra keys. A caller starting this activity puts the three ids under these keys and
     * initAction reads them back; an absent extra leaves that id null.
     */
    public static String tuanId_TAG = "tuanId_TAG";
    public static String teamId_TAG = "teamId_TAG";
    public static String itemId_TAG = "itemId_TAG";


    @Override
    protected int getContentLayout() {
        return R.layout.activity_tuan_join;
    }

    @Override
    protected void initGui() {
        // Binding must come first, because every line below uses bound views.
        ButterKnife.bind(this);
        // The theme colour comes from Constant at runtime, so headers, prices, tabs and the buy
        // button all share it instead of using a fixed colour resource.
        tvTuanTypeTitle.setBackgroundColor(Constant.getMaincolor());
        tvTuanHasPerson.setTextColor(Constant.getMaincolor());
        tvTuanProPrice.setTextColor(Constant.getMaincolor());
        tvTuanzhang.setBackgroundColor(Constant.getMaincolor());
        btnLaren.setBackground(SizeUtil.getRoundDrawable(btnLaren, 10, new int[]{0, 20, 0, 20}));
        btnCantuan.setBackground(SizeUtil.getStrokDrawable(btnCantuan, new int[]{10, 0, 20, 0, 20}));
        btnCantuan.setTextColor(Constant.getMaincolor());
        btnTuanTabProDesc.setTextColor(Constant.getMaincolor());
        tvAlertTuanTeamTuanzhang.setBackgroundColor(Constant.getMaincolor());
        tvTuanAlertTitle.setTextColor(Constant.getMaincolor());
        tvAlertPrice.setTextColor(Constant.getMaincolor());
        btnAlertGobuy.setBackgroundColor(Constant.getMaincolor());
        tvAlertTuanDescTitle.setTextColor(Constant.getMaincolor());
        tvAlertTuanDescTitle.setText("拼团说明");
        // Fixed rules text for the description overlay, with blank lines between the paragraphs.
        tvAlertTuanDesc.setText("1、首选必须选择一个类型团（不限/限定人次）" + "\n\n" +
                "2、在活动有效期，邀请好友来参团" + "\n\n" +
                "3、限制人次达标成团后分别发货给团成员"+ "\n\n" +
                "4、无法满足成团人次，则退还拼团货款"+ "\n\n" +
                "5、不限人次的玩法：以最终拼团人次确定成团价格"+ "\n\n" +
                "6、不限人次团长可随时结束拼团，并退回参团价和成团价差额");
    }

    @Override
    protected void initAction() {
        // This runs after initGui, because it attaches adapters to views that were bound there.
        tuanId = getIntent().getStringExtra(tuanId_TAG);
        teamId = getIntent().getStringExtra(teamId_TAG);
        itemId = getIntent().getStringExtra(itemId_TAG);
        controller = new ActivityController();
        buy_list = new ArrayList<>();
        // The adapter starts on an empty list; setView later gives it the response's buyers
        // through setList.
        tuanBuyerRvAdap = new TuanBuyerRvAdap(activity, buy_list);
        rvAlertTuanTeam.setLayoutManager(new LinearLayoutManager(activity));
        rvAlertTuanTeam.setAdapter(tuanBuyerRvAdap);
        propertyBeanList = new ArrayList<>();
        // The properties work the same way: setAlert replaces this empty list through setGroupList
        // once the response arrives.
        expandCateAdapter = new ExpandCateAdapter(this, propertyBeanList);
        eplvProperty.setAdapter(expandCateAdapter);
        // 设置父项点击不收缩
        eplvProperty.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
        // The group position picks the slot: 0 fills vid, 1 fills vid1 and 2 fills vid2. Only
        // three property groups can be told apart. After each pick the SKU key
        // is rebuilt. If no SKU matches, sku_id is cleared and the buy button is disabled.
        expandCateAdapter.setiGetId(new ExpandCateAdapter.IGetSku() {
            @Override
            public void getId(int groupPosition, int itemPosition) {
                // Taps that come before the properties load find the empty list and are ignored.
                if (propertyBeanList != null && propertyBeanList.size() > 0) {
                    switch (groupPosition) {
                        case 0:
                            vid = propertyBeanList.get(groupPosition).getValues().get(itemPosition).getVid();
                            break;
                        case 1:
                            vid1 = propertyBeanList.get(groupPosition).getValues().get(itemPosition).getVid();
                            break;
                        case 2:
                            vid2 = propertyBeanList.get(groupPosition).getValues().get(itemPosition).getVid();
                            break;
                    }
                    // Each pick re-runs the match with the other slots unchanged; for example,
                    // choosing a new value in group 1 keeps the group 0 value picked earlier.
                    showSku(getSku_id(skuBeanList, propertyBeanList));
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The dialog is hidden on both outcomes. On failure the views keep their layout defaults
        // and the error text is shown as a toast.
        showProgressDialog();
        controller.getTuanInfo(tuanId, itemId, teamId, new IServiece.ITuanDetail() {
            @Override
            public void onSuccess(TuanModal tuanModal) {
                // setView runs before the dialog is hidden, so the views are already filled when
                // it closes.
                setView(tuanModal);
                hideProgressDialog();
            }

            @Override
            public void onFailure(String error) {
                hideProgressDialog();
                ToastTools.showShort(error);
            }
        });
    }

    private void setView(TuanModal tuanModal) {
        // Each section is skipped when its part of the response is null, which leaves those views
        // as laid out.
        if (tuanModal != null) {
            if (tuanModal.getTitle() != null) {
                webviewTitleText.setText(tuanModal.getTitle());
            }
            if (tuanModal.getTuan_team() != null) {
                TuanModal.TuanTeamBean tuan_team = tuanModal.getTuan_team();
                if (tuan_team.getType_txt() != null) {
                    tvTuanTypeTitle.setText(tuan_team.getType_txt());
                }
                tvTuanHasPerson.setText("已参团" + tuan_team.getOrder_number() + "人");
                // Example: number 5 and order_number 3 give lack 2 and the text "拼团中，还差2人"; a full
                // team shows only "拼团中".
                int lack = tuan_team.getNumber() - tuan_team.getOrder_number();//还差几人
                if (lack == 0) {
                    tvTuanLackPeople.setText("拼团中");
                } else {
                    tvTuanLackPeople.setText("拼团中，还差" + lack + "人");
                }
            }
            if (tuanModal.getProduct() != null) {
                TuanModal.ProductBean product = tuanModal.getProduct();
                Glide.with(activity).load(product.getImage())
                        .placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into(ivTuanProPic);
                tvTuanProName.setText(product.getProduct_name() != null ? product.getProduct_name() : "");
                tvTuanProPrice.setText(product.getPrice() != null ?"￥"+ product.getPrice():"");
                tvTuanProQuantity.setText("库存:"+(product.getQuantity() != null ?product.getQuantity() :"0"));
                // The quota is parsed to an int here, while the stock is kept as the string
                // received.
                limitCount = Integer.parseInt(product.getBuyer_quota());
                quantity = product.getQuantity();
                pro_info = product.getInfo();
                act_info = product.getIntro();
                proPic = product.getImage();
                proName = product.getProduct_name();
                proPrice = product.getPrice();
                // Loads the product tab's HTML, which matches current's starting value of 1.
                loadWebInfo(pro_info);
            }

            if (tuanModal.getBuy_list() != null && tuanModal.getBuy_list().size() > 0) {
                // The field now points at the response's list, and the adapter gets the same list.
                // Entry 0 supplies the avatar, name and time in the header and the overlay, and
                // the leader badge shows only if that entry is flagged as leader.
                buy_list = tuanModal.getBuy_list();
                btnTeamPeople.setVisibility(View.VISIBLE);
                Glide.with(activity).load(buy_list.get(0).getAvatar())
                        .placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into(ivUserIcon);
                Glide.with(activity).load(buy_list.get(0).getAvatar())
                        .placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into(ivAlertTuanTeamTuanzhangIcon);
                tvTuanzhang.setVisibility(buy_list.get(0).isIs_leader() ? View.VISIBLE : View.GONE);
                tvAlertTuanTeamTuanzhangName.setText(buy_list.get(0).getNickname());
                tvAlertTuanTeamTuanzhangTime.setText(buy_list.get(0).getAdd_time_txt() + "  开团");
                tuanBuyerRvAdap.setList(buy_list);
            } else {
                btnTeamPeople.setVisibility(View.GONE);
            }

            // This runs after the product block because setAlert reads proPic, proName, proPrice,
            // quantity and limitCount, which are set there.
            if (tuanModal.getTuan_config() != null) {
                setAlert(tuanModal, tuanModal.getTuan_config());
            }
        }
    }

    @OnClick({R.id.btn_team_people, R.id.btn_laren, R.id.btn_cantuan, R.id.btn_tuan_desc,
            R.id.btn_tuan_tab_pro_desc, R.id.btn_tuan_tab_join_desc,
            R.id.btn_minus, R.id.btn_add, R.id.btn_close, R.id.btn_alert_gobuy,
            R.id.btn_alert_tuan_desc_close, R.id.btn_alert_tuan_team_close})
    public void onViewClicked(View view) {
        // The binder sends each of the twelve listed views here, and the view's id picks which
        // overlay, tab or count changes.
        switch (view.getId()) {
            case R.id.btn_team_people:
                llAlertTuanTeam.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_laren:
                // Opens the share poster with the product's picture, name and price, plus a
                // comma-joined string built from tuanId and teamId.
                display.goSharePoster(proPic, proName, "￥" + proPrice, "pages/join/index",tuanId +","+ teamId+","+teamId+",1","2");
                break;
            case R.id.btn_cantuan:
                llAlertTuan.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_tuan_desc:
                llAlertTuanDesc.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_tuan_tab_pro_desc:
                // The tab cases set current before restyling, because setButtonStyle reads it.
                current = 1;
                setButtonStyle();
                loadWebInfo(pro_info);
                break;
            case R.id.btn_tuan_tab_join_desc:
                current = 2;
                setButtonStyle();
                loadWebInfo(act_info);
                break;
            case R.id.btn_minus:
                // The count has a floor of 1. An empty or non-numeric field counts as 0.
                int num = getInputNumber();
                if (num > 1) {
                    num--;
                    etAlertNumber.setText("" + num);
                }
                break;
            case R.id.btn_add:
                // Example with limitCount 3: "2" becomes "3" and "3" stays; a blank field reads as
                // 0 and becomes 1.
                int num2 = getInputNumber();
                if (num2 < limitCount) {
                    num2++;
                    etAlertNumber.setText("" + num2);
                }
                break;
            case R.id.btn_close:
                llAlertTuan.setVisibility(View.GONE);
                break;
            case R.id.btn_alert_gobuy:
                // The number is read from the field and must lie between 1 and limitCount before
                // it is passed to goOrder as the quantity.
                int num3 = getInputNumber();
                // Typed values are checked as well; for example, with limitCount 3, a field
                // holding "5" or "0" shows the toast and sends no request.
                if (num3 < 1 || num3 > limitCount) {
                    ToastTools.showShort("请输入正确的购买数量");
                    break;
                }
                goOrder(num3);
                break;
            case R.id.btn_alert_tuan_desc_close:
                llAlertTuanDesc.setVisibility(View.GONE);
                break;
            case R.id.btn_alert_tuan_team_close:
                llAlertTuanTeam.setVisibility(View.GONE);
                break;

        }
    }

    /**
     * The buy button stays disabled for the whole request, so a second tap cannot start another
     * order; both callbacks enable it again.
     */
    private void goOrder(int quantity) {
        showProgressDialog();
        btnAlertGobuy.setEnabled(false);
        controller.getTuanOrder(tuanId, itemId, sku_id, quantity, teamId, new IServiece.IString() {
            @Override
            public void success(String order_no) {
                hideProgressDialog();
                btnAlertGobuy.setEnabled(true);
                // On success the payment screen opens with the returned order number and this
                // activity closes.
                display.goOrderPay(order_no);
                finish();
            }

            @Override
            public void faied(String error) {
                hideProgressDialog();
                btnAlertGobuy.setEnabled(true);
                ToastTools.showShort(error);
            }
        });
    }

    /**
     * Shows the SKU's id, price and stock; without one, sku_id is cleared and the buy button is
     * disabled.
     */
    private void showSku(SkuListBean skuBean) {
        // With a SKU the alert shows that SKU's price and stock; without one, the price text is
        // left as it was.
        if (skuBean != null) {
            sku_id = skuBean.getSku_id();
            tvAlertPrice.setText("￥" + skuBean.getPrice());
            tvAlertQuantity.setText("库存：" + skuBean.getQuantity());
        } else {
            sku_id = "";
            tvAlertQuantity.setText("库存：0");
        }
        // The buy button is enabled only when a SKU matched.
        btnAlertGobuy.setEnabled(skuBean != null);
    }

    /**
     * Text that is empty, contains spaces or is too large for an int throws NumberFormatException
     * and returns 0, which every caller treats as below the minimum of 1.
     */
    private int getInputNumber() {
        try {
            return Integer.parseInt(etAlertNumber.getText().toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // 按已选属性拼出"pid:vid;..."串，查找匹配的SKU
    private SkuListBean getSku_id(List<SkuListBean> list, List<PropertyListBean> propertyBeanList) {

        // There are exactly three slots, so groups past the third are left out of the key. For
        // example, pids {1,2} and vids {10,20} build "1:10;2:20;", and the last ';' is cut to give
        // "1:10;2:20".
        String[] pids = new String[]{pid, pid1, pid2};
        String[] vids = new String[]{vid, vid1, vid2};
        SkuListBean skuListBean = null;
        proper_str = "";
        // Slots are read in group order, the same order that setAlert and the click callback use
        // to fill them.
        for (int i = 0; i < propertyBeanList.size() && i < pids.length; i++) {
            proper_str += pids[i] + ":" + vids[i] + ";";
        }
        // Callers pass a non-empty property list, so there is always at least one "pid:vid;" to
        // trim.
        proper_str = proper_str.substring(0, proper_str.length() - 1);
        for (int i = 0; list != null && i < list.size(); i++) {
            // Matching uses exact string equality, so the group order and format must equal the
            // properties text in the SKU. The first match wins, and null is returned when nothing
            // matches.
            if (list.get(i).getProperties().equals(proper_str)) {
                skuListBean = list.get(i);
                break;
            }
        }
        return skuListBean;
    }

    private void setAlert(TuanModal tuanModal, TuanModal.TuanConfigBean bean) {
        tvTuanAlertTitle.setText(tuanModal.getTitle());//模板标题
        // A grade type of 0 selects the rules text for open-size teams; any other value selects
        // the fixed-size rules.
        int tuantype = bean.getGrade_type();//拼团类型
        Glide.with(activity).load(proPic)
                .placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into(ivAlertPic);
        tvAlertName.setText(proName);
        // Highlights the cap value in the theme colour inside the limit label.
        AutoLineTextView.setSomeColor(tvAlertLimit, Constant.getMaincolor(), "购买数量(限购", limitCount + "", "件)" );
        if (tuantype == 0) {//不限拼团
            tvAlertDesc.setText("1、开团或参团需预付起步价" + "\n\n" +
                    "2、最终参团价由最终参团人次决定" + "\n\n" +
                    "3、不限团团长可随时结束拼团" + "\n\n" +
                    "4、拼团结束后，退还起步价和成团差额");
        } else {//限定拼团
            tvAlertDesc.setText("1、本团为限定人次拼团" + "\n\n" +
                    "2、人次达标即可拼团" + "\n\n" +
                    "3、拼团结束时人次未达标，即失败，退还金额");
        }

        //设置规格 属性
        if (tuanModal.getProperty_list() != null && tuanModal.getProperty_list().size() > 0) {
            eplvProperty.setVisibility(View.VISIBLE);
            propertyBeanList = tuanModal.getProperty_list();
            skuBeanList = tuanModal.getSku_list();
            expandCateAdapter.setGroupList(propertyBeanList);
            expandCateAdapter.refresh(eplvProperty);
            proper_str = "";
            // The first value of each group becomes its default; the default branch handles the
            // third group.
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
        }else{
            eplvProperty.setVisibility(View.GONE);
        }
        // The SKU matching the default property key is shown; without properties the first SKU
        // is used. With no SKUs, sku_id is "0" and the product price and stock are used.
        if (tuanModal.getSku_list() != null && tuanModal.getSku_list().size() > 0) {
            SkuListBean defaultSku = tuanModal.getSku_list().get(0);
            if (tuanModal.getProperty_list() != null && tuanModal.getProperty_list().size() > 0) {
                // The default key may match no SKU; in that case showSku clears sku_id and
                // disables buying.
                defaultSku = getSku_id(skuBeanList, propertyBeanList);
            }
            showSku(defaultSku);
        }else{//无规格/属性
            // Without SKUs the order is sent with "0", and the alert shows the product's own price
            // and stock.
            sku_id="0";
            tvAlertPrice.setText("￥" + proPrice);
            tvAlertQuantity.setText("库存：" + quantity);
        }
    }

    /**
     * 设置tab页样式
     */
    private void setButtonStyle() {
        if (current == 1) {//左侧选中
            btnTuanTabProDesc.setTextColor(Constant.getMaincolor());
            // The tab that is not selected falls back to the grey colour resource.
            btnTuanTabJoinDesc.setTextColor(getResources().getColor(R.color.black_666));

        } else {//右侧选中
            btnTuanTabJoinDesc.setTextColor(Constant.getMaincolor());
            btnTuanTabProDesc.setTextColor(getResources().getColor(R.color.black_666));

        }

    }

    private void loadWebInfo(String info) {
        // Both null and empty text show the empty hint instead of the web view.
        if (info == null || TextUtils.isEmpty(info)) {
            wvTuanDesc.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);
        } else {
            wvTuanDesc.setVisibility(View.VISIBLE);
            tvEmpty.setVisibility(View.GONE);
            // Backslashes are removed before StringTools.getNewContent processes the text, and the
            // result is loaded as UTF-8 HTML with no base URL.
            wvTuanDesc.loadDataWithBaseURL(null, StringTools.getNewContent(info.replace("\\", "")), "text/html", "UTF-8", null);
        }
    }
}
