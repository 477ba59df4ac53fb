/*
 * Shows one navigation subject, with its picture, name, description and product list, fetched by
 * store id and subject id. initData loads the enter and exit animations, sends the request and
 * measures the bottom bar inside the scroll content. The callback stores the first result, and
 * setData fills the views from it. A 30001 reply is handled as on the tab screen: it either opens
 * MainActivity or reruns initData with a new store id. While the user drags, TouchListenerImpl
 * swaps the fixed bottom bar for the bar at the end of the content once the view comes near the
 * end.
 */
package com.dalnelix.zj.activity;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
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
import com.dalnelix.zj.adapter.SpecialNavigationDetailsAdapter;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.constants.ServiceUrlManager;
import com.dalnelix.zj.entity.SpecialNavigationDetailsVo;
import com.dalnelix.zj.utils.ListviewHelper;
import com.dalnelix.zj.utils.service.APPRestClient;
import com.dalnelix.zj.utils.service.ResultManager;
import com.dalnelix.zj.utils.universalimageloader.core.ImageLoader;

import java.util.List;

public class SpecialNavigationDetailsActivity extends BABaseActivity implements View.OnClickListener{
    private ScrollView special_navigation_details_scrollView;
    private ImageView special_navigation_details_pic;
    private TextView special_navigation_details_name;
    private TextView special_navigation_details_introduction;
    private ListView special_navigation_details_listView;
    /**
     * Played on whichever bar is appearing during a swap; animationDismiss is played on the bar
     * that is leaving.
     */
    private Animation animationShow;
    private Animation animationDismiss;
    private LinearLayout special_navigation_details_scrollView_bottomLin;
    private LinearLayout special_navigation_details_bottomLin;
    /**
     * Natural height of the bottom bar inside the scroll content; the touch listener uses it as
     * the margin before the end of the content.
     */
    private int bottomLinHeight;
    private String storeId;
    private String subjectId;
    private SpecialNavigationDetailsVo specialNavigationDetailsVo;
    private View webview_title_topView;
    private LinearLayout webview_title_leftLin;
    private TextView webview_title_text;
    /**
     * Set to "1" by the request callback so that the next initData run takes otherStoreId instead
     * of the STORE_ID extra.
     */
    private String dom;
    private String otherStoreId;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_special_navigation_details;
    }

    @Override
    protected void initGui() {
        webview_title_topView = findViewById(R.id.webview_title_topView);
        setTransparent(webview_title_topView);
        webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
        webview_title_text = (TextView) findViewById(R.id.webview_title_text);
        special_navigation_details_scrollView = (ScrollView) findViewById(R.id.special_navigation_details_scrollView);
        special_navigation_details_pic = (ImageView) findViewById(R.id.special_navigation_details_pic);
        special_navigation_details_name = (TextView) findViewById(R.id.special_navigation_details_name);
        special_navigation_details_introduction = (TextView) findViewById(R.id.special_navigation_details_introduction);
        special_navigation_details_listView = (ListView) findViewById(R.id.special_navigation_details_listView);
        special_navigation_details_scrollView_bottomLin = (LinearLayout) findViewById(R.id.special_navigation_details_scrollView_bottomLin);
        special_navigation_details_bottomLin = (LinearLayout) findViewById(R.id.special_navigation_details_bottomLin);
    }

    @Override
    protected void initAction() {
        webview_title_leftLin.setOnClickListener(this);
        special_navigation_details_scrollView.setOnTouchListener(new TouchListenerImpl());
    }

    @Override
    protected void initData() {
        webview_title_text.setText(getResString(R.string.title_daohangxiangqing));
        // On the first run dom is null, so the store id comes from the intent; the redirect branch
        // of the callback sets dom and calls initData again.
        if ("1".equals(dom)) {
            storeId = otherStoreId;
        } else {
            storeId = getIntent().getStringExtra("STORE_ID");
        }
        subjectId = getIntent().getStringExtra("SUBJECT_ID");
        /**设置动画属性*/
        animationShow = AnimationUtils.loadAnimation(this, R.anim.dialog_bottom_enter_1000);
        animationDismiss = AnimationUtils.loadAnimation(this, R.anim.dialog_bottom_exit_1000);
        /**获取导航详情的正式接口*/
        getNavigationDetailsInterface();
        /** 测量导航详情布局底部商品排版信息布局的高度 */
        int w = View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED);
        special_navigation_details_scrollView_bottomLin.measure(w, h);
        bottomLinHeight = special_navigation_details_scrollView_bottomLin.getMeasuredHeight();
    }

    /**对布局中的控件监听事件进行监听*/
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.webview_title_leftLin:
                onBackPressed();
                break;
        }
    }

    /**
     * 获取导航详情的接口
     */
    public void getNavigationDetailsInterface() {
        // Posts store_id, subject_id and openid; the views are filled from the callback.
        RequestParams reParams = APPRestClient.getRequestParams();
        reParams.addBodyParameter("store_id", storeId);
        reParams.addBodyParameter("subject_id",subjectId);
        reParams.addBodyParameter("openid", Constant.openid);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.SHOP_MAIN_LIST_DETAILS, reParams, new RequestCallBack<String>() {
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
                // which requests again; any other err_dom does nothing.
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
                    ResultManager<SpecialNavigationDetailsVo> manager = new ResultManager<SpecialNavigationDetailsVo>();
                    List<SpecialNavigationDetailsVo> specialNavigationDetailsVos = manager.resolveEntity(SpecialNavigationDetailsVo.class, responseInfo.result, "导航详情请求");
                    // Only the first element is used. The list is checked non-empty, because get(0)
                    // on an empty list throws before the null check.
                    if (specialNavigationDetailsVos != null && !specialNavigationDetailsVos.isEmpty() && specialNavigationDetailsVos.get(0) != null) {
                        specialNavigationDetailsVo = specialNavigationDetailsVos.get(0);
                        setData();
                    }
                }
                // The dialog is hidden here on success and in onFailure on error.
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // Only the dialog is hidden; the screen stays unfilled and shows no message.
                hideProgressDialog();
            }
        });
    }

    /** 设置数据 */
    private void setData() {
        // The header comes from the subject part of the reply; the product list and store id go to
        // the adapter.
        ImageLoader.getInstance().displayImage(specialNavigationDetailsVo.getSubject().getPic(), special_navigation_details_pic);
        special_navigation_details_name.setText(specialNavigationDetailsVo.getSubject().getName());
        special_navigation_details_introduction.setText(specialNavigationDetailsVo.getSubject().getDesc());
        special_navigation_details_listView.setAdapter(new SpecialNavigationDetailsAdapter(this, specialNavigationDetailsVo.getProduct_list(), storeId));
        // Runs after setAdapter so that the list's rows exist when the helper sizes it.
        ListviewHelper.setListViewHeightBasedOnChildren(special_navigation_details_listView);
    }

    /**对触碰scrollView滑动设置监听*/
    private class TouchListenerImpl implements View.OnTouchListener{
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // Only drag moves are checked; every other action passes straight through.
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    // scrollY + height is where the view's lower edge sits in the content, and
                    // child 0's measured height is the full content height.
                    int scrollY = view.getScrollY();
                    int height = view.getHeight();
                    int scrollViewMeasuredHeight = special_navigation_details_scrollView.getChildAt(0).getMeasuredHeight();//包括标题滚动的高度（被遮住的部分）
                    // Example: with content 2000, bottomLinHeight 200 and height 1000, scrollY 850
                    // gives 1850 > 1800 and shows the bar in the content, while scrollY 700 gives
                    // 1700 < 1800 and brings back the fixed bar. At exactly 1800 neither test
                    // passes, so the current state is kept.
                    if ((scrollY + height) > (scrollViewMeasuredHeight - bottomLinHeight) || (scrollY + height) == scrollViewMeasuredHeight) {
                        // The visibility checks run each swap only once per crossing, so further
                        // moves in the same zone don't restart the animations.
                        if (special_navigation_details_scrollView_bottomLin.getVisibility() == View.INVISIBLE) {
                            special_navigation_details_scrollView_bottomLin.startAnimation(animationShow);
                            special_navigation_details_bottomLin.startAnimation(animationDismiss);
                            special_navigation_details_scrollView_bottomLin.setVisibility(View.VISIBLE);
                            special_navigation_details_bottomLin.setVisibility(View.GONE);
                        }
                    } else {
                        if (((scrollY + height) < (scrollViewMeasuredHeight - bottomLinHeight)) && special_navigation_details_bottomLin.getVisibility() == View.GONE) {
                            special_navigation_details_scrollView_bottomLin.startAnimation(animationDismiss);
                            special_navigation_details_bottomLin.startAnimation(animationShow);
                            special_navigation_details_scrollView_bottomLin.setVisibility(View.INVISIBLE);
                            special_navigation_details_bottomLin.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
            }
            // Returning false leaves the event to the ScrollView, so it still scrolls.
            return false;
        }
    }
}
