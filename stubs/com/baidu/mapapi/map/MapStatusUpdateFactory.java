/*
 * Stand-in for Baidu map's MapStatusUpdateFactory (map rendering is not rebuilt).
 */
package com.baidu.mapapi.map;

public final class MapStatusUpdateFactory {

	public static MapStatusUpdate newMapStatus(MapStatus mapStatus) {
		return new MapStatusUpdate(mapStatus);
	}
}
