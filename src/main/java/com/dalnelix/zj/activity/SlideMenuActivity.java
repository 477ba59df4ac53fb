/*
 * Shows a two-column grid of products for a goods group, with a horizontal strip of group titles,
 * a keyword search box, and pull-to-refresh and load-more paging. Groups arrive in the intent, and
 * the first group is selected at start. Title clicks, searches, refreshes and load-more each set
 * pagee and call the controller, which answers through onSuccess or onFailure. Those callbacks
 * share pagee, has_next and pro_list: page 1 replaces the rows, later pages append, and a failed
 * later page steps pagee back. Whether the search box holds text decides if load-more continues
 * the search or the group listing.
 */
package com.dalnelix.zj.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.dalnelix.zj.R;
import com.dalnelix.zj.activity.base.BABaseActivity;
import com.dalnelix.zj.adapter.C_GroupGood4TitleAdapter;
import com.dalnelix.zj.adapter.RecommendProListRvAdap;
import com.dalnelix.zj.controller.IServiece;
import com.dalnelix.zj.controller.PublicController;
import com.dalnelix.zj.entity.ContentGoodsGroup01Vo;
import com.dalnelix.zj.entity.ProList;
import com.dalnelix.zj.entity.ProductListBean;
import com.dalnelix.zj.event.ItemClick;
import com.dalnelix.zj.scrollview.HorizontalListView;
import com.dalnelix.zj.utils.ToastTools;

import java.util.ArrayList;
import java.util.List;

public class SlideMenuActivity extends BABaseActivity implements IServiece.IProList{


    @Bind(R.id.webview_title_text)
    TextView webviewTitleText;

    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.btn_go_search)
    ImageView btnGoSearch;
    @Bind(R.id.rl_search_bg)
    RelativeLayout rlSearchBg;
    @Bind(R.id.lv_menu_title)
    HorizontalListView lvMenuTitle;
    @Bind(R.id.rv_menu_recommend_list)
    RecyclerView rvMenuRecommendList;
    @Bind(R.id.smart_menu_refresh)
    SmartRefreshLayout smartMenuRefresh;

    private RecommendProListRvAdap adap;
    /**
     * Set from each successful response's next-page flag. It starts true, so load-more may request
     * a page before any response has arrived.
     */
    private boolean has_next=true;
    /**
     * Page to request next. The value 1 makes onSuccess replace pro_list rather than append, and
     * both callbacks branch on it.
     */
    private int pagee=1;

    private String group_type;//类型
    private String groupId;//组id
    private C_GroupGood4TitleAdapter titleAdapter;
    private ArrayList<ContentGoodsGroup01Vo> goods_group_list;//所有的组
    private List<String> titleList;
    private int title_style;
    private List<ProductListBean> pro_list;
    private PublicController controller;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_slide_menu;
    }

    /**
     * Reads the group type, the title style (default 2) and the group list from the intent, then
     * builds both adapters and selects the first group through setTitle. initAction registers a
     * listener on adap, so this method must run before it.
     */
    @Override
    protected void initGui() {
        webviewTitleText.setText("商品分组");
        group_type = getIntent().getStringExtra("group_type");
        title_style = getIntent().getIntExtra("title_style",2);
        goods_group_list = (ArrayList<ContentGoodsGroup01Vo>) getIntent().getSerializableExtra("goods_group_list");

        controller=new PublicController();
        titleList=new ArrayList<>();
        titleAdapter=new C_GroupGood4TitleAdapter(activity,titleList,title_style);
        lvMenuTitle.setAdapter(titleAdapter);
        setTitle();

        controller=new PublicController();
        pro_list=new ArrayList<>();
        // The adapter is built on pro_list, and onSuccess hands it the same list after each
        // change.
        adap=new RecommendProListRvAdap(activity,pro_list);
        rvMenuRecommendList.setLayoutManager(new GridLayoutManager(activity,2));
        rvMenuRecommendList.setAdapter(adap);

        smartMenuRefresh.setRefreshHeader(new ClassicsHeader(activity));
        smartMenuRefresh.setRefreshFooter(new ClassicsFooter(activity));

    }

    @Override
    protected void initAction() {
        smartMenuRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always reloads page 1 of the group listing and clears any search text,
                // so later load-more follows the group listing too. Load-more stays off until
                // onSuccess re-enables it from has_next, or onFailure restores the previous
                // has_next.
                smartMenuRefresh.setEnableLoadMore(false);
                pagee=1;
                etSearch.setText("");
                getRecommendList();
            }
        });
        smartMenuRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Refresh is disabled while a page loads. onSuccess or onFailure re-enables it.
                smartMenuRefresh.setEnableRefresh(false);
                if(has_next){
                    pagee++;
                    // Load-more continues whichever feed the box implies: with text in it, the
                    // next search page; otherwise the next group page.
                    if(etSearch.getText().toString().trim().length()>0){
                        getSearchPro(etSearch.getText().toString().trim());
                    }else{
                        getRecommendList();
                    }
                }else{
                    ToastTools.showShort("没有更多了");
                    smartMenuRefresh.finishLoadMore();
                }
            }
        });

        adap.setItemClickLitener(new ItemClick() {
            @Override
            public void itemClick(View v, int position) {
                // Guards against a click arriving while the list is empty. The position is used
                // directly as an index into the adapter's list.
                if(adap.getList()!=null&&adap.getList().size()>0){
                    display.goProDetail(adap.getList().get(position).getProduct_id(),adap.getList().get(position).getName());
                }
            }
        });

        lvMenuTitle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(titleList!=null&&titleList.size()>0){
                    // setTitle skips null titles, so the title position is mapped back to the
                    // matching goods_group_list index.
                    int index=0;
                    // Example: groups with titles [A, null, B] give titles [A, B]. Clicking
                    // position 1 gives index 0 (A, seen becomes 0), then index 1 (null, skipped),
                    // then index 2 (B, seen becomes 1, which matches), so index is 2.
                    for(int seen=-1;index<goods_group_list.size();index++){
                        if(goods_group_list.get(index).getTitle()!=null&&++seen==position) break;
                    }
                    groupId=goods_group_list.get(index).getGroup_id();
                    // Switching group restarts at page 1 of the group listing and clears the
                    // search, so load-more follows the new group.
                    showProgressDialog();
                    pagee=1;
                    etSearch.setText("");
                    getRecommendList();
                }
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                // Only the search action is consumed, including when the box is empty and only a
                // prompt is shown. Other editor actions return false and fall through to default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if(etSearch.getText().toString().trim().length()>0){
                        pagee=1;
                        showProgressDialog();
                        getSearchPro(etSearch.getText().toString().trim());
                    }else{
                        ToastTools.showShort("输入搜索关键词");
                    }
                    flag = true;
                }
                return flag;
            }
        });

    }

    @Override
    protected void initData() {
        showProgressDialog();
        getRecommendList();
    }

    /**
     * Selects the first group's id even if that group has no title, and lists only non-null
     * titles, so title positions can lag behind group indexes. With a null or empty group list,
     * groupId stays null and the strip stays empty.
     */
    private void setTitle() {
        if(goods_group_list!=null&&goods_group_list.size()>0){
            groupId=goods_group_list.get(0).getGroup_id();
            titleList.clear();
            for (ContentGoodsGroup01Vo goodsGroupBean : goods_group_list) {
                if(goodsGroupBean.getTitle()!=null)
                    titleList.add(goodsGroupBean.getTitle());
            }
            titleAdapter.setList(titleList);
        }
    }

    /**
     * Both requests send pagee and groupId as they stand at call time, so callers set pagee first.
     * The keyword search is scoped to the current group.
     */
    private void getRecommendList(){ controller.getGoodsByGroup(pagee, groupId, group_type, this); }

    private void getSearchPro(String keyword){
        controller.getSearchProList(pagee, keyword, groupId, this);
    }

    /**
     * With pagee at 1 it clears existing rows and ends a refresh. Otherwise it ends a load-more
     * and re-enables the refresh that onLoadMore turned off. Example: after two pages of 10 rows,
     * pro_list holds 20; a refresh clears it and fills it with the new page-1 rows.
     */
    @Override
    public void onSuccess(ProList proList) {
        hideProgressDialog();
        if(pagee==1){
            pro_list.clear();
            smartMenuRefresh.finishRefresh();
        }else{
            smartMenuRefresh.finishLoadMore();
            smartMenuRefresh.setEnableRefresh(true);
        }
        // A null response leaves has_next and the load-more setting unchanged, and does not hand
        // the list to the adapter.
        if(proList!=null){
            has_next=proList.isNext_page();
            smartMenuRefresh.setEnableLoadMore(has_next);
            // An empty page adds no rows; the adapter is handed the list either way, so a page 1
            // with no rows shows the cleared list.
            if(proList.getProduct_list()!=null&&proList.getProduct_list().size()>0) {
                pro_list.addAll(proList.getProduct_list());
            }
            adap.setList(pro_list);
        }
    }

    /**
     * Clears the progress dialog, finishes the refresh or load-more indicator, and steps pagee
     * back after a failed load-more.
     */
    @Override
    public void onFailure(String error) {
        hideProgressDialog();
        if(pagee==1){
            smartMenuRefresh.finishRefresh();
            // After a failed page-1 load the earlier has_next is kept, so load-more returns to the
            // state it had before the refresh turned it off.
            smartMenuRefresh.setEnableLoadMore(has_next);
        }else{
            // Stepping back makes the next load-more ask for the same page again. For example, a
            // failed request for page 3 leaves pagee at 2.
            pagee--;
            smartMenuRefresh.finishLoadMore();
            smartMenuRefresh.setEnableRefresh(true);
        }
        ToastTools.showShort(error);
    }

    @OnClick(R.id.btn_go_search)
    public void onViewClicked() {
        // Behaves like the keyboard search action: a non-empty trimmed keyword restarts the search
        // at page 1 within the current group, and an empty one only shows a prompt.
        if(etSearch.getText().toString().trim().length()>0){
            pagee=1;
            showProgressDialog();
            getSearchPro(etSearch.getText().toString().trim());
        }else{
            ToastTools.showShort("输入搜索关键词");
        }
    }
}
