/*
 * Reads area rows through the shared MyHelper database by matching the parent column against a
 * code; provinces are the rows whose parent is "0".
 */
package com.dalnelix.zj.utils.address;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the area table: the provinces, and the cities or districts under a code.
 */
public class DatabaseUtil {

	private MyHelper helper;

	public DatabaseUtil(Context context) {
		helper = MyHelper.getInstance(context);
	}

	public List<AreaVo> queryProvince() {
		return queryCityOrArea("0");
	}

	public List<AreaVo> queryCityOrArea(String pcode) {
		List<AreaVo> list = new ArrayList<AreaVo>();
		// Returns each matching row in cursor order, with no sort; an unknown code gives an empty
		// list, not null.
		Cursor cursor = helper.getReadableDatabase().query(MyHelper.TABLE_AREA,
				new String[]{MyHelper.PCODE, MyHelper.NAME, MyHelper.PARENT},
				MyHelper.PARENT + "=?", new String[]{pcode}, null, null, null);
		while (cursor.moveToNext()) {
			list.add(new AreaVo(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
		}
		cursor.close();
		return list;
	}
}
