/*
 * Stand-in for Baidu map's BaiduMap (map rendering is not rebuilt): keeps the map's status, its
 * markers and its info window for the MapView that shows them, and calls the listeners the app
 * registers: status changes after each move to a new status (on the main thread, as after the
 * move's animation), map and marker taps from the MapView.
 */
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

	private final MapView mapView;
	MapStatus status = new MapStatus.Builder().build();
	final List<Marker> markers = new ArrayList<Marker>();
	InfoWindow infoWindow;
	OnMapClickListener mapClickListener;
	OnMarkerClickListener markerClickListener;
	private OnMapStatusChangeListener statusChangeListener;

	BaiduMap(MapView mapView) {
		this.mapView = mapView;
	}

	public MapStatus getMapStatus() {
		return status;
	}

	public void setMapStatus(MapStatusUpdate update) {
		if (update.status.sameAs(status)) {
			return;
		}
		status = update.status;
		mapView.requestLayout();
		mapView.invalidate();
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (statusChangeListener != null) {
					statusChangeListener.onMapStatusChangeStart(status);
					statusChangeListener.onMapStatusChange(status);
					statusChangeListener.onMapStatusChangeFinish(status);
				}
			}
		});
	}

	public void animateMapStatus(MapStatusUpdate update) {
		setMapStatus(update);
	}

	public Marker addOverlay(OverlayOptions options) {
		Marker marker = options.create();
		markers.add(marker);
		mapView.invalidate();
		return marker;
	}

	public void showInfoWindow(InfoWindow infoWindow) {
		hideInfoWindow();
		this.infoWindow = infoWindow;
		mapView.addView(infoWindow.view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT));
	}

	public void hideInfoWindow() {
		if (infoWindow != null) {
			mapView.removeView(infoWindow.view);
			infoWindow = null;
		}
	}

	public void setOnMapClickListener(OnMapClickListener listener) {
		mapClickListener = listener;
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		markerClickListener = listener;
	}

	public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
		statusChangeListener = listener;
	}

	public interface OnMapClickListener {
		void onMapClick(LatLng latLng);

		boolean onMapPoiClick(MapPoi mapPoi);
	}

	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	public interface OnMapStatusChangeListener {
		void onMapStatusChangeStart(MapStatus mapStatus);

		void onMapStatusChange(MapStatus mapStatus);

		void onMapStatusChangeFinish(MapStatus mapStatus);
	}
}
