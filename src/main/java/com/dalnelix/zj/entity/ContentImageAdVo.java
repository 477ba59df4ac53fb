/*
 * Holds an image block: its image_type, image_size, max_height and max_width as text, and its list
 * of ContentImageAdNavListVo entries. Each entry's height and width are integers, while these
 * maxima are text.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

public class ContentImageAdVo extends BABaseVo {
    private String image_type;
    private List<ContentImageAdNavListVo> nav_list;
    private String max_height;
    private String max_width;
    private String image_size;

    public String getImage_type() {
        return image_type;
    }

    public List<ContentImageAdNavListVo> getNav_list() {
        return nav_list;
    }

    public String getMax_height() {
        return max_height;
    }

    public String getMax_width() {
        return max_width;
    }

    public String getImage_size() {
        return image_size;
    }
}
