/*
 * Hides the soft keyboard through the activity when the watched view loses focus. Gaining focus
 * does nothing.
 */
package com.bramerel.blocks.collage.grid;

import android.view.View;

class FocusListener implements View.OnFocusChangeListener {
   final PhotoCollageActivity activity;

   FocusListener(PhotoCollageActivity activity) {
      this.activity = activity;
   }

   public void onFocusChange(View view, boolean hasFocus) {
      if(!hasFocus) {
         this.activity.hideKeyboard();
      }

   }
}
