package com.bramerel.blocks.collage.grid;

import android.graphics.Color;
import android.view.View;

import yuku.ambilwarna.a;

class ColorPickClickListener implements View.OnClickListener {
   final PhotoCollageActivity activity;

   ColorPickClickListener(PhotoCollageActivity activity) {
      this.activity = activity;
   }

   public void onClick(View view) {
      // The view id indexes FrameData.backgroundIds. Only the col_low entry goes to a, with
      // Color.RED. Every other entry becomes a texture overlay.
      if(FrameData.backgroundIds[view.getId()] == R.drawable.col_low) {
         (new a(this.activity, Color.RED, true, new ColorPickerListener(this))).d();
      } else {
         this.activity.stage.setOverlay(this.activity.buildTextureOverlay(FrameData.backgroundIds[view.getId()]));
      }

   }
}
