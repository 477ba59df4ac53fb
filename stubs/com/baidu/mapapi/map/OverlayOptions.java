/*
 * Stand-in for Baidu map's OverlayOptions (map rendering is not rebuilt): what is added to a map.
 */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

	abstract Marker create();
}
