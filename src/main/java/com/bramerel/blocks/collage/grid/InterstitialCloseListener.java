/*
 * When the menu's interstitial ad is closed, loadInterstitial is called on the owner.
 */
package com.bramerel.blocks.collage.grid;

import com.google.android.gms.ads.AdListener;

class InterstitialCloseListener extends AdListener {
   final FrameMenuActivity owner;

   InterstitialCloseListener(FrameMenuActivity owner) {
      this.owner = owner;
   }

   public void onAdClosed() {
      this.owner.loadInterstitial();
   }
}
