/*
 * Opens the collage editor for a tapped frame thumbnail. The grid position indexes
 * FrameData.frames, and that drawable id goes as the "frame" extra, with type 559, to
 * PhotoCollageActivity. The owner's interstitial is then shown.
 */
package com.bramerel.blocks.collage.grid;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class FrameItemClickListener implements AdapterView.OnItemClickListener {
   final FrameMenuActivity owner;

   FrameItemClickListener(FrameMenuActivity owner) {
      this.owner = owner;
   }

   public void onItemClick(AdapterView parent, View view, int position, long id) {
      int[] frameIds = FrameData.frames;
      Intent intent = new Intent();
      // ThumbnailBuilder.populateByType sends any type other than 339 or 449, including 559, to
      // FrameData.frames.
      intent.putExtra("type", 559);
      intent.putExtra("frame", frameIds[position]);
      intent.setClass(this.owner, PhotoCollageActivity.class);
      this.owner.startActivity(intent);
      this.owner.showInterstitial();
   }
}
