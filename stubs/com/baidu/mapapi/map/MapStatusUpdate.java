/*
 * Stand-in for Baidu map's MapStatusUpdate (map rendering is not rebuilt): the status a map is
 * moved to.
 */
package com.baidu.mapapi.map;

public final class MapStatusUpdate {

	final MapStatus status;

	MapStatusUpdate(MapStatus status) {
		this.status = status;
	}
}
