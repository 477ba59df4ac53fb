package com.dalnelix.zj.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes pictures to the camera folder on external storage (/sdcard/DCIM/Camera).
 */
public class FileUtil {

	/**
	 * Saves the bitmap as PNG under DCIM/Camera with the given file name and returns the file.
	 */
	public static File saveBitmap(Context context, String fileName, Bitmap bitmap) {
		File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
		// The result is ignored; an existing folder also returns false.
		dir.mkdirs();
		File file = new File(dir, fileName);
		try {
			// An existing file with the same name is overwritten.
			FileOutputStream out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.flush();
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return file;
	}
}
