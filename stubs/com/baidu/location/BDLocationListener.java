/*
 * Stand-in for Baidu location's BDLocationListener (the device's location is not rebuilt): what
 * receives the located points.
 */
package com.baidu.location;

public interface BDLocationListener {

	void onReceiveLocation(BDLocation location);
}
