package com.bramerel.blocks.collage.grid;

import android.app.Dialog;
import android.content.Context;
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
      new Point();
      Point screenSize = this.activity.getScreenSize();
      Context context = this.activity;
      int width = screenSize.x;
      int height = screenSize.y;
      // item must be a StickerView with a non-null label, which is decoded as a file path sampled
      // to screen size.
      Bitmap decoded = BitmapLoader.decodeSampledBitmap(context, width, height, true, null, ((StickerView)this.item).getLabel().toString());
      this.activity.sourceBitmap = decoded;

      try {
         // A failed decode leaves sourceBitmap null, and then nothing is flipped or saved.
         if(this.activity.sourceBitmap != null) {
            Bitmap flipped = PhotoCollageActivity.flipBitmap(this.activity.sourceBitmap, FlipMode.Aaadis);
            SaveBitmapTask task = new SaveBitmapTask(this.activity, flipped);
            // SaveBitmapTask ignores this array and picks its own file name.
            String[] paths = new String[]{this.activity.lastPath};
            task.execute(paths);
         }

      } catch (Exception e) {
         e.printStackTrace();
      }
   }
}
