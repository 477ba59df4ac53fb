/*
 * Stand-in for Baidu location's LocationClient (the device's location is not rebuilt): once
 * started, start() and each requestLocation() report to the registered listeners, on the main
 * thread, the location given in the system properties location.latitude and location.longitude.
 * Without them the report is a failed one, whose coordinates are 4.9E-324 as the real client's
 * are when the device finds no position. The device never moves here, so the scan span brings no
 * further reports.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();
	private boolean started;

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void start() {
		started = true;
		requestLocation();
	}

	public void stop() {
		started = false;
	}

	public int requestLocation() {
		if (!started) {
			return 1;
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				BDLocation location = new BDLocation(
						Double.parseDouble(System.getProperty("location.latitude", "" + Double.MIN_VALUE)),
						Double.parseDouble(System.getProperty("location.longitude", "" + Double.MIN_VALUE)));
				if (started) {
					for (BDLocationListener listener : listeners) {
						listener.onReceiveLocation(location);
					}
				}
			}
		});
		return 0;
	}
}
