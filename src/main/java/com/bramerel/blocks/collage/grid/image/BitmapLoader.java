/*
 * Decodes an image file into a bitmap that is shrunk toward a requested size and turned upright
 * from its EXIF orientation. decodeSampledBitmap first resolves a file path and decodes only the
 * image bounds. It then reads the orientation, gets a sample step from calculateSampleSize and
 * decodes the pixels. It passes the result to rotateBitmap, which reads the orientation again from
 * the same path.
 */
package com.bramerel.blocks.collage.grid.image;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore.MediaColumns;

import java.io.IOException;

public class BitmapLoader {
	/**
	 * Takes the smaller of the two rounded size ratios, and values above 2 snap down to 2, 4, 8 or
	 * 16. Example: a 4000 by 3000 image with a 1000 by 1000 request gives ratios 4 and 3, the
	 * smaller is 3, and 3 snaps to 2. A ratio of 20 returns 16.
	 */
	public static int calculateSampleSize(Options decodeOptions, int reqWidth, int reqHeight,int orientation) {
		int imgSize = 1;

		final int height = decodeOptions.outHeight;
		final int width = decodeOptions.outWidth;

		// The EXIF orientations that rotate by 90 and 270 degrees are quarter turns, so the stored height is compared with the
		// requested width and the stored width with the requested height.
		if((height > reqWidth || width > reqHeight) && (orientation == ExifInterface.ORIENTATION_ROTATE_270 || orientation == ExifInterface.ORIENTATION_ROTATE_90)){
			final int widthRatio = Math.round((float) height / (float) reqWidth);
			final int heightRatio = Math.round((float) width / (float) reqHeight);

			imgSize = widthRatio < heightRatio ? widthRatio : heightRatio;
		}
		else if (height > reqHeight || width > reqWidth) {


			// A side far under the request can round to 0, such as 300 over 1000; because the
			// smaller ratio wins, the result is then 0, and BitmapFactory treats any inSampleSize
			// below 1 as 1.
			final int heightRatio = Math.round((float) height / (float) reqHeight);
			final int widthRatio = Math.round((float) width / (float) reqWidth);

			imgSize = heightRatio < widthRatio ? heightRatio : widthRatio;
		}

		if(imgSize > 16){
			return 16;
		}else if(imgSize > 8){
			return 8;
		}else if(imgSize > 4){
			return 4;
		}else if(imgSize > 2){
			return 2;
		}

		return imgSize;
	}

	public static Bitmap decodeSampledBitmap(Context context, int reqWidth, int reqHeight,boolean fromContentUri, Uri data, String realPath) {
		// A non-null realPath wins, and the URI is used only to find a path when none is given.
		if (realPath == null) {
			if (fromContentUri) {

				ContentResolver resolver = context.getContentResolver();

				final String[] filePathColumn = {MediaColumns.DATA};

				// Asks the content provider for the file path column; if the cursor has no row,
				// realPath stays null.
				Cursor cursor = resolver.query(data,filePathColumn, null, null, null);


				try {
					if (cursor.moveToFirst()) {
						final int columnIndex = cursor.getColumnIndexOrThrow(MediaColumns.DATA);
						realPath = cursor.getString(columnIndex);
					}
				} finally {
					cursor.close();
				}

			} else {
				// For a URI that is not a content URI, its path part is taken as the file path.
				realPath = data.getPath();
			}
		}

		Options o = new Options();
		// With inJustDecodeBounds set, decodeFile fills outWidth and outHeight without allocating
		// pixels, and calculateSampleSize needs those sizes.
		o.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(realPath, o);

		// Stays 0 when the EXIF data can't be read, so the sample size is then worked out without
		// swapping width and height.
		int orientation = 0;
		try {
			ExifInterface exif = new ExifInterface(realPath);
			orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
		} catch (IOException e) {
		}
		o.inSampleSize = calculateSampleSize(o, reqWidth, reqHeight,orientation);
		// Must be cleared before the second decode, or that decode would again return no pixels.
		o.inJustDecodeBounds = false;
		return rotateBitmap(BitmapFactory.decodeFile(realPath, o),realPath);
	}
	/**
	 * Only the EXIF orientations that rotate by 90, 180 and 270 degrees rotate. When a rotated copy is returned, the input is recycled,
	 * so callers must use only the result. Any exception returns the input unchanged.
	 */
	public static Bitmap rotateBitmap(Bitmap bitmap, String path){
		int orientation = 0;

		float degrees = 0;
		try {
			ExifInterface exif = new ExifInterface(path);
			orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
			Matrix matrix = new Matrix();

			if(orientation == ExifInterface.ORIENTATION_ROTATE_90){
				degrees = 90;
			}else if(orientation == ExifInterface.ORIENTATION_ROTATE_180){
				degrees = 180;
			}else  if(orientation == ExifInterface.ORIENTATION_ROTATE_270){
				degrees = 270;
			}
			if (degrees != 0) {
				matrix.postRotate(degrees);
				// The last argument filters the rotated pixels, and width and height swap for 90
				// and 270 degrees.
				Bitmap resultBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
				bitmap.recycle();
				return resultBitmap;
			}
		} catch (Exception e) {

		}
		return bitmap;
	}
}
