package com.bramerel.blocks.collage.grid;

import android.view.View;
import android.widget.ImageView;

class ThumbnailIdClickListener implements View.OnClickListener {
   final StripSelectListener callback;
   private final ImageView view;

   ThumbnailIdClickListener(StripSelectListener callback, ImageView view) {
      this.callback = callback;
      this.view = view;
   }

   /**
    * In the sticker strip, the view id is the sticker's drawable id.
    */
   public void onClick(View v) {
      this.callback.onStickerSelected(this.view.getId());
   }
}
