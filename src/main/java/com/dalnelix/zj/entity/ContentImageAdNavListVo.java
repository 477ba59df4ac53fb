/*
 * Holds one image entry with its image, url, title and act_id texts. Its height and width are
 * integers, unlike the max_height and max_width texts of ContentImageAdVo.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class ContentImageAdNavListVo extends BABaseVo {
    private String image;
    private String url;
    private String title;
    private String act_id;
    private int height;
    private int width;

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getAct_id() {
        return act_id;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }
}
