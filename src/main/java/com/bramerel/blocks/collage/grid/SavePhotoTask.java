/*
 * Saves a bitmap off the UI thread. It crops away the border of zero-valued pixels, then passes
 * the crop, the original width and height, and a name made of the app name and the current time in
 * milliseconds to PhotoSaver.saveBitmap. A SaveProgressDialog is shown in onPreExecute and
 * dismissed in onPostExecute, which then toasts success or failure from the saved flag.
 */
package com.bramerel.blocks.collage.grid;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

import com.bramerel.blocks.collage.grid.filter.PhotoSaver;
import com.bramerel.blocks.collage.grid.image.SaveProgressDialog;

import java.util.Calendar;

public class SavePhotoTask extends AsyncTask<Void, Void, Void>
{

	private Bitmap bitmap;
	private boolean saved;
	private int width;
	private int height;
	private Context context;
	private SaveProgressDialog saveDialog;

	public SavePhotoTask(Context context, Bitmap bitmap)
	{
		this.context = context;
		// Captured before trimming, so PhotoSaver receives the full pre-crop size along with the
		// cropped bitmap.
		this.width = bitmap.getWidth();
		this.height = bitmap.getHeight();
		this.bitmap = bitmap;
	}

	// crops the bitmap to the bounds of its non-transparent pixels
	private Bitmap trimBitmap(Bitmap bmp)
	{
		int minx = bmp.getWidth();
		int miny = bmp.getHeight();
		int maxy = 0;
		int maxx = 0;
		for (int i = 0; i < bmp.getWidth(); i++)
		{
			for (int j = 0; j < bmp.getHeight(); j++)
			{
				int pixel = bmp.getPixel(i, j);
				// Zero is a fully transparent black pixel; any other ARGB value counts as content,
				// even alpha 0 with color bits set.
				if (pixel != 0)
				{
					if (miny > j)
						miny = j;
					if (maxy < j)
						maxy = j;
					if (minx > i)
						minx = i;
					if (maxx < i)
						maxx = i;
				}
			}
		}

		int width = maxx - minx + 1;
		int height = maxy - miny + 1;
		// Example: content only at x 10 to 19 and y 30 to 49 gives a 10 by 20 crop at (10, 30). If
		// every pixel is zero, minx stays at the width and maxx at 0, so width is at most 0 and
		// the bitmap comes back uncropped.
		if (width > 0 && height > 0)
			bmp = Bitmap.createBitmap(bmp, minx, miny, width, height);
		return bmp;
	}

	@Override
	protected Void doInBackground(Void... params)
	{
		// A zero-sized bitmap skips saving and leaves saved false, so the failure toast is shown.
		if (width != 0 && height != 0)
		{
			bitmap = trimBitmap(bitmap);
			saved = PhotoSaver.saveBitmap(
			        bitmap,
			        width,
			        height,
			        context.getString(R.string.app_name) + "_"
			                + Calendar.getInstance()
			                        .getTimeInMillis());
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result)
	{
		if (saveDialog != null)
		{
			saveDialog.dismiss();
		}
		if (saved)
		{
			Toast.makeText(context, "Saving photo in your Creations", Toast.LENGTH_SHORT)
			        .show();

		}
		else
		{
			Toast.makeText(context, "Saving Failed", Toast.LENGTH_SHORT)
			        .show();
		}
		super.onPostExecute(result);
	}

	@Override
	protected void onPreExecute()
	{
		saveDialog = new SaveProgressDialog(context);
		saveDialog.setMessage("Saving Photo...");
		saveDialog.show();
		super.onPreExecute();
	}

}
