/*
 * Home page screen that builds its content from a JSON page description. The description arrives
 * as a sticky JsonObject event on the main thread, and pulling to refresh posts a "refresh" event
 * instead of loading anything here. handleEvent rebuilds the component list through
 * conponmentUtils, then applies the title, colours, store header, drp_data banner and floating
 * buttons. Several values go into the shared static fields of Constant, and onViewClicked reads
 * them back later. The dialog paths run through controller.getNewGuide and hold a progress dialog
 * open until its callback arrives.
 */
package com.dalnelix.zj.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.mapapi.map.MapView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.dalnelix.zj.R;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.controller.IServiece;
import com.dalnelix.zj.controller.PublicController;
import com.dalnelix.zj.entity.BuyProductVo;
import com.dalnelix.zj.entity.DrpData;
import com.dalnelix.zj.entity.NewGuide;
import com.dalnelix.zj.entity.StoreVo;
import com.dalnelix.zj.fragment.base.BaseFragment2;
import com.dalnelix.zj.utils.CircularImage;
import com.dalnelix.zj.utils.ConponmentUtils;
import com.dalnelix.zj.utils.EventBusUtil;
import com.dalnelix.zj.utils.ToastTools;
import com.dalnelix.zj.utils.universalimageloader.core.ImageLoader;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also acts as the IShowShoppingView callback: controller code can report failures, ask for a
 * progress dialog, or request the buy sheet for a product.
 */
public class HomePageFragment extends BaseFragment2 implements IServiece.IShowShoppingView {
    private static final String TAG = "HomePageFragment";
    @Bind(R.id.webview_title_leftLin)
    LinearLayout webviewTitleLeftLin;
    @Bind(R.id.webview_title_text)
    TextView webviewTitleText;
    @Bind(R.id.webview_title_right_icon)
    ImageView webviewTitleRightIcon;
    @Bind(R.id.webview_title_right_text)
    TextView webviewTitleRightText;
    @Bind(R.id.webview_title_rightLin)
    LinearLayout webviewTitleRightLin;
    @Bind(R.id.webview_title_topView)
    View webviewTitleTopView;
    @Bind(R.id.webview_title_all)
    RelativeLayout webviewTitleAll;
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

    /**
     * Created in initView and shared with conponmentUtils, so the components it builds and this
     * fragment's dialogs use the same controller.
     */
    private PublicController controller;
    private ConponmentUtils conponmentUtils;
    /**
     * Gets lifecycle calls only when non-null, and is passed to every setConponment call as it
     * stands.
     */
    private MapView mapView;
    /**
     * Static, so its value is shared by all instances of this fragment.
     */
    public static boolean showNewGuideDialog = true;


    @Override
    public int getMianLayout() {
        return R.layout.fragment_homepage;
    }

    @Override
    public void initView() {
        controller = new PublicController();
        conponmentUtils = new ConponmentUtils(getActivity(), display, controller);
        // The spinner stays on until handleEvent next runs, because handleEvent clears it before
        // doing anything else.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                EventBusUtil.sendEvent("refresh");
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so events are received for the
        // fragment's whole life. Because the subscription is sticky, the latest JsonObject already
        // posted is delivered on registration.
        EventBusUtil.register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwarding is guarded because mapView may be null.
        if (mapView != null) mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null) mapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
        if (mapView != null) mapView.onDestroy();
    }

    /**
     * Holds the last non-null page description received; it is replaced on each new event.
     */
    JsonObject msg_obj = null;

    /**
     * Any JsonObject posted on the bus reaches this method, and it runs on the main thread because
     * it touches views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void handleEvent(JsonObject err_msg_obj) {
        // This runs even for a null event, so a refresh always ends its spinner.
        swipeRefresh.setRefreshing(false);
        if (err_msg_obj != null) {
            msg_obj = err_msg_obj;
            //根据返回的json生成页面内容
            llShopContainer.removeAllViews();
            // One try block covers every step below, so an exception from a bad colour string, a
            // missing key or a cast stops the remaining steps, setFloatBtn included. The old
            // components are already removed by then.
            try {
                View view;
                String s = err_msg_obj.toString();
                Log.e(TAG, "getMainMsg:   收到首页发来的消息" + s);
                // A custom_field_list that is missing or not an array shows a short toast instead.
                // An empty array adds nothing and shows no toast.
                if (err_msg_obj.has("custom_field_list") && err_msg_obj.get("custom_field_list") instanceof JsonArray) {
                    JsonArray custom_field_list = err_msg_obj.get("custom_field_list").getAsJsonArray();
                    if (custom_field_list != null && custom_field_list.size() > 0) {
                        for (int i = 0; i < custom_field_list.size(); i++) {
                            JsonObject custom_field = custom_field_list.get(i).getAsJsonObject();
                            // Only the last entry is built with true. For example, with 3 entries,
                            // i = 0 and 1 pass false and i = 2 passes true.
                            if (i == custom_field_list.size() - 1) {
                                view = conponmentUtils.setConponment(true, custom_field, mapView, HomePageFragment.this);
                            } else {
                                view = conponmentUtils.setConponment(false, custom_field, mapView, HomePageFragment.this);
                            }
                            // setConponment may return null for an entry; that entry is skipped,
                            // and the loop goes on with the rest.
                            if (view != null)
                                llShopContainer.addView(view);
                        }
                    }
                } else {
                    ToastTools.showShort("店铺还没装修哦");
                }

                // Called whether or not components were built, so the title bar always takes its
                // colours from the current navigatorBarType.
                setThemeColor();

                if (err_msg_obj.has("title") && err_msg_obj.get("title") != null) {
                    String title = err_msg_obj.get("title").getAsString();
                    webviewTitleText.setText(title);
                }
                if (err_msg_obj.has("bgcolor") && err_msg_obj.get("bgcolor") != null) {
                    String bgcolor = err_msg_obj.get("bgcolor").getAsString();
                    // Blank or whitespace-only values leave the background unchanged. A non-blank
                    // value that Color.parseColor rejects throws, and the catch below ends the
                    // method.
                    if (bgcolor != null && bgcolor.trim().length() > 0) {
                        llShopContainer.setBackgroundColor(Color.parseColor(bgcolor));
                    }
                }
                if (err_msg_obj.has("store")) {
                    // The store object is read twice: as a JsonObject for logo and name, and
                    // through Gson as StoreVo for physical_id and show_head.
                    JsonObject jsonObjectStore = new JsonParser().parse(err_msg_obj.get("store").toString()).getAsJsonObject();
                    StoreVo store = new Gson().fromJson(err_msg_obj.get("store").toString(), StoreVo.class);
                    String logo = jsonObjectStore.get("logo").toString();
                    // toString on a JSON string keeps its quotes, so the first and last characters
                    // are cut off. For example, "\"a.png\"" becomes a.png.
                    String logoUrl = logo.substring(1, logo.length() - 1);
                    ImageLoader.getInstance().displayImage(logoUrl, ivShopMainLogo);
                    // Kept in the shared Constant field, so other code that reads it sees the
                    // store from the latest page load.
                    Constant.physical_id = store.getPhysical_id();
                    String name = jsonObjectStore.get("name").toString();
                    String nameShop = name.substring(1, name.length() - 1);
                    tvShopMainName.setText(nameShop);
                    // The header is shown only when show_head is exactly "1". A null or any other
                    // value hides it.
                    rlShopMainTop.setVisibility(store.getShow_head() != null && store.getShow_head().equals("1") ? View.VISIBLE : View.GONE);
                }
                if (err_msg_obj.has("drp_data")) {
                    JsonObject jsonObjectDrpData = new JsonParser().parse(err_msg_obj.get("drp_data").toString()).getAsJsonObject();
                    DrpData drpData = new Gson().fromJson(jsonObjectDrpData, DrpData.class);
                    if (drpData != null) {
                        // allow_drp is compared as the string "true"; anything else, null
                        // included, hides the banner.
                        if ("true".equals(drpData.getAllow_drp())) {
                            rlDropData.setVisibility(View.VISIBLE);
                            ImageLoader.getInstance().displayImage(drpData.getAvatar(), ivAvtar);
                            // Strips the three span tags literally and keeps their inner text. For
                            // example, '<span class="nickname">X</span> joined' becomes 'X
                            // joined'. Any other markup stays in the text.
                            tvMsg.setText(drpData.getMsg()
                                    .replace("<span class=\"nickname\">", "")
                                    .replace("</span>", "")
                                    .replace("<span class=\"limit-buy\">", "")
                            );
                        } else {
                            rlDropData.setVisibility(View.GONE);
                        }
                        // A null or empty button text hides tvButton. Nothing in this method shows
                        // it again if a later load has text, so once hidden it stays hidden.
                        if (drpData.getDrp_button() != null && !"".equals(drpData.getDrp_button())) {
                            tvButton.setText(drpData.getDrp_button());
                        } else {
                            tvButton.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // With no drp_data key the banner is hidden. Other drp widgets keep whatever
                    // state earlier loads left them in.
                    rlDropData.setVisibility(View.GONE);
                }
                // Runs last, so it is reached only if every earlier step succeeded.
                setFloatBtn(err_msg_obj);
            } catch (JsonSyntaxException e) {
                // Parse errors and all other exceptions are logged and swallowed; the page keeps
                // whatever was applied before the failure.
                Log.e("TAB", "解析错误" + e.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("TAB", e.getMessage());
            }
        }
    }

    /**
     * Does nothing unless is_gift is present. It reads show_index_img as a string and stores
     * is_gift in Constant, which onViewClicked later uses to pick its action.
     */
    private void setFloatBtn(JsonObject err_msg_obj) {
        if (err_msg_obj.has("is_gift") && err_msg_obj.get("is_gift") != null) {
            String show_index_img = err_msg_obj.get("show_index_img").getAsString();
            Constant.is_gift = err_msg_obj.get("is_gift").getAsInt();
            // Gift mode: both floating views follow show_index_img. The text label is set only
            // when the response carries is_member, and its wording depends on Constant.is_member,
            // not on that response value.
            if (Constant.is_gift == 1) {
                if (show_index_img.equals("1")) {
                    btnMainTxt.setVisibility(View.VISIBLE);
                    btnMainImg.setVisibility(View.VISIBLE);
                    if (err_msg_obj.has("index_xuanfu_img") && err_msg_obj.get("index_xuanfu_img") != null) {
                        String index_xuanfu_img = err_msg_obj.get("index_xuanfu_img").getAsString();
                        Glide.with(getContext()).load(index_xuanfu_img).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into(btnMainImg);
                    }
                    if (err_msg_obj.has("is_member") && err_msg_obj.get("is_member") != null) {
                        if (Constant.is_member == 0) {
                            btnMainTxt.setText("开通会员>");
                        } else {
                            btnMainTxt.setText("立即邀请>");
                        }
                    }
                } else {
                    btnMainTxt.setVisibility(View.GONE);
                    btnMainImg.setVisibility(View.GONE);

                }
            } else {
                // Non-gift mode always hides the text button. The image is shown only when
                // show_index_img is "1", Constant.is_member is 0 and index_img_src is present.
                btnMainTxt.setVisibility(View.GONE);
                if (show_index_img.equals("1")) {
                    if (Constant.is_member == 0) {
                        if (err_msg_obj.has("index_img_src") && err_msg_obj.get("index_img_src") != null) {
                            btnMainImg.setVisibility(View.VISIBLE);
                            String index_img_src = err_msg_obj.get("index_img_src").getAsString();
                            Glide.with(getContext()).load(index_img_src).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into(btnMainImg);
                        } else {
                            btnMainImg.setVisibility(View.GONE);
                        }
                    } else {
                        btnMainImg.setVisibility(View.GONE);
                    }
                } else {
                    btnMainImg.setVisibility(View.GONE);
                }
                //弹窗
                if (Constant.isLogin) {
                    // Reached only in the non-gift branch, where is_gift is already not 1. A
                    // logged-in user therefore gets the type-1 dialog each time a page description
                    // is handled.
                    if (Constant.is_gift != 1) {
                        getDialogMsg(1);
                    }
                }
            }
        }
    }

    /**
     * @param type 0 显示推广弹窗，其他值显示新手引导或分享海报
     */
    private void getDialogMsg(int type) {
        // Every path through both callbacks reaches hideProgressDialog, so the dialog opened here
        // is always closed.
        showProgressDialog();
        controller.getNewGuide(type, new IServiece.INewGuide() {
            @Override
            public void onSuccess(NewGuide newGuide) {
                // type is captured by the callback, so the branch follows the caller's request.
                // The promote popup appears only when show_entry equals 1.
                if (type == 0) {
                    if (newGuide != null && newGuide.getErr_msg() != null && newGuide.getErr_msg().getShow_entry() == 1) {
                        Log.e(TAG, "onSuccess: 拉粉拉粉拉粉");
                        conponmentUtils.showPromote(newGuide.getErr_msg());
                    } else {
                        Log.e(TAG, "onSuccess: 拉拉拉");
                    }
                } else {
                    // For any type other than 0, members (is_member == 1) go to the share poster
                    // with the index page path. Everyone else gets the guide built from err_msg.
                    if (newGuide.getErr_msg() != null) {
                        if (Constant.is_member == 1) {
                            display.goSharePoster(null, null, null, "pages/index/index", "", "1");
                        } else {
                            conponmentUtils.showGuide(newGuide.getErr_msg());
                        }
                    }
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure() {
                hideProgressDialog();
            }
        });
    }

    /**
     * 根据导航栏类型设置标题栏背景和标题文字颜色
     */
    protected void setThemeColor() {
        // navigatorBarType "0" gives a main-colour bar with white title text. Any other value
        // gives a white bar with black text.
        webviewTitleTopView.setBackgroundColor(Constant.navigatorBarType.equals("0") ? Constant.getMaincolor() : getResources().getColor(R.color.white));
        webviewTitleAll.setBackgroundColor(Constant.navigatorBarType.equals("0") ? Constant.getMaincolor() : getResources().getColor(R.color.white));
        webviewTitleText.setTextColor(Constant.navigatorBarType.equals("0") ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black));
    }

    @OnClick({R.id.tv_button, R.id.btn_main_txt, R.id.btn_drp_close, R.id.iv_main_shopCart, R.id.btn_main_img})
    public void onViewClicked(View view) {
        // The same ids are wired in the binder; ids not listed here fall through and do nothing.
        switch (view.getId()) {
            case R.id.tv_button:
                display.goUserCenter();
                break;
            case R.id.btn_main_txt:
            case R.id.btn_main_img:
                // Relies on Constant.is_gift as last written by setFloatBtn. With is_gift 1 the
                // user goes to the VIP page; otherwise the type-0 promote dialog is requested.
                if (Constant.is_gift == 1) {
                    display.goOpenVIP();
                } else {
                    getDialogMsg(0);
                }
                break;
            case R.id.btn_drp_close:
                // Hides only the banner for the current page; the next handleEvent with allow_drp
                // "true" shows it again.
                rlDropData.setVisibility(View.GONE);
                break;
            case R.id.iv_main_shopCart:
                display.goShoppingCart();
                break;
        }
    }

    @Override
    public void onFailure(String error) {
        // Also closes any progress dialog opened through start(true), so a failed request does not
        // leave it spinning.
        hideProgressDialog();
        ToastTools.showShort(error);
    }

    @Override
    public void showCartView(String pro_id, BuyProductVo buyProductVo) {
        // The buy sheet reports back through this callback. It either shows the error or reveals
        // the cart icon after a successful add.
        conponmentUtils.alertBuyButton(pro_id, buyProductVo, new IServiece.IShowCartBtn() {
            @Override
            public void onFailure(String error) {
                hideProgressDialog();
                ToastTools.showShort(error);
            }

            @Override
            public void showCartBtn() {
                // The cart icon is only ever made visible here, never hidden again, so it stays
                // shown for the rest of the fragment's view life.
                if (ivMainShopCart.getVisibility() == View.GONE) {
                    ivMainShopCart.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void start(boolean showProgress) {
        // Lets the controller open or close the same progress dialog used by getDialogMsg; passing
        // false closes it.
        if (showProgress) {
            showProgressDialog();
        } else {
            hideProgressDialog();
        }
    }
}
