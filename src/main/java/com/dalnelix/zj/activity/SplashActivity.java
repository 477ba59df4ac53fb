/*
 * Shows the splash layout, records the screen size and asks for storage, location and phone-state
 * permissions. Once they are granted, it starts location updates and opens the login screen one
 * second later. On the first launch it also imports the bundled city list into SQLite on a
 * background thread. The import and the delayed navigation run independently, so the splash screen
 * can close before the import finishes.
 */
package com.dalnelix.zj.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.dalnelix.zj.R;
import com.dalnelix.zj.activity.base.BABaseActivity;
import com.dalnelix.zj.application.MyApplication;
import com.dalnelix.zj.constants.Constant;
import com.dalnelix.zj.utils.Logs;
import com.dalnelix.zj.utils.SharedPreferenceUtil;
import com.dalnelix.zj.utils.address.AreaVo;
import com.dalnelix.zj.utils.address.MyHelper;

import java.io.InputStream;

import org.apache.http.util.EncodingUtils;

/**
 * 启动页
 */
public class SplashActivity extends BABaseActivity {

	private LocationClient mLocationClient;
	/**
	 * Handles the delayed message 1 sent from permissionSuccess and ignores any other message.
	 * Because it is created without a looper argument, it uses the looper of the thread that
	 * builds the activity, so startActivity and finish run on the main thread.
	 */
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				Intent intent = new Intent(activity, LoginActivity.class);
				startActivity(intent);
				// Finishing removes the splash from the back stack, so Back from the login screen
				// does not return here.
				finish();
			}
		}
	};
	/**
	 * Becomes true only after the last element of the city array has been inserted and the
	 * transaction committed, and that gates the one-time preference update in loadCity.
	 */
	private boolean isUpdateTime = false;

	@Override
	protected int getContentLayout() {
		return R.layout.activity_splash;
	}

	@Override
	protected void initGui() {
		WindowManager wm = (WindowManager) activity
				.getSystemService(Context.WINDOW_SERVICE);
		// Stored in global Constant fields for other screens to read, as the default display size
		// in pixels.
		Constant.width = wm.getDefaultDisplay().getWidth();
		Constant.height = wm.getDefaultDisplay().getHeight();
	}

	@Override
	protected void initAction() {
	}

	@Override
	protected void initData() {
		requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
				Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE});
	}

	@Override
	protected void permissionSuccess() {
		super.permissionSuccess();
		startLocation();
		// The preference defaults to true, so a fresh install imports the cities and loadCity
		// writes false once the import completes, letting later launches skip it. Running it off
		// the UI thread keeps the database work from blocking the splash.
		new Thread(new Runnable() {
			@Override
			public void run() {
				if (SharedPreferenceUtil.getInfoFromShared("IS_FIRST_LOAD_CITY", true)) {
					loadCity();
				}
			}
		}).start();
		// Navigation fires after 1000 ms whether or not the location fix or the city import has
		// finished.
		mHandler.sendEmptyMessageDelayed(1, 1000);
	}

	private void startLocation() {
		Logs.i("TAG", "开启百度地图定位功能");
		// Reuses the client held by the application instance, so the options set in initLocation
		// apply to that shared client.
		mLocationClient = ((MyApplication) getApplication()).mLocationClient;
		initLocation();
		mLocationClient.start();
		mLocationClient.requestLocation();
	}

	private void initLocation() {
		LocationClientOption option = new LocationClientOption();
		// Interval in milliseconds between location requests while the client runs.
		option.setScanSpan(1000);
		mLocationClient.setLocOption(option);
	}

	private void loadCity() {

		long t1 = System.currentTimeMillis();

		MyHelper helper = MyHelper.getInstance(activity.getBaseContext());
		SQLiteDatabase dataBase = helper.getWritableDatabase();

		AreaVo dao = new AreaVo();
		// 读取本地文件数据
		JsonElement jsonElement = new JsonParser().parse(readFromAsset("area.txt"));
		// 判断解析的JsonElement是否是JsonArray

		if (jsonElement.isJsonArray()) {
			Logs.e("TAG", "jsonElement.isJsonArray()");
			// 将JsonElement转换为JsonArray
			JsonArray jsonArray = new JsonParser().parse(jsonElement.toString())
					.getAsJsonArray();

			// All inserts share one transaction, which is committed only when the loop reaches the
			// last array element.
			dataBase.beginTransaction();
			for (int i = 0; i < jsonArray.size(); i++) {
				JsonElement ele = (JsonElement) jsonArray.get(i);
				if (ele.isJsonArray()) {

					JsonArray jsonArray02 = new JsonParser()
							.parse(ele.toString()).getAsJsonArray();

					// toString of a JSON string value keeps its surrounding quotes, and cutting
					// the first and last character removes them, e.g. the text "abc" with quotes
					// becomes abc.
					String txt = jsonArray02.get(1).toString()
							.substring(1, jsonArray02.get(1).toString().length() - 1);
					dao.addd(helper, dataBase, new AreaVo(jsonArray02.get(0).toString(), txt,
							jsonArray02.get(2).toString()));

					Logs.e("TAG", "数据---" + jsonArray02.get(0).toString() + "---插入成功>>>>>" + i);

					/**
					 * 表明数据插入完成： 1.改变isUpdateTime状态为true 2.调用setTransactionSuccessful方法
					 * 3.调用endTransaction方法
					 */
					if (i == jsonArray.size() - 1) {
						dataBase.setTransactionSuccessful();
						dataBase.endTransaction();
						isUpdateTime = true;
					} else {
						isUpdateTime = false;
					}
				}
				/**
				 * 数据插入完成后，标记城市数据已加载
				 */
				if (isUpdateTime) {
					// For an array of 3 elements, this runs once, on the pass where i is 2, right
					// after the commit.
					long t2 = System.currentTimeMillis();

					// Writing false here makes the check in permissionSuccess skip the import on
					// later launches.
					SharedPreferenceUtil.setInfoToShared("IS_FIRST_LOAD_CITY", false);
					Logs.e("TAG", "通讯录插入数据完成，总条数：" + jsonArray.size() + " | 总耗时："
							+ (t2 - t1));
				}
			}
		}
	}

	/**
	 * 解析assets文件数据
	 */
	public String readFromAsset(String asset_name) {
		String res = "";
		try {
			// available() is taken as the whole asset size and a single read fills the buffer. Any
			// exception is printed and the method then returns the empty string.
			InputStream in = getResources().getAssets().open(asset_name);
			int length = in.available();
			byte[] buffer = new byte[length];
			in.read(buffer);
			res = EncodingUtils.getString(buffer, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return res;
	}

}
