/*
 * Stand-in for Baidu map's BitmapDescriptorFactory (map rendering is not rebuilt).
 */
package com.baidu.mapapi.map;

public class BitmapDescriptorFactory {

	public static BitmapDescriptor fromResource(int resourceId) {
		return new BitmapDescriptor(resourceId);
	}
}
