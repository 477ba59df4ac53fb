/*
 * Turns the shop page's component list into Android views. setConponment reads a JSON object's
 * field_type, uses Gson to map either its content member or the whole object onto an entity, and
 * hands that entity to the matching c_ builder. Each builder inflates a layout, fills it and
 * returns it, or returns null. Every builder inflates and loads images through the shared
 * activity, sends taps to Display for navigation, and sends cart and purchase requests to
 * PublicController. The goods_group1 builder stores its header, left list and flattened menu
 * entries in fields that the shared scroll listener and the section helpers read, so it must run
 * before that listener fires.
 */
package com.dalnelix.zj.utils;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewGroup.MarginLayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.astuetz.PagerSlidingTabStrip;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMap.OnMarkerClickListener;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.dalnelix.banner.BannerLayout;
import com.dalnelix.zj.R;
import com.dalnelix.zj.adapter.C_BannerBargainRvAdapter;
import com.dalnelix.zj.adapter.C_BannerTuanRvAdapter;
import com.dalnelix.zj.adapter.C_GoodComponentRvAdapter;
import com.dalnelix.zj.adapter.C_GoodsBigAndTwoSmallAdapter;
import com.dalnelix.zj.adapter.C_GoodsListBigAdapter;
import com.dalnelix.zj.adapter.C_GroupGood4Adapter;
import com.dalnelix.zj.adapter.C_GroupGood4TitleAdapter;
import com.dalnelix.zj.adapter.C_ImageAd2RvAdapter;
import com.dalnelix.zj.adapter.C_ImageGridAdapter;
import com.dalnelix.zj.adapter.C_SkillRvAdapter;
import com.dalnelix.zj.adapter.CouponGridViewAdapter;
import com.dalnelix.zj.adapter.DynamicBannersViewFlowForShopArticleAdapter;
import com.dalnelix.zj.adapter.GoodRightListAdapter;
import com.dalnelix.zj.adapter.MyPagerAdapterForGoodsGroup2;
import com.dalnelix.zj.adapter.ShopContentImageAdAdapter;
import com.dalnelix.zj.adapter.ShopDetailsSpecialShowListAdapter;
import com.dalnelix.zj.adapter.base.ImageNormalAdapter;
import com.dalnelix.zj.binner.BannerView;
import com.dalnelix.zj.binner.OnBannerClickListener;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.controller.Display;
import com.dalnelix.zj.controller.IServiece;
import com.dalnelix.zj.controller.PublicController;
import com.dalnelix.zj.entity.BargainModule;
import com.dalnelix.zj.entity.BuyProductVo;
import com.dalnelix.zj.entity.ContentArticleVo;
import com.dalnelix.zj.entity.ContentAttentionCollectVo;
import com.dalnelix.zj.entity.ContentCouponsVo;
import com.dalnelix.zj.entity.ContentCubeListVo;
import com.dalnelix.zj.entity.ContentCubeVo;
import com.dalnelix.zj.entity.ContentGoodsGroup01Vo;
import com.dalnelix.zj.entity.ContentGoodsGroup02Vo;
import com.dalnelix.zj.entity.ContentGoodsProductListVo;
import com.dalnelix.zj.entity.ContentGoodsVo;
import com.dalnelix.zj.entity.ContentImageAdNavListVo;
import com.dalnelix.zj.entity.ContentImageAdVo;
import com.dalnelix.zj.entity.ContentImageNavVo;
import com.dalnelix.zj.entity.ContentLinkVo;
import com.dalnelix.zj.entity.ContentMapVo;
import com.dalnelix.zj.entity.ContentNewActivityModuleListVo;
import com.dalnelix.zj.entity.ContentNewActivityModuleVo;
import com.dalnelix.zj.entity.ContentSubjectDisplayVo;
import com.dalnelix.zj.entity.ContentSubjectMenuVo;
import com.dalnelix.zj.entity.ContentTextNavVo;
import com.dalnelix.zj.entity.ContentTitleVo;
import com.dalnelix.zj.entity.ContentTplShop01Vo;
import com.dalnelix.zj.entity.ContentTplShopVo;
import com.dalnelix.zj.entity.GoodsComponent;
import com.dalnelix.zj.entity.GoodsGroup4;
import com.dalnelix.zj.entity.NewGuide;
import com.dalnelix.zj.entity.OpenGroupBuyingCustomFieldListVo;
import com.dalnelix.zj.entity.PresaleInfoBean;
import com.dalnelix.zj.entity.PresaleModule;
import com.dalnelix.zj.entity.ProductListBean;
import com.dalnelix.zj.entity.StoreVo;
import com.dalnelix.zj.entity.home.ImageAd2;
import com.dalnelix.zj.event.ItemClick;
import com.dalnelix.zj.event.RvItemClick;
import com.dalnelix.zj.fragment.HomePageFragment;
import com.dalnelix.zj.scrollview.FullyGridLayoutManager;
import com.dalnelix.zj.scrollview.FullyLinearLayoutManager;
import com.dalnelix.zj.scrollview.HorizontalListView;
import com.dalnelix.zj.scrollview.RvBanner;
import com.dalnelix.zj.utils.alert.AlertDialogShopping;
import com.dalnelix.zj.utils.slide.menu.MenuItemBean;
import com.dalnelix.zj.utils.slide.menu.SlideListLeftAdapter;
import com.dalnelix.zj.utils.universalimageloader.core.ImageLoader;
import com.dalnelix.zj.utils.view.EqualratioView;
import com.dalnelix.zj.utils.viewflownoanimate.CircleFlowIndicatorNoAnimate;
import com.dalnelix.zj.utils.viewflownoanimate.ViewFlowNoAnimate;
import com.dalnelix.zj.utils.viewpage.MyViewPager;
import com.dalnelix.zj.utils.waterfall.MultiColumnListView;
import com.dalnelix.zj.utils.waterfall.PLA_AdapterView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 商铺组件
 */

public class ConponmentUtils {
    private static final String TAG = "ConponmentUtils";


    /**
     * Group id of the goods_group1 section last shown in the sticky header or tapped on the left
     * list; the section's More button logs it.
     */
    String groupId = "";
    /**
     * Group id of the goods_group4 tab whose products the grid is showing; set to the first
     * group's id on build and replaced on each tab tap that finds products.
     */
    String group4Id = "";

    /**
     * Sticky header above goods_group1's product list; mOnScrollListener pushes it up by giving it
     * a negative top margin and resets it to 0.
     */
    private LinearLayout activity_slide_menu_title_layout;
    /**
     * Text inside the sticky header, set to the current section's title while scrolling and to the
     * tapped group's title on left-list clicks.
     */
    private TextView activity_slide_menu_title_layout_catalog;


    /**
     * The scroll listener highlights this list's child at the current section index.
     */
    private ListView activity_slide_menu_lv_left;//侧滑菜单左项
    /**
     * More button of the most recently built goods_group1 section; it is reassigned on every
     * build.
     */
    private TextView btn_goods_group1_more;
    /**
     * One entry per product across all goods_group1 groups, in group order, each tagged with its
     * group index as its menu section. The section helpers and the scroll listener index into it,
     * so each new goods_group1 build replaces what they see.
     */
    private List<MenuItemBean> menuItemBeanList;
    /**
     * Context for every inflation, Glide load and dialog; it also supplies the support fragment
     * manager for goods_group2.
     */
    private FragmentActivity activity;
    /**
     * Navigation target for every tap handler built here, from product details to coupons, maps
     * and activity pages.
     */
    private Display display;
    /**
     * Handles cart and buy-detail requests, and every goods adapter built here receives it.
     */
    private PublicController controller;

    /**
     * Stores the three collaborators that every builder reads; no view is created until a builder
     * is called.
     */
    public ConponmentUtils(FragmentActivity activity, Display display,
                           PublicController controller) {
        this.activity = activity;
        this.display = display;
        this.controller = controller;
    }

    /**
     * Builds a two-span vertical grid in which every third item, starting at position 0, fills the
     * whole row. Positions 0, 3 and 6 get span 2 and the rest get span 1, which gives one big item
     * followed by two half-width items. The one-big-two-small layouts of goods_group4 and
     * goods_component use it.
     */
    private GridLayoutManager getGridLayoutManager() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Example: position 4 gives 4 % 3 = 1, so span 1; position 6 gives 0, so span 2
                // and a full row.
                int mod = position % 3;
                return mod == 0 ? 2 : 1;
            }
        });
        return gridLayoutManager;
    }

    /**
     * 富文本
     */
    public View c_richText(String strContent, String bgColor) {
        // Builds a rich-text block in a WebView. When either the content or the colour is null, it
        // returns the bare inflated layout and loads nothing. Otherwise it chooses between loading
        // a video URL and rendering HTML, then applies the background colour.
        View v_richtext = LayoutInflater.from(activity).inflate(R.layout.shop_details_richtext, null);
        if (strContent == null || bgColor == null) {
            return v_richtext;
        }
        WebView richtext_webView = (WebView) v_richtext.findViewById(R.id.shop_details_richtext_webView);
        // JavaScript is enabled, and SINGLE_COLUMN layout fits the rendered content into a single
        // column the width of the view.
        richtext_webView.getSettings().setJavaScriptEnabled(true);
        richtext_webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        Log.e(TAG, "富文本" + strContent);

        if (strContent.contains("-video")) {
            int location = 0;
            if (strContent.contains("http://")) {
                location = strContent.indexOf("http://");
            } else if (strContent.contains("https://")) {
                location = strContent.indexOf("https://");
            }
            strContent.indexOf("auto=0");
            String str = strContent.substring(location);
            richtext_webView.loadUrl(str);
        } else {
            // Other content is rewritten by StringTools.getNewContent and rendered as UTF-8 HTML
            // with no base URL.
            richtext_webView.loadDataWithBaseURL(null, StringTools.getNewContent(strContent), "text/html", "utf-8", null);
        }

        // Three-digit colours are expanded by doubling each digit, so #f0a becomes #ff00aa.
        // Seven-character values such as #12ab34 go to Color.parseColor unchanged. Any other
        // length leaves the WebView's default background. Color.parseColor throws
        // IllegalArgumentException for characters that are not hex.
        if (bgColor != null && bgColor.length() == 4) {
            String colorString = bgColor;
            richtext_webView.setBackgroundColor(Color.parseColor("#" + colorString.charAt(1) + colorString.charAt(1)
                    + colorString.charAt(2) + colorString.charAt(2) + colorString.charAt(3) + colorString.charAt(3)));
        } else if (bgColor.length() == 7) {
            richtext_webView.setBackgroundColor(Color.parseColor(bgColor));
        }
        return v_richtext;
    }

    /**
     * 加入购物车
     */
    public void alertBuyButton(final String pro_id, BuyProductVo buyProductVo, final IServiece.IShowCartBtn iShowCartBtn) {
        // Opens the add-to-cart sheet for one product. It passes the image, the name, a price
        // range built as min-max (for example 9.90-19.90), the property list, the SKU list, the
        // stock quantity and the custom fields.
        final AlertDialogShopping mDialog = new AlertDialogShopping(activity,
                R.style.MyDialogForBlack, "加入购物车", buyProductVo.getProduct().getImage(), buyProductVo
                .getProduct().getName(), buyProductVo.getProduct().getMin_price()
                + "-" + buyProductVo.getProduct().getMax_price(), buyProductVo.getProperty_list(),
                buyProductVo.getSku_list(), buyProductVo.getProduct().getQuantity(), buyProductVo.getCustom_field_list());

        // Cancel only dismisses the dialog. Adding forwards the chosen SKU id, the count and the
        // custom fields, together with pro_id, to controller.addOrderMsg, which reports back
        // through iShowCartBtn; this listener itself leaves the dialog open after adding.
        mDialog.setOnResultListener(new AlertDialogShopping.OnResultListener() {

            @Override
            public void Cancel() {
                mDialog.dismiss();
            }

            @Override
            public void addShoppingCart(String skuId, String skuNum, List<OpenGroupBuyingCustomFieldListVo> customFieldListVos) {
                controller.addOrderMsg(pro_id, skuId, skuNum, customFieldListVos, iShowCartBtn);
            }
        });
        // The animation style is set before show(), so the dialog opens with it.
        mDialog.getWindow().setWindowAnimations(R.style.MyDialogEnterOrExitStyle);
        mDialog.show();
    }

    /**
     * 店铺组件 - 海报
     */

    public void showPromote(NewGuide.ErrMsgBean storeshare) {
        // Shows the member-benefit poster dialog for a store. The layout is built and its buttons
        // are wired first. Fields are filled only when storeshare is non-null; otherwise the
        // layout keeps its own texts and an error is logged. The dialog is placed at the bottom of
        // the screen at full width.
        final Dialog storeShareDialog = new Dialog(activity, R.style.MyDialog);
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_store_share, null);
        TextView tv_dialog_title = (TextView) view.findViewById(R.id.tv_dialog_title);
        ImageView btn_store_share_close = (ImageView) view.findViewById(R.id.btn_store_share_close);
        CircularImage iv_store_share_head1 = (CircularImage) view.findViewById(R.id.iv_store_share_head1);
        TextView tv_store_share_nickname1 = (TextView) view.findViewById(R.id.tv_store_share_nickname1);
        TextView tv_store_share_slogan1 = (TextView) view.findViewById(R.id.tv_store_share_slogan1);
        CircularImage iv_store_share_head2 = (CircularImage) view.findViewById(R.id.iv_store_share_head2);
        TextView tv_store_share_nickname2 = (TextView) view.findViewById(R.id.tv_store_share_nickname2);
        TextView tv_store_share_slogan2 = (TextView) view.findViewById(R.id.tv_store_share_slogan2);
        TextView tv_store_share_fan_lack = (TextView) view.findViewById(R.id.tv_store_share_fan_lack);
        ProgressBar pb_store_share = (ProgressBar) view.findViewById(R.id.pb_store_share);
        TextView btn_store_share_go = (TextView) view.findViewById(R.id.btn_store_share_go);
        TextView tv_intro1 = (TextView) view.findViewById(R.id.tv_intro1);
        TextView tv_intro2 = (TextView) view.findViewById(R.id.tv_intro2);

        // Both the close and go-to-poster buttons dismiss only if the dialog is still showing, so
        // a repeated tap during dismissal does nothing extra.
        btn_store_share_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (storeShareDialog.isShowing()) {
                    storeShareDialog.dismiss();
                }
            }
        });
        // Opens the poster page with all six arguments null, then closes the dialog.
        btn_store_share_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 跳转海报页
                display.goSharePoster(null, null, null, null, null, null);
                if (storeShareDialog.isShowing()) {
                    storeShareDialog.dismiss();
                }
            }
        });

        storeShareDialog.setContentView(view);

        if (storeshare != null) {
            // The title uses an empty alias when it is missing; below, names and slogans fall back
            // to ... when null.
            tv_dialog_title.setText((storeshare.getMember_alias() != null ? storeshare.getMember_alias() : "") + "权益");
            if (storeshare.getLogo() != null) {
                Glide.with(activity).load(storeshare.getLogo()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into(iv_store_share_head1);
                Glide.with(activity).load(storeshare.getLogo()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into(iv_store_share_head2);
            }
            tv_store_share_nickname1.setText(storeshare.getName() != null ? storeshare.getName() : "...");
            tv_store_share_nickname2.setText(storeshare.getName() != null ? storeshare.getName() : "...");
            tv_store_share_slogan1.setText(storeshare.getDialogue1() != null ? storeshare.getDialogue1() : "...");
            tv_store_share_slogan2.setText(storeshare.getDialogue2() != null ? storeshare.getDialogue2() : "...");
            // The fan gap is the target minus the current count. With num 100 and now_num 60 the
            // text reads 还差40, and the progress bar gets max 100 and progress 60. A now_num above
            // num gives a negative count.
            int lack = storeshare.getNum() - storeshare.getNow_num();
            tv_store_share_fan_lack.setText("还差" + lack + "粉丝可享受" + storeshare.getMember_alias() + "权益");
            int progress = storeshare.getNow_num();
            pb_store_share.setMax(storeshare.getNum());
            pb_store_share.setProgress(progress);
            // Both intro lines show the same ratio; ratio 5 gives 可省5% and 可赚5%. Without a ratio,
            // both keep the layout's text.
            if (storeshare.getRatio() != null) {
                tv_intro1.setText("自己购买\n可省" + storeshare.getRatio() + "%");
                tv_intro2.setText("粉丝购买\n可赚" + storeshare.getRatio() + "%");
            }
        } else {
            Log.e(TAG, "storeshare: 实体空");
        }

        // The window is pinned to the bottom, stretched to full width and lifted 20 px; with
        // BOTTOM gravity, y is the offset from the bottom edge.
        Window dialogWindow = storeShareDialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.y = 20;
            dialogWindow.setAttributes(lp);
        }
        storeShareDialog.show();
    }

    /**
     * Shows the new-user guide dialog. newGuide must be non-null, because every getter is called
     * unguarded. The close and go-to-poster buttons dismiss the dialog and clear the static
     * HomePageFragment.showNewGuideDialog flag. btn_go_new navigates to the new-user page without
     * dismissing the dialog or touching that flag.
     */
    public void showGuide(final NewGuide.ErrMsgBean newGuide) {
        final Dialog newGuideDialog = new Dialog(activity, R.style.MyDialog);
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_new_guide, null);
        CircularImage ivNewGuideHead1 = (CircularImage) view.findViewById(R.id.iv_new_guide_head1);
        TextView tvNewGuideNickname1 = (TextView) view.findViewById(R.id.tv_new_guide_nickname1);
        TextView tvNewGuideSlogan1 = (TextView) view.findViewById(R.id.tv_new_guide_slogan1);
        CircularImage ivNewGuideHead2 = (CircularImage) view.findViewById(R.id.iv_new_guide_head2);
        TextView tvNewGuideNickname2 = (TextView) view.findViewById(R.id.tv_new_guide_nickname2);
        TextView tvNewGuideSlogan2 = (TextView) view.findViewById(R.id.tv_new_guide_slogan2);
        ImageView ivProductPic = (ImageView) view.findViewById(R.id.iv_product_pic);
        TextView tvNewGuideProductName = (TextView) view.findViewById(R.id.tv_new_guide_product_name);
        TextView tvNewGuideOriginalPrice = (TextView) view.findViewById(R.id.tv_new_guide_original_price);
        TextView tvNewGuideSpecialPrice = (TextView) view.findViewById(R.id.tv_new_guide_special_price);

        LinearLayout btn_go_new = (LinearLayout) view.findViewById(R.id.btn_go_new);
        btn_go_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                display.goNewEnjoy();
            }
        });

        ImageView btn_new_guide_close = (ImageView) view.findViewById(R.id.btn_new_guide_close);
        btn_new_guide_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is cleared only when the dialog was actually showing at the time of the
                // tap.
                if (newGuideDialog.isShowing()) {
                    newGuideDialog.dismiss();
                    HomePageFragment.showNewGuideDialog = false;
                }
            }
        });
        RelativeLayout btn_new_guide_go = (RelativeLayout) view.findViewById(R.id.btn_new_guide_go);
        btn_new_guide_go.setBackground(SizeUtil.getRoundDrawable(20));
        btn_new_guide_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 跳转海报页
                display.goSharePoster(null, null, null, null, null, null);
                if (newGuideDialog.isShowing()) {
                    newGuideDialog.dismiss();
                    HomePageFragment.showNewGuideDialog = false;
                }
            }
        });

        newGuideDialog.setContentView(view);

        Log.e(TAG, "showGuide: dialogWindow  1111");

        // For both avatars and the product image, Glide shows empty_default while loading and when
        // loading fails.
        Glide.with(activity).load(newGuide.getLogo()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into(ivNewGuideHead1);
        Glide.with(activity).load(newGuide.getLogo()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into(ivNewGuideHead2);
        tvNewGuideNickname1.setText(newGuide.getName() != null ? newGuide.getName() : "...");
        tvNewGuideNickname2.setText(newGuide.getName() != null ? newGuide.getName() : "...");
        tvNewGuideSlogan1.setText(newGuide.getDialogue1() != null ? newGuide.getDialogue1() : "...");
        tvNewGuideSlogan2.setText(newGuide.getDialogue2() != null ? newGuide.getDialogue2() : "...");

        Glide.with(activity).load(newGuide.getProduct_image()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).into(ivProductPic);
        tvNewGuideProductName.setText(newGuide.getProduct_name() != null ? newGuide.getProduct_name() : "...");
        tvNewGuideOriginalPrice.setText(newGuide.getOriginal_price() != null ? newGuide.getOriginal_price() : "...");
        // The original price is hidden when it is exactly 0.00 and struck through otherwise. A
        // null price shows ... and stays visible.
        tvNewGuideOriginalPrice.setVisibility("0.00".equals(newGuide.getOriginal_price()) ? View.GONE : View.VISIBLE);
        tvNewGuideOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvNewGuideSpecialPrice.setText(newGuide.getPrice() != null ? newGuide.getPrice() : "...");

        // Uses the same bottom, full-width, 20 px placement as the promotion dialog. If
        // getWindow() returns null, the dialog still shows with its style's default placement.
        Window dialogWindow = newGuideDialog.getWindow();
        if (dialogWindow != null) {
            // • Window.Gravity表示Dialog在窗口中的位置 • 如果有多个Dialog，应该把它们设置为一样的，这样不会
            // • 后一个Dialog突然改变了前一个Dialog的位置 • 具体查看Gravity类

            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.y = 20;
            dialogWindow.setAttributes(lp);
        } else {
            Log.e(TAG, "showGuide: dialogWindow空");
        }
        newGuideDialog.show();

    }

    /**
     * 商品
     */
    public View c_goods(final ContentGoodsVo contentGoodsVo, IServiece.IShowShoppingView iShowShoppingView) {
        // Builds a goods block whose layout depends on size. A null or 0 size uses the list with
        // adapter mode 1. A size of 1 uses the waterfall when size_type is 1, and otherwise the
        // grid with mode 3. A size of 2 uses the list with the one-big-two-small adapter, and any
        // other value uses the list with mode 2. The layout already contains all three containers;
        // the branches only toggle visibility and assign an adapter.
        View v_goods = LayoutInflater.from(activity).inflate(R.layout.shop_details_goods, null);
        ListView goods_listView = (ListView) v_goods.findViewById(R.id.shop_details_goods_listView);
        GridView goods_gridView = (GridView) v_goods.findViewById(R.id.shop_details_goods_gridView);
        MultiColumnListView goods_waterfall = (MultiColumnListView) v_goods.findViewById(R.id.shop_details_goods_waterfall);
        if (contentGoodsVo.getSize() == null || contentGoodsVo.getSize().equals("0")) {
            goods_listView.setVisibility(View.VISIBLE);
            goods_gridView.setVisibility(View.GONE);

            // Tapping a row opens the product at the same index of product_list, so the adapter's
            // rows must line up one-to-one with that list.
            goods_listView.setAdapter(new C_GoodsListBigAdapter(activity, controller, contentGoodsVo, 1, iShowShoppingView));
            goods_listView.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    display.goProDetail(contentGoodsVo.getProduct_list().get(position).getProduct_id(), contentGoodsVo.getProduct_list().get(position).getName());

                }
            });

        } else if (contentGoodsVo.getSize().equals("1")) {
            if (contentGoodsVo.getSize_type() != null && contentGoodsVo.getSize_type().equals("1")) { //瀑布流
                goods_listView.setVisibility(View.GONE);
                goods_gridView.setVisibility(View.GONE);
                goods_waterfall.setVisibility(View.VISIBLE);
                // The waterfall branch hides both the list and the grid; the other branches do not
                // change the waterfall's visibility.
                goods_waterfall.setAdapter(new C_ImageGridAdapter(activity, controller, contentGoodsVo, iShowShoppingView));
            } else { //网格小图
                goods_listView.setVisibility(View.GONE);
                goods_gridView.setVisibility(View.VISIBLE);
                goods_gridView.setAdapter(new C_GoodsListBigAdapter(activity, controller, contentGoodsVo, 3, iShowShoppingView));
            }
        } else if (contentGoodsVo.getSize().equals("2")) {
            goods_listView.setVisibility(View.VISIBLE);
            goods_gridView.setVisibility(View.GONE);

            goods_listView.setAdapter(new C_GoodsBigAndTwoSmallAdapter(activity, iShowShoppingView, controller, contentGoodsVo));

        } else {
            goods_listView.setVisibility(View.VISIBLE);
            goods_gridView.setVisibility(View.GONE);

            goods_listView.setAdapter(new C_GoodsListBigAdapter(activity, controller, contentGoodsVo, 2, iShowShoppingView));
            goods_listView.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    display.goProDetail(contentGoodsVo.getProduct_list().get(position).getProduct_id(), contentGoodsVo.getProduct_list().get(position).getName());

                }
            });
        }

        // All three views are passed to ListviewHelper whichever one is visible, including views
        // that received no adapter.
        ListviewHelper.setListViewHeightBasedOnChildren(goods_listView);
        ListviewHelper.setGridViewHeightBasedOnChildren(goods_gridView);
        ListviewHelper.wrapMultiColumnListViewHeight(goods_waterfall);


        // Grid and waterfall taps look up the product by its position in product_list, the same
        // way list taps do.
        goods_gridView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                display.goProDetail(contentGoodsVo.getProduct_list().get(position).getProduct_id(), contentGoodsVo.getProduct_list().get(position).getName());

            }
        });
        goods_waterfall.setOnItemClickListener(new PLA_AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(PLA_AdapterView<?> parent, View view, int position, long id) {
                display.goProDetail(contentGoodsVo.getProduct_list().get(position).getProduct_id(), contentGoodsVo.getProduct_list().get(position).getName());
            }
        });

        return v_goods;
    }

    /**
     * 标题
     */
    public View c_title(ContentTitleVo contentTitleVo) {
        // Builds a title bar with an optional subtitle; the subtitle view is hidden when the
        // subtitle is null or empty.
        View v_title = LayoutInflater.from(activity).inflate(R.layout.shop_details_title, null);
        LinearLayout ll_title_lin = (LinearLayout) v_title.findViewById(R.id.shop_details_title_lin);
        TextView tv_title_text = (TextView) v_title.findViewById(R.id.shop_details_title_text);
        TextView tv_title_text_02 = (TextView) v_title.findViewById(R.id.shop_details_title_text_02);


        tv_title_text.setText(contentTitleVo.getTitle());
        // The text size is half of sub_size in sp, since setTextSize(float) uses sp units; a
        // sub_size of 32 gives 16sp.
        tv_title_text.setTextSize((float) (contentTitleVo.getSub_size() / 2.0));
        if (contentTitleVo.getSub_title() != null && !contentTitleVo.getSub_title().equals("")) {
            tv_title_text_02.setText(contentTitleVo.getSub_title());
        } else {
            tv_title_text_02.setVisibility(View.GONE);
        }

        // A show_method of null or 0 aligns both lines left, 1 centres them and 2 aligns them
        // right; any other value keeps the layout's gravity.
        if (contentTitleVo.getShow_method() == null || contentTitleVo.getShow_method().equals("0")) {
            tv_title_text.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            tv_title_text_02.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        } else if (contentTitleVo.getShow_method().equals("1")) {
            tv_title_text.setGravity(Gravity.CENTER);
            tv_title_text_02.setGravity(Gravity.CENTER);
        } else if (contentTitleVo.getShow_method().equals("2")) {
            tv_title_text.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            tv_title_text_02.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

        }

        // Uses the same colour rules as rich text: #abc expands to #aabbcc, seven-character values
        // parse as they are, and any other length keeps the layout background.
        if (contentTitleVo.getBgcolor() != null && contentTitleVo.getBgcolor().length() == 4) {
            String colorString = contentTitleVo.getBgcolor();
            ll_title_lin.setBackgroundColor(Color.parseColor("#" + colorString.charAt(1) + colorString.charAt(1)
                    + colorString.charAt(2) + colorString.charAt(2) + colorString.charAt(3) + colorString.charAt(3)));
        } else if (contentTitleVo.getBgcolor() != null && contentTitleVo.getBgcolor().length() == 7) {
            ll_title_lin.setBackgroundColor(Color.parseColor(contentTitleVo.getBgcolor()));
        }

        return v_title;
    }

    /**
     * 文本导航
     */
    public View c_text_navs(JsonElement content_list) {
        // Returns a container with one row per array element; null or non-array content yields an
        // empty container. The LinearLayout is created in code, so it keeps LinearLayout's default
        // horizontal orientation.
        LinearLayout ll = new LinearLayout(activity);
        if (content_list != null && content_list.isJsonArray()) {
            // The array is parsed again from its JSON text, which gives a separate copy. A new
            // Gson instance maps each element onto ContentTextNavVo.
            JsonArray content = new JsonParser().parse(content_list.toString()).getAsJsonArray();

            if (content != null && content.size() > 0) {
                for (int j = 0; j < content.size(); j++) {
                    final JsonElement jsonElement = content.get(j);
                    final ContentTextNavVo contentTextNavVo = new Gson().fromJson(jsonElement, ContentTextNavVo.class);
                    ll.addView(c_text_nav(contentTextNavVo));
                }
            }
        }
        return ll;
    }

    /**
     * 文本导航
     */
    private View c_text_nav(final ContentTextNavVo contentTextNavVo) {
        // The row shows the title. Tapping anywhere in rl_textNav opens the item's url with that
        // title through display.goUrl.
        View v_text_nav = LayoutInflater.from(activity).inflate(R.layout.shop_details_text_navigation, null);
        TextView shop_details_text_navigation_text = (TextView) v_text_nav.findViewById(R.id.shop_details_text_navigation_text);
        RelativeLayout rl_textNav = (RelativeLayout) v_text_nav.findViewById(R.id.rl_textNav);
        shop_details_text_navigation_text.setText(contentTextNavVo.getTitle());

        rl_textNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = contentTextNavVo.getUrl();
                String title = contentTextNavVo.getTitle();
                display.goUrl(url, title);
            }
        });
        return v_text_nav;
    }

    /**
     * 第三方链接
     */
    public View c_link(JsonElement link_list) {

        // Follows the text-navigation pattern: one row per array element, and an empty container
        // for null or non-array input.
        LinearLayout ll = new LinearLayout(activity);

        if (link_list != null && link_list.isJsonArray()) {
            JsonArray jsonArrayThis = new JsonParser().parse(link_list.toString()).getAsJsonArray();
            for (int j = 0; j < jsonArrayThis.size(); j++) {
                final JsonElement jsonElement = jsonArrayThis.get(j);
                final ContentLinkVo contentLinkVo = new Gson().fromJson(jsonElement, ContentLinkVo.class);
                ll.addView(v_link(contentLinkVo));
            }

        }
        return ll;
    }


    /**
     * 第三方链接
     */
    private View v_link(final ContentLinkVo contentTextNavVo) {
        // Only the text view is clickable; a tap opens the url with the link's name as the page
        // title.
        View v_link = LayoutInflater.from(activity).inflate(R.layout.shop_details_link, null);
        TextView link_text = (TextView) v_link.findViewById(R.id.shop_details_link_text);
        link_text.setText(contentTextNavVo.getName());
        link_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = contentTextNavVo.getUrl();
                String title = contentTextNavVo.getName();
                display.goUrl(url, title);
            }
        });
        return v_link;
    }

    /**
     * 搜索
     */
    public View c_search() {
        // Search bar that opens the product list with the trimmed query, from either the button or
        // the keyboard. An empty query is still sent, as an empty string.
        View v_search = LayoutInflater.from(activity).inflate(R.layout.shop_details_goods_search, null);
        ImageView shop_details_goods_search_btn = (ImageView) v_search.findViewById(R.id.shop_details_goods_search_btn);
        final EditText shop_details_goods_search_ed = (EditText) v_search.findViewById(R.id.shop_details_goods_search_ed);
        shop_details_goods_search_ed.setText("");
        shop_details_goods_search_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                display.goProlist(shop_details_goods_search_ed.getText().toString().trim());
            }
        });
        shop_details_goods_search_ed.setOnEditorActionListener(new OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles IME_ACTION_SEND or an Enter key event and returns true to consume it.
                // Any other action returns false and gets the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    display.goProlist(shop_details_goods_search_ed.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });

        return v_search;
    }

    /**
     * 灰线
     */
    public View c_line() {
        // Returns a fresh divider view with no data bound.
        return LayoutInflater.from(activity).inflate(R.layout.shop_details_subline, null);
    }

    /**
     * 占位空
     */
    public View c_white(String height) {
        // Spacer whose height comes from the raw JSON text of the height member.
        View v_white = LayoutInflater.from(activity).inflate(R.layout.shop_details_subnull, null);

        View shop_details_subnull_view = v_white.findViewById(R.id.shop_details_subnull_view);

        // 去掉首尾字符
        String s = height.substring(1, height
                .length() - 1);
        // s is the height text with its first and last characters removed, so a JSON string 20
        // arriving with its quote marks becomes 20 and SizeUtil.dip2px converts it to pixels. A
        // bare number such as 20 would leave an empty string, and Integer.parseInt would throw
        // NumberFormatException. A value one character long makes substring throw.
        LayoutParams para;
        para = shop_details_subnull_view.getLayoutParams();
        para.height = SizeUtil.dip2px(activity, Integer.parseInt(s));
        shop_details_subnull_view.setLayoutParams(para);
        return v_white;
    }

    /**
     * 店铺名
     */
    public View c_store(StoreVo store) {
        // Shows only the store name. The caller maps the whole field object, not its content
        // member, onto StoreVo.
        View v_store = LayoutInflater.from(activity).inflate(R.layout.shop_details_enter_shop, null);
        TextView tv_shop_name = (TextView) v_store.findViewById(R.id.shop_details_enter_shop_name);
        String shopname = store.getName();
        tv_shop_name.setText(shopname);

        return v_store;
    }

    /**
     * 公告
     */
    public View c_notice(String noticeStr) {
        // The notice arrives as raw JSON text, so substring(1, length - 1) cuts off the
        // surrounding quote marks: a JSON string Sale displays as 公告：Sale. Text of one character
        // or less is shown unchanged.
        View v_notice = LayoutInflater.from(activity).inflate(R.layout.shop_details_notice, null);
        AlwaysMarqueeTextView shop_details_notice_text = (AlwaysMarqueeTextView) v_notice.findViewById(R.id.shop_details_notice_text);
        shop_details_notice_text.setText("公告：" + (noticeStr.length() > 1 ? noticeStr.substring(1, noticeStr.length() - 1) : noticeStr));
        return v_notice;
    }

    /**
     * 店铺logo-横版
     */
    public View c_tpl_shop(ContentTplShopVo contentTplShopVo) {
        // Builds the horizontal shop header: background colour, banner image, logo, title, product
        // count, collect count and three shortcuts to all products, collections and all orders.
        View v_tpl_shop = LayoutInflater.from(activity).inflate(R.layout.shop_details_logo_head, null);
        RelativeLayout shop_details_logo_head_big_bg = (RelativeLayout) v_tpl_shop.findViewById(R.id.shop_details_logo_head_big_bg);
        ImageView shop_details_logo_head_all_bg = (ImageView) v_tpl_shop.findViewById(R.id.shop_details_logo_head_all_bg);
        ImageView shop_details_logo_head_shop_logo = (ImageView) v_tpl_shop.findViewById(R.id.shop_details_logo_head_shop_logo);
        TextView shop_details_logo_head_shop_name = (TextView) v_tpl_shop.findViewById(R.id.shop_details_logo_head_shop_name);//名字
        TextView shop_details_logo_head_all_goods = (TextView) v_tpl_shop.findViewById(R.id.shop_details_logo_head_all_goods);//产品总数
        TextView shop_details_logo_head_attention_me = (TextView) v_tpl_shop.findViewById(R.id.shop_details_logo_head_attention_me);//收藏

        LinearLayout shop_details_logo_head_lin_all_goods = (LinearLayout) v_tpl_shop.findViewById(R.id.shop_details_logo_head_lin_all_goods);
        LinearLayout shop_details_logo_head_lin_about_me = (LinearLayout) v_tpl_shop.findViewById(R.id.shop_details_logo_head_lin_about_me);
        LinearLayout shop_details_logo_head_lin_my_order = (LinearLayout) v_tpl_shop.findViewById(R.id.shop_details_logo_head_lin_my_order);

        // bgcolor must be a colour that Color.parseColor accepts. A null value throws
        // NullPointerException and malformed text throws IllegalArgumentException.
        shop_details_logo_head_big_bg.setBackgroundColor(Color.parseColor(contentTplShopVo.getBgcolor()));
        if (contentTplShopVo.getShop_head_logo_img() != null) {
            Glide.with(activity).load(contentTplShopVo.getShop_head_bg_img()).error(R.drawable.empty_default).dontAnimate().into(shop_details_logo_head_all_bg);
        }

        if (contentTplShopVo.getShop_head_logo_img() != null) {
            Glide.with(activity).load(contentTplShopVo.getShop_head_logo_img()).dontAnimate().into(shop_details_logo_head_shop_logo);
        }

        shop_details_logo_head_shop_name.setText(contentTplShopVo.getTitle());
        shop_details_logo_head_all_goods.setText(contentTplShopVo.getProduct_count());
        if (contentTplShopVo.getCollect() != null) {
            shop_details_logo_head_attention_me.setText(contentTplShopVo.getCollect());
        }
        // The all-products shortcut opens the product list with an empty keyword. The other two
        // shortcuts open the collections page and the all-orders tab of the order list.
        shop_details_logo_head_lin_all_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                display.goProlist("");
            }
        });
        shop_details_logo_head_lin_about_me.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                display.goMyCollect();
            }
        });
        shop_details_logo_head_lin_my_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                display.goOrder(Constant.Order.all);
            }
        });

        return v_tpl_shop;
    }

    /**
     * 店铺logo-纵版
     */
    public View c_tpl_shop1(ContentTplShop01Vo contentTplShop01Vo) {
        // Builds the vertical header variant, with a coloured background, a circular logo and a
        // title, using the same colour parsing as the horizontal header.
        View v_tpl_shop1 = LayoutInflater.from(activity).inflate(R.layout.shop_details_logo_head_01, null);
        ImageView shop_details_logo_head_01_red_bg = (ImageView) v_tpl_shop1.findViewById(R.id.shop_details_logo_head_01_red_bg);
        CircularImage shop_details_logo_head_01_shop_logo = (CircularImage) v_tpl_shop1.findViewById(R.id.shop_details_logo_head_01_shop_logo);
        TextView shop_details_logo_head_01_name = (TextView) v_tpl_shop1.findViewById(R.id.shop_details_logo_head_01_name);
        shop_details_logo_head_01_red_bg.setBackgroundColor(Color.parseColor(contentTplShop01Vo.getBgcolor()));
        if (contentTplShop01Vo.getShop_head_logo_img() != null) {
            Glide.with(activity).load(contentTplShop01Vo.getShop_head_bg_img()).dontAnimate().into(shop_details_logo_head_01_red_bg);
        }

        if (contentTplShop01Vo.getShop_head_logo_img() != null) {
            Glide.with(activity).load(contentTplShop01Vo.getShop_head_logo_img()).dontAnimate().into(shop_details_logo_head_01_shop_logo);
        }
        shop_details_logo_head_01_name.setText(contentTplShop01Vo.getTitle());
        return v_tpl_shop1;
    }


    /**
     * 浏览店铺 收藏宝贝
     */
    public View c_attention_collect(ContentAttentionCollectVo contentAttentionCollectVo) {
        // Fills fixed texts only: the collection label is cleared and the other label reads 浏览店铺.
        View v_attention_collect = LayoutInflater.from(activity).inflate(R.layout.shop_details_attention_collection, null);
        TextView shop_details_attention_collection_collection = (TextView) v_attention_collect.findViewById(R.id.shop_details_attention_collection_collection);
        TextView shop_details_attention_collection_attention = (TextView) v_attention_collect.findViewById(R.id.shop_details_attention_collection_attention);

        contentAttentionCollectVo.getCollect();
        shop_details_attention_collection_collection.setText("");
        shop_details_attention_collection_attention.setText("浏览店铺");
        return v_attention_collect;
    }


    /**
     * 图片导航
     */
    public View c_image_nav(final List<ContentImageNavVo> contentImageNavVoList) {
        // Builds an image navigation row of up to five slots. The list size decides how many slots
        // are visible. Five or more entries show all five slots, and entries past the fifth are
        // ignored. A null or empty list leaves the layout as inflated and sets no click handlers.
        View v_image_nav = LayoutInflater.from(activity).inflate(R.layout.shop_details_picture_navigation, null);
        LinearLayout shop_details_picture_navigation_lin_01 = (LinearLayout) v_image_nav.findViewById(R.id.shop_details_picture_navigation_lin_01);
        LinearLayout shop_details_picture_navigation_lin_02 = (LinearLayout) v_image_nav.findViewById(R.id.shop_details_picture_navigation_lin_02);
        LinearLayout shop_details_picture_navigation_lin_03 = (LinearLayout) v_image_nav.findViewById(R.id.shop_details_picture_navigation_lin_03);
        LinearLayout shop_details_picture_navigation_lin_04 = (LinearLayout) v_image_nav.findViewById(R.id.shop_details_picture_navigation_lin_04);
        LinearLayout shop_details_picture_navigation_lin_05 = (LinearLayout) v_image_nav.findViewById(R.id.shop_details_picture_navigation_lin_05);

        ImageView shop_details_picture_navigation_lin_01_img = (ImageView) v_image_nav.findViewById(R.id.shop_details_picture_navigation_lin_01_img);
        ImageView shop_details_picture_navigation_lin_02_img = (ImageView) v_image_nav.findViewById(R.id.shop_details_picture_navigation_lin_02_img);
        ImageView shop_details_picture_navigation_lin_03_img = (ImageView) v_image_nav.findViewById(R.id.shop_details_picture_navigation_lin_03_img);
        ImageView shop_details_picture_navigation_lin_04_img = (ImageView) v_image_nav.findViewById(R.id.shop_details_picture_navigation_lin_04_img);
        ImageView shop_details_picture_navigation_lin_05_img = (ImageView) v_image_nav.findViewById(R.id.shop_details_picture_navigation_lin_05_img);

        TextView shop_details_picture_navigation_lin_01_text = (TextView) v_image_nav.findViewById(R.id.shop_details_picture_navigation_lin_01_text);
        TextView shop_details_picture_navigation_lin_02_text = (TextView) v_image_nav.findViewById(R.id.shop_details_picture_navigation_lin_02_text);
        TextView shop_details_picture_navigation_lin_03_text = (TextView) v_image_nav.findViewById(R.id.shop_details_picture_navigation_lin_03_text);
        TextView shop_details_picture_navigation_lin_04_text = (TextView) v_image_nav.findViewById(R.id.shop_details_picture_navigation_lin_04_text);
        TextView shop_details_picture_navigation_lin_05_text = (TextView) v_image_nav.findViewById(R.id.shop_details_picture_navigation_lin_05_text);

        ImageView[] ivs = {shop_details_picture_navigation_lin_01_img, shop_details_picture_navigation_lin_02_img, shop_details_picture_navigation_lin_03_img,
                shop_details_picture_navigation_lin_04_img, shop_details_picture_navigation_lin_05_img};

        if (contentImageNavVoList != null && contentImageNavVoList.size() > 0) {
            // The loop stops at the shorter of the list and the five image views, so only indexes
            // 0 to 4 are read.
            for (int i = 0; i < contentImageNavVoList.size() && i < ivs.length; i++) {
                if (contentImageNavVoList.get(i).getHeight() != 0) {
                    SizeUtil.setHeight(contentImageNavVoList.get(0).getHeight(), ivs[i]);
                }
            }

            // Each case loads images with an empty_default placeholder and error image, and hides
            // a slot's caption when its title is null or empty. For example, a size of 3 shows
            // slots 1 to 3 and hides slots 4 and 5.
            switch (contentImageNavVoList.size()) {
                case 1:
                    shop_details_picture_navigation_lin_01.setVisibility(View.VISIBLE);
                    shop_details_picture_navigation_lin_02.setVisibility(View.GONE);
                    shop_details_picture_navigation_lin_03.setVisibility(View.GONE);
                    shop_details_picture_navigation_lin_04.setVisibility(View.GONE);
                    shop_details_picture_navigation_lin_05.setVisibility(View.GONE);

                    Glide.with(activity).load(contentImageNavVoList.get(0).getImage()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).dontAnimate().into(shop_details_picture_navigation_lin_01_img);
                    if (contentImageNavVoList.get(0).getTitle() == null || "".equals(contentImageNavVoList.get(0).getTitle())) {
                        shop_details_picture_navigation_lin_01_text.setVisibility(View.GONE);
                    } else {
                        shop_details_picture_navigation_lin_01_text.setText(contentImageNavVoList.get(0).getTitle());
                    }
                    break;
                case 2:
                    shop_details_picture_navigation_lin_01.setVisibility(View.VISIBLE);
                    shop_details_picture_navigation_lin_02.setVisibility(View.VISIBLE);
                    shop_details_picture_navigation_lin_03.setVisibility(View.GONE);
                    shop_details_picture_navigation_lin_04.setVisibility(View.GONE);
                    shop_details_picture_navigation_lin_05.setVisibility(View.GONE);

                    Glide.with(activity).load(contentImageNavVoList.get(0).getImage()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).dontAnimate().into(shop_details_picture_navigation_lin_01_img);
                    Glide.with(activity).load(contentImageNavVoList.get(1).getImage()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).dontAnimate().into(shop_details_picture_navigation_lin_02_img);

                    if (contentImageNavVoList.get(0).getTitle() == null || "".equals(contentImageNavVoList.get(0).getTitle())) {
                        shop_details_picture_navigation_lin_01_text.setVisibility(View.GONE);
                    } else {
                        shop_details_picture_navigation_lin_01_text.setText(contentImageNavVoList.get(0).getTitle());
                    }
                    if (contentImageNavVoList.get(1).getTitle() == null || "".equals(contentImageNavVoList.get(1).getTitle())) {
                        shop_details_picture_navigation_lin_02_text.setVisibility(View.GONE);
                    } else {
                        shop_details_picture_navigation_lin_02_text.setText(contentImageNavVoList.get(1).getTitle());
                    }
                    break;
                case 3:
                    shop_details_picture_navigation_lin_01.setVisibility(View.VISIBLE);
                    shop_details_picture_navigation_lin_02.setVisibility(View.VISIBLE);
                    shop_details_picture_navigation_lin_03.setVisibility(View.VISIBLE);
                    shop_details_picture_navigation_lin_04.setVisibility(View.GONE);
                    shop_details_picture_navigation_lin_05.setVisibility(View.GONE);

                    Glide.with(activity).load(contentImageNavVoList.get(0).getImage()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).dontAnimate().into(shop_details_picture_navigation_lin_01_img);
                    Glide.with(activity).load(contentImageNavVoList.get(1).getImage()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).dontAnimate().into(shop_details_picture_navigation_lin_02_img);
                    Glide.with(activity).load(contentImageNavVoList.get(2).getImage()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).dontAnimate().into(shop_details_picture_navigation_lin_03_img);
                    if (contentImageNavVoList.get(0).getTitle() == null || "".equals(contentImageNavVoList.get(0).getTitle())) {
                        shop_details_picture_navigation_lin_01_text.setVisibility(View.GONE);
                    } else {
                        shop_details_picture_navigation_lin_01_text.setText(contentImageNavVoList.get(0).getTitle());
                    }
                    if (contentImageNavVoList.get(1).getTitle() == null || "".equals(contentImageNavVoList.get(1).getTitle())) {
                        shop_details_picture_navigation_lin_02_text.setVisibility(View.GONE);
                    } else {
                        shop_details_picture_navigation_lin_02_text.setText(contentImageNavVoList.get(1).getTitle());
                    }
                    if (contentImageNavVoList.get(2).getTitle() == null || "".equals(contentImageNavVoList.get(2).getTitle())) {
                        shop_details_picture_navigation_lin_03_text.setVisibility(View.GONE);
                    } else {
                        shop_details_picture_navigation_lin_03_text.setText(contentImageNavVoList.get(2).getTitle());
                    }
                    break;
                case 4:
                    shop_details_picture_navigation_lin_01.setVisibility(View.VISIBLE);
                    shop_details_picture_navigation_lin_02.setVisibility(View.VISIBLE);
                    shop_details_picture_navigation_lin_03.setVisibility(View.VISIBLE);
                    shop_details_picture_navigation_lin_04.setVisibility(View.VISIBLE);
                    shop_details_picture_navigation_lin_05.setVisibility(View.GONE);

                    Glide.with(activity).load(contentImageNavVoList.get(0).getImage()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).dontAnimate().into(shop_details_picture_navigation_lin_01_img);
                    Glide.with(activity).load(contentImageNavVoList.get(1).getImage()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).dontAnimate().into(shop_details_picture_navigation_lin_02_img);
                    Glide.with(activity).load(contentImageNavVoList.get(2).getImage()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).dontAnimate().into(shop_details_picture_navigation_lin_03_img);
                    Glide.with(activity).load(contentImageNavVoList.get(3).getImage()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).dontAnimate().into(shop_details_picture_navigation_lin_04_img);

                    if (contentImageNavVoList.get(0).getTitle() == null || "".equals(contentImageNavVoList.get(0).getTitle())) {
                        shop_details_picture_navigation_lin_01_text.setVisibility(View.GONE);
                    } else {
                        shop_details_picture_navigation_lin_01_text.setText(contentImageNavVoList.get(0).getTitle());
                    }
                    if (contentImageNavVoList.get(1).getTitle() == null || "".equals(contentImageNavVoList.get(1).getTitle())) {
                        shop_details_picture_navigation_lin_02_text.setVisibility(View.GONE);
                    } else {
                        shop_details_picture_navigation_lin_02_text.setText(contentImageNavVoList.get(1).getTitle());
                    }
                    if (contentImageNavVoList.get(2).getTitle() == null || "".equals(contentImageNavVoList.get(2).getTitle())) {
                        shop_details_picture_navigation_lin_03_text.setVisibility(View.GONE);
                    } else {
                        shop_details_picture_navigation_lin_03_text.setText(contentImageNavVoList.get(2).getTitle());
                    }
                    if (contentImageNavVoList.get(3).getTitle() == null || "".equals(contentImageNavVoList.get(3).getTitle())) {
                        shop_details_picture_navigation_lin_04_text.setVisibility(View.GONE);
                    } else {
                        shop_details_picture_navigation_lin_04_text.setText(contentImageNavVoList.get(3).getTitle());
                    }
                    break;
                default:
                    shop_details_picture_navigation_lin_01.setVisibility(View.VISIBLE);
                    shop_details_picture_navigation_lin_02.setVisibility(View.VISIBLE);
                    shop_details_picture_navigation_lin_03.setVisibility(View.VISIBLE);
                    shop_details_picture_navigation_lin_04.setVisibility(View.VISIBLE);
                    shop_details_picture_navigation_lin_05.setVisibility(View.VISIBLE);
                    Glide.with(activity).load(contentImageNavVoList.get(0).getImage()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).dontAnimate().into(shop_details_picture_navigation_lin_01_img);
                    Glide.with(activity).load(contentImageNavVoList.get(1).getImage()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).dontAnimate().into(shop_details_picture_navigation_lin_02_img);
                    Glide.with(activity).load(contentImageNavVoList.get(2).getImage()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).dontAnimate().into(shop_details_picture_navigation_lin_03_img);
                    Glide.with(activity).load(contentImageNavVoList.get(3).getImage()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).dontAnimate().into(shop_details_picture_navigation_lin_04_img);
                    Glide.with(activity).load(contentImageNavVoList.get(4).getImage()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).dontAnimate().into(shop_details_picture_navigation_lin_05_img);

                    if (contentImageNavVoList.get(0).getTitle() == null || "".equals(contentImageNavVoList.get(0).getTitle())) {
                        shop_details_picture_navigation_lin_01_text.setVisibility(View.GONE);
                    } else {
                        shop_details_picture_navigation_lin_01_text.setText(contentImageNavVoList.get(0).getTitle());
                    }
                    if (contentImageNavVoList.get(1).getTitle() == null || "".equals(contentImageNavVoList.get(1).getTitle())) {
                        shop_details_picture_navigation_lin_02_text.setVisibility(View.GONE);
                    } else {
                        shop_details_picture_navigation_lin_02_text.setText(contentImageNavVoList.get(1).getTitle());
                    }
                    if (contentImageNavVoList.get(2).getTitle() == null || "".equals(contentImageNavVoList.get(2).getTitle())) {
                        shop_details_picture_navigation_lin_03_text.setVisibility(View.GONE);
                    } else {
                        shop_details_picture_navigation_lin_03_text.setText(contentImageNavVoList.get(2).getTitle());
                    }
                    if (contentImageNavVoList.get(3).getTitle() == null || "".equals(contentImageNavVoList.get(3).getTitle())) {
                        shop_details_picture_navigation_lin_04_text.setVisibility(View.GONE);
                    } else {
                        shop_details_picture_navigation_lin_04_text.setText(contentImageNavVoList.get(3).getTitle());
                    }
                    if (contentImageNavVoList.get(4).getTitle() == null || "".equals(contentImageNavVoList.get(4).getTitle())) {
                        shop_details_picture_navigation_lin_05_text.setVisibility(View.GONE);
                    } else {
                        shop_details_picture_navigation_lin_05_text.setText(contentImageNavVoList.get(4).getTitle());
                    }
                    break;
            }

            // Click handlers are set on all five slots, but the slots hidden above are GONE and
            // receive no touches. For list sizes 1 to 4, the handlers reached therefore only ask
            // for indexes that exist.
            shop_details_picture_navigation_lin_01.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    display.goActivity(contentImageNavVoList.get(0).getUrl(), contentImageNavVoList.get(0).getAct_id(), contentImageNavVoList.get(0).getTitle());
                }
            });
            shop_details_picture_navigation_lin_02.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    display.goActivity(contentImageNavVoList.get(1).getUrl(), contentImageNavVoList.get(1).getAct_id(), contentImageNavVoList.get(1).getTitle());
                }
            });
            shop_details_picture_navigation_lin_03.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    display.goActivity(contentImageNavVoList.get(2).getUrl(), contentImageNavVoList.get(2).getAct_id(), contentImageNavVoList.get(2).getTitle());
                }
            });
            shop_details_picture_navigation_lin_04.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    display.goActivity(contentImageNavVoList.get(3).getUrl(), contentImageNavVoList.get(3).getAct_id(), contentImageNavVoList.get(3).getTitle());
                }
            });
            shop_details_picture_navigation_lin_05.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    display.goActivity(contentImageNavVoList.get(4).getUrl(), contentImageNavVoList.get(4).getAct_id(), contentImageNavVoList.get(4).getTitle());
                }
            });
        }
        return v_image_nav;
    }

    /**
     * Fills the banner only when there is at least one entry. A single entry also gets
     * setHintGravity(-1).
     */
    private void initBanner(final List<ContentImageAdNavListVo> adverListVoList, BannerView ad_banner, int borderRadius) {
        if (adverListVoList != null && adverListVoList.size() > 0) {
            setADbanner(ad_banner, adverListVoList, borderRadius);
            if (adverListVoList.size() == 1) {
                ad_banner.setHintGravity(-1);
            }
        }
    }

    /**
     * Binds an ImageNormalAdapter with the given corner radius and pads the hint 10dp on the left,
     * right and bottom. Each tap is routed by position to display.goActivity with the entry's url,
     * act id and title, using an empty title when it is null.
     */
    private void setADbanner(BannerView banner, final List<ContentImageAdNavListVo> adverListVoList, int borderRadius) {
        banner.setAdapter(new ImageNormalAdapter(activity, adverListVoList, borderRadius));
        banner.setHintPadding(SizeUtil.dip2px(activity, 10), 0, SizeUtil.dip2px(activity, 10),
                SizeUtil.dip2px(activity, 10));

        banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void onItemClick(int position) {
                String url = adverListVoList.get(position).getUrl();
                String s;
                if (adverListVoList.get(position).getTitle() != null) {
                    s = adverListVoList.get(position).getTitle();
                } else {
                    s = "";
                }
                display.goActivity(url, adverListVoList.get(position).getAct_id(), s);
            }
        });
        // Notifies the banner's ViewPager adapter once setup is complete; it relies on setAdapter
        // above having installed that adapter.
        banner.getViewPager().getAdapter().notifyDataSetChanged();
    }

    /**
     * 图片广告
     */
    public View c_image_ad(final ContentImageAdVo contentImageAdVo) {
        // Builds a picture-ad block. An image_type of null or 0 shows a sized banner. Otherwise an
        // image_size of null or 0 shows a list, and any other value shows a grid;
        // ShopContentImageAdAdapter feeds both.
        View v_image_ad = LayoutInflater.from(activity).inflate(R.layout.shop_details_picture_ad, null);
        BannerView ad_banner = (BannerView) v_image_ad.findViewById(R.id.ad_banner);
        ListView shop_details_picture_ad_v_list = (ListView) v_image_ad.findViewById(R.id.shop_details_picture_ad_v_list);
        GridView shop_details_picture_ad_v_grid = (GridView) v_image_ad.findViewById(R.id.shop_details_picture_ad_v_grid);
        if (contentImageAdVo.getImage_type() == null || contentImageAdVo.getImage_type().equals("0")) {
            List<ContentImageAdNavListVo> nav_list = new ArrayList<ContentImageAdNavListVo>();
            ad_banner.setVisibility(View.VISIBLE);
            shop_details_picture_ad_v_list.setVisibility(View.GONE);
            shop_details_picture_ad_v_grid.setVisibility(View.GONE);

            // Copies nav_list into a new list. setConponment calls this method only with a
            // non-empty nav_list, so that path never passes null to addAll.
            nav_list.addAll(contentImageAdVo.getNav_list());

            // The maximum sizes are parsed as integers, with 0 when missing; a decimal such as
            // 300.5 throws NumberFormatException. SizeUtil.setHeight2 receives the width first,
            // then the height.
            int max_height = 0;
            if (contentImageAdVo.getMax_height() != null) {
                max_height = Integer.parseInt(contentImageAdVo.getMax_height());
            }
            int imgwidth = contentImageAdVo.getMax_width() != null ? Integer.parseInt(contentImageAdVo.getMax_width()) : 0;

            SizeUtil.setHeight2(imgwidth, max_height, ad_banner);
            if (nav_list.size() > 0) {
                // This banner is drawn with a corner radius of 0.
                initBanner(nav_list, ad_banner, 0);
            }

        } else {
            ad_banner.setVisibility(View.GONE);
            // Picks between the list and the grid by image_size; the other view is hidden and the
            // chosen one is sized by ListviewHelper after its adapter is set.
            if (contentImageAdVo.getImage_size() == null || contentImageAdVo.getImage_size().equals("0")) {
                shop_details_picture_ad_v_list.setVisibility(View.VISIBLE);
                shop_details_picture_ad_v_grid.setVisibility(View.GONE);
                shop_details_picture_ad_v_list.setAdapter(new ShopContentImageAdAdapter(activity, contentImageAdVo));
                ListviewHelper.setListViewHeightBasedOnChildren(shop_details_picture_ad_v_list);
            } else {
                shop_details_picture_ad_v_list.setVisibility(View.GONE);
                shop_details_picture_ad_v_grid.setVisibility(View.VISIBLE);
                shop_details_picture_ad_v_grid.setAdapter(new ShopContentImageAdAdapter(activity, contentImageAdVo));
                ListviewHelper.setGridViewHeightBasedOnChildren(shop_details_picture_ad_v_grid);
            }
        }
        // Both item listeners are set whichever branch ran. Each one reads the tapped item from
        // the view's own adapter, expects a ContentImageAdNavListVo, and passes an empty title
        // when the item's title is null.
        shop_details_picture_ad_v_list.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ContentImageAdNavListVo contentImageAdNavListVo = (ContentImageAdNavListVo) parent.getAdapter().getItem(position);
                String url = contentImageAdNavListVo.getUrl();
                String actid = contentImageAdNavListVo.getAct_id();
                String s = contentImageAdNavListVo.getTitle() != null ? contentImageAdNavListVo.getTitle() : "";
                display.goActivity(url, actid, s);
            }
        });
        shop_details_picture_ad_v_grid.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ContentImageAdNavListVo contentImageAdNavListVo = (ContentImageAdNavListVo) parent.getAdapter().getItem(position);
                String url = contentImageAdNavListVo.getUrl();
                String actid = contentImageAdNavListVo.getAct_id();
                String s = contentImageAdNavListVo.getTitle() != null ? contentImageAdNavListVo.getTitle() : "";
                display.goActivity(url, actid, s);

            }
        });
        return v_image_ad;
    }

    /**
     * 优惠券
     */
    public View c_coupons(List<ContentCouponsVo> contentCouponsVoList) {
        // Builds a coupon grid. Any coupon tap and the see-all link both open the coupon page with
        // an empty argument, so the tapped position is not used.
        View v_coupon = LayoutInflater.from(activity).inflate(R.layout.shop_details_coupon, null);
        GridView gv_coupon = (GridView) v_coupon.findViewById(R.id.gv_coupon);
        TextView tv_seeall_coupon = (TextView) v_coupon.findViewById(R.id.tv_seeall_coupon);

        gv_coupon.setAdapter(new CouponGridViewAdapter(activity, contentCouponsVoList));
        gv_coupon.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                display.goCoupon("");
            }
        });
        tv_seeall_coupon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                display.goCoupon("");
            }
        });
        return v_coupon;
    }

    /**
     * 专题 menu
     */
    public View c_subject_menu(List<ContentSubjectMenuVo> contentSubjectMenuVoList) {
        return null;
    }

    /**
     * 专题 display
     */
    public View c_subject_display(final ContentSubjectDisplayVo contentSubjectDisplayVo) {

        // Fills the special-show list only when subject_group_list is non-empty, passing
        // next_update along to the adapter.
        View v_subject_disply = LayoutInflater.from(activity).inflate(R.layout.shop_details_special_show_list, null);
        ListView shop_details_special_show_list_listView = (ListView) v_subject_disply.findViewById(R.id.shop_details_special_show_list_listView);
        if (contentSubjectDisplayVo.getSubject_group_list() != null && contentSubjectDisplayVo.getSubject_group_list().size() > 0) {
            shop_details_special_show_list_listView.setAdapter(new ShopDetailsSpecialShowListAdapter(activity, contentSubjectDisplayVo.getSubject_group_list(), contentSubjectDisplayVo.getNext_update()));
        }
        return null;
    }

    /**
     * 新活动模块
     */
    public View c_new_activity_module(ContentNewActivityModuleVo contentNewActivityModuleVo) {
        // Builds a horizontal strip of activity cards, one inflated item per content entry, added
        // to ll_newActivityModule in order. The module name shows only when it is non-empty. Each
        // card's tag colour and price lines depend on a type of 1 to 7; any other type leaves the
        // price lines as inflated.
        View v_new_activity_module = LayoutInflater.from(activity).inflate(R.layout.shop_details_new_activity_module, null);
        TextView tv_moduleName = (TextView) v_new_activity_module.findViewById(R.id.tv_moduleName);


        HorizontalScrollView view = (HorizontalScrollView) v_new_activity_module.findViewById(R.id.hs_newActivityModule);
        LinearLayout ll_newActivityModule = (LinearLayout) v_new_activity_module.findViewById(R.id.ll_newActivityModule);

        if (contentNewActivityModuleVo.getName() != null && !TextUtils.isEmpty(contentNewActivityModuleVo.getName())) {
            tv_moduleName.setVisibility(View.VISIBLE);
            tv_moduleName.setText(contentNewActivityModuleVo.getName());
        } else {
            tv_moduleName.setVisibility(View.GONE);
        }

        if (contentNewActivityModuleVo.getContent() != null && contentNewActivityModuleVo.getContent().size() > 0) {
            for (int i = 0; i < contentNewActivityModuleVo.getContent().size(); i++) {
                View item_shop_new_activity_module = LayoutInflater.from(activity).inflate(R.layout.item_shop_new_activity_module, null);

                ImageView iv_logo = (ImageView) item_shop_new_activity_module.findViewById(R.id.iv_logo);
                TextView tv_name = (TextView) item_shop_new_activity_module.findViewById(R.id.tv_name);
                TextView tv_type = (TextView) item_shop_new_activity_module.findViewById(R.id.tv_type);
                LinearLayout ll_price = (LinearLayout) item_shop_new_activity_module.findViewById(R.id.ll_price);
                TextView tv_newPrice = (TextView) item_shop_new_activity_module.findViewById(R.id.tv_newPrice);
                TextView tv_oldPrice = (TextView) item_shop_new_activity_module.findViewById(R.id.tv_oldPrice);

                // The new price always uses the app's main colour from Constant.getMaincolor().
                tv_newPrice.setTextColor(Constant.getMaincolor());

                // content is final because the click handler below reads it after the loop has
                // moved on to the next entry.
                final ContentNewActivityModuleListVo content = contentNewActivityModuleVo.getContent().get(i);
                Glide.with(activity).load(content.getImage()).placeholder(R.drawable.empty_default).error(R.drawable.empty_default).dontAnimate().into(iv_logo);
                tv_name.setText(content.getProduct_name());
                tv_type.setText(content.getTips());
                // Type 1 shows only the deposit. A null or 0 deposit makes the price row
                // INVISIBLE, which unlike GONE still takes up its space.
                if ("1".equals(content.getType())) {//水果吉活动
//													上面：定金信息
                    tv_type.setBackgroundColor(activity.getResources().getColor(R.color.today_sales_shuiguoji));
                    if (content.getDingjin() == null || "0".equals(content.getDingjin())) {
                        ll_price.setVisibility(View.INVISIBLE);
                    } else {
                        tv_newPrice.setText("定金:" + "￥" + content.getDingjin());
                        tv_oldPrice.setText("");
                    }
                } else if ("2".equals(content.getType())) {
//                  上面：起始价格,下面：原价
                    tv_type.setBackgroundColor(activity.getResources().getColor(R.color.today_sales_zajindan));
                    // Type 2 shows the start price, for example 19元, with the original price ￥29
                    // struck through beneath it.
                    if (content.getStart_price() == null || "0".equals(content.getStart_price())) {
                        ll_price.setVisibility(View.INVISIBLE);
                    } else {
                        tv_newPrice.setText(content.getStart_price() + "元" + "  ");
                        tv_oldPrice.setText("￥" + content.getPrice());
                        tv_oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    }
                } else if ("3".equals(content.getType())) {//夺宝活动
//                    上面：夺宝价格,下面：原价
                    tv_type.setBackgroundColor(activity.getResources().getColor(R.color.today_sales_yiyuanduobao));
                    // Type 3 shows item_price followed by 元夺宝; here the original price is not
                    // struck through.
                    if (content.getItem_price() == null || "0".equals(content.getItem_price())) {
                        ll_price.setVisibility(View.INVISIBLE);
                    } else {
                        tv_newPrice.setText(content.getItem_price() + "元夺宝" + "  ");
                        tv_oldPrice.setText("￥" + content.getPrice());
                    }
                } else if ("4".equals(content.getType())) {//砍价活动
//                  上面：规则最低价格,下面：原价
                    tv_type.setBackgroundColor(activity.getResources().getColor(R.color.today_sales_kanjia));
                    // Type 4 example: a min_price of 9.9 and a price of 29 show 底价:￥9.9 above a
                    // struck-through ￥29.
                    if (content.getMin_price() == null || "0".equals(content.getMin_price())) {
                        ll_price.setVisibility(View.INVISIBLE);
                    } else {
                        tv_newPrice.setText("底价:" + "￥" + content.getMin_price());
                        tv_oldPrice.setText("￥" + content.getPrice());
                        tv_oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    }
                } else if ("5".equals(content.getType())) {//秒杀活动
//									上面：秒杀价格,下面：原价
                    tv_type.setBackgroundColor(activity.getResources().getColor(R.color.today_sales_miaosha));
                    if (content.getSeckill_price() == null || "0".equals(content.getSeckill_price())) {
                        ll_price.setVisibility(View.INVISIBLE);
                    } else {
                        tv_newPrice.setText("￥" + content.getSeckill_price());
                        tv_oldPrice.setText("￥" + content.getPrice());
                        tv_oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    }
                } else if ("6".equals(content.getType())) {//众筹活动
//                	上面：众筹至多少元
                    tv_type.setBackgroundColor(activity.getResources().getColor(R.color.today_sales_zhongchou));
                    // Type 6 hides the row only when collect is null, so a collect of 0 still
                    // shows 众筹到0元.
                    if (content.getCollect() == null) {
                        ll_price.setVisibility(View.INVISIBLE);
                    } else {
                        tv_newPrice.setText("众筹到" + content.getCollect() + "元");
                        tv_oldPrice.setText("");
                    }
                } else if ("7".equals(content.getType())) {//降价拍活动
//									上面：降价最低价,下面：原价
                    tv_type.setBackgroundColor(activity.getResources().getColor(R.color.today_sales_jiangjiapai));
                    // Type 7 shows start_price as the current price, with the original price
                    // struck through.
                    if (content.getStart_price() == null || "0".equals(content.getStart_price())) {
                        ll_price.setVisibility(View.INVISIBLE);
                    } else {
                        tv_newPrice.setText("￥" + content.getStart_price());
                        tv_oldPrice.setText("￥" + content.getPrice());
                        tv_oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    }
                }
                // Taps route by type: 5 opens the seckill page, 2 the group-buy page and 4 the
                // bargain page, each with pigcms_id. Every other type opens wap_url with the
                // entry's name as the title.
                item_shop_new_activity_module.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("5".equals(content.getType())) {// 秒杀
                            display.goSeckill(content.getPigcms_id());
                        } else if ("2".equals(content.getType())) {// 团购
                            display.goTuan(content.getPigcms_id());
                        } else if ("4".equals(content.getType())) {// 砍价
                            display.goBargin(content.getPigcms_id());
                        } else {
                            display.goUrl(content.getWap_url(), content.getName());
                        }
                    }
                });
                ll_newActivityModule.addView(item_shop_new_activity_module);
            }
        }
        return v_new_activity_module;
    }

    /**
     * 文章头条
     */
    public View c_article(ContentArticleVo contentArticleVo) {
        // Builds a headline block: a view flow of articles with a circle indicator, and a More
        // link that opens the article list.
        View v_article = LayoutInflater.from(activity).inflate(R.layout.shop_details_shop_article, null);
        TextView tv_name = (TextView) v_article.findViewById(R.id.tv_name);
        ViewFlowNoAnimate viewflow_shopArticle = (ViewFlowNoAnimate) v_article.findViewById(R.id.viewflow_shopArticle);
        CircleFlowIndicatorNoAnimate indicator_shopArticle = (CircleFlowIndicatorNoAnimate) v_article.findViewById(R.id.indicator_shopArticle);
        RelativeLayout rl_articleMore = (RelativeLayout) v_article.findViewById(R.id.rl_articleMore);
        tv_name.setText(contentArticleVo.getName());

        // The adapter is created with null and then given activity_arr through setItems before it
        // is attached to the flow.
        DynamicBannersViewFlowForShopArticleAdapter adapter = new DynamicBannersViewFlowForShopArticleAdapter(activity, null);
        adapter.setItems(contentArticleVo.getActivity_arr());
        viewflow_shopArticle.setAdapter(adapter);
        viewflow_shopArticle.setFlowIndicator(indicator_shopArticle);
        // Auto-flow is off only when there is exactly one article; an empty list still turns it
        // on.
        if (contentArticleVo.getActivity_arr().size() == 1) {
            viewflow_shopArticle.setAutoFlow(false);
        } else {
            viewflow_shopArticle.setAutoFlow(true);
        }
        rl_articleMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                display.goArticleMore();
            }
        });
        return v_article;
    }


    /**
     * Builds the second style of picture ad from the whole field object. When nav_list is
     * non-empty, displayStyle selects one of five layouts. Style 1 is a banner with a counter,
     * style 2 is a horizontal flow with a second counter, style 3 is a banner with an indicator
     * RecyclerView, style 4 is a four-cell BannerLayout, and any other value is a plain horizontal
     * list. Without entries, the inflated layout is returned unchanged.
     */
    public View c_image_ad2(ImageAd2 imageAd2) {
        View v_image_ad2 = LayoutInflater.from(activity).inflate(R.layout.c_image_ad2, null);
        TextView tv_tag1 = (TextView) v_image_ad2.findViewById(R.id.tv_tag1);
        RelativeLayout rl_img_ad_123 = (RelativeLayout) v_image_ad2.findViewById(R.id.rl_img_ad_123);
        RecyclerView rv_img_ad2 = (RecyclerView) v_image_ad2.findViewById(R.id.rv_img_ad2);
        RecyclerView rv_tag3_indicator = (RecyclerView) v_image_ad2.findViewById(R.id.rv_tag3_indicator);
        TextView tv_tag2 = (TextView) v_image_ad2.findViewById(R.id.tv_tag2);
        BannerLayout rv_img_ad2_4 = (BannerLayout) v_image_ad2.findViewById(R.id.rv_img_ad2_4);

        // 关闭嵌套滑动
        rv_img_ad2.setNestedScrollingEnabled(false);


        if (imageAd2 != null && imageAd2.getContent() != null && imageAd2.getContent().getNav_list() != null && imageAd2.getContent().getNav_list().size() > 0) {
            final int bannerSize = imageAd2.getContent().getNav_list().size();

            final List<ContentImageAdNavListVo> nav_list = imageAd2.getContent().getNav_list();
            int displayStyle = imageAd2.getContent().getDisplayStyle();
            int maxWidth = 0;
            // maxWidth comes from the first entry whose non-zero height equals the content's
            // max_height; entries with height 0 are skipped. If no entry matches, it stays 0 and
            // is still passed to the adapter and to SizeUtil.setHeight3.
            for (ContentImageAdNavListVo contentImageAdNavListVo : imageAd2.getContent().getNav_list()) {
                //图片高度为0的不用此数据 计算高度
                if (contentImageAdNavListVo.getHeight() != 0 && contentImageAdNavListVo.getHeight() == imageAd2.getContent().getMax_height()) {
                    maxWidth = contentImageAdNavListVo.getWidth();
                    break;
                }
            }
            C_ImageAd2RvAdapter ad2RvAdapter = new C_ImageAd2RvAdapter(activity, imageAd2.getContent(), maxWidth);
            rv_img_ad2.setAdapter(ad2RvAdapter);
            switch (displayStyle) {
                case 1://banner
                    tv_tag1.setVisibility(View.VISIBLE);
                    rl_img_ad_123.setVisibility(View.VISIBLE);
                    rv_img_ad2.setVisibility(View.VISIBLE);
                    tv_tag2.setVisibility(View.GONE);
                    rv_img_ad2_4.setVisibility(View.GONE);
                    SizeUtil.setHeight3(maxWidth, imageAd2.getContent().getMax_height(), rl_img_ad_123);

                    // Styles 1 to 4 put the adapter in banner mode; only the default style sets an
                    // explicit horizontal LinearLayoutManager and turns banner mode off.
                    ad2RvAdapter.setBanner(true);
                    RvBanner rvBanner = new RvBanner(activity, bannerSize);
                    rvBanner.setRvBanner(rv_img_ad2, ad2RvAdapter);
                    rvBanner.setCurrentItem(new RvBanner.ICurrent() {
                        @Override
                        public void getCurren(int current) {
                            // current is zero-based, so the first of three pages shows 1/3.
                            tv_tag1.setText((current + 1) + "/" + bannerSize);
                        }
                    });
                    break;
                case 2://横排流
                    tv_tag1.setVisibility(View.GONE);
                    rl_img_ad_123.setVisibility(View.VISIBLE);
                    rv_img_ad2.setVisibility(View.VISIBLE);
                    tv_tag2.setVisibility(View.VISIBLE);
                    rv_img_ad2_4.setVisibility(View.GONE);
                    SizeUtil.setHeight3(maxWidth, imageAd2.getContent().getMax_height(), rl_img_ad_123);

                    ad2RvAdapter.setBanner(true);
                    RvBanner rvBanner2 = new RvBanner(activity, bannerSize);
                    rvBanner2.setRvBanner(rv_img_ad2, ad2RvAdapter);
                    rvBanner2.setCurrentItem(new RvBanner.ICurrent() {
                        @Override
                        public void getCurren(int current) {
                            tv_tag2.setText((current + 1) + "/" + bannerSize);
                        }
                    });
                    break;
                case 3://circle
                    tv_tag1.setVisibility(View.GONE);
                    rl_img_ad_123.setVisibility(View.VISIBLE);
                    rv_img_ad2.setVisibility(View.VISIBLE);
                    tv_tag2.setVisibility(View.GONE);
                    rv_img_ad2_4.setVisibility(View.GONE);
                    SizeUtil.setHeight3(maxWidth, imageAd2.getContent().getMax_height(), rl_img_ad_123);

                    ad2RvAdapter.setBanner(true);
                    RvBanner rvBanner3 = new RvBanner(activity, bannerSize);
                    rvBanner3.setRvBanner(rv_img_ad2, ad2RvAdapter);
                    rvBanner3.setIndicator(rv_tag3_indicator, bannerSize, true);

                    break;
                case 4://四宫格
                    tv_tag1.setVisibility(View.GONE);
                    rl_img_ad_123.setVisibility(View.GONE);
                    rv_img_ad2.setVisibility(View.GONE);
                    tv_tag2.setVisibility(View.GONE);
                    rv_img_ad2_4.setVisibility(View.VISIBLE);
                    SizeUtil.setHeight3(maxWidth, imageAd2.getContent().getMax_height(), rv_img_ad2_4);

                    ad2RvAdapter.setBanner(true);
                    // Style 4 gives the adapter to the BannerLayout instead and keeps the
                    // RecyclerView hidden.
                    rv_img_ad2_4.setAdapter(ad2RvAdapter);
                    break;
                default:
                    tv_tag1.setVisibility(View.GONE);
                    rl_img_ad_123.setVisibility(View.VISIBLE);
                    rv_img_ad2.setVisibility(View.VISIBLE);
                    tv_tag2.setVisibility(View.GONE);
                    rv_img_ad2_4.setVisibility(View.GONE);
                    SizeUtil.setHeight3(maxWidth, imageAd2.getContent().getMax_height(), rl_img_ad_123);

                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    rv_img_ad2.setLayoutManager(linearLayoutManager);
                    ad2RvAdapter.setBanner(false);
                    break;
            }

            // Taps map the position directly onto nav_list, so the adapter's positions must match
            // that list's indexes. A null title is sent as an empty string.
            ad2RvAdapter.setItemClickLitener(new ItemClick() {
                @Override
                public void itemClick(View v, int position) {
                    String url = nav_list.get(position).getUrl();
                    String s;
                    if (nav_list.get(position).getTitle() != null) {
                        s = nav_list.get(position).getTitle();
                    } else {
                        s = "";
                    }
                    display.goActivity(url, nav_list.get(position).getAct_id(), s);
                }
            });
        }

        return v_image_ad2;
    }

    /**
     * 地图
     */
    public View c_map(MapView mMapView, final ContentMapVo contentMapVo) {
        // Builds the map block. It centres the inflated MapView on the store's coordinates at zoom
        // 18, adds a marker using icon_gcoding, and opens an info window showing the store name,
        // the address and a go-there link.
        View v_map = LayoutInflater.from(activity).inflate(R.layout.shop_details_map, null);
        MapView mMapView1 = (MapView) v_map.findViewById(R.id.mMapView);
        BaiduMap mBaiduMap = mMapView1.getMap();
        // lat and lng are parsed with Float.valueOf, so a null or non-numeric value throws before
        // anything is drawn.
        LatLng point = new LatLng(Float.valueOf(contentMapVo.getLat()), Float.valueOf(contentMapVo.getLng()));
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(point).zoom(18.0f);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        //构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding);
        //构建MarkerOption，用于在地图上添加Marker
        OverlayOptions option = new MarkerOptions().position(point).icon(bitmap);
        //在地图上添加Marker，并显示
        mBaiduMap.addOverlay(option);
        View map_popup = LayoutInflater.from(activity).inflate(R.layout.shop_details_map_popup, null);
        final TextView tv_storeName = (TextView) map_popup.findViewById(R.id.tv_storeName);
        final TextView tv_goThere = (TextView) map_popup.findViewById(R.id.tv_goThere);
        TextView tv_address = (TextView) map_popup.findViewById(R.id.tv_address);
        tv_storeName.setText(contentMapVo.getStore_name());
        // The address line joins province, city and area with single spaces, and the street
        // address with two spaces.
        tv_address.setText(contentMapVo.getProvince() + " " + contentMapVo.getCity() + " " + contentMapVo.getArea() + "  " + contentMapVo.getAddress());

        // The info window is anchored to the marker point with a y offset of -47 and is shown
        // immediately.
        InfoWindow mInfoWindow = new InfoWindow(map_popup, point, -47);
        mBaiduMap.showInfoWindow(mInfoWindow);
        // The go-there link calls display.goUrl with a map search page, appending the store
        // address as the query and titling the page 地址查阅.
        tv_goThere.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                display.goUrl("http://map.baidu.com/mobile/webapp/search/search/qt=s&wd=" + contentMapVo.getAddress() + "/?third_party=uri_api", "地址查阅");
            }
        });

        // Tapping the marker hides the info window; returning false leaves the event unconsumed
        // for the map's own handling.
        mBaiduMap.setOnMarkerClickListener(new OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                mBaiduMap.hideInfoWindow();
                tv_goThere.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        display.goUrl("http://map.baidu.com/mobile/webapp/search/search/qt=s&wd=" + contentMapVo.getAddress() + "/?third_party=uri_api", "地址查阅");
                    }
                });
                return false;
            }
        });

        return v_map;
    }

    /**
     * 魔方
     */
    public View c_cube(ContentCubeVo contentCubeVo) {
        // Builds the magic-cube layout. Each entry becomes an ImageView placed on a four-column
        // grid whose cell is Constant.width / 4 pixels. Entries must carry integer strings for
        // colspan, rowspan, x and y; anything else throws NumberFormatException.
        View v_cube = LayoutInflater.from(activity).inflate(R.layout.shop_details_cube, null);
        EqualratioView ev_cube = (EqualratioView) v_cube.findViewById(R.id.ev_cube);
        if (contentCubeVo.getContent() != null && contentCubeVo.getContent().size() > 0) {
            for (int i = 0; i < contentCubeVo.getContent().size(); i++) {
                ImageView img = new ImageView(activity);
                img.setScaleType(ImageView.ScaleType.FIT_XY);
                ContentCubeListVo content = contentCubeVo.getContent().get(i);
                int colspan = Integer.parseInt(content.getColspan());
                int rowspan = Integer.parseInt(content.getRowspan());
                int x = Integer.parseInt(content.getX());
                int y = Integer.parseInt(content.getY());
                // The cell size is computed by integer division first. A width of 1080 gives 270,
                // so a colspan of 2 and a rowspan of 1 make a 540x270 image. An x of 1 and a y of
                // 2 then set margins of 270 left and 540 top.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(Constant.width / 4 * colspan, Constant.width / 4 * rowspan);
                params.setMargins(Constant.width / 4 * x, Constant.width / 4 * y, 0, 0);
                // The entry is stored as the view's tag, so the shared click code reads the url
                // and act_id from whichever view was tapped; the title it passes is empty.
                img.setTag(content);
                img.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ContentCubeListVo cube = (ContentCubeListVo) v.getTag();
                        display.goActivity(cube.getUrl(), cube.getAct_id(), "");
                    }
                });
                img.setLayoutParams(params);
                ev_cube.addView(img);
                // Images load through the app's universal image loader singleton instead of Glide.
                ImageLoader.getInstance().displayImage(content.getImage(), img);
            }
        }
        return v_cube;
    }

    /**
     * 店铺砍价(活动)模块
     */

    public View c_bargain_module(BargainModule bargainModule) {
        // Builds the bargain block using the group-buy layout. It returns null when there are no
        // activities or no config, so the caller then gets no view. Otherwise list_display_style
        // selects horizontal (2), a banner with a counter (3), two columns (4) or a vertical list
        // (any other value).
        View v_bargain_module = LayoutInflater.from(activity).inflate(R.layout.shop_details_tuan, null);
        TextView tv_tuan_title = (TextView) v_bargain_module.findViewById(R.id.tv_tuan_title);
        TextView tv_tuan_current = (TextView) v_bargain_module.findViewById(R.id.tv_tuan_current);
        RecyclerView rv_tuan = (RecyclerView) v_bargain_module.findViewById(R.id.rv_tuan);

        // 关闭嵌套滑动
        rv_tuan.setNestedScrollingEnabled(false);

        if (bargainModule.getActivities() == null || bargainModule.getActivities().size() <= 0 || bargainModule.getConfig() == null) {
            return null;
        }
        List<BargainModule.ActivitiesBean> beanList = bargainModule.getActivities();
        BargainModule.ConfigBean configBean = bargainModule.getConfig();
        int list_display_style = configBean.getList_display_style();
        String title;
        // A missing config title shows an empty header text.
        if (configBean.getTitle() != null) {
            title = configBean.getTitle();
        } else {
            title = "";
        }
        tv_tuan_title.setText(title);

        if (beanList != null && beanList.size() > 0) {
            C_BannerBargainRvAdapter adapter = new C_BannerBargainRvAdapter(activity, beanList, configBean);
            rv_tuan.setAdapter(adapter);
            switch (list_display_style) {
                case 2://横向
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    rv_tuan.setLayoutManager(linearLayoutManager);
                    adapter.setBanner(false);
                    break;
                case 3:
                    adapter.setBanner(true);
                    RvBanner rvBanner = new RvBanner(activity, beanList.size());
                    rvBanner.setRvBanner(rv_tuan, adapter);
                    tv_tuan_current.setVisibility(View.VISIBLE);
                    // The counter adds one to the zero-based page, so page 2 of 5 shows 3/5.
                    rvBanner.setCurrentItem(new RvBanner.ICurrent() {
                        @Override
                        public void getCurren(int current) {
                            tv_tuan_current.setText((current + 1) + "/" + beanList.size());
                        }
                    });
                    break;
                case 4://双列
                    rv_tuan.setLayoutManager(new GridLayoutManager(activity, 2));
                    adapter.setBanner(false);
                    break;
                default:
                    rv_tuan.setLayoutManager(new LinearLayoutManager(activity));
                    adapter.setBanner(false);
                    break;

            }
            // Taps re-read the module's activity list by position and open the bargain page with
            // pigcms_id; when the list is missing or empty, a tap does nothing.
            adapter.setItemClickLitener(new ItemClick() {
                @Override
                public void itemClick(View v, int position) {
                    if (bargainModule.getActivities() == null || bargainModule.getActivities().size() <= 0) {

                    } else {
                        BargainModule.ActivitiesBean bean = bargainModule.getActivities().get(position);
                        display.goBargin(bean.getPigcms_id());
                    }
                }
            });
        }
        return v_bargain_module;
    }


    /**
     * 店铺团购(活动)模块
     */

    public View c_tuan_module(final BargainModule tuanModule) {
        // Builds the group-buy block with the same display styles as the bargain block. When there
        // are no activities or no config, it returns the inflated layout rather than null. Taps
        // open the group-buy page for the activity's pigcms_id.
        View v_tuan = LayoutInflater.from(activity).inflate(R.layout.shop_details_tuan, null);
        TextView tv_tuan_title = (TextView) v_tuan.findViewById(R.id.tv_tuan_title);
        TextView tv_tuan_current = (TextView) v_tuan.findViewById(R.id.tv_tuan_current);
        RecyclerView rv_tuan = (RecyclerView) v_tuan.findViewById(R.id.rv_tuan);

        // 关闭嵌套滑动
        rv_tuan.setNestedScrollingEnabled(false);

        if (tuanModule.getActivities() == null || tuanModule.getActivities().size() <= 0 || tuanModule.getConfig() == null) {
            return v_tuan;
        }
        List<BargainModule.ActivitiesBean> beanList = tuanModule.getActivities();
        BargainModule.ConfigBean configBean = tuanModule.getConfig();
        int list_display_style = configBean.getList_display_style();
        String title;
        if (configBean.getTitle() != null) {
            title = configBean.getTitle();
        } else {
            title = "";
        }
        tv_tuan_title.setText(title);

        if (beanList != null && beanList.size() > 0) {
            C_BannerTuanRvAdapter adapter = new C_BannerTuanRvAdapter(activity, beanList, configBean);
            rv_tuan.setAdapter(adapter);
            switch (list_display_style) {
                case 2://横向
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    rv_tuan.setLayoutManager(linearLayoutManager);
                    adapter.setBanner(false);
                    break;
                case 3:
                    adapter.setBanner(true);
                    RvBanner rvBanner = new RvBanner(activity, beanList.size());
                    rvBanner.setRvBanner(rv_tuan, adapter);
                    tv_tuan_current.setVisibility(View.VISIBLE);
                    rvBanner.setCurrentItem(new RvBanner.ICurrent() {
                        @Override
                        public void getCurren(int current) {
                            tv_tuan_current.setText((current + 1) + "/" + beanList.size());
                        }
                    });
                    break;
                case 4://双列
                    rv_tuan.setLayoutManager(new GridLayoutManager(activity, 2));
                    adapter.setBanner(false);
                    break;
                default:
                    rv_tuan.setLayoutManager(new LinearLayoutManager(activity));
                    adapter.setBanner(false);
                    break;

            }
            adapter.setItemClickLitener(new ItemClick() {
                @Override
                public void itemClick(View v, int position) {
                    if (tuanModule.getActivities() == null || tuanModule.getActivities().size() <= 0) {

                    } else {
                        BargainModule.ActivitiesBean bean = tuanModule.getActivities().get(position);
                        display.goTuan(bean.getPigcms_id());
                    }
                }
            });
        }
        return v_tuan;
    }

    /**
     * 秒杀(活动)模块
     */

    public View c_seckill_module(PresaleModule presaleModule) {
        // Builds the flash-sale block. A null module or config returns the bare layout before any
        // view lookup, and the check repeats with the activity list. The styles match the bargain
        // block, but the counter text is hidden in every style except the banner.
        View v_skill = LayoutInflater.from(activity).inflate(R.layout.shop_details_skill, null);
        if (presaleModule == null || presaleModule.getConfig() == null) {
            return v_skill;
        }
        TextView tv_skill_title = (TextView) v_skill.findViewById(R.id.tv_skill_title);
        TextView tv_skill_current = (TextView) v_skill.findViewById(R.id.tv_skill_current);
        RecyclerView rv_skill = (RecyclerView) v_skill.findViewById(R.id.rv_skill);
        // 关闭嵌套滑动
        rv_skill.setNestedScrollingEnabled(false);


        if (presaleModule.getActivities() == null || presaleModule.getActivities().size() <= 0 || presaleModule.getConfig() == null) {
            return v_skill;
        }

        List<PresaleInfoBean> beanList = presaleModule.getActivities();

        PresaleModule.ConfigBean configBean = presaleModule.getConfig();
        int list_display_style = configBean.getList_display_style();
        String title;
        if (configBean.getTitle() != null) {
            title = configBean.getTitle();
        } else {
            title = "";
        }
        tv_skill_title.setText(title);

        if (beanList != null && beanList.size() > 0) {
            C_SkillRvAdapter adapter = new C_SkillRvAdapter(activity, beanList, configBean);
            rv_skill.setAdapter(adapter);
            switch (list_display_style) {
                case 2://横向
                    tv_skill_current.setVisibility(View.GONE);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    rv_skill.setLayoutManager(linearLayoutManager);
                    adapter.setBanner(false);
                    break;
                case 3:
                    adapter.setBanner(true);
                    RvBanner rvBanner = new RvBanner(activity, beanList.size());
                    rvBanner.setRvBanner(rv_skill, adapter);
                    tv_skill_current.setVisibility(View.VISIBLE);
                    rvBanner.setCurrentItem(new RvBanner.ICurrent() {
                        @Override
                        public void getCurren(int current) {
                            tv_skill_current.setText((current + 1) + "/" + beanList.size());
                        }
                    });
                    break;
                case 4://双列
                    tv_skill_current.setVisibility(View.GONE);
                    rv_skill.setLayoutManager(new GridLayoutManager(activity, 2));
                    adapter.setBanner(false);
                    break;
                default:
                    tv_skill_current.setVisibility(View.GONE);
                    rv_skill.setLayoutManager(new LinearLayoutManager(activity));
                    adapter.setBanner(false);
                    break;

            }
            adapter.setItemClickLitener(new ItemClick() {
                @Override
                public void itemClick(View v, int position) {
                    // Taps skip entries that are null or have no pigcms_id.
                    if (beanList != null && beanList.size() > 0) {
                        PresaleInfoBean bean = beanList.get(position);
                        if (bean != null && bean.getPigcms_id() != null) {
                            display.goSeckill(bean.getPigcms_id());
                        }
                    }
                }
            });
        }
        return v_skill;
    }

    /**
     * 预售(活动)模块
     */

    public View c_presale_module(PresaleModule presaleModule) {
        // Builds the presale block, which shares C_SkillRvAdapter and the same style switch and
        // counter handling with the flash-sale block.
        View v_presale = LayoutInflater.from(activity).inflate(R.layout.shop_details_presale, null);
        if (presaleModule == null || presaleModule.getConfig() == null) {
            return v_presale;
        }
        TextView tv_presale_title = (TextView) v_presale.findViewById(R.id.tv_presale_title);
        TextView tv_presale_current = (TextView) v_presale.findViewById(R.id.tv_presale_current);
        RecyclerView rv_presale = (RecyclerView) v_presale.findViewById(R.id.rv_presale);
        // 关闭嵌套滑动
        rv_presale.setNestedScrollingEnabled(false);
        if (presaleModule.getActivities() == null || presaleModule.getActivities().size() <= 0 || presaleModule.getConfig() == null) {
            return v_presale;
        }
        List<PresaleInfoBean> beanList = presaleModule.getActivities();

        PresaleModule.ConfigBean configBean = presaleModule.getConfig();
        int list_display_style = configBean.getList_display_style();
        String title;
        if (configBean.getTitle() != null) {
            title = configBean.getTitle();
        } else {
            title = "";
        }
        tv_presale_title.setText(title);

        if (beanList != null && beanList.size() > 0) {
            C_SkillRvAdapter adapter = new C_SkillRvAdapter(activity, beanList, configBean);
            rv_presale.setAdapter(adapter);
            switch (list_display_style) {
                case 2://横向
                    tv_presale_current.setVisibility(View.GONE);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    rv_presale.setLayoutManager(linearLayoutManager);
                    adapter.setBanner(false);
                    break;
                case 3:
                    adapter.setBanner(true);
                    RvBanner rvBanner = new RvBanner(activity, beanList.size());
                    rvBanner.setRvBanner(rv_presale, adapter);
                    tv_presale_current.setVisibility(View.VISIBLE);
                    rvBanner.setCurrentItem(new RvBanner.ICurrent() {
                        @Override
                        public void getCurren(int current) {
                            tv_presale_current.setText((current + 1) + "/" + beanList.size());
                        }
                    });
                    break;
                case 4://双列
                    tv_presale_current.setVisibility(View.GONE);
                    rv_presale.setLayoutManager(new GridLayoutManager(activity, 2));
                    adapter.setBanner(false);
                    break;
                default:
                    tv_presale_current.setVisibility(View.GONE);
                    rv_presale.setLayoutManager(new LinearLayoutManager(activity));
                    adapter.setBanner(false);
                    break;

            }
            adapter.setItemClickLitener(new ItemClick() {
                @Override
                public void itemClick(View v, int position) {
                    // Position -1 is ignored. Otherwise an entry must have a wap_url to respond to
                    // taps, although the navigation itself uses its pigcms_id.
                    if (position != -1) {
                        PresaleInfoBean bean = beanList.get(position);
                        if (bean != null && bean.getWap_url() != null) {
                            display.goPresale(bean.getPigcms_id());
                        }
                    }
                }
            });
        }
        return v_presale;
    }

    /**
     * 获得参数1中的item位于第几组
     */
    private int getSectionForPosition(int position) {
        // Returns the group index of the flattened menu entry at position; positions past the end
        // count as section 0. With groups of 2 and 3 products, the entries map to sections
        // 0,0,1,1,1, so position 3 gives 1 and position 9 gives 0.
        if (position >= menuItemBeanList.size())
            return 0;
        return menuItemBeanList.get(position).getMenuSection();
    }


    /**
     * 通过组索引返回组中的第一个项的位置
     */
    private int getPositionForSection(int sectionIndex) {
        // Scans linearly for the first entry in the given section and returns -1 if there is none.
        // With sections 0,0,1,1,1, section 1 returns index 2.
        for (int i = 0; i < menuItemBeanList.size(); i++) {
            int section = menuItemBeanList.get(i).getMenuSection();
            if (section == sectionIndex) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 商品分组Tab
     */
    public View c_goods_group2(ContentGoodsGroup02Vo contentGoodsGroup02Vo, IServiece.IShowShoppingView iShowShoppingView) {
        // Builds tabbed goods groups: a ViewPager fed by MyPagerAdapterForGoodsGroup2 through the
        // activity's support fragment manager, with tabs drawn by PagerSlidingTabStrip.
        View v_goods_group2 = LayoutInflater.from(activity).inflate(R.layout.shop_details_food_02, null);
        PagerSlidingTabStrip shop_details_food_02_tabs = (PagerSlidingTabStrip) v_goods_group2.findViewById(R.id.shop_details_food_02_tabs);
        MyViewPager shop_details_food_02_pager = (MyViewPager) v_goods_group2.findViewById(R.id.shop_details_food_02_pager);
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        MyPagerAdapterForGoodsGroup2 shop_details_food_02_adapter =
                new MyPagerAdapterForGoodsGroup2(activity, controller, iShowShoppingView, fragmentManager, contentGoodsGroup02Vo);
        shop_details_food_02_pager.setAdapter(shop_details_food_02_adapter);
        // Converts 4dp to pixels for the gap between pages; at a density of 3.0 this is 12 px.
        final int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, activity.getResources().getDisplayMetrics());
        shop_details_food_02_pager.setPageMargin(pageMargin);
        // The tabs are bound only after the adapter is set, because
        // PagerSlidingTabStrip.setViewPager throws when the pager has no adapter.
        shop_details_food_02_tabs.setViewPager(shop_details_food_02_pager);
        return v_goods_group2;
    }

    /**
     * Left-list row currently highlighted in white. Left taps and scrolling both reset it to
     * main_bg before they highlight another row.
     */
    private View lastView;  // 滑动时上一次显示的左侧栏

    /**
     * First visible product from the previous scroll callback. It starts at -1, so the first
     * callback always refreshes the header.
     */
    private int lastFirstVisibleItem = -1;    // 当前第一个可见项索引

    /**
     * 商品分组 List 布局
     */
    public View c_goods_group1(final List<ContentGoodsGroup01Vo> goodsGroup1List, IServiece.IShowShoppingView iShowShoppingView) {
        // Builds a two-pane goods group: a left list of groups, a right list of products, and a
        // sticky header naming the group at the top. The header, the left list and the flattened
        // menu entries are stored in fields so that mOnScrollListener can follow the right list;
        // building another goods_group1 replaces them.
        View v_goods_group1 = LayoutInflater.from(activity).inflate(R.layout.shop_details_food01, null);
        btn_goods_group1_more = (TextView) v_goods_group1.findViewById(R.id.btn_goods_group1_more);
        activity_slide_menu_title_layout = (LinearLayout) v_goods_group1.findViewById(R.id.activity_slide_menu_title_layout);
        activity_slide_menu_title_layout_catalog = (TextView) v_goods_group1.findViewById(
                R.id.activity_slide_menu_title_layout_catalog);
        ListView activity_slide_menu_lv_right =
                (ListView) v_goods_group1.findViewById(R.id.activity_slide_menu_lv_right);//右侧商品
        activity_slide_menu_lv_left = (ListView) v_goods_group1.findViewById(R.id.activity_slide_menu_lv_left);//左侧分组
        menuItemBeanList = new ArrayList<>();
        // Flattens every group's products into menuItemBeanList. Each entry gets the group id,
        // product name, group title, group index i as its section, image, product id and
        // Constant.StoreId. A group with a null product_list throws here.
        for (int i = 0; i < goodsGroup1List.size(); i++) {
            for (int j = 0; j < goodsGroup1List.get(i).getProduct_list().size(); j++) {
                menuItemBeanList.add(new MenuItemBean(
                        goodsGroup1List.get(i).getGroup_id(),
                        goodsGroup1List.get(i).getProduct_list().get(j).getName(),
                        goodsGroup1List.get(i).getTitle(),
                        i,
                        goodsGroup1List.get(i).getProduct_list().get(j).getImage(),
                        goodsGroup1List.get(i).getProduct_list().get(j).getProduct_id(),
                        Constant.StoreId
                ));
            }
        }
        SlideListLeftAdapter sideAdapter = new SlideListLeftAdapter(activity, menuItemBeanList);
        activity_slide_menu_lv_left.setAdapter(sideAdapter);

        // The right list starts with group 0's products only. rightList goes to the adapter and is
        // later cleared and refilled before notifyDataSetChanged.
        final List<ProductListBean> rightList = new ArrayList<>();
        if (goodsGroup1List.size() > 0) {
            rightList.addAll(goodsGroup1List.get(0).getProduct_list());
        }
        final GoodRightListAdapter adapterRight =
                new GoodRightListAdapter(activity, iShowShoppingView, controller, rightList);
        activity_slide_menu_lv_right.setAdapter(adapterRight);
        activity_slide_menu_lv_right.setOnScrollListener(mOnScrollListener);


        btn_goods_group1_more.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG, "btn_goods_group1_more: " + groupId);
                // More opens the slide-menu screen with the full group list, passing 2, 0 and an
                // empty string as the other arguments.
                display.goSlideMenu("goods_group1", 2, 0, "", goodsGroup1List);

            }
        });
        activity_slide_menu_lv_left.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // A left tap moves the highlight to the tapped row. It then uses the tapped row's
                // position to look up goodsGroup1List, which sets the header title, groupId and
                // the right list's products.
                if (lastView != null) {
                    lastView.setBackgroundColor(activity.getResources().getColor(R.color.main_bg));
                }
                view.setBackgroundColor(activity.getResources().getColor(R.color.white));
                Log.e(TAG, "点击左侧onItemClick: " + menuItemBeanList.get(position).getMenuTag());
                if (goodsGroup1List.size() > 0) {
                    activity_slide_menu_title_layout_catalog.setText(goodsGroup1List.get(position).getTitle());
                    groupId = goodsGroup1List.get(position).getGroup_id();
                }

                lastView = view;

                // The right list is refilled only when it already holds products.
                if (rightList.size() > 0) {
                    rightList.clear();
                    rightList.addAll(goodsGroup1List.get(position).getProduct_list());
                    adapterRight.notifyDataSetChanged();
                }
            }
        });
        activity_slide_menu_lv_right.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ProductListBean contentGoodsGroupListVo = (ProductListBean) parent.getAdapter().getItem(position);
                display.goProDetail(contentGoodsGroupListVo.getProduct_id(), contentGoodsGroupListVo.getName());
            }
        });
        // Both lists go through ListviewHelper after their adapters are set.
        ListviewHelper.setListViewHeightBasedOnChildren(activity_slide_menu_lv_right);
        ListviewHelper.setListViewHeightBasedOnChildren(activity_slide_menu_lv_left);

        return v_goods_group1;
    }


    /**
     * Scroll listener for the right list, one per instance. It keeps the sticky header, groupId
     * and the left-row highlight in step with the first visible product, and pushes the header up
     * as the next group arrives. It reads the fields that c_goods_group1 sets.
     */
    private OnScrollListener mOnScrollListener = new OnScrollListener() {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // section is the group of the first visible product, nextSection is the group of the
            // product below it, and nextSecPosition is the first index of that next group.
            int section = getSectionForPosition(firstVisibleItem);
            int nextSection = getSectionForPosition(firstVisibleItem + 1);
            int nextSecPosition = getPositionForSection(+nextSection);
            // When the first visible item changes, the header margin returns to 0 and the header
            // title and groupId come from the current section's first entry. The left row at the
            // section index is then highlighted; getChildAt counts only the left list's current
            // child views.
            if (firstVisibleItem != lastFirstVisibleItem) {
                MarginLayoutParams params = (MarginLayoutParams) activity_slide_menu_title_layout
                        .getLayoutParams();
                params.topMargin = 0;
                activity_slide_menu_title_layout.setLayoutParams(params);
                activity_slide_menu_title_layout_catalog.setText(menuItemBeanList.get(
                        getPositionForSection(section)).getMenuTag());
                groupId = menuItemBeanList.get(getPositionForSection(section)).getGroup_id();
                if (lastView != null) {
                    lastView.setBackgroundColor(activity.getResources().getColor(R.color.main_bg));
                }
                lastView = activity_slide_menu_lv_left.getChildAt(section);
                if (lastView != null) {
                    lastView.setBackgroundColor(activity.getResources().getColor(R.color.white));
                }
            }
            // When the next group starts right below the first visible row, the header is pushed
            // up by as much as that row's bottom sits above the header's height. A bottom of 30
            // with a 50 px header gives a topMargin of -20. Otherwise, a non-zero margin is reset
            // to 0.
            if (nextSecPosition == firstVisibleItem + 1) {
                View childView = view.getChildAt(0);
                if (childView != null) {
                    int titleHeight = activity_slide_menu_title_layout.getHeight();
                    int bottom = childView.getBottom();
                    MarginLayoutParams params = (MarginLayoutParams) activity_slide_menu_title_layout
                            .getLayoutParams();
                    if (bottom < titleHeight) {
                        float pushedDistance = bottom - titleHeight;
                        params.topMargin = (int) pushedDistance;
                        activity_slide_menu_title_layout.setLayoutParams(params);
                    } else {
                        if (params.topMargin != 0) {
                            params.topMargin = 0;
                            activity_slide_menu_title_layout.setLayoutParams(params);
                        }
                    }
                }
            }
            // Remembered so that the header refresh above runs only when the first visible item
            // changes.
            lastFirstVisibleItem = firstVisibleItem;
        }
    };

    /**
     * 商品分组 4 布局
     */
    public View c_goods_group4(boolean isLast, GoodsGroup4 goodsGroup4, IServiece.IShowShoppingView iShowShoppingView) {
        // Builds a goods group with title tabs and a product RecyclerView. It turns every group
        // into a ContentGoodsGroup01Vo for the More screen, shows group 0's products, and swaps
        // the products when a tab is tapped. The adapter and the click handlers both index into
        // beanList.
        final View v_goodsGroup4 = LayoutInflater.from(activity).inflate(R.layout.shop_details_group_goods4, null);
        if (goodsGroup4 == null) {
            return v_goodsGroup4;
        }
        final RecyclerView rv_group_good4 = (RecyclerView) v_goodsGroup4.findViewById(R.id.rv_group_good4);
        final HorizontalListView lv_group_good4_title = (HorizontalListView) v_goodsGroup4.findViewById(R.id.lv_group_good4_title);
        TextView tv_goods_group4_title = (TextView) v_goodsGroup4.findViewById(R.id.tv_goods_group4_title);
        TextView btn_goods_group4_more = (TextView) v_goodsGroup4.findViewById(R.id.btn_goods_group4_more);
        final List<ContentGoodsGroup01Vo> goods_group_list = new ArrayList<>();
        final List<ProductListBean> beanList = new ArrayList<>();

        // 关闭嵌套滑动
        rv_group_good4.setNestedScrollingEnabled(false);

        // Missing content or an empty group list returns the bare inflated layout.
        if (goodsGroup4.getContent() == null || goodsGroup4.getContent().getGoods_group_list() == null || goodsGroup4.getContent().getGoods_group_list().size() <= 0) {
            return v_goodsGroup4;
        }
        final GoodsGroup4.ContentBean content = goodsGroup4.getContent();

        List<String> titleList = new ArrayList<>();
        // Groups without a title add no tab, so tab positions match group indexes only when every
        // group has a title.
        for (GoodsGroup4.ContentBean.GoodsGroupListBean goodsGroupBean : goodsGroup4.getContent().getGoods_group_list()) {
            final ContentGoodsGroup01Vo contentGoodsGroup01Vo = new ContentGoodsGroup01Vo();
            contentGoodsGroup01Vo.setGroup_id(goodsGroupBean.getGroup_id());
            contentGoodsGroup01Vo.setTitle(goodsGroupBean.getTitle());
            List<ProductListBean> pro_list = new ArrayList<>();

            if (goodsGroupBean.getTitle() != null) {
                titleList.add(goodsGroupBean.getTitle());
            }

            List<JsonElement> product_list = goodsGroupBean.getProduct_list();
            // When size is 5 and show_line is 2, each product_list element is itself an array of
            // products, parsed by GsonUtil.jsonToList; otherwise each element is one product. Both
            // paths add to the group's own list and to beanList.
            if (content.getSize() == 5 && content.getShow_line() == 2) {
                for (JsonElement obj : product_list) {
                    List<ProductListBean> productListBeans = GsonUtil.jsonToList(obj.toString(), ProductListBean[].class);
                    beanList.addAll(productListBeans);
                    pro_list.addAll(productListBeans);
                }
            } else {
                for (JsonElement pro : product_list) {
                    ProductListBean proo = new Gson().fromJson(pro, ProductListBean.class);
                    beanList.add(proo);
                    pro_list.add(proo);
                }
            }
            contentGoodsGroup01Vo.setProduct_list(pro_list);
            goods_group_list.add(contentGoodsGroup01Vo);
        }

        // A null group title shows an empty heading; the tab adapter gets every collected title
        // and the title style.
        tv_goods_group4_title.setText(goodsGroup4.getContent().getGroup_title() != null ? goodsGroup4.getContent().getGroup_title() : "");
        C_GroupGood4TitleAdapter titleAdapter = new C_GroupGood4TitleAdapter(activity, titleList, content.getTitle_style());
        final C_GroupGood4Adapter adap_pro = new C_GroupGood4Adapter(isLast, activity, beanList, goodsGroup4.getContent());
        lv_group_good4_title.setAdapter(titleAdapter);

        int page_distance = 0;  //组件分组布局左右与边框的距离
        if (content.getPage_distance() != null) {
            page_distance = (int) Double.parseDouble(content.getPage_distance());
        }
        // page_distance is parsed as a double and truncated, so 12.5 becomes 12; it is applied as
        // left and right padding in pixels.
        rv_group_good4.setPadding(page_distance, 0, page_distance, 0);
        // size selects the layout: 1 is two columns, 2 is one big and two small, 4 is three
        // columns, 5 is horizontal, and any other value, 3 included, is one column. The Fully
        // managers are used for the two-column and one-column cases.
        switch (content.getSize()) {
            case 1://2列
                FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(activity, 2);
                rv_group_good4.setLayoutManager(gridLayoutManager);
                break;
            case 2://一大两小
                rv_group_good4.setLayoutManager(getGridLayoutManager());
                break;
            case 4://3列
                FullyGridLayoutManager gridLayoutManager2 = new FullyGridLayoutManager(activity, 3);
                rv_group_good4.setLayoutManager(gridLayoutManager2);
                break;
            case 5://横档
                LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(activity);
                linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
                rv_group_good4.setLayoutManager(linearLayoutManager1);
                break;
            default://1列
                FullyLinearLayoutManager linearLayoutManager10 = new FullyLinearLayoutManager(activity);
                rv_group_good4.setLayoutManager(linearLayoutManager10);
                break;
        }

        rv_group_good4.setAdapter(adap_pro);


        // Group 0's products replace the contents of beanList, which holds every group's products
        // from the loop above.
        group4Id = content.getGoods_group_list().get(0).getGroup_id();
        // The reset runs only when group 0 has products and at least one tab title exists;
        // otherwise beanList keeps the products of every group.
        if (content.getGoods_group_list().get(0).getProduct_list() != null && titleList.size() > 0
                && content.getGoods_group_list().get(0).getProduct_list().size() > 0
                ) {
            List<JsonElement> product_list = content.getGoods_group_list().get(0).getProduct_list();
            beanList.clear();
            if (content.getSize() == 5 && content.getShow_line() == 2) {
                Iterator<JsonElement> iterator = product_list.iterator();
                while (iterator.hasNext()) {
                    List<ProductListBean> productListBeans = GsonUtil.jsonToList(iterator.next().toString(), ProductListBean[].class);
                    for (ProductListBean pro : productListBeans) {
                        beanList.add(pro);
                    }
                }
            } else {
                for (JsonElement pro : product_list) {
                    ProductListBean proo = new Gson().fromJson(pro, ProductListBean.class);
                    beanList.add(proo);
                }
            }
            // setList receives the same beanList object that the adapter was built with.
            adap_pro.setList(beanList);

        }

        // More passes the title style, the buy button type and text, and all the groups converted
        // above.
        btn_goods_group4_more.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //goods_group_list  产品实体
                display.goSlideMenu("goods_group4", content.getTitle_style(), content.getBuy_btn_type(), content.getBuy_btn_txt(), goods_group_list);
            }
        });
        lv_group_good4_title.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a tab whose group has no products leaves the current products and
                // group4Id unchanged.
                if (content.getGoods_group_list().get(position).getProduct_list() != null
                        && content.getGoods_group_list().get(position).getProduct_list().size() > 0) {
                    List<JsonElement> product_list = content.getGoods_group_list().get(position).getProduct_list();
                    group4Id = content.getGoods_group_list().get(position).getGroup_id();
                    beanList.clear();
                    if (content.getSize() == 5 && content.getShow_line() == 2) {
                        for (JsonElement obj : product_list) {
                            List<ProductListBean> productListBeans = GsonUtil.jsonToList(obj.toString(), ProductListBean[].class);
                            beanList.addAll(productListBeans);
                        }
                    } else {
                        for (JsonElement pro : product_list) {
                            ProductListBean proo = new Gson().fromJson(pro, ProductListBean.class);
                            beanList.add(proo);
                        }
                    }
                    adap_pro.setList(beanList);

                }
            }
        });
        adap_pro.setItemClickLitener(new RvItemClick() {
            @Override
            public void itemClick(View v, int position) {

                // Taps index beanList, so positions follow whichever group was loaded last. The
                // buy button asks the controller for that product's purchase details, which are
                // reported through iShowShoppingView.
                if (beanList.size() > 0) {
                    display.goProDetail(beanList.get(position).getProduct_id(), beanList.get(position).getName());
                }
            }

            @Override
            public void btn1Click(View v, int position) {
                if (beanList.size() > 0) {
                    ProductListBean bean = beanList.get(position);
                    if (bean != null) {
                        ContentGoodsProductListVo vo = new ContentGoodsProductListVo();
                        vo.setProduct_id(beanList.get(position).getProduct_id());
                        controller.getBuyProductMsg(beanList.get(position).getProduct_id(), iShowShoppingView);
                    }
                }
            }
        });
        return v_goodsGroup4;
    }

    /**
     * 商品分组 组件布局
     */
    public View c_goods_component(final GoodsComponent goodsComponent, IServiece.IShowShoppingView iShowShoppingView) {
        // Builds a product-component block. The RecyclerView is hidden unless field_type is
        // exactly goods_component. The layout is returned without an adapter when the product list
        // is missing or empty or goods_info_show is null; an empty goods_info_show still builds
        // the list.
        final View v_goods_component = LayoutInflater.from(activity).inflate(R.layout.shop_details_goods_component, null);
        RecyclerView rv_group_good4 = (RecyclerView) v_goods_component.findViewById(R.id.rv_group_good4);

        // 关闭嵌套滑动
        rv_group_good4.setNestedScrollingEnabled(false);

        if (goodsComponent.getField_type() == null || !goodsComponent.getField_type().equals("goods_component")) {
            rv_group_good4.setVisibility(View.GONE);
            return v_goods_component;
        }
        if (goodsComponent.getContent() == null
                || goodsComponent.getContent().getProduct_list() == null
                || goodsComponent.getContent().getProduct_list().size() <= 0) {
            return v_goods_component;
        }
        List<ProductListBean> beanList = goodsComponent.getContent().getProduct_list();
        List<String> list = goodsComponent.getContent().getGoods_info_show();
        if (beanList == null || beanList.size() <= 0 || list == null) {
            return v_goods_component;
        }

        final GoodsComponent.ContentBean content = goodsComponent.getContent();
        C_GoodComponentRvAdapter rvAdapter = new C_GoodComponentRvAdapter(activity, beanList, content);

        // display_style 1 and 6 give a vertical list, 2 and 3 a horizontal list, 4 two columns, 5
        // three columns and 7 one big with two small; other values attach no layout manager here.
        int display_style = content.getDisplay_style();
        switch (display_style) {
            case 1:
            case 6://1列
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
                rv_group_good4.setLayoutManager(linearLayoutManager);
                break;

            case 2:
            case 3://横向

                LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(activity);
                linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
                rv_group_good4.setLayoutManager(linearLayoutManager1);
                break;
            case 4://两列
                GridLayoutManager gridLayoutManager2 = new GridLayoutManager(activity, 2);
                rv_group_good4.setLayoutManager(gridLayoutManager2);
                break;
            case 5://三列
                GridLayoutManager gridLayoutManager3 = new GridLayoutManager(activity, 3);
                rv_group_good4.setLayoutManager(gridLayoutManager3);
                break;
            case 7://一大两小
                rv_group_good4.setLayoutManager(getGridLayoutManager());
                break;
            default:
                break;
        }

        rv_group_good4.setAdapter(rvAdapter);
        // Taps read beanList by position and skip null entries. The buy button requests that
        // product's purchase details through the controller.
        rvAdapter.setItemClickLitener(new RvItemClick() {
            @Override
            public void itemClick(View v, int position) {
                if (beanList.get(position) != null) {
                    display.goProDetail(beanList.get(position).getProduct_id(), beanList.get(position).getName());
                }
            }

            @Override
            public void btn1Click(View v, int position) {
                if (beanList.get(position) != null) {
                    ProductListBean bean = beanList.get(position);
                    if (bean != null) {
                        ContentGoodsProductListVo vo = new ContentGoodsProductListVo();
                        vo.setProduct_id(beanList.get(position).getProduct_id());
                        controller.getBuyProductMsg(beanList.get(position).getProduct_id(), iShowShoppingView);
                    }
                }
            }
        });
        return v_goods_component;
    }

    /**
     * Single entry point for building components. It returns null when the object or its
     * field_type is missing or empty, or when field_type is not recognised. Each case reads its
     * data and calls the matching builder, and the builder's result is returned, null included.
     * Only goods_group4 receives isLast, and only c_map receives mMapView.
     */
    public View setConponment(boolean isLast, JsonObject custom_field, MapView mMapView, IServiece.IShowShoppingView iShowShoppingView) {
        Gson gson = new Gson();
        View v = null;
        if (custom_field == null || !custom_field.has("field_type")) {
            return null;
        }
        String fieldType = custom_field.get("field_type").getAsString();
        if (fieldType == null || TextUtils.isEmpty(fieldType)) {
            return null;
        }
        switch (fieldType) {
            case "rich_text": //富文本
                // content and bgcolor must both be present as JSON primitives; a missing member
                // makes get return null, and getAsString then throws NullPointerException.
                String strContent = custom_field.get("content").getAsString();
                String bgColor = custom_field.get("bgcolor").getAsString();
                v = c_richText(strContent, bgColor);
                break;
            case "title": //标题
                JsonElement title_ele = custom_field.get("content");
                ContentTitleVo contentTitleVo = gson.fromJson(title_ele, ContentTitleVo.class);
                v = c_title(contentTitleVo);
                break;
            case "text_nav": //文本导航
                JsonElement content_list = custom_field.get("content");
                v = c_text_navs(content_list);
                break;
            case "link": //链接
                JsonElement link_list = custom_field.get("content");
                v = c_link(link_list);
                break;
            case "search": //搜索
                v = c_search();
                break;
            case "line": //线
                v = c_line();
                break;
            case "white": //白
                // height and notice content are passed as raw JSON text with their quotes, and
                // their builders strip the first and last character.
                v = c_white(custom_field.get("height").toString());
                break;
            case "store": //店铺
                // store, attention_collect, image_ad2, goods_component, goods_group4 and the
                // activity modules map the whole field object. goods_group1 reads
                // goods_group_list, and the remaining types read the content member.
                StoreVo store = gson.fromJson(custom_field, StoreVo.class);
                v = c_store(store);
                break;
            case "notice": //公告
                v = c_notice(custom_field.get("content").toString());
                break;
            case "tpl_shop": //店铺logo-横版
                JsonElement tpl_shop_ele = custom_field.get("content");
                ContentTplShopVo contentTplShopVo = gson.fromJson(tpl_shop_ele, ContentTplShopVo.class);
                v = c_tpl_shop(contentTplShopVo);
                break;
            case "tpl_shop1": //店铺logo-纵版
                JsonElement tpl_shop1_ele = custom_field.get("content");
                ContentTplShop01Vo contentTplShop01Vo = gson.fromJson(tpl_shop1_ele, ContentTplShop01Vo.class);
                v = c_tpl_shop1(contentTplShop01Vo);
                break;
            case "attention_collect": //浏览店铺 收藏宝贝 默认
                ContentAttentionCollectVo contentAttentionCollectVo = gson.fromJson(custom_field, ContentAttentionCollectVo.class);
                v = c_attention_collect(contentAttentionCollectVo);
                break;
            case "subject_menu": //专题 menu
                JsonElement subject_menu_ele = custom_field.get("content");
                List<ContentSubjectMenuVo> contentSubjectMenuVoList = new ArrayList<ContentSubjectMenuVo>();
                // The menu list always starts with a fixed entry built from 0, 精选 and an empty
                // string, followed by the parsed entries.
                contentSubjectMenuVoList.add(new ContentSubjectMenuVo("0", "精选", ""));
                // Here and for coupons the content member must exist, because isJsonArray is
                // called on it directly; image_nav and goods_group1 check for null first.
                if (subject_menu_ele.isJsonArray()) {
                    JsonArray jsonArrayThis = new JsonParser().parse(subject_menu_ele.toString()).getAsJsonArray();
                    for (int j = 0; j < jsonArrayThis.size(); j++) {
                        final JsonElement jsonElement = jsonArrayThis.get(j);
                        final ContentSubjectMenuVo contentSubjectMenuVo = gson.fromJson(jsonElement, ContentSubjectMenuVo.class);
                        contentSubjectMenuVoList.add(contentSubjectMenuVo);
                    }
                }
                v = c_subject_menu(contentSubjectMenuVoList);

                break;
            case "subject_display": //专题 display
                JsonElement subject_display_ele = custom_field.get("content");
                ContentSubjectDisplayVo contentSubjectDisplayVo = gson.fromJson(subject_display_ele, ContentSubjectDisplayVo.class);
                v = c_subject_display(contentSubjectDisplayVo);
                break;
            case "article": //文章头条
                JsonElement article_ele = custom_field.get("content");
                ContentArticleVo contentArticleVo = gson.fromJson(article_ele, ContentArticleVo.class);
                v = c_article(contentArticleVo);
                break;
            case "map": //地图
                JsonElement map = custom_field.get("content");
                ContentMapVo contentMapVo = gson.fromJson(map, ContentMapVo.class);
                v = c_map(mMapView, contentMapVo);
                break;
            case "coupons": // 优惠卷
                JsonElement coupons_ele = custom_field.get("content");
                List<ContentCouponsVo> contentCouponsVoList = new ArrayList<>();
                if (coupons_ele.isJsonArray()) {
                    JsonArray jsonArrayThis = new JsonParser().parse(coupons_ele.toString()).getAsJsonArray();
                    for (int j = 0; j < jsonArrayThis.size(); j++) {
                        final JsonElement jsonElement = jsonArrayThis.get(j);
                        final ContentCouponsVo contentCouponsVo = gson.fromJson(jsonElement, ContentCouponsVo.class);
                        contentCouponsVoList.add(contentCouponsVo);
                    }
                }
                v = c_coupons(contentCouponsVoList);
                break;
            case "image_nav": //图片导航
                JsonElement image_nav_ele = custom_field.get("content");
                List<ContentImageNavVo> contentImageNavVoList = new ArrayList<>();
                if (image_nav_ele != null && image_nav_ele.isJsonArray()) {
                    JsonArray jsonArrayThis = new JsonParser().parse(image_nav_ele.toString()).getAsJsonArray();
                    for (int j = 0; j < jsonArrayThis.size(); j++) {
                        final JsonElement jsonElement = jsonArrayThis.get(j);
                        final ContentImageNavVo contentImageNavVo = gson.fromJson(jsonElement, ContentImageNavVo.class);
                        contentImageNavVoList.add(contentImageNavVo);
                    }
                }
                v = c_image_nav(contentImageNavVoList);
                break;
            case "image_ad": //图片广告
                JsonElement image_ad_ele = custom_field.get("content");
                ContentImageAdVo contentImageAdVo = gson.fromJson(image_ad_ele, ContentImageAdVo.class);
                // An image ad without entries produces no view, and v stays null.
                if (contentImageAdVo != null && contentImageAdVo.getNav_list() != null && contentImageAdVo.getNav_list().size() > 0) {
                    v = c_image_ad(contentImageAdVo);
                }
                break;
            case "image_ad2": //图片广告2
                ImageAd2 imageAd2 = gson.fromJson(custom_field, ImageAd2.class);
                v = c_image_ad2(imageAd2);
                break;
            case "goods": //商品
                JsonElement goods_ele = custom_field.get("content");
                ContentGoodsVo contentGoodsVo = gson.fromJson(goods_ele, ContentGoodsVo.class);
                v = c_goods(contentGoodsVo, iShowShoppingView);
                break;
            case "goods_component": //商品组件
                GoodsComponent goodsFindIdVo = gson.fromJson(custom_field, GoodsComponent.class);
                v = c_goods_component(goodsFindIdVo, iShowShoppingView);
                break;
            case "goods_group1": //商品分组 List
                JsonElement goods_group_list = custom_field.get("goods_group_list");
                List<ContentGoodsGroup01Vo> contentGoodsGroup1VoList = new ArrayList<>();
                // A missing or non-array goods_group_list gives an empty group list, and
                // c_goods_group1 then builds empty left and right lists.
                if (goods_group_list != null && goods_group_list.isJsonArray()) {
                    JsonArray jsonArrayThis = new JsonParser().parse(goods_group_list.toString()).getAsJsonArray();
                    for (int j = 0; j < jsonArrayThis.size(); j++) {
                        final JsonElement jsonElement = jsonArrayThis.get(j);
                        final ContentGoodsGroup01Vo contentGoodsGroup1Vo = gson.fromJson(jsonElement, ContentGoodsGroup01Vo.class);
                        contentGoodsGroup1VoList.add(contentGoodsGroup1Vo);
                    }
                }
                v = c_goods_group1(contentGoodsGroup1VoList, iShowShoppingView);
                break;
            case "goods_group2": //商品分组Tab
                JsonElement jgoods_group2_ele = custom_field.get("content");
                ContentGoodsGroup02Vo contentGoodsGroup02Vo = gson.fromJson(jgoods_group2_ele, ContentGoodsGroup02Vo.class);
                v = c_goods_group2(contentGoodsGroup02Vo, iShowShoppingView);
                break;
            case "goods_group4": // 商品分组 4
                GoodsGroup4 goodsGroup4 = gson.fromJson(custom_field, GoodsGroup4.class);
                // isLast is forwarded to the goods_group4 product adapter.
                v = c_goods_group4(isLast, goodsGroup4, iShowShoppingView);
                break;
            case "new_activity_module": // 【店铺】 新活动模块
                ContentNewActivityModuleVo contentNewActivityModuleVo = gson.fromJson(custom_field, ContentNewActivityModuleVo.class);
                v = c_new_activity_module(contentNewActivityModuleVo);
                break;

            case "cube": // 【店铺】 魔方
                ContentCubeVo contentCubeVo = gson.fromJson(custom_field, ContentCubeVo.class);
                v = c_cube(contentCubeVo);
                break;
            case "bargain_module": // 【店铺】 砍价  活动
                // Bargain and group-buy fields share the BargainModule entity; flash-sale and
                // presale fields share PresaleModule.
                BargainModule bargainModule = gson.fromJson(custom_field, BargainModule.class);
                v = c_bargain_module(bargainModule);
                break;
            case "tuan_module": // 【店铺】 团购 活动
                BargainModule tuanModule = gson.fromJson(custom_field, BargainModule.class);
                v = c_tuan_module(tuanModule);
                break;
            case "seckill_module": // 【店铺】 秒杀 活动
                PresaleModule seckillModule = gson.fromJson(custom_field, PresaleModule.class);
                v = c_seckill_module(seckillModule);
                break;
            case "presale_module": // 【店铺】 预售 活动
                PresaleModule presaleModule = gson.fromJson(custom_field, PresaleModule.class);
                v = c_presale_module(presaleModule);
                break;

            // Unrecognised types fall through with v still null.
            default:
                break;
        }
        return v;
    }

}
