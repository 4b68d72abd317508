package com.bramerel.blocks.collage.grid;

import android.view.View;
import android.widget.ImageView;

class ThumbnailClickListener implements View.OnClickListener {
   final StripSelectListener callback;
   private final ImageView view;

   ThumbnailClickListener(StripSelectListener callback, ImageView view) {
      this.callback = callback;
      this.view = view;
   }

   /**
    * In the frame strip, the view id is the frame's drawable id.
    */
   public void onClick(View v) {
      this.callback.onFrameSelected(this.view.getId());
   }
}
