/*
 * Shows one product's detail page and drives buying from it. initData picks a store id, builds the
 * four-page bottom pager, then posts product id, store id and openid to the details endpoint. The
 * JSON keys in the response are handed to setter methods that fill the banner, prices, freight,
 * credit badges, discounts, buy buttons and config-driven visibility. Each buy-type button records
 * which one was tapped in currentClickPosition, fetches SKU data, and opens a shopping dialog
 * whose confirm posts to the add-order endpoint. Many callbacks handle err_code "30001" the same
 * way: err_dom "2" opens MainActivity with err_msg as the shop id, and err_dom "1" repeats the
 * request with err_msg as the store id.
 */
package com.dalnelix.zj.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.dalnelix.zj.R;
import com.dalnelix.zj.activity.base.BABaseActivity;
import com.dalnelix.zj.adapter.DynamicBannersViewFlowAdapter;
import com.dalnelix.zj.adapter.MyPagerAdapter;
import com.dalnelix.zj.adapter.ProductDetailCouponAdapter;
import com.dalnelix.zj.adapter.ProductDetailsBottomViewCjjlAdapter;
import com.dalnelix.zj.adapter.ProductDetailsBottomViewPjAdapter;
import com.dalnelix.zj.adapter.ProductRelationGridViewAdapter;
import com.dalnelix.zj.binner.AbsStaticPagerAdapter;
import com.dalnelix.zj.binner.BannerView;
import com.dalnelix.zj.binner.OnBannerClickListener;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.constants.ServiceUrlManager;
import com.dalnelix.zj.entity.ACG;
import com.dalnelix.zj.entity.BuyProductVo;
import com.dalnelix.zj.entity.CouponUser;
import com.dalnelix.zj.entity.CreditArr;
import com.dalnelix.zj.entity.DiscountArr;
import com.dalnelix.zj.entity.FXData;
import com.dalnelix.zj.entity.OpenGroupBuyingCustomFieldListVo;
import com.dalnelix.zj.entity.ProductBuyListOrderVo;
import com.dalnelix.zj.entity.ProductBuyListVo;
import com.dalnelix.zj.entity.ProductCommentListConmentListVo;
import com.dalnelix.zj.entity.ProductCommentListVo;
import com.dalnelix.zj.entity.ProductDetailSpayBtnArrVo;
import com.dalnelix.zj.entity.ProductDetailStoreConfigShow;
import com.dalnelix.zj.entity.ProductDetailsCommentDataVo;
import com.dalnelix.zj.entity.ProductDetailsCustomFieldAdVo;
import com.dalnelix.zj.entity.ProductDetailsPointArrVo;
import com.dalnelix.zj.entity.ProductDetailsProductImagesVo;
import com.dalnelix.zj.entity.ProductDetailsProductRelation;
import com.dalnelix.zj.entity.ProductDetailsProductVo;
import com.dalnelix.zj.entity.ProductDetailsSendData;
import com.dalnelix.zj.entity.ProductDetailsShareData;
import com.dalnelix.zj.entity.ProductDetailsShow;
import com.dalnelix.zj.entity.ProductDetailsStoreVo;
import com.dalnelix.zj.entity.QQMsg;
import com.dalnelix.zj.entity.ShopPersonalCenterYhqVo;
import com.dalnelix.zj.pulltorefresh.XListView;
import com.dalnelix.zj.utils.AutoLineTextView;
import com.dalnelix.zj.utils.CircularImage;
import com.dalnelix.zj.utils.ListviewHelper;
import com.dalnelix.zj.utils.Logs;
import com.dalnelix.zj.utils.SharedPreferenceUtil;
import com.dalnelix.zj.utils.SizeUtil;
import com.dalnelix.zj.utils.StringTools;
import com.dalnelix.zj.utils.ToastTools;
import com.dalnelix.zj.utils.Util;
import com.dalnelix.zj.utils.alert.AlertDialogShopping;
import com.dalnelix.zj.utils.alert.MyDialog;
import com.dalnelix.zj.utils.service.APPRestClient;
import com.dalnelix.zj.utils.service.ResultManager;
import com.dalnelix.zj.utils.universalimageloader.core.ImageLoader;
import com.dalnelix.zj.utils.viewpage.CustomerViewPaper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own listener for view clicks, list item clicks, XListView pull gestures and
 * banner web jumps. initData calls webview_title_text.setText and initViewPager uses views found
 * in initGui, so the base class must call initGui before initData. Paging state for purchase
 * records, reviews and coupons lives in plain fields that onLoadMore reads and the request methods
 * advance.
 */
public class ProductDetailsActivity extends BABaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener , XListView.IXListViewListener, DynamicBannersViewFlowAdapter.JumpWebView{
    private static final String TAG = "ProductDetailsActivity";
    private int TYPE;

    private LinearLayout ll_acg;
    private RelativeLayout rl_coupon;
    private RelativeLayout rl_activity;
    private RelativeLayout rl_game;
    private BuyProductVo buyProductVo;

    private TextView tv_is_self,tv_sendDataName,tv_sendDataAddress;
    private LinearLayout rl_youhui;
    private RelativeLayout rl_guige;
    private RelativeLayout activity_product_details_third_lin_01;//联系店铺
    private TextView activity_product_details_third_lin_01_name;
    private RelativeLayout activity_product_details_third_lin_02;//店内电话
    private TextView activity_product_details_third_lin_02_name;
    private RelativeLayout activity_product_details_third_lin_03;//实体店
    private LinearLayout activity_product_details_third_lin_04;//商店下面线
    private View webview_title_topView;
    private LinearLayout webview_title_leftLin;
    private TextView webview_title_text;
    private RelativeLayout rl_dropData;
    private CircularImage iv_avtar;
    private TextView tv_msg;
    private TextView tv_button;
    private TextView tv_close;
    private LinearLayout activity_product_details_heart_like;
    private ImageView activity_product_details_heart;
    private LinearLayout ll_btn_golist;
    private ImageView iv_store_icon;
    private TextView tv_store_name;
    private TextView tv_jingdian;
    private LinearLayout iv_share;
    private FrameLayout activity_product_details_frame;
    private BannerView product_binner;
    private TextView activity_product_details_name;
    private TextView activity_product_details_price;
    private TextView activity_product_details_price_original;
    private TextView activity_product_details_freight;
    private TextView activity_product_details_sale;
    private TextView activity_product_details_surplus;
    private TextView activity_product_details_buyer_quota;
    private TextView activity_product_details_collect;
    private LinearLayout activity_product_details_point;
    private LinearLayout activity_product_details_point_lin_arr;
    private TextView activity_product_details_point_lin_arr_text;
    private LinearLayout activity_product_details_point_lin_money;
    private TextView activity_product_details_point_lin_money_text;
    private LinearLayout activity_product_details_reward;
    private WebView activity_product_details_reward_text;
    private TextView activity_product_details_lin_bbgg_text;
    private TextView product_details_bottom_twxq;//图文详情
    private TextView product_details_bottom_cjjl;//成交详情
    private TextView product_details_bottom_pj ;//评价
    private TextView product_details_bottom_tdbb;//同店必败
    private CustomerViewPaper product_details_bottom_viewPage;
    private View product_details_bottom_cursor;
    private RelativeLayout rl_cursor;
    private TextView activity_product_details_buyMyself_text;//自己购买
    private LinearLayout activity_product_details_lookSbSend;//找人代付
    private LinearLayout activity_product_details_send;//送代人
    private TextView activity_product_details_addShopCard;//加入购物车
    private LinearLayout activity_product_details_shopCard;//购物车
    private RelativeLayout rl_yuyuejia;
    private TextView tv_yuyuejia,tv_yuyueTxt,tv_yuyue;//预约价
    private LinearLayout ll_bottom;

    private LinearLayout ll_credit,ll_credit01,ll_credit02,ll_credit03,ll_credit04;
    private TextView tv_credit01,tv_credit02,tv_credit03,tv_credit04,tv_credit01Logo,tv_credit02Logo,tv_credit03Logo,tv_credit04Logo;
    private LinearLayout ll_imageIcon;
    private TextView tv_imageIcon01,tv_imageIcon02,tv_imageIcon03;
    private LinearLayout ll_goShop;//去店铺逛逛
    private LinearLayout btn_up_grade_entry;//升级入口
    private TextView tv_entry_text,tv_entry_text2;

    private LinearLayout ll_point2cash;
    private TextView tv_point2cash;
    private TextView tv_reward;
    private WebView webview_point2cash;

    /**
     * offset is the left margin in pixels that centres the cursor image within one quarter of the
     * screen width, computed in InitImageView; MyOnPageChangeListener derives its tab positions
     * from it and from bmpW.
     */
    private int offset = 0 ;
    /**
     * Index of the bottom pager page that was selected last (0 to 3). onPageSelected reads it as
     * the starting point of the cursor animation and only then overwrites it with the new page.
     */
    private int currIndex = 0 ;
    private int bmpW ;

    /**
     * URL of the first banner image, set in init. It is passed to the share poster, so it stays
     * null until a details response with images has arrived.
     */
    private String proPic ;
    /**店铺Id**/
    private String storeId;
    /**
     * otherStoreId and dom are written together in the err_dom "1" retry branch of
     * getProductDetails. initData reads otherStoreId as the store id only when dom is "1".
     */
    private String otherStoreId;
    private String dom;

    /**商品ID******/
    private String productId;
    /**
     * Price text as shown on screen, including the currency sign, copied from the price view at
     * the end of setProductVo and passed to the share poster.
     */
    private String proPrice;
    private String productName;
    /**
     * Store block of the details response. It stays null until the first successful details call,
     * which is why the store click branches and the phone dialog check it for null before use.
     */
    private ProductDetailsStoreVo storeResult;
    /**
     * Product block of the details response. alertBuyButton reads its reservation deposit and the
     * share branch reads its name, buy URL and images, so both depend on a finished details call.
     */
    private ProductDetailsProductVo productResult;
    private ProductDetailsShareData productDetailsShareData;
    private ProductDetailsProductVo productDetailsResult;
    /**
     * Related-products list held by productRelationGridViewAdapter. It is created once in
     * initViewPager, and getProductDetails clears and refills this same instance so the adapter
     * keeps seeing the data; assigning a new list here would disconnect the grid.
     */
    private List<ProductDetailsProductRelation> productDetailsProductRelations;
    private List<QQMsg> qqMsgList;

    //图文详情
    private View product_details_bottom_view_twxq;
    private WebView product_details_bottom_view_twxq_webview;

    //成交记录
    private View product_details_bottom_view_cjjl;
    private XListView product_details_bottom_view_cjjl_list;
    private TextView product_details_bottom_view_cjjl_noData;
    /**
     * Purchase records shown on the records page. getSuccessHistory appends each new page to this
     * list, and the list adapter holds the same instance.
     */
    private List<ProductBuyListOrderVo> productBuyListOrderVoList;
    private ProductDetailsBottomViewCjjlAdapter productDetailsBottomViewCjjlAdapter;

    //评价
    private View product_details_bottom_view_pj;
    private ProductDetailsBottomViewPjAdapter productDetailsBottomViewPjAdapter;
    /**
     * Review rows shown on the reviews page. getCommentList appends to it, and a tab switch in
     * onClick clears it before page 1 of the new tab is fetched.
     */
    private List<ProductCommentListConmentListVo> productCommentListConmentListVos;
    private LinearLayout product_details_bottom_view_pj_01;
    private TextView  product_details_bottom_view_pj_01_text01;
    private TextView  product_details_bottom_view_pj_01_text02;
    private LinearLayout product_details_bottom_view_pj_02;
    private TextView product_details_bottom_view_pj_02_text01;
    private TextView product_details_bottom_view_pj_02_text02;
    private LinearLayout product_details_bottom_view_pj_03;
    private TextView product_details_bottom_view_pj_03_text01;
    private TextView product_details_bottom_view_pj_03_text02;
    private LinearLayout product_details_bottom_view_pj_04;
    private TextView product_details_bottom_view_pj_04_text01;
    private TextView product_details_bottom_view_pj_04_text02;
    private XListView product_details_bottom_view_pj_xListView;
    private TextView product_details_bottom_view_pj_noData;

    //同店必败
    private View product_details_bottom_view_tdbb;
    private GridView gridView_products;
    private ProductRelationGridViewAdapter productRelationGridViewAdapter;

    /**
     * The four bottom pages in pager order. The order must match the indices passed to
     * MyOnClickListener and the cases in MyOnPageChangeListener.
     */
    private List<View> viewPageListViews;
    Dialog dialog;
    /**
     * Counts err_dom "1" retries of getProductDetails. Once it passes 3, the error toast is shown
     * and no further request is made. It is never reset, so the limit holds for the life of the
     * activity.
     */
    private int retryCount = 0; //重试计数器
    /**
     * Which bottom page is active: 1 description, 2 purchase records, 3 reviews, 4 related
     * products. onLoadMore and onLoad use it to decide which list to page or stop.
     */
    private int currentType = 1;//1 图文详情 2 成交记录 3 评价 4 同店必贩
    /**
     * Handler created with the no-argument constructor, so it posts to the looper of the thread
     * that built the activity. onRefresh and onLoadMore delay their work by one second through it.
     */
    private Handler mHandler = new Handler() ;
    /**
     * One-based page number sent with the purchase-record request. onLoadMore raises it only while
     * hasNextPageForCjjl is true, and getSuccessHistory shows the empty view only when page 1 is
     * empty.
     */
    private int currPositonForCjjl = 1;
    private boolean hasNextPageForCjjl = true;

    /**
     * Review tab sent to getCommentList: 1 good, 2 neutral, 3 bad, 4 with images. A tab tap sets
     * it and resets currPositonForPj to 1 before fetching.
     */
    private int typeForPj = 1;//1：好评(默认) 2：中评 3：差评 4：有图
    private int currPositonForPj = 1;
    private boolean hasNextPageForPj = true;
    /**
     * One-based coupon page number. The coupon dialog's dismiss listener resets it to 1, and
     * onLoadMore raises it while isCoupon is "1".
     */
    private int currPositon = 1;

//优惠券
    private LinearLayout ll_lafen;
    private ListView xlv_coupon;
    /**
     * Coupons shown in the coupon dialog. The adapter built in initGui holds this instance, and
     * getCouponMsg clears and refills it in place on each response.
     */
    private List<CouponUser> coupon_list;
    private ProductDetailCouponAdapter productDetailCouponAdapter;
    /**
     * Set to "1" when the coupon row is tapped and to null when the coupon dialog is dismissed.
     * onLoadMore loads another coupon page only while it is "1".
     */
    private String isCoupon ;// 打开优惠券对话框后为 "1"
    private TextView tv_lafen1,tv_lafen2;
    /**
     * Supplier id taken from the product when a wholesale product id is present; the "go to list"
     * button passes it to goWholesale.
     */
    private String supplier_id;
    /**
     * 点击的下单按钮
     */
    private int currentClickPosition = 0;
    @Override
    protected int getContentLayout() {
        return R.layout.activity_product_details;
    }

    /**
     * Chooses the store id, reads the product id and name from the launching intent, and shows the
     * name as the title. initViewPager must run before getProductDetails: the details response
     * writes into the description web view, the related-products list and its adapter, and these
     * are created only in initViewPager.
     */
    @Override
    protected void initData() {
        if("1".equals(dom)){
            storeId = otherStoreId;
        }else{
            storeId = Constant.StoreId;
        }
        productId = getIntent().getStringExtra("PRODUCT_ID");
        productName = getIntent().getStringExtra("PRODUCT_NAME");
        webview_title_text.setText(productName);
        Log.e(TAG, "productId:" +productId +"--storeId:" + storeId);

        initViewPager();
        getProductDetails();
    }


    @Override
    protected void initGui() {
        webview_title_topView = findViewById(R.id.webview_title_topView);
        setTransparent(webview_title_topView);
        ll_btn_golist =(LinearLayout) findViewById(R.id.ll_btn_golist);
        iv_store_icon = (ImageView) findViewById(R.id.iv_store_icon);
        tv_store_name = (TextView) findViewById(R.id.tv_store_name);
        tv_jingdian = (TextView) findViewById(R.id.tv_jingdian);
        // Gives the tag a rounded background through SizeUtil; the 30 and the four-value array are
        // passed as given, and other rounded views in this method use the same helper with their
        // own values.
        tv_jingdian.setBackground(SizeUtil.getRoundDrawable(tv_jingdian, 30,new int[]{20, 5, 20, 5}));
        activity_product_details_third_lin_04 = (LinearLayout) findViewById(R.id.activity_product_details_third_lin_04);

        webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
        webview_title_text = (TextView) findViewById(R.id.webview_title_text);

        activity_product_details_frame = (FrameLayout) findViewById(R.id.activity_product_details_frame);
        product_binner = (BannerView) findViewById(R.id.product_banner);
        activity_product_details_name = (TextView) findViewById(R.id.activity_product_details_name);
        tv_is_self = (TextView) findViewById(R.id.tv_is_self);
        tv_is_self.setBackground(SizeUtil.getRoundDrawable(tv_is_self, 8,new int[]{5, 3, 5, 3}));
        activity_product_details_price = (TextView) findViewById(R.id.activity_product_details_price);
        activity_product_details_price.setTextColor(Constant.getMaincolor());
        activity_product_details_price_original = (TextView) findViewById(R.id.activity_product_details_price_original);
        activity_product_details_freight = (TextView) findViewById(R.id.activity_product_details_freight);
        activity_product_details_sale = (TextView) findViewById(R.id.activity_product_details_sale);
        activity_product_details_surplus = (TextView) findViewById(R.id.activity_product_details_surplus);
        activity_product_details_buyer_quota = (TextView) findViewById(R.id.activity_product_details_buyer_quota);
        activity_product_details_collect = (TextView) findViewById(R.id.activity_product_details_collect);
        //喜欢
        activity_product_details_heart_like = (LinearLayout) findViewById(R.id.activity_product_details_heart_like);
        activity_product_details_heart = (ImageView) findViewById(R.id.activity_product_details_heart);

        activity_product_details_third_lin_01_name = (TextView) findViewById(R.id.activity_product_details_third_lin_01_name);
        activity_product_details_third_lin_02_name = (TextView) findViewById(R.id.activity_product_details_third_lin_02_name);
        //分享
        iv_share = (LinearLayout) findViewById(R.id.iv_share);

        //优惠信息
        rl_youhui = (LinearLayout) findViewById(R.id.rl_youhui);
        ll_point2cash = (LinearLayout) findViewById(R.id.ll_point2cash);
        tv_point2cash = (TextView) findViewById(R.id.tv_point2cash);
        // Buttons and highlighted texts take the shop's main colour from Constant at runtime
        // rather than from a fixed resource colour.
        tv_point2cash.setBackgroundColor(Constant.getMaincolor());
        webview_point2cash = (WebView) findViewById(R.id.webview_point2cash);
        WebSettings wvset = webview_point2cash.getSettings();
        // Both discount web views render their HTML at 80 percent text size so the short promotion
        // snippets fit the compact rows.
        wvset.setTextZoom(80);
        activity_product_details_reward = (LinearLayout) findViewById(R.id.activity_product_details_reward);
        tv_reward = (TextView) findViewById(R.id.tv_reward);
        tv_reward.setBackgroundColor(Constant.getMaincolor());
        activity_product_details_reward_text = (WebView) findViewById(R.id.activity_product_details_reward_text);
        WebSettings wvset2 = activity_product_details_reward_text.getSettings();
        wvset2.setTextZoom(80);
        // Returning true from shouldOverrideUrlLoading tells the WebView that the app has handled
        // the navigation. Any non-empty URL therefore stays on the loaded reward HTML, and tapping
        // a link in it does not open a page.
        activity_product_details_reward_text.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return url.length() > 0;
            }
        });
        //商品规格
        rl_guige = (RelativeLayout) findViewById(R.id.rl_guige);
        activity_product_details_third_lin_01 = (RelativeLayout) findViewById(R.id.activity_product_details_third_lin_01);
        activity_product_details_third_lin_02 = (RelativeLayout) findViewById(R.id.activity_product_details_third_lin_02);
        activity_product_details_third_lin_03 = (RelativeLayout) findViewById(R.id.activity_product_details_third_lin_03);

        //切换三个产品详情
        product_details_bottom_twxq = (TextView) findViewById(R.id.product_details_bottom_twxq);
        product_details_bottom_cjjl = (TextView) findViewById(R.id.product_details_bottom_cjjl);
        product_details_bottom_pj = (TextView) findViewById(R.id.product_details_bottom_pj);
        product_details_bottom_tdbb = (TextView) findViewById(R.id.product_details_bottom_tdbb);
        product_details_bottom_viewPage = (CustomerViewPaper) findViewById(R.id.product_details_bottom_viewPage);
        rl_cursor = (RelativeLayout) findViewById(R.id.rl_cursor);
        product_details_bottom_cursor = findViewById(R.id.product_details_bottom_cursor);
        //底部下单按钮
        activity_product_details_buyMyself_text = (TextView) findViewById(R.id.activity_product_details_buyMyself_text);
        activity_product_details_buyMyself_text.setBackgroundColor(Constant.getMaincolor());
        activity_product_details_lookSbSend = (LinearLayout) findViewById(R.id.activity_product_details_lookSbSend);
        activity_product_details_send = (LinearLayout) findViewById(R.id.activity_product_details_send);
        activity_product_details_addShopCard = (TextView) findViewById(R.id.activity_product_details_addShopCard);
        activity_product_details_shopCard = (LinearLayout) findViewById(R.id.activity_product_details_shopCard);
        // The cart button's corner radius is given as 20dp converted to pixels, so the rounding
        // looks the same across screen densities.
        activity_product_details_shopCard.setBackground(SizeUtil.getRoundDrawable(activity_product_details_shopCard, SizeUtil.dip2px(this, 20),new int[]{5, 5, 5, 5}));
        activity_product_details_lin_bbgg_text = (TextView) findViewById(R.id.activity_product_details_lin_bbgg_text);
        activity_product_details_point = (LinearLayout) findViewById(R.id.activity_product_details_point);
        activity_product_details_point_lin_arr = (LinearLayout) findViewById(R.id.activity_product_details_point_lin_arr);
        activity_product_details_point_lin_arr_text = (TextView) findViewById(R.id.activity_product_details_point_lin_arr_text);
        activity_product_details_point_lin_money = (LinearLayout) findViewById(R.id.activity_product_details_point_lin_money);
        activity_product_details_point_lin_money_text = (TextView) findViewById(R.id.activity_product_details_point_lin_money_text);

        tv_sendDataAddress = (TextView) findViewById(R.id.tv_sendDataAddress);
        tv_sendDataName = (TextView) findViewById(R.id.tv_sendDataName);
        tv_sendDataName.setTextColor(Constant.getMaincolor());
        ll_acg = (LinearLayout) findViewById(R.id.ll_acg);
        rl_coupon = (RelativeLayout) findViewById(R.id.rl_coupon);
        rl_activity = (RelativeLayout) findViewById(R.id.rl_activity);
        rl_game = (RelativeLayout) findViewById(R.id.rl_game);

        //预约价
        rl_yuyuejia = (RelativeLayout) findViewById(R.id.rl_yuyuejia);
        tv_yuyuejia = (TextView) findViewById(R.id.tv_yuyuejia);
        tv_yuyueTxt = (TextView) findViewById(R.id.tv_yuyueTxt);
        tv_yuyue = (TextView) findViewById(R.id.tv_yuyue);
        ll_bottom = (LinearLayout) findViewById(R.id.ll_bottom);

        ll_credit = (LinearLayout) findViewById(R.id.ll_credit);
        ll_credit01 = (LinearLayout) findViewById(R.id.ll_credit01);
        tv_credit01Logo = (TextView) findViewById(R.id.tv_credit01Logo);
        tv_credit01 = (TextView) findViewById(R.id.tv_credit01);
        ll_credit02 = (LinearLayout) findViewById(R.id.ll_credit02);
        tv_credit02Logo = (TextView) findViewById(R.id.tv_credit02Logo);
        tv_credit02 = (TextView) findViewById(R.id.tv_credit02);
        ll_credit03 = (LinearLayout) findViewById(R.id.ll_credit03);
        tv_credit03Logo = (TextView) findViewById(R.id.tv_credit03Logo);
        tv_credit03 = (TextView) findViewById(R.id.tv_credit03);
        ll_credit04 = (LinearLayout) findViewById(R.id.ll_credit04);
        tv_credit04Logo = (TextView) findViewById(R.id.tv_credit04Logo);
        tv_credit04 = (TextView) findViewById(R.id.tv_credit04);

        ll_imageIcon = (LinearLayout) findViewById(R.id.ll_imageIcon);
        tv_imageIcon01 = (TextView) findViewById(R.id.tv_imageIcon01);
        tv_imageIcon02 = (TextView) findViewById(R.id.tv_imageIcon02);
        tv_imageIcon03 = (TextView) findViewById(R.id.tv_imageIcon03);

        rl_dropData = (RelativeLayout) findViewById(R.id.rl_dropData);
        iv_avtar = (CircularImage) findViewById(R.id.iv_avtar);
        tv_msg = (TextView) findViewById(R.id.tv_msg);
        tv_button = (TextView) findViewById(R.id.tv_button);
        tv_close = (TextView) findViewById(R.id.tv_close);

        ll_goShop = (LinearLayout) findViewById(R.id.ll_goShop);
        btn_up_grade_entry = (LinearLayout) findViewById(R.id.btn_up_grade_entry);
        tv_entry_text = (TextView) findViewById(R.id.tv_entry_text);
        tv_entry_text2 = (TextView) findViewById(R.id.tv_entry_text2);
        // Picks the upgrade-entry texts: when Constant.is_gift is 1 they depend on
        // Constant.is_member, otherwise a single upgrade prompt is used. Whether the entry is
        // visible at all is decided later from store_config_show.
        if(Constant.is_gift == 1){
            if(Constant.is_member == 1){
                tv_entry_text.setText("已开通会员，享更多的会员权益");
                tv_entry_text2.setText("会员权益");
            }else{
                tv_entry_text.setText("开通会员，享更多的会员权益");
                tv_entry_text2.setText("开通会员");
            }
        }else{
            tv_entry_text.setText("拉粉升级为店主后尊享更多优惠");
            tv_entry_text2.setText("立即升级");
        }

        ll_lafen = (LinearLayout) findViewById(R.id.ll_lafen);
        tv_lafen1 = (TextView) findViewById(R.id.tv_lafen1);
        tv_lafen1.setBackgroundColor(Constant.getMaincolor());
        tv_lafen2 = (TextView) findViewById(R.id.tv_lafen2);
        tv_lafen2.setBackgroundColor(Constant.getMaincolor());
        //优惠券
        coupon_list = new ArrayList<>();
        productDetailCouponAdapter = new ProductDetailCouponAdapter(this, coupon_list);
    }

    /**
     * Registers this activity as the click handler for the header, store rows, order buttons and
     * cart. The four bottom tab labels get their own listener carrying their pager index.
     */
    @Override
    protected void initAction() {
        btn_up_grade_entry.setOnClickListener(this);
        activity_product_details_heart_like.setOnClickListener(this);
        activity_product_details_heart.setOnClickListener(this);
        webview_title_leftLin.setOnClickListener(this);
        ll_btn_golist.setOnClickListener(this);
        iv_share.setOnClickListener(this);
        rl_guige.setOnClickListener(this);
        rl_coupon.setOnClickListener(this);
        rl_activity.setOnClickListener(this);
        rl_game.setOnClickListener(this);
        tv_yuyue.setOnClickListener(this);
        tv_yuyueTxt.setOnClickListener(this);
        ll_goShop.setOnClickListener(this);
        activity_product_details_third_lin_01.setOnClickListener(this);
        activity_product_details_third_lin_02.setOnClickListener(this);
        activity_product_details_third_lin_03.setOnClickListener(this);

        activity_product_details_buyMyself_text.setOnClickListener(this);
        activity_product_details_lookSbSend.setOnClickListener(this);
        activity_product_details_send.setOnClickListener(this);
        activity_product_details_addShopCard.setOnClickListener(this);
        activity_product_details_shopCard.setOnClickListener(this);

        //点击事件
        product_details_bottom_twxq.setOnClickListener(new MyOnClickListener(0));
        product_details_bottom_cjjl.setOnClickListener(new MyOnClickListener(1));
        product_details_bottom_pj.setOnClickListener(new MyOnClickListener(2));
        product_details_bottom_tdbb.setOnClickListener(new MyOnClickListener(3));

        DisplayMetrics dm = getResources().getDisplayMetrics();
        int w = dm.widthPixels;
        int h=dm.heightPixels - 230;


    }

    //领取优惠券对话框
    private void showDialogCouponList() {
        final AlertDialog dialogCoupon = new AlertDialog.Builder(activity).create();
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.alert_dialog_couponlist, null);
        dialogCoupon.setView(view);
        dialogCoupon.setCanceledOnTouchOutside(true);
        dialogCoupon.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                isCoupon = null;
                currPositon = 1;
            }
        });
        dialogCoupon.show();
        dialogCoupon.getWindow().setContentView(R.layout.alert_dialog_couponlist);
        xlv_coupon = (ListView) dialogCoupon.findViewById(R.id.xlv_coupon);
        xlv_coupon.setAdapter(productDetailCouponAdapter);
        // Lets the adapter close this dialog, for example after a coupon row has been acted on.
        productDetailCouponAdapter.setiDismiss(new ProductDetailCouponAdapter.IDismiss() {
            @Override
            public void dismiss() {
                dialogCoupon.dismiss();
            }
        });
        getCouponMsg(storeId);
    }
    /**
     * 领取优惠券
     *
     * @param storeId  店铺id
     */
    public void getCouponMsg(final String storeId) {
        RequestParams reParams = APPRestClient.getRequestParams();
        reParams.addBodyParameter("store_id", storeId);
        reParams.addBodyParameter("page", String.valueOf(currPositon));
        reParams.addBodyParameter("openid", Constant.openid);

        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.SHOP_PERSONAL_CENTER_YHQ, reParams, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(final ResponseInfo<String> response) {
                JsonObject jsonObject = new JsonParser().parse(response.result).getAsJsonObject();
                // err_code and err_dom are read with getAsString, so this check works whether the
                // server sends them as numbers or strings.
                if (jsonObject.get("err_code").getAsString().equals("30001")) {
                    if (jsonObject.get("err_dom").getAsString().equals("2")) {
                        Intent intent = new Intent(activity, MainActivity.class);
                        intent.putExtra("SHOP_ID", jsonObject.get("err_msg").getAsString());
                        startActivity(intent);
                    } else if (jsonObject.get("err_dom").getAsString().equals("1")) {
                        // Repeats the coupon request with the store id from err_msg. No counter
                        // limits this retry, unlike getProductDetails.
                        getCouponMsg(jsonObject.get("err_msg").getAsString());
                    }
                } else {
                    ResultManager<ShopPersonalCenterYhqVo> manager = new ResultManager<ShopPersonalCenterYhqVo>();
                    List<ShopPersonalCenterYhqVo> shopPersonalCenterYhqVos = manager.resolveEntity(ShopPersonalCenterYhqVo.class, response.result, "优惠券");

                    if (shopPersonalCenterYhqVos != null) {
                        // Each response replaces the whole list rather than appending to it.
                        // Loading page 2 shows only page 2's coupons, and a page with no coupons
                        // empties the dialog.
                        coupon_list.clear();
                        if (shopPersonalCenterYhqVos.get(0).getCoupon_list() != null && shopPersonalCenterYhqVos.get(0).getCoupon_list().size() > 0) {
                            coupon_list.addAll(shopPersonalCenterYhqVos.get(0).getCoupon_list());
                        }
                        // The "no more data" toast appears only when next_page is the string
                        // "false" and the page is not the first, so an empty first page shows no
                        // toast.
                        if ("false".equals(shopPersonalCenterYhqVos.get(0).getNext_page()) && currPositon != 1) {
                            ToastTools.showShort("没有更多数据啦！");
                        }
                    }
                    productDetailCouponAdapter.notifyDataSetChanged();
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException exception, String message) {
                hideProgressDialog();
            }
        });
    }
    /**
     * 获取购买信息
     */
    public void getBuyProductMsg(final String storeId) {
        RequestParams reParams = APPRestClient.getRequestParams();
        reParams.addBodyParameter("product_id", productId);
        reParams.addBodyParameter("store_id", storeId);
        reParams.addBodyParameter("openid", Constant.openid);

        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.BUY_PRODUCT_MSG, reParams, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(final ResponseInfo<String> response) {
                Log.e(TAG, "购买信息:" + response.result);
                JsonObject jsonObject = new JsonParser().parse(response.result).getAsJsonObject();
                if (jsonObject.get("err_code").getAsString().equals("30001")) {

                    if (jsonObject.get("err_dom").getAsString().equals("2")) {
                        Intent intent = new Intent(activity, MainActivity.class);
                        intent.putExtra("SHOP_ID", jsonObject.get("err_msg").getAsString());
                        startActivity(intent);
                    } else if (jsonObject.get("err_dom").getAsString().equals("1")) {
                        getBuyProductMsg(jsonObject.get("err_msg").getAsString());
                    }
                } else {
                    ResultManager<BuyProductVo> manager = new ResultManager<BuyProductVo>();
                    List<BuyProductVo> buyProductVoList = manager.resolveEntity(BuyProductVo.class, response.result, "产品购买信息");
                    // A resolved list is taken to have its first element at index 0; only a null
                    // list or a null first element falls through to the raw error handling below.
                    if (buyProductVoList != null && buyProductVoList.get(0) != null) {
                        buyProductVo = buyProductVoList.get(0);
                        alertBuyButton();
                    } else {
                        // Fallback for a response that ResultManager could not turn into a
                        // BuyProductVo. The raw JSON is inspected again for err_code and err_msg.
                        if (response.result.contains("err_code") && jsonObject.has("err_code")) {
                            JsonElement errorCodeJsonElement = jsonObject
                                    .get("err_code");
                            if (!errorCodeJsonElement.getAsString().equals("0")) {
                                if (errorCodeJsonElement.getAsString().equals(
                                        "30001")) {
                                    if (jsonObject.get("err_dom").getAsString()
                                            .equals("2")) {
                                        Intent intent = new Intent(activity,
                                                MainActivity.class);
                                        intent.putExtra("SHOP_ID", jsonObject
                                                .get("err_msg").getAsString());
                                        startActivity(intent);
                                    } else if (jsonObject.get("err_dom")
                                            .getAsString().equals("1")) {
                                        getBuyProductMsg(jsonObject.get("err_msg").getAsString());
                                    }
                                }
                            }

                            if (jsonObject.has("err_msg")) {
                                if (jsonObject.get("err_msg").toString()
                                        .replace("\"", "").contains("http://")) {
                                    Uri uri = Uri
                                            .parse(jsonObject.get("err_msg")
                                                    .toString().replace("\"", ""));
                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    // The view intent names one browser activity by package and
                                    // class instead of letting the system choose a handler.
                                    intent.setClassName("com.android.browser","com.android.browser.BrowserActivity");
                                    startActivity(intent);
                                } else {
                                    ToastTools.showShort(jsonObject.get("err_msg")
                                            .toString().replace("\"", ""));
                                }
                            }

                        }
                    }
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException exception, String message) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Dispatches every click registered to this activity by view id. The order buttons only record
     * which button was tapped and start getBuyProductMsg; the dialog opens when that request
     * returns.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_up_grade_entry) {
            display.goVIP();
        } else if (v.getId() == R.id.ll_btn_golist) {
            display.goWholesale(supplier_id);
        } else if (v.getId() == R.id.webview_title_leftLin) {//返回
            onBackPressed();

        } else if (v.getId() == R.id.webview_title_rightLin) {//分享
            // Shares the product name as both title and text, the buy URL and the first product
            // image, all read from productResult.
            showShare(activity, productResult.getName(), productResult.getName(), productResult.getBuy_url(), productResult.getImages().get(0).getImage());

        } else if (v.getId() == R.id.activity_product_details_heart || v.getId() == R.id.activity_product_details_heart_like) {//喜欢
            //1为喜欢 0为不喜欢
            if (likeOrNot == 0) {
                likeOrNot = 1;
                getLikeMsg(storeId);
            } else {
                likeOrNot = 0;
                getNotLikeMsg(storeId);
            }

        } else if (v.getId() == R.id.iv_share) {
            // Opens the share poster with the first banner image, the name from the launching
            // intent, the displayed price text, a page path, the product id and the flag "1".
            display.goSharePoster(proPic, productName, proPrice,"pages/product/details",productId,"1");

        } else if (v.getId() == R.id.rl_guige) {//商品选项
            getBuyProductMsg(storeId);
        } else if (v.getId() == R.id.rl_coupon) {
            // Marks coupon paging as active so that onLoadMore also loads further coupon pages
            // while the dialog is open.
            isCoupon = "1";
            showDialogCouponList();
        } else if (v.getId() == R.id.rl_activity) {//进入webview
            // Builds the activity page URL from the service base URL and the product id, for
            // example base + "/webapp/wapindex/#/active/" + "123", and opens it in WebViewActivity
            // with both remove flags false.
            jump("我的活动", ServiceUrlManager.getServiceBaseUrl()+"/webapp/wapindex/#/active/" + productId, false, false);
        }else if (v.getId() == R.id.rl_game) {//进入webview
            jump("我的游戏", ServiceUrlManager.getServiceBaseUrl()+"/webapp/wapindex/#/game/" + productId, false, false);
        } else if (v.getId() == R.id.ll_goShop) {//逛店铺
            // Opens the store home in MainActivity with its id, name and logo. Nothing happens
            // until getProductDetails has filled storeResult.
            if (storeResult != null) {
                Intent intent = new Intent(activity, MainActivity.class);
                intent.putExtra("SHOP_ID", storeResult.getStore_id());
                intent.putExtra("SHOP_NAME", storeResult.getName());
                intent.putExtra("SHOP_LOGO", storeResult.getLogo());
                startActivity(intent);
            }
        } else if (v.getId() == R.id.activity_product_details_third_lin_01) {
            if (storeResult != null) {
                Intent intent = new Intent(activity, MainActivity.class);
                intent.putExtra("SHOP_ID", storeResult.getStore_id());
                intent.putExtra("SHOP_NAME", storeResult.getName());
                intent.putExtra("SHOP_LOGO", storeResult.getLogo());
                startActivity(intent);
            }
        } else if (v.getId() == R.id.activity_product_details_third_lin_02) {
            // Asks for confirmation before calling the store. OK closes the dialog and requests
            // CALL_PHONE; the call itself is started in permissionSuccess.
            if (storeResult != null) {
                final MyDialog mDialog = new MyDialog(activity, R.style.MyDialog);
                mDialog.setTextTitle(getResString(R.string.dialog_wenxintishi));
                mDialog.setTextContent(getResString(R.string.dialog_shifoubodahaoma) + storeResult.getTel() + " ？");
                mDialog.setButtonContent(getResString(R.string.dialog_quxiao));
                mDialog.setButtonOk(getResString(R.string.dialog_boda));
                mDialog.setOnResultListener(new MyDialog.OnResultListener() {
                    @Override
                    public void Ok() {
                        mDialog.cancel();
                        requestPermission(new String[]{Manifest.permission.CALL_PHONE});
                    }

                    @Override
                    public void Cancel() {
                        mDialog.dismiss();
                    }
                });
                mDialog.setCancelable(false);
                mDialog.show();
            }
        } else if (v.getId() == R.id.activity_product_details_third_lin_03) {
            //实体店跳转
            Intent intent = new Intent(this, OrderDetailsXxmdActivity.class);
            intent.putExtra("STORE_ID", storeId);
            startActivity(intent);
        } else if (v.getId() == R.id.product_details_bottom_view_pj_01) {
            product_details_bottom_view_pj_01.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_white_gray_01_d));
            product_details_bottom_view_pj_01_text01.setTextColor(getResources().getColor(R.color.white));
            product_details_bottom_view_pj_01_text02.setTextColor(getResources().getColor(R.color.white));

            product_details_bottom_view_pj_02.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_white_gray_02_u));
            product_details_bottom_view_pj_02_text01.setTextColor(getResources().getColor(R.color.black_333));
            product_details_bottom_view_pj_02_text02.setTextColor(getResources().getColor(R.color.black_333));

            product_details_bottom_view_pj_03.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_white_gray_03_u));
            product_details_bottom_view_pj_03_text01.setTextColor(getResources().getColor(R.color.black_333));
            product_details_bottom_view_pj_03_text02.setTextColor(getResources().getColor(R.color.black_333));

            product_details_bottom_view_pj_04.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_white_gray_04_u));
            product_details_bottom_view_pj_04_text01.setTextColor(getResources().getColor(R.color.black_333));
            product_details_bottom_view_pj_04_text02.setTextColor(getResources().getColor(R.color.black_333));

            typeForPj = 1;
            currPositonForPj = 1;
            if (productCommentListConmentListVos != null) {
                productCommentListConmentListVos.clear();
                productDetailsBottomViewPjAdapter.notifyDataSetChanged();
            }
            getCommentList(typeForPj);
        } else if (v.getId() == R.id.product_details_bottom_view_pj_02) {
            product_details_bottom_view_pj_01.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_white_gray_01_u));
            product_details_bottom_view_pj_01_text01.setTextColor(getResources().getColor(R.color.black_333));
            product_details_bottom_view_pj_01_text02.setTextColor(getResources().getColor(R.color.black_333));

            product_details_bottom_view_pj_02.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_white_gray_02_d));
            product_details_bottom_view_pj_02_text01.setTextColor(getResources().getColor(R.color.white));
            product_details_bottom_view_pj_02_text02.setTextColor(getResources().getColor(R.color.white));

            product_details_bottom_view_pj_03.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_white_gray_03_u));
            product_details_bottom_view_pj_03_text01.setTextColor(getResources().getColor(R.color.black_333));
            product_details_bottom_view_pj_03_text02.setTextColor(getResources().getColor(R.color.black_333));

            product_details_bottom_view_pj_04.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_white_gray_04_u));
            product_details_bottom_view_pj_04_text01.setTextColor(getResources().getColor(R.color.black_333));
            product_details_bottom_view_pj_04_text02.setTextColor(getResources().getColor(R.color.black_333));

            typeForPj = 2;
            currPositonForPj = 1;
            if (productCommentListConmentListVos != null) {
                productCommentListConmentListVos.clear();
                productDetailsBottomViewPjAdapter.notifyDataSetChanged();
            }

            getCommentList(typeForPj);
        } else if (v.getId() == R.id.product_details_bottom_view_pj_03) {
            product_details_bottom_view_pj_01.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_white_gray_01_u));
            product_details_bottom_view_pj_01_text01.setTextColor(getResources().getColor(R.color.black_333));
            product_details_bottom_view_pj_01_text02.setTextColor(getResources().getColor(R.color.black_333));

            product_details_bottom_view_pj_02.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_white_gray_02_u));
            product_details_bottom_view_pj_02_text01.setTextColor(getResources().getColor(R.color.black_333));
            product_details_bottom_view_pj_02_text02.setTextColor(getResources().getColor(R.color.black_333));

            product_details_bottom_view_pj_03.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_white_gray_03_d));
            product_details_bottom_view_pj_03_text01.setTextColor(getResources().getColor(R.color.white));
            product_details_bottom_view_pj_03_text02.setTextColor(getResources().getColor(R.color.white));

            product_details_bottom_view_pj_04.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_white_gray_04_u));
            product_details_bottom_view_pj_04_text01.setTextColor(getResources().getColor(R.color.black_333));
            product_details_bottom_view_pj_04_text02.setTextColor(getResources().getColor(R.color.black_333));

            typeForPj = 3;
            currPositonForPj = 1;
            if (productCommentListConmentListVos != null) {
                productCommentListConmentListVos.clear();
                productDetailsBottomViewPjAdapter.notifyDataSetChanged();
            }

            getCommentList(typeForPj);

        } else if (v.getId() == R.id.product_details_bottom_view_pj_04) {
            product_details_bottom_view_pj_01.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_white_gray_01_u));
            product_details_bottom_view_pj_01_text01.setTextColor(getResources().getColor(R.color.black_333));
            product_details_bottom_view_pj_01_text02.setTextColor(getResources().getColor(R.color.black_333));

            product_details_bottom_view_pj_02.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_white_gray_02_u));
            product_details_bottom_view_pj_02_text01.setTextColor(getResources().getColor(R.color.black_333));
            product_details_bottom_view_pj_02_text02.setTextColor(getResources().getColor(R.color.black_333));

            product_details_bottom_view_pj_03.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_white_gray_03_u));
            product_details_bottom_view_pj_03_text01.setTextColor(getResources().getColor(R.color.black_333));
            product_details_bottom_view_pj_03_text02.setTextColor(getResources().getColor(R.color.black_333));

            product_details_bottom_view_pj_04.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_white_gray_04_d));
            product_details_bottom_view_pj_04_text01.setTextColor(getResources().getColor(R.color.white));
            product_details_bottom_view_pj_04_text02.setTextColor(getResources().getColor(R.color.white));

            typeForPj = 4;
            currPositonForPj = 1;
            if (productCommentListConmentListVos != null) {
                productCommentListConmentListVos.clear();
                productDetailsBottomViewPjAdapter.notifyDataSetChanged();
            }

            getCommentList(typeForPj);

        } else if (v.getId() == R.id.activity_product_details_buyMyself_text) {
            // Each order button stores its code in currentClickPosition before fetching SKU data,
            // so alertBuyButton can pick the matching dialog label and addOrderMsg can add the
            // reservation type for code 5.
            currentClickPosition = 1;
            getBuyProductMsg(storeId);
        } else if (v.getId() == R.id.activity_product_details_lookSbSend) {
            currentClickPosition = 2;
            getBuyProductMsg(storeId);
        } else if (v.getId() == R.id.activity_product_details_send) {
            currentClickPosition = 3;
            getBuyProductMsg(storeId);
        } else if (v.getId() == R.id.activity_product_details_addShopCard) {
            currentClickPosition = 4;
            getBuyProductMsg(storeId);
        } else if (v.getId() == R.id.tv_yuyue || v.getId() == R.id.tv_yuyueTxt) {//预约价
            currentClickPosition = 5;
            getBuyProductMsg(storeId);
        } else if (v.getId() == R.id.activity_product_details_shopCard) {//购物车
            display.goShoppingCart();
        }
    }

    //加入购物车
    /**
     * 商品购买
     *
     * @param storeId  店铺id
     * @param skuId    属性值
     * @param skuNum   购买数量
     * @param customFieldListVos   自定义数据
     */

    public void addOrderMsg(final String storeId, String skuId, String skuNum, List<OpenGroupBuyingCustomFieldListVo> customFieldListVos) {
        RequestParams reParams = APPRestClient.getRequestParams();
        reParams.addBodyParameter("store_id", storeId);
        reParams.addBodyParameter("product_id", productId);
        reParams.addBodyParameter("quantity", skuNum);
        reParams.addBodyParameter("sku_id", skuId);
        reParams.addBodyParameter("send_other", "0");
        reParams.addBodyParameter("is_add_cart", "1");

        // Custom fields are sent as indexed form keys. For two fields the body gets
        // custom[0][name], custom[0][type], custom[0][value], then custom[1][name],
        // custom[1][type], custom[1][value].
        for (int i = 0; i < customFieldListVos.size(); i++) {
            reParams.addBodyParameter("custom[" + i + "][name]", customFieldListVos.get(i).getField_name());
            reParams.addBodyParameter("custom[" + i + "][type]", customFieldListVos.get(i).getField_type());
            reParams.addBodyParameter("custom[" + i + "][value]", customFieldListVos.get(i).getEditContent());
        }

        reParams.addBodyParameter("openid", Constant.openid);

        //如果是预约价的下单
        if (currentClickPosition == 5) {
            reParams.addBodyParameter("type", "10");
        }

        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.ADD_ORDER, reParams, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(final ResponseInfo<String> response) {
                // The body is parsed only when its text contains "err_code"; otherwise nothing is
                // shown and only the progress dialog is hidden.
                if (response.result.contains("err_code")) {
                    JsonObject jsonObject = new JsonParser().parse(response.result).getAsJsonObject();
                    if (jsonObject.has("err_code")) {
                        JsonElement errorCodeJsonElement = jsonObject.get("err_code");
                        Log.e(TAG, "购买" + errorCodeJsonElement);
                        if (errorCodeJsonElement.getAsString().equals("0")) {
                            ToastTools.showShort("加入购物车成功");
                            // A successful add also reveals the cart shortcut if showShopCart had
                            // hidden it.
                            if (activity_product_details_shopCard.getVisibility() == View.GONE) {
                                activity_product_details_shopCard.setVisibility(View.VISIBLE);
                            }
                        } else if (errorCodeJsonElement.getAsString().equals("30001")) {
                            if (jsonObject.get("err_dom").getAsString().equals("2")) {
                                Intent intent = new Intent(activity, MainActivity.class);
                                intent.putExtra("SHOP_ID", jsonObject.get("err_msg").getAsString());
                                startActivity(intent);
                            } else if (jsonObject.get("err_dom").getAsString().equals("1")) {
                                // Repeats the order with the store id from err_msg, keeping the
                                // same SKU, quantity and custom fields. No retry limit applies
                                // here.
                                addOrderMsg(jsonObject.get("err_msg").getAsString(), skuId, skuNum, customFieldListVos);
                            }
                        } else if (errorCodeJsonElement.getAsString().equals("10000")) {
                            // err_code "10000" sends the user to LoginActivity and closes this
                            // page. The toast shows err_msg's JSON text, which keeps surrounding
                            // quotes when err_msg is a string.
                            Intent intent = new Intent(activity, LoginActivity.class);
                            startActivity(intent);
                            ToastTools.showShort(jsonObject.get("err_msg").toString());
                            activity.finish();
                        } else {
                            String err_msg =  jsonObject.get("err_msg").getAsString();
                            ToastTools.showShort(err_msg);
                        }
                    }
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException exception, String message) {
                hideProgressDialog();
            }
        });
    }

    /**
     * 展示购物车
     * @param storeId
     */
    private void showShopCart(final String storeId) {
        RequestParams reParams = APPRestClient.getRequestParams();
        reParams.addBodyParameter("store_id", storeId);
        reParams.addBodyParameter("openid", Constant.openid);

        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.SHOW_SHOP_CART, reParams, new RequestCallBack<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(final ResponseInfo<String> response) {
                if (response.result.contains("err_code")) {
                    JsonObject jsonObject = new JsonParser().parse(response.result).getAsJsonObject();
                    // The codes are compared through toString, which for Gson gives the raw JSON
                    // text. A numeric 0 matches "0", but a string "0" becomes "\"0\"" and does not
                    // match. The same applies to the err_msg "1" check below.
                    if (jsonObject.has("err_code") && jsonObject.get("err_code").toString().equals("0")) {//成功
                        if (jsonObject.has("err_msg")) {
                            try {
                                if (jsonObject.get("err_msg").toString().equals("1")) {
                                    activity_product_details_shopCard.setVisibility(View.VISIBLE);
                                } else {
                                    activity_product_details_shopCard.setVisibility(View.GONE);
                                }
                            } catch (JsonSyntaxException e) {
                                Logs.i("TAB", "返回失败");
                            }
                        }
                    } else if (jsonObject.has("err_code") && jsonObject.get("err_code").toString().equals("30001")) {
                        if (jsonObject.get("err_dom").getAsString().equals("2")) {
                            Intent intent = new Intent(activity, MainActivity.class);
                            intent.putExtra("SHOP_ID", jsonObject.get("err_msg").getAsString());
                            startActivity(intent);
                        } else if (jsonObject.get("err_dom").getAsString().equals("1")) {
                            showShopCart(jsonObject.get("err_msg").getAsString());
                        }
                    } else {
                        Logs.i("TAB", "返回失败");
                    }
                }
            }

            @Override
            public void onFailure(HttpException exception, String message) {

            }
        });
    }
    /**
     * 自定义数据对话框数据获取
     */
    private void alertBuyButton() {
        String sendMsg ="";
        if (currentClickPosition == 2) {//找人代付
            sendMsg = "找人送";
        } else if (currentClickPosition == 3) {//送给别人
            sendMsg = "送他人";
        } else if (currentClickPosition == 4) {
            sendMsg = "加入购物车";
        } else if (currentClickPosition == 5) {
            sendMsg = "预约";
        } else {
            sendMsg = "下一步";
        }

        if (currentClickPosition == 5) {//预约
            // The reservation dialog shows the deposit twice as its price range, so a deposit of
            // 50 reads "50-50", and it takes the reservation custom fields instead of the normal
            // ones. productResult must already be loaded here.
            final AlertDialogShopping mDialog = new AlertDialogShopping(this, R.style.MyDialogForBlack, sendMsg, buyProductVo.getProduct().getImage(), buyProductVo.getProduct().getName(), productResult.getReservation_deposit() + "-" + productResult.getReservation_deposit(), buyProductVo.getProperty_list(), buyProductVo.getSku_list(), buyProductVo.getProduct().getQuantity(), buyProductVo.getReservation_custom_fields(), storeId, productId);
            mDialog.setOnResultListener(new AlertDialogShopping.OnResultListener() {
                @Override
                public void Cancel() {
                    mDialog.dismiss();
                }

                @Override
                public void addShoppingCart(String skuId, String skuNum, List<OpenGroupBuyingCustomFieldListVo> customFieldListVos) {
                    Log.e(TAG,"预约下一步");
                    addOrderMsg(storeId, skuId, skuNum, customFieldListVos);
                }
            });
            Window dialogWindow = mDialog.getWindow();
            dialogWindow.setWindowAnimations(R.style.MyDialogEnterOrExitStyle);
            mDialog.show();
        } else {
            // The normal dialog shows the SKU price range, for example min 10 and max 25 give
            // "10-25", together with the product's regular custom fields.
            final AlertDialogShopping mDialog = new AlertDialogShopping(this, R.style.MyDialogForBlack, sendMsg, buyProductVo.getProduct().getImage(), buyProductVo.getProduct().getName(), buyProductVo.getProduct().getMin_price() + "-" + buyProductVo.getProduct().getMax_price(), buyProductVo.getProperty_list(), buyProductVo.getSku_list(), buyProductVo.getProduct().getQuantity(), buyProductVo.getCustom_field_list(), storeId, productId);
            mDialog.setOnResultListener(new AlertDialogShopping.OnResultListener() {
                @Override
                public void Cancel() {
                    mDialog.dismiss();
                }

                @Override
                public void addShoppingCart(String skuId, String skuNum, List<OpenGroupBuyingCustomFieldListVo> customFieldListVos) {
                    Log.e(TAG, "购买下一步");
                    addOrderMsg(storeId, skuId, skuNum, customFieldListVos);
                }
            });
            // The enter and exit animation style is set on the dialog window before show so that
            // it applies to the first appearance.
            Window dialogWindow = mDialog.getWindow();
            dialogWindow.setWindowAnimations(R.style.MyDialogEnterOrExitStyle);
            mDialog.show();
        }
    }

    //诚信信息
    private void setCreditArr(List<CreditArr> creditArrs) {
        if (creditArrs != null && creditArrs.size() > 0) {
            if (creditArrs.size() == 1) {
                ll_credit01.setVisibility(View.VISIBLE);
                ll_credit02.setVisibility(View.GONE);
                ll_credit03.setVisibility(View.GONE);
                ll_credit04.setVisibility(View.GONE);

                tv_credit01.setText(creditArrs.get(0).getName());
                setCreditLogoTxt(creditArrs, 1);
            } else if (creditArrs.size() == 2) {
                ll_credit01.setVisibility(View.VISIBLE);
                ll_credit02.setVisibility(View.VISIBLE);
                ll_credit03.setVisibility(View.GONE);
                ll_credit04.setVisibility(View.GONE);

                tv_credit01.setText(creditArrs.get(0).getName());
                tv_credit02.setText(creditArrs.get(1).getName());

                setCreditLogoTxt(creditArrs, 1);
                setCreditLogoTxt(creditArrs, 2);
            } else if (creditArrs.size() == 3) {
                ll_credit01.setVisibility(View.VISIBLE);
                ll_credit02.setVisibility(View.VISIBLE);
                ll_credit03.setVisibility(View.VISIBLE);
                ll_credit04.setVisibility(View.GONE);

                tv_credit01.setText(creditArrs.get(0).getName());
                tv_credit02.setText(creditArrs.get(1).getName());
                tv_credit03.setText(creditArrs.get(2).getName());

                setCreditLogoTxt(creditArrs, 1);
                setCreditLogoTxt(creditArrs, 2);
                setCreditLogoTxt(creditArrs, 3);
            } else if (creditArrs.size() == 4) {
                ll_credit01.setVisibility(View.VISIBLE);
                ll_credit02.setVisibility(View.VISIBLE);
                ll_credit03.setVisibility(View.VISIBLE);
                ll_credit04.setVisibility(View.VISIBLE);

                tv_credit01.setText(creditArrs.get(0).getName());
                tv_credit02.setText(creditArrs.get(1).getName());
                tv_credit03.setText(creditArrs.get(2).getName());
                tv_credit04.setText(creditArrs.get(3).getName());

                setCreditLogoTxt(creditArrs, 1);
                setCreditLogoTxt(creditArrs, 2);
                setCreditLogoTxt(creditArrs, 3);
                setCreditLogoTxt(creditArrs, 4);
            }
        } else {
            ll_credit.setVisibility(View.GONE);
        }

    }

    /**
     * Sets the one-character badge of the row given by creditIndex, which is one-based: row 1
     * reads list index 0. Types RZ, 7D, DB and MD get their own badge character; any other type
     * leaves the badge text unchanged.
     */
    private void setCreditLogoTxt(List<CreditArr> creditArrs, int creditIndex) {
        if (creditIndex == 1) {
            if ("RZ".equals(creditArrs.get(0).getType())) {
                tv_credit01Logo.setText("证");
            } else if ("7D".equals(creditArrs.get(0).getType())) {
                tv_credit01Logo.setText("退");
            } else if ("DB".equals(creditArrs.get(0).getType())) {
                tv_credit01Logo.setText("保");
            } else if ("MD".equals(creditArrs.get(0).getType())) {
                tv_credit01Logo.setText("店");
            }
        } else if (creditIndex == 2) {
            if ("RZ".equals(creditArrs.get(1).getType())) {
                tv_credit02Logo.setText("证");
            } else if ("7D".equals(creditArrs.get(1).getType())) {
                tv_credit02Logo.setText("退");
            } else if ("DB".equals(creditArrs.get(1).getType())) {
                tv_credit02Logo.setText("保");
            } else if ("MD".equals(creditArrs.get(1).getType())) {
                tv_credit02Logo.setText("店");
            }
        } else if (creditIndex == 3) {
            if ("RZ".equals(creditArrs.get(2).getType())) {
                tv_credit03Logo.setText("证");
            } else if ("7D".equals(creditArrs.get(2).getType())) {
                tv_credit03Logo.setText("退");
            } else if ("DB".equals(creditArrs.get(2).getType())) {
                tv_credit03Logo.setText("保");
            } else if ("MD".equals(creditArrs.get(2).getType())) {
                tv_credit03Logo.setText("店");
            }
        } else if (creditIndex == 4) {
            if ("RZ".equals(creditArrs.get(3).getType())) {
                tv_credit04Logo.setText("证");
            } else if ("7D".equals(creditArrs.get(3).getType())) {
                tv_credit04Logo.setText("退");
            } else if ("DB".equals(creditArrs.get(3).getType())) {
                tv_credit04Logo.setText("保");
            } else if ("MD".equals(creditArrs.get(3).getType())) {
                tv_credit04Logo.setText("店");
            }
        }
    }

    /**
     * Hides the activity/coupon/game block only when all three flags are the string "false".
     * Otherwise the block is shown with the activity and game rows hidden and the coupon row shown
     * only for "true". Example: activity "true" and coupon "false" show the block with all three
     * rows hidden.
     */
    private void setACG(ACG acg) {
        ll_acg.setVisibility(View.GONE);
        if ("false".equals(acg.getActivity()) && "false".equals(acg.getCoupon()) && "false".equals(acg.getGame())) {
            ll_acg.setVisibility(View.GONE);
        } else {
            ll_acg.setVisibility(View.VISIBLE);
            rl_activity.setVisibility(View.GONE);
            if ("true".equals(acg.getCoupon())) {
                rl_coupon.setVisibility(View.VISIBLE);
            } else {
                rl_coupon.setVisibility(View.GONE);
            }
            rl_game.setVisibility(View.GONE);
        }
    }

    /**
     * A non-empty list shows the discount block. With one or two entries only entry 0 is rendered
     * in the points row and the reward row is hidden. With three entries, entry 0 fills the points
     * row and entry 2 the reward row, and entry 1 is not used. An entry with an empty msg hides
     * its row.
     */
    private void setDiscountArr(List<DiscountArr> discountArrs){
        if (discountArrs != null && discountArrs.size() > 0) {
            rl_youhui.setVisibility(View.VISIBLE);
            if (discountArrs.size() == 1) {
                activity_product_details_reward.setVisibility(View.GONE);
                if(discountArrs.get(0)!=null && discountArrs.get(0).getMsg().length() != 0){
                    tv_point2cash.setText(discountArrs.get(0).getName());
                    webview_point2cash.loadDataWithBaseURL(null, discountArrs.get(0).getMsg(), "text/html", "UTF-8", null);
                }else{
                    ll_point2cash.setVisibility(View.GONE);
                }
            }
            if (discountArrs.size() == 2) {
                activity_product_details_reward.setVisibility(View.GONE);

                if(discountArrs.get(0)!=null && discountArrs.get(0).getMsg().length() != 0){
                    tv_point2cash.setText(discountArrs.get(0).getName());
                    webview_point2cash.loadDataWithBaseURL(null, discountArrs.get(0).getMsg(), "text/html", "UTF-8", null);
                }else{
                    ll_point2cash.setVisibility(View.GONE);
                }


            }
            if (discountArrs.size() == 3) {

                if(discountArrs.get(0)!=null && discountArrs.get(0).getMsg().length() != 0){
                    tv_point2cash.setText(discountArrs.get(0).getName());
                    webview_point2cash.loadDataWithBaseURL(null, discountArrs.get(0).getMsg(), "text/html", "UTF-8", null);
                }else{
                    ll_point2cash.setVisibility(View.GONE);
                }

                if(discountArrs.get(2)!=null && discountArrs.get(2).getMsg().length() != 0) {
                    tv_reward.setText(discountArrs.get(2).getName());
                    activity_product_details_reward_text.loadDataWithBaseURL(null, discountArrs.get(2).getMsg(), "text/html", "UTF-8", null);
                }else{
                    activity_product_details_reward.setVisibility(View.GONE);
                }
            }
        } else {
            rl_youhui.setVisibility(View.GONE);
        }

    }

    /**
     * Fills the shipping address and sender name; a missing send_data block leaves the layout's
     * default texts.
     */
    private void setSendData(ProductDetailsSendData productDetailsSendData){
        if (productDetailsSendData != null) {
            tv_sendDataAddress.setText(productDetailsSendData.getAddress());
            tv_sendDataName.setText(productDetailsSendData.getSend_name());
        }
    }

    /**
     * Takes the first image as proPic and feeds all images to the banner with 10dp hint padding.
     * The list must be non-empty, which setProductVo checks before calling this. Banner taps do
     * nothing.
     */
    private void init(List<ProductDetailsProductImagesVo> images) {
        proPic = images.get(0).getImage();
        product_binner.setAdapter(new ImageNormalAdapter(images));
        product_binner.setHintPadding(SizeUtil.dip2px(activity, 10), 0, SizeUtil.dip2px(activity, 10), SizeUtil.dip2px(activity, 10));
        product_binner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        });
    }
    /**
     * 获取商品详情
     **/
    public void getProductDetails() {
        RequestParams reParams = APPRestClient.getRequestParams();
        reParams.addBodyParameter("id", productId);
        reParams.addBodyParameter("store_id", storeId);
        reParams.addBodyParameter("openid", Constant.openid);

        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.SHOP_DETAILS, reParams, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(ResponseInfo<String> response) {
                Gson gson = new Gson();
                // The body is parsed only when its text contains "err_code". A body without it
                // only hides the progress dialog, leaving the page empty.
                if (response.result.contains("err_code")) {
                    JsonObject jsonObject = new JsonParser().parse(response.result).getAsJsonObject();
                    String err_code = jsonObject.get("err_code").getAsString();
                    Log.e(TAG,"店铺详情的code"+err_code);


                    // getAsString above accepts both forms, but this success check compares the
                    // raw JSON text, so only a numeric err_code 0 takes the success path.
                    if (jsonObject.has("err_code") && jsonObject.get("err_code").toString().equals("0")) {//成功
                        if (jsonObject.has("err_msg")) {
                            // Only JsonSyntaxException from the Gson conversions is caught. It
                            // ends the parsing of all the remaining keys silently, and views that
                            // were already filled keep their values.
                            try {
                                JsonObject err_msg = jsonObject.getAsJsonObject("err_msg");

                                //product
                                if (err_msg.has("product")) {
                                    productResult = gson.fromJson(err_msg.get("product"), ProductDetailsProductVo.class);

                                    // image_icon_arr is read before setProductVo runs, because
                                    // setProductVo fills the icon labels from imageTxtList.
                                    if (err_msg.has("image_icon_arr")) {
                                        imageTxtList = new ArrayList<>();
                                        if (imageTxtList.size() > 0) {
                                            imageTxtList.clear();
                                        }
                                        JsonElement resultJsonElement = err_msg.get("image_icon_arr");
                                        if (resultJsonElement.isJsonArray()) {
                                            JsonArray jsonArray = new JsonParser().parse(resultJsonElement.toString()).getAsJsonArray();
                                            for (int i = 0; i < jsonArray.size(); i++) {
                                                // Each element's JSON text has its first and last
                                                // character removed to drop the quotes, so the
                                                // element "\"abc\"" becomes abc. Escape sequences
                                                // inside the text are kept as written in the JSON.
                                                imageTxtList.add(jsonArray.get(i).toString().substring(1, jsonArray.get(i).toString().length() - 1));
                                            }
                                        }
                                    }
                                    setProductVo(productResult);

                                    // The share-and-save strip appears only when the product's
                                    // is_fx and show_gift are both "1". Both labels show the same
                                    // self_by_get_money value, and an empty value shows as 0, for
                                    // example "分享赚￥0".
                                    if(err_msg.has("show_gift") && (!(err_msg.get("show_gift") instanceof JsonNull))){
                                        String show_gift = err_msg.get("show_gift").getAsString();
                                        if (productResult.getIs_fx() != null && productResult.getIs_fx().equals("1")
                                                && show_gift!=null && show_gift.equals("1")) {
                                            ll_lafen.setVisibility(View.VISIBLE);
                                            //分享赚钱
                                            String self_by_get_money =err_msg.get("self_by_get_money").getAsString();
                                            tv_lafen1.setText("分享赚￥" + ((self_by_get_money == null || self_by_get_money.equals("")) ? "0" : self_by_get_money));
                                            //自购省
                                            tv_lafen2.setText("自购省￥" + ((self_by_get_money == null || self_by_get_money.equals("")) ? "0" : self_by_get_money));
                                        }else{
                                            ll_lafen.setVisibility(View.GONE);
                                        }
                                    }else{
                                        ll_lafen.setVisibility(View.GONE);
                                    }
                                    // The wholesale-store button shows only when
                                    // wholesale_product_id is non-empty and not "0". It then takes
                                    // the wholesale store's name and logo when present, and
                                    // supplier_id is kept for the goWholesale click.
                                    if(productResult.getWholesale_product_id() != null && !TextUtils.isEmpty(productResult.getWholesale_product_id())){
                                        ll_btn_golist.setVisibility(View.VISIBLE);
                                        supplier_id = productResult.getSupplier_id();
                                        Log.e(TAG, "onSuccess:---supplier_id: "+supplier_id);
                                        if(productResult.getWholesale_product_id().equals("0")){
                                            ll_btn_golist.setVisibility(View.GONE);
                                        }else{
                                            ll_btn_golist.setVisibility(View.VISIBLE);
                                            if(err_msg.has("wholesale_store_name")){
                                                String wholesale_store_name = err_msg.get("wholesale_store_name").getAsString();
                                                tv_store_name.setText(wholesale_store_name);
                                            }
                                            if(err_msg.has("wholesale_store_logo")){
                                                String wholesale_store_logo = err_msg.get("wholesale_store_logo").getAsString();
                                                Glide.with(activity).load(wholesale_store_logo)
                                                        .placeholder(R.drawable.empty_default)
                                                        .error(R.drawable.empty_default)
                                                        .into(iv_store_icon);
                                            }
                                        }
                                    }else{
                                        ll_btn_golist.setVisibility(View.GONE);
                                    }
                                }

                                //store
                                if (err_msg.has("store")) {
                                    // storeId is replaced by the store id from the response. Later
                                    // requests on this page, such as like, buy, cart and coupon
                                    // calls, then use that store. The cart check runs right after,
                                    // with the new id.
                                    storeResult = gson.fromJson(err_msg.get("store"), ProductDetailsStoreVo.class);
                                    storeId = storeResult.getStore_id();
                                    setStoreVo(storeResult);
                                    showShopCart(storeId);
                                }
                                //comment_data
                                if (err_msg.has("comment_data")) {
                                    // Review counts arrive here before any review list, so the tab
                                    // labels show totals even while the list is still loading.
                                    ProductDetailsCommentDataVo result = gson.fromJson(err_msg.get("comment_data"), ProductDetailsCommentDataVo.class);
                                    setCommentData(result);
                                }
                                //custom_field_ad
                                if (err_msg.has("custom_field_ad")) {
                                    ProductDetailsCustomFieldAdVo vo = gson.fromJson(err_msg.get("custom_field_ad"), ProductDetailsCustomFieldAdVo.class);
                                }
                                // goods_custom_field
                                if (err_msg.has("goods_custom_field")) {
                                    List<ProductDetailsProductVo> productDetailsProductVoList = new ArrayList<>();
                                    if (productDetailsProductVoList != null && productDetailsProductVoList.size() > 0) {
                                        productDetailsProductVoList.clear();
                                    }
                                    JsonElement resultJsonElement = err_msg.get("goods_custom_field");
                                    if (resultJsonElement.isJsonArray()) {
                                        JsonArray jsonArray = new JsonParser().parse(resultJsonElement.toString()).getAsJsonArray();
                                        for (int i = 0; i < jsonArray.size(); i++) {
                                            JsonObject jsonObjectThis = new JsonParser().parse(jsonArray.get(i).toString()).getAsJsonObject();
                                            productDetailsProductVoList.add(gson.fromJson(jsonObjectThis, ProductDetailsProductVo.class));
                                        }
                                    }
                                }
                                //reward
                                if (err_msg.has("reward")) {
                                    // toString returns the JSON text with its quotes, and the
                                    // substring drops them. An empty reward "" becomes length 0
                                    // after stripping, which hides the reward row after the empty
                                    // HTML is loaded.
                                    String reward = err_msg.get("reward").toString();
                                    reward = reward.substring(1,reward.length()-1);
                                    activity_product_details_reward_text.loadDataWithBaseURL(null, reward, "text/html", "UTF-8", null);
                                    if(reward.length() == 0){
                                        activity_product_details_reward.setVisibility(View.GONE);
                                    }
                                    Logs.i(TAG, "满减内容：" + reward);
                                }
                                //property_list
                                if (err_msg.has("property_list")) {
                                    // Property values are stripped of their quotes one by one and
                                    // joined into the spec text by setProductSize.
                                    List<String> productDetailsPropertyListVoList = new ArrayList<>();
                                    if (productDetailsPropertyListVoList != null && productDetailsPropertyListVoList.size() > 0) {
                                        productDetailsPropertyListVoList.clear();
                                    }
                                    JsonElement resultJsonElement = err_msg.get("property_list");
                                    if (resultJsonElement.isJsonArray()) {
                                        JsonArray jsonArray = new JsonParser().parse(resultJsonElement.toString()).getAsJsonArray();
                                        for (int i = 0; i < jsonArray.size(); i++) {
                                            productDetailsPropertyListVoList.add(jsonArray.get(i).toString().substring(1,jsonArray.get(i).toString().length()-1));
                                        }
                                    }
                                    setProductSize(productDetailsPropertyListVoList);
                                    Logs.i(TAG, "产品规格：" + productDetailsPropertyListVoList.size());
                                }
                                //pay_btn_arr
                                if (err_msg.has("pay_btn_arr")) {
                                    // Button descriptions are turned into value objects and passed
                                    // to setBuyButton, which shows the buttons listed in the
                                    // array.
                                    List<ProductDetailSpayBtnArrVo> productDetailSpayBtnArrVos = new ArrayList<>();
                                    if (productDetailSpayBtnArrVos != null && productDetailSpayBtnArrVos.size() > 0) {
                                        productDetailSpayBtnArrVos.clear();
                                    }
                                    JsonElement resultJsonElement = err_msg.get("pay_btn_arr");
                                    if (resultJsonElement.isJsonArray()) {
                                        JsonArray jsonArray = new JsonParser().parse(resultJsonElement.toString()).getAsJsonArray();
                                        for (int i = 0; i < jsonArray.size(); i++) {
                                            JsonObject jsonObjectThis = new JsonParser().parse(jsonArray.get(i).toString()).getAsJsonObject();
                                            productDetailSpayBtnArrVos.add(gson.fromJson(jsonObjectThis, ProductDetailSpayBtnArrVo.class));
                                        }
                                    }
                                    setBuyButton(productDetailSpayBtnArrVos);
                                    Logs.i(TAG, "购买按钮：" + productDetailSpayBtnArrVos.size());
                                }
                                // point_arr
                                if (err_msg.has("point_arr")) {
                                    // Point entries are passed to setPointArr. A non-array value
                                    // leaves the list empty, which hides the whole points block.
                                    List<ProductDetailsPointArrVo> productDetailsPointArrVos = new ArrayList<>();
                                    if (productDetailsPointArrVos != null && productDetailsPointArrVos.size() > 0) {
                                        productDetailsPointArrVos.clear();
                                    }
                                    JsonElement resultJsonElement = err_msg.get("point_arr");
                                    if (resultJsonElement.isJsonArray()) {
                                        JsonArray jsonArray = new JsonParser().parse(resultJsonElement.toString()).getAsJsonArray();
                                        for (int i = 0; i < jsonArray.size(); i++) {
                                            JsonObject jsonObjectThis = new JsonParser().parse(jsonArray.get(i).toString()).getAsJsonObject();
                                            productDetailsPointArrVos.add(gson.fromJson(jsonObjectThis, ProductDetailsPointArrVo.class));
                                        }
                                    }
                                    setPointArr(productDetailsPointArrVos);
                                    Logs.i(TAG, "积分：" + productDetailsPointArrVos.size());
                                }

                                //send_data
                                if (err_msg.has("send_data")) {
                                    ProductDetailsSendData productDetailsSendData = gson.fromJson(err_msg.get("send_data"), ProductDetailsSendData.class);
                                    setSendData(productDetailsSendData);
                                    Logs.i(TAG, "发货信息：" + err_msg.get("send_data"));
                                }
                                //discount_arr
                                if (err_msg.has("discount_arr")) {
                                    // A discount_arr that is not an array gives an empty list, and
                                    // setDiscountArr then hides the discount block.
                                    List<DiscountArr> discountArrs = new ArrayList<>();
                                    if (discountArrs.size() > 0) {
                                        discountArrs.clear();
                                    }
                                    JsonElement resultJsonElement = err_msg.get("discount_arr");
                                    if (resultJsonElement.isJsonArray()) {
                                        JsonArray jsonArray = new JsonParser().parse(resultJsonElement.toString()).getAsJsonArray();
                                        for (int i = 0; i < jsonArray.size(); i++) {
                                            JsonObject jsonObjectThis = new JsonParser().parse(jsonArray.get(i).toString()).getAsJsonObject();
                                            discountArrs.add(gson.fromJson(jsonObjectThis, DiscountArr.class));
                                        }
                                    }
                                    setDiscountArr(discountArrs);
                                    Logs.i(TAG, "优惠信息：" + err_msg.get("discount_arr"));
                                }
                                //credit_arr
                                if (err_msg.has("credit_arr")) {
                                    // A credit_arr that is not an array gives an empty list, which
                                    // hides the credit block.
                                    List<CreditArr> creditArrs = new ArrayList<>();
                                    JsonElement resultJsonElement = err_msg.get("credit_arr");
                                    if (resultJsonElement.isJsonArray()) {
                                        JsonArray jsonArray = new JsonParser().parse(resultJsonElement.toString()).getAsJsonArray();
                                        for (int i = 0; i < jsonArray.size(); i++) {
                                            JsonObject jsonObjectThis = new JsonParser().parse(jsonArray.get(i).toString()).getAsJsonObject();
                                            creditArrs.add(gson.fromJson(jsonObjectThis, CreditArr.class));
                                        }
                                    }
                                    setCreditArr(creditArrs);
                                    Logs.i(TAG, "诚信信息：" + err_msg.get("credit_arr"));
                                }

                                //product_relation_list
                                if (err_msg.has("product_relation_list")) {
                                    // The shared list is cleared and refilled in place for the
                                    // grid adapter. The adapter is notified only when the value is
                                    // an array; otherwise the grid keeps its old rows while the
                                    // list is already empty.
                                    if (productDetailsProductRelations.size() > 0) {
                                        productDetailsProductRelations.clear();
                                    }
                                    JsonElement resultJsonElement = err_msg.get("product_relation_list");
                                    if (resultJsonElement.isJsonArray()) {
                                        JsonArray jsonArray = new JsonParser().parse(resultJsonElement.toString()).getAsJsonArray();
                                        for (int i = 0; i < jsonArray.size(); i++) {
                                            JsonObject jsonObjectThis = new JsonParser().parse(jsonArray.get(i).toString()).getAsJsonObject();
                                            productDetailsProductRelations.add(gson.fromJson(jsonObjectThis, ProductDetailsProductRelation.class));
                                        }
                                        productRelationGridViewAdapter.notifyDataSetChanged();
                                    }
                                    Logs.i(TAG, "同店宝贝：" + err_msg.get("product_relation_list"));

                                }

                                //a_c_g_arr
                                if (err_msg.has("a_c_g_arr")) {
                                    ACG acg = gson.fromJson(err_msg.get("a_c_g_arr"), ACG.class);
                                    setACG(acg);
                                    Logs.i(TAG, "产品是否参与活动、优惠券、游戏：" + err_msg.get("a_c_g_arr"));
                                }
                                //share_data
                                if (err_msg.has("share_data")) {
                                    productDetailsShareData = gson.fromJson(err_msg.get("share_data"), ProductDetailsShareData.class);
                                    Logs.i(TAG, "分享信息：" + err_msg.get("share_data"));

                                }
                                //store_original
                                if (err_msg.has("store_original")) {
                                    productDetailsResult = gson.fromJson(err_msg.get("store_original"), ProductDetailsProductVo.class);
                                    Logs.i(TAG, "供货商店铺：" + err_msg.get("store_original"));

                                }
                                //is_collect
                                if (err_msg.has("is_collect")) {
                                    // is_collect is only logged here; the heart icon and likeOrNot
                                    // come from the product's own is_collect in setProductVo.
                                    String isCollect = err_msg.get("is_collect").toString();
                                    Logs.i(TAG, "是否喜欢：" + isCollect);
                                }

                                //fx_data
                                if (err_msg.has("fx_data")) {
                                    // The distribution banner is shown when is_fx is "1". Its
                                    // message has a fixed set of HTML tags removed by plain text
                                    // replacement, so any other markup stays in the text. An empty
                                    // button text hides the button. A tap opens the given URL in
                                    // WebViewActivity with a title chosen by type; an unknown type
                                    // does nothing.
                                    final FXData fxDate = gson.fromJson(err_msg.get("fx_data"), FXData.class);
                                    if (fxDate != null) {

                                        if ("1".equals(fxDate.getIs_fx())) {
                                            rl_dropData.setVisibility(View.VISIBLE);
                                            ImageLoader.getInstance().displayImage(fxDate.getAvatar(), iv_avtar);
                                            tv_msg.setText(fxDate.getMsg().replace("<p>", "").replace("</p>", "").replace("<span class='profit'>", "").replace("</span>", "").replace("<span class=\"nickname\">", ""));
                                        } else {
                                            rl_dropData.setVisibility(View.GONE);
                                        }
                                        if (fxDate.getButton() != null && !"".equals(fxDate.getButton())) {
                                            tv_button.setText(fxDate.getButton());
                                        } else {
                                            tv_button.setVisibility(View.GONE);
                                        }


                                        tv_button.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if ("SUPPLIER".equals(fxDate.getType())) {
                                                    jump("供货商", fxDate.getUrl(), null, null);
                                                } else if ("FX".equals(fxDate.getType())) {
                                                    jump("分销商", fxDate.getUrl(), null, null);
                                                } else if ("OTHER".equals(fxDate.getType())) {
                                                    jump("其它非供货商非分销商", fxDate.getUrl(), null, null);
                                                }

                                            }
                                        });
                                        tv_close.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                rl_dropData.setVisibility(View.GONE);
                                            }
                                        });
                                    }
                                    Logs.i(TAG, "分销信息：" + err_msg.get("fx_data"));
                                }else{
                                    rl_dropData.setVisibility(View.GONE);
                                }
                                // store_config_show is handled after discount_arr, so
                                // promotion_info_show "0" hides the discount block even when
                                // discounts made it visible. The upgrade entry is controlled by
                                // show_share only when Constant.is_gift is not 1.
                                if (err_msg.has("store_config_show")) {
                                    ProductDetailsShow productDetailsShow = gson.fromJson(err_msg.get("store_config_show"), ProductDetailsShow.class);
                                    if (Constant.is_gift !=1) {
                                        if(productDetailsShow.getShow_share() != null && productDetailsShow.getShow_share().equals("1")){
                                            btn_up_grade_entry.setVisibility(View.VISIBLE);
                                        }else{
                                            btn_up_grade_entry.setVisibility(View.GONE);
                                        }
                                    }

                                    if(productDetailsShow.getPromotion_info_show() != null  &&  "0".equals(productDetailsShow.getPromotion_info_show())){
                                        rl_youhui.setVisibility(View.GONE);
                                    }
                                    // All four tab flags must be present. When all are "1" the tab
                                    // strip, cursor and swiping are enabled; when all are "0" the
                                    // whole bottom section is hidden. A mix hides the cursor and
                                    // turns off swiping, so pages of hidden tabs cannot be reached
                                    // by swiping.
                                    if (productDetailsShow.getProduct_info_show() != null  && productDetailsShow.getBuy_record_show() != null && productDetailsShow.getComment_show() != null && productDetailsShow.getRelation_product_show() != null) {
                                        if ("1".equals(productDetailsShow.getProduct_info_show()) && "1".equals(productDetailsShow.getBuy_record_show()) && "1".equals(productDetailsShow.getComment_show()) && "1".equals(productDetailsShow.getRelation_product_show())) {
                                            activity_product_details_third_lin_04.setVisibility(View.VISIBLE);
                                            rl_cursor.setVisibility(View.VISIBLE);
                                            product_details_bottom_viewPage.setPagingEnabled(true);
                                        } else if ("0".equals(productDetailsShow.getProduct_info_show()) && "0".equals(productDetailsShow.getBuy_record_show()) && "0".equals(productDetailsShow.getComment_show()) && "0".equals(productDetailsShow.getRelation_product_show())) {
                                            activity_product_details_third_lin_04.setVisibility(View.GONE);
                                        } else {
                                            activity_product_details_third_lin_04.setVisibility(View.VISIBLE);
                                            rl_cursor.setVisibility(View.GONE);
                                            product_details_bottom_viewPage.setPagingEnabled(false);
                                        }
                                    }

                                    // Each tab label is then shown or hidden by its own flag; a
                                    // null flag leaves that label as it was.
                                    if (productDetailsShow.getProduct_info_show() != null) {
                                        if ("0".equals(productDetailsShow.getProduct_info_show())) {
                                            product_details_bottom_twxq.setVisibility(View.GONE);
                                        } else {
                                            product_details_bottom_twxq.setVisibility(View.VISIBLE);
                                        }
                                    }

                                    if (productDetailsShow.getBuy_record_show() != null) {
                                        if ("0".equals(productDetailsShow.getBuy_record_show())) {
                                            product_details_bottom_cjjl.setVisibility(View.GONE);
                                        } else {
                                            product_details_bottom_cjjl.setVisibility(View.VISIBLE);
                                        }
                                    }

                                    if (productDetailsShow.getComment_show() != null) {
                                        if ("0".equals(productDetailsShow.getComment_show())) {
                                            product_details_bottom_pj.setVisibility(View.GONE);
                                        } else {
                                            product_details_bottom_pj.setVisibility(View.VISIBLE);
                                        }
                                    }

                                    if (productDetailsShow.getRelation_product_show() != null) {
                                        if ("0".equals(productDetailsShow.getRelation_product_show())) {
                                            product_details_bottom_tdbb.setVisibility(View.GONE);
                                        } else {
                                            product_details_bottom_tdbb.setVisibility(View.VISIBLE);
                                        }
                                    }
                                    //测试解析器
                                    JsonObject store_config_show = err_msg.get("store_config_show").getAsJsonObject();
                                    if(store_config_show !=null){
                                        try{
                                            ProductDetailStoreConfigShow show = gson.fromJson(store_config_show,ProductDetailStoreConfigShow.class);
                                        }catch (Exception e){
                                            Log.e(TAG, "onSuccess: ProductDetailStoreConfigShow实体改变");
                                        }
                                    }
                                }

                            } catch (JsonSyntaxException e) {
                            }
                        }
                    } else if (jsonObject.has("err_code") && jsonObject.get("err_code").toString().equals("30001")) {//重新请求
                        if (jsonObject.get("err_dom").getAsString().equals("2")) {
                            Intent intent = new Intent(activity, MainActivity.class);
                            intent.putExtra("SHOP_ID", jsonObject.get("err_msg").getAsString());
                            startActivity(intent);
                        } else if (jsonObject.get("err_dom").getAsString().equals("1")) {
                            retryCount++;
                            dom = "1";
                            otherStoreId = jsonObject.get("err_msg").getAsString();
                            storeId = otherStoreId;
                            Constant.StoreId = otherStoreId;
                            if (retryCount > 3) {
                                ToastTools.showError30001();
                            } else {
                                getProductDetails();
                            }
                        }
                    } else {
                        // Any other error code shows err_msg and closes the page, because the
                        // product cannot be displayed.
                        String err_msg = jsonObject.get("err_msg").getAsString();
                        ToastTools.showShort(err_msg);
                        finish();
                    }
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException exception, String message) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Fills the store name and phone and decides which store rows to show. physical_count must be
     * numeric when non-empty, since Integer.parseInt throws otherwise. The physical-store row's
     * final visibility comes from substore_show, which is set after the physical_count check and
     * replaces it.
     */
    private void setStoreVo(ProductDetailsStoreVo storeVo) {
        activity_product_details_third_lin_01_name.setText(storeVo.getName());
        activity_product_details_third_lin_02_name.setText(storeVo.getTel());


        if (storeVo.getPhysical_count() != null && storeVo.getPhysical_count().length() > 0 && Integer.parseInt(storeVo.getPhysical_count()) > 0) {
            activity_product_details_third_lin_03.setVisibility(View.VISIBLE);
        } else {
            activity_product_details_third_lin_03.setVisibility(View.GONE);
        }

        activity_product_details_third_lin_02.setVisibility(storeVo.getContact_show() == 0 ? View.GONE : View.VISIBLE);
        activity_product_details_third_lin_03.setVisibility(storeVo.getSubstore_show() == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Writes the review counts into the tab labels in brackets, for example "(12)". The good tab
     * takes T3, the neutral tab T2, the bad tab T1 and the image tab T4.
     */
    private void setCommentData(ProductDetailsCommentDataVo result) {
        product_details_bottom_view_pj_01_text02.setText("(" + result.getT3() + ")");
        product_details_bottom_view_pj_02_text02.setText("(" + result.getT2() + ")");
        product_details_bottom_view_pj_03_text02.setText("(" + result.getT1() + ")");
        product_details_bottom_view_pj_04_text02.setText("(" + result.getT4() + ")");
    }

    /**
     * Joins the spec lines with newlines and no trailing newline: ["红色","XL"] becomes "红色\nXL". An
     * empty list shows an empty string.
     */
    private void setProductSize(List<String> productSize) {
        String showTextString = "";
        for (int i = 0; i < productSize.size(); i++) {
            if (i != productSize.size() - 1) {
                showTextString += productSize.get(i) + "\n";
            } else {
                showTextString += productSize.get(i);
            }
        }
        activity_product_details_lin_bbgg_text.setText(showTextString);
    }

    /**
     * Applies the product block to the page. Reservation state: "0" hides the reservation row and
     * keeps the normal button bar; "2" shows the deposit but keeps the normal bar; "1" shows the
     * deposit and the reservation button and hides the normal bar. Any other value leaves these
     * views unchanged.
     */
    private void setProductVo(ProductDetailsProductVo productVo) {
        if ("0".equals(productVo.getIs_reservation())) {
            rl_yuyuejia.setVisibility(View.GONE);
            tv_yuyue.setVisibility(View.GONE);
            ll_bottom.setVisibility(View.VISIBLE);
        } else if ("2".equals(productVo.getIs_reservation())) {
            rl_yuyuejia.setVisibility(View.VISIBLE);
            tv_yuyuejia.setText("¥" + productVo.getReservation_deposit());
            tv_yuyue.setVisibility(View.GONE);
            ll_bottom.setVisibility(View.VISIBLE);
        } else if ("1".equals(productVo.getIs_reservation())) {
            rl_yuyuejia.setVisibility(View.VISIBLE);
            tv_yuyuejia.setText("¥" + productVo.getReservation_deposit());
            tv_yuyue.setVisibility(View.VISIBLE);
            ll_bottom.setVisibility(View.GONE);
        }

        // Fills up to three icon labels from imageTxtList, hiding the unused ones. A list longer
        // than three matches no branch, and a null or empty list hides the icon row.
        if (imageTxtList != null && imageTxtList.size() > 0) {
            if (imageTxtList.size() == 1) {
                tv_imageIcon01.setText(imageTxtList.get(0));

                tv_imageIcon02.setVisibility(View.GONE);
                tv_imageIcon03.setVisibility(View.GONE);
            } else if (imageTxtList.size() == 2) {
                tv_imageIcon01.setText(imageTxtList.get(0));
                tv_imageIcon02.setText(imageTxtList.get(1));

                tv_imageIcon03.setVisibility(View.GONE);
            } else if (imageTxtList.size() == 3) {
                tv_imageIcon01.setText(imageTxtList.get(0));
                tv_imageIcon02.setText(imageTxtList.get(1));
                tv_imageIcon03.setText(imageTxtList.get(2));
            }
        } else {
            ll_imageIcon.setVisibility(View.GONE);

        }
        // Images are copied into a new list before the banner is set up, so the banner adapter
        // does not hold the product object's own list.
        if (productVo.getImages() != null && productVo.getImages().size() > 0) {
            activity_product_details_frame.setVisibility(View.VISIBLE);
            List<ProductDetailsProductImagesVo> images = new ArrayList<>();
            images.clear();
            images.addAll(productVo.getImages());
            if (images != null) {
                init(images);
            }

        } else {
            activity_product_details_frame.setVisibility(View.GONE);
        }
        activity_product_details_name.setText(productVo.getName());

        // The self-operated tag is shown when is_self_support is "0". This field must not be null,
        // since equals is called on it directly; the same holds for buyer_quota and is_collect
        // below.
        tv_is_self.setVisibility(productVo.getIs_self_support().equals("0") ? View.VISIBLE : View.GONE);


        if(tv_is_self.getVisibility() == View.VISIBLE){
            AutoLineTextView.setTwoMiss(activity_product_details_name);
        }
        // A discount strictly between 0 and 10 is treated as tenths. With an original price the
        // shown price is original × discount / 10: 200 at 8.5 gives 170, and the original is
        // struck through. Without one, the original is rebuilt from the price: 170 / 8.5 × 10
        // gives 200. A discount outside that range shows the plain price without an original.
        if (productVo.getAfter_subscribe_discount().length() > 0 && Float.parseFloat(productVo.getAfter_subscribe_discount()) > 0 && Float.parseFloat(productVo.getAfter_subscribe_discount()) < 10) {
            if (Float.valueOf(productVo.getOriginal_price()) > 0) {
                activity_product_details_price.setText("¥" + Util.formatMoney(String.valueOf(Float.parseFloat(productVo.getOriginal_price())
                        * (Float.parseFloat(productVo.getAfter_subscribe_discount())) / 10)));
                activity_product_details_price_original.setVisibility(View.VISIBLE);
                activity_product_details_price_original.setText("原价:¥" + Util.formatMoney(productVo.getOriginal_price()));
                activity_product_details_price_original.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            } else if (Float.valueOf(productVo.getPrice()) > 0) {
                activity_product_details_price.setText("¥" + Util.formatMoney(productVo.getPrice()));
                activity_product_details_price_original.setVisibility(View.VISIBLE);
                activity_product_details_price_original
                        .setText("原价:"
                                + "¥" + Util.formatMoney(String.valueOf(Float.valueOf(productVo.getPrice()) / Float.valueOf(productVo.getAfter_subscribe_discount()) * 10)));
                activity_product_details_price_original.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //原价加删除线
            }
        } else {//原价
            proPrice = "¥" + productVo.getPrice();
            activity_product_details_price.setText("¥" + productVo.getPrice());
            activity_product_details_price_original.setVisibility(View.GONE);
        }
        // proPrice ends up as the text actually shown, including the currency sign, whichever
        // price branch ran.
        proPrice = activity_product_details_price.getText().toString();


        // Freight shows only when postage_show is "1". Postage type "0" shows the fixed postage;
        // type "1" shows the template range, for example "运费:5-12", or falls back to the fixed
        // postage when there is no template.
        if ("1".equals(productVo.getPostage_show())) {
            if ("0".equals(productVo.getPostage_type())) {
                activity_product_details_freight.setText("运费：" + productVo.getPostage());
            } else if ("1".equals(productVo.getPostage_type())) {
                if (productVo.getPostage_tpl() != null) {
                    activity_product_details_freight.setText("运费:" + productVo.getPostage_tpl().getMin() + "-"
                            + productVo.getPostage_tpl().getMax());
                } else {
                    activity_product_details_freight.setText("运费：" + productVo.getPostage());

                }
            }

        } else if ("0".equals(productVo.getPostage_show())) {//0 不显示 1 显示
            activity_product_details_freight.setVisibility(View.GONE);
        }

        // Sales, stock and likes follow the same rule: "1" shows the value with its label, "0"
        // hides the view, and any other value leaves the layout text.
        if ("1".equals(productVo.getSales_show())) {
            activity_product_details_sale.setText("销量：" + productVo.getSales());
        } else if ("0".equals(productVo.getSales_show())) {
            activity_product_details_sale.setVisibility(View.GONE);
        }
        if ("1".equals(productVo.getQuantity_show())) {
            activity_product_details_surplus.setText("库存：" + productVo.getQuantity());
        } else if ("0".equals(productVo.getQuantity_show())) {
            activity_product_details_surplus.setVisibility(View.GONE);
        }
        if ("1".equals(productVo.getCollect_show())) {
            activity_product_details_collect.setText("喜欢：" + productVo.getCollect());
        } else if ("0".equals(productVo.getCollect_show())) {
            activity_product_details_collect.setVisibility(View.GONE);
        }

        // A buyer quota of "0" hides the limit label; any other value shows it, for example "2"
        // gives "限购：2件".
        if (!productVo.getBuyer_quota().equals("0")) {
            activity_product_details_buyer_quota
                    .setText("限购：" + productVo.getBuyer_quota() + "件");
        } else {
            activity_product_details_buyer_quota.setVisibility(View.GONE);
        }
        // Backslashes are removed from the HTML description before it goes through
        // StringTools.getNewContent and into the description page's web view.
        if (productVo.getInfo() != null) {
            product_details_bottom_view_twxq_webview.loadDataWithBaseURL(null, StringTools.getNewContent(productVo.getInfo().replace("\\","")), "text/html", "UTF-8", null);
        }

        // The product's is_collect sets both the heart icon and likeOrNot, so the next heart tap
        // sends the opposite request.
        if (productVo.getIs_collect().equals("1")) {
            activity_product_details_heart.setImageResource(R.drawable.product_heart_love);
            likeOrNot = 1;
        } else {
            activity_product_details_heart.setImageResource(R.drawable.icon_shoucang);
            likeOrNot = 0;
        }
        SharedPreferenceUtil.saveLLJL(productVo);

    }

    /**
     * Shows the order buttons named by the server, in array order. self_buy and add_cart also take
     * the server's label. no_buy hides add-to-cart and shows the self-buy button as an unclickable
     * label; a later self_buy entry in the same array makes it clickable again. Buttons not
     * mentioned keep their layout visibility.
     */
    private void setBuyButton(List<ProductDetailSpayBtnArrVo> productDetailSpayBtnArrVos) {
        for (int i = 0; i < productDetailSpayBtnArrVos.size(); i++) {

            if (productDetailSpayBtnArrVos.get(i).getType().equals("self_buy")) {
                activity_product_details_buyMyself_text.setVisibility(View.VISIBLE);
                activity_product_details_buyMyself_text.setClickable(true);
                activity_product_details_buyMyself_text.setText(productDetailSpayBtnArrVos.get(i).getName());
            }
            if (productDetailSpayBtnArrVos.get(i).getType().equals("peerpay_buy")) {
                activity_product_details_lookSbSend.setVisibility(View.VISIBLE);
            }
            if (productDetailSpayBtnArrVos.get(i).getType().equals("send_other")) {
                activity_product_details_send.setVisibility(View.VISIBLE);
            }
            if (productDetailSpayBtnArrVos.get(i).getType().equals("add_cart")) {
                activity_product_details_addShopCard.setVisibility(View.VISIBLE);
                activity_product_details_addShopCard.setText(productDetailSpayBtnArrVos.get(i).getName());
            }
            if (productDetailSpayBtnArrVos.get(i).getType().equals("no_buy")) {
                activity_product_details_addShopCard.setVisibility(View.GONE);
                activity_product_details_buyMyself_text.setVisibility(View.VISIBLE);
                activity_product_details_buyMyself_text.setText(productDetailSpayBtnArrVos.get(i).getName());
                activity_product_details_buyMyself_text.setClickable(false);
            }
        }
    }

    /**
     * One entry goes to the shop-points row when its name contains "店铺积分" and to the other row
     * otherwise, and the unused row is hidden. Two entries fill the rows in order. An empty or
     * null list hides the block, and more than two entries match no branch.
     */
    private void setPointArr(List<ProductDetailsPointArrVo> productDetailsPointArrVos) {
        if (productDetailsPointArrVos != null && productDetailsPointArrVos.size() > 0) {
            if (productDetailsPointArrVos.size() == 1) {
                if (productDetailsPointArrVos.get(0).getName().contains("店铺积分")) {
                    activity_product_details_point_lin_arr_text.setText(productDetailsPointArrVos.get(0).getName() + "：" + productDetailsPointArrVos.get(0).getNumber());
                    activity_product_details_point_lin_money.setVisibility(View.GONE);
                } else {
                    activity_product_details_point_lin_money_text.setText(productDetailsPointArrVos.get(0).getName() + "：" + productDetailsPointArrVos.get(0).getNumber());
                    activity_product_details_point_lin_arr.setVisibility(View.GONE);
                }
            } else if (productDetailsPointArrVos.size() == 2) {
                activity_product_details_point_lin_arr_text.setText(productDetailsPointArrVos.get(0).getName() + "：" + productDetailsPointArrVos.get(0).getNumber());
                activity_product_details_point_lin_money_text.setText(productDetailsPointArrVos.get(1).getName() + "：" + productDetailsPointArrVos.get(1).getNumber());
            }
        } else {
            activity_product_details_point.setVisibility(View.GONE);
            activity_product_details_point_lin_arr.setVisibility(View.GONE);
            activity_product_details_point_lin_money.setVisibility(View.GONE);
        }
    }

    /**
     * Tab-label click handler carrying its pager index. setCurrentItem moves the pager, and when
     * the page changes onPageSelected also updates the colours, cursor and currentType;
     * currentType is set here as well, as index + 1.
     */
    public class MyOnClickListener implements View.OnClickListener {
        private int index = 0;

        public MyOnClickListener(int i) {
            index = i;
        }

        @Override
        public void onClick(View v) {
            product_details_bottom_viewPage.setCurrentItem(index);
            if (index == 0) {
                currentType = 1;
            } else if (index == 1) {
                currentType = 2;
            } else if (index == 2) {
                currentType = 3;
            } else if (index == 3) {
                currentType = 4;
            }
        }
    }

    @Override
    public void jump(String title, String url) {

    }

    /**
     * Opens WebViewActivity with the title, the URL and the two remove flags. The flags are
     * Boolean objects and may be null, as in the distribution banner calls.
     */
    @Override
    public void jump(String title, String url, Boolean needRemoveTitle, Boolean needRemoveTail) {
        Intent intent = new Intent(activity,
                WebViewActivity.class);
        intent.putExtra("NEED_REMOVE_TITLE", needRemoveTitle);
        intent.putExtra("NEED_REMOVE_TAIL", needRemoveTail);
        intent.putExtra("URL", url);
        intent.putExtra("TITLE", title);
        startActivity(intent);
    }

    /**
     * Icon labels from image_icon_arr. It stays null when the response has no such key, and
     * setProductVo then hides the icon row.
     */
    private List<String> imageTxtList ;
    /**
     * Builds the four bottom pages, wires their adapters and starts the first record and review
     * requests. InitImageView must run first, because MyOnPageChangeListener reads offset and bmpW
     * when it is constructed at the end of this method.
     */
    private void initViewPager(){
        InitImageView();
        //产品详情
        product_details_bottom_view_twxq = LayoutInflater.from(activity).inflate(R.layout.product_details_bottom_view_twxq, null);
        product_details_bottom_view_twxq_webview = (WebView) product_details_bottom_view_twxq.findViewById(R.id.product_details_bottom_view_twxq_webview);

        // The description web view starts at 50 percent scale with 300 percent text zoom and
        // wide-viewport overview mode, so that wide product HTML fits the screen width and its
        // text stays readable.
        product_details_bottom_view_twxq_webview.setInitialScale(50);
        WebSettings webSettings = product_details_bottom_view_twxq_webview.getSettings();
        webSettings.setJavaScriptEnabled(true);

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setTextZoom(300);
        //自适应屏幕
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        //成交记录
        product_details_bottom_view_cjjl = LayoutInflater.from(activity).inflate(R.layout.product_details_bottom_view_cjjl, null);
        product_details_bottom_view_cjjl_list = (XListView) product_details_bottom_view_cjjl.findViewById(R.id.product_details_bottom_view_cjjl_list);
        product_details_bottom_view_cjjl_noData = (TextView) product_details_bottom_view_cjjl.findViewById(R.id.product_details_bottom_view_cjjl_noData);
        product_details_bottom_view_cjjl_list.setOnItemClickListener(this);
        // 插件上下拉功能设置
        product_details_bottom_view_cjjl_list.setPullRefreshEnable(true);// 是否可以下拉刷新
        product_details_bottom_view_cjjl_list.setPullLoadEnable(true);// 是否可以上拉加载
        product_details_bottom_view_cjjl_list.setXListViewListener(this);
        productBuyListOrderVoList = new ArrayList<>();
        productDetailsBottomViewCjjlAdapter = new ProductDetailsBottomViewCjjlAdapter(ProductDetailsActivity.this, productBuyListOrderVoList);
        product_details_bottom_view_cjjl_list.setAdapter(productDetailsBottomViewCjjlAdapter);
        // The list height is recalculated here and again after each appended page, since the list
        // sits inside the page as a fixed-height view.
        ListviewHelper.setListViewHeightBasedOnChildren(product_details_bottom_view_cjjl_list);
        // The first page of purchase records is requested at once; productId is already set
        // because initData reads it before calling this method.
        getSuccessHistory();


        //评价
        product_details_bottom_view_pj = LayoutInflater.from(activity).inflate(R.layout.product_details_bottom_view_pj, null);
        product_details_bottom_view_pj_01 = (LinearLayout) product_details_bottom_view_pj.findViewById(R.id.product_details_bottom_view_pj_01);
        product_details_bottom_view_pj_02 = (LinearLayout) product_details_bottom_view_pj.findViewById(R.id.product_details_bottom_view_pj_02);
        product_details_bottom_view_pj_03 = (LinearLayout) product_details_bottom_view_pj.findViewById(R.id.product_details_bottom_view_pj_03);
        product_details_bottom_view_pj_04 = (LinearLayout) product_details_bottom_view_pj.findViewById(R.id.product_details_bottom_view_pj_04);

        product_details_bottom_view_pj_01_text01 = (TextView) product_details_bottom_view_pj.findViewById(R.id.product_details_bottom_view_pj_01_text01);
        product_details_bottom_view_pj_01_text02 = (TextView) product_details_bottom_view_pj.findViewById(R.id.product_details_bottom_view_pj_01_text02);
        product_details_bottom_view_pj_02_text01 = (TextView) product_details_bottom_view_pj.findViewById(R.id.product_details_bottom_view_pj_02_text01);
        product_details_bottom_view_pj_02_text02 = (TextView) product_details_bottom_view_pj.findViewById(R.id.product_details_bottom_view_pj_02_text02);
        product_details_bottom_view_pj_03_text01 = (TextView) product_details_bottom_view_pj.findViewById(R.id.product_details_bottom_view_pj_03_text01);
        product_details_bottom_view_pj_03_text02 = (TextView) product_details_bottom_view_pj.findViewById(R.id.product_details_bottom_view_pj_03_text02);
        product_details_bottom_view_pj_04_text01 = (TextView) product_details_bottom_view_pj.findViewById(R.id.product_details_bottom_view_pj_04_text01);
        product_details_bottom_view_pj_04_text02 = (TextView) product_details_bottom_view_pj.findViewById(R.id.product_details_bottom_view_pj_04_text02);
        product_details_bottom_view_pj_01.setOnClickListener(this);
        product_details_bottom_view_pj_02.setOnClickListener(this);
        product_details_bottom_view_pj_03.setOnClickListener(this);
        product_details_bottom_view_pj_04.setOnClickListener(this);

        product_details_bottom_view_pj_xListView = (XListView) product_details_bottom_view_pj.findViewById(R.id.product_details_bottom_view_pj_xListView);
        product_details_bottom_view_pj_noData = (TextView) product_details_bottom_view_pj.findViewById(R.id.product_details_bottom_view_pj_noData);

        product_details_bottom_view_pj_xListView.setOnItemClickListener(this);
        // 插件上下拉功能设置
        product_details_bottom_view_pj_xListView.setPullRefreshEnable(true);// 是否可以下拉刷新
        product_details_bottom_view_pj_xListView.setPullLoadEnable(true);// 是否可以上拉加载
        product_details_bottom_view_pj_xListView.setXListViewListener(this);

        productCommentListConmentListVos = new ArrayList<>();
        productDetailsBottomViewPjAdapter = new ProductDetailsBottomViewPjAdapter(ProductDetailsActivity.this, productCommentListConmentListVos);
        product_details_bottom_view_pj_xListView.setAdapter(productDetailsBottomViewPjAdapter);
        ListviewHelper.setListViewHeightBasedOnChildren(product_details_bottom_view_pj_xListView);
        // Reviews start on tab 1, good reviews, at page 1.
        getCommentList(typeForPj);

        //同店宝贝
        product_details_bottom_view_tdbb = LayoutInflater.from(activity).inflate(R.layout.product_details_bottom_view_tdbb, null);
        gridView_products = (GridView) product_details_bottom_view_tdbb.findViewById(R.id.gridView_products);

        productDetailsProductRelations = new ArrayList<>();
        productRelationGridViewAdapter = new ProductRelationGridViewAdapter(ProductDetailsActivity.this, productDetailsProductRelations);
        gridView_products.setAdapter(productRelationGridViewAdapter);
        // A related product opens a new instance of this activity with its id, name and the
        // current store id as extras.
        gridView_products.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                ProductDetailsProductRelation product = (ProductDetailsProductRelation) parent.getAdapter().getItem(position);
                Intent intent = new Intent(activity,
                        ProductDetailsActivity.class);
                intent.putExtra("PRODUCT_ID", product.getProduct_id());
                intent.putExtra("PRODUCT_NAME", product.getName());
                intent.putExtra("STORE_ID", storeId);
                startActivity(intent);
            }
        });

        // The order of this list sets the pager indices that MyOnClickListener and onPageSelected
        // rely on: 0 description, 1 records, 2 reviews, 3 related products.
        viewPageListViews = new ArrayList<View>();
        viewPageListViews.add(product_details_bottom_view_twxq);
        viewPageListViews.add(product_details_bottom_view_cjjl);
        viewPageListViews.add(product_details_bottom_view_pj);
        viewPageListViews.add(product_details_bottom_view_tdbb);
        product_details_bottom_viewPage.setAdapter(new MyPagerAdapter(viewPageListViews));
        product_details_bottom_viewPage.setCurrentItem(0);
        product_details_bottom_viewPage.setOnPageChangeListener(new MyOnPageChangeListener());

        /****************默认是产品详情*************************/
        product_details_bottom_twxq.setTextColor(Constant.getMaincolor());
        product_details_bottom_cjjl.setTextColor(getResources().getColor(R.color.shopstore_black_color));
        product_details_bottom_pj.setTextColor(getResources().getColor(R.color.shopstore_black_color));
        product_details_bottom_tdbb.setTextColor(getResources().getColor(R.color.shopstore_black_color));
    }

    /**
     * Colours the cursor and computes offset from the screen width and the cursor image width.
     * Example: a 1080 px screen and a 60 px image give (1080 / 4 − 60) / 2 = 105.
     */
    private void InitImageView() {
        product_details_bottom_cursor.setBackgroundColor(Constant.getMaincolor());
        //获取图片的宽度
        bmpW = BitmapFactory.decodeResource(activity.getResources(), R.drawable.icon_cursor).getWidth();
        //获取屏幕的宽度
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int  screenW = dm.widthPixels ;
        //计算offset,在ViewPager滑动的时候会用到
        offset = (screenW / 4 - bmpW) / 2;
        Matrix matrix = new Matrix();
        matrix.postTranslate(offset, 0);

    }

    /**
     * Moves the cursor and recolours the tab labels when the page changes. one is the width of one
     * tab slot, 2 × offset + bmpW; with offset 105 and bmpW 60 it is 270, so two is 540 and three
     * is 810. Each animation starts at the slot of currIndex and ends at the slot of the new page.
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        int one = offset * 2 + bmpW;
        int two = one * 2;
        int three = one * 3;

        @Override
        public void onPageSelected(int position) {
            Animation animation = null;
            switch (position) {
                case 0:
                    product_details_bottom_twxq.setTextColor(Constant.getMaincolor());
                    product_details_bottom_cjjl.setTextColor(getResources().getColor(R.color.shopstore_black_color));
                    product_details_bottom_pj.setTextColor(getResources().getColor(R.color.shopstore_black_color));
                    product_details_bottom_tdbb.setTextColor(getResources().getColor(R.color.shopstore_black_color));
                    if (currIndex == 1) {
                        animation = new TranslateAnimation(one, 0, 0, 0);
                    } else if (currIndex == 2) {
                        animation = new TranslateAnimation(two, 0, 0, 0);
                    } else if (currIndex == 3) {
                        animation = new TranslateAnimation(three, 0, 0, 0);
                    }
                    break;
                case 1:
                    product_details_bottom_twxq.setTextColor(getResources().getColor(R.color.shopstore_black_color));
                    product_details_bottom_cjjl.setTextColor(Constant.getMaincolor());
                    product_details_bottom_pj.setTextColor(getResources().getColor(R.color.shopstore_black_color));
                    product_details_bottom_tdbb.setTextColor(getResources().getColor(R.color.shopstore_black_color));
                    if (currIndex == 0) {
                        animation = new TranslateAnimation(offset, one, 0, 0);
                    } else if (currIndex == 2) {
                        animation = new TranslateAnimation(two, one, 0, 0);
                    } else if (currIndex == 3) {
                        animation = new TranslateAnimation(three, one, 0, 0);
                    }
                    break;
                case 2:
                    product_details_bottom_twxq.setTextColor(getResources().getColor(R.color.shopstore_black_color));
                    product_details_bottom_cjjl.setTextColor(getResources().getColor(R.color.shopstore_black_color));
                    product_details_bottom_pj.setTextColor(Constant.getMaincolor());
                    product_details_bottom_tdbb.setTextColor(getResources().getColor(R.color.shopstore_black_color));
                    if (currIndex == 0) {
                        animation = new TranslateAnimation(offset, two, 0, 0);
                    } else if (currIndex == 1) {
                        animation = new TranslateAnimation(one, two, 0, 0);
                    } else if (currIndex == 3) {
                        animation = new TranslateAnimation(three, two, 0, 0);
                    }
                    break;
                case 3:
                    product_details_bottom_twxq.setTextColor(getResources().getColor(R.color.shopstore_black_color));
                    product_details_bottom_cjjl.setTextColor(getResources().getColor(R.color.shopstore_black_color));
                    product_details_bottom_pj.setTextColor(getResources().getColor(R.color.shopstore_black_color));
                    product_details_bottom_tdbb.setTextColor(Constant.getMaincolor());
                    if (currIndex == 0) {
                        animation = new TranslateAnimation(offset, three, 0, 0);
                    } else if (currIndex == 1) {
                        animation = new TranslateAnimation(one, three, 0, 0);
                    } else if (currIndex == 2) {
                        animation = new TranslateAnimation(two, three, 0, 0);
                    }
                    break;
                default:
                    break;
            }

            // currIndex is updated only after the animation has been built, because the animation
            // starts from the previous slot. currentType follows the page as position + 1.
            currentType = position + 1;
            currIndex = position;
            if (animation != null) {
                // fillAfter keeps the cursor at the end position after the 300 ms animation, since
                // the view itself is not moved.
                animation.setFillAfter(true);
                animation.setDuration(300);
                product_details_bottom_cursor.startAnimation(animation);
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

    }

    /**
     * 加载轮播大图用的Adapter
     */
    private class ImageNormalAdapter extends AbsStaticPagerAdapter {
        private List<ProductDetailsProductImagesVo> images;

        private ImageNormalAdapter(List<ProductDetailsProductImagesVo> images) {
            this.images = images;
        }

        @Override
        public View getView(ViewGroup container, int position) {

            ImageView view = new ImageView(container.getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            Glide.with(activity).load(images.get(position).getImage())
                    .placeholder(R.drawable.empty_default)
                    .error(R.drawable.empty_default)
                    .into(view);

            return view;
        }

        @Override
        public int getCount() {
            return images.size();
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * Pull-to-refresh does not reload any data; after one second it only stops the refresh
     * indicator on the active list.
     */
    @Override
    public void onRefresh() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                onLoad();
            }
        }, 1000);
    }

    /**
     * After one second, loads the next page for the active list if the server reported one, and
     * also the next coupon page while the coupon dialog is open. The indicators are stopped right
     * after the requests start, not when they finish.
     */
    @Override
    public void onLoadMore() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (currentType == 2) { //成交记录
                    if (hasNextPageForCjjl) {
                        currPositonForCjjl++;
                        getSuccessHistory();
                    } else {
                        ToastTools.showShort("已无更多数据");
                    }
                } else if (currentType == 3) { //评价
                    if (hasNextPageForPj) {
                        currPositonForPj++;
                        getCommentList(typeForPj);
                    } else {
                        ToastTools.showShort("已无更多数据");
                    }
                }


                if ("1".equals(isCoupon)) {
                    currPositon++;
                    getCouponMsg(storeId);
                }

                onLoad();
            }
        }, 1000);

    }

    /**
     * Stops the pull indicators of the list that belongs to currentType; on the description and
     * related-products pages nothing is stopped.
     */
    private void onLoad() {
        if (currentType == 2) {
            product_details_bottom_view_cjjl_list.stopRefresh();
            product_details_bottom_view_cjjl_list.stopLoadMore();
            product_details_bottom_view_cjjl_list.setRefreshTime(getResString(R.string.pull_up_down_ganggang));
        } else if (currentType == 3) {
            product_details_bottom_view_pj_xListView.stopRefresh();
            product_details_bottom_view_pj_xListView.stopLoadMore();
            product_details_bottom_view_pj_xListView.setRefreshTime(getResString(R.string.pull_up_down_ganggang));
        }
        if ("1".equals(isCoupon)) {
        }

    }

    /**
     * 获取成交记录
     *
     */
    public void getSuccessHistory( ) {
        RequestParams reParams = APPRestClient.getRequestParams();
        reParams.addBodyParameter("product_id", productId);
        reParams.addBodyParameter("page", String.valueOf(currPositonForCjjl));
        reParams.addBodyParameter("openid", Constant.openid);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.PRODUCT_BUY_LIST, reParams, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(final ResponseInfo<String> response) {
                JsonObject jsonObject = new JsonParser().parse(response.result).getAsJsonObject();
                Logs.e(TAG,"获取成交记录接口"+ jsonObject.get("err_code").getAsString());
                if (jsonObject.get("err_code").getAsString().equals("30001")) {
                    if (jsonObject.get("err_dom").getAsString().equals("2")) {
                        Intent intent = new Intent(activity, MainActivity.class);
                        intent.putExtra("SHOP_ID", jsonObject.get("err_msg").getAsString());
                        startActivity(intent);
                    } else if (jsonObject.get("err_dom").getAsString().equals("1")) {
                    }
                } else {
                    ResultManager<ProductBuyListVo> manager = new ResultManager<ProductBuyListVo>();
                    List<ProductBuyListVo> productBuyListVoData = manager.resolveEntity(ProductBuyListVo.class, response.result, "获取成交记录接口");
                    if (productBuyListVoData != null && productBuyListVoData.get(0) != null
                            && productBuyListVoData.get(0).getOrder_list() != null && productBuyListVoData.get(0).getOrder_list().size() > 0) {
                        productBuyListOrderVoList.addAll(productBuyListVoData.get(0).getOrder_list());
                        productDetailsBottomViewCjjlAdapter.notifyDataSetChanged();
                        hasNextPageForCjjl = !productBuyListVoData.get(0).getNext_page().equals("false");
                        ListviewHelper.setListViewHeightBasedOnChildren(product_details_bottom_view_cjjl_list);
                    } else {
                        if (currPositonForCjjl == 1) {
                            product_details_bottom_view_cjjl_list.setVisibility(View.GONE);
                            product_details_bottom_view_cjjl_noData.setVisibility(View.VISIBLE);
                        }
                    }

                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException exception, String message) {
                hideProgressDialog();
            }
        });
    }


    /**
     * 获取评价列表
     *
     * @param position
     */
    public void getCommentList(int position) {
        RequestParams reParams = APPRestClient.getRequestParams();
        reParams.addBodyParameter("type", "PRODUCT");
        reParams.addBodyParameter("data_id", productId);

        if (position == 1) {//好评
            reParams.addBodyParameter("tab", "HAO");
        } else if (position == 2) {//中评
            reParams.addBodyParameter("tab", "ZHONG");
        } else if (position == 3) {//差评
            reParams.addBodyParameter("tab", "CHA");
        } else if (position == 4) {//有图
            reParams.addBodyParameter("tab", "IMAGE");
            reParams.addBodyParameter("has_image", "1");
        }
        reParams.addBodyParameter("page", String.valueOf(currPositonForPj));
        reParams.addBodyParameter("openid", Constant.openid);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.COMMENT_LIST, reParams, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(final ResponseInfo<String> response) {
                JsonObject jsonObject = new JsonParser().parse(response.result).getAsJsonObject();
                if (jsonObject.get("err_code").getAsString().equals("30001")) {
                    if (jsonObject.get("err_dom").getAsString().equals("2")) {
                        Intent intent = new Intent(activity, MainActivity.class);
                        intent.putExtra("SHOP_ID", jsonObject.get("err_msg").getAsString());
                        startActivity(intent);
                    } else if (jsonObject.get("err_dom").getAsString().equals("1")) {
                    }
                } else {
                    ResultManager<ProductCommentListVo> manager = new ResultManager<ProductCommentListVo>();
                    List<ProductCommentListVo> productBuyListVoData = manager.resolveEntity(ProductCommentListVo.class, response.result, "获取评价接口");
                    if (productBuyListVoData != null && productBuyListVoData.get(0) != null
                            && productBuyListVoData.get(0).getComment_list() != null && productBuyListVoData.get(0).getComment_list().size() > 0) {
                        // A non-empty page shows the list again, so switching from a tab whose
                        // first page was empty to one with reviews brings the list back.
                        product_details_bottom_view_pj_xListView.setVisibility(View.VISIBLE);
                        product_details_bottom_view_pj_noData.setVisibility(View.GONE);
                        productCommentListConmentListVos.addAll(productBuyListVoData.get(0).getComment_list());
                        productDetailsBottomViewPjAdapter.notifyDataSetChanged();
                        hasNextPageForPj = !productBuyListVoData.get(0).getNo_next_page().equals("true");
                        ListviewHelper.setListViewHeightBasedOnChildren(product_details_bottom_view_pj_xListView);
                    } else {
                        if (currPositonForPj == 1) {
                            product_details_bottom_view_pj_xListView.setVisibility(View.GONE);
                            product_details_bottom_view_pj_noData.setVisibility(View.VISIBLE);
                        }
                    }
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException exception, String message) {
                hideProgressDialog();
            }
        });
    }


    //如过喜欢
    public void getLikeMsg(final String storeId) {
        RequestParams reParams = APPRestClient.getRequestParams();
        reParams.addBodyParameter("dataid", productId);
        reParams.addBodyParameter("type", "1");
        reParams.addBodyParameter("store_id", storeId);
        reParams.addBodyParameter("openid", Constant.openid);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.PRODUCT_LIKE, reParams, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onLoading(long total, long current,
                                  boolean isUploading) {

            }

            @Override
            public void onSuccess(final ResponseInfo<String> response) {
                if (response.result.contains("err_code")) {
                    JsonObject jsonObject = new JsonParser().parse(response.result).getAsJsonObject();
                    if (jsonObject.has("err_code")) {
                        JsonElement errorCodeJsonElement = jsonObject.get("err_code");
                        Logs.e(TAG,"喜欢"+ errorCodeJsonElement);
                        if (errorCodeJsonElement.getAsString().equals("0")) {//说明添加数据成功
                            ToastTools.showShort(jsonObject.get("err_msg").toString());
                            activity_product_details_heart.setImageResource(R.drawable.product_heart_love);

                        } else if (errorCodeJsonElement.getAsString().equals("30001")) {
                            if (jsonObject.get("err_dom").getAsString().equals("2")) {
                                Intent intent = new Intent(activity, MainActivity.class);
                                intent.putExtra("SHOP_ID", jsonObject.get("err_msg").getAsString());
                                startActivity(intent);
                            } else if (jsonObject.get("err_dom").getAsString().equals("1")) {
                                getLikeMsg(jsonObject.get("err_msg").getAsString());
                            }
                        } else if (errorCodeJsonElement.getAsString().equals("10000")) {
                            Intent intent = new Intent(activity, LoginActivity.class);
                            startActivity(intent);
                            ToastTools.showShort(jsonObject.get("err_msg").toString());
                            activity.finish();
                        }
                    }
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException exception, String message) {
                hideProgressDialog();
            }
        });
    }

    //如过不喜欢
    public void getNotLikeMsg(final String storeId) {
        RequestParams reParams = APPRestClient.getRequestParams();
        reParams.addBodyParameter("dataid", productId);
        reParams.addBodyParameter("type", "1");
        reParams.addBodyParameter("store_id", storeId);
        reParams.addBodyParameter("openid", Constant.openid);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.PRODUCT_NOT_LIKE, reParams, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(final ResponseInfo<String> response) {
                if (response.result.contains("err_code")) {
                    JsonObject jsonObject = new JsonParser().parse(response.result).getAsJsonObject();
                    if (jsonObject.has("err_code")) {
                        JsonElement errorCodeJsonElement = jsonObject.get("err_code");
                        Logs.e(TAG,"不喜欢"+ errorCodeJsonElement);
                        if (errorCodeJsonElement.getAsString().equals("0")) {//说明取消成功
                            ToastTools.showShort(jsonObject.get("err_msg").toString());
                            activity_product_details_heart.setImageResource(R.drawable.icon_shoucang);
                        } else if (errorCodeJsonElement.getAsString().equals("30001")) {
                            if (jsonObject.get("err_dom").getAsString().equals("2")) {
                                Intent intent = new Intent(activity, MainActivity.class);
                                intent.putExtra("SHOP_ID", jsonObject.get("err_msg").getAsString());
                                startActivity(intent);
                            } else if (jsonObject.get("err_dom").getAsString().equals("1")) {
                                getNotLikeMsg(jsonObject.get("err_msg").getAsString());
                            }
                        } else if (errorCodeJsonElement.getAsString().equals("10000")) {
                            Intent intent = new Intent(activity, LoginActivity.class);
                            startActivity(intent);
                            ToastTools.showShort(jsonObject.get("err_msg").toString());
                            activity.finish();
                        }
                    }
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException exception, String message) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Called after the permission request from the phone dialog. The grant is checked again before
     * dialing, and storeResult is set because the dialog is only offered once store data exists.
     */
    @Override
    protected void permissionSuccess() {
        super.permissionSuccess();
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + storeResult.getTel()));
            startActivity(intent);
        }
    }

    /**
     * 1 when the product is liked, 0 when not. It is seeded from the product's is_collect and
     * flipped on every heart tap before the request is sent.
     */
    private int likeOrNot = 0;//默认0 为不喜欢
    List<File> files = new ArrayList<>();
    ArrayList<Uri> imageUris = new ArrayList<>();

}
