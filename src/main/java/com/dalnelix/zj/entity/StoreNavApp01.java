/*
 * Combines a Nav with a list of NavData01 entries, both held as given by plain getter and setter
 * pairs and null until set.
 */
package com.dalnelix.zj.entity;

import com.dalnelix.zj.entity.base.BABaseVo;

import java.util.List;

public class StoreNavApp01 extends BABaseVo {

    private Nav nav;
    private List<NavData01> navData;

    public Nav getNav() {
        return nav;
    }

    public void setNav(Nav nav) {
        this.nav = nav;
    }

    public List<NavData01> getNavData() {
        return navData;
    }

    public void setNavData(List<NavData01> navData) {
        this.navData = navData;
    }


}
