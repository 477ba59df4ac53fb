/*
 * Shows a shop's decorated page and handles what the user does on it. Loading asks the controller
 * for the page identified by page_id, then clears the container and rebuilds it from the
 * components in custom_field_list through ConponmentUtils. The same response then fills the title,
 * background colour, store header and distribution banner. Pull-to-refresh repeats the load
 * without the blocking dialog. A map component's MapView, if one was added, is kept in a field so
 * the activity's pause, resume and destroy reach it. Clicks go to onViewClicked, which navigates
 * through display or fetches promotion data.
 */
package com.dalnelix.zj.activity;

import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.MapView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.dalnelix.zj.R;
import com.dalnelix.zj.activity.base.BABaseActivity;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.controller.IServiece;
import com.dalnelix.zj.controller.PublicController;
import com.dalnelix.zj.entity.BuyProductVo;
import com.dalnelix.zj.entity.DrpData;
import com.dalnelix.zj.entity.NewGuide;
import com.dalnelix.zj.entity.StoreVo;
import com.dalnelix.zj.utils.CircularImage;
import com.dalnelix.zj.utils.ConponmentUtils;
import com.dalnelix.zj.utils.ToastTools;
import com.dalnelix.zj.utils.universalimageloader.core.ImageLoader;

public class ShopDetailsActivity extends BABaseActivity implements IServiece.IShowShoppingView {
    private static final String TAG = "ShopDetailsActivity";
    @Bind(R.id.iv_shop_main_logo)
    CircularImage ivShopMainLogo;
    @Bind(R.id.tv_shop_main_name)
    TextView tvShopMainName;
    @Bind(R.id.tv_shop_main_center)
    TextView tvShopMainCenter;
    @Bind(R.id.rl_shop_main_top)
    RelativeLayout rlShopMainTop;
    @Bind(R.id.ll_shop_container)
    LinearLayout llShopContainer;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @Bind(R.id.iv_avtar)
    CircularImage ivAvtar;
    @Bind(R.id.tv_msg)
    TextView tvMsg;
    @Bind(R.id.tv_button)
    TextView tvButton;
    @Bind(R.id.btn_drp_close)
    TextView btnDrpClose;
    @Bind(R.id.rl_dropData)
    RelativeLayout rlDropData;
    @Bind(R.id.iv_main_shopCart)
    ImageView ivMainShopCart;
    @Bind(R.id.btn_main_img)
    ImageView btnMainImg;
    @Bind(R.id.btn_main_txt)
    TextView btnMainTxt;
    @Bind(R.id.webview_title_text)
    TextView webviewTitleText;
    /**
     * Map inside the shown page, or null when none was built. It is destroyed and replaced on
     * every load, and the activity's lifecycle methods are forwarded to it.
     */
    private MapView mapView;
    private PublicController controller;
    private String page_id;
    /**
     * Builds component views and the buy, promotion and guide dialogs, sharing this screen's
     * display and controller.
     */
    private ConponmentUtils conponmentUtils;

    @Override
    protected int getContentLayout() {
        // This layout must contain every ID bound above, because the view binder throws on the
        // first one it cannot find.
        return R.layout.fragment_homepage;
    }

    @Override
    protected void initGui() {
        // Fills the @Bind fields and installs the click handlers; swipeRefresh and the other views
        // stay null until this line runs.
        ButterKnife.bind(this);
        // page_id may be null if the launching intent lacks the extra; it is passed to getWebPage
        // unchecked (the server then answers the store's home page).
        page_id = getIntent().getStringExtra("page_id");
        // A shop opened from a list (an article, a nearby shop) comes as SHOP_ID without a
        // page_id: the page asked for is then that shop's home page.
        if (getIntent().hasExtra("SHOP_ID")) {
            // Constant.StoreId is a static; it is written only when the extra is present, so
            // without the extra the previous value stays.
            Constant.StoreId = getIntent().getStringExtra("SHOP_ID");
        }
        controller = new PublicController();
        // Created after controller because it is handed that same instance.
        conponmentUtils = new ConponmentUtils(this, display, controller);
    }

    @Override
    protected void initAction() {
        // 为下拉刷新控件设置刷新监听器
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getPageMsg(true);
            }
        });
    }

    @Override
    protected void initData() {
        getPageMsg(false);
    }

    /**
     * refresh is true when the swipe gesture started the load. Its own spinner is already showing,
     * so the dialog is hidden rather than shown. The first load passes false and shows the dialog
     * instead.
     */
    private void getPageMsg(boolean refresh) {
        if (refresh) {
            hideProgressDialog();
        } else {
            showProgressDialog();
        }
        controller.getWebPage(page_id, new IServiece.IMainMsg() {
            @Override
            public void onSuccess(JsonObject err_msg_obj) {
                // Both indicators are stopped before any parsing, so they end even when the
                // response proves malformed.
                swipeRefresh.setRefreshing(false);
                hideProgressDialog();
                // The old map is destroyed before its view is removed below. The field is then
                // cleared, so the rebuild starts with no map.
                if (mapView != null) {
                    mapView.onDestroy();
                    mapView = null;
                }
                // Removing all views first keeps a refresh from stacking a second copy of the page
                // under the first.
                llShopContainer.removeAllViews();
                try {
                    String msgJson = err_msg_obj.toString();
                    Log.e(TAG, "getMainMsg:   获取微页面信息" + msgJson);
                    // The instanceof test sends a missing key, a JSON null or a non-array value to
                    // the toast saying the shop is not decorated yet. An empty array shows no
                    // toast and adds nothing.
                    if (err_msg_obj.has("custom_field_list") && err_msg_obj.get("custom_field_list") instanceof JsonArray) {
                        JsonArray custom_field_list = err_msg_obj.get("custom_field_list").getAsJsonArray();
                        if (custom_field_list != null && custom_field_list.size() > 0) {
                            for (int i = 0; i < custom_field_list.size(); i++) {
                                JsonObject custom_field = custom_field_list.get(i).getAsJsonObject();
                                View view;
                                // Only the last component is flagged true: with three fields,
                                // indexes 0 and 1 pass false and index 2 passes true. mapView is
                                // passed as it stands at that moment, which is null until a map
                                // component has been added.
                                if (i == custom_field_list.size() - 1) {
                                    view = conponmentUtils.setConponment(true, custom_field,
                                            mapView, ShopDetailsActivity.this);
                                } else {
                                    view = conponmentUtils.setConponment(false, custom_field,
                                            mapView, ShopDetailsActivity.this);
                                }
                                // setConponment can return null, and that field is then skipped.
                                if (view != null) {
                                    llShopContainer.addView(view);
                                    // the map component's own MapView gets this screen's lifecycle
                                    if (view.findViewById(R.id.mMapView) != null) {
                                        mapView = (MapView) view.findViewById(R.id.mMapView);
                                    }
                                }
                            }
                        }
                    } else {
                        ToastTools.showShort("店铺还没装修哦");
                    }

                    // A title that is JSON null passes both tests as a JsonNull object. Its
                    // getAsString then throws, the catch below takes over, and the later fields
                    // are not applied.
                    if (err_msg_obj.has("title") && err_msg_obj.get("title") != null) {
                        String title = err_msg_obj.get("title").getAsString();
                        webviewTitleText.setText(title);
                    }
                    if (err_msg_obj.has("bgcolor") && err_msg_obj.get("bgcolor") != null) {
                        String bgcolor = err_msg_obj.get("bgcolor").getAsString();
                        if (bgcolor != null && bgcolor.trim().length() > 0) {
                            // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB. Any
                            // other text throws IllegalArgumentException, which the general catch
                            // takes, so the store and drp_data parts are then not applied.
                            llShopContainer.setBackgroundColor(Color.parseColor(bgcolor));
                        }
                    }
                    if (err_msg_obj.has("store")) {
                        // The store is read twice: as a raw JsonObject for logo and name, and
                        // through Gson as StoreVo for physical_id and show_head.
                        JsonObject jsonObjectStore = new JsonParser().parse(err_msg_obj.get("store").toString()).getAsJsonObject();
                        StoreVo store = new Gson().fromJson(err_msg_obj.get("store").toString(), StoreVo.class);
                        String logo = jsonObjectStore.get("logo").toString();
                        // toString() on a JSON string returns its quoted JSON text, so cutting the
                        // first and last character strips the quotes: "a.png" with its quotes
                        // becomes a.png. Escape sequences inside are not undone.
                        String logoUrl = logo.substring(1, logo.length() - 1);
                        ImageLoader.getInstance().displayImage(logoUrl, ivShopMainLogo);
                        Constant.physical_id = store.getPhysical_id();
                        String name = jsonObjectStore.get("name").toString();
                        String nameShop = name.substring(1, name.length() - 1);
                        tvShopMainName.setText(nameShop);
                        // The header shows only when show_head is the string "1"; null or any
                        // other value hides it.
                        rlShopMainTop.setVisibility((store.getShow_head() != null && store.getShow_head().equals("1")) ? View.VISIBLE : View.GONE);
                    }
                    if (err_msg_obj.has("drp_data")) {
                        // drp_data is turned into text and parsed back into a JsonObject before
                        // Gson maps it to DrpData. A drp_data that is not an object makes
                        // getAsJsonObject throw into the catch.
                        JsonObject jsonObjectDrpData = new JsonParser().parse(err_msg_obj.get("drp_data").toString()).getAsJsonObject();
                        DrpData drpData = new Gson().fromJson(jsonObjectDrpData, DrpData.class);
                        if (drpData != null) {
                            // allow_drp is compared as the string "true"; anything else, null
                            // included, hides the banner.
                            if ("true".equals(drpData.getAllow_drp())) {
                                rlDropData.setVisibility(View.VISIBLE);
                                ImageLoader.getInstance().displayImage(drpData.getAvatar(), ivAvtar);
                                // Only these three markup pieces are cut out. For example, <span
                                // class="nickname">abc</span> gives abc, while any other tag stays
                                // in the shown text.
                                tvMsg.setText(drpData.getMsg().replace("<span class=\"nickname\">", "").replace("</span>", "").replace("<span class=\"limit-buy\">", ""));
                            } else {
                                rlDropData.setVisibility(View.GONE);
                            }
                            // A null or empty drp_button hides the button; a non-empty one becomes
                            // its label.
                            if (drpData.getDrp_button() != null && !"".equals(drpData.getDrp_button())) {
                                tvButton.setText(drpData.getDrp_button());
                            } else {
                                tvButton.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // A response without drp_data hides the banner, which also clears one left
                        // from an earlier load.
                        rlDropData.setVisibility(View.GONE);
                    }
                } catch (JsonSyntaxException e) {
                    // JsonSyntaxException is caught ahead of the general Exception, as a subclass
                    // must be to compile. Either way parsing stops, and the page keeps whatever
                    // was added so far.
                    Log.e("TAB", "解析错误" + e.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("TAB", e.getMessage());
                }

            }

            @Override
            public void onFailure(String error) {
                // The container is not cleared on this path, so it keeps what the previous load
                // built.
                swipeRefresh.setRefreshing(false);
                ToastTools.showShort(error);
                hideProgressDialog();
            }
        });
    }

    /**
     * type 0 asks for promotion data and shows the promotion when show_entry is 1. Any other type
     * either opens the share poster for members or shows the guide. This class calls it only with
     * 0.
     */
    private void getDialogMsg(final int type) {
        showProgressDialog();
        controller.getNewGuide(type, new IServiece.INewGuide() {
            @Override
            public void onSuccess(NewGuide newGuide) {
                if (type == 0) {
                    if (newGuide != null && newGuide.getErr_msg() != null && newGuide.getErr_msg().getShow_entry() == 1) {
                        Log.e(TAG, "onSuccess: 拉粉拉粉拉粉");
                        conponmentUtils.showPromote(newGuide.getErr_msg());
                    } else {
                        Log.e(TAG, "onSuccess: 拉拉拉");
                    }
                } else {
                    if (newGuide.getErr_msg() != null) {
                        // Members, with Constant.is_member equal to 1, go straight to the poster
                        // for the index page; everyone else sees the guide built from err_msg.
                        if (Constant.is_member == 1) {
                            display.goSharePoster(null, null, null, "pages/index/index", "", "1");
                        } else {
                            conponmentUtils.showGuide(newGuide.getErr_msg());
                        }
                    }
                }
                // The dialog is hidden after either branch, and the failure path hides it too.
                hideProgressDialog();
            }

            @Override
            public void onFailure() {
                hideProgressDialog();
            }
        });
    }

    /**
     * MapView needs the host's pause, resume and destroy forwarded to it; each call is skipped
     * while no map is shown.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    @Override
    public void onFailure(String error) {
        hideProgressDialog();
        ToastTools.showShort(error);
    }

    /**
     * Opens the buy dialog for a product through ConponmentUtils. When the dialog calls
     * showCartBtn, the cart icon is made visible if it was GONE; an INVISIBLE icon stays as it is.
     */
    @Override
    public void showCartView(String pro_id, BuyProductVo buyProductVo) {
        conponmentUtils.alertBuyButton(pro_id, buyProductVo, new IServiece.IShowCartBtn() {
            @Override
            public void onFailure(String error) {
                hideProgressDialog();
                ToastTools.showShort(error);
            }

            @Override
            public void showCartBtn() {
                if (ivMainShopCart.getVisibility() == View.GONE) {
                    ivMainShopCart.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * true shows the progress dialog and false hides it.
     */
    @Override
    public void start(boolean showProgress) {
        if (showProgress) {
            showProgressDialog();
        } else {
            hideProgressDialog();
        }
    }

    /**
     * The view binder attaches this method to these six views. Each click arrives with the clicked
     * view, and its ID picks the branch below.
     */
    @OnClick({R.id.tv_button, R.id.rl_shop_main_top, R.id.btn_main_txt, R.id.btn_main_img, R.id.btn_drp_close, R.id.iv_main_shopCart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_drp_close:
                rlDropData.setVisibility(View.GONE);
                break;
            case R.id.tv_button:
            // The button under the distribution banner and the shop header both open the user
            // centre.
            case R.id.rl_shop_main_top:
                display.goUserCenter();
                break;
            case R.id.iv_main_shopCart:
                display.goShoppingCart();
                break;
            case R.id.btn_main_img:
            case R.id.btn_main_txt:
                // is_gift equal to 1 opens the VIP page; otherwise the promotion data is fetched
                // with type 0.
                if (Constant.is_gift == 1) {
                    display.goOpenVIP();
                } else {
                    getDialogMsg(0);
                }
                break;
        }
    }
}
