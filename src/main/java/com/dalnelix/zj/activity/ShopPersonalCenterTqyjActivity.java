/*
 * Shows a store's figures and bank details and lets the user copy the balance into an amount
 * field. The store id arrives in the STORE_ID_TGCK extra, and getHyzxTqyjMsg posts it with
 * Constant.openid from both initData and onResume. On a reply, onSuccess either follows an
 * err_code 30001 redirect or retry, or resolves the body into a ShopPersonalCenterTqyjVo and hands
 * it to initView to fill the views. The clear icon's visibility is kept in step with the amount
 * field by the TextWatcher and by onClick, and tapping the bank-details row opens
 * ShopPersonalCenterTxzhActivity with the same store id.
 */
package com.dalnelix.zj.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.dalnelix.zj.R;
import com.dalnelix.zj.activity.base.BABaseActivity;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.constants.ServiceUrlManager;
import com.dalnelix.zj.entity.ShopPersonalCenterTqyjVo;
import com.dalnelix.zj.utils.service.APPRestClient;
import com.dalnelix.zj.utils.service.ResultManager;

import java.util.List;

public class ShopPersonalCenterTqyjActivity extends BABaseActivity implements View.OnClickListener{

    private View  webview_title_topView;
    private LinearLayout webview_title_leftLin;
    private TextView webview_title_text;

    private TextView activity_shop_personal_center_tqyj_tv_ktqje_xx;
    private TextView activity_shop_personal_center_tqyj_tv_yjze_xx;
    private TextView activity_shop_personal_center_tqyj_tv_zd;
    private EditText activity_shop_personal_center_tqyj_tv_fkyh;
    private EditText activity_shop_personal_center_tqyj_tv_chh;
    private EditText activity_shop_personal_center_tqyj_tv_yhkh;
    private EditText activity_shop_personal_center_tqyj_tv_ckr;
    private EditText activity_shop_personal_center_tqyj_tv_srtqje;
    private Button activity_shop_personal_center_tqyj_btn_ljtq;
    private LinearLayout activity_shop_personal_center_tqyj_ly_yhkxx;
    private ImageView activity_shop_personal_center_tqyj_img_clear;

    /**
     * Holds the first entity from the most recent successful load; it stays null until one arrives
     * and is replaced on each later reload.
     */
    private ShopPersonalCenterTqyjVo shopPersonalCenterTqyjVo;

    /**
     * Store id read from the launching intent; onResume reloads and the bank-details screen both
     * reuse it, and a 30001 retry never overwrites it.
     */
    private String shopId;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_shop_personal_center_tqyj;
    }

    @Override
    protected void initGui() {
        webview_title_topView = this.findViewById(R.id.webview_title_topView);
        setTransparent(webview_title_topView);
        webview_title_leftLin = (LinearLayout) this.findViewById(R.id.webview_title_leftLin);
        webview_title_text= (TextView)this.findViewById(R.id.webview_title_text);

        activity_shop_personal_center_tqyj_tv_ktqje_xx = (TextView) this.findViewById(R.id.activity_shop_personal_center_tqyj_tv_ktqje_xx);
        activity_shop_personal_center_tqyj_tv_yjze_xx = (TextView) this.findViewById(R.id.activity_shop_personal_center_tqyj_tv_yjze_xx);
        activity_shop_personal_center_tqyj_tv_zd = (TextView) this.findViewById(R.id.activity_shop_personal_center_tqyj_tv_zd);
        activity_shop_personal_center_tqyj_tv_fkyh = (EditText) this.findViewById(R.id.activity_shop_personal_center_tqyj_tv_fkyh);
        activity_shop_personal_center_tqyj_tv_chh = (EditText) this.findViewById(R.id.activity_shop_personal_center_tqyj_tv_chh);
        activity_shop_personal_center_tqyj_tv_yhkh = (EditText) this.findViewById(R.id.activity_shop_personal_center_tqyj_tv_yhkh);
        activity_shop_personal_center_tqyj_tv_ckr = (EditText) this.findViewById(R.id.activity_shop_personal_center_tqyj_tv_ckr);
        activity_shop_personal_center_tqyj_tv_srtqje = (EditText) this.findViewById(R.id.activity_shop_personal_center_tqyj_tv_srtqje);
        activity_shop_personal_center_tqyj_btn_ljtq = (Button) this.findViewById(R.id.activity_shop_personal_center_tqyj_btn_ljtq);
        activity_shop_personal_center_tqyj_ly_yhkxx = (LinearLayout) this.findViewById(R.id.activity_shop_personal_center_tqyj_ly_yhkxx);
        activity_shop_personal_center_tqyj_img_clear= (ImageView) this.findViewById(R.id.activity_shop_personal_center_tqyj_img_clear);

        // The icon starts hidden because the amount field starts empty; the watcher or a tap on
        // tv_zd shows it again.
        activity_shop_personal_center_tqyj_img_clear.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        webview_title_text.setText(getResString(R.string.shop_details_tqyj));
        // ShopPersonalCenterTxzhActivity reads the same extra key, and onClick passes this id on
        // to it under that key.
        shopId=getIntent().getStringExtra("STORE_ID_TGCK");
        getHyzxTqyjMsg(shopId);
    }

    @Override
    protected void initAction() {
        webview_title_leftLin.setOnClickListener(this);
        activity_shop_personal_center_tqyj_ly_yhkxx.setOnClickListener(this);
        activity_shop_personal_center_tqyj_tv_zd.setOnClickListener(this);
        activity_shop_personal_center_tqyj_btn_ljtq.setOnClickListener(this);
        activity_shop_personal_center_tqyj_tv_zd.setOnClickListener(this);
        activity_shop_personal_center_tqyj_img_clear.setOnClickListener(this);
        // The watcher can only show the clear icon; hiding it is left to the clear branch of
        // onClick.
        activity_shop_personal_center_tqyj_tv_srtqje.addTextChangedListener(watcher);
    }

    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Fires on any change, including programmatic ones, so setText("") from the clear tap
            // also makes the icon visible for a moment.
            activity_shop_personal_center_tqyj_img_clear.setVisibility(View.VISIBLE);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Dispatches on the view id with independent if checks; any one id matches at most one branch,
     * and ids with no branch are ignored.
     */
    @Override
    public void onClick(View v) {

        //        左上角返回键
        if (v.getId() == R.id.webview_title_leftLin) {
            this.onBackPressed();
        }

        // Opens the bank-account screen for the same store; on return, onResume reloads this
        // screen so edited details show up.
        if (v.getId() == R.id.activity_shop_personal_center_tqyj_ly_yhkxx) {
            Intent intent_tghb = new Intent(this.activity, ShopPersonalCenterTxzhActivity.class);
            intent_tghb.putExtra("STORE_ID_TGCK",shopId);
            startActivity(intent_tghb);
        }

        if (v.getId() == R.id.activity_shop_personal_center_tqyj_tv_zd) {
            // Copies the displayed balance text verbatim into the amount field, e.g. a balance
            // shown as 120.50 becomes the amount 120.50, with no parsing or limit check.
            activity_shop_personal_center_tqyj_tv_srtqje.setText(activity_shop_personal_center_tqyj_tv_ktqje_xx.getText().toString());
            activity_shop_personal_center_tqyj_img_clear.setVisibility(View.VISIBLE);
        }

        if (v.getId() == R.id.activity_shop_personal_center_tqyj_img_clear) {
            // Order matters: setText("") triggers the watcher, which shows the icon, so the icon
            // must be hidden after the text is cleared.
            activity_shop_personal_center_tqyj_tv_srtqje.setText("");
            activity_shop_personal_center_tqyj_img_clear.setVisibility(View.GONE);
        }
    }

    /**
     * Posts store_id and openid to SHOP_PERSONAL_CENTER_TQYJ. A reply with err_code 30001 carries
     * no data: err_dom 2 opens MainActivity with err_msg as SHOP_ID, err_dom 1 repeats this
     * request with err_msg as the store id, and any other err_dom does nothing. Any other err_code
     * is parsed by ResultManager into a list of entities.
     */
    public void getHyzxTqyjMsg(final String STORE_ID_ACTION) {
        RequestParams reParams = APPRestClient.getRequestParams();
        reParams.addBodyParameter("store_id", STORE_ID_ACTION);
        reParams.addBodyParameter("openid", Constant.openid);
        APPRestClient client = new APPRestClient();
        client.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.SHOP_PERSONAL_CENTER_TQYJ, reParams, new RequestCallBack<String>() {

            @Override
            public void onStart() {
                // Paired with hideProgressDialog in both onSuccess and onFailure; a 30001 retry
                // shows the dialog again from its own onStart.
                showProgressDialog();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // The body must be a JSON object holding err_code; the parse and get calls are
                // made without checks, and err_dom and err_msg must be present for a 30001 reply.
                JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                if (jsonObject.get("err_code").getAsString().equals("30001")) {
                    if (jsonObject.get("err_dom").getAsString().equals("2")) {
                        Intent intent = new Intent(activity, MainActivity.class);
                        intent.putExtra("SHOP_ID", jsonObject.get("err_msg").getAsString());
                        startActivity(intent);
                    }else {
                        if (jsonObject.get("err_dom").getAsString().equals("1")){
                            // The retry id comes only from err_msg, so shopId keeps the original
                            // id and later onResume reloads start from it again.
                            getHyzxTqyjMsg(jsonObject.get("err_msg").getAsString());
                        }
                    }
                }else {
                    ResultManager<ShopPersonalCenterTqyjVo> manager = new ResultManager<>();
                    List<ShopPersonalCenterTqyjVo> shopPersonalCenterTxzhVos = manager.resolveEntity(ShopPersonalCenterTqyjVo.class, responseInfo.result, "提取佣金");

                    // Only the first resolved entity is used; a null list or a null first entry
                    // leaves the views and the field unchanged.
                    if(shopPersonalCenterTxzhVos!=null&&shopPersonalCenterTxzhVos.get(0)!=null) {
                        shopPersonalCenterTqyjVo = shopPersonalCenterTxzhVos.get(0);
                        initView(shopPersonalCenterTqyjVo);
                    }
                }
                // Reached after every branch above, including the redirect and the retry.
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Copies the store's balance and income into the two TextViews, and its opening bank, card
     * user, bank name and card number into the editable fields. The amount field is left alone, so
     * a typed amount survives a reload.
     */
    protected void initView(ShopPersonalCenterTqyjVo shopPersonalCenterTqyjVo) {
        if (shopPersonalCenterTqyjVo != null) {
            activity_shop_personal_center_tqyj_tv_ktqje_xx.setText(shopPersonalCenterTqyjVo.getStore().getBalance());
            activity_shop_personal_center_tqyj_tv_yjze_xx.setText(shopPersonalCenterTqyjVo.getStore().getIncome());
            activity_shop_personal_center_tqyj_tv_chh.setText(shopPersonalCenterTqyjVo.getStore().getOpening_bank());
            activity_shop_personal_center_tqyj_tv_ckr.setText(shopPersonalCenterTqyjVo.getStore().getBank_card_user());
            activity_shop_personal_center_tqyj_tv_fkyh.setText(shopPersonalCenterTqyjVo.getStore().getBank_name());
            activity_shop_personal_center_tqyj_tv_yhkh.setText(shopPersonalCenterTqyjVo.getStore().getBank_card());
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen returns to the foreground, e.g. after the bank-details
        // screen is closed.
        getHyzxTqyjMsg(shopId);
    }
}
