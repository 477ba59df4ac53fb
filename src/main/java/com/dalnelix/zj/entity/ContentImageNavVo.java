/*
 * Holds one image navigation entry: an integer height with image, title, url and act_id texts, all
 * readable only through getters.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class ContentImageNavVo extends BABaseVo {
    private int height;
    private String image;
    private String title;
    private String url;
    private String act_id;

    public int getHeight() {
        return height;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getAct_id() {
        return act_id;
    }
}
