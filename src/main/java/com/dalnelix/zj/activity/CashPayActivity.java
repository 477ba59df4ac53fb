/*
 * Runs a recharge screen that posts the chosen recharge kind to the cash-order endpoint: type "1"
 * for platform, or "2" for store, which also sends the store id from the launching intent. From
 * the reply it fills a list of payment methods and a set of bonus tiers, then recomputes the bonus
 * and total as the user types an amount. Tapping a payment row posts the total shown in
 * tv_resultJine to the cash-pay endpoint and hands the reply to WeChat Pay, Alipay or a result web
 * page. Both requests read the shared type and shopId fields, so the store/platform buttons set
 * type before each call. In either request, a reply with err_code 30001 and err_dom 2 opens
 * MainActivity instead.
 */
package com.dalnelix.zj.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.dalnelix.zj.adapter.DynamicBannersViewFlowAdapter;
import com.dalnelix.zj.constants.BRDConstant;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.constants.ServiceUrlManager;
import com.dalnelix.zj.entity.PayForWeixinVo;
import com.dalnelix.zj.entity.cashpay.CashItemList;
import com.dalnelix.zj.entity.cashpay.CashPayVo;
import com.dalnelix.zj.entity.cashpay.PaymentList;
import com.dalnelix.zj.utils.ToastTools;
import com.dalnelix.zj.utils.pay.ali.AliPay;
import com.dalnelix.zj.utils.service.APPRestClient;
import com.dalnelix.zj.utils.service.ResultManager;
import com.dalnelix.zj.wxapi.WXPay;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Also implements JumpWebView, whose two jump overloads open WebViewActivity; the test payment
 * path uses the two-argument one to show the result page.
 */
public class CashPayActivity extends BABaseActivity implements View.OnClickListener,
        DynamicBannersViewFlowAdapter.JumpWebView
{
    private View webview_title_topView;
    private LinearLayout webview_title_leftLin;
    private TextView webview_title_text;
    /**
     * tv_giveJine shows the bonus of the matching tier and tv_resultJine the amount plus bonus;
     * the latter is also what getOrderPaySave sends as money.
     */
    private TextView tv_payDianpu,tv_payPingtai,tv_giveJine, tv_resultJine,tv_pwdManage;//支付方式  店铺、平台
    private EditText et_chongzhiJine;//充值金额
    private String shopId;//店铺id,从上个页面获取;
    private ListView lv_payType;//支付平台 list
    /**
     * Replaced with a new adapter each time a cash-order reply carries a non-empty payment list.
     */
    private MyPayListAdapter myPayListAdapter;
    /**
     * Set to 1 when the store button is tapped and 2 when the platform button is tapped.
     */
    private int index = 1;//支付方式  店铺、平台
    /**
     * Starts as "1", so the first request made from initData is a platform recharge.
     */
    private String type = "1";//充值类型，店铺平台(1平台,2店铺)
    private List<PaymentList> payment_list;
    /**
     * Stays null until a reply carries tiers; the text watcher returns early while it is null.
     */
    private List<CashItemList> cash_item_list;
    /**
     * Renders amounts with exactly two decimals, e.g. 260f becomes "260.00".
     */
    private DecimalFormat df=new DecimalFormat("0.00");

    @Override
    protected int getContentLayout(){
        return R.layout.activity_cash_pay;
    }

    @Override
    protected void initGui(){
        webview_title_topView =findViewById(R.id.webview_title_topView);
        setTransparent(webview_title_topView);
        webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
        webview_title_text = (TextView) findViewById(R.id.webview_title_text);
        tv_payDianpu = (TextView) findViewById(R.id.tv_payDianpu);
        tv_payPingtai = (TextView) findViewById(R.id.tv_payPingtai);
        et_chongzhiJine = (EditText) findViewById(R.id.et_chongzhiJine);
        tv_giveJine = (TextView) findViewById(R.id.tv_giveJine);
        tv_resultJine = (TextView) findViewById(R.id.tv_resultJine);
        tv_pwdManage = (TextView) findViewById(R.id.tv_pwdManage);
        lv_payType = (ListView) findViewById(R.id.lv_payType);
    }

    @Override
    protected void initData(){
        //title
        webview_title_text.setText(getResString(R.string.personal_center_woyaochongzhi));
        // Must be read before getCashOrderMsg, because store requests send it as store_id;
        // getStringExtra yields null when the extra is absent.
        shopId = getIntent().getStringExtra("STORE_ID");//店铺id
        getCashOrderMsg();
    }

    /**
     * Fetches payment methods and tiers for the current type; it is called again from onClick each
     * time the store/platform choice changes.
     */
    public void getCashOrderMsg(){
        RequestParams reParams = APPRestClient.getRequestParams();
        reParams.addBodyParameter("openid",Constant.openid);
        reParams.addBodyParameter("type",type);//(1  平台充值  2 店铺充值)
        // store_id is added only for store recharges, matching the "2" check in getOrderPaySave.
        if("2".equals(type)){
            reParams.addBodyParameter("store_id",shopId);//店铺充值时传递
        }

        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.CASH_ORDER, reParams,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                        // The dialog is hidden at the end of onSuccess or in onFailure.
                        showProgressDialog();
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {

                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        Log.e("CashPayActivity",responseInfo.result);
                        JsonParser parser = new JsonParser();
                        // Expects the reply to be a JSON object carrying err_code; err_dom and
                        // err_msg are read only on the 30001 path.
                        JsonObject jsonObject = parser.parse(responseInfo.result).getAsJsonObject();

                        // With err_code 30001 and err_dom "2", MainActivity is opened with err_msg
                        // as SHOP_ID; with err_dom "1" nothing happens, and the list and tiers
                        // keep their previous contents.
                        if(jsonObject.get("err_code").getAsString().equals("30001")){
                            if(jsonObject.get("err_dom").getAsString().equals("2")){
                                Intent intent = new Intent(activity,MainActivity.class);
                                intent.putExtra("SHOP_ID",jsonObject.get("err_msg").getAsString());
                                startActivity(intent);
                            }else if(jsonObject.get("err_dom").getAsString().equals("1")){

                            }

                        }else{

                            ResultManager<CashPayVo> result = new ResultManager<CashPayVo>();
                            // Only the first parsed entity is used; the label is passed through to
                            // ResultManager.
                            List<CashPayVo> cashPayVo = result.resolveEntity(CashPayVo.class, responseInfo.result, "我要充值");
                            if (cashPayVo != null && cashPayVo.get(0) != null) {
                                if("2".equals(type)){//如果是店铺充值
                                    // The platform button is hidden only in store mode when the
                                    // reply reports platform_cash_open "0"; nothing in this class
                                    // makes it visible again.
                                    if("0".equals(cashPayVo.get(0).getPlatform_cash_open())){//如果平台不支持充值
                                        tv_payPingtai.setVisibility(View.GONE);
                                    }
                                }
                                if (cashPayVo.get(0).getPayment_list() != null && cashPayVo.get(0).getPayment_list().size() > 0) {
                                    // The payment methods are copied into a fresh list, which the
                                    // new adapter then shares.
                                    payment_list = new ArrayList<PaymentList>();
                                    payment_list.addAll(cashPayVo.get(0).getPayment_list());
                                    myPayListAdapter = new MyPayListAdapter(activity, payment_list);
                                    lv_payType.setAdapter(myPayListAdapter);
                                    myPayListAdapter.notifyDataSetChanged();//数据变化通知
                                }

                                if (cashPayVo.get(0).getCash_item_list() != null && cashPayVo.get(0).getCash_item_list().size() > 0) {
                                    cash_item_list = new ArrayList<CashItemList>();
                                    // Keeps the reply's tier list for the text watcher; the loop
                                    // below reapplies the tiers to any amount already typed, so
                                    // switching store/platform refreshes the totals without
                                    // retyping.
                                    cash_item_list = cashPayVo.get(0).getCash_item_list();
                                    for(int i=0;i<cash_item_list.size();i++){
                                        // Type "2" tiers add a fixed money_given; this branch
                                        // mirrors the one in afterTextChanged.
                                        if("2".equals(cash_item_list.get(i).getType())){
                                            // "" and "." are skipped because Float.parseFloat
                                            // throws NumberFormatException on both.
                                            if(!"".equals(et_chongzhiJine.getText().toString()) && !".".equals(et_chongzhiJine.getText().toString())){
                                                // Every tier whose money is at or below the amount
                                                // overwrites the outputs, so the last matching tier
                                                // in list order wins.
                                                if(Float.parseFloat(et_chongzhiJine.getText().toString())>=Float.parseFloat(cash_item_list.get(i).getMoney())){
                                                    tv_giveJine.setText(cash_item_list.get(i).getMoney_given());
                                                    tv_resultJine.setText(String.valueOf(df.format(Float.parseFloat(cash_item_list.get(i).getMoney_given()) +
                                                            Float.parseFloat(et_chongzhiJine.getText().toString()))));
                                                }
                                                // Compares against the first tier only; below it,
                                                // the total is just the typed amount.
                                                if(Float.parseFloat(et_chongzhiJine.getText().toString())<Float.parseFloat(cash_item_list.get(0).getMoney())){
                                                    tv_resultJine.setText(String.valueOf(df.format(Float.parseFloat(et_chongzhiJine.getText().toString()))));
                                                }
                                            }

                                        }else if("1".equals(cash_item_list.get(i).getType())){
                                            if(!"".equals(et_chongzhiJine.getText().toString()) && !".".equals(et_chongzhiJine.getText().toString())){
                                                if(Float.parseFloat(et_chongzhiJine.getText().toString())>=Float.parseFloat(cash_item_list.get(i).getMoney())){
                                                    // Type "1" tiers show per as the bonus and add it to
                                                    // the amount as a number.
                                                    tv_giveJine.setText(cash_item_list.get(i).getPer());
                                                    tv_resultJine.setText(String.valueOf(df.format(Float.parseFloat(cash_item_list.get(i).getPer()) +
                                                            Float.parseFloat(et_chongzhiJine.getText().toString()))));
                                                }
                                                if(Float.parseFloat(et_chongzhiJine.getText().toString())<Float.parseFloat(cash_item_list.get(0).getMoney())){
                                                    tv_resultJine.setText(String.valueOf(df.format(Float.parseFloat(et_chongzhiJine.getText().toString()))));
                                                }
                                            }
                                        }
                                    }

                                }
                            }
                        }

                        // Reached only after the reply has been parsed; a failed request hides the
                        // dialog in onFailure instead.
                        hideProgressDialog();
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        hideProgressDialog();
                    }
                });
    }

    @Override
    protected void initAction(){
        webview_title_leftLin.setOnClickListener(this);
        tv_payDianpu.setOnClickListener(this);
        tv_payPingtai.setOnClickListener(this);
        tv_pwdManage.setOnClickListener(this);

        // Limits the keyboard to digits and a decimal point.
        et_chongzhiJine.setInputType(InputType.TYPE_CLASS_NUMBER
                | InputType.TYPE_NUMBER_FLAG_DECIMAL);//输入数字和小数点
        et_chongzhiJine.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Both outputs are cleared before every edit, so a new amount shows only what the
                // loop in afterTextChanged writes.
                tv_giveJine.setText("");
                tv_resultJine.setText("");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 充值档位尚未加载
                if(cash_item_list == null){
                    return;
                }
                // Worked example: with tiers [money 100 given 10, money 200 given 30] and input
                // 250, the first tier sets 10 and "260.00", then the second overwrites them with
                // 30 and "280.00".
                for(int i=0;i<cash_item_list.size();i++){
                    if("2".equals(cash_item_list.get(i).getType())){
                        // Guards parseFloat against an empty field or a lone decimal point.
                        if(!"".equals(s.toString()) && !".".equals(s.toString())){
                            if(Float.parseFloat(s.toString())>=Float.parseFloat(cash_item_list.get(i).getMoney())){
                                tv_giveJine.setText(cash_item_list.get(i).getMoney_given());
                                tv_resultJine.setText(String.valueOf(df.format(Float.parseFloat(cash_item_list.get(i).getMoney_given()) +
                                        Float.parseFloat(s.toString()))));
                            }
                            // E.g. input 50 with a first tier of 100 gives a total of "50.00", and
                            // the bonus stays blank from beforeTextChanged.
                            if(Float.parseFloat(s.toString())<Float.parseFloat(cash_item_list.get(0).getMoney())){
                                tv_resultJine.setText(String.valueOf(df.format(Float.parseFloat(s.toString()))));
                            }
                        }

                    }else if("1".equals(cash_item_list.get(i).getType())){
                        if(!"".equals(s.toString()) && !".".equals(s.toString())){
                            // Same rule as the fixed-bonus branch, but the bonus comes from per.
                            if(Float.parseFloat(s.toString())>=Float.parseFloat(cash_item_list.get(i).getMoney())){
                                tv_giveJine.setText(cash_item_list.get(i).getPer());
                                tv_resultJine.setText(String.valueOf(df.format(Float.parseFloat(cash_item_list.get(i).getPer()) +
                                        Float.parseFloat(s.toString()))));
                            }
                            // The "below first tier" test repeats for each tier, but it always
                            // compares against tier 0.
                            if(Float.parseFloat(s.toString())<Float.parseFloat(cash_item_list.get(0).getMoney())){
                                tv_resultJine.setText(String.valueOf(df.format(Float.parseFloat(s.toString()))));
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Handles back, the store/platform toggle and password management.
     */
    @Override
    public void onClick(View v){
        if(v.getId()==R.id.webview_title_leftLin){
            onBackPressed();
        }else if(v.getId()==R.id.tv_payDianpu){//充值店铺
            // The store button sets type "2" before refetching, so the request carries store_id;
            // the colors change at once, before the reply arrives.
            index=1;
            type = "2";
            getCashOrderMsg();

            tv_payDianpu.setTextColor(getResources().getColor(R.color.white));
            tv_payDianpu.setBackgroundResource(R.color.main_color);
            tv_payPingtai.setTextColor(getResources().getColor(R.color.main_color));
            tv_payPingtai.setBackgroundResource(R.drawable.fillet_white_yellow);
        }else if(v.getId()==R.id.tv_payPingtai){//充值平台
            index=2;
            type = "1";
            getCashOrderMsg();
            tv_payDianpu.setTextColor(getResources().getColor(R.color.main_color));
            tv_payDianpu.setBackgroundResource(R.drawable.fillet_white_yellow);
            tv_payPingtai.setTextColor(getResources().getColor(R.color.white));
            tv_payPingtai.setBackgroundResource(R.color.main_color);
        }else if(v.getId()==R.id.tv_pwdManage){
            // Opens the payment password screen; nothing on this screen depends on its result.
            Intent intent = new Intent(activity,CashPayPwdManageActivity.class);
            startActivity(intent);
        }
    }

    //保存支付数据 type:(1  平台充值   2  店铺充值)
    //        pay_type:(alipay  支付宝   weixin 微信)
    private void getOrderPaySave(final String payType){
        // getOrderPaySave posts the recharge using the current type, the store id and the
        // displayed total, then handles the reply according to payType, which comes from the
        // tapped PaymentList row.
        RequestParams reParams = APPRestClient.getRequestParams();
        reParams.addBodyParameter("openid",Constant.openid);
        reParams.addBodyParameter("type",type);//(1  平台充值   2  店铺充值)
        if("2".equals(type)){
            reParams.addBodyParameter("store_id",shopId);//店铺充值时传递
        }

        // Every branch sends payType itself as pay_type; only the weixin, alipay and test replies
        // are handled below.
        if(payType.equals("weixin")){
            reParams.addBodyParameter("pay_type","weixin");//weixin   微信支付
        }else if(payType.equals("alipay")){
            reParams.addBodyParameter("pay_type","alipay");//支付宝支付
        } else if(payType.equals("test")){
            reParams.addBodyParameter("pay_type","test");
        }else{
            reParams.addBodyParameter("pay_type",payType);
        }

        // The amount sent is the text of tv_resultJine, so it includes any bonus in "0.00" form,
        // and it is empty when nothing has been typed.
        reParams.addBodyParameter("money",tv_resultJine.getText().toString());

        Log.e("***","openid:"+Constant.openid+",type:"+type+",pay_type:"+payType+",money:"+tv_resultJine.getText().toString());
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.CASH_PAY, reParams,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {

                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        Log.e("点击充值",responseInfo.result);

                        // For WeChat Pay, a non-30001 reply is parsed into PayForWeixinVo and its
                        // fields are passed to WXPay.
                        if(payType.equals("weixin")){//微信支付
                            JsonParser parser = new JsonParser();
                            JsonObject jsonObject = parser.parse(responseInfo.result).getAsJsonObject();

                            if(jsonObject.get("err_code").getAsString().equals("30001")){
                                if(jsonObject.get("err_dom").getAsString().equals("2")){
                                    Intent intent = new Intent(activity,MainActivity.class);
                                    intent.putExtra("SHOP_ID",jsonObject.get("err_msg").getAsString());
                                    startActivity(intent);
                                }else if(jsonObject.get("err_dom").getAsString().equals("1")){

                                }
                            }else{
                                Log.e("***","微信支付");
                                ResultManager<PayForWeixinVo> result = new ResultManager<PayForWeixinVo>();
                                List<PayForWeixinVo> payForWeixinVos = result.resolveEntity(PayForWeixinVo.class, responseInfo.result, "订单支付_微信支付");
                                if (payForWeixinVos != null && payForWeixinVos.get(0) != null) {
                                    Log.e("微信支付", "money:" + payForWeixinVos.get(0).getTotal_fee()
                                            + ",tradeNo:" + payForWeixinVos.get(0).getOut_trade_no()
                                            + ",body:" + payForWeixinVos.get(0).getBody()
                                            + ",notyUrl:" + payForWeixinVos.get(0).getNotify_url()
                                            + ",attach:" + payForWeixinVos.get(0).getAttach());

                                    // Kept in the static Constant.payReturnUrl before the WeChat
                                    // payment is started.
                                    Constant.payReturnUrl = payForWeixinVos.get(0).getReturn_url();
                                    WXPay wxPay = new WXPay(activity);
                                    wxPay.weiXinPay(payForWeixinVos.get(0).getTotal_fee()
                                            , payForWeixinVos.get(0).getOut_trade_no()
                                            , payForWeixinVos.get(0).getBody()
                                            , payForWeixinVos.get(0).getNotify_url()
                                            , payForWeixinVos.get(0).getAttach());

                                }

                                // Runs after any non-30001 reply, whether or not an entity was
                                // parsed.
                                BRDConstant.allOrderActivityBRD(activity);
                            }
                        }else if(payType.equals("alipay")){//支付宝支付
                            // The Alipay path applies the same 30001 check and then reuses
                            // PayForWeixinVo for the reply fields.
                            JsonParser parser = new JsonParser();
                            JsonObject jsonObject = parser.parse(responseInfo.result).getAsJsonObject();

                            if(jsonObject.get("err_code").getAsString().equals("30001")){
                                if(jsonObject.get("err_dom").getAsString().equals("2")){
                                    Intent intent = new Intent(activity,MainActivity.class);
                                    intent.putExtra("SHOP_ID",jsonObject.get("err_msg").getAsString());
                                    startActivity(intent);
                                }else if(jsonObject.get("err_dom").getAsString().equals("1")){

                                }
                            }else {
                                ResultManager<PayForWeixinVo> result = new ResultManager<PayForWeixinVo>();
                                List<PayForWeixinVo> payForWeixinVos = result.resolveEntity(PayForWeixinVo.class, responseInfo.result, "订单支付_支付宝支付");
                                if (payForWeixinVos != null && payForWeixinVos.get(0) != null) {
                                    // total_fee is divided by 100 before it goes to Alipay, e.g. a
                                    // total_fee of "2800" is passed as "28.0".
                                    Log.e("OrderForGoodsActivity", "传给支付宝的价格：" + String.valueOf((double) Double.valueOf(payForWeixinVos.get(0).getTotal_fee()) / 100));

                                    AliPay aliPay = new AliPay(activity);
                                    // Passes a fixed subject "商品", then attach, the converted
                                    // amount, the trade number and the notify URL, in that order.
                                    aliPay.aliPay("商品"
                                            , payForWeixinVos.get(0).getAttach()
                                            , String.valueOf((double) Double.valueOf(payForWeixinVos.get(0).getTotal_fee()) / 100)
                                            , payForWeixinVos.get(0).getOut_trade_no()
                                            , payForWeixinVos.get(0).getNotify_url());

                                }

                                BRDConstant.allOrderActivityBRD(activity);
                            }
                        } else if(payType.equals("test")){
                            // The test reply is parsed only when its raw text contains "err_code";
                            // otherwise the method just hides the dialog.
                            if(responseInfo.result.contains("err_code")){
                                JsonParser parser = new JsonParser();
                                JsonObject jsonObject = parser.parse(responseInfo.result).getAsJsonObject();

                                if(jsonObject.has("err_code")){
                                    JsonElement jsonElement = jsonObject.get("err_code");

                                    // err_code "0" means the payment succeeded, and err_msg holds
                                    // the result page address.
                                    if(jsonElement.getAsString().equals("0")){//支付成功
                                        // toString yields the JSON literal with its quotes, and
                                        // the quotes are removed next.
                                        String urlPay = jsonObject.get("err_msg").toString();
                                        urlPay = urlPay.replace("\"","");

                                        if(urlPay.contains("http://")) {
                                            jump("支付结果", urlPay);
                                            // This screen closes after opening the result page, so
                                            // back returns to the previous screen.
                                            finish();

                                            BRDConstant.allOrderActivityBRD(activity);
                                        }else{
                                            jump("支付结果", ServiceUrlManager.getServiceBaseUrl()+"/wap/"+urlPay);
                                            finish();

                                            BRDConstant.allOrderActivityBRD(activity);
                                        }
                                    }else if(jsonElement.getAsString().equals("30001")){
                                        // The same 30001/err_dom handling as the cash-order
                                        // request.
                                        if(jsonObject.get("err_dom").getAsString().equals("2")){
                                            Intent intent = new Intent(activity,MainActivity.class);
                                            intent.putExtra("SHOP_ID",jsonObject.get("err_msg").getAsString());
                                            startActivity(intent);
                                        }else if(jsonObject.get("err_dom").getAsString().equals("1")){

                                        }
                                    }else if (jsonObject.has("err_msg")){
                                        // Shows the JSON text of err_msg, which toString returns
                                        // with its quotes.
                                        ToastTools.showShort(jsonObject.get("err_msg").toString());
                                    }

                                }
                            }
                        }
                        // Reached after every handled or unhandled payType; failures are covered
                        // by onFailure.
                        hideProgressDialog();
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        hideProgressDialog();
                    }
                });
    }

    /**
     *  支付方式列表
     */
    public class MyPayListAdapter extends BaseAdapter {
        /**
         * The adapter shares the payment_list object passed in, shows one row per payment method,
         * and a row click calls getOrderPaySave with that row's type.
         */
        private Context context;
        private List<PaymentList> pay_list;

        public MyPayListAdapter(Context context, List<PaymentList> list){
            this.context = context;
            this.pay_list = list;
        }

        @Override
        public int getCount(){
            return pay_list.size();
        }

        @Override
        public Object getItem(int position) {
            return pay_list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the item id.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Rows are inflated once and reused through a ViewHolder stored as the view's tag.
            if(convertView == null){
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.activity_order_or_goods_pay_list_adapter,null);
                viewHolder.activity_order_or_goods_pay_item = (TextView) convertView.findViewById(R.id.activity_order_or_goods_pay_item);
                convertView.setTag(viewHolder);
            }else{
                viewHolder = (ViewHolder) convertView.getTag();
            }
            //标题
            viewHolder.activity_order_or_goods_pay_item.setText(pay_list.get(position).getName());
            // The listener is replaced on every bind, so a recycled row posts the type of its
            // current position and not the one it first showed.
            viewHolder.activity_order_or_goods_pay_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getOrderPaySave(pay_list.get(position).getType());
                }
            });
            return convertView;
        }

        public class ViewHolder{
            private TextView activity_order_or_goods_pay_item;
        }
    }

    /**
     * Passes both display flags through to WebViewActivity along with the URL and title.
     */
    @Override
    public void jump(String title, String url,Boolean needRemoveTitle, Boolean needRemoveTail) {
        Intent intent = new Intent(activity,WebViewActivity.class);
        intent.putExtra("NEED_REMOVE_TITLE",needRemoveTitle);
        intent.putExtra("NEED_REMOVE_TAIL",needRemoveTail);
        intent.putExtra("URL",url);
        intent.putExtra("TITLE",title);

        startActivity(intent);
    }
    /**
     * Sets only NEED_REMOVE_TAIL to true and leaves out NEED_REMOVE_TITLE.
     */
    @Override
    public void jump(String title, String url) {
        Intent intent = new Intent(activity,WebViewActivity.class);
        intent.putExtra("NEED_REMOVE_TAIL",true);
        intent.putExtra("URL",url);
        intent.putExtra("TITLE",title);

        startActivity(intent);
    }
}
