package com.bramerel.blocks.collage.grid;

import yuku.ambilwarna.AmbilWarnaDialog;

class ColorPickerListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
   final ColorPickClickListener parent;

   ColorPickerListener(ColorPickClickListener parent) {
      this.parent = parent;
   }

   public void onCancel(AmbilWarnaDialog dialog) {
   }

   /**
    * The received color becomes a color overlay on the stage. onCancel does
    * nothing.
    */
   public void onOk(AmbilWarnaDialog dialog, int color) {
      this.parent.activity.stage.setOverlay(this.parent.activity.buildColorOverlay(color));
   }
}
