package com.bramerel.blocks.collage.grid;

import com.google.android.gms.ads.AdListener;

class BannerCloseListener extends AdListener {
   final PhotoCollageActivity activity;

   BannerCloseListener(PhotoCollageActivity activity) {
      this.activity = activity;
   }

   /**
    * Each close of the ad starts loading the next interstitial.
    */
   public void onAdClosed() {
      this.activity.loadInterstitial();
   }
}
