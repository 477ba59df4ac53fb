/*
 * Holds five read-only strings: image, name, type_name, count and juli. count is text, so sorting
 * or sums need parsing first.
 */
package com.dalnelix.zj.entity.homenearbyactivity;

import com.dalnelix.zj.entity.base.BABaseVo;

public class ActivityNearbyList extends BABaseVo {
    private String image;
    private String name;
    private String type_name;
    private String count;
    private String juli;

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getType_name() {
        return type_name;
    }

    public String getCount() {
        return count;
    }

    public String getJuli() {
        return juli;
    }
}
