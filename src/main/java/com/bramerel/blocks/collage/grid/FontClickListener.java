/*
 * Applies a tapped font. The view id indexes activity.fontAssetPaths, so ids must be valid
 * indexes. The path becomes the current fontPath, is set on textSticker, and the stage is redrawn.
 */
package com.bramerel.blocks.collage.grid;

import android.view.View;

class FontClickListener implements View.OnClickListener {
   final PhotoCollageActivity activity;

   FontClickListener(PhotoCollageActivity activity) {
      this.activity = activity;
   }

   public void onClick(View view) {
      this.activity.fontPath = this.activity.fontAssetPaths[view.getId()];
      this.activity.textSticker.setFontPath(this.activity.fontPath);
      this.activity.stage.invalidate();
   }
}
