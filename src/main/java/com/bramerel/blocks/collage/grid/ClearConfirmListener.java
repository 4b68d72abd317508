/*
 * Acts on the answer to a confirm dialog about one stage item. Only the choice with index 0
 * removes that item from the stage and redraws it. Any other answer leaves the stage as it was.
 */
package com.bramerel.blocks.collage.grid;

import android.content.DialogInterface;

class ClearConfirmListener implements DialogInterface.OnClickListener {
   final PhotoCollageActivity activity;
   private final Object item;

   ClearConfirmListener(PhotoCollageActivity activity, Object item) {
      this.activity = activity;
      this.item = item;
   }

   public void onClick(DialogInterface dialog, int which) {
      if(which == 0) {
         this.activity.stage.removeItem(this.item);
         this.activity.stage.invalidate();
      }

   }
}
