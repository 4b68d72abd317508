/*
 * Opens the collage editor for a tapped effect thumbnail. The grid position indexes
 * FrameData.effectFrames, and that drawable id goes as the "frame" extra, with type 339, to
 * PhotoCollageActivity. The owner's interstitial is then shown.
 */
package com.bramerel.blocks.collage.grid;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class EffectsItemClickListener implements AdapterView.OnItemClickListener {
   final FrameMenuActivity owner;

   EffectsItemClickListener(FrameMenuActivity owner) {
      this.owner = owner;
   }

   public void onItemClick(AdapterView parent, View view, int position, long id) {
      int[] frameIds = FrameData.effectFrames;
      Intent intent = new Intent();
      // ThumbnailBuilder.populateByType maps type 339 back to FrameData.effectFrames.
      intent.putExtra("type", 339);
      intent.putExtra("frame", frameIds[position]);
      intent.setClass(this.owner, PhotoCollageActivity.class);
      this.owner.startActivity(intent);
      this.owner.showInterstitial();
   }
}
