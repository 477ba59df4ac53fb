/*
 * Opens the area database as one instance per process and creates its single table of three text
 * columns on first open.
 */
package com.dalnelix.zj.utils.address;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The local database of the area table (provinces, cities, districts) that the splash screen fills
 * from assets/area.txt.
 */
public class MyHelper extends SQLiteOpenHelper {

	public static final String DB_NAME = "area.db";
	public static final String TABLE_AREA = "area";
	public static final String PCODE = "pcode";
	public static final String NAME = "name";
	public static final String PARENT = "parent";

	private static MyHelper instance;

	private MyHelper(Context context) {
		super(context, DB_NAME, null, 1);
	}

	/**
	 * Synchronized lazy creation keeps one helper per process, and the application context is
	 * stored so the static field holds no activity.
	 */
	public static synchronized MyHelper getInstance(Context context) {
		if (instance == null) {
			instance = new MyHelper(context.getApplicationContext());
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + TABLE_AREA + " (" + PCODE + " TEXT, " + NAME + " TEXT, " + PARENT + " TEXT)");
	}

	/**
	 * The schema version is 1 and upgrades do nothing, so raising the version would keep the old
	 * table unchanged.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
