/*
 * Shows a read-only set of store details fetched for one store id. initData reads the id from the
 * launching Intent under "STORE_ID_TGCK" and passes it to getHyzxQyjjMsg. That method POSTs the id
 * together with Constant.openid. On success it either follows a redirect instruction from the
 * server or resolves the body into a ShopPersonalCenterQyjjVo and hands it to initView, which
 * fills the eight TextViews. The progress dialog appears when the request starts and is hidden
 * once the response or failure has been handled. The only interaction is the title bar's left
 * area, which goes back.
 */
package com.dalnelix.zj.activity;

import android.content.Intent;
import android.view.View;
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
import com.dalnelix.zj.entity.ShopPersonalCenterQyjjVo;
import com.dalnelix.zj.utils.AutoLineTextView;
import com.dalnelix.zj.utils.Util;
import com.dalnelix.zj.utils.service.APPRestClient;
import com.dalnelix.zj.utils.service.ResultManager;

import java.util.List;

public class ShopPersonalCenterQyjjActivity extends BABaseActivity implements View.OnClickListener{

    private LinearLayout webview_title_leftLin;
    private TextView webview_title_text;
    private View webview_title_topView;

    private TextView activity_shop_personal_center_qyjj_tv_ssgs;
    private TextView activity_shop_personal_center_qyjj_tv_ghs;
    private TextView activity_shop_personal_center_qyjj_tv_zylm;
    private TextView activity_shop_personal_center_qyjj_tv_cjrq;
    private TextView activity_shop_personal_center_qyjj_tv_lxrxm;
    private TextView activity_shop_personal_center_qyjj_tv_qq;
    private TextView activity_shop_personal_center_qyjj_tv_sjdh;
    private TextView activity_shop_personal_center_qyjj_tv_tdjj;

    /**
     * Holds the first resolved entry of the latest successful response. initView reads from its
     * argument, so this field only keeps that result around.
     */
    private ShopPersonalCenterQyjjVo shopPersonalCenterQyjjVo;

    private String shopId;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_shop_personal_center_qyjj;
    }

    @Override
    protected void initGui() {
        webview_title_topView = findViewById(R.id.webview_title_topView);
        setTransparent(webview_title_topView);
        webview_title_leftLin=(LinearLayout)findViewById(R.id.webview_title_leftLin);
        webview_title_text=(TextView)findViewById(R.id.webview_title_text);
        activity_shop_personal_center_qyjj_tv_ssgs=(TextView)findViewById(R.id.activity_shop_personal_center_qyjj_tv_ssgs);
        activity_shop_personal_center_qyjj_tv_ghs=(TextView)findViewById(R.id.activity_shop_personal_center_qyjj_tv_ghs);
        activity_shop_personal_center_qyjj_tv_zylm=(TextView)findViewById(R.id.activity_shop_personal_center_qyjj_tv_zylm);
        activity_shop_personal_center_qyjj_tv_cjrq=(TextView)findViewById(R.id.activity_shop_personal_center_qyjj_tv_cjrq);
        activity_shop_personal_center_qyjj_tv_lxrxm=(TextView)findViewById(R.id.activity_shop_personal_center_qyjj_tv_lxrxm);
        activity_shop_personal_center_qyjj_tv_qq=(TextView)findViewById(R.id.activity_shop_personal_center_qyjj_tv_qq);
        activity_shop_personal_center_qyjj_tv_sjdh=(TextView)findViewById(R.id.activity_shop_personal_center_qyjj_tv_sjdh);
        activity_shop_personal_center_qyjj_tv_tdjj=(TextView)findViewById(R.id.activity_shop_personal_center_qyjj_tv_tdjj);
    }

    @Override
    protected void initData() {
        // Relies on initGui having already bound webview_title_text. The store id is whatever the
        // launcher put under "STORE_ID_TGCK" and may be null if the extra is absent.
        webview_title_text.setText(getResString(R.string.shop_details_qyjj));
        shopId=getIntent().getStringExtra("STORE_ID_TGCK");
        getHyzxQyjjMsg(shopId);
    }

    @Override
    protected void initAction() {
        webview_title_leftLin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.webview_title_leftLin) {
            onBackPressed();
        }
    }

    //企业简介
    public void getHyzxQyjjMsg(String storeId){
        // The request body carries store_id and openid. The callback below either redirects or
        // renders, then hides the progress dialog, and onFailure hides it too.
        RequestParams reParams= APPRestClient.getRequestParams();
        reParams.addBodyParameter("store_id",storeId);
        reParams.addBodyParameter("openid", Constant.openid);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.SHOP_PERSONAL_CENTER_QYJJ,reParams, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }
            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                JsonObject jsonObject=new JsonParser().parse(responseInfo.result).getAsJsonObject();
                // err_code "30001" is treated as a redirect. With err_dom "2", MainActivity opens
                // with err_msg as SHOP_ID. With err_dom "1", this request is repeated with err_msg
                // as the store id, and any other err_dom does nothing. Example:
                // {"err_code":"30001","err_dom":"1","err_msg":"42"} leads to getHyzxQyjjMsg("42"),
                // while the shopId field keeps its old value.
                if(jsonObject.get("err_code").getAsString().equals("30001")){
                    if(jsonObject.get("err_dom").getAsString().equals("2")){
                        Intent intent = new Intent(activity,MainActivity.class);
                        intent.putExtra("SHOP_ID",jsonObject.get("err_msg").getAsString());
                        startActivity(intent);
                    }else if(jsonObject.get("err_dom").getAsString().equals("1")){
                        getHyzxQyjjMsg(jsonObject.get("err_msg").getAsString());
                    }
                }else{
                    // Any err_code other than "30001" goes to ResultManager along with a label
                    // string. Only the first entity of the resolved list is stored and displayed.
                    ResultManager<ShopPersonalCenterQyjjVo> manager=new ResultManager<ShopPersonalCenterQyjjVo>();
                    List<ShopPersonalCenterQyjjVo> shopPersonalCenterQyjjVos=manager.resolveEntity(ShopPersonalCenterQyjjVo.class,responseInfo.result,"企业简介");
                    if(shopPersonalCenterQyjjVos!=null&&shopPersonalCenterQyjjVos.get(0)!=null) {
                        shopPersonalCenterQyjjVo = shopPersonalCenterQyjjVos.get(0);
                        initView(shopPersonalCenterQyjjVo);
                    }
                }
                hideProgressDialog();
            }
            @Override
            public void onFailure(HttpException exception, String msg) {
                hideProgressDialog();
            }
        });
    }

    //企业简介界面初始化
    protected void initView(ShopPersonalCenterQyjjVo shopPersonalCenterQyjjVo){
        // Every value is read through getData_arr(). The null check covers only the outer object
        // passed in.
        if(shopPersonalCenterQyjjVo!=null) {
            activity_shop_personal_center_qyjj_tv_ssgs.setText(shopPersonalCenterQyjjVo.getData_arr().getCompany_name());
            activity_shop_personal_center_qyjj_tv_ghs.setText(shopPersonalCenterQyjjVo.getData_arr().getSupplier_name());
            // An empty category name is shown as "-" so that row is not left blank. The other
            // fields are set verbatim.
            if(shopPersonalCenterQyjjVo.getData_arr().getCategory_name().length()>0) {
                activity_shop_personal_center_qyjj_tv_zylm.setText(shopPersonalCenterQyjjVo.getData_arr().getCategory_name());
            }else{
                activity_shop_personal_center_qyjj_tv_zylm.setText("-");
            }
            // add_time arrives as a numeric string. It is parsed to a long, and the text
            // Util.convert returns for that long is displayed.
            activity_shop_personal_center_qyjj_tv_cjrq.setText(Util.convert(Long.parseLong(shopPersonalCenterQyjjVo.getData_arr().getAdd_time())));
            activity_shop_personal_center_qyjj_tv_lxrxm.setText(shopPersonalCenterQyjjVo.getData_arr().getLinkman());
            activity_shop_personal_center_qyjj_tv_qq.setText(shopPersonalCenterQyjjVo.getData_arr().getQq());
            activity_shop_personal_center_qyjj_tv_sjdh.setText(shopPersonalCenterQyjjVo.getData_arr().getTel());
            activity_shop_personal_center_qyjj_tv_tdjj.setText(shopPersonalCenterQyjjVo.getData_arr().getIntro());
            // The bottom-line helper is applied only to the phone number view, after its text has
            // been set.
            AutoLineTextView.addButtomLine(activity_shop_personal_center_qyjj_tv_sjdh);
        }
    }
}
