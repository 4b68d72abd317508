package com.bramerel.blocks.collage.grid;

import android.graphics.Color;
import android.view.View;

import yuku.ambilwarna.AmbilWarnaDialog;

class ColorPickClickListener implements View.OnClickListener {
   final PhotoCollageActivity activity;

   ColorPickClickListener(PhotoCollageActivity activity) {
      this.activity = activity;
   }

   public void onClick(View view) {
      // The view id indexes FrameData.TEXTURE_IDS. Only the col_low entry goes to AmbilWarnaDialog, with
      // Color.RED. Every other entry becomes a texture overlay.
      if(FrameData.TEXTURE_IDS[view.getId()] == R.drawable.col_low) {
         (new AmbilWarnaDialog(this.activity, Color.RED, true, new ColorPickerListener(this))).show();
      } else {
         this.activity.stage.setOverlay(this.activity.buildTextureOverlay(FrameData.TEXTURE_IDS[view.getId()]));
      }

   }
}
