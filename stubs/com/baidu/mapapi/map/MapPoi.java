/*
 * Stand-in for Baidu map's MapPoi (map rendering is not rebuilt): a point of interest on the map
 * tiles. The stand-in map draws no tiles, so none is ever tapped.
 */
package com.baidu.mapapi.map;

public class MapPoi {
}
