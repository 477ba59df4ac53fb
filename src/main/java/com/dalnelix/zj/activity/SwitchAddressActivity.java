/*
 * Lists the user's delivery addresses from the server, lets the user set one as default, delete
 * one, or add and edit, and returns the selected address to the caller on Back. The activity and
 * its adapter share one list, user_address_list. getAddressList refills it in place and delAddress
 * removes from it, and each then notifies the adapter. The adapter's choosePosition marks the
 * selected row: setDefualtAddress moves it after the server accepts, delAddress shifts it to stay
 * on the same address, and onBackPressed reads it to pick the result. Every request posts the
 * openid from Constant and shows a progress dialog.
 */
package com.dalnelix.zj.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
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
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.constants.ServiceUrlManager;
import com.dalnelix.zj.entity.UserAddressVo;
import com.dalnelix.zj.utils.ListviewHelper;
import com.dalnelix.zj.utils.ToastTools;
import com.dalnelix.zj.utils.service.APPRestClient;
import com.dalnelix.zj.utils.service.ResultManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收货地址列表
 */
public class SwitchAddressActivity extends BABaseActivity implements View.OnClickListener {
    private View webview_title_topView;
    private LinearLayout webview_title_leftLin;
    private TextView webview_title_text;

    private ListView activity_switch_address_list;
    private TextView activity_switch_address_add;
    private MyListAdapter myListAdapter;

    /**
     * The adapter holds this same list object, so it is cleared and refilled in place. Assigning a
     * new list here would leave the adapter showing the old one.
     */
    private List<UserAddressVo> user_address_list;
    // 从上个页面接收过来的地址id
    private String chooseAddressIdString = "";


    @Override
    protected int getContentLayout() {
        return R.layout.activity_switch_address;
    }

    @Override
    protected void initGui() {
        webview_title_topView = findViewById(R.id.webview_title_topView);
        setTransparent(webview_title_topView);
        webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
        webview_title_text = (TextView) findViewById(R.id.webview_title_text);
        activity_switch_address_list = (ListView) findViewById(R.id.activity_switch_address_list);
        activity_switch_address_add = (TextView) findViewById(R.id.activity_switch_address_add);
        // 设置使用本店主色调
        activity_switch_address_add.setBackgroundColor(Constant.getMaincolor());
    }

    @Override
    protected void initAction() {
        webview_title_leftLin.setOnClickListener(this);
        activity_switch_address_add.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Null when the caller passes no extra. The adapter compares ids with equals against this
        // value, so a null never matches any row.
        chooseAddressIdString = getIntent().getStringExtra("CHOOSE_ADDRESS_POSITION");
        webview_title_text.setText(getResString(R.string.title_guanlishouhuodizhi));

        user_address_list = new ArrayList<UserAddressVo>();

        // Built over the still-empty list, so the adapter starts with choosePosition 0 and rows
        // appear only once getAddressList fills the list.
        myListAdapter = new MyListAdapter(this, user_address_list);
        activity_switch_address_list.setAdapter(myListAdapter);
        getAddressList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.webview_title_leftLin:
                onBackPressed();
                break;
            case R.id.activity_switch_address_add:
                // 开启添加地址页
                display.addAddress(false);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result from a screen started here, such as add or edit, triggers a full reload,
        // and choosePosition keeps its index across it.
        if (resultCode == Activity.RESULT_OK) {
            // 刷新一下地址列表
            getAddressList();
        }
    }

    /**
     * 地址列表
     */
    public void getAddressList() {
        // Starts from the shared base parameters of APPRestClient and adds the user's openid.
        RequestParams reParams = APPRestClient.getRequestParams();
        reParams.addBodyParameter("openid", Constant.openid);
        APPRestClient client = new APPRestClient();
        // onStart shows the progress dialog, and both onSuccess and onFailure hide it.
        client.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.ADDRESS_LIST, reParams, new RequestCallBack<String>() {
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
                // err_code 30001 with err_dom 2 opens MainActivity, passing err_msg as SHOP_ID,
                // while err_dom 1 does nothing. Any other err_code is handed to ResultManager as a
                // list payload.
                if (jsonObject.get("err_code").getAsString().equals("30001")) {
                    if (jsonObject.get("err_dom").getAsString().equals("2")) {
                        Intent intent = new Intent(activity, MainActivity.class);
                        intent.putExtra("SHOP_ID", jsonObject.get("err_msg").getAsString());
                        startActivity(intent);
                    } else if (jsonObject.get("err_dom").getAsString().equals("1")) {
                    }
                } else {
                    ResultManager<UserAddressVo> manager = new ResultManager<UserAddressVo>();
                    // The last argument is a text label for resolveEntity. Only a non-null result
                    // changes the list, so a null leaves the current rows as they were.
                    List<UserAddressVo> classifyDetailsVos = manager.resolveEntity(UserAddressVo.class, responseInfo.result,
                            "获取收货地址列表");
                    if (classifyDetailsVos != null) {
                        if (user_address_list != null) {
                            // Clear followed by addAll keeps the same list object that the adapter
                            // reads from.
                            user_address_list.clear();
                        }
                        user_address_list.addAll(classifyDetailsVos);
                        myListAdapter.notifyDataSetChanged();
                        ListviewHelper.setListViewHeightBasedOnChildren(activity_switch_address_list);
                    }
                }
                // Reached on every success path, including the 30001 redirect.
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // A network failure only hides the dialog, and the list keeps its previous
                // contents.
                hideProgressDialog();
            }
        });
    }

    /**
     * 设置默认地址
     */
    private void setDefualtAddress(final int position, String addressId) {
        RequestParams reParams = APPRestClient.getRequestParams();
        reParams.addBodyParameter("address_id", addressId);
        reParams.addBodyParameter("openid", Constant.openid);
        APPRestClient client = new APPRestClient();
        client.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.SET_DEFUALT_ADDRESS, reParams, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // 判断是否含有“err_code”字段
                if (responseInfo.result.contains("err_code")) {
                    // The body is parsed only when its raw text contains err_code. Otherwise the
                    // response is dropped and only the dialog is hidden.
                    JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                    if (jsonObject.has("err_code")) {
                        JsonElement errorCodeJsonElement = jsonObject.get("err_code");
                        // Code 0 means the server accepted the change, and only then does the
                        // selected row move to position, so the mark follows the server state.
                        if (errorCodeJsonElement.getAsString().equals("0")) {
                            // 设置默认地址成功，更新选中项
                            myListAdapter.choosePosition = position;
                            myListAdapter.notifyDataSetChanged();
                            ListviewHelper.setListViewHeightBasedOnChildren(activity_switch_address_list);
                        } else if (errorCodeJsonElement.getAsString().equals("30001")) {
                            // Same 30001 handling as in getAddressList.
                            if (jsonObject.get("err_dom").getAsString().equals("2")) {
                                Intent intent = new Intent(activity, MainActivity.class);
                                intent.putExtra("SHOP_ID", jsonObject.get("err_msg").getAsString());
                                startActivity(intent);
                            } else if (jsonObject.get("err_dom").getAsString().equals("1")) {

                            }
                        }
                    } else if (jsonObject.has("err_msg")) {
                        // Reached when the text contains err_code but the object has no such key.
                        // toString keeps the JSON quotes around a string message.
                        ToastTools.showShort(jsonObject.get("err_msg").toString());
                    }
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                hideProgressDialog();
            }
        });
    }

    /**
     * 删除地址
     */
    private void delAddress(final int position, String addressId) {
        // position is the row index captured in the click listener when the row was last bound.
        RequestParams reParams = APPRestClient.getRequestParams();
        reParams.addBodyParameter("address_id", addressId);
        reParams.addBodyParameter("openid", Constant.openid);
        APPRestClient client = new APPRestClient();
        client.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.DEL_ADDRESS, reParams, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // 判断是否含有“err_code”字段
                if (responseInfo.result.contains("err_code")) {
                    JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                    if (jsonObject.has("err_code")) {
                        JsonElement errorCodeJsonElement = jsonObject.get("err_code");
                        if (errorCodeJsonElement.getAsString().equals("0")) {
                            // Keeps choosePosition on the same address after the removal. With the
                            // selection at 3, deleting row 1 gives 2, deleting row 5 leaves 3, and
                            // deleting row 3 itself resets it to 0.
                            if (position == myListAdapter.choosePosition) {
                                myListAdapter.choosePosition = 0;
                            } else if (position < myListAdapter.choosePosition) {
                                // 删除的是选中项之前的地址，选中项下标前移
                                myListAdapter.choosePosition--;
                            }
                            // The row is removed locally only after the server confirms.
                            // notifyDataSetChanged then rebinds the rows, so their listeners
                            // capture the new indices.
                            user_address_list.remove(position);
                            myListAdapter.notifyDataSetChanged();
                            ListviewHelper.setListViewHeightBasedOnChildren(activity_switch_address_list);
                        } else if (errorCodeJsonElement.getAsString().equals("30001")) {
                            if (jsonObject.get("err_dom").getAsString().equals("2")) {
                                Intent intent = new Intent(activity, MainActivity.class);
                                intent.putExtra("SHOP_ID", jsonObject.get("err_msg").getAsString());
                                startActivity(intent);
                            } else if (jsonObject.get("err_dom").getAsString().equals("1")) {

                            }
                        }
                    } else if (jsonObject.has("err_msg")) {
                        ToastTools.showShort(jsonObject.get("err_msg").toString());
                    }
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Binds each UserAddressVo to a row and marks the row at choosePosition with the selected
     * image. The outer activity reads and writes choosePosition directly.
     */
    public class MyListAdapter extends BaseAdapter {
        private Context context;
        private List<UserAddressVo> list;
        /**
         * Index into list of the selected row. Its value is 0 when nothing was chosen, which also
         * points at the first row.
         */
        private int choosePosition = 0;

        public class ViewHolder {
            private TextView adapter_switch_address_name;
            private TextView adapter_switch_address_tel;
            private TextView adapter_switch_address_address;
            private ImageView adapter_switch_address_default;
            private ImageView adapter_switch_address_edit_img;
            private TextView adapter_switch_address_edit_text;
            private TextView adapter_switch_address_del;
        }

        /**
         * Sets choosePosition to the last index whose address id equals chooseAddressIdString.
         * With no match, including an empty list, it stays 0.
         */
        public MyListAdapter(Context context, List<UserAddressVo> list) {
            this.context = context;
            this.list = list;
            // 判断从上个页面过来时，自己是第几个
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getAddress_id().equals(chooseAddressIdString)) {
                    choosePosition = i;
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
            ViewHolder viewHolder = null;
            // On first use it inflates the row and caches its child views in a ViewHolder, and
            // recycled rows take the holder back from the tag.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.adapter_switch_address, null);
                viewHolder.adapter_switch_address_name = (TextView) convertView.findViewById(R.id.adapter_switch_address_name);
                viewHolder.adapter_switch_address_tel = (TextView) convertView.findViewById(R.id.adapter_switch_address_tel);
                viewHolder.adapter_switch_address_address = (TextView) convertView.findViewById(R.id.adapter_switch_address_address);
                viewHolder.adapter_switch_address_default = (ImageView) convertView.findViewById(R.id.adapter_switch_address_default);
                viewHolder.adapter_switch_address_edit_img = (ImageView) convertView.findViewById(R.id.adapter_switch_address_edit_img);
                viewHolder.adapter_switch_address_edit_text = (TextView) convertView.findViewById(R.id.adapter_switch_address_edit_text);
                viewHolder.adapter_switch_address_del = (TextView) convertView.findViewById(R.id.adapter_switch_address_del);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Every bind sets the image explicitly, because a recycled row may still show the
            // other state.
            if (choosePosition == position) {
                viewHolder.adapter_switch_address_default.setImageResource(R.drawable.order_yx_c);
            } else {
                viewHolder.adapter_switch_address_default.setImageResource(R.drawable.order_yx_w);
            }
            viewHolder.adapter_switch_address_name.setText(list.get(position).getName());
            viewHolder.adapter_switch_address_tel.setText(list.get(position).getTel());
            // Province, city, area and street text joined with two spaces.
            viewHolder.adapter_switch_address_address.setText(list.get(position).getProvince_txt() + "  " + list.get(position).getCity_txt() + "  " + list.get(position).getArea_txt() + "  " + list.get(position).getAddress());
            // Listeners are set again on every bind, so a recycled row never keeps the position of
            // the row it showed before.
            viewHolder.adapter_switch_address_edit_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 跳入编辑地址页面
                    display.editAddress(list.get(position), false);
                }
            });
            viewHolder.adapter_switch_address_edit_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    display.editAddress(list.get(position), false);
                }
            });
            viewHolder.adapter_switch_address_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletes at once on tap, using the id of the row's current item.
                    delAddress(position, list.get(position).getAddress_id());
                }
            });
            // 设置默认收货地址
            viewHolder.adapter_switch_address_default.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 设置默认地址
                    setDefualtAddress(position, list.get(position).getAddress_id());
                }
            });
            return convertView;
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // With no addresses, the result intent carries no USER_ADDRESS_VO extra.
        if (user_address_list.size() > 0) {
            // 从地址列表返回时，将当前地址传回去
            intent.putExtra("USER_ADDRESS_VO", user_address_list.get(myListAdapter.choosePosition));
        }
        // The result code is the literal 1, not Activity.RESULT_OK.
        setResult(1, intent);
        super.onBackPressed();
    }

}
