/*
 * Runs the app's main screen: a ViewPager whose pages and bottom tab bar, with up to five slots,
 * are built from a navigation list fetched from the server. The tab request's success callback
 * calls setTab, which fills the icon and text arrays and tags each slot with its page path.
 * setPage then turns those paths into fragments, and getShopMsg fetches the main data and posts it
 * as a sticky event after a one second delay. Both tab taps and page swipes go through
 * setTabClick, which recolors the labels and reloads the icons. String events from elsewhere can
 * refresh the data, switch tabs or send the user to login. Pressing back on the first page asks
 * for confirmation and then logs the user out.
 */
package com.dalnelix.zj.activity;

import android.graphics.Color;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;
import com.dalnelix.zj.R;
import com.dalnelix.zj.activity.base.BABaseActivity;
import com.dalnelix.zj.adapter.FragPagerAdap;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.constants.MyCookieStore;
import com.dalnelix.zj.constants.ServiceUrlManager;
import com.dalnelix.zj.controller.IServiece;
import com.dalnelix.zj.controller.PublicController;
import com.dalnelix.zj.entity.home.HomeNav;
import com.dalnelix.zj.fragment.ClassifyFragment;
import com.dalnelix.zj.fragment.CouponRecieveFragment;
import com.dalnelix.zj.fragment.EmptyFragment;
import com.dalnelix.zj.fragment.HomePageFragment;
import com.dalnelix.zj.fragment.RecommendProductFragment;
import com.dalnelix.zj.fragment.ShopProductFragment;
import com.dalnelix.zj.fragment.ShoppingCartFragment;
import com.dalnelix.zj.fragment.UserCenterFragment;
import com.dalnelix.zj.fragment.VIP2Fragment;
import com.dalnelix.zj.fragment.VIPFragment;
import com.dalnelix.zj.utils.EventBusUtil;
import com.dalnelix.zj.utils.ToastTools;
import com.dalnelix.zj.utils.VersionCheckUtil;
import com.dalnelix.zj.utils.alert.MyDialog;
import com.dalnelix.zj.utils.service.APPRestClient;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BABaseActivity {
    private static final String TAG = "MainActivity";

    /**
     * Each page index in this pager matches a slot index in tab_ll, because setPage adds exactly
     * one page per slot in slot order.
     */
    @Bind(R.id.viewpager_main)
    ViewPager viewpagerMain;
    @Bind(R.id.ll_tab)
    LinearLayout ll_tab;

    /**
     * The same list object is handed to the adapter in initAction and again in setPage, which
     * clears it and refills it in place.
     */
    private List<Fragment> pages;
    private FragPagerAdap pagerAdap;
    /**
     * tab_tv, tab_img and tab_ll always hold five entries, set in initGui. tab_on, tab_off and
     * tab_txt are only created in setTab and have bottom_nav_size entries.
     */
    private TextView[] tab_tv;
    private String[] tab_on;
    private String[] tab_off;
    private ImageView[] tab_img;
    private String[] tab_txt;
    private LinearLayout[] tab_ll;
    /**
     * Reset to 0 at the start of every getShopMsg call.
     */
    int index = 0;
    /**
     * Number of tabs the server sent, capped at the tab_ll slot count; only slots below this count have icon and text entries in
     * tab_on, tab_off and tab_txt.
     */
    int bottom_nav_size = 0;
    Gson gson = new Gson();
    /**
     * A Handler created with no arguments uses the Looper of the thread that creates the activity,
     * which is the main thread, so the delayed sticky post also runs there.
     */
    Handler handler = new Handler();

    @Override
    protected int getContentLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initGui() {
        // Must come before the array setup below, because the llBottom, ivBottom and tvBottom
        // fields stay null until binding.
        ButterKnife.bind(this);
        // Registration lets refresh(String) receive events. It is paired with unregister in
        // onDestroy.
        EventBusUtil.register(this);
        controller = new PublicController();

        // Position in these arrays is the tab position used by onViewClicked, setTabClick,
        // turnPage and setPage, so the order must stay first to fifth.
        tab_ll = new LinearLayout[]{llBottom01, llBottom02, llBottom03, llBottom04, llBottom05};
        tab_img = new ImageView[]{ivBottom01, ivBottom02, ivBottom03, ivBottom04, ivBottom05};
        tab_tv = new TextView[]{tvBottom01, tvBottom02, tvBottom03, tvBottom04, tvBottom05};
    }

    @Override
    protected void initAction() {
        VersionCheckUtil.getInstance(activity).StartCheckVersion(activity, false);
        pages = new ArrayList<>();
        FragmentManager manager = getSupportFragmentManager();
        // The adapter starts with an empty list. It has no pages until the tab request succeeds
        // and setPage fills the list.
        pagerAdap = new FragPagerAdap(manager, pages);
        viewpagerMain.setAdapter(pagerAdap);
        viewpagerMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // 改变icon和内容颜色
                setTabClick(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Only the first page offers to exit. From any other page, back returns to page 0 instead.
        if (viewpagerMain.getCurrentItem() == 0) {
            final MyDialog mDialog = new MyDialog(activity, R.style.MyDialog);
            mDialog.setTextTitle(getResString(R.string.dialog_wenxintishi));
            mDialog.setTextContent(getResString(R.string.dialog_ninquedingyaotuichu) + getResources().getString(R.string.app_name) + "？");
            mDialog.setOnResultListener(new MyDialog.OnResultListener() {
                @Override
                public void Ok() {
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    // openid and the callback URL are cleared as soon as the user confirms,
                    // whether or not the logout request that follows succeeds.
                    Constant.openid = "";
                    MyCookieStore.callBackUrl = "";
                    // The screen only moves to login after the logout request succeeds. If it
                    // fails, the user stays here with a toast.
                    MainActivity.this.getGrzxTCMsg();
                }

                @Override
                public void Cancel() {
                    mDialog.dismiss();
                }
            });
            mDialog.show();
        } else {
            viewpagerMain.setCurrentItem(0);
        }
    }

    @Override
    protected void initData() {
        // Load order is tabs first, then shop data: getShopMsg is only started from the tab
        // success callback. A store chosen on another screen (SHOP_ID) is the one shown.
        if (getIntent().getStringExtra("SHOP_ID") != null) {
            Constant.StoreId = getIntent().getStringExtra("SHOP_ID");
        }
        getTab();
    }

    /**
     * The three values that start with "/" double as path fragments: turnPage and setPage look for
     * them inside slot tags with contains. The other values are plain commands.
     */
    public static final String event_refresh = "refresh";
    public static final String event_gohome = "gohome";
    public static final String event_classify = "/goodsCategory";
    public static final String event_recommend = "/product/recommend";
    public static final String event_shopProduct = "/shopProduct";
    public static final String event_gologin = "gologin";

    /**
     * Delivered on the main thread so it can change pages and views. A string that matches no case
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(String event) {
        switch (event) {
            case event_refresh://刷新
                getShopMsg(true);
                break;
            case event_gohome://首页
                viewpagerMain.setCurrentItem(0);
                break;
            case event_classify://分类
                // If no tab's path contains the category fragment, the category screen is opened
                // on its own instead.
                boolean b = turnPage(event_classify);
                if (!b) {
                    display.goClassify();
                }
                break;
            case event_recommend://推荐
                // Unlike the category case, nothing happens when no tab matches.
                turnPage(event_recommend);
                break;
            case event_gologin://登录
                display.goLogin();
                // finish() removes this screen, so going back from login does not return to it.
                finish();
                break;
        }
    }

    /**
     * Returns true and switches to the first slot whose tag contains the event. For example, a tag
     * of "/goodsCategory/list" matches event_classify, and if it sits on slot 2 the pager goes to
     * page 2. Slots hidden because their status is not 1 still have a tag, so they can match too.
     * Returns false when the tags are not set or none match.
     */
    private boolean turnPage(String event) {
        if (tab_ll != null && tab_ll.length > 0) {
            for (int i = 0; i < tab_ll.length; i++) {
                String event_temp = (String) tab_ll[i].getTag();
                if (event_temp != null && event_temp.contains(event)) {
                    viewpagerMain.setCurrentItem(i);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * With refresh set to true, any open progress dialog is dismissed and no new one is shown.
     * With false, a dialog is shown until the delayed post runs or the request fails.
     */
    public void getShopMsg(boolean refresh) {
        if (refresh) {
            hideProgressDialog();
        } else {
            showProgressDialog();
        }
        index = 0;
        controller.getMainMsg(new IServiece.IMainMsg() {
            @Override
            public void onSuccess(final JsonObject err_msg_obj) {
                // A null result posts nothing.
                if (err_msg_obj != null) {
                    //延迟一秒发送消息
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Log.e(TAG, "onSuccess: 发送消息到fragment1111111111");
                            EventBusUtil.postSticky(err_msg_obj);
                            hideProgressDialog();
                            Log.e(TAG, "onSuccess: 发送消息到fragment2222222222");
                        }
                    }, 1000);
                }
            }

            @Override
            public void onFailure(String error) {
                ToastTools.showShort(error);
                hideProgressDialog();
            }
        });
    }

    // 退出登录
    private void getGrzxTCMsg() {
        // Sends the shared request parameters by POST. Only a successful response clears the login
        // flag and leaves for the login screen.
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.PERSONAL_CENTER_GRZX_TC, APPRestClient.getRequestParams(), new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Constant.isLogin = false;
                display.goLogin();
                finish();
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                ToastTools.showShort(msg);
            }
        });
    }

    private void getTab() {
        // getShopMsg is started only after setTab on success, so the tabs and pages exist before
        // the data event is posted.
        controller.getMainTab(new IServiece.IMainTab() {
            @Override
            public void onSuccess(HomeNav homeNav) {
                setTab(homeNav);
                getShopMsg(false);
            }

            @Override
            public void onFailure(String error) {
                // An error text of "-1" is treated as an ended login and sends the user back to
                // the login screen. Any other error is only shown as a toast.
                if (error.equals("-1")) {
                    display.goLogin();
                    finish();
                    ToastTools.showShort("请重新登录");
                } else
                    ToastTools.showShort(error);
            }
        });
    }

    /**
     * A null result, or an empty nav list, leaves the pager without pages. An empty list also
     * hides the whole tab bar.
     */
    private void setTab(HomeNav homeNav) {
        if (homeNav == null)
            return;
        // The theme color and bar type are stored globally only when the server sends them, so a
        // missing value keeps whatever was there before.
        if (homeNav.getThemeColor() != null)
            Constant.themeColor = homeNav.getThemeColor();
        if (homeNav.getNavigatorBarType() != null)
            Constant.navigatorBarType = homeNav.getNavigatorBarType();
        if (homeNav.getStore_nav_list() != null && homeNav.getStore_nav_list().size() > 0) {
            ll_tab.setVisibility(View.VISIBLE);
            // The arrays are sized to the server list, capped at the five tab_ll slots, so entries
            // past the fifth are not shown.
            bottom_nav_size = Math.min(homeNav.getStore_nav_list().size(), tab_ll.length);
            // For example, a list of three entries gives arrays of length 3. Slots 3 and 4 get no
            // tag here, which makes setPage give them empty pages, and the loop below hides them.
            tab_on = new String[bottom_nav_size];
            tab_off = new String[bottom_nav_size];
            tab_txt = new String[bottom_nav_size];
            int i;
            for (i = 0; i < bottom_nav_size; i++) {
                tab_on[i] = homeNav.getStore_nav_list().get(i).getIconActive();
                tab_off[i] = homeNav.getStore_nav_list().get(i).getIcon();
                tab_txt[i] = homeNav.getStore_nav_list().get(i).getText();
                //将跳转的链接地址添加给控件
                tab_ll[i].setTag(homeNav.getStore_nav_list().get(i).getPagePath());
            }

            // Has to run after the tag loop, because setPage decides each slot's fragment from its
            // tag.
            setPage();
            // A slot is shown only if it lies within bottom_nav_size and its status is 1. Its page
            // stays in the pager either way.
            for (i = 0; i < tab_ll.length; i++) {

                if (i < bottom_nav_size) {
                    if (homeNav.getStore_nav_list().get(i).getStatus() == 1) {
                        tab_ll[i].setVisibility(View.VISIBLE);
                    } else {
                        tab_ll[i].setVisibility(View.GONE);
                    }
                } else {
                    tab_ll[i].setVisibility(View.GONE);
                }
            }
            // Draws the first tab as selected, matching the pager's starting page 0.
            setTabView();
        } else {
            ll_tab.setVisibility(View.GONE);
        }
    }

    /**
     * Runs over bottom_nav_size entries. Slot 0 gets the main color and the active icon, and every
     * other slot gets black text and the inactive icon. Glide shows the empty_default drawable
     * while loading and if loading fails.
     */
    private void setTabView() {
        if (tab_off != null && tab_off.length > 0) {
            for (int i = 0; i < tab_off.length; i++) {
                tab_tv[i].setText(tab_txt[i]);
                if (i == 0) {
                    tab_tv[i].setTextColor(Constant.getMaincolor());
                    Glide.with(this).load(tab_on[i]).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into(tab_img[i]);
                } else {
                    tab_tv[i].setTextColor(Color.BLACK);
                    Glide.with(this).load(tab_off[i]).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into(tab_img[i]);
                }
            }
        }
    }

    /**
     * Builds a page for every one of the five slots, not just bottom_nav_size, so the page count
     * always equals the slot count and positions line up. Setting the offscreen limit to that
     * count keeps every page alive. The checks run in order and the first substring match wins, so
     * a path that contains both "home.php" and "/shopProduct" becomes a HomePageFragment.
     */
    private void setPage() {
        pages.clear();
        viewpagerMain.setOffscreenPageLimit(tab_ll.length);
        for (int i = 0; i < tab_ll.length; i++) {
            String url = (String) tab_ll[i].getTag();
            Log.e(TAG, "setPage: ---url---" + url);
            if (url == null) {
                //没有配置链接的底部按钮
                pages.add(i, new EmptyFragment());
            } else if (url.contains("home.php")) {
                //首页
                pages.add(i, new HomePageFragment());
            } else if (url.contains(event_shopProduct)) {
                //商品模板
                pages.add(i, new ShopProductFragment());
            } else if (url.contains(event_recommend)) {
                //推荐
                pages.add(i, new RecommendProductFragment());
            } else if (url.contains(event_classify)) {
                //分类
                pages.add(i, new ClassifyFragment());
            } else if (url.contains("shoppingCat/index")) {
                //购物车
                pages.add(i, new ShoppingCartFragment());
            } else if (url.contains("ucenter.php")) {
                //个人中心
                pages.add(i, new UserCenterFragment());
            } else if (url.contains("store_coupon.php")) {
                //优惠券
                if (url.contains("couponid") && url.contains("?")) {
                    Log.e("优惠券000", "jumpParseUrl: " + url);
                    // Example: "store_coupon.php?a=1&couponid=12" gives the query
                    // "a=1&couponid=12". Splitting that on "&" gives "a=1" and "couponid=12", and
                    // the first part containing couponid supplies "12" to CouponRecieveFragment. A
                    // part with no "=" value gives an empty page.
                    String[] str = url.split("[?]");
                    Log.e("优惠券111", "jumpParseUrl: " + str[1]);
                    String[] split = str[1].split("&");
                    if (split.length > 1) {
                        Log.e("优惠券222", "jumpParseUrl: " + split[1]);
                    }
                    boolean ifgourl = true;
                    for (String para : split) {
                        Log.e("优惠券", "para···: " + para);
                        if (para.contains("couponid")) {
                            ifgourl = false;
                            String[] split1 = para.split("=");
                            pages.add(i, split1.length > 1 ? new CouponRecieveFragment(split1[1]) : new EmptyFragment());
                            break;
                        }
                    }
                    // Reached when "couponid" appears only before the "?", so no query parameter
                    // contains it.
                    if (ifgourl) {
                        pages.add(i, new EmptyFragment());
                    }
                } else {
                    pages.add(i, new EmptyFragment());
                }
            } else if (url.contains("equity") || url.contains("membersDetails.php")) {
                //会员
                if (Constant.is_gift == 1) {
                    pages.add(i, new VIP2Fragment());
                } else {
                    pages.add(i, new VIPFragment());
                }
            }
            //其他的h5无法处理
            else {
                pages.add(i, new EmptyFragment());
            }
        }
        pagerAdap.setPages(pages);
    }

    /**
     * Does nothing, not even switch pages, until setTab has set bottom_nav_size, so taps before
     * the tabs load are ignored. The selected icon is only reloaded when its active and inactive
     * URLs differ. These loads use Picasso without the placeholder that setTabView gives Glide.
     */
    private void setTabClick(int position) {
        if (bottom_nav_size > 0) {
            for (int j = 0; j < bottom_nav_size; j++) {
                if (j == position) {
                    tab_tv[position].setTextColor(Constant.getMaincolor());
                    if (!tab_on[position].equals(tab_off[position]))
                        Picasso.get().load(tab_on[position]).into((tab_img[position]));
                } else {
                    tab_tv[j].setTextColor(Color.BLACK);
                    Picasso.get().load(tab_off[j]).into((tab_img[j]));
                }
                // Runs once per loop pass with the same position. From onPageSelected it targets
                // the page that is already selected.
                viewpagerMain.setCurrentItem(position);
            }
        }
    }

    @Bind(R.id.iv_bottom_01)
    ImageView ivBottom01;
    @Bind(R.id.tv_bottom_01)
    TextView tvBottom01;
    @Bind(R.id.ll_bottom_01)
    LinearLayout llBottom01;
    @Bind(R.id.iv_bottom_02)
    ImageView ivBottom02;
    @Bind(R.id.tv_bottom_02)
    TextView tvBottom02;
    @Bind(R.id.ll_bottom_02)
    LinearLayout llBottom02;
    @Bind(R.id.iv_bottom_03)
    ImageView ivBottom03;
    @Bind(R.id.tv_bottom_03)
    TextView tvBottom03;
    @Bind(R.id.ll_bottom_03)
    LinearLayout llBottom03;
    @Bind(R.id.iv_bottom_04)
    ImageView ivBottom04;
    @Bind(R.id.tv_bottom_04)
    TextView tvBottom04;
    @Bind(R.id.ll_bottom_04)
    LinearLayout llBottom04;
    @Bind(R.id.iv_bottom_05)
    ImageView ivBottom05;
    @Bind(R.id.tv_bottom_05)
    TextView tvBottom05;
    @Bind(R.id.ll_bottom_05)
    LinearLayout llBottom05;
    /**
     * Created in initGui. getTab and getShopMsg use it for their server requests.
     */
    PublicController controller;

    /**
     * Maps each container id to its slot position, 0 to 4, following the order of tab_ll.
     */
    @OnClick({R.id.ll_bottom_01, R.id.ll_bottom_02, R.id.ll_bottom_03, R.id.ll_bottom_04, R.id.ll_bottom_05})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_bottom_01:
                setTabClick(0);
                break;
            case R.id.ll_bottom_02:
                setTabClick(1);
                break;
            case R.id.ll_bottom_03:
                setTabClick(2);
                break;
            case R.id.ll_bottom_04:
                setTabClick(3);
                break;
            case R.id.ll_bottom_05:
                setTabClick(4);
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this call, EventBus would keep a reference to the destroyed activity and keep
        // delivering events to it.
        EventBusUtil.unregister(this);
    }


}
