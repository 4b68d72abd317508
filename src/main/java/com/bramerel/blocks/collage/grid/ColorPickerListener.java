package com.bramerel.blocks.collage.grid;

import yuku.ambilwarna.a;
import yuku.ambilwarna.i;

class ColorPickerListener implements i {
   final ColorPickClickListener parent;

   ColorPickerListener(ColorPickClickListener parent) {
      this.parent = parent;
   }

   public void a(a dialog) {
   }

   /**
    * The received color becomes a color overlay on the stage. The single-argument overload does
    * nothing.
    */
   public void a(a dialog, int color) {
      this.parent.activity.stage.setOverlay(this.parent.activity.buildColorOverlay(color));
   }
}
