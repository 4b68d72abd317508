package com.bramerel.blocks.collage.grid;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

/**
 * Places the saved file into selectedItem's clip path. It has no dialog of its own and hides the
 * flipDialog set by SaveBitmapTask.
 */
class FlipPhotoTask extends AsyncTask<String, Void, Bitmap> {
   final PhotoCollageActivity activity;
   private final String path;

   FlipPhotoTask(PhotoCollageActivity activity, String path) {
      this.activity = activity;
      this.path = path;
   }

   private Bitmap placeFlippedImage(String... paths) {
      this.activity.placeInPath(this.path, this.activity.selectedItem.getClipPath(), this.activity.selectedItem);
      return null;
   }

   protected Bitmap doInBackground(String... paths) {
      return this.placeFlippedImage(paths);
   }

   protected void onFlipFinished(Bitmap result) {
      this.activity.flipDialog.hide();
      Toast.makeText(this.activity, "Flip Photo Successfully", Toast.LENGTH_SHORT).show();
      this.activity.stage.invalidate();
   }

   protected void onPostExecute(Bitmap result) {
      this.onFlipFinished(result);
   }

   protected void onPreExecute() {
   }
}
