/*
 * Opens the collage editor for a tapped border thumbnail. The grid position indexes
 * FrameData.borderFrames, and that drawable id goes as the "frame" extra, with type 449, to
 * PhotoCollageActivity. The owner's interstitial is then shown.
 */
package com.bramerel.blocks.collage.grid;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class BorderItemClickListener implements AdapterView.OnItemClickListener {
   final FrameMenuActivity owner;

   BorderItemClickListener(FrameMenuActivity owner) {
      this.owner = owner;
   }

   public void onItemClick(AdapterView parent, View view, int position, long id) {
      int[] frameIds = FrameData.borderFrames;
      Intent intent = new Intent();
      // ThumbnailBuilder.populateByType maps type 449 back to FrameData.borderFrames.
      intent.putExtra("type", 449);
      intent.putExtra("frame", frameIds[position]);
      intent.setClass(this.owner, PhotoCollageActivity.class);
      this.owner.startActivity(intent);
      this.owner.showInterstitial();
   }
}
