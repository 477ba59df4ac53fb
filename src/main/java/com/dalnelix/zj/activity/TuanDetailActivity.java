/*
 * Shows a group-buy detail screen and drives the purchase pop-up that opens from it. initAction
 * reads the id from the intent and wires the adapters and listeners, and initData then fetches the
 * detail, which setView spreads over the banner, option grid, product text, status and team list.
 * Tapping an option fetches that option's info; setAlert fills the pop-up and gives each property
 * group its first value as the default. Each property tap rebuilds a "pid:vid;..." key, looks up
 * the matching SKU and updates sku_id, price, stock and the buy button. Buying sends tuan_id,
 * item_id, sku_id and the entered count, and on success opens payment and closes the screen.
 */
package com.dalnelix.zj.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dalnelix.zj.R;
import com.dalnelix.zj.activity.base.BABaseActivity;
import com.dalnelix.zj.adapter.ExpandCateAdapter;
import com.dalnelix.zj.adapter.TuanTeamRvAdap;
import com.dalnelix.zj.adapter.TuanTypeRvAdap;
import com.dalnelix.zj.adapter.base.ImageNormalAdapter2;
import com.dalnelix.zj.binner.BannerView;
import com.dalnelix.zj.binner.OnBannerClickListener;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.controller.ActivityController;
import com.dalnelix.zj.controller.IServiece;
import com.dalnelix.zj.entity.ContentImageAdNavListVo;
import com.dalnelix.zj.entity.PropertyListBean;
import com.dalnelix.zj.entity.SkuListBean;
import com.dalnelix.zj.entity.TuanModal;
import com.dalnelix.zj.event.ItemClick;
import com.dalnelix.zj.utils.AutoLineTextView;
import com.dalnelix.zj.utils.SizeUtil;
import com.dalnelix.zj.utils.StringTools;
import com.dalnelix.zj.utils.ToastTools;
import com.dalnelix.zj.xrecyclerview.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Bound fields are package-private so the binder in the same package can assign them; they are
 * usable only after ButterKnife.bind in initGui.
 */
public class TuanDetailActivity extends BABaseActivity {
    @Bind(R.id.webview_title_text)
    TextView webviewTitleText;
    @Bind(R.id.bv_skill_pic)
    BannerView bvSkillPic;
    @Bind(R.id.tv_is_self)
    TextView tvIsSelf;
    @Bind(R.id.tv_pro_name)
    TextView tvProName;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.iv_like)
    ImageView ivLike;
    @Bind(R.id.iv_share)
    ImageView ivShare;
    @Bind(R.id.tv_sold)
    TextView tvSold;
    @Bind(R.id.rv_tuan_type)
    MyRecyclerView rvTuanType;
    @Bind(R.id.tv_spxq)
    TextView tvSpxq;
    @Bind(R.id.tv_ptsm)
    TextView tvPtsm;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    @Bind(R.id.wv_tuan_detail)
    WebView wvTuanDetail;
    @Bind(R.id.tv_staus)
    TextView tvStaus;
    @Bind(R.id.tv_tuan_alert_title)
    TextView tvTuanAlertTitle;
    @Bind(R.id.tv_alert_desc)
    TextView tvAlertDesc;
    @Bind(R.id.iv_alert_pic)
    ImageView ivAlertPic;
    @Bind(R.id.tv_alert_name)
    TextView tvAlertName;
    @Bind(R.id.tv_alert_price)
    TextView tvAlertPrice;
    @Bind(R.id.et_alert_number)
    EditText etAlertNumber;
    @Bind(R.id.btn_alert_gobuy)
    Button btnAlertGobuy;
    @Bind(R.id.ll_alert_tuan)
    LinearLayout llAlertTuan;
    @Bind(R.id.btn_close)
    View btnClose;
    @Bind(R.id.tv_alert_quantity)
    TextView tvAlertQuantity;
    @Bind(R.id.tv_alert_limit)
    TextView tvAlertLimit;
    @Bind(R.id.btn_team_more)
    TextView btn_team_more;
    @Bind(R.id.eplv_property)
    ExpandableListView eplv_property;
    @Bind(R.id.rv_tuan_team)
    RecyclerView rv_tuan_team;
    @Bind(R.id.ll_tuan_team)
    LinearLayout ll_tuan_team;
    @Bind(R.id.rv_tuan_team_all)
    RecyclerView rvTuanTeamAll;
    @Bind(R.id.ll_alert_tuan_wanted)
    LinearLayout llAlertTuanWanted;

    /**
     * Created in initAction; every network call on this screen goes through it, so initData
     * depends on initAction having run first.
     */
    private ActivityController controller;
    /**
     * Intent extra key under which callers pass the id that is read in initAction.
     */
    public static String tuanId_TAG="tuanId_TAG";
    /**
     * sharePic is taken from the first banner image and is used both for the pop-up picture and
     * for the share poster. shareName and sharePrice are read from the views at share time.
     */
    private String tuan_id,shareName="",sharePic="",sharePrice="";
    /**
     * setView replaces this reference with the response's list. The option click listener reads
     * the field, so positions always index the list the adapter currently holds.
     */
    private List<TuanModal.TuanConfigBean> typeList;
    private TuanTypeRvAdap adap;
    /**
     * current is 1 for the product detail tab and 2 for the group-buy explanation tab. limitCount
     * caps the plus button and is set from buyer_quota before setAlert prints it.
     */
    private int current=1,limitCount=1;
    /**
     * quantity is the product-level stock string, shown only when an option has no SKUs. pro_info
     * and activitu_info hold the HTML for the two tabs.
     */
    private String quantity="",pro_info="",activitu_info="";
    private boolean islike=false;
    /**
     * item_id is set by setAlert. sku_id is "" when the chosen properties match no SKU and "0"
     * when the option has no SKU list.
     */
    private String item_id="0",sku_id="";
    /**
     * Up to three property slots. pid, pid1, vid and vid1 start as null and pid2 and vid2 as "",
     * until setAlert seeds them.
     */
    private String proper_str="",pid,pid1,vid,vid1,pid2="",vid2="";
    private ExpandCateAdapter expandCateAdapter;
    private List<SkuListBean> skuBeanList;
    /**
     * setAlert swaps in the response's lists. The property tap callback reads these fields rather
     * than capturing them, so it always sees the current lists.
     */
    private List<PropertyListBean> propertyBeanList;
    private List<TuanModal.TeamListBean> teamList;
    private TuanTeamRvAdap teamRvAdap;
    @Override
    protected int getContentLayout() {
        return R.layout.activity_tuan_detail;
    }

    /**
     * Binding comes first because every following line uses bound fields.
     */
    @Override
    protected void initGui() {
        ButterKnife.bind(this);
        tvIsSelf.setBackground(SizeUtil.getRoundDrawable(tvIsSelf,10,new int[]{5,3,5,3}));
        tvPrice.setTextColor(Constant.getMaincolor());
        tvSpxq.setTextColor(Constant.getMaincolor());
        tvTuanAlertTitle.setTextColor(Constant.getMaincolor());
        tvAlertPrice.setTextColor(Constant.getMaincolor());
        btnAlertGobuy.setBackgroundColor(Constant.getMaincolor());
        // The page starts at 50% scale with text enlarged to 300%. Wide viewport plus overview
        // mode fit the page to the screen width, and JavaScript is enabled for the loaded HTML.
        wvTuanDetail.setInitialScale(50);
        WebSettings webSettings=wvTuanDetail.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setTextZoom(300);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        eplv_property.setGroupIndicator(null);//去掉自带箭头
    }

    @Override
    protected void initAction() {
        // Reads the id that getDetail later sends, and the buy request reuses it.
        tuan_id=getIntent().getStringExtra(tuanId_TAG);
        controller=new ActivityController();
        typeList=new ArrayList<>();
        adap=new TuanTypeRvAdap(activity,typeList);
        // Options are laid out in a four-column grid.
        rvTuanType.setLayoutManager(new GridLayoutManager(activity,4));
        rvTuanType.setAdapter(adap);
        adap.setItemClickLitener(new ItemClick() {
            @Override
            public void itemClick(View v, int position) {
                if(typeList!=null&&typeList.size()>0){
                    TuanModal.TuanConfigBean bean=typeList.get(position);
                    // The bean travels with the request so setAlert can later read its grade type
                    // and price and take its item id.
                    getInfo(typeList.get(position).getItem_id(),bean);
                }
            }
        });
        propertyBeanList=new ArrayList<>();
        expandCateAdapter=new ExpandCateAdapter(this,propertyBeanList);
        eplv_property.setAdapter(expandCateAdapter);
        // Returning true consumes group taps, so groups neither collapse nor expand.
        eplv_property.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                //设置不能点击缩回/展开
                return true;
            }
        });
        // The adapter reports a tap as (group, item). Groups 0, 1 and 2 map to vid, vid1 and vid2;
        // later groups have no slot. After each tap the matching SKU's id, price and stock
        // are refreshed; if no SKU matches, sku_id is cleared and the buy button is disabled.
        expandCateAdapter.setiGetId(new ExpandCateAdapter.IGetSku() {
            @Override
            public void getId(int groupPosition, int itemPosition) {
                if(propertyBeanList!=null&&propertyBeanList.size()>0){
                    switch (groupPosition){
                        case 0:
                            vid=propertyBeanList.get(groupPosition).getValues().get(itemPosition).getVid();
                            break;
                        case 1:
                            vid1=propertyBeanList.get(groupPosition).getValues().get(itemPosition).getVid();
                            break;
                        case 2:
                            vid2=propertyBeanList.get(groupPosition).getValues().get(itemPosition).getVid();
                            break;
                    }
                    showSku(getSku_id(skuBeanList,propertyBeanList));
                }
            }
        });
        // One adapter feeds both the inline team list and the full-list overlay, so a single
        // setList updates both.
        teamList=new ArrayList<>();
        teamRvAdap=new TuanTeamRvAdap(activity,teamList);
        rv_tuan_team.setLayoutManager(new LinearLayoutManager(activity));
        rv_tuan_team.setAdapter(teamRvAdap);
        rvTuanTeamAll.setLayoutManager(new LinearLayoutManager(activity));
        rvTuanTeamAll.setAdapter(teamRvAdap);
        teamRvAdap.setItemClickLitener(new ItemClick() {
            @Override
            public void itemClick(View v, int position) {
                if(teamList.size()>0){
                    // Opens the join flow with the tuan, team and item ids of the tapped team.
                    display.goTuanJoin(teamList.get(position).getTuan_id(),teamList.get(position).getTeam_id(),teamList.get(position).getItem_id());
                }
            }
        });
    }

    /**
     * Runs after initAction, which supplies tuan_id and controller.
     */
    @Override
    protected void initData() {
        getDetail(tuan_id);
    }

    /**
     * Builds the key from as many slots as there are groups (at most three) and returns the first
     * SKU whose properties string equals it exactly, or null. Example: pids {"1","2",x} and vids
     * {"10","20",y} with two groups give "1:10;2:20;", trimmed to "1:10;2:20". The caller must
     * pass at least one group, because with none the key is empty and the trim throws.
     */
    private SkuListBean getSku_id(List<SkuListBean> list,List<PropertyListBean> propertyBeanList){
        SkuListBean skuListBean=null;
        String[]pids={pid,pid1,pid2};
        String[]vids={vid,vid1,vid2};
        proper_str="";
        // Only three slots exist, so groups past the third are left out of the key.
        // Groups not yet seeded leave null in the slot, which
        // appears in the key as "null".
        for(int i=0;i<propertyBeanList.size()&&i<pids.length;i++){
            proper_str=proper_str+pids[i]+":"+vids[i]+";";
        }
        // Drops the trailing ';' so the key uses the same separators as a SKU's properties string.
        proper_str=proper_str.substring(0,proper_str.length()-1);
        for(int i=0;list!=null&&i<list.size();i++){
            if(list.get(i).getProperties().equals(proper_str)){
                skuListBean=list.get(i);
                break;
            }
        }
        return skuListBean;
    }

    /**
     * Fills the purchase pop-up from an option's info response. The property slots are seeded
     * before the default SKU lookup, because that lookup reads them.
     */
    private void setAlert(TuanModal tuanModal, TuanModal.TuanConfigBean bean){
        item_id=bean.getItem_id();
        tvTuanAlertTitle.setText(webviewTitleText.getText().toString());
        // A grade type of 0 shows the rules for an unlimited head count; any other value shows the
        // fixed head-count rules.
        int tuantype=bean.getGrade_type();
        Glide.with(activity).load(sharePic).placeholder(R.drawable.empty_default)
                .error(R.drawable.empty_default).into(ivAlertPic);
        tvAlertName.setText(tvProName.getText().toString());
        // Prints the purchase limit with the count in the main color, which is why getInfo sets
        // limitCount before calling this method.
        AutoLineTextView.setSomeColor(tvAlertLimit, Constant.getMaincolor(), "购买数量(限购", limitCount + "", "件)");
        if(tuantype==0){//不限定人次
            tvAlertDesc.setText("1、开团或参团需预付起步价\n\n2、最终参团价由最终参团人次决定\n\n3、不限团团长可随时结束拼团\n\n4、拼团结束后，退还起步价和成团差额");
        }else {//限定人次
            tvAlertDesc.setText("1、本团为限定人次拼团\n\n2、人次达标即可拼团\n\n3、拼团结束时人次未达标，即失败，退还金额");
        }
        if(tuanModal.getProperty_list()!=null&&tuanModal.getProperty_list().size()>0){
            eplv_property.setVisibility(View.VISIBLE);
            // Lists from an earlier option are replaced, so later taps and lookups all use this
            // option's properties and SKUs.
            propertyBeanList=tuanModal.getProperty_list();
            skuBeanList=tuanModal.getSku_list();
            expandCateAdapter.setGroupList(propertyBeanList);
            expandCateAdapter.refresh(eplv_property);
            proper_str="";
            // Each group's first value becomes its default selection. Slots past the group count
            // may keep values from an earlier option, but getSku_id reads only as many slots as
            // there are groups.
            for(int i=0;i<propertyBeanList.size();i++){
                switch (i){
                    case 0:
                        pid=propertyBeanList.get(0).getPid();
                        vid=propertyBeanList.get(0).getValues().get(0).getVid();
                        break;
                    case 1:
                        pid1=propertyBeanList.get(1).getPid();
                        vid1=propertyBeanList.get(1).getValues().get(0).getVid();
                        break;
                    default:
                        pid2=propertyBeanList.get(2).getPid();
                        vid2=propertyBeanList.get(2).getValues().get(0).getVid();
                        break;
                }
            }
        }else{
            eplv_property.setVisibility(View.GONE);
        }
        // The SKU matching the default property key is shown; without properties the first SKU
        // is used.
        if(tuanModal.getSku_list()!=null&&tuanModal.getSku_list().size()>0){
            // Starts from the first SKU. With properties the default key's match replaces it, and
            // if nothing matches showSku disables the buy button.
            SkuListBean defaultSku=tuanModal.getSku_list().get(0);
            if(tuanModal.getProperty_list()!=null&&tuanModal.getProperty_list().size()>0){
                defaultSku=getSku_id(skuBeanList,propertyBeanList);
            }
            showSku(defaultSku);
        }else {
            // "0" marks an option without SKUs; price then comes from the option bean and stock
            // from the product's quantity.
            sku_id="0";
            tvAlertPrice.setText("￥"+bean.getPrice());
            tvAlertQuantity.setText("库存："+quantity);
        }
    }

    /**
     * The progress dialog is hidden on both outcomes. A null model leaves the screen unfilled and
     * shows no message.
     */
    private void getDetail(String id){
        showProgressDialog();
        controller.getTuanDetail(id, new IServiece.ITuanDetail() {
            @Override
            public void onSuccess(TuanModal tuanModal) {
                hideProgressDialog();
                if(tuanModal!=null){
                    setView(tuanModal);
                }
            }

            @Override
            public void onFailure(String s) {
                hideProgressDialog();
                ToastTools.showShort(s);
            }
        });
    }

    /**
     * The pop-up is shown only when the response carries a product.
     */
    private void getInfo(String item,TuanModal.TuanConfigBean bean){
        showProgressDialog();
        controller.getTuanInfo(tuan_id, item, "", new IServiece.ITuanDetail() {
            @Override
            public void onSuccess(TuanModal tuanModal) {
                hideProgressDialog();
                if(tuanModal!=null&&tuanModal.getProduct()!=null){
                    llAlertTuan.setVisibility(View.VISIBLE);
                    // buyer_quota is parsed before setAlert because the limit label and the plus
                    // button both read limitCount.
                    limitCount=Integer.parseInt(tuanModal.getProduct().getBuyer_quota());
                    setAlert(tuanModal,bean);
                }
            }

            @Override
            public void onFailure(String s) {
                hideProgressDialog();
                ToastTools.showShort(s);
            }
        });
    }

    /**
     * Callers pass a non-null model; a missing product leaves the self-support tag hidden.
     */
    private void setView(TuanModal tuanModal){
        // The self-support tag is shown only when the product exists and its is_self_support is 0.
        tvIsSelf.setVisibility(tuanModal.getProduct()!=null&&tuanModal.getProduct().getIs_self_support()==0?View.VISIBLE:View.GONE);
        if(tuanModal.getProduct_image_list()!=null&&tuanModal.getProduct_image_list().size()>0){
            initBanner(tuanModal.getProduct_image_list());
        }
        if(tuanModal.getTuan_config_list()!=null&& tuanModal.getTuan_config_list().size()>0){
            // The same list object goes to the adapter and the field, so a clicked position
            // indexes the row that was tapped.
            typeList=tuanModal.getTuan_config_list();
            adap.setList(typeList);
        }
        if(tuanModal.getProduct()!=null){
            TuanModal.ProductBean product=tuanModal.getProduct();
            tvProName.setText(product.getProduct_name()!=null?product.getProduct_name():"");
            tvPrice.setText("￥"+product.getPrice());
            tvSold.setText(product.getSales()!=null?"已售"+product.getSales():"");
            // The product HTML is kept for the detail tab and loaded right away, because current
            // starts at 1.
            if(product.getInfo()!=null&&!TextUtils.isEmpty(product.getInfo())){
                pro_info=product.getInfo();
                loadWebInfo(product.getInfo());
            }
            // Kept for the pop-up's stock line when an option has no SKU list.
            quantity=product.getQuantity();
        }
        if(tuanModal.getTuan()!=null){
            TuanModal.TuanBean tuan=tuanModal.getTuan();
            // Falls back to a fixed title when the response gives no name; setAlert later copies
            // this title into the pop-up.
            webviewTitleText.setText(tuan.getName()!=null?tuan.getName():"拼团活动");
            if(tuan.getInfo()!=null&&!TextUtils.isEmpty(tuan.getInfo())){
                activitu_info=tuan.getInfo();
            }
            // is_collect 0 shows the outline icon, and any other value the filled heart.
            ivLike.setBackgroundResource(tuan.getIs_collect()==0?R.drawable.icon_shoucang:R.drawable.product_heart_love);
            if(tuan.getStatus_txt()!=null){
                tvStaus.setVisibility(View.VISIBLE);
                tvStaus.setBackgroundColor(Constant.getMaincolor());
                tvStaus.setText(tuan.getStatus_txt());
            }else {
                tvStaus.setVisibility(View.GONE);
            }
        }
        // With no teams the whole team section is hidden.
        if(tuanModal.getTeam_list()!=null&&tuanModal.getTeam_list().size()>0){
            ll_tuan_team.setVisibility(View.VISIBLE);
            teamList=tuanModal.getTeam_list();
            teamRvAdap.setList(teamList);
        }else {
            ll_tuan_team.setVisibility(View.GONE);
        }
    }

    /**
     * The first image becomes sharePic, which the pop-up and the share poster use later. An empty
     * or null list leaves the banner and sharePic untouched.
     */
    private void initBanner(List<ContentImageAdNavListVo> images) {
        if (images != null && images.size() > 0) {
            sharePic=images.get(0).getImage();
            bvSkillPic.setAdapter(new ImageNormalAdapter2(activity,images, 0));
            if (images.size() == 1) {
                bvSkillPic.setHintGravity(-1);
            }
            bvSkillPic.setHintPadding(SizeUtil.dip2px(activity,10), 0, SizeUtil.dip2px(activity,10), SizeUtil.dip2px(activity,10));
            bvSkillPic.setOnBannerClickListener(new OnBannerClickListener() {

                @Override
                public void onItemClick(int position) {
                }
            });
        }
    }

    /**
     * Gives the active tab the main color and greys out the other; current decides which is
     * active.
     */
    private void setButtonStyle(){
        if(current==1){
            tvSpxq.setTextColor(Constant.getMaincolor());
            tvPtsm.setTextColor(getResources().getColor(R.color.black_666));
        }else {
            tvPtsm.setTextColor(Constant.getMaincolor());
            tvSpxq.setTextColor(getResources().getColor(R.color.black_666));
        }
    }

    @OnClick({R.id.iv_like, R.id.iv_share, R.id.tv_spxq, R.id.tv_ptsm, R.id.btn_alert_gobuy, R.id.btn_close
            , R.id.btn_team_more,R.id.ll_alert_tuan_wanted,R.id.btn_minus, R.id.btn_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_share:
                // Name and price are read from the views when tapped, so the price sent includes
                // the currency sign.
                shareName = tvProName.getText().toString();
                sharePrice = tvPrice.getText().toString();
                display.goSharePoster(sharePic,shareName,sharePrice,"pages/tuan/index","","1");
                break;
            case R.id.iv_like:
                if(islike){
                    ivLike.setBackgroundResource(R.drawable.icon_shoucang);
                    islike=false;
                }else {
                    ivLike.setBackgroundResource(R.drawable.product_heart_love);
                    islike=true;
                }
                break;
            // Opens the full team overlay; tapping the overlay itself hides it again.
            case R.id.btn_team_more:
                llAlertTuanWanted.setVisibility(View.VISIBLE);
                break;
            // Each tab stores current, restyles both labels and reloads the WebView with its saved
            // HTML; empty HTML shows the empty label instead.
            case R.id.tv_spxq:
                current=1;
                setButtonStyle();
                loadWebInfo(pro_info);
                break;
            case R.id.tv_ptsm:
                current=2;
                setButtonStyle();
                loadWebInfo(activitu_info);
                break;
            case R.id.btn_minus:
                // Empty or non-numeric text counts as 0. The count
                // is kept at 1 or more.
                int num=getInputNumber();
                // Example: text "3" becomes "2"; with "1", empty or non-numeric text nothing
                // changes.
                if(num>1){
                    num--;
                    etAlertNumber.setText(""+num);
                }
                break;
            case R.id.btn_add:
                int num1=getInputNumber();
                // Example: with limitCount 2, "1" becomes "2" and "2" stays; empty text parses as
                // 0 and becomes "1".
                if(num1<limitCount){
                    num1++;
                    etAlertNumber.setText(""+num1);
                }
                break;
            case R.id.btn_close:
                llAlertTuan.setVisibility(View.GONE);
                break;
            case R.id.btn_alert_gobuy:
                int num2=getInputNumber();
                // The entered count has to be positive; a zero or unparsable entry sends no order.
                if(num2>0){
                    goOrder(num2);
                }
                break;
            case R.id.ll_alert_tuan_wanted:
                llAlertTuanWanted.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * The buy button stays disabled while the request runs, so a second tap cannot send a second
     * order. Both outcomes enable it again, and success passes the returned string to payment and
     * closes this screen.
     */
    private void goOrder(int quantity){
        showProgressDialog();
        btnAlertGobuy.setEnabled(false);
        controller.getTuanOrder(tuan_id, item_id, sku_id, quantity, "", new IServiece.IString() {
            @Override
            public void success(String s) {
                hideProgressDialog();
                btnAlertGobuy.setEnabled(true);
                display.goOrderPay(s);
                finish();
            }

            @Override
            public void faied(String s) {
                hideProgressDialog();
                btnAlertGobuy.setEnabled(true);
                ToastTools.showShort(s);
            }
        });
    }

    /**
     * Shows the SKU's id, price and stock; without one, sku_id is cleared and the buy button is
     * disabled.
     */
    private void showSku(SkuListBean skuBean){
        if(skuBean!=null){
            sku_id=skuBean.getSku_id();
            tvAlertPrice.setText("￥"+skuBean.getPrice());
            tvAlertQuantity.setText("库存："+skuBean.getQuantity());
        }else{
            sku_id="";
            // Without a SKU the price line keeps its last value; only stock and sku_id are reset.
            tvAlertQuantity.setText("库存：0");
        }
        btnAlertGobuy.setEnabled(skuBean!=null);
    }

    /**
     * Returns 0 for empty or non-numeric text, so callers treat both the same as a zero count.
     */
    private int getInputNumber(){
        try{
            return Integer.parseInt(etAlertNumber.getText().toString());
        }catch (NumberFormatException e){
            return 0;
        }
    }

    /**
     * Null or empty HTML hides the WebView and shows the empty label.
     */
    private void loadWebInfo(String info) {
        if(info==null||TextUtils.isEmpty(info)){
            wvTuanDetail.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);
            return;
        }
        wvTuanDetail.setVisibility(View.VISIBLE);
        tvEmpty.setVisibility(View.GONE);
        String content=info;
        // Every backslash is removed before StringTools.getNewContent processes the HTML, which is
        // then loaded as UTF-8 with no base URL.
        content=content.replace("\\","");
        wvTuanDetail.loadDataWithBaseURL(null, StringTools.getNewContent(content), "text/html", "UTF-8", null);
    }
}
