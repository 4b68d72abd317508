/*
 * Closes the dialog it was built with when the view is clicked, and changes nothing else.
 */
package com.bramerel.blocks.collage.grid;

import android.app.Dialog;
import android.view.View;

class PhotoDialogDismissListener implements View.OnClickListener {
   final PhotoCollageActivity activity;
   private final Dialog dialog;

   PhotoDialogDismissListener(PhotoCollageActivity activity, Dialog dialog) {
      this.activity = activity;
      this.dialog = dialog;
   }

   public void onClick(View view) {
      this.dialog.dismiss();
   }
}
