/*
 * Shows a store's subject categories as swipeable tabs, each backed by a FragmentForShop. initData
 * picks the store id and the wanted sid, then getGroupNameInterface posts them to the classify
 * endpoint. On a normal reply the callback fills the shared tab lists and calls setData, which
 * builds the fragments, adapter and indicator and jumps to the tab whose sid matches. A 30001
 * reply either opens MainActivity or stores a new store id and reruns initData. Tab 0 is a
 * prepended entry, and choosing it from the strip or from the drop-down popup closes the activity.
 */
package com.dalnelix.zj.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.dalnelix.zj.R;
import com.dalnelix.zj.activity.base.BABaseActivity;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.constants.ServiceUrlManager;
import com.dalnelix.zj.entity.SpecialNavigationSubtypeListVo;
import com.dalnelix.zj.entity.SpecialNavigationVo;
import com.dalnelix.zj.fragment.base.BackHandledInterface;
import com.dalnelix.zj.fragment.base.BaseFragment;
import com.dalnelix.zj.utils.service.APPRestClient;
import com.dalnelix.zj.utils.service.ResultManager;
import com.dalnelix.zj.utils.view.FragmentForShop;
import com.dalnelix.zj.utils.view.PopClassfySelect;
import com.dalnelix.zj.utils.view.ScrollIndicatorView;
import com.dalnelix.zj.utils.view.indicator.IndicatorViewPager;
import com.dalnelix.zj.utils.view.indicator.slidebar.ColorBar;
import com.dalnelix.zj.utils.view.indicator.transition.OnTransitionTextListener;
import com.dalnelix.zj.utils.viewpage.MyViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpecialNavigationActivity extends BABaseActivity implements View.OnClickListener, BackHandledInterface {
    /** 定义一个流转的标志 */
    private boolean activity_special_navigation_flip_img_open = false;
    /** redio下的viewPager */
    private MyViewPager activity_special_navigation_viewPager;
    /**
     * Tab strip; hidden while the drop-down popup is open and shown again when it closes.
     */
    private ScrollIndicatorView activity_special_navigation_indicator;
    private LinearLayout activity_special_navigation_flip_ll;
    private ImageView activity_special_navigation_flip_img;
    private TextView activity_special_navigation_flip_tv;
    /**
     * Container handed to PopClassfySelect when the drop-down opens.
     */
    private LinearLayout activity_special_navigation_flip_pop;
    private IndicatorViewPager indicatorViewPager;
    private MypageAdapter activity_special_navigation_adapter;
    /**
     * Maps each tab index to its FragmentForShop; the same map instance is passed to
     * MypageAdapter, which serves pages straight from it.
     */
    private Map<Integer, Fragment> mCacheFragments = new HashMap<Integer, Fragment>();
    private PopClassfySelect pcfsSelect;
    private List<SpecialNavigationSubtypeListVo> specialNavigationSubtypeListVos;
    /**
     * Sent as store_id and given to every tab fragment; replaced by otherStoreId after an err_dom
     * "1" reply.
     */
    private String storeId = "";
    /**
     * Sid from the S_ID extra; the tab whose sid equals it becomes currItem.
     */
    private String sId = "";
    private View webview_title_topView;
    private LinearLayout webview_title_leftLin;
    private TextView webview_title_text;
    private List<String> tabNameList;
    /**
     * Index of the tab to open first; stays 0 when no sid matches.
     */
    private int currItem = 0;
    /**
     * Set to "1" by the request callback, so the next initData run takes otherStoreId instead of
     * the STORE_ID extra.
     */
    private String dom;
    private String otherStoreId;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_special_navigation;
    }

    @Override
    protected void initGui() {
        webview_title_topView = findViewById(R.id.webview_title_topView);
        setTransparent(webview_title_topView);
        webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
        webview_title_text = (TextView) findViewById(R.id.webview_title_text);
        activity_special_navigation_viewPager = (MyViewPager) findViewById(R.id.activity_special_navigation_viewPager);
        activity_special_navigation_indicator = (ScrollIndicatorView) findViewById(R.id.activity_special_navigation_indicator);
        activity_special_navigation_flip_ll = (LinearLayout) findViewById(R.id.activity_special_navigation_flip_ll);
        activity_special_navigation_flip_img = (ImageView) findViewById(R.id.activity_special_navigation_flip_img);
        activity_special_navigation_flip_tv = (TextView) findViewById(R.id.activity_special_navigation_flip_tv);
        activity_special_navigation_flip_pop = (LinearLayout) findViewById(R.id.activity_special_navigation_flip_pop);
    }

    @Override
    protected void initAction() {
        webview_title_leftLin.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        webview_title_text.setText(getResString(R.string.title_zhuantidaohang));
        // On the first run dom is null, so the store id comes from the intent; the redirect branch
        // of the request callback sets dom and calls this method again.
        if ("1".equals(dom)) {
            storeId = otherStoreId;
        } else {
            storeId = getIntent().getStringExtra("STORE_ID");
        }
        sId = getIntent().getStringExtra("S_ID");
        // Both lists start empty on each run and are filled only by the success callback.
        tabNameList = new ArrayList<>();
        specialNavigationSubtypeListVos = new ArrayList<SpecialNavigationSubtypeListVo>();
        getGroupNameInterface();
    }

    /**对点击事件进行监听*/
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.webview_title_leftLin:
                onBackPressed();
                break;
        }
    }

    /**
     * 获取流转名称的接口
     */
    public void getGroupNameInterface() {
        // Posts store_id, sid and openid; everything after this, including setData, runs from the
        // callback.
        RequestParams reParams = APPRestClient.getRequestParams();
        reParams.addBodyParameter("store_id", storeId);
        reParams.addBodyParameter("sid", sId);
        reParams.addBodyParameter("openid", Constant.openid);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.SHOP_MAIN_CLASSIFY, reParams, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onLoading(final long total, final long current, final boolean isUploading) {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                // Code 30001 marks a redirect: err_dom "2" opens MainActivity with err_msg as the
                // shop id, err_dom "1" takes err_msg as the new store id and reruns initData,
                // which sends this request again; any other err_dom does nothing.
                if (jsonObject.get("err_code").getAsString().equals("30001")) {
                    if (jsonObject.get("err_dom").getAsString().equals("2")) {
                        Intent intent = new Intent(activity, MainActivity.class);
                        intent.putExtra("SHOP_ID", jsonObject.get("err_msg").getAsString());
                        startActivity(intent);
                    } else if (jsonObject.get("err_dom").getAsString().equals("1")) {
                        dom = "1";
                        otherStoreId = jsonObject.get("err_msg").getAsString();
                        initData();
                    }
                } else {
                    ResultManager<SpecialNavigationVo> manager = new ResultManager<SpecialNavigationVo>();
                    List<SpecialNavigationVo> specialNavigationVos = manager.resolveEntity(SpecialNavigationVo.class, responseInfo.result, "导航列表");
                    // Only the first element's subtypes are used. A "精选" entry with an empty sid
                    // goes in at index 0, so server subtypes start at 1. Example: subtypes with
                    // sids "a" and "b" and an S_ID of "b" give tabs [精选, a, b] and currItem 2; if
                    // several sids match, the last one wins.
                    if (specialNavigationVos != null) {
                        specialNavigationSubtypeListVos.add(new SpecialNavigationSubtypeListVo("", "", "精选"));
                        specialNavigationSubtypeListVos.addAll(specialNavigationVos.get(0).getSubtype_list());
                        for (int i = 0; i < specialNavigationSubtypeListVos.size(); i++){
                            tabNameList.add(specialNavigationSubtypeListVos.get(i).getTypename());
                            if (sId.equals(specialNavigationSubtypeListVos.get(i).getSid())){
                                currItem = i;
                            }
                        }
                        setData();
                    }
                }
                // The dialog is hidden on both branches; onFailure hides it too after a
                // network error.
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // No tabs are built; the user sees only the library's error message.
                hideProgressDialog();
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 加载滑动可切换内容的viewPager
     */
    private void setData() {
        ViewUtils.inject(this); //注意：使用xUtils ioc注解，注入的Activity, 必须在setContentView之后调用,否则注解无效
        // Red bar of thickness 5 under the selected tab.
        activity_special_navigation_indicator.setScrollBar(new ColorBar(this, Color.RED, 5));
        Resources res = getResources();
        float unSelectSize = 14;
        // The selected tab text is 10% larger: 14 becomes 15.4.
        float selectSize = unSelectSize * 1.1f;
        int selectColor = res.getColor(R.color.tab_top_text_2);
        int unSelectColor = res.getColor(R.color.tab_top_text_1);
        activity_special_navigation_indicator.setOnTransitionListener(new OnTransitionTextListener(selectSize, unSelectSize, selectColor, unSelectColor));
        indicatorViewPager = new IndicatorViewPager(activity_special_navigation_indicator,activity_special_navigation_viewPager);
        // Builds one fragment per tab up front, keyed by index, each with the shared store id and
        // its tab's own sid; index 0 gets the empty sid.
        for (int i = 0; i < tabNameList.size(); i++) {
            FragmentForShop fragmentForShop = new FragmentForShop(storeId, specialNavigationSubtypeListVos.get(i).getSid(), activity);
            mCacheFragments.put(i, fragmentForShop);
        }
        activity_special_navigation_adapter = new MypageAdapter(getSupportFragmentManager(),tabNameList ,mCacheFragments,specialNavigationSubtypeListVos);
        indicatorViewPager.setAdapter(activity_special_navigation_adapter);
        indicatorViewPager.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {
            @Override
            public void onIndicatorPageChange(int preItem, int currentItem) {
                // Tab 0 has no page to show: selecting it closes the activity.
                if (currentItem == 0){
                    finish();
                } else {
                    activity_special_navigation_viewPager.setCurrentItem(currentItem);
                }
            }
        });
        // Toggles between the tab strip and the drop-down. Opening hides the strip, shows the flip
        // text and builds a PopClassfySelect that starts at the current page and reports through
        // navigationHandler; closing reverses this and dismisses the popup.
        activity_special_navigation_flip_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!activity_special_navigation_flip_img_open) {
                    activity_special_navigation_flip_img_open = true;
                    activity_special_navigation_flip_img.setImageResource(R.drawable.arrow_down);
                    activity_special_navigation_indicator.setVisibility(View.GONE);
                    activity_special_navigation_flip_tv.setVisibility(View.VISIBLE);
                    pcfsSelect = new PopClassfySelect(SpecialNavigationActivity.this, activity_special_navigation_flip_pop, activity_special_navigation_viewPager.getCurrentItem(), navigationHandler, tabNameList);
                } else {
                    activity_special_navigation_flip_img_open = false;
                    activity_special_navigation_flip_img.setImageResource(R.drawable.arrow_up);
                    activity_special_navigation_indicator.setVisibility(View.VISIBLE);
                    activity_special_navigation_flip_tv.setVisibility(View.GONE);
                    if (pcfsSelect != null) {
                        pcfsSelect.dismiss();
                    }
                }
            }
        });
        // Pager, strip and indicator are all moved to currItem so they agree on the opening tab.
        activity_special_navigation_viewPager.setCurrentItem(currItem);
        activity_special_navigation_indicator.setCurrentItem(currItem);
        indicatorViewPager.setCurrentItem(currItem,true);
    }

    /**
     * Handler given to PopClassfySelect. A message with what 1 carries the chosen tab index in
     * obj, read through toString and parseInt. It closes the drop-down the same way the flip
     * toggle does, then finishes on index 0 or shows the chosen page.
     */
    private Handler navigationHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    activity_special_navigation_flip_img_open = false;
                    activity_special_navigation_flip_img.setImageResource(R.drawable.arrow_up);
                    activity_special_navigation_indicator.setVisibility(View.VISIBLE);
                    activity_special_navigation_flip_tv.setVisibility(View.GONE);
                    // pcfsSelect is the popup built when the drop-down was opened.
                    pcfsSelect.dismiss();
                    if (Integer.parseInt(msg.obj.toString()) == 0) {
                        finish();
                    } else {
                        activity_special_navigation_viewPager.setCurrentItem(Integer.parseInt(msg.obj.toString()));
                    }
                    break;
                default:
                    break;
            }
        };
    };

    /**
     * Pager adapter that reads tab titles and fragments from the list and map built in setData. It
     * keeps references, not copies, so it sees the same data as the activity.
     */
    private class MypageAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        private List<String> topNameList;
        private List<SpecialNavigationSubtypeListVo> specialNavigationSubtypeListVos;
        private Map<Integer,Fragment> mCacheAdapterFragments;

        public MypageAdapter(FragmentManager fragmentManager, List<String> topNameList, Map<Integer,Fragment> mCacheAdapterFragments, List<SpecialNavigationSubtypeListVo> specialNavigationSubtypeListVos) {
            super(fragmentManager);
            this.specialNavigationSubtypeListVos = specialNavigationSubtypeListVos;
            this.topNameList = topNameList;
            this.mCacheAdapterFragments = mCacheAdapterFragments;
        }

        @Override
        public int getCount() {
            return topNameList.size();
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // The root of tab_top must be a TextView because convertView is cast to one below;
            // views passed back by the indicator are reused rather than inflated again.
            if (convertView == null) {
                convertView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.tab_top, container, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(topNameList.get(position));
            textView.setPadding(30,0,30,0);
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // Returns the prebuilt fragment for that index; a position with no entry gives null.
            return mCacheAdapterFragments.get(position);
        }
    }

    /**
     * Required by BackHandledInterface; the selected fragment is not recorded.
     */
    @Override
    public void setSelectedFragment(BaseFragment selectedFragment) {

    }
}
