/*
 * Stand-in for Baidu map's BitmapDescriptor (map rendering is not rebuilt): a marker picture,
 * kept as its drawable resource.
 */
package com.baidu.mapapi.map;

public final class BitmapDescriptor {

	final int resourceId;

	BitmapDescriptor(int resourceId) {
		this.resourceId = resourceId;
	}
}
