/*
 * Shows the user's orders in five pager tabs: all orders plus four status filters. Each tab has
 * its own row list, adapter, next-page counter, more-pages flag and first-load flag. currIndex
 * names the tab in view. Selecting a tab loads it once per first-load flag, pulling up fetches the
 * next page, and allOrderPage sends one POST whose reply is appended to the list of the tab that
 * asked. A broadcast empties every tab and reloads the current one, onResume rewrites one row's
 * status from static values, and an err_code 30001 reply opens MainActivity or switches store and
 * rebuilds the pages through initData.
 */
package com.dalnelix.zj.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import com.dalnelix.zj.adapter.AllOrderAdapter;
import com.dalnelix.zj.adapter.MyPagerAdapter;
import com.dalnelix.zj.constants.BRDConstant;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.constants.ServiceUrlManager;
import com.dalnelix.zj.entity.AllOrderListOrderListVo;
import com.dalnelix.zj.entity.AllOrderListVo;
import com.dalnelix.zj.pulltorefresh.XListView2;
import com.dalnelix.zj.utils.EventBusUtil;
import com.dalnelix.zj.utils.ListviewHelper;
import com.dalnelix.zj.utils.ToastTools;
import com.dalnelix.zj.utils.service.APPRestClient;
import com.dalnelix.zj.utils.service.ResultManager;
import com.dalnelix.zj.utils.viewpage.MyViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部订单页面
 */
public class AllOrderActivity extends BABaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener,XListView2.IXListViewListener {
    private LinearLayout webview_title_leftLin;
    private TextView webview_title_text;
    /**
     * Tab headers; the header of the tab in view is colored with Constant.getMaincolor() and the
     * other four with black_666.
     */
    private TextView all_order_qb;
    private TextView all_order_dfk;
    private TextView all_order_dfh;
    private TextView all_order_dsh;
    private TextView all_order_ywc;
    /**
     * Go-home buttons, one inside each empty view; all five share one id because they come from
     * the same layout inflated five times.
     */
    private TextView view_all_order_null_gogogo1;
    private TextView view_all_order_null_gogogo2;
    private TextView view_all_order_null_gogogo3;
    private TextView view_all_order_null_gogogo4;
    private TextView view_all_order_null_gogogo5;
    /**
     * Holds the five tab pages in the order Qb, Dfk, Dfh, Dsh, Ywc; a page index here is the same
     * number stored in currIndex and given to MyOnClickListener.
     */
    private MyViewPager all_order_viewPage;
    private TextView viewPage_cursor;
    private View view_all_order_qb;
    private View view_all_order_dfk;
    private View view_all_order_dfh;
    private View view_all_order_dsh;
    private View view_all_order_ywc;
    /**
     * Row lists, one per tab; each is the very list handed to that tab's adapter, so adding to it
     * and calling notifyDataSetChanged is how rows appear. initViewPager replaces them together
     * with the adapters.
     */
    private List<AllOrderListOrderListVo> listDataForQb;
    private List<AllOrderListOrderListVo> listDataForDfk;
    private List<AllOrderListOrderListVo> listDataForDfh;
    private List<AllOrderListOrderListVo> listDataForDsh;
    private List<AllOrderListOrderListVo> listDataForYwc;
    private XListView2 xListViewForQb;
    private XListView2 xListViewForDfk;
    private XListView2 xListViewForDfh;
    private XListView2 xListViewForDsh;
    private XListView2 xListViewForYwc;
    /**
     * Next page number to request for each tab, starting at 1; onLoadMore increments it before
     * sending, and the broadcast handler sets it back to 1.
     */
    private int currPositonForQb = 1;
    /**
     * Whether the server reported a further page for the tab; set from next_page after each
     * non-empty reply and checked by onLoadMore before it asks for another page.
     */
    private boolean hasMoreForQb = true;
    private int currPositonForDfk = 1;
    private boolean hasMoreForDfk = true;
    private int currPositonForDfh = 1;
    private boolean hasMoreForDfh = true;
    private int currPositonForDsh = 1;
    private boolean hasMoreForDsh = true;
    private int currPositonForYwc = 1;
    private boolean hasMoreForYwc = true;
    private List<View> viewPageListViews;
    private AllOrderAdapter adapterForQb;
    private AllOrderAdapter adapterForDfk;
    private AllOrderAdapter adapterForDfh;
    private AllOrderAdapter adapterForDsh;
    private AllOrderAdapter adapterForYwc;
    /**
     * Placeholders that each list shows while its adapter has no rows; inflated once in initGui
     * and moved into the freshly inflated pages by initViewPager.
     */
    private View emptyView1;
    private View emptyView2;
    private View emptyView3;
    private View emptyView4;
    private View emptyView5;
    /**
     * One fifth of the screen width in pixels, set by InitImageView; on a 1080 px wide screen it
     * is 216.
     */
    private int offset = 0;
    /**
     * Page index of the tab in view; allOrderPage, onLoadMore and onLoad all read it to decide
     * which tab they act on.
     */
    private int currIndex = 0;
    /**
     * Sent as store_id; taken from the STORE_ID extra, or from otherStoreId once a 30001 reply
     * with err_dom 1 has set dom to 1.
     */
    private String storeId="";
    /**
     * True until the tab's first load is triggered: isFirst is the Qb tab, and isFirst1 to
     * isFirst4 are Dfk, Dfh, Dsh and Ywc in that order. The broadcast handler sets all five back
     * to true.
     */
    private boolean isFirst=true;
    private boolean isFirst1=true;
    private boolean isFirst2=true;
    private boolean isFirst3=true;
    private boolean isFirst4=true;
    /**
     * Public static tab and row index that onResume reads when OrderDetailsActivity.freshList is
     * set; this class reads them but never writes them.
     */
    public static int currentPage=1;
    public static int currentPage_position=1;
    private String hyzx;      //进入本页面前哪个页面
    /**
     * Tab to open first, read from the CURR_POSITION extra, with Constant.Order.all as the
     * default.
     */
    private int index;
    private View webview_title_topView;
    private String dom;      //是否是多店铺
    private String otherStoreId;
    /**
     * Runs the one-second delayed callbacks of onRefresh and onLoadMore on the thread that created
     * the activity.
     */
    private Handler mHandler = new Handler();

    //用广播刷新订单列表
    private BroadcastReceiver mBroadcastReceiver= new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The filter built in registerBoradcastReceiver holds only this action, so the check
            // passes for each delivery. The reload is handed to mHandler2 instead of being done
            // inside onReceive.
            if (action.equals(BRDConstant.ALL_ORDER_ACTIVITY_BRD)) {
                // sendEmptyMessage queues message 0, so the clearing and reload run in a later
                // turn of the main loop.
                mHandler2.sendEmptyMessage(0);
            }

        }
    };
    //刷新订单列表
    private Handler mHandler2 = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Message 0, sent by the receiver above, is the only case handled; any other what
            // value is ignored.
            switch (msg.what) {
                case 0:
                    // All five lists are cleared and every page counter is reset to 1. The current
                    // tab is loaded again at once, each other tab when it is next shown (its first-load
                    // flag is set again). The hasMore flags are left as they were.
                    listDataForDfh.clear();
                    listDataForDfk.clear();
                    listDataForDsh.clear();
                    listDataForQb.clear();
                    listDataForYwc.clear();
                    adapterForDfh.notifyDataSetChanged();
                    adapterForDsh.notifyDataSetChanged();
                    adapterForDfk.notifyDataSetChanged();
                    adapterForQb.notifyDataSetChanged();
                    adapterForYwc.notifyDataSetChanged();
                    currPositonForQb = 1;
                    currPositonForDfk = 1;
                    currPositonForDfh = 1;
                    currPositonForDsh = 1;
                    currPositonForYwc = 1;
                    isFirst = isFirst1 = isFirst2 = isFirst3 = isFirst4 = true;
                    // A new listener instance works because MyOnPageChangeListener keeps no state.
                    // Calling onPageSelected directly recolors the headers and, with the current
                    // tab's flag back at true and its list empty, loads page 1 without moving the
                    // pager.
                    new MyOnPageChangeListener().onPageSelected(currIndex);
                    break;
            }
        }
    };

    @Override
    protected int getContentLayout() {
        return R.layout.activity_all_order;
    }

    @Override
    protected void initGui() {

        // The receiver is registered once while the views are set up, and onDestroy unregisters
        // it.
        registerBoradcastReceiver();//注册广播
        webview_title_topView = findViewById(R.id.webview_title_topView);
        setTransparent(webview_title_topView);
        webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
        webview_title_text = (TextView) findViewById(R.id.webview_title_text);
        all_order_qb = (TextView) findViewById(R.id.all_order_qb);
        all_order_qb.setTextColor(Constant.getMaincolor());
        all_order_dfk = (TextView) findViewById(R.id.all_order_dfk);
        all_order_dfh = (TextView) findViewById(R.id.all_order_dfh);
        all_order_dsh = (TextView) findViewById(R.id.all_order_dsh);
        all_order_ywc = (TextView) findViewById(R.id.all_order_ywc);
        all_order_viewPage = (MyViewPager) findViewById(R.id.all_order_viewPage);
        viewPage_cursor = (TextView) findViewById(R.id.viewPage_cursor);
        viewPage_cursor.setBackgroundColor(Constant.getMaincolor());
        // Each empty view is inflated without a parent so initViewPager can later insert it next
        // to its list.
        emptyView1= LayoutInflater.from(activity).inflate(R.layout.view_all_order_empty,null);
        view_all_order_null_gogogo1 = (TextView) emptyView1.findViewById(R.id.view_all_order_null_gogogo);
        emptyView2= LayoutInflater.from(activity).inflate(R.layout.view_all_order_empty,null);
        view_all_order_null_gogogo2 = (TextView) emptyView2.findViewById(R.id.view_all_order_null_gogogo);
        emptyView3= LayoutInflater.from(activity).inflate(R.layout.view_all_order_empty,null);
        view_all_order_null_gogogo3 = (TextView) emptyView3.findViewById(R.id.view_all_order_null_gogogo);
        emptyView4= LayoutInflater.from(activity).inflate(R.layout.view_all_order_empty,null);
        view_all_order_null_gogogo4 = (TextView) emptyView4.findViewById(R.id.view_all_order_null_gogogo);
        emptyView5= LayoutInflater.from(activity).inflate(R.layout.view_all_order_empty,null);
        view_all_order_null_gogogo5 = (TextView) emptyView5.findViewById(R.id.view_all_order_null_gogogo);
    }

    @Override
    protected void initAction() {
        webview_title_leftLin.setOnClickListener(this);
        // The number given to each header's listener is that tab's page index in the pager.
        all_order_qb.setOnClickListener(new MyOnClickListener(0));
        all_order_dfk.setOnClickListener(new MyOnClickListener(1));
        all_order_dfh.setOnClickListener(new MyOnClickListener(2));
        all_order_dsh.setOnClickListener(new MyOnClickListener(3));
        all_order_ywc.setOnClickListener(new MyOnClickListener(4));
        // All five go-home buttons share onClick, which tells them apart from the back button by
        // view id alone.
        view_all_order_null_gogogo1.setOnClickListener(this);
        view_all_order_null_gogogo2.setOnClickListener(this);
        view_all_order_null_gogogo3.setOnClickListener(this);
        view_all_order_null_gogogo4.setOnClickListener(this);
        view_all_order_null_gogogo5.setOnClickListener(this);
    }

    @Override
    protected void initData() {

        // dom is null on the first run, so storeId comes from the STORE_ID extra; it is "1" only
        // after a 30001 reply has set it.
        if("1".equals(dom)){
            storeId=otherStoreId;
        }else {
            storeId = getIntent().getStringExtra("STORE_ID");

        }
        index=getIntent().getIntExtra("CURR_POSITION",Constant.Order.all);
        webview_title_text.setText(getResString(R.string.personal_center_wodedingdan));
        hyzx=getIntent().getStringExtra("HYZX");
        // initViewPager makes new lists, adapters and pages on every call, so a rerun after a
        // store switch starts all five tabs with no rows, while the page counters and first-load
        // flags keep their values.
        initViewPager();
        // On the first run currIndex is still 0 here. When initData reruns after a store switch,
        // only the tab-0 case reloads here; its first-load flag is cleared, so selecting tab 0
        // later does not load page 1 again.
        if (currIndex==Constant.Order.all) {
            isFirst=false;
            allOrderPage(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // OrderDetailsActivity.freshList, currentPage and currentPage_position are static values
        // written elsewhere. They pick the tab and the row whose status is overwritten, once:
        // freshList is cleared after it is applied.
        // currentPage_position must be below the list size for that tab; a size above 0 is the
        // only check made.
        if (OrderDetailsActivity.freshList){
            switch (currentPage) {
                case Constant.Order.all:
                    if (adapterForQb!=null){
                        if (adapterForQb.getList()!=null&&adapterForQb.getList().size()>0){
                            ((AllOrderListOrderListVo) adapterForQb.getList().get(currentPage_position)).setStatus(""+OrderDetailsActivity.freshList_status);
                            adapterForQb.notifyDataSetChanged();
                        }
                    }
                    break;
                case Constant.Order.daifukuan:
                    if (adapterForDfk!=null){
                        if (adapterForDfk.getList()!=null&&adapterForDfk.getList().size()>0){
                            ((AllOrderListOrderListVo) adapterForDfk.getList().get(currentPage_position)).setStatus(""+OrderDetailsActivity.freshList_status);
                            adapterForDfk.notifyDataSetChanged();
                        }
                    }
                    break;
                case Constant.Order.daifahuo:
                    if (adapterForDfh!=null){
                        if (adapterForDfh.getList()!=null&&adapterForDfh.getList().size()>0){
                            ((AllOrderListOrderListVo) adapterForDfh.getList().get(currentPage_position)).setStatus(""+OrderDetailsActivity.freshList_status);
                            adapterForDfh.notifyDataSetChanged();
                        }
                    }
                    break;
                case Constant.Order.yifahuo:
                    if (adapterForDsh!=null){
                        if (adapterForDsh.getList()!=null&&adapterForDsh.getList().size()>0){
                            ((AllOrderListOrderListVo) adapterForDsh.getList().get(currentPage_position)).setStatus(""+OrderDetailsActivity.freshList_status);
                            adapterForDsh.notifyDataSetChanged();
                        }
                    }
                    break;
                case Constant.Order.yiwancheng:
                    if (adapterForYwc!=null){
                        if (adapterForYwc.getList()!=null&&adapterForYwc.getList().size()>0){
                            ((AllOrderListOrderListVo) adapterForYwc.getList().get(currentPage_position)).setStatus(""+OrderDetailsActivity.freshList_status);
                            adapterForYwc.notifyDataSetChanged();
                        }
                    }
                    break;
            }
        }
        // Also cleared when no case matched or the list was empty, so a pending status change is
        // dropped instead of kept for a later resume.
        OrderDetailsActivity.freshList = false;
    }

    @Override
    public void onClick(View v) {
        // The two checks are separate ifs, but the back button and the go-home buttons have
        // different ids, so at most one branch runs per click.
        if (v.getId() == R.id.webview_title_leftLin) {
            onBackPressed();
        }
        //进到首页
        if(v.getId()==R.id.view_all_order_null_gogogo){
            // This id matches the button in any of the five empty views. The "gohome" event is
            // posted before display.goHomePage() is called.
            EventBusUtil.sendEvent("gohome");
            display.goHomePage();
        }
    }
    /**
     * Detaches a view from its current parent, if it has one, so it can be added elsewhere;
     * ViewGroup.addView throws IllegalStateException for a view that already has a parent.
     */
    private void removeFromParent(View view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
    }

    /**
     * Builds the five tab pages and ties each list to its own adapter and empty view. It is called
     * from initData, so every rerun replaces all pages, lists and adapters.
     */
    private void initViewPager() {
        InitImageView();
        view_all_order_qb = LayoutInflater.from(activity).inflate(R.layout.view_all_order_qb,null);
        view_all_order_dfk= LayoutInflater.from(activity).inflate(R.layout.view_all_order_dfk,null);
        view_all_order_dfh= LayoutInflater.from(activity).inflate(R.layout.view_all_order_dfh,null);
        view_all_order_dsh= LayoutInflater.from(activity).inflate(R.layout.view_all_order_dsh,null);
        view_all_order_ywc= LayoutInflater.from(activity).inflate(R.layout.view_all_order_ywc,null);
        // Each list is looked up inside its own page, so each of the five ids must exist in its
        // own layout.
        xListViewForQb = (XListView2) view_all_order_qb.findViewById(R.id.view_all_order_qb_list);
        xListViewForDfk = (XListView2) view_all_order_dfk.findViewById(R.id.view_all_order_dfk_list);
        xListViewForDfh = (XListView2) view_all_order_dfh.findViewById(R.id.view_all_order_dfh_list);
        xListViewForDsh = (XListView2) view_all_order_dsh.findViewById(R.id.view_all_order_dsh_list);
        xListViewForYwc = (XListView2) view_all_order_ywc.findViewById(R.id.view_all_order_ywc_list);
        //背景空视图
        ViewGroup parentView1 = (ViewGroup)xListViewForQb.getParent();
        // On a rerun the empty view still sits in the old page, so it is detached first. It then
        // goes in at child position 1 of the list's parent, and setEmptyView makes the list show
        // it whenever the adapter has no rows.
        removeFromParent(emptyView1);
        parentView1.addView(emptyView1,1);
        xListViewForQb.setEmptyView(emptyView1);
        ViewGroup parentView2 = (ViewGroup)xListViewForDfk.getParent();
        removeFromParent(emptyView2);
        parentView2.addView(emptyView2,1);
        xListViewForDfk.setEmptyView(emptyView2);
        ViewGroup parentView3 = (ViewGroup)xListViewForDfh.getParent();
        removeFromParent(emptyView3);
        parentView3.addView(emptyView3,1);
        xListViewForDfh.setEmptyView(emptyView3);
        ViewGroup parentView4 = (ViewGroup)xListViewForDsh.getParent();
        removeFromParent(emptyView4);
        parentView4.addView(emptyView4,1);
        xListViewForDsh.setEmptyView(emptyView4);
        ViewGroup parentView5 = (ViewGroup)xListViewForYwc.getParent();
        removeFromParent(emptyView5);
        parentView5.addView(emptyView5,1);
        xListViewForYwc.setEmptyView(emptyView5);
        // New lists on every call; the adapters created below hold these same lists, so lists and
        // adapters must always be replaced together.
        listDataForQb=new ArrayList<>();
        listDataForDfk=new ArrayList<>();
        listDataForDfh=new ArrayList<>();
        listDataForDsh=new ArrayList<>();
        listDataForYwc=new ArrayList<>();
        //全部
        adapterForQb=new AllOrderAdapter(this,listDataForQb,Constant.Order.all,display);
        xListViewForQb.setAdapter(adapterForQb);
        xListViewForQb.setOnItemClickListener(this);
        // 设置listview可以下拉    
        xListViewForQb.setPullRefreshEnable(true);
        // 设置listview可以上拉    
        xListViewForQb.setPullLoadEnable(true);
        // 设置监听器    
        xListViewForQb.setXListViewListener(this);
        // Links the adapter's start and stop callbacks to this activity's progress dialog.
        setLoadStatus(adapterForQb);
        //待付款
        adapterForDfk=new AllOrderAdapter(this,listDataForDfk,Constant.Order.daifukuan,display);
        xListViewForDfk.setAdapter(adapterForDfk);
        xListViewForDfk.setOnItemClickListener(this);
        // 设置listview可以下拉    
        xListViewForDfk.setPullRefreshEnable(true);
        // 设置listview可以上拉    
        xListViewForDfk.setPullLoadEnable(true);
        // 设置监听器    
        xListViewForDfk.setXListViewListener(this);
        setLoadStatus(adapterForDfk);
        //待发货
        adapterForDfh=new AllOrderAdapter(this,listDataForDfh,Constant.Order.daifahuo,display);
        xListViewForDfh.setAdapter(adapterForDfh);
        xListViewForDfh.setOnItemClickListener(this);
        // 设置listview可以下拉    
        xListViewForDfh.setPullRefreshEnable(true);
        // 设置listview可以上拉    
        xListViewForDfh.setPullLoadEnable(true);
        // 设置监听器    
        xListViewForDfh.setXListViewListener(this);
        setLoadStatus(adapterForDfh);
        //待收货
        adapterForDsh=new AllOrderAdapter(this,listDataForDsh,Constant.Order.yifahuo,display);
        xListViewForDsh.setAdapter(adapterForDsh);
        xListViewForDsh.setOnItemClickListener(this);
        // 设置listview可以下拉    
        xListViewForDsh.setPullRefreshEnable(true);
        // 设置listview可以上拉    
        xListViewForDsh.setPullLoadEnable(true);
        // 设置监听器    
        xListViewForDsh.setXListViewListener(this);
        setLoadStatus(adapterForDsh);
        //已完成
        adapterForYwc=new AllOrderAdapter(this,listDataForYwc,Constant.Order.yiwancheng,display);
        xListViewForYwc.setAdapter(adapterForYwc);
        xListViewForYwc.setOnItemClickListener(this);
        // 设置listview可以下拉    
        xListViewForYwc.setPullRefreshEnable(true);
        // 设置listview可以上拉    
        xListViewForYwc.setPullLoadEnable(true);
        // 设置监听器    
        xListViewForYwc.setXListViewListener(this);
        setLoadStatus(adapterForYwc);
        // This order fixes each tab's page index and must match the Constant.Order values that
        // currIndex is compared with in allOrderPage, onLoadMore, onLoad and onPageSelected.
        viewPageListViews = new ArrayList<View>();
        viewPageListViews.add(view_all_order_qb);
        viewPageListViews.add(view_all_order_dfk);
        viewPageListViews.add(view_all_order_dfh);
        viewPageListViews.add(view_all_order_dsh);
        viewPageListViews.add(view_all_order_ywc);
        all_order_viewPage.setAdapter(new MyPagerAdapter(viewPageListViews));
        // Every tab's page stays attached: the broadcast clears all five lists, and a list whose page
        // was taken off the pager missed that change and drew its old rows against the empty list.
        all_order_viewPage.setOffscreenPageLimit(viewPageListViews.size());
        // The listener is attached before setCurrentItem, so opening on a tab other than the one
        // the pager shows goes through onPageSelected, which loads it. Opening on the tab already
        // shown leaves the first load to initData.
        all_order_viewPage.setOnPageChangeListener(new MyOnPageChangeListener());
        all_order_viewPage.setCurrentItem(index);
    }

    //listview开始加载设置loadview
    private void setLoadStatus(AllOrderAdapter adapter) {
        // start and stop map straight onto showProgressDialog and hideProgressDialog;
        // AllOrderAdapter decides when to call them.
        adapter.setiStartLoad(new AllOrderAdapter.IStartLoad() {
            @Override
            public void start() {
                showProgressDialog();
            }

            @Override
            public void stop() {
                hideProgressDialog();
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int position2 = position - 1;
    }

    private void InitImageView() {
        // Reads the display width in pixels; offset is one fifth of it, one slot per tab.
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;
        offset = (int) (screenW / 5);
        Matrix matrix = new Matrix();
        matrix.postTranslate(offset, 0);
    }
    //全部订单
    private void allOrderPage(boolean loadMore) {
        // Sends one POST for a single page of the current tab with store_id, type, page and
        // openid, and appends the reply's rows on success. loadMore is false for first loads and
        // true only when called from onLoadMore.
        showProgressDialog();
        RequestParams reParams = APPRestClient.getRequestParams();
        reParams.addBodyParameter("store_id",storeId);
        // The "type" and "page" values come from whichever tab currIndex points to when the call
        // starts. currIndex must be set before calling, because the response is appended to the
        // list chosen by currIndex at call time.
        if (currIndex==Constant.Order.all){
            reParams.addBodyParameter("type","all");
            reParams.addBodyParameter("page",String.valueOf(currPositonForQb));
        }else if (currIndex==Constant.Order.daifukuan){
            // A first load of the Dfk, Dfh, Dsh or Ywc tab stops here when its list already has
            // rows. The Qb branch has no such check, so each call for it requests its current
            // page.
            if (listDataForDfk .size() != 0 && !loadMore) {
                return;
            }
            reParams.addBodyParameter("type","unpay");
            reParams.addBodyParameter("page",String.valueOf(currPositonForDfk));
        }else if (currIndex==Constant.Order.daifahuo){
            if (listDataForDfh .size() != 0 && !loadMore) {
                return;
            }
            reParams.addBodyParameter("type","unsend");
            reParams.addBodyParameter("page",String.valueOf(currPositonForDfh));
        }else if (currIndex==Constant.Order.yifahuo){
            if (listDataForDsh .size() != 0 && !loadMore) {
                return;
            }
            reParams.addBodyParameter("type","send");
            reParams.addBodyParameter("page",String.valueOf(currPositonForDsh));
        }else if (currIndex==Constant.Order.yiwancheng){
            if (listDataForYwc .size() != 0 && !loadMore) {
                return;
            }
            reParams.addBodyParameter("type","complete");
            reParams.addBodyParameter("page",String.valueOf(currPositonForYwc));
        }
        // openid is read from the static Constant.openid at the moment the request is built.
        reParams.addBodyParameter("openid", Constant.openid);
        // Copied into a final local because the anonymous callback can read only final or
        // effectively final locals, while currIndex can change while the request is in flight.
        final int requestIndex = currIndex;
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.ALL_ORDER_LIST, reParams, new RequestCallBack<String>() {

            @Override
            public void onStart() {
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onSuccess(ResponseInfo<String> response) {
                String result = response.result;
                Log.e("全部订单页面", "onSuccess: "+result );
                // The body must be a JSON object with an err_code member; it is parsed before any
                // branch is taken.
                JsonObject jsonObject = new JsonParser().parse(result).getAsJsonObject();
                String errCode=jsonObject.get("err_code").getAsString();
                // err_code 30001 branches on err_dom: 2 starts MainActivity with err_msg as
                // SHOP_ID, and 1 switches this screen to the store named in err_msg. Any other
                // err_dom only hides the dialog.
                if (errCode.equals("30001")){
                    if (jsonObject.get("err_dom").getAsString().equals("2")){
                        Intent intent = new Intent(activity, MainActivity.class);
                        intent.putExtra("SHOP_ID",jsonObject.get("err_msg").getAsString());
                        startActivity(intent);
                    }else if (jsonObject.get("err_dom").getAsString().equals("1")) {
                        // With dom at 1, initData takes otherStoreId as storeId. Constant.StoreId
                        // is updated too, and initData then rebuilds the pages and reloads the Qb
                        // tab if it is current.
                        dom = "1";
                        otherStoreId = jsonObject.get("err_msg").getAsString();
                        Constant.StoreId = otherStoreId;
                        initData();
                    }
                }else {
                    // Any other err_code is handed to ResultManager.resolveEntity, and only the
                    // first AllOrderListVo of its result is used.
                    ResultManager<AllOrderListVo> manager = new ResultManager<>();
                    List<AllOrderListVo> nearbyDataList = manager.resolveEntity(AllOrderListVo.class, result, "全部订单页面");
                    // A null result, a null first element or an empty order_list adds no rows and
                    // leaves the tab's hasMore flag unchanged.
                    if (nearbyDataList != null && nearbyDataList.get(0) != null && nearbyDataList.get(0).getOrder_list() != null && nearbyDataList.get(0).getOrder_list().size() > 0) {
                        // The tab is the one currIndex pointed to when the request was sent, not
                        // when the response arrives.
                        if (requestIndex == Constant.Order.all) {
                            for (int i = 0; i < nearbyDataList.get(0).getOrder_list().size(); i++) {
                                listDataForQb.add(nearbyDataList.get(0).getOrder_list().get(i));
                            }
                            adapterForQb.notifyDataSetChanged();
                            // hasMore stays true for any next_page value except the string
                            // "false". Example: page 1 with 10 orders and next_page "2" appends 10
                            // rows and keeps hasMoreForQb true, so the next load-more asks for
                            // page 2.
                            hasMoreForQb = !nearbyDataList.get(0).getNext_page().equals("false");
                        } else if (requestIndex == Constant.Order.daifukuan) {
                            for (int i = 0; i < nearbyDataList.get(0).getOrder_list().size(); i++) {
                                listDataForDfk.add(nearbyDataList.get(0).getOrder_list().get(i));
                            }
                            adapterForDfk.notifyDataSetChanged();
                            hasMoreForDfk = !nearbyDataList.get(0).getNext_page().equals("false");
                        } else if (requestIndex == Constant.Order.daifahuo) {
                            for (int i = 0; i < nearbyDataList.get(0).getOrder_list().size(); i++) {
                                listDataForDfh.add(nearbyDataList.get(0).getOrder_list().get(i));
                            }
                            adapterForDfh.notifyDataSetChanged();
                            hasMoreForDfh = !nearbyDataList.get(0).getNext_page().equals("false");
                        } else if (requestIndex == Constant.Order.yifahuo) {
                            for (int i = 0; i < nearbyDataList.get(0).getOrder_list().size(); i++) {
                                listDataForDsh.add(nearbyDataList.get(0).getOrder_list().get(i));
                            }
                            adapterForDsh.notifyDataSetChanged();
                            hasMoreForDsh = !nearbyDataList.get(0).getNext_page().equals("false");
                        } else if (requestIndex == Constant.Order.yiwancheng) {
                            for (int i = 0; i < nearbyDataList.get(0).getOrder_list().size(); i++) {
                                listDataForYwc.add(nearbyDataList.get(0).getOrder_list().get(i));
                            }
                            adapterForYwc.notifyDataSetChanged();
                            hasMoreForYwc = !nearbyDataList.get(0).getNext_page().equals("false");
                        }
                    }
                }
                // Runs after both the 30001 branch and the data branch; a failed request reaches
                // onFailure instead.
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Failure only hides the dialog. The rows and the page counter keep their values,
                // so a counter already advanced by onLoadMore stays advanced.
                hideProgressDialog();
            }
        });
    }



    @Override
    public void onRefresh() {
        // A pull-down waits one second and then only ends the current tab's indicators through
        // onLoad; it sends no request and leaves the rows as they are.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                onLoad();
            }
        }, 1000);
    }

    @Override
    public void onLoadMore() {
        // After one second the current tab either shows a no-more-data toast, or advances its page
        // counter and requests that page with loadMore true.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Any currIndex that is not one of the first four constants falls through to the
                // final else and is treated as the Ywc tab.
                if (currIndex==Constant.Order.all){
                    if (!hasMoreForQb) {
                        ToastTools.showShort(getResString(R.string.alert_yiwugengduoshuju));
                        onLoad();
                        return;
                    }else {
                        currPositonForQb++;
                        allOrderPage(true);
                    }
                }else if (currIndex==Constant.Order.daifukuan){
                    if (!hasMoreForDfk) {
                        ToastTools.showShort(getResString(R.string.alert_yiwugengduoshuju));
                        onLoad();
                        return;
                    }else {
                        currPositonForDfk++;
                        allOrderPage(true);
                    }
                }else if (currIndex==Constant.Order.daifahuo){
                    if (!hasMoreForDfh) {
                        ToastTools.showShort(getResString(R.string.alert_yiwugengduoshuju));
                        onLoad();
                        return;
                    }else {
                        currPositonForDfh++;
                        allOrderPage(true);
                    }
                }else if (currIndex==Constant.Order.yifahuo){
                    if (!hasMoreForDsh) {
                        ToastTools.showShort(getResString(R.string.alert_yiwugengduoshuju));
                        onLoad();
                        return;
                    }else {
                        currPositonForDsh++;
                        allOrderPage(true);
                    }
                }else {
                    if (!hasMoreForYwc) {
                        ToastTools.showShort(getResString(R.string.alert_yiwugengduoshuju));
                        onLoad();
                        return;
                    }else {
                        currPositonForYwc++;
                        allOrderPage(true);
                    }
                }
                // onLoad runs as soon as the request is sent, so the load-more indicator closes
                // before the reply arrives and the progress dialog covers the wait.
                onLoad();
            }
        }, 1000);
    }

    /**
     * Header tap handler bound to one page index.
     */
    public class MyOnClickListener implements View.OnClickListener {
        private int index = 0;

        public MyOnClickListener(int position) {
            index = position;
        }

        @Override
        public void onClick(View v) {
            // setCurrentItem makes the pager call onPageSelected when the page changes, and that
            // loads the tab. Setting currIndex here as well also covers a tap on the tab already
            // shown.
            all_order_viewPage.setCurrentItem(index);
            currIndex = index;
        }
    }

    /**
     * Keeps currIndex and the header colors in step with the page shown and starts each tab's
     * first load.
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {


        @Override
        public void onPageScrollStateChanged(int position) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int arg0) {
            // currIndex is set first because allOrderPage reads it to pick the type, the page and
            // the target list.
            currIndex = arg0;
            switch (currIndex) {
                case Constant.Order.daifukuan:
                    all_order_qb.setTextColor(getResources().getColor(R.color.black_666));
                    all_order_dfk.setTextColor(Constant.getMaincolor());
                    all_order_dfh.setTextColor(getResources().getColor(R.color.black_666));
                    all_order_dsh.setTextColor(getResources().getColor(R.color.black_666));
                    all_order_ywc.setTextColor(getResources().getColor(R.color.black_666));
                    // Requests the tab's current page counter only while its first-load flag is
                    // true; the flag is cleared before the call, so a quick second selection does
                    // not send a second request.
                    if (isFirst1) {
                        isFirst1 = false;
                        allOrderPage(false);
                    }
                    // With rows present, ListviewHelper resizes the list to fit its children. Rows
                    // from the request just sent arrive later and are not counted in this resize.
                    if (listDataForDfk.size()>0){
                        ListviewHelper.setListViewHeightBasedOnChildren(xListViewForDfk);
                    }
                    break;
                case Constant.Order.daifahuo:
                    all_order_qb.setTextColor(getResources().getColor(R.color.black_666));
                    all_order_dfk.setTextColor(getResources().getColor(R.color.black_666));
                    all_order_dfh.setTextColor(Constant.getMaincolor());
                    all_order_dsh.setTextColor(getResources().getColor(R.color.black_666));
                    all_order_ywc.setTextColor(getResources().getColor(R.color.black_666));
                    if (isFirst2) {
                        isFirst2 = false;
                        allOrderPage(false);
                    }
                    if (listDataForDfh.size()>0){
                        ListviewHelper.setListViewHeightBasedOnChildren(xListViewForDfh);
                    }
                    break;
                case Constant.Order.yifahuo:
                    all_order_qb.setTextColor(getResources().getColor(R.color.black_666));
                    all_order_dfk.setTextColor(getResources().getColor(R.color.black_666));
                    all_order_dfh.setTextColor(getResources().getColor(R.color.black_666));
                    all_order_dsh.setTextColor(Constant.getMaincolor());
                    all_order_ywc.setTextColor(getResources().getColor(R.color.black_666));
                    if (isFirst3) {
                        isFirst3 = false;
                        allOrderPage(false);
                    }
                    if (listDataForDsh.size()>0){
                        ListviewHelper.setListViewHeightBasedOnChildren(xListViewForDsh);
                    }
                    break;
                case Constant.Order.yiwancheng:
                    all_order_qb.setTextColor(getResources().getColor(R.color.black_666));
                    all_order_dfk.setTextColor(getResources().getColor(R.color.black_666));
                    all_order_dfh.setTextColor(getResources().getColor(R.color.black_666));
                    all_order_dsh.setTextColor(getResources().getColor(R.color.black_666));
                    all_order_ywc.setTextColor(Constant.getMaincolor());
                    if (isFirst4) {
                        isFirst4 = false;
                        allOrderPage(false);
                    }
                    if (listDataForYwc.size()>0){
                        ListviewHelper.setListViewHeightBasedOnChildren(xListViewForYwc);
                    }
                    break;
                // Covers the Qb tab and any index not matched by the cases above.
                default:
                    all_order_qb.setTextColor(Constant.getMaincolor());
                    all_order_dfk.setTextColor(getResources().getColor(R.color.black_666));
                    all_order_dfh.setTextColor(getResources().getColor(R.color.black_666));
                    all_order_dsh.setTextColor(getResources().getColor(R.color.black_666));
                    all_order_ywc.setTextColor(getResources().getColor(R.color.black_666));
                    // isFirst is false once tab 0 was loaded (at start or here), so coming back
                    // to it shows the rows it has.
                    if (isFirst) {
                        isFirst = false;
                        allOrderPage(false);
                    }
                    if (listDataForQb.size()>0){
                        ListviewHelper.setListViewHeightBasedOnChildren(xListViewForQb);
                    }
                    break;
            }
        }
    }

    /**
     * Ends the pull-to-refresh and load-more indicators and updates the refresh-time text for the
     * tab currIndex points to when it runs. That can differ from the pulled tab if the user
     * switched tabs during the one-second delay.
     */
    private void onLoad() {
        if (currIndex == Constant.Order.all) {
            xListViewForQb.stopRefresh();
            xListViewForQb.stopLoadMore();
            xListViewForQb.setRefreshTime(getResString(R.string.pull_up_down_ganggang));
        } else if (currIndex == Constant.Order.daifukuan) {
            xListViewForDfk.stopRefresh();
            xListViewForDfk.stopLoadMore();
            xListViewForDfk.setRefreshTime(getResString(R.string.pull_up_down_ganggang));
        } else if (currIndex == Constant.Order.daifahuo) {
            xListViewForDfh.stopRefresh();
            xListViewForDfh.stopLoadMore();
            xListViewForDfh.setRefreshTime(getResString(R.string.pull_up_down_ganggang));
        } else if (currIndex == Constant.Order.yifahuo) {
            xListViewForDsh.stopRefresh();
            xListViewForDsh.stopLoadMore();
            xListViewForDsh.setRefreshTime(getResString(R.string.pull_up_down_ganggang));
        } else if(currIndex==Constant.Order.yiwancheng){
            xListViewForYwc.stopRefresh();
            xListViewForYwc.stopLoadMore();
            xListViewForYwc.setRefreshTime(getResString(R.string.pull_up_down_ganggang));
        }
    }

    //注册广播
    public void registerBoradcastReceiver(){
        // The filter holds only ALL_ORDER_ACTIVITY_BRD, which the receiver checks again.
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(BRDConstant.ALL_ORDER_ACTIVITY_BRD);
        //注册广播
        registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initGui; Android reports a leaked receiver when an
        // activity is destroyed without unregistering it.
        unregisterReceiver(mBroadcastReceiver);
    }
}
