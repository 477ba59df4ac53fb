/*
 * Holds a fans_arr object and two String arrays, count_str and day_str, with plain accessors and
 * no logic.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

/**
 * 个人中心--我的俱乐部--我的粉丝
 */

public class ShopPersonalCenterWdfsVo extends BABaseVo {

    private ShopPersonalCenterWdfsFAVo fans_arr;
    /**
     * Both arrays are stored and returned as the same instances, not copies, and nothing checks
     * that their lengths are equal, so code reading them by a shared index must check both bounds.
     */
    private String[] count_str;
    private String[] day_str;

    public ShopPersonalCenterWdfsFAVo getFans_arr() {
        return fans_arr;
    }

    public void setFans_arr(ShopPersonalCenterWdfsFAVo fans_arr) {
        this.fans_arr = fans_arr;
    }

    public String[] getCount_str() {
        return count_str;
    }

    public void setCount_str(String[] count_str) {
        this.count_str = count_str;
    }

    public String[] getDay_str() {
        return day_str;
    }

    public void setDay_str(String[] day_str) {
        this.day_str = day_str;
    }
}
