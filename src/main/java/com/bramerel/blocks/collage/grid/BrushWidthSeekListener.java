/*
 * Copies the seek bar's progress, raised to at least 10, into the editor's brushWidth and hands it
 * to the stage, so only strokes started afterwards use the new width.
 */
package com.bramerel.blocks.collage.grid;

import android.widget.SeekBar;

class BrushWidthSeekListener implements SeekBar.OnSeekBarChangeListener {
   final PhotoCollageActivity activity;

   BrushWidthSeekListener(PhotoCollageActivity activity) {
      this.activity = activity;
   }

   public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      int value;
      // Progress below 10 is raised to 10, so the stage never gets less than 10. For example, 3
      // becomes 10.
      if(progress < 10) {
         value = 10;
      } else {
         value = progress;
      }

      // The field is set before the stage call, so the editor and the stage hold the same width.
      this.activity.brushWidth = value;
      this.activity.stage.setBrushWidth(this.activity.brushWidth);
   }

   public void onStartTrackingTouch(SeekBar seekBar) {
   }

   public void onStopTrackingTouch(SeekBar seekBar) {
   }
}
