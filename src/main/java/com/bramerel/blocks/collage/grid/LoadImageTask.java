/*
 * Places the image at the constructor's path into selectedItem's clip path on a background thread.
 * A LoadingDialog with no message is shown first, then hidden before the stage is redrawn. The
 * arguments given to execute() are ignored, and the result is null.
 */
package com.bramerel.blocks.collage.grid;

import android.graphics.Bitmap;
import android.os.AsyncTask;

class LoadImageTask extends AsyncTask<String, Void, Bitmap> {
   LoadingDialog progressDialog;
   final PhotoCollageActivity activity;
   private final String path;

   LoadImageTask(PhotoCollageActivity activity, String path) {
      this.activity = activity;
      this.path = path;
   }

   private Bitmap loadImage(String... paths) {
      // selectedItem is read on the background thread when the task runs.
      this.activity.placeInPath(this.path, this.activity.selectedItem.getClipPath(), this.activity.selectedItem);
      return null;
   }

   protected Bitmap doInBackground(String... paths) {
      return this.loadImage(paths);
   }

   protected void onLoadFinished(Bitmap result) {
      this.progressDialog.hide();
      this.activity.stage.invalidate();
   }

   protected void onPostExecute(Bitmap result) {
      this.onLoadFinished(result);
   }

   protected void onPreExecute() {
      this.progressDialog = new LoadingDialog(this.activity);
      this.progressDialog.show();
   }
}
