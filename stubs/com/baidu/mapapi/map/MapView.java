/*
 * Stand-in for Baidu map's MapView (map rendering is not rebuilt): a plain view that draws no
 * tiles; it shows its BaiduMap's markers and info window at their places around the map's centre
 * (metres per pixel = 2^(18 - zoom)), and a tap reports the marker under it, or else the point
 * under it, to the map's listeners.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

public class MapView extends FrameLayout {

	private static final double METRES_PER_DEGREE = 111320;

	private final BaiduMap map = new BaiduMap(this);

	public MapView(Context context) {
		this(context, null);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setWillNotDraw(false);
		setBackgroundColor(0xFFF5F3F0);
	}

	public BaiduMap getMap() {
		return map;
	}

	public void onResume() {
	}

	public void onPause() {
	}

	/**
	 * This only forgets the markers and the info window, where the SDK's onDestroy also releases
	 * the map itself; onResume and onPause above likewise do nothing here, unlike the SDK's.
	 */
	public void onDestroy() {
		map.markers.clear();
		map.hideInfoWindow();
	}

	private double metresPerPixel() {
		return Math.pow(2, 18 - map.status.zoom);
	}

	private double cosLatitude() {
		return Math.cos(Math.toRadians(map.status.target.latitude));
	}

	private PointF toScreen(LatLng point) {
		LatLng centre = map.status.target;
		double dx = (point.longitude - centre.longitude) * METRES_PER_DEGREE * cosLatitude() / metresPerPixel();
		double dy = (centre.latitude - point.latitude) * METRES_PER_DEGREE / metresPerPixel();
		return new PointF((float) (getWidth() / 2 + dx), (float) (getHeight() / 2 + dy));
	}

	private LatLng fromScreen(float x, float y) {
		LatLng centre = map.status.target;
		double dx = (x - getWidth() / 2) * metresPerPixel();
		double dy = (y - getHeight() / 2) * metresPerPixel();
		return new LatLng(centre.latitude - dy / METRES_PER_DEGREE,
				centre.longitude + dx / (METRES_PER_DEGREE * cosLatitude()));
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		InfoWindow infoWindow = map.infoWindow;
		if (infoWindow != null) {
			View view = infoWindow.view;
			PointF p = toScreen(infoWindow.position);
			int x = (int) p.x - view.getMeasuredWidth() / 2;
			int y = (int) p.y + infoWindow.yOffset - view.getMeasuredHeight();
			view.layout(x, y, x + view.getMeasuredWidth(), y + view.getMeasuredHeight());
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		for (Marker marker : map.markers) {
			Bitmap icon = BitmapFactory.decodeResource(getResources(), marker.icon.resourceId);
			if (icon != null) {
				PointF p = toScreen(marker.position);
				canvas.drawBitmap(icon, p.x - icon.getWidth() / 2, p.y - icon.getHeight(), null);
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// No drag or pinch moves the map here, unlike the SDK's view. Every touch is consumed, and
		// only the finger's lift acts, as a tap.
		if (event.getAction() != MotionEvent.ACTION_UP) {
			return true;
		}
		float reach = 24 * getResources().getDisplayMetrics().density;
		if (map.markerClickListener != null) {
			for (Marker marker : map.markers) {
				PointF p = toScreen(marker.position);
				if (Math.abs(event.getX() - p.x) < reach && event.getY() > p.y - 2 * reach && event.getY() < p.y) {
					map.markerClickListener.onMarkerClick(marker);
					return true;
				}
			}
		}
		if (map.mapClickListener != null) {
			map.mapClickListener.onMapClick(fromScreen(event.getX(), event.getY()));
		}
		return true;
	}
}
