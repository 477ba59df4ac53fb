/*
 * Shows the cart for the current store and lets the user choose rows for checkout or, in edit
 * mode, mark rows for deletion. getGetShopCartList loads the cart through ProductController and
 * fills shoppingCartList, which is shared by reference with ShoppingCartAdapter; the other-store
 * and unavailable lists go to two recycler adapters. Each selection change ends in calculatePrice,
 * which rebuilds the selected rows that payShopCart later sends, so it must run before a checkout.
 * Deleting, changing quantities and checkout are separate POST requests, and each reads err_code
 * from the JSON reply.
 */
package com.dalnelix.zj.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.dalnelix.zj.R;
import com.dalnelix.zj.adapter.Shopping3RvAdap;
import com.dalnelix.zj.adapter.ShoppingCartAdapter;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.constants.ServiceUrlManager;
import com.dalnelix.zj.controller.IServiece;
import com.dalnelix.zj.controller.ProductController;
import com.dalnelix.zj.entity.ShoppingCartListVo;
import com.dalnelix.zj.entity.ShoppingCartVo;
import com.dalnelix.zj.fragment.base.BaseFragment2;
import com.dalnelix.zj.utils.EventBusUtil;
import com.dalnelix.zj.utils.ListviewHelper;
import com.dalnelix.zj.utils.Logs;
import com.dalnelix.zj.utils.SizeUtil;
import com.dalnelix.zj.utils.ToastTools;
import com.dalnelix.zj.utils.Util;
import com.dalnelix.zj.utils.service.APPRestClient;
import com.dalnelix.zj.xrecyclerview.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Also receives row-status callbacks from ShoppingCartAdapter through setStatueFun. Each row's
 * chooseStatue string drives both modes: "0" means chosen for checkout, "1" means neither chosen
 * nor marked, and "2" means marked for deletion in edit mode.
 */
public class ShoppingCartFragment extends BaseFragment2 implements ShoppingCartAdapter.SetStatue {
    /**
     * Bound fields are package-private so the generated binder in this package can assign them;
     * they are null before binding and after unbind.
     */
    @Bind(R.id.webview_title_text)
    TextView webviewTitleText;
    @Bind(R.id.activity_shopping_card_dpmc)
    TextView activityShoppingCardDpmc;
    @Bind(R.id.btn_change_store)
    TextView btnChangeStore;
    @Bind(R.id.activity_shopping_card_edit)
    TextView activityShoppingCardEdit;
    @Bind(R.id.activity_shopping_card_listView)
    ListView activityShoppingCardListView;
    @Bind(R.id.tv_other_store)
    TextView tvOtherStore;
    @Bind(R.id.lv_shopping_cart_other_store)
    MyRecyclerView rvShoppingCartOtherStore;
    @Bind(R.id.tv_cant_buy)
    TextView tvCantBuy;
    @Bind(R.id.lv_shopping_cart_unable)
    MyRecyclerView rvShoppingCartUnable;
    @Bind(R.id.view_shop_cart_has)
    LinearLayout viewShopCartHas;
    @Bind(R.id.view_shop_cart_null_gogogo)
    TextView viewShopCartNullGogogo;
    @Bind(R.id.view_shop_cart_null)
    LinearLayout viewShopCartNull;
    @Bind(R.id.activity_shopping_card_bottom_check)
    ImageView activityShoppingCardBottomCheck;
    @Bind(R.id.tv_quanxuan)
    TextView tvQuanxuan;
    @Bind(R.id.activity_shopping_card_totalPrice)
    TextView activityShoppingCardTotalPrice;
    @Bind(R.id.activity_shopping_card_bottom_submitOrDel)
    Button activityShoppingCardBottomSubmitOrDel;
    @Bind(R.id.activity_shopping_card_bottom)
    RelativeLayout activityShoppingCardBottom;
    private ShoppingCartAdapter shoppingCartAdapter;
    private ProductController controller;
    /**
     * Rows shown by shoppingCartAdapter. initAction passes this same instance to the adapter, so
     * the list is changed only in place (clear, addAll, remove) and is never reassigned; a new
     * list would leave the adapter showing the old rows.
     */
    private List<ShoppingCartListVo> shoppingCartList;
    /**
     * Rebuilt on every calculatePrice call from rows whose chooseStatue is "0"; payShopCart sends
     * exactly these rows.
     */
    private List<ShoppingCartListVo> shoppingCartListSelectVos;
    /**
     * Quantities for shoppingCartListSelectVos at the same positions, taken from the adapter's
     * quantityList. It stays empty when that list is empty, and totals then fall back to each
     * row's pro_num.
     */
    private List<Integer> quantityListSelect;
    private static final String TAG = "ShoppingCartActivity";
    /**
     * State of the bottom select-all icon. 0 means no row is "1" outside edit mode (icon_check). 1
     * means at least one row is "1" (icon_null). 2 means no row is "1" in edit mode (icon_minus).
     * Edit mode moves only between 1 and 2, and normal mode moves only between 0 and 1.
     */
    private int checkStatus = 0;
    /**
     * Replaced by the response's list on each load that has other-store items; otherAdap receives
     * the new list through setList.
     */
    private List<ShoppingCartListVo> otherList;
    private List<ShoppingCartListVo> cantList;
    private Shopping3RvAdap otherAdap;
    private Shopping3RvAdap cantAdap;

    @Override
    public int getMianLayout() {
        return R.layout.activity_shopping_cart;
    }

    /**
     * Runs after the views are bound. initAction comes last because it hands the bound list and
     * recycler views their adapters.
     */
    @Override
    public void initView() {
        tvQuanxuan.setTextColor(Constant.getMaincolor());
        activityShoppingCardTotalPrice.setTextColor(Constant.getMaincolor());
        activityShoppingCardBottomSubmitOrDel.setBackground(SizeUtil.getRoundDrawable(activityShoppingCardBottomSubmitOrDel, 10));
        webviewTitleText.setText("购物车");
        initAction();
    }

    /**
     * onResume also calls this, so the cart is fetched again every time the fragment resumes.
     */
    @Override
    public void initData() {
        getGetShopCartList();
    }

    /**
     * Creates the controller and all lists before building the adapters, because the adapters
     * receive these list objects, and the cart adapter also receives this fragment as its
     * SetStatue callback.
     */
    private void initAction() {
        controller = new ProductController();
        quantityListSelect = new ArrayList<>();
        shoppingCartList = new ArrayList<>();
        shoppingCartListSelectVos = new ArrayList<>();
        shoppingCartAdapter = new ShoppingCartAdapter(getContext(), shoppingCartList, this);
        activityShoppingCardListView.setAdapter(shoppingCartAdapter);
        activityShoppingCardListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes shoppingCartList directly, so the adapter's row order must
                // match that list. The size check ignores clicks while the list is empty.
                if (shoppingCartList != null && shoppingCartList.size() > 0) {
                    display.goProDetail(shoppingCartList.get(position).getProduct_id(), shoppingCartList.get(position).getName());
                }
            }
        });

        otherList = new ArrayList<>();
        otherAdap = new Shopping3RvAdap(getContext(), otherList);
        // Both recycler views use vertical linear layouts. Their adapters start with empty lists
        // until getGetShopCartList supplies data.
        rvShoppingCartOtherStore.setLayoutManager(new LinearLayoutManager(getContext()));
        rvShoppingCartOtherStore.setAdapter(otherAdap);
        cantList = new ArrayList<>();
        cantAdap = new Shopping3RvAdap(getContext(), cantList);
        rvShoppingCartUnable.setLayoutManager(new LinearLayoutManager(getContext()));
        rvShoppingCartUnable.setAdapter(cantAdap);
    }

    @Override
    public void onResume() {
        super.onResume();
        checkStatus = 0;
        if (shoppingCartAdapter != null) {
            shoppingCartAdapter.setEditing(false);
            activityShoppingCardEdit.setText("编辑");
            activityShoppingCardBottomSubmitOrDel.setText("结算");
            activityShoppingCardTotalPrice.setVisibility(View.VISIBLE);
            activityShoppingCardBottomCheck.setImageResource(R.drawable.icon_check);
        }
        initData();
    }

    /**
     * Called by ShoppingCartAdapter after a row's status changes; recomputes the select-all icon
     * and then the total. The scan stops at the first row that is "1". Example in edit mode with
     * statuses "2","1","2": row 0 sets 2, then row 1 sets 1 and breaks, leaving checkStatus at 1.
     * With an empty list neither loop runs, and checkStatus and the icon keep their old values.
     */
    @Override
    public void setStatueFun() {
        if (shoppingCartAdapter.isEditing()) {
            for (int i = 0; i < shoppingCartList.size(); i++) {
                if (shoppingCartList.get(i).getChooseStatue().equals("1")) {
                    checkStatus = 1;
                    activityShoppingCardBottomCheck.setImageResource(R.drawable.icon_null);
                    break;
                } else {
                    checkStatus = 2;
                    activityShoppingCardBottomCheck.setImageResource(R.drawable.icon_minus);
                }
            }
        } else {
            // Outside edit mode the case with no row "1" becomes 0 with icon_check instead of 2.
            for (int i = 0; i < shoppingCartList.size(); i++) {
                if (shoppingCartList.get(i).getChooseStatue().equals("1")) {
                    checkStatus = 1;
                    activityShoppingCardBottomCheck.setImageResource(R.drawable.icon_null);
                    break;
                } else {
                    checkStatus = 0;
                    activityShoppingCardBottomCheck.setImageResource(R.drawable.icon_check);
                }
            }
        }
        calculatePrice();
    }

    /**
     * 获取购物车
     */
    public void getGetShopCartList() {
        // Both callbacks below hide the dialog shown here.
        showProgressDialog();
        controller.getShopCartList(new IServiece.IShoppingCart() {
            @Override
            public void onSuccess(ShoppingCartVo shoppingCart) {
                hideProgressDialog();
                if (shoppingCart != null) {
                    // Clearing in place keeps the adapter's reference valid, and rows from an
                    // earlier load are dropped even when the response has none.
                    shoppingCartList.clear();
                    // Whether the cart section is shown depends on now_physical_product_list being
                    // non-empty, while the rows themselves come from cart_list of the same
                    // response.
                    if (shoppingCart.getNow_physical_product_list() != null && shoppingCart.getNow_physical_product_list().size() > 0) {
                        viewShopCartHas.setVisibility(View.VISIBLE);
                        activityShoppingCardBottom.setVisibility(View.VISIBLE);
                        viewShopCartNull.setVisibility(View.GONE);
                        activityShoppingCardDpmc.setText("店铺: " + shoppingCart.getStore_name());
                        shoppingCartList.addAll(shoppingCart.getCart_list());
                        shoppingCartAdapter.notifyDataSetChanged();
                        // Runs after notifyDataSetChanged so it works on the refreshed rows;
                        // calculatePrice then rebuilds the selection and total from them.
                        ListviewHelper.setListViewHeightBasedOnChildren(activityShoppingCardListView);
                        calculatePrice();
                    } else {
                        viewShopCartHas.setVisibility(View.GONE);
                        activityShoppingCardBottom.setVisibility(View.GONE);
                        viewShopCartNull.setVisibility(View.VISIBLE);
                    }
                    // When either secondary list is null or empty, only its header and list are
                    // hidden; its adapter keeps the list it already had.
                    if (shoppingCart.getOther_physical_product_list() != null && shoppingCart.getOther_physical_product_list().size() > 0) {
                        tvOtherStore.setVisibility(View.VISIBLE);
                        rvShoppingCartOtherStore.setVisibility(View.VISIBLE);
                        otherList = shoppingCart.getOther_physical_product_list();
                        otherAdap.setList(otherList);
                    }else {
                        tvOtherStore.setVisibility(View.GONE);
                        rvShoppingCartOtherStore.setVisibility(View.GONE);
                    }
                    if (shoppingCart.getNow_physical_unable_list() != null && shoppingCart.getNow_physical_unable_list().size() > 0) {
                        tvCantBuy.setVisibility(View.VISIBLE);
                        rvShoppingCartUnable.setVisibility(View.VISIBLE);
                        cantList = shoppingCart.getNow_physical_unable_list();
                        cantAdap.setList(cantList);
                    }else {
                        tvCantBuy.setVisibility(View.GONE);
                        rvShoppingCartUnable.setVisibility(View.GONE);
                    }
                } else {
                    // A null response is shown the same way as an empty cart.
                    viewShopCartHas.setVisibility(View.GONE);
                    activityShoppingCardBottom.setVisibility(View.GONE);
                    viewShopCartNull.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String error) {
                // On failure the current rows stay as they were and only the error text is shown.
                hideProgressDialog();
                ToastTools.showShort(error);
            }
        });
    }

    /**
     * 删除商品
     */
    private void delProduct(final List<String> detList, final String storeId) {
        // Sends one cart_id[] parameter per id, so ids a and b give cart_id[]=a and cart_id[]=b,
        // plus store_id and openid. subOrDel has already removed these rows locally, so the reply
        // does not touch shoppingCartList.
        RequestParams reParams = APPRestClient.getRequestParams();
        reParams.addBodyParameter("store_id", storeId);
        for (int i = 0; i < detList.size(); i++) {
            reParams.addBodyParameter("cart_id[]", detList.get(i));
        }
        reParams.addBodyParameter("openid", Constant.openid);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.DELETE_PRODUCT, reParams, new RequestCallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(ResponseInfo<String> response) {
                String result = response.result;
                Log.e(TAG, "删除购物车: " + result);
                // Replies that lack the text err_code are ignored. err_code is compared through
                // toString, which gives its JSON text, so the check matches the number 0 or 30001.
                if (response.result.contains("err_code")) {
                    JsonObject jsonObject = new JsonParser().parse(response.result).getAsJsonObject();
                    if (jsonObject.has("err_code") && jsonObject.get("err_code").toString().equals("0")) {
                        Logs.e("TAG", detList.toString() + ">>>删除成功");
                        ListviewHelper.setListViewHeightBasedOnChildren(activityShoppingCardListView);
                    } else if (jsonObject.has("err_code") && jsonObject.get("err_code").toString().equals("30001")) {
                        // Under 30001, err_dom "2" posts the gohome event, and "1" resends the
                        // same ids with err_msg as the store id; each such reply triggers one more
                        // request.
                        if (jsonObject.get("err_dom").getAsString().equals("2")) {
                            EventBusUtil.sendEvent("gohome");
                        } else if (jsonObject.get("err_dom").getAsString().equals("1")) {
                            delProduct(detList, jsonObject.get("err_msg").getAsString());
                        }
                    } else if (jsonObject.has("err_msg")) {
                        Logs.e("TAG", jsonObject.get("err_msg").toString());
                    }
                }
            }

            @Override
            public void onFailure(HttpException exception, String message) {

            }
        });
    }

    /**
     * 更改数量
     */
    private void changeShopCartNumber(String cartId, String skuID, String productId, int shopNum) {
        // Posts one row's new quantity as text, so shopNum 3 is sent as "3", along with its cart,
        // sku and product ids and openid.
        RequestParams reParams = APPRestClient.getRequestParams();
        reParams.addBodyParameter("cart_id", cartId);
        reParams.addBodyParameter("sku_id", skuID);
        reParams.addBodyParameter("product_id", productId);
        reParams.addBodyParameter("number", String.valueOf(shopNum));
        reParams.addBodyParameter("openid", Constant.openid);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.CHANGE_SHOP_CART_NUMBER, reParams, new RequestCallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(ResponseInfo<String> response) {
                // Only err_code 0 and the 30001 case with err_dom "2" have an effect; other
                // replies are at most logged.
                if (response.result.contains("err_code")) {
                    JsonObject jsonObject = new JsonParser().parse(response.result).getAsJsonObject();
                    if (jsonObject.has("err_code") && jsonObject.get("err_code").toString().equals("0")) {
                        Logs.e("TAG", ">>>数量更改成功");
                    } else if (jsonObject.has("err_code") && jsonObject.get("err_code").toString().equals("30001")) {
                        if (jsonObject.get("err_dom").getAsString().equals("2")) {
                            EventBusUtil.sendEvent("gohome");
                        } else if (jsonObject.get("err_dom").getAsString().equals("1")) {

                        }
                    } else if (jsonObject.has("err_msg")) {
                        Logs.e("TAG", jsonObject.get("err_msg").toString());
                    }
                }
            }

            @Override
            public void onFailure(HttpException exception, String message) {

            }
        });
    }

    /**
     * 提交订单
     */
    private void payShopCart(final String storeId) {
        // Reads shoppingCartListSelectVos as calculatePrice last rebuilt it. With no selected rows
        // it only shows the toast and sends nothing.
        RequestParams reParams = APPRestClient.getRequestParams();
        if (shoppingCartListSelectVos != null && shoppingCartListSelectVos.size() > 0) {
            for (int i = 0; i < shoppingCartListSelectVos.size(); i++) {
                // Ids are sent with explicit indexes, so two rows give cart_id[0] and cart_id[1],
                // unlike the repeated cart_id[] that delProduct uses.
                reParams.addBodyParameter("cart_id[" + i + "]", shoppingCartListSelectVos.get(i).getPigcms_id());
            }
            reParams.addBodyParameter("store_id", storeId);
            reParams.addBodyParameter("openid", Constant.openid);
            new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.PAY_SHOP_CART, reParams, new RequestCallBack<String>() {
                @Override
                public void onStart() {

                }

                @Override
                public void onLoading(long total, long current, boolean isUploading) {

                }

                @Override
                public void onSuccess(ResponseInfo<String> response) {
                    if (response.result.contains("err_code")) {
                        JsonObject jsonObject = new JsonParser().parse(response.result).getAsJsonObject();
                        if (jsonObject.has("err_code") && jsonObject.get("err_code").toString().equals("0")) {//正常
                            if (jsonObject.has("err_msg")) {
                                // toString gives the JSON text of err_msg, so dropping the first
                                // and last characters strips the surrounding quotes: a string
                                // value abc arrives as "abc" with quotes and becomes abc. Escape
                                // sequences inside the string stay as written.
                                String payInfo = jsonObject.get("err_msg").toString().substring(1, jsonObject.get("err_msg").toString().length() - 1);
                                display.goOrderPay(payInfo);
                            }
                        } else if (jsonObject.has("err_code") && jsonObject.get("err_code").toString().equals("1000")) {
                            if (jsonObject.has("err_msg")) {
                                ToastTools.showShort(jsonObject.get("err_msg").toString());
                            }
                        } else if (jsonObject.has("err_code") && jsonObject.get("err_code").toString().equals("30001")) {
                            // As in delProduct, 30001 with err_dom "1" retries the whole checkout
                            // with err_msg as the store id.
                            if (jsonObject.get("err_dom").getAsString().equals("2")) {
                                EventBusUtil.sendEvent("gohome");
                            } else if (jsonObject.get("err_dom").getAsString().equals("1")) {
                                payShopCart(jsonObject.get("err_msg").getAsString());
                            }
                        } else if (jsonObject.has("err_msg")) {
                            Logs.e("TAG", jsonObject.get("err_msg").toString());
                        }
                    }
                }

                @Override
                public void onFailure(HttpException exception, String message) {

                }
            });
        } else {
            ToastTools.showShort("请选择商品");
        }
    }

    /**
     * 计算合计
     */
    private void calculatePrice() {
        // Rebuilds the selection from scratch on every call. Example: selected rows priced "12.50"
        // with quantity 2 and "3" with quantity 1 give 25 + 3 = 28, shown as 合计 with
        // formatMoney("28.0"), and the button reads 结算(3).
        float totalPrice = 0.0f;
        int i;
        int count = 0;
        shoppingCartListSelectVos.clear();
        quantityListSelect.clear();


        // 循环，找出选中的
        for (i = 0; i < shoppingCartList.size(); i++) {
            // 如果是选中的状态
            if (shoppingCartList.get(i).getChooseStatue().equals("0") && shoppingCartAdapter.quantityList.size() > 0) {
                //加到选中的里
                shoppingCartListSelectVos.add(shoppingCartList.get(i));
                // The adapter's quantityList is indexed by cart position i, so it must hold one
                // entry per row of shoppingCartList in the same order.
                quantityListSelect.add(shoppingCartAdapter.quantityList.get(i));
            } else if (shoppingCartList.get(i).getChooseStatue().equals("0")) {
                //加到选中的里
                shoppingCartListSelectVos.add(shoppingCartList.get(i));
            }
        }
        if (shoppingCartListSelectVos != null && shoppingCartListSelectVos.size() > 0) {
            for (i = 0; i < shoppingCartListSelectVos.size(); i++) {
                // The adapter quantity is used whenever quantityListSelect is non-empty; otherwise
                // the row's own pro_num is used. Float.parseFloat throws if a price is not a
                // number.
                if (shoppingCartListSelectVos.get(i).getChooseStatue().equals("0") && (quantityListSelect.size() > 0)) {
                    float parseFloat = Float.parseFloat(shoppingCartListSelectVos.get(i).getPro_price());
                    totalPrice += (quantityListSelect.get(i) * parseFloat);
                } else {
                    float parseFloat = Float.parseFloat(shoppingCartListSelectVos.get(i).getPro_price());
                    totalPrice += (shoppingCartListSelectVos.get(i).getPro_num() * parseFloat);
                }
            }
        }
        activityShoppingCardTotalPrice.setText("合计：" + Util.formatMoney(String.valueOf(totalPrice)) + "元");
        // In edit mode the button shows 删除 without a count. Otherwise the count is the sum of
        // quantityListSelect, which is 0 when that list is empty even if rows are selected.
        if (shoppingCartAdapter.isEditing()) {
            activityShoppingCardBottomSubmitOrDel.setText("删除");
        } else {
            for (int quantity : quantityListSelect) {
                count += quantity;
            }
            activityShoppingCardBottomSubmitOrDel.setText("结算(" + count + ")");
        }
    }

    /**
     * 编辑
     */
    private void edit() {
        // Leaving edit mode marks every row "0" (chosen for checkout). For each row whose adapter
        // quantity differs from its pro_num, it then sends changeShopCartNumber with the adapter
        // quantity; pro_num itself is not changed here.
        if (shoppingCartAdapter.isEditing()) {
            shoppingCartAdapter.setEditing(false);
            activityShoppingCardEdit.setText("编辑");
            activityShoppingCardBottomSubmitOrDel.setText("结算");
            activityShoppingCardTotalPrice.setVisibility(View.VISIBLE);
            activityShoppingCardBottomCheck.setImageResource(R.drawable.icon_check);
            checkStatus = 0;
            int i;
            for (i = 0; i < shoppingCartList.size(); i++) {
                shoppingCartList.get(i).setChooseStatue("0");
            }
            for (i = 0; i < shoppingCartList.size(); i++) {
                // Requires the adapter's quantityList to have at least as many entries as
                // shoppingCartList, or get(i) throws.
                if (shoppingCartList.get(i).getPro_num() != shoppingCartAdapter.quantityList.get(i)) {
                    changeShopCartNumber(shoppingCartList.get(i).getPigcms_id(), shoppingCartList.get(i).getSku_id(), shoppingCartList.get(i).getProduct_id(), shoppingCartAdapter.quantityList.get(i));
                }
            }
        } else {
            // Entering edit mode marks every row "1", so nothing is marked for deletion yet and
            // checkStatus starts at 1.
            shoppingCartAdapter.setEditing(true);
            activityShoppingCardEdit.setText("完成");
            activityShoppingCardBottomSubmitOrDel.setText("删除");
            activityShoppingCardTotalPrice.setVisibility(View.INVISIBLE);
            activityShoppingCardBottomCheck.setImageResource(R.drawable.icon_null);
            checkStatus = 1;
            for (int i = 0; i < shoppingCartList.size(); i++) {
                shoppingCartList.get(i).setChooseStatue("1");
            }
        }
        // Both branches change row statuses, so the list is redrawn and the total and button text
        // are recomputed.
        shoppingCartAdapter.notifyDataSetChanged();
        calculatePrice();
    }

    /**
     * 全选
     */
    private void checkAll() {
        // Toggles every row together. In edit mode it switches between "1" and "2" (none or all
        // marked); otherwise it switches between "0" and "1" (all or none chosen). A checkStatus
        // that fits neither case leaves the rows unchanged but still refreshes.
        if (shoppingCartAdapter.isEditing()) {
            if (checkStatus == 1) {
                checkStatus = 2;
                activityShoppingCardBottomCheck.setImageResource(R.drawable.icon_minus);
                for (int i = 0; i < shoppingCartList.size(); i++) {
                    shoppingCartList.get(i).setChooseStatue("2");
                }
            } else if (checkStatus == 2) {
                checkStatus = 1;
                activityShoppingCardBottomCheck.setImageResource(R.drawable.icon_null);
                for (int i = 0; i < shoppingCartList.size(); i++) {
                    shoppingCartList.get(i).setChooseStatue("1");
                }
            }
        } else {
            if (checkStatus == 0) {
                checkStatus = 1;
                activityShoppingCardBottomCheck.setImageResource(R.drawable.icon_null);
                for (int i = 0; i < shoppingCartList.size(); i++) {
                    shoppingCartList.get(i).setChooseStatue("1");
                }
            } else if (checkStatus == 1) {
                checkStatus = 0;
                activityShoppingCardBottomCheck.setImageResource(R.drawable.icon_check);
                for (int i = 0; i < shoppingCartList.size(); i++) {
                    shoppingCartList.get(i).setChooseStatue("0");
                }
            }
        }
        shoppingCartAdapter.notifyDataSetChanged();
        calculatePrice();
    }

    /**
     * 结算或者删除
     */
    private void subOrDel() {
        // In edit mode, rows marked "2" are removed from the shared list first and then deleted on
        // the server through delProduct with Constant.StoreId; the screen updates without waiting
        // for the reply.
        if (shoppingCartAdapter.isEditing()) {
            List<String> detList = new ArrayList<>();
            for (int i = 0; i < shoppingCartList.size(); i++) {
                if (shoppingCartList.get(i).getChooseStatue().equals("2")) {
                    detList.add(shoppingCartList.get(i).getPigcms_id());
                    shoppingCartList.remove(i);
                    // Stepping i back revisits the index that the next row has shifted into. For
                    // statuses "2","2","1", both leading rows are removed and the "1" row is kept.
                    i--;
                }
            }
            if (detList.size() > 0) {
                delProduct(detList, Constant.StoreId);
            }
            // Switches to the empty-cart view once the last row is gone.
            if (shoppingCartList.size() > 0) {
                viewShopCartHas.setVisibility(View.VISIBLE);
                activityShoppingCardBottom.setVisibility(View.VISIBLE);
                viewShopCartNull.setVisibility(View.GONE);
                shoppingCartAdapter.notifyDataSetChanged();
                calculatePrice();
            } else {
                viewShopCartHas.setVisibility(View.GONE);
                activityShoppingCardBottom.setVisibility(View.GONE);
                viewShopCartNull.setVisibility(View.VISIBLE);
            }
        } else {
            // Outside edit mode the button submits the current selection for payment.
            payShopCart(Constant.StoreId);
        }
    }

    /**
     * Covers the four views that the binder gives click listeners. The empty-cart button posts the
     * same gohome event that err_dom "2" replies post.
     */
    @OnClick({R.id.activity_shopping_card_edit, R.id.view_shop_cart_null_gogogo, R.id.activity_shopping_card_bottom_check, R.id.activity_shopping_card_bottom_submitOrDel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_shopping_card_edit:
                edit();
                break;
            case R.id.view_shop_cart_null_gogogo:
                EventBusUtil.sendEvent("gohome");
                break;
            case R.id.activity_shopping_card_bottom_check:
                checkAll();
                break;
            case R.id.activity_shopping_card_bottom_submitOrDel:
                subOrDel();
                break;
        }
    }
}
