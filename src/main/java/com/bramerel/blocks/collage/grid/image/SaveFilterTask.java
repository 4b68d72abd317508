/*
 * Saves a bitmap as a PNG on a background thread while a loading dialog is shown. onPreExecute
 * shows the dialog on the UI thread, and doInBackground runs saveBitmap, which trims transparent
 * borders, writes a timestamped file into a temp folder and recycles the bitmap. onPostExecute
 * hides the dialog and either hands the saved path to the activity or closes it. The saved and
 * savedPath fields carry the outcome between these steps.
 */
package com.bramerel.blocks.collage.grid.image;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import com.bramerel.blocks.collage.grid.BlockConfig;
import com.bramerel.blocks.collage.grid.LoadingDialog;
import com.bramerel.blocks.collage.grid.callbacks.ImageSavedListener;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

public class SaveFilterTask extends AsyncTask<Void, String, Void> {
	private Activity activity;
	private ImageSavedListener callback;
	private Bitmap bitmap;
	private LoadingDialog progressDialog;
	private String savedPath;
	private boolean saved;

	public SaveFilterTask(Activity activity, Bitmap bitmap) {
		this.activity = activity;
		this.bitmap = bitmap;
		// The activity must implement ImageSavedListener, or this cast throws.
		this.callback = (ImageSavedListener)activity;
	}
	
	// Crops the bitmap to the bounding box of its non-transparent pixels
	private Bitmap cropTransparent(Bitmap source) 
	{
	    // The min values start at the far edge and the max values at 0, so a fully transparent
	    // image gives a negative width: 100 by 50 gives 0 - 100 + 1 = -99, and the source comes
	    // back uncropped.
	    int maxX = 0, maxY = 0, minX = source.getWidth(), minY = source.getHeight();
	    
	    for(int x = 0; x < source.getWidth(); x++)
	        for(int y = 0; y < source.getHeight(); y++)
	            if(source.getPixel(x, y) != 0) 
	            {
	                if(minY > y) minY = y;
	                if(maxY < y) maxY = y;
	                if(minX > x) minX = x;
	                if(maxX < x) maxX = x;
	            }

	    int width = maxX - minX + 1;
	    int height = maxY - minY + 1;

	    if(width > 0 && height > 0)
	    	source = Bitmap.createBitmap(source, minX, minY, width, height);

	    return source; 
	} 

	@Override
    protected Void doInBackground(Void... params) {
		
		saved = saveBitmap();
		
        return null;
    }

	@Override
    protected void onPreExecute() {
		
		progressDialog = new LoadingDialog(activity);
		progressDialog.setMessage("Set Effect...");
        progressDialog.show();
		
        super.onPreExecute();
    }

	@SuppressLint("ShowToast")
    @Override
    protected void onPostExecute(Void result) {
		
		if(progressDialog != null)
			progressDialog.hide();
		
		if(saved){
			
			// Only a fully written file is handed on; on failure the screen closes without a
			// result.
			callback.onImageSaved(savedPath);
		}else{
			activity.finish();
			Toast.makeText(activity, "Saving Failed", Toast.LENGTH_SHORT).show();
		}
		
        super.onPostExecute(result);
    }
	
	public boolean saveBitmap() {
		
		bitmap=cropTransparent(bitmap);
		// If mkdirs fails, opening the stream throws, and that ends as saved being false rather
		// than a crash.
		File dir = new File(Environment.getExternalStorageDirectory()+ "/dcim/"+ BlockConfig.appTitle+"/temp");
		
		String name = "temp_" + Calendar.getInstance().getTimeInMillis();
		
		if (!dir.exists())
			dir.mkdirs();

		File file = new File(dir, name + ".png");

		try {
			savedPath = file.getAbsolutePath();
			// Try-with-resources closes the stream even when compress or flush throws.
			try (FileOutputStream fOut = new FileOutputStream(file)) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
				fOut.flush();
			}
			saved = true;
		} catch (Exception e) {
			e.printStackTrace();
			saved = false;
		}
		// The bitmap held after cropping is recycled whether or not the write succeeded, so it
		// can't be used again.
		if (bitmap != null) {
			bitmap.recycle();
			bitmap = null;
		}

		return saved;
	}
	
}
