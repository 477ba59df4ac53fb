/*
 * Holds one detail record of fourteen fields. These are the product's image, name, pro_price,
 * pro_num and sku_data; the images list, content, type_txt, phone and nickname; status_txt and
 * platform_content; and dateline and complete_dateline as strings.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

public class PersonalCenterWdwqXqRVo extends BABaseVo {
    /**
     * A list of image strings, separate from the single image field below; null when never filled.
     */
    private List<String> images;
    private String status_txt;
    private String pro_price;
    private String dateline;
    private String type_txt;
    private String phone;
    private String content;
    private String image;
    private String name;
    private List<ShopPersonalCenterFxddxxSkuVo> sku_data;
    private String pro_num;
    private String nickname;
    private String platform_content;
    /**
     * Kept as text like dateline, so ordering or durations need parsing by the caller.
     */
    private String complete_dateline;

    public List<String> getImages() {
        return images;
    }

    public String getStatus_txt() {
        return status_txt;
    }

    public String getPro_price() {
        return pro_price;
    }

    public String getDateline() {
        return dateline;
    }

    public String getType_txt() {
        return type_txt;
    }

    public String getPhone() {
        return phone;
    }

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public List<ShopPersonalCenterFxddxxSkuVo> getSku_data() {
        return sku_data;
    }

    public String getPro_num() {
        return pro_num;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPlatform_content() {
        return platform_content;
    }

    public String getComplete_dateline() {
        return complete_dateline;
    }
}
