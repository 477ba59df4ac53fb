/*
 * Holds one cell of a cube layout: its colspan, rowspan, x and y, plus url, act_id and image. All
 * are text, including the spans and coordinates, so callers must parse them before any arithmetic.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class ContentCubeListVo extends BABaseVo {
    private String colspan;
    private String rowspan;
    private String x;
    private String y;
    private String url;
    private String act_id;
    private String image;

    public String getColspan() {
        return colspan;
    }

    public String getRowspan() {
        return rowspan;
    }

    public String getX() {
        return x;
    }

    public String getY() {
        return y;
    }

    public String getUrl() {
        return url;
    }

    public String getAct_id() {
        return act_id;
    }

    public String getImage() {
        return image;
    }
}
