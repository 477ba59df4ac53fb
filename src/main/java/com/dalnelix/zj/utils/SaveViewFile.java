package com.dalnelix.zj.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Renders a view (a poster, a QR code card) to a PNG file in the pictures folder.
 */
public class SaveViewFile {

	/**
	 * Draws the view into a bitmap and writes it to Pictures/&lt;time&gt;.png; returns the file's
	 * path. With toGallery the picture is announced to the gallery and the user is told it was
	 * saved; without it the file is only written (for sharing).
	 */
	public static String saveImageToGallery(Context context, View view, boolean toGallery) {
		// Copies the view at its current size. It must be laid out, because a zero width or height
		// makes createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		dir.mkdirs();
		// The name holds the time, so each save makes a new file.
		File file = new File(dir, System.currentTimeMillis() + ".png");
		try {
			FileOutputStream out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.flush();
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
			ToastTools.showShort("保存失败");
			// The path is returned even when the write failed.
			return file.getAbsolutePath();
		}
		if (toGallery) {
			// The media scan makes the picture appear in the gallery.
			context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
			ToastTools.showShort("图片已保存到相册");
		}
		return file.getAbsolutePath();
	}
}
