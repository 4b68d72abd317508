package com.bramerel.blocks.collage.grid.filter;

import android.graphics.Bitmap;
import android.os.Environment;

import com.bramerel.blocks.collage.grid.BlockConfig;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Writes finished collages into the creations folder, which the launcher opens as My Creations.
 */
public class PhotoSaver {
	/**
	 * Writes bitmap as the PNG name + ".png". width and height are the stage's size before
	 * trimming; the PNG keeps the bitmap's own size. Returns whether the file was written.
	 */
	public static boolean saveBitmap(Bitmap bitmap, int width, int height, String name) {
		File dir = new File(Environment.getExternalStorageDirectory() + "/dcim/" + BlockConfig.appTitle);
		if (!dir.exists())
			dir.mkdirs();
		try {
			FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"));
			boolean written = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			return written;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
}
