package com.bramerel.blocks.collage.grid;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * The text box's watcher. The text is read when it is added, so changes need no action here.
 */
class TextWatcherAdapter implements TextWatcher {
   final PhotoCollageActivity activity;

   TextWatcherAdapter(PhotoCollageActivity activity) {
      this.activity = activity;
   }

   public void beforeTextChanged(CharSequence s, int start, int count, int after) {
   }

   public void onTextChanged(CharSequence s, int start, int before, int count) {
   }

   public void afterTextChanged(Editable s) {
   }
}
