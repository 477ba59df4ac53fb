/*
 * Holds a category list together with a text field, both null until set. Unlike its siblings, it
 * does not extend BABaseVo.
 */
package com.dalnelix.zj.entity.classify;

import java.util.List;

/**
 * Having no Serializable supertype or interface, instances of this class cannot be written by Java
 * serialization.
 */
public class ClassifyVoAll{
	 
    private List<ClassifyVo01> cat_list;
    private String platform_wechat_qrcode;

    public List<ClassifyVo01> getCat_list() {
        return cat_list;
    }

    public void setCat_list(List<ClassifyVo01> cat_list) {
        this.cat_list = cat_list;
    }

    public String getPlatform_wechat_qrcode() {
        return platform_wechat_qrcode;
    }

    public void setPlatform_wechat_qrcode(String platform_wechat_qrcode) {
        this.platform_wechat_qrcode = platform_wechat_qrcode;
    }
}
