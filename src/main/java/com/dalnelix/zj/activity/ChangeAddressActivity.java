/*
 * Lets the user edit an existing shipping address or enter a new one, posts it to the server, and
 * returns the saved address to the caller. initData reads the intent extras. An optional
 * UserAddressVo fills the form and the region codes, and the dingwei_only flag sends region taps
 * and address focus to display.goMap instead of the local picker. Province, city and area codes
 * are chosen in cascade from DatabaseUtil lists shown in an AlertDialogAddress, or are looked up
 * by getCode from the names a map pick returns in onActivityResult. onClick checks the required
 * fields, save builds and sends the request, and a reply with err_code "0" finishes with RESULT_OK
 * and the saved address under USER_ADDRESS_VO.
 */
package com.dalnelix.zj.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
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
import com.dalnelix.zj.entity.BaiduAddress;
import com.dalnelix.zj.entity.UserAddressVo;
import com.dalnelix.zj.utils.ToastTools;
import com.dalnelix.zj.utils.Util;
import com.dalnelix.zj.utils.address.AreaVo;
import com.dalnelix.zj.utils.address.DatabaseUtil;
import com.dalnelix.zj.utils.alert.AlertDialogAddress;
import com.dalnelix.zj.utils.service.APPRestClient;
import com.dalnelix.zj.utils.service.ResultManager;

import java.util.List;

/**
 * 修改收货地址
 */
public class ChangeAddressActivity extends BABaseActivity implements View.OnClickListener {
    private static final String TAG = "ChangeAddressActivity";
    private LinearLayout webview_title_leftLin;
    /**
     * 标题
     */
    private TextView webview_title_text;
    /**
     * 省
     */
    private TextView activity_change_address_province;
    /**
     * 城市
     */
    private TextView activity_change_address_city;
    /**
     * 区县
     */
    private TextView activity_change_address_area;
    private TextView activity_change_address_save;
    private TextView activity_change_address_cancle;
    /**
     * 姓名
     */
    private EditText activity_change_address_name;
    private EditText activity_change_address_tel;
    /**
     * 详细地址
     */
    private EditText activity_change_address_address;
    /**
     * 邮政编码
     */
    private EditText activity_change_address_postcode;
    /**
     * 详细地址
     */
    private EditText activity_change_detail_address;
    /**
     * 只允许通过地图定位选择地址
     */
    private boolean dingwei_only;
    /**
     * 传入的地址信息
     */
    private UserAddressVo addressVo;
    /**
     * 省市区
     */
    private String provinceName;
    /**
     * Names last picked in the dialog, used only to tell whether a new pick differs from the
     * current one. They start null even when an existing address is loaded, so the first pick in
     * each list always counts as a change.
     */
    private String cityName;
    private String areaName;
    /**
     * Region codes start empty, and an empty string means "not chosen yet"; onClick and the city
     * and area pickers test this with equals(""). They are filled from the incoming address, from
     * the picker dialog or by getCode, and are sent as province, city and area.
     */
    private String provincePcode = "";
    private String cityPcode = "";
    private String areaPcode = "";
    /**
     * Created at the end of initData; every province, city and area list comes from it, for both
     * the picker and getCode.
     */
    private DatabaseUtil databaseUtil;
    /**
     * Hidden when dingwei_only is true, shown otherwise.
     */
    private View view;
    private ImageView btn_dingwei;
    /**
     * 顶部状态栏透明
     */
    private View webview_title_topView;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_change_address;
    }

    /**
     * Uses views bound in initGui, so initGui must have run first or these calls would hit null
     * fields. The focus listener of the address field is set in initData instead.
     */
    @Override
    protected void initAction() {
        btn_dingwei.setOnClickListener(this);
        webview_title_leftLin.setOnClickListener(this);
        activity_change_address_province.setOnClickListener(this);
        activity_change_address_city.setOnClickListener(this);
        activity_change_address_area.setOnClickListener(this);
        activity_change_address_save.setOnClickListener(this);
        activity_change_address_cancle.setOnClickListener(this);
    }

    @Override
    protected void initGui() {
        btn_dingwei = (ImageView) findViewById(R.id.btn_dingwei);
        webview_title_topView = findViewById(R.id.webview_title_topView);
        setTransparent(webview_title_topView);
        webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
        webview_title_text = (TextView) findViewById(R.id.webview_title_text);
        view = findViewById(R.id.view);
        activity_change_detail_address = (EditText) findViewById(R.id.activity_change_detail_address);
        activity_change_address_province = (TextView) findViewById(R.id.activity_change_address_province);
        activity_change_address_city = (TextView) findViewById(R.id.activity_change_address_city);
        activity_change_address_area = (TextView) findViewById(R.id.activity_change_address_area);
        activity_change_address_name = (EditText) findViewById(R.id.activity_change_address_name);
        activity_change_address_tel = (EditText) findViewById(R.id.activity_change_address_tel);
        activity_change_address_address = (EditText) findViewById(R.id.activity_change_address_address);
        activity_change_address_postcode = (EditText) findViewById(R.id.activity_change_address_postcode);
        activity_change_address_save = (TextView) findViewById(R.id.activity_change_address_save);
        // The save button takes the app's main colour from Constant instead of a fixed colour.
        activity_change_address_save.setBackgroundColor(Constant.getMaincolor());
        activity_change_address_cancle = (TextView) findViewById(R.id.activity_change_address_cancle);
    }

    @Override
    protected void initData() {
        // Defaults to false, so callers that don't pass the flag get the local province, city and
        // area picker.
        dingwei_only = getIntent().getBooleanExtra("dingwei_only", false);
        // A missing extra means a new address is being added; an existing one switches the title
        // and fills the form.
        addressVo = (UserAddressVo) getIntent().getSerializableExtra("UserAddressVo");
        view.setVisibility(dingwei_only ? View.GONE : View.VISIBLE);
        if (addressVo != null) {
            webview_title_text.setText(getResString(R.string.title_xiugaishouhuodizhi));
            activity_change_address_name.setText(addressVo.getName());
            activity_change_address_tel.setText(addressVo.getTel());
            activity_change_address_province.setText(addressVo.getProvince_txt());
            activity_change_address_city.setText(addressVo.getCity_txt());
            activity_change_address_area.setText(addressVo.getArea_txt());
            activity_change_address_address.setText(addressVo.getAddress());
            activity_change_detail_address.setText(addressVo.getAddress_detail());
            activity_change_address_postcode.setText(addressVo.getZipcode());
            // Copying the stored codes lets an unchanged address pass the save checks without
            // reopening any picker.
            provincePcode = addressVo.getProvince();
            cityPcode = addressVo.getCity();
            areaPcode = addressVo.getArea();
        } else {
            // From here on addressVo is never null, so map results and coordinates can be written
            // into it. Being new, it has no address_id, so save sends none.
            addressVo = new UserAddressVo();
            webview_title_text.setText("新增收货地址");
        }

        // With dingwei_only set, focusing the address field opens the map straight away instead of
        // letting the user type. Without the flag the field is edited normally.
        activity_change_address_address.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {//hasFocus 是否获取到焦点
                    if (dingwei_only) {
                        if (addressVo != null) {
                            Log.e(TAG, "要修改的地址: " + addressVo.toString() + "\n");
                            display.goMap(addressVo);
                        } else {
                            display.goMap(null);
                        }
                    }
                }
            }
        });
        // Opened after the listeners are set; no query runs until the user taps a region or a map
        // result arrives.
        databaseUtil = new DatabaseUtil(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.webview_title_leftLin) {
            onBackPressed();
        } else if (v.getId() == R.id.btn_dingwei) {
            if (addressVo != null) {
                Log.e(TAG, "要修改的地址: " + addressVo.toString() + "\n");
                display.goMap(addressVo);
            } else {
                display.goMap(null);
            }
        } else if (v.getId() == R.id.activity_change_address_province) {
            // Same rule for all three region fields: with dingwei_only they open the map,
            // otherwise the local list dialog.
            if (dingwei_only) {
                if (addressVo != null) {
                    display.goMap(addressVo);
                } else {
                    display.goMap(null);
                }
            } else {
                queryProvince();
            }
        } else if (v.getId() == R.id.activity_change_address_city) {
            if (dingwei_only) {
                if (addressVo != null) {
                    display.goMap(addressVo);
                } else {
                    display.goMap(null);
                }
            } else {
                // The city list is keyed by the province code, so without a province there is
                // nothing to list and a toast asks for one first.
                if (provincePcode.equals("")) {
                    ToastTools.showShort(getResString(R.string.order_qingxianxuanzeshengfen));
                } else {
                    queryCity(provincePcode);
                }
            }
        } else if (v.getId() == R.id.activity_change_address_area) {
            if (dingwei_only) {
                if (addressVo != null) {
                    display.goMap(addressVo);
                } else {
                    display.goMap(null);
                }
            } else {
                // The area list needs a city code, and a city only exists after a province. So the
                // province is checked first, then the city.
                if (provincePcode.equals("")) {

                    ToastTools.showShort(getResString(R.string.order_qingxianxuanzeshengfen));
                } else if (cityPcode.equals("")) {
                    ToastTools.showShort(getResString(R.string.order_qingxianxuanzechengshi));
                } else {
                    queryArea(cityPcode);
                }
            }
        } else if (v.getId() == R.id.activity_change_address_save) {
            // Checks run in form order: name, phone, province, city, area, address. The first
            // empty one shows its toast and stops. Postcode and detail address are optional here;
            // save checks the format of the phone number and postcode.
            if (activity_change_address_name.getText().toString().equals("")) {
                ToastTools.showShort(getResString(R.string.order_qingshurushouhuorenxingming));
                return;
            } else if (activity_change_address_tel.getText().toString().equals("")) {
                ToastTools.showShort(getResString(R.string.order_qingshurudianhua));
                return;
            } else if (provincePcode.equals("")) {
                ToastTools.showShort(getResString(R.string.order_qingxianxuanzeshengfen));
                return;
            } else if (cityPcode.equals("")) {
                ToastTools.showShort(getResString(R.string.order_qingxianxuanzechengshi));
                return;
            } else if (areaPcode.equals("")) {
                ToastTools.showShort(getResString(R.string.order_qingxianxuanzequxianm));
                return;
            } else if (activity_change_address_address.getText().toString().equals("")) {
                ToastTools.showShort(getResString(R.string.order_qingshuruxiangqingdizhi));
                return;
            } else {
                save();
            }


        } else if (v.getId() == R.id.activity_change_address_cancle) {
            finish();
        }
    }


    /**
     * Builds the POST body from the form and addressVo, and may stop early with a toast. In that
     * case no request is sent and the screen stays open.
     */
    public void save() {
        RequestParams reParams = APPRestClient.getRequestParams();
        // The number must match either the mobile check or the landline check of Util; if it
        // matches neither, nothing is sent.
        if (Util.isMobileNumber(activity_change_address_tel.getText().toString()) || Util.isPhone(activity_change_address_tel.getText().toString())) {
            reParams.addBodyParameter("tel", activity_change_address_tel.getText().toString());
        } else {
            ToastTools.showShort("请填写正确的电话号码");
            return;
        }
        // address_id is sent only for an address loaded from the intent, so a new address goes out
        // without one.
        if (addressVo != null && addressVo.getAddress_id() != null) {
            Log.e(TAG, "添加收货地址getAddress_id: " + addressVo.getAddress_id());
            reParams.addBodyParameter("address_id", addressVo.getAddress_id());
        }
        reParams.addBodyParameter("name", activity_change_address_name.getText().toString());
        reParams.addBodyParameter("province", provincePcode);
        reParams.addBodyParameter("city", cityPcode);
        reParams.addBodyParameter("area", areaPcode);
        reParams.addBodyParameter("address", activity_change_address_address.getText().toString());

        reParams.addBodyParameter("address_detail", activity_change_detail_address.getText().toString());


        // With dingwei_only, coordinates are required. If either lat or lng is null or empty, the
        // map is opened again and the save is dropped; the user must save again after picking.
        if (dingwei_only) {
            if (addressVo.getLat() == null || addressVo.getLat().equals("") || addressVo.getLng() == null || addressVo.getLng().equals("")) {
                ToastTools.showShort("同城配送需要精准定位");
                if (addressVo != null) {
                    display.goMap(addressVo);
                } else {
                    display.goMap(null);
                }
                return;
            } else {
                reParams.addBodyParameter("lng", addressVo.getLng());
                reParams.addBodyParameter("lat", addressVo.getLat());
            }
        } else {
            // Without dingwei_only, coordinates are optional. Either both are sent as empty
            // strings or both as stored, never just one of them.
            if (addressVo.getLat() == null || addressVo.getLat().equals("") || addressVo.getLng() == null || addressVo.getLng().equals("")) {
                reParams.addBodyParameter("lng", "");
                reParams.addBodyParameter("lat", "");
            } else {
                reParams.addBodyParameter("lng", addressVo.getLng());
                reParams.addBodyParameter("lat", addressVo.getLat());
            }
        }
        // An empty postcode is sent as an empty string. A non-empty one must pass Util.isZipNO or
        // the save stops with a toast.
        if (activity_change_address_postcode.getText().toString().length() > 0) {
            if (Util.isZipNO(activity_change_address_postcode.getText().toString())) {
                reParams.addBodyParameter("zipcode", activity_change_address_postcode.getText().toString());
            } else {
                ToastTools.showShort("请填写正确的邮政编码");
                return;
            }
        } else {
            reParams.addBodyParameter("zipcode", "");
        }
        reParams.addBodyParameter("openid", Constant.openid);

        // xUtils runs the callbacks below; onStart shows the progress dialog, and every path
        // through onSuccess and onFailure hides it again.
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.SAVE_ADDRESS, reParams, new RequestCallBack<String>() {

            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                JsonObject jsonObject = new JsonParser().parse(result).getAsJsonObject();
                Log.e("添加收货地址", "onSuccess: " + result);
                String err_code = jsonObject.get("err_code").getAsString();
                // err_code "30001" only stores err_msg in Constant.StoreId; the screen stays open
                // and no toast is shown.
                if (err_code.equals("30001")) {
                    Constant.StoreId = jsonObject.get("err_msg").getAsString();

                } else if (err_code.equals("0")) {
                    ResultManager<UserAddressVo> manager = new ResultManager<UserAddressVo>();
                    // The "0" reply is parsed into a list of UserAddressVo, and only its first
                    // entry is used.
                    List<UserAddressVo> classifyDetailsVos = manager.resolveEntity(UserAddressVo.class, responseInfo.result, "添加收货地址");
                    if (classifyDetailsVos != null && classifyDetailsVos.get(0) != null) {
                        Intent intent = new Intent();
                        // The region names are filled from the on-screen labels and the
                        // coordinates from addressVo, so the caller gets names and position along
                        // with the server's fields.
                        classifyDetailsVos.get(0).setProvince_txt(activity_change_address_province.getText().toString());
                        classifyDetailsVos.get(0).setCity_txt(activity_change_address_city.getText().toString());
                        classifyDetailsVos.get(0).setArea_txt(activity_change_address_area.getText().toString());
                        classifyDetailsVos.get(0).setLng(addressVo.getLng());
                        classifyDetailsVos.get(0).setLat(addressVo.getLat());
                        intent.putExtra("USER_ADDRESS_VO", classifyDetailsVos.get(0));
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        ToastTools.showShort(getResString(R.string.dialog_xiugaishibai));
                    }
                } else if (jsonObject.has("err_msg")) {
                    ToastTools.showShort(jsonObject.get("err_msg").getAsString());
                }
                hideProgressDialog();

            }

            @Override
            public void onFailure(HttpException exception, String message) {
                hideProgressDialog();
            }
        });

    }

    /**
     * Type 1 tells showAddressView and the dialog that the list holds provinces; city and area use
     * 2 and 3 with lists fetched by the parent code.
     */
    private void queryProvince() {
        List<AreaVo> list = databaseUtil.queryProvince();
        showAddressView(1, list);
    }

    private void queryCity(String pcode) {
        List<AreaVo> list = databaseUtil.queryCityOrArea(pcode);
        showAddressView(2, list);
    }

    private void queryArea(String pcode) {
        List<AreaVo> list = databaseUtil.queryCityOrArea(pcode);
        showAddressView(3, list);
    }

    /**
     * Shows the list and applies the tapped item by type. A new province or city clears everything
     * below it, because the old lower codes belong to the old parent.
     */
    private void showAddressView(final int type, final List<AreaVo> strList) {
        final AlertDialogAddress mDialog = new AlertDialogAddress(this, R.style.MyDialogForBlack, strList, type);
        mDialog.setOnResultListener(new AlertDialogAddress.OnResultListener() {
            @Override
            public void Cancel() {
                mDialog.dismiss();
            }

            @Override
            public void onItemClick(final int position) {
                if (type == 1) {
                    // Picking the same province again changes nothing. A new one resets the city
                    // and area codes, their labels and the address text. For example, after
                    // picking city A of province P, choosing P again keeps A, while choosing Q
                    // clears A.
                    if (!strList.get(position).getName().equals(provinceName)) {
                        provinceName = strList.get(position).getName();
                        provincePcode = strList.get(position).getPcode();
                        activity_change_address_province.setText(provinceName);
                        cityPcode = "";
                        // areaName is not reset here; it is only written, never read, so this has
                        // no effect.
                        cityName = null;
                        areaPcode = "";
                        activity_change_address_city.setText("选择城市 ");
                        activity_change_address_area.setText("选择区县 ");
                        activity_change_address_address.setText("");
                    }
                } else if (type == 2) {
                    // A different city clears only the area code and the address. The province
                    // stays, so the area list can be fetched from the new city code at once.
                    if (!strList.get(position).getName().equals(cityName)) {
                        cityName = strList.get(position).getName();
                        cityPcode = strList.get(position).getPcode();
                        areaPcode = "";
                        activity_change_address_city.setText(cityName);
                        activity_change_address_area.setText("选择区县 ");
                        activity_change_address_address.setText("");
                    }
                } else if (type == 3) {
                    // Areas have no sub-level, so every pick is applied without comparing names.
                    // It still clears the typed address.
                    areaName = strList.get(position).getName();
                    areaPcode = strList.get(position).getPcode();
                    activity_change_address_area.setText(areaName);
                    activity_change_address_address.setText("");
                }
                mDialog.dismiss();
            }
        });
        // The animation style is set on the window before show so that the opening transition uses
        // it.
        mDialog.getWindow().setWindowAnimations(R.style.MyDialogEnterOrExitStyle);
        mDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of the map pick carry the address under the key UserAddressVo. Without data
        // nothing changes.
        if (requestCode == Constant.MAP_PICK_CODE && data != null) {
            // The map result comes as a BaiduAddress.ResultsBean stored under the key
            // "UserAddressVo", not as a UserAddressVo.
            BaiduAddress.ResultsBean resultsBean = (BaiduAddress.ResultsBean) data.getSerializableExtra("UserAddressVo");
            if (resultsBean != null) {
                Log.e(TAG, "接收到的地址: " + resultsBean.toString() + "\n");

                addressVo.setProvince_txt(resultsBean.getProvince());
                addressVo.setCity_txt(resultsBean.getCity());
                addressVo.setArea_txt(resultsBean.getArea());
                addressVo.setAddress(resultsBean.getName());
                // Lng and lat are turned into strings by adding "", which is the form that save
                // checks and sends.
                addressVo.setLng(resultsBean.getLocation().getLng() + "");
                addressVo.setLat(resultsBean.getLocation().getLat() + "");
                activity_change_address_province.setText(addressVo.getProvince_txt());
                activity_change_address_city.setText(addressVo.getCity_txt());
                activity_change_address_area.setText(addressVo.getArea_txt());
                activity_change_address_address.setText(addressVo.getAddress());
                // Codes must be found before they are copied into addressVo, since the map returns
                // only names. If a name has no match, the earlier code stays.
                getCode(addressVo.getProvince_txt(), addressVo.getCity_txt(), addressVo.getArea_txt());
                addressVo.setProvince(provincePcode);
                addressVo.setCity(cityPcode);
                addressVo.setArea(areaPcode);
            }
        }
    }


    /**
     * Finds the codes by exact name match, level by level. Each search uses the code found one
     * level up, so the province must match before its cities can be searched. The first match
     * wins, and the loop stops there.
     */
    private void getCode(String province, String city, String arae) {
        Log.e(TAG, "getCode: " + province + "---" + city + "---" + arae);
        List<AreaVo> pro_list = databaseUtil.queryProvince();
        for (AreaVo areaVo : pro_list) {
            if (areaVo.getName().equals(province)) {
                provincePcode = areaVo.getPcode();
                break;
            }
        }
        // If the province name had no match, provincePcode still holds its earlier value, or "" if
        // none was set, and the cities are listed under that code.
        List<AreaVo> city_list = databaseUtil.queryCityOrArea(provincePcode);
        for (AreaVo cityVo : city_list) {
            if (cityVo.getName().equals(city)) {
                cityPcode = cityVo.getPcode();
                break;
            }
        }
        // The same holds for the area search: it uses whatever cityPcode holds after the loop
        // above, matched or not.
        List<AreaVo> area_list = databaseUtil.queryCityOrArea(cityPcode);
        for (AreaVo area : area_list) {
            if (area.getName().equals(arae)) {
                areaPcode = area.getPcode();
                break;
            }
        }
        Log.e(TAG, "getCode: " + provincePcode + "---" + cityPcode + "---" + areaPcode);
    }
}
