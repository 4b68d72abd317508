/*
 * Places the image at the constructor's path into selectedItem's clip path on a background thread.
 * onPreExecute shows a LoadingDialog with a message, and onPostExecute hides it and redraws the
 * stage. The arguments given to execute() are ignored, and the result is always null.
 */
package com.bramerel.blocks.collage.grid;

import android.graphics.Bitmap;
import android.os.AsyncTask;

class LoadFrameTask extends AsyncTask<String, Void, Bitmap> {
   LoadingDialog progressDialog;
   final PhotoCollageActivity activity;
   private final String path;

   LoadFrameTask(PhotoCollageActivity activity, String path) {
      this.activity = activity;
      this.path = path;
   }

   private Bitmap loadFrameImage(String... paths) {
      // selectedItem is read when the background work runs, not when the task is built, so it must
      // still be set at that point.
      this.activity.placeInPath(this.path, this.activity.selectedItem.getClipPath(), this.activity.selectedItem);
      return null;
   }

   protected Bitmap doInBackground(String... paths) {
      return this.loadFrameImage(paths);
   }

   protected void onFrameLoaded(Bitmap result) {
      this.progressDialog.hide();
      this.activity.stage.invalidate();
   }

   protected void onPostExecute(Bitmap result) {
      this.onFrameLoaded(result);
   }

   protected void onPreExecute() {
      this.progressDialog = new LoadingDialog(this.activity);
      this.progressDialog.setMessage("Loading picture in frame");
      this.progressDialog.show();
   }
}
