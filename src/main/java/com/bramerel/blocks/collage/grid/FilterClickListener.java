/*
 * Dismisses an item's option dialog and opens FilterActivity for that item. The sticker's label is
 * passed as the "inputpath" extra, request code 101 is used, and an interstitial is shown.
 */
package com.bramerel.blocks.collage.grid;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class FilterClickListener implements View.OnClickListener {
   final PhotoCollageActivity activity;
   private final Dialog dialog;
   private final Object item;

   FilterClickListener(PhotoCollageActivity activity, Dialog dialog, Object item) {
      this.activity = activity;
      this.dialog = dialog;
      this.item = item;
   }

   public void onClick(View view) {
      this.dialog.dismiss();
      Intent intent = new Intent(this.activity, FilterActivity.class);
      // item must be a StickerView, or this cast throws ClassCastException. Its label is used as a
      // file path.
      intent.putExtra("inputpath", ((StickerView)this.item).getLabel());
      // The result returns to the activity's onActivityResult with request code 101.
      this.activity.startActivityForResult(intent, 101);
      this.activity.showInterstitial();
   }
}
