/*
 * When an editor interstitial ad is closed, loadInterstitial is called on the activity, so the
 * next ad starts loading.
 */
package com.bramerel.blocks.collage.grid;

import com.google.android.gms.ads.AdListener;

class EditorAdClosedListener extends AdListener {
   final PhotoCollageActivity activity;

   EditorAdClosedListener(PhotoCollageActivity activity) {
      this.activity = activity;
   }

   public void onAdClosed() {
      this.activity.loadInterstitial();
   }
}
