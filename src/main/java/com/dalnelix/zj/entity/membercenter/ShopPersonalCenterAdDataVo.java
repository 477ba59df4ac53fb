/*
 * Describes the advert block of a personal-center page: a text flag, a text position and a list of
 * ad items. Each value is stored and returned exactly as set. has_ad and the list are independent,
 * so the flag text does not force the list to be present or non-empty.
 */
package com.dalnelix.zj.entity.membercenter;

import com.dalnelix.zj.entity.ShopPersonalCenterAdDataCustomFieldAdLlistItemVo;
import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

public class ShopPersonalCenterAdDataVo extends BABaseVo {
    /**
     * Text rather than boolean. Callers that branch on it must compare strings, and null is
     * possible when the value was never set.
     */
    private String has_ad;
    private String ad_position;
    /**
     * The element type comes from the root entity package, not from membercenter. The getter
     * returns this list reference directly.
     */
    private List<ShopPersonalCenterAdDataCustomFieldAdLlistItemVo> custom_field_ad_list;

    public String getHas_ad() {
        return has_ad;
    }

    public void setHas_ad(String has_ad) {
        this.has_ad = has_ad;
    }

    public String getAd_position() {
        return ad_position;
    }

    public void setAd_position(String ad_position) {
        this.ad_position = ad_position;
    }

    public List<ShopPersonalCenterAdDataCustomFieldAdLlistItemVo> getCustom_field_ad_list() {
        return custom_field_ad_list;
    }

    public void setCustom_field_ad_list(List<ShopPersonalCenterAdDataCustomFieldAdLlistItemVo> custom_field_ad_list) {
        this.custom_field_ad_list = custom_field_ad_list;
    }
}
