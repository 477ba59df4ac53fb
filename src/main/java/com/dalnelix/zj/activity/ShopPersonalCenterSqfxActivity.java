/*
 * Lets the user fill in and submit an application form for one store, with some wording adjustable
 * through Constant.DIY_FX_NAME and Constant.DIY_FX_SELLER_NAME. initData takes the store id from
 * the Intent extra "STORE_ID". getSqfxIndexMsg then loads the form data, keeps it in
 * shopPersonalCenterSqfxVo and prefills fields through initView. Tapping the agreement text opens
 * a dialog built from that stored entity, so the tap does nothing until a load has succeeded.
 * Tapping either the title's right text or the save button runs getSqfxBcMsg, which checks the
 * agreement box and the required fields before POSTing, and closes the screen when the server
 * returns err_code "0".
 */
package com.dalnelix.zj.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.dalnelix.zj.entity.ShopPersonalCenterSqfxVo;
import com.dalnelix.zj.utils.ToastTools;
import com.dalnelix.zj.utils.alert.MyDialog;
import com.dalnelix.zj.utils.service.APPRestClient;
import com.dalnelix.zj.utils.service.ResultManager;

import java.util.List;

public class ShopPersonalCenterSqfxActivity extends BABaseActivity implements View.OnClickListener{

    private LinearLayout webview_title_leftLin;
    private TextView webview_title_text;
    private LinearLayout webview_title_rightLin;
    private ImageView title_right_share_icon;
    private TextView webview_title_Right;
    private View webview_title_topView;

    private EditText activity_shop_personal_center_sqfx_edit_dpmc;
    private EditText activity_shop_personal_center_sqfx_edit_sjh;
    private EditText activity_shop_personal_center_sqfx_edit_xm;
    private EditText activity_shop_personal_center_sqfx_edit_qq;
    private EditText activity_shop_personal_center_sqfx_edit_fxxy;
    private TextView activity_shop_personal_center_sqfx_tv_fxxy;
    /**
     * Agreement checkbox. getSqfxBcMsg refuses to validate or submit while it is unchecked.
     */
    private CheckBox activity_shop_personal_center_sqfx_edit_cb;

    private TextView tv_rootStoreName;
    private TextView tv_supplierStoreName;
    private TextView tv_teamName;
    private Button btn_save;

    /**
     * Set only by a successful getSqfxIndexMsg. showTxtDialog returns early while it is still
     * null.
     */
    private ShopPersonalCenterSqfxVo shopPersonalCenterSqfxVo;

    private int tag_fxxy = 0;
    /**
     * Store id from the launching Intent, used for the initial load and for every submit from a
     * click. The redirect branches pass their own id as an argument and do not change this field.
     */
    private String shopId;
    @Override
    protected int getContentLayout() {
        return R.layout.activity_shop_personal_center_sqfx;
    }

    @Override
    protected void initGui() {
        webview_title_topView = findViewById(R.id.webview_title_topView);
        setTransparent(webview_title_topView);
        webview_title_leftLin=(LinearLayout)findViewById(R.id.webview_title_leftLin);
        webview_title_text=(TextView)findViewById(R.id.webview_title_text);
        webview_title_rightLin=(LinearLayout)findViewById(R.id.webview_title_rightLin);
        // The right title area is made visible with its icon hidden, leaving only the text.
        // initAction wires that text as a second submit trigger next to the save button.
        webview_title_rightLin.setVisibility(View.VISIBLE);
        title_right_share_icon=(ImageView)findViewById(R.id.webview_title_right_icon);
        title_right_share_icon.setVisibility(View.GONE);
        webview_title_Right=(TextView)findViewById(R.id.webview_title_right_text);
        activity_shop_personal_center_sqfx_edit_dpmc=(EditText)findViewById(R.id.activity_shop_personal_center_sqfx_edit_dpmc);
        activity_shop_personal_center_sqfx_edit_sjh=(EditText)findViewById(R.id.activity_shop_personal_center_sqfx_edit_sjh);
        activity_shop_personal_center_sqfx_edit_xm=(EditText)findViewById(R.id.activity_shop_personal_center_sqfx_edit_xm);
        activity_shop_personal_center_sqfx_edit_qq=(EditText)findViewById(R.id.activity_shop_personal_center_sqfx_edit_qq);
        activity_shop_personal_center_sqfx_edit_fxxy=(EditText)findViewById(R.id.activity_shop_personal_center_sqfx_edit_fxxy);
        // The agreement EditText stays hidden. initView still fills it, but the user reads the
        // agreement through showTxtDialog.
        activity_shop_personal_center_sqfx_edit_fxxy.setVisibility(View.GONE);
        activity_shop_personal_center_sqfx_tv_fxxy=(TextView)findViewById(R.id.activity_shop_personal_center_sqfx_tv_fxxy);
        activity_shop_personal_center_sqfx_edit_cb=(CheckBox)findViewById(R.id.activity_shop_personal_center_sqfx_edit_cb);

        tv_rootStoreName=(TextView)findViewById(R.id.tv_rootStoreName);
        tv_supplierStoreName=(TextView)findViewById(R.id.tv_supplierStoreName);
        tv_teamName=(TextView)findViewById(R.id.tv_teamName);
        btn_save=(Button)findViewById(R.id.btn_save);
    }

    @Override
    protected void initData() {
        webview_title_text.setText(getResString(R.string.shop_details_sqfx));
        // The custom term counts as set only when it is non-null and not the literal text "null".
        // When it is set, the default word "分销" is replaced in the title, in the agreement label
        // and in the button caption. Each replacement starts from the text already there from
        // resources or the layout.
        if(!"null".equals(Constant.DIY_FX_NAME) && Constant.DIY_FX_NAME!=null) {
            webview_title_text.setText(getResString(R.string.shop_details_sqfx).replace("分销", Constant.DIY_FX_NAME));
            activity_shop_personal_center_sqfx_tv_fxxy.setText(activity_shop_personal_center_sqfx_tv_fxxy.getText().toString().replace("分销", Constant.DIY_FX_NAME));
            btn_save.setText(btn_save.getText().toString().replace("分销", Constant.DIY_FX_NAME));
        }
        shopId=getIntent().getStringExtra("STORE_ID");
        getSqfxIndexMsg(shopId);
    }

    @Override
    protected void initAction() {
        webview_title_leftLin.setOnClickListener(this);
        webview_title_Right.setOnClickListener(this);
        activity_shop_personal_center_sqfx_tv_fxxy.setOnClickListener(this);
        btn_save.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.webview_title_leftLin) {
            onBackPressed();
        }

        if(v.getId() == R.id.activity_shop_personal_center_sqfx_tv_fxxy){
            showTxtDialog();
        }

        if(v.getId() == R.id.webview_title_right_text){
            getSqfxBcMsg(shopId);
        }

        if(v.getId() == R.id.btn_save){
            getSqfxBcMsg(shopId);
        }
    }

    private void showTxtDialog() {
        // The agreement text comes from the loaded entity, so a tap before the load succeeds is
        // ignored.
        if (shopPersonalCenterSqfxVo == null) {
            return;
        }
        final AlertDialog dialog = new AlertDialog.Builder(activity).create();
        // The layout is inflated into the dialog, and after show() the window content is set again
        // from the same layout id. The views are looked up on the dialog only after that, so they
        // are the ones on screen.
        dialog.setView(LayoutInflater.from(activity).inflate(R.layout.alert_dialog_fxxy_txt, null));
        dialog.show();
        dialog.getWindow().setContentView(R.layout.alert_dialog_fxxy_txt);
        TextView tv_txt=(TextView)dialog.findViewById(R.id.tv_txt);
        ImageView iv_close=(ImageView)dialog.findViewById(R.id.iv_close);
        tv_txt.setText(shopPersonalCenterSqfxVo.getAgreement());
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The seller term "分销商" is replaced before the shorter "分销" because the shorter word is
        // its prefix. In the opposite order, text A分销商B with names S and F would become AF商B
        // instead of ASB.
        if(!"null".equals(Constant.DIY_FX_SELLER_NAME) && Constant.DIY_FX_SELLER_NAME!=null) {
            tv_txt.setText(tv_txt.getText().toString().replace("分销商",Constant.DIY_FX_SELLER_NAME));
        }
        if(!"null".equals(Constant.DIY_FX_NAME) && Constant.DIY_FX_NAME!=null) {
            tv_txt.setText(tv_txt.getText().toString().replace("分销",Constant.DIY_FX_NAME));
        }
    }

    //分销商申请
    public void getSqfxIndexMsg(String storeId){
        // Loads the form data for storeId. The request body holds store_id and openid.
        RequestParams reParams= APPRestClient.getRequestParams();
        reParams.addBodyParameter("store_id",storeId);
        reParams.addBodyParameter("openid", Constant.openid);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.SHOP_PERSONAL_CENTER_SQFX_INDEX,reParams, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }
            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // A body that does not contain err_code is skipped without parsing, and only the
                // progress dialog is hidden.
                if(responseInfo.result.contains("err_code")) {
                    JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                    if(jsonObject.has("err_code")) {
                        JsonElement errorCodeJsonElement=jsonObject.get("err_code");
                        // err_code "0" is the success case. The response is resolved into
                        // entities, and the first one is stored in the field and shown through
                        // initView.
                        if (errorCodeJsonElement.getAsString().equals("0")) {
                            ResultManager<ShopPersonalCenterSqfxVo> manager = new ResultManager<ShopPersonalCenterSqfxVo>();
                            List<ShopPersonalCenterSqfxVo> shopPersonalCenterSqfxVos = manager.resolveEntity(ShopPersonalCenterSqfxVo.class, responseInfo.result, "申请分销");
                            if (shopPersonalCenterSqfxVos != null && shopPersonalCenterSqfxVos.get(0) != null) {
                                shopPersonalCenterSqfxVo = shopPersonalCenterSqfxVos.get(0);
                                initView(shopPersonalCenterSqfxVo);
                            }
                        } else if(errorCodeJsonElement.getAsString().equals("30001")){
                            if (jsonObject.get("err_dom").getAsString().equals("2")) {
                                Intent intent = new Intent(activity, MainActivity.class);
                                intent.putExtra("SHOP_ID", jsonObject.get("err_msg").getAsString());
                                startActivity(intent);
                            } else if (jsonObject.get("err_dom").getAsString().equals("1")) {
                                getSqfxIndexMsg(jsonObject.get("err_msg").getAsString());
                            }
                        }else if(jsonObject.has("err_msg")){
                            MyDialog mDialog = new MyDialog(ShopPersonalCenterSqfxActivity.this.activity,
                                    R.style.MyDialog);
                            mDialog.setTextTitle(getResString(R.string.dialog_wenxintishi));
                            // toString() returns the element's JSON text including its quotes, so
                            // the quotes are removed along with the listed HTML fragments.
                            // Example: "<span class='sales'>X</span>" in quotes becomes X.
                            String errorMsg=jsonObject.get("err_msg").toString().replace("\"","")
                                    .replace("<span class='sales'>","").replace("</span>","")
                                    .replace("<a href='javascript:history.back();'></a>","");
                            mDialog.setTextContent(errorMsg);
                            // Outside touches do not dismiss the dialog, so the user must press a
                            // button, and both buttons finish the activity.
                            mDialog.setCanceledOnTouchOutside(false);
                            mDialog.setOnResultListener(new MyDialog.OnResultListener() {
                                @Override
                                public void Ok() {
                                    finish();
                                }
                                @Override
                                public void Cancel() {
                                    finish();
                                }
                            });
                            mDialog.show();
                        }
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

    //分销商申请
    public void getSqfxBcMsg(String storeId){
        // Nothing is validated or sent unless the agreement box is checked. Otherwise the else
        // branch at the end only shows a toast that names the custom term when it is set.
        if(activity_shop_personal_center_sqfx_edit_cb.isChecked()) {
            RequestParams reParams = APPRestClient.getRequestParams();
            reParams.addBodyParameter("store_id", storeId);
            // Shop name, phone and contact name are checked in that order. The first empty one
            // shows a toast and returns before any request is made, so a form missing both shop
            // name and phone reports only the shop name. Only emptiness is checked, not the
            // content.
            if (activity_shop_personal_center_sqfx_edit_dpmc.getText().toString().length() > 0) {
                reParams.addBodyParameter("name", activity_shop_personal_center_sqfx_edit_dpmc.getText().toString());
            } else {
                ToastTools.showShort("请输入店铺名称!");
                return;
            }
            if (activity_shop_personal_center_sqfx_edit_sjh.getText().toString().length() > 0) {
                reParams.addBodyParameter("tel", activity_shop_personal_center_sqfx_edit_sjh.getText().toString());
            } else {
                ToastTools.showShort("请输入手机号!");
                return;
            }
            if (activity_shop_personal_center_sqfx_edit_xm.getText().toString().length() > 0) {
                reParams.addBodyParameter("linkname", activity_shop_personal_center_sqfx_edit_xm.getText().toString());
            } else {
                ToastTools.showShort("请输入姓名!");
                return;
            }
            // QQ is optional and is sent even when empty.
            reParams.addBodyParameter("qq", activity_shop_personal_center_sqfx_edit_qq.getText().toString());
            reParams.addBodyParameter("openid", Constant.openid);
            new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.SHOP_PERSONAL_CENTER_SQFX_BC, reParams, new RequestCallBack<String>() {
                @Override
                public void onStart() {
                    showProgressDialog();
                }

                @Override
                public void onLoading(long total, long current, boolean isUploading) {
                }

                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    if (responseInfo.result.contains("err_code")) {
                        JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                        if (jsonObject.has("err_code")) {
                            JsonElement errorCodeJsonElement = jsonObject.get("err_code");
                            // err_code "0" means the submission was accepted: err_msg is toasted
                            // and the screen closes.
                            if (errorCodeJsonElement.getAsString().equals("0")) {
                                ToastTools.showShort(jsonObject.get("err_msg").toString());
                                finish();
                            } else if (errorCodeJsonElement.getAsString().equals("30001")) {
                                if (jsonObject.get("err_dom").getAsString().equals("2")) {
                                    Intent intent = new Intent(activity, MainActivity.class);
                                    intent.putExtra("SHOP_ID", jsonObject.get("err_msg").getAsString());
                                    startActivity(intent);
                                } else if (jsonObject.get("err_dom").getAsString().equals("1")) {
                                    getSqfxBcMsg(jsonObject.get("err_msg").getAsString());
                                }
                            } else if (jsonObject.has("err_msg")) {
                                ToastTools.showShort(jsonObject.get("err_msg").toString());
                            }
                        }
                    }
                    hideProgressDialog();
                }

                @Override
                public void onFailure(HttpException exception, String msg) {
                    hideProgressDialog();
                }
            });
        }else{
            if(!"null".equals(Constant.DIY_FX_NAME) && Constant.DIY_FX_NAME!=null) {
                ToastTools.showShort("请先阅读并同意"+Constant.DIY_FX_NAME+"协议!");
            }else{
                ToastTools.showShort("请先阅读并同意分销协议!");
            }
        }
    }

    //申请分销界面初始化
    protected void initView(ShopPersonalCenterSqfxVo shopPersonalCenterSqfxVo){
        // Phone and name are prefilled from the user record, while the shop name and QQ fields are
        // left for the user. The three store labels are display-only TextViews.
        if(shopPersonalCenterSqfxVo!=null) {
            activity_shop_personal_center_sqfx_edit_sjh.setText(shopPersonalCenterSqfxVo.getUser().getPhone());
            activity_shop_personal_center_sqfx_edit_xm.setText(shopPersonalCenterSqfxVo.getUser().getNickname());
            activity_shop_personal_center_sqfx_edit_fxxy.setText(shopPersonalCenterSqfxVo.getAgreement());

            tv_rootStoreName.setText(shopPersonalCenterSqfxVo.getStore_data().getRoot_store_name());
            tv_supplierStoreName.setText(shopPersonalCenterSqfxVo.getStore_data().getSupplier_store_name());
            tv_teamName.setText(shopPersonalCenterSqfxVo.getStore_data().getTeam_name());
        }
    }
}
