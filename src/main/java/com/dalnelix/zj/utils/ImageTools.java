package com.dalnelix.zj.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Scaling, saving and deleting of the photos taken for uploads.
 */
public class ImageTools {

	public static Bitmap zoomBitmap(Bitmap bitmap, int width, int height) {
		// filter=true smooths the scaling. The aspect ratio changes unless width and height keep
		// it.
		return Bitmap.createScaledBitmap(bitmap, width, height, true);
	}

	/**
	 * Saves the bitmap as path/photoName.png.
	 */
	public static void savePhotoToSDCard(Bitmap photoBitmap, String path, String photoName) {
		File dir = new File(path);
		dir.mkdirs();
		// ".png" is appended to photoName, and an existing photo of that name is overwritten.
		File photoFile = new File(path, photoName + ".png");
		try {
			FileOutputStream out = new FileOutputStream(photoFile);
			photoBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.flush();
			out.close();
		} catch (IOException e) {
			// A failed write removes the partial file, so no broken picture stays behind.
			photoFile.delete();
			e.printStackTrace();
		}
	}

	/**
	 * Deletes path/fileName when it is a file.
	 */
	public static void deletePhotoAtPathAndName(String path, String fileName) {
		File file = new File(path, fileName);
		// isFile is false for folders and for missing paths, so these are left alone.
		if (file.isFile()) {
			file.delete();
		}
	}
}
