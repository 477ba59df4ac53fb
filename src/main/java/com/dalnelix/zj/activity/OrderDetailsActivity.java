/*
 * Shows one order, identified by the order number passed in the starting intent, and lets the user
 * act on it according to its status. initGui binds the views, and initAction builds the
 * controller, both adapters and their click handlers. initData reads the order number and calls
 * getOrderMsg, whose success callback parses the order, address, store, product and package parts
 * of the response, fills the views and ends with setBtn. The two status buttons carry text labels
 * chosen from the status, and setBtnClick dispatches on that label to cancel, pay, confirm receipt
 * or show the QR panel. Server actions reload the order when they succeed.
 */
package com.dalnelix.zj.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.dalnelix.zj.R;
import com.dalnelix.zj.activity.base.BABaseActivity;
import com.dalnelix.zj.adapter.OrderDetailsPackageAdapter;
import com.dalnelix.zj.adapter.OrderDetailsProductAdapter;
import com.dalnelix.zj.controller.IServiece;
import com.dalnelix.zj.controller.ProductController;
import com.dalnelix.zj.entity.OrderBean;
import com.dalnelix.zj.entity.OrderDetailsPackageListVo;
import com.dalnelix.zj.entity.ProductListBean;
import com.dalnelix.zj.entity.StoreVo;
import com.dalnelix.zj.entity.UserAddressVo;
import com.dalnelix.zj.event.ItemClick;
import com.dalnelix.zj.utils.DateUtils;
import com.dalnelix.zj.utils.SizeUtil;
import com.dalnelix.zj.utils.ToastTools;
import com.dalnelix.zj.xrecyclerview.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailsActivity extends BABaseActivity {
    private final static String TAG = "OrderDetailsActivity";

    @Bind(R.id.webview_title_text)
    TextView webviewTitleText;
    @Bind(R.id.tv_order_staus)
    TextView tvOrderStaus;
    @Bind(R.id.tv_order_msg)
    TextView tvOrderMsg;
    @Bind(R.id.ll_logistics)
    LinearLayout llLogistics;
    @Bind(R.id.tv_addr_tel)
    TextView tvAddrTel;
    @Bind(R.id.tv_addr_address)
    TextView tvAddrAddress;
    @Bind(R.id.ll_addr)
    LinearLayout llAddr;
    @Bind(R.id.iv_order_details_store_icon)
    ImageView ivOrderDetailsStoreIcon;
    @Bind(R.id.tv_order_details_store_name)
    TextView tvOrderDetailsStoreName;
    @Bind(R.id.lv_order_details_product)
    MyRecyclerView lvOrderDetailsProduct;
    @Bind(R.id.tv_leave_msg)
    TextView tvLeaveMsg;
    @Bind(R.id.tv_freight)
    TextView tvFreight;
    @Bind(R.id.tv_total_money)
    TextView tvTotalMoney;
    @Bind(R.id.tv_order_no)
    TextView tvOrderNo;
    @Bind(R.id.tv_order_creat_time)
    TextView tvOrderCreatTime;
    @Bind(R.id.tv_order_pay_time)
    TextView tvOrderPayTime;
    @Bind(R.id.btn_look_logistics)
    LinearLayout btnLookLogistics;
    @Bind(R.id.btn_order_details_status1)
    TextView btnOrderDetailsStatus1;
    @Bind(R.id.btn_order_details_status2)
    TextView btnOrderDetailsStatus2;
    @Bind(R.id.lv_logistics)
    ListView lvLogistics;
    @Bind(R.id.rl_logistics)
    RelativeLayout rlLogistics;
    @Bind(R.id.iv_qrcode)
    ImageView ivQrcode;
    @Bind(R.id.rl_qr)
    RelativeLayout rlQr;
    /**
     * Holds the value of the "ORDER_NO" intent extra and is sent unchanged to every controller
     * call.
     */
    private String orderNo = "";
    /**
     * Holds the status code of the loaded order. It stays -1 until a load succeeds, and -1 falls
     * into the default branches of setStatus and setBtn.
     */
    private int staus = -1;
    private ProductController controller;
    /**
     * Set only when a response contains an "order" object. applyReturn and lookReturn read its
     * order number text, so they need a completed load.
     */
    private OrderBean orderBean;
    /**
     * The same list instance is handed to proAdapter in initAction. Loads refill it in place, so
     * the adapter and the click handlers index the same items by position.
     */
    private List<ProductListBean> proList;
    private OrderDetailsProductAdapter proAdapter;
    private OrderDetailsPackageAdapter orderDetailsPackageAdapter;
    /**
     * Shared by position with orderDetailsPackageAdapter and the logistics item click handler, in
     * the same way as proList.
     */
    private List<OrderDetailsPackageListVo> package_list;
    /**
     * Static, so it is shared by every instance and survives this activity. Any status button
     * click sets it to true, including the pick-up or booking code button, which only shows a QR
     * image; the order list clears it once it has applied it.
     */
    public static boolean freshList = false;//从订单页面显示出来的详情（该页面显示的订单）是否继续刷新列表，true代表刷新，false代表 不 刷新
    /**
     * Written on each successful load with that order's status, whichever instance did the load.
     */
    public static int freshList_status = 0;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_order_details;
    }

    @Override
    protected void initData() {
        orderNo = getIntent().getStringExtra("ORDER_NO");
        // getOrderMsg calls through controller and fills the adapters' lists, so initAction must
        // already have run.
        getOrderMsg();
    }

    @Override
    protected void initGui() {
        // Binding must come first, because every view field used in the following lines stays null
        // until ButterKnife.bind assigns it.
        ButterKnife.bind(this);
        llLogistics.setVisibility(View.GONE);
        webviewTitleText.setText(getResString(R.string.title_dingdanxiangqing));
        btnOrderDetailsStatus1.setBackground(SizeUtil.getRoundDrawable(btnOrderDetailsStatus1, 10));
        btnOrderDetailsStatus2.setBackground(SizeUtil.getRoundDrawable(btnOrderDetailsStatus2, 10));
    }

    /**
     * Builds the phone line and the address line. The phone line needs a non-empty phone and
     * appends the user name after a space when one is present. The address line needs a province,
     * then appends city, area and street only while each earlier part is present. For example,
     * province "P" with an empty city and area "A" shows just "P". A missing phone or province
     * hides the whole address block, although the phone text may already have been set.
     */
    private void setAddr(UserAddressVo userAddress) {
        if (userAddress != null) {
            llAddr.setVisibility(View.VISIBLE);
            if (userAddress.getAddress_tel() != null && !TextUtils.isEmpty(userAddress.getAddress_tel())) {
                tvAddrTel.setText(userAddress.getAddress_tel());
                if (userAddress.getAddress_user() != null && !TextUtils.isEmpty(userAddress.getAddress_user())) {
                    tvAddrTel.setText(userAddress.getAddress_tel() + " " + userAddress.getAddress_user());
                }
                if (userAddress.getProvince() != null && !TextUtils.isEmpty(userAddress.getProvince())) {
                    tvAddrAddress.setText(userAddress.getProvince());
                    if (userAddress.getCity() != null && !TextUtils.isEmpty(userAddress.getCity())) {
                        tvAddrAddress.setText(userAddress.getProvince() + " " + userAddress.getCity());
                        if (userAddress.getArea() != null && !TextUtils.isEmpty(userAddress.getArea())) {
                            tvAddrAddress.setText(userAddress.getProvince() + " " + userAddress.getCity() + " " + userAddress.getArea());
                            if (userAddress.getAddress() != null && !TextUtils.isEmpty(userAddress.getAddress())) {
                                tvAddrAddress.setText(userAddress.getProvince() + " " + userAddress.getCity() + " " + userAddress.getArea() + " " + userAddress.getAddress());
                            }
                        }
                    }
                } else {
                    llAddr.setVisibility(View.GONE);
                }
            } else {
                llAddr.setVisibility(View.GONE);
            }
        } else {
            llAddr.setVisibility(View.GONE);
        }
    }

    /**
     * A null store leaves the icon and name as they were. Glide shows the placeholder while
     * loading and also on failure.
     */
    private void setStore(StoreVo storeVo) {
        if (storeVo != null) {
            Glide.with(activity).load(storeVo.getLogo()).placeholder(R.drawable.empty_default)
                    .error(R.drawable.empty_default).into(ivOrderDetailsStoreIcon);
            tvOrderDetailsStoreName.setText(storeVo.getName() != null ? storeVo.getName() : "");
        }
    }

    /**
     * Codes 0 and 1 both show unpaid. Any code outside 0 to 7, including the initial -1, shows
     * closed and hides the logistics block, both action buttons and the total.
     */
    private void setStatus() {
        switch (staus) {
            case 0:
            case 1:
                tvOrderStaus.setText("未支付");
                break;
            case 2:
                tvOrderStaus.setText("未发货");
                break;
            case 3:
                tvOrderStaus.setText("已发货");
                break;
            case 4:
                tvOrderStaus.setText("已完成");
                break;
            case 5:
                tvOrderStaus.setText("已取消");
                break;
            case 6:
                tvOrderStaus.setText("退款中");
                break;
            case 7:
                tvOrderStaus.setText("已收货");
                break;
            default:
                tvOrderStaus.setText("已关闭");
                llLogistics.setVisibility(View.GONE);
                btnOrderDetailsStatus1.setVisibility(View.GONE);
                btnOrderDetailsStatus2.setVisibility(View.GONE);
                tvTotalMoney.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Sets the labels and visibility of the two action buttons, and these labels are the exact
     * strings setBtnClick matches on. Codes 4, 5 and any code not listed reach the default branch,
     * which decides from the order type and the verify image.
     */
    private void setBtn() {
        switch (staus) {
            case 0:
            case 1:
                btnOrderDetailsStatus1.setText("取消订单");
                btnOrderDetailsStatus2.setText("去支付");
                btnOrderDetailsStatus1.setVisibility(View.VISIBLE);
                btnOrderDetailsStatus2.setVisibility(View.VISIBLE);
                break;
            case 2:
                btnOrderDetailsStatus1.setVisibility(View.GONE);
                btnOrderDetailsStatus2.setVisibility(View.GONE);
                break;
            case 3:
                btnOrderDetailsStatus1.setText("确认收货");
                btnOrderDetailsStatus1.setVisibility(View.VISIBLE);
                btnOrderDetailsStatus2.setVisibility(View.GONE);
                break;
            case 6:
                btnOrderDetailsStatus1.setVisibility(View.GONE);
                btnOrderDetailsStatus2.setVisibility(View.GONE);
                break;
            case 7:
                btnOrderDetailsStatus1.setVisibility(View.GONE);
                btnOrderDetailsStatus2.setVisibility(View.GONE);
                break;
            default:
                // orderBean is only assigned on a successful load with an "order" object, so this
                // branch leaves the buttons as setStatus set them until that load has happened.
                if (orderBean == null) {
                    break;
                }
                // Type 0 with a verify image gets a pick-up code button, and type 10 a booking
                // code button. Both load the image into ivQrcode now, so the QR panel shown by
                // setBtnClick already holds it. Every other case hides both buttons.
                if (orderBean.getType() == 0 && orderBean.getVerify_image_code() != null && !TextUtils.isEmpty(orderBean.getVerify_image_code())) {
                    btnOrderDetailsStatus1.setText("自提码");
                    btnOrderDetailsStatus2.setVisibility(View.GONE);
                    btnOrderDetailsStatus1.setVisibility(View.VISIBLE);
                    Glide.with(activity).load(orderBean.getVerify_image_code()).placeholder(R.drawable.empty_default)
                            .error(R.drawable.empty_default).into(ivQrcode);
                } else if (orderBean.getType() == 10 && orderBean.getVerify_image_code() != null && !TextUtils.isEmpty(orderBean.getVerify_image_code())) {
                    btnOrderDetailsStatus1.setText("预约码");
                    btnOrderDetailsStatus1.setVisibility(View.VISIBLE);
                    btnOrderDetailsStatus2.setVisibility(View.GONE);
                    Glide.with(activity).load(orderBean.getVerify_image_code()).placeholder(R.drawable.empty_default)
                            .error(R.drawable.empty_default).into(ivQrcode);
                } else {
                    btnOrderDetailsStatus1.setVisibility(View.GONE);
                    btnOrderDetailsStatus2.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    protected void initAction() {
        controller = new ProductController();
        proList = new ArrayList<ProductListBean>();
        proAdapter = new OrderDetailsProductAdapter(activity, proList);
        lvOrderDetailsProduct.setLayoutManager(new LinearLayoutManager(activity));
        lvOrderDetailsProduct.setAdapter(proAdapter);
        // The position indexes proList, the list the adapter holds, so it names the tapped
        // product. The guard skips clicks while the list is empty.
        proAdapter.setItemClickLitener(new ItemClick() {
            @Override
            public void itemClick(View v, int position) {
                if (proList != null && proList.size() > 0) {
                    display.goProDetail(proList.get(position).getProduct_id(), proList.get(position).getName());
                }
            }
        });
        proAdapter.setiTuihuo(new OrderDetailsProductAdapter.ITuihuo() {
            @Override
            public void returnGoods(String s, int position) {
                // The adapter reports the label of the tapped per-item button, and these strings
                // must match the ones it shows. Both actions use the tapped product's line.
                switch (s) {
                    case "申请退货":
                        applyReturn(position);
                        break;
                    case "查看退货":
                        lookReturn(position);
                        break;
                }

            }
        });
        package_list = new ArrayList<>();
        orderDetailsPackageAdapter = new OrderDetailsPackageAdapter(activity, package_list);
        lvLogistics.setAdapter(orderDetailsPackageAdapter);
        // The position indexes package_list in the same way, and each package opens its logistics
        // page from its express code and number.
        lvLogistics.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (package_list != null && package_list.size() > 0) {
                    display.goLogisticMsg(package_list.get(position).getExpress_code(), package_list.get(position).getExpress_no());
                }
            }
        });
    }

    /**
     * Shows a progress dialog and loads the order, and both callbacks hide the dialog. On success,
     * each response part is optional and handled on its own, so a missing part leaves its views as
     * they were. On failure, the error text is shown as a toast and no view changes.
     */
    private void getOrderMsg() {
        showProgressDialog();
        controller.getOrderMsg(orderNo, new IServiece.IJson() {
            @Override
            public void success(JsonObject obj) {
                hideProgressDialog();
                if (obj.has("order") && obj.get("order") instanceof JsonObject) {
                    // The address block's visibility set here and in the else branch is always
                    // overridden by the user_address check below.
                    llAddr.setVisibility(View.VISIBLE);
                    JsonObject order = obj.get("order").getAsJsonObject();
                    orderBean = new Gson().fromJson(order, OrderBean.class);
                    staus = orderBean.getStatus();
                    freshList_status = staus;
                    setStatus();
                    tvLeaveMsg.setText("买家留言：" + (orderBean.getComment() != null && !TextUtils.isEmpty(orderBean.getComment()) ?
                            orderBean.getComment() : "无"));
                    tvFreight.setText("运费：" + (orderBean.getPostage() != null && !TextUtils.isEmpty(orderBean.getPostage()) ?
                            "￥" + orderBean.getPostage() : "0"));
                    tvTotalMoney.setText("总价：" + (orderBean.getTotal() != null && !TextUtils.isEmpty(orderBean.getTotal()) ?
                            "￥" + orderBean.getTotal() : "0"));
                    tvOrderNo.setText("订单编号：" + (orderBean.getOrder_no_txt() != null && !TextUtils.isEmpty(orderBean.getOrder_no_txt()) ?
                            orderBean.getOrder_no_txt() : "无"));
                    tvOrderCreatTime.setText("下单时间：" + (orderBean.getAdd_time() != null && !TextUtils.isEmpty(orderBean.getAdd_time()) ?
                            DateUtils.formatDate(orderBean.getAdd_time() + "000") : "无"));
                    // A paid time that formats to a date in 1970, such as "0", is shown as unpaid.
                    if (orderBean.getPaid_time() != null && !TextUtils.isEmpty(orderBean.getPaid_time())) {
                        String s = DateUtils.formatDate(orderBean.getPaid_time() + "000");
                        tvOrderPayTime.setText("支付时间：" + (orderBean.getPaid_time() != null && !TextUtils.isEmpty(orderBean.getPaid_time()) ?
                                (s.contains("1970")) ? "未支付" : s : "未支付"));
                    }
                    // Hides the pay time whenever its text contains the unpaid label. When
                    // paid_time is empty, the text is not touched above, so this check reads
                    // whatever the view already shows.
                    tvOrderPayTime.setVisibility(tvOrderPayTime.getText().toString().contains("未支付") ? View.GONE : View.VISIBLE);
                } else {
                    llAddr.setVisibility(View.GONE);
                }
                if (obj.has("user_address") && obj.get("user_address") instanceof JsonObject) {
                    llAddr.setVisibility(View.VISIBLE);
                    JsonObject user_address = obj.get("user_address").getAsJsonObject();
                    UserAddressVo userAddress = new Gson().fromJson(user_address, UserAddressVo.class);
                    setAddr(userAddress);
                } else {
                    llAddr.setVisibility(View.GONE);
                }
                if (obj.has("store") && obj.get("store") instanceof JsonObject) {
                    JsonObject store = obj.get("store").getAsJsonObject();
                    StoreVo storeVo = new Gson().fromJson(store, StoreVo.class);
                    setStore(storeVo);
                }
                // The list is cleared only when the array has items, so an empty array leaves
                // proList as it was. setProduct_list is called in both cases.
                if (obj.has("product_list") && obj.get("product_list") instanceof JsonArray) {
                    JsonArray product_list = obj.get("product_list").getAsJsonArray();
                    if (product_list != null && product_list.size() > 0) {
                        proList.clear();
                        for (int i = 0; i < product_list.size(); i++) {
                            JsonObject pro_obj = product_list.get(i).getAsJsonObject();
                            ProductListBean pro = new Gson().fromJson(pro_obj, ProductListBean.class);
                            proList.add(pro);
                        }
                    }
                    proAdapter.setProduct_list(proList);
                }
                // Packages are cleared on every response that has this array. The look-logistics
                // button appears only when at least one package was parsed, and without the key
                // its visibility is unchanged.
                if (obj.has("package_list") && obj.get("package_list") instanceof JsonArray) {
                    JsonArray packagelist = obj.get("package_list").getAsJsonArray();
                    package_list.clear();
                    for (int i = 0; i < packagelist.size(); i++) {
                        JsonObject pkg_obj = packagelist.get(i).getAsJsonObject();
                        OrderDetailsPackageListVo pkg = new Gson().fromJson(pkg_obj, OrderDetailsPackageListVo.class);
                        package_list.add(pkg);
                    }
                    if (package_list.size() > 0) {
                        btnLookLogistics.setVisibility(View.VISIBLE);
                        orderDetailsPackageAdapter.setPackage_list(package_list);
                    } else {
                        btnLookLogistics.setVisibility(View.GONE);
                    }
                }
                // Runs after the order part so that its default branch sees this load's orderBean.
                // On a response without an order, it uses the previous orderBean or stops at the
                // null check.
                setBtn();
            }

            @Override
            public void faied(String error) {
                hideProgressDialog();
                ToastTools.showShort(error);
            }
        });
    }

    /**
     * Marks the order list for refresh before acting, whatever the label. The label comes from the
     * button text, so it must equal one of setBtn's strings; an unmatched label only sets
     * freshList.
     */
    private void setBtnClick(String tag) {
        freshList = true;
        switch (tag) {
            case "取消订单":
                cacelOrder();
                break;
            case "去支付":
                // Opens payment for this order and closes this screen, so nothing is reloaded
                // here.
                display.goOrderPay(orderNo);
                finish();
                break;
            case "交易完成":
                completeOrder();
                break;
            case "申请退货":
                // With no product position available here, the return actions use the first
                // product, index 0.
                applyReturn(0);
                break;
            case "查看退货":
                lookReturn(0);
                break;
            case "确认收货":
                confirmReceive();
                break;
            case "自提码":
            case "预约码":
                // Shows the QR panel, whose image setBtn has already loaded into ivQrcode.
                rlQr.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Cancels the order on the server. A non-null success reply triggers a full reload, which
     * redraws the status and buttons. A progress dialog shows only during that reload, not during
     * the cancel request.
     */
    private void cacelOrder() {
        controller.cancelOrder(orderNo, new IServiece.IJson() {
            @Override
            public void success(JsonObject obj) {
                if (obj != null) {
                    getOrderMsg();
                }
            }

            @Override
            public void faied(String error) {
                ToastTools.showShort(error);
            }
        });
    }

    /**
     * Follows the same pattern as cacelOrder, for completing the order.
     */
    private void completeOrder() {
        controller.completeOrder(orderNo, new IServiece.IJson() {
            @Override
            public void success(JsonObject obj) {
                if (obj != null) {
                    getOrderMsg();
                }
            }

            @Override
            public void faied(String error) {
                ToastTools.showShort(error);
            }
        });
    }

    /**
     * Follows the same pattern, for confirming receipt, which setBtn offers for status 3.
     */
    private void confirmReceive() {
        controller.confirmReceive(orderNo, new IServiece.IJson() {
            @Override
            public void success(JsonObject obj) {
                if (obj != null) {
                    getOrderMsg();
                }
            }

            @Override
            public void faied(String error) {
                ToastTools.showShort(error);
            }
        });
    }

    /**
     * Opens the return form with the order number text and product i's line id, and does nothing
     * when that id is null. It needs a loaded orderBean and an i within proList.
     */
    private void applyReturn(int i) {
        // Uses the line of product i of the order.
        if (proList.get(i).getPigcms_id() != null)
            display.goApplyReturn(orderBean.getOrder_no_txt(), proList.get(i).getPigcms_id());
    }

    /**
     * Makes the same checks as applyReturn and opens the existing return for that product line.
     */
    private void lookReturn(int i) {
        if (proList.get(i).getPigcms_id() != null)
            display.lookReturn(orderBean.getOrder_no_txt(), proList.get(i).getPigcms_id());
    }

    @OnClick({R.id.btn_order_details_status1, R.id.btn_order_details_status2, R.id.btn_look_logistics,
            R.id.rl_logistics, R.id.rl_qr})
    public void onViewClicked(View view) {
        // The two status buttons pass their current label, so their action follows the last setBtn
        // call. Tapping the logistics panel or the QR panel hides it again.
        switch (view.getId()) {
            case R.id.btn_look_logistics:
                rlLogistics.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_logistics:
                rlLogistics.setVisibility(View.GONE);
                break;
            case R.id.btn_order_details_status1:
                setBtnClick(btnOrderDetailsStatus1.getText().toString());
                break;
            case R.id.btn_order_details_status2:
                setBtnClick(btnOrderDetailsStatus2.getText().toString());
                break;
            case R.id.rl_qr:
                rlQr.setVisibility(View.GONE);
                break;
        }
    }
}
