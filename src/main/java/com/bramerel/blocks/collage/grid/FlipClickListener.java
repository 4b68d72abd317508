/*
 * Flips the image of the chosen sticker. The file named by its label is decoded at screen size
 * into activity.sourceBitmap, then flipped with FlipMode.Aaadis. The flipped bitmap goes to
 * SaveBitmapTask, which writes it and then starts FlipPhotoTask to place it back in the item's
 * clip path.
 */
package com.bramerel.blocks.collage.grid;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.View;

import com.bramerel.blocks.collage.grid.image.BitmapLoader;

class FlipClickListener implements View.OnClickListener {
   final PhotoCollageActivity activity;
   private final Dialog dialog;
   private final Object item;

   FlipClickListener(PhotoCollageActivity activity, Dialog dialog, Object item) {
      this.activity = activity;
      this.dialog = dialog;
      this.item = item;
   }

   public void onClick(View view) {
      this.dialog.dismiss();
      Point screenSize = this.activity.getScreenSize();
      // The decoded bitmap is kept on the activity because SaveBitmapTask recycles and clears
      // sourceBitmap once it has written the file.
      this.activity.sourceBitmap = BitmapLoader.decodeSampledBitmap(this.activity, screenSize.x, screenSize.y, true, null, ((StickerView)this.item).getLabel());

      try {
         if(this.activity.sourceBitmap != null) {
            Bitmap flipped = PhotoCollageActivity.flipBitmap(this.activity.sourceBitmap, FlipMode.Aaadis);
            // SaveBitmapTask ignores this path and picks its own file name.
            new SaveBitmapTask(this.activity, flipped).execute(this.activity.lastPath);
         }

      } catch (Exception e) {
         // If flipping throws, no task is started and the error is only logged. A null decode also
         // does nothing.
         e.printStackTrace();
      }
   }
}
