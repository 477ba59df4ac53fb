/*
 * Loads one order by the ORDER_NO extra and shows its products, its delivery address or pickup
 * point, reward text, coupons and deduction options, then submits a payment or an online
 * reservation for it. Control runs from initData to getGetShopCartList, whose response builds
 * orderPayVo and calls setData. setData either asks the server for postage through getOederPostage
 * or goes straight to calculatePostage, and later changes of toggle, coupon, address or delivery
 * mode call calculatePostage again. The values calculatePostage leaves in points, credit and
 * useCredit are sent by getOrderPaySave, together with psOrZt, the chosen coupons and postaagList.
 * A broadcast registered in initGui resets the accumulated amounts and reloads the order.
 */
package com.dalnelix.zj.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.dalnelix.zj.R;
import com.dalnelix.zj.activity.base.BABaseActivity;
import com.dalnelix.zj.constants.BRDConstant;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.constants.ServiceUrlManager;
import com.dalnelix.zj.entity.CouponBean;
import com.dalnelix.zj.entity.OrderPayPayListVo;
import com.dalnelix.zj.entity.OrderPaySelffetchListVo;
import com.dalnelix.zj.entity.OrderPayVo;
import com.dalnelix.zj.entity.OrderPayVo2;
import com.dalnelix.zj.entity.PayForWeixinVo;
import com.dalnelix.zj.entity.ProductListBean;
import com.dalnelix.zj.entity.PropertyListBean;
import com.dalnelix.zj.entity.UserAddressVo;
import com.dalnelix.zj.utils.ListviewHelper;
import com.dalnelix.zj.utils.ToastTools;
import com.dalnelix.zj.utils.Util;
import com.dalnelix.zj.utils.alert.AlertDialogOrderMsg;
import com.dalnelix.zj.utils.alert.AlertDialogOrderSelffetchType;
import com.dalnelix.zj.utils.alert.SwitchAddressDialog;
import com.dalnelix.zj.utils.pay.ali.AliPay;
import com.dalnelix.zj.utils.service.APPRestClient;
import com.dalnelix.zj.utils.service.ResultManager;
import com.dalnelix.zj.utils.universalimageloader.core.ImageLoader;
import com.dalnelix.zj.wxapi.WXPay;

import java.util.ArrayList;
import java.util.List;

/**
 * The nested adapters are inner classes, and their click handlers call calculatePostage and
 * getOrderPaySave and read canPay on this activity, so they share every field declared here.
 */
public class OrderForGoodsYuyueActivity extends BABaseActivity implements View.OnClickListener {

    private View webview_title_topView;
    private LinearLayout webview_title_leftLin;
    private TextView webview_title_text;
    private TextView activity_order_or_goods_switch_address;
    private TextView activity_order_or_goods_change_address;

    private TextView activity_order_or_goods_title;
    private ListView activity_order_or_goods_list;
    private TextView activity_order_or_goods_totalPrice;
    private TextView activity_order_or_goods_ps;
    private TextView activity_order_or_goods_zt;
    private TextView activity_order_or_goods_address;
    private WebView activity_order_or_goods_change_mjWebview;

    private LinearLayout activity_order_or_goods_dpjf_lin;
    private ImageView activity_order_or_goods_dpjf;
    private LinearLayout activity_order_or_goods_xzb_lin;
    private ImageView activity_order_or_goods_xzb;

    private View activity_order_or_goods_mj_line_01;
    private LinearLayout activity_order_or_goods_mj;
    private View activity_order_or_goods_mj_line_02;
    private View activity_order_or_goods_yhq_line_01;
    private ListView activity_order_or_goods_yhq_listView;
    private View activity_order_or_goods_yhq_line_02;
    private TextView activity_order_or_goods_total_calculate;
    private TextView activity_order_or_goods_total_result;
    private LinearLayout activity_order_or_goods_dpjf_xzb_all;
    private LinearLayout activity_order_or_goods_dpjf_all;
    private TextView activity_order_or_goods_dpjf_text;
    private LinearLayout activity_order_or_goods_xzb_all;
    private TextView activity_order_or_goods_xzb_text;
    private TextView activity_order_or_goods_xzb_name;

    private EditText activity_order_or_goods_msg;

    private ListView activity_order_or_goods_pay_list;
    private TextView activity_order_or_goods_pay_weixin;
    private TextView activity_order_or_goods_pay_alipay;
    private TextView tv_yuyueOnline;

    /**
     * Order number from the ORDER_NO extra. It is sent as order_no when loading the order and
     * fetching postage, and as orderNo when saving payment.
     */
    private String orderNo = "";
    /**
     * Delivery mode: 1 sends shipping_method express with the user's address and adds postage to
     * the totals, 2 sends selffetch with the chosen pickup point. Only these two values are ever
     * assigned, and the mode branches in calculatePostage and getOrderPaySave do nothing for any
     * other value.
     */
    private int psOrZt = 1;
    /**
     * Whether the deduction computed into points is applied. The activity_order_or_goods_dpjf_lin
     * row toggles it, and calculatePostage forces it off when self-owned coupons exceed goods plus
     * postage. While it is true, getOrderPaySave sends point_money.
     */
    private boolean checkDpji = true;
    /**
     * Whether the platform credit in useCredit and credit is applied. The
     * activity_order_or_goods_xzb_lin row toggles it, and calculatePostage forces it off when the
     * balance cannot cover the remaining amount. It gates platform_point and platform_point_money
     * in getOrderPaySave.
     */
    private boolean checkXzb = true;

    /**
     * Address picked in SwitchAddressDialog. When it is set, the change-address button edits this
     * one instead of the address that came with the order.
     */
    private UserAddressVo userAddressVo;
    /**
     * Order data parsed from the ORDER_PAY response, null until getGetShopCartList succeeds.
     * Almost every method below reads it, so they assume the load has completed.
     */
    private OrderPayVo orderPayVo;
    /**
     * Pickup point picked in AlertDialogOrderSelffetchType. Its pigcms_id goes out as physical_id
     * for a reservation and as selffetch_id when paying with psOrZt 2.
     */
    private OrderPaySelffetchListVo orderPaySelffetchListVo;
    /**
     * Backing list for the product ListView. setData clears and refills it from the order, and the
     * refresh handler clears it before reloading.
     */
    private List<ProductListBean> orderPayProductListVos;

    /**
     * Checked before each payment click, on both the fixed buttons and the pay-list rows.
     * getOederPostage sets it to true in two of its response branches.
     */
    private Boolean canPay = true;
    /**
     * Its visibility acts as the "pickup point chosen" signal. The pickup chooser callback makes
     * it visible, and the reservation button refuses to submit while it is GONE.
     */
    private RelativeLayout rl_address;
    /**
     * Shows the comment_arr entries of the first product through MyMsgAdapter.
     */
    private ListView lv_orderComment;
    /**
     * Order state from the STATUS extra. Only "0" lets the address and delivery-mode buttons
     * change anything, and "1" makes setData take postage from the stored order. getOederPostage
     * may overwrite it with "1". Because it is compared with staus.equals, the extra must be
     * present.
     */
    private String staus;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_order_for_goods_yuyue;
    }


    /**
     * Uses this activity as click listener for the back button, both address buttons, the two
     * deduction rows, both delivery modes, the two payment buttons and the reservation button. The
     * views must already have been bound by initGui.
     */
    @Override
    protected void initAction() {
        webview_title_leftLin.setOnClickListener(this);
        activity_order_or_goods_switch_address.setOnClickListener(this);
        activity_order_or_goods_change_address.setOnClickListener(this);
        activity_order_or_goods_dpjf_lin.setOnClickListener(this);
        activity_order_or_goods_xzb_lin.setOnClickListener(this);
        activity_order_or_goods_ps.setOnClickListener(this);
        activity_order_or_goods_zt.setOnClickListener(this);
        activity_order_or_goods_pay_weixin.setOnClickListener(this);
        activity_order_or_goods_pay_alipay.setOnClickListener(this);
        tv_yuyueOnline.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Reads the launch extras. WEB equal to "1" later makes setData skip the postage request
        // for an editable order.
        orderNo = getIntent().getStringExtra("ORDER_NO");
        staus = getIntent().getStringExtra("STATUS");
        web = getIntent().getStringExtra("WEB");
        webview_title_text.setText(getResString(R.string.title_quanbushangpin));

        // Created before the request starts because setData clears this list and appends to it.
        orderPayProductListVos = new ArrayList<ProductListBean>();
        // Starts the asynchronous order load; the rest of the screen is filled in from its
        // callback.
        getGetShopCartList();

    }

    @Override
    protected void initGui() {
        webview_title_topView = findViewById(R.id.webview_title_topView);
        setTransparent(webview_title_topView);

        webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
        webview_title_text = (TextView) findViewById(R.id.webview_title_text);

        activity_order_or_goods_switch_address = (TextView) findViewById(R.id.activity_order_or_goods_switch_address);
        activity_order_or_goods_change_address = (TextView) findViewById(R.id.activity_order_or_goods_change_address);
        activity_order_or_goods_title = (TextView) findViewById(R.id.activity_order_or_goods_title);
        activity_order_or_goods_list = (ListView) findViewById(R.id.activity_order_or_goods_list);
        activity_order_or_goods_totalPrice = (TextView) findViewById(R.id.activity_order_or_goods_totalPrice);
        activity_order_or_goods_ps = (TextView) findViewById(R.id.activity_order_or_goods_ps);

        activity_order_or_goods_zt = (TextView) findViewById(R.id.activity_order_or_goods_zt);
        activity_order_or_goods_address = (TextView) findViewById(R.id.activity_order_or_goods_address);
        // WebView into which setData loads the joined reward_content strings as HTML.
        activity_order_or_goods_change_mjWebview = (WebView) findViewById(R.id.activity_order_or_goods_change_mjWebview);

        activity_order_or_goods_dpjf_lin = (LinearLayout) findViewById(R.id.activity_order_or_goods_dpjf_lin);
        activity_order_or_goods_dpjf = (ImageView) findViewById(R.id.activity_order_or_goods_dpjf);
        activity_order_or_goods_xzb_lin = (LinearLayout) findViewById(R.id.activity_order_or_goods_xzb_lin);
        activity_order_or_goods_xzb = (ImageView) findViewById(R.id.activity_order_or_goods_xzb);

        activity_order_or_goods_mj_line_01 = findViewById(R.id.activity_order_or_goods_mj_line_01);
        activity_order_or_goods_mj = (LinearLayout) findViewById(R.id.activity_order_or_goods_mj);
        activity_order_or_goods_mj_line_02 = findViewById(R.id.activity_order_or_goods_mj_line_02);

        activity_order_or_goods_yhq_line_01 = findViewById(R.id.activity_order_or_goods_yhq_line_01);
        activity_order_or_goods_yhq_listView = (ListView) findViewById(R.id.activity_order_or_goods_yhq_listView);
        activity_order_or_goods_yhq_line_02 = findViewById(R.id.activity_order_or_goods_yhq_line_02);

        activity_order_or_goods_total_calculate = (TextView) findViewById(R.id.activity_order_or_goods_total_calculate);
        activity_order_or_goods_total_result = (TextView) findViewById(R.id.activity_order_or_goods_total_result);
        activity_order_or_goods_dpjf_xzb_all = (LinearLayout) findViewById(R.id.activity_order_or_goods_dpjf_xzb_all);
        activity_order_or_goods_dpjf_all = (LinearLayout) findViewById(R.id.activity_order_or_goods_dpjf_all);
        activity_order_or_goods_dpjf_text = (TextView) findViewById(R.id.activity_order_or_goods_dpjf_text);
        activity_order_or_goods_xzb_all = (LinearLayout) findViewById(R.id.activity_order_or_goods_xzb_all);
        activity_order_or_goods_xzb_text = (TextView) findViewById(R.id.activity_order_or_goods_xzb_text);
        activity_order_or_goods_xzb_name = (TextView) findViewById(R.id.activity_order_or_goods_xzb_name);

        activity_order_or_goods_msg = (EditText) findViewById(R.id.activity_order_or_goods_msg);

        activity_order_or_goods_pay_list = (ListView) findViewById(R.id.activity_order_or_goods_pay_list);
        activity_order_or_goods_pay_weixin = (TextView) findViewById(R.id.activity_order_or_goods_pay_weixin);
        activity_order_or_goods_pay_alipay = (TextView) findViewById(R.id.activity_order_or_goods_pay_alipay);
        tv_yuyueOnline = (TextView) findViewById(R.id.tv_yuyueOnline);
        rl_address = (RelativeLayout) findViewById(R.id.rl_address);
        lv_orderComment = (ListView) findViewById(R.id.lv_orderComment);
        // Paired with the unregisterReceiver call in onDestroy.
        registerBoradcastReceiver();
    }

    /**
     * 点击在线预约
     */
    private void getOrderReservationComplate() {
        // Posts the order id, the chosen pickup point as physical_id and the openid to
        // ORDER_YUYUE_COMPLATE. orderPayVo and orderPaySelffetchListVo must both be non-null.
        // onClick reaches this only when rl_address is visible, and that happens once a pickup
        // point has been chosen.
        RequestParams reParams = APPRestClient.getRequestParams();
        reParams.addBodyParameter("order_id", orderPayVo.getOrder().getOrder_id());
        reParams.addBodyParameter("physical_id", orderPaySelffetchListVo.getPigcms_id());
        reParams.addBodyParameter("openid", Constant.openid);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.ORDER_YUYUE_COMPLATE, reParams, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                Util.LogShitou("在线预约", arg0.result);
                //使用JsonParser解析json格式
                JsonObject jsonObject = new JsonParser().parse(arg0.result).getAsJsonObject();
                // err_code 30001 with err_dom "2" reopens MainActivity with err_msg as SHOP_ID,
                // and err_dom "1" is accepted with no action. The same pattern repeats in each
                // response handler below.
                if (jsonObject.get("err_code").getAsString().equals("30001")) {
                    if (jsonObject.get("err_dom").getAsString().equals("2")) {
                        Intent intent = new Intent(activity, MainActivity.class);
                        intent.putExtra("SHOP_ID", jsonObject.get("err_msg").getAsString());
                        OrderForGoodsYuyueActivity.this.startActivity(intent);
                    } else if (jsonObject.get("err_dom").getAsString().equals("1")) {
                    }
                } else if (jsonObject.get("err_code").getAsString().equals("0")) {
                   // err_code 0 carries the result page in err_msg. JsonElement.toString returns
                   // JSON text, so a string value such as a/b comes back with its quote
                   // characters, and replace strips them to leave a/b.
                   String url = jsonObject.get("err_msg").toString().replace("\"","");

                   Log.e("预约完成url",url);
                    if(url.contains("http://")){
                        jump("支付结果", url);
                        finish();
                        BRDConstant.allOrderActivityBRD(activity);
                    }else{
                        jump("支付结果", ServiceUrlManager.getServiceBaseUrl() + url);
                        finish();
                        BRDConstant.allOrderActivityBRD(activity);
                    }
                } else {
                    // Other codes show err_msg in a toast. Because toString is used, a string
                    // message keeps its surrounding quotes.
                    ToastTools.showShort(jsonObject.get("err_msg").toString());
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException arg0, String arg1) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Receives an edited or added address under USER_ADDRESS_VO. RESULT_OK and result code 1 are
     * handled the same way: the address replaces orderPayVo's and is shown as name and phone, then
     * province, city and area, then the street, on three lines. Postage is not requested again
     * here, and the userAddressVo field stays as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            UserAddressVo userAddressVo = (UserAddressVo) data.getExtras().getSerializable("USER_ADDRESS_VO");
            orderPayVo.setUser_address(userAddressVo);
            activity_order_or_goods_address.setText(userAddressVo.getName() + "  " + userAddressVo.getTel() + "\n" + userAddressVo.getProvince_txt() + "  " + userAddressVo.getCity_txt() + "  " + userAddressVo.getArea_txt() + "\n" + userAddressVo.getAddress());
        } else if (resultCode == 1) {
            UserAddressVo userAddressVo = (UserAddressVo) data.getExtras().getSerializable("USER_ADDRESS_VO");
            orderPayVo.setUser_address(userAddressVo);
            activity_order_or_goods_address.setText(userAddressVo.getName() + "  " + userAddressVo.getTel() + "\n" + userAddressVo.getProvince_txt() + "  " + userAddressVo.getCity_txt() + "  " + userAddressVo.getArea_txt() + "\n" + userAddressVo.getAddress());
        }
    }


    /**
     * 订单查询
     */
    private void getGetShopCartList() {
        // Loads the order from ORDER_PAY by order number and openid.
        RequestParams reParams = APPRestClient.getRequestParams();
        reParams.addBodyParameter("order_no", orderNo);
        reParams.addBodyParameter("openid", Constant.openid);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.ORDER_PAY, reParams, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                Util.LogShitou("订单查询", arg0.result);
                //使用JsonParser解析json格式
                JsonObject jsonObject = new JsonParser().parse(arg0.result).getAsJsonObject();
                if (jsonObject.get("err_code").getAsString().equals("30001")) {
                    if (jsonObject.get("err_dom").getAsString().equals("2")) {
                        Intent intent = new Intent(activity, MainActivity.class);
                        intent.putExtra("SHOP_ID", jsonObject.get("err_msg").getAsString());
                        OrderForGoodsYuyueActivity.this.startActivity(intent);
                    } else if (jsonObject.get("err_dom").getAsString().equals("1")) {
                    }
                } else {
                    // First tries to map the response to OrderPayVo, whose coupons are a list of
                    // coupon groups. If that gives no usable entry, the same text is read again as
                    // OrderPayVo2.
                    ResultManager<OrderPayVo> manager = new ResultManager<>();
                    List<OrderPayVo> orderPayVos = manager.resolveEntity(OrderPayVo.class, arg0.result, "订单查询");
                    if (orderPayVos != null && orderPayVos.get(0) != null) {
                        orderPayVo = orderPayVos.get(0);
                        setData();
                    } else {
                        ResultManager<OrderPayVo2> manager2 = new ResultManager<>();
                        List<OrderPayVo2> orderPayVos2 = manager2.resolveEntity(OrderPayVo2.class, arg0.result, "订单查询");
                        if (orderPayVos2 != null && orderPayVos2.size() > 0 && orderPayVos2.get(0) != null) {
                        OrderPayVo2 orderPayVo2 = orderPayVos2.get(0);
                        // OrderPayVo2 has one flat coupon list, so it is wrapped as the only group
                        // of a list of lists. That is the shape setData, calculatePostage,
                        // getOrderPaySave and MyCouponAdapter iterate over.
                        List<List<CouponBean>> list = new ArrayList<List<CouponBean>>();
                        list.add(orderPayVo2.getUser_coupon_list());
                        // Copies the other OrderPayVo2 parts into a new OrderPayVo, so the rest of
                        // the activity works with one type.
                        orderPayVo = new OrderPayVo(orderPayVo2.getProduct_list(), orderPayVo2.getLogistic_list(), orderPayVo2.getUser_address(), orderPayVo2.getUser_address_list(), orderPayVo2.getSelffetch_list(), orderPayVo2.getPoints_data(), orderPayVo2.getCredit_setting(), orderPayVo2.getReward_list(), list, orderPayVo2.getOrder_point(), orderPayVo2.getUser(), orderPayVo2.getStore(), orderPayVo2.getOrder(), orderPayVo2.getPay_list());
                        setData();
                        }
                    }
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException arg0, String arg1) {
                hideProgressDialog();
            }
        });
    }

    /**
     * 获取配送费
     */
    private void getOederPostage() {
        // Asks ORDER_POSTAGE for the delivery fee of the current address. orderPayVo must already
        // be loaded.
        RequestParams reParams = APPRestClient.getRequestParams();
        reParams.addBodyParameter("order_no", orderNo);
        // With no user address, a toast asks for one and display.addAddress(false) runs. Execution
        // then continues, and the request goes out without address_id and province_id.
        if (orderPayVo.getUser_address() != null) {
            reParams.addBodyParameter("address_id", orderPayVo.getUser_address().getAddress_id());
            reParams.addBodyParameter("province_id", orderPayVo.getUser_address().getProvince());
        } else {
            ToastTools.showShort("请先添加收货地址");
            display.addAddress(false);
        }
        // pay_type and the send_other fields are sent as empty strings.
        reParams.addBodyParameter("pay_type", "");
        reParams.addBodyParameter("send_other_type", "");
        reParams.addBodyParameter("send_other_number", "");
        reParams.addBodyParameter("openid", Constant.openid);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.ORDER_POSTAGE, reParams, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                // The body is parsed only if it contains the text err_code. Otherwise nothing is
                // stored, and the recalculation below uses the postage values already held.
                if (arg0.result.contains("err_code")) {//判断返回是否有错误码
                    JsonObject jsonObject = new JsonParser().parse(arg0.result).getAsJsonObject();
                    if (jsonObject.has("err_code")) {
                        JsonElement errorCodeJsonElement = jsonObject.get("err_code");
                        if (errorCodeJsonElement.getAsString().equals("0")) {
                            if (jsonObject.has("err_msg")) {
                                // On code 0, err_msg becomes postageMoney. calculatePostage later
                                // reads it with Float.valueOf, so it has to be numeric text.
                                postageMoney = jsonObject.get("err_msg").toString();
                            }
                            if (jsonObject.has("err_dom")) {
                                // err_dom is serialized back to text and parsed again as an
                                // object. Its postaage_list is kept as raw JSON text for the
                                // postage_list field of getOrderPaySave. Its supllier_postage
                                // feeds the points base in calculatePostage for delivery mode 1.
                                JsonObject jsonObject2 = new JsonParser().parse(jsonObject.get("err_dom").toString()).getAsJsonObject();
                                if (jsonObject2.has("postaage_list")) {
                                    postaagList = jsonObject2.get("postaage_list").toString();
                                }
                                if (jsonObject2.has("supllier_postage")) {
                                    supllierPostageMoney = jsonObject2.get("supllier_postage").toString();
                                }
                                canPay = true;
                            }
                        } else if (errorCodeJsonElement.getAsString().equals("1009")) {
                            if (jsonObject.has("err_msg")) {
                            }
                        } else if (errorCodeJsonElement.getAsString().equals("1000")) {
                            if (jsonObject.has("err_msg")) {
                            }
                        }else if (errorCodeJsonElement.getAsString().equals("30001")) {
                            if (jsonObject.get("err_dom").getAsString().equals("2")) {
                                Intent intent = new Intent(activity, MainActivity.class);
                                intent.putExtra("SHOP_ID", jsonObject.get("err_msg").getAsString());
                                OrderForGoodsYuyueActivity.this.startActivity(intent);
                            } else if (jsonObject.get("err_dom").getAsString().equals("1")) {
                            }
                        } else {
                            // Any other code that carries err_msg sets staus to "1". After that,
                            // the editing branches in onClick show a toast instead of changing the
                            // order.
                            if (jsonObject.has("err_msg")) {
                                staus = "1";
                                canPay = true;
                            }
                        }
                    } else {
                        if (jsonObject.has("err_msg")) {
                            ToastTools.showShort(jsonObject.get("err_msg").toString());
                        }
                    }
                }
                // Runs after every success response, parsed or not, so the totals reflect whatever
                // postage is now stored. onFailure does not recalculate.
                calculatePostage();
                hideProgressDialog();

            }

            @Override
            public void onFailure(HttpException arg0, String arg1) {
                hideProgressDialog();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. Address and delivery-mode changes only take effect while staus is
        // "0", but the deduction toggles and payment buttons work in any state.
        if (v.getId() == R.id.webview_title_leftLin) {
            onBackPressed();
        } else if (v.getId() == R.id.activity_order_or_goods_switch_address) {
            // In delivery mode 1 this picks among the order's saved addresses and fetches postage
            // again for the choice. In mode 2 it picks a pickup point and only updates
            // orderPaySelffetchListVo and the shown text.
            if (staus.equals("0")) {
                if (psOrZt == 1) {
                    if (orderPayVo != null) {

                        final SwitchAddressDialog mDialog = new SwitchAddressDialog(OrderForGoodsYuyueActivity.this, R.style.MyDialogForBlack, orderPayVo.getUser_address_list());
                        mDialog.setOnResultListener(new SwitchAddressDialog.OnResultListener() {
                            @Override
                            public void Cancel() {
                                mDialog.dismiss();
                            }

                            @Override
                            public void ChooseItem(UserAddressVo userAddressVo) {
                                mDialog.dismiss();
                                OrderForGoodsYuyueActivity.this.userAddressVo = userAddressVo;
                                orderPayVo.setUser_address(userAddressVo);
                                activity_order_or_goods_address.setText(userAddressVo.getName() + "  " + userAddressVo.getTel() + "\n" + userAddressVo.getProvince_txt() + "  " + userAddressVo.getCity_txt() + "  " + userAddressVo.getArea_txt() + "\n" + userAddressVo.getAddress());
                                // A different address can change the fee, so postage is requested
                                // again, and its callback runs calculatePostage.
                                getOederPostage();
                            }
                        });
                        Window dialogWindow = mDialog.getWindow();
                        dialogWindow.setWindowAnimations(R.style.MyDialogEnterOrExitStyle);
                        mDialog.show();
                    }
                } else if (psOrZt == 2) {

                    final AlertDialogOrderSelffetchType mDialog = new AlertDialogOrderSelffetchType(OrderForGoodsYuyueActivity.this, R.style.MyDialogForBlack, orderPayVo.getSelffetch_list());
                    mDialog.setOnResultListener(new AlertDialogOrderSelffetchType.OnResultListener() {
                        @Override
                        public void Cancel() {
                            mDialog.dismiss();

                        }

                        @Override
                        public void ChooseItem(OrderPaySelffetchListVo orderPaySelffetchListVo) {
                            mDialog.dismiss();
                            OrderForGoodsYuyueActivity.this.orderPaySelffetchListVo = orderPaySelffetchListVo;
                            activity_order_or_goods_address.setText(orderPaySelffetchListVo.getName() + "  " + orderPaySelffetchListVo.getTel() + "\n" + orderPaySelffetchListVo.getProvince_txt() + "  " + orderPaySelffetchListVo.getCity_txt() + "  " + orderPaySelffetchListVo.getCounty_txt() + "\n" + orderPaySelffetchListVo.getAddress());
                        }
                    });
                    Window dialogWindow = mDialog.getWindow();
                    dialogWindow.setWindowAnimations(R.style.MyDialogEnterOrExitStyle);
                    mDialog.show();
                }
            } else {
                ToastTools.showShort("待付款订单不允许修改");
            }
        } else if (v.getId() == R.id.activity_order_or_goods_change_address) {
            if (staus.equals("0")) {
                // Edits the address chosen in the dialog if there is one, otherwise the address
                // that came with the order.
                if (userAddressVo != null) {
                    display.editAddress(userAddressVo, false);
                } else {
                    display.editAddress(orderPayVo.getUser_address(), false);
                }
            } else {
                ToastTools.showShort("待付款订单不允许修改");
            }
        } else if (v.getId() == R.id.activity_order_or_goods_dpjf_lin) {
            // Flips the toggle and its image (order_zfx_c when on, order_zfx_w when off), then
            // recalculates so the breakdown and platform credit reflect the change.
            if (checkDpji) {
                checkDpji = false;
                activity_order_or_goods_dpjf.setImageResource(R.drawable.order_zfx_w);
            } else {
                checkDpji = true;
                activity_order_or_goods_dpjf.setImageResource(R.drawable.order_zfx_c);
            }
            calculatePostage();
        } else if (v.getId() == R.id.activity_order_or_goods_xzb_lin) {
            if (checkXzb) {
                checkXzb = false;
                activity_order_or_goods_xzb.setImageResource(R.drawable.order_zfx_w);
            } else {
                checkXzb = true;
                activity_order_or_goods_xzb.setImageResource(R.drawable.order_zfx_c);
            }
            calculatePostage();
        } else if (v.getId() == R.id.activity_order_or_goods_ps) {
            // Switching back to delivery mode 1 moves the highlight to the delivery button, shows
            // the change-address button again and redisplays the order's address, or clears the
            // text when there is none. Clicking while already in mode 1 does nothing.
            if (staus.equals("0")) {
                if (psOrZt == 2) {
                    psOrZt = 1;
                    activity_order_or_goods_ps.setBackground(getResources().getDrawable(R.drawable.circle_yellow_hollow_bg));
                    activity_order_or_goods_ps.setTextColor(Constant.getMaincolor());
                    activity_order_or_goods_zt.setBackground(getResources().getDrawable(R.drawable.circle_gray_hollow_bg));
                    activity_order_or_goods_zt.setTextColor(getResources().getColor(R.color.main_buttom_line_color_shop));
                    activity_order_or_goods_change_address.setVisibility(View.VISIBLE);
                    if (orderPayVo.getUser_address() != null) {
                        activity_order_or_goods_address.setText(orderPayVo.getUser_address().getName() + "  " + orderPayVo.getUser_address().getTel() + "\n" + orderPayVo.getUser_address().getProvince_txt() + "  " + orderPayVo.getUser_address().getCity_txt() + "  " + orderPayVo.getUser_address().getArea_txt() + "\n" + orderPayVo.getUser_address().getAddress());
                    } else {
                        activity_order_or_goods_address.setText("");
                    }
                    calculatePostage();
                }
            } else {
                ToastTools.showShort("待付款订单不允许修改");
            }
        } else if (v.getId() == R.id.activity_order_or_goods_zt) {
            if (staus.equals("0")) {
                if (psOrZt == 1) {
                    // On the first switch to pickup mode no point is known yet, so the chooser
                    // opens, and the mode only changes when an item is picked; cancelling leaves
                    // mode 1. Later switches reuse the stored point without asking again. Clicking
                    // while already in mode 2 does nothing.
                    if (orderPaySelffetchListVo == null) {
                        final AlertDialogOrderSelffetchType mDialog = new AlertDialogOrderSelffetchType(OrderForGoodsYuyueActivity.this, R.style.MyDialogForBlack, orderPayVo.getSelffetch_list());
                        mDialog.setOnResultListener(new AlertDialogOrderSelffetchType.OnResultListener() {
                            @Override
                            public void Cancel() {
                                mDialog.dismiss();
                            }

                            @Override
                            public void ChooseItem(OrderPaySelffetchListVo orderPaySelffetchListVo) {
                                mDialog.dismiss();
                                // Making rl_address visible is what later lets the reservation
                                // button submit.
                                rl_address.setVisibility(View.VISIBLE);
                                psOrZt = 2;
                                activity_order_or_goods_ps.setBackground(getResources().getDrawable(R.drawable.circle_gray_hollow_bg));
                                activity_order_or_goods_ps.setTextColor(getResources().getColor(R.color.main_buttom_line_color_shop));
                                activity_order_or_goods_zt.setBackground(getResources().getDrawable(R.drawable.circle_yellow_hollow_bg));
                                activity_order_or_goods_zt.setTextColor(Constant.getMaincolor());
                                // INVISIBLE hides the change-address button in pickup mode but
                                // keeps its space in the layout.
                                activity_order_or_goods_change_address.setVisibility(View.INVISIBLE);
                                OrderForGoodsYuyueActivity.this.orderPaySelffetchListVo = orderPaySelffetchListVo;
                                activity_order_or_goods_address.setText(orderPaySelffetchListVo.getName() + "  " + orderPaySelffetchListVo.getTel() + "\n" + orderPaySelffetchListVo.getProvince_txt() + "  " + orderPaySelffetchListVo.getCity_txt() + "  " + orderPaySelffetchListVo.getCounty_txt() + "\n" + orderPaySelffetchListVo.getAddress());
                                calculatePostage();
                            }
                        });
                        Window dialogWindow = mDialog.getWindow();
                        dialogWindow.setWindowAnimations(R.style.MyDialogEnterOrExitStyle);
                        mDialog.show();
                    } else {
                        psOrZt = 2;
                        activity_order_or_goods_ps.setBackground(getResources().getDrawable(R.drawable.circle_gray_hollow_bg));
                        activity_order_or_goods_ps.setTextColor(getResources().getColor(R.color.main_buttom_line_color_shop));
                        activity_order_or_goods_zt.setBackground(getResources().getDrawable(R.drawable.circle_yellow_hollow_bg));
                        activity_order_or_goods_zt.setTextColor(Constant.getMaincolor());
                        activity_order_or_goods_change_address.setVisibility(View.INVISIBLE);
                        activity_order_or_goods_address.setText(orderPaySelffetchListVo.getName() + "  " + orderPaySelffetchListVo.getTel() + "\n" + orderPaySelffetchListVo.getProvince_txt() + "  " + orderPaySelffetchListVo.getCity_txt() + "  " + orderPaySelffetchListVo.getCounty_txt() + "\n" + orderPaySelffetchListVo.getAddress());
                        calculatePostage();
                    }
                }
            } else {
                ToastTools.showShort("待付款订单不允许修改");
            }
        } else if (v.getId() == R.id.activity_order_or_goods_pay_weixin) {
            // Both fixed buttons and every pay-list row go through getOrderPaySave with their own
            // type string.
            if (canPay) {
                getOrderPaySave("weixin");
            }
        } else if (v.getId() == R.id.activity_order_or_goods_pay_alipay) {
            if (canPay) {
                getOrderPaySave("alipay");
            }
        } else if (v.getId() == R.id.tv_yuyueOnline) {
            // A reservation needs a pickup point, and rl_address being GONE is taken to mean none
            // has been chosen yet.
            if (rl_address.getVisibility() == View.GONE) {
                ToastTools.showShort("请选择一个线下门店");
            }else{
                getOrderReservationComplate();
            }

        }
    }

    /**
     * Postage state shared by getOederPostage, calculatePostage and getOrderPaySave, kept as the
     * text received. postageMoney and supllierPostageMoney start at "0" so totals can be computed
     * before any postage reply, and the refresh handler puts all three back to these starting
     * values.
     */
    String postageMoney = "0";
    String postaagList = "";
    String supllierPostageMoney = "0";

    private void setData() {
        //留言
        if(orderPayVo.getProduct_list().get(0).getComment_arr()!=null &&  orderPayVo.getProduct_list().get(0).getComment_arr().size()>0){
            lv_orderComment.setAdapter(new MyMsgAdapter(activity, orderPayVo.getProduct_list().get(0).getComment_arr()));
            ListviewHelper.setListViewHeightBasedOnChildren(lv_orderComment);
        }
        activity_order_or_goods_title.setText(getResString(R.string.order_dianpu) + orderPayVo.getStore().getName());

        // Clears the list before appending, so a reload does not duplicate products.
        // MyProductAdapter then keeps only the entries whose is_present is "0".
        if (orderPayProductListVos != null) {
            orderPayProductListVos.clear();
        }
        if (orderPayVo.getProduct_list() != null && orderPayVo.getProduct_list().size() > 0) {
            orderPayProductListVos.addAll(orderPayVo.getProduct_list());
            MyProductAdapter myProductAdapter = new MyProductAdapter(OrderForGoodsYuyueActivity.this, orderPayProductListVos);
            activity_order_or_goods_list.setAdapter(myProductAdapter);
            ListviewHelper.setListViewHeightBasedOnChildren(activity_order_or_goods_list);
        }
        //计算商品的总价格
        for (int i = 0; i < orderPayVo.getProduct_list().size(); i++) {
            float totalPrice = this.totalPrice;
            float pro_price = Float.parseFloat(orderPayVo.getProduct_list().get(i).getPro_price());
            this.totalPrice = totalPrice + pro_price * Float.parseFloat(orderPayVo.getProduct_list().get(i).getPro_num());
        }
        activity_order_or_goods_totalPrice.setText(getResString(R.string.order_qian) + Util.formatMoney(String.valueOf(totalPrice)));


        // Only the selffetch logistic type has a visible effect: it reveals the pickup button. The
        // express check has no effect.
        for (int i = 0; i < orderPayVo.getLogistic_list().size(); i++) {
            if (orderPayVo.getLogistic_list().get(i).getType().equals("express")) {
            }
            if (orderPayVo.getLogistic_list().get(i).getType().equals("selffetch")) {
                activity_order_or_goods_zt.setVisibility(View.VISIBLE);
            }
        }

        // An address without province text is shown as name and phone only.
        if (orderPayVo.getUser_address() != null) {
            if (orderPayVo.getUser_address().getProvince_txt() != null) {
                activity_order_or_goods_address.setText(orderPayVo.getUser_address().getName() + "  " + orderPayVo.getUser_address().getTel() + "\n" + orderPayVo.getUser_address().getProvince_txt() + "  " + orderPayVo.getUser_address().getCity_txt() + "  " + orderPayVo.getUser_address().getArea_txt() + "\n" + orderPayVo.getUser_address().getAddress());
            } else {
                activity_order_or_goods_address.setText(orderPayVo.getUser_address().getName() + "  " + orderPayVo.getUser_address().getTel());
            }
        }

        // Reward texts are joined with newlines, with none after the last one, and rendered as
        // HTML. With no rewards, the reward block and its two divider lines are hidden.
        if (orderPayVo.getReward_list() != null && orderPayVo.getReward_list().size() > 0) {
            String mjStr = "";
            for (int i = 0; i < orderPayVo.getReward_list().size(); i++) {
                if (i == orderPayVo.getReward_list().size() - 1) {
                    mjStr = mjStr + orderPayVo.getReward_list().get(i).getReward_content();
                } else {
                    mjStr = mjStr + orderPayVo.getReward_list().get(i).getReward_content() + "\n";
                }
            }
            activity_order_or_goods_change_mjWebview.loadDataWithBaseURL(null, mjStr, "text/html", "utf-8", null);
        } else {
            activity_order_or_goods_mj_line_01.setVisibility(View.GONE);
            activity_order_or_goods_mj.setVisibility(View.GONE);
            activity_order_or_goods_mj_line_02.setVisibility(View.GONE);
        }
        // Each coupon group gets a "不使用" entry inserted at index 0. The first real coupon, now at
        // index 1, starts selected and every other entry is cleared. A group that arrived empty
        // ends with only the inserted entry and nothing selected.
        if (orderPayVo.getUser_coupon_list() != null && orderPayVo.getUser_coupon_list().size() > 0) {
            for (int i = 0; i < orderPayVo.getUser_coupon_list().size(); i++) {
                orderPayVo.getUser_coupon_list().get(i).add(0, new CouponBean("不使用", "0", "false", false));
                for (int j = 0; j < orderPayVo.getUser_coupon_list().get(i).size(); j++) {
                    if (j == 1) {
                        orderPayVo.getUser_coupon_list().get(i).get(j).setChoose(true);
                    } else {
                        orderPayVo.getUser_coupon_list().get(i).get(j).setChoose(false);
                    }
                }
            }
            MyCouponAdapter myCouponAdapter = new MyCouponAdapter(OrderForGoodsYuyueActivity.this, orderPayVo.getUser_coupon_list());
            activity_order_or_goods_yhq_listView.setAdapter(myCouponAdapter);
            ListviewHelper.setListViewHeightBasedOnChildren(activity_order_or_goods_yhq_listView);
        } else {
            activity_order_or_goods_yhq_line_01.setVisibility(View.GONE);
            activity_order_or_goods_yhq_listView.setVisibility(View.GONE);
            activity_order_or_goods_yhq_line_02.setVisibility(View.GONE);
        }

        // Label for the platform credit row, taken from the order's credit settings.
        activity_order_or_goods_xzb_name.setText(orderPayVo.getCredit_setting().getPlatform_credit_name());

        // For an editable order (staus "0"), WEB "1" computes totals with the current postage and
        // makes no request; otherwise postage is fetched first. For staus "1", postage is taken
        // from the stored order. setData runs no calculation for any other status.
        if (staus.equals("0")) {
            if("1".equals(web)){
                calculatePostage();
            }else{
                getOederPostage();
            }

        } else if (staus.equals("1")) {
            postageMoney = orderPayVo.getOrder().getPostage();
            calculatePostage();
        }

        // The pay list appears only when the order supplies one, and each of its rows pays with
        // its own type.
        if (orderPayVo.getPay_list() != null) {
            MyPayListAdapter myPayListAdapter = new MyPayListAdapter(activity, orderPayVo.getPay_list());
            activity_order_or_goods_pay_list.setAdapter(myPayListAdapter);
            ListviewHelper.setListViewHeightBasedOnChildren(activity_order_or_goods_pay_list);
        }
    }

    /**
     * Amounts shared by setData, calculatePostage, getOrderPaySave and the refresh handler.
     * totalPrice is the goods sum and points the money shown for the points deduction. credit is
     * the amount left for platform credit to cover, and useCredit the number of credit units that
     * takes.
     */
    float totalPrice = 0;
    float points = 0;
    float useCredit = 0;
    float credit = 0;

    /**
     * Recomputes every deduction, both deduction rows and the breakdown text from orderPayVo,
     * psOrZt, the two toggles, the selected coupons and the stored postage. Each sum is rounded by
     * formatting it with Util.formatMoney and parsing it back to a float. Amounts whose is_self is
     * "true" are also summed separately, and those ForIntg totals are what the points base
     * subtracts.
     */
    private void calculatePostage() {
        /*
        * 满减
        * */
        float rewardTotal = 0;
        float rewardTotalForIntg = 0;
        // Rewards: each money value is added to rewardTotal, and also to rewardTotalForIntg when
        // its is_self is "true".
        for (int i = 0; orderPayVo.getReward_list() != null && i < orderPayVo.getReward_list().size(); i++) {
            rewardTotal = rewardTotal + Float.parseFloat(orderPayVo.getReward_list().get(i).getMoney());
            if (orderPayVo.getReward_list().get(i).getIs_self() != null && orderPayVo.getReward_list().get(i).getIs_self().equals("true")) {
                rewardTotalForIntg = rewardTotalForIntg + Float.parseFloat(orderPayVo.getReward_list().get(i).getMoney());
            }
        }
        rewardTotal = Float.parseFloat(Util.formatMoney(String.valueOf(rewardTotal)));
        rewardTotalForIntg = Float.parseFloat(Util.formatMoney(String.valueOf(rewardTotalForIntg)));
            /*
            * 优惠券
            * */
        float couponTotal = 0;
        float couponTotalForIntg = 0;
        // Coupons: only chosen entries count. With one group whose second entry, at face value 5,
        // is chosen, couponTotal is 5.
        for (int i = 0; orderPayVo.getUser_coupon_list() != null && i < orderPayVo.getUser_coupon_list().size(); i++) {
            for (int j = 0; j < orderPayVo.getUser_coupon_list().get(i).size(); j++) {
                if (orderPayVo.getUser_coupon_list().get(i).get(j).isChoose()) {
                    couponTotal = couponTotal + Float.parseFloat(orderPayVo.getUser_coupon_list().get(i).get(j).getFace_money());
                    if (orderPayVo.getUser_coupon_list().get(i).get(j).getIs_self().equals("true")) {
                        couponTotalForIntg = couponTotalForIntg + Float.parseFloat(orderPayVo.getUser_coupon_list().get(i).get(j).getFace_money());
                    }
                }
            }
        }
        couponTotal = Float.parseFloat(Util.formatMoney(String.valueOf(couponTotal)));
        couponTotalForIntg = Float.parseFloat(Util.formatMoney(String.valueOf(couponTotalForIntg)));
        // When self-owned coupons exceed goods plus postage, both toggles are switched off, their
        // rows are made unclickable and points is zeroed. Otherwise both rows become clickable
        // again, but a toggle switched off earlier stays off until it is clicked.
        if (couponTotalForIntg > (totalPrice + Float.valueOf(postageMoney))) {
            if (checkDpji) {
                checkDpji = false;
                activity_order_or_goods_dpjf.setImageResource(R.drawable.order_zfx_w);
                activity_order_or_goods_dpjf_lin.setClickable(false);
            }
            if (checkXzb) {
                checkXzb = false;
                activity_order_or_goods_xzb.setImageResource(R.drawable.order_zfx_w);
                activity_order_or_goods_xzb_lin.setClickable(false);
            }
            points = 0;
        } else {
            activity_order_or_goods_dpjf_lin.setClickable(true);
            activity_order_or_goods_xzb_lin.setClickable(true);
        }

    /*
    * 折扣
    * */
        float diacountTotal = 0;
        float diacountTotalForIntg = 0;
        // Discounts use a 10 scale, and only values strictly between 0 and 10 count. Example:
        // price 50, quantity 2 and discount 8 give (10 - 8) × 100 / 10 = 20 off.
        for (int i = 0; i < orderPayVo.getProduct_list().size(); i++) {
            if (orderPayVo.getProduct_list().get(i).getDiscount() != null && !orderPayVo.getProduct_list().get(i).getDiscount().equals("null") && Float.parseFloat(orderPayVo.getProduct_list().get(i).getDiscount()) > 0 && Float.parseFloat(orderPayVo.getProduct_list().get(i).getDiscount()) < 10) {
                float totalPriceTmp = Float.parseFloat(orderPayVo.getProduct_list().get(i).getPro_price()) * Float.parseFloat(orderPayVo.getProduct_list().get(i).getPro_num());
                diacountTotal = diacountTotal + ((10 - Float.parseFloat(orderPayVo.getProduct_list().get(i).getDiscount())) * totalPriceTmp / 10);
                if (orderPayVo.getProduct_list().get(i).getIs_self().equals("true")) {
                    float totalPriceForIntgTmp = Float.parseFloat(orderPayVo.getProduct_list().get(i).getPro_price()) * Float.parseFloat(orderPayVo.getProduct_list().get(i).getPro_num());
                    diacountTotalForIntg = diacountTotalForIntg + ((10 - Float.parseFloat(orderPayVo.getProduct_list().get(i).getDiscount())) * totalPriceForIntgTmp / 10);
                }
            }

        }
        diacountTotal = Float.parseFloat(Util.formatMoney(String.valueOf(diacountTotal)));
        diacountTotalForIntg = Float.parseFloat(Util.formatMoney(String.valueOf(diacountTotalForIntg)));
        //积分
        float points01 = 0;
        float points02 = 0;
        float points03 = 0;
        float totalCalculateForIntg = 0;
        // Points base for delivery mode 1: goods total, plus supplier postage when the goods total
        // is positive and the value is present and not "null", minus the self-owned reward, coupon
        // and discount totals. In mode 2 the base leaves out postage, and it stays 0 when the
        // goods total is not positive.
        if (orderPayVo.getPoints_data() != null) {
            if (psOrZt == 1) {
                if (totalPrice > 0 && supllierPostageMoney != null && !supllierPostageMoney.equals("null")) {
                    totalCalculateForIntg = Float.valueOf(totalPrice) + Float.valueOf(supllierPostageMoney) - rewardTotalForIntg - couponTotalForIntg - diacountTotalForIntg;
                } else {
                    totalCalculateForIntg = Float.valueOf(totalPrice) - rewardTotalForIntg - couponTotalForIntg - diacountTotalForIntg;
                }
            } else if (psOrZt == 2) {
                if (totalPrice > 0) {
                    totalCalculateForIntg = Float.valueOf(totalPrice) - rewardTotalForIntg - couponTotalForIntg - diacountTotalForIntg;
                }
            }

            // points01 is point divided by price, points02 is a percentage of the base when
            // is_percent is 1, and points03 is the fixed offset_limit when is_limit is 1. Example:
            // point 500, price 100, percent 10 on a base of 80, and limit 3 give 5, 8 and 3.
            points01 = Float.parseFloat(orderPayVo.getPoints_data().getPoint()) / Float.parseFloat(orderPayVo.getPoints_data().getPrice());
            if (orderPayVo.getPoints_data().getIs_percent() == 1) {
                points02 = Float.parseFloat(orderPayVo.getPoints_data().getPercent()) * totalCalculateForIntg / 100;
            }
            if (orderPayVo.getPoints_data().getIs_limit() == 1) {
                points03 = Float.parseFloat(orderPayVo.getPoints_data().getOffset_limit());
            }

            // A value of 0.01 or less counts as unset. In the example, the smaller of 5 and 8 is
            // kept, and then the limit of 3 caps it to 3.
            if (points02 > 0.01) {
                if (points01 < points02) {
                    points = points01;
                } else {
                    points = points02;
                }
            }
            if (points03 > 0.01) {
                if (points > points03) {
                    points = points03;
                } else {
                    points = points02 > 0.01 ? points : points01;
                }
            }
            // After rounding, points is capped at the limit or at the percentage amount, and in
            // either case at goods plus postage. In the example, 3 is neither above 3 nor above 8,
            // so it stays 3.
            points = Float.parseFloat(Util.formatMoney(String.valueOf(points)));
            if (points > points03) {
                points = points03;
                if (points > totalPrice + Float.valueOf(postageMoney)) {
                    points = totalPrice + Float.valueOf(postageMoney);
                }
            } else if (points > points02) {
                points = points02;
                if (points > totalPrice + Float.valueOf(postageMoney)) {
                    points = totalPrice + Float.valueOf(postageMoney);
                }
            }
            // Shows points × price as the point count and points as money: with price 100 and
            // points 3, that is 300 points for 3 yuan.
            activity_order_or_goods_dpjf_text.setText("您可以使用 " + Util.formatMoney(String.valueOf(points * Float.parseFloat(orderPayVo.getPoints_data().getPrice()))) + " 积分，抵 " + Util.formatMoney(String.valueOf(points)) + " 元");
        } else {
            activity_order_or_goods_dpjf_all.setVisibility(View.GONE);
        }

        // credit is what remains after rewards, coupons, discounts and, when the toggle is on,
        // points. Postage is added only in delivery mode 1, and a negative result is clamped to 0
        // below.
        if (checkDpji) {
            if (psOrZt == 1) {
                credit = Float.valueOf(totalPrice) + Float.valueOf(postageMoney) - rewardTotal - couponTotal - diacountTotal - points;
            } else if (psOrZt == 2) {
                credit = Float.valueOf(totalPrice) - rewardTotal - couponTotal - diacountTotal - points;
            }
        } else {
            if (psOrZt == 1) {
                credit = Float.valueOf(totalPrice) + Float.valueOf(postageMoney) - rewardTotal - couponTotal - diacountTotal;
            } else if (psOrZt == 2) {
                credit = Float.valueOf(totalPrice) - rewardTotal - couponTotal - diacountTotal;
            }
        }

        if (credit < 0) {
            credit = 0;
        }

        // Platform credit applies when the user has a balance and platform_credit_open is "1". If
        // the balance divided by use_value covers credit, useCredit is credit × use_value: balance
        // 1000, use_value 100 and credit 6 give 10 ≥ 6, so 600 units for 6. Otherwise a positive
        // balance shows the message but sets credit to 0 and switches the toggle off and
        // unclickable, and a zero balance hides the row.
        if (orderPayVo.getUser().getPoint_balance() != null) {
            if ("1".equals(orderPayVo.getCredit_setting().getPlatform_credit_open())) {
                if ((Float.parseFloat(orderPayVo.getUser().getPoint_balance())) / Float.parseFloat(orderPayVo.getCredit_setting().getPlatform_credit_use_value()) >= credit) {
                    useCredit = credit * Float.parseFloat(orderPayVo.getCredit_setting().getPlatform_credit_use_value());
                    activity_order_or_goods_xzb_text.setText("您使用" + Util.formatMoney(String.valueOf(useCredit)) + "，抵现¥" + Util.formatMoney(String.valueOf(credit)) + "\n（您有" + Util.formatMoney(String.valueOf(orderPayVo.getUser().getPoint_balance())) + "，可用" + Util.formatMoney(String.valueOf(useCredit)) + "个）");
                } else {
                    if ((Float.parseFloat(orderPayVo.getUser().getPoint_balance())) > 0) {
                        activity_order_or_goods_xzb_text.setText("您使用" + Util.formatMoney(String.valueOf(useCredit)) + "，抵现¥" + Util.formatMoney(String.valueOf(useCredit)) + "\n（您有" + Util.formatMoney(String.valueOf(orderPayVo.getUser().getPoint_balance())) + "，可用" + Util.formatMoney(String.valueOf(useCredit)) + "个）");
                        credit = 0;
                        if (checkXzb) {
                            checkXzb = false;
                            activity_order_or_goods_xzb.setImageResource(R.drawable.order_zfx_w);
                            activity_order_or_goods_xzb_lin.setClickable(false);
                        }
                    } else {
                        activity_order_or_goods_xzb_all.setVisibility(View.GONE);
                        credit = 0;
                    }
                }
            } else {
                activity_order_or_goods_xzb_all.setVisibility(View.GONE);
            }
        } else {
            activity_order_or_goods_xzb_all.setVisibility(View.GONE);
        }

        // The shared deduction container is hidden once both of its rows are hidden, and no code
        // here shows it again.
        if (activity_order_or_goods_dpjf_all.getVisibility() == View.GONE && activity_order_or_goods_xzb_all.getVisibility() == View.GONE) {
            activity_order_or_goods_dpjf_xzb_all.setVisibility(View.GONE);
        }

        String totalCalculateStr = "";
        float totalCalculate = 0;
        // The breakdown text starts with goods and postage, then lists each positive deduction.
        // totalCalculate tracks the matching number, but the final line on screen shows the order
        // total from the server instead.
        if (psOrZt == 1) {
            totalCalculateStr = Util.formatMoney(String.valueOf(totalPrice)) + " + ¥" + Util.formatMoney(String.valueOf(postageMoney)) + "运费";
            totalCalculate = Float.valueOf(totalPrice) + Float.valueOf(postageMoney) - rewardTotal - couponTotal - diacountTotal;
            if (rewardTotal > 0) {
                totalCalculateStr = totalCalculateStr + " - ¥" + Util.formatMoney(String.valueOf(rewardTotal));
            }
            if (couponTotal > 0) {
                totalCalculateStr = totalCalculateStr + " - ¥" + Util.formatMoney(String.valueOf(couponTotal)) + "优惠券";
            }
            if (diacountTotal > 0) {
                totalCalculateStr = totalCalculateStr + " - ¥" + Util.formatMoney(String.valueOf(diacountTotal)) + "元折扣";
            }
        } else if (psOrZt == 2) {
            totalCalculateStr = Util.formatMoney(String.valueOf(totalPrice)) + " + ¥" + Util.formatMoney(String.valueOf(postageMoney)) + "运费";
            totalCalculate = Float.valueOf(totalPrice) + Float.valueOf(postageMoney) - rewardTotal - couponTotal - diacountTotal;
            if (rewardTotal > 0) {
                totalCalculateStr = totalCalculateStr + " - ¥" + Util.formatMoney(String.valueOf(rewardTotal));
            }
            if (couponTotal > 0) {
                totalCalculate = Float.valueOf(totalPrice) + Float.valueOf(0) - rewardTotal - couponTotal - diacountTotal;
            }
            if (diacountTotal > 0) {
                totalCalculateStr = totalCalculateStr + " - ¥" + Util.formatMoney(String.valueOf(diacountTotal)) + "元折扣";
            }
        }

        // Points and platform credit are added to the text and subtracted from totalCalculate only
        // when their toggle is on and the amount is positive.
        if (checkDpji) {
            if (points > 0) {
                totalCalculateStr = totalCalculateStr + " - ¥" + Util.formatMoney(String.valueOf(points)) + "元积分抵扣";
                totalCalculate = totalCalculate - points;
            }
        }
        if (checkXzb) {
            if (useCredit > 0) {
                totalCalculateStr = totalCalculateStr + " - ¥" + Util.formatMoney(String.valueOf(useCredit)) + orderPayVo.getCredit_setting().getPlatform_credit_name();
                totalCalculate = totalCalculate - useCredit;
            }
        }
        activity_order_or_goods_total_calculate.setText(totalCalculateStr);
        // The result line shows the order's own total text, labelled as the reservation deposit. A
        // total of exactly "0.00" hides every payment control and shows the reservation button
        // instead.
        activity_order_or_goods_total_result.setText("预约定金：¥" + orderPayVo.getOrder().getTotal());
        if("0.00".equals(orderPayVo.getOrder().getTotal())){
            activity_order_or_goods_pay_list.setVisibility(View.GONE);
            activity_order_or_goods_pay_weixin.setVisibility(View.GONE);
            activity_order_or_goods_pay_alipay.setVisibility(View.GONE);
            tv_yuyueOnline.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 提交订单
     */
    private void getOrderPaySave(final String payType) {
        // Builds the save-and-pay request from the current screen state. calculatePostage must
        // have run first so that points, credit, useCredit and postaagList are current.
        RequestParams reParams = APPRestClient.getRequestParams();
        reParams.addBodyParameter("orderNo", orderNo);
        if (psOrZt == 1) {
            reParams.addBodyParameter("shipping_method", "express");
            // With no address, a toast and display.addAddress(false) run, and the request is still
            // sent without address_id.
            if (orderPayVo.getUser_address() != null) {
                reParams.addBodyParameter("address_id", orderPayVo.getUser_address().getAddress_id());
            } else {
                ToastTools.showShort("请先添加收货地址");
                display.addAddress(false);
            }
            reParams.addBodyParameter("postage_list", postaagList);
        } else if (psOrZt == 2) {
            // Pickup mode needs orderPaySelffetchListVo, which onClick sets whenever psOrZt
            // becomes 2. Date and time are taken from the user address when one exists.
            reParams.addBodyParameter("shipping_method", "selffetch");
            reParams.addBodyParameter("selffetch_id", orderPaySelffetchListVo.getPigcms_id());
            reParams.addBodyParameter("selffetch_name", orderPaySelffetchListVo.getName());
            reParams.addBodyParameter("selffetch_phone", orderPaySelffetchListVo.getTel());
            if (orderPayVo.getUser_address() != null) {
                reParams.addBodyParameter("selffetch_date", orderPayVo.getUser_address().getDate());
                reParams.addBodyParameter("selffetch_time", orderPayVo.getUser_address().getTime());
            }
        }
        reParams.addBodyParameter("msg", activity_order_or_goods_msg.getText().toString());
        // Collects the chosen coupon ids from every group, skipping index 0 where setData inserted
        // the extra entry. They are sent as indexed fields: user_coupon_id[0], user_coupon_id[1]
        // and so on.
        List<String> couponId = new ArrayList<String>();
        for (int i = 0; orderPayVo.getUser_coupon_list() != null && i < orderPayVo.getUser_coupon_list().size(); i++) {
            for (int j = 0; j < orderPayVo.getUser_coupon_list().get(i).size(); j++) {
                if (j != 0 && orderPayVo.getUser_coupon_list().get(i).get(j).isChoose()) {
                    couponId.add(orderPayVo.getUser_coupon_list().get(i).get(j).getCoupon_id());
                }
            }
        }
        for (int i = 0; i < couponId.size(); i++) {
            reParams.addBodyParameter("user_coupon_id[" + i + "]", couponId.get(i));
        }
        // Only the five listed type strings produce a payType field; any other type from the pay
        // list is sent without one.
        if (payType.equals("weixin")) {
            reParams.addBodyParameter("payType", "weixin");
        } else if (payType.equals("alipay")) {
            reParams.addBodyParameter("payType", "alipay");
        } else if (payType.equals("offline")) {
            reParams.addBodyParameter("payType", "offline");
        } else if (payType.equals("ponit")) {
            reParams.addBodyParameter("payType", "ponit");
        } else if (payType.equals("test")) {
            reParams.addBodyParameter("payType", "test");
        }
        reParams.addBodyParameter("send_other_number", orderPayVo.getOrder().getSend_other_number());
        reParams.addBodyParameter("send_other_per_number", orderPayVo.getOrder().getSend_other_per_number());
        reParams.addBodyParameter("send_other_hour", orderPayVo.getOrder().getSend_other_hour());
        reParams.addBodyParameter("send_other_comment", orderPayVo.getOrder().getSend_other_comment());
        reParams.addBodyParameter("send_other_type", orderPayVo.getOrder().getSend_other_type());
        // point is sent as points × price, the point count, and point_money as points. Both need
        // checkDpji, and point also needs points_data.
        if (checkDpji && orderPayVo.getPoints_data() != null) {
            reParams.addBodyParameter("point", String.valueOf(points * Float.parseFloat(orderPayVo.getPoints_data().getPrice())));
        }
        if (checkDpji) {
            reParams.addBodyParameter("point_money", String.valueOf(points));
        }
        // platform_point carries useCredit and platform_point_money carries credit.
        if (checkXzb) {
            reParams.addBodyParameter("platform_point", String.valueOf(useCredit));
            reParams.addBodyParameter("platform_point_money", String.valueOf(credit));
        }
        reParams.addBodyParameter("peerpay_content", orderPayVo.getOrder().getPeerpay_content());
        reParams.addBodyParameter("peerpay_type", orderPayVo.getOrder().getPeerpay_type());
        reParams.addBodyParameter("openid", Constant.openid);

        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.ORDER_PAY_SAVE, reParams, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                Log.e("点击支付",  arg0.result);
                // The response is handled by pay type. weixin and alipay pass the parsed payment
                // data to their payment classes, and test and offline open the result page. For
                // any other type, the callback only hides the progress dialog.
                if (payType.equals("weixin")) {
                    //使用JsonParser解析json格式
                    JsonObject jsonObject = new JsonParser().parse(arg0.result).getAsJsonObject();
                    if (jsonObject.get("err_code").getAsString().equals("30001")) {
                        if (jsonObject.get("err_dom").getAsString().equals("2")) {
                            Intent intent = new Intent(activity, MainActivity.class);
                            intent.putExtra("SHOP_ID", jsonObject.get("err_msg").getAsString());
                            OrderForGoodsYuyueActivity.this.startActivity(intent);
                        } else if (jsonObject.get("err_dom").getAsString().equals("1")) {
                        }
                    } else {
                        ResultManager<PayForWeixinVo> manager = new ResultManager<PayForWeixinVo>();
                        List<PayForWeixinVo> payForWeixinVos = manager.resolveEntity(PayForWeixinVo.class, arg0.result, "订单支付_微信支付");
                        // return_url is stored in Constant.payReturnUrl before the WeChat payment
                        // starts.
                        if (payForWeixinVos != null && payForWeixinVos.get(0) != null) {
                            Constant.payReturnUrl = payForWeixinVos.get(0).getReturn_url();
                            WXPay wxPay = new WXPay(activity);
                            wxPay.weiXinPay(payForWeixinVos.get(0).getTotal_fee(), payForWeixinVos.get(0).getOut_trade_no(), payForWeixinVos.get(0).getBody(), payForWeixinVos.get(0).getNotify_url(), payForWeixinVos.get(0).getAttach());
                        }
                        // The order broadcast is sent whether or not payment data was parsed.
                        BRDConstant.allOrderActivityBRD(activity);
                    }
                } else if (payType.equals("alipay")) {
                    //使用JsonParser解析json格式
                    JsonObject jsonObject = new JsonParser().parse(arg0.result).getAsJsonObject();
                    if (jsonObject.get("err_code").getAsString().equals("30001")) {
                        if (jsonObject.get("err_dom").getAsString().equals("2")) {
                            Intent intent = new Intent(activity, MainActivity.class);
                            intent.putExtra("SHOP_ID", jsonObject.get("err_msg").getAsString());
                            OrderForGoodsYuyueActivity.this.startActivity(intent);
                        } else if (jsonObject.get("err_dom").getAsString().equals("1")) {
                        }
                    } else {
                        ResultManager<PayForWeixinVo> manager = new ResultManager<PayForWeixinVo>();
                        List<PayForWeixinVo> payForWeixinVos = manager.resolveEntity(PayForWeixinVo.class, arg0.result, "订单支付_支付宝支付");
                        if (payForWeixinVos != null && payForWeixinVos.get(0) != null) {
                            // total_fee is divided by 100 for Alipay, so "1999" becomes "19.99".
                            Log.e("OrderForGoodsActivity", "传给支付宝的价格：" + String.valueOf(Double.valueOf(payForWeixinVos.get(0).getTotal_fee()) / 100));
                            AliPay aliPay = new AliPay(activity);
                            aliPay.aliPay("商品", payForWeixinVos.get(0).getAttach(), String.valueOf(Double.valueOf(payForWeixinVos.get(0).getTotal_fee()) / 100), payForWeixinVos.get(0).getOut_trade_no(), payForWeixinVos.get(0).getNotify_url());
                        }
                        BRDConstant.allOrderActivityBRD(activity);
                    }
                } else if (payType.equals("test")) {
                    if (arg0.result.contains("err_code")) {
                        JsonObject jsonObject = new JsonParser().parse(arg0.result).getAsJsonObject();
                        if (jsonObject.has("err_code")) {
                            JsonElement errorCodeJsonElement = jsonObject.get("err_code");
                            if (errorCodeJsonElement.getAsString().equals("0")) {
                                String url = jsonObject.get("err_msg").toString().replace("\"", "");
                                if (url.contains("http://")) {
                                    jump("支付结果", url);
                                    finish();
                                    BRDConstant.allOrderActivityBRD(activity);
                                } else {
                                    // For test payments, a relative result path gets "/wap/"
                                    // between the base URL and the path; offline payments below do
                                    // not.
                                    jump("支付结果", ServiceUrlManager.getServiceBaseUrl() + "/wap/" + url);
                                    finish();
                                    BRDConstant.allOrderActivityBRD(activity);
                                }
                            } else {
                                if (jsonObject.get("err_code").getAsString().equals("30001")) {
                                    if (jsonObject.get("err_dom").getAsString().equals("2")) {
                                        Intent intent = new Intent(activity, MainActivity.class);
                                        intent.putExtra("SHOP_ID", jsonObject.get("err_msg").getAsString());
                                        OrderForGoodsYuyueActivity.this.startActivity(intent);
                                    } else if (jsonObject.get("err_dom").getAsString().equals("1")) {
                                    }
                                } else {
                                    if (jsonObject.has("err_msg")) {
                                        ToastTools.showShort(jsonObject.get("err_msg").toString());
                                    }
                                }
                            }
                        }
                    }
                } else if (payType.equals("offline")) {
                    // Offline payments use the same URL handling as the reservation request.
                    if (arg0.result.contains("err_code")) {
                        JsonObject jsonObject = new JsonParser().parse(arg0.result).getAsJsonObject();
                        if (jsonObject.has("err_code")) {
                            JsonElement errorCodeJsonElement = jsonObject.get("err_code");
                            if (errorCodeJsonElement.getAsString().equals("0")) {
                                String url = jsonObject.get("err_msg").toString().replace("\"", "");
                                if (url.contains("http://")) {
                                    jump("支付结果", url);
                                    finish();
                                    BRDConstant.allOrderActivityBRD(activity);
                                } else {
                                    jump("支付结果", ServiceUrlManager.getServiceBaseUrl() + url);
                                    finish();
                                    BRDConstant.allOrderActivityBRD(activity);
                                }
                            }else if (errorCodeJsonElement.getAsString().equals("30001")) {
                                if (jsonObject.get("err_dom").getAsString().equals("2")) {
                                    Intent intent = new Intent(activity, MainActivity.class);
                                    intent.putExtra("SHOP_ID", jsonObject.get("err_msg").getAsString());
                                    OrderForGoodsYuyueActivity.this.startActivity(intent);
                                } else if (jsonObject.get("err_dom").getAsString().equals("1")) {
                                }
                            } else {
                                if (jsonObject.has("err_msg")) {
                                    ToastTools.showShort(jsonObject.get("err_msg").toString());
                                }
                            }
                        }
                    }
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException arg0, String arg1) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Opens WebViewActivity with the given title and URL and with NEED_REMOVE_TAIL set; each
     * caller here finishes this activity right after.
     */
    public void jump(String title,String url){
        Intent intent = new Intent(activity,WebViewActivity.class);
        intent.putExtra("NEED_REMOVE_TAIL",true);
        intent.putExtra("URL", url);
        intent.putExtra("TITLE", title);
        startActivity(intent);
    }

    /**
     * Lists the order's payment options. Clicking a row runs getOrderPaySave with that option's
     * type when canPay is true. Both style branches apply the same background and color, so the
     * first row looks like the rest.
     */
    public class MyPayListAdapter extends BaseAdapter {

        private Context context;
        private List<OrderPayPayListVo> pay_list;

        public MyPayListAdapter(Context context, List<OrderPayPayListVo> pay_list) {
            this.context = context;
            this.pay_list = pay_list;
        }

        @Override
        public int getCount() {
            return pay_list.size();
        }

        @Override
        public Object getItem(int position) {
            return pay_list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                // Each row is inflated once and reused through the ViewHolder in its tag; the text
                // and click listener are rebound on every call.
                convertView = LayoutInflater.from(context).inflate(R.layout.activity_order_or_goods_pay_list_adapter, null);
                viewHolder.activity_order_or_goods_pay_item = (TextView) convertView.findViewById(R.id.activity_order_or_goods_pay_item);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.activity_order_or_goods_pay_item.setText(pay_list.get(position).getName());
            if (position == 0) {
                viewHolder.activity_order_or_goods_pay_item.setBackground(activity.getResources().getDrawable(R.drawable.circle_gray_bg));
                viewHolder.activity_order_or_goods_pay_item.setTextColor(activity.getResources().getColor(R.color.black_333));
            } else {
                viewHolder.activity_order_or_goods_pay_item.setBackground(activity.getResources().getDrawable(R.drawable.circle_gray_bg));
                viewHolder.activity_order_or_goods_pay_item.setTextColor(activity.getResources().getColor(R.color.black_333));
            }

            viewHolder.activity_order_or_goods_pay_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (canPay) {
                        getOrderPaySave(pay_list.get(position).getType());
                    }
                }
            });

            return convertView;
        }

        public class ViewHolder {
            private TextView activity_order_or_goods_pay_item;
        }
    }

    /**
     * One row per coupon group, each holding its own nested ListView of coupons. The nested
     * adapter is rebuilt and the list resized on every getView.
     */
    public class MyCouponAdapter extends BaseAdapter {

        private Context context;
        private List<List<CouponBean>> list;

        public MyCouponAdapter(Context context, List<List<CouponBean>> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.activity_order_or_goods_coupon_list_adapter, null);
                viewHolder.order_or_goods_coupon_list_adapter_listView = (ListView) convertView.findViewById(R.id.order_or_goods_coupon_list_adapter_listView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            final MyCouponListAdapter myCouponListAdapter = new MyCouponListAdapter(context, list.get(position));
            viewHolder.order_or_goods_coupon_list_adapter_listView.setAdapter(myCouponListAdapter);
            // Sets the nested list's height from its children, so the whole group shows without
            // scrolling inside the outer row.
            ListviewHelper.setListViewHeightBasedOnChildren(viewHolder.order_or_goods_coupon_list_adapter_listView);

            viewHolder.order_or_goods_coupon_list_adapter_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int itemPosition, long id) {
                    // Marks the clicked coupon as chosen and clears the rest of its group, so
                    // afterwards exactly one entry per group is selected, which may be the entry
                    // at index 0. The nested list then redraws and the totals are recalculated.
                    for (int j = 0; j < list.get(position).size(); j++) {
                        if (j == itemPosition) {
                            list.get(position).get(j).setChoose(true);
                        } else {
                            list.get(position).get(j).setChoose(false);
                        }
                    }
                    myCouponListAdapter.notifyDataSetChanged();
                    calculatePostage();
                }
            });

            return convertView;
        }

        public class ViewHolder {
            private ListView order_or_goods_coupon_list_adapter_listView;
        }
    }

    /**
     * Renders one coupon group, with order_yx_c beside the chosen entry and order_yx_w beside the
     * others. It shares the group's list with MyCouponAdapter, so a choice made there shows after
     * notifyDataSetChanged.
     */
    public class MyCouponListAdapter extends BaseAdapter {

        private Context context;
        private List<CouponBean> list;

        public MyCouponListAdapter(Context context, List<CouponBean> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.activity_order_or_goods_coupon_list_adapter_list_adapter, null);
                viewHolder.order_or_goods_coupon_list_adapter_list_adapter_check = (ImageView) convertView.findViewById(R.id.order_or_goods_coupon_list_adapter_list_adapter_check);
                viewHolder.order_or_goods_coupon_list_adapter_list_adapter_text = (TextView) convertView.findViewById(R.id.order_or_goods_coupon_list_adapter_list_adapter_text);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            if (list.get(position).isChoose()) {
                viewHolder.order_or_goods_coupon_list_adapter_list_adapter_check.setImageResource(R.drawable.order_yx_c);
            } else {
                viewHolder.order_or_goods_coupon_list_adapter_list_adapter_check.setImageResource(R.drawable.order_yx_w);
            }
            viewHolder.order_or_goods_coupon_list_adapter_list_adapter_text.setText(list.get(position).getCname());

            return convertView;
        }

        public class ViewHolder {
            private ImageView order_or_goods_coupon_list_adapter_list_adapter_check;
            private TextView order_or_goods_coupon_list_adapter_list_adapter_text;
        }
    }

    public class MyProductAdapter extends BaseAdapter {

        private Context context;
        private List<ProductListBean> list;

        /**
         * Copies into its own list only the products whose is_present is "0", so there can be
         * fewer rows than the products priced in setData. Every product needs a non-null
         * is_present.
         */
        public MyProductAdapter(Context context, List<ProductListBean> list) {
            this.context = context;
            this.list = new ArrayList<ProductListBean>();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getIs_present().equals("0")) {
                    this.list.add(list.get(i));
                }
            }
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.activity_order_or_goods_shop_list_adapter, null);
                viewHolder.activity_order_or_goods_list_pic = (ImageView) convertView.findViewById(R.id.activity_order_or_goods_list_pic);
                viewHolder.activity_order_or_goods_list_name = (TextView) convertView.findViewById(R.id.activity_order_or_goods_list_name);
                viewHolder.activity_order_or_goods_list_price = (TextView) convertView.findViewById(R.id.activity_order_or_goods_list_price);
                viewHolder.activity_order_or_goods_list_discount = (TextView) convertView.findViewById(R.id.activity_order_or_goods_list_discount);
                viewHolder.activity_order_or_goods_list_number = (TextView) convertView.findViewById(R.id.activity_order_or_goods_list_number);
                viewHolder.activity_order_or_goods_list_msg = (TextView) convertView.findViewById(R.id.activity_order_or_goods_list_msg);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            if (list.get(position).getImage() != null) {
                ImageLoader.getInstance().displayImage(list.get(position).getImage(), viewHolder.activity_order_or_goods_list_pic);
            }
            viewHolder.activity_order_or_goods_list_name.setText(list.get(position).getName());
            viewHolder.activity_order_or_goods_list_price.setText(getResString(R.string.order_qian) + list.get(position).getPro_price());
            // The discount tag is shown unless the discount is missing, the text "null", or "10".
            if (list.get(position).getDiscount() != null && !list.get(position).getDiscount().equals("null") && !list.get(position).getDiscount().equals("10")) {
                viewHolder.activity_order_or_goods_list_discount.setText(list.get(position).getDiscount() + getResString(R.string.order_zhe));
            } else {
                viewHolder.activity_order_or_goods_list_discount.setVisibility(View.GONE);
            }
            viewHolder.activity_order_or_goods_list_number.setText(getResString(R.string.order_cheng) + list.get(position).getPro_num());
            // The comment link is visible only when the product has a non-empty comment_arr.
            if (list.get(position).getComment_arr() != null && list.get(position).getComment_arr().size() > 0) {
                viewHolder.activity_order_or_goods_list_msg.setVisibility(View.VISIBLE);
            } else {
                viewHolder.activity_order_or_goods_list_msg.setVisibility(View.GONE);
            }
            viewHolder.activity_order_or_goods_list_msg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens AlertDialogOrderMsg with this product's comment_arr, using the same
                    // dialog style and animation as the address and pickup choosers.
                    final AlertDialogOrderMsg mDialog = new AlertDialogOrderMsg(OrderForGoodsYuyueActivity.this, R.style.MyDialogForBlack, list.get(position).getComment_arr());
                    mDialog.setOnResultListener(new AlertDialogOrderMsg.OnResultListener() {
                        @Override
                        public void Cancel() {
                            mDialog.dismiss();
                        }
                    });
                    Window dialogWindow = mDialog.getWindow();
                    dialogWindow.setWindowAnimations(R.style.MyDialogEnterOrExitStyle);
                    mDialog.show();
                }
            });
            return convertView;
        }

        public class ViewHolder {
            private ImageView activity_order_or_goods_list_pic;
            private TextView activity_order_or_goods_list_name;
            private TextView activity_order_or_goods_list_price;
            private TextView activity_order_or_goods_list_discount;
            private TextView activity_order_or_goods_list_number;
            private TextView activity_order_or_goods_list_msg;
        }
    }
    /**
     * Shows each comment entry as name, full-width colon, value.
     */
    public class MyMsgAdapter extends BaseAdapter{
        private Context context;
        private List<PropertyListBean> list;

        public MyMsgAdapter(Context context, List<PropertyListBean> list) {
            this.context = context;
            this.list = list;
        }


        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_order_msg, null);
                viewHolder.alert_dialog_order_msg_adapter_content = (TextView) convertView.findViewById(R.id.alert_dialog_order_msg_adapter_content);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.alert_dialog_order_msg_adapter_content.setText(list.get(position).getName() + "："+ list.get(position).getValue());
            return convertView;
        }

        public class ViewHolder {
            private TextView alert_dialog_order_msg_adapter_content;

        }
    }
    /**
     * Listens for ORDER_FOR_GOODS_ACTIVITY_BRD only.
     */
    public void registerBoradcastReceiver(){
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(BRDConstant.ORDER_FOR_GOODS_ACTIVITY_BRD);
        //注册广播
        registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    /**
     * Unregisters the receiver registered in initGui. initGui must have run, because
     * unregisterReceiver throws for a receiver that was never registered.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 注销广播
        unregisterReceiver(mBroadcastReceiver);
    }

    /**
     * Turns the reload broadcast into message 0 for mHandler2.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(BRDConstant.ORDER_FOR_GOODS_ACTIVITY_BRD)) {
                mHandler2.sendEmptyMessage(0);
            }
        }
    };

    /**
     * A Handler built without a Looper argument uses the looper of the creating thread, here the
     * main thread, so the reload and its view updates run there.
     */
    private Handler mHandler2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Resets every accumulated amount to its starting value before reloading.
                    // Without this, setData would add the new goods total onto the old one and
                    // calculatePostage would start from old postage and deduction values.
                    orderPayProductListVos.clear();
                    totalPrice = 0;
                    postageMoney = "0";
                    postaagList = "";
                    supllierPostageMoney = "0";
                    points = 0;
                    useCredit = 0;
                    credit = 0;
                    getGetShopCartList();
                    break;
            }
        }
    };
    /**
     * Value of the WEB extra. "1" makes setData compute totals without a postage request.
     */
    private String web;


}
