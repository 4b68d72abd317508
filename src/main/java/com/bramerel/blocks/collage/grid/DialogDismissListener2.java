package com.bramerel.blocks.collage.grid;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener2 implements View.OnClickListener {
   final PhotoCollageActivity activity;
   private final Dialog dialog;

   DialogDismissListener2(PhotoCollageActivity activity, Dialog dialog) {
      this.activity = activity;
      this.dialog = dialog;
   }

   /**
    * Only dismisses the dialog. The activity reference is kept but not used here.
    */
   public void onClick(View view) {
      this.dialog.dismiss();
   }
}
