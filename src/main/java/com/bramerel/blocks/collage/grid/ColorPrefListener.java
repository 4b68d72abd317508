package com.bramerel.blocks.collage.grid;

import android.content.SharedPreferences;

import yuku.ambilwarna.AmbilWarnaDialog;

class ColorPrefListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
   final PhotoCollageActivity activity;
   private final SharedPreferences prefs;

   ColorPrefListener(PhotoCollageActivity activity, SharedPreferences prefs) {
      this.activity = activity;
      this.prefs = prefs;
   }

   public void onCancel(AmbilWarnaDialog dialog) {
   }

   public void onOk(AmbilWarnaDialog dialog, int color) {
      // isSecondColor picks the key. color_2 is only stored, while color_1 is stored and also
      // applied through setBrushColor. commit() writes synchronously.
      if(this.activity.isSecondColor) {
         SharedPreferences.Editor editor = this.prefs.edit();
         editor.putInt("color_2", color);
         editor.commit();
      } else {
         SharedPreferences.Editor editor = this.prefs.edit();
         editor.putInt("color_1", color);
         editor.commit();
         this.activity.stage.setBrushColor(color);
      }
   }
}
