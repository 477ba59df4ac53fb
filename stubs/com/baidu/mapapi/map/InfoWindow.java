/*
 * Stand-in for Baidu map's InfoWindow (map rendering is not rebuilt): a view shown above a point
 * of the map, raised by yOffset pixels (negative values raise it).
 */
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class InfoWindow {

	final View view;
	final LatLng position;
	final int yOffset;

	public InfoWindow(View view, LatLng position, int yOffset) {
		this.view = view;
		this.position = position;
		this.yOffset = yOffset;
	}
}
