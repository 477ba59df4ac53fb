/*
 * Stand-in for Baidu location's LocationClientOption (the device's location is not rebuilt).
 */
package com.baidu.location;

public class LocationClientOption {

	int scanSpan;

	public void setScanSpan(int scanSpan) {
		this.scanSpan = scanSpan;
	}
}
