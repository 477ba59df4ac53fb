/*
 * Static point-in-polygon test over LatlngBean vertices; it keeps no state between calls.
 */
package com.dalnelix.zj.entity;

import java.util.List;

/**
 * 判断坐标点是否在多边形配送区域内
 */
public class PointUtils {

    /**
     * 射线法：从点向东引一条射线，与多边形各边相交次数为奇数则在区域内
     */
    public static boolean IsPtInPoly(LatlngBean point, List<LatlngBean> pts) {
        boolean inside = false;
        int n = pts.size();
        // j trails i, so the first pass checks the closing edge from the last vertex to the first;
        // an empty list returns false.
        for (int i = 0, j = n - 1; i < n; j = i++) {
            LatlngBean p1 = pts.get(i);
            LatlngBean p2 = pts.get(j);
            // The division runs only after the latitude test passes, so its divisor is never zero.
            if ((p1.getLat() > point.getLat()) != (p2.getLat() > point.getLat())
                    && point.getLng() < (p2.getLng() - p1.getLng()) * (point.getLat() - p1.getLat()) / (p2.getLat() - p1.getLat()) + p1.getLng()) {
                inside = !inside;
            }
        }
        return inside;
    }
}
