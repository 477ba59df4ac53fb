/*
 * Lets the user view and edit a store's bank account. getHyzxTxzhMsg(id) loads the bank list and
 * the current account from SHOP_PERSONAL_CENTER_TXZH, keeps the reply in shopPersonalCenterTxzhVo,
 * and initView fills a bank spinner and three text fields. The 保存 text in the title bar calls the
 * two-argument overload, which posts action=submit to the same URL. That overload needs the loaded
 * record both as the baseline for spotting edited fields and to map the spinner position to a
 * bank_id. Both requests handle err_code 30001 the same way, by redirecting to MainActivity or
 * retrying with err_msg as the store id.
 */
package com.dalnelix.zj.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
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
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.constants.ServiceUrlManager;
import com.dalnelix.zj.entity.ShopPersonalCenterTxzhBlVo;
import com.dalnelix.zj.entity.ShopPersonalCenterTxzhVo;
import com.dalnelix.zj.utils.ToastTools;
import com.dalnelix.zj.utils.service.APPRestClient;
import com.dalnelix.zj.utils.service.ResultManager;

import java.util.ArrayList;
import java.util.List;

public class ShopPersonalCenterTxzhActivity extends BABaseActivity implements View.OnClickListener{

    private View  webview_title_topView;
    private LinearLayout webview_title_leftLin;
    private TextView webview_title_text;
    private LinearLayout webview_title_rightLin;
    private ImageView title_right_share_icon;
    private TextView webview_title_Right;

    private Spinner activity_shop_personal_center_txzh_xzfkyh;
    private EditText activity_shop_personal_center_txzh_khh;
    private EditText activity_shop_personal_center_txzh_yhkh;
    private EditText activity_shop_personal_center_txzh_ckr;

    private ArrayAdapter<String> arr_adapter;
    /**
     * Bank names in getBank_list() order, so a spinner position indexes both this list and
     * getBank_list().
     */
    private List<String> data_list;

    /**
     * Set only by a successful load; saves neither reset nor refresh it, so every save compares
     * against the values from the last load.
     */
    private ShopPersonalCenterTxzhVo shopPersonalCenterTxzhVo;

    /**
     * Store id from the STORE_ID_TGCK extra; a 30001 retry uses err_msg instead but never
     * overwrites this field.
     */
    private String shopId;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_shop_personal_center_txzh;
    }

    @Override
    protected void initGui() {
        webview_title_topView = this.findViewById(R.id.webview_title_topView);
        setTransparent(webview_title_topView);
        webview_title_leftLin = (LinearLayout) this.findViewById(R.id.webview_title_leftLin);
        webview_title_text= (TextView)this.findViewById(R.id.webview_title_text);
        webview_title_rightLin= (LinearLayout)this.findViewById(R.id.webview_title_rightLin);
        // The right slot of the title bar shows the text 保存 in place of the icon; that TextView is
        // the save trigger handled in onClick.
        webview_title_rightLin.setVisibility(View.VISIBLE);
        title_right_share_icon = (ImageView) this.findViewById(R.id.webview_title_right_icon);
        title_right_share_icon.setVisibility(View.GONE);
        webview_title_Right= (TextView)this.findViewById(R.id.webview_title_right_text);
        webview_title_Right.setVisibility(View.VISIBLE);
        webview_title_Right.setText("保存");

        activity_shop_personal_center_txzh_xzfkyh = (Spinner) this.findViewById(R.id.activity_shop_personal_center_txzh_xzfkyh);
        activity_shop_personal_center_txzh_khh = (EditText) this.findViewById(R.id.activity_shop_personal_center_txzh_khh);
        activity_shop_personal_center_txzh_yhkh = (EditText) this.findViewById(R.id.activity_shop_personal_center_txzh_yhkh);
        activity_shop_personal_center_txzh_ckr = (EditText) this.findViewById(R.id.activity_shop_personal_center_txzh_ckr);

    }

    @Override
    protected void initData() {
        webview_title_text.setText(getResString(R.string.shop_details_txzh));
        shopId=getIntent().getStringExtra("STORE_ID_TGCK");
        // The account is loaded only here, so the fields reflect the server state from when the
        // screen was created.
        getHyzxTxzhMsg(shopId);
    }

    @Override
    protected void initAction() {
        webview_title_leftLin.setOnClickListener(this);
        webview_title_Right.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        //        左上角返回键
        if (v.getId() == R.id.webview_title_leftLin) {
            this.onBackPressed();
        }
        if (v.getId() == R.id.webview_title_right_text) {
            // Saving relies on shopPersonalCenterTxzhVo from the load request. Tapping before that
            // reply has arrived, or after it failed, does nothing.
            if (shopPersonalCenterTxzhVo != null) {
                getHyzxTxzhMsg(shopId, "submit");
            }
        }
    }

    /**
     * Load request: posts store_id and openid. On err_code 30001, err_dom 2 opens MainActivity
     * with err_msg as SHOP_ID, err_dom 1 repeats the load with err_msg as the store id, and other
     * err_dom values do nothing. Any other err_code is resolved by ResultManager, and the first
     * entity becomes shopPersonalCenterTxzhVo.
     */
    public void getHyzxTxzhMsg(final String STORE_ID_ACTION) {
        RequestParams reParams = APPRestClient.getRequestParams();
        reParams.addBodyParameter("store_id", STORE_ID_ACTION);
        reParams.addBodyParameter("openid", Constant.openid);
        APPRestClient client = new APPRestClient();
        client.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.SHOP_PERSONAL_CENTER_TXZH, reParams, new RequestCallBack<String>() {

            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                if (jsonObject.get("err_code").getAsString().equals("30001")) {
                    if(jsonObject.get("err_dom").getAsString().equals("2")){
                        Intent intent = new Intent(activity, MainActivity.class);
                        intent.putExtra("SHOP_ID", jsonObject.get("err_msg").getAsString());
                        startActivity(intent);
                    }else {
                        if (jsonObject.get("err_dom").getAsString().equals("1")){
                          // The retry id comes only from err_msg; shopId is unchanged, so a later
                          // save still posts the original id.
                          getHyzxTxzhMsg(jsonObject.get("err_msg").getAsString());
                        }
                    }
                }else {
                    ResultManager<ShopPersonalCenterTxzhVo> manager = new ResultManager<>();
                    List<ShopPersonalCenterTxzhVo> shopPersonalCenterTxzhVos = manager.resolveEntity(ShopPersonalCenterTxzhVo.class, responseInfo.result, "提现账号");

                    // Only the first entity is kept; if the list is null or its first entry is
                    // null, the previous record and the views stay as they were.
                    if(shopPersonalCenterTxzhVos!=null&&shopPersonalCenterTxzhVos.get(0)!=null) {
                        shopPersonalCenterTxzhVo = shopPersonalCenterTxzhVos.get(0);
                        initView(shopPersonalCenterTxzhVo);
                    }
                }
                // Runs after every branch, including the redirect and the retry.
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Save request: builds a partial update, adding each editable value only when it differs from
     * the loaded store value. For example, if only the card user field was edited and the same
     * bank is selected, the body carries store_id, action, bank_card_user and openid. It requires
     * shopPersonalCenterTxzhVo to be non-null, which onClick checks.
     */
    public void getHyzxTxzhMsg(final String STORE_ID_ACTION, final String ACTION) {
        RequestParams reParams = APPRestClient.getRequestParams();
        reParams.addBodyParameter("store_id", STORE_ID_ACTION);
        reParams.addBodyParameter("action", ACTION);
        // A plain string comparison, so even a whitespace-only edit counts as a change and is
        // sent.
        if(!activity_shop_personal_center_txzh_yhkh.getText().toString().equals(shopPersonalCenterTxzhVo.getStore().getBank_card())) {
            reParams.addBodyParameter("bank_card", activity_shop_personal_center_txzh_yhkh.getText().toString());
        }
        if(!activity_shop_personal_center_txzh_ckr.getText().toString().equals(shopPersonalCenterTxzhVo.getStore().getBank_card_user())) {
            reParams.addBodyParameter("bank_card_user", activity_shop_personal_center_txzh_ckr.getText().toString());
        }
        if(!activity_shop_personal_center_txzh_khh.getText().toString().equals(shopPersonalCenterTxzhVo.getStore().getOpening_bank())) {
            reParams.addBodyParameter("opening_bank", activity_shop_personal_center_txzh_khh.getText().toString());
        }
        // The bank_id compared and sent here is that of the bank chosen in the spinner.
        String bank_id = shopPersonalCenterTxzhVo.getBank_list().get(activity_shop_personal_center_txzh_xzfkyh.getSelectedItemPosition()).getBank_id();
        // The spinner lists banks in getBank_list() order because initView built it that way, so
        // the selected position maps straight to a bank_id. It is sent only when that id differs
        // from the store's saved one.
        if(!bank_id.equals(shopPersonalCenterTxzhVo.getStore().getBank_id())) {
            reParams.addBodyParameter("bank_id", bank_id);
        }
        reParams.addBodyParameter("openid", Constant.openid);
        APPRestClient client = new APPRestClient();
        client.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.SHOP_PERSONAL_CENTER_TXZH, reParams, new RequestCallBack<String>() {

            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // A reply whose text lacks err_code is not parsed, shows no toast, and only hides
                // the dialog.
                if (responseInfo.result.contains("err_code")) {
                    JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                    if (jsonObject.has("err_code")) {
                        JsonElement errorCodeJsonElement = jsonObject.get("err_code");
                        // err_code 0, or any code other than 30001, skips the redirect logic and
                        // goes on to the toast.
                        if (!errorCodeJsonElement.getAsString().equals("0")) {
                            if (errorCodeJsonElement.getAsString().equals("30001")) {
                                if(jsonObject.get("err_dom").getAsString().equals("2")){
                                    Intent intent = new Intent(activity, MainActivity.class);
                                    intent.putExtra("SHOP_ID", jsonObject.get("err_msg").getAsString());
                                    startActivity(intent);
                                }else {
                                    if (jsonObject.get("err_dom").getAsString().equals("1")){
                                        // ACTION is passed on, so the retry is also a save and
                                        // rebuilds its body from the current field values.
                                        getHyzxTxzhMsg(jsonObject.get("err_msg").getAsString(),ACTION);
                                    }
                                }
                            }
                        }
                    }
                    if (jsonObject.has("err_msg")) {
                        // JsonElement.toString() returns JSON text, so a string err_msg is shown
                        // with its quotes, e.g. "ok" rather than ok. A 30001 reply also reaches
                        // this toast.
                        ToastTools.showShort(jsonObject.get("err_msg").toString());
                    }

                }
                // Reached for every reply, whether or not it was parsed.
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Rebuilds the spinner from getBank_list() and selects the entry whose bank_id equals the
     * store's. If nothing matches or the store has no bank_id, index 0 stays selected, and if
     * several entries match, the last one wins. For example, a store bank_id equal to the third
     * entry's id gives setSelection(2).
     */
    protected void initView(ShopPersonalCenterTxzhVo shopPersonalCenterTxzhVo) {
        if(shopPersonalCenterTxzhVo!=null){
            data_list = new ArrayList<String>();
            String store_bank_id = shopPersonalCenterTxzhVo.getStore().getBank_id();
            int selected = 0;
            for(int i=0;i<shopPersonalCenterTxzhVo.getBank_list().size();i++){
                data_list.add(((ShopPersonalCenterTxzhBlVo) shopPersonalCenterTxzhVo.getBank_list().get(i)).getName());
                if (store_bank_id != null && store_bank_id.equals(((ShopPersonalCenterTxzhBlVo) shopPersonalCenterTxzhVo.getBank_list().get(i)).getBank_id())) {
                    selected = i;
                }
            }
            // A new adapter is built on each load, and the spinner's selection is set to the
            // store's bank.
            arr_adapter= new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, data_list);
            arr_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            activity_shop_personal_center_txzh_xzfkyh.setAdapter(arr_adapter);
            activity_shop_personal_center_txzh_xzfkyh.setSelection(selected);
            // These field values, together with the store's bank_id, are the baseline the save
            // request compares against.
            activity_shop_personal_center_txzh_khh.setText(shopPersonalCenterTxzhVo.getStore().getOpening_bank());
            activity_shop_personal_center_txzh_ckr.setText(shopPersonalCenterTxzhVo.getStore().getBank_card_user());
            activity_shop_personal_center_txzh_yhkh.setText(shopPersonalCenterTxzhVo.getStore().getBank_card());
        }
    }
}
