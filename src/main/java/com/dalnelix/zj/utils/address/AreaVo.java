package com.dalnelix.zj.utils.address;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

/**
 * One row of the area table: a province, city or district with its code and the code of the
 * level above (0 for a province).
 */
public class AreaVo {

	private String pcode;
	private String name;
	private String parent;

	public AreaVo() {
	}

	public AreaVo(String pcode, String name, String parent) {
		this.pcode = pcode;
		this.name = name;
		this.parent = parent;
	}

	public String getPcode() {
		return pcode;
	}

	public String getName() {
		return name;
	}

	/**
	 * Inserts vo into the area table of db.
	 */
	public void addd(MyHelper helper, SQLiteDatabase db, AreaVo vo) {
		ContentValues values = new ContentValues();
		values.put(MyHelper.PCODE, vo.pcode);
		values.put(MyHelper.NAME, vo.name);
		values.put(MyHelper.PARENT, vo.parent);
		// The table has no key or unique column, so adding the same area twice stores two rows.
		db.insert(MyHelper.TABLE_AREA, null, values);
	}
}
