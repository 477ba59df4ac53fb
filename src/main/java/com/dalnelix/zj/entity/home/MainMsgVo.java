/*
 * Gathers every part of one main page payload into a single object: article, slider, category,
 * product, advert, nav, store and activity lists; two nested objects for share and site data; and
 * several URL strings. No field has an initializer, so each getter returns null for any part that
 * was never set. The object does no checking or copying: setters store the reference they get, and
 * getters return the same reference. Changes made through a returned list therefore show up in
 * this object, and any other holder of that list sees them too.
 */
package com.dalnelix.zj.entity.home;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

public class MainMsgVo extends BABaseVo {
    private List<ArticleList> article_list;
    /**
     * A text flag, not a boolean, so any value set comes back unchanged.
     */
    private String has_activity;
    private List<SliderActList> slider_act_list;
    /**
     * Single nested objects, unlike the list fields around them, so a missing part is null rather
     * than an empty list.
     */
    private ShareData share_data;
    private SiteInfo site_info;
    private List<ProductCategoryList> product_category_list;
    private List<ProductList> product_list;
    /**
     * Each of these six URL fields is an independent String with its own accessor pair. Nothing
     * checks or joins them.
     */
    private String unitary_url;
    private String seckill_url;
    private String crowdfunding_url;
    private String bargain_url;
    private String cutprice_url;
    private String lottery_url;
    private List<AdverListVo> adver_list;
    private List<SliderNavListVo> slider_nav_list;
    /**
     * activity_list and activity_recommend_list share the element type ActivityRecommendListVo but
     * are separate fields. Setting one never fills the other.
     */
    private List<ActivityRecommendListVo> activity_list;
    private List<StoreListVo> store_list;
    private List<ActivityRecommendListVo> activity_recommend_list;
    private String my_url;

    public List<ArticleList> getArticle_list() {
        return article_list;
    }

    public void setArticle_list(List<ArticleList> article_list) {
        this.article_list = article_list;
    }

    public String getHas_activity() {
        return has_activity;
    }

    public void setHas_activity(String has_activity) {
        this.has_activity = has_activity;
    }

    public List<SliderActList> getSlider_act_list() {
        return slider_act_list;
    }

    public void setSlider_act_list(List<SliderActList> slider_act_list) {
        this.slider_act_list = slider_act_list;
    }

    public List<ProductCategoryList> getProduct_category_list() {
        return product_category_list;
    }

    public void setProduct_category_list(List<ProductCategoryList> product_category_list) {
        this.product_category_list = product_category_list;
    }

    public List<ActivityRecommendListVo> getActivity_list() {
        return activity_list;
    }

    public void setActivity_list(List<ActivityRecommendListVo> activity_list) {
        this.activity_list = activity_list;
    }

    public List<ProductList> getProduct_list() {
        return product_list;
    }

    public void setProduct_list(List<ProductList> product_list) {
        this.product_list = product_list;
    }

    public ShareData getShare_data() {
        return share_data;
    }

    public void setShare_data(ShareData share_data) {
        this.share_data = share_data;
    }

    public SiteInfo getSite_info() {
        return site_info;
    }

    public void setSite_info(SiteInfo site_info) {
        this.site_info = site_info;
    }

    public String getUnitary_url() {
        return unitary_url;
    }

    public void setUnitary_url(String unitary_url) {
        this.unitary_url = unitary_url;
    }

    public String getSeckill_url() {
        return seckill_url;
    }

    public void setSeckill_url(String seckill_url) {
        this.seckill_url = seckill_url;
    }

    public String getCrowdfunding_url() {
        return crowdfunding_url;
    }

    public void setCrowdfunding_url(String crowdfunding_url) {
        this.crowdfunding_url = crowdfunding_url;
    }

    public String getBargain_url() {
        return bargain_url;
    }

    public void setBargain_url(String bargain_url) {
        this.bargain_url = bargain_url;
    }

    public String getCutprice_url() {
        return cutprice_url;
    }

    public void setCutprice_url(String cutprice_url) {
        this.cutprice_url = cutprice_url;
    }

    public String getLottery_url() {
        return lottery_url;
    }

    public void setLottery_url(String lottery_url) {
        this.lottery_url = lottery_url;
    }

    public List<AdverListVo> getAdver_list() {
        return adver_list;
    }

    public void setAdver_list(List<AdverListVo> adver_list) {
        this.adver_list = adver_list;
    }

    public List<SliderNavListVo> getSlider_nav_list() {
        return slider_nav_list;
    }

    public void setSlider_nav_list(List<SliderNavListVo> slider_nav_list) {
        this.slider_nav_list = slider_nav_list;
    }

    public List<StoreListVo> getStore_list() {
        return store_list;
    }

    public void setStore_list(List<StoreListVo> store_list) {
        this.store_list = store_list;
    }

    public List<ActivityRecommendListVo> getActivity_recommend_list() {
        return activity_recommend_list;
    }

    public void setActivity_recommend_list(List<ActivityRecommendListVo> activity_recommend_list) {
        this.activity_recommend_list = activity_recommend_list;
    }

    public String getMy_url() {
        return my_url;
    }

    public void setMy_url(String my_url) {
        this.my_url = my_url;
    }
}
