/*
 * Writes a flipped bitmap as a PNG into a temp folder on external storage, then passes the file to
 * FlipPhotoTask. onPreExecute creates and shows activity.flipDialog. The background step writes
 * the file, sets lastPath and hasPendingChange, and frees sourceBitmap. onPostExecute starts
 * FlipPhotoTask on success, or hides the dialog itself on failure.
 */
package com.bramerel.blocks.collage.grid;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

class SaveBitmapTask extends AsyncTask<String, Void, Bitmap> {
   final PhotoCollageActivity activity;
   private final Bitmap bitmap;

   SaveBitmapTask(PhotoCollageActivity activity, Bitmap bitmap) {
      this.activity = activity;
      this.bitmap = bitmap;
   }

   private Bitmap saveBitmap(String... paths) {
      // Files go under DCIM-style folder dcim/<appTitle>/temp on external storage. mkdirs creates
      // any missing parent folders.
      File dir = new File(Environment.getExternalStorageDirectory() + "/dcim/" + BlockConfig.appTitle + "/temp");
      // The file name carries the current time in milliseconds, giving names like
      // temp_<millis>.png.
      String name = "temp_" + Calendar.getInstance().getTimeInMillis();
      if(!dir.exists()) {
         dir.mkdirs();
      }

      File file = new File(dir, name + ".png");

      try {
         // lastPath is set before writing, so it is non-null even when the write fails. This is
         // why onSaveFinished also checks hasPendingChange.
         this.activity.lastPath = file.getAbsolutePath();
         try (FileOutputStream stream = new FileOutputStream(file)) {
            // For PNG, which is lossless, the quality value 100 has no effect. try-with-resources
            // closes the stream even when compress or flush throws.
            this.bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            stream.flush();
         }
         this.activity.hasPendingChange = true;
      } catch (Exception e) {
         e.printStackTrace();
         // A failed write clears hasPendingChange, so no placement task is started for this file.
         this.activity.hasPendingChange = false;
      }

      // sourceBitmap is recycled and cleared whatever the write's outcome. The bitmap field itself
      // is not recycled here.
      if(this.activity.sourceBitmap != null) {
         this.activity.sourceBitmap.recycle();
         this.activity.sourceBitmap = null;
      }

      return null;
   }

   protected Bitmap doInBackground(String... paths) {
      return this.saveBitmap(paths);
   }

   protected void onPostExecute(Bitmap result) {
      this.onSaveFinished(result);
   }

   protected void onPreExecute() {
      // flipDialog lives on the activity so that FlipPhotoTask, a separate task, can hide it
      // later.
      this.activity.flipDialog = new LoadingDialog(this.activity);
      this.activity.flipDialog.setMessage("Fliping Photo...");
      this.activity.flipDialog.show();
   }

   protected void onSaveFinished(Bitmap result) {
      try {
         String path = this.activity.lastPath;
         // FlipPhotoTask hides the flipDialog shown in onPreExecute once it finishes; a file that
         // was not written is not placed, and the dialog is hidden here.
         if(path != null && this.activity.hasPendingChange) {
            new FlipPhotoTask(this.activity, path).execute(path);
         } else {
            this.activity.flipDialog.hide();
         }
      } catch (Exception e) {
         // An exception here is only logged. The dialog may then stay shown.
         e.printStackTrace();
      }

   }
}
