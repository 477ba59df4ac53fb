/*
 * Carries sharing data for the personal center: nickname, site name, a list of description
 * strings, an image string and two nested objects, share_conf and share_data. It adds only plain
 * accessors on top of whatever BABaseVo provides.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

public class PersonalCenterPttgVo extends BABaseVo {

    private String nickname;
    private String site_name;
    /**
     * The setter stores the caller's list reference without copying, so later changes to that list
     * show through getDesc_arr; it is null until set.
     */
    private List<String> desc_arr;
    private String image;
    private PersonalCenterPttgSCVo share_conf;
    private PersonalCenterPttgSDVo share_data;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSite_name() {
        return site_name;
    }

    public void setSite_name(String site_name) {
        this.site_name = site_name;
    }

    public List<String> getDesc_arr() {
        return desc_arr;
    }

    public void setDesc_arr(List<String> desc_arr) {
        this.desc_arr = desc_arr;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public PersonalCenterPttgSCVo getShare_conf() {
        return share_conf;
    }

    public void setShare_conf(PersonalCenterPttgSCVo share_conf) {
        this.share_conf = share_conf;
    }

    public PersonalCenterPttgSDVo getShare_data() {
        return share_data;
    }

    public void setShare_data(PersonalCenterPttgSDVo share_data) {
        this.share_data = share_data;
    }

}
