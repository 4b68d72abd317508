/*
 * Handles the replace button of a photo dialog: the dialog closes and the photo picker opens. The
 * picked photo comes back to the editor's onActivityResult.
 */
package com.bramerel.blocks.collage.grid;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class ReplaceClickListener implements View.OnClickListener {
   final PhotoCollageActivity activity;
   private final Dialog dialog;

   ReplaceClickListener(PhotoCollageActivity activity, Dialog dialog) {
      this.activity = activity;
      this.dialog = dialog;
   }

   /**
    * Dismisses the dialog before launching PickImageActivity. The result returns under request
    * code 105.
    */
   public void onClick(View view) {
      this.dialog.dismiss();
      this.activity.startActivityForResult(new Intent(this.activity, PickImageActivity.class), 105);
   }
}
