/*
 * Groups the callback interfaces that controllers use to hand asynchronous server results back to
 * their callers. Each nested interface pairs a success method with a failure method. The success
 * method receives a parsed entity, a JsonObject, a string or an entity's nested bean. The failure
 * method takes either a message string or nothing. In the code shown, GiftController drives the
 * membership group, passing the first parsed list element to success and the xUtils failure
 * message to the failure method.
 */
package com.dalnelix.zj.controller;

import com.google.gson.JsonObject;
import com.dalnelix.zj.entity.AccountDetail;
import com.dalnelix.zj.entity.AccountOverview;
import com.dalnelix.zj.entity.BaiduAddress;
import com.dalnelix.zj.entity.BaiduPoi;
import com.dalnelix.zj.entity.BargainFirst;
import com.dalnelix.zj.entity.BarginDetailModal;
import com.dalnelix.zj.entity.BuyProductVo;
import com.dalnelix.zj.entity.CashMoney;
import com.dalnelix.zj.entity.CashWithdrawal;
import com.dalnelix.zj.entity.Coupon;
import com.dalnelix.zj.entity.DrawlCashList;
import com.dalnelix.zj.entity.GetAppUrl;
import com.dalnelix.zj.entity.MainShareIsMember;
import com.dalnelix.zj.entity.Myfans;
import com.dalnelix.zj.entity.NewGuide;
import com.dalnelix.zj.entity.NewSpecial;
import com.dalnelix.zj.entity.OpenVip;
import com.dalnelix.zj.entity.OpenVipGet;
import com.dalnelix.zj.entity.OpenVipNotice;
import com.dalnelix.zj.entity.OrderBean;
import com.dalnelix.zj.entity.PersonalCenterMsg;
import com.dalnelix.zj.entity.PresaleDetail;
import com.dalnelix.zj.entity.ProList;
import com.dalnelix.zj.entity.SeckillModal;
import com.dalnelix.zj.entity.SharePosterMsg;
import com.dalnelix.zj.entity.ShoppingCartVo;
import com.dalnelix.zj.entity.TuanModal;
import com.dalnelix.zj.entity.WholesaleListBean;
import com.dalnelix.zj.entity.home.HomeNav;

import java.util.List;

/**
 * Interface members are implicitly public and static, so each nested type can be implemented as
 * IServiece.IOpenVip without any instance of IServiece.
 */
public interface IServiece {
    interface IStoreShare{
        void onSuccess(NewGuide guide);
        void onFailure();
    }

    interface IShowCartBtn{
        void showCartBtn();
        void onFailure(String jsonStr);

    }

    interface IShowShoppingView{
        /**
         * start receives a boolean before the cart is shown, and showCartView later receives a
         * cart id together with the product entity.
         */
        void start(boolean shouldToCart);
        void showCartView(String cartId,BuyProductVo buyProductVo);
        void onFailure(String jsonStr);
    }

    interface IGetAddrsByWord{
        void onSuccess(List<BaiduAddress.ResultsBean> poilist);
        void onFailure(String jsonStr);
    }

    interface IGetPoiAddrs{
        void onSuccess(BaiduPoi.ResultBean poi);
        void onFailure(String jsonStr);
    }

    interface IMainTab{
        void onFailure(String jsonStr);
        void onSuccess(HomeNav navs);
    }

    interface ICoupon {
        void onFailure(String jsonStr);
        void onSuccess(Coupon coupon);
    }

    interface IMainMsg {
        void onFailure(String jsonStr);
        void onSuccess(JsonObject object);
    }


    interface IString{
        /**
         * Both methods take a String; success's parameter is named jsonObject but holds plain
         * text, not a parsed object.
         */
        void success(String jsonObject);
        void faied(String error);
    }


    interface INewGuide{
        void onSuccess(NewGuide newGuide);
        void onFailure();
    }

    /**
     * Same shape as IString, except that success receives an already parsed JsonObject.
     */
    interface IJson{
        void success(JsonObject object);
        void faied(String error);
    }

    interface INewSpecial{
        void onSuccess(NewSpecial newGuide);
        void onFailure();
    }

    interface IIsMember{
        void onSuccess(MainShareIsMember newGuide);
        void onFailure();
    }

    interface ISharePosterMsg{
        void onSuccess(SharePosterMsg newGuide);
        void onFailure();
    }

    //-------礼包会员控制接口--------
    interface IOpenVip{
        /**
         * getOpenVip passes element 0 of the parsed OpenVip list without a null check, and failed
         * receives the HTTP failure message.
         */
        void success(OpenVip calculator);
        void failed(String error);
    }

    interface ICalculator{
        /**
         * getVipCalculator delivers only the counter_img string of the first OpenVipCalculator,
         * not the entity itself.
         */
        void success(String icon);
        void error(String error);
    }

    interface IGetVip{
        void success(OpenVipGet vip);
        /**
         * The failure method is spelled faild here and in IVipNotice and IGetfans, failed in
         * IOpenVip and IAccountOverview, and error in ICalculator; each implementation must match
         * its own spelling.
         */
        void faild(String error);
    }

    interface IVipNotice{
        void success(OpenVipNotice notice);
        void faild(String error);
    }

    interface IAccountOverview{
        /**
         * getAccountOverView calls success only with a non-null first entry, and failed only on
         * transport failure.
         */
        void success(AccountOverview account);
        void failed(String error);
    }


    interface IPresaleDetail{
        void onSuccess(PresaleDetail detail);
        void onFailure(String str);
    }

    interface ITuanDetail{
        void onSuccess(TuanModal tuan);
        void onFailure(String str);
    }

    interface ISeckillDetail{
        void onSuccess(SeckillModal seckillModal);
        void onFailure(String str);
    }

    interface IBarginDetail{
        /**
         * Success delivers two objects in one call, a bargain detail and an order.
         */
        void onSuccess(BarginDetailModal barginDetailModal, OrderBean orderBean);
        void onFailure(String str);
    }

    interface ICashNum{
        void onSuccess(CashWithdrawal cash);
        void onFailure(String str);
    }

    interface IDrawlCash{
        /**
         * These receive the nested ErrMsgBean rather than the outer DrawlCashList, and failure
         * carries no message; IAccountDetail and IPersonalMsg follow the same pattern.
         */
        void onSuccess(DrawlCashList.ErrMsgBean drawlCash);
        void onFailure();
    }

    interface IAccountDetail{
        void onSuccess(AccountDetail.ErrMsgBean accountDetail);
        void onFailure();
    }

    interface ICashMoney{
        void onSuccess(CashMoney cashMoney);
        void onFailure(String str);
    }

    interface IPersonalMsg{
        void onSuccess(PersonalCenterMsg.ErrMsgBean personalMsg);
        void onFailure();
    }

    interface IGetfans{
        void success(Myfans myfans);
        void faild(String error);
    }

    interface IWholeList{
        void onSuccess(WholesaleListBean wholesaleList);
        void onFailure(String str);
    }

    interface IProList{
        void onSuccess(ProList proList);
        void onFailure(String str);
    }

    interface IBargainFirst{
        void onSuccess(BargainFirst bargainFirst);
        void onFailure(String str);
    }

    interface IShoppingCart{
        void onSuccess(ShoppingCartVo shoppingCart);
        void onFailure(String str);

    }

    interface IAPPUrl{
        /**
         * Success receives a GetAppUrl entity, and failure receives a string.
         */
        void onSuccess(GetAppUrl appUrl);
        void onFailure(String str);

    }
}
