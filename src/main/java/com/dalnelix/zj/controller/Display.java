/*
 * Central navigation helper bound to one Activity: each method builds an Intent for a target
 * screen, attaches extras under the keys that screen reads, and starts it from the wrapped
 * activity. Most methods first read the shared static flag Constant.isLogin and open LoginActivity
 * instead when it is false, so the outcome depends on login state at call time. Content links
 * enter through goActivity or goUrl and reach jumpParseUrl, which tests substrings of the link in
 * a fixed order and hands off to a dedicated screen method, an EventBus event or a web view
 * through jump. Address and filter screens are started for a result, so answers come back to the
 * wrapped activity's onActivityResult; the map screen replies through addressMapBack with
 * Constant.MAP_PICK_CODE. A few methods also finish the wrapped activity after navigating.
 */
package com.dalnelix.zj.controller;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.dalnelix.zj.activity.AllOrderActivity;
import com.dalnelix.zj.activity.AllOrderApplyReturnActivity;
import com.dalnelix.zj.activity.BarginActivity;
import com.dalnelix.zj.activity.ChangeAddressActivity;
import com.dalnelix.zj.activity.ClassifyActivity;
import com.dalnelix.zj.activity.ClassifyDetailsActivity;
import com.dalnelix.zj.activity.ClassifyDetailsScreenActivity;
import com.dalnelix.zj.activity.CouponRecieveActivity;
import com.dalnelix.zj.activity.CouponUserActivity;
import com.dalnelix.zj.activity.LoginActivity;
import com.dalnelix.zj.activity.LookReturnActivity;
import com.dalnelix.zj.activity.MainActivity;
import com.dalnelix.zj.activity.MapViewActivity;
import com.dalnelix.zj.activity.MyAccountActivity;
import com.dalnelix.zj.activity.MyFansActivity;
import com.dalnelix.zj.activity.MyMemberCardActivity;
import com.dalnelix.zj.activity.NewEnjoyActivity;
import com.dalnelix.zj.activity.OpenVIPActivity;
import com.dalnelix.zj.activity.OrderDetailsActivity;
import com.dalnelix.zj.activity.OrderDetailsXxmdActivity;
import com.dalnelix.zj.activity.OrderForGoodsActivity;
import com.dalnelix.zj.activity.OrderOrGoodsWlcxActivity;
import com.dalnelix.zj.activity.PersonalCenterShglActivity;
import com.dalnelix.zj.activity.PowerExplainActivity1;
import com.dalnelix.zj.activity.PowerExplainActivity2;
import com.dalnelix.zj.activity.PresaleActivity;
import com.dalnelix.zj.activity.ProductDetailsActivity;
import com.dalnelix.zj.activity.SeckillActivity;
import com.dalnelix.zj.activity.SharePosterActivity;
import com.dalnelix.zj.activity.ShopDetailArticleMoreActivity;
import com.dalnelix.zj.activity.ShopDetailScwdActivity;
import com.dalnelix.zj.activity.ShopDetailsActivity;
import com.dalnelix.zj.activity.ShopSearchActivity;
import com.dalnelix.zj.activity.ShoppingCartActivity;
import com.dalnelix.zj.activity.SlideMenuActivity;
import com.dalnelix.zj.activity.SwitchAddressActivity;
import com.dalnelix.zj.activity.TextActivity;
import com.dalnelix.zj.activity.TuanDetailActivity;
import com.dalnelix.zj.activity.TuanJoinActivity;
import com.dalnelix.zj.activity.UserCenterActivity;
import com.dalnelix.zj.activity.WebViewActivity;
import com.dalnelix.zj.activity.WholesaleListActivity;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.entity.BaiduAddress;
import com.dalnelix.zj.entity.ContentGoodsGroup01Vo;
import com.dalnelix.zj.entity.UserAddressVo;
import com.dalnelix.zj.utils.EventBusUtil;
import com.dalnelix.zj.utils.ToastTools;

import java.io.Serializable;
import java.util.List;

/**
 * Keeps no state besides the activity, so one instance per screen is enough; every decision reads
 * static values in Constant at the moment a method runs, not when the object was built.
 */
public class Display {
    /**
     * Every Intent is created from and started by this activity, and results from
     * startActivityForResult return to it; addressMapBack, goHomePage and goSharePoster also
     * finish it.
     */
    private Activity activity;


    /**
     * Stores the activity as given; nothing is checked here, so a null activity only fails once a
     * navigation method dereferences it.
     */
    public Display(Activity activity) {
        this.activity = activity;

    }


    /**
     * Thin entry point that sends a link through jumpParseUrl; the title matters only where that
     * method ends in a web view or compares the title with the link.
     */
    public void goUrl(String url, String title) {
        jumpParseUrl(url, title);
    }


    /**
     * Dispatches a promotion link: an act_id of "0" means the link is parsed generically,
     * otherwise the link's path picks a promotion screen that receives act_id as its id.
     */
    public void goActivity(String url, String act_id, String title) {
        if (act_id.equals("0")) {
            goUrl(url, title);
        } else {
            // Checks run in this order and the first match wins, so "/groupbuy/" outranks the
            // others; for example "x/presale.php?a=1" with act_id "7" skips the group-buy test and
            // calls goPresale("7").
            if (url.contains("/groupbuy/")) {
                goTuan(act_id);
            } else if (url.contains("presale.php")) {
                goPresale(act_id);

            } else if (url.contains("seckill.php")) {
                goSeckill(act_id);

            } else if (url.contains("bargain.php")) {
                goBargin(act_id);

            } else if (url.contains("wap/page.php?")) {
                goWebPage(act_id);

            } else {
                // A non-zero act_id on a link matching none of the promotion patterns is ignored
                // and the link is parsed like any other.
                goUrl(url, title);
            }
        }
    }


    /**
     * 商品分组
     **/
    public void goSlideMenu(String group_type, int title_style, int btn_type, String btn_text, List<ContentGoodsGroup01Vo> listBeans) {
        // Opens the goods-group screen with its display settings (title style, button type and
        // text) and the group list as extras.
        if (Constant.isLogin) {
            Intent intent = new Intent(activity, SlideMenuActivity.class);
            intent.putExtra("group_type", group_type);
            intent.putExtra("title_style", title_style);
            intent.putExtra("btn_type", btn_type);
            intent.putExtra("btn_text", btn_text);
            // The list travels as a Serializable extra, so the cast needs the runtime list object
            // to implement Serializable, otherwise it throws ClassCastException before the screen
            // starts.
            intent.putExtra("goods_group_list", (Serializable) listBeans);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        }
    }


    /**
     * 修改地址
     **/
    public void editAddress(UserAddressVo userAddressVo, boolean dingwei_only) {
        // Opens the address editor preloaded with an existing address; dingwei_only is passed
        // through unchanged for the editor to read.
        if (Constant.isLogin) {
            Intent intent = new Intent(activity, ChangeAddressActivity.class);
            intent.putExtra("UserAddressVo", userAddressVo);
            intent.putExtra("dingwei_only", dingwei_only);
            // Request code 1 is also used by addAddress and goClassifyDetailScreen, so the
            // caller's onActivityResult tells them apart only by which one it started.
            activity.startActivityForResult(intent, 1);
        } else {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        }
    }


    /**
     * 增加地址
     **/
    public void addAddress(boolean dingwei_only) {
        // Same target and request code as editAddress but without the UserAddressVo extra, so the
        // editor receives no address to preload.
        if (Constant.isLogin) {
            Intent intent = new Intent(activity, ChangeAddressActivity.class);
            intent.putExtra("dingwei_only", dingwei_only);
            activity.startActivityForResult(intent, 1);
        } else {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * Called on the map screen to hand the picked place back: the intent is only a carrier for the
     * result, and its target class is not started here.
     */
    public void addressMapBack(BaiduAddress.ResultsBean userAddressVo) {
        if (Constant.isLogin) {
            Intent intent = new Intent(activity, ChangeAddressActivity.class);
            intent.putExtra("UserAddressVo", userAddressVo);
            // The result code is Constant.MAP_PICK_CODE, the same number goMap uses as its request
            // code, so the caller can match both when the address arrives.
            activity.setResult(Constant.MAP_PICK_CODE, intent);
        } else {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        }
        // Runs in both branches, so the map screen closes whether or not a result was set; when
        // logged out, the login screen is started first and the caller gets no address.
        activity.finish();
    }

    ////地图
    public void goMap(UserAddressVo userAddressVo) {
        // Opens the map picker with the current address; the pick comes back through
        // addressMapBack on the map screen.
        if (Constant.isLogin) {
            Intent intent = new Intent(activity, MapViewActivity.class);
            intent.putExtra("UserAddressVo", userAddressVo);
            // The caller must match on this same request code.
            activity.startActivityForResult(intent, Constant.MAP_PICK_CODE);
        } else {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        }
    }


    /**
     * 分类详情
     **/
    public void goClassifyDetails(String cat_id, String cat_name) {
        // Category id and name travel under the generic keys GET_ID and GET_KEY, which the details
        // screen must read by those exact names.
        if (Constant.isLogin) {
            Intent intent = new Intent(activity, ClassifyDetailsActivity.class);
            intent.putExtra("GET_ID", cat_id);
            intent.putExtra("GET_KEY", cat_name);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        }
    }


    /**
     * 分类列表
     **/
    public void goProlist() {
        // No-argument overload: opens the same category-details screen as goClassifyDetails but
        // with no id or name extras; jumpParseUrl uses it for "shopProduct/" links.
        if (Constant.isLogin) {
            Intent intent = new Intent(activity, ClassifyDetailsActivity.class);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * Opens the filter screen for a result so the chosen filter can be read back in the caller's
     * onActivityResult; choose_str carries the current selection in.
     */
    public void goClassifyDetailScreen(String id, String choose_str) {
        if (Constant.isLogin) {
            Intent intent = new Intent(activity, ClassifyDetailsScreenActivity.class);
            intent.putExtra("ID", id);
            intent.putExtra("CHOOSE_STR", choose_str);
            activity.startActivityForResult(intent, 1);
        } else {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        }
    }


    /**
     * 更多文章
     **/
    public void goArticleMore() {
        // Opens the article list; like the other screens here it falls back to LoginActivity when
        // Constant.isLogin is false.
        if (Constant.isLogin) {
            Intent intent = new Intent(activity, ShopDetailArticleMoreActivity.class);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        }
    }


    /**
     * 我的-----我的收藏
     */
    public void goMyCollect() {
        // Opens the favourites screen; jumpParseUrl does not route to it, so only direct callers
        // reach it.
        if (Constant.isLogin) {
            Intent intent_dpgz = new Intent(activity, ShopDetailScwdActivity.class);
            activity.startActivity(intent_dpgz);
        } else {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        }
    }


    /**
     * 实体门店-查看
     **/
    public void goPhysicalStore() {
        // Opens the physical-store screen; jumpParseUrl routes "/shopList" links here.
        if (Constant.isLogin) {
            Intent intent = new Intent(activity, OrderDetailsXxmdActivity.class);
            activity.startActivity(intent);

        } else {
            Intent intent = new Intent(activity, LoginActivity.class);
            intent.putExtra("STORE_ID", Constant.StoreId);
            activity.startActivity(intent);
        }
    }

    /**
     * 我的钱包--我的账户
     */
    public void goMyAccount() {
        // Opens the account screen behind the same login check as the others.
        if (Constant.isLogin) {
            Intent intent_dpgz = new Intent(activity, MyAccountActivity.class);
            activity.startActivity(intent_dpgz);
        } else {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        }
    }


    /**
     * 批发
     **/
    public void goWholesale(String wholesale_store_id) {
        if (Constant.isLogin) {
            Intent intent = new Intent(activity, WholesaleListActivity.class);
            // Uses the key constant declared on the target class, so the sender and receiver
            // cannot disagree on the key name.
            intent.putExtra(WholesaleListActivity.wholesale_store_id_TAG, wholesale_store_id);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        }
    }


    /**
     * 物流查询
     **/
    public void goLogisticMsg(String espress_code, String express_no) {
        // The express company code goes under "TYPE" and the tracking number under "EXPRESS_NO"
        // for the tracking screen.
        if (Constant.isLogin) {
            Intent intent_order_details = new Intent(activity, OrderOrGoodsWlcxActivity.class);
            intent_order_details.putExtra("TYPE", espress_code);
            intent_order_details.putExtra("EXPRESS_NO", express_no);
            activity.startActivity(intent_order_details);
        } else {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        }
    }


    /**
     * 申请退货
     ***/
    public void goApplyReturn(String order_no_txt, String pigcms_id) {
        // Opens the return request form for one order line, identified by the order number plus
        // the pigcms_id value.
        if (Constant.isLogin) {
            Intent intent_yhq = new Intent(activity, AllOrderApplyReturnActivity.class);
            intent_yhq.putExtra("ORDER_NO", order_no_txt);
            intent_yhq.putExtra("PIGCMS_ID", pigcms_id);
            activity.startActivity(intent_yhq);
        } else {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * 查看退货
     ***/
    public void lookReturn(String order_no_txt, String pigcms_id) {
        // Same two extras as goApplyReturn, but opens the screen that shows an existing return.
        if (Constant.isLogin) {
            Intent intent3 = new Intent(activity, LookReturnActivity.class);
            intent3.putExtra("PIGCMS_ID", pigcms_id);
            intent3.putExtra("ORDER_NO", order_no_txt);
            activity.startActivity(intent3);
        } else {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        }
    }


    /**
     * 商品列表
     **/
    public void goProlist(String keyword) {
        // Keyword overload: unlike goProlist(), it opens the search screen with the keyword
        // pre-filled.
        if (Constant.isLogin) {
            Intent intent = new Intent(activity, ShopSearchActivity.class);
            intent.putExtra("KEYWORD", keyword);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        }
    }


    /**
     * 待付款
     **/
    public void goOrderPay(String order_no) {
        if (Constant.isLogin) {
            Intent intent_order_details = new Intent(activity, OrderForGoodsActivity.class);
            intent_order_details.putExtra("ORDER_NO", order_no);
            // STATUS is always "0" here, so the order screen opens in its awaiting-payment state;
            // jumpParseUrl calls this for "pay.php" links.
            intent_order_details.putExtra("STATUS", "0");
            activity.startActivity(intent_order_details);
        } else {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        }
    }


    /**
     * 预售
     **/
    public void goPresale(String presaleId) {
        // Opens a presale campaign by id; goActivity sends "presale.php" links with a non-zero
        // act_id here.
        if (Constant.isLogin) {
            Intent intent_presale = new Intent(activity, PresaleActivity.class);
            intent_presale.putExtra(PresaleActivity.presaleId_TAG, presaleId);

            activity.startActivity(intent_presale);
        } else {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * 砍价
     **/
    public void goBargin(String barginId) {
        // Opens a bargain campaign by id; goActivity sends "bargain.php" links here.
        if (Constant.isLogin) {
            Intent intent_bargin = new Intent(activity, BarginActivity.class);
            intent_bargin.putExtra(BarginActivity.barginId_TAG, barginId);

            activity.startActivity(intent_bargin);
        } else {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * 秒杀
     **/
    public void goSeckill(String skillId) {
        // Opens a flash-sale campaign by id; goActivity sends "seckill.php" links here.
        if (Constant.isLogin) {
            Intent intent_seckill = new Intent(activity, SeckillActivity.class);
            intent_seckill.putExtra(SeckillActivity.skillId_TAG, skillId);
            activity.startActivity(intent_seckill);
        } else {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        }
    }


    /**
     * 拼团
     **/
    public void goTuanJoin(String tuanId, String teamId, String itemId) {
        // Opens the join screen for a specific team of a group buy, which needs the campaign, team
        // and item ids together.
        if (Constant.isLogin) {
            Intent intent_tuan = new Intent(activity, TuanJoinActivity.class);
            intent_tuan.putExtra(TuanJoinActivity.tuanId_TAG, tuanId);
            intent_tuan.putExtra(TuanJoinActivity.teamId_TAG, teamId);
            intent_tuan.putExtra(TuanJoinActivity.itemId_TAG, itemId);
            activity.startActivity(intent_tuan);
        } else {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        }
    }


    /**
     * 拼团
     **/
    public void goTuan(String tuanId) {
        // Opens a group-buy campaign's detail page from its id alone; goActivity sends
        // "/groupbuy/" links here.
        if (Constant.isLogin) {
            Intent intent_tuan = new Intent(activity, TuanDetailActivity.class);
            intent_tuan.putExtra(TuanDetailActivity.tuanId_TAG, tuanId);
            activity.startActivity(intent_tuan);
        } else {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        }
    }


    /**
     * 个人中心
     **/
    public void goUserCenter() {
        // Opens the user centre; jumpParseUrl uses it for "ucenter.php" and "mymembershipCenter"
        // links.
        if (Constant.isLogin) {
            Intent intent_order_details = new Intent(activity, UserCenterActivity.class);
            activity.startActivity(intent_order_details);
        } else {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * 首页
     **/
    public void goHomePage() {
        // Starts the main screen and then finishes the current one so it does not stay under the
        // home page; when logged out nothing is finished.
        if (Constant.isLogin) {
            Intent intent_main = new Intent(activity, MainActivity.class);
            activity.startActivity(intent_main);
            activity.finish();
        } else {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * 页面
     **/
    public void goWebPage(String page_id) {
        // Opens a configurable content page by page_id; goActivity routes "wap/page.php?" links
        // with a non-zero act_id here.
        if (Constant.isLogin) {
            Intent intent_main = new Intent(activity, ShopDetailsActivity.class);
            intent_main.putExtra("page_id", page_id);
            activity.startActivity(intent_main);

        } else {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        }
    }


    /**
     * 登录
     **/
    public void goLogin() {
        // Has no login check of its own; jumpParseUrl calls it when the user is logged out.
        Intent intent_order_details = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent_order_details);
    }


    /**
     * 文章内容
     **/
    public void goTextActivity(String title, String text, String id) {
        // Title, body text and id all travel under key constants declared on TextActivity.
        if (Constant.isLogin) {
            Intent intent_order_details = new Intent(activity, TextActivity.class);
            intent_order_details.putExtra(TextActivity.TAG_TITLE, title);
            intent_order_details.putExtra(TextActivity.TAG_TEXT, text);
            intent_order_details.putExtra(TextActivity.TAG_ID, id);
            activity.startActivity(intent_order_details);
        } else {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        }
    }


    /**
     * 产品详情
     **/
    public void goProDetail(String proId, String proName) {
        // PRODUCT_ID and PRODUCT_NAME are the keys the product screen reads; jumpParseUrl passes a
        // placeholder name "商品" because links carry only the id.
        if (Constant.isLogin) {
            Intent intent_order_details = new Intent(activity, ProductDetailsActivity.class);
            intent_order_details.putExtra("PRODUCT_ID", proId);
            intent_order_details.putExtra("PRODUCT_NAME", proName);
            activity.startActivity(intent_order_details);
        } else {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        }
    }


    public void goClassify() {
        // Opens the category browser behind the usual login check.
        if (Constant.isLogin) {
            Intent intent_order_details = new Intent(activity, ClassifyActivity.class);
            activity.startActivity(intent_order_details);
        } else {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        }
    }


    /**
     * 海报分享
     ***/

    public void goSharePoster(String pic, String name, String price, String path, String id, String shareType) {
        // The picture, name, price, path and id use key constants from SharePosterActivity, while
        // shareType uses a literal key.
        if (Constant.isLogin) {
            Intent intent = new Intent(activity, SharePosterActivity.class);
            intent.putExtra(SharePosterActivity.propic_TAG, pic);
            intent.putExtra(SharePosterActivity.proname_TAG, name);
            intent.putExtra(SharePosterActivity.proprice_TAG, price);
            intent.putExtra(SharePosterActivity.path_TAG, path);
            intent.putExtra(SharePosterActivity.id_TAG, id);
            intent.putExtra("shareType", shareType);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
            // Only the logged-out branch finishes the current screen, so after login the user does
            // not come back to it.
            activity.finish();
        }
    }


    /**
     * 超值购
     ***/
    public void goNewEnjoy() {
        if (Constant.isLogin) {
            Intent intent = new Intent(activity, NewEnjoyActivity.class);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        }
    }


    /**
     * One intent is filled by the branches and started once at the end: logged out opens login;
     * with is_gift 1, members (is_member 1) get PowerExplainActivity2 and others OpenVIPActivity;
     * any other is_gift value gives PowerExplainActivity1.
     */
    public void goOpenVIP() {
        Intent intent = new Intent();

        if (Constant.isLogin) {
            if (Constant.is_gift == 1) {
                if (Constant.is_member == 1) {
                    intent.setClass(activity, PowerExplainActivity2.class);
                } else {
                    intent.setClass(activity, OpenVIPActivity.class);
                }
            } else {
                intent.setClass(activity, PowerExplainActivity1.class);
            }
        } else {
            intent.setClass(activity, LoginActivity.class);
        }

        activity.startActivity(intent);
    }

    /**
     * Goes straight to the VIP purchase screen for any logged-in user, without the is_gift or
     * is_member checks of goOpenVIP.
     */
    public void goOpenVIP2() {
        Intent intent = new Intent();

        if (Constant.isLogin) {
            intent.setClass(activity, OpenVIPActivity.class);

        } else {
            intent.setClass(activity, LoginActivity.class);
        }

        activity.startActivity(intent);
    }

    /**
     * Picks the benefits page from is_gift alone (1 gives PowerExplainActivity2, anything else
     * PowerExplainActivity1) and ignores is_member; jumpParseUrl calls this for "equity" and
     * "membersDetails.php" links.
     */
    public void goVIP() {
        Intent intent = new Intent();

        if (Constant.isLogin) {
            if (Constant.is_gift == 1) {

                intent.setClass(activity, PowerExplainActivity2.class);
            } else {

                intent.setClass(activity, PowerExplainActivity1.class);
            }
        } else {
            intent.setClass(activity, LoginActivity.class);
        }
        activity.startActivity(intent);
    }


    /**
     * 购物车
     ***/


    public void goShoppingCart() {
        // Opens the cart; jumpParseUrl uses it for "shoppingCat/index" links.
        if (Constant.isLogin) {
            Intent intent = new Intent(activity, ShoppingCartActivity.class);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        }
    }


    /**
     * 我的粉丝
     **/
    public void goMyFans() {
        // Opens the fans list behind the usual login check.
        if (Constant.isLogin) {
            Intent intent_order_details = new Intent(activity, MyFansActivity.class);
            activity.startActivity(intent_order_details);
        } else {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * 订单详情
     **/
    public void goOrderDetail(String order_no) {
        // Opens one order's details by order number, logging the number on the way.
        if (Constant.isLogin) {
            Intent intent_order_details = new Intent(activity, OrderDetailsActivity.class);
            intent_order_details.putExtra("ORDER_NO", order_no);
            Log.e("订单详情", "goOrderDetail: " + order_no);
            activity.startActivity(intent_order_details);
        } else {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * 订单列表
     **/
    public void goOrder(int page) {
        // page chooses the initial tab through CURR_POSITION, and the store id comes from the
        // shared Constant.StoreId at call time; jumpParseUrl passes Constant.Order.all.
        if (Constant.isLogin) {
            Intent intent = new Intent(activity, AllOrderActivity.class);
            intent.putExtra("CURR_POSITION", page);
            intent.putExtra("STORE_ID", Constant.StoreId);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        }
    }


    /**
     * 商品优惠券
     ***/
    public void goCoupon(String coupon_id) {
        // Opens the coupon claim screen for one coupon id; jumpParseUrl extracts that id from the
        // "couponid" parameter of "store_coupon.php" links.
        if (Constant.isLogin) {
            Intent intent_yhq = new Intent(activity, CouponRecieveActivity.class);
            intent_yhq.putExtra("coupon_id", coupon_id);
            activity.startActivity(intent_yhq);
        } else {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        }
    }

    /**优惠券**/
    public void goCouponUser() {
        // Opens the user's coupon list, with no coupon id attached.
        if (Constant.isLogin) {
            Intent intent_yhq = new Intent(activity, CouponUserActivity.class);
            activity.startActivity(intent_yhq);
        } else {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * 会员卡
     **/
    public void goVipCard() {
        // Opens the membership card screen behind the usual login check.
        if (Constant.isLogin) {
            Intent intent_yhq = new Intent(activity, MyMemberCardActivity.class);
            activity.startActivity(intent_yhq);
        } else {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        }

    }

    /**
     * 收货地址
     **/
    public void goReceiveGoodAddr() {
        // Opens address selection with a plain startActivity, so unlike editAddress and addAddress
        // no result returns to the caller.
        if (Constant.isLogin) {
            Intent intent = new Intent(activity, SwitchAddressActivity.class);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * 售后管理
     **/
    public void goAfterSale() {
        // Opens after-sales management behind the usual login check.
        if (Constant.isLogin) {
            Intent intent_dpgz = new Intent(activity, PersonalCenterShglActivity.class);
            activity.startActivity(intent_dpgz);
        } else {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * Opens any link in the in-app web view; there is no login check, so callers outside
     * jumpParseUrl reach it even when logged out.
     */
    public void jump(String title, String url, Boolean needRemoveTitle, Boolean needRemoveTail) {
        // The two flags are boxed Booleans passed straight into the intent; every call in this
        // class uses false for both.
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("NEED_REMOVE_TITLE", needRemoveTitle);
        intent.putExtra("NEED_REMOVE_TAIL", needRemoveTail);
        intent.putExtra("URL", url);
        intent.putExtra("TITLE", title);
        activity.startActivity(intent);
    }

    /**
     * Turns a link into a screen: empty links show a toast, logged-out users go to login, and
     * otherwise the first matching pattern below decides the target, with the web view as the
     * final fallback.
     */
    public void jumpParseUrl(String url, String title) {
        // This check runs before the login check, so a missing link gives a toast even for
        // logged-out users.
        if (url == null || url.equals("")) {
            ToastTools.showShort("没有设置地址");
            return;
        }
        int positionId;
        int positionStoreId;
        String id;
        // Both positions are computed once up front and reused by the "good.php" and
        // "store_subject_type.php" branches below; indexOf returns -1 when the text is absent.
        positionId = url.indexOf("?id=");
        positionStoreId = url.indexOf("&store_id=");
        Log.e("跳转链接111", "jumpParseUrl: " + url);
        // Every branch below is skipped for logged-out users, so none of them repeats the login
        // check beyond what the called methods already do.
        if (!Constant.isLogin) {
            goLogin();
            return;
        }
        // This product pattern is tested before the later "wap.php?c=product" branch, so such
        // links take the "&id=" parsing here.
        if (url.contains("c=product&a=index")) {
            int i = url.indexOf("&id=");
            int j = url.indexOf("&", i + 4);
            if (j < 0) {
                j = url.length();
            }
            // The id runs from just after "&id=" (4 characters) up to the next "&" or the end of
            // the link; for "...c=product&a=index&id=12&store_id=5" it gives "12".
            String proId = url.substring(i + 4, j);
            goProDetail(proId, "商品");

        } else if (url.contains("pay.php")) {
            String str = "";
            if (url.contains("?id=")) {
                int location = url.indexOf("?id=");
                // The order number is read as up to 23 characters after "?id=" (4 characters),
                // so "pay.php?id=" followed by a 23-character order number yields that number; a
                // shorter tail is taken whole. Without "?id=" an empty order number is passed on.
                str = url.substring(location + 4, Math.min(location + 4 + 23, url.length()));
            }
            goOrderPay(str);

        } else if (url.contains("home.php")) {
            // Only posts the event string "gohome"; whatever handles it is registered elsewhere
            // and no screen is started here.
            EventBusUtil.sendEvent("gohome");

        } else if (url.contains("/goodsCategory")) {
            // Posts the path itself as the event name, so the receiver must match this exact
            // string.
            EventBusUtil.sendEvent("/goodsCategory");

        } else if (url.contains("/product/recommend")) {
            EventBusUtil.sendEvent("/product/recommend");

        } else if (url.contains("equity") || url.contains("membersDetails.php")) {
            //会员
            goVIP();

        } else if (url.contains("store_coupon.php")) {
            //store_coupon.php?giveid=594&type=1
            //优惠券
            if (url.contains("couponid") && url.contains("?")) {
                Log.e("优惠券000", "jumpParseUrl: " + url);
                // The "?" is escaped as a character class because split takes a regex; str[1] is
                // the query after the first "?".
                String[] str = url.split("[?]");

                Log.e("优惠券111", "jumpParseUrl: " + str[1]);
                String[] split = str[1].split("&");

                if (split.length > 1) {
                    Log.e("优惠券222", "jumpParseUrl: " + split[1]);
                }

                boolean ifgourl = true;
                // The first parameter whose text contains "couponid" decides the coupon, and the
                // loop stops there. Its value is the text after the first "=", so "couponid=594"
                // gives "594"; a parameter with no value is passed over.
                for (String para : split) {
                    Log.e("优惠券", "para···: " + para);
                    if (para.contains("couponid") && para.split("=").length > 1) {
                        ifgourl = false;
                        String id0 = para.split("=")[1];
                        goCoupon(id0);
                        break;
                    }
                }


                // If no parameter supplied a coupon id, the whole link is shown in the web view.
                if (ifgourl) {
                    jump(title, url, false, false);
                }
            } else {
                jump(title, url, false, false);
            }
        } else if (url.contains("/user/order_")) {
            //我的订单
            goOrder(Constant.Order.all);

        } else if (url.contains("shopProduct/")) {
            //分类
            goProlist();

        } else if (url.contains("/shopList")) {
            //门店
            goPhysicalStore();

        } else if (url.contains("new_user.php")) {
            //超值购
            goNewEnjoy();

        } else if (url.contains("ucenter.php") || url.contains("mymembershipCenter")) {
            //个人中心
            goUserCenter();
        } else if (url.contains("shoppingCat/index")) {
            //购物车
            goShoppingCart();

        } else if (url.contains("home.php") || url.contains("wap.php?c=store")) {
            //首页
            goHomePage();

        } else if (url.contains("good.php") || url.contains("wap.php?c=product")) {

            // For "good.php?id=12&store_id=5", positionId points at "?id=", so the id is the text
            // between it (plus 4) and "&store_id=", giving "12", and the store id is everything
            // after "&store_id=" (10 characters), giving "5".
            if (url.contains("&store_id=")) {
                // The id is read relative to "?id=", so the product id must come first in the
                // query for this slice to hold only the id.
                id = url.substring(positionId + 4, positionStoreId);
                String storeId = url.substring(positionStoreId + 10);
                Intent intent = new Intent(activity, ProductDetailsActivity.class);
                intent.putExtra("PRODUCT_ID", id);
                intent.putExtra("PRODUCT_NAME", "商品");
                intent.putExtra("STORE_ID", storeId);
                activity.startActivity(intent);
            } else {
                // Without a store id the rest of the link after "?id=" becomes the product id, so
                // "good.php?id=12" gives "12".
                id = url.substring(positionId + 4);
                Intent intent = new Intent(activity, ProductDetailsActivity.class);
                intent.putExtra("PRODUCT_ID", id);
                intent.putExtra("PRODUCT_NAME", "商品");
                activity.startActivity(intent);
            }
        } else if (url.contains("store_subject_type.php")) {
            //分类
            id = url.substring(positionId + 4);
            // Shown in the web view with the original link and title.
            jump(title, url, false, false);

        } else if (title.equals(url)) {
            jump(title, url, false, false);

        } else if (url.contains("javascript: void(0)")) {
            // 空链接不跳转
        } else {
            // Any link that matches none of the patterns opens in the web view with both strip
            // flags off.
            jump(title, url, false, false);
        }
    }

}
