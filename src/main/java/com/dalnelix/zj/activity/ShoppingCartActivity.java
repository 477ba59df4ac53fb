/*
 * Shows the shopping cart for the current store and lets the user either check out selected items
 * or switch to an edit mode to delete them. Data is loaded once through ProductController from
 * initData and fills three lists: the current store's items in a ListView backed by
 * ShoppingCartAdapter, plus other-store items and unavailable items in two recycler views. Each
 * current item carries a choose status string whose meaning depends on the mode. Outside edit mode
 * "0" means selected for purchase and "1" means not selected; in edit mode "1" is unmarked and "2"
 * is marked for deletion. checkStatus mirrors that state on the bottom check icon, and
 * calculatePrice rebuilds the selection, total and button text after every change.
 */
package com.dalnelix.zj.activity;

import android.content.Intent;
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
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.dalnelix.zj.R;
import com.dalnelix.zj.activity.base.BABaseActivity;
import com.dalnelix.zj.adapter.Shopping3RvAdap;
import com.dalnelix.zj.adapter.ShoppingCartAdapter;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.constants.ServiceUrlManager;
import com.dalnelix.zj.controller.IServiece;
import com.dalnelix.zj.controller.ProductController;
import com.dalnelix.zj.entity.ShoppingCartListVo;
import com.dalnelix.zj.entity.ShoppingCartVo;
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
 * Passes itself to ShoppingCartAdapter as the SetStatue callback, which lets the adapter call
 * setStatueFun.
 */
public class ShoppingCartActivity extends BABaseActivity implements ShoppingCartAdapter.SetStatue {
    private static final String TAG = "ShoppingCartActivity";
    /**
     * Bound views are package-private so the view binder can assign them. They stay null until
     * ButterKnife.bind runs in initGui.
     */
    @Bind(R.id.btn_change_store)
    TextView btnChangeStore;
    @Bind(R.id.webview_title_text)
    TextView webviewTitleText;
    @Bind(R.id.activity_shopping_card_dpmc)
    TextView activityShoppingCardDpmc;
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
    /**
     * Current-store items. This same list object is handed to ShoppingCartAdapter and is only
     * filled or pruned in place, never reassigned.
     */
    private List<ShoppingCartListVo> shoppingCartList;
    /**
     * otherList and cantList start empty for their adapters. They are later replaced by the
     * server's lists, which are then pushed through setList.
     */
    private List<ShoppingCartListVo> otherList;
    private List<ShoppingCartListVo> cantList;
    private ShoppingCartAdapter shoppingCartAdapter;
    private Shopping3RvAdap otherAdap;
    private Shopping3RvAdap cantAdap;
    /**
     * Taken from Constant.StoreId in initAction and sent with delete and checkout requests.
     * Retries for err_dom "1" pass the server's store id as an argument and leave this field
     * unchanged.
     */
    private String storeId;
    private ProductController controller;
    /**
     * 0 means every item is selected for purchase (icon_check). 1 means at least one item is
     * unselected or unmarked (icon_null). 2 means every item is marked for deletion in edit mode
     * (icon_minus).
     */
    private int checkStatus = 0;
    /**
     * Both lists are rebuilt from scratch by calculatePrice. When they are filled together their
     * indexes line up, so quantity i belongs to item i. payShopCart reads the item list as the
     * checkout selection.
     */
    private List<ShoppingCartListVo> shoppingCartListSelectVos;
    private List<Integer> quantityListSelect;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_shopping_cart;
    }

    @Override
    protected void initGui() {
        // Must run before any bound field is touched, because the following lines already use
        // them.
        ButterKnife.bind(this);
        tvQuanxuan.setTextColor(Constant.getMaincolor());
        activityShoppingCardTotalPrice.setTextColor(Constant.getMaincolor());
        activityShoppingCardBottomSubmitOrDel.setBackground(SizeUtil.getRoundDrawable(activityShoppingCardBottomSubmitOrDel,10));
        webviewTitleText.setText(getResString(R.string.title_gouwuche));

    }

    @Override
    protected void initAction() {
        // The selection lists are created here so that calculatePrice can clear them.
        // shoppingCartList must exist before the adapter is built around it.
        controller = new ProductController();
        storeId = Constant.StoreId;
        quantityListSelect = new ArrayList<>();
        shoppingCartList = new ArrayList<>();
        shoppingCartListSelectVos = new ArrayList<>();
        shoppingCartAdapter = new ShoppingCartAdapter(this, shoppingCartList, this);
        activityShoppingCardListView.setAdapter(shoppingCartAdapter);
        // position indexes shoppingCartList directly, so the adapter's rows must stay in the same
        // order as that list. The size check ignores taps while the list is empty.
        activityShoppingCardListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
              if(  shoppingCartList!=null && shoppingCartList.size()>0){
                  display.goProDetail(shoppingCartList.get(position).getProduct_id(),
                          shoppingCartList.get(position).getName());
              }
            }
        });

        otherList = new ArrayList<>();
        otherAdap = new Shopping3RvAdap(activity, otherList);
        rvShoppingCartOtherStore.setLayoutManager(new LinearLayoutManager(activity));
        rvShoppingCartOtherStore.setAdapter(otherAdap);

        cantList = new ArrayList<>();
        cantAdap = new Shopping3RvAdap(activity, cantList);
        rvShoppingCartUnable.setLayoutManager(new LinearLayoutManager(activity));
        rvShoppingCartUnable.setAdapter(cantAdap);
    }

    @Override
    protected void initData() {
        getGetShopCartList();
    }

    /**
     * Every return to the screen leaves edit mode the same way the edit button does.
     */
    @Override
    protected void onResume() {
        super.onResume();
        checkStatus = 0;
        if (shoppingCartAdapter != null && shoppingCartAdapter.isEditing()) {
            edit();
        }
    }


    @Override
    public void setStatueFun() {
        // The loop breaks at the first item with status "1", so any such item yields state 1 and
        // icon_null. Only when no item has "1" does the last iteration leave 2 (edit mode) or 0
        // (normal mode). Example in normal mode: statuses ["0","1","0"] stop at index 1 with state
        // 1, while ["0","0"] end with 0. An empty list runs no iteration and keeps the previous
        // state and icon.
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

        // Totals are recomputed on every callback so the price and the count follow the row that
        // changed.
        calculatePrice();
    }

    public void getGetShopCartList() {
        // The progress dialog stays up until one of the two callbacks hides it.
        showProgressDialog();
        controller.getShopCartList(new IServiece.IShoppingCart() {
            @Override
            public void onSuccess(ShoppingCartVo shoppingCart) {
                hideProgressDialog();
                if (shoppingCart != null) {
                    // Whether the current-store section is shown depends on
                    // now_physical_product_list, while the rows added below come from cart_list.
                    if (shoppingCart.getNow_physical_product_list() == null
                            || shoppingCart.getNow_physical_product_list().size() <= 0) {
                        viewShopCartHas.setVisibility(View.GONE);
                        activityShoppingCardBottom.setVisibility(View.GONE);
                        viewShopCartNull.setVisibility(View.VISIBLE);
                    } else {
                        viewShopCartHas.setVisibility(View.VISIBLE);
                        activityShoppingCardBottom.setVisibility(View.VISIBLE);
                        viewShopCartNull.setVisibility(View.GONE);
                        activityShoppingCardDpmc.setText("店铺: " + shoppingCart.getStore_name());
                        // addAll appends to whatever shoppingCartList already holds. Nothing
                        // clears it first, so this load is expected to run on an empty list.
                        shoppingCartList.addAll(shoppingCart.getCart_list());
                        shoppingCartAdapter.notifyDataSetChanged();
                        ListviewHelper.setListViewHeightBasedOnChildren(activityShoppingCardListView);
                        calculatePrice();


                    }
                    // The other-store and unavailable sections are decided independently of the
                    // section above. Each is hidden when its list is null or empty.
                    if (shoppingCart.getOther_physical_product_list() != null
                            && shoppingCart.getOther_physical_product_list().size() > 0) {
                        tvOtherStore.setVisibility(View.VISIBLE);
                        rvShoppingCartOtherStore.setVisibility(View.VISIBLE);
                        otherList = shoppingCart.getOther_physical_product_list();
                        otherAdap.setList(otherList);
                    } else {
                        tvOtherStore.setVisibility(View.GONE);
                        rvShoppingCartOtherStore.setVisibility(View.GONE);
                    }
                    if (shoppingCart.getNow_physical_unable_list() != null
                            && shoppingCart.getNow_physical_unable_list().size() > 0) {
                        tvCantBuy.setVisibility(View.VISIBLE);
                        rvShoppingCartUnable.setVisibility(View.VISIBLE);
                        cantList = shoppingCart.getNow_physical_unable_list();
                        cantAdap.setList(cantList);
                    } else {
                        tvCantBuy.setVisibility(View.GONE);
                        rvShoppingCartUnable.setVisibility(View.GONE);
                    }

                } else {
                    // A null response is treated like an empty cart. The two lower sections keep
                    // whatever visibility they had.
                    viewShopCartHas.setVisibility(View.GONE);
                    activityShoppingCardBottom.setVisibility(View.GONE);
                    viewShopCartNull.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String error) {
                hideProgressDialog();
                // A failure only shows the message; the visibility of every section is left
                // unchanged.
                ToastTools.showShort(error);
            }
        });
    }

    /**
     * Sends one cart_id[] field per id, so ids "11" and "12" become two repeated cart_id[]
     * entries, together with store_id and openid.
     */
    private void delProduct(final List<String> detList, String storeId) {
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
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.e(TAG, "删除购物车: " + result);
                // Only bodies containing the text err_code are parsed; others are logged above and
                // otherwise ignored. err_code is compared through toString(), which renders a JSON
                // number 0 as "0" but a JSON string "0" with its quotes, so only the numeric form
                // matches.
                if (responseInfo.result.contains("err_code")) {
                    JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();

                    if (jsonObject.has("err_code") && jsonObject.get("err_code").toString().equals("0")) {
                        Logs.e("TAG", detList.toString() + ">>>删除成功");
                        ListviewHelper.setListViewHeightBasedOnChildren(activityShoppingCardListView);
                    } else if (jsonObject.has("err_code") && jsonObject.get("err_code").toString().equals("30001")) {
                        // err_dom "2": open the shop given in err_msg; "1": retry with the store id from err_msg
                        if (jsonObject.get("err_dom").getAsString().equals("2")) {
                            Intent intent = new Intent(activity, MainActivity.class);
                            intent.putExtra("SHOP_ID", jsonObject.get("err_msg").getAsString());
                            startActivity(intent);
                        } else if (jsonObject.get("err_dom").getAsString().equals("1")) {
                            // The retry reuses detList and the same response handling, so another
                            // 30001 with err_dom "1" sends the request again.
                            delProduct(detList, jsonObject.get("err_msg").getAsString());
                        }
                    } else if (jsonObject.has("err_msg")) {
                        Logs.e("TAG", jsonObject.get("err_msg").toString());
                    }

                }
            }

            // Network failures are ignored. The rows were already removed from the list by
            // subOrDel before this request was sent.
            @Override
            public void onFailure(HttpException exception, String msg) {

            }
        });
    }

    /**
     * Sends the new quantity for one cart row. shopNum is sent as decimal text, so 3 becomes "3".
     */
    private void changeShopCartNumber(String cartId, String skuID, String productId, int shopNum) {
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
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if (responseInfo.result.contains("err_code")) {

                    JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();

                    if (jsonObject.has("err_code") && jsonObject.get("err_code").toString().equals("0")) {
                        Logs.e("TAG", ">>>数量更改成功");

                    } else if (jsonObject.has("err_code") && jsonObject.get("err_code").toString().equals("30001")) {
                        // As in delProduct, err_dom "2" opens the shop named in err_msg. Here
                        // err_dom "1" is accepted without any further request.
                        if (jsonObject.get("err_dom").getAsString().equals("2")) {
                            Intent intent = new Intent(activity, MainActivity.class);
                            intent.putExtra("SHOP_ID", jsonObject.get("err_msg").getAsString());
                            startActivity(intent);
                        } else if (jsonObject.get("err_dom").getAsString().equals("1")) {

                        }
                    } else if (jsonObject.has("err_msg")) {
                        Logs.e("TAG", jsonObject.get("err_msg").toString());
                    }

                }
            }

            // Failures are not reported to the user.
            @Override
            public void onFailure(HttpException exception, String msg) {

            }
        });

    }

    /**
     * Checks out the items chosen by the last calculatePrice run. Keys are indexed, so two items
     * give cart_id[0] and cart_id[1], unlike the repeated cart_id[] form used for deletion.
     */
    private void payShopCart(String storeId) {
        RequestParams reParams = APPRestClient.getRequestParams();
        if (shoppingCartListSelectVos != null && shoppingCartListSelectVos.size() > 0) {
            for (int i = 0; i < shoppingCartListSelectVos.size(); i++) {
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
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    if (responseInfo.result.contains("err_code")) {

                        JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();

                        if (jsonObject.has("err_code") && jsonObject.get("err_code").toString().equals("0")) {
                            // On err_code 0, err_msg is taken as the order number. The order
                            // screen opens with STATUS "0", and finish() removes the cart from the
                            // back stack.
                            if (jsonObject.has("err_msg")) {
                                // strip the surrounding quotes of the JSON string value
                                String str = jsonObject.get("err_msg").toString().substring(1, jsonObject.get("err_msg").toString().length() - 1);

                                Intent intent = new Intent(ShoppingCartActivity.this, OrderForGoodsActivity.class);
                                intent.putExtra("ORDER_NO", str);
                                intent.putExtra("STATUS", "0");
                                startActivity(intent);
                                finish();
                            }
                        } else if (jsonObject.has("err_code") && jsonObject.get("err_code").toString().equals("1000")) {
                            if (jsonObject.has("err_msg")) {
                                // This toast shows err_msg through toString(), so a JSON string
                                // appears with its quotes, unlike the order number above.
                                ToastTools.showShort(jsonObject.get("err_msg").toString());
                            }
                        } else if (jsonObject.has("err_code") && jsonObject.get("err_code").toString().equals("30001")) {
                            if (jsonObject.get("err_dom").getAsString().equals("2")) {
                                Intent intent = new Intent(activity, MainActivity.class);
                                intent.putExtra("SHOP_ID", jsonObject.get("err_msg").getAsString());
                                startActivity(intent);
                            } else if (jsonObject.get("err_dom").getAsString().equals("1")) {
                                // The retry reads shoppingCartListSelectVos again at that moment,
                                // so it uses whatever selection calculatePrice last built.
                                payShopCart(jsonObject.get("err_msg").getAsString());
                            }
                        } else if (jsonObject.has("err_msg")) {
                            Logs.e("TAG", jsonObject.get("err_msg").toString());
                        }
                    }
                }


                @Override
                public void onFailure(HttpException exception, String msg) {

                }
            });
        } else {
            // An empty or missing selection sends no request.
            ToastTools.showShort("请选择商品");
        }
    }

    private void calculatePrice() {
        float totalPrice = 0;
        int count = 0;
        shoppingCartListSelectVos.clear();
        quantityListSelect.clear();
        for (int i = 0; i < shoppingCartList.size(); i++) {
            // Every item with status "0" is selected. When the adapter's quantityList has entries,
            // the quantity at the same index is taken from it, so quantityList must be at least as
            // long as shoppingCartList.
            if (shoppingCartList.get(i).getChooseStatue().equals("0") && shoppingCartAdapter.quantityList.size() > 0) {
                shoppingCartListSelectVos.add(shoppingCartList.get(i));
                quantityListSelect.add(shoppingCartAdapter.quantityList.get(i));
            } else {
                if (shoppingCartList.get(i).getChooseStatue().equals("0")) {
                    shoppingCartListSelectVos.add(shoppingCartList.get(i));
                }
            }
        }

        // Each selected line adds quantity × pro_price, using the adapter quantities when any were
        // collected and pro_num otherwise. Example: prices "12.5" and "3" with quantities 2 and 1
        // give 25 + 3 = 28. pro_price must parse as a float, or Float.parseFloat throws
        // NumberFormatException.
        if (shoppingCartListSelectVos != null && shoppingCartListSelectVos.size() > 0) {
            for (int i = 0; i < shoppingCartListSelectVos.size(); i++) {
                if (shoppingCartListSelectVos.get(i).getChooseStatue().equals("0") && quantityListSelect.size() > 0) {
                    float parseFloat = Float.parseFloat(shoppingCartListSelectVos.get(i).getPro_price());
                    totalPrice += quantityListSelect.get(i) * parseFloat;
                } else {
                    float parseFloat = Float.parseFloat(shoppingCartListSelectVos.get(i).getPro_price());
                    totalPrice += shoppingCartListSelectVos.get(i).getPro_num() * parseFloat;
                }
            }
        }
        activityShoppingCardTotalPrice.setText("合计：" + Util.formatMoney(String.valueOf(totalPrice)) + "元");
        // In edit mode no item has status "0", so the total is 0 and the button reads delete.
        // Otherwise the count is the sum of the selected quantities, so 2 + 1 gives 结算(3). The
        // count stays 0 when quantityList was empty, even if items are selected.
        if (shoppingCartAdapter.isEditing()) {
            activityShoppingCardBottomSubmitOrDel.setText("删除");
        } else {
            for (int quantity : quantityListSelect) {
                count += quantity;
            }
            activityShoppingCardBottomSubmitOrDel.setText("结算(" + count + ")");
        }
    }

    private void edit() {
        // The adapter's editing flag is the state that every other method here tests for the
        // current mode.
        if (shoppingCartAdapter.isEditing()) {
            shoppingCartAdapter.setEditing(false);
            activityShoppingCardEdit.setText("编辑");
            activityShoppingCardBottomSubmitOrDel.setText("结算");
            activityShoppingCardTotalPrice.setVisibility(View.VISIBLE);
            activityShoppingCardBottomCheck.setImageResource(R.drawable.icon_check);
            checkStatus = 0;
            // Leaving edit mode reselects every item for purchase. It then sends a quantity update
            // for each row whose adapter quantity differs from pro_num; for example, pro_num 2
            // with quantity 4 sends number 4 for that cart id. The index walk assumes quantityList
            // covers every row.
            for (int i = 0; i < shoppingCartList.size(); i++) {
                shoppingCartList.get(i).setChooseStatue("0");
            }
            for (int i = 0; i < shoppingCartList.size(); i++) {
                if (shoppingCartList.get(i).getPro_num() != shoppingCartAdapter.quantityList.get(i)) {
                    changeShopCartNumber(shoppingCartList.get(i).getPigcms_id(),
                            shoppingCartList.get(i).getSku_id(), shoppingCartList.get(i).getProduct_id(),
                            shoppingCartAdapter.quantityList.get(i));
                }
            }
        } else {
            shoppingCartAdapter.setEditing(true);
            activityShoppingCardEdit.setText("完成");
            activityShoppingCardBottomSubmitOrDel.setText("删除");
            activityShoppingCardTotalPrice.setVisibility(View.INVISIBLE);
            activityShoppingCardBottomCheck.setImageResource(R.drawable.icon_null);
            checkStatus = 1;
            // Entering edit mode unmarks every item, which leaves nothing selected for purchase
            // and therefore a total of zero.
            for (int i = 0; i < shoppingCartList.size(); i++) {
                shoppingCartList.get(i).setChooseStatue("1");
            }
        }
        // Both branches end by redrawing the rows and recomputing the total and the button text.
        shoppingCartAdapter.notifyDataSetChanged();
        calculatePrice();
    }

    private void checkAll() {
        // Flips between the two whole-list states of the current mode. Edit mode alternates
        // between 1 (all unmarked) and 2 (all marked for deletion); normal mode alternates between
        // 0 (all selected) and 1 (all unselected). A state that does not belong to the mode, such
        // as 0 while editing, changes nothing except the redraw and recalculation at the end.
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

    private void subOrDel() {
        // In edit mode, every row with status "2" is removed from the list before any server
        // reply, and then the server is asked to delete them. Outside edit mode the button starts
        // checkout instead.
        if (shoppingCartAdapter.isEditing()) {
            List<String> detList = new ArrayList();
            for (int i = 0; i < shoppingCartList.size(); i++) {
                if (shoppingCartList.get(i).getChooseStatue().equals("2")) {
                    detList.add(shoppingCartList.get(i).getPigcms_id());
                    shoppingCartList.remove(i);
                    // Stepping i back re-examines the slot that the next row just shifted into.
                    // For example, statuses ["2","2","1"] remove index 0 twice and keep the last
                    // row.
                    i--;
                }
            }
            // No request is sent when nothing was marked.
            if (detList.size() > 0) {
                delProduct(detList, storeId);
            }

            if (shoppingCartList.size() > 0) {
                viewShopCartHas.setVisibility(View.VISIBLE);
                viewShopCartNull.setVisibility(View.GONE);
                shoppingCartAdapter.notifyDataSetChanged();
                calculatePrice();
            } else {
                // When the cart is emptied, only these two sections swap. The bottom bar's
                // visibility and the total text are left as they were.
                viewShopCartHas.setVisibility(View.GONE);
                viewShopCartNull.setVisibility(View.VISIBLE);
            }

        } else {
            payShopCart(storeId);
        }

    }


    @OnClick({R.id.activity_shopping_card_bottom_check, R.id.activity_shopping_card_bottom_submitOrDel,
            R.id.activity_shopping_card_edit, R.id.view_shop_cart_null_gogogo})
    public void onViewClicked(View view) {
        // One handler serves all four tapped views, chosen by view id. The empty-cart button posts
        // a gohome event through EventBusUtil and closes this screen.
        switch (view.getId()) {
            case R.id.activity_shopping_card_bottom_check:
                checkAll();
                break;
            case R.id.activity_shopping_card_bottom_submitOrDel:
                subOrDel();
                break;
            case R.id.activity_shopping_card_edit:
                edit();
                break;
            case R.id.view_shop_cart_null_gogogo:
                EventBusUtil.sendEvent("gohome");
                finish();
                break;
        }
    }
}
