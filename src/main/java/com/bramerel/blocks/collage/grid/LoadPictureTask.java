/*
 * Places a photo on a background thread through activity.placePhoto. The path is the first
 * argument passed to execute(). A "Loading picture in frame" dialog covers the work, and
 * afterwards the stage is redrawn.
 */
package com.bramerel.blocks.collage.grid;

import android.graphics.Bitmap;
import android.os.AsyncTask;

class LoadPictureTask extends AsyncTask<String, Void, Bitmap> {
   LoadingDialog progressDialog;
   final PhotoCollageActivity activity;

   LoadPictureTask(PhotoCollageActivity activity) {
      this.activity = activity;
   }

   private Bitmap loadPicture(String... paths) {
      // execute() must receive at least one path, or paths[0] throws. Any extra paths are ignored.
      this.activity.placePhoto(paths[0]);
      return null;
   }

   protected Bitmap doInBackground(String... paths) {
      return this.loadPicture(paths);
   }

   protected void onPictureLoaded(Bitmap result) {
      this.progressDialog.hide();
      this.activity.stage.invalidate();
   }

   protected void onPostExecute(Bitmap result) {
      this.onPictureLoaded(result);
   }

   protected void onPreExecute() {
      this.progressDialog = new LoadingDialog(this.activity);
      this.progressDialog.setMessage("Loading picture in frame");
      this.progressDialog.show();
   }
}
