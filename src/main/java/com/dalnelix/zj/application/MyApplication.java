package com.dalnelix.zj.application;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.dalnelix.zj.activity.LoginActivity;
import com.dalnelix.zj.constants.Constant;

/**
 * The application: keeps the instance for code without a Context and the one Baidu
 * LocationClient that the screens share; each location it reports is kept in Constant.
 */
public class MyApplication extends Application {

	private static MyApplication instance;

	public LocationClient mLocationClient;

	public static MyApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Set first so getInstance and goLogin work. It stays null until onCreate runs.
		instance = this;
		mLocationClient = new LocationClient(this);
		// Each reported location overwrites Constant.latitude and lontitude. This only registers
		// the listener and does not start the client.
		mLocationClient.registerLocationListener(new BDLocationListener() {
			@Override
			public void onReceiveLocation(BDLocation location) {
				Constant.latitude = location.getLatitude();
				Constant.lontitude = location.getLongitude();
			}
		});
	}

	/**
	 * Opens the login screen over a new task, as the session has ended.
	 */
	public static void goLogin() {
		Constant.isLogin = false;
		Intent intent = new Intent(instance, LoginActivity.class);
		// NEW_TASK is required to start an activity from the application context. CLEAR_TASK drops
		// the existing back stack, so Back cannot return to it.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		instance.startActivity(intent);
	}

	public String getVersionName() {
		try {
			return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// An unknown package yields an empty name instead of throwing.
			return "";
		}
	}
}
